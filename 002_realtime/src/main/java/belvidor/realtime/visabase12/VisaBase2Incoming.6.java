package belvidor.realtime.visabase12;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.CardAcceptorNameLocation;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.PosEntryMode;
import belvidor.realtime.sdk.message.bitmap.PosGeographicData;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.XBitmapBase;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToAddSubfield;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToPutSubfield;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.visabase12.xml.adjustmentcomponent.AdjustmentComponent;
import belvidor.realtime.visabase12.xml.baseII.BaseII;

public class VisaBase2Incoming
{
 private InterchangeContext interchange_context;
 private RetentionData retention_data = null;
 private AdjustmentComponent adj_component = null;
 private BaseII base2 = null;
 private Iso8583Post msg;
 private String currency_code = null;
 int line_number = 0;
 boolean adjustment_component_set = false;
 boolean base2_set = false;

 private static final String _6_ZEROES = Pack.resize("", 6, '0', true);
 private static final String _8_ZEROES = Pack.resize("", 8, '0', true);
 private static final String _11_ZEROES = Pack.resize("", 11, '0', true);
 private static final String _15_ZEROES = Pack.resize("", 15, '0', true);
 private static final String _40_ZEROES = Pack.resize("", 40, '0', true);

//--------------------------------- Incoming reformats for fin_tran_type codes ---------------------------------
      
  /**
  * Sets the fields of the belvidor message from a fee collection TCR 0.
  * @param tcr0  - the TCR 0 from which to take the details
  * @throws Exception
 */
 private void tcr0ForFeesToMsg(Tcr0ForFees tcr0) throws Exception
 {
     try
     {
           int msg_type = 1568;

           msg.putMsgType(msg_type);

           // processing code
           msg.putField(3, "930000");

           msg.putField(4, tcr0.getField(Tcr0ForFees.Field.SOURCE_AMOUNT));
           
           // Set event type
           if("10".equals(tcr0.getField(Tcr0ForFees.Field.TRANSACTION_CODE)))
             msg.putPrivField(33, "4105");
           else
             msg.putPrivField(33, "4106");

           // transmission date time from the system clock
           DateTime date_time = new DateTime(0);
           msg.putField(7, date_time.get("MMddHHmmss"));

           // set stan
           msg.putField(11, tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER).substring(0,6));

           //generate dummy pan extension if field not set
           if(Validator.isValidN(tcr0.getField(Tcr0ForFees.Field.ACCOUNT_NUMBER_EXTENSION)))
             msg.putField(2, getFeesPanFromString((tcr0.getField(Tcr0ForFees.Field.ACCOUNT_NUMBER)+ tcr0.getField(Tcr0ForFees.Field.ACCOUNT_NUMBER_EXTENSION)),tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER).substring(0,6)));
           else
             msg.putField(2, getFeesPanFromString((tcr0.getField(Tcr0ForFees.Field.ACCOUNT_NUMBER) + "000"),tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER).substring(0,6)));


           String settle_amount = tcr0.getField(Tcr0.Field.DESTINATION_AMOUNT);
           if(settle_amount != null)
           {
             if(isNumeric(settle_amount))
               constructAmountSettlementTransactionToTranmgr(tcr0, msg);
           }

           //field12 fake it because we don't have, it
           msg.putField(12, _6_ZEROES);

           msg.putField(13, getNonZeroDateInMMdd(tcr0.getField(Tcr0ForFees.Field.EVENT_DATE)));

           msg.putField(22, "000");

           msg.putField(25, "00");

           msg.putField(33, tcr0.getField(Tcr0ForFees.Field.SOURCE_BIN));

           //set field37 as there is no field in the incoming record containing field 37
           msg.putField(37, tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER).substring(0,12));

           msg.putField(41, _8_ZEROES);

           msg.putField(42, _15_ZEROES);
               
           msg.putField(43, _40_ZEROES);

           msg.putField(49, tcr0.getField(Tcr0ForFees.Field.SOURCE_CURRENCY_CODE));

           String settle_amount_currency_code = tcr0.getField(Tcr0.Field.DESTINATION_CURRENCY_CODE);
           if(settle_amount_currency_code != null)
           {
               if(isNumeric(settle_amount_currency_code))
               {
                  msg.putField(50, settle_amount_currency_code);
               }
           }

           msg.putField(56, tcr0.getField(Tcr0ForFees.Field.REASON_CODE));

           msg.putField(100, tcr0.getField(Tcr0ForTc50.Field.DESTINATION_BIN));

           msg.putField(123, "000010000000200");

           // set priv 2 2 field
           msg.putPrivField(2, tcr0.getField(Tcr0ForTc50.Field.TRANSACTION_CODE) +
                               tcr0.getField(Tcr0ForTc50.Field.SOURCE_BIN) +
                               date_time.get("MMDDhhmmssSS")
                           );
           
           base2_set = true;
           base2.setSetmtFlag(tcr0.getField(Tcr0ForFees.Field.SETTLEMENT_FLAG));
           base2.setReimbursementAttr(tcr0.getField(Tcr0ForFees.Field.REIMBURSEMENT_ATTR));
           
           adjustment_component_set = true;
           adj_component.setMessageText(tcr0.getField(Tcr0ForFees.Field.TEXT));
           adj_component.setFeeCollectionControlNr(tcr0.getField(Tcr0ForFees.Field.TRANSACTION_IDENTIFIER));

           retention_data.putField(RetentionData.Field.REIMBURSEMENT_ATTR, tcr0.getField(Tcr0ForTc50.Field.REIMBURSEMENT_ATTR));
      }
      catch(XStreamBase xsb)
      {
          throw xsb;
      }
      catch(XBitmapBase xbb)
      {
          throw xbb;
      }
      catch(XFieldUnableToPutSubfield xfp)
      {
          throw xfp;
      }
      catch(XFieldUnableToAddSubfield xfa)
      {
          throw xfa;
      }
      catch(XFieldUnableToConstruct xfc)
      {
          throw xfc;
      }
      catch(Exception e)
      {
          XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number,0);
          read_error.initCause(e);
          throw read_error;
      }
 }

