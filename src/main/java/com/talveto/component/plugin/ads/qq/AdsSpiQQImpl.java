/*
 * Interstitial ad provider: init reads the app and ad ids from channel config and builds the ad
 * against the main Activity, and showAds attaches a listener bound to the caller's callback before
 * requesting an ad. A received ad is shown at once; the callback gets false when no ad is
 * available and true when the shown ad is closed. showPush and checkRewards do nothing and never
 * call back.
 */
package com.talveto.component.plugin.ads.qq;

import android.util.Log;

import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.interstitial.InterstitialADListener;
import com.talveto.component.ComponentManager;
import com.talveto.component.ads.IAdsCallback;
import com.talveto.component.ads.IAdsSpi;
import com.talveto.component.marketchannel.MarketChannelConfigManager;

public class AdsSpiQQImpl implements IAdsSpi {
    static String ADLOG = "adlog~~~~~";

    @Override
    public void showAds(final IAdsCallback cb) {
        // A new listener is set on each call, capturing this call's callback.
        setListener(cb);
        // iad is null until init runs, so init must come first.
        iad.loadAD();
    }

    private void setListener(final IAdsCallback cb) {
        iad.setADListener(new InterstitialADListener() {
            @Override
            public void onNoAD(int i) {
                Log.e(ADLOG,"~~~~~~~~noads=>"+ i);
                handleFailed(cb);
            }

            @Override
            public void onADReceive() {
                Log.e(ADLOG,"~~~~~~~~receive");
                iad.show();
            }

            @Override
            public void onADOpened() {
                Log.e(ADLOG,"~~~~~~~~opened");
            }

            @Override
            public void onADLeftApplication() {
                Log.e(ADLOG,"~~~~~~~~left");

            }

            @Override
            public void onADExposure() {
                Log.e(ADLOG,"~~~~~~~~exposure");
            }

            @Override
            public void onADClosed() {
                Log.e(ADLOG,"~~~~~~~~close");
                cb.callback(true,"","");
            }

            @Override
            public void onADClicked() {
                Log.e(ADLOG,"~~~~~~~~clicked");
            }
        });
    }

    @Override
    public void showPush(IAdsCallback cb) {

    }

    @Override
    public void checkRewards(IAdsCallback cb) {

    }

    private void handleFailed(IAdsCallback cb) {
        cb.callback(false,"","");
    }

    InterstitialAD iad = null;
    @Override
    public void init() {
        String appId = (String) MarketChannelConfigManager.getConfig().get("ads.appId");
        String adsId = (String) MarketChannelConfigManager.getConfig().get("ads.adsId");
        Log.e(ADLOG,"appId=>"+appId+"adsId=>"+adsId);
        // Needs ComponentManager.init to have stored the Activity already.
        iad = new InterstitialAD(ComponentManager.getMainActivity(), appId, adsId);
        MarketChannelConfigManager.getMarketChannelName();
    }
}
