package belvidor.realtime.sdk.message.bitmap;

import java.util.Hashtable;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.IMessage;
import belvidor.realtime.sdk.message.IStorableMessage;
import belvidor.realtime.sdk.message.IStorableMessageWithTransientData;
import belvidor.realtime.sdk.message.ITraceableMessage;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Use this class to send and receive Active/Active Integration messages.
 * <p/>
 * In addition to creating and parsing the network messages, this class also serializes {@link IMessage} objects to data that can be stored
 * in a storage queue, and creates {@link IMessage} objects from messages retrieved from a storage queue.
 *
 * @see IMessage
 * @see IStorableMessage
 * @see IStorableMessageWithTransientData
 */
public class ActiveActiveMessage extends BitmapMessage implements IStorableMessage, IStorableMessageWithTransientData {

    /** Message types carried in field 1. */
    public static class MsgType {
        /** Not defined */
        public static final int _0000_NONE = 0x0000; // 0
        /** Remote Entity message */
        public static final int _0001_REMOTE_MSG = 0x0001; // 1
        /** Translation and Transaction Manager message */
        public static final int _0002_TRAN_MGR_MSG = 0x0002; // 2
        /** Link status update message */
        public static final int _0003_LINK_STATUS_UPDATE = 0x0003; // 3

        /** @hidden */
        public static final int LAST_RESERVED_MSG_TYPE = 0x001F; // 31
    }

    /** Extended message types carried in field 10. */
    public static class ExtMsgType {
        /** Default ExtMsgType */
        public static final int _0000_NONE = 0; // 0

        /** @hidden */
        public static final int LAST_RESERVED_EXT_MSG_TYPE = 0x001F; // 31
    }

    /** Message descriptions to be returned by the method {@link ActiveActiveMessage#getMessageDesc}. */
    public static class MessageDesc {
        /** Online message */
        public static final String ONLINE_MESSAGE = "Online message";

        /** Online response */
        public static final String ONLINE_RESPONSE = "Online response";

        /** Store-and-forward message */
        public static final String SAF_MESSAGE = "Store-and-forward message";

        /** Store-and-forward acknowledgment */
        public static final String SAF_ACK = "Store-and-forward acknowledgment";

        /** Store-and-forward response */
        public static final String SAF_RESPONSE = "Store-and-forward response";

        /**
         * Appended to a message description if a message represents a state update i.e. the <code>isStateUpdateMessage()</code> method
         * returns true.
         * <p>
         * E.g. [message description] + " " + <code>STATE_UPDATE_SUFFIX</code>
         */
        public static final String STATE_UPDATE_SUFFIX = "(state update)";
    }

    /** Bit referencing and identifying an ActiveActive reserved bit. Used in the case of bitmaps. */
    public static class Bit {
        /** Message type (<code>String</code>) */
        public static final int _001_MSG_TYPE = 1;

        /** Store-and-forward indicator (<code>boolean</code>) */
        public static final int _002_SAF_INDICATOR = 2;

        /** Response indicator (<code>boolean</code>) */
        public static final int _003_RSP_INDICATOR = 3;

        /** State update indicator (<code>boolean</code>) */
        public static final int _004_STATE_UPD_INDICATOR = 4;

        /** Message number (<code>long</code>) */
        public static final int _005_MESSAGE_NR = 5;

        /** Link sequence number (<code>int</code>) */
        public static final int _006_LINK_SEQ_NR = 6;

        /** Entity Id (<code>String</code>) */
        public static final int _007_ENTITY_ID = 7;

        /** The message to be delivered to the Remote Entity (<code>IMessage</code>) */
        public static final int _008_REMOTE_MSG = 8;

        /** Translation and Transaction Manager message (<code>Iso8583Post</code>). */
        public static final int _009_TRAN_MGR_MSG = 9;

        /**
         * Extended (4-char) message type (<code>String</code>)
         * 
         * @see ExtMsgType
         */
        public static final int _010_EXT_MSG_TYPE = 10;

        /** Outstanding incoming SAF message count (<code>int</code>) */
        public static final int _011_SAF_QUEUE_LENGTH = 11;

        /** Outstanding incoming state update message count (<code>int</code>) */
        public static final int _012_STATE_QUEUE_LENGTH = 12;

        /** Remote message class name (<code>String</code>) */
        public static final int _013_REMOTE_MSG_CLASS = 13;

        /** Extended data (<code>belvidor.realtime.sdk.message.bitmap.ActiveActiveMessageExtendedData</code>) */
        public static final int _014_EXTENDED_DATA = 14;

        /** Requires store-and-forward response indicator (<code>boolean</code>) */
        public static final int _015_SAF_RSP_REQUIRED_INDICATOR = 15;

        /** Participant ID (<code>int</code>) */
        public static final int _016_PARTICIPANT_ID = 16;

        /** Set in the event all links are tested, so the last one can be detected (<code>int</code>). */
        public static final int _017_LAST_PARTNER = 17;

        /** Broadcasting indicator (<code>int</code>). */
        public static final int _018_BROADCAST_MSG_INDICATOR = 18;

        /** Original request message (<code>Iso8583Post</code>). */
        public static final int _019_ORIGINAL_REQ_MSG = 19;

        /** Id of the entity that sent the message. (<code>String</code>). */
        public static final int _020_ORDERING_ENTITY = 20;

        // ================================================================================================

        /** @hidden */
        public static final int LAST_RESERVED_BIT = 49;

        /** @hidden */
        private static final int LAST_DEFINED_BIT = _020_ORDERING_ENTITY;
    }

    /** Values of the broadcast indicator in field 18. */
    public static class BroadcastIndicator {
        /** Value set in field 18 if you want a message broadcast to all links. */
        public static final int ALL = 1;
    }

    // ================================================================================================

