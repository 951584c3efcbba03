/*
 * Connects the IronSource ad SDK to the game runner. The game calls the public ironSrc_ methods,
 * and each SDK listener callback builds a ds map through RunnerJNILib that goes back to the game
 * as an async event with id EVENT_OTHER_SOCIAL. ironSrc_init starts things off: it gets the
 * advertiser id on a TaskRunner background task, then ironSrc_stage2 registers the offerwall and
 * interstitial listeners and starts those units. Rewarded video is started on its own by
 * ironSrc_activateRewardedVideoAds. Banner state is held in the two layout fields and the
 * bannerPos, bannerHidden and bannerViewExists flags, which are mostly changed inside runnables
 * posted to RunnerActivity.ViewHandler.
 */
package com.daldatro.weedpinball1;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.yoyogames.runner.RunnerJNILib;

import java.util.concurrent.Callable;

public class IronSourceAds extends RunnerSocial implements RewardedVideoListener, OfferwallListener, InterstitialListener {

	
	/**
	 * Passed as the event kind to every CreateAsynEventWithDSMap call in this class. It is public
	 * and not final, so a change made from outside alters the id of every later event.
	 */
	public int EVENT_OTHER_SOCIAL = 70; // Event ID
	private final String TAG ="yoyo";
	/**
	 * Used as the IronSource user id when the advertiser id comes back null or empty, or when
	 * getting it throws.
	 */
	private final String FALLBACK_USER_ID = "user_id";
	/**
	 * Assigned only inside the runnable that createBanner posts. It is read by the size getters,
	 * hide, restore and remove. ironSrc_removeBanner destroys the view but leaves this reference
	 * in place.
	 */
	private IronSourceBannerLayout mIronSourceBannerLayout;
	/**
	 * The activity's android.R.id.content FrameLayout that the banner is added to. It stays null
	 * until the first banner has been created.
	 */
	private FrameLayout mBannerParentLayout;
	public static final int BANNER_TOP = 0;
	public static final int BANNER_BOTTOM = 1;
	/**
	 * Read only when a new banner view is built, so changing it does not move a banner that
	 * already exists. The change applies after ironSrc_removeBanner and ironSrc_createBanner.
	 */
	private int bannerPos = BANNER_BOTTOM;		// 0 = Top, 1 = Bottom				// Default Position for next Banner Ad created
	/**
	 * Set to true only by the hide runnable. It is cleared by the restore runnable and by
	 * ironSrc_removeBanner. While it is true, ironSrc_createBanner restores the banner instead of
	 * loading a new one.
	 */
	private boolean bannerHidden = false;		// true if banner is hidden			// Control visibility of banner
	/**
	 * Set to true inside the create runnable and cleared at once by ironSrc_removeBanner, on
	 * whichever thread calls it.
	 */
	private boolean bannerViewExists = false; 	// true if BannerView actually exists

