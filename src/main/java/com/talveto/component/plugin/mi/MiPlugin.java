/*
 * Plugin for the MiCommplatform SDK that offers only payment: the constructor builds PaySpiMiImpl
 * and links it back to this plugin, getPay exposes it so loadPlugin registers it with PayAgent,
 * and getUserCenter returns null so no user center is registered. init, run on the componentSync
 * request, configures the SDK with the channel's app id and key.
 */
package com.talveto.component.plugin.mi;

import com.talveto.component.ComponentManager;
import com.talveto.component.DefaultPlugin;
import com.talveto.component.marketchannel.MarketChannelConfigManager;
import com.talveto.component.pay.IPaySpi;
import com.talveto.component.usercenter.IUserCenterSpi;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

/**
 * 小米平台登录及充值
 */
public class MiPlugin extends DefaultPlugin {


    /**
     * Starts empty and changes only through setUid.
     */
    private String uid = new String();
    private PaySpiMiImpl paySpi = null;

    public MiPlugin() {
        paySpi = new PaySpiMiImpl();
        paySpi.setPlugin(this);
    }

    @Override
    public String getName() {
        return "mi";
    }

    @Override
    public IUserCenterSpi getUserCenter() {
        return null;
    }

    @Override
    public IPaySpi getPay() {
        return paySpi;
    }

    @Override
    public void init() {
        String miAppId = (String)MarketChannelConfigManager.getConfig().get("plugin.mi.appid");
        String miAppKey = (String)MarketChannelConfigManager.getConfig().get("plugin.mi.appkey");
        MiAppInfo appInfo=new MiAppInfo();
        appInfo.setAppId(miAppId);
        appInfo.setAppKey(miAppKey);
        MiCommplatform.Init( ComponentManager.getMainActivity(),appInfo);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public Boolean onExit() {
        // Returning true lets ComponentManager.onExit report that the app may exit, unless it is
        // overridden there.
        return true;
    }
}
