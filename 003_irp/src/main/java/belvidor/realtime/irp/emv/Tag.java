package belvidor.realtime.irp.emv;

import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Deprecated, use TagICC.
 * EMV tags.
 *
 * @deprecated Use {@link TagICC} instead.
 */
@Deprecated
public class Tag
{
	// ................................................................. Constructors

	/** For internal use only */
	protected Tag() {}

	// ................................................................. Public methods

	/**
	* Extract tag from tagged data.
	* @param tagged_data byte[] - tagged EMV data.
	* @param pos int - position in tagged data.
	* @return String - tag.
	*/
	public static String getTagFromData(byte[] tagged_data, int pos)
	{
		// Delegates to TagICC so both classes read tags from the same bytes the same way. Any
		// change to tag parsing belongs in TagICC, not here. The returned String uses the same
		// binary form as the constants below, not the hex text.
		return TagICC.getTagFromData(tagged_data, pos);
	}
	
	/** 
	* Get to data type and length of tag, eg, Numeric, Alphapumeric, etc.
	* @param tag String - EMV tag.
	* @return String - data type, eg, N, AN, B, etc.
	*/
	public static String getFormat(String tag)
	{
		// Passes the tag straight to TagICC, so this returns exactly what TagICC returns,
		// including for a tag it does not know. The tag must be in the same binary form as the
		// constants in this class, such as the result of Transform.fromHexToBin("9F02"), not the
		// hex text "9F02".
		return TagICC.getFormat(tag);
	}

	// ................................................................. Protected methods

	protected static boolean singleByte (byte tag_1st_byte)
	{
		// Delegates to TagICC. Subclasses that still extend the deprecated Tag therefore get the
		// same first-byte rule as TagICC callers, and the two cannot drift apart.
		return TagICC.singleByte(tag_1st_byte);
	}

	/**
	 * Kept protected so existing subclasses of Tag still compile after the logic moved to TagICC.
	 */
	protected static boolean lastByte(byte tag_byte)
	{
		// Delegates to TagICC. This gives the same answer as TagICC for each later byte of a
		// multi-byte tag, which keeps tag-length decisions identical across both classes.
		return TagICC.lastByte(tag_byte);
	}

	// ................................................................. Public static data
	
	/** Issuer Identification Number (IIN) */
	public static final String _42_ISSUER_IDENTIFICATION_NUMBER 		    = Transform.fromHexToBin("42");
	
	/** Application Identification (Aid) - terminal */
	public static final String _4F_APPLICATION_IDENTIFIER 				    = Transform.fromHexToBin("4F");
	
	/** Application Label */
	public static final String _50_APPLICATION_LABEL				 		= Transform.fromHexToBin("50");
	
	/** Track 2 equivalent data */
	public static final String _57_TRACK2_EQUIVALENT_DATA		    		= Transform.fromHexToBin("57");
	
	/** Application Primary Account Number (Pan) */
	public static final String _5A_APPLICATION_PAN			    			= Transform.fromHexToBin("5A");
	
	/** Cardholder Name */
	public static final String _5F20_CARDHOLDER_NAME 						= Transform.fromHexToBin("5F20");
	
	/** Application Expiry Date (YYMMDD) */
	public static final String _5F24_APPLICATION_EXPIRY_DATE				= Transform.fromHexToBin("5F24");
	
	/** Application Effective Date (YYMMDD) */
	public static final String _5F25_APPLICATION_EFFECTIVE_DATE				= Transform.fromHexToBin("5F25");
	
	/** Issuer Country Code */
	public static final String _5F28_ISSUER_COUNTRY_CODE 					= Transform.fromHexToBin("5F28");
	
	/** Transaction Currency Code */                                                
	public static final String _5F2A_TRANSACTION_CURRENCY_CODE   		    = Transform.fromHexToBin("5F2A");
	
	/** Language Preference ISO-639 */                                       
	public static final String _5F2D_LANGUAGE_PREFERENCE                    = Transform.fromHexToBin("5F2D");
	
