// Stand-in for the lib.core library, which this project uses but does not hold.
package lib.core.logging;

import org.slf4j.ILoggerFactory;
import org.slf4j.LoggerFactory;

// Hands logging on to SLF4J.
public class LogManager
{
  private static final LogManager instance = new LogManager();

  public static LogManager getInstance() {
    return instance;
  }

  public ILoggerFactory getLoggerFactory() {
    return LoggerFactory.getILoggerFactory();
  }
}
