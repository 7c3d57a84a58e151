/*
 * Message template; %s receives the unavailable database name.
 */
package com.allelia.belvidor.realtime.util;

public interface Constants {
	
	String DB_NOT_EXISTS = "Database %s is not exists or not available";
}
