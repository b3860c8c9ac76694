/*
 * Handles the native "localPush" call. Each call sets a wake-up alarm whose broadcast comes back
 * to this receiver, which then posts a notification with the stored icon and message under the
 * app's label.
 */
package com.talveto.component.notice;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talveto.component.jni.NativeAsyncCallback;
import com.talveto.component.jni.NativeAsyncListener;
import com.talveto.component.jni.NativeInvoker;

import org.json.JSONObject;

/**
 * 本地推送, native 调用 "localPush" {"message", "delay" 秒}
 */
public class LocalPush extends BroadcastReceiver {

	/**
	 * Incremented for each push so every alarm gets its own PendingIntent; with one shared code, a
	 * new push would replace the pending one, because extras do not make two intents differ.
	 */
	private static int REQUEST_CODE = 0;

	public static void init(final Activity c, final int icoResourceId) {
		NativeInvoker.getInstance().addAsyncListener("localPush", new NativeAsyncListener() {
			@Override
			public void onInvoke(JSONObject json, NativeAsyncCallback callback) {
				Intent intent = new Intent(c, LocalPush.class);
				// A value of -1 selects the application's own icon.
				intent.putExtra("icon", icoResourceId == -1 ? c.getApplicationInfo().icon : icoResourceId);
				intent.putExtra("message", json.optString("message"));
				PendingIntent pi = PendingIntent.getBroadcast(c, REQUEST_CODE++, intent, PendingIntent.FLAG_IMMUTABLE);
				AlarmManager am = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
				// The delay is in seconds, so 60 gives a trigger time of now plus 60000 ms; a
				// missing delay reads as 0 and fires at once.
				am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + json.optLong("delay") * 1000, pi);
			}
		});
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
		Notification notification = new Notification.Builder(context, "push")
				.setSmallIcon(intent.getIntExtra("icon", 0))
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
				.setContentText(intent.getStringExtra("message"))
				.setAutoCancel(true)
				.build();
		// The current time in ms, cut to an int, serves as the id, so pushes posted in different
		// milliseconds normally do not replace each other.
		nm.notify((int) System.currentTimeMillis(), notification);
	}
}
