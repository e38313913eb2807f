/*
 * Builds a request that holds nothing. Unlike the library's builder, it offers no settings to add.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request: an empty value that InterstitialAd takes.
 */
public class AdRequest
{
	private AdRequest()
	{
	}

	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
