/*
 * initialize ignores the URL and request code, so this view draws no +1 button and does nothing,
 * unlike the library's.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the sign-in service's +1 button: a view that a layout can hold; it takes the URL
 * to +1 and shows nothing.
 */
public class PlusOneButton extends View
{
	public PlusOneButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void initialize(String url, int activityRequestCode)
	{
	}
}
