package app.crypto;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that holds back the last {@link #tailSize} bytes of its source.
 */
public class TailBufferInputStream extends FilterInputStream {

  /**
   * Mimics the end of the stream. The lag is equal to {@link #tailSize}.
   */
  public final byte[] tailBuffer;

  /**
   * The number of bytes to keep behind in {@link #tailBuffer}.
   */
  public final int tailSize;

  /**
   * Number of bytes currently stored in {@link #tailBuffer}.
   */
  public int tailCount;

  /**
   * We hit the end of the stream. This might be different than the tailCount getting depleted
   * to zero.
   */
  public boolean eof;

  public TailBufferInputStream(InputStream source, int tailSize) {
    super(source);
    this.tailBuffer = new byte[tailSize];
    this.tailSize = tailSize;
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  @Override
  public int read() throws IOException {
    final byte[] buf = new byte[1];
    int read = read(buf, 0, 1);
    while (read == 0) {
      read = read(buf, 0, 1);
    }
    if (read == -1) {
      return -1;
    }

    // Get unsigned value.
    return ((int) buf[0]) & 0xFF;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    int totalRead = 0;
    // After eof the held tail stays in tailBuffer and is never returned by read; it is reachable
    // only through getTail().
    if (eof) {
      return -1;
    }
    if (len == 0) {
      // Nothing to read.
      return 0;
    }
    while (totalRead == 0) {
      // A block may yield no data when everything read went into the tail buffer,
      // so keep reading until some data can be handed out.
      totalRead = readBlock(b, off, len);
    }
    return totalRead;
  }

  public final int readBlock(byte[] b, int off, int len) throws IOException {
    int read;
    // The caller wants fewer bytes than the tail holds. For example, with tailSize 16, tailCount
    // 16 and len 4, 4 tail bytes go out, 12 move left, and up to 4 new bytes are read at index 12.
    if (len < tailCount) {
      // Slide the tail one chunk to the left.
      final int shift = tailCount - len;

      // Copy the tail to caller's buffer.
      System.arraycopy(tailBuffer, 0, b, off, len);

      // Move the rest to the beginning of tail buffer
      System.arraycopy(tailBuffer, len, tailBuffer, 0, shift);

      // Read the diff from source into buffer
      read = in.read(tailBuffer, shift, tailSize - shift);
      // On -1, tailBuffer goes back to its earlier contents and tailCount is unchanged, so
      // getTail() still sees the full tail.
      if (read == -1) {
        // We've exhausted the stream, so the slide is undone.

        // Shift back the tail buffer shifting the unwanted bytes to the right
        System.arraycopy(tailBuffer, 0, tailBuffer, len, shift);

        // Now copy the right tail bytes from the user buffer to make the tail
        System.arraycopy(b, off, tailBuffer, 0, len);

        eof = true;
        return -1;
      } else {
        // If the source filled the freed room, all len bytes are returned; a short read takes the
        // last bytes of b back into the tail.
        final int tailSize = transferBlock(b, len, shift + read, off);
        return tailSize;
      }
    } else {
      // Read as much as you can after the room left for the existing tail
      read = in.read(b, off + tailCount, len - tailCount);
      if (read == -1) {
        // Still return -1 when the source has no more bytes.
        eof = true;
        return -1;
      }

      // Fill the beginning of user's buffer with the existing tail
      if (tailCount > 0) {
        System.arraycopy(tailBuffer, 0, b, off, tailCount);
      }
      read += tailCount;
    }

    // Preflight read the tail for the next round.
    // NextTailSize could be different from tailSize at the end of the stream.

    int nextTailSize = in.read(tailBuffer, 0 /* destination offset */, tailSize);
    if (nextTailSize == -1) {
      // At this point, we've exhausted the stream.
      eof = true;
      nextTailSize = 0;  // Pretend
    }

    return transferBlock(b, read, nextTailSize, off);
  }

  /**
   * Copies the current data into the target while keeping the tail behind.
   * @param b   The destination buffer
   * @param currentDataSize The size of the current data, which might already
   *                        include some data from the tail buffer
   * @param nextTailSize The size of data already squirreled away for the next iteration,
   *                     which represents the difference between the tail that we keep
   *                     locally and the data that we copy into the target buffer
   * @param off Offset into the target starting from which data should be copied.
   * @return The resulting size of the data that should be returned into the
   * target.
   */
  public final int transferBlock(byte[] b, int currentDataSize, int nextTailSize, int off) {
    // For example, with tailSize 16, nextTailSize 10 and currentDataSize 40, the 10 bytes move to
    // index 6, b[off+34..off+39] go to the tail front, tailCount becomes 16, and 34 is returned.
    final int targetTailSize = tailSize - nextTailSize;  // ~ how many bytes of current tail we take over
    final int tailZone = Math.max(0, currentDataSize - targetTailSize); // exclude the tail, ~ how many bytes of current tail we keep
    // This local tailSize shadows the field; it is the number of bytes taken from b.
    final int tailSize = Math.min(targetTailSize, currentDataSize);

    // Slide the tail buffer if we take over bytes and it already holds data for the next round.
    if (tailSize > 0 && nextTailSize > 0) {
      // Make some room in the tail buffer for the bytes that we'll be taking over
      System.arraycopy(tailBuffer, /* src */
                       0,
                       tailBuffer,
                       tailSize, /* dst */
                       nextTailSize);
    }

    if (tailSize > 0) {
      System.arraycopy(b, off + Math.max(0, currentDataSize - targetTailSize), tailBuffer, 0, tailSize);
    }


    tailCount = tailSize + nextTailSize;
    // Can be 0 when all current data went into the tail; read() then loops for another block.
    return tailZone;
  }

  public byte[] getTail() throws IOException {
    // The tail is complete only once tailSize bytes have been held back; a shorter source throws
    // here.
    if (tailCount != tailSize) {
      throw new IOException("Not enough tail data");
    }
    return tailBuffer;
  }
}
