// Stand-in for the Tencent GDT SDK (com.qq.e.ads.AdSize): the banner size constant.
package com.qq.e.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();

	private AdSize() {
	}
}
