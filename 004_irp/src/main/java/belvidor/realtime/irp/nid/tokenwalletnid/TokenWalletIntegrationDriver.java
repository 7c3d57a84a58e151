/*
 * Detokenizes card transactions on a source node. A remote message whose type is in an accepted
 * set and whose PAN starts with a configured token BIN is held in ht_orig_transaction_req under
 * its switch key. Unless ht_cache_data already maps that token and expiry to a real PAN, a clone
 * becomes a detokenize admin request for the transaction manager. When the admin response returns,
 * processMessageFromTranmgrSourceNode finds the held request through ht_switch_key_conv, caches
 * the real PAN and its structured data, and forwards the request with the real PAN; later
 * transaction manager responses that match a cached real PAN go to the source with the token
 * restored, paired with a history advice to the transaction manager. The three static tables and
 * the STAN counter are shared by every instance of the driver.
 */
package belvidor.realtime.irp.nid.tokenwalletnid;

import java.util.Iterator;
import java.util.List;

import belvidor.realtime.irp.Version;
import belvidor.realtime.irp.eventrecorder.events.TokenWalletIntegrationDriverInitialized;
import belvidor.realtime.irp.eventrecorder.events.TokenWalletIntegrationDriverWarning;
import belvidor.realtime.irp.util.EComSecurity;
import belvidor.realtime.irp.util.XMLDataHelper;
import belvidor.realtime.irp.xml.tokensensitive.TokenSensitive;
import belvidor.realtime.irp.xml.tokensensitive.TokenSensitiveData;
import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ApplicationContext;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.Track2;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.node.AIntegrationDriver;
import belvidor.realtime.sdk.node.AIntegrationDriverEnvironment;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.TimedHashtable;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.xml.XmlObjectFactory;

/**
 * init must run before any message is handled, because driverConfig, which isMDesTokenBin and the
 * admin message builders read, is only set there.
 */
public class TokenWalletIntegrationDriver extends AIntegrationDriver {

	/**
	 * Set from the environment name at the start of init so that the initialization errors raised
	 * just after it can carry the name.
	 */
	protected String hostInterchangeName;

	public static final String INTEGRATION_DRIVER_NAME = "Token Wallet Integration Driver";

	static {
		try {
			Version version = new Version();
			version.register(INTEGRATION_DRIVER_NAME);
		} catch (Throwable t) {

			EventRecorder.recordEvent(t);
		}
	}

	/**
	 * Original remote requests keyed by their external switch key (private field 2), looked up
	 * again when the detokenize response arrives; built with 300000, the value of _5_MINUTES.
	 */
	private static TimedHashtable ht_orig_transaction_req = new TimedHashtable(300000);

	/**
	 * CachedData keyed by constructKeyForCache, filled from approved detokenize responses and read
	 * both on later remote requests (token to PAN) and on transaction manager responses (PAN back
	 * to token); built with 1800000, the value of _30_MINUTES.
	 */
	private static TimedHashtable ht_cache_data = new TimedHashtable(1800000);

	/**
	 * Maps each inner switch key sent to the transaction manager back to the external switch key
	 * it came from; constructInnerSwitchKey adds entries and retrieveExternalSwitchKey removes
	 * them.
	 */
	private static TimedHashtable ht_switch_key_conv = new TimedHashtable(300000);

	/**
	 * Written into private field 33 of every admin message this driver builds, and required in
	 * private field 33 by both isTokenResponse and isHistoryAdviseResponse.
	 */
	public static final String _2204_ONLINE_SINGLE_DETOKENIZE = "2204";

	/**
	 * Tag appended to inner keys of detokenize requests; history advices use
	 * HISTORY_ADVICE_SWITCHKEY, so the two inner keys made from one external key differ.
	 */
	public static final String DETOKENIZATION_MSG_SWITCHKEY = "D";

	public static final String HISTORY_ADVICE_SWITCHKEY = "H";

	public static final long _5_MINUTES = 300000;
	public static final long _30_MINUTES = 1800000;

	protected TokenWalletDriverConfig driverConfig;

