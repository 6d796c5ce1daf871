// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.AdSize): the banner size constant.
package com.baidu.mobads;

public final class AdSize {
	public static final AdSize Banner = new AdSize();

	private AdSize() {
	}
}
