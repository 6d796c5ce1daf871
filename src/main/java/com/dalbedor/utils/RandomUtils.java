/*
 * Builds random strings by picking each character on its own, uniformly, from one of two fixed
 * alphabets. The first has 62 digits and letters, the second 52 letters. Both public methods go
 * through getRandom, which shares one Random.
 */
package com.dalbedor.utils;

import java.util.Random;

/**
 * 随机字符串
 */
public class RandomUtils {

	private static final String NUMBERS_AND_LETTERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private static final Random RANDOM = new Random();

	public static String getRandomNumbersAndLetters(int length) {
		return getRandom(NUMBERS_AND_LETTERS, length);
	}

	public static String getRandomLetters(int length) {
		return getRandom(LETTERS, length);
	}

	private static String getRandom(String source, int length) {
		// A length of 0 gives an empty string. A negative length makes the StringBuilder
		// constructor throw NegativeArraySizeException.
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(source.charAt(RANDOM.nextInt(source.length())));
		}
		return sb.toString();
	}
}
