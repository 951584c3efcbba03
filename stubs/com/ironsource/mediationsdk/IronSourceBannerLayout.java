// Stand-in for the ad SDK's banner view (see IronSource): a FrameLayout that IronSource.loadBanner
// fills. getBannerListener lets the tests play what a player does on a banner.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout
{
	final ISBannerSize size;
	private BannerListener bannerListener;

	IronSourceBannerLayout(Activity activity, ISBannerSize size)
	{
		super(activity);
		this.size = size;
	}

	public void setBannerListener(BannerListener listener)
	{
		bannerListener = listener;
	}

	public BannerListener getBannerListener()
	{
		return bannerListener;
	}
}
