/*
 * Shows the map's "message" value as a short toast, posting it to the main thread whatever thread
 * calls it. PluginWrapper.init must have run first to supply the context.
 */
package com.talveto.component.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.talveto.component.common.PluginWrapper;

import java.util.Map;

public class MessageShower {

	public static void showToastMessage(final Map<String, String> msg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(PluginWrapper.getContext(), msg.get("message"), Toast.LENGTH_SHORT).show();
			}
		});
	}
}
