// Stand-in for the lib.core library, which this project uses but does not hold.
package lib.core.token.model;

import java.io.Serializable;

import lib.core.error.EncodingException;
import lib.core.util.ByteUtils;
import lib.core.util.ByteUtilsException;

public class Token implements Cloneable, Serializable
{
  private byte[] value;

  public Token(byte[] value) {
    this.value = value;
  }

  public byte[] getValue() {
    return this.value;
  }

  public int getSize() {
    return this.value.length;
  }

  public int decode(byte[] buf, int off) throws EncodingException {
    try {
      this.value = ByteUtils.subarray(buf, off, this.getSize());
      return this.value.length;
    } catch (ByteUtilsException e) {
      throw new EncodingException("cannot decode Token: " + e.getMessage());
    }
  }

  public int encode(byte[] buf, int off) throws EncodingException {
    try {
      System.arraycopy(this.value, 0, buf, off, this.value.length);
      return this.value.length;
    } catch (IndexOutOfBoundsException e) {
      throw new EncodingException("cannot encode Token: " + e.getMessage());
    }
  }

  public Token clone() {
    return new Token(this.value.clone());
  }
}
