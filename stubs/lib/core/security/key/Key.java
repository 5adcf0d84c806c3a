// Stand-in for the lib.core library, which this project uses but does not hold.
package lib.core.security.key;

public interface Key
{
  byte[] getIdentity();

  byte[] getToken();

  String getName();
}
