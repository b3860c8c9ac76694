/*
 * Pay provider that makes sure of an SDK login before purchasing. pay logs in only while isLogin
 * is false; a login result of 0 sets the flag and continues into startPay, and any other code
 * reports failure. startPay builds the order from the PayInfo trade id, product id and count, then
 * maps the SDK's pay result code to the callback.
 */
package com.talveto.component.plugin.mi;

import com.talveto.component.ComponentManager;
import com.talveto.component.pay.IPayCallback;
import com.talveto.component.pay.IPaySpi;
import com.talveto.component.pay.PayInfo;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class PaySpiMiImpl implements IPaySpi {
    private MiPlugin plugin = null;
    /**
     * Kept in memory only, so a new instance logs in again; nothing here ever resets it to false.
     */
    private boolean isLogin = false;

    @Override
    public void pay(final PayInfo info,final IPayCallback callback) {
        if(isLogin){
            startPay(info,callback);
        }else {
            MiCommplatform.getInstance().miLogin(ComponentManager.getMainActivity(), new OnLoginProcessListener() {
                @Override
                public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                    // Only 0 counts as success; every other code calls back with false and leaves
                    // isLogin false, so the next pay retries the login.
                    switch (code) {
                        case 0:
                            // 操作成功
                            isLogin = true;
                            startPay(info,callback);
                            break;
                        default:
                            callback.callback(false,"","");
                            break;
                    }
                }
            });
        }
    }

    public void startPay(final PayInfo info,final IPayCallback callback){
        MiBuyInfo miBuyInfo=new MiBuyInfo();
        miBuyInfo.setCpOrderId(info.getTradeId());
        miBuyInfo.setProductCode(info.getProductId());
        miBuyInfo.setCount(info.getCount());//购买数量
        MiCommplatform.getInstance().miUniPay(ComponentManager.getMainActivity(), miBuyInfo, new OnPayProcessListener(){

            @Override
            public void finishPayProcess(int code) {
                // Only 0 reports success; -18006 returns without calling back, so the caller gets
                // no result for that code, and every other value, listed or not, reports false.
                switch(code){
                    case 0:
                        //购买成功，支付完成
                        callback.callback(true,"","");
                        break;
                    case -18004:
                        callback.callback(false,"","");
                        break;
                    case -18006:
                        // 不回调
                        break;
                    case -18003:
                        callback.callback(false,"","");
                        break;
                    default:
                        callback.callback(false,"","");
                        break;
                }
            }
        });
    }

    @Override
    public String getName() {
        return "mi";
    }

    public void setPlugin(MiPlugin plugin) {
        this.plugin = plugin;
    }
}
