/*
 * Converts payment account reference, contact, customer identification and account owner details
 * between Java fields and a binary layout of datasets. Each dataset starts with a one-byte
 * identifier and a two-byte length, and its body is a run of tag-length-value elements whose
 * values travel as EBCDIC. The String constructor walks the datasets and hands each one to a
 * fromMsg parser that fills the protected fields. The copyFrom methods and setAccountOwnerData
 * read the MoneySendData, BaseI and AccountOwnerDataSensitive XML in a message, store what they
 * find in the same fields, and pack those fields back into datasets. Parsers and builders share
 * these fields, so values left by an earlier call can reach a later build.
 */
package belvidor.realtime.visabase12;

import java.io.IOException;

import belvidor.realtime.irp.util.CountryHelper;
import belvidor.realtime.irp.util.CountryInfo;
import belvidor.realtime.irp.util.StructuredDataUtils;
import belvidor.realtime.irp.util.XMLDataHelper;
import belvidor.realtime.irp.xml.TokenData;
import belvidor.realtime.irp.xml.accountownerdatasensitive.AccountOwnerDataSensitive;
import belvidor.realtime.irp.xml.moneysenddata.MoneySendData;
import belvidor.realtime.irp.xml.moneysenddata.MoneyTransferReceiverData;
import belvidor.realtime.irp.xml.moneysenddata.MoneyTransferSenderData;
import belvidor.realtime.irp.xml.moneysenddata.TranSpecificData;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.visabase12.xml.baseI.BaseI;

/**
 * Nothing resets the fields between calls. A build after a parse, or two builds on the same
 * object, sees the values already stored.
 */
public class PaymentAccountReferenceData
{
    //fields in the Payment Account ref structure
    protected String payment_account_ref;
    /**
     * Set only from tag 03 of the token dataset. None of the builders here writes it.
     */
    protected String payment_account_ref_update_ind;
    
    /**
     * Reference codes hold AccountReferenceCode values, "05" for the sender and "06" for the
     * recipient. The parser uses a tag 80 value to decide whether the names that follow belong to
     * the recipient.
     */
    protected String account_reference_code_sender;
    /**
     * Address, city, subdivision and country code come from AccountOwnerDataSensitive or from tags
     * 86, 8B, 8D and 8E of an account owner dataset. They are stored whichever party the dataset
     * describes.
     */
    protected String account_owner_address;
    protected String account_owner_city;
    protected String account_owner_country_subdivision;
    protected String account_owner_country_code;
    /**
     * Filled from the primary-account fields of AccountOwnerDataSensitive or from tags 8F, 90, 91,
     * 92 and 97. The builder writes them only into the primary sender dataset.
     */
    protected String account_owner_nationality;
    protected String account_owner_country_of_birth;
    protected String account_owner_occupation;
    protected String account_owner_date_of_birth;
    protected String account_owner_personal_email_address;
    /**
     * Primary sender names. The builder passes them through Pack.resize with width 35 and stores
     * the resized value back here.
     */
    protected String account_owner_name_given_sender;
    protected String account_owner_name_middle_sender;
    protected String account_owner_name_last_sender;
    protected String account_reference_code_rec;
    protected String account_owner_name_given_rec;
    protected String account_owner_name_middle_rec;
    protected String account_owner_name_last_rec;
    /**
     * Secondary sender names, written into a separate account owner dataset with owner type "02".
     * The parser fills them when that dataset's tag 81 holds the secondary type.
     */
    protected String account_owner_secondary_name_given_sender;
    protected String account_owner_secondary_name_middle_sender;
    protected String account_owner_secondary_name_last_sender;
    /**
     * Entity types for tag C0. setAccountOwnerData stores the "0B" or "0I" it maps from a "B" or
     * "I" subtype, while the parser stores whatever trimmed value the tag carries.
     */
    protected String account_owner_identification_sub_type_sender;
    protected String account_owner_identification_sub_type_receiver;
    /**
     * Customer identification fields shared by fromMsgCustomerIdentificationData and
     * copyFromCIDStructuredData. The builder overwrites a field only when its source has a value,
     * so a value already on the object can reach the output.
     */
    protected String cid_customer_reference_number;
    protected String cid_identification_type_code;
    protected String cid_identification_sub_type;
    protected String cid_identification_value;
    protected String cid_identification_issuing_country;
    /**
     * Account identifier fields, filled only from tags 82, 83 and 84 of the token dataset.
     */
    protected String account_identifier_ref_code;
    protected String account_identifier_value;
    protected String account_identifier_type_code;
    /**
     * Contact fields, filled from tags 83 and 86 of the contact information dataset.
     */
    protected String other_phone_no;
    protected String other_email_id;
    /**
     * Trimmed value of the last tag 81 read by fromMsgAccountOwnerData.
     */
    protected String account_owner_type;

    /* dataset identifiers */
    private static final String _01_HEADER_ASCII = "01";
    private static final String _02_HEADER_ASCII = "02";
    private static final String _03_HEADER_ASCII = "03";
    private static final String _05_HEADER_ASCII = "05";
    
    /* ids of dataset tags*/
    private static final String _01_PAYMENT_ACC_REF = "01";
    private static final String _03_PAYMENT_ACC_REF_UPDATE_IND = "03";
    private static final String _80_ACCOUNT_REFERENCE_CODE = "80";
    private static final String _81_ACCOUNT_OWNER_TYPE = "81";
    private static final String _82_ACCOUNT_IDEN_REFERENCE_CODE = "82";
    private static final String _83_ACCOUNT_OWNER_NAME_GIVEN = "83";
    /**
     * Shares the text "83" with the given-name and phone tags. The dataset being parsed decides
     * which field receives the value.
     */
    private static final String _83_ACCOUNT_IDEN_VALUE = "83";
    private static final String _84_ACCOUNT_OWNER_NAME_MIDDLE = "84";
    private static final String _84_ACCOUNT_IDEN_TYPE_CODE = "84";
    private static final String _85_ACCOUNT_OWNER_NAME_LAST = "85";
    private static final String _86_ACCOUNT_OWNER_ADDRESS = "86";
    private static final String _8B_ACCOUNT_OWNER_CITY_NAME = "8B";
    private static final String _8D_ACCOUNT_OWNER_COUNTRY_SUBDIVISION = "8D";
    private static final String _8E_ACCOUNT_OWNER_COUNTRY_CODE = "8E";
    private static final String _C0_ENTITY_TYPE = "C0";
    private static final String _8F_ACCOUNT_OWNER_NATIONALITY = "8F";
    private static final String _90_ACCOUNT_OWNER_COUNTRY_OF_BIRTH = "90";
    private static final String _91_ACCOUNT_OWNER_OCCUPATION = "91";
    private static final String _92_ACCOUNT_OWNER_DATE_OF_BIRTH = "92";
    private static final String _97_ACCOUNT_OWNER_PERSONAL_EMAIL_ADDRESS = "97";
    /**
     * Same "83" and "86" texts as the given-name and address tags, but read only inside the
     * contact information dataset.
     */
    private static final String _83_OTHER_PHONE_NUMBER = "83";
    private static final String _86_OTHER_EMAIL_ID = "86";
    /**
     * Customer identification tags are two bytes long, so they are compared as four hex digits.
     */
    private static final String _9F1F_CUSTOMER_REFERENCE_NUMBER = "9F1F";
    private static final String _9F20_IDENTIFICATION_TYPE_CODE = "9F20";
    private static final String _9F21_IDENTIFICATION_SUBTYPE = "9F21";
    private static final String _9F22_IDENTIFICATION_VALUE = "9F22";
    private static final String _9F24_IDENTIFICATION_ISSUING_COUNTRY = "9F24";
    
   /**
    * Builds the payment account reference dataset, identifier 01, holding one element. It also
    * stores the token's reference in payment_account_ref, so a null reference both clears that
    * field and yields a null result.
    */
   public String copyFromStructuredDataXml(TokenData token_data)
    {
       payment_account_ref =  token_data.getPaymentAccRef();
       StringBuilder token_data_str = new StringBuilder();
               
       // With no reference there is no element, so no dataset header is written either.
       if (payment_account_ref == null)
       {
           return null;
       }
       // The tag is the ASCII form of the tag byte. The length is the character count in hex,
       // zero-padded to two digits and then packed from hex digits into one byte. The value itself
       // is appended without conversion.
       token_data_str.append(Transform.fromHexToBin(_01_ASSCII_PAYMENT_ACC_REF + Pack.resize(getLengthIndicatorHexString(Integer.valueOf(payment_account_ref.length())).toString(), 2, '0', false)) + payment_account_ref);
       // The body length is padded to four hex digits and packed into the two length bytes that
       // the constructor reads back. For example, an indicator of "0C" becomes "000C", which
       // parses as 12.
       return  Transform.fromHexToBin(_01_HEADER_ASCII + Pack.resize(getLengthIndicatorHexString(Integer.valueOf(token_data_str.length())).toString(), 4, '0', false)) + token_data_str.toString();
    }
    

