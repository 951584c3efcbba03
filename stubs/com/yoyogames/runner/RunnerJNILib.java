// Stand-in for the game engine's Android runner bridge, which no registry serves: it keeps the
// ds maps that an extension builds and, where the runner would hand them to the game as async
// events, prints each one and keeps it, in order, for the example and the tests to read.
package com.yoyogames.runner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RunnerJNILib
{
	/** Each event raised, as printed: "event ID {key=value, ...}". */
	public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	private static final Map<Integer, Map<String, Object>> maps = new HashMap<Integer, Map<String, Object>>();
	private static int nextMap = 0;

	/** Creates an empty ds map and returns its index; extensions pass no initial entries. */
	public static synchronized int jCreateDsMap(String[] keys, String[] stringValues, double[] doubleValues)
	{
		maps.put(nextMap, new LinkedHashMap<String, Object>());
		return nextMap++;
	}

	public static synchronized void DsMapAddString(int map, String key, String value)
	{
		maps.get(map).put(key, value);
	}

	public static synchronized void DsMapAddDouble(int map, String key, double value)
	{
		maps.get(map).put(key, value);
	}

	/** Hands the map to the game: the runner owns it from here on. */
	public static synchronized void CreateAsynEventWithDSMap(int map, int eventId)
	{
		String event = "event " + eventId + " " + maps.remove(map);
		System.out.println(event);
		events.add(event);
	}
}
