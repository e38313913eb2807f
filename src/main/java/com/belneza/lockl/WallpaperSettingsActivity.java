/*
 * Settings screen. Boolean toggles and a picked background are written into the "androidl"
 * preferences. Each toggle's preference key is stored as its tag, so one onCheckedChanged handles
 * them all. The lock-screen toggle also starts or stops LockScreenService. The wallpaper row opens
 * a content picker whose result arrives in onActivityResult. The blacklist row opens a
 * multi-choice dialog that rewrites a comma-separated package list on every tap.
 */
package com.belneza.lockl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The settings screen: writes the "androidl" preferences that the lock screen and the
 * notification service read, and turns the lock screen's starter on and off.
 */
public class WallpaperSettingsActivity extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
	/**
	 * Request code matched in onActivityResult to recognise the picker's result.
	 */
	private static final int PICK_BACKGROUND = 1;
	SharedPreferences        prefs;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpapersettings);
		// prefs must be set before the setToggle calls below, which read it.
		prefs = getSharedPreferences("androidl", MODE_PRIVATE);
		setToggle(R.id.tb_settings, "lockscreen");
		setToggle(R.id.tb_statusbar, "statusbar");
		setToggle(R.id.tb_soundsbutton, "locksound");
		setToggle(R.id.tb_settingsbutton, "settingsbutton");
		setToggle(R.id.tb_notificationsbutton, "notificationsall");
		findViewById(R.id.fl_wallpaper).setOnClickListener(this);
		findViewById(R.id.fl_blacklist).setOnClickListener(this);
	}

	/** Shows the stored state of the boolean pref that the toggle writes. */
	private void setToggle(int id, String key)
	{
		CompoundButton toggle = (CompoundButton) findViewById(id);
		toggle.setTag(key);
		// The checked state is set before the listener is attached, so showing the stored value
		// neither writes it back nor starts or stops the service.
		toggle.setChecked(prefs.getBoolean(key, false));
		toggle.setOnCheckedChangeListener(this);
	}

	@Override public void onCheckedChanged(CompoundButton toggle, boolean isChecked)
	{
		// commit writes synchronously, so a lock screen started right after sees the new value.
		prefs.edit().putBoolean((String) toggle.getTag(), isChecked).commit();
		if(toggle.getId() == R.id.tb_settings)
		{
			Intent starter = new Intent(this, LockScreenService.class);
			if(isChecked) startService(starter);
			else stopService(starter);
		}
	}

	@Override public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.fl_wallpaper:
				// Any app offering images can answer; the chosen content arrives as a URI in data.
				startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_BACKGROUND);
			break;

			case R.id.fl_blacklist:
				showBlacklist();
			break;
		}
	}

	/** Copies the picked picture into the app's files, where the lock screen reads it. */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, other request codes and results without a URI are ignored, and the
		// stored background stays as it was.
		if(requestCode != PICK_BACKGROUND || resultCode != RESULT_OK || data == null || data.getData() == null) return;
		// Every pick overwrites the same file, so only the latest picture is kept.
		File file = new File(getFilesDir(), "background");
		try(InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file))
		{
			byte[] buffer = new byte[8192];
			// Copies in 8192-byte chunks until read returns no more bytes; the try-with-resources
			// closes both streams even when copying fails.
			for(int n; (n = in.read(buffer)) > 0;)
			{
				out.write(buffer, 0, n);
			}
			// The path and "choosebg" = 1 are written only after the whole copy succeeded. An
			// IOException skips this line, leaving the prefs unchanged.
			prefs.edit().putString("choosenpath", file.getAbsolutePath()).putInt("choosebg", 1).commit();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	/** Lists the launchable apps; a marked one is in "notification_blacklisted". */
	private void showBlacklist()
	{
		PackageManager pm = getPackageManager();
		// Only apps with a launcher activity are offered. packages, labels and checked share one
		// index per app, which is also the dialog's `which`.
		List<ResolveInfo> apps = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
		final List<String> blacklisted = new ArrayList<String>(Arrays.asList(TextUtils.split(prefs.getString("notification_blacklisted", ""), ",")));
		final String[] packages = new String[apps.size()];
		CharSequence[] labels = new CharSequence[apps.size()];
		boolean[] checked = new boolean[apps.size()];
		for(int i = 0; i < apps.size(); i++)
		{
			packages[i] = apps.get(i).activityInfo.packageName;
			labels[i] = apps.get(i).loadLabel(pm);
			// With no stored list, no package matches and nothing starts checked.
			checked[i] = blacklisted.contains(packages[i]);
		}
		new AlertDialog.Builder(this).setTitle(R.string.txt_blacklist_anyapp_from_lockscreen).setMultiChoiceItems(labels, checked, new DialogInterface.OnMultiChoiceClickListener()
		{
			@Override public void onClick(DialogInterface dialog, int which, boolean isChecked)
			{
				// Removing first and re-adding only when checked keeps each package at most once.
				// With "a,b" stored, unchecking a gives "b", and then checking c gives "b,c".
				blacklisted.remove(packages[which]);
				if(isChecked) blacklisted.add(packages[which]);
				prefs.edit().putString("notification_blacklisted", TextUtils.join(",", blacklisted)).commit();
			}
		}).setPositiveButton(R.string.txt_done, null).show();
	}
}