    /**
     * PaymentAccountReferenceData constructor
     * @param data
     */
    public PaymentAccountReferenceData(String data)
    {
        // These offsets stay fixed because each pass cuts the handled dataset off the front of
        // data.
        int begin_index_id = 0;
        int begin_index_length = 1;
        Integer int_dataset_length;
        
        // Each pass handles one dataset: one identifier byte, two length bytes, then a body of
        // that many bytes.
        while( data.length()>0)
        {
            // Three header bytes precede every body, so a dataset spans length + 3 characters. A
            // length of 16 gives the substring from 0 to 19.
            int begin_index_data = 3;
            try
            {
                // The whole remaining string is converted on each pass, but only its first byte is
                // used, as the dataset identifier.
                byte[] data_byte = Transform.getData(data);
                // A first byte of value 5 renders as "5" and is padded to "05", matching
                // _05_HEADER_ASCII.
                String dataset_id = Pack.resize(Integer.toString(data_byte[begin_index_id], 16), 2, '0', false);
                // dataset length is two bytes(4 digits in hex format)
                String dataset_length = Transform.fromBinToHex(data.substring(begin_index_length, begin_index_length+2));
                // Length bytes that render as "0010" yield 16.
                int_dataset_length = Integer.parseInt(dataset_length, 16);

                // Each parser receives the whole dataset, header included, and skips the three
                // header bytes itself. Identifiers other than 01, 02, 03 and 05 are passed over by
                // the cut below.
                if (dataset_id.equals(_01_HEADER_ASCII))
                {
                    fromMsgTokenData(data.substring(begin_index_id, begin_index_id + int_dataset_length.intValue() + begin_index_data));
                }
                else if (dataset_id.equals(_02_HEADER_ASCII))
                {
                    fromMsgContactInformation(data.substring(begin_index_id, begin_index_id + int_dataset_length.intValue() + begin_index_data));
                }
                else if (dataset_id.equals(_03_HEADER_ASCII))
                {
                    fromMsgCustomerIdentificationData(data.substring(begin_index_id, begin_index_id + int_dataset_length.intValue() + begin_index_data));
                }
                else if (dataset_id.equals(_05_HEADER_ASCII))
                {
                    fromMsgAccountOwnerData(data.substring(begin_index_id, begin_index_id + int_dataset_length.intValue() + begin_index_data));
                }
                // Cutting the dataset off moves the next one to index 0. If length + 3 exceeds
                // what remains, substring throws and the catch ends the loop.
                data = data.substring(int_dataset_length.intValue() + begin_index_data);// remove the dataset value in the data for further process
            }
            catch (Exception e)
            {
                // Any failure, such as a short header or a bad hex length, stops parsing. Fields
                // from datasets already read keep their values.
                break;
            }
        }    
    }
    
    /**
     * Leaves every field null, so the copy and set methods start only from what they read in the
     * message.
     */
    PaymentAccountReferenceData()
    {

  }

    /** * @return the payment_account_ref */
    public String getPaymentAccountRef()
            throws XFieldUnableToConstruct
    {
        // Set by parsing dataset 01, or as a side effect of copyFromStructuredDataXml.
        return this.payment_account_ref;
    }

    /** * @return the payment_account_ref_update_ind */
    public String getPaymentAccountRefUpdateInd()
            throws XFieldUnableToConstruct
    {
        return this.payment_account_ref_update_ind;
    }

    /** * @return the account_reference_code */
    public String getAccountReferenceCodeSender()
            throws XFieldUnableToConstruct
    {
        // Holds "05" after a matching tag 80 is parsed, after setAccountOwnerData finds sender
        // data, or whenever AccountOwnerDataSensitive is present during a build.
        return this.account_reference_code_sender;
    }

    /** * @return the first name of sender */
    public String getAccountOwnerNameGivenSender()
            throws XFieldUnableToConstruct
    {
        // After a build, this holds the Pack.resize result with width 35, not the source name.
        return this.account_owner_name_given_sender;
    }

    /** * @return the middlename of sender */
    public String getAccountOwnerNameMiddleSender()
            throws XFieldUnableToConstruct
    {
        return this.account_owner_name_middle_sender;
    }

    /** * @return the last name of sender */
    public String getAccountOwnerNameLastSender()
            throws XFieldUnableToConstruct
    {
        return this.account_owner_name_last_sender;
    }

    /** * @return the account_owner_address */
    public String getAccountOwnerAddress()
    {
        // Filled from AccountOwnerDataSensitive or from tag 86, whichever was read last.
        return this.account_owner_address;
    }

    /** * @return the account_owner_city */
    public String getAccountOwnerCity()
    {
        return this.account_owner_city;
    }

    /** * @return the account_owner_country_subdivision */
    public String getAccountOwnerCountrySubdivisionCode()
    {
        return this.account_owner_country_subdivision;
    }

    /** * @return the account_owner_country_code */
    public String getAccountOwnerCountryCode()
    {
        return this.account_owner_country_code;
    }

    /** * @return the account_owner_nationality */
    public String getAccountOwnerNationality()
    {
        return this.account_owner_nationality;
    }

    /** * @return the account_owner_country_of_birth */
    public String getAccountOwnerCountryOfBirth()
    {
        return this.account_owner_country_of_birth;
    }

    /** * @return the account_owner_occupation */
    public String getAccountOwnerOccupation()
    {
        return this.account_owner_occupation;
    }

    /** * @return the account_owner_date_of_birth */
    public String getAccountOwnerDateOfBirth()
    {
        return this.account_owner_date_of_birth;
    }

    /** * @return the account_owner_personal_email_address */
    public String getAccountOwnerPersonalEmailAddress()
    {
        return this.account_owner_personal_email_address;
    }
  
    /**
     * @return the account_owner_secondary_name_given_sender
     */
    public String getAccountOwnerSecondaryFirstName()
    {
        // Set by setAccountOwnerData from MoneySendData, by AccountOwnerDataSensitive when
        // non-blank, or by the parser when the dataset's owner type is secondary.
        return account_owner_secondary_name_given_sender;
    }

    /**
     * @return the account_owner_secondary_name_middle_sender
     */
    public String getAccountOwnerSecondaryMiddleName()
    {
        return account_owner_secondary_name_middle_sender;
    }

    /**
     * @return the account_owner_secondary_name_last_sender
     */
    public String getAccountOwnerSecondaryLastName()
    {
        return account_owner_secondary_name_last_sender;
    }
  
    /**
     * @return the account_owner_identification_sub_type_sender
     */
    public String getAccountOwnerIdentificationSubTypeSender()
    {
        // Holds "0B" or "0I" after setAccountOwnerData, or the raw C0 value after parsing. A
        // sender dataset of either owner type writes into this one field.
        return account_owner_identification_sub_type_sender;
    }

    /**
     * @return the account_owner_identification_sub_type_receiver
     */
    public String getAccountOwnerIdentificationSubTypeReceiver()
    {
        return account_owner_identification_sub_type_receiver;
    }
    
    /** * @return the account_reference_code of the recipient */
    public String getAccountReferenceCodeRec()
            throws XFieldUnableToConstruct
    {
        // Holds "06" after a matching tag 80 is parsed or after setAccountOwnerData finds receiver
        // data.
        return this.account_reference_code_rec;
    }

    /** * @return the first name of the recipient account_owner_name_given */
    public String getAccountOwnerNameGivenRec()
            throws XFieldUnableToConstruct
    {
        return this.account_owner_name_given_rec;
    }

    /** * @return the middlename of the recipient*/
    public String getAccountOwnerNameMiddleRec()
            throws XFieldUnableToConstruct
    {
        return this.account_owner_name_middle_rec;
    }

    /** * @return the account_identifier_ref_code */
    public String getAccountIdentifierRefCode()
    {
        return this.account_identifier_ref_code;
    }

    /** * @return the account_identifier_value */
    public String getAccountIdentifierValue()
    {
        return this.account_identifier_value;
    }

    /** * @return the account_identifier_type_code */
    public String getAccountIdentifierTypeCode()
    {
        return this.account_identifier_type_code;
    }

    /** * @return the last name of recipient */
    public String getAccountOwnerNameLastRec()
            throws XFieldUnableToConstruct
    {
        return this.account_owner_name_last_rec;
    }


    /**
     * Set only by parsing tag 9F1F. copyFromCIDStructuredData writes the "05" or "06" code
     * straight into the buffer and does not store it here.
     */
    public String getCIDCustomerReferenceNumber()
    {
        return cid_customer_reference_number;
    }

    /**
     * @return the identification_type_code
     */
    public String getCIDIdentificationTypeCode()
    {
        // May hold a code chosen during copyFromCIDStructuredData, which stays on the object
        // afterwards.
        return cid_identification_type_code;
    }

    /**
     * @return the cid_identification_sub_type
     */
    public String getCIDIdentificationSubType()
    {
        // Holds the subtype without the leading "0" that the builder adds when writing tag 9F21.
        return cid_identification_sub_type;
    }

    /**
     * @return the cid_identification_value
     */
    public String getCIDIdentificationValue()
    {
        return cid_identification_value;
    }

    /**
     * @return the cid_identification_issuing_country
     */
    public String getCIDIdentificationIssuingCountry()
    {
        // Holds the code as received, alpha-3 or numeric. The builder writes the alpha-3 code of
        // the country it looks up.
        return cid_identification_issuing_country;
    }
    

    /**
     * @return the other_phone_no
     */
    public String getOtherPhoneNo()
    {
        return other_phone_no;
    }

    /**
     * @return the other_email_id
     */
    public String getOtherEmailId()
    {
        return other_email_id;
    }
    
