/*
 * main runs the single play method through JUnitCore so that Robolectric can host Android outside
 * a test run. play reads one call per line from standard input. For each line it finds a public
 * IronSourceAds method by reflection, converts the words to that method's parameter types, invokes
 * it, and then calls settle. IronSourceAdsTest also uses settle to wait for background and
 * main-thread work before it asserts.
 */
package com.daldatro.weedpinball1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the runner's part for IronSourceAds under Robolectric, which hosts Android here. It is not
 * a test: main runs it. It builds RunnerActivity, creates IronSourceAds, and reads the calls that a
 * game makes from standard input, one a line: a function's name and its arguments, such as
 * "ironSrc_init myAppKey" or "ironSrc_bannerHeight". Android's log goes to standard output, and the
 * RunnerJNILib stand-in prints each event raised.
 */
@RunWith(RobolectricTestRunner.class)
public class RunnerExample
{
	public static void main(String[] args)
	{
		Result result = new JUnitCore().run(RunnerExample.class);
		for (Failure failure : result.getFailures())
			failure.getException().printStackTrace();
		// The exit status is 0 only when play finished without throwing, so a script can tell that
		// a call failed.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Lets TaskRunner's threads finish and runs what was posted to the main thread, until both are quiet. */
	static void settle() throws InterruptedException
	{
		// settle loops because main-thread work run by idle may queue another background task, and
		// that task may post again. A round that finds no live TaskRunner thread ends the loop
		// once the looper has been idled; a thread that has finished no longer appears in
		// getAllStackTraces.
		boolean again = true;
		while (again)
		{
			again = false;
			for (Thread thread : Thread.getAllStackTraces().keySet())
				if (thread.getName().equals("TaskRunner"))
				{
					// The 5 s limit turns a stuck task into a failure instead of a hang.
					thread.join(5000);
					if (thread.isAlive())
						throw new IllegalStateException("a background task did not finish in 5 s");
					again = true;
				}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** IronSourceAds's public function of that name and argument count, taking only doubles and strings. */
	private static Method function(String name, int arguments)
	{
		// Only the first public method matching the name and argument count is checked. If one of
		// its parameters is neither double nor String, the result is null, even when another
		// overload would fit.
		for (Method method : IronSourceAds.class.getDeclaredMethods())
			if (Modifier.isPublic(method.getModifiers()) && method.getName().equals(name) && method.getParameterCount() == arguments)
			{
				for (Class<?> type : method.getParameterTypes())
					if (type != double.class && type != String.class)
						return null;
				return method;
			}
		return null;
	}

	@Test
	public void play() throws Exception
	{
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(RunnerActivity.class).setup();
		IronSourceAds ads = new IronSourceAds();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; )
		{
			// Words are split on runs of whitespace; a blank line yields a single empty word and
			// is skipped.
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty())
				continue;
			Method method = function(words[0], words.length - 1);
			if (method == null)
			{
				System.out.println("IronSourceAds has no function " + words[0] + " taking " + (words.length - 1) + " argument(s)");
				continue;
			}
			Object[] arguments = new Object[words.length - 1];
			try
			{
				for (int i = 0; i < arguments.length; i++)
					arguments[i] = (method.getParameterTypes()[i] == double.class) ? (Object) Double.valueOf(words[i + 1]) : words[i + 1];
			}
			catch (NumberFormatException e) {
				// A word that isn't a number skips the line before it is echoed, so that call is
				// never made.
				System.out.println(words[0] + " takes numbers: " + e.getMessage());
				continue;
			}
			System.out.println("> " + line.trim());
			Object result = method.invoke(ads, arguments);
			if (method.getReturnType() != void.class)
				System.out.println(words[0] + " returned " + result);
			// settle runs before the next line is read, so the logs and events this call causes
			// print beneath its echo.
			settle();
		}
	}
}
