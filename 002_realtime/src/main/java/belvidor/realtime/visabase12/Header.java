package belvidor.realtime.visabase12;

import java.util.Hashtable;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterCase;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.util.convert.Transform;

/**
    The class Header represents the Visa header.
*/

public final class Header extends StreamMessage
{
    ////===============================================================================================
    //// Fields
    ////===============================================================================================
    private static IStreamFormatter m_stream;
    /**
     * Largest possible header: the 22-byte standard header plus 2 bytes of BIT_MAP and 2 of
     * REJECT_DATA_GROUP, so 22 + 2 + 2 = 26.
     */
    private static final int MAX_SIZE = 26;

    
    ////===============================================================================================
    //// Constructors
    ////===============================================================================================
    /** 
        Create Header.
    */
    public Header()
    {
        // The formatter is shared, so it is the content read into each instance, not the
        // formatter, that decides which optional fields end up set.
        super(MAX_SIZE, m_stream);
    }

    /*  
        Is this message going to be rejected by visa because of an undefined bit.
        @return      true if the message is going to be rejected by visa, otherwise false            
    */
    public boolean isReject()
    {
        // Both fields are set only when the header-length case falls through to the reject layout
        // and the bit map then matches BS_8000. A standard header with length hex 16 leaves both
        // unset and gives false. So does a reject header whose bit map holds any other value,
        // since only BIT_MAP is set.
        return( isFieldSet( Field.BIT_MAP ) && isFieldSet( Field.REJECT_DATA_GROUP ) );
    }
    
    ////===============================================================================================
    //// Inner Classes
    ////===============================================================================================
    /** 
        The class Field specifies the field names for class Header
        that classes that extend class StreamMessage can use to access specific fields in the stream.
    */
    public static class Field
    {   
        /**
         * Each name is padded with trailing spaces to a common width, and the spaces are part of
         * the key, so callers must use these constants rather than retyping the text.
         */
        public static final String HEADER_LENGTH         =   new String( "Header Length          " );
        public static final String HEADER_FORMAT         =   new String( "Header Format          " );
        public static final String TEXT_FORMAT           =   new String( "Text Format            " );
        public static final String TOTAL_MSG_LENGTH      =   new String( "Total Message Length   " );
        public static final String DESTINATION_ID        =   new String( "Destination Station Id " );
        public static final String SOURCE_ID             =   new String( "Source Station Id      " );
        public static final String ROUND_TRIP_CNTL_INFO  =   new String( "Round Trip Control Info" );
        public static final String BASE1_FLAGS           =   new String( "Base1 Flags            " );
        public static final String MSG_STATUS_FLAGS      =   new String( "Message Status Flags   " );
        public static final String BATCH_NUMBER          =   new String( "Batch Number           " );
        public static final String VISA_INTERNAL         =   new String( "Visa Internal          " );
        public static final String USER_INFO             =   new String( "User Info              " );
        public static final String BIT_MAP               =   new String( "Bit Map                " );
        public static final String REJECT_DATA_GROUP     =   new String( "Reject Data Group      " );
    }

    ///===============================================================================================
    //// Constants
    ////===============================================================================================
    private static final String BS_8000         =   Transform.fromHexToBin("8000");
    /**
     * Hex 16 is 22, the total width of the twelve standard-header fields. A header that announces
     * this length therefore has nothing after the standard part.
     */
    private static final String BS_16           =   Transform.fromHexToBin("16");
            
    static final String hex_data_response_from_visa = "1a810100d385940100000101000100000000000000008000001416010100b900000085940100000000000000000000000401f22464810ce080100000004000000000104509750101787206000000000000002133031613073313073300004814021401000006456027f9f1f0f6f1f3f1f3f0f7f3f3f0f0f0f0f0f0d8e3d9c9c3d6d4c3f5f6f4f9f6f0f0f940404040404040e3d9c9c3d6d461c6c1c3e3e4d9c1c3c9d6d540404040404040e2c1d5e3d640c4d6d4c9d5c7d6c4d602140111010013073303161307330000045602700000000000";
    
    static final String hex_data_orig_msg           = "16010100b900000085940100000000000000000000000401f22464810ce080100000004000000000104509750101787206000000000000002133031613073313073300004814021401000006456027f9f1f0f6f1f3f1f3f0f7f3f3f0f0f0f0f0f0d8e3d9c9c3d6d4c3f5f6f4f9f6f0f0f940404040404040e3d9c9c3d6d461c6c1c3e3e4d9c1c3c9d6d540404040404040e2c1d5e3d640c4d6d4c9d5c7d6c4d602140111010013073303161307330000045602700000000000";
              

