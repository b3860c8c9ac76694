/*
 * Sets up the component layer for the game's main Activity and routes its lifecycle to a list of
 * plugins. init runs once, preparing channel config, the native bridge, platform helpers, push and
 * stats before loadPlugin builds PLUGINS by reflection and hands their user-center and pay
 * providers to the agents. Plugin init() is deferred until native code sends componentSync. The
 * host forwards resume, pause, exit and destroy to the static methods, which reach the plugins in
 * load order.
 */
package com.talveto.component;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.talveto.component.common.AndroidPlatformInfo;
import com.talveto.component.common.PluginWrapper;
import com.talveto.component.jni.NativeAsyncCallback;
import com.talveto.component.jni.NativeAsyncListener;
import com.talveto.component.jni.NativeInvoker;
import com.talveto.component.marketchannel.MarketChannelConfigManager;
import com.talveto.component.notice.LocalPush;
import com.talveto.component.pay.PayAgent;
import com.talveto.component.stats.talkingdata.StatsCollectorTalkingDataImpl;
import com.talveto.component.usercenter.UserCenterAgent;
import com.talveto.component.view.MessageShower;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组件管理器
 *
 */
public class ComponentManager {

	/**
	 * Set once by the first init call and returned by getMainActivity; plugins read it in their
	 * constructors and init, so it is assigned before loadPlugin runs.
	 */
	private static Activity APP_CONTEXT;
	/**
	 * 是否已初始化
	 */
	private static boolean isInited = false;
	
	/**
	 * Guards initPlugin so plugin init() runs at most once, even if componentSync arrives
	 * repeatedly.
	 */
	private static boolean isPluginInited = false;
	
	private static List<IPlugin> PLUGINS = new ArrayList<IPlugin>();
	
	/**
	 * 获取主 Activity 对象
	 */
	public static Activity getMainActivity() {
		return APP_CONTEXT;
	}
	
	/**
	 * 初始化组件管理器
	 * 
	 * @param c 主 Activity 对象
	 */
	public static void init(final Activity c, GLSurfaceView glView) {
		init(c, -1, glView);
	}
	
	/**
	 * 初始化组件管理器
	 * 
	 * @param c 主 Activity 对象
	 */
	public static void init(final Activity c, int icoResourceId, GLSurfaceView glView) {
		Log.i("SECOM", "component init...");
		// Later calls are ignored entirely, even with another Activity or view.
		if (!isInited) {
			// Channel config is prepared first because loadPlugin and the plugin constructors read
			// it.
			MarketChannelConfigManager.initNative();
			APP_CONTEXT = c;
			NativeInvoker.getInstance().initWithGLView(glView);
			PluginWrapper.init(c.getApplicationContext());
			AndroidPlatformInfo.init(c);
			LocalPush.init(c, icoResourceId);
			StatsCollectorTalkingDataImpl.init();
			
			loadPlugin();
			
			
			NativeInvoker.getInstance().addAsyncListener("componentSync", new NativeAsyncListener() {
				@Override
				public void onInvoke(JSONObject json, NativeAsyncCallback callback) {
					// Plugin init is deferred to this native request; the empty JSON reply tells
					// the caller it has finished.
					initPlugin();
					JSONObject obj = new JSONObject();
					callback.onInvoke(obj);
				}
			});
			
			NativeInvoker.getInstance().addAsyncListener("openBrowser", new NativeAsyncListener() {
				@Override
				public void onInvoke(JSONObject json, NativeAsyncCallback callback) {
					String url = "";
					try {
						url = json.getString("url");
					} catch (JSONException e) {
						
					}
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					c.startActivity(intent);
				}
			});
			
			isInited = true;
		}
	}
	
	public static void onResume() {
		StatsCollectorTalkingDataImpl.onResume();
		for (IPlugin plugin : PLUGINS) {
			plugin.onResume();
		}
	}
	
	public static void onPause() {
		StatsCollectorTalkingDataImpl.onPause();
		for (IPlugin plugin : PLUGINS) {
			plugin.onPause();
		}
	}
	
