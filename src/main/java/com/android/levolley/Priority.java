package com.android.levolley;

/**
 * Request priority; higher priorities are taken from the queue first.
 */
public enum Priority {
	/**
	 * Order matters: compareTo ranks by ordinal, so IMMEDIATE is taken first and LOW last.
	 */
	LOW, NORMAL, HIGH, IMMEDIATE
}
