/*
 * executeAsync queues each task on one static executor that every instance shares and calls it on
 * the worker thread. It then posts the callback to the main looper through this instance's
 * Handler, so onComplete runs on the main thread only after call() has returned.
 */
package com.daldatro.weedpinball1;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks off the calling thread and hands each result to the callback's onComplete on the
 * main thread; a null callback gets nothing back. Tasks from every TaskRunner run one at a time,
 * in the order they were given, on a thread named "TaskRunner" that ends when none are left.
 */
public class TaskRunner
{
	/**
	 * Core size 0 with an unbounded queue means the first task starts one worker and later tasks
	 * wait in the queue. Keep-alive 0 lets that worker end as soon as the queue is empty.
	 */
	private static final Executor executor = new ThreadPoolExecutor(0, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {

		public Thread newThread(Runnable runnable) {
			return new Thread(runnable, "TaskRunner");
		}
	});
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void executeAsync(final Callable<Object> task, final Callback callback)
	{
		executor.execute(new Runnable() {

			public void run() {
				try
				{
					final Object result = task.call();
					if (callback != null)
						handler.post(new Runnable() {

							public void run() {
								callback.onComplete(result);
							}
						});
				}
				catch (Exception e) {
					// A task that throws is only logged, and its callback is never called.
					Log.e("TaskRunner", "Background task failed", e);
				}
			}
		});
	}
}