	/**
	 * Second half of ironSrc_init, run once the advertiser id is known. The listeners, client-side
	 * callbacks and user id are all set before IronSource.init, so they are in place when the SDK
	 * starts. The offerwall and interstitial units are started here; rewarded video is started by
	 * ironSrc_activateRewardedVideoAds.
	 */
	private void ironSrc_stage2(String appKey, String userId)
	{
		try
		{			
			IronSource.setOfferwallListener(this);		// Register Offerwall listeners which support client callbacks
			SupersonicConfig.getConfigObj().setClientSideCallbacks(true);			
			
			IronSource.setInterstitialListener(this);	// Register Interstitial listeners
						
			// Set the UserID
			IronSource.setUserId(userId);
			
			// Init IronSource
			IronSource.init(RunnerActivity.CurrentActivity, appKey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL);
		}
		catch (Exception e) {	
		}		
	}	
	
	
	/**
	 * Starts the rewarded video unit with the given app key. The listener is registered on the
	 * calling thread before the task is queued, so it is already set when IronSource.init runs in
	 * the background. Availability then comes back through onRewardedVideoAvailabilityChanged.
	 */
	public void ironSrc_activateRewardedVideoAds(final String appKey)
	{
		// Register RV Listeners
		IronSource.setRewardedVideoListener(this);
		
		// Activate RV
		Callable<Object> heavyBackgroundTask = new Callable<Object>() {
		  @Override
		  public Object call() {
			try
			{
				Log.i(TAG, "ironSrc_activateRewardedVideoAds");
				IronSource.init(RunnerActivity.CurrentActivity, appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
			}
			catch (Exception e) {	
			}		
			return "dummy";
		  }
		};
		// No callback is passed, so nothing runs when the task finishes. The "dummy" string
		// returned by call() has no use in this class.
		Callback callback = null;
		TaskRunner runner = new TaskRunner();
		runner.executeAsync(heavyBackgroundTask, callback);
	}

	
	/**
	 * Banner Ad - Set the default position for the next Banner created.
	 * 
	 * @requires ironSrc_init() called first
	 * @param double <b>position</b> - Banner position call BANNER_TOP (0)  or BANNER_BOTTOM (1)
	 */
	public void ironSrc_bannerDefaultPosition(double position)
	{
		// The cast truncates toward zero, so 1.7 becomes 1 (bottom) and 0.9 becomes 0 (top).
		// ironSrc_createBanner uses bottom gravity only when the value is exactly 1 and top
		// gravity for any other value.
		bannerPos = (int)position;
		Log.i(TAG, "Set banner default position to " + ((bannerPos == BANNER_TOP) ? "TOP" : "BOTTOM"));
	}
	
	
	/**
	 * Banner Ad - Get the height of the current Banner Ad
	 * @requires ironSrc_init() called first
	 * @return Double - Banner Height
	 */
	public double ironSrc_bannerHeight()
	{
		// getMeasuredHeight is in pixels. It stays 0 until the posted create runnable has run and
		// the view has been measured, so a call made right after ironSrc_createBanner can still
		// return 0.
		if (mIronSourceBannerLayout != null)
			return mIronSourceBannerLayout.getMeasuredHeight();
		else
			return 0;
	}


	/**
	 * Banner Ad - Get the width of the current Banner Ad
	 * 
	 * @requires ironSrc_init() called first
	 * @return Double - Banner Width
	 */
	public double ironSrc_bannerWidth()
	{
		if (mIronSourceBannerLayout != null)
			return mIronSourceBannerLayout.getMeasuredWidth();
		else
			return 0;		
	}
	
	
	/**
	 * Banner Ad - Create/Initialize a Banner Ad
	 * 
	 * @requires ironSrc_init() called first
	 */	
	public void ironSrc_createBanner()
	{
		// The cases are checked in order: a hidden banner is only made visible again, an existing
		// view is reloaded, and otherwise a new view is built.
		if (bannerHidden)
		{
			ironSrc_restoreBanner();
		}
		else
		{
			// loadBanner runs on the calling thread with the existing layout. Only the
			// bringToFront call is posted to the view handler.
			if (bannerViewExists)
			{	
				Log.i(TAG,  "Banner Ad view already exists, reloading banner");
					
				IronSource.loadBanner(mIronSourceBannerLayout);	// Reuse existing banner view
				
				// Posted through RunnerActivity.ViewHandler, like every other view change in this class.
				RunnerActivity.ViewHandler.post(new Runnable() {
					
					public void run() {
						mIronSourceBannerLayout.bringToFront(); // Bring the ironSrc banner view back to the front
					}

				});										
				
				return;
			}
			else if (!bannerViewExists)
			{
				// The new view is built inside the posted runnable, so none of the fields exist
				// until the handler has run it.
				Log.i(TAG,  "Creating new banner view (" + ((bannerPos == BANNER_TOP) ? "TOP)" : "BOTTOM)"));
									
				// Add Banner
				RunnerActivity.ViewHandler.post(new Runnable() {
					
					public void run() {
						
						// The size is always the fixed ISBannerSize.BANNER, and bannerPos chooses
						// only its vertical gravity.
						ISBannerSize size = ISBannerSize.BANNER;
						mIronSourceBannerLayout = IronSource.createBanner(RunnerActivity.CurrentActivity, size);
	
						mBannerParentLayout = (FrameLayout) RunnerActivity.CurrentActivity.findViewById(android.R.id.content);

						// Align Top or Bottom?
						FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, (bannerPos == BANNER_BOTTOM) ? Gravity.BOTTOM : Gravity.TOP);
								    	                        	
				    	// The banner fills the parent's width, wraps to its own height and is
				    	// pinned top or bottom by the gravity chosen above.
				    	mIronSourceBannerLayout.setLayoutParams(layoutParams);
				    	
				    	// It is added as the newest child of the content FrameLayout, so it is
				    	// drawn over the game view that was added before it.
				    	mBannerParentLayout.addView(mIronSourceBannerLayout);
				    	mIronSourceBannerLayout.setVisibility(View.VISIBLE); // Set visibility
				    	// This flag is set here on the handler thread. A second
				    	// ironSrc_createBanner call made before this runnable has run still sees
				    	// false and posts another creation.
				    	bannerViewExists = true;

				    	if (mIronSourceBannerLayout != null) {
				    			
					    		// The listener is attached before loadBanner so that the load
					    		// result reaches it. Each callback sends a ds map whose "type" is
					    		// "ironSrc" and whose "event" names the callback, such as
					    		// bannerLoaded or bannerLoadFailed.
					    		mIronSourceBannerLayout.setBannerListener(new BannerListener() {
									@Override
									public void onBannerAdLoaded() {
										Log.i(TAG,  "onBannerAdLoaded");
										Log.i(TAG,  "Banner View size: " + Integer.toString(mIronSourceBannerLayout.getMeasuredWidth()) + "x" + Integer.toString(mIronSourceBannerLayout.getMeasuredHeight()));
										
										// Bring the ironSrc banner view back to the front
										Log.i(TAG, "Bringing Banner View to front");
										// Pulled to the front again on every load, in case other
										// views were added over it since it was attached.
										mIronSourceBannerLayout.bringToFront();
										
										// Every event in this class follows the same steps: create
										// a ds map, add the "type" and "event" strings, then hand
										// the map index to CreateAsynEventWithDSMap with
										// EVENT_OTHER_SOCIAL.
										int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
										RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
										RunnerJNILib.DsMapAddString(dsMapIndex, "event", "bannerLoaded");
										RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);																			
									}
					
									@Override
									public void onBannerAdLoadFailed(IronSourceError error) {									
										Log.i(TAG, "onBannerAdLoadFailed: " + error);
										
										int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
										RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
										RunnerJNILib.DsMapAddString(dsMapIndex, "event", "bannerLoadFailed");
										RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);																				
									}
					
									@Override
									public void onBannerAdClicked() {
										Log.i(TAG, "onBannerAdClicked");
										
										int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
										RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
										RunnerJNILib.DsMapAddString(dsMapIndex, "event", "bannerClicked");
										RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);																				
									}
					
									@Override
									public void onBannerAdScreenPresented() {
										Log.i(TAG, "onBannerAdScreenPresented");
										
										int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
										RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
										RunnerJNILib.DsMapAddString(dsMapIndex, "event", "bannerPresented");
										RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);																				
									}
					
									@Override
									public void onBannerAdScreenDismissed() {
										Log.i(TAG, "onBannerAdScreenDismissed");

										int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
										RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
										RunnerJNILib.DsMapAddString(dsMapIndex, "event", "bannerDismissed");
										RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);																				
									}
					
									@Override
									public void onBannerAdLeftApplication() {
										Log.i(TAG, "onBannerAdLeftApplication");

										int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
										RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
										RunnerJNILib.DsMapAddString(dsMapIndex, "event", "bannerLeftApp");
										RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);																				
									}
									});
					    		
						    	IronSource.loadBanner(mIronSourceBannerLayout);	// Load Banner Ad
				    	}
				    	else
				    	{
				    		Log.i(TAG, "IronSource banner could not be created");
				    	}
					}
				});								
			}
		}
	}
	
	
	/**
	 * Banner Ad - get default banner position
	 * @return Double - BANNER_TOP = 0, BANNER_BOTTOM = 1
	 */
	public double ironSrc_getBannerDefaultPosition()
	{
		// Returns the stored int widened to a double. For example, after
		// ironSrc_bannerDefaultPosition(1.7) it returns 1.0, not 1.7.
		return bannerPos;
	}
	
	
	/**
	 * Banner Ad - Hide a shown Banner Ad
	 * @requires ironSrc_createBanner() called first
	 */
	public void ironSrc_hideBanner()
	{
		// Posted to the view handler. bannerHidden changes only when that runnable runs and finds
		// an existing banner view.
		RunnerActivity.ViewHandler.post(new Runnable() {
			
			public void run() {
		    	if (mIronSourceBannerLayout != null && bannerViewExists)
		    	{
		    		// INVISIBLE keeps the view attached and keeps its layout space, so
		    		// ironSrc_restoreBanner can show it again without loading a new ad.
		    		mIronSourceBannerLayout.setVisibility(View.INVISIBLE); // Hide banner, don't destroy
		    		bannerHidden = true;
		    		Log.i(TAG, "Banner Ad hidden");
		    	}
		    	else
		    	{
		    		Log.i(TAG, "No Banner Ad to hide");		    		
		    	}
			}
		});		
		
	}
	
	
	/**
	 * The advertiser id is fetched on a background task, and the callback then finishes setup
	 * through ironSrc_stage2. Until that callback has run, the offerwall and interstitial units
	 * are not started.
	 */
	public void ironSrc_init(final String appKey)
	{		
		Callable<Object> heavyBackgroundTask = new Callable<Object>() {
		  @Override
		  public Object call() {
			  
			  // Starts empty, so if getAdvertiserId throws, the empty string is returned and the
			  // callback switches to FALLBACK_USER_ID.
			  String advertiserId = "";
				try
				{
					advertiserId = IronSource.getAdvertiserId(RunnerActivity.CurrentActivity);
				}
				catch (Exception e) {	
				}			  			  
		    return advertiserId;
		  }
		};
		Callback callback = new Callback()
		{
			@Override
			public void onComplete(Object objectFromHeavyBackgroundTask)
			{
				try
				{
					// This is the string returned by call(). TextUtils.isEmpty is true for both
					// null and "", so either case becomes "user_id" before ironSrc_stage2 runs.
					String userId = (String) objectFromHeavyBackgroundTask;		// AdvertisingID object returned from background thread
					// User ID (Advertising ID)
					if (TextUtils.isEmpty(userId))
						userId = FALLBACK_USER_ID;
		
					// Logs the device model and the id that will be used as the IronSource user
					// id.
					Log.i(TAG, "///////////////////////////////IronSource DeviceInfo/////////////////////////////");
					Log.i(TAG, "Device:        " + android.os.Build.MODEL);
					Log.i(TAG, "AdvertisingID: " + userId);
					Log.i(TAG, "///////////////////////////////IronSource DeviceInfo /////////////////////////////");
									
					// Setup the rest of IronSource SDK before we can show ads
					ironSrc_stage2(appKey, userId);					
				}
				catch (Exception e) {	
				}				
			}
		};
		
		TaskRunner runner = new TaskRunner();
		runner.executeAsync(heavyBackgroundTask, callback);		  		
	}
	
	
	/**
	 * Interstitial Ad - Check if an Interstitial Ad is loaded and ready to show
	 * @return Double - 1 = true, 0 = false
	 */
	public double ironSrc_isInterstitialReady()
	{
		// Returns the SDK's boolean as 1 or 0 so the game side gets a number.
		if (IronSource.isInterstitialReady())
			return 1;
		else
			return 0;		
	}	
	
	
	public double ironSrc_isOfferwallAvailable()
	{
		if (IronSource.isOfferwallAvailable())
			return 1;
		else
			return 0;
	}
	
	
	public double ironSrc_isRewardedVideoAvailable()
	{
		if (IronSource.isRewardedVideoAvailable())
			return 1;
		else
			return 0;
	}
	
	
	/**
	 * Interstitial Ad - Load Interstitial Ad
	 * @requires ironSrc_init() called first
	 */		
	public void ironSrc_loadInterstitial()
	{
		// The load runs on a background task, and its result comes back only as the adLoaded or
		// adLoadFailed event from the listener callbacks.
		Callable<Object> heavyBackgroundTask = new Callable<Object>() {
		  @Override
		  public Object call() {
			try
			{
				Log.i(TAG, "ironSrc_loadInterstitial");
				IronSource.loadInterstitial();
			}
			catch (Exception e) {	
			}		
			return "dummy";
		  }
		};
		Callback callback = null;
		TaskRunner runner = new TaskRunner();
		runner.executeAsync(heavyBackgroundTask, callback);						
	}
	
	
	/**
	 * Banner Ad - Remove an existing Banner Ad
	 * This method is used as an alternative to hiding the banner view.
	 * ironSrc_createBanner() must be called again if you wish to display an ad.
	 * @requires ironSrc_init() called first
	 */	
	public void ironSrc_removeBanner()
	{
		// Destroying and removing the view is posted, but both flags are reset right away below on
		// the calling thread. A later ironSrc_createBanner therefore builds a new view even if
		// this runnable has not run yet.
		RunnerActivity.ViewHandler.post(new Runnable() {
			
			public void run() {
				// Destroy/remove the banner view
				IronSource.destroyBanner(mIronSourceBannerLayout);
				// The parent is null if no banner was ever created, and in that case only
				// destroyBanner is called.
				if (mBannerParentLayout != null)
					mBannerParentLayout.removeView(mIronSourceBannerLayout);
			}
		});
		bannerViewExists = false;
		bannerHidden = false;
	}
	
	
	/**
	 * Banner Ad - Restore a hidden Banner Ad
	 * @requires ironSrc_createBanner() called first
	 */	
	public void ironSrc_restoreBanner()
	{
		// Only a banner view that exists is shown again. It is brought to the front as well, so
		// views added while it was hidden do not cover it.
		RunnerActivity.ViewHandler.post(new Runnable() {
			
			public void run() {
		    	if (mIronSourceBannerLayout != null && bannerViewExists)
		    	{
		    		mIronSourceBannerLayout.setVisibility(View.VISIBLE); // Restore banner by setting visibility
		    		mIronSourceBannerLayout.bringToFront(); // Bring the ironSrc banner view back to the front
		    		bannerHidden = false;
		    		Log.i(TAG, "Banner Ad restored");
		    	}
		    	else
		    	{
		    		Log.i(TAG, "No Banner Ad to restore");		    		
		    	}
			}
		});
	}
	
	
	public void ironSrc_setConsent(double consent)
	{
		try
		{
			// Values above 0.5 count as consent. For example, 1 gives true, while 0.5 and 0 give
			// false.
			if (consent > 0.5)
				IronSource.setConsent(true);
			else
				IronSource.setConsent(false);
		}
		catch (Exception e) {	
		}				
	}
	
	
	public void ironSrc_setDebug(double value)
	{
		try
		{
			// Uses the same 0.5 threshold as ironSrc_setConsent to turn the game's number into a
			// boolean.
			if (value > 0.5)
				IronSource.setAdaptersDebug(true);
			else
				IronSource.setAdaptersDebug(false);
		}
		catch (Exception e) {	
		}				
	}
	
	
	/**
	 * Interstitial Ad - Show loaded Interstitial Ad
	 * @requires ironSrc_loadInterstitial() called first
	 */		
	public void ironSrc_showInterstitial()
	{
		// Showing runs on a background task. The outcome comes back through
		// onInterstitialAdShowSucceeded or onInterstitialAdShowFailed, then
		// onInterstitialAdClosed.
		Callable<Object> heavyBackgroundTask = new Callable<Object>() {
		  @Override
		  public Object call() {
			try
			{
				Log.i(TAG, "ironSrc_showInterstitial");
				IronSource.showInterstitial();
			}
			catch (Exception e) {	
			}		
			return "dummy";
		  }
		};
		Callback callback = null;
		TaskRunner runner = new TaskRunner();
		runner.executeAsync(heavyBackgroundTask, callback);						
		
	}
	
	
	/**
	 * Unlike the other show calls, this one runs directly on the calling thread, with no
	 * TaskRunner.
	 */
	public void ironSrc_showOfferwall()
	{
		IronSource.showOfferwall();
	}
	
	
	/**
	 * Runs on a background task like ironSrc_showInterstitial. The reward and the close come back
	 * as rewardReceived and rewardClosed events.
	 */
	public void ironSrc_showRewardedVideo()
	{
		Callable<Object> heavyBackgroundTask = new Callable<Object>() {
		  @Override
		  public Object call() {
			try
			{
				Log.i(TAG, "ironSrc_showRewardedVideo");
				IronSource.showRewardedVideo();
			}
			catch (Exception e) {	
			}		
			return "dummy";
		  }
		};
		Callback callback = null;
		TaskRunner runner = new TaskRunner();
		runner.executeAsync(heavyBackgroundTask, callback);								
	}
	
	
	/**
	 * Sends offerwallCreditFailed with no error details; the error appears only in the log.
	 */
	@Override
	public void onGetOfferwallCreditsFailed(IronSourceError error)
	{
		Log.i(TAG, "onGetOfferwallCreditsFailed: " + error);
		
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "offerwallCreditFailed");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}
	
	
	@Override
	public void onInterstitialAdClicked()
	{
		Log.i(TAG, "onInterstitialAdClicked");
		
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "adClicked");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}

		
	@Override
	public void onInterstitialAdClosed()
	{
		Log.i(TAG, "onInterstitialAdClosed");
		
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "adClosed");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}

		
	@Override
	public void onInterstitialAdLoadFailed(IronSourceError error)
	{
		Log.i(TAG, "onInterstitialAdLoadFailed: " + error);
		
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "adLoadFailed");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}

		
	@Override
	public void onInterstitialAdOpened()
	{
		Log.i(TAG, "onInterstitialAdOpened");
		
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "adOpened");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}

	
	/**
	 * Reports a loaded interstitial with the event name "adLoaded". This is the success result of
	 * ironSrc_loadInterstitial, and the game can then call ironSrc_showInterstitial.
	 */
	@Override
	public void onInterstitialAdReady()
	{
		Log.i(TAG, "onInterstitialAdReady");

		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "adLoaded");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}

		
	@Override
	public void onInterstitialAdShowFailed(IronSourceError error)
	{
		Log.i(TAG, "onInterstitialAdShowFailed: " + error);
		
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "adShowFailed");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}

	
	@Override
	public void onInterstitialAdShowSucceeded()
	{
		Log.i(TAG, "onInterstitialAdShowSucceeded");
		
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "adShown");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}

	
	@Override
	public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag)
	{
		Log.i(TAG, "onOfferwallAdCredited { credits: " + credits + ", totalCredits: " + totalCredits + ", totalCreditsFlag: " + totalCreditsFlag + "}");

		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "offerwallCredited");
		// The int credit counts are sent as doubles, for example credits 5 becomes 5.0 in the map.
		RunnerJNILib.DsMapAddDouble(dsMapIndex, "credits", credits);
		RunnerJNILib.DsMapAddDouble(dsMapIndex, "totalCredits", totalCredits);
		// The boolean flag is sent as 1 when true and 0 when false, under the key "isTotal".
		RunnerJNILib.DsMapAddDouble(dsMapIndex, "isTotal", totalCreditsFlag ? 1 : 0);
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
		
		// True acknowledges this credit to the SDK, so it is not sent again; the game has had the
		// event by then.
		return true;
	}


	@Override
	public void onOfferwallAvailable(boolean isAvailable)
	{
		// Sends offerwallAvailable or offerwallUnavailable to match the flag, and writes nothing
		// to the log.
		if (isAvailable)
		{
			int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
			RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
			RunnerJNILib.DsMapAddString(dsMapIndex, "event", "offerwallAvailable");
			RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
		}
		else
		{
			int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
			RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
			RunnerJNILib.DsMapAddString(dsMapIndex, "event", "offerwallUnavailable");
			RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
		}
	}

		
	@Override
	public void onOfferwallClosed()
	{
		Log.i(TAG, "onOfferwallClosed");
		
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "offerwallClosed");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}

		
	@Override
	public void onOfferwallOpened()
	{
		Log.i(TAG, "onOfferwallOpened");
		
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "offerwallOpened");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}

		
	@Override
	public void onOfferwallShowFailed(IronSourceError error)
	{
		Log.i(TAG, "onOfferwallShowFailed: " + error);
		
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "offerwallShowFailed");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}
	

	/**
	 * Passes the activity's pause to the SDK with RunnerActivity.CurrentActivity. super runs first,
	 * and onResume below does the same.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		IronSource.onPause(RunnerActivity.CurrentActivity);
		Log.i(TAG, "[ironSrc] onPause");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		IronSource.onResume(RunnerActivity.CurrentActivity);				  		
		Log.i(TAG, "[ironSrc] onResume");
	}
	

	/**
	 * Writes nothing to the log. The reward name and amount are read from the placement, the same
	 * way as in onRewardedVideoAdRewarded.
	 */
	@Override
	public void onRewardedVideoAdClicked(Placement placement)
	{
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardClicked");
		RunnerJNILib.DsMapAddString(dsMapIndex, "reward", placement.getRewardName());
		RunnerJNILib.DsMapAddDouble(dsMapIndex, "amount", placement.getRewardAmount());
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}

		
	@Override
	public void onRewardedVideoAdClosed()
	{
		Log.i(TAG, "onRewardedVideoAdClosed");

		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardClosed");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}

		
	@Override
	public void onRewardedVideoAdEnded()
	{
		Log.i(TAG, "onRewardedVideoAdEnded");
		
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardEnded");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}

		
	@Override
	public void onRewardedVideoAdOpened()
	{
		Log.i(TAG, "onRewardedVideoAdOpened");

		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardOpened");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}

		
	@Override
	public void onRewardedVideoAdRewarded(Placement placement)
	{
		Log.i(TAG, "onRewardedVideoAdRewarded: " +  placement);
		
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardReceived");
		// The reward name and amount come from the placement the SDK passes in, and the amount is
		// sent as a double.
		RunnerJNILib.DsMapAddString(dsMapIndex, "reward", placement.getRewardName());
		RunnerJNILib.DsMapAddDouble(dsMapIndex, "amount", placement.getRewardAmount());
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);				
	}

		
	@Override
	public void onRewardedVideoAdShowFailed(IronSourceError error)
	{
		Log.i(TAG, "onRewardedVideoAdShowFailed: " +  error);
		
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardShowFailed");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);
	}

		
	@Override
	public void onRewardedVideoAdStarted()
	{
		Log.i(TAG, "onRewardedVideoAdStarted");
		
		int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardStarted");
		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);				
	}

		
	@Override
	public void onRewardedVideoAvailabilityChanged(boolean isAvailable)
	{
        Log.i(TAG, "onRewardedVideoAvailabilityChanged: " + isAvailable);
        
        // Sends rewardAvailable or rewardUnavailable to match the flag, so the game can follow the
        // state without polling ironSrc_isRewardedVideoAvailable.
        if (isAvailable)
        {
        	int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
    		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
    		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardAvailable");
    		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);	
        }
        else
        {
        	int dsMapIndex = RunnerJNILib.jCreateDsMap(null, null, null);
    		RunnerJNILib.DsMapAddString(dsMapIndex, "type", "ironSrc");
    		RunnerJNILib.DsMapAddString(dsMapIndex, "event", "rewardUnavailable");
    		RunnerJNILib.CreateAsynEventWithDSMap(dsMapIndex, EVENT_OTHER_SOCIAL);	        	
        }		
	}
}
