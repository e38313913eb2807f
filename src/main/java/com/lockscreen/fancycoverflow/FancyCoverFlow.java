/*
 * Gallery subclass that only passes the context and attributes through, so it can be declared in
 * layouts.
 */
package com.lockscreen.fancycoverflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The horizontal, centre-locking gallery of built-in wallpapers on the lock screen; its items
 * come from a FancyCoverFlowAdapter.
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery
{
	public FancyCoverFlow(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
