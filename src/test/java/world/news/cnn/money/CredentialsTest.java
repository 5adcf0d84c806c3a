/*
 * Checks that Credentials are equal only when username, password and version all match, and that
 * decode copies a set number of bytes from an offset and fails on a buffer that is too short.
 */
package world.news.cnn.money;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import lib.core.error.EncodingException;
import org.junit.Test;

public class CredentialsTest
{
  @Test
  public void equalWhenUsernamePasswordAndVersionMatch() {
    Credentials c = new Credentials("ann", "secret", 2);
    assertTrue(c.equals(new Credentials("ann", "secret", 2)));
    assertFalse(c.equals(new Credentials("bob", "secret", 2)));
    assertFalse(c.equals(new Credentials("ann", "other", 2)));
    assertFalse(c.equals(new Credentials("ann", "secret", 3)));
    assertFalse(c.equals("ann"));
    assertFalse(c.equals(null));
    // A null username must compare unequal rather than throw.
    assertFalse(new Credentials(null, "secret", 2).equals(c));
  }

  @Test
  public void decodesDataLengthBytesAtOffsetAndGivesThemBack() throws EncodingException {
    Credentials c = new Credentials("ann", "secret", 2);
    c.setDataLength(3);
    // Offset 1 and length 3 in a 5-byte buffer: decode returns 3, and serialize gives exactly 1,
    // 2, 3, dropping both 9s.
    assertEquals(3, c.decode(new byte[] {9, 1, 2, 3, 9}, 1));
    assertArrayEquals(new byte[] {1, 2, 3}, c.serialize());
  }

  @Test(expected = EncodingException.class)
  public void bufferTooShortFailsToDecode() throws EncodingException {
    Credentials c = new Credentials("ann", "secret", 2);
    c.setDataLength(4);
    // Offset 1 plus length 4 runs one byte past this 4-byte buffer, so decode must throw.
    c.decode(new byte[] {1, 2, 3, 4}, 1);
  }
}
