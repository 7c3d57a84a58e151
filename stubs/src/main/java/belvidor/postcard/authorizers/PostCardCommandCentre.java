/*
 * Stand-in for belvidor.postcard.authorizers.PostCardCommandCentre, part of the authorisation host
 * product that uses the 006 add-on library and is not in this repository. Only the members 006
 * calls.
 */
package belvidor.postcard.authorizers;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Trace debug output of the host. Trace debug mode is on when the system property
 * belvidor.postcard.trace_debug is "true"; output goes to standard output.
 */
public class PostCardCommandCentre
{
	public static class SubSystem
	{
		private static final ConcurrentHashMap<String, SubSystem> sub_systems = new ConcurrentHashMap<String, SubSystem>();

		private final String name;

		private SubSystem(String name)
		{
			this.name = name;
		}

		public static SubSystem get(String name)
		{
			return sub_systems.computeIfAbsent(name, SubSystem::new);
		}

		public String toString()
		{
			return name;
		}
	}

	public static boolean isTraceDebugModeEnabled()
	{
		return Boolean.getBoolean("belvidor.postcard.trace_debug");
	}

	public static void debugOutput(SubSystem sub_system, String switch_key, String title, String message, boolean formatted)
	{
		StringBuilder out = new StringBuilder();
		out.append('[').append(sub_system).append("] ").append(switch_key).append(": ").append(title).append('\n');
		out.append(formatted ? message.replace("\n", "\n    ") : message);
		System.out.println(out);
	}
}