//--------------------------------------

 /**
  * Sets the fields of the belvidor message from a TC 48 TCR 0; records not in format 2 are skipped.
  * @param tcr0tc48  - the TCR 0 from which to take the details
  * @param reversal  - whether the record is a reversal
  * @throws Exception
  */
  private void tcr0ForTc48ToMsg(Tcr0ForTc48 tcr0tc48, boolean reversal) throws Exception
  {
      try
      {
           // if not format 2, then skip this record
           String format_code = tcr0tc48.getField(Tcr0ForTc48.Field.FORMAT_CODE);

           if (!(format_code.equals("2")))
             return;

           msg.putMsgType(1568);

           DateTime transmission_date = new DateTime(0);

           msg.putField(2, getPanFromString(tcr0tc48.getField(Tcr0ForTc48.Field.ACCOUNT_NUMBER), transmission_date.get("hhmmss")));

          // Processing Code
           msg.putProcessingCode(new ProcessingCode("91", "00", "00"));  // fake this because we did not get any processing code from visa
           msg.putField(4, tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_AMOUNT));

           // the date fields are taken from the system clock
           msg.putField(7,     transmission_date.get("MMddHHmmss"));
           msg.putField(11, transmission_date.get("hhmmss"));
           msg.putField(12, transmission_date.get("hhmmss"));
           msg.putField(13, transmission_date.get("MMdd"));
           msg.putField(18, tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_CATEGORY_CODE));

           String pan_entry_mode = tcr0tc48.getField(Tcr0ForTc48.Field.POS_ENTRY_MODE);

           pan_entry_mode = pan_entry_mode.trim();

           if (pan_entry_mode.equals(""))      // pan entry mode "" maps to "00"
             pan_entry_mode = "00";
           else if (pan_entry_mode.equals("06"))  // pan entry mode "06" maps to "02"
             pan_entry_mode = "02";
           else if (pan_entry_mode.equals("96"))     // pan entry mode "96" maps to "01"
             pan_entry_mode = "01";

           msg.putPosEntryMode(new PosEntryMode(pan_entry_mode, "0"));

           msg.putField(23, "000");

           msg.putField(25, "00");      // fake this as no origin. in incm file

           msg.putField(32, tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_BIN));
           msg.putField(37, tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_BIN) + tcr0tc48.getField(Tcr0ForTc48.Field.TERMINAL_ID).substring(0,6));
           msg.putField(41, tcr0tc48.getField(Tcr0ForTc48.Field.TERMINAL_ID));
           msg.putField(42, tcr0tc48.getField(Tcr0ForTc48.Field.CARD_ACCEPTOR_ID));

           msg.putCardAcceptorNameLocation(new CardAcceptorNameLocation(
                                         tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_NAME),
                                         tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_CITY),
                                         tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_STATE_CODE).substring(0, 2),
                                         tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_COUNTRY_CODE).substring(0, 2))
                                          );

           msg.putField(49, tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_CURRENCY_CODE));

           msg.putField(56, "4001");      // fixed value

           msg.putPosDataCode(createPosDataCode(pan_entry_mode, " " ,null));

            // set priv 2 2 field
           msg.putPrivField(2,
            tcr0tc48.getField(Tcr0ForTc48.Field.TRANSACTION_CODE)
            + tcr0tc48.getField(Tcr0ForTc48.Field.SOURCE_BIN)
            + transmission_date.get("MMddhhmmss")
            + tcr0tc48.getField(Tcr0ForTc48.Field.TERMINAL_ID)
            );

           String postal_service_code = tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_ZIP_CODE).trim();
           postal_service_code = Pack.resize(postal_service_code, 9, '0', false);
           String country = null;

           String merchant_country_code = tcr0tc48.getField(Tcr0ForTc48.Field.MERCHANT_COUNTRY_CODE).substring(0, 2);
           if(merchant_country_code != null)
             country = getNumericCountryCode(merchant_country_code);

           PosGeographicData pos_geographic_data = new PosGeographicData(null, null, postal_service_code, country);
           msg.putPosGeographicData(pos_geographic_data);

           // create, initialize and put struct data
           String network_id = tcr0tc48.getField(Tcr0ForTc48.Field.NETWORK_ID);
           if(network_id != null)
           {
             StructuredData struct_data = new StructuredData();
             struct_data.put("NETWORK_ID", network_id);
             msg.putStructuredData(struct_data);
           }
      }
      catch(XStreamBase xsb)
      {
          throw xsb;
      }
      catch(XBitmapBase xbb)
      {
          throw xbb;
      }
      catch(XFieldUnableToPutSubfield xfp)
      {
          throw xfp;
      }
      catch(XFieldUnableToAddSubfield xfa)
      {
          throw xfa;
      }
      catch(XFieldUnableToConstruct xfc)
      {
          throw xfc;
      }
      catch(Exception e)
      {
          XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number,0);
          read_error.initCause(e);
          throw read_error;
      }
  }

 /**
  * Sets the fields of the belvidor message from a TC 50 TCR 0.
  * @param tcr0  - the TCR 0 from which to take the details
  * @throws Exception
  */
 private void tcr0ForTc50ToMsg(Tcr0ForTc50 tcr0) throws Exception
 {
     try
     {
           int msg_type = 1568;

           msg.putMsgType(msg_type);

           // processing code
           msg.putField(3, "930000");

           // Set event type
           msg.putPrivField(33, "4107");

           // transmission date time from the system clock
           DateTime date_time = new DateTime(0);
           msg.putField(7, date_time.get("MMddHHmmss"));

           // field 12 from the system time
           msg.putField(12, date_time.get("HHmmss"));

           // field 13 from the system date
           msg.putField(13, date_time.get("MMdd"));

           // set stan
           msg.putField(11, date_time.get("hhmmss"));

           msg.putField(22, "000");

           msg.putField(25, "00");

           msg.putField(33, tcr0.getField(Tcr0ForTc50.Field.SOURCE_BIN));

           msg.putField(41, _8_ZEROES);

           msg.putField(42, _15_ZEROES);

           msg.putField(43, _40_ZEROES);

           msg.putField(100, tcr0.getField(Tcr0ForTc50.Field.DESTINATION_BIN));

           msg.putField(123, "000010000000200");

           // set priv 2 2 field
           msg.putPrivField(2, tcr0.getField(Tcr0ForTc50.Field.TRANSACTION_CODE) +
                               tcr0.getField(Tcr0ForTc50.Field.SOURCE_BIN) +
                               date_time.get("MMDDhhmmssSS")
                           );

           adjustment_component_set = true;

           adj_component.setMessageText(tcr0.getField(Tcr0ForTc50.Field.TEXT));
           
           base2_set = true;
           base2.setReimbursementAttr(tcr0.getField(Tcr0ForFees.Field.REIMBURSEMENT_ATTR));
           
           retention_data.putField(RetentionData.Field.REIMBURSEMENT_ATTR, tcr0.getField(Tcr0ForTc50.Field.REIMBURSEMENT_ATTR));
      }
      catch(XStreamBase xsb)
      {
          throw xsb;
      }
      catch(XBitmapBase xbb)
      {
          throw xbb;
      }
      catch(XFieldUnableToPutSubfield xfp)
      {
          throw xfp;
      }
      catch(XFieldUnableToAddSubfield xfa)
      {
          throw xfa;
      }
      catch(XFieldUnableToConstruct xfc)
      {
          throw xfc;
      }
      catch(Exception e)
      {
          XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number,0);
          read_error.initCause(e);
          throw read_error;
      }
 }

 /**
  * Sets the fields of the belvidor message from a TC 52 TCR 0.
  * @param tcr0  - the TCR 0 from which to take the details
  * @throws Exception
  */
   private void tcr0ForTc52ToMsg(Tcr0ForTc52 tcr0) throws Exception
   {
       try
       {
           int msg_type = 1568;

           msg.putMsgType(msg_type);

           // processing code
           msg.putField(3, "930000");

           // Set event type
           msg.putPrivField(33, "4100");

           // Set pan
           msg.putField(2, getPanFromString(tcr0.getField(Tcr0ForTc52.Field.ACCOUNT_NUMBER), tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR)));

           // Set amount
           String source_amount = tcr0.getField(Tcr0ForTc52.Field.TRAN_AMOUNT);

           if(isNumeric(source_amount))
           {
               if(source_amount != null)
                 msg.putField(4, source_amount);
           }

           // Set currency code
           currency_code = tcr0.getField(Tcr0ForTc52.Field.TRAN_CURRENCY_CODE);
           if(isNumeric(currency_code))
           {
               if(currency_code != null)
                 msg.putField(49, currency_code);
           }

           DateTime date_time = new DateTime(0);

           // set field 7
           msg.putField(7, date_time.get("MMddHHmmss"));

           // set field 12 to system time
           msg.putField(12, date_time.get("HHmmss"));

           // set field 13 from the purchase date
           msg.putField(13, getNonZeroDateInMMdd(tcr0.getField(Tcr0ForTc52.Field.PURCHASE_DATE)));

           //  set field 11 - the film locator resized to 6 digits
           String film_locator = tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR);

           film_locator = Pack.resize(film_locator, 6, '0', false);
           msg.putField(11, film_locator);

           msg.putField(18, tcr0.getField(Tcr0ForTc52.Field.MERCHANT_CATEGORY_CODE));

           msg.putField(22, "000");
           msg.putField(25, "00");
           msg.putField(32, tcr0.getField(Tcr0ForTc52.Field.BIN));

           // set field 37 only when the film locator is not all zeroes
           film_locator = tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR); // get film for next conditional test
           if(!(_11_ZEROES.equals(film_locator)))
             msg.putField(37, tcr0.getField(Tcr0ForTc52.Field.DATE) + tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR).substring(3));

           msg.putField(41, _8_ZEROES);

           msg.putField(42, _15_ZEROES);

           // build name/location
           String merchant_name = tcr0.getField(Tcr0ForTc52.Field.MERCHANT_NAME);
           String merchant_city = tcr0.getField(Tcr0ForTc52.Field.MERCHANT_CITY);
           String merchant_state_code = tcr0.getField(Tcr0ForTc52.Field.MERCHANT_STATE_CODE).substring(0, 2);
           String merchant_country_code = tcr0.getField(Tcr0ForTc52.Field.MERCHANT_COUNTRY_CODE).substring(0, 2);
           CardAcceptorNameLocation ca_name_location = new CardAcceptorNameLocation(merchant_name, merchant_city, merchant_state_code, merchant_country_code);
           msg.putCardAcceptorNameLocation(ca_name_location);

           // Set reason code
           msg.putField(56, Pack.resize(tcr0.getField(Tcr0ForTc52.Field.REQUEST_REASON_CODE), 4, '0', false));

           msg.putField(123, "000010000000200");

           // build POS geographic data
           String postal_service_code = Pack.resize(tcr0.getField(Tcr0ForTc52.Field.MERCHANT_ZIP_CODE).trim(), 9, '0', false);
           String country = null;
           if(merchant_country_code != null)
             country = getNumericCountryCode(merchant_country_code);

           PosGeographicData pos_geographic_data = new PosGeographicData(null, null, postal_service_code, country);
           msg.putPosGeographicData(pos_geographic_data);

           // set acquirer business id
           msg.putPrivField(14, tcr0.getField(Tcr0ForTc52.Field.ACQ_BUSINESS_ID));

           // set priv 2 2 field
           String str_line_number = String.valueOf(line_number % 100000);
           str_line_number = Pack.resize(str_line_number, 5, '0', false); // record number kept to 5 digits

           msg.putPrivField(2,
           tcr0.getField(Tcr0ForTc52.Field.TRANSACTION_CODE) // incoming file transaction code
           + tcr0.getField(Tcr0ForTc52.Field.BIN)
           + tcr0.getField(Tcr0ForTc52.Field.DATE)
           + tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR)
           + str_line_number                                  // record number
           + tcr0.getField(Tcr0ForTc52.Field.CENTRAL_PROCESSING_DATE)
           );

           adjustment_component_set = true;

           adj_component.setRetrievalDocumentCode(tcr0.getField(Tcr0ForTc52.Field.REQUEST_REASON_CODE));

           adj_component.setAcquirerRefNr(tcr0.getField(Tcr0ForTc52.Field.FORMAT_CODE) +
                                          tcr0.getField(Tcr0ForTc52.Field.BIN) +
                                          tcr0.getField(Tcr0ForTc52.Field.DATE) +
                                          tcr0.getField(Tcr0ForTc52.Field.FILM_LOCATOR) +
                                          tcr0.getField(Tcr0ForTc52.Field.CHECK_DIGIT)
                                      );
           adj_component.setIssuerRefNr(tcr0.getField(Tcr0ForTc52.Field.ISSUER_CONTROL_NO));

           adj_component.setOriginatorInstitutionId(tcr0.getField(Tcr0ForTc52.Field.ACQ_BUSINESS_ID));

           retention_data.putField(RetentionData.Field.REIMBURSEMENT_ATTR, tcr0.getField(Tcr0ForTc52.Field.REIMBURSEMENT_ATTR));
      }
      catch(XStreamBase xsb)
      {
          throw xsb;
      }
      catch(XBitmapBase xbb)
      {
          throw xbb;
      }
      catch(XFieldUnableToPutSubfield xfp)
      {
          throw xfp;
      }
      catch(XFieldUnableToAddSubfield xfa)
      {
          throw xfa;
      }
      catch(XFieldUnableToConstruct xfc)
      {
          throw xfc;
      }
      catch(Exception e)
      {
          XErrorReadingTCRFromIncomingFile read_error = new XErrorReadingTCRFromIncomingFile(interchange_context, line_number,0);
          read_error.initCause(e);
          throw read_error;
      }
   }
}
