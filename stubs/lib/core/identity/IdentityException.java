// Stand-in for the lib.core library, which this project uses but does not hold.
package lib.core.identity;

public class IdentityException extends Exception
{
  public IdentityException(String message) {
    super(message);
  }
}
