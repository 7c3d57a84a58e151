/*
 * Defines the integer event codes the IRP component reports, as a subclass of EventIdCore. Each
 * constant is a compile-time int, so Java copies its value into every class that uses it, and
 * changing a value means recompiling those classes. The values follow one scheme: each equals one
 * of three bases, -1073741824, -2147483648 or 1073741824, plus an offset that rises by one per
 * constant, from 20000 on the first constant to 20066 on the last.
 */
package belvidor.realtime.irp;

import belvidor.realtime.sdk.util.EventIdCore;

/**
 * IRP event IDs.
 */
public class EventId
extends EventIdCore
{
    //--------------------------------------------------------------------------
    // IRP component
    //--------------------------------------------------------------------------
    public static final int PIN_VERIFICATION_FAILED                                                         = -1073721824;
    /**
     * Offset 20001 on the -2147483648 base: -2147483648 + 20001 = -2147463647. The offset keeps
     * counting when the base changes, so no two constants here share an offset.
     */
    public static final int RESPONSE_MESSAGE_SUPPRESSED                                                     = -2147463647;
    public static final int INVALID_TABLE_NAME                                                              = -2147463646;
    /**
     * Offset 20003 on the -1073741824 base: -1073741824 + 20003 = -1073721821.
     */
    public static final int ERROR_EXTRACTING_TLV_FIELD                                                      = -1073721821;
    public static final int GENERIC_MAPPING_REMOTE_VALUE_ERROR                                              = -1073721820;
    public static final int INVALID_INTEGRATION_DRIVER_PARAMETER                                            = -1073721819;
    public static final int USER_PARAMETER_FORMAT_ERROR                                                     = -1073721818;
    public static final int NO_SUCH_CARD_PRODUCT                                                            = -1073721817;
    public static final int INVALID_PAN_LENGTH                                                              = -1073721816;
    public static final int INVALID_BIN                                                                     = -1073721815;
    public static final int ILLEGAL_FILE_FORMAT_HEADER                                                      = -1073721814;
    public static final int VISA_ROUTING_INFO_LOADED                                                        = 1073761835;
    public static final int BIN_LOAD_COMPLETED                                                              = 1073761836;
    public static final int BIN_LOAD_FAILED                                                                 = -1073721811;
    public static final int FILE_DOES_NOT_EXIST                                                             = -1073721810;
    public static final int ZERO_LENGTH_FILE                                                                = -1073721809;
    public static final int DIRECTORY_DOES_NOT_EXIST                                                        = -1073721808;
    public static final int BIN_LOAD_STARTED                                                                = 1073761841;
    public static final int PARAM_ERROR                                                                     = -1073721806;
    /**
     * A separate code from INVALID_PAN_LENGTH, which has offset 20008 on the -1073741824 base.
     * This one has offset 20019 on the -2147483648 base, so a comparison against one of them never
     * matches the other.
     */
    public static final int INVALID_PAN_LEN                                                                 = -2147463629;
    public static final int BIN_LOAD_PRODUCT_ID_FILE_SYNTAX_ERROR                                           = -1073721804;
    public static final int BIN_LOAD_ACCOUNT_FUNDING_FILE_SYNTAX_ERROR                                      = -1073721803;
    public static final int INCORRECT_NUMBER_OF_PARAMETERS                                                  = -1073721802;
    public static final int INVALID_BIN_LIST_SUPPLIER                                                       = -1073721801;
    public static final int PARAM_AFTER_S_EXPECTED                                                          = -2147463624;
    public static final int MALFORMED_BIN_LINE                                                              = -1073721799;
    /**
     * The PAN hashing driver's four codes take consecutive offsets 20026 to 20029. They sit on
     * different bases, so each code's full value differs from its neighbours' in the base as well
     * as the offset.
     */
    public static final int PAN_HASHING_INTEGRATION_DRIVER_INITIALIZATION_ERROR                             = -1073721798;
    public static final int PAN_HASHING_INTEGRATION_DRIVER_INITIALIZED                                      = 1073761851;
    public static final int PAN_HASHING_INTEGRATION_DRIVER_ERROR                                            = -1073721796;
    public static final int PAN_HASHING_INTEGRATION_DRIVER_CONFIGURATION_WARNING                            = -2147463619;
    public static final int INVALID_AMOUNT_EXCEEDS_LIMIT_FOR_A_M_L_D5                                       = -2147463618;
    /**
     * The APM driver codes use offsets 20031 to 20034. The initialized code is on the positive
     * base and the other three are on the two negative bases.
     */
    public static final int A_P_M_INTEGRATION_DRIVER_INITIALIZED                                            = 1073761855;
    public static final int A_P_M_INTEGRATION_DRIVER_ERROR                                                  = -1073721792;
    public static final int A_P_M_INTEGRATION_DRIVER_INTIALIZATION_ERROR                                    = -1073721791;
    public static final int A_P_M_INTEGRATION_DRIVER_CONFIGURATION_WARNING                                  = -2147463614;
    /**
     * The token wallet driver codes fill offsets 20036 to 20043 without a gap. The positive base
     * appears only for the initialized code, 1073741824 + 20037 = 1073761860.
     */
    public static final int TOKEN_WALLET_INTEGRATION_DRIVER_INITIALIZATION_ERROR                            = -1073721789;
    public static final int TOKEN_WALLET_INTEGRATION_DRIVER_INITIALIZED                                     = 1073761860;
    public static final int TOKEN_WALLET_INTEGRATION_DRIVER_ERROR                                           = -1073721787;
    public static final int TOKEN_WALLET_INTEGRATION_DRIVER_WARNING                                         = -2147463610;
    public static final int TOKEN_WALLET_INTEGRATION_DRIVER_NO_STARTUP_PARAMETERS                           = -1073721785;
    public static final int TOKEN_WALLET_INTEGRATION_DRIVER_MISSING_MANDATORY_USER_PARAMETER                = -1073721784;
    public static final int TOKEN_WALLET_INTEGRATION_DRIVER_INCORRECT_BIN_LIST_USER_PARAMETER               = -1073721783;
    public static final int DECLINE_NRL_BIN_NID_INITIALIZATION_ERROR                                        = -1073721782;
    public static final int A_P_M_INTEGRATION_DRIVER_PARAMETER_WARNING                                      = -2147463605;
    /**
     * A distinct code from ERROR_EXTRACTING_TLV_FIELD. Both are on the -1073741824 base, but this
     * one has offset 20044 and the other 20003, so they remain separate values for any caller that
     * tests them.
     */
    public static final int ERROR_EXTRACTING_TLV_FIELD_FROM_T_M                                             = -1073721780;
    public static final int HIGH_AVAILABILITY_INTEGRATION_DRIVER_UNSTABLE_CONNECTION                        = -2147463603;
    public static final int HIGH_AVAILABILITY_INTEGRATION_DRIVER_CONNECTION_RETRY                           = 1073761870;
    /**
     * Unlike RESPONSE_MESSAGE_SUPPRESSED, which has offset 20001, this constant has offset 20047
     * on the same -2147483648 base: -2147483648 + 20047 = -2147463601.
     */
    public static final int REV_RESPONSE_MESSAGE_SUPPRESSED                                                 = -2147463601;
    /**
     * The startup pair takes adjacent offsets, 20048 on the positive base for success and 20049 on
     * the -1073741824 base for failure.
     */
    public static final int SUCCESSFUL_STARTUP                                                              = 1073761872;
    public static final int FAILED_STARTUP                                                                  = -1073721775;
    public static final int MAPPINGS_LOADED                                                                 = 1073761874;
    public static final int A_P_M_INTEGRATION_DRIVER_TOKEN_DECRYPTED                                        = 1073761875;
    /**
     * The store batches codes fill offsets 20052 to 20066, the tail of the run, and mix all three
     * bases in declaration order.
     */
    public static final int STORE_BATCHES_INTEGRATION_DRIVER_INITIALIZED                                    = 1073761876;
    public static final int STORE_BATCHES_INTEGRATION_DRIVER_INITIALIZATION_ERROR                           = -1073721771;
    public static final int ADDITIONAL_TOTALS_UNABLE_TO_CONSTRUCT                                           = -1073721770;
    public static final int ADDITIONAL_TOTALS_UNABLE_TO_EXTRACT                                             = -2147463593;
    public static final int STORE_BATCHES_INTEGRATION_DRIVER_DUPL_RECON_ADV_MSG                             = -2147463592;
    public static final int STORE_BATCHES_INTEGRATION_DRIVER_DECLINED_RECON_ADV                             = -2147463591;
    public static final int STORE_BATCHES_INTEGRATION_DRIVER_UNEXPECTED_A_A_MESSAGE                         = -2147463590;
    public static final int STORE_BATCHES_INTEGRATION_DRIVER_SETTLEMENT_DATE_WARNING                        = -2147463589;
    /**
     * The active-active codes from here to the end continue the same count. For example, the
     * mode-changed code is 1073741824 + 20061 = 1073761885.
     */
    public static final int STORE_BATCHES_ACTIVE_ACTIVE_MESSAGE_FAILURE                                     = -2147463588;
    public static final int STORE_BATCHES_ACTIVE_ACTIVE_MODE_CHANGED                                        = 1073761885;
    public static final int STORE_BATCHES_ACTIVE_ACTIVE_SYNC_FAILURE_IGNORED                                = -2147463586;
    public static final int STORE_BATCHES_ACTIVE_ACTIVE_BULK_SYNC_COMPLETED                                 = 1073761887;
    public static final int STORE_BATCHES_ACTIVE_ACTIVE_SYNC_FAILURE_NOT_CONNECTED                          = -2147463584;
    public static final int STORE_BATCHES_MESSAGE_DECLINED_INSUFFICIENT_BATCH_INFORMATION                   = -2147463583;
    /**
     * The last offset used is 20066, so 1073741824 + 20066 = 1073761890. A constant added after it
     * would take offset 20067 on whichever base it uses.
     */
    public static final int STORE_BATCHES_ACTIVE_ACTIVE_BULK_SYNC_IN_PROGRESS                               = 1073761890;
}
