/*
 * Started service that keeps a receiver for screen-off broadcasts for as long as it runs. Each
 * time the screen turns off, the receiver launches MainActivity as a new task. The receiver is
 * registered in onCreate and unregistered in onDestroy, so it listens exactly while the service
 * exists.
 */
package com.belneza.lockl;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Runs while the lock screen is on: each time the screen turns off it starts MainActivity with
 * extra "kill" = 1, the launch that builds the lock screen. ACTION_SCREEN_OFF is only delivered
 * to a receiver registered at run time, so this service holds it.
 */
public class LockScreenService extends Service
{
	/**
	 * The same instance is registered and unregistered, which is why it is kept in a field rather
	 * than created in onCreate.
	 */
	BroadcastReceiver screenOffReceiver = new BroadcastReceiver()
	{
		@Override public void onReceive(Context context, Intent intent)
		{
			Intent i = new Intent(context, MainActivity.class);
			// The receiver runs outside any activity, so starting an activity from it needs a new
			// task.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.putExtra("kill", 1);
			startActivity(i);
		}
	};

	@Override public void onCreate()
	{
		super.onCreate();
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override public int onStartCommand(Intent intent, int flags, int startId)
	{
		// Sticky, so the system restarts the service after killing it and the screen-off receiver
		// comes back.
		return START_STICKY;
	}

	@Override public void onDestroy()
	{
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}

	@Override public IBinder onBind(Intent intent)
	{
		// No binding is offered; the service is only started and stopped.
		return null;
	}
}
