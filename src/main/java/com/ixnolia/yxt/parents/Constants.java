package com.ixnolia.yxt.parents;

public final class Constants {

	private Constants(){}
}