	/** Service Code */
	public static final String _5F30_SERVICE_CODE 			    			= Transform.fromHexToBin("5F30");
	
	/** Application PAN Sequence Number */                                          
	public static final String _5F34_APPLICATION_PAN_SEQ_NR                 = Transform.fromHexToBin("5F34");
	
	/** Transaction Currency Exponent */                                    
	public static final String _5F36_TRANS_CURRENCY_EXPONENT                = Transform.fromHexToBin("5F36");
	
	/** Account Type */                               
	public static final String _5F37_ACCOUNT_TYPE                			= Transform.fromHexToBin("5F37");
	
	/** Issuer Url */                               
	public static final String _5F50_ISSUER_URL				                = Transform.fromHexToBin("5F50");
	
	/** International Bank Account Number */                    
	public static final String _5F53_INT_BANK_ACC_NUMBER                    = Transform.fromHexToBin("5F53");
	
	/** Bank Identification Code */                                       
	public static final String _5F54_BANK_ID_CODE                			= Transform.fromHexToBin("5F54");
	
	/** Issuer Country Code Alpha 2 format ISO 3166-1 */                                       
	public static final String _5F55_ISSUER_COUNTRY_CODE_A2	            	= Transform.fromHexToBin("5F55");

	/** Issuer Country Code Alpha 3 format ISO 3166-1 */                                       
	public static final String _5F56_ISSUER_COUNTRY_CODE_A3	            	= Transform.fromHexToBin("5F56");

	/** Account Type */                               
	public static final String _5F57_ACCOUNT_TYPE                	   		= Transform.fromHexToBin("5F57");
	
	/** Application Template */                                           
	public static final String _61_APPLICATION_TEMPLATE		    			= Transform.fromHexToBin("61");
	
	/** FCI Template */                                           
	public static final String _6F_FCI_TEMPLATE 			    			= Transform.fromHexToBin("6F");
	
	/** AEF data template */                                 
	@Deprecated
	public static final String _70_AEF_DATA_TEMPLATE 		    			= Transform.fromHexToBin("70");

	/** Read Record Response template */                                 
    public static final String _70_READ_RECORD_RSP_MSG_TEMPLATE             = Transform.fromHexToBin("70");

	/** Issuer Script Template 1 */                                           
	public static final String _71_ISSUER_SCRIPT_TEMPLATE_1 				= Transform.fromHexToBin("71");
	
	/** Issuer Script Template 2 */                                           
	public static final String _72_ISSUER_SCRIPT_TEMPLATE_2  				= Transform.fromHexToBin("72");
	
	/** Dir Discretionary Template */                                           
	public static final String _73_DIR_DISCRETIONARY_TEMPLATE 				= Transform.fromHexToBin("73");
	
	/** Response Message template format 2 */                                            
	public static final String _77_RSP_MSG_TEMPLATE_FORMAT_2  				= Transform.fromHexToBin("77");
	
	/** Response Message template format 1 */                                              
	public static final String _80_RSP_MSG_TEMPLATE_FORMAT_1  				= Transform.fromHexToBin("80");
	
	/** Amount Authorized (Binary) */                                              
	public static final String _81_AMOUNT_AUTHORISED_BINARY   				= Transform.fromHexToBin("81");
	
	/** Application Interchange Profile */                         
	public static final String _82_APPLICATION_INTERCHANGE_PROFILE 			= Transform.fromHexToBin("82");
	
	/** Command Template */                                           
	public static final String _83_COMMAND_TEMPLATE 		    			= Transform.fromHexToBin("83");
	
	/** Dedicated File (DF) Name */                                            
	public static final String _84_DF_NAME           						= Transform.fromHexToBin("84");
	
	/** Application Identifier (Odd man out, same hex but different business name) */                                     
	@Deprecated
	public static final String _84_APPLICATION_IDENTIFIER    				= Transform.fromHexToBin("84");
	
