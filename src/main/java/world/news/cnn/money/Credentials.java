/*
 * Holds a username, password and version alongside a separate raw byte buffer, and only that
 * buffer is encoded and decoded: the three credential fields never reach the byte form. decode
 * copies exactly dataLength bytes into the buffer, so setDataLength must be called first, and
 * encode writes the buffer back out unchanged. serialize sizes its output from dataLength rather
 * than from the buffer itself. equals compares only username, password and version.
 */
package world.news.cnn.money;

import lib.core.error.EncodingException;
import lib.core.message.Encodable;
import lib.core.util.ByteUtils;
import lib.core.util.ByteUtilsException;

import java.util.Objects;

public class Credentials implements Encodable
{
  private String username;
  private String password;
  private int version;

  /**
   * Defaults to 0, so decode without a prior setDataLength reads no bytes, and serialize returns
   * an empty array.
   */
  private int dataLength = 0;

  /**
   * Starts empty, so encode before any decode writes nothing and returns 0.
   */
  private byte[] data = new byte[0];

  private static String[] messages;

  // The message prefixes are stored XOR-masked with a five-value key and unmasked here.
  static {
    String[] strings = new String[2];

    char[] chars = "".toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 51;
          break;
        case 1:
          key = 8;
          break;
        case 2:
          key = 47;
          break;
        case 3:
          key = 107;
          break;
        default:
          key = 82;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    strings[0] = new String(chars).intern();

    char[] chars1 = "".toCharArray();
    for (int i = 0; i < chars1.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 51;
          break;
        case 1:
          key = 8;
          break;
        case 2:
          key = 47;
          break;
        case 3:
          key = 107;
          break;
        default:
          key = 82;
          break;
      }
      chars1[i] = (char) (chars1[i] ^ key);
    }
    strings[1] = new String(chars1).intern();

    messages = strings;
  }

  public Credentials(String username, String password, int version) {
    this.setUsername(username);
    this.setPassword(password);
    this.setVersion(version);
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public String getUsername() {
    return this.username;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getPassword() {
    return this.password;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public int getVersion() {
    return this.version;
  }

  /**
   * A non-Credentials argument fails the cast and gives false, while null passes the cast and
   * fails the null check; data and dataLength play no part in the result.
   */
  public boolean equals(Object obj) {
    try {
      Credentials other = (Credentials)obj;
      return other != null && Objects.equals(this.getUsername(), other.getUsername()) && Objects.equals(this.getPassword(), other.getPassword()) && this.getVersion() == other.getVersion();
    } catch (ClassCastException e) {
      return false;
    }
  }

  public int getDataLength() {
    return this.dataLength;
  }

  public void setDataLength(int datalen) {
    this.dataLength = datalen;
  }

  /**
   * Returns how many bytes were consumed, which on success is always dataLength: with off 4 and
   * dataLength 10 it takes bytes 4 to 13 and returns 10. A failure in subarray is rethrown with
   * the messages[0] prefix.
   */
  public int decode(byte[] buf, int off) throws EncodingException {
    int pos = 0;

    try {
      this.data = ByteUtils.subarray(buf, off + pos, this.dataLength);
      pos += this.dataLength;
      return pos;
    } catch (ByteUtilsException e) {
      throw new EncodingException(messages[0] + e.toString());
    }
  }

  public int decode(byte[] buf) throws EncodingException {
    return this.decode(buf, 0);
  }

  /**
   * Writes all of data starting at off and returns data.length. If buf is null or too short,
   * arraycopy throws, and that is wrapped in an EncodingException with the messages[1] prefix.
   */
  public int encode(byte[] buf, int off) throws EncodingException {
    int pos = 0;

    try {
      System.arraycopy(this.data, 0, buf, off + pos, this.data.length);
      pos += this.data.length;
      return pos;
    } catch (Exception e) {
      throw new EncodingException(messages[1] + e.toString());
    }
  }

  public int encode(byte[] buf) throws EncodingException {
    return this.encode(buf, 0);
  }

  /**
   * The buffer is sized from dataLength, not data.length. If data is shorter, the result is
   * trimmed: dataLength 8 with 5 bytes of data yields a 5-byte array. If data is longer, encode
   * overflows and throws.
   */
  public byte[] serialize() throws EncodingException {
    int objlen = this.getDataLength();
    // A zero dataLength returns an empty array without calling encode, even when data holds bytes.
    if(objlen == 0) {
      return new byte[0];
    } else {
      byte[] buf = new byte[objlen];
      int pos = this.encode(buf, 0);
      if(pos < buf.length) {
        byte[] trimmed = new byte[pos];
        System.arraycopy(buf, 0, trimmed, 0, pos);
        buf = trimmed;
      }

      return buf;
    }
  }

}
