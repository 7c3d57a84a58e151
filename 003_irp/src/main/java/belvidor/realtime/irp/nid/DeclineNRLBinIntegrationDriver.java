package belvidor.realtime.irp.nid;

import java.util.Enumeration;

import belvidor.realtime.irp.card.BinCandidate;
import belvidor.realtime.irp.card.BinListSupplier;
import belvidor.realtime.irp.card.BinTree;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.CaselessHashtable;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;

/**
 * When messages come from the TranMgrSinkNode, this driver will check if it is an
 * authorization request message and then check whether the same bin is configured in both
 * the visa and the NRL bin list suppliers, and if so return a decline.
 * 
 * User parameters can be one or both of following:
 *
 * -bls<br>
 * -nrlbls<br>
 * where:<br>
 * -bls is directly followed by the name of the visa bin list supplier, for example -blsCanada<br>
 * -nrlbls is directly followed by the name of the NRL bin list supplier, for example -nrlblsNRL<br>
 * <P>
 * For Example:
 * <P>
 * Suppose "-blsCanada -nrlblsNRL" is present in user parameters. When the pan in DE 2 of the
 * incoming message matches the same bin in both bin list suppliers, the
 * incoming request message should be returned with DE 39 and DE 48 subfield 37 of "59" and "4000" and DE 48 subfield 6 of "A0".<br>
 */
public class DeclineNRLBinIntegrationDriver extends AIntegrationDriver
{
	/**
	 * Stays empty unless a -bls token is given; an empty name is never registered as a supplier.
	 */
	private String visa_bls = "";
	private String nrl_bls = "";
	private final String _BLS = "-bls";		
	private final String _NRLBLS = "-nrlbls";	
	private BinTree tree = null;
	@Override
	public void init(AIntegrationDriverEnvironment node_application, String integration_driver_parameters, String custom_class_parameters) throws Exception
	{
		super.init(node_application, integration_driver_parameters, custom_class_parameters);
		loadIntegrationDriverParameters(integration_driver_parameters);
		
		// Only suppliers with a non-blank name are added, so with neither parameter set the tree
		// is built from an empty table.
		CaselessHashtable bin_list_suppliers = new CaselessHashtable();
		if (!visa_bls.trim().equals(""))
		{
			bin_list_suppliers.put(visa_bls, new BinListSupplier(visa_bls));
		}
		if (!nrl_bls.trim().equals(""))
		{
			bin_list_suppliers.put(nrl_bls, new BinListSupplier(nrl_bls));
		}
		
		tree = BinTree.populateTree(bin_list_suppliers);		
	}
	/**
	 * A later token with the same prefix overwrites an earlier one. Because "-nrlbls" also starts
	 * with "-bls" only if written that way, the two prefixes do not collide: "-nrlblsNRL" fails
	 * the "-bls" test.
	 */
	private void loadIntegrationDriverParameters(String param_string)
	{
		if (param_string != null)
		{
			//	Split the user parameter string on spaces.
			String[] param_array = Pack.split(param_string,' ');

			for (int i = 0; i < param_array.length; i++)
			{
				if (param_array[i].startsWith(_BLS))
					visa_bls = param_array[i].substring(_BLS.length());	

				if (param_array[i].startsWith(_NRLBLS))
					nrl_bls = param_array[i].substring(_NRLBLS.length());
			}
		}

	}
	@Override
	public Action processMessageFromTranmgrSinkNode(AIntegrationDriverEnvironment node_application, Iso8583Post msg) throws Exception
	{
		// Only 0100 and 0101 requests are checked; every other message goes on unchanged through
		// the base driver.
		if ((isAuthReq(msg)) && (isSuspectedFraudTransaction(msg)))
		{
			// The request itself is altered and sent back toward the transaction manager instead
			// of onward, so the remote never sees it.
			msg = constructDeclinedMessageToTranMgr(msg);
			return new Action(msg, null, null, null);
		}

		return super.processMessageFromTranmgrSinkNode(node_application, msg);
	}
	
