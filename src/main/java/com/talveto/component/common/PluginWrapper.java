/*
 * Holds one application-wide Context; getContext returns null until init runs.
 */
package com.talveto.component.common;

import android.content.Context;

public class PluginWrapper {

	private static Context CONTEXT;

	public static void init(Context c) {
		CONTEXT = c;
	}

	public static Context getContext() {
		return CONTEXT;
	}
}
