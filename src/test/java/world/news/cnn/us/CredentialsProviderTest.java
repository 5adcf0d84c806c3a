/*
 * Checks that the provider starts with empty credentials and, once given some, returns equal
 * copies of them.
 */
package world.news.cnn.us;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import lib.core.identity.model.Identity;
import lib.core.token.model.Token;
import org.junit.Test;

public class CredentialsProviderTest
{
  @Test
  public void givesEmptyCredentialsThenCopiesOfThoseSet() throws Exception {
    CredentialsProvider provider = CredentialsProvider.getInstance();
    // Assumes no earlier test left credentials in the provider.
    assertEquals(0, ((CompoundCredentials) provider.getCredentials()).getSize());

    CompoundCredentials set = new CompoundCredentials(new Identity(new byte[] {3, 4}), new Token(new byte[] {1}), "ann");
    provider.setCredentials(set);
    try {
      // Both rounds must give a copy equal to, but not the same object as, the set credentials.
      for (int i = 0; i < 2; i++) {
        CompoundCredentials got = (CompoundCredentials) provider.getCredentials();
        assertNotSame(set, got);
        assertArrayEquals(set.serialize(), got.serialize());
        assertEquals("ann", got.createKey().getName());
        assertArrayEquals(new byte[] {3, 4}, got.createKey().getIdentity());
      }
    } finally {
      // Runs even if an assertion fails, so the instance from getInstance is not left holding
      // these credentials.
      provider.setCredentials(null);
    }
  }
}