    /** Creates a new ActiveActiveMessage object. */
    public ActiveActiveMessage() {
        // Passes the shared static formatters array itself, so every plain ActiveActiveMessage
        // uses the same instances; mutating an entry affects all of them.
        this(formatters);
    }

    /**
     * Used to construct message classes for specific message types.
     * 
     * @param formatters
     *            Formatters to be used
     */
    protected ActiveActiveMessage(Formatter[] formatters) {
        this(formatters, false);
    }

    /**
     * Used to construct message classes for specific message types.
     * 
     * @param formatters
     *            Formatters to be used
     * @param init_reserved_bits
     *            Whether the formatters of the ActiveActive reserved bits 0 - 49 need to be copied into <code>formatters</code>.
     */
    protected ActiveActiveMessage(Formatter[] formatters, boolean init_reserved_bits) {
        // initReservedBits runs before the superclass sees the array, so a null or short array
        // fails here with XInvalidInput rather than later inside BitmapMessage.
        super(initReservedBits(formatters, init_reserved_bits));
    }

    // ------------------------------------------------------------------------------------------------

    /**
     * Puts the message type. Value is defined in the {@link ActiveActiveMessage.MsgType} class.
     * 
     * @param msg_type
     *            value of the message type
     * 
     * @exception XBelvidor
     *                no exception is actually thrown
     */
    public void putMsgType(int msg_type) throws XBelvidor {
        // Writes hex padded to 4 characters, so type 26 becomes "001a". Values above 0xFFFF give
        // more than 4 characters and do not fit the fixed 4-length field 1.
        putField(Bit._001_MSG_TYPE, Pack.resize(Integer.toString(msg_type, 16), 4, '0', false));
    }

    /**
     * Returns the message type.
     * 
     * @return the value of the message type, or 0 if not set
     * 
     * @exception XBelvidor
     *                no exception is actually thrown
     */
    public int getMsgType() throws XBelvidor {
        if (isFieldSet(Bit._001_MSG_TYPE))
            return Integer.parseInt(getField(Bit._001_MSG_TYPE), 16);
        return MsgType._0000_NONE;
    }

    /** Sets the message type as a hexadecimal string, left-padded with zeros to 4 characters. */
    @Override
    public void setMessageType(String msg_type) throws XBelvidor {
        if (msg_type == null)
            throw new XInvalidInput("Parameter 'msg_type' may not be null.");
        try {
            // Only validates the string; the value is stored exactly as given, after padding. For
            // example "1" is stored as "0001".
            Integer.parseInt(msg_type, 16);
        } catch (NumberFormatException nfe) {
            throw new XInvalidInput("Parameter 'msg_type' must be a hexadecimal string.");
        }
        // Strings longer than 4 are not truncated, so they do not fit the fixed 4-length field.
        if (msg_type.length() < 4)
            msg_type = Pack.resize(msg_type, 4, '0', false);
        putField(Bit._001_MSG_TYPE, msg_type);
    }

    /** Returns the message type as a hexadecimal string. */
    @Override
    public String getMessageType() throws XBelvidor {
        return getField(Bit._001_MSG_TYPE);
    }

    /**
     * Sets the response required indicator (in field 15).
     * <ul>
     * <li><code>true</code> - indicates that a store-and-forward response is required.</li>
     * <li><code>false</code> - indicates that a store-and-forward response is not required.</li>
     * </ul>
     * The default is <code>false</code>.
     * 
     * @param requires_response
     *            <code>true</code> if a response is required
     * 
     * @exception XBelvidor
     *                no exception is actually thrown
     */
    public void setSafRequiresResponse(boolean requires_response) throws XBelvidor {
        // False clears the field instead of writing "0". Readers test for presence only, so any
        // value present means true.
        if (requires_response)
            putField(Bit._015_SAF_RSP_REQUIRED_INDICATOR, "1");
        else
            clearField(Bit._015_SAF_RSP_REQUIRED_INDICATOR);
    }

    /**
     * Identifies if this message requires a response to be sent.
     * 
     * @return <code>true</code> if message requires a response
     */
    public boolean isSafResponseRequired() {
        return isFieldSet(Bit._015_SAF_RSP_REQUIRED_INDICATOR);
    }

    /**
     * Sets the store-and-forward status (in field 2).
     * <ul>
     * <li><code>true</code> - indicates that this is a store-and-forward message.</li>
     * <li><code>false</code> - indicates that this is an online message.</li>
     * </ul>
     * The default is <code>false</code>.
     * 
     * @param is_store_and_forward
     *            <code>true</code> if the message should be treated as a store-and-forward message
     * 
     * @exception XBelvidor
     *                no exception is actually thrown
     */
    public void setStoreAndForwardStatus(boolean is_store_and_forward) throws XBelvidor {
        if (is_store_and_forward) 
            putField(Bit._002_SAF_INDICATOR, "1");
        else 
            clearField(Bit._002_SAF_INDICATOR);
    }

    /**
     * Identifies if this message is a StoreAndForward message.
     * 
     * @return <code>true</code> if message is a StoreAndForward message
     */
    public boolean isStoreAndForwardMessage() {
        return isFieldSet(Bit._002_SAF_INDICATOR);
    }

    /**
     * Sets the response status (in field 3).
     * <ul>
     * <li><code>true</code> - indicates that this is a response message.</li>
     * <li><code>false</code> - indicates that this is a request message.</li>
     * </ul>
     * The default is <code>false</code>.
     * 
     * @param is_response
     *            <code>true</code> if message is a response message
     * 
     * @exception XBelvidor
     *                no exception is actually thrown
     */
    public void setResponseStatus(boolean is_response) throws XBelvidor {
        if (is_response)
            putField(Bit._003_RSP_INDICATOR, "1");
        else 
            clearField(Bit._003_RSP_INDICATOR);
    }

