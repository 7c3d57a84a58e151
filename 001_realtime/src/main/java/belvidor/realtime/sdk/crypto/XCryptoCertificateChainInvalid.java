/*
 * Exception for an invalid certificate chain, reported as an IPC crypto operation failed event
 * carrying the message.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.IpcCryptoOperationFailed;

public class XCryptoCertificateChainInvalid extends XCrypto {
	
	public XCryptoCertificateChainInvalid(String msg) {
		// With a null cause, neither the Java cause chain nor an exception context is set.
		this(msg, null);
	}
	
	public XCryptoCertificateChainInvalid(String msg, Throwable cause) {
		AEventRecord event = new IpcCryptoOperationFailed(new Object[]{msg});
		
		if (cause != null) {
			initCause(cause);
			event.addContext(new ExceptionContext(cause));
		}
		
		// Goes through XCrypto.setEventRecord, which adds an HSM context from the thread.
		super.setEventRecord(event);
	}

}
