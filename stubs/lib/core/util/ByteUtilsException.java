// Stand-in for the lib.core library, which this project uses but does not hold.
package lib.core.util;

public class ByteUtilsException extends Exception
{
  public ByteUtilsException(String message) {
    super(message);
  }
}
