/*
 * Reports, as a Transaction Manager configuration error, a DCC BIN list whose participant differs
 * from the participant of the BIN list group it is mapped to; the constructor builds the whole
 * message text from the four names.
 */
package belvidor.realtime.apps.tranmgr.card;

import belvidor.realtime.apps.tranmgr.XTmConfigError;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.events.SoftwareFailureDescription;

/**
 * A DCC BIN list is mapped to a BIN list group of another participant.
 */
public class XTmDCCBinListGroupBinListConfigError extends XTmConfigError {

	/**
	 * Package-private, so only code in the card package can raise it; the four strings are joined
	 * into the text as they are, so a null name appears as "null".
	 */
	XTmDCCBinListGroupBinListConfigError (String bin_list, String bin_list_group, String bin_list_participant,
		String bin_list_group_participant) {
		// The failure description carries one application context naming the Transaction Manager,
		// and the message as its only detail object.
		super (new SoftwareFailureDescription (
			new AContext[] {new ApplicationContext ("Transaction Manager")},
			new Object[] {"The DCC BIN list '" + bin_list + "' of participant '" + bin_list_participant
				+ "' is mapped to the BIN list group '" + bin_list_group + "' of participant '"
				+ bin_list_group_participant + "'. A BIN list must belong to the participant of its BIN list group."}));
	}
}
