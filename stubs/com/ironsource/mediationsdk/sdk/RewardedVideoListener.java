// Stand-in for the ad SDK's rewarded-video listener (see IronSource).
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public interface RewardedVideoListener
{
	void onRewardedVideoAvailabilityChanged(boolean isAvailable);
	void onRewardedVideoAdOpened();
	void onRewardedVideoAdStarted();
	void onRewardedVideoAdEnded();
	void onRewardedVideoAdRewarded(Placement placement);
	void onRewardedVideoAdShowFailed(IronSourceError error);
	void onRewardedVideoAdClicked(Placement placement);
	void onRewardedVideoAdClosed();
}
