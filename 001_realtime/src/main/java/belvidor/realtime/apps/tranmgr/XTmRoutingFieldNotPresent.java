package belvidor.realtime.apps.tranmgr;

/**
 * A field that routing needs (41 or 42) is not in the transaction.
 */
class XTmRoutingFieldNotPresent extends XTmDeclineTran
{
	XTmRoutingFieldNotPresent (Tran tran, int field_nr)
	{
		super.init (tran, "30");
		// field_nr is printed as given, for example 41 or 42.
		super.setEventRecord (createDeclineEvent (tran, "Field " + field_nr + " is required for routing but not present"));
	}
}
