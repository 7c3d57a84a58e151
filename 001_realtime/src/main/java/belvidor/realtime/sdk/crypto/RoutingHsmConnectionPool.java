/*
 * Picks one of several HSM connection pools for each outgoing request and forwards the request to
 * it. The choice uses the calling thread's match data in three steps: an HSM name selects a pool
 * directly, otherwise the profile matcher's result selects a pool by profile name, and otherwise
 * the pool for the default HSM type is used. Start, close and the closed check act only on the
 * pools in the name map. When tracing is on, each name-based or fallback choice is recorded as an
 * event with a parsed copy of the request.
 */
package belvidor.realtime.sdk.crypto;

import java.util.Map;

import belvidor.realtime.sdk.crypto.matcher.SupportedMatchingFields;
import belvidor.realtime.sdk.crypto.matcher.ThreadContextMatchData;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.events.ProfileMatchingInfo;
import belvidor.realtime.sdk.rules.MatchResult;
import belvidor.realtime.sdk.rules.Profile;

/**
 * The RoutingConnectionPool works by holding the 
 * connection pools for the different HSM profiles. Based 
 * on the supplied matching data, the appropriate 
 * connection pool is chosen and in turn used to send 
 * the request.
 */
class RoutingHsmConnectionPool implements ICryptoConnection {
	/**
	 * Fallback pools keyed by HSM type; only the entry for the configured default type is read.
	 */
	private Map<HsmType, ConnectionPool> hsmTypeToConnectionPool;
	/**
	 * Pools keyed by HSM name; also the only set that startAll, closeAll and isClosed walk over.
	 */
	private Map<String, ConnectionPool> hsmNameToConnectionPool;
	/**
	 * Pools keyed by profile name; a matched profile with no entry here falls through to the
	 * default type.
	 */
	private Map<String, ConnectionPool> hsmProfileToConnectionPool;
	
	/**
	 * Keeps references to the caller's maps, so later changes to them are seen here.
	 */
	RoutingHsmConnectionPool(
			Map<HsmType, ConnectionPool> hsmTypeToConnectionPool, 
			Map<String, ConnectionPool> hsmNameToConnectionPool, 
			Map<String, ConnectionPool> hsmProfileToConnectionPool) {
		this.hsmTypeToConnectionPool = hsmTypeToConnectionPool;
		this.hsmNameToConnectionPool = hsmNameToConnectionPool;
		this.hsmProfileToConnectionPool = hsmProfileToConnectionPool;
	}
	
	
	@Override
	public byte[] sendAndReceive(byte[] req_msg, long timeout) 
			throws XCryptoCommsFailure {
		return getPool(req_msg).sendAndReceive(req_msg, timeout);
	}
	
	ConnectionPool getPool(byte[] req_msg) throws XCryptoCommsFailure {
		// An HSM name in the thread's match data bypasses profile matching entirely; a name with
		// no pool throws instead of falling back.
		String hsm = ThreadContextMatchData.getInstance().getFieldValue(SupportedMatchingFields.HSM_NAME);
		if (hsm != null) {
			if (hsmNameToConnectionPool.containsKey(hsm)) {
				ConnectionPool pool = hsmNameToConnectionPool.get(hsm);
				log("[PROFILE MATCHING] Profile matching skipped", "No HSM Profile matching will be performed as the 'HSM Name' field was specified. The request will be sent to the HSM.", req_msg, pool);				
				return pool;
			} else {
				throw new XCryptoCommsFailure("No ConnectionPool for HSM '" + hsm + "' exists.");
			}
		} 
		
		// A null result, or a matched profile whose name has no pool, drops through to the
		// default-type pool.
		MatchResult result = CryptoManager.getProfileMatcher().
				matchesProfile(ThreadContextMatchData.getInstance());
		if (result != null) {
			Profile matchedProfile = result.getProfile();
			ConnectionPool pool = 
				hsmProfileToConnectionPool.get(matchedProfile.getProfileName());
			
			if (pool != null) {
				return pool;
			}
		}
		
		try {
			HsmType hsmType = 
					CryptoManager.getStaticConfiguration().getDefaultHsmType();
			ConnectionPool pool = hsmTypeToConnectionPool.get(hsmType);
			
			log("[PROFILE MATCHING] No valid HSM Profile found",
					"This request does not match the fields of any HSM Profile OR the profile was not configured for a particular HSM. The default HSM instance for the type will be used.", 
					req_msg, pool);
			
			return pool;
		} catch (XCrypto e) {
			EventRecorder.recordEvent(e);
			throw new XCryptoCommsFailure("Unable to retrieve HSM routing connection pool: " + e.getMessage());
		}
	}
	
	@Override
	public boolean isClosed() {
		// Closed only when every pool in the name map is closed; an empty map counts as closed.
		// Pools held only by the type or profile maps are not checked.
		for (ConnectionPool pool : hsmNameToConnectionPool.values()) {
			if (!pool.isClosed()) {
				return false;
			}
		}
		return true;
	}
	
	void startAll() {
		hsmNameToConnectionPool.values().forEach((pool) -> {
			pool.start();
		});
	}
	
	void closeAll() {
		hsmNameToConnectionPool.values().forEach((pool) -> {
			pool.close();
		});
	}
	
	private void log(final String title, String msg, byte[] reqMsg, ConnectionPool pool) {
		// Returning here means no request is parsed unless profile-matching tracing is switched
		// on.
		if (!SystemProperties.shouldTraceProfileMatching()) {
			return;
		}
		
		IHsmMessage traceableMessage = getTraceableMessage(reqMsg, pool);
		
		// Null means parsing with the chosen pool's HSM type failed; the event is still recorded,
		// with an explanatory note appended.
		if (traceableMessage == null) {
			msg += System.lineSeparator() + "ERROR: Unable to print a traceable version of the request. It is likely that chosen connection pool was not of the same HsmType as the request. This indicates that the matching profiles may not be correctly configured or that they may not cover all possible scenarios. Note that within an operation, multiple requests to the HSM may be sent." + System.lineSeparator();
		}
		
		ProfileMatchingInfo info = new ProfileMatchingInfo(new Object[] { title, msg, traceableMessage });
		EventRecorder.recordEvent(info);
	}
	
	private IHsmMessage getTraceableMessage(byte[] reqMsg, ConnectionPool pool) {
		try {
			// The request is parsed with the factory for the pool's HSM type, not the request's
			// own, which is why a pool of another type can make this fail.
			ACryptoFactory factory = CryptoManager.getStaticConfiguration().getCryptoFactory(pool.getHsmType());
			return factory.getHsmMsgFactory().newDetailedRequest(reqMsg, pool.getHsmType());
		}
		// Ensure any error that may occur from parsing the message does not cause an 
		// unexpected exception and simply ignore the error. Note there should be no 
		// error when parsing the message. This is simply an extra precaution in the event
		// of an unexpected error.
		catch (Exception e) {
			EventRecorder.recordEvent(e);
			return null;
		}
	}
}
