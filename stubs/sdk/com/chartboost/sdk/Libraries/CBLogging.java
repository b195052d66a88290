// Stand-in for the Chartboost ad SDK's logging levels.
package com.chartboost.sdk.Libraries;

public class CBLogging {
	public enum Level {
		NONE, ALL
	}
}
