/*
 * Binds the abstract sync manager to a VisaBase12 instance. Operations received from the partner
 * are applied through that instance, and persistent timed table content is queued as put
 * operations whose values are rebuilt from each stored entry.
 */
package belvidor.realtime.visabase12.hashtablestate;

import java.util.Enumeration;

import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.PersistentTimedHashtable;
import belvidor.realtime.visabase12.IncrementalAuthHashValue;
import belvidor.realtime.visabase12.VisaBase12;

public class VisaBase12HashtableManager extends AHashtableManager 
{
	protected VisaBase12 visabase12;

	public VisaBase12HashtableManager(InterchangeContext ic, VisaBase12 visabase12) throws Exception
	{
		super(ic);
		this.visabase12 = visabase12;
	}

	@Override
	public Object updateHashtable(
			String hashtable_name,
			String key,
			String value,
			String operation) throws Exception 
	{
		// The base class calls this once per operation in a partner sync message, passing the put
		// or remove operation string.
		return visabase12.updateHashtable(hashtable_name, key, value,operation);
	}

	@Override
	public void addHashtableContent(
			String hashtable_name,
			PersistentTimedHashtable hashtable)
	{	
		Enumeration keys = hashtable.keys();
		String key = null;
		while (keys.hasMoreElements()) 
		{
			key = (String)keys.nextElement();
			// Each stored value is cast to a CaselessHashtable, and null entries are skipped.
			CaselessHashtable sync_cht = (CaselessHashtable)hashtable.get(key);
			if(sync_cht != null)
			{
				// Only the next switch key and current date time fields are carried over, and
				// their string form becomes the value the partner receives.
				IncrementalAuthHashValue iah_sync_msg = new IncrementalAuthHashValue(sync_cht.get(IncrementalAuthHashValue.IncrementalAuthHashValueFields.next_switch_key_tag).toString(), sync_cht.get(IncrementalAuthHashValue.IncrementalAuthHashValueFields.curr_date_time_tag).toString());
				// No operational check happens here. The base addOperation sends names registered
				// as persistent timed tables to the store and forward list whatever the
				// operational state.
				addPutOperation(hashtable_name, key, iah_sync_msg.toString());
			}
		}
	}
}