	/** Issuer Script Command */                                            
	public static final String _86_ISSUER_SCRIPT_COMMAND     				= Transform.fromHexToBin("86");
	
	/** Application Priority Indicator */                                           
	public static final String _87_APPLICATION_PRIORITY_INDICATOR           = Transform.fromHexToBin("87");
	
	/** Short File Identifier */                                            
	public static final String _88_SHORT_FILE_IDENTIFIER     				= Transform.fromHexToBin("88");
	
	/** Authorisation Code */                                            
	public static final String _89_AUTHORISATION_CODE     					= Transform.fromHexToBin("89");
	
	/** Authorization Response Code */                                             
	public static final String _8A_AUTHORIZATION_RESPONSE_CODE  			= Transform.fromHexToBin("8A");
	
	/** CDOL1 */                                             
	public static final String _8C_CDOL1            				  		= Transform.fromHexToBin("8C");
	
	/** CDOL2 */                                             
	public static final String _8D_CDOL2           							= Transform.fromHexToBin("8D");
	
	/** CVM List */                                         
	public static final String _8E_CVM_LIST                 				= Transform.fromHexToBin("8E");
	
	/** Certifcation Authority Public Key Index */                       	
	public static final String _8F_CA_PUBLIC_KEY_INDEX      				= Transform.fromHexToBin("8F");
	
	/** Issuer Public Key Certificate */                           
	public static final String _90_ISSUER_PUBLIC_KEY_CERTIFICATE 			= Transform.fromHexToBin("90");
	
	/** Issuer Authentication Data */                                    
	public static final String _91_ISSUER_AUTHENTICATION_DATA   			= Transform.fromHexToBin("91");
	
	/** Issuer Public Key Remainder */    
	public static final String _92_ISSUER_PUBLIC_KEY_REMAINDER  			= Transform.fromHexToBin("92");

	/** Signed Static Application Data */                                           
	public static final String _93_SIGNED_STATIC_APPLICATION_DATA  		    = Transform.fromHexToBin("93");

	/** Application File Locator */
	public static final String _94_APPLICATION_FILE_LOCATOR					= Transform.fromHexToBin("94");
		
	/** Terminal Verification Results (TVR) */       
	public static final String _95_TERMINAL_VERIFICATION_RESULTS            = Transform.fromHexToBin("95");

	/** Transaction Certificate Data object list */                     
	public static final String _97_TRANS_CERT_DATA_OBJECT_LIST 			    = Transform.fromHexToBin("97");
	
	/** Transaction Certificate Hash Value */                                           
	public static final String _98_TRANS_CERT_HASH_VALUE				 	= Transform.fromHexToBin("98");

	/** PIN Data */
	public static final String _99_PIN_DATA									= Transform.fromHexToBin("99");
	
	/** Transaction Date */                            
	public static final String _9A_TRANSACTION_DATE        					= Transform.fromHexToBin("9A");
	
	/** Transaction Status Information */                                      
	public static final String _9B_TRANSACTION_STATUS_INFORMATION           = Transform.fromHexToBin("9B");
	
	/** Transaction Type */            
	public static final String _9C_TRANSACTION_TYPE                         = Transform.fromHexToBin("9C");
	
	/** Directory Definition File Name */                                           
	public static final String _9D_DIR_DEF_FILE_NAME 		    			= Transform.fromHexToBin("9D");
	
	/** Acquirer Identifier */    
	public static final String _9F01_ACQUIRER_IDENTIFIER            		= Transform.fromHexToBin("9F01");
	
	/** Amount, Authorized (Numeric) */    
	public static final String _9F02_AMOUNT_AUTHORIZED_NUMERIC              = Transform.fromHexToBin("9F02");
	
	/** Amount, Other (Numeric) */   
	public static final String _9F03_AMOUNT_OTHER_NUMERIC               	= Transform.fromHexToBin("9F03");
	
	/** Amount, Other (Binary) */   
	public static final String _9F04_AMOUNT_OTHER_BINARY                	= Transform.fromHexToBin("9F04");
	