	/**
	 * Last STAN handed out by getStan, shared by all instances and read and written only while
	 * holding mutex.
	 */
	private static int lastStan = 0;
	private static Object mutex = new Object();

	/**
	 * Rejects a node with no source node name or with a sink node name. The config is parsed into
	 * a local and assigned only after parsing returns, so a parse that throws leaves the previous
	 * driverConfig in place.
	 */
	@Override
	public void init(AIntegrationDriverEnvironment driverEnv, String driverParamaters, String customClassParameters)
			throws Exception {

		setHostInterchangeName(driverEnv.getName());

		if (driverEnv.getSourceNodeName() == null) {
			throw new XTokenWalletIntegrationDriverInitializationError(
					"The Token Wallet Integration Driver must be configured on a source node.", hostInterchangeName);
		}

		if (driverEnv.getSinkNodeName() != null) {
			throw new XTokenWalletIntegrationDriverInitializationError(
					"The Token Wallet Integration Driver must not be configured on a sink node.", hostInterchangeName);
		}

		TokenWalletDriverConfig config = new TokenWalletDriverConfig();
		config.parseUserParams(driverEnv, driverParamaters);

		driverConfig = config;

		String[] nodeparams = { driverConfig.getTokenBinList().toString(), driverConfig.getInstitutionId() };

		EventRecorder.recordEvent(new TokenWalletIntegrationDriverInitialized(
				new AContext[] { new InterchangeContext(driverEnv.getName()) }, nodeparams));
	}

	/**
	 * A resync reruns init in full, replacing driverConfig with a freshly parsed one and recording
	 * the initialized event again.
	 */
	@Override
	public void processResyncCommand(AIntegrationDriverEnvironment driverEnv, String driverParamaters,
			String customClassParameters) throws Exception {

		init(driverEnv, driverParamaters, customClassParameters);
	}

	/**
	 * Non-token messages are returned unchanged. For a token message the original is held before
	 * either branch so a detokenize response can find it; a cache hit sends the original itself
	 * onward with the real PAN and no admin round trip, while a miss sends only a clone rewritten
	 * as an admin request.
	 */
	@Override
	public Action processMsgFromRemote(AIntegrationDriverEnvironment node_application, Iso8583Post msg)
			throws Exception {
		if (isTokenTransaction(msg)) {

			ht_orig_transaction_req.put(msg.getPrivField(2), msg);

			if (Iso8583.MsgType.isRequestAdvice(msg.getMsgType())) {
				CachedData cached_data = (CachedData) ht_cache_data.get(constructKeyForCache(msg));
				// The hit needs field 2 and field 14 to equal the cached token PAN and token
				// expiry; any mismatch, or a missing field 14, takes the admin route.
				if (cached_data != null && cached_data.isValidCacheTokenData(msg.getField(2), msg.getField(14))) {
					msg.putField(2, cached_data.getActualPan());
					msg.putField(14, cached_data.getPanExpiryDate());

					// Runs after field 2 holds the real PAN, so a track 2 that still carries the
					// token no longer matches and field 35 is cleared.
					constructTrack2DataToTransactionManager(msg, cached_data);
					constructSDTagMdesTokenToPanToTranMngr(msg, cached_data);

					return new Action(msg, null, null, null);
				}
			}

			Iso8583Post msgToTm = (Iso8583Post) msg.clone();
			constructTokenToPanAdminReq(msgToTm);

			return new Action(msgToTm, null, null, null);
		}

		return new Action(msg, null, null, null);
	}

