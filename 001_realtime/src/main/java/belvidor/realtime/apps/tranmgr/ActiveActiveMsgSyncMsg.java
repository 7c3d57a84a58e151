package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.message.FieldFormatter;
import belvidor.realtime.sdk.message.LengthFormatter;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.bitmap.ActiveActiveMessage;
import belvidor.realtime.sdk.message.bitmap.Formatter;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Active/active message that carries a serialized transaction in field 60.
 */
public class ActiveActiveMsgSyncMsg extends ActiveActiveMessage
{
  public ActiveActiveMsgSyncMsg()
  {
    super(formatters, true);
  }
  
  /**
   If msg is null, clear the field. If not, put the string representation of the msg.
   */
    public void putTranmgrMessage(Iso8583Post msg, int field_nr) throws XBelvidor
    {
      if (msg == null) { clearField(field_nr); }
      else
      {
        putField(field_nr, Transform.getString(msg.toMsg()));
      }      
    }
  
    /**
    Create an Iso8583Post message from the stored string in field field_nr. If the field was not set, return null instead.
    */
    public Iso8583Post getTranmgrMessage(int field_nr) throws XBelvidor
    {
      if(isFieldSet(field_nr))
      {
        Iso8583Post msg = new Iso8583Post();
        msg.fromMsg(Transform.getData(getField(field_nr)));        
        return msg;
      }
      return null;    
    }      
    
    /**
     * Get raw data bytes stored in the field. If the field is not set, null is returned.
     */    
    public final byte[] getFieldAsBytes(int field_nr)
    {
      // Returns the field's internal array directly; changing it changes the message.
      if ( fields[field_nr] == null ) { return null; }
      return fields[field_nr].data;
    }
    
    
    public void putAASyncMessageField( byte[] bitMapMsg ) throws XBelvidor
    {
      
      putField( Bit._060_SYNCMESSAGE, bitMapMsg );
    }

    /**
     * Get the raw serialized transaction stored in the synchronization field.
     */
    public byte[] getAASyncMessageField()
    {
      // Returns the raw bytes, or null when field 60 is absent, which the handler treats as a
      // failure.
      return getFieldAsBytes ( Bit._060_SYNCMESSAGE );
    }
    
  
  
  public class Bit extends ActiveActiveMessage.Bit
  {
    public static final int _060_SYNCMESSAGE   = 60;
    /**
     * Sizes the formatter table, so any new bit above 60 must raise this value as well.
     */
    public static final int LAST_DEFINED_BIT   = 60;
  }
  
  public static class MsgType extends ActiveActiveMessage.MsgType
  {
    public static final int _0060_MSG_SYNC = 96; 
  }

  /**
   * Only field 60 gets a formatter here: variable length up to 99999 bytes, with no formatting and
   * no validation.
   */
  protected static final Formatter[] formatters = new Formatter[Bit.LAST_DEFINED_BIT+1];
  static
  {
    formatters[Bit._060_SYNCMESSAGE]             = new Formatter( 
                                                         LengthFormatter.getVar(5, 99999),
                                                         FieldFormatter.getNone(),
                                                         Validator.getNone());
  }
}
