/*
 * Robolectric tests of the path from NotificationService to the lock screen. Posted accessibility
 * events are stored through NotificationsToPrefs and announced with a "gotNotification" broadcast.
 * MainActivity then lists the stored rows in lv_main, where a tap opens the app and a sideways
 * swipe dismisses the row; both remove the entry from the stored list.
 */
package com.belneza.lockl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.cb.objects.NotificationObject;
import com.cb.objects.NotificationsToPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** NotificationService storing notifications, and the lock screen listing them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest
{
	Context           context = RuntimeEnvironment.getApplication();
	SharedPreferences prefs   = context.getSharedPreferences("androidl", Context.MODE_PRIVATE);
	/**
	 * This app has a launcher activity, so notifications under its package count as coming from a
	 * launchable app.
	 */
	String            app     = context.getPackageName();

	static NotificationService connectedService()
	{
		NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
		// Called by hand, as the system would after binding. Test 791 shows it writes
		// "notifyservice" = "on".
		service.onServiceConnected();
		return service;
	}

	static void post(NotificationService service, String packageName, String text)
	{
		AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
		event.setPackageName(packageName);
		// The single text entry becomes the stored notification text.
		event.getText().add(text);
		service.onAccessibilityEvent(event);
	}

	ArrayList<String> storedTexts()
	{
		// One "package:text" string per stored notification, newest first.
		ArrayList<String> texts = new ArrayList<String>();
		for(NotificationObject notification: NotificationsToPrefs.GetNotificationsList(context))
		{
			texts.add(notification.getNoficationPackage() + ":" + notification.getNotificationText());
		}
		return texts;
	}

	static String rowText(MainActivity activity, int row, int id)
	{
		// row is a child index, so it is valid only for rows currently laid out.
		return ((TextView) activity.lv_main.getChildAt(row).findViewById(id)).getText().toString();
	}

	@Test public void systemBindsTheServiceFromTheManifest()
	{
		// The manifest must declare the service for the accessibility action, guarded by the bind
		// permission and pointing at its configuration XML.
		ResolveInfo info = context.getPackageManager().resolveService(new Intent("android.accessibilityservice.AccessibilityService").setPackage(app), PackageManager.GET_META_DATA);
		assertEquals(NotificationService.class.getName(), info.serviceInfo.name);
		assertEquals("android.permission.BIND_ACCESSIBILITY_SERVICE", info.serviceInfo.permission);
		assertEquals(R.xml.accessibility_service, info.serviceInfo.metaData.getInt("android.accessibilityservice"));
	}

	@Test public void storesANotificationOfALaunchableAppAndBroadcasts()
	{
		NotificationService service = connectedService();
		assertEquals("on", prefs.getString("notifyservice", ""));
		post(service, app, "Hello");
		NotificationObject stored = NotificationsToPrefs.GetNotificationsList(context).get(0);
		assertEquals(app, stored.getNoficationPackage());
		assertEquals("Hello", stored.getNotificationText());
		// The stored time has a two-digit hour and minute with AM or PM.
		assertTrue(stored.getNotificationTime().matches("\\d\\d:\\d\\d (AM|PM)"));
		assertEquals("gotNotification", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
	}

	@Test public void skipsFilteredAndBlacklistedApps()
	{
		ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Main");
		shadowOf(context.getPackageManager()).addActivityIfNotPresent(store);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(context.getPackageManager()).addIntentFilterForActivity(store, launcher);
		assertNotNull(context.getPackageManager().getLaunchIntentForPackage("com.android.vending"));
		prefs.edit().putString("notification_blacklisted", app).commit();
		NotificationService service = connectedService();
		// Three notifications are all skipped: a package with no launch intent, the store package
		// even though it is launchable, and this app because it is blacklisted. Nothing is
		// broadcast either.
		post(service, "com.example.notinstalled", "a");
		post(service, "com.android.vending", "b");
		post(service, app, "c");
		assertTrue(storedTexts().isEmpty());
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
	}

	@Test public void listsFourNewestRowsUnlessAllAreOn()
	{
		NotificationObject gone = new NotificationObject();
		gone.setNoficationPackage("com.example.uninstalled");
		gone.setNotificationText("old");
		// An entry from a package that is not installed, stored first, so it ends up as the oldest
		// of six.
		NotificationsToPrefs.AddInPrefs(context, gone);
		android.graphics.drawable.Drawable icon = new android.graphics.drawable.ColorDrawable(0xFF00FF00);
		shadowOf(context.getPackageManager()).setApplicationIcon(app, icon);
		NotificationService service = connectedService();
		for(int i = 1; i <= 5; i++)
		{
			post(service, app, "n" + i);
		}
		MainActivity activity = LockScreenTest.lockScreen();
		// By default only the four newest of the six rows are shown, n5 first, with the app's
		// label and its icon.
		assertEquals(4, activity.lv_main.getAdapter().getCount());
		assertEquals("n5", rowText(activity, 0, R.id.tv_showmessage));
		assertEquals("L Lockscreen", rowText(activity, 0, R.id.tv_showname));
		assertSame(icon, ((android.widget.ImageView) activity.lv_main.getChildAt(0).findViewById(R.id.iv_image)).getDrawable());
		prefs.edit().putBoolean("notificationsall", true).commit();
		activity = LockScreenTest.lockScreen();
		// "notificationsall" shows all six. The list is scrolled so the oldest row gets a view,
		// and its child index is found from the first visible position.
		assertEquals(6, activity.lv_main.getAdapter().getCount());
		activity.lv_main.smoothScrollToPosition(5);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		View last = activity.lv_main.getChildAt(5 - activity.lv_main.getFirstVisiblePosition());
		// A package that cannot be resolved shows "???" as its name.
		assertEquals("???", ((TextView) last.findViewById(R.id.tv_showname)).getText().toString());
	}

	@Test public void tappingARowOpensTheAppAndRemovesIt()
	{
		NotificationService service = connectedService();
		post(service, app, "first");
		post(service, app, "second");
		MainActivity activity = LockScreenTest.lockScreen();
		// Row 0 holds "second", the newest. Tapping it starts the app's launch intent, finishes
		// the lock screen and removes only that entry.
		activity.lv_main.performItemClick(activity.lv_main.getChildAt(0), 0, 0);
		assertEquals(context.getPackageManager().getLaunchIntentForPackage(app).getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
		assertTrue(activity.isFinishing());
		assertEquals(Arrays.asList(app + ":first"), storedTexts());
	}

	@Test public void swipingARowSidewaysDismissesIt()
	{
		NotificationService service = connectedService();
		post(service, app, "first");
		post(service, app, "second");
		MainActivity activity = LockScreenTest.lockScreen();
		View row = activity.lv_main.getChildAt(0);
		int y = row.getTop() + row.getHeight() / 2;
		// From x = 20, seven moves in 40 px steps reach 300. The 280 px of travel is more than
		// half the list's width on this screen, so the row slides out.
		LockScreenTest.send(activity.lv_main, MotionEvent.ACTION_DOWN, 20, y);
		for(int x = 60; x <= 300; x += 40)
		{
			LockScreenTest.send(activity.lv_main, MotionEvent.ACTION_MOVE, x, y);
		}
		LockScreenTest.send(activity.lv_main, MotionEvent.ACTION_UP, 300, y);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// After the animation, the dismiss callback has removed the row from both the adapter and
		// the stored list. No activity starts, because the swipe cancelled the list's press.
		assertEquals(1, activity.lv_main.getAdapter().getCount());
		assertEquals(Arrays.asList(app + ":first"), storedTexts());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test public void aShortSwipeKeepsTheRow()
	{
		NotificationService service = connectedService();
		post(service, app, "only");
		MainActivity activity = LockScreenTest.lockScreen();
		View row = activity.lv_main.getChildAt(0);
		int y = row.getTop() + row.getHeight() / 2;
		LockScreenTest.send(activity.lv_main, MotionEvent.ACTION_DOWN, 20, y);
		LockScreenTest.send(activity.lv_main, MotionEvent.ACTION_MOVE, 60, y);
		// Only 80 px of travel, short of half the width, so the row springs back and stays stored.
		LockScreenTest.send(activity.lv_main, MotionEvent.ACTION_MOVE, 100, y);
		LockScreenTest.send(activity.lv_main, MotionEvent.ACTION_UP, 100, y);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(0f, row.getTranslationX(), 0.01f);
		assertEquals(Arrays.asList(app + ":only"), storedTexts());
		assertFalse(activity.isFinishing());
	}

	@Test public void aNewNotificationRefreshesTheShownList()
	{
		MainActivity activity = LockScreenTest.lockScreen();
		// Created before any notification was stored, the lock screen has no adapter yet.
		assertNull(activity.lv_main.getAdapter());
		post(connectedService(), app, "new");
		// The broadcast sent by post is handled on the main looper, after which the list shows the
		// new row.
		ShadowLooper.idleMainLooper();
		assertEquals(1, activity.lv_main.getAdapter().getCount());
	}
}