	/**
	 * Rewrites the clone in place: the source message type is saved under SRC_MSG_TYPE before type
	 * 1536 replaces it, and the switch key is swapped for a D-tagged inner key that is recorded in
	 * ht_switch_key_conv.
	 */
	private void constructTokenToPanAdminReq(Iso8583Post msgToTm) throws XBelvidor {

		String src_msg_type = msgToTm.getMessageType();
		if (src_msg_type != null) {
			StructuredData structuredData = msgToTm.getStructuredData();
			if (structuredData == null) {
				structuredData = new StructuredData();
			}
			structuredData.put("SRC_MSG_TYPE", src_msg_type);
			msgToTm.putStructuredData(structuredData);
		}

		msgToTm.putMsgType(1536);

		msgToTm.putPrivField(2, constructInnerTokenSwitchKey(msgToTm));

		// Keeps the account types of the original processing code and sets the transaction type to
		// 91, which isTokenResponse expects to see back.
		msgToTm.putProcessingCode(new ProcessingCode("91", msgToTm.getProcessingCode().getFromAccount(),
				msgToTm.getProcessingCode().getToAccount()));

		// Called while field 90 is still present, so a message without field 11 takes its STAN
		// from the original data elements; field 90 is cleared only afterwards.
		constructStanforAdminMsg(msgToTm);

		msgToTm.putPrivField(33, _2204_ONLINE_SINGLE_DETOKENIZE);

		msgToTm.putField(100, driverConfig.getInstitutionId());

		// 3D security data tag
		if (msgToTm.isPrivFieldSet(29) || msgToTm.isPrivFieldSet(32)) {

			StructuredData sd = msgToTm.getStructuredData();
			if (sd == null) {
				sd = new StructuredData();
			}
			if (msgToTm.isPrivFieldSet(29)) {
				String secure_3d_data = msgToTm.getPrivField(29);
				sd.put("3D_SECURE_DATA", secure_3d_data);
			}
			if (msgToTm.isPrivFieldSet(32)) {
				String ucaf_data = msgToTm.getPrivField(32);
				sd.put("UCAF_DATA", ucaf_data);
			}
			msgToTm.putStructuredData(sd);
		}

		// These fields are removed from the admin request only; the held original keeps them, and
		// the cache key is later built from that original.
		msgToTm.clearField(90);

		msgToTm.clearPrivField(11);
		msgToTm.clearPrivField(26);
	}

	/**
	 * Changes the held original request itself, not a copy: the real PAN and expiry go into fields
	 * 2 and 14, and a cached CAVV result goes into private field 30 only when private field 29 is
	 * set. Track 2, MdesTokenToPan and TokenData are then applied in that order.
	 */
	private Action constructMsgToTM(Iso8583Post msgToTm, CachedData cachedData, Iso8583Post msgFromTm)
			throws XBelvidor {
		// Add original pan

		msgToTm.putField(2, cachedData.getActualPan());
		msgToTm.putField(14, cachedData.getPanExpiryDate());

		if (msgToTm.isPrivFieldSet(29) && cachedData.getCAVVResult() != null) {
			msgToTm.putPrivField(30, cachedData.getCAVVResult());
		}

		constructTrack2DataToTransactionManager(msgToTm, cachedData);
		constructSDTagMdesTokenToPanToTranMngr(msgToTm, cachedData);
		constructSDTagToTranMngr(msgFromTm, msgToTm, cachedData);
		return new Action(msgToTm, null, null, null);
	}

	/**
	 * Copies TokenData from the transaction manager's response; structured data is written back
	 * only when that tag is present, so no empty StructuredData gets attached.
	 */
	private void constructSDTagToTranMngr(Iso8583Post msgFromTm, Iso8583Post msgToTm, CachedData cachedData)
			throws XBelvidor {
		StructuredData structuredDataToTM = msgToTm.getStructuredData();
		if (structuredDataToTM == null) {
			structuredDataToTM = new StructuredData();
		}

		if (msgFromTm != null && msgFromTm.getStructuredData() != null
				&& msgFromTm.getStructuredData().get("TokenData") != null) {
			structuredDataToTM.put("TokenData", msgFromTm.getStructuredData().get("TokenData"));
			msgToTm.putStructuredData(structuredDataToTM);
		}
	}

	/**
	 * Adds MdesTokenToPan=1 only when both PANs are known and differ; equal PANs, or a null on
	 * either side, add nothing.
	 */
	private void constructSDTagMdesTokenToPanToTranMngr(Iso8583Post msgToTm, CachedData cachedData)
			throws XBelvidor {
		if (cachedData != null && cachedData.getActualPan() != null && cachedData.getTokenPan() != null
				&& !cachedData.getActualPan().equals(cachedData.getTokenPan())) {
			StructuredData structuredData = msgToTm.getStructuredData();
			if (structuredData == null) {
				structuredData = new StructuredData();
			}
			structuredData.put("MdesTokenToPan", "1");
			msgToTm.putStructuredData(structuredData);
		}
	}

