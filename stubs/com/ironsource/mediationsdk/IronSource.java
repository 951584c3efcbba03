// Stand-in for the ad SDK, which Maven Central doesn't serve: no network and no real ads. It logs
// each call under the tag "IronSource" with what it was given, keeps which units are initialized
// and which ads are ready, and drives the listeners that were set, on the calling thread. An
// empty app key fails the init, as a key the ad service doesn't know would.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.Arrays;

public class IronSource
{
	public enum AD_UNIT { OFFERWALL, INTERSTITIAL, REWARDED_VIDEO }

	private static final String TAG = "IronSource";
	private static final int NOT_INITIALIZED = 1;
	private static final int NO_AD = 2;

	private static InterstitialListener interstitialListener;
	private static OfferwallListener offerwallListener;
	private static RewardedVideoListener rewardedVideoListener;
	private static boolean initialized;			// banners load from then on
	private static boolean offerwallUnit;
	private static boolean interstitialUnit;
	private static boolean interstitialReady;
	private static boolean rewardedVideoAvailable;

	/** For the tests: forgets every listener and state, as a new process would. */
	public static synchronized void reset()
	{
		interstitialListener = null;
		offerwallListener = null;
		rewardedVideoListener = null;
		initialized = offerwallUnit = interstitialUnit = interstitialReady = rewardedVideoAvailable = false;
	}

	/** This machine has no advertising-id service: the system property advertiserId, else "". */
	public static String getAdvertiserId(Context context)
	{
		return System.getProperty("advertiserId", "");
	}

	public static synchronized void init(Activity activity, String appKey, AD_UNIT... units)
	{
		Log.i(TAG, "init: appKey " + appKey + ", units " + Arrays.toString(units));
		boolean valid = appKey != null && !appKey.isEmpty();
		for (AD_UNIT unit : units)
		{
			if (unit == AD_UNIT.INTERSTITIAL)
				interstitialUnit |= valid;
			else if (unit == AD_UNIT.OFFERWALL)
			{
				if (valid && !offerwallUnit && offerwallListener != null)
					offerwallListener.onOfferwallAvailable(true);
				offerwallUnit |= valid;
			}
			else
			{
				rewardedVideoAvailable |= valid;
				if (rewardedVideoListener != null)
					rewardedVideoListener.onRewardedVideoAvailabilityChanged(rewardedVideoAvailable);
			}
		}
		initialized |= valid;
	}

	public static synchronized void setInterstitialListener(InterstitialListener listener)
	{
		interstitialListener = listener;
	}

	public static synchronized void setOfferwallListener(OfferwallListener listener)
	{
		offerwallListener = listener;
	}

	public static synchronized void setRewardedVideoListener(RewardedVideoListener listener)
	{
		rewardedVideoListener = listener;
	}

	public static void setUserId(String userId)
	{
		Log.i(TAG, "setUserId: " + userId);
	}

	public static void setConsent(boolean consent)
	{
		Log.i(TAG, "setConsent: " + consent);
	}

	public static void setAdaptersDebug(boolean enabled)
	{
		Log.i(TAG, "setAdaptersDebug: " + enabled);
	}

	public static void onPause(Activity activity)
	{
		Log.i(TAG, "onPause");
	}

	public static void onResume(Activity activity)
	{
		Log.i(TAG, "onResume");
	}

	public static synchronized void loadInterstitial()
	{
		Log.i(TAG, "loadInterstitial");
		// Here an interstitial is ready at once whenever its unit is initialized. The real SDK
		// instead fetches an ad over the network and reports the result later, and the load can
		// fail for lack of an ad.
		interstitialReady = interstitialUnit;
		if (interstitialListener == null)
			return;
		if (interstitialReady)
			interstitialListener.onInterstitialAdReady();
		else
			interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(NOT_INITIALIZED, "the interstitial unit is not initialized"));
	}

	public static synchronized boolean isInterstitialReady()
	{
		return interstitialReady;
	}

	public static synchronized void showInterstitial()
	{
		Log.i(TAG, "showInterstitial");
		if (interstitialListener == null)
			return;
		if (!interstitialReady)
		{
			interstitialListener.onInterstitialAdShowFailed(new IronSourceError(NO_AD, "no interstitial is loaded"));
			return;
		}
		// This stub plays the whole interstitial within one call. The real SDK shows a full-screen
		// ad and calls opened, succeeded and closed as the player sees it and dismisses it.
		interstitialReady = false;
		interstitialListener.onInterstitialAdOpened();
		interstitialListener.onInterstitialAdShowSucceeded();
		interstitialListener.onInterstitialAdClosed();
	}

	public static synchronized boolean isRewardedVideoAvailable()
	{
		return rewardedVideoAvailable;
	}

	public static synchronized void showRewardedVideo()
	{
		Log.i(TAG, "showRewardedVideo");
		if (rewardedVideoListener == null)
			return;
		if (!rewardedVideoAvailable)
		{
			rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(NO_AD, "no rewarded video is available"));
			return;
		}
		rewardedVideoListener.onRewardedVideoAdOpened();
		rewardedVideoListener.onRewardedVideoAdStarted();
		rewardedVideoListener.onRewardedVideoAdEnded();
		rewardedVideoListener.onRewardedVideoAdRewarded(new Placement("coins", 10));
		rewardedVideoListener.onRewardedVideoAdClosed();
	}

	public static synchronized boolean isOfferwallAvailable()
	{
		return offerwallUnit;
	}

	public static synchronized void showOfferwall()
	{
		Log.i(TAG, "showOfferwall");
		if (offerwallListener == null)
			return;
		if (!offerwallUnit)
		{
			offerwallListener.onOfferwallShowFailed(new IronSourceError(NOT_INITIALIZED, "the offerwall unit is not initialized"));
			return;
		}
		// This stub opens and closes the offerwall at once and never calls onOfferwallAdCredited.
		// The real SDK shows the offerwall screen and reports credits as the player earns them.
		offerwallListener.onOfferwallOpened();
		offerwallListener.onOfferwallClosed();
	}

	public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size)
	{
		Log.i(TAG, "createBanner: " + size.width + "x" + size.height + " dp");
		return new IronSourceBannerLayout(activity, size);
	}

	/** Once initialized, fills the layout with a plain solid placeholder of the banner's size. */
	public static synchronized void loadBanner(IronSourceBannerLayout banner)
	{
		Log.i(TAG, "loadBanner");
		BannerListener listener = banner.getBannerListener();
		if (!initialized)
		{
			if (listener != null)
				listener.onBannerAdLoadFailed(new IronSourceError(NOT_INITIALIZED, "the SDK is not initialized"));
			return;
		}
		float density = banner.getResources().getDisplayMetrics().density;
		View ad = new View(banner.getContext());
		ad.setBackgroundColor(Color.rgb(255, 152, 0));
		banner.removeAllViews();
		banner.addView(ad, new FrameLayout.LayoutParams((int) (banner.size.width * density), (int) (banner.size.height * density), Gravity.CENTER_HORIZONTAL));
		if (listener != null)
			listener.onBannerAdLoaded();
	}

	public static void destroyBanner(IronSourceBannerLayout banner)
	{
		Log.i(TAG, "destroyBanner");
		if (banner != null)
			banner.removeAllViews();
	}
}
