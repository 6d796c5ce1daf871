/*
 * Asks the server for version info on a background thread and stores the version string and
 * download URL on the fragment. It sends message 8 to messageHandler when the version is above
 * 2.5, and every error is silently dropped.
 */
package com.ixnolia.yxt.parents.fragment.main;

import com.ixnolia.yxt.parents.entity.ServerFeedBack;
import com.ixnolia.yxt.parents.helper.ServerHelper;

class ActivitiesVersionChecker implements Runnable {
  ActivitiesVersionChecker(ActivitiesFragment paramActivitiesFragment)
  {
    this.activitiesFragment = paramActivitiesFragment;
  }

  public void run() {
	    try
	    {
	    	ServerFeedBack sf=ServerHelper.getInstance().appLoginUp();
	    	if(sf.getStatus()==1){
	    		this.activitiesFragment.serverVersion = sf.getVer();
	    		this.activitiesFragment.versionUrl = sf.getVerUrl();
	    		// The version is compared as a double: "2.6" sends message 8, while "2.5" or
	    		// "2.50" do not. A non-numeric version throws and is swallowed below.
	    		if(Double.parseDouble(this.activitiesFragment.serverVersion)>2.5){
	    			this.activitiesFragment.messageHandler.sendEmptyMessage(8);
	    		}
	    	}
	     }catch (Exception localException)
	    {
	    }
	  }

  final ActivitiesFragment activitiesFragment;
}
