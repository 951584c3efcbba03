// Stand-in for the ad SDK's offerwall settings (see IronSource): it only logs what it is given.
package com.ironsource.adapters.supersonicads;

import android.util.Log;

public class SupersonicConfig
{
	private static final SupersonicConfig configObj = new SupersonicConfig();

	public static SupersonicConfig getConfigObj()
	{
		return configObj;
	}

	public void setClientSideCallbacks(boolean enabled)
	{
		Log.i("IronSource", "setClientSideCallbacks: " + enabled);
	}
}
