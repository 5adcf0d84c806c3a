// Stand-in for the lib.core library, which this project uses but does not hold.
package lib.core.identity.model;

import java.io.Serializable;

import lib.core.error.EncodingException;
import lib.core.util.ByteUtils;
import lib.core.util.ByteUtilsException;

public class Identity implements Cloneable, Serializable
{
  private byte[] value;

  public Identity(byte[] value) {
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
      throw new EncodingException("cannot decode Identity: " + e.getMessage());
    }
  }

  public int encode(byte[] buf, int off) throws EncodingException {
    try {
      System.arraycopy(this.value, 0, buf, off, this.value.length);
      return this.value.length;
    } catch (IndexOutOfBoundsException e) {
      throw new EncodingException("cannot encode Identity: " + e.getMessage());
    }
  }

  public Identity clone() {
    return new Identity(this.value.clone());
  }
}