	/** Application Discretionary Data */   
	public static final String _9F05_APPLICATION_DISCRETIONARY_DATA         = Transform.fromHexToBin("9F05");
	
	/** Application Identifier Icc */                      
	public static final String _9F06_APPLICATION_IDENTIFIER                 = Transform.fromHexToBin("9F06");
	
	/** Application Usage Control */                      
	public static final String _9F07_APPLICATION_USAGE_CONTROL               = Transform.fromHexToBin("9F07");
	
	/** Application Version Number Icc */                     
	public static final String _9F08_APPLICATION_VERSION_NR_ICC             = Transform.fromHexToBin("9F08");
	
	/** Terminal Application Version Number */                      
	public static final String _9F09_TERM_APPLICATION_VERSION_NR     		= Transform.fromHexToBin("9F09");
	
	/** Cardholder Name Extended */
	public static final String _9F0B_CARDHOLDER_NAME_EXTENDED 				= Transform.fromHexToBin("9F0B");
	
	/** Issuer Action Code - Default */                       
	public static final String _9F0D_ISSUER_ACTION_CODE_DEFAULT             = Transform.fromHexToBin("9F0D");

	/** Issuer Action Code - Denial */                       
	public static final String _9F0E_ISSUER_ACTION_CODE_DENIAL     			= Transform.fromHexToBin("9F0E");
	
	/** Issuer Action Code - Online */                      
	public static final String _9F0F_ISSUER_ACTION_CODE_ONLINE              = Transform.fromHexToBin("9F0F");
	
	/** Terminal Transaction Qualifiers */                      
	public static final String _9F66_TERMINAL_TRANSACTION_QUALIFIERS        = Transform.fromHexToBin("9F66");
	
	/** Card Authentication Related Data */                      
	public static final String _9F69_CARD_AUTH_RELATED_DATA        		    = Transform.fromHexToBin("9F69");
	
	/** Card Transaction Qualifiers */                      
	public static final String _9F6C_CARD_TRANSACTION_QUALIFIERS            = Transform.fromHexToBin("9F6C");
	
	/** Issuer Application Data */                                           
	public static final String _9F10_ISSUER_APPLICATION_DATA 				= Transform.fromHexToBin("9F10");
	
	/** Issuer Code Table Index */                                           
	public static final String _9F11_ISSUER_CODE_TABLE_INDEX 				= Transform.fromHexToBin("9F11");
	
	/** Application Preferred Name */                                           
	public static final String _9F12_APPLICATION_PREFERRED_NAME 			= Transform.fromHexToBin("9F12");
	
	/** Last Online Atc Register */                      
	public static final String _9F13_LAST_ONLINE_ATC_REGISTER              	= Transform.fromHexToBin("9F13");
	
	/** Lower Consecutive Offline Limit */                      
	public static final String _9F14_LOWER_CONSEC_OFFLINE_LIMIT            	= Transform.fromHexToBin("9F14");
	
	/** Merchant Category Code */                 
	public static final String _9F15_MERCHANT_CATEGORY_CODE 				= Transform.fromHexToBin("9F15");
	
	/** Merchant Identifier */                 
	public static final String _9F16_MERCHANT_IDENTIFIER 					= Transform.fromHexToBin("9F16");
	
	/** Pin Try Counter */                        
	public static final String _9F17_PIN_TRY_COUNTER               			= Transform.fromHexToBin("9F17");
	
	/** Issuer Script Identifier */                        
	public static final String _9F18_ISSUER_SCRIPT_IDENTIFIER              	= Transform.fromHexToBin("9F18");
	
	/** Terminal Country Code */                        
	public static final String _9F1A_TERMINAL_COUNTRY_CODE                 	= Transform.fromHexToBin("9F1A");
	
	/** Terminal Floor Limit */                      
	public static final String _9F1B_TERMINAL_FLOOR_LIMIT              		= Transform.fromHexToBin("9F1B");
	
	/** Terminal Identification */                      
	public static final String _9F1C_TERMINAL_IDENTIFICATION               	= Transform.fromHexToBin("9F1C");
	
