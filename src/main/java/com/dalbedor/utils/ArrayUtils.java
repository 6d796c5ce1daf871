/*
 * Finds the element just before or just after a given value in an array, optionally wrapping
 * around the ends. The generic overloads search with ObjectUtils.isEquals and fall back to a
 * default value. The int and long overloads reject empty arrays, box the input through
 * ObjectUtils, delegate to the generic versions and unbox the result.
 */
package com.dalbedor.utils;

/**
 * 数组操作类
 */
public class ArrayUtils {
	/**
	 * Throwing here blocks instantiation even through reflection; every member is static.
	 */
	private ArrayUtils() {
		throw new AssertionError();
	}
	
	/**获取当前下标集合中的上一个下标*/
	public static int getLast(int[] source, int current, int defaultVal, boolean isCircular) {
		if(source.length == 0)
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		// The result is either an array element or the boxed defaultVal, neither of which can be
		// null, so intValue() cannot fail here.
		return ArrayUtils.getLast(ObjectUtils.transformIntArray(source), current, defaultVal, isCircular).intValue();
	}

	/**获取当前下标集合中的上一个下标*/
	public static long getLast(long[] source, long current, long defaultVal, boolean isCircular) {
		if(source.length == 0)
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		return ArrayUtils.getLast(ObjectUtils.transformLongArray(source), current, defaultVal, isCircular).longValue();
	}

	/**获取当前下标集合中的上一个下标*/
	public static <V> V getLast(V[] source, V current, V defaultVal, boolean isCircular) {
		// Example with source {3,5,7}: current 5 gives 3; current 3 gives 7 when circular and
		// defaultVal otherwise; an absent current such as 9 gives defaultVal.
		V result = defaultVal;

		if(!ArrayUtils.isEmpty(source)) {
			// Only the first match counts, so with duplicate values the neighbour of the earliest
			// occurrence is returned.
			int idx = -1;
			for(int i=0; i<source.length; i++) {
				if(ObjectUtils.isEquals(current, source[i])) {
					idx = i;
					break;
				}
			}
			if(idx != -1) {
				if(idx == 0)
					result = isCircular ? source[source.length-1] : defaultVal;
				else
					result = source[idx-1];
			}
		}
		return result;
	}

	/**
	 * Uses null as the fallback when there is no neighbour or no match.
	 */
	public static <V> V getLast(V[] source, V current, boolean isCircular) {
		return ArrayUtils.getLast(source, current, null, isCircular);
	}

	/**获取当前下标集合中的下一个下标*/
	public static int getNext(int[] source, int current, int defaultVal, boolean isCircular) {
		if(source.length == 0)
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		return ArrayUtils.getNext(ObjectUtils.transformIntArray(source), current, defaultVal, isCircular).intValue();
	}

	/**获取当前下标集合中的下一个下标*/
	public static long getNext(long[] source, long current, long defaultVal, boolean isCircular) {
		if(source.length == 0)
			throw new IllegalArgumentException("The length of source array must be greater than 0.");
		return ArrayUtils.getNext(ObjectUtils.transformLongArray(source), current, defaultVal, isCircular).longValue();
	}

	/**获取当前下标集合中的下一个下标*/
	public static <V> V getNext(V[] source, V current, V defaultVal, boolean isCircular) {
		V result = defaultVal;

		if(!ArrayUtils.isEmpty(source)) {
			int idx = -1;
			for(int i=0; i<source.length; i++) {
				if(ObjectUtils.isEquals(current, source[i])) {
					idx = i;
					break;
				}
			}
			if(idx != -1) {
				// A one-element array wraps to itself when circular, so {4} with current 4 gives
				// 4; getLast behaves the same way.
				if(idx == source.length-1) {
					result = isCircular ? source[0] : defaultVal;
				} else {
					result = source[idx+1];
				}
			}
		}
		return result;
	}

	public static <V> V getNext(V[] source, V current, boolean isCircular) {
		return ArrayUtils.getNext(source, current, null, isCircular);
	}

	/**
	 * 判断集合是否为空
	 * @param datas 集合
	 */
	public static <V> boolean isEmpty(V[] datas) {
		// Null and zero-length arrays both count as empty, so the generic lookups return the
		// default instead of failing.
		return (datas == null || datas.length == 0);
	}
}
