/*
 * Holds one shared CompoundCredentials for the whole process. getCredentials returns a clone of
 * it, which is null if cloning fails, or a new empty instance when none has been set.
 */
package world.news.cnn.us;

import lib.core.security.credential.Credential;
import lib.core.security.credential.CredentialFactory;

public class CredentialsProvider implements CredentialFactory
{
  private CompoundCredentials credentials;
  private static CredentialsProvider instance = new CredentialsProvider();

  public static CredentialsProvider getInstance() {
    return instance;
  }

  public Credential getCredentials() {
    if (this.credentials != null) {
      return (CompoundCredentials)this.credentials.clone();
    }
    return new CompoundCredentials();
  }

  public void setCredentials(CompoundCredentials creds) {
    this.credentials = creds;
  }

}