	/** Terminal Risk Management Data */                      
	public static final String _9F1D_TERMINAL_RISK_MGMT_DATA    			= Transform.fromHexToBin("9F1D");
	
	/** Ifd Serial Number */                      
	public static final String _9F1E_IFD_SERIAL_NUMBER             			= Transform.fromHexToBin("9F1E");
	
	/** Track 1 Discretionary Data */                      
	public static final String _9F1F_TRACK_1_DISCRETIONARY_DATA             = Transform.fromHexToBin("9F1F");
	
	/** Track 2 Discretionary Data */                      
	public static final String _9F20_TRACK_2_DISCRETIONARY_DATA             = Transform.fromHexToBin("9F20");

	/** Transaction Time */                      
	public static final String _9F21_TRANSACTION_TIME                 		= Transform.fromHexToBin("9F21");
	
	/** Certification Authority Public Key Index */                      
	public static final String _9F22_CERT_AUTHORITY_PUBLIC_KEY_INDEX 		= Transform.fromHexToBin("9F22");

	/** Upper Consecutive Offline Limit */                      
	public static final String _9F23_UPPER_CONSEC_OFFLINE_LIMIT             = Transform.fromHexToBin("9F23");
	
	/** Application Cryptogram */                     
	public static final String _9F26_APPLICATION_CRYPTOGRAM        			= Transform.fromHexToBin("9F26");
	
	/** Cryptogram Information Data */                      
	public static final String _9F27_CRYPTOGRAM_INFORMATION_DATA    		= Transform.fromHexToBin("9F27");
	
	/** IccPin Encipherment Public Key Certificate */                      
	public static final String _9F2D_ICC_PIN_ENCR_PUB_KEY_CERTIFICATE       = Transform.fromHexToBin("9F2D");
	
	/** IccPin Encipherment Public Key Exponent */                                           
	public static final String _9F2E_ICC_PIN_ENCR_PUB_KEY_EXPONENT 			= Transform.fromHexToBin("9F2E");
	
	/** IccPin Encipherment Public Key Remainder */                                           
	public static final String _9F2F_ICC_PIN_ENCR_PUB_KEY_REMAINDER 		= Transform.fromHexToBin("9F2F");

	/** Issuer Public Key Exponent */                      
	public static final String _9F32_ISSUER_PUBLIC_KEY_EXPONENT             = Transform.fromHexToBin("9F32");
	
	/** Terminal Capabilities */                      
	public static final String _9F33_TERMINAL_CAPABILITIES             		= Transform.fromHexToBin("9F33");
	
	/** Cardholder Verification Method (Cvm) Results */                      
	public static final String _9F34_CVM_RESULTS                			= Transform.fromHexToBin("9F34");
	
	/** Terminal Type */                      
	public static final String _9F35_TERMINAL_TYPE                      	= Transform.fromHexToBin("9F35");

	/** Application Transaction Counter */                                             
	public static final String _9F36_APPLICATION_TRANSACTION_COUNTER  		= Transform.fromHexToBin("9F36");
	
	/** Unpredictable Number */                  
	public static final String _9F37_UNPREDICTABLE_NUMBER 					= Transform.fromHexToBin("9F37");
	
	/** Processing Options Data Object List(PDOL) */
	public static final String _9F38_PDOL          		            		= Transform.fromHexToBin("9F38");
	
	/** Pos Entry Mode */                      
	public static final String _9F39_POS_ENTRY_MODE        	         		= Transform.fromHexToBin("9F39");
	
	/** Amount Ref Currency */                      
	public static final String _9F3A_AMOUNT_REF_CURRENCY                 	= Transform.fromHexToBin("9F3A");
	
	/** Application Ref Currency */                      
	public static final String _9F3B_APPLICATION_REF_CURRENCY               = Transform.fromHexToBin("9F3B");
	
