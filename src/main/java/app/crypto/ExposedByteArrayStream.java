/*
 * Hands out the backing array of a byte output stream with no copy, but only when the written
 * bytes fill it exactly.
 */
package app.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Exposes internal buffer
 */
public class ExposedByteArrayStream extends ByteArrayOutputStream {
  public ExposedByteArrayStream(int i) {
    super(i);
  }

  public byte[] getExactBuffer() throws IOException {
    // The buffer may have grown past the written count, so it is returned only when count equals
    // its capacity.
    if (buf.length != count) {
      throw new IOException("Size supplied is too small");
    }
    return buf;
  }
}
