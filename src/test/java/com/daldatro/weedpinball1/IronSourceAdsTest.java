/*
 * These Robolectric tests drive IronSourceAds against the IronSource and RunnerJNILib classes in
 * this build. They check two things: the messages logged under a tag, and the async events,
 * reduced to their event names and kept in the order they were raised. After each call whose
 * effect may run on the TaskRunner thread or be posted to the main looper, the tests call settle
 * before asserting.
 */
package com.daldatro.weedpinball1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.daldatro.weedpinball1.RunnerExample.settle;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.yoyogames.runner.RunnerJNILib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdsTest
{
	private IronSourceAds ads;
	private FrameLayout content;

	@Before
	public void setUp()
	{
		// IronSource and RunnerJNILib keep their state in static fields, so both are reset here
		// and no test depends on what an earlier one left: an init, listeners, ready ads or
		// events.
		IronSource.reset();
		RunnerJNILib.events.clear();
		// IronSource.getAdvertiserId reads this property, so clearing it gives every test that
		// doesn't set it the case with no advertiser id.
		System.clearProperty("advertiserId");
		// Building the activity runs RunnerActivity.onCreate, which sets CurrentActivity; content
		// is read from that activity on the next line.
		Robolectric.buildActivity(RunnerActivity.class).setup();
		content = RunnerActivity.CurrentActivity.findViewById(android.R.id.content);
		ads = new IronSourceAds();
	}

	/**
	 * Reduces each event string to its event value. For example, "event 70 {type=ironSrc,
	 * event=rewardClicked, reward=gems, amount=3.0}" becomes "rewardClicked". The greedy .* stops
	 * at the last "event=", \w+ stops at the comma, and the trailing .* consumes the rest of the
	 * string. A string with no "event=" is left whole.
	 */
	private static List<String> names()
	{
		List<String> names = new ArrayList<String>();
		for (String event : RunnerJNILib.events)
			names.add(event.replaceAll(".*event=(\\w+).*", "$1"));
		return names;
	}

	/**
	 * Returns ShadowLog's messages for one tag in logging order. The tests compare these against
	 * exact lists, so an extra message under the same tag fails them.
	 */
	private static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	private void init(String appKey) throws InterruptedException
	{
		ads.ironSrc_init(appKey);
		settle();
	}

	private IronSourceBannerLayout createBanner() throws InterruptedException
	{
		ads.ironSrc_createBanner();
		settle();
		return banner();
	}

	/**
	 * Searches only the direct children of the content view; null means no IronSourceBannerLayout
	 * is attached.
	 */
	private IronSourceBannerLayout banner()
	{
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof IronSourceBannerLayout)
				return (IronSourceBannerLayout) content.getChildAt(i);
		return null;
	}

	@Test
	public void initPassesTheAdvertiserIdAndStartsTheOfferwallAndInterstitialUnits() throws Exception
	{
		// With the property set, the user id passed on is that value. The expected order also
		// shows client-side callbacks being set, then the user id, before init.
		System.setProperty("advertiserId", "ad-7");
		init("key");
		assertEquals(Arrays.asList("setClientSideCallbacks: true", "setUserId: ad-7", "init: appKey key, units [OFFERWALL, INTERSTITIAL]"), logs("IronSource"));
		// Init raises only offerwallAvailable, because IronSource.init calls onOfferwallAvailable
		// the first time the offerwall unit comes up; the interstitial unit raises nothing until
		// it is loaded.
		assertEquals(Arrays.asList("event 70 {type=ironSrc, event=offerwallAvailable}"), RunnerJNILib.events);
	}

	@Test
	public void initFallsBackToUserIdWithoutAnAdvertiserId() throws Exception
	{
		init("key");
		assertTrue(logs("IronSource").contains("setUserId: user_id"));
	}

	@Test
	public void activatedRewardedVideoReportsItsAvailability() throws Exception
	{
		ads.ironSrc_activateRewardedVideoAds("key");
		settle();
		assertTrue(logs("IronSource").contains("init: appKey key, units [REWARDED_VIDEO]"));
		// IronSource.init reports availability to the rewarded-video listener while the unit is
		// initialized, which arrives here as rewardAvailable; availability reads back as 1.
		assertEquals(Arrays.asList("rewardAvailable"), names());
		assertEquals(1, ads.ironSrc_isRewardedVideoAvailable(), 0);
	}

	@Test
	public void bannerPositionIsTruncatedAndPinsTheNextBanner() throws Exception
	{
		// 1.9 gives 1 and 0.4 gives 0, so the position is truncated rather than rounded: rounding
		// would make 1.9 into 2.
		ads.ironSrc_bannerDefaultPosition(1.9);
		assertEquals(1, ads.ironSrc_getBannerDefaultPosition(), 0);
		ads.ironSrc_bannerDefaultPosition(0.4);
		assertEquals(0, ads.ironSrc_getBannerDefaultPosition(), 0);
		init("key");
		// Position 1 pins the banner created next to Gravity.TOP; with no position set, the next
		// test shows BOTTOM.
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) createBanner().getLayoutParams()).gravity);
	}

	@Test
	public void createBannerAttachesLoadsAndReloadsOneBanner() throws Exception
	{
		init("key");
		IronSourceBannerLayout banner = createBanner();
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertEquals("bannerLoaded", names().get(names().size() - 1));

		// A second createBanner returns the same attached layout and loads it again, so
		// bannerLoaded appears twice while only one banner is attached.
		assertEquals(banner, createBanner());
		assertEquals(2, Collections.frequency(names(), "bannerLoaded"));
	}

	@Test
	public void bannerSizeIsMeasuredPixelsAndZeroBeforeAnyBanner() throws Exception
	{
		// Before any banner exists, both sizes read 0 instead of failing.
		assertEquals(0, ads.ironSrc_bannerWidth(), 0);
		assertEquals(0, ads.ironSrc_bannerHeight(), 0);
		init("key");
		createBanner();
		// IronSource.loadBanner sizes its view at 320x50 dp times the display density. The
		// expected pixels equal the dp values, so the density under this Robolectric setup is 1.
		assertEquals(320, ads.ironSrc_bannerWidth(), 0);
		assertEquals(50, ads.ironSrc_bannerHeight(), 0);
	}

	@Test
	public void hiddenBannerKeepsItsSizeAndCreateRestoresIt() throws Exception
	{
		init("key");
		IronSourceBannerLayout banner = createBanner();
		ads.ironSrc_hideBanner();
		settle();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		// Hiding sets INVISIBLE, not GONE, so the banner keeps its layout space and its height
		// still reads 50.
		assertEquals(50, ads.ironSrc_bannerHeight(), 0);
		ads.ironSrc_restoreBanner();
		settle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		ads.ironSrc_hideBanner();
		settle();
		// createBanner on a hidden banner reuses that layout and makes it visible again instead of
		// adding another one.
		assertEquals(banner, createBanner());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void hideRestoreAndRemoveWithoutABannerOnlyLog() throws Exception
	{
		ads.ironSrc_hideBanner();
		ads.ironSrc_restoreBanner();
		ads.ironSrc_removeBanner();
		settle();
		// With no banner, hide and restore each log one message under "yoyo", remove logs nothing
		// there, and none of them raises an event.
		assertEquals(Arrays.asList("No Banner Ad to hide", "No Banner Ad to restore"), logs("yoyo"));
		assertTrue(RunnerJNILib.events.isEmpty());
	}

	@Test
	public void removedBannerLeavesAndCreateShowsANewOne() throws Exception
	{
		init("key");
		IronSourceBannerLayout first = createBanner();
		ads.ironSrc_removeBanner();
		settle();
		assertEquals(null, banner());
		IronSourceBannerLayout second = createBanner();
		// Compared by identity: after removal the old layout is not reused, and createBanner
		// attaches a new one.
		assertFalse(first == second);
		assertEquals(View.VISIBLE, second.getVisibility());
		assertEquals("bannerLoaded", names().get(names().size() - 1));
	}

	@Test
	public void bannerHiddenThenRemovedIsCreatedAnew() throws Exception
	{
		init("key");
		IronSourceBannerLayout first = createBanner();
		ads.ironSrc_hideBanner();
		settle();
		ads.ironSrc_removeBanner();
		settle();
		// Events are cleared so the list holds only what the new createBanner raised: exactly one
		// bannerLoaded.
		RunnerJNILib.events.clear();
		IronSourceBannerLayout second = createBanner();
		assertFalse(first == second);
		assertEquals(View.VISIBLE, second.getVisibility());
		assertEquals(Arrays.asList("bannerLoaded"), names());
	}

	@Test
	public void interstitialLoadsShowsAndIsUsedUp() throws Exception
	{
		init("key");
		assertEquals(0, ads.ironSrc_isInterstitialReady(), 0);
		ads.ironSrc_loadInterstitial();
		settle();
		assertEquals(1, ads.ironSrc_isInterstitialReady(), 0);
		ads.ironSrc_showInterstitial();
		settle();
		// offerwallAvailable comes from init. IronSource.showInterstitial calls opened, shown and
		// closed in a single call and clears readiness, so isInterstitialReady returns to 0.
		assertEquals(Arrays.asList("offerwallAvailable", "adLoaded", "adOpened", "adShown", "adClosed"), names());
		assertEquals(0, ads.ironSrc_isInterstitialReady(), 0);
	}

	@Test
	public void interstitialShownBeforeLoadFails() throws Exception
	{
		init("key");
		ads.ironSrc_showInterstitial();
		settle();
		// Showing before any load gives adShowFailed, and no adOpened follows.
		assertEquals(Arrays.asList("offerwallAvailable", "adShowFailed"), names());
	}

	@Test
	public void rewardedVideoPlaysAndRewards() throws Exception
	{
		ads.ironSrc_activateRewardedVideoAds("key");
		// There is no settle between activating and showing, yet the events still arrive in call
		// order, with availability first.
		ads.ironSrc_showRewardedVideo();
		settle();
		assertEquals(Arrays.asList("rewardAvailable", "rewardOpened", "rewardStarted", "rewardEnded", "rewardReceived", "rewardClosed"), names());
		// The reward comes from the Placement("coins", 10) that IronSource.showRewardedVideo
		// builds; the amount is stored as a double, hence 10.0.
		assertTrue(RunnerJNILib.events.contains("event 70 {type=ironSrc, event=rewardReceived, reward=coins, amount=10.0}"));
	}

	@Test
	public void offerwallShowsAndCreditsAreAcknowledged() throws Exception
	{
		init("key");
		assertEquals(1, ads.ironSrc_isOfferwallAvailable(), 0);
		ads.ironSrc_showOfferwall();
		// The SDK's credit callback is played directly. It returns true, and the counts and the
		// true flag come through as doubles: 5.0, 12.0 and 1.0.
		assertTrue(ads.onOfferwallAdCredited(5, 12, true));
		// A null error is accepted and still raises offerwallCreditFailed.
		ads.onGetOfferwallCreditsFailed(null);
		assertEquals(Arrays.asList("offerwallAvailable", "offerwallOpened", "offerwallClosed", "offerwallCredited", "offerwallCreditFailed"), names());
		assertTrue(RunnerJNILib.events.contains("event 70 {type=ironSrc, event=offerwallCredited, credits=5.0, totalCredits=12.0, isTotal=1.0}"));
	}

	@Test
	public void aFailedInitLeavesEveryUnitFailing() throws Exception
	{
		// IronSource.init treats an empty key as invalid, so no unit comes up and every later call
		// reports a failure; rewardUnavailable comes from activating with the same empty key.
		init("");
		ads.ironSrc_activateRewardedVideoAds("");
		ads.ironSrc_loadInterstitial();
		ads.ironSrc_showRewardedVideo();
		settle();
		ads.ironSrc_showOfferwall();
		assertEquals(Arrays.asList("rewardUnavailable", "adLoadFailed", "rewardShowFailed", "offerwallShowFailed"), names());
		assertEquals(0, ads.ironSrc_isOfferwallAvailable(), 0);
	}

	@Test
	public void callsBeforeInitRaiseNothingButAFailedBanner() throws Exception
	{
		// Before init, the interstitial, rewarded video and offerwall calls raise no event at all.
		// The banner's own listener still reports the failed load, so bannerLoadFailed is the only
		// event.
		ads.ironSrc_loadInterstitial();
		ads.ironSrc_showInterstitial();
		ads.ironSrc_showRewardedVideo();
		ads.ironSrc_showOfferwall();
		createBanner();
		assertEquals(Arrays.asList("bannerLoadFailed"), names());
		assertEquals(0, ads.ironSrc_isInterstitialReady(), 0);
	}

	@Test
	public void whatThePlayerDoesOnAnAdIsReported() throws Exception
	{
		init("key");
		// getBannerListener returns the listener that IronSourceAds set on the layout, so the test
		// can call it the way the SDK would when the player acts.
		BannerListener banner = createBanner().getBannerListener();
		RunnerJNILib.events.clear();
		ads.onInterstitialAdClicked();
		ads.onRewardedVideoAdClicked(new Placement("gems", 3));
		banner.onBannerAdClicked();
		banner.onBannerAdScreenPresented();
		banner.onBannerAdScreenDismissed();
		banner.onBannerAdLeftApplication();
		assertEquals(Arrays.asList("adClicked", "rewardClicked", "bannerClicked", "bannerPresented", "bannerDismissed", "bannerLeftApp"), names());
		// Index 1 is the rewardClicked event, which carries the placement's name and amount, the
		// amount as a double.
		assertEquals("event 70 {type=ironSrc, event=rewardClicked, reward=gems, amount=3.0}", RunnerJNILib.events.get(1));
	}

	@Test
	public void consentAndDebugAreTrueOnlyAboveOneHalf()
	{
		// Only values above one half count as true: 1 and 0.51 give true, while exactly 0.5 and 0
		// give false.
		ads.ironSrc_setConsent(1);
		ads.ironSrc_setConsent(0.5);
		ads.ironSrc_setDebug(0.51);
		ads.ironSrc_setDebug(0);
		assertEquals(Arrays.asList("setConsent: true", "setConsent: false", "setAdaptersDebug: true", "setAdaptersDebug: false"), logs("IronSource"));
	}

	@Test
	public void pauseAndResumeReachTheSdkAfterTheBaseClass()
	{
		ads.onPause();
		ads.onResume();
		List<String> order = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.tag.equals("runner") || item.tag.equals("IronSource"))
				order.add(item.tag + " " + item.msg);
		// The base class logs under "runner", and this order shows that each override calls it
		// before passing the call to IronSource.
		assertEquals(Arrays.asList("runner onPause", "IronSource onPause", "runner onResume", "IronSource onResume"), order);
	}
}
