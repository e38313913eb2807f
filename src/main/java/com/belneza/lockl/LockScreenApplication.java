/*
 * Keeps the fixed, ordered list of built-in wallpaper drawables, so that a stored index picks the
 * same picture each time.
 */
package com.belneza.lockl;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The application: holds the built-in wallpapers, which the lock screen's "pageritem" indexes.
 */
public class LockScreenApplication extends Application
{
	/**
	 * The order is what an index means: index 0 is wallpaper_15 and index 3 is wallpaper_19, so
	 * inserting or reordering entries changes which picture a stored "pageritem" shows.
	 */
	private final ArrayList<Integer> lstDrawables = new ArrayList<Integer>(Arrays.asList(R.drawable.wallpaper_15, R.drawable.wallpaper_16, R.drawable.wallpaper_17, R.drawable.wallpaper_19, R.drawable.wallpaper_20, R.drawable.wallpaper_22,
			R.drawable.wallpaper_50, R.drawable.wallpaper_52, R.drawable.wallpaper_53, R.drawable.wallpaper_54));

	public ArrayList<Integer> getLstDrawables()
	{
		return lstDrawables;
	}
}
