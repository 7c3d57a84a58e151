package belvidor.realtime.apps.tranmgr;

import java.util.Enumeration;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.XHashtableMessageDataInconsistent;

public class EventHandlerExtProcPreVASRsp extends AEventHandlerExtProcRsp {

	protected EventHandlerExtProcPreVASRsp() { }

	@Override
	protected void processTran(TranmgrMsg msg, Tran extProcTran) throws Exception {
		Tran customerTran = null;
		try {
			initTraceFlags(msg, extProcTran);
			copyFieldsFromMsgToTran(msg, extProcTran);
			copyFundingDataFromMsgToTran(msg, extProcTran);
			copyPinData(msg, extProcTran);
			copyCvv2(msg, extProcTran);
			customerTran = loadCustomerTran(extProcTran);
			validateCustomerTran(customerTran, extProcTran);
			completeTranInitialization(extProcTran);
			// The VAS leg moves no funds itself, so its final and impact amounts are zeroed before
			// it is completed.
			zeroFinalAndImpactAmounts(extProcTran);
			updateReconEntityInfo(msg, extProcTran);
			// The response tags must be merged into the customer tran before that tran continues,
			// so they travel with its onward request.
			updateCustomerTranWithExternalProcessingTranSDTags(customerTran, extProcTran);
			completeExternalProcessingTran(extProcTran);
			updateExternalProcessingInfo(customerTran, extProcTran);
			continueCustomerTran(customerTran, extProcTran);
		} catch (XTmCustomerTranNotFound notFoundEx) {
			EventRecorder.recordEvent(notFoundEx);
			completeExternalProcessingTran(extProcTran);
		} catch (XTmCustomerTranCouldNotBeLoaded couldNotBeLoadedEx) {
			EventRecorder.recordEvent(couldNotBeLoadedEx);
			completeExternalProcessingTran(extProcTran);
		} catch (XTmCustomerTranUnexpectedState unexpectedStateEx) {
			EventRecorder.recordEvent(unexpectedStateEx);
			completeExternalProcessingTran(extProcTran);
		} catch (XTmCustomerTranCannotResume cannotResumeEx) {
			EventRecorder.recordEvent(cannotResumeEx);
			completeExternalProcessingTran(extProcTran);
			completeUnresumableCustomerTran(cannotResumeEx);
		}
	}

	@Override
	protected SinkNode.EExternalProcessingType getExternalProcessingType() {
		return SinkNode.EExternalProcessingType.VALUE_ADDED_SERVICES;
	}

	/**
	 * Copy the structured data tags of the external processing tran's response,
	 * except the metadata tag, into the customer tran's request structured data.
	 *
	 * @param customerTran The CustomerTran.
	 * @param extProcTran The ExternalProcessingTran
	 */
	protected void updateCustomerTranWithExternalProcessingTranSDTags(Tran customerTran, Tran extProcTran) {
		try {
			// If the customer tran has no request structured data, a new instance is built, so the
			// copy loop below always has a target.
			StructuredData structDataCust = customerTran.db.getStructuredDataReqInstance();
			if (structDataCust == null) {
				structDataCust = new StructuredData();
			}

			StructuredData structDataExtProc = extProcTran.db.getStructuredDataRspInstance();

			if (structDataExtProc == null) {return;}	// there's no structured data in the VAS response, nothing to do...

			Enumeration structDataExtProcTags = structDataExtProc.getTypeNames();

			while (structDataExtProcTags.hasMoreElements()) {
				String key = (String) structDataExtProcTags.nextElement();
				// The metadata tag belongs to the external processing leg and is never copied into
				// the customer tran.
				if (!"Belvidor:MetaData".equals(key)) {
					structDataCust.copyStructuredDataKey(structDataExtProc, key);
				}
			}

			// An empty result leaves both the db field and the message unchanged. The db string
			// and the message are updated together so they stay in step.
			if (!structDataCust.isEmpty()) { // Only set the Structured Data in the DB/Msg when there is something to set
				customerTran.db.structured_data_req = structDataCust.toMsgString();
				customerTran.msg.putStructuredData(structDataCust);
			}

		} catch (XHashtableMessageDataInconsistent xct) {
			// Failures here are only recorded. The customer tran then goes on with whatever
			// structured data it already had.
			EventRecorder.recordEvent(xct);
		} catch (Exception e) {
			EventRecorder.recordEvent(e);
		}

	}

	/**
	 * Copy the Funding PAN and Funding Expiry Date into the Tran's volatile data
	 *
	 * @param msg
	 * @param tran
	 * @throws Exception
	 */
	protected void copyFundingDataFromMsgToTran(TranmgrMsg msg, Tran tran) throws Exception {

		// Copy the Funding PAN
		if (null != msg.getField(2) && !"".equals(msg.getField(2))) {
			tran.mem.putVolatileData("FundingPan", msg.getField(2));
		}

		// Copy the Funding Expiry_Date
		if (null != msg.getField(14) && !"".equals(msg.getField(14))) {
			tran.mem.putVolatileData("FundingExpiryDate", msg.getField(14));
		}
	}

	protected void copyPinData(TranmgrMsg msg, Tran tran) throws Exception {
		// PIN data is replaced only when field 52 is present. Otherwise any existing sink node PIN
		// data is left as it is.
		if (msg.isFieldSet(52)) {
			tran.mem.sink_node_pin_data = msg.getField(52);
		}
	}

	// Copies the Customer CVV2 from the Private Data of the message into the Tran.
	protected void copyCvv2(TranmgrMsg msg, Tran tran) throws Exception {
		if (null != msg.getPrivField(10)
			&& !"".equals(msg.getPrivField(10))) {
			tran.mem.setCVV2(msg.getPrivField(10));
		}
	}
}
