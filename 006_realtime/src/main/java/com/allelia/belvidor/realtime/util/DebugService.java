/*
 * Gathers debug lines in one static buffer while trace debug mode is on, and emits them under the
 * AuthSDK subsystem when traceDebug is called. Each traceDebug call clears the buffer, whether or
 * not the output was sent.
 */
package com.allelia.belvidor.realtime.util;

import belvidor.postcard.authorizers.PostCardCommandCentre;

public class DebugService {
	
	private static final String AUTH_SDK = "AuthSDK";
	private static StringBuilder debug = new StringBuilder();
	
	public static void traceDebug(String switchKey, String titlePostfix, String appName, boolean formatted) {
		traceDebug(switchKey, titlePostfix, appName, debug.toString(), formatted);
	}
	
	public static void traceDebug(String switchKey, String titlePostfix, String appName, String message, boolean formatted) {
		if (PostCardCommandCentre.isTraceDebugModeEnabled()) {
			PostCardCommandCentre.debugOutput(PostCardCommandCentre.SubSystem.get(AUTH_SDK), switchKey, appName + " " + titlePostfix, message, formatted);
		}
		
		debug = new StringBuilder();
	}
	
	public static void addToDebug(Object body) {
		if (PostCardCommandCentre.isTraceDebugModeEnabled()) {
			debug.append(body);
		}
	}
	
	public static void addLineToDebug(String body) {
		addToDebug("\n" + body);
	}
	
	/**
	 * The message is formatted even when trace mode is off, so a bad format string still throws.
	 */
	public static void addLineToDebug(String message, Object... args) {
		String body = String.format(message, args);
		addToDebug("\n" + body);
	}
}
