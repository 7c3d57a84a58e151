package belvidor.realtime.visabase12.hashtablestate;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.FieldSensitizerAll;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Formatter;

/*************************************************************************
Class for the active active hashtable sync msg
*************************************************************************/
public class ActiveActiveHashtableSyncMsg extends ActiveActiveMessage
{
    /**
     * VB12 message bits, in possible increasing order
     */
    public class Bit extends ActiveActiveMessage.Bit
    {
        /**
         * These bits carry the four parallel HashtableMessage fields. Entries are matched across
         * fields by operation id.
         */
        public static final int _105_HASHTABLE_NAMES = 105;
        public static final int _106_HASHTABLE_KEYS = 106;
        public static final int _107_HASHTABLE_VALUES = 107;
        public static final int _108_HASHTABLE_OPERATIONS = 108;
    
        public static final int LAST_DEFINED_BIT = 108;
    }

    /**
     * The VB12 message type
     */
    public static class MsgType extends ActiveActiveMessage.MsgType
    {
        public static final int _0042_HASHTABLE_SYNC = 0x0042;
    }

    // serialization rules
    protected static final Formatter[] formatters = new Formatter[109];
    static
    {
    	// Each field has a 5-digit variable length prefix, allowing at most 99999 characters.
    	// FIELD_LENGTH repeats this limit. The keys and values fields are marked for sensitizing
    	// in full.
    	formatters[Bit._105_HASHTABLE_NAMES]         = new Formatter(LengthFormatter.getVar(5, 99999), FieldFormatter.getNone(), Validator.getNone());
        formatters[Bit._106_HASHTABLE_KEYS]         = new Formatter(LengthFormatter.getVar(5, 99999), FieldFormatter.getNone(), Validator.getNone(), new FieldSensitizerAll());
        formatters[Bit._107_HASHTABLE_VALUES]         = new Formatter(LengthFormatter.getVar(5, 99999), FieldFormatter.getNone(), Validator.getNone(), new FieldSensitizerAll());
        formatters[Bit._108_HASHTABLE_OPERATIONS]         = new Formatter(LengthFormatter.getVar(5, 99999), FieldFormatter.getNone(), Validator.getNone());
    }

    /**
     * The length of any one hashtable field should not be allowed to reach
     * this value.
     */
    public static final int FIELD_LENGTH = 99999;


    /**
     * Constructs a message object with default field values.
     */
    public ActiveActiveHashtableSyncMsg() 
    {
        super(formatters, true);
    }

	/**
	 * Constructs a message object with the given formatters.
	 */
	public ActiveActiveHashtableSyncMsg(Formatter[] formatters, boolean init_reserved_bits) 
	{
	    super(formatters, init_reserved_bits);
	}
}
