/*
 * Tests CompoundCredentials on one 7-byte buffer laid out as token, identity, then extra bytes. It
 * covers parsing, size, byte-exact serialization, the key, deep cloning and a Java serialization
 * round trip, mostly on instances that decoded() builds from size templates.
 */
package world.news.cnn.us;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import lib.core.error.EncodingException;
import lib.core.identity.model.Identity;
import lib.core.security.key.Key;
import lib.core.token.model.Token;
import org.junit.Test;

public class CompoundCredentialsTest
{
  /**
   * 7 bytes are 2 token, 3 identity and 2 extra, so the helper's template uses up the buffer
   * exactly.
   */
  private static final byte[] RECEIVED = {1, 2, 3, 4, 5, 6, 7};

  // A template of a 2-byte token, a 3-byte identity and 2 extra bytes, decoded from RECEIVED.
  private static CompoundCredentials decoded() throws EncodingException {
    CompoundCredentials c = new CompoundCredentials(new Identity(new byte[3]), new Token(new byte[2]), "ann");
    c.setExtraLength(2);
    c.decode(RECEIVED);
    return c;
  }

  @Test
  public void decodesTokenIdentityAndExtraBytesAndGivesThemBack() throws EncodingException {
    CompoundCredentials c = decoded();
    // The token comes first in the buffer, so it gets bytes 1 and 2, and the identity the next
    // three.
    assertArrayEquals(new byte[] {1, 2}, c.getToken().getValue());
    assertArrayEquals(new byte[] {3, 4, 5}, c.getIdentity().getValue());
    // Size is the sum 2 + 3 + 2, and serializing rebuilds the original buffer.
    assertEquals(7, c.getSize());
    assertArrayEquals(RECEIVED, c.serialize());
  }

  @Test(expected = EncodingException.class)
  public void bufferTooShortFailsToDecode() throws EncodingException {
    CompoundCredentials c = new CompoundCredentials(new Identity(new byte[3]), new Token(new byte[2]), "ann");
    // With 3 extra bytes the template needs 2 + 3 + 3 = 8 bytes, one more than RECEIVED holds.
    c.setExtraLength(3);
    c.decode(RECEIVED);
  }

  @Test
  public void keyHoldsIdentityTokenAndName() throws Exception {
    Key key = decoded().createKey();
    assertArrayEquals(new byte[] {3, 4, 5}, key.getIdentity());
    assertArrayEquals(new byte[] {1, 2}, key.getToken());
    assertEquals("ann", key.getName());
  }

  @Test
  public void cloneCopiesIdentityAndToken() throws EncodingException {
    CompoundCredentials c = decoded();
    CompoundCredentials copy = (CompoundCredentials) c.clone();
    assertEquals("ann", copy.getName());
    // The copy must get its own Identity and Token objects, not share the original's.
    assertNotSame(c.getIdentity(), copy.getIdentity());
    assertNotSame(c.getToken(), copy.getToken());
    assertArrayEquals(RECEIVED, copy.serialize());
  }

  @Test
  public void keepsItsPartsThroughJavaSerialization() throws Exception {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      // Round-trips through Java serialization: the name and both parsed parts must survive.
      out.writeObject(decoded());
    }
    CompoundCredentials read = (CompoundCredentials) new ObjectInputStream(
        new ByteArrayInputStream(bytes.toByteArray())).readObject();
    assertEquals("ann", read.getName());
    assertArrayEquals(new byte[] {3, 4, 5}, read.getIdentity().getValue());
    assertArrayEquals(new byte[] {1, 2}, read.getToken().getValue());
  }
}