	/**
	 * Clears field 35 when its PAN differs from field 2; if either field is absent the message is
	 * left as it is.
	 */
	private void constructTrack2DataToTransactionManager(Iso8583Post msgToTm, CachedData cachedData)
			throws XBelvidor {
		if (msgToTm.isFieldSet(2) && msgToTm.isFieldSet(35)) {
			Track2 track_2 = msgToTm.getTrack2Data();
			// check if the pan in field 2 is the same as the one included in
			// field 35
			if (!track_2.getPan().equals(msgToTm.getField(2)))
				msgToTm.clearField(35);
		}
	}

	/**
	 * True only when the message type is one of the ten accepted types and field 2 starts with a
	 * configured token BIN.
	 */
	private boolean isTokenTransaction(Iso8583Post msg) throws XBelvidor {
		if (isValidMsgType(msg)) {
			if (isTokenBin(msg)) {
				return true;
			}
		}
		return false;
	}

	private boolean isValidMsgType(Iso8583Post msg) {
		if (512 != msg.getMsgType()
				&& 544 != msg.getMsgType()
				&& 256 != msg.getMsgType()
				&& 288 != msg.getMsgType()
				&& 1056 != msg.getMsgType()
				&& 513 != msg.getMsgType()
				&& 545 != msg.getMsgType()
				&& 257 != msg.getMsgType()
				&& 289 != msg.getMsgType()
				&& 1057 != msg.getMsgType()) {
			return false;
		}
		return true;
	}

	private boolean isTokenBin(Iso8583Post msgFromSource) throws XBelvidor {
		String pan = msgFromSource.getField(2);
		if (pan != null && isMDesTokenBin(pan))
			return true;
		else
			return false;

	}

	/**
	 * Tests the PAN prefix against each configured BIN in list order and returns on the first
	 * match; an empty list gives false. Example: with BINs 520473 and 5204, PAN 5204731234567890
	 * matches on 520473.
	 */
	private boolean isMDesTokenBin(String pan) {
		Iterator<String> iter = driverConfig.getTokenBinList().iterator();
		String mdes_bin = "";
		while (iter.hasNext()) {
			mdes_bin = iter.next();
			if (pan.substring(0, mdes_bin.length()).equals(mdes_bin))
				return true;
		}
		return false;
	}

	/**
	 * Matches the reply to constructTokenToPanAdminReq: type 1552, transaction type 91 and the
	 * 2204 marker; isHistoryAdviseResponse makes the same test for type 1584.
	 */
	private boolean isTokenResponse(Iso8583Post msg) throws XFieldUnableToConstruct {

		if (1552 == msg.getMsgType() && msg.getProcessingCode() != null
				&& "91".equals(msg.getProcessingCode().getTranType())
				&& _2204_ONLINE_SINGLE_DETOKENIZE.equals(msg.getPrivField(33))) {
			return true;
		}

		return false;

	}

	private boolean isHistoryAdviseResponse(Iso8583Post msg) throws XFieldUnableToConstruct {

		if (1584 == msg.getMsgType() && msg.getProcessingCode() != null
				&& "91".equals(msg.getProcessingCode().getTranType())
				&& _2204_ONLINE_SINGLE_DETOKENIZE.equals(msg.getPrivField(33))) {
			return true;
		}

		return false;

	}

