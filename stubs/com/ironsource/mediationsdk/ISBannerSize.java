// Stand-in for the ad SDK's banner sizes (see IronSource): width and height in dp.
package com.ironsource.mediationsdk;

public class ISBannerSize
{
	public static final ISBannerSize BANNER = new ISBannerSize(320, 50);

	final int width;
	final int height;

	private ISBannerSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
}
