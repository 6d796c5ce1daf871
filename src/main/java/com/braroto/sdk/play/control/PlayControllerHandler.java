/*
 * Passes msg.obj to the controller's handleStatus when msg.what is 1 and ignores every other
 * message, running on this Handler's Looper thread.
 */
package com.braroto.sdk.play.control;

import android.os.Handler;
import android.os.Message;

class PlayControllerHandler extends Handler {
	
	final PlayController playController;

	PlayControllerHandler(PlayController playController) {
		this.playController = playController;
	}
	
	@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        	case 1:
        		playController.handleStatus(msg.obj);
        		break;
            default:
                break;
        }
    }
}
