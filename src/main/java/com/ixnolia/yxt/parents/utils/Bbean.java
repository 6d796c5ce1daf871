package com.ixnolia.yxt.parents.utils;

import java.util.List;

/**
 * Holds the list of notice entries.
 */
public class Bbean {
	public List<Bbean$Data> data;
	public List<Bbean$Data> getData() {
		return data;
	}
}
