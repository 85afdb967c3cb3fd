package app.crypto;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Encrypts written data in chunks with a GCM cipher and appends the tail on close.
 */
public class EncryptingOutputStream extends OutputStream {
	/**
	 * The underlying stream where to write the ciphertext.
	 */
	public final OutputStream out;

	/**
	 * Currently active cipher instance.
	 */
	public final NativeGCMCipher cipher;

	/**
	 * Shared buffer with the cipher.
	 */
	public final byte[] encryptBuffer;
	/**
	 * Tail the cipher fills when the stream is finished.
	 */
	public final byte[] plainBuffer;

	/**
	 * Chunk size to send into the cipher: the encrypt buffer length minus the cipher overhead.
	 */
	public final int chunkSize;

	/**
	 * Makes finish() run once, whether it is reached directly or through close().
	 */
	public boolean closed = false;

	public EncryptingOutputStream(
			OutputStream out,
			NativeGCMCipher cipher,
			byte[] encryptBuffer,
			int tailSize) {
		this.out = out;
		this.cipher = cipher;

		this.plainBuffer = new byte[tailSize];

		// The buffer must hold one chunk plus this overhead; the default buffer gives 256-byte
		// chunks.
		int cipherOverhead = cipher.getCipherBlockSize();
		if (encryptBuffer == null) {
			this.encryptBuffer = new byte[cipherOverhead + 256];
		} else {
			// Each chunk needs at least one byte of data; otherwise chunkSize would be 0 and
			// write() would divide by zero.
			if (encryptBuffer.length < cipherOverhead + 1) {
				throw new IllegalArgumentException("encryptBuffer cannot be smaller than " + (cipherOverhead + 1) + "B");
			}
			this.encryptBuffer = encryptBuffer;
		}

		this.chunkSize = this.encryptBuffer.length - cipherOverhead;
	}

	@Override
	public void write(int i) throws IOException {
		write(new byte[]{(byte) i}, 0, 1);
	}

	@Override
	public void write(byte[] data) throws IOException {
		write(data, 0, data.length);
	}

	@Override
	public void write(byte[] data, int offset, int length) throws IOException {
		if (data.length < offset + length) {
			throw new ArrayIndexOutOfBoundsException(offset + length);
		}
		// For example, chunkSize 256 and length 600 give two full chunks and a last chunk of 88
		// bytes.
		final int chunks = length / chunkSize;
		final int lastChunkSize = length % chunkSize;

		for (int chunk = 0; chunk < chunks; chunk++) {
			int encryptedBytesCount = cipher.update(
					data,
					offset,
					chunkSize,
					this.encryptBuffer,
					0);
			// Writes only the byte count that cipher.update returns, not the whole buffer.
			out.write(this.encryptBuffer, 0, encryptedBytesCount);
      offset += chunkSize;
    }

    if (lastChunkSize > 0) {
			int encryptedBytesCount = cipher.update(
					data,
          offset,
          lastChunkSize,
          this.encryptBuffer,
					0);
			out.write(this.encryptBuffer, 0, encryptedBytesCount);
    }
  }

	@Override
	public void flush() throws IOException {
		out.flush();
	}

	@Override
	public void close() throws IOException {
		try {
			finish();
		} finally {
			// out is closed even if finish() throws.
			out.close();
		}
	}

	/**
	 * Finish encrypting the last bytes of the stream.
	 */
	public final void finish() throws IOException {
		if (closed) {
			return;
		}
		closed = true;
		// The whole tailSize-byte plainBuffer is written after all chunk output.
		try {
			cipher.encryptFinal(plainBuffer, plainBuffer.length);
			// Write out the tail of the ciphertext.
			out.write(this.plainBuffer);
		} finally {
			cipher.destroy();
		}
	}
}