	/**
	 * A detokenize response resumes the held original request, and a history advice response is
	 * consumed with an empty Action. Anything else is a response bound for the source, switched
	 * back to the token when it matches cached PAN data. A detokenize response whose original
	 * cannot be found is recorded as a warning and passed to the source unchanged.
	 */
	@Override
	public Action processMessageFromTranmgrSourceNode(AIntegrationDriverEnvironment node_application,
			Iso8583Post msg_from_tm) throws Exception {

		if (isTokenResponse(msg_from_tm)) {

			// Removes the switch key mapping, so a second response carrying the same inner key
			// finds no original and takes the warning path.
			String org_msg_switchkey = retrieveExternalSwitchKey(msg_from_tm);
			Iso8583Post orginalReqMsg = (Iso8583Post) ht_orig_transaction_req.get(org_msg_switchkey);

			// A declined detokenize answers the source with a copy of the original request,
			// retyped as its response and carrying field 39 from the decline; nothing is cached.
			if (orginalReqMsg != null && !Iso8583Post.RspCode.isApprove(msg_from_tm.getField(39))) {
				Iso8583Post msg_to_source = (Iso8583Post) orginalReqMsg.clone();
				EventRecorder.recordEvent(
						new TokenWalletIntegrationDriverWarning(
								new AContext[] { new ApplicationContext(App.getName()),
										new InterchangeContext(node_application.getName()) },
								new Object[] { "Unable to retrieve TokenToPAN mapping from remote" }));
				msg_to_source.setMessageType(orginalReqMsg.getResponseMessageType());
				msg_to_source.copyFieldFrom(39, msg_from_tm);

				return new Action(null, msg_to_source, null, null);
			}

			if (orginalReqMsg != null) {

				TokenSensitive sensitive_data = null;
				String pan = null;
				String pan_expdate = null;
				EComSecurity secure_data = null;
				String ucaf_data = null;
				String banknet_data = null;
				String mp_wallet = null;
				String origin_posentrymode = null;
				String token_data = null;
				String cavv_result = null;

				// Without structured data every extracted value stays null and the CachedData is
				// built with only the token side filled.
				StructuredData struct_data = msg_from_tm.getStructuredData();
				if (struct_data != null) {
					String xml_string = struct_data.get("TokenSensitive");
					if (xml_string != null) {
						sensitive_data = (TokenSensitive) XmlObjectFactory.fromXml(TokenSensitive.class, xml_string);
					}

					if (sensitive_data != null) {
						// If several entries share the PAN or ExpiryDate tag id, the last one in
						// the list wins.
						List<TokenSensitiveData> list = sensitive_data.getTokenSensitiveData();
						for (int i = 0; i < list.size(); i++) {
							TokenSensitiveData element = list.get(i);
							if ("PAN".equals(element.getTagId())) {
								pan = element.getTagValue();
							}
							if ("ExpiryDate".equals(element.getTagId())) {

								pan_expdate = element.getTagValue();
							}
						}
					}
					if (struct_data.get("UCAF_DATA") != null) {
						ucaf_data = struct_data.get("UCAF_DATA");
					}
					if (struct_data.get("BanknetData") != null) {
						banknet_data = struct_data.get("BanknetData");
					}
					if (struct_data.get("TokenData") != null) {
						token_data = struct_data.get("TokenData");
					}
					if (struct_data.get("eComSecurityData") != null)
						secure_data = XMLDataHelper.geteComSecurityData(msg_from_tm);

					// The wallet value falls back from DIGITAL_WALLET to MP_WALLET to
					// PPOL_IDENTIFIER, the first non-null winning; the history advice writes it
					// back only under DIGITAL_WALLET.
					mp_wallet = struct_data.get("DIGITAL_WALLET");
					if (mp_wallet == null) {
						mp_wallet = struct_data.get("MP_WALLET");
						if (mp_wallet == null) {
							mp_wallet = struct_data.get("PPOL_IDENTIFIER");
						}

					}

					if (struct_data.get("OriginalPosEntryMode") != null)
						origin_posentrymode = struct_data.get("OriginalPosEntryMode");

					if (struct_data.get("CAVVRESULT") != null) {
						cavv_result = struct_data.get("CAVVRESULT");
					}
				}

				// The token switch key is this response's private field 2, the inner key, which
				// the history advice later puts in private field 11.
				String tokenswitchkey = msg_from_tm.getPrivField(2);
				String token_pan = orginalReqMsg.getField(2);
				String token_expdate = orginalReqMsg.getField(14);
				String orig_processing_code = orginalReqMsg.getProcessingCode().getTranType();

				String orig_message_type = orginalReqMsg.getMessageType();

				CachedData cached_data = new CachedData(pan, token_pan, pan_expdate, token_expdate, origin_posentrymode,
						secure_data, ucaf_data, banknet_data, mp_wallet, token_data, orig_processing_code,
						orig_message_type, tokenswitchkey, cavv_result);
				// Keyed from the original request, so later constructKeyForCache lookups on
				// messages carrying the same private field 11 or switch key reach this entry.
				ht_cache_data.put(constructKeyForCache(orginalReqMsg), cached_data);

				return constructMsgToTM(orginalReqMsg, cached_data, msg_from_tm);

			} else {

				EventRecorder.recordEvent(new TokenWalletIntegrationDriverWarning(
						new AContext[] { new ApplicationContext(App.getName()),
								new InterchangeContext(node_application.getName()) },
						new Object[] { "The Original message not found in cache memory" }));
			}

		} else if (isHistoryAdviseResponse(msg_from_tm)) {

			// Only the removal of the mapping matters here; the returned external key is not used.
			retrieveExternalSwitchKey(msg_from_tm);

			return new Action(null, null, null, null);

		} else {
			// An entry matches only when field 2 and field 14 equal the cached real PAN and
			// expiry. The source-bound message is then switched back to the token PAN and expiry
			// before the advice is cloned from it, so the advice carries the token values too.
			CachedData cached_data = (CachedData) ht_cache_data.get(constructKeyForCache(msg_from_tm));
			if (cached_data != null && cached_data.isValidCachePANData(msg_from_tm.getField(2), msg_from_tm.getField(14))) {
				msg_from_tm.putField(2, cached_data.getTokenPan());
				msg_from_tm.putField(14, cached_data.getTokenExpiryDate());
				Iso8583Post msg_to_tranmgr = constructTransactionHistoryAdviceToTm(msg_from_tm, cached_data);
				return new Action(msg_to_tranmgr, msg_from_tm, null, null);
			}

		}

		return new Action(null, msg_from_tm, null, null);
	}