    /**
     * Identifies this message as an request or response.
     * 
     * @return <code>true</code> if message is a response message
     */
    public boolean isResponseMessage() {
        return isFieldSet(Bit._003_RSP_INDICATOR);
    }

    /**
     * Sets the state update indicator (in field 4). The default is <code>false</code>.
     * 
     * @param is_state_update
     *            <code>true</code> if message is a state update message
     * 
     * @exception XBelvidor
     *                no exception is actually thrown
     */
    public void setStateUpdateStatus(boolean is_state_update) throws XBelvidor {
        if (is_state_update)
            putField(Bit._004_STATE_UPD_INDICATOR, "1");
        else
            clearField(Bit._004_STATE_UPD_INDICATOR);
    }

    /**
     * Identifies this message as a state update.
     * 
     * @return <code>true</code> if message is a state update message
     * 
     * @exception XBelvidor
     *                no exception is actually thrown
     */
    public boolean isStateUpdateMessage() throws XBelvidor {
        return isFieldSet(Bit._004_STATE_UPD_INDICATOR);
    }

    /**
     * Sets the message number (in field 5).
     * 
     * @param message_nr
     *            the message number
     * 
     * @exception XBelvidor
     *                if parameter <code>message_nr</code> has a negative value
     */
    public void putMessageNr(long message_nr) throws XBelvidor {
        if (message_nr < 0)
            throw new XInvalidInput("Parameter 'message_nr' may not be less than zero.");
        // Decimal and unpadded: 1234 is stored as "1234". Field 5 accepts up to 99 digits, and a
        // long has at most 19.
        putField(Bit._005_MESSAGE_NR, Long.toString(message_nr));
    }

    /**
     * Returns the message number (in field 5).
     * 
     * @return value of message number
     * 
     * @exception XBelvidor
     *                if the field is not set
     */
    public long getMessageNr() throws XBelvidor {
        // No default is returned, because 0 is a valid message number and cannot stand for
        // "unset".
        if (!isFieldSet(Bit._005_MESSAGE_NR))
            throw new XSoftwareFailure("Method may not be called if field " + Bit._005_MESSAGE_NR + " is not set.");
        return Long.parseLong(getField(Bit._005_MESSAGE_NR));
    }

    /**
     * Stores the Remote Entity message object (in field 8). If the message parameter is <code>null</code>, both the Remote Entity message
     * and remote message class name fields (fields 8 and 13) will be cleared.
     * <p>
     * The entire message will be stored in the binary data of the message, and will be extracted when parsing an incoming message
     * 
     * @param msg
     *            to be put in the field
     * 
     * @exception XBelvidor
     *                see 'See Also' link
     * 
     * @see IMessage
     */
    public void putRemoteMessage(IMessage msg) throws XBelvidor {
        if (msg == null) {
            clearField(Bit._008_REMOTE_MSG);
            clearField(Bit._013_REMOTE_MSG_CLASS);
        } else {
            // Fields 8 and 13 are always set or cleared together, which getRemoteMessage() relies
            // on.
            putField(Bit._008_REMOTE_MSG, Transform.getString(msg.toMsg()));
            putField(Bit._013_REMOTE_MSG_CLASS, msg.getClass().getName());
        }
    }

    /**
     * Retrieves the Remote Entity message (in field 8) and populates the specified IMessage object.
     * 
     * @param msg
     *            an initialized <code>IMessage</code>-derived object
     * 
     * @return the object passed to it, or <code>null</code> when field 8 is missing
     * 
     * @exception XBelvidor
     *                <ul>
     *                <li>if parameter <code>msg</code> is <code>null</code></li>
     *                <li>see 'See Also' link</li>
     *                </ul>
     * 
     * @see IMessage
     */
    public IMessage getRemoteMessage(IMessage msg) throws XBelvidor {
        if (msg == null)
            throw new XInvalidInput("Parameter 'msg' may not be null.");
        if (isFieldSet(Bit._008_REMOTE_MSG)) {
            msg.fromMsg(Transform.getData(getField(Bit._008_REMOTE_MSG)));
            return msg;
        }
        return null;
    }

    /**
     * Instantiates and populates an <code>IMessage</code> object based on the Remote Entity message (in field 8).
     *
     * @return <ul>
     *         <li><code>null</code> when field 8 is missing</li>
     *         <li>an instantiated <code>IMessage</code> object based on the ActiveActiveMessage</li>
     *         </ul>
     * 
     * @exception XBelvidor
     *                see 'See Also' link
     * 
     * @see IMessage
     */
    public IMessage getRemoteMessage() throws XBelvidor {
        if (!isFieldSet(Bit._008_REMOTE_MSG)) return null;

        // Field 8 alone cannot be decoded without knowing which class to build, so the two fields
        // must travel together as putRemoteMessage sets them.
        if (!isFieldSet(Bit._013_REMOTE_MSG_CLASS)) 
            throw new XSoftwareFailure("Remote message class name not populated.");
        
        // loaded classes are cached so that each class is only loaded once
        String msg_class_name = getField(Bit._013_REMOTE_MSG_CLASS);
        // The cache is keyed by class name only, so the first class resolved for a name is reused
        // even if the context class loader later changes.
        Class msg_class = remote_msg_classes.get(msg_class_name);
        IMessage msg = null;
        try {
            if (msg_class == null) {
                // not in cache
                msg_class = Thread.currentThread().getContextClassLoader().loadClass(msg_class_name);
                // Rejected before caching, so a class that does not implement IMessage is never
                // stored and is looked up again on each call.
                if (!IMessage.class.isAssignableFrom(msg_class))
                    throw new XSoftwareFailure("Remote message class '" + msg_class_name + "' does not implement IMessage.");
                remote_msg_classes.put(msg_class_name, msg_class);
            }
            // Needs a public no-argument constructor. Any reflection failure, including the
            // IMessage check above, is reported as a single XSoftwareFailure.
            msg = (IMessage)msg_class.newInstance();
        } catch (Exception e) {
            throw new XSoftwareFailure("Could not instantiate a message to the Remote Entity.", e);
        }
        msg.fromMsg(Transform.getData(getField(Bit._008_REMOTE_MSG)));
        return msg;
    }