	public static Boolean onExit() {
		Boolean isBaidu = false;
		Boolean exit = false;
		// Every plugin's onExit is called and the results are ORed, so one true is enough: results
		// false then true give true. A plugin whose name equals the checked string forces false
		// regardless.
		for (IPlugin plugin : PLUGINS) {
			if (plugin.getName().equals("Baidu-plugin")) {
				isBaidu = true;
			}
			Boolean isExit = plugin.onExit();
			exit = isExit || exit;
		}
		if (isBaidu) {
			exit = false;
		}
		return exit;
	}
	
	public static void destroy() {
		for (IPlugin plugin : PLUGINS) {
			plugin.onDestroy();
		}
	}
	
	/**
	 * 初始化所有 plugin
	 */
	public static void initPlugin() {
		if (!isPluginInited) {
			for (IPlugin plugin : PLUGINS) {
				initPlugin(plugin);
			}
			isPluginInited = true;
		}
	}
	
	/**
	 * 装载所有 plugin
	 */
	@SuppressWarnings("rawtypes")
	public static void loadPlugin() {
		// plugin.classes holds fully qualified class names split on commas with no trimming, so
		// "a.B,c.D" yields two entries; if the key is absent nothing is loaded, not even the
		// optional plugins below.
		String pluginClassNames = (String) MarketChannelConfigManager.getConfig().get("plugin.classes");
		if (pluginClassNames != null) {
			String[] pluginClassNameArr = pluginClassNames.split(",");
			for (int i = 0; i < pluginClassNameArr.length; i++) {
				String className = pluginClassNameArr[i];
				
				try {
					Class clazz = Class.forName(className);
					// Each class needs a public no-argument constructor; a lookup or construction
					// failure is logged and the loop moves on to the next name.
					IPlugin pluginObj = (IPlugin) clazz.newInstance();
					if (pluginObj.getUserCenter() != null) {
						UserCenterAgent.getInstance().init(pluginObj.getUserCenter());
					}
					if (pluginObj.getPay() != null) {
						PayAgent.getInstance().init(pluginObj.getPay());
					}
					PLUGINS.add(pluginObj);
				} catch (ClassNotFoundException e) {
					Log.e("SECOM", "plugin class [" + className + "] not found.", e);
				} catch (InstantiationException e) {
					Log.e("SECOM", "plugin class [" + className + "] instantiation error.", e);
				} catch (IllegalAccessException e) {
					Log.e("SECOM", "plugin class [" + className + "] access error.", e);
				}
			}

			// Two optional plugins are appended after the configured ones when their classes are
			// present; their absence is only logged at debug level, and their providers are not
			// passed to the agents.
			try {
				Class testin = Class.forName("com.talveto.component.plugin.testin.TestinPlugin");
                IPlugin testinObj = (IPlugin) testin.newInstance();
                PLUGINS.add(testinObj);
			} catch (ClassNotFoundException e) {
				Log.d("SECOM", "testin not loaded");
			} catch (InstantiationException e) {
				Log.d("SECOM", "testin instantiation error");
			} catch (IllegalAccessException e) {
				Log.d("SECOM", "testin access error");
			}
            try {
                Class umengPush = Class.forName("com.talveto.component.plugin.umeng_push.UmengPushPlugin");
                IPlugin umengPushObj = (IPlugin) umengPush.newInstance();
                PLUGINS.add(umengPushObj);
            } catch (ClassNotFoundException e) {
                Log.d("SECOM", "umeng push not loaded");
            } catch (InstantiationException e) {
                Log.d("SECOM", "umeng push instantiation error");
            } catch (IllegalAccessException e) {
                Log.d("SECOM", "umeng push access error");
            }
		}
	}
	
	/**
     * 初始化单个 plugin
     */
    public static void initPlugin(IPlugin pluginObj) {
        pluginObj.init();
    }
	
    public static void showToastMessage(final String text) {
    	Map<String, String> msg = new HashMap<String, String>();
    	msg.put("message", text);
    	MessageShower.showToastMessage(msg);
    }
    
}