	/** Transaction Ref Currency */                      
	public static final String _9F3C_TRANSACTION_REF_CURRENCY               = Transform.fromHexToBin("9F3C");
	
	/** Transaction Ref Currency Exponent */                      
	public static final String _9F3D_TRANSACTION_REF_CURRENCY_EXPONENT      = Transform.fromHexToBin("9F3D");
	
	/** Additional Terminal Capabilities */                      
	public static final String _9F40_ADD_TERMINAL_CAPABILITIES    			= Transform.fromHexToBin("9F40");

	/** Transaction Sequence Counter */                                           
	public static final String _9F41_TRANSACTION_SEQUENCE_COUNTER 			= Transform.fromHexToBin("9F41");
	
	/** Applicaton Currency Code */                      
	public static final String _9F42_APPLICATION_CURRENCY_CODE             	= Transform.fromHexToBin("9F42");
	
	/** Application Ref Currency Exponent */                      
	public static final String _9F43_APPLICATION_REF_CURRENCY_EXPONENT    	= Transform.fromHexToBin("9F43");

	/** Application Currency Exponent */                      
	public static final String _9F44_APPLICATION_CURRENCY_EXPONENT         	= Transform.fromHexToBin("9F44");

	/** Data Authentication Code */                      
	public static final String _9F45_DATA_AUTHENTICATION_CODE               = Transform.fromHexToBin("9F45");
	
	/** Icc Public Key Certificate */                      
	public static final String _9F46_ICC_PUBLIC_KEY_CERTIFICATE     		= Transform.fromHexToBin("9F46");
	
	/** Icc Public Key Exponent */                      
	public static final String _9F47_ICC_PUBLIC_KEY_EXPONENT                = Transform.fromHexToBin("9F47");
	
	/** Icc Public Key Remainder */                      
	public static final String _9F48_ICC_PUBLIC_KEY_REMAINDER               = Transform.fromHexToBin("9F48");
	
	/** Data Object List (Ddol) */                      
	public static final String _9F49_DDOL                       			= Transform.fromHexToBin("9F49");
	
	/** Static Data Authentication Tag List */                      
	public static final String _9F4A_STATIC_DATA_AUTH_TAG_LIST    			= Transform.fromHexToBin("9F4A");
	
	/** Signed Dynamic Application Data */                      
	public static final String _9F4B_SIGNED_DYNAMIC_APP_DATA        		= Transform.fromHexToBin("9F4B");

	/** ICC Dynamic Number */                      
	public static final String _9F4C_ICC_DYNAMIC_NUMBER                 	= Transform.fromHexToBin("9F4C");
	
	/** Log Entry */                      
	public static final String _9F4D_LOG_ENTRY                        		= Transform.fromHexToBin("9F4D");
	
	/** Merchant Name Location */                      
	public static final String _9F4E_MERCHANT_NAME_LOCATION 				= Transform.fromHexToBin("9F4E");
	
	/** Log Format */                      
	public static final String _9F4F_LOG_FORMAT                    			= Transform.fromHexToBin("9F4F");

	/** Transaction Category Code */                      
	public static final String _9F53_TRANSACTION_CATEGORY_CODE              = Transform.fromHexToBin("9F53");
	
	/** Application Program Identifier */                      
	public static final String _9F5A_APPLICATION_PROGRAM_ID                 = Transform.fromHexToBin("9F5A");
	
	/** Issuer Script Results */                      
	public static final String _9F5B_ISSUER_SCRIPT_RESULTS                 	= Transform.fromHexToBin("9F5B");
	
	/** Customer Exclusive Data */                      
	public static final String _9F7C_CUSTOMER_EXCLUSIVE_DATA                = Transform.fromHexToBin("9F7C");
	
	/** Form Factor Indicator */                      
	public static final String _9F6E_FORM_FACTOR_INDICATOR                	= Transform.fromHexToBin("9F6E");
	
	/** FCI Proprietary Template */                      
	public static final String _A5_FCI_PROPRIETARY_TEMPLATE                	= Transform.fromHexToBin("A5");
}
