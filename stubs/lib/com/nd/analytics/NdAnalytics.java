package com.nd.analytics;

import android.content.Context;

/**
 * Stand-in for the NdAnalytics usage-statistics SDK, which no registry serves: sessions are
 * accepted and nothing is recorded or sent.
 */
public class NdAnalytics {
	public static void onStartSession(Context context){
	}

	public static void onStopSession(Context context){
	}
}
