/*
 * Loads marketchannel.properties from the classpath root into one shared Properties object that
 * other components read their settings from.
 */
package com.talveto.component.marketchannel;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 渠道配置, 来自 marketchannel.properties
 */
public class MarketChannelConfigManager {

	private static Properties CONFIG = new Properties();

	public static void initNative() {
		try {
			InputStream in = MarketChannelConfigManager.class.getResourceAsStream("/marketchannel.properties");
			CONFIG.load(in);
			in.close();
		} catch (IOException e) {
			Log.e("SECOM", "market channel config load error.", e);
		}
	}

	/**
	 * Returns the live shared object, so setProperty on it changes what every later reader sees.
	 */
	public static Properties getConfig() {
		return CONFIG;
	}

	public static String getMarketChannelName() {
		return CONFIG.getProperty("channel.name");
	}
}
