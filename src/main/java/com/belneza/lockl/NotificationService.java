/*
 * Turns notification-state accessibility events into stored lockscreen entries.
 * onAccessibilityEvent skips a few fixed packages, apps without a launch intent, and packages
 * named in the "notification_blacklisted" preference. It saves each remaining event through
 * NotificationsToPrefs, then broadcasts "gotNotification". It reads the preferences that
 * onServiceConnected loads, and onCreate sets the context that onServiceConnected uses.
 */
package com.belneza.lockl;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.cb.objects.NotificationObject;
import com.cb.objects.NotificationsToPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Listens for notification state changes of launchable apps and stores them
 * for display on the lockscreen.
 */
public class NotificationService extends AccessibilityService {

	private final String tag = "NotificationService";
	Context context;
	SharedPreferences preferences;
	private boolean isInit = false;

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		Log.d(tag, "Inside onAccessibilityEvent");
		Log.d("app package", String.valueOf(event.getPackageName()));
		PackageManager pm = getPackageManager();

		// The blacklist is a single string matched with contains, so a package is skipped if its
		// name appears anywhere in that string. A missing value reads as "" and blocks nothing.
		if (event.getEventType() == AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED
				&& !String.valueOf(event.getPackageName()).equals(
						"com.android.providers.downloads")
				&& !String.valueOf(event.getPackageName())
						.equals("com.cb.lockl")
				&& !String.valueOf(event.getPackageName()).contains(
						"com.android.phone")
				&& !String.valueOf(event.getPackageName()).contains(
						"com.android.vending")
				&& pm.getLaunchIntentForPackage(String.valueOf(event
						.getPackageName())) != null
				&& !preferences.getString("notification_blacklisted", "").contains(
						String.valueOf(event.getPackageName()))) {
			NotificationObject no = new NotificationObject();
			no.setNoficationPackage(String.valueOf(event.getPackageName()));
			// getText() is a list, so "[Hi, there]" becomes "Hi, there". Every bracket is removed,
			// including brackets that are part of the message itself.
			no.setNotificationText(event.getText().toString()
					.replace("[", "").replace("]", ""));
			// This is 12-hour time with no date, so 14:05 is stored as "02:05 PM".
			SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
			Date resultdate = new Date(System.currentTimeMillis());
			no.setNotificationTime(sdf.format(resultdate));
			Log.d(tag, "Saved event");
			Log.d("text notify", event.getText().toString());
			NotificationsToPrefs.AddInPrefs(context, no);
			// The broadcast comes after the entry is stored, so receivers see it when they react.
			SendMessage();
		}
	}

	public void SendMessage() {
		Intent intent = new Intent("gotNotification");
		intent.putExtra("message", "update");
		sendBroadcast(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}

	@Override
	public void onInterrupt() {
		isInit = false;
	}

	@Override
	public void onServiceConnected() {
		Log.d(tag, "Service connected");
		// Events rely on this field being set here, because onAccessibilityEvent dereferences it.
		// commit() writes the "on" flag synchronously.
		preferences = context.getSharedPreferences("androidl",
				MODE_PRIVATE);
		preferences.edit().putString("notifyservice", "on").commit();
		// isInit stops the service info from being reapplied on a repeat connection, unless
		// onInterrupt has cleared it.
		if (isInit) {
			Log.v("is init", "true");
		} else {
			AccessibilityServiceInfo accessibilityServiceInfo = new AccessibilityServiceInfo();

			// Set the type of events that this service wants to listen to.
			// Others won't be passed to this service.
			accessibilityServiceInfo.eventTypes = AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED;

			// Set the type of feedback the service will provide.
			accessibilityServiceInfo.feedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN;

			setServiceInfo(accessibilityServiceInfo);
			isInit = true;
		}
	}
}