	/**
	 * Builds a type 1568 message with an H-tagged inner key, the detokenize inner key in private
	 * field 11, transaction type 91 and the 2204 marker, then replays the cached structured data.
	 * Null or empty cached values are skipped, while OrigTranType and OrigMsgType are written
	 * unconditionally.
	 */
	private Iso8583Post constructTransactionHistoryAdviceToTm(Iso8583Post msg_from_tm, CachedData cached_data)
			throws Exception {
		Iso8583Post msg_to_tranmgr = (Iso8583Post) msg_from_tm.clone();
		msg_to_tranmgr.putMsgType(1568);

		msg_to_tranmgr.putPrivField(2, constructTranHistorySwitchKey(msg_to_tranmgr));
		msg_to_tranmgr.putPrivField(11, cached_data.getTokenSwitchKey());

		msg_to_tranmgr.putProcessingCode(new ProcessingCode("91", msg_to_tranmgr.getProcessingCode().getFromAccount(),
				msg_to_tranmgr.getProcessingCode().getToAccount()));

		constructStanforAdminMsg(msg_to_tranmgr);

		msg_to_tranmgr.putPrivField(33, _2204_ONLINE_SINGLE_DETOKENIZE);

		msg_to_tranmgr.putField(100, driverConfig.getInstitutionId());

		StructuredData sd = msg_to_tranmgr.getStructuredData();
		if (sd == null) {
			sd = new StructuredData();
		}

		if (cached_data.getUCAFData() != null && !"".equals(cached_data.getUCAFData()))
			sd.put("UCAF_DATA", cached_data.getUCAFData());
		if (cached_data.getSecureData() != null && !"".equals(cached_data.getSecureData()))
			XMLDataHelper.seteComSecurityData(sd, cached_data.getSecureData());
		if (cached_data.getTokenData() != null && !"".equals(cached_data.getTokenData()))
			sd.put("TokenData", cached_data.getTokenData());
		if (cached_data.getBanknetData() != null && !"".equals(cached_data.getBanknetData()))
			sd.put("BanknetData", cached_data.getBanknetData());
		if (cached_data.getMPWallet() != null && !"".equals(cached_data.getMPWallet()))
			sd.put("DIGITAL_WALLET", cached_data.getMPWallet());

		if (cached_data.getOriginPosEntryMode() != null && !"".equals(cached_data.getOriginPosEntryMode()))
			sd.put("OriginalPosEntryMode", cached_data.getOriginPosEntryMode());

		if (cached_data.getCAVVResult() != null && !"".equals(cached_data.getCAVVResult())) {
			sd.put("CAVVRESULT", cached_data.getCAVVResult());
		}

		sd.put("OrigTranType", cached_data.getOrigProcessingCode());

		sd.put("OrigMsgType", cached_data.getOrigMessageType());

		msg_to_tranmgr.putStructuredData(sd);
		return msg_to_tranmgr;

	}

