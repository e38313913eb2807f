/*
 * Tests the settings screen as it is reached from the launcher. settingsFromLauncher creates
 * MainActivity with a launcher intent and then builds whatever activity it asked to start. Clicks
 * on the screen's toggles and rows are checked three ways: against the shared "androidl" prefs,
 * against the services and activities Robolectric records as started or stopped, and against the
 * lock screen that MainActivity shows. screenOff sends the broadcast that the started service
 * reacts to. StartApp reuses both helpers.
 */
package com.belneza.lockl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The settings screen as the launcher opens it, and the lock-screen starter it runs. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	Context           context = RuntimeEnvironment.getApplication();
	/**
	 * Only MainActivity's onCreate runs, so the activity it asked to start is just recorded. setup
	 * then takes that recorded intent through create, start, resume and visible. The tests read
	 * the app's prefs from this file. Within one test the values last, which lets a second
	 * settingsFromLauncher show them again, but Robolectric resets them between tests.
	 */
	SharedPreferences prefs   = context.getSharedPreferences("androidl", Context.MODE_PRIVATE);

	static WallpaperSettingsActivity settingsFromLauncher()
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, MainActivity.class);
		Activity main = Robolectric.buildActivity(MainActivity.class, launcher).create().get();
		return Robolectric.buildActivity(WallpaperSettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/**
	 * The broadcast is delivered on the main looper, so receivers have run only after the idle.
	 */
	static void screenOff()
	{
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		ShadowLooper.idleMainLooper();
	}

	@Test public void lockScreenToggleStartsAndStopsTheStarter()
	{
		WallpaperSettingsActivity settings = settingsFromLauncher();
		settings.findViewById(R.id.tb_settings).performClick();
		// Robolectric only records a started service, so the test builds it from that intent and
		// drives its create and start itself.
		Intent starterIntent = shadowOf(settings).getNextStartedService();
		assertEquals(LockScreenService.class.getName(), starterIntent.getComponent().getClassName());
		ServiceController<LockScreenService> starter = Robolectric.buildService(LockScreenService.class, starterIntent).create().startCommand(0, 1);
		screenOff();
		// The started-activity record is shared across the whole app, so an activity the service
		// starts shows up on the settings shadow.
		Intent lock = shadowOf(settings).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), lock.getComponent().getClassName());
		assertEquals(1, lock.getIntExtra("kill", 0));
		// NEW_TASK is required because a service, not an activity, starts the lock screen.
		assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// With the kill extra set to 1, MainActivity stays open instead of finishing as it does on
		// the launcher path.
		assertFalse(Robolectric.buildActivity(MainActivity.class, lock).setup().get().isFinishing());

		settings.findViewById(R.id.tb_settings).performClick();
		assertEquals(starterIntent.getComponent(), shadowOf(settings).getNextStoppedService().getComponent());
		// The stop is only recorded, so destroy runs the service's onDestroy as the system would.
		// After that, turning the screen off must start nothing.
		starter.destroy();
		screenOff();
		assertNull(shadowOf(settings).getNextStartedActivity());
	}

	@Test public void togglesWriteThePrefsAndShowThemAgain()
	{
		WallpaperSettingsActivity settings = settingsFromLauncher();
		int[] toggles = { R.id.tb_statusbar, R.id.tb_soundsbutton, R.id.tb_settingsbutton, R.id.tb_notificationsbutton };
		for(int id: toggles)
		{
			settings.findViewById(id).performClick();
		}
		// The keys are listed in the same order as the toggles, one pref per toggle, and each
		// click turns its pref from false to true.
		for(String key: new String[] { "statusbar", "locksound", "settingsbutton", "notificationsall" })
		{
			// The key is the failure message, naming which pref stayed false.
			assertTrue(key, prefs.getBoolean(key, false));
		}
		// A fresh settings screen shows the checked states read back from the prefs. tb_settings
		// was never clicked, so it stays off.
		settings = settingsFromLauncher();
		for(int id: toggles)
		{
			assertTrue(((CompoundButton) settings.findViewById(id)).isChecked());
		}
		assertFalse(((CompoundButton) settings.findViewById(R.id.tb_settings)).isChecked());
		// Turning on settingsbutton makes the lock screen's settings icon visible.
		assertEquals(View.VISIBLE, LockScreenTest.lockScreen().iv_settings.getVisibility());
	}

	// Decodes for real, so a file that is no picture gives no bitmap, as on a device.
	@GraphicsMode(GraphicsMode.Mode.NATIVE) @Test public void pickedPictureBecomesTheBackground() throws Exception
	{
		// 1200x1000 px is over the 600,000 px that getBitmap keeps: it scales to about 848x707.
		File picture = new File(context.getCacheDir(), "picked.png");
		// A black RGB image. The scale factor is sqrt(600000 / 1200000) ≈ 0.707, so 1200 becomes
		// 848.5 and 1000 becomes 707.1, and the asserted sizes show the fractions are dropped.
		ImageIO.write(new BufferedImage(1200, 1000, BufferedImage.TYPE_INT_RGB), "png", picture);
		WallpaperSettingsActivity settings = settingsFromLauncher();
		settings.findViewById(R.id.fl_wallpaper).performClick();
		Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());
		// A cancelled pick leaves choosebg at its default of 0.
		shadowOf(settings).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertEquals(0, prefs.getInt("choosebg", 0));

		// An OK result with a file URI sets choosebg to 1, and the lock screen then draws that
		// file.
		shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		assertEquals(1, prefs.getInt("choosebg", 0));
		MainActivity lockScreen = LockScreenTest.lockScreen();
		Bitmap background = ((BitmapDrawable) lockScreen.iv_background.getBackground()).getBitmap();
		assertEquals(848, background.getWidth());
		assertEquals(707, background.getHeight());
		// The parent layout gets the shadow overlay drawable, layered over the picture.
		assertEquals(R.drawable.shadowoverlay_lockscreen, shadowOf(lockScreen.rl_main_parent.getBackground()).getCreatedFromResId());

		// A picked file that is no picture leaves the background empty; the lock screen still opens.
		File text = new File(context.getCacheDir(), "picked.txt");
		Files.write(text.toPath(), "not a picture".getBytes());
		shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
		// The drawable is still a BitmapDrawable, but it holds no bitmap.
		assertNull(((BitmapDrawable) LockScreenTest.lockScreen().iv_background.getBackground()).getBitmap());
	}

	@Test public void blacklistedAppsNotificationsAreNotStored()
	{
		String app = context.getPackageName();
		WallpaperSettingsActivity settings = settingsFromLauncher();
		settings.findViewById(R.id.fl_blacklist).performClick();
		ListView apps = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
		assertEquals("L Lockscreen", apps.getAdapter().getItem(0).toString());
		// With one app chosen, the pref holds exactly its package name.
		shadowOf(apps).performItemClick(0);
		assertEquals(app, prefs.getString("notification_blacklisted", ""));
		NotificationService service = NotificationsTest.connectedService();
		NotificationsTest.post(service, app, "hidden");
		// A notification from a blacklisted package is not written to the stored list.
		assertTrue(com.cb.objects.NotificationsToPrefs.GetNotificationsList(context).isEmpty());

		settings.findViewById(R.id.fl_blacklist).performClick();
		apps = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
		// Running the main looper's pending work first lets the reopened dialog mark the stored
		// app as checked.
		ShadowLooper.idleMainLooper();
		assertTrue(apps.isItemChecked(0));
		shadowOf(apps).performItemClick(0);
		// A second click on the same app removes it, leaving an empty string.
		assertEquals("", prefs.getString("notification_blacklisted", ""));
		NotificationsTest.post(service, app, "shown");
		assertEquals(1, com.cb.objects.NotificationsToPrefs.GetNotificationsList(context).size());
	}
}
