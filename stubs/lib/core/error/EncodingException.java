// Stand-in for the lib.core library, which this project uses but does not hold.
package lib.core.error;

public class EncodingException extends Exception
{
  public EncodingException(String message) {
    super(message);
  }
}
