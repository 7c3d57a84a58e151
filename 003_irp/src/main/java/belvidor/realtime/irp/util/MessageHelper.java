/*
 * Decides whether an EMV-related advice from the transaction manager can be approved locally and,
 * if so, builds the approval. The check reads the processing code, POS entry mode, POS data code
 * and private fields of the incoming message. When all conditions hold, it returns an Action
 * carrying a new response; otherwise it returns null.
 */
package belvidor.realtime.irp.util;

import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.message.bitmap.PosDataCode;
import belvidor.realtime.sdk.message.bitmap.PosEntryMode;
import belvidor.realtime.sdk.message.bitmap.ProcessingCode;
import belvidor.realtime.sdk.message.bitmap.StructuredData;
import belvidor.realtime.sdk.node.Action;
import belvidor.realtime.sdk.util.XBelvidor;

public class MessageHelper {
	
    public static class TranType extends Iso8583.TranType {
        public static final String _91_MESSAGE_TO_BANK = "91"; 
    }

    public static class PrivBit extends Iso8583Post.PrivBit	{
    	public static final int _040_TRANSACTION_REFERENCE = 40;
    }  

    private static final int MAX_TRAN_REF_INDEX = 11;

    public static Action approveEMVAdminAdvFromTranmgr(Iso8583Post msg_from_tm) throws XBelvidor {
    	
        ProcessingCode proc_code = msg_from_tm.getProcessingCode();
        PosEntryMode pos_entry = msg_from_tm.getPosEntryMode();
        PosDataCode pos_data = msg_from_tm.getPosDataCode();
        boolean original_tran_ref_present = false;
        
        // Private field 40 is parsed as structured data, and any key from O0 to O10 sets
        // original_tran_ref_present.
        String tran_ref = msg_from_tm.getPrivField(PrivBit._040_TRANSACTION_REFERENCE);
        if(tran_ref != null){
	        StructuredData sd = new StructuredData();
	        sd.fromMsgString(tran_ref);
	
	        for(int i=0; i < MAX_TRAN_REF_INDEX; i++) {
	        	if(sd.get("O"+i) != null){
	        		original_tran_ref_present = true;
	        		break;
	        	}
	        }
        }
        
        // Approval needs tran type 91, PAN entry mode 05, 07 or 95, card data input mode 5, and
        // either private field 11 set or an original reference. A null component fails the test.
        if(proc_code != null && TranType._91_MESSAGE_TO_BANK.equals(proc_code.getTranType()) && 
	       pos_entry != null && 
	       ("05".equals(pos_entry.getPanEntryMode()) || "07".equals(pos_entry.getPanEntryMode()) || "95".equals(pos_entry.getPanEntryMode())) &&
	        pos_data  != null && "5".equals(pos_data.getCardDataInputMode()) && 
	        (msg_from_tm.isPrivFieldSet(11) || original_tran_ref_present) ) {
	
	        Iso8583Post msg_to_tranmgr = new Iso8583Post();
	        msg_to_tranmgr.putMsgType(1584);
	        msg_to_tranmgr.putField(Iso8583.Bit._039_RSP_CODE, Iso8583.RspCode._00_SUCCESSFUL);// approve
	        // Apart from the message type and response code, the only value the response takes
	        // from the request is its switch key.
	        msg_to_tranmgr.copyPrivFieldFrom(PrivBit._002_SWITCH_KEY, msg_from_tm);
	        return new Action(msg_to_tranmgr, null, null, null);
        }
        return null;
    }
}