    /**
     * @return the account_owner_type
     */
    public String getAccountOwnerType()
    {
        // Taken from tag 81, so it reflects the last account owner dataset parsed.
        return account_owner_type;
    }

    
    /**
     * The tag byte goes through fromHexToBin, then fromEbcdicToAscii, then back to hex text, so
     * copyFromStructuredDataXml emits the ASCII-table counterpart of the tag byte.
     * _01_PAYMENT_ACC_REF is a compile-time constant, so it is already set when this static is
     * initialised.
     */
    private static final String _01_ASSCII_PAYMENT_ACC_REF = Transform.fromBinToHex(Transform.fromEbcdicToAscii(Transform.fromHexToBin(_01_PAYMENT_ACC_REF)));
    
    /**
     * Reads the token dataset's elements, each a one-byte tag, a one-byte length and an EBCDIC
     * value. It stores tags 01, 03, 82, 83 and 84 and steps over any other tag.
     */
    public void fromMsgTokenData(String data)
    {
        // Anything shorter than the three header bytes has no body to read.
        if (data.length() < 3)
            return;
        
        String tlv_string = data.substring(3);
        
        // A tag and its length need two bytes, so a single trailing byte is ignored.
        while (tlv_string.length()>=2)
        {
            // TAG 1 byte
            String tag = Transform.fromBinToHex(tlv_string.substring(0, 1));

            // LENGTH 1 byte
            int length = Integer.parseInt(Transform.fromBinToHex(tlv_string.substring(1, 2)),16);

            // VALUE
            String value = null;
            // If the declared length runs past the end, value stays null and the rest of the
            // string is dropped. The loop then ends after this element, and a matching tag sets
            // its field to null.
            if (tlv_string.length()>=2+length)
            {
                value = Transform.fromEbcdicToAscii(tlv_string.substring(2, 2+length));
                tlv_string = tlv_string.substring(2+length);
            }
            else
            {
                tlv_string = "";
            }

            // These are independent ifs, so a later element with the same tag overwrites an
            // earlier one.
            if (tag.equals(_01_PAYMENT_ACC_REF))
            {
                payment_account_ref = value;
            }
            if (tag.equals(_03_PAYMENT_ACC_REF_UPDATE_IND))
            {
                payment_account_ref_update_ind = value;
            }
            if (tag.equals (_82_ACCOUNT_IDEN_REFERENCE_CODE))
            {
               account_identifier_ref_code = value;  
            }
            if(tag.equals(_83_ACCOUNT_IDEN_VALUE))
            {
                account_identifier_value = value;
            }
            if(tag.equals(_84_ACCOUNT_IDEN_TYPE_CODE))
            {
                account_identifier_type_code = value;
            }
            
        }
    }


