/*
 * Answers heartbeat challenges itself and passes every other message on unchanged. A message is a
 * challenge when it is at least 40 bytes long, starts with the four TPDU id bytes and has "HC" at
 * offsets 4 and 5. The reply keeps the first four bytes, changes the type to "HR", keeps the rest
 * from offset 6 and appends a status map. That map always holds the app's name with its current
 * status, plus the transaction manager status when the system property asks for it and that status
 * isn't null.
 */
package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.env.App;
import belvidor.realtime.sdk.env.AppStatus;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.util.convert.Transform;

//------------------------------------------------------------------------------------------------
public class EndpointFilterHeartBeatResponse extends EndpointFilter
{
    private static final byte[]	MESSAGE_TYPE_HR      = Transform.getData("HR");
    private static final byte[]	MESSAGE_TYPE_HC      = Transform.getData("HC");
    /**
     * A message must begin with these four bytes before its type is checked.
     */
    private static final byte[] TPDU_HEADER_ID       = Transform.getData("IP36");
    
    //--Inherited methods------------------------------------------------------------------------
    @Override
    public void dataEvent(byte[] data)
    {
        if (isHeartbeatChallengeMessage(data))
        {
            // create msg type HR from msg type HC
            String        reqMessage = Transform.getString(data);
            StringBuilder hbRsp = new StringBuilder();
            hbRsp.append(reqMessage.substring(0,4));            // TPDU header
            hbRsp.append(Transform.getString(MESSAGE_TYPE_HR)); // replace with message type HR
            hbRsp.append(reqMessage.substring(6));              // message request info

            // add user data
            HashtableMessage statusInfo = new HashtableMessage();
            // The transaction manager entry is added only when the property is set and its status
            // string is not null.
            if (SystemProperties.shouldIncludeAppStatusInEchoRsp())
            {
                // add transaction manager
                String tmStatusString = AppStatus.getTransactionManagerStatusString();
                if (tmStatusString != null)
                    statusInfo.put("Transaction Manager", tmStatusString);
            }
            statusInfo.put(App.getName(), AppStatus.getCurrentAppStatusString());
            hbRsp.append(statusInfo.toMsgString()); // add heart beat status info
            
            // A challenge goes no further up the chain; only the built reply is sent.
            super.send(Transform.getData(hbRsp.toString()));
        }
        else
        {
            super.dataEvent(data);
        }
    }

    //--Local methods------------------------------------------------------------------------
    private boolean isHeartbeatChallengeMessage(byte[] data)
    {
        if (hasTPDUHeader(data))
            return (data[4] == MESSAGE_TYPE_HC[0] && 
                    data[5] == MESSAGE_TYPE_HC[1]);
        else
            return false;
    }

    //--Local methods------------------------------------------------------------------------
    private boolean hasTPDUHeader(byte[] data)
    {
        // The 40-byte minimum also makes sure that bytes 4 and 5, read by the challenge check,
        // exist.
        return (data.length >= 40 && 
                data[0] == TPDU_HEADER_ID[0] && 
                data[1] == TPDU_HEADER_ID[1] && 
                data[2] == TPDU_HEADER_ID[2] && 
                data[3] == TPDU_HEADER_ID[3]);
    }
}