    /**
     * Stores the Translation and Transaction Manager message object (in field 9).
     * <p>
     * If the message parameter is <code>null</code>, field 9 will be cleared.
     * 
     * @param msg
     *            to be put in the field
     * 
     * @exception XBelvidor
     *                see 'See Also' link
     * 
     * @see Iso8583Post
     */
    public void putTranmgrMessage(Iso8583Post msg) throws XBelvidor {
        if (msg == null)
            clearField(Bit._009_TRAN_MGR_MSG);
        else
            putField(Bit._009_TRAN_MGR_MSG, Transform.getString(msg.toMsg()));
    }

    /**
     * Stores the original Translation and Transaction Manager message object (in field 19).
     * <p>
     * If the message parameter is <code>null</code>, field 19 will be cleared.
     * 
     * @param msg
     *            to be put in the field
     * 
     * @exception XBelvidor
     *                see 'See Also' link
     * 
     * @see Iso8583Post
     */
    public void putOriginalReqMessage(Iso8583Post msg) throws XBelvidor {
        if (msg == null)
            clearField(Bit._019_ORIGINAL_REQ_MSG);
        else
            putField(Bit._019_ORIGINAL_REQ_MSG, Transform.getString(msg.toMsg()));
    }

    /**
     * Instantiates and populates an <code>Iso8583Post</code> object based on transaction manager message (in field 9).
     * 
     * @return
     *         <ul>
     *         <li><code>null</code> when field 9 is missing</li>
     *         <li>an instantiated <code>Iso8583Post</code> object containing the translation and transaction manager message</li>
     *         </ul>
     * 
     * @exception XBelvidor
     *                see 'See Also' link
     * 
     * @see Iso8583Post
     */
    public Iso8583Post getTranmgrMessage() throws XBelvidor {
        if (isFieldSet(Bit._009_TRAN_MGR_MSG)) {
            Iso8583Post msg = new Iso8583Post();
            msg.fromMsg(Transform.getData(getField(Bit._009_TRAN_MGR_MSG)));
            return msg;
        }
        return null;
    }

    /**
     * Instantiates and populates an <code>Iso8583Post</code> object based on transaction manager message (in field 19).
     * 
     * @return
     *         <ul>
     *         <li><code>null</code> when field 19 is missing</li>
     *         <li>an instantiated <code>Iso8583Post</code> object containing the translation and transaction manager message</li>
     *         </ul>
     * 
     * @exception XBelvidor
     *                see 'See Also' link
     * 
     * @see Iso8583Post
     */
    public Iso8583Post getOriginalReqMessage() throws XBelvidor {
        if (isFieldSet(Bit._019_ORIGINAL_REQ_MSG)) {
            Iso8583Post msg = new Iso8583Post();
            msg.fromMsg(Transform.getData(getField(Bit._019_ORIGINAL_REQ_MSG)));
            return msg;
        }
        return null;
    }

    /**
     * Puts the extended message type. Value is defined in the {@link ActiveActiveMessage.ExtMsgType} class.
     * 
     * @param ext_msg_type
     *            value of the extended message type
     * 
     * @exception XBelvidor
     *                no exception is actually thrown
     */
    public void putExtMsgType(int ext_msg_type) throws XBelvidor {
        // Same 4-character hex padding as putMsgType. For example 31 becomes "001f".
        putField(Bit._010_EXT_MSG_TYPE, Pack.resize(Integer.toString(ext_msg_type, 16), 4, '0', false));
    }

    /**
     * Returns the extended message type.
     * 
     * @return the value of the extended message type, {@link ActiveActiveMessage.ExtMsgType#_0000_NONE} if not set
     * 
     * @exception XBelvidor
     *                no exception is actually thrown
     */
    public int getExtMsgType() throws XBelvidor {
        if (isFieldSet(Bit._010_EXT_MSG_TYPE))
            return Integer.parseInt(getField(Bit._010_EXT_MSG_TYPE), 16);
        return ExtMsgType._0000_NONE;
    }

    /** @hidden */
    public String getEntityDesc() throws XBelvidor {
        if (!isFieldSet(Bit._007_ENTITY_ID))
            return "[unknown]";
        return getField(Bit._007_ENTITY_ID);
    }

    /**
     * Puts the Participant ID (in field 16). If the parameter is <code>null</code>, field 16 will be cleared.
     * 
     * @param participant_id
     *            value of Participant ID
     * 
     * @exception XBelvidor
     *                if parameter <code>participant_id</code> has a negative value
     * 
     * @see #getParticipantId
     */
    public void putParticipantId(Integer participant_id) throws XBelvidor {
        if (participant_id == null)
            clearField(Bit._016_PARTICIPANT_ID);
        else {
            if (participant_id.intValue() < 0)
                throw new XInvalidInput("Parameter 'participant_id' may not be less than zero.");
            putField(Bit._016_PARTICIPANT_ID, participant_id.toString());
        }
    }

    /**
     * Retrieves the Participant ID (from field 16).
     *
     * @return value of the Participant ID or <code>null</code>
     *
     * @see #putParticipantId
     */
    public Integer getParticipantId() throws XBelvidor {
        if (!isFieldSet(Bit._016_PARTICIPANT_ID)) return null;
        // Validator N permits only digits, so a value parsed off the wire cannot be negative here.
        return Integer.valueOf(getField(Bit._016_PARTICIPANT_ID));
    }

