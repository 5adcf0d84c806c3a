// Stand-in for the lib.core library, which this project uses but does not hold.
package lib.core.util;

import java.util.Arrays;

public class ByteUtils
{
  // A copy of len bytes of buf from off.
  public static byte[] subarray(byte[] buf, int off, int len) throws ByteUtilsException {
    if (off < 0 || len < 0 || off > buf.length - len) {
      throw new ByteUtilsException("range " + off + "+" + len + " outside buffer of " + buf.length + " bytes");
    }
    return Arrays.copyOfRange(buf, off, off + len);
  }
}