 /**
  * Runs once at class initialisation and fills m_stream before any Header can be constructed with
  * it.
  */
 static  // create a private stream object that represents the stream message format
    {
        //============================================================================
        //Fields for the standard header
        //============================================================================
        StreamFormatterFieldFixedToStringBinary header_length = 
                                        new StreamFormatterFieldFixedToStringBinary(
                                            Field.HEADER_LENGTH, Validator.getNone(), 1 );  

        StreamFormatterFieldFixedToStringBinary header_format = 
                                        new StreamFormatterFieldFixedToStringBinary(
                                            Field.HEADER_FORMAT, Validator.getNone(), 1 );  

        StreamFormatterFieldFixedToStringBinary text_format = 
                                        new StreamFormatterFieldFixedToStringBinary(
                                            Field.TEXT_FORMAT, Validator.getNone(), 1 );  

        // Two bytes wide, unlike the one-byte fields before it.
        StreamFormatterFieldFixedToStringBinary total_msg_length = 
                                        new StreamFormatterFieldFixedToStringBinary(
                                            Field.TOTAL_MSG_LENGTH, Validator.getNone(), 2 );  

        StreamFormatterFieldFixedToStringBinary destination_id = 
                                        new StreamFormatterFieldFixedToStringBinary(
                                            Field.DESTINATION_ID, Validator.getNone(), 3 );  

        StreamFormatterFieldFixedToStringBinary source_id = 
                                        new StreamFormatterFieldFixedToStringBinary(
                                            Field.SOURCE_ID, Validator.getNone(), 3 );  

        StreamFormatterFieldFixedToStringBinary round_trip_cntl_info = 
                                        new StreamFormatterFieldFixedToStringBinary(
                                            Field.ROUND_TRIP_CNTL_INFO, Validator.getNone(), 1 );           

        StreamFormatterFieldFixedToStringBinary base1_flags = 
                                        new StreamFormatterFieldFixedToStringBinary(
                                            Field.BASE1_FLAGS, Validator.getNone(), 2 );
        
        StreamFormatterFieldFixedToStringBinary msg_status_flags = 
                                        new StreamFormatterFieldFixedToStringBinary(
                                            Field.MSG_STATUS_FLAGS, Validator.getNone(), 3 );
        
        StreamFormatterFieldFixedToStringBinary batch_number = 
                                        new StreamFormatterFieldFixedToStringBinary(
                                            Field.BATCH_NUMBER, Validator.getNone(), 1 );
        

        StreamFormatterFieldFixedToStringBinary visa_internal = 
                                        new StreamFormatterFieldFixedToStringBinary(
                                            Field.VISA_INTERNAL, Validator.getNone(), 3 );

        StreamFormatterFieldFixedToStringBinary user_info = 
                                        new StreamFormatterFieldFixedToStringBinary(
                                            Field.USER_INFO, Validator.getNone(), 1 );


        // Fields are added in wire order, with widths 1, 1, 1, 2, 3, 3, 1, 2, 3, 1, 3, 1, which
        // sum to 22. Changing any width moves every later field and no longer agrees with BS_16 or
        // MAX_SIZE.
        StreamFormatterContainer standard_header = new StreamFormatterContainer();
        standard_header.add( header_length );
        standard_header.add( header_format );
        standard_header.add( text_format );
        standard_header.add( total_msg_length );
        standard_header.add( destination_id );
        standard_header.add( source_id );
        standard_header.add( round_trip_cntl_info );
        standard_header.add( base1_flags );
        standard_header.add( msg_status_flags );
        standard_header.add( batch_number );
        standard_header.add( visa_internal );
        standard_header.add( user_info );

        //============================================================================
        //Fields for the reject header
        //============================================================================
        StreamFormatterFieldFixedToStringBinary bit_map = 
                                        new StreamFormatterFieldFixedToStringBinary(
                                            Field.BIT_MAP, Validator.getNone(), 2 );

        StreamFormatterFieldFixedToStringBinary reject_data_group = 
                                        new StreamFormatterFieldFixedToStringBinary(
                                            Field.REJECT_DATA_GROUP, Validator.getNone(), 2 );

        //check the stream formatter based on the header length
        Hashtable ht_header_length = new Hashtable();
        // An empty container as the match result means the header ends after the standard part.
        // For example, a HEADER_LENGTH of hex 16 stops reading at byte 22.
        ht_header_length.put( BS_16, new StreamFormatterContainer() );

        Hashtable ht_bit_map = new Hashtable();
        // Only a BIT_MAP equal to BS_8000 maps to a formatter; every other bit-map value has no
        // entry here.
        ht_bit_map.put( BS_8000, reject_data_group );

        // The null third argument gives this case no fallback. A bit map other than BS_8000
        // therefore adds nothing after itself, and REJECT_DATA_GROUP stays unset.
        StreamFormatterCase check_bit_map_value = new StreamFormatterCase( Field.BIT_MAP, ht_bit_map ,null );

        StreamFormatterContainer reject_header = new StreamFormatterContainer();
        // The bit map is added before the case that inspects it, so its value exists when the case
        // is evaluated.
        reject_header.add( bit_map );
        reject_header.add( check_bit_map_value );            


        // reject_header is passed as the third argument, the branch for a HEADER_LENGTH that
        // matches no key. Any length other than hex 16 is thus read as a reject header starting
        // with a bit map.
        StreamFormatterCase check_header_length = 
                new StreamFormatterCase( Field.HEADER_LENGTH, ht_header_length , reject_header );

        //============================================================================
        //Base I Header message stream format
        //============================================================================
        //Standard header followed by a check for a reject header
        StreamFormatterContainer header_stream = new StreamFormatterContainer();
        // The standard header must come first, because the case after it decides on HEADER_LENGTH,
        // the first field of that header.
        header_stream.add( standard_header );
        header_stream.add( check_header_length );

        //============================================================================
        //assign the stream formatter
        //============================================================================
        m_stream = header_stream;
    }
}