    /**
     * Stores extended data object (in field 14).
     * <p>
     * If the extended data parameter is <code>null</code>, field 14 will be cleared.
     * 
     * @param extended_data
     *            data to be put in field 14
     * 
     * @see ActiveActiveMessageExtendedData
     * 
     * @exception XBelvidor
     *                no exception is actually thrown
     */
    public void putExtendedData(ActiveActiveMessageExtendedData extended_data) throws XBelvidor {
        if (extended_data == null)
            clearField(Bit._014_EXTENDED_DATA);
        else
            putField(Bit._014_EXTENDED_DATA, extended_data.toMsgString());
    }

    /**
     * Retrieves extended data object (from field 14).
     *
     * @return a new ActiveActiveMessageExtendedData object or <code>null</code>
     *
     * @see ActiveActiveMessageExtendedData
     * @see #putExtendedData
     */
    public ActiveActiveMessageExtendedData getExtendedData() throws XBelvidor {
        if (isFieldSet(Bit._014_EXTENDED_DATA)) {
            ActiveActiveMessageExtendedData extended_data = new ActiveActiveMessageExtendedData();
            extended_data.fromMsgString(getField(Bit._014_EXTENDED_DATA));
            return extended_data;
        }
        return null;
    }

    // ------------------------------------------------------------------------------------------------

    /**
     * Returns a message description.
     * 
     * @return a description of the message type
     * 
     * @see MessageDesc
     */
    public String getMessageDesc() {
        String msg_desc;

        if (!isStoreAndForwardMessage()) {
            if (!isResponseMessage())
                msg_desc = MessageDesc.ONLINE_MESSAGE;
            else
                msg_desc = MessageDesc.ONLINE_RESPONSE;
        } else {
            if (!isResponseMessage())
                msg_desc = MessageDesc.SAF_MESSAGE;
            else
                msg_desc = MessageDesc.SAF_RESPONSE;
        }
        try {
            // A state update adds the suffix to any base description, for example "Online message
            // (state update)".
            if (isStateUpdateMessage())
                msg_desc += " " + MessageDesc.STATE_UPDATE_SUFFIX;
        } catch (XBelvidor e) { // should never happen
        }
        return msg_desc;
    }

    /**
     * Returns a string representation of the specified field.
     * <p>
     * In the case of <code>field_nr = 1</code> returns the message type with a trailing ":", e.g. 0170:.
     * <p>
     * In the case of fields 8, 9 and 19 the embedded message is formatted as an indented block.
     * 
     * @param field_nr
     *            a valid field in the message
     * 
     * @return a string representation describing the specified field
     */
    public String toString(int field_nr) {
        try {
            if (field_nr == Bit._001_MSG_TYPE) {
                String msg_type = getField(Bit._001_MSG_TYPE);
                // Returns an empty string when field 1 is absent, rather than the superclass
                // rendering.
                if (msg_type == null) return "";
                StringBuilder sb = new StringBuilder();
                sb.append(msg_type).append(":");
                return sb.toString();
			} else if (field_nr == Bit._009_TRAN_MGR_MSG) {
				Iso8583Post tm_msg = getTranmgrMessage();
				return formatMessageString(tm_msg, field_nr);
            } else if (field_nr == Bit._019_ORIGINAL_REQ_MSG) {
                Iso8583Post orig_tm_msg = getOriginalReqMessage();
                return formatMessageString(orig_tm_msg, field_nr);
            } else if (field_nr == Bit._008_REMOTE_MSG) {
                IMessage remote_msg;
                try {
                    // Any failure to rebuild the remote message, such as a missing field 13 or an
                    // unloadable class, is shown as "UNKNOWN" rather than breaking the whole
                    // message dump.
                    remote_msg = getRemoteMessage();
                } catch (Exception e) {
                    return "UNKNOWN";
                }
                return formatMessageString(remote_msg, field_nr);
            }
        } catch (XBelvidor e) { // should never happen
            return super.toString(field_nr);
        }
        return super.toString(field_nr);
    }
    
    
    // ------------------------------------------------------------------------------------------------

    /** @hidden */
    public Object clone() throws CloneNotSupportedException {
        try {
            // Uses newInstance on the runtime class, so subclasses must keep a public no-argument
            // constructor, or clone fails with a RuntimeException.
            ActiveActiveMessage msg = (ActiveActiveMessage)getClass().newInstance();
            // Copies through a full serialise and parse round trip, so the clone shares no field
            // objects with this message, and any field that fails to pack aborts the clone.
            msg.fromMsg(toMsg());
            return msg;
        } catch(Exception e) {
            // CloneNotSupportedException is passed through as is; every other failure is wrapped
            // so that callers such as toStorageMsg can unwrap the cause.
            if(e instanceof CloneNotSupportedException)
                throw (CloneNotSupportedException)e;
            throw new RuntimeException(e);
        }
    }

    /**
     * @return The binary data an event record carries for this message (see getBinaryData).
     */
    public byte[] getBinaryEventData() {
        return getBinaryData();
    }

    /**
     * Copies field <I>field_nr</I> of <I>msg</I> into this message, where <I>msg</I> holds it.
     */
    public void copyFieldFrom(int field_nr, ActiveActiveMessage msg) throws XBelvidor {
        if (msg.isFieldSet(field_nr)) {
            putField(field_nr, msg.getField(field_nr));
        }
    }

