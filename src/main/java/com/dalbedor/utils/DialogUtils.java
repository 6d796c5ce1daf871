/*
 * Builds AlertDialogs from a title, either a message or a custom view, and up to three button
 * labels that share one click listener. The int overload turns resource ids into strings and hands
 * them to the String message overload. In that conversion an id of 0 becomes null, which leaves
 * that title, message or button out.
 */
package com.dalbedor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dalbedor.common.SelfAlterDiolagView;

public class DialogUtils {
	/**
	 * 解析ID
	 * */
	private static String resolveString(Context ctx, int id) { return id == 0 ? null : ctx.getString(id); }

	/**创建一个简单的AlertDialog对话框*/
	public static AlertDialog builderSimpleDialog(Context ctx, int title, int message, DialogInterface.OnClickListener listener, int ... buttons) {
		String[] ss = new String[buttons.length];
		for(int i=0; i<buttons.length; i++)
			ss[i] = resolveString(ctx, buttons[i]);

		return DialogUtils.builderSimpleDialog(ctx, resolveString(ctx, title), resolveString(ctx, message), listener, ss);
	}
	public static AlertDialog builderSimpleDialog(Context ctx, String title, SelfAlterDiolagView view, DialogInterface.OnClickListener listener, String ... buttons){
		
			AlertDialog.Builder builder = new AlertDialog.Builder (ctx);
			if(title != null)
				builder.setTitle(title);
			// The dialog body is the custom view's content view; a null view leaves the dialog
			// with no body.
			if(view != null)
				builder.setView(view.GetContentView());
			// The cases fall through with no break. Three labels set the neutral, negative and
			// positive buttons, two set negative and positive, and one sets only positive. Any
			// other count adds no buttons, and null labels are skipped.
			switch(buttons.length) {
				case 3:
					if(buttons[2] != null) builder.setNeutralButton(buttons[2], listener);
				case 2:
					if(buttons[1] != null) builder.setNegativeButton(buttons[1], listener);
				case 1:
					if(buttons[0] != null) builder.setPositiveButton(buttons[0], listener);
				default:
					break;
			}
		return builder.create();			
			
	}
	/**创建一个简单的AlertDialog对话框*/
	public static AlertDialog builderSimpleDialog(Context ctx, String title, String message, DialogInterface.OnClickListener listener, String ... buttons){

		AlertDialog.Builder builder = new AlertDialog.Builder (ctx);
		if(title != null)
			builder.setTitle(title);
			if(message != null)
				builder.setMessage(message);
		// Same fall-through mapping as the view overload: the first label becomes the positive
		// button, the second the negative and the third the neutral.
		switch(buttons.length) {
			case 3:
				if(buttons[2] != null) builder.setNeutralButton(buttons[2], listener);
			case 2:
				if(buttons[1] != null) builder.setNegativeButton(buttons[1], listener);
			case 1:
				if(buttons[0] != null) builder.setPositiveButton(buttons[0], listener);
			default:
				break;
		}
			return builder.create();

		

		
	}
}
