package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;

/**
 *  This interface provides a mechanism for converting track 1 data
 *  to track 2 data.
 *   
 *
 */  
public interface ITrack1
{
    /**
     * Initialize resources required to do Track1 and Track 2 translations.
     * @param ic        the interchange context.
     * @param cfg_parm  the configuration parameter.
     * @throws XBelvidor
     */
    public void initParams(InterchangeContext ic, String cfg_parm) throws XBelvidor;
    
    /**
     * Overwrite this method to provide the required track1 to track2 
     * conversion.
     * @param tm_track1 the track 1 data.
     * @return the corresponding track2 message string.
     * @throws XRejectTrack1 if the method wishes to reject the transaction 
     * due to inability to return a valid Track 2.
     */
    public String convertTrack1ToTrack2(String tm_track1) throws XRejectTrack1;
}
