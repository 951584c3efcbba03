// Stand-in for the game engine runner's base class of extensions: the runner forwards the
// activity's pause and resume to it, and it logs each under the tag "runner".
package com.daldatro.weedpinball1;

import android.util.Log;

public class RunnerSocial
{
	public void onPause()
	{
		Log.i("runner", "onPause");
	}

	public void onResume()
	{
		Log.i("runner", "onResume");
	}
}
