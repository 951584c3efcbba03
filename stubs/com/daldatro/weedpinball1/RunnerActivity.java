// Stand-in for the game engine runner's activity, which the runner builds in the game's package:
// it holds the current activity in J and a Handler on the main thread in W, as extensions read them.
package com.daldatro.weedpinball1;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class RunnerActivity extends Activity
{
	public static RunnerActivity J;
	public static Handler W;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		J = this;
		W = new Handler(Looper.getMainLooper());
	}
}
