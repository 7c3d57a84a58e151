package belvidor.realtime.apps.tranmgr;

/**
 * The PIN of the transaction could not be translated.
 */
class XTmCryptoTranslatePinFailed extends XTmCryptoDeclineTran
{
	XTmCryptoTranslatePinFailed (Tran tran)
	{
		// Declines with response code 96 and sets no extended response code.
		super (tran, "96", "The PIN could not be translated");
	}
}
