package belvidor.realtime.sdk.node;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import belvidor.realtime.sdk.config.ParticipantCfgManager;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.node.perfmon.PosEntityProcessorPerfDefns;
import belvidor.realtime.sdk.util.perfmon.PerfObject;

/**
 * The performance counters of a POS entity processor, one instance per participant it serves
 * (named after the participant; the null participant, for work of no participant, is named after
 * the application) and a total over them all.
 */
class ParticipantPerfProxyManager
{
	private static final String TOTAL_INSTANCE_NAME = "_Total";

	private final ParticipantCfgManager participant_cfg_mgr;
	private final Map<Integer, PosEntityProcessor.PerfMonInstanceProxy> proxies = new HashMap<Integer, PosEntityProcessor.PerfMonInstanceProxy>();
	private PerfMonPosEntityProcessorInstance total_instance = null;

	ParticipantPerfProxyManager(ParticipantCfgManager participant_cfg_mgr)
	{
		this.participant_cfg_mgr = participant_cfg_mgr;
	}

	private static PerfObject getPerfObject()
	{
		// With dummy instances the perf object is null, so the counter sets are never opened.
		return PerfMonManager.useDummyInstances() ? null : PosEntityProcessorPerfDefns.getObject(PosEntityProcessorPerfDefns.TERMDRIVER_TERMDRIVER);
	}

	/**
	 * Creates the counters of each participant that has none yet.
	 */
	synchronized void registerParticipantPerfInstances(Set<Integer> participant_ids)
	{
		// The total is created once, before any participant set, because each participant set is
		// created with it.
		if (total_instance == null)
		{
			total_instance = new PerfMonPosEntityProcessorInstance(getPerfObject(), TOTAL_INSTANCE_NAME);
		}
		for (Integer participant_id : participant_ids)
		{
			if (!proxies.containsKey(participant_id))
			{
				// The null participant, for work of no participant, takes the application name.
				String name = (participant_id == null) ? App.getName() : participant_cfg_mgr.getParticipantName(participant_id);
				proxies.put(participant_id, new PosEntityProcessor.PerfMonInstanceProxy(
					new PerfMonPosEntityProcessorInstance(getPerfObject(), total_instance, name)));
			}
		}
	}

	/**
	 * Keeps the counters of the given participants (creating the missing ones) and closes the
	 * others.
	 */
	synchronized void resyncParticipantPerfInstances(Set<Integer> participant_ids)
	{
		// Sets are removed through the iterator, which lets entries be dropped while the map is
		// being iterated. Each set is closed before it is removed.
		for (Iterator<Map.Entry<Integer, PosEntityProcessor.PerfMonInstanceProxy>> i = proxies.entrySet().iterator(); i.hasNext();)
		{
			Map.Entry<Integer, PosEntityProcessor.PerfMonInstanceProxy> entry = i.next();
			if (!participant_ids.contains(entry.getKey()))
			{
				entry.getValue().perf_instance.close();
				i.remove();
			}
		}
		// Existing sets are kept as they are; only missing participants get new sets.
		registerParticipantPerfInstances(participant_ids);
	}

	/**
	 * @return The counters of the participant; those of the null participant for one without its
	 *         own.
	 */
	synchronized PosEntityProcessor.PerfMonInstanceProxy getParticipantPerfProxy(Integer participant_id)
	{
		PosEntityProcessor.PerfMonInstanceProxy proxy = proxies.get(participant_id);
		// This is null if the null participant was never registered.
		return (proxy != null) ? proxy : proxies.get(null);
	}
}