	/**
	 * Fields are set only in the constructor, pairing a real PAN with its token and the structured
	 * data taken from one approved detokenize response.
	 */
	private class CachedData {
		private String actual_pan;
		private String token_pan;
		private String pan_expiry_date;
		private String token_expiry_date;
		private String origin_posentrymode;
		private EComSecurity secure_data;
		private String ucaf_data;
		private String banknet_data;
		private String mp_wallet;
		private String token_data;
		private String orig_processing_code;
		private String orig_message_type;
		private String token_switchkey;
		private String cavv_result;

		public String getActualPan() {
			return actual_pan;
		}

		public String getTokenPan() {
			return token_pan;
		}

		public String getPanExpiryDate() {
			return pan_expiry_date;
		}

		public String getTokenExpiryDate() {
			return token_expiry_date;
		}

		public String getOriginPosEntryMode() {
			return origin_posentrymode;
		}

		public EComSecurity getSecureData() {
			return secure_data;
		}

		public String getUCAFData() {
			return ucaf_data;
		}

		public String getBanknetData() {
			return banknet_data;
		}

		public String getMPWallet() {
			return mp_wallet;
		}

		public String getTokenData() {
			return token_data;
		}

		public String getOrigProcessingCode() {
			return orig_processing_code;
		}

		public String getOrigMessageType() {
			return orig_message_type;
		}

		public String getTokenSwitchKey() {
			return token_switchkey;
		}

		public String getCAVVResult() {
			return cavv_result;
		}

		public CachedData(String actual_pan, String token_pan, String pan_expiry_date, String token_expiry_date,
				String origin_posentrymode, EComSecurity secure_data, String ucaf_data, String banknet_data,
				String mp_wallet, String token_data, String orig_processing_code, String orig_message_type,
				String token_switchkey, String cavv_result) {
			this.actual_pan = actual_pan;
			this.token_pan = token_pan;
			this.pan_expiry_date = pan_expiry_date;
			this.token_expiry_date = token_expiry_date;
			this.origin_posentrymode = origin_posentrymode;
			this.secure_data = secure_data;
			this.ucaf_data = ucaf_data;
			this.banknet_data = banknet_data;
			this.mp_wallet = mp_wallet;
			this.token_data = token_data;
			this.orig_processing_code = orig_processing_code;
			this.orig_message_type = orig_message_type;
			this.token_switchkey = token_switchkey;
			this.cavv_result = cavv_result;
		}

		/**
		 * Used on transaction manager responses: true only if the PAN equals the real PAN and the
		 * expiry is non-null and equal; isValidCacheTokenData applies the same test to the token
		 * values for remote requests.
		 */
		public boolean isValidCachePANData(String pan, String expdate) {
			return (pan.equals(actual_pan) && expdate != null && expdate.equals(pan_expiry_date));
		}

		public boolean isValidCacheTokenData(String token, String tokenexpdate) {
			return (token.equals(token_pan) && tokenexpdate != null && tokenexpdate.equals(token_expiry_date));
		}
	}

