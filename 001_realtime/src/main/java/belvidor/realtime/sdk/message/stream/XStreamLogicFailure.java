package belvidor.realtime.sdk.message.stream;

/**
 * Thrown when a stream layout is used wrongly, e.g. a mandatory field is not set.
 */
public class XStreamLogicFailure extends XStreamBase
{
	public XStreamLogicFailure(IStreamFormatter formatter, String description)
	{
		// Without a formatter the description stands alone. Otherwise the layout follows on its
		// own lines, indented three spaces.
		super(description + ((formatter == null) ? "" : "\n" + formatter.describeStructure("   ")));
	}
}
