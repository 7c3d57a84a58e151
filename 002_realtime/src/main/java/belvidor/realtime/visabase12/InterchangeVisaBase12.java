package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.bitmap.Iso8583Post;
import belvidor.realtime.sdk.node.Interchange;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 * This is a sub-class of <CODE>Interchange</CODE> and allows functionality
 * more specific to Visa.
 *
 */
public class InterchangeVisaBase12 extends Interchange
{
    /**
     * Offline responses to the transaction manager have private field 25 removed when it is
     * present.
     */
    protected Iso8583Post getOfflineRspToTranmgr(Iso8583Post msg) throws XBelvidor
    {
        if (msg.isPrivFieldSet(25))
        {
            msg.clearPrivField(25);
        }
        return msg;
    }
}
