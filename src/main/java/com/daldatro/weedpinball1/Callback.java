/*
 * Implemented by callers of TaskRunner.executeAsync; onComplete receives whatever the task
 * returned, null included.
 */
package com.daldatro.weedpinball1;

/**
 * Receives the result of a task that TaskRunner ran in the background, on the main thread.
 */
public interface Callback
{
	void onComplete(Object result);
}
