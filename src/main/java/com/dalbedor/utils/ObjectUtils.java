/*
 * Provides null-aware comparison and equality helpers and a null-to-empty string conversion. It
 * also copies arrays between primitive and boxed int and long forms.
 */
package com.dalbedor.utils;

/**
 * 对象操作和数组类型转换
 */
public class ObjectUtils {
	private ObjectUtils() {
		throw new AssertionError();
	}
	
	/**比较两个对象中值*/
	public static <V> int compare(V v1, V v2) {
		// Nulls sort first: (null, x) gives -1, (x, null) gives 1 and (null, null) gives 0.
		// Otherwise v1 must implement Comparable, or the cast throws ClassCastException.
		int r = 0;
		if(v1 == null) {
			if(v2 == null)
				r = 0;
			else
				r = -1;
		} else {
			if(v2 == null)
				r = 1;
			else
				r = ((Comparable) v1).compareTo(v2);
		}
		return r;
	}
	
	/**判断两个对象值是否相等*/
	public static boolean isEquals(Object o1, Object o2) {
		// The same reference, including both null, gives true at once; otherwise o1's equals
		// decides.
		boolean r = (o1 == o2) ? true : false;
		
		if(!r) {
			if(o1 == null) {
				r = (o2 == null);
			} else {
				r = o1.equals(o2);
			}
		}
		return r;
	}
	
	/**给一个默认字符串空值*/
	public static String nullStrToEmpty(Object str) {
		// Non-String objects are rendered through their toString().
		return (str == null ? "" : (str instanceof String ? (String)str : str.toString()));
	}
	
	/**转换 [int]数组*/
	public static int[] transformIntArray(Integer[] org) {
		int[] des = new int[org.length];
		for(int i=0; i<org.length; i++)
			des[i] = org[i];
		return des;
	}
	
	/**转换 [Integer]数组*/
	public static Integer[] transformIntArray(int[] org) {
		Integer[] des = new Integer[org.length];
		for(int i=0; i<org.length; i++)
			des[i] = org[i];
		return des;
	}

	/**转换 [long]数组*/
	public static long[] transformLongArray(Long[] org) {
		long[] des = new long[org.length];
		for(int i=0; i<org.length; i++)
			des[i] = org[i];
		return des;
	}

	/**转换 [Long]数组*/
	public static Long[] transformLongArray(long[] org) {
		Long[] des = new Long[org.length];
		for(int i=0; i<org.length; i++)
			des[i] = org[i];
		return des;
	}
}
