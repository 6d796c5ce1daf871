/*
 * Static String checks that accept null: isEmpty answers true for it, IsPhoneNumb answers false.
 */
package com.dalbedor.utils;

/**
 * 字符串工具
 */
public class StringUtils {

	/** null或空串 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** 手机号：1开头的11位数字 */
	public static boolean IsPhoneNumb(String str) {
		return str != null && str.matches("1\\d{10}");
	}
}