	protected String constructInnerTokenSwitchKey(Iso8583Post msg_to_tranmgr) throws XBelvidor {
		return constructInnerSwitchKey(msg_to_tranmgr, DETOKENIZATION_MSG_SWITCHKEY);
	}

	protected String constructTranHistorySwitchKey(Iso8583Post msg_to_tranmgr) throws XBelvidor {
		return constructInnerSwitchKey(msg_to_tranmgr, HISTORY_ADVICE_SWITCHKEY);
	}

	/**
	 * Derives an inner key from the message's private field 2; the lookup and the put both happen
	 * while holding the lock on ht_switch_key_conv, so concurrent callers run them as one step.
	 */
	protected String constructInnerSwitchKey(Iso8583Post msg_to_tranmgr, String tag) throws XBelvidor {
		String switchkey = msg_to_tranmgr.getPrivField(2);
		String extswitchkey = switchkey;
		// Caps the inner switch key at 32 characters including the tag: with a one-letter tag, an
		// external key longer than 31 characters is cut to its first 31 and the tag is appended.
		// If that inner key is already mapped to another external key, a generated number
		// replaces its last characters so each live inner key maps to one external key.
		if (switchkey.length() > 32 - tag.length()) {
			switchkey = switchkey.substring(0, 32 - tag.length());
		}
		// The retry base is at most 25 characters with a one-letter tag, leaving six for the STAN
		// and one for the tag; a 40-character key gives a 25-character base and a retry key of 25
		// + 6 + 1 = 32 characters.
		String basekey = switchkey.substring(0, Math.min(switchkey.length(), 32 - tag.length() - 6));
		switchkey = switchkey = switchkey + tag;
		synchronized (ht_switch_key_conv) {
			Object mapped = ht_switch_key_conv.get(switchkey);
			// An existing mapping to the same external key is reused as is; the put below then
			// rewrites that same pairing.
			while (mapped != null && !mapped.equals(extswitchkey)) {
				switchkey = basekey + getStan() + tag;
				mapped = ht_switch_key_conv.get(switchkey);
			}
			ht_switch_key_conv.put(switchkey, extswitchkey);
		}
		return switchkey;
	}

	/**
	 * Removes the mapping as it reads it, so each inner key resolves only once and an unknown key
	 * yields null.
	 */
	protected String retrieveExternalSwitchKey(Iso8583Post msg) throws XBelvidor {
		String switchkey = msg.getPrivField(2);
		String extswitchkey = (String) ht_switch_key_conv.remove(switchkey);
		return extswitchkey;
	}

	/**
	 * Prefers private field 11 for types the SDK classes as request/advice or advice response, and
	 * falls back to private field 2 otherwise or when field 11 is unset.
	 */
	protected String constructKeyForCache(Iso8583Post msg) throws XBelvidor {
		if ((Iso8583.MsgType.isRequestAdvice(msg.getMsgType())
				|| Iso8583.MsgType.isAdviceResponse(msg.getMsgType())) && msg.isPrivFieldSet(11)) {
			return msg.getPrivField(11);
		}
		return msg.getPrivField(2);
	}

	private static void constructStanforAdminMsg(Iso8583Post msgToTm) throws XBelvidor {
		// keep an existing STAN, else take it from the original data elements or generate one
		if (!msgToTm.isFieldSet(11)) {
			String stan = null;
			if (msgToTm.isFieldSet(90))
				stan = msgToTm.getOriginalDataElements().getSysTraceAuditNr();
			else
				stan = getStan();
			msgToTm.putField(11, stan);
		}
	}

	/**
	 * Counts from 1 to 999999 and then wraps to 1, so 0 is never issued, and the lock keeps
	 * concurrent callers from getting the same number. The number is sized to six characters with
	 * '0' as filler.
	 */
	private static String getStan() {
		int nextStan;
		synchronized (mutex) {
			nextStan = lastStan + 1;
			if (nextStan > 999999)
				nextStan = 1;
			lastStan = nextStan;
		}
		return Pack.resize(Long.toString(nextStan), 6, '0', false);
	}

	protected void setHostInterchangeName(String hostInterchangeName) {
		this.hostInterchangeName = hostInterchangeName;
	}
}
