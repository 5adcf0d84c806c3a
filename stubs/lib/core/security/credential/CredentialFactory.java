// Stand-in for the lib.core library, which this project uses but does not hold.
package lib.core.security.credential;

public interface CredentialFactory
{
  Credential getCredentials();
}
