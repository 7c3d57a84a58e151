package belvidor.realtime.apps.tranmgr;

/**
 * The PIN of the transaction has an invalid length.
 */
class XTmPinLengthInvalid extends XTmCryptoDeclineTran
{
	XTmPinLengthInvalid (Tran tran)
	{
		// Response code 55 here, not the 96 of a failed PIN translation.
		super (tran, "55", "The PIN length is invalid");
	}
}