	/**
	 * <b> construct message <b> 
	 * 
	 * From this method message construct as decline to message that arrived from tranmgr.
	 * here DE 39, DE48 subfield 37 and subfield 6 fields gets updated.
	 * DE39 will set to "59" for decline, DE48 subfield 37 will sets to "4000",
	 * DE48 subfield 6 sets to profile "A0".
	 * 
	 * @param msg_to_tm
	 * @return msg_to_tm
	 * @throws XBelvidor
	 */
	@SuppressWarnings("unused")
	private Iso8583Post constructDeclinedMessageToTranMgr(Iso8583Post msg_to_tm) throws XBelvidor
	{
		// update the DE 39 to 59
		msg_to_tm.putField(39, "59");
		// update the 37 tag to 4000
		msg_to_tm.putPrivField(37, ExtendedResponseCode._4000_FRAUD_ALERT);
		// update the 6 tag to A0
		msg_to_tm.putPrivField(6, AuthorizationProfile._A0_DECLINED);		
		// reply is 272 or 273 from tran mgr
		msg_to_tm.putMsgType(272);
		
		return msg_to_tm;
	}
	
	/**
	 * <b> suspected fraud check <b> 
	 *         
	 * Checks if a transaction is a suspected to be fraudulent by
	 * checking NRL Tree.
	 * 
	 * @param msg_from_tm
	 * @return true/ false
	 * @throws Exception
	 */
	private boolean isSuspectedFraudTransaction(Iso8583Post msg_from_tm) throws Exception
	{	
		String pan = msg_from_tm.getField(2);
		String expiry_date = msg_from_tm.getField(14);

		//	Use the tree to get the bins for this pan
		CaselessHashtable matches = tree.getBinMatches(pan, expiry_date);
		// Room for two matches only, one per configured supplier; a third qualifying candidate
		// would overflow the array.
		String[] matched_bins = new String[2];
		int count = 0;

		for (Enumeration e = matches.elements() ; e.hasMoreElements() ;) 
		{
			BinCandidate b = (BinCandidate) e.nextElement();
			// Candidates from any other supplier are ignored, so only the two configured lists
			// count toward the match.
			if (
					(b.getBinListSupplier().equals(visa_bls))
					||
					(b.getBinListSupplier().equals(nrl_bls))
					)
			{
				matched_bins[count++] = b.getBin();
			}
		}

		// A decline needs both slots filled with the same bin, compared without case. With one
		// match, matched_bins[1] is null and the comparison is false.
		if (matched_bins[0] != null)
		{
			if (matched_bins[0].equalsIgnoreCase(matched_bins[1]))
			{
				return true;
			}
		}	
		return false;
	}
	
	/**
	 * <b> authorization request check <b> 
	 *         
	 * Is it an authorization request message (0100 or 0101).
	 * 
	 * 
	 * @param msg
	 * @return true/ false
	 */
	private boolean isAuthReq(Iso8583Post msg)
	{
		int msg_type = msg.getMsgType();
		// 256 and 257 are the decimal forms of message types 0x100 and 0x101, that is 0100 and
		// 0101.
		return 256 == msg_type || 257 == msg_type;
	}
	
	/**
	 * <b> AuthorizationProfile (MC 48.6) <b> 
	 *         
	 * AuthorizationProfile is available as a static class so that when used in a user-exit it is clear which field is
	 * affected.
	 */
	@SuppressWarnings("unused")
	private static class AuthorizationProfile
	{

		@SuppressWarnings("unused")
		private static final String _A0_DECLINED = "A0";
	}
	
	/**
	 * <b> DE 48 SubField 37 <b> 
	 *         
	 * Extended Response Code is available as a static class so that when used in a user-exit it is clear which field is
	 * affected.
	 */
	@SuppressWarnings("unused")
	private static class ExtendedResponseCode
	{

		@SuppressWarnings("unused")
		private static final String _4000_FRAUD_ALERT = "4000";
	}
}
