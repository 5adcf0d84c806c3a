// Stand-in for the lib.core library, which this project uses but does not hold.
package lib.core.security.credential;

import lib.core.identity.IdentityException;
import lib.core.message.Encodable;
import lib.core.security.key.Key;

public interface Credential extends Encodable, Cloneable
{
  Key createKey() throws IdentityException;
}
