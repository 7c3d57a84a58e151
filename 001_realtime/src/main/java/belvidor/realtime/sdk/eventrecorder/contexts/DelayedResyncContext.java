/*
 * Turns a delayed resync into event parameter text, built from the resync type's mode, an optional
 * participant id and the names of the config managers.
 */
package belvidor.realtime.sdk.eventrecorder.contexts;

import java.util.Set;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.util.ConfigManager;

/**
 * A resync that was queued to run later: its type and the config managers it reloads.
 */
public class DelayedResyncContext extends AContext
{
	private static final long serialVersionUID = 1L;

	private final ConfigManager.ResyncType resync_type;
	private final Set<String> config_managers;

	public DelayedResyncContext(ConfigManager.ResyncType resync_type, Set<String> config_managers)
	{
		this.resync_type = resync_type;
		this.config_managers = config_managers;
	}

	@Override
	public String toParameterString()
	{
		StringBuilder s = new StringBuilder("Resync type: ");
		// A null type prints "null" instead of failing when its mode is read.
		s.append(resync_type == null ? "null" : String.valueOf(resync_type.mode));
		// instanceof is false for a null type, so this check needs no separate null guard.
		if (resync_type instanceof ConfigManager.ResyncType.ParticipantLoad)
		{
			s.append(" (participant ").append(((ConfigManager.ResyncType.ParticipantLoad)resync_type).participant_id).append(")");
		}
		// A null or empty set adds nothing; the names are joined in the set's own iteration order.
		if (config_managers != null && !config_managers.isEmpty())
		{
			s.append(", config managers: ").append(String.join(", ", config_managers));
		}
		return s.toString();
	}
}
