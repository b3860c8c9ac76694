/*
 * Passes startup and the main activity's resume and pause on to TalkingData analytics.
 */
package com.talveto.component.stats.talkingdata;

import com.talveto.component.ComponentManager;
import com.talveto.component.marketchannel.MarketChannelConfigManager;
import com.tendcloud.tenddata.TCAgent;

/**
 * TalkingData 统计
 */
public class StatsCollectorTalkingDataImpl {

	public static void init() {
		// The channel config must be loaded first; the market channel name is passed to
		// TalkingData as its channel.
		String appId = MarketChannelConfigManager.getConfig().getProperty("stats.talkingdata.appId");
		TCAgent.init(ComponentManager.getMainActivity(), appId, MarketChannelConfigManager.getMarketChannelName());
	}

	public static void onResume() {
		TCAgent.onResume(ComponentManager.getMainActivity());
	}

	public static void onPause() {
		TCAgent.onPause(ComponentManager.getMainActivity());
	}
}
