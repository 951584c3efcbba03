// Stand-in for the game engine runner's activity, which the runner builds in the game's package:
// it holds the current activity in CurrentActivity and a Handler on the main thread in
// ViewHandler, as extensions read them.
package com.daldatro.weedpinball1;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class RunnerActivity extends Activity
{
	public static RunnerActivity CurrentActivity;
	public static Handler ViewHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CurrentActivity = this;
		ViewHandler = new Handler(Looper.getMainLooper());
	}
}
