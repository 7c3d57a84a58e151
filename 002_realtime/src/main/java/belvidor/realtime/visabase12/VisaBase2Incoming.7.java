package belvidor.realtime.visabase12;

import java.io.IOException;
import belvidor.realtime.irp.xml.TokenData;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.AdditionalAmount;
import belvidor.realtime.sdk.message.bitmap.AdditionalAmounts;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.PosDataCode;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.XBitmapBase;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToAddSubfield;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToPutSubfield;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.AnsOutputStream;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.visabase12.xml.adjustmentcomponent.AdjustmentComponent;
import belvidor.realtime.visabase12.xml.adjustmentcomponent.DisputeDetail;
import belvidor.realtime.visabase12.xml.baseII.BaseII;

//**************************************************************************************************
//***** VisaBase2Incoming
//**************************************************************************************************

public class VisaBase2Incoming
{
	//**********************************************************************************************
	//***** Private data
	//**********************************************************************************************
	private InterchangeContext	interchange_context;
	private VisaBase12			online_handle;	
	private	RetentionData		retention_data					= null;
	private AdjustmentComponent	adj_component					= null;
	private	BaseII				base2							= null;
	private Iso8583Post			msg;
	private TokenData			token_data						= null;

	private static	String		tranmgr_tran_type_for_octs		= "25";
	
	int							line_number						= 0;

	boolean						retrieved_persisted_data		= false;
	boolean						adjustment_component_set		= false;
	boolean						base2_set						= false;
	boolean						is_original_credit 				= false;
	
	private final static String	_4_ZEROES						= Pack.resize("", 4, '0', true);
	private final static String	_4_SPACES						= Pack.resize("", 4, ' ', true);
	private static final String	_6_SPACES						= Pack.resize("", 6, ' ', true);

	//**********************************************************************************************
	//***** TCR1 file to msg
	//**********************************************************************************************

