package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.message.bitmap.ServiceRestrictionCode;
import belvidor.realtime.sdk.message.bitmap.Track2;

/**
 * The card checks of a request before it is routed. The expiry date and the service restriction code
 * come from track 2 where the request does not carry them; an expiry date that differs from track 2's
 * declines the request (14) unless track 2 cross-validation is disabled; a service restriction code
 * whose first digit names no interchange (1, 2, 5, 6, 7 or 9) declines it (30).
 */
class CardParms
{
	private static final String VALID_INTERCHANGE_DIGITS = "125679";

	static void validateCardAndAccount(Tran tran) throws Exception
	{
		if (tran.db.track2 != null)
		{
			Track2 track2 = new Track2(tran.db.track2);
			String track2_expiry_date = track2.getExpiryDate();
			// A request without an expiry date takes track 2's, with nothing to compare.
			if (tran.db.expiry_date == null)
			{
				tran.db.expiry_date = track2_expiry_date;
			}
			else if (track2_expiry_date != null && !tran.db.expiry_date.equals(track2_expiry_date)
				&& !SystemProperties.shouldDisableTrack2CrossValidation())
			{
				// A mismatch declines with 14. A track 2 without an expiry date never declines
				// here.
				throw new XTmDeclineTran(tran, "14");
			}
			if (tran.db.service_restriction_code == null)
			{
				tran.db.service_restriction_code = track2.getServiceRestrictionCode();
			}
		}

		// The code comes from the request or, failing that, from track 2; with neither, no
		// interchange check is made.
		if (tran.db.service_restriction_code != null)
		{
			tran.mem.service_restriction_code = new ServiceRestrictionCode(tran.db.service_restriction_code);
			// A code whose first digit is 1, 2, 5, 6, 7 or 9 passes; any other first digit
			// declines (30).
			if (VALID_INTERCHANGE_DIGITS.indexOf(tran.mem.service_restriction_code.getInterchange()) < 0)
			{
				throw new XTmTranInvalidServiceRestrictionCode(tran);
			}
		}
	}
}
