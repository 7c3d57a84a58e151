/*
 * Turns a Track 1 card string into a Track 2 string. The text after the first character is split
 * on '^' into three parts. The account number and pieces of the third part are joined with 'D',
 * and the result is cut to at most 37 characters.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Pack;

public class Track1 implements ITrack1 {

	InterchangeContext interchange_context = null;

	public void initParams(InterchangeContext ic, String param_string) throws XBelvidor {

		
		interchange_context = ic;
	}

	public String convertTrack1ToTrack2(String track1) throws XRejectTrack1 {
		
		// The first character of track1 is skipped before splitting, so exactly three
		// '^'-separated parts are required.
		String[] track1_members = Pack.split(track1.substring(1), '^');
		if(track1_members != null && track1_members.length != 3) {
			throw new XRejectTrack1(interchange_context, track1);
		}

		String pan                      = track1_members[0];
		String discretionary_data       = track1_members[2];
		String date_expiration          = discretionary_data.substring(0, 4);
		String service_restriction_code = discretionary_data.substring(4, 7);
		String pvv                      = discretionary_data.substring(7, 12);
		int disc_data_length            = discretionary_data.length();
		// The cvv is taken counting back from the end. For a 28-character part, it is the
		// characters at 19 to 21.
		String cvv                      = discretionary_data.substring(disc_data_length - 9, disc_data_length - 6);
    
    String track2 = pan + 'D' + date_expiration + service_restriction_code + pvv + cvv;
		if (track2.length() > 37) {
      		return track2.substring(0, 37);
		}
    return track2;

	}

}