    /** @hidden */
    public byte[] getBinaryData() {
        // Returns the same buffer that is masked in place below, so masking changes binary_data
        // permanently rather than a copy.
        if (binary_data == null) return null;
        if (!shouldDesensitizeTranData()) return binary_data;

        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            if (field == null) continue;
            try {
                // Fields 8, 9 and 19 hold whole messages, so they are masked by their own
                // message's masked bytes rather than by the outer field's sensitivity flag.
                if (Bit._008_REMOTE_MSG == i ||
                        Bit._009_TRAN_MGR_MSG == i ||
                        Bit._019_ORIGINAL_REQ_MSG == i) {
                    handleCompositeField(field, i);
                } else {
                    // in case a custom formatter supports sensitive data.
                    if (field.isSensitive()) {
                        // End offset is exclusive. A field at offsets 10..14, for example, masks
                        // bytes 10 to 13.
                        for (int x = field.getStartOffset(); x < field.getEndOffset(); x++) {
                            binary_data[x] = '*';
                        }
                    }
                }
            } catch (Exception e) {
                // If a field cannot be masked by its content, the whole field is starred out and
                // the remaining binary data is still returned.
                for (int x = field.getStartOffset(); x < field.getEndOffset() && x < binary_data.length; x++) {
                    binary_data[x] = '*';
                }
            }
        }
        return binary_data;
    }

    /**
     * Creates a byte array representation of this ActiveActiveMessage suitable for storing in a queue.
     * 
     * @return the message data
     * 
     * @exception Exception
     */
    public byte[] toStorageMsg() throws Exception {
        return toStorageMsg(false);
    }

    /**
     * Creates a byte array representation of this ActiveActiveMessage suitable for storing in a queue.
     * 
     * @param include_transient_data
     *            if 'false' the transient fields will be stripped from the message
     * 
     * @return the message data
     * 
     * @exception Exception
     *                see 'See Also' link
     */
    public byte[] toStorageMsg(boolean include_transient_data) throws Exception {
        // make a copy of this ActiveActiveMessage
        ActiveActiveMessage copy = null;
        try {
            // Works on a clone so that stripping sensitive or transient data never alters this
            // message.
            copy = (ActiveActiveMessage)clone();
        } catch (CloneNotSupportedException cnse) {
            throw new XSoftwareFailure("Could not create clone of the ActiveActiveMessage", cnse);
        } catch (RuntimeException rte) {
            // clone() wraps an XBelvidor thrown while copying in a RuntimeException
            Throwable cause = rte.getCause();
            // clone() wraps any non-clone failure in a RuntimeException; unwrapping restores the
            // XBelvidor the caller declared, and anything else is rethrown unchanged.
            if (cause != null && cause instanceof XBelvidor) {
                throw (XBelvidor)cause;
            } else {
                throw rte;
            }
        }

        // use the formatters defined for this message to determine what to store in the queue
        Formatter[] copy_formatters = ((BitmapMessage)copy).formatters;
        int num_formatters = copy_formatters.length;
        // Starts at 1 because slot 0 is the bitmap. The loop walks the formatter count, so
        // subclass bits beyond 49 also have their sensitive data replaced.
        for (int i = 1; i < num_formatters; i++) {
            if (i == Bit._008_REMOTE_MSG) {
                // the remote message is converted to its own storage form
                IMessage remote_msg = copy.getRemoteMessage();
                if (remote_msg != null) {
                    byte[] storage_msg_data = null;
                    // The transient-aware interface is checked first because it is more specific;
                    // a remote message implementing neither interface keeps its full wire form in
                    // field 8.
                    if (remote_msg instanceof IStorableMessageWithTransientData) {
                        storage_msg_data = ((IStorableMessageWithTransientData)remote_msg).toStorageMsg(include_transient_data);
                    } else if (remote_msg instanceof IStorableMessage) {
                        storage_msg_data = ((IStorableMessage)remote_msg).toStorageMsg();
                    }
                    // store the remote message in the containing message, so it can be used later
                    if (storage_msg_data != null)
                        copy.putField(Bit._008_REMOTE_MSG, storage_msg_data);
                }
            } else if (i == Bit._009_TRAN_MGR_MSG) {
                // the tran mgr message is converted to its own storage form
                Iso8583Post tm_msg = copy.getTranmgrMessage();
                if (tm_msg != null) {
                    byte[] storage_msg_data = tm_msg.toStorageMsg(include_transient_data);
                    // store the tran mgr message in the containing message, so it can be used later
                    copy.putField(Bit._009_TRAN_MGR_MSG, storage_msg_data);
                }
            } else if (i == Bit._019_ORIGINAL_REQ_MSG) {
                // the original request message is converted to its own storage form
                Iso8583Post orig_tm_msg = copy.getOriginalReqMessage();
                if (orig_tm_msg != null) {
                    byte[] storage_msg_data = orig_tm_msg.toStorageMsg(include_transient_data);
                    // store the tran mgr message in the containing message, so it can be used later
                    copy.putField(Bit._019_ORIGINAL_REQ_MSG, storage_msg_data);
                }
            } else {
                // replace sensitive data elements so that they are not stored in the queue
                if (copy_formatters[i] != null && copy_formatters[i].isSensitiveForStorage() && copy.fields[i] != null) {
                    // The formatter decides the replacement; the value in copy.fields is swapped
                    // before toMsg() so the stored bytes are built from it.
                    copy.fields[i] = copy_formatters[i].sensitizeForStorage(copy.fields[i], include_transient_data);
                }
            }
        }
        return copy.toMsg();
    }

    // ------------------------------------------------------------------------------------------------

    /** 
    * Helper method to format an embedded message as an indented block for toString(int).
    */
    private String formatMessageString(IMessage msg, int field_nr) {
        if (msg == null)
            return "";
        StringBuilder sb = new StringBuilder();
        sb.append("   [");
        sb.append(formatters[field_nr].describeType());
        sb.append(" ");
        // Field length is padded to 5 digits, for example 123 becomes "00123". Lengths of 100000
        // or more produce a wider column.
        sb.append(Pack.resize(Integer.toString(fields[field_nr].data.length), 5, '0', false));
        sb.append("] ");
        sb.append(_bit_nr_prefix);
        sb.append(Pack.resize(Integer.toString(field_nr), 3, '0', false));
        sb.append("  [\n");
        sb.append("      ");
        // Indents every line of the inner message by six spaces so that it nests under the
        // bracket.
        sb.append(msg.toString().replace("\n", "\n      ").trim());
        sb.append("\n   ]");
        return sb.toString();
    }

    private void handleCompositeField(Field field, int field_id) throws XBelvidor {
        int field_length = field.getEndOffset() - field.getStartOffset();
        // An empty field has nothing to mask, and this return also avoids parsing an empty
        // embedded message.
        if (field_length <= 0)
            return;

        byte[] composite_binary_data = getCompositeBinaryData(field, field_id);
        if (composite_binary_data != null) {
            // Copies only the composite's length starting at the field's start offset. An inner
            // result longer than the field would spill into the following bytes or raise an
            // exception, and the catch in getBinaryData would then skip this field.
            System.arraycopy(composite_binary_data, 0, binary_data, field.getStartOffset(), composite_binary_data.length);
        }
    }

    private byte[] getCompositeBinaryData(Field field, int field_id) throws XBelvidor {
        byte[] result = null;
        if (Bit._008_REMOTE_MSG == field_id) {
            IMessage remote_msg = getRemoteMessage();
            // A remote message that is not traceable leaves result null, and the whole field is
            // then starred out below.
            if (remote_msg instanceof ITraceableMessage) {
                result = ((ITraceableMessage) remote_msg).getBinaryData();
            }
        } else if (Bit._009_TRAN_MGR_MSG == field_id) {
            Iso8583Post tranmgr_msg = getTranmgrMessage();
            // Only reached when field 9 is set, so getTranmgrMessage does not return null here.
            result = tranmgr_msg.getBinaryData();
        } else if (Bit._019_ORIGINAL_REQ_MSG == field_id) {
            Iso8583Post orig_tranmgr_msg = getOriginalReqMessage();
            result = orig_tranmgr_msg.getBinaryData();
        }

        // no obfuscation of field, mask content
        if (result == null) {
            // This fallback is the same size as the field, so the copy in handleCompositeField
            // stays inside the field's bounds.
            int length = field.getEndOffset() - field.getStartOffset();
            result = new byte[length];
            for (int i = 0; i < length; i++) {
                result[i] = '*';
            }
        }

        return result;
    }
    
    /** Initialises the reserved bits of the 'formatters' array. */
    private static Formatter[] initReservedBits(Formatter[] formatters, boolean init_reserved_bits) {
        if (formatters == null) throw new XInvalidInput("Parameter 'formatters' may not be null.");
        int nr_reserved_bits = Bit.LAST_RESERVED_BIT + 1;
        // The array must reach at least index 49 (50 entries), because every reserved bit up to
        // Bit.LAST_RESERVED_BIT is addressed by index in this class.
        if (formatters.length < nr_reserved_bits) throw new XInvalidInput("The lenth of parameter 'formatters' may not be less than " + nr_reserved_bits + ".");
        // Copies only slots 0..49 from the shared static table, so a subclass keeps its own
        // formatters for bits above 49 and has every reserved bit overwritten. With false, the
        // caller's array is used as given, and its reserved slots must already hold formatters.
        if (init_reserved_bits) System.arraycopy(ActiveActiveMessage.formatters, 0, formatters, 0, nr_reserved_bits);
        return formatters;
    }

    /** Field formatters used */
    protected final static Formatter formatters[] = new Formatter[Bit.LAST_RESERVED_BIT + 1];
    
    /** Caches the remote message classes looked up by <code>getRemoteMessage</code>. */
    private static Hashtable<String, Class> remote_msg_classes = new Hashtable<String, Class>();

    // ------------------------------------------------------------------------------------------------

    static {
        // Bitmap covering 32 bits.
        formatters[0] = new Formatter(LengthFormatter.getNone(), FieldFormatter.getBitmap(FieldFormatter.getNone(), 32, false), Validator.getNone());

        //-  1:        Message Type (String)
        //*       -- used by putMsgType, getMsgType, setMessageType and getMessageType
        formatters[Bit._001_MSG_TYPE] = new Formatter(LengthFormatter.getFixed(4), FieldFormatter.getNone(), Validator.getAn());

        //-  2:        SAF Indicator (boolean)
        formatters[Bit._002_SAF_INDICATOR] = new Formatter(LengthFormatter.getFixed(1), FieldFormatter.getNone(), Validator.getN());

        //-  3:        Response Indicator (boolean)
        formatters[Bit._003_RSP_INDICATOR] = new Formatter(LengthFormatter.getFixed(1), FieldFormatter.getNone(), Validator.getN());

        //-  4:        State Update Indicator (boolean)
        formatters[Bit._004_STATE_UPD_INDICATOR] = new Formatter(LengthFormatter.getFixed(1), FieldFormatter.getNone(), Validator.getN());

        //-  5:        Message Number (long)
        formatters[Bit._005_MESSAGE_NR] = new Formatter(LengthFormatter.getVar(2, 99), FieldFormatter.getNone(), Validator.getN());

        //-  6:        Link sequence number (int)
        formatters[Bit._006_LINK_SEQ_NR] = new Formatter(LengthFormatter.getFixed(2), FieldFormatter.getNone(), Validator.getN());

        //-  7:        Entity Id (String)
        formatters[Bit._007_ENTITY_ID] = new Formatter(LengthFormatter.getVar(2, 99), FieldFormatter.getNone(), Validator.getAns());

        //-  8:        Remote Message (byte[])
        formatters[Bit._008_REMOTE_MSG] = new Formatter(LengthFormatter.getVar(7, 9999999), FieldFormatter.getNone(), Validator.getNone());

        //-  9:        Translation and Transaction Manager Message (byte[])
        formatters[Bit._009_TRAN_MGR_MSG] = new Formatter(LengthFormatter.getVar(7, 9999999), FieldFormatter.getNone(), Validator.getNone());

        // 10:        Extended Message Type (String)
        formatters[Bit._010_EXT_MSG_TYPE] = new Formatter(LengthFormatter.getFixed(4), FieldFormatter.getNone(), Validator.getAn());

        // 11:        Outstanding incoming Store-and-Forward message count (int)
        formatters[Bit._011_SAF_QUEUE_LENGTH] = new Formatter(LengthFormatter.getVar(1, 9), FieldFormatter.getNone(), Validator.getN());

        // 12:        Outstanding incoming state update message count (int)
        formatters[Bit._012_STATE_QUEUE_LENGTH] = new Formatter(LengthFormatter.getVar(1, 9), FieldFormatter.getNone(), Validator.getN());

        // 13:        Remote message class name (String)
        formatters[Bit._013_REMOTE_MSG_CLASS] = new Formatter(LengthFormatter.getVar(5, 999), FieldFormatter.getNone(), Validator.getNone());

        // 14:        Extended data (String)
        formatters[Bit._014_EXTENDED_DATA] = new Formatter(LengthFormatter.getVar(5, 99999), FieldFormatter.getNone(), Validator.getAns());

        // 15:        SAF response required Indicator (int)
        formatters[Bit._015_SAF_RSP_REQUIRED_INDICATOR] = new Formatter(LengthFormatter.getVar(5, 1), FieldFormatter.getNone(), Validator.getN());

        // 16:        Participant ID
        formatters[Bit._016_PARTICIPANT_ID] = new Formatter(LengthFormatter.getVar(5, 3), FieldFormatter.getNone(), Validator.getN());

        // 17:        Set in the event all links are tested, so the last one can be detected (int).
        formatters[Bit._017_LAST_PARTNER] = new Formatter(LengthFormatter.getFixed(1), FieldFormatter.getNone(), Validator.getN());
        
        // 18:        Broadcasting indicator (int).  Either "not set" or "broadcast to all".
        formatters[Bit._018_BROADCAST_MSG_INDICATOR] = new Formatter(LengthFormatter.getVar(5, 1), FieldFormatter.getNone(), Validator.getN());
        
        // 19:        Original Request Message (byte[])
        formatters[Bit._019_ORIGINAL_REQ_MSG] = new Formatter(LengthFormatter.getVar(7, 9999999), FieldFormatter.getNone(), Validator.getNone());

        // 20:        Id of the entity that sent the message.
        formatters[Bit._020_ORDERING_ENTITY] = new Formatter(LengthFormatter.getVar(5, 99), FieldFormatter.getNone(), Validator.getAns());

        // 21 - 49:   reserved for future use
        for (int i = Bit.LAST_DEFINED_BIT + 1; i <= Bit.LAST_RESERVED_BIT; i++)
            formatters[i] = new Formatter(LengthFormatter.getVar(5, 99999), FieldFormatter.getNone(), Validator.getNone());
    }

    public int getLinkPriority()
    {
        try
        {
            if (isFieldSet(Bit._006_LINK_SEQ_NR) == false)
            {
                return 0;
            }
            // Field 6 is fixed at 2 digits, so the parsed value lies between 0 and 99. A missing
            // field reads as priority 0.
            int priority = Integer.parseInt(getField(Bit._006_LINK_SEQ_NR));
            
            return priority;
        }
        catch (Exception e)
        {
            throw new XSoftwareFailure(e);
        }
    }
    
    public void putLinkSequenceNumber(int priority)
        throws Exception
    {
        // Pads to 2 digits, so 5 becomes "05". Values of 100 or more, or negative values, do not
        // fit the fixed 2-length field.
        putField(Bit._006_LINK_SEQ_NR, Pack.resize(String.valueOf(priority), 2, '0', false));
    }
    
    /**
     * Gets the broadcast indicator.
     * 
     * @return True if the broadcast indicator is set in the message, false otherwise.
     */
    public boolean isBroadcastIndSet()
    {
        //Check if field 18 is set in the message.
        if (isFieldSet(Bit._018_BROADCAST_MSG_INDICATOR) == true)
        {
            return true;
        }
        
        return false;
    }


    /**
     * Gets the broadcast indicator.
     * 
     * @return True if the broadcast indicator is "all", false otherwise.
     */
    public boolean shouldBroadcastToAllLinks()
    {
        try
        {
            //Check if field 18 is set.
            if (isFieldSet(Bit._018_BROADCAST_MSG_INDICATOR) == false)
            {
                return false;
            }
            
            //Parse & return the broadcast indicator.
            int ind = Integer.parseInt(getField(Bit._018_BROADCAST_MSG_INDICATOR));
            // Only the value ALL (1) counts; any other numeric value that is present returns
            // false, while isBroadcastIndSet would still return true.
            return (ind == ActiveActiveMessage.BroadcastIndicator.ALL);
        }
        catch (Exception e)
        {
            throw new XSoftwareFailure(e);
        }
    }
    
    /**
     * Indicates if this is the last partner being tested when broadcasting a message
     * @return True if the last partner has been reached, false otherwise.
     */
    public boolean isLastPartnerInChain()
    {
        try
        {
            if (isFieldSet(Bit._017_LAST_PARTNER) == false)
            {
                return false; 
            }
            
            // Only a value of exactly 1 marks the last partner.
            int count = Integer.parseInt(getField(Bit._017_LAST_PARTNER));
            return (count == 1);
        }
        catch (Exception e)
        {
            // Unlike the other getters, a parse failure is recorded and treated as "not last",
            // rather than being thrown.
            EventRecorder.recordEvent(e);
            return false;
        }        
    }
}
