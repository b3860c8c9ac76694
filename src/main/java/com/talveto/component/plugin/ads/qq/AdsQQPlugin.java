/*
 * Ad plugin that builds the interstitial provider and registers it with AdsAgent; it has no pay
 * provider and always allows exit.
 */
package com.talveto.component.plugin.ads.qq;

import com.talveto.component.DefaultPlugin;
import com.talveto.component.ads.AdsAgent;
import com.talveto.component.pay.IPaySpi;

public class AdsQQPlugin extends DefaultPlugin {
    private AdsSpiQQImpl adsSpi = null;

    public AdsQQPlugin() {
        adsSpi = new AdsSpiQQImpl();
        adsSpi.init();
        // init() runs here and again when ComponentManager.initPlugin calls it, so AdsAgent.init
        // receives the same adsSpi twice.
        this.init();
    }

    @Override
    public String getName() {
        return "ads-qq-plugin";
    }

    @Override
    public void init() {
        super.init();
        AdsAgent.getInstance().init(adsSpi);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IPaySpi getPay() {
        return null;
    }
    @Override
    public Boolean onExit() {
        super.onExit();
        return true;
    }
}
