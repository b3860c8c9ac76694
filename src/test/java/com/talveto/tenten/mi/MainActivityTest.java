/*
 * Robolectric tests that start the real MainActivity and drive components through NativeInvoker
 * the way the engine would. Engine takes over the native reply method so replies land in a queue.
 * Each test sends a call, runs the main looper and then checks the reply, log, intent, toast,
 * alarm or notification that results.
 */
package com.talveto.tenten.mi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.talveto.component.ComponentManager;
import com.talveto.component.jni.NativeInvoker;
import com.talveto.component.marketchannel.MarketChannelConfigManager;
import com.talveto.component.plugin.ads.qq.AdsQQPlugin;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Instrumenting the jni package lets the Engine shadow take over NativeInvoker's native method.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.Engine.class, instrumentedPackages = "com.talveto.component.jni")
public class MainActivityTest {

	/** Plays the native engine: records the replies that reach it. */
	@Implements(NativeInvoker.class)
	public static class Engine {
		static LinkedBlockingQueue<String> REPLIES = new LinkedBlockingQueue<String>();

		@Implementation
		protected static void nativeCallback(int callbackId, String json) {
			REPLIES.add(json);
		}
	}

	private ActivityController<MainActivity> controller;

	private MainActivity activity;

	@Before
	public void start() throws Exception {
		// Clears ComponentManager's static flags and plugin list before each activity is built, so
		// state left by an earlier test does not carry into this test's setup.
		for (String name : new String[] {"isInited", "isPluginInited", "PLUGINS"}) {
			Field field = ComponentManager.class.getDeclaredField(name);
			field.setAccessible(true);
			if (field.get(null) instanceof List) {
				((List<?>) field.get(null)).clear();
			} else {
				field.set(null, false);
			}
		}
		// setup() runs create, start and resume, so ComponentManager.init has already run when
		// each test body starts.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	private static void send(String name, String args) {
		NativeInvoker.invoke(name, args, 1);
		// The listener runs in a task posted to the main thread, so nothing happens until the
		// looper is idled.
		shadowOf(getMainLooper()).idle();
	}

	private static JSONObject call(String name, String args) throws Exception {
		send(name, args);
		// Waits up to five seconds because the reply is queued through the GL view, not on the
		// main looper that send drains.
		return new JSONObject(Engine.REPLIES.poll(5, TimeUnit.SECONDS));
	}

	private static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
	}

	@Test
	public void startLoadsChannelAndSkipsMissingPlugin() {
		assertEquals("mi", MarketChannelConfigManager.getMarketChannelName());
		// Pointing plugin.classes at a class that does not exist is only logged, not thrown.
		MarketChannelConfigManager.getConfig().setProperty("plugin.classes", "com.talveto.Missing");
		ComponentManager.loadPlugin();
		assertTrue(logged("SECOM", "plugin class [com.talveto.Missing] not found."));
	}

	@Test
	public void componentSyncRepliesAndUnknownCallIsLogged() throws Exception {
		assertEquals("{}", call("componentSync", "{}").toString());
		// A name with no listener gets no reply, only a log line from NativeInvoker.invoke.
		send("noSuchCall", "{}");
		assertTrue(logged("SECOM", "listener [noSuchCall] not found."));
	}

	@Test
	public void openBrowserStartsView() {
		send("openBrowser", "{\"url\":\"https://example.com/\"}");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://example.com/", intent.getDataString());
	}

	@Test
	public void pauseReachesStatsAndBackKeyExits() {
		controller.pause();
		// Pausing passes through ComponentManager to the analytics class, which logs the
		// activity's local class name.
		assertTrue(logged("TCAgent", "onPause MainActivity"));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void showToastMessageShowsText() {
		ComponentManager.showToastMessage("hello");
		// The toast is posted to the main looper, so it appears only after the looper is idled.
		shadowOf(getMainLooper()).idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payAnswersUnpaidThenPaid() throws Exception {
		call("componentSync", "{}");
		String order = "{\"tradeId\":\"t1\",\"productId\":\"gold\",\"count\":1}";
		// Pay answers unpaid while MiCommplatform.PAID is false and paid once the test sets it by
		// reflection; it is reset afterwards so later tests start unpaid.
		assertFalse(call("pay", order).getBoolean("success"));
		Field paid = MiCommplatform.class.getDeclaredField("PAID");
		paid.setAccessible(true);
		paid.set(null, true);
		assertTrue(call("pay", order).getBoolean("success"));
		paid.set(null, false);
	}

	@Test
	public void showAdsNeedsAppAndPositionIds() throws Exception {
		// Passes with the configured ad ids; blanking ads.adsId and building a new AdsQQPlugin
		// makes the next showAds fail, because the interstitial reports no ad when an id is empty.
		assertTrue(call("showAds", "{}").getBoolean("success"));
		MarketChannelConfigManager.getConfig().setProperty("ads.adsId", "");
		new AdsQQPlugin();
		assertFalse(call("showAds", "{}").getBoolean("success"));
	}

	@Test
	public void localPushNotifiesWhenAlarmFires() {
		send("localPush", "{\"message\":\"come back\",\"delay\":60}");
		ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
		// A delay of 60 s gives a trigger of about now + 60000 ms; checking only for more than now
		// + 50000 leaves room for the time the test itself takes.
		assertTrue(alarms.peekNextScheduledAlarm().getTriggerAtMs() > System.currentTimeMillis() + 50000);
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		// Firing the alarm delivers the broadcast to LocalPush.onReceive, which posts the
		// notification.
		shadowOf(getMainLooper()).idle();
		Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
		assertEquals("come back", notification.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void getPlatformInfoAnswersPackageName() throws Exception {
		assertEquals("com.talveto.tenten.mi", call("getPlatformInfo", "{}").getString("packageName"));
	}
}
