/*
 * Runs the whole app once the way a user would, on the helpers of SettingsTest and
 * NotificationsTest, and reports what the lock screen shows. The order matters. The service has to
 * be created and started before screenOff, because only its reaction to the broadcast records the
 * lock-screen start. The notification has to be posted before the lock screen opens so that its
 * list has a row. The lock screen's time, date and notification rows go to standard output, and
 * its decor view is drawn into a PNG.
 */
package com.belneza.lockl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app on Robolectric, its host here, as a user would: the launcher icon, the
 * settings screen, the screen turning off, the lock screen. Run it with the README's start
 * command; it prints what the lock screen shows and saves target/lockscreen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test public void start() throws Exception
	{
		// The launcher starts MainActivity, which finishes in onCreate (so the system goes no
		// further with it) and opens the settings screen.
		Activity settings = SettingsTest.settingsFromLauncher();

		// The user turns the lock screen on; the system runs the starter it starts.
		settings.findViewById(R.id.tb_settings).performClick();
		// Flags 0 and startId 1. Robolectric does not run a started service by itself.
		Robolectric.buildService(LockScreenService.class, shadowOf(settings).getNextStartedService()).create().startCommand(0, 1);

		// The system binds the notification service once it is enabled, and hands it a notification.
		NotificationsTest.post(NotificationsTest.connectedService(), RuntimeEnvironment.getApplication().getPackageName(), "The lock screen is on");

		// The screen turns off: the starter opens the lock screen.
		SettingsTest.screenOff();
		// The settings shadow shows the activity the service started, since that record is shared
		// across the app.
		MainActivity lockScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		// Runs UI work the lock screen posted while starting, before its views are read.
		ShadowLooper.idleMainLooper();

		System.out.println("time: " + lockScreen.tv_time.getText());
		System.out.println("date: " + lockScreen.tv_date.getText());
		ListView rows = lockScreen.lv_main;
		// Only rows the ListView has laid out as children are printed.
		for(int i = 0; i < rows.getChildCount(); i++)
		{
			View row = rows.getChildAt(i);
			System.out.println("notification: " + text(row, R.id.tv_showname) + " | " + text(row, R.id.tv_showmessage) + " | " + text(row, R.id.tv_showtime));
		}

		View screen = lockScreen.getWindow().getDecorView();
		// The decor view must already have a size. A width or height of 0 makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target folder must already exist
		// there.
		try(FileOutputStream out = new FileOutputStream("target/lockscreen.png"))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/lockscreen.png");
	}

	private static CharSequence text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText();
	}
}