    /**
     * Builds customer identification dataset 03 for one party. The source is MoneySendData when
     * both the XML helper and InterchangeHelper.isMoneySendDataPresent report it; otherwise it is
     * the BaseI XML in structured data. Within either source, sender data wins over receiver data,
     * so only one party's dataset is produced. Chosen values are stored in the cid_ fields, then
     * emitted as two-byte-tag elements in the order 9F1F, 9F20, 9F21, 9F22, 9F24. Returns null
     * when neither party's data is found.
     */
    public String copyFromCIDStructuredData(Iso8583Post msg_from_tm)
            throws Exception
    {
        StringBuilder sender_data_str = new StringBuilder();
        StringBuilder receiver_data_str = new StringBuilder();
        String identification_type = null;
        boolean set_sender_data = false;
        boolean set_receiver_data = false;
        // read the BaseI data
        BaseI base1 = null;
        // BaseI is parsed up front, though it is consulted only when the MoneySendData path does
        // not apply.
        StructuredData sd = msg_from_tm.getStructuredData();

        if (sd != null)
        {
            String xml_string = sd.get("BaseI");
            if(xml_string != null)
            {
                base1 = (BaseI) XmlObjectFactory.fromXml(BaseI.class, xml_string);
            }
        }
        
        // read the MoneySendData
        MoneySendData irp_msd = XMLDataHelper.getMoneySendData(msg_from_tm);

        // Both checks must pass. A MoneySendData object the helper does not report as present
        // sends control to the BaseI branches.
        if ((irp_msd != null) && InterchangeHelper.isMoneySendDataPresent(msg_from_tm))
        {
            if ((irp_msd.getTranSpecificData() != null) && (irp_msd.getTranSpecificData().getMoneyTransferSenderData()!=null))
            {
                // This flag picks the buffer that later tags go to. The receiver buffer stays
                // empty in this case.
                set_sender_data = true;
                MoneyTransferSenderData sender_data = irp_msd.getTranSpecificData().getMoneyTransferSenderData();
                
                // Customer Reference number
                sender_data_str.append(Transform.fromHexToBin(_9F1F_CUSTOMER_REFERENCE_NUMBER));
                // Tag 9F1F carries the sender code "05". Its length byte comes from the code's two
                // characters, padded to two hex digits.
                sender_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(AccountReferenceCode._05_SENDER_NAME.length())).toString(), 2, '0',false)));
                sender_data_str.append(Transform.fromAsciiToEbcdic(AccountReferenceCode._05_SENDER_NAME));
                
                // Kept for the numeric-code mapping below, which runs only when neither date of
                // birth nor email chose a type code.
                if(sender_data.getIdentificationType()!= null)
                {
                    identification_type = sender_data.getIdentificationType();
                }
                

                // Date of birth outranks email for the type code, and the value below follows the
                // same order. When either is present, type and value therefore come from the same
                // source.
                if ( sender_data.getDOB()!= null)
                {
                    cid_identification_type_code = CIDIdentificationType._BTHD_DATE_OF_BIRTH;
                }
                else if ( sender_data.getEmailAddress() != null)
                {
                    cid_identification_type_code = CIDIdentificationType._EMAL_EMAIL;
                }
                
                if(sender_data.getIdentificationSubType() != null)
                {
                    cid_identification_sub_type = sender_data.getIdentificationSubType();
                }
                
                if ( sender_data.getDOB() != null)
                {
                    // Stored after conversion through InterchangeHelper.dateMMDDYYYYToCCYYMMDD.
                    cid_identification_value = InterchangeHelper.dateMMDDYYYYToCCYYMMDD(sender_data.getDOB());
                }
                else if ( sender_data.getEmailAddress() != null)
                {
                    // Emails longer than TagLength._9F22_IDENTIFICATION_VALUE, which is 35, go
                    // through Pack.resize with that width. Shorter ones are kept as given.
                    if (sender_data.getEmailAddress().length() > (TagLength._9F22_IDENTIFICATION_VALUE))
                    {
                        cid_identification_value = Pack.resize(sender_data.getEmailAddress(),TagLength._9F22_IDENTIFICATION_VALUE, ' ', true ); 
                    }
                    else
                    {
                        cid_identification_value = sender_data.getEmailAddress();
                    }
                }
                else if(sender_data.getIdentificationNumber()!=null)
                {
                    // The identification number is used only when neither date of birth nor email
                    // is present.
                    cid_identification_value = sender_data.getIdentificationNumber();
                }
                
                if(sender_data.getIdentificationCountryCode() != null)
                {
                    cid_identification_issuing_country = sender_data.getIdentificationCountryCode();
                }
                
            }
            else if ((irp_msd.getTranSpecificData() != null) && (irp_msd.getTranSpecificData().getMoneyTransferReceiverData()!=null))
            {
                // Mirrors the sender branch, with the recipient code "06" in tag 9F1F.
                set_receiver_data = true;
                MoneyTransferReceiverData receiver_data = irp_msd.getTranSpecificData().getMoneyTransferReceiverData();
                
                // Customer Reference number
                receiver_data_str.append(Transform.fromHexToBin(_9F1F_CUSTOMER_REFERENCE_NUMBER));
                // The length byte comes from the two characters of "06".
                receiver_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(AccountReferenceCode._06_RECIPIENT_NAME.length())).toString(), 2, '0',false)));
                receiver_data_str.append(Transform.fromAsciiToEbcdic(AccountReferenceCode._06_RECIPIENT_NAME));
                
                if(receiver_data.getIdentificationType()!= null)
                {
                    identification_type = receiver_data.getIdentificationType();
                }
                
                if ( receiver_data.getDOB()!= null)
                {
                    cid_identification_type_code = CIDIdentificationType._BTHD_DATE_OF_BIRTH;
                }
                else if ( receiver_data.getEmailAddress() != null) 
                {
                    cid_identification_type_code = CIDIdentificationType._EMAL_EMAIL; 
                }
                
                if(receiver_data.getIdentificationSubType() != null)
                {
                    cid_identification_sub_type = receiver_data.getIdentificationSubType();
                }
                
                if ( receiver_data.getDOB() != null)
                {
                    cid_identification_value = InterchangeHelper.dateMMDDYYYYToCCYYMMDD(receiver_data.getDOB());
                   
                }
                else if ( receiver_data.getEmailAddress() != null)
                {
                    if (receiver_data.getEmailAddress().length() > (TagLength._9F22_IDENTIFICATION_VALUE))
                    {
                        cid_identification_value = Pack.resize(receiver_data.getEmailAddress(),TagLength._9F22_IDENTIFICATION_VALUE, ' ', true ); 
                    }
                    else
                    {
                        cid_identification_value = receiver_data.getEmailAddress();
                    }
                }
                else if(receiver_data.getIdentificationNumber()!=null)
                {
                    cid_identification_value = receiver_data.getIdentificationNumber();
                }
                
                if(receiver_data.getIdentificationCountryCode() != null)
                {
                    cid_identification_issuing_country = receiver_data.getIdentificationCountryCode();
                }
            }
        }
        else if ((base1 != null) && (base1.getTranSpecificData() != null) && (base1.getTranSpecificData().getMoneyTransferSenderData()!=null))
        {
            set_sender_data = true;
            belvidor.realtime.visabase12.xml.baseI.MoneyTransferSenderData sender_data = base1.getTranSpecificData().getMoneyTransferSenderData();

            // Customer Reference number
            sender_data_str.append(Transform.fromHexToBin(_9F1F_CUSTOMER_REFERENCE_NUMBER));
            // Same 9F1F element as in the MoneySendData sender branch.
            sender_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(AccountReferenceCode._05_SENDER_NAME.length())).toString(), 2, '0',false)));
            sender_data_str.append(Transform.fromAsciiToEbcdic(AccountReferenceCode._05_SENDER_NAME));

            if(sender_data.getIdentificationType()!= null)
            {
                identification_type = sender_data.getIdentificationType();
            }

            if ( sender_data.getDOB()!= null)
            {
                cid_identification_type_code = CIDIdentificationType._BTHD_DATE_OF_BIRTH;
            }
            else if ( sender_data.getEmailAddress() != null)
            {
                cid_identification_type_code = CIDIdentificationType._EMAL_EMAIL; 
            }

            if(sender_data.getIdentificationSubType() != null)
            {
                cid_identification_sub_type = sender_data.getIdentificationSubType();
            }

            if ( sender_data.getDOB() != null)
            {
                cid_identification_value = InterchangeHelper.dateMMDDYYYYToCCYYMMDD(sender_data.getDOB());
            }
            else if ( sender_data.getEmailAddress() != null)
            {
                if (sender_data.getEmailAddress().length() > (TagLength._9F22_IDENTIFICATION_VALUE))
                {
                    cid_identification_value = Pack.resize(sender_data.getEmailAddress(),TagLength._9F22_IDENTIFICATION_VALUE, ' ', true ); 
                   
                }
                else
                {
                    cid_identification_value = sender_data.getEmailAddress();
                }
            }
            else if(sender_data.getIdentificationNumber()!=null)
            {
                cid_identification_value = sender_data.getIdentificationNumber();
            }

            if(sender_data.getIdentificationCountryCode() != null)
            {
                cid_identification_issuing_country = sender_data.getIdentificationCountryCode();
            }

        }
        else if( (base1 != null) && (base1.getTranSpecificData() != null) && (base1.getTranSpecificData().getMoneyTransferReceiverData()!=null))
        {
            set_receiver_data = true;
            belvidor.realtime.visabase12.xml.baseI.MoneyTransferReceiverData receiver_data = base1.getTranSpecificData().getMoneyTransferReceiverData();

            // Customer Reference number
            receiver_data_str.append(Transform.fromHexToBin(_9F1F_CUSTOMER_REFERENCE_NUMBER));
            receiver_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(AccountReferenceCode._06_RECIPIENT_NAME.length())).toString(), 2, '0',false)));
            receiver_data_str.append(Transform.fromAsciiToEbcdic(AccountReferenceCode._06_RECIPIENT_NAME));

            if(receiver_data.getIdentificationType()!= null)
            {
                identification_type = receiver_data.getIdentificationType();
            }

            if ( receiver_data.getDOB()!= null)
            {
                cid_identification_type_code = CIDIdentificationType._BTHD_DATE_OF_BIRTH;
            }
            else if ( receiver_data.getEmailAddress() != null) 
            {
                cid_identification_type_code = CIDIdentificationType._EMAL_EMAIL; 
            }

            if(receiver_data.getIdentificationSubType() != null)
            {
                cid_identification_sub_type = receiver_data.getIdentificationSubType();
            }

            if ( receiver_data.getDOB() != null)
            {
                cid_identification_value = InterchangeHelper.dateMMDDYYYYToCCYYMMDD(receiver_data.getDOB());
            }
            else if ( receiver_data.getEmailAddress() != null)
            {
                cid_identification_value = receiver_data.getEmailAddress();
            }
            else if(receiver_data.getIdentificationNumber()!=null)
            {
                cid_identification_value = receiver_data.getIdentificationNumber();
            }

            if(receiver_data.getIdentificationCountryCode() != null)
            {
                cid_identification_issuing_country = receiver_data.getIdentificationCountryCode();
            }
            
        }
       
        // map the numeric identification type to the identification type code
        if (identification_type!=null && (cid_identification_type_code == null))
        {
            if ("04".equals(identification_type))
            {
                cid_identification_type_code = CIDIdentificationType._CUID_CUSTOMER_IDENTIFICATION_UNSPECIFIED; 
            }
            else if ("01".equals(identification_type))
            {
                cid_identification_type_code = CIDIdentificationType._NTID_NATIONAL_IDENTIFICATION; 
            }
            else if ("05".equals(identification_type))
            {
                cid_identification_type_code = CIDIdentificationType._PASN_PASSPORT_NUMBER; 
            }
            else if ("02".equals(identification_type))
            {
                cid_identification_type_code = CIDIdentificationType._DRLN_DRIVER_LICENSE; 
            }
            else if ("06".equals(identification_type))
            {
                cid_identification_type_code = CIDIdentificationType._TXIN_TAX_IDENTIFICATION; 
            }
            else if ("07".equals(identification_type))
            {
                cid_identification_type_code = CIDIdentificationType._CPNY_COMPANY_REGISTRATION_NUMBER; 
            }
            else if ("08".equals(identification_type))
            {
                cid_identification_type_code = CIDIdentificationType._PRXY_PROXY_IDENTIFICATION; 
            }
            else if ("09".equals(identification_type))
            {
                cid_identification_type_code = CIDIdentificationType._SSNB_SOCIAL_SECURITY_NUMBER; 
            }
            else if ("10".equals(identification_type))
            {
                cid_identification_type_code = CIDIdentificationType._ARNB_ALIEN_REGISTRATION_NUMBER; 
            }
            else if ("11".equals(identification_type))
            {
                cid_identification_type_code = CIDIdentificationType._LAWE_LAW_ENFORCEMENT_IDENTIFICATION; 
            }
            else if ("12".equals(identification_type))
            {
                cid_identification_type_code = CIDIdentificationType._MILI_MILITARY_IDENTIFICATION; 
            }
            else if ("13".equals(identification_type))
            {
                cid_identification_type_code = CIDIdentificationType._TRVL_TRAVEL_IDENTIFICATION; 
            }
            else if ("14".equals(identification_type))
            {
                cid_identification_type_code = CIDIdentificationType._PHON_PHONE; 
            }
        }
        
        // Each element goes to whichever party buffer was chosen. If neither was chosen, nothing
        // is appended and the method returns null whatever these fields hold.
        if(cid_identification_type_code != null)
        {
            if(set_sender_data)
            {
                sender_data_str.append(Transform.fromHexToBin(_9F20_IDENTIFICATION_TYPE_CODE));
                sender_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(cid_identification_type_code.length())).toString(), 2, '0',false)));
                sender_data_str.append(Transform.fromAsciiToEbcdic(cid_identification_type_code));
            }
            else if(set_receiver_data)
            {
                receiver_data_str.append(Transform.fromHexToBin(_9F20_IDENTIFICATION_TYPE_CODE));
                receiver_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(cid_identification_type_code.length())).toString(), 2, '0',false)));
                receiver_data_str.append(Transform.fromAsciiToEbcdic(cid_identification_type_code));
            }
        }
        
        // The subtype is written with a "0" prefix and a length one greater than the stored value.
        // A subtype "B" becomes the value "0B" with length 2.
        if(cid_identification_sub_type != null)
        {
            if(set_sender_data)
            {
                sender_data_str.append(Transform.fromHexToBin(_9F21_IDENTIFICATION_SUBTYPE));
                sender_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(cid_identification_sub_type.length()+1)).toString(), 2, '0',false)));
                sender_data_str.append(Transform.fromAsciiToEbcdic("0"+cid_identification_sub_type));
            }
            else if(set_receiver_data)
            {
                receiver_data_str.append(Transform.fromHexToBin(_9F21_IDENTIFICATION_SUBTYPE));
                receiver_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(cid_identification_sub_type.length()+1)).toString(), 2, '0',false)));
                receiver_data_str.append(Transform.fromAsciiToEbcdic("0"+cid_identification_sub_type));
            }
        }
        
        // The length byte follows the stored value, so an eight-character date gives the indicator
        // padded to two digits as "08".
        if(cid_identification_value != null)
        {
            if(set_sender_data)
            {
                    sender_data_str.append(Transform.fromHexToBin(_9F22_IDENTIFICATION_VALUE));
                    sender_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(cid_identification_value.length())).toString(), 2, '0',false)));
                    sender_data_str.append(Transform.fromAsciiToEbcdic(cid_identification_value));
                   
            }
            else if(set_receiver_data)
            {
                receiver_data_str.append(Transform.fromHexToBin(_9F22_IDENTIFICATION_VALUE));
                receiver_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(cid_identification_value.length())).toString(), 2, '0',false)));
                receiver_data_str.append(Transform.fromAsciiToEbcdic(cid_identification_value));
                                
            }
        }
        // The code is tried as alpha-3 first, then as numeric. When neither lookup finds it, tag
        // 9F24 is left out. The value written is the alpha-3 code of the matched entry, so a
        // numeric input is sent in alpha-3 form.
        if (cid_identification_issuing_country != null)
        {
            CountryInfo country_info = CountryHelper.getCountryInfoByCodeAlpha3(cid_identification_issuing_country);
            if (country_info == null)
            {
                country_info = CountryHelper.getCountryInfoByCodeNumeric(cid_identification_issuing_country);
            }
            if (country_info != null)
            {
                if(set_sender_data)
                {
                    sender_data_str.append(Transform.fromHexToBin(_9F24_IDENTIFICATION_ISSUING_COUNTRY));
                    sender_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(cid_identification_issuing_country.length())).toString(), 2, '0',false)));
                    sender_data_str.append(Transform.fromAsciiToEbcdic(country_info.getCodeAlpha3()));
                }
                else if(set_receiver_data)
                {
                    receiver_data_str.append(Transform.fromHexToBin(_9F24_IDENTIFICATION_ISSUING_COUNTRY));
                    receiver_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(cid_identification_issuing_country.length())).toString(), 2, '0',false)));
                    receiver_data_str.append(Transform.fromAsciiToEbcdic(country_info.getCodeAlpha3()));
                }
            }
        }
        String value = null;
        
        if(set_sender_data)
        {
            // The header is identifier 03 followed by the body length in two bytes, the layout the
            // constructor reads.
            value =  Transform.fromHexToBin(_03_HEADER_ASCII) + Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(sender_data_str.length())).toString(), 4, '0',false)) + sender_data_str.toString();
        }
        else if(set_receiver_data)
        {
            value =  Transform.fromHexToBin(_03_HEADER_ASCII) + Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(receiver_data_str.length())).toString(), 4, '0',false)) + receiver_data_str.toString();
        }
        // Null when no party data was found.
        return value;
    }
    
    /**
     * Fills the sender and receiver owner fields from the message's MoneySendData, or from the
     * given BaseI when MoneySendData is absent. This happens only when
     * VisaBase12.isOCTMessageFromTranmgr accepts the message. In every case the method then
     * returns the result of copyFromAccountOwnerDataStructuredData, which can override these
     * fields with AccountOwnerDataSensitive values. Sender and receiver are handled independently,
     * so both can be filled.
     */
    public String setAccountOwnerData(Iso8583Post msg_from_tm,BaseI base1) throws Exception
    {
       
            if (VisaBase12.isOCTMessageFromTranmgr(msg_from_tm))
            {   
                MoneySendData irp_money_send_data = XMLDataHelper.getMoneySendData(msg_from_tm);
                TranSpecificData irp_tran_specific_data = null;
                MoneyTransferSenderData irp_money_sender_data = null;
                MoneyTransferReceiverData irp_money_receiver_data = null;

                if (irp_money_send_data != null)
                {
                    irp_tran_specific_data = irp_money_send_data.getTranSpecificData();
                    if (irp_tran_specific_data != null)
                    {
                        irp_money_sender_data = irp_tran_specific_data.getMoneyTransferSenderData();
                        irp_money_receiver_data = irp_tran_specific_data.getMoneyTransferReceiverData();
                    }

                    // For the sender, the first name wins over the single Name field. Middle, last
                    // and secondary names are copied even when null, replacing any earlier value.
                    if (irp_money_sender_data != null)
                    {
                        // Set whenever sender data exists, which later puts tag 80 at the head of
                        // both sender buffers.
                        account_reference_code_sender = AccountReferenceCode._05_SENDER_NAME;
                        if(irp_money_sender_data.getFirstName()!=null)
                        {
                            account_owner_name_given_sender = irp_money_sender_data.getFirstName();
                        }
                        else if (irp_money_sender_data.getName()!=null)
                        {
                            account_owner_name_given_sender = irp_money_sender_data.getName();
                        }
                        account_owner_name_middle_sender = irp_money_sender_data.getMiddleName();
                        account_owner_name_last_sender = irp_money_sender_data.getLastName();
                        account_owner_secondary_name_given_sender = irp_money_sender_data.getSecondaryFirstName();
                        account_owner_secondary_name_middle_sender = irp_money_sender_data.getSecondaryMiddleName();
                        account_owner_secondary_name_last_sender = irp_money_sender_data.getSecondaryLastName();
                        // Only "B" and "I" map to an entity type. Any other non-null subtype
                        // stores null.
                        if(irp_money_sender_data.getIdentificationSubType()!= null)
                        {   
                            account_owner_identification_sub_type_sender = mapAccountOwnerIdentificationSubType(irp_money_sender_data.getIdentificationSubType());
                        }
                        
                    } 

                    // The receiver side has no secondary names. Its entity type is later written
                    // as tag C0 in the receiver dataset.
                    if (irp_money_receiver_data != null)
                    {   
                        account_reference_code_rec = AccountReferenceCode._06_RECIPIENT_NAME;
                        if(irp_money_receiver_data.getFirstName()!=null)
                        {
                            account_owner_name_given_rec = irp_money_receiver_data.getFirstName();
                        }
                        else if (irp_money_receiver_data.getName()!=null)
                        {
                           account_owner_name_given_rec = irp_money_receiver_data.getName();
                        }
                        account_owner_name_middle_rec = irp_money_receiver_data.getMiddleName();
                        account_owner_name_last_rec = irp_money_receiver_data.getLastName();
                        if(irp_money_receiver_data.getIdentificationSubType()!= null)
                        {   
                            account_owner_identification_sub_type_receiver = mapAccountOwnerIdentificationSubType(irp_money_receiver_data.getIdentificationSubType());
                        }
                    }
                }
                else if(base1 != null)
                {
                    belvidor.realtime.visabase12.xml.baseI.MoneyTransferSenderData money_sender_data = null; 
                    belvidor.realtime.visabase12.xml.baseI.MoneyTransferReceiverData money_receiver_data = null;
                    belvidor.realtime.visabase12.xml.baseI.TranSpecificData tran_specific_data = base1.getTranSpecificData();
                    if (tran_specific_data != null)
                    {
                        money_sender_data = tran_specific_data.getMoneyTransferSenderData();
                        money_receiver_data = tran_specific_data.getMoneyTransferReceiverData();
                        
                    }
                    
                    if (money_sender_data != null)
                    {
                        account_reference_code_sender = AccountReferenceCode._05_SENDER_NAME;
                        account_owner_name_given_sender = money_sender_data.getFirstName();
                        account_owner_name_middle_sender = money_sender_data.getMiddleName();
                        account_owner_name_last_sender = money_sender_data.getLastName();
                    }

                    if (money_receiver_data != null)
                    {
                        account_reference_code_rec = AccountReferenceCode._06_RECIPIENT_NAME;
                        account_owner_name_given_rec = money_receiver_data.getFirstName();
                        account_owner_name_middle_rec = money_receiver_data.getMiddleName();
                        account_owner_name_last_rec = money_receiver_data.getLastName();
                    }
                }
            }
             // Runs whether or not the message was accepted above, so other messages still get
             // datasets built from AccountOwnerDataSensitive and from any fields already on the
             // object.
             return copyFromAccountOwnerDataStructuredData(msg_from_tm); 
    }
    
    /**
     * Returns null for any value other than "B" or "I", including null, because equals is called
     * on the literal.
     */
    private String mapAccountOwnerIdentificationSubType(String identification_sub_type)
    {
        if("B".equals(identification_sub_type))
        {
            return CIDIdentificationSubType._0B_BUSINESS;
        }
        else if("I".equals(identification_sub_type))
        {
            return CIDIdentificationSubType._0I_INDIVIDUAL;
        }
        return null;
    }

    /**
     * Builds the account owner datasets from the structured data of the message.
     * 
     * @return the datasets, an empty string when the message has no structured
     *         data, or null when no dataset is set
     */
    public String copyFromAccountOwnerDataStructuredData(Iso8583Post msg_from_tm)
            throws XBelvidor, IOException, XXmlValidationFailed
    {
        
        // Three buffers build up to three account owner datasets, for the primary sender, the
        // secondary sender and the receiver. They are concatenated in that order.
        StringBuilder sender_primary_data_str = new StringBuilder();
        StringBuilder sender_secondary_data_str = new StringBuilder();
        StringBuilder receiver_data_str = new StringBuilder();

        // read the from struct data
        StructuredData struct_data = msg_from_tm.getStructuredData();
        
        // With no structured data, none of the stored fields are written, even those
        // setAccountOwnerData has just filled.
        if (struct_data == null)
        {
            return "";
        }

        // Sanitize the structured data
        struct_data = StructuredDataUtils.sanitizeStructuredData(struct_data);
 
        // store the member fields in XML object
        String aods_string = struct_data.get("AccountOwnerDataSensitive");
        AccountOwnerDataSensitive aods = null;
        // When AccountOwnerDataSensitive is present, its address and primary-account details
        // replace the stored fields even when null. Names replace them only when non-blank, so
        // names set by setAccountOwnerData survive a blank XML entry.
        if (aods_string != null)
        {
            aods = (AccountOwnerDataSensitive) XmlObjectFactory.fromXml(AccountOwnerDataSensitive.class, aods_string);
            account_owner_address = aods.getAddressLine1();
            account_owner_city = aods.getCityName(); 
            account_owner_country_subdivision= aods.getCountrySubdivisionCodeMajor();
            account_owner_country_code = aods.getCountryCode();
            account_owner_nationality= aods.getPrimaryAccountNationality();
            account_owner_country_of_birth= aods.getPrimaryAccountCountryOfBirth();
            account_owner_occupation= aods.getPrimaryAccountOccupation();
            account_owner_date_of_birth= aods.getPrimaryAccountDOB();
            account_owner_personal_email_address = aods.getPrimaryAccountEmail(); 
            // Present XML always marks the data as sender data, so tag 80 with "05" heads both
            // sender buffers.
            account_reference_code_sender = AccountReferenceCode._05_SENDER_NAME;
            
            // Blank or whitespace-only names are skipped, which keeps the value already stored.
            if((aods.getPrimaryAccountFirstName()!= null) && !("".equals(aods.getPrimaryAccountFirstName().trim())))
            {
                account_owner_name_given_sender = aods.getPrimaryAccountFirstName();
            }
            if((aods.getPrimaryAccountMiddleName()!= null) && !("".equals(aods.getPrimaryAccountMiddleName().trim())))
            {
                account_owner_name_middle_sender = aods.getPrimaryAccountMiddleName();
            }
            if((aods.getPrimaryAccountLastName()!= null) && !("".equals(aods.getPrimaryAccountLastName().trim())))
            {
                account_owner_name_last_sender = aods.getPrimaryAccountLastName();
            }
            
            if((aods.getSecondaryAccountFirstName() != null) && !("".equals(aods.getSecondaryAccountFirstName().trim())))
            {   
               account_owner_secondary_name_given_sender = aods.getSecondaryAccountFirstName();
            }
            if((aods.getSecondaryAccountMiddleName() != null) && !("".equals(aods.getSecondaryAccountMiddleName().trim())))
            {
                account_owner_secondary_name_middle_sender = aods.getSecondaryAccountMiddleName();
            }
            if((aods.getSecondaryAccountLastName() != null) && !("".equals(aods.getSecondaryAccountLastName().trim())))
            {
                account_owner_secondary_name_last_sender = aods.getSecondaryAccountLastName();
            }
        }
        
        boolean set_sender_primary_data;
        boolean set_sender_secondary_data;
        // The chained assignment starts all three flags false. Only elements that carry owner
        // details set a flag, so a buffer holding just tag 80 or C0 is never emitted.
        boolean set_receiver_data= set_sender_primary_data = set_sender_secondary_data = false;

        // Tag 80 opens both sender buffers, so each emitted sender dataset names its party before
        // its names. It sets no flag by itself.
        if(account_reference_code_sender!=null)
        {
            sender_primary_data_str.append(Transform.fromHexToBin(_80_ACCOUNT_REFERENCE_CODE));
            sender_primary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_reference_code_sender.length())).toString(), 2, '0',false)));
            sender_primary_data_str.append(Transform.fromAsciiToEbcdic(account_reference_code_sender));
 
            sender_secondary_data_str.append(Transform.fromHexToBin(_80_ACCOUNT_REFERENCE_CODE));
            sender_secondary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_reference_code_sender.length())).toString(), 2, '0',false)));
            sender_secondary_data_str.append(Transform.fromAsciiToEbcdic(account_reference_code_sender));
        }
        // A name counts only if it is non-blank after trimming, while the untrimmed value is what
        // gets resized and written.
        if (account_owner_name_given_sender != null && !("".equals(account_owner_name_given_sender.trim())))
        {
            // The resized name is written back to the field, so both the length byte and the
            // getters see the Pack.resize result with width 35 and space fill.
            account_owner_name_given_sender = Pack.resize(account_owner_name_given_sender, 35, ' ', true);
            sender_primary_data_str.append(Transform.fromHexToBin(_83_ACCOUNT_OWNER_NAME_GIVEN));
            sender_primary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_name_given_sender.length())).toString(), 2, '0',false)));
            sender_primary_data_str.append(Transform.fromAsciiToEbcdic(account_owner_name_given_sender));
            set_sender_primary_data = true;
        }
        if (account_owner_name_middle_sender != null && !("".equals(account_owner_name_middle_sender.trim())))
        {
            account_owner_name_middle_sender = Pack.resize(account_owner_name_middle_sender, 35, ' ', true);
            sender_primary_data_str.append(Transform.fromHexToBin(_84_ACCOUNT_OWNER_NAME_MIDDLE));
            sender_primary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_name_middle_sender.length())).toString(), 2, '0',false)));
            sender_primary_data_str.append(Transform.fromAsciiToEbcdic(account_owner_name_middle_sender));
            set_sender_primary_data = true;
        }
        if (account_owner_name_last_sender != null && !("".equals(account_owner_name_last_sender.trim())))
        {
            account_owner_name_last_sender = Pack.resize(account_owner_name_last_sender, 35, ' ', true);
            sender_primary_data_str.append(Transform.fromHexToBin(_85_ACCOUNT_OWNER_NAME_LAST));
            sender_primary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_name_last_sender.length())).toString(), 2, '0',false)));
            sender_primary_data_str.append(Transform.fromAsciiToEbcdic(account_owner_name_last_sender));
            set_sender_primary_data = true;
        }  
        // Nationality, country of birth and date of birth are written as stored. Trimming is used
        // only for the blank check.
        if(account_owner_nationality != null && !("".equals(account_owner_nationality.trim())))
        {
            sender_primary_data_str.append(Transform.fromHexToBin(_8F_ACCOUNT_OWNER_NATIONALITY));
            sender_primary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_nationality.length())).toString(), 2, '0',false)));
            sender_primary_data_str.append(Transform.fromAsciiToEbcdic(account_owner_nationality));
            set_sender_primary_data = true;
        }
        if(account_owner_country_of_birth != null && !("".equals(account_owner_country_of_birth.trim())))
        {
            sender_primary_data_str.append(Transform.fromHexToBin(_90_ACCOUNT_OWNER_COUNTRY_OF_BIRTH));
            sender_primary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_country_of_birth.length())).toString(), 2, '0',false)));
            sender_primary_data_str.append(Transform.fromAsciiToEbcdic(account_owner_country_of_birth));
            set_sender_primary_data = true;
        }
        if(account_owner_occupation != null && !("".equals(account_owner_occupation.trim())))
        {
            // Occupation is cut to its first 35 characters by substring, and the field keeps the
            // cut value.
            if (account_owner_occupation.length() > 35)
            {
                account_owner_occupation = account_owner_occupation.substring(0, 35);
            }
            sender_primary_data_str.append(Transform.fromHexToBin(_91_ACCOUNT_OWNER_OCCUPATION));
            sender_primary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_occupation.length())).toString(), 2, '0',false)));
            sender_primary_data_str.append(Transform.fromAsciiToEbcdic(account_owner_occupation));
            set_sender_primary_data = true;
        }
        if(account_owner_date_of_birth != null && !("".equals(account_owner_date_of_birth.trim())))
        {
            sender_primary_data_str.append(Transform.fromHexToBin(_92_ACCOUNT_OWNER_DATE_OF_BIRTH));
            sender_primary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_date_of_birth.length())).toString(), 2, '0',false)));
            sender_primary_data_str.append(Transform.fromAsciiToEbcdic(account_owner_date_of_birth));
            set_sender_primary_data = true;
        }
        if(account_owner_personal_email_address != null && !("".equals(account_owner_personal_email_address.trim())))
        {
            // Email is cut to 99 characters the same way. A 120-character address is stored and
            // sent as its first 99, with the length taken from those 99.
            if (account_owner_personal_email_address.length() > 99)
            {
                account_owner_personal_email_address = account_owner_personal_email_address.substring(0, 99);
            }
            sender_primary_data_str.append(Transform.fromHexToBin(_97_ACCOUNT_OWNER_PERSONAL_EMAIL_ADDRESS));
            sender_primary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_personal_email_address.length())).toString(), 2, '0',false)));
            sender_primary_data_str.append(Transform.fromAsciiToEbcdic(account_owner_personal_email_address));
            set_sender_primary_data = true;
        }
        // Secondary names go only to the secondary buffer, using the same tags 83, 84 and 85 as
        // primary names. The tag 81 type added later tells the two datasets apart.
        if (account_owner_secondary_name_given_sender != null && !("".equals(account_owner_secondary_name_given_sender.trim())))
        {
            account_owner_secondary_name_given_sender = Pack.resize(account_owner_secondary_name_given_sender, 35, ' ', true);
            sender_secondary_data_str.append(Transform.fromHexToBin(_83_ACCOUNT_OWNER_NAME_GIVEN));
            sender_secondary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_secondary_name_given_sender.length())).toString(), 2, '0',false)));
            sender_secondary_data_str.append(Transform.fromAsciiToEbcdic(account_owner_secondary_name_given_sender));
            set_sender_secondary_data = true;
        }
        if (account_owner_secondary_name_middle_sender != null && !("".equals(account_owner_secondary_name_middle_sender.trim())))
        {
            account_owner_secondary_name_middle_sender = Pack.resize(account_owner_secondary_name_middle_sender, 35, ' ', true);
            sender_secondary_data_str.append(Transform.fromHexToBin(_84_ACCOUNT_OWNER_NAME_MIDDLE));
            sender_secondary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_secondary_name_middle_sender.length())).toString(), 2, '0',false)));
            sender_secondary_data_str.append(Transform.fromAsciiToEbcdic(account_owner_secondary_name_middle_sender));
            set_sender_secondary_data = true;
        }
        if (account_owner_secondary_name_last_sender != null && !("".equals(account_owner_secondary_name_last_sender.trim())))
        {
            account_owner_secondary_name_last_sender = Pack.resize(account_owner_secondary_name_last_sender, 35, ' ', true);
            sender_secondary_data_str.append(Transform.fromHexToBin(_85_ACCOUNT_OWNER_NAME_LAST));
            sender_secondary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_secondary_name_last_sender.length())).toString(), 2, '0',false)));
            sender_secondary_data_str.append(Transform.fromAsciiToEbcdic(account_owner_secondary_name_last_sender));
            set_sender_secondary_data = true;
        }
        
            
        // The receiver buffer gets tag 80 with "06" when a receiver code is set, again without
        // setting the flag.
        if(account_reference_code_rec!= null)
        {
            receiver_data_str.append(Transform.fromHexToBin(_80_ACCOUNT_REFERENCE_CODE));
            receiver_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_reference_code_rec.length())).toString(), 2, '0',false)));
            receiver_data_str.append(Transform.fromAsciiToEbcdic(account_reference_code_rec));
    
        }
        // Receiver names follow the same blank check, resize and write-back as sender names.
        if (account_owner_name_given_rec != null && !("".equals(account_owner_name_given_rec.trim())))
        {
            account_owner_name_given_rec = Pack.resize(account_owner_name_given_rec, 35, ' ', true);
            receiver_data_str.append(Transform.fromHexToBin(_83_ACCOUNT_OWNER_NAME_GIVEN));
            receiver_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_name_given_rec.length())).toString(), 2, '0',false)));
            receiver_data_str.append(Transform.fromAsciiToEbcdic(account_owner_name_given_rec));
            set_receiver_data = true;
        }
        if (account_owner_name_middle_rec != null && !("".equals(account_owner_name_middle_rec.trim())))
        {
            account_owner_name_middle_rec = Pack.resize(account_owner_name_middle_rec, 35, ' ', true);
            receiver_data_str.append(Transform.fromHexToBin(_84_ACCOUNT_OWNER_NAME_MIDDLE));
            receiver_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_name_middle_rec.length())).toString(), 2, '0',false)));
            receiver_data_str.append(Transform.fromAsciiToEbcdic(account_owner_name_middle_rec));
            set_receiver_data = true;
        }
        if (account_owner_name_last_rec != null && !("".equals(account_owner_name_last_rec.trim())))
        {
            account_owner_name_last_rec = Pack.resize(account_owner_name_last_rec, 35, ' ', true);
            receiver_data_str.append(Transform.fromHexToBin(_85_ACCOUNT_OWNER_NAME_LAST));
            receiver_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_name_last_rec.length())).toString(), 2, '0',false)));
            receiver_data_str.append(Transform.fromAsciiToEbcdic(account_owner_name_last_rec));
            set_receiver_data = true;
        }
        // The receiver entity type counts as owner detail and sets the flag, unlike the sender
        // entity type below.
        if(account_owner_identification_sub_type_receiver != null && !("".equals(account_owner_identification_sub_type_receiver.trim())))
        {
            receiver_data_str.append(Transform.fromHexToBin(_C0_ENTITY_TYPE));
            receiver_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_identification_sub_type_receiver.length())).toString(), 2, '0',false)));
            receiver_data_str.append(Transform.fromAsciiToEbcdic(account_owner_identification_sub_type_receiver));
            set_receiver_data = true;
        }
        
        // One C0 element is built and appended to both sender buffers without setting either flag,
        // so it appears only in a sender dataset that has other details.
        if(account_owner_identification_sub_type_sender != null && !("".equals(account_owner_identification_sub_type_sender.trim())))
        {
            StringBuilder tag_co = new StringBuilder();
            tag_co.append(Transform.fromHexToBin(_C0_ENTITY_TYPE));
            tag_co.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(account_owner_identification_sub_type_sender.length())).toString(), 2, '0',false)));
            tag_co.append(Transform.fromAsciiToEbcdic(account_owner_identification_sub_type_sender));
            
            sender_primary_data_str.append(tag_co);
            sender_secondary_data_str.append(tag_co);
        }
        String st = ""; 
        // Tag 81 closes each sender dataset, after all its other tags. For this reason
        // fromMsgAccountOwnerData scans for it in a first pass.
        if(set_sender_primary_data)
        {
            sender_primary_data_str.append(Transform.fromHexToBin(_81_ACCOUNT_OWNER_TYPE));
            // The length byte comes from the two characters of "01".
            sender_primary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(AccountOwnerType._01_PRIMARY_ACCOUNT_OWNER.length())).toString(), 2, '0',false)));
            sender_primary_data_str.append(Transform.fromAsciiToEbcdic(AccountOwnerType._01_PRIMARY_ACCOUNT_OWNER));
            // The header is identifier 05 followed by the body length in two bytes.
            st = Transform.fromHexToBin(_05_HEADER_ASCII) + Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(sender_primary_data_str.length())).toString(), 4, '0',false)) + sender_primary_data_str.toString();
        }
        if(set_sender_secondary_data)
        {
           
            sender_secondary_data_str.append(Transform.fromHexToBin(_81_ACCOUNT_OWNER_TYPE));
            sender_secondary_data_str.append(Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(AccountOwnerType._02_SECONDARY_ACCOUNT_OWNER.length())).toString(), 2, '0',false)));
            sender_secondary_data_str.append(Transform.fromAsciiToEbcdic(AccountOwnerType._02_SECONDARY_ACCOUNT_OWNER));
            // A second 05 dataset is appended right after the first, so the result can hold
            // several datasets with the same identifier. The constructor parses each one in turn.
            st = st + Transform.fromHexToBin(_05_HEADER_ASCII) + Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(sender_secondary_data_str.length())).toString(), 4, '0',false)) + sender_secondary_data_str.toString();
        }
        if(set_receiver_data)
        {
            // The receiver dataset carries no tag 81. The parser routes its names to the receiver
            // fields through its tag 80 value "06".
            st = st + Transform.fromHexToBin(_05_HEADER_ASCII) + Transform.fromHexToBin(Pack.resize(getLengthIndicatorHexString(Integer.valueOf(receiver_data_str.length())).toString(), 4, '0',false)) + receiver_data_str.toString();
        }
        
        // Returns null, not an empty string, when no dataset qualified, unlike the early return
        // for missing structured data.
        if (!st.isEmpty())
        {
            return st;
        }
        return null;
    }
    
    /**
     * 
     * @param length_ind_value the length value
     * @return the length indicator as Hex String
     */
    protected String getLengthIndicatorHexString (Integer length_ind_value)
    {
        // Takes the text that Iso8583.MsgType.toString gives for the value and drops its first two
        // characters. Every caller pads the rest with '0' on the left and packs it through
        // fromHexToBin, so it must consist of hex digits.
        String length_str = Iso8583.MsgType.toString(length_ind_value.intValue());
        length_str = length_str.substring(2);
        return length_str;
    }

    /**
     * Reads the Account Owner Data dataset from the Tag Length Value 
     * string provided.
     *
     * @param data    Tag Length Value string holding Account Owner Data.
     */
  
     public void fromMsgAccountOwnerData(String data)
    {
        // Anything shorter than the three header bytes has no body.
        if (data.length() < 3)
            return;
        
        String tlv_string = data.substring(3);
        boolean rec_data = false;
        // The first pass consumes this separate copy, so the second pass can start from the first
        // element.
        String tlv_string_owner_type = new String(tlv_string);
        // Secondary status applies to the whole dataset, because it comes from tag 81 and not from
        // where an element sits.
        boolean is_secondary = false;
        
        // first pass: find the account owner type
        while (tlv_string_owner_type.length()>=2)
        {
            // Same one-byte tag and length layout as the token dataset.
            String tag = tlv_string_owner_type.substring(0, 1);
            tag = Transform.fromBinToHex(tag);
            int length = Integer.parseInt(Transform.fromBinToHex(tlv_string_owner_type.substring(1, 2)),16);
            String value = null;
            if (tlv_string_owner_type.length()>=2+length)
            {
                value = Transform.fromEbcdicToAscii(tlv_string_owner_type.substring(2, 2+length));
                tlv_string_owner_type = tlv_string_owner_type.substring(2+length);
            }
            else
            {
                tlv_string_owner_type = "";
            }
            // Only a value equal to "02" sets is_secondary, and a later tag 81 in the same dataset
            // cannot clear it. account_owner_type keeps the last value seen.
            if ("81".equals(tag))
            {
                if(AccountOwnerType._02_SECONDARY_ACCOUNT_OWNER.equals(value))
                {
                    is_secondary = true;
                }
                account_owner_type = value.trim();
            }
        }   
        // The second pass assigns values. Names and entity types are routed by rec_data, which
        // starts false and changes only at tag 80, so elements before any tag 80 count as sender
        // data.
        while (tlv_string.length()>=2)
        {
            // TAG 1 byte
            String tag = tlv_string.substring(0, 1);
            tag = Transform.fromBinToHex(tag);
            
            // LENGTH 1 byte
            int length = Integer.parseInt(Transform.fromBinToHex(tlv_string.substring(1, 2)),16);
            
            // VALUE
            String value = null;
            if (tlv_string.length()>=2+length)
            {
                value = Transform.fromEbcdicToAscii(tlv_string.substring(2, 2+length));
                tlv_string = tlv_string.substring(2+length);
            }
            else
            {
                tlv_string = "";
            }
            // A truncated final element yields null and is skipped here, unlike in the token and
            // contact parsers.
            if(value == null)
            {
               continue;
            }
            
            // A tag 80 value other than "05" or "06" leaves both reference codes and rec_data
            // unchanged.
            if(tag.equals(_80_ACCOUNT_REFERENCE_CODE))
            {
                if (AccountReferenceCode._05_SENDER_NAME.equals(value))
                {
                    account_reference_code_sender = value;
                    rec_data = false;
                }
                if (AccountReferenceCode._06_RECIPIENT_NAME.equals(value))
                {
                    account_reference_code_rec = value;
                    rec_data = true;
                }
            }
           
            // Receiver wins over secondary: in a dataset that is both, names go to the receiver
            // fields.
            if(tag.equals(_83_ACCOUNT_OWNER_NAME_GIVEN))
            {
                if (rec_data)
                {
                    account_owner_name_given_rec =value.trim();
                }
                else if(is_secondary)
                {
                    account_owner_secondary_name_given_sender = value.trim();
                }
                else
                {    
                    account_owner_name_given_sender = value.trim();
                }
            }

            if (tag.equals(_84_ACCOUNT_OWNER_NAME_MIDDLE ))
            {
                if (rec_data)
                {
                    account_owner_name_middle_rec = value.trim() ;  
                }
                else if(is_secondary)
                {
                    account_owner_secondary_name_middle_sender = value.trim();
                }
                else
                {    
                    account_owner_name_middle_sender = value.trim();
                }
            }
         
            if (tag.equals (_85_ACCOUNT_OWNER_NAME_LAST))
            {
                if (rec_data)
                {
                    account_owner_name_last_rec = value.trim() ;  
                }
                else if(is_secondary)
                {
                    account_owner_secondary_name_last_sender = value.trim();
                }
                else
                {    
                    account_owner_name_last_sender = value.trim();
                }
            }  
            
            // Entity type has no secondary slot, so the C0 of a secondary sender dataset lands in
            // the sender field. This matches the builder, which writes one C0 into both sender
            // datasets.
            if (tag.equals (_C0_ENTITY_TYPE))
            {
                if (rec_data)
                {
                    account_owner_identification_sub_type_receiver = value.trim() ;  
                }
                else
                {    
                    account_owner_identification_sub_type_sender = value.trim();
                }
            }
            
            // Address through email are not split by party, so a later dataset with these tags
            // overwrites an earlier one.
            if (tag.equals(_86_ACCOUNT_OWNER_ADDRESS))
            {
                account_owner_address = value.trim() ;
            }

            if (tag.equals(_8B_ACCOUNT_OWNER_CITY_NAME))
            {
                account_owner_city = value.trim() ;
            }

            if (tag.equals(_8D_ACCOUNT_OWNER_COUNTRY_SUBDIVISION))
            {
                account_owner_country_subdivision = value.trim() ;
            }
   
            if (tag.equals(_8E_ACCOUNT_OWNER_COUNTRY_CODE))
            {
                account_owner_country_code = value.trim() ;
            }
            
             if (tag.equals(_8F_ACCOUNT_OWNER_NATIONALITY))
            {
                 account_owner_nationality= value.trim() ;
            }
             
             if (tag.equals(_90_ACCOUNT_OWNER_COUNTRY_OF_BIRTH))
            {
                 account_owner_country_of_birth= value.trim() ;
            }
             
             if (tag.equals(_91_ACCOUNT_OWNER_OCCUPATION))
            {
                 account_owner_occupation = value.trim() ;
            }
             
             if (tag.equals(_92_ACCOUNT_OWNER_DATE_OF_BIRTH))
            {
                 account_owner_date_of_birth= value.trim() ;
            }
             
             if (tag.equals(_97_ACCOUNT_OWNER_PERSONAL_EMAIL_ADDRESS))
            {
                 account_owner_personal_email_address = value.trim() ;
            }
             
        }
    }
     
    /**
     * Reads the contact information dataset.
     * @param data Tag Length Value string holding the contact information
     */
     public void fromMsgContactInformation(String data)
    {
         // Anything shorter than the three header bytes has no body.
         if (data.length() < 3)
            return;
        
        String tlv_string = data.substring(3);
        
        // Same one-byte tag and length layout as the token dataset. An overrunning length leaves
        // value null, which is still assigned if the tag matches, and ends the loop.
        while (tlv_string.length()>=2)
        {
            // TAG 1 byte
            String tag = tlv_string.substring(0, 1);
            
            tag = Transform.fromBinToHex(tag);
            
            // LENGTH 1 byte
            int length = Integer.parseInt(Transform.fromBinToHex(tlv_string.substring(1, 2)),16);
            
            // VALUE
            String value = null;
            if (tlv_string.length()>=2+length)
            {
                value = Transform.fromEbcdicToAscii(tlv_string.substring(2, 2+length));
                tlv_string = tlv_string.substring(2+length);
            }
            else
            {
                tlv_string = "";
            }
            
            if(tag.equals(_83_OTHER_PHONE_NUMBER))
            {
                other_phone_no = value;
            }
            if (tag.equals (_86_OTHER_EMAIL_ID))
            {
                other_email_id = value;
            }
        }
        
    }

     /**
      * Reads the customer identification dataset. Its elements use a two-byte tag, compared as
      * four hex digits, then a one-byte length at offset 2 and the value from offset 3.
      */
     public void fromMsgCustomerIdentificationData(String data)
    {
        if (data.length() < 3)
            return;
        
        String tlv_string =data.substring(3);
        
        while (tlv_string.length()>=2)
        {
            // TAG 2 byte
            String tag = tlv_string.substring(0, 2);
            tag = Transform.fromBinToHex(tag);
            
            // LENGTH 1 byte
            int length = Integer.parseInt(Transform.fromBinToHex(tlv_string.substring(2, 3)),16);
            
            // VALUE
            String value = null;
            if (tlv_string.length()>=2+length)
            {
                // A length of 8 makes the element span offsets 0 to 11: two tag bytes, one length
                // byte and eight value bytes.
                value = Transform.fromEbcdicToAscii(tlv_string.substring(3, 3+length));
                tlv_string = tlv_string.substring(3+length);
            }
            else
            {
                tlv_string = "";
            }

            // Each element matches at most one branch, and a later duplicate tag overwrites an
            // earlier value.
            if(tag.equals(_9F1F_CUSTOMER_REFERENCE_NUMBER))
            {
                cid_customer_reference_number = value;
            }
            else if(tag.equals(_9F20_IDENTIFICATION_TYPE_CODE))
            {
                cid_identification_type_code = value;
            }
            else if(tag.equals(_9F21_IDENTIFICATION_SUBTYPE))
            {
                cid_identification_sub_type = value; 
            }
            else if(tag.equals(_9F22_IDENTIFICATION_VALUE))
            {
                cid_identification_value = value;
            }
            else if(tag.equals(_9F24_IDENTIFICATION_ISSUING_COUNTRY))
            {
                cid_identification_issuing_country = value;
            }
        }
    }

    /**
     * Reference codes written as tag 80 in account owner datasets and as tag 9F1F in customer
     * identification datasets. On parse they decide whether names go to the sender or the
     * recipient.
     */
    public static class AccountReferenceCode
    {
        public static String _05_SENDER_NAME = "05";
        public static String _06_RECIPIENT_NAME = "06";
    }

    /**
     * Same two code values as AccountReferenceCode, under a separate name.
     */
    public static class CIDCustomerReferenceNumber
    {
        public static String _05_PAYER_SENDER = "05";
        public static String _06_PAYEE_RECIPIENT = "06";
    }

    public static class AccountIdentifierReferenceCode
    {
        public static String _05_PAYER_SENDER = "05";
        public static String _06_PAYEE_RECIPIENT = "06";
    }
  
  
    /**
     * Four-letter type codes written in tag 9F20. BTHD and EMAL are chosen from the data present,
     * the rest from the numeric identification type.
     */
    public static class CIDIdentificationType
    {
        public static String _BTHD_DATE_OF_BIRTH = "BTHD";
        public static String _CUID_CUSTOMER_IDENTIFICATION_UNSPECIFIED = "CUID";
        public static String _NTID_NATIONAL_IDENTIFICATION = "NTID";
        public static String _PASN_PASSPORT_NUMBER = "PASN";
        public static String _DRLN_DRIVER_LICENSE = "DRLN";
        public static String _TXIN_TAX_IDENTIFICATION = "TXIN";
        public static String _CPNY_COMPANY_REGISTRATION_NUMBER = "CPNY";
        public static String _PRXY_PROXY_IDENTIFICATION = "PRXY";
        public static String _SSNB_SOCIAL_SECURITY_NUMBER = "SSNB";
        public static String _ARNB_ALIEN_REGISTRATION_NUMBER = "ARNB";
        public static String _LAWE_LAW_ENFORCEMENT_IDENTIFICATION = "LAWE";
        public static String _MILI_MILITARY_IDENTIFICATION = "MILI";
        public static String _TRVL_TRAVEL_IDENTIFICATION = "TRVL";
        public static String _EMAL_EMAIL = "EMAL";
        public static String _PHON_PHONE = "PHON";
    }
    /**
     * The values mapAccountOwnerIdentificationSubType returns for "B" and "I", written as tag C0.
     */
    public static class CIDIdentificationSubType
    {
        public static String _0B_BUSINESS = "0B";
        public static String _0I_INDIVIDUAL = "0I";
    }
    /**
     * Written as tag 81 at the end of a sender dataset. "02" makes the parser route names to the
     * secondary fields.
     */
    public static class AccountOwnerType
    {
        public static String _01_PRIMARY_ACCOUNT_OWNER = "01";
        public static String _02_SECONDARY_ACCOUNT_OWNER = "02";
    }
    public static class TagLength
    {
        /**
         * Width passed to Pack.resize for emails longer than it in copyFromCIDStructuredData. It
         * is private, but the enclosing class can still read it because Java allows access to a
         * nested class's private members.
         */
        private static final int _9F22_IDENTIFICATION_VALUE = 35;

     } 
}
