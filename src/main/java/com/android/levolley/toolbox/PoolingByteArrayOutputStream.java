/*
 * Byte output stream whose backing array is borrowed from a ByteArrayPool. Growing copies the
 * written bytes into a bigger pooled array and returns the old one, and close hands the current
 * array back.
 */
package com.android.levolley.toolbox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Output stream that takes its buffers from the pool and hands them back when they are replaced or
 * closed.
 */
public class PoolingByteArrayOutputStream extends ByteArrayOutputStream{
	private final ByteArrayPool pool;

	public PoolingByteArrayOutputStream(ByteArrayPool pool, int size) {
		this.pool = pool;
		buf = this.pool.getBuf(Math.max(size, 256));
	}
	
	private void ensureCapacity(int minCapacity) {
		if (count + minCapacity > buf.length) {
			// Asks for twice the needed size; for example, 250 bytes written plus 10 more into a
			// 256-byte array requests 520.
			byte[] newBuf = pool.getBuf((count + minCapacity) * 2);
			System.arraycopy(buf, 0, newBuf, 0, count);
			pool.returnBuf(buf);
			buf = newBuf;
		}
	}
	
	@Override
	public void close() throws IOException {
		pool.returnBuf(buf);
		buf =null;
		super.close();
	}

	@Override
	public void finalize() {
		pool.returnBuf(buf);
	}
	
	@Override
	public synchronized void write(int oneByte) {
		ensureCapacity(1);
		super.write(oneByte);
	}
	
	@Override
	public synchronized void write(byte[] buffer, int offset, int len) {
		ensureCapacity(len);
		super.write(buffer, offset, len);
	}
}
