package app.crypto;

import com.facebook.crypto.cipher.NativeGCMCipher;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts a stream with a GCM cipher, keeping the trailing tag back for verification on finish.
 */
public class DecryptingInputStream extends InputStream {
	/**
	 * The underlying stream where to read the ciphertext.
	 */
	public final TailBufferInputStream source;

	/**
	 * Currently active cipher instance.
	 */
	public final NativeGCMCipher cipher;

	/**
	 * True if the stream has been finished.
	 */
	public boolean finished = false;
	
	/**
	 * Allocated on the first skip() call and reused by every later skip().
	 */
	public byte[] skipBuffer;

	public DecryptingInputStream(
			InputStream source,
			NativeGCMCipher cipher,
			int tailSize) {
		this.source = new TailBufferInputStream(source, tailSize);
		this.cipher = cipher;
	}

	@Override
	public int read(byte[] b) throws IOException {
		return read(b, 0, b.length);
	}

	@Override
	public long skip(long n) throws IOException {
		// Skip by reading and decrypting into a scratch buffer.
		if (skipBuffer == null)
			skipBuffer = new byte[256];
		
		long skippedTotal = 0;
		while (n > 0) {
			final int want = (int) Math.min(n, 256);
			// Skipped bytes go through read(), so they reach the cipher the same way normally read
			// data does.
			final int skipped = read(skipBuffer, 0, want);
			if (skipped < 0)
				break;
			skippedTotal += skipped;
			n -= skipped;
		}
		// Returns -1, not 0, when nothing was skipped, which includes n <= 0.
		return skippedTotal == 0 ? -1 : skippedTotal;
	}

	@Override
	public int read() throws IOException {
		// Single-byte reads are not supported; callers must use the array forms.
		throw new UnsupportedOperationException();
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		if (b.length < off + len) {
			throw new ArrayIndexOutOfBoundsException(off + len);
		}
		
		// The source holds back its last tailSize bytes, so those bytes never reach cipher.update here.
		int read = source.read(b, off, len);
		if (read == -1) {
			// Reaching the end of the source runs finish(), which passes the held-back tail to the
			// cipher.
			finish();
			return -1;
		}

		return cipher.update(b, off, read, b, off);
	}

	@Override
	public int available() throws IOException {
		// Return whatever the source has available.
		return source.available();
	}

	@Override
	public boolean markSupported() {
		// Decrypting streams cannot be reset.
		return false;
	}
	
	@Override
	public void mark(int readlimit) {
		// This decrypting stream does not support marking
		throw new UnsupportedOperationException();
	}

	@Override
	public synchronized void reset() throws IOException {
		// This decrypting stream does not support reset()
		throw new UnsupportedOperationException();
	}

	@Override
	public void close() throws IOException {
		try {
			finish();
		} finally {
			// Close the inner stream.
			source.close();
		}
	}

	/**
	 * Finish decrypting the stream with the authentication tag held back from the end of the stream.
	 */
	public final void finish() throws IOException {
		if (finished) {
			// We've already finished before, so do nothing.
			return;
		}
		// Set before the cipher calls, so a failure there is not repeated when close() calls
		// finish() again.
		finished = true;
		try {
			final byte[] tail = source.getTail();
			cipher.decryptFinal(tail, tail.length);
		} finally {
			// Runs even if the tail step throws, for example when fewer than tailSize bytes
			// arrived.
			cipher.destroy();
		}
	}
}
