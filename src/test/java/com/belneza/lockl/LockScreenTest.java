/*
 * Robolectric tests of the lock screen, MainActivity launched with "kill" = 1. Each test writes
 * the "androidl" prefs first and then builds the activity, because the activity reads them as it
 * is created. Touch gestures are sent as synthetic MotionEvents to the icon row, and results are
 * checked through shadows of started intents, the sound pool, drawables and the telephony service.
 */
package com.belneza.lockl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;
import java.util.Date;

/** The lock screen: MainActivity started with "kill" = 1 on a 320x470 px screen. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest
{
	Context           context = RuntimeEnvironment.getApplication();
	/**
	 * The same preference file the app reads, so values committed here before lockScreen() decide
	 * what the activity shows.
	 */
	SharedPreferences prefs   = context.getSharedPreferences("androidl", Context.MODE_PRIVATE);

	static ActivityController<MainActivity> buildLockScreen()
	{
		Context context = RuntimeEnvironment.getApplication();
		// setup() runs create, start and resume (plus the matching post-create and post-resume
		// callbacks), so views and listeners are ready for touch events.
		return Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class).putExtra("kill", 1)).setup();
	}

	static MainActivity lockScreen()
	{
		return buildLockScreen().get();
	}

	/** Drags the icon row from the bottom centre to (x, y) and lets go there. */
	static void swipe(MainActivity activity, int x, int y)
	{
		// Starts at the bottom centre of the 320x470 screen and moves in six steps using integer
		// arithmetic. Towards (160, 100), step 3 is at y = 440 + (-340) * 3 / 6 = 270.
		int x0 = 160, y0 = 440;
		send(activity.ll_moveLayout, MotionEvent.ACTION_DOWN, x0, y0);
		for(int i = 1; i <= 6; i++)
		{
			send(activity.ll_moveLayout, MotionEvent.ACTION_MOVE, x0 + (x - x0) * i / 6, y0 + (y - y0) * i / 6);
		}
		send(activity.ll_moveLayout, MotionEvent.ACTION_UP, x, y);
	}

	static void send(View view, int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		// Down time and event time are equal and meta state is 0; the event is recycled once the
		// view has handled it.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * A launcher start carries no "kill" extra. After create() alone, the activity is already
	 * finishing and has started the settings screen.
	 */
	@Test public void launcherFinishesAndOpensSettings()
	{
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, MainActivity.class);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).create().get();
		assertTrue(activity.isFinishing());
		assertEquals(WallpaperSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test public void showsTimeAndDateInTheAssetFonts()
	{
		MainActivity activity = lockScreen();
		Date now = new Date();
		assertEquals(new SimpleDateFormat("EEEE, MMMM dd").format(now), activity.tv_date.getText().toString());
		// Expects 12-hour time without a leading zero, such as 9:05 or 12:30.
		assertTrue(activity.tv_time.getText().toString().matches("(1[0-2]|[1-9]):[0-5]\\d"));
		assertNotNull(activity.tv_time.getTypeface());
		// Time and date use two different typefaces.
		assertNotSame(activity.tv_time.getTypeface(), activity.tv_date.getTypeface());
		// The ad and the +1 button are stand-ins: created, nothing shown.
		activity.displayInterstitial();
		assertFalse(activity.isFinishing());
	}

	@Test public void backgroundIsTheChosenBuiltInWallpaper()
	{
		// Index 3 in the application's list is wallpaper_19 (15, 16, 17, 19 counting from 0).
		prefs.edit().putInt("pageritem", 3).commit();
		MainActivity activity = lockScreen();
		assertEquals(R.drawable.wallpaper_19, shadowOf(activity.iv_background.getBackground()).getCreatedFromResId());
	}

	@Test public void settingsButtonAndFullScreenFollowThePrefs()
	{
		// With nothing stored, the settings button is hidden.
		assertEquals(View.GONE, lockScreen().iv_settings.getVisibility());
		prefs.edit().putBoolean("settingsbutton", true).putBoolean("statusbar", true).commit();
		MainActivity activity = lockScreen();
		assertEquals(View.VISIBLE, activity.iv_settings.getVisibility());
		// "statusbar" true makes the window full screen.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}

	@Test public void swipeUpUnlocksWithTheShutterOnlyWhenLockSoundIsOn()
	{
		MainActivity activity = lockScreen();
		// Drags 340 px up from the start point, far enough to unlock.
		swipe(activity, 160, 100);
		assertTrue(activity.isFinishing());
		assertFalse(shadowOf(activity.soundpool).wasResourcePlayed(R.raw.shutter));
		// The pref is read at creation, so a new lock screen is built to see the sound setting.
		prefs.edit().putBoolean("locksound", true).commit();
		activity = lockScreen();
		swipe(activity, 160, 100);
		assertTrue(activity.isFinishing());
		assertTrue(shadowOf(activity.soundpool).wasResourcePlayed(R.raw.shutter));
	}

	@Test public void swipeRightOpensTheDialer()
	{
		MainActivity activity = lockScreen();
		// 140 px to the right, with no vertical travel, leaves for the dialer.
		swipe(activity, 300, 440);
		assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test public void swipeLeftOpensTheCamera()
	{
		MainActivity activity = lockScreen();
		// 140 px to the left leaves for the camera.
		swipe(activity, 20, 440);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test public void shortSwipesSpringBack()
	{
		MainActivity activity = lockScreen();
		// Moves of 40 px up and 40 px right are both too short to act. After one second of
		// animations, the row is back at zero translation, and every icon is visible at 24 px wide
		// again.
		swipe(activity, 160, 400);
		swipe(activity, 200, 440);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals(0f, activity.ll_moveLayout.getTranslationX(), 0.01f);
		assertEquals(0f, activity.ll_moveLayout.getTranslationY(), 0.01f);
		for(View icon: new View[] { activity.iv_call, activity.iv_unlock, activity.iv_camera })
		{
			assertEquals(View.VISIBLE, icon.getVisibility());
			assertEquals(24, icon.getLayoutParams().width);
		}
	}

	@Test public void callGoingOffHookClosesTheLockScreen()
	{
		MainActivity activity = lockScreen();
		// Ringing alone leaves the lock screen up; only going off hook closes it.
		shadowOf(context.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(activity.isFinishing());
		shadowOf(context.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertTrue(activity.isFinishing());

		// A destroyed lock screen no longer listens for calls.
		shadowOf(context.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_IDLE);
		// This lock screen is destroyed while the call state is idle. Going off hook afterwards
		// does not finish it, which shows the call listener was removed.
		ActivityController<MainActivity> destroyed = buildLockScreen().pause().stop().destroy();
		shadowOf(context.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertFalse(destroyed.get().isFinishing());
	}

	static void clickMenuItem(MainActivity activity, int id)
	{
		// The menu needs the settings button to be visible, so callers turn on "settingsbutton"
		// first. The item's listener is called directly rather than through a real tap.
		activity.iv_settings.performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		MenuItem item = popup.getMenu().findItem(id);
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
	}

	@Test public void settingsMenuItemOpensSettings()
	{
		prefs.edit().putBoolean("settingsbutton", true).commit();
		MainActivity activity = lockScreen();
		clickMenuItem(activity, R.id.goToSettings);
		assertEquals(WallpaperSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test public void galleryPicksAndStoresABuiltInWallpaper()
	{
		// "choosebg" = 1 makes the lock screen start from a picked picture, so the test can show
		// that a built-in wallpaper later replaces it.
		prefs.edit().putBoolean("settingsbutton", true).putInt("choosebg", 1).commit();
		MainActivity activity = lockScreen();
		clickMenuItem(activity, R.id.changeWallpaper);
		assertEquals(View.VISIBLE, activity.ll_galleryLayout.getVisibility());
		assertEquals(View.GONE, activity.iv_unlock.getVisibility());
		ShadowLooper.idleMainLooper();
		// Selection 4 is wallpaper_20, which is previewed at once on the background view.
		activity.gallery_pager.setSelection(4);
		ShadowLooper.idleMainLooper();
		assertEquals(R.drawable.wallpaper_20, shadowOf(activity.iv_background.getDrawable()).getCreatedFromResId());
		activity.bt_setWallpaper.performClick();
		// Setting the wallpaper stores "pageritem" = 4 and, after the 2 s wait, closes the gallery
		// and brings back the unlock icon.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(View.GONE, activity.ll_galleryLayout.getVisibility());
		assertEquals(View.VISIBLE, activity.iv_unlock.getVisibility());
		assertEquals(4, prefs.getInt("pageritem", 0));
		// A picked wallpaper replaces a chosen picture on the next lock screen.
		assertEquals(R.drawable.wallpaper_20, shadowOf(lockScreen().iv_background.getBackground()).getCreatedFromResId());
	}

	@Test public void singleTapHidesTheGallery()
	{
		prefs.edit().putBoolean("settingsbutton", true).commit();
		MainActivity activity = lockScreen();
		clickMenuItem(activity, R.id.changeWallpaper);
		// A tap on the icon row with no movement, while the gallery is open.
		send(activity.ll_moveLayout, MotionEvent.ACTION_DOWN, 160, 440);
		send(activity.ll_moveLayout, MotionEvent.ACTION_UP, 160, 440);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(View.GONE, activity.ll_galleryLayout.getVisibility());
		// The gallery closes without storing a wallpaper, so "pageritem" keeps its default of 0.
		assertEquals(0, prefs.getInt("pageritem", 0));
	}
}
