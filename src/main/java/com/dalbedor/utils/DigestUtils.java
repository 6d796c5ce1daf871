/*
 * Hashes strings with MD5 or SHA-1 and returns the digest as lowercase hexadecimal text, or null
 * for null input.
 */
package com.dalbedor.utils;

import java.security.MessageDigest;

/**
 * Algorithm Tools
 */
public class DigestUtils {
	
	private static final char[] HEX_DIGITS = {
		'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
	};
	
	private DigestUtils() {
		throw new AssertionError();
	}
	
	protected static char[] bytesToHex(byte[] bytes) {
		final char[] hexdigits = HEX_DIGITS;
		// Each byte becomes two characters, high nibble first: byte 0x3A becomes "3a". A 16-byte
		// MD5 digest therefore yields 32 characters, and a 20-byte SHA-1 digest yields 40.
		char[] chars = new char[bytes.length << 1];
		int bytelen = bytes.length;
		for(int i=0, index=0; i<bytelen; i++) {
			// The mask keeps negative bytes in range: byte -1 & 0xF0 is 240, and shifting right by
			// 4 gives 15, which is 'f'.
			chars[index++] = hexdigits[(bytes[i] & 0xF0) >>> 4];
			chars[index++] = hexdigits[bytes[i] & 0x0F];
		}
		return chars;
	}
	
	/*MD5摘要*/
	public static String md5(String input) {
		if (input == null) {
			return null;
		} else {
			try {
				MessageDigest md5 = MessageDigest.getInstance("MD5");
				// getBytes() uses the platform default charset, so non-ASCII text hashes
				// differently where that charset differs.
				md5.update(input.getBytes());
				return new String(bytesToHex(md5.digest()));
			}
			catch (Exception e) {
				// Checked failures such as an unavailable algorithm are rethrown unchecked.
				throw new RuntimeException (e);
			}
		}
	}

	/*sha1摘要*/
	public static String sha1(String input) {
		if (input == null) {
			return null;
		} else {
			try {
				MessageDigest sha1 = MessageDigest.getInstance("SHA1");
				sha1.update(input.getBytes());
				return new String(bytesToHex(sha1.digest()));
			}
			catch (Exception e) {
				throw new RuntimeException (e);
			}
		}
	}

}
