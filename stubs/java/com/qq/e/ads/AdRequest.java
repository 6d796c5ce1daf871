// Stand-in for the Tencent GDT SDK (com.qq.e.ads.AdRequest): banner request options.
package com.qq.e.ads;

public class AdRequest {
	int refresh;
	boolean showCloseBtn = true;

	public void setRefresh(int seconds) {
		refresh = seconds;
	}

	public void setShowCloseBtn(boolean show) {
		showCloseBtn = show;
	}
}
