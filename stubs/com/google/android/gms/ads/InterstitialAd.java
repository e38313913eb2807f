/*
 * Loads and shows nothing, and isLoaded is always false, unlike the library's ad, which reports
 * true once a requested ad has loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad: it takes the ad unit and the load request, but
 * no ad ever loads, nothing is shown and nothing touches a network.
 */
public class InterstitialAd
{
	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void loadAd(AdRequest request)
	{
	}

	public boolean isLoaded()
	{
		return false;
	}

	public void show()
	{
	}
}
