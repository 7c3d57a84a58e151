/*
 * Defines an IRP error event record type whose parameter sources begin with the InterchangeContext
 * class, followed by the Integer values 0 through 5. Each constructor delegates to the
 * three-argument one, which gives the base AEventRecord those sources, this event's ids, the Error
 * and OperationalIssue categories, null close lists, and the caller's context, detail and data,
 * any missing one as null.
 */
package belvidor.realtime.irp.eventrecorder.events;

import belvidor.realtime.sdk.eventrecorder.ACategory;
import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.AEventRecord;
import belvidor.realtime.sdk.eventrecorder.categories.OperationalIssue;
import belvidor.realtime.sdk.eventrecorder.contexts.InterchangeContext;

/**
 * CLASS: GenericMappingRemoteValueError
 * EVENT_ID: &hex;C0004E24
 */
public class GenericMappingRemoteValueError extends AEventRecord
{
	/* Context: InterchangeContext */

    private static final Object[]                  PARAM_SOURCES = {InterchangeContext.class,
                                                                    new Integer(0),
                                                                    new Integer(1),
                                                                    new Integer(2),
                                                                    new Integer(3),
                                                                    new Integer(4),
                                                                    new Integer(5)};

    /**
     * Fixed id for this event; SUPPORT_ID is derived from it at class initialization through
     * AEventRecord.getLowWord.
     */
    public static final int                        EVENT_ID	   = 0xC0004E24;

    public static final int                        SUPPORT_ID    = AEventRecord.getLowWord(EVENT_ID);

    /**
     * Null, as is CLOSES_SUPPORT_IDS; both are passed unchanged to the base constructor.
     */
    private static final int[]                     CLOSES        = null;

    private static final int[]                     CLOSES_SUPPORT_IDS = null;

    private static final String                    SUPPORT_INTERFACE = "IRP";

    public GenericMappingRemoteValueError()
    {
        this((AContext[]) null, (Object[]) null, (byte[]) null);
    }

    public GenericMappingRemoteValueError(AContext[] context, Object[] detail, byte[] data)
    {
        // Error is written in full because the bare name resolves to java.lang.Error; the category
        // array is rebuilt for every instance, while PARAM_SOURCES is the one shared static array.
        super(EVENT_ID, SUPPORT_INTERFACE, SUPPORT_ID, new ACategory[] { belvidor.realtime.sdk.eventrecorder.categories.Error.getInstance(), OperationalIssue.getInstance()},
         context, detail, PARAM_SOURCES, CLOSES, CLOSES_SUPPORT_IDS, data);
    }

    public GenericMappingRemoteValueError(Object[] detail, byte[] data)
    {
        this((AContext[]) null, detail, data);
    }

    public GenericMappingRemoteValueError(Object[] detail)
    {
        this((AContext[]) null, detail, (byte[])null);
    }

    /**
     * A call with an untyped null as second argument is ambiguous with the (AContext[], byte[])
     * overload and will not compile, so cast it.
     */
    public GenericMappingRemoteValueError(AContext[] context, Object[] detail)
    {
        this(context, detail, (byte[])null);
    }

    public GenericMappingRemoteValueError(AContext[] context, byte[] data)
    {
        this(context, (Object[]) null, data);
    }

    public GenericMappingRemoteValueError(byte[] data)
    {
        this((AContext[]) null, (Object[]) null, data);
    }

    
    public GenericMappingRemoteValueError(AContext[] context)
	{
		this(context, (Object[])null, (byte[])null);
	}
}
