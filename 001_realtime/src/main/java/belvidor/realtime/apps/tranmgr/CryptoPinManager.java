package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.crypto.DesKwp;
import belvidor.realtime.sdk.crypto.XPinLengthError;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * The PIN handling between the source and the sink node of a transaction: the PIN block of the source
 * node is translated from the source node's PIN key to the sink node's.
 */
class CryptoPinManager
{
	/**
	 * @return whether the transaction carries a PIN block that its sink node translates
	 */
	boolean shouldProcessPin (Tran tran)
	{
		// All three conditions are needed; translatePin dereferences the sink node without
		// checking it.
		return tran.mem.source_node_pin_data != null && tran.mem.sink_node != null
			&& tran.mem.sink_node.getPinProcessingType () == SinkNode.PinProcessing.TRANSLATE;
	}

	/**
	 * Translates the source node's PIN block to the sink node's PIN key; without a sink node PIN key the
	 * sink node gets no PIN block.
	 * 
	 * @throws XTmPinLengthInvalid if the PIN is too short or too long
	 * @throws XTmCryptoTranslatePinFailed if the translation fails
	 */
	void translatePin (Tran tran) throws Exception
	{
		// Cleared first, so that any early return leaves the sink node without a PIN block rather
		// than with a stale one.
		tran.mem.sink_node_pin_data = null;
		String pin_key_name = tran.mem.sink_node.getPinKeyName ();
		if (pin_key_name == null)
		{
			return;
		}
		DesKwp sink_node_key = null;
		try
		{
			sink_node_key = Config.crypto_cfg_manager.getKwp (pin_key_name);
			if (sink_node_key == null)
			{
				// An unknown key name gives no PIN block and no error.
				return;
			}
			String pin_block = tran.mem.source_node.getKwp ().translatePin (
				Transform.fromBinToHex (tran.mem.source_node_pin_data), sink_node_key, tran.db.pan);
			tran.mem.sink_node_pin_data = Transform.fromHexToBin (pin_block);
		}
		catch (XPinLengthError e)
		{
			// Caught before the general case, so a PIN of bad length gets its own error instead of
			// a translation failure.
			throw new XTmPinLengthInvalid (tran);
		}
		catch (Exception e)
		{
			// The original failure is kept as the cause.
			throw (XTmCryptoTranslatePinFailed) new XTmCryptoTranslatePinFailed (tran).initCause (e);
		}
		finally
		{
			// The key is closed on every path, including failures. It is still null if the lookup
			// threw.
			if (sink_node_key != null)
			{
				sink_node_key.close ();
			}
		}
	}
}
