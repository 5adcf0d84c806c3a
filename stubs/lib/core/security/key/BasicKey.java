// Stand-in for the lib.core library, which this project uses but does not hold.
package lib.core.security.key;

public class BasicKey implements Key
{
  private final byte[] identity;
  private final byte[] token;
  private final String name;

  public BasicKey(byte[] identity, byte[] token, String name) {
    this.identity = identity;
    this.token = token;
    this.name = name;
  }

  public byte[] getIdentity() {
    return this.identity;
  }

  public byte[] getToken() {
    return this.token;
  }

  public String getName() {
    return this.name;
  }
}
