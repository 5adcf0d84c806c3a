// Stand-in for the lib.core library, which this project uses but does not hold.
package lib.core.message;

import lib.core.error.EncodingException;

public interface Encodable
{
  int decode(byte[] buf, int off) throws EncodingException;

  int decode(byte[] buf) throws EncodingException;

  int encode(byte[] buf, int off) throws EncodingException;

  int encode(byte[] buf) throws EncodingException;

  byte[] serialize() throws EncodingException;
}
