/*
 * Handles the update dialog's buttons. The positive button (-1, DialogInterface.BUTTON_POSITIVE)
 * only dismisses the dialog. The negative button (-2, BUTTON_NEGATIVE) opens the fragment's
 * versionUrl with a VIEW intent.
 */
package com.ixnolia.yxt.parents.fragment.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ActivitiesUpdateDialogListener implements DialogInterface.OnClickListener {
	  ActivitiesUpdateDialogListener(ActivitiesFragment paramActivitiesFragment)
	  {
	    this.activitiesFragment = paramActivitiesFragment;
	  }

	  public void onClick(DialogInterface paramDialogInterface, int paramInt)
	  {
	    if (paramInt == -1)
	    {
	      paramDialogInterface.dismiss();
	    }
	    else
	    {
	       if (paramInt == -2)
	      {
	        Intent localIntent = new Intent();
	        localIntent.setAction("android.intent.action.VIEW");
	        // versionUrl is filled in by ActivitiesVersionChecker from the server reply; Uri.parse
	        // needs a non-null string here.
	        localIntent.setData(Uri.parse(this.activitiesFragment.versionUrl));
	        this.activitiesFragment.startActivity(localIntent);
	      }
	    }
	  }

	  final ActivitiesFragment activitiesFragment;
	}