	private void tcr1ToMsg(Tcr1 tcr1, boolean is_chargeback)
		throws	XBelvidor
	{
		try
		{
			//*****	TCR1 -> RetentionData
			//*********************************
			retention_data.putField(RetentionData.Field.MEMBER_MSG,						tcr1.getField(Tcr1.Field.MEMBER_MSG));
			retention_data.putField(RetentionData.Field.SPECIAL_COND_IND_1,				tcr1.getField(Tcr1.Field.SPECIAL_COND_IND_1));
			retention_data.putField(RetentionData.Field.SPECIAL_COND_IND_2,				tcr1.getField(Tcr1.Field.SPECIAL_COND_IND_2));


			//*****	TCR1 -> msg
			//*********************************
			msg.putField(42, tcr1.getField(Tcr1.Field.CARD_ACCEPTOR_ID_CODE));
				
			msg.putField(41, tcr1.getField(Tcr1.Field.CARD_ACCEPTOR_TERM_ID));

			retention_data.putField(RetentionData.Field.MAIL_TEL_IND,					tcr1.getField(Tcr1.Field.MAIL_TEL_IND));

			retention_data.putField(RetentionData.Field.SP_CHARGE_BACK_IND,				tcr1.getField(Tcr1.Field.SP_CHARGE_BACK_IND));


			//*****	PosDataCode -> msg
			//*********************************
			PosDataCode pos_data_code = msg.getPosDataCode();
			String cardholder_activated_term = tcr1.getField(Tcr1.Field.CARDHOLDER_ACTIVATED_TERM);

			// Set default PosDataCode if the PosDataCode is null
			if (pos_data_code == null)
			{

				// The default POS data code is used only when the message has none; the terminal
				// type is then 02 for cardholder activated value "2", else 01.
				pos_data_code = new PosDataCode("000010000000200");

				if (cardholder_activated_term.equals("2"))
					pos_data_code.putTerminalType("02");
				else
					pos_data_code.putTerminalType("01");
			}	

			// The persisted lookup runs at most once per incoming record; a successful hit can
			// overwrite the terminal type just defaulted from the cardholder activated terminal
			// field, and also sets field 40 and private fields 11 and 26.
			if (!retrieved_persisted_data)
			{
				// The lookup keys on PAN, amount, terminal id, card acceptor id and acquiring
				// institution, so fields 2, 4 and 32 must already be in msg before this method
				// runs.
				String persisted_data_string = retrievePersistentIncomingFileData(
							msg.getField(2),									// pan
							msg.getField(4),									// amount
							tcr1.getField(Tcr1.Field.CARD_ACCEPTOR_TERM_ID),	// card_acceptor_term_id
							tcr1.getField(Tcr1.Field.CARD_ACCEPTOR_ID_CODE),	// card_acceptor_id_code
							null,												// merchant_category_code 
							msg.getField(32),									// acquiring_inst_id_code
							null,												// auth_id
							null,												// purchase_date
							online_handle.station_id							// station_id
							);

				
				if (persisted_data_string != null)
				{
					PersistentIncomingFileData	persisted_data = new PersistentIncomingFileData();

					persisted_data.fromMsg(persisted_data_string);
					String terminal_type = persisted_data.getField(PersistentIncomingFileData.Field.TERMINAL_TYPE);
					if (terminal_type != null)
						pos_data_code.putTerminalType(terminal_type);

					msg.putField(40, persisted_data.getField(PersistentIncomingFileData.Field.SERVICE_RESTRICTION_CODE));
					msg.putPrivField(11, persisted_data.getField(PersistentIncomingFileData.Field.SWITCH_KEY));

					if (persisted_data.isFieldSet(PersistentIncomingFileData.Field.SOURCE_NODE))
						msg.putPrivField(26, persisted_data.getField(PersistentIncomingFileData.Field.SOURCE_NODE));
				}
			}

			String pos_environment = tcr1.getField(Tcr1.Field.POS_ENVIRONMENT);
			// Recurring ("R") marks the cardholder as not present; this is set after the persisted
			// terminal type so both edits land in the one putPosDataCode below.
			if ("R".equals(pos_environment))
				pos_data_code.putCardholderPresent("4"); // Cardholder 'not present', recurring transaction

			msg.putPosDataCode(pos_data_code);


			//*****	More TCR1 -> RetentionData
			//*********************************
			retention_data.putField(RetentionData.Field.AVS_RESP_CODE,					tcr1.getField(Tcr1.Field.AVS_RESP_CODE));

			retention_data.putField(RetentionData.Field.PURCHASE_ID_FORMAT,				tcr1.getField(Tcr1.Field.PURCHASE_ID_FORMAT));

			//*****	ProcessingCode -> msg
			//*********************************
			String atm_account_selection = tcr1.getField(Tcr1.Field.ATM_ACCOUNT_SELECTION);
			// A blank account selection becomes "0", so the from-account is always two characters,
			// e.g. "1" gives "10" and " " gives "00".
			if (" ".equals(atm_account_selection))
				atm_account_selection = "0";
			
			ProcessingCode processing_code = msg.getProcessingCode();
			processing_code.putFromAccount(atm_account_selection + "0");
			msg.putProcessingCode(processing_code);


			//*****	TCR1 -> msg
			//*********************************
			String installment_pmt_count = tcr1.getField(Tcr1.Field.INSTALLMENT_PMT_COUNT);
			// Blank or "00" means no installment count; equals is called before the null check, so
			// a null count throws and is wrapped as a TCR1 read error.
			if (!installment_pmt_count.equals("  ")&& !installment_pmt_count.equals("00"))
			{
				if (installment_pmt_count != null  && Validator.isValidN(installment_pmt_count))
					msg.putField(67, installment_pmt_count);
			}

			retention_data.putField(RetentionData.Field.PURCHASE_ID,					tcr1.getField(Tcr1.Field.PURCHASE_ID));


			//*****	TCR1 -> AdditionalAmount 
			//*********************************
			String cash_back = tcr1.getField(Tcr1.Field.CASH_BACK);
			
			if (cash_back != null)
			{
				// Cash back is recorded as amount type 40, credit sign, in the currency of field
				// 49, against the same account as the processing code.
				AdditionalAmount additional_amount = new AdditionalAmount(atm_account_selection + "0",
																		  "40",
																		  msg.getField(49),
																		  "C",
																		  cash_back);

				AdditionalAmounts additional_amounts = new AdditionalAmounts();

				additional_amounts.addAdditionalAmount(additional_amount);
				msg.putAdditionalAmounts(additional_amounts);

				// Transaction type 00 becomes 09 when cash back is present
				ProcessingCode proc_code = msg.getProcessingCode();
				// This changes the processing code object read from msg but never calls
				// putProcessingCode again, unlike the account update above.
				if (proc_code != null && "00".equals(proc_code.getTranType()))
					proc_code.putTranType("09");
			}

			//*****	Adj component -> msg
			//*********************************
			adjustment_component_set = true;
			String chargeback_ref_nr = tcr1.getField(Tcr1.Field.CHARGE_BACK_REF);

			if (is_chargeback)
			{
				adj_component.setMessageText(tcr1.getField(Tcr1.Field.MEMBER_MSG));

				String doc_ind = tcr1.getField(Tcr1.Field.DOC_IND);
				if (!" ".equals(doc_ind))
					adj_component.setDocumentationIndicator(doc_ind);

				String pos_env = tcr1.getField(Tcr1.Field.POS_ENVIRONMENT);
				if (!" ".equals(pos_env))
					adj_component.setPosEnvironment(pos_env);

				// An all-zero reference counts as absent and is not copied to Base II.
				if (chargeback_ref_nr != null && !_4_ZEROES.equals(chargeback_ref_nr))
					base2.setChargebackRefNr(chargeback_ref_nr);
			}
				
			if (VisaBase12.compliance_level >= 17001)
			{		
				// Only at compliance level 17001 or above: a TCR1 this check accepts has its
				// chargeback reference blanked to six spaces and its documentation indicator set
				// to a space, and this overrides any values set in the chargeback branch above.
				if (Base2ToPostFields.isValidVCRTransaction(tcr1))
				{
					base2.setChargebackRefNr(_6_SPACES);
					adj_component.setDocumentationIndicator(" ");
					
				}	
			}
			
			base2_set = true;
			
			//*****	TCR1 -> Base2
			//*********************************
			base2.setAVSRspCode(tcr1.getField(Tcr1.Field.AVS_RESP_CODE));
			base2.setAuthSourceCode(tcr1.getField(Tcr1.Field.AUTH_SOURCE_CODE));
			StructuredData structured_data 	= 	new StructuredData();
			Boolean write_token_data 		= 	false;
			Boolean write_struct_data 		= 	false;
			
			String value					=	null;
			
			// Start from the existing structured data, if any, so keys added here merge with it
			// instead of replacing it.
			if (msg.isPrivFieldSet(22))
				structured_data = msg.getStructuredData(); 
			
			//Place the Fee Program Indicator into structured data privatefield22 
			String	fee_program_indicator	= 	tcr1.getField(Tcr1.Field.FEE_PROGRAM_INDICATOR);
			// Three spaces means no fee program indicator.
			if(!"   ".equals(fee_program_indicator))
			{
				structured_data.put("FEE_PROGRAM_INDICATOR", fee_program_indicator);
				write_struct_data = true;
			}
			
			
			//*****	TCR1 -> Token Data
			//Add business format code to token data
			value	=	tcr1.getField(Tcr1.Field.BUSINESS_FORMAT_CODE);
			if(value != null)
			{
				token_data.setBussinessFormatCode(value);
				write_token_data = true;

			}
			//*****	TCR1 -> Token Data
			//Add Token assurance level to token data
			value	=	tcr1.getField(Tcr1.Field.TOKEN_ASSURANCE_LEVEL);
			
			if(value != null)
			{
				token_data.setTokenAssuranceLevel(value);
				write_token_data = true;

			}
			
			//Add pos environment to structured data
			String	pos_env	= tcr1.getField(Tcr1.Field.POS_ENVIRONMENT);
			if(null != pos_env && pos_env.trim().length() != 0)
			{
				structured_data.put("PosEnvironment", pos_env);
				write_struct_data = true;
			}
			
			//Add special condition indicator if 9 or 7 to structured data
			String	sp_cond_ind	= tcr1.getField(Tcr1.Field.SPECIAL_COND_IND_2);
			// Only special condition indicator values 9 and 7 are kept in structured data; any
			// other value is dropped.
			if("9".equals(sp_cond_ind))
			{
				structured_data.put("SPECIAL_CONDITION_INDICATOR", sp_cond_ind);
				write_struct_data = true;
			}
			else if("7".equals(sp_cond_ind))
			{
				structured_data.put("SPECIAL_CONDITION_INDICATOR", sp_cond_ind);
				write_struct_data = true;
			}
			//Add purchase identifier to structured data
			String	purchase_id	= tcr1.getField(Tcr1.Field.PURCHASE_ID);
			if(null != purchase_id && purchase_id.trim().length() != 0)
			{
				structured_data.put("Purchase_Identifier", purchase_id);
				write_struct_data = true;
			}

			
			//write the different sections that relate to structured data
			if(write_token_data)
			{
				AnsOutputStream	xml_msg	= new AnsOutputStream(255);
				
				// To generate the XML
				XmlObjectFactory.toXml(xml_msg, token_data);
				
				// Put it into StructuredData
				structured_data.put("TokenData", xml_msg.toString());
				structured_data.setSensitive("TokenData", true);
				msg.putStructuredData(structured_data);
			}
			
			String	member_msg_text = tcr1.getField(Tcr1.Field.MEMBER_MSG);

			//payment facilitator and sub merchant ids are taken from the member message text
			if( member_msg_text!=null && member_msg_text.length() > 25)
			{
				// Fixed offsets: characters 0-10 (11 chars) become the payment facilitator id and
				// 11-25 (15 chars) the sub merchant id. The length check above guarantees at least
				// 26 characters, so neither substring can run past the end.
				String payment_facilitator_id = member_msg_text.substring(0, 11);
				String sub_merchant_id = member_msg_text.substring(11, 26);

				if (!payment_facilitator_id.trim().equals("")) {
					structured_data.put("PAYMENT_FACILITATOR_ID", payment_facilitator_id);
					write_struct_data = true;
				}
				if (!sub_merchant_id.trim().equals("")) {
					structured_data.put("SUB_MERCHANT_ID", sub_merchant_id);
					write_struct_data = true;
				}
			}


			String	conversion_date	= tcr1.getField(Tcr1.Field.CONVERSION_DATE);
			if(null != conversion_date && conversion_date.trim().length() != 0)
			{
				// A conversion date is stored only when it is non-blank and numeric.
				if(isNumeric(conversion_date))
				{
					structured_data.put("016_DATE_CONV", conversion_date);
					write_struct_data = true;
				}	
			}
			
			if(write_struct_data)	
				msg.putStructuredData(structured_data);

			
		}

		catch (XStreamBase xsb)
		{
			throw xsb;
		}

		catch (XBitmapBase xbb)
		{
			throw xbb;
		}

		catch (XFieldUnableToPutSubfield xfp)
		{
			throw xfp;
		}

		catch (XFieldUnableToAddSubfield xfa)
		{
			throw xfa;
		}

		catch (XFieldUnableToConstruct xfc)
		{
			throw xfc;
		}

		catch (Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 1);
			read_error.initCause(e);
			throw read_error;
		}
	}

	//**********************************************************************************************
	//***** TCR3 file to msg
	//**********************************************************************************************

	private void tcr3ToMsg(Tcr3 tcr3, Tcr0 tcr0)
		throws	XBelvidor
	{
		// A code qualifier of "1" gives transaction type 10; any other value is treated as an
		// original credit and sets is_original_credit. Nothing changes when the message has no
		// processing code.
		try
		{
		//*****	TCR0 -> msg
		//*********************************
		
		ProcessingCode pc = msg.getProcessingCode();
		if (pc != null)
		{
			if("1".equals(tcr0.getField(Tcr0.Field.CODE_QUALIFIER)))
			{
				pc.putTranType("10");
			}
			else 
			{	
				//Original credit transaction type
				pc.putTranType(tranmgr_tran_type_for_octs);
				is_original_credit	= true;
			}
			msg.putProcessingCode(pc);
				
		}

		//*****	TCR3 -> Base2
		//*********************************
		base2_set	=	true;
		
		base2.setBusinessFormatCode	(tcr3.getField("business format code"));
		base2.setBusinessAppIid		(tcr3.getField("business app id"));
		base2.setSourceOfFunds		(tcr3.getField("source of funds"));
		
		base2.setPaymentReversalReasonCode(tcr3.getField("payment reversal reason code"));
		
		
		//*****	TCR3 -> Base2 
		//*********************************
		base2.setSenderReferenceNumber(tcr3.getField("sender reference number"));
		base2.setSenderAccountNumber(tcr3.getField("sender account number"));
		base2.setSenderName(tcr3.getField("sender name"));
		base2.setSenderAddress(tcr3.getField("sender address"));
		base2.setSenderCity(tcr3.getField("sender city"));
		base2.setSenderState(tcr3.getField("sender state"));
		base2.setSenderCountry(tcr3.getField("sender country"));
		
		String fastFundsInd = tcr3.getField("fast funds indicator");
		
		
		// A null fast funds field throws here and is wrapped as a read error; any case of "y"
		// gives "Y", anything else gives "N".
		if (fastFundsInd.toUpperCase().equals("Y"))
		{
			base2.setFastFundsIndicator("Y");
		}
		else
		{
			base2.setFastFundsIndicator("N");
		}
		
		
		}
		catch (Exception e)
		{
			// Errors here are reported as TCR 4 even though this method reads TCR 3.
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 4);
            read_error.initCause(e);
            throw read_error;
		}
	}

	//**********************************************************************************************
	//***** TCR4 file to msg
	//**********************************************************************************************

	private void tcr4ToMsg(Tcr4 tcr4)
		throws	XBelvidor
	{
		try
		{
			//*****	TCR4 -> RetentionData
			//*********************************
			retention_data.putField(RetentionData.Field.DEBIT_PRODUCT_CODE,		tcr4.getField(Tcr4.Field.DEBIT_PRODUCT_CODE));
		}
		catch (Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 4);
            read_error.initCause(e);
            throw read_error;
		}
	}

	//**********************************************************************************************
	//***** TCR4 Dispute Detail file to msg
	//**********************************************************************************************
	private void tcr4DisputeDetailToMsg(Tcr4DisputeDetail tcr4dispute)
			throws XBelvidor 
	{
		try
		{
			// Both helpers update the shared adj_component and msg fields in place, and the
			// results are assigned back to them.
			adj_component =	constructAdjustmentComponentFieldsFromTcr4(adj_component,tcr4dispute);
			msg= constructMsgResonCodeFromTcr4DisputeDetail(msg,tcr4dispute);	
		}
		catch(Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number, 4);
            read_error.initCause(e);
            throw read_error;
		}		
	}
	
	//*******************************************************************************************
	//***** TCR4 Supplemental Financial Data to msg
	//*******************************************************************************************
	private void tcr4FinDataToMsg (Tcr4SupplementalFinData	tcr4FinData)
	throws XBelvidor
	{
		try
		{
			msg	= constructTokenDataSuppFinFromTcr4(msg, tcr4FinData,token_data);
			msg			=	constructStructuredDataFinFromTcr4(msg, tcr4FinData);
			
		}
		catch(Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context,line_number,4);
			read_error.initCause(e);
			throw read_error;
		}
	}
	
	//*******************************************************************************************
	//***** TCR4 Supplemental Financial Promotion Data to msg
	//*******************************************************************************************
	
	private void tcr4FinPromoDataToMsg(Tcr4SupplementalFinPromotionData tcr4FinPromoData)
	throws XBelvidor
	{
		try
		{
			msg = constructTokenDataSuppFinPromoFromTcr4(msg,tcr4FinPromoData,token_data);
			msg = constructStructuredDataFinPromoFromTcr4(msg,tcr4FinPromoData);
			
		}
		catch(Exception e)
		{
			XErrorReadingTCRFromIncomingFile read_error	= new XErrorReadingTCRFromIncomingFile(interchange_context,line_number,4);
			read_error.initCause(e);
			throw read_error;
		}
	}
	
	//*******************************************************************************************
	//***** Construct Adjustment component  from TCR4 file to msg
	//*******************************************************************************************
	private AdjustmentComponent	constructAdjustmentComponentFieldsFromTcr4	(	AdjustmentComponent				adj_component,
																				Tcr4DisputeDetail				tcr4dispute)
	throws	XFieldUnableToConstruct,
	XBelvidor
	{
				
		// A dispute detail is attached only when at least one of these fields is non-null, so an
		// all-null record leaves the adjustment component unchanged.
		String dispute_condition	= tcr4dispute.getField(Tcr4DisputeDetail.Field.DISPUTE_CONDITION);
		String vrol_fin_id			= tcr4dispute.getField(Tcr4DisputeDetail.Field.FINANCIAL_ID);
		String vrol_case_no			= tcr4dispute.getField(Tcr4DisputeDetail.Field.CASE_NUMBER);
		String vrol_bundle_case_no	= tcr4dispute.getField(Tcr4DisputeDetail.Field.BUNDLE_CASE_NUMBER);
		String vrol_client_case_no	= tcr4dispute.getField(Tcr4DisputeDetail.Field.CLIENT_CASE_NUMBER);
		String dispute_status		= tcr4dispute.getField(Tcr4DisputeDetail.Field.DISPUTE_STATUS);
		boolean is_dispute_detail_set = false;
		
		DisputeDetail dispute_detail = new DisputeDetail();

		// building up the adj component, only if the fields are set in the incoming file
		if (dispute_condition != null)
		{
			dispute_detail.setDisputeCondition(dispute_condition);
			is_dispute_detail_set = true;
		}

		if (vrol_fin_id != null)
		{
			dispute_detail.setVROLFinID(vrol_fin_id);
			is_dispute_detail_set = true;
		}

		if (vrol_case_no != null)
		{
			dispute_detail.setVROLCaseNo(vrol_case_no);
			is_dispute_detail_set = true;
		}
		
		if (vrol_bundle_case_no != null)
		{
			dispute_detail.setVROLBundleCaseNo(vrol_bundle_case_no);
			is_dispute_detail_set = true;
		}

		if (vrol_client_case_no != null)
		{
			dispute_detail.setClientCaseNo(vrol_client_case_no);
			is_dispute_detail_set = true;
		}		
				
		if (dispute_status != null)
		{
			dispute_detail.setDisputeStatus(dispute_status);
			is_dispute_detail_set = true;
		}		

		if (is_dispute_detail_set)
			adj_component.setDisputeDetail(dispute_detail);
	
		return adj_component;

	}
	
	
	//*******************************************************************************************	
	//***** Construct Message Reason Code from TCR4  file to msg
	//*******************************************************************************************
	private Iso8583Post	constructMsgResonCodeFromTcr4DisputeDetail(	Iso8583Post				msg, 
																	Tcr4DisputeDetail 		tcr4dispute)
	throws	XFieldUnableToConstruct,
	XBelvidor
	{
		
		//*****	TCR4 -> msg
		//*********************************
		String message_reason_code = tcr4dispute.getField(Tcr4DisputeDetail.Field.MESSAGE_REASON_CODE);		
		// Four spaces means no reason code; a null reason code throws and is wrapped by the
		// caller.
		if (!message_reason_code.equals(_4_SPACES))
			msg.putField(56, message_reason_code);
			
		return msg;
		
	}	
	
	//*******************************************************************************
	//Construct token data & PAR details from Tcr4 to Token Data
	//*******************************************************************************
	private Iso8583Post	constructTokenDataSuppFinFromTcr4(	Iso8583Post					msg,
															Tcr4SupplementalFinData 	tcr4FinData, 
															TokenData					token_data)
	throws XBelvidor, IOException, XXmlValidationFailed
	{
		StructuredData structured_data 	= 	new StructuredData();
		String tokenRequestorId=null;
		String paymentAccountRef=null;
		Boolean write =false;
		
		// Existing structured data is merged in, so a token data update does not drop keys already
		// written for the message.
		if (msg.isPrivFieldSet(22))
			structured_data = msg.getStructuredData();
		
		//*****	TCR4 -> Token Data
		tokenRequestorId 		= 	tcr4FinData.getField(Tcr4SupplementalFinData.Field.TOKEN_REQUESTOR_ID);		
		paymentAccountRef		=	tcr4FinData.getField(Tcr4SupplementalFinData.Field.PAYMENT_ACCOUNT_REFERENCE);

		if(tokenRequestorId != null)	
		{
			//put data in token_data
			token_data.setTokenRequestorID(tokenRequestorId);
			
			write = true;
		}		
		if (paymentAccountRef != null)
		{
			token_data.setPaymentAccRef(paymentAccountRef);
			
			
			write = true;
		}
		
		if (write)
		{
			// The whole token_data object is written again, so values set from earlier TCRs, such
			// as the business format code and assurance level, are kept in the new XML.
			AnsOutputStream	xml_msg	= new AnsOutputStream(255);
			
			// To generate the XML
			XmlObjectFactory.toXml(xml_msg, token_data);
			
			// Put it into StructuredData
			structured_data.put("TokenData", xml_msg.toString());
			structured_data.setSensitive("TokenData", true);
			msg.putStructuredData(structured_data);
		}	
		
		
		return msg;
		
		
	}
	
}
