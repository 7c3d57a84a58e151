package belvidor.realtime.sdk.eventrecorder;

import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

/**
 * Base of all event records. An event has a fixed id, support interface and support id, the
 * categories it belongs to, the ids of the events it closes, and per instance its contexts, its
 * parameters and optional binary data. The event's parameter list is built from the parameter
 * sources: an Integer source picks that element of the parameters, a context class picks the
 * event's context of that class.
 */
public abstract class AEventRecord
{
	private static final String UNKNOWN = "<unknown>";

	private final int event_id;
	private final String support_interface;
	private final int support_id;
	private final Vector<ACategory> categories = new Vector<ACategory>();
	private final Vector<AContext> contexts = new Vector<AContext>();
	private Object[] params;
	private final Object[] param_sources;
	private final int[] closes;
	private final int[] closes_support_ids;
	private byte[] data;
	/**
	 * Taken when the record is built, not when it is recorded.
	 */
	private final long time_stamp = System.currentTimeMillis();
	private final Vector<String> returned_scribe_data = new Vector<String>();

	/**
	 * The arrays are kept as given, not copied, so later changes by the caller show in the record.
	 */
	protected AEventRecord(int event_id, String support_interface, int support_id, ACategory[] categories,
		AContext[] contexts, Object[] params, Object[] param_sources, int[] closes, int[] closes_support_ids,
		byte[] data)
	{
		this.event_id = event_id;
		this.support_interface = support_interface;
		this.support_id = support_id;
		// Goes through the add methods, so null entries are dropped and a category given twice is
		// kept once.
		if (categories != null)
		{
			for (ACategory category : categories)
			{
				addCategory(category);
			}
		}
		if (contexts != null)
		{
			for (AContext context : contexts)
			{
				addContext(context);
			}
		}
		this.params = params;
		this.param_sources = param_sources;
		this.closes = closes;
		this.closes_support_ids = closes_support_ids;
		this.data = data;
	}

	/**
	 * @return The low 16 bits of an event id: the number that identifies the event within its
	 *         severity.
	 */
	public static int getLowWord(int event_id)
	{
		// For example, 0x00020005 gives 5, because the high bits are dropped.
		return event_id & 0xFFFF;
	}

	public int getEventId()
	{
		return event_id;
	}

	public String getSupportInterface()
	{
		return support_interface;
	}

	public int getSupportEventId()
	{
		return support_id;
	}

	/**
	 * @return The ids of the events this event closes, or null.
	 */
	public int[] getCloses()
	{
		return closes;
	}

	/**
	 * @return The support ids of the events this event closes, or null.
	 */
	public int[] getClosesSupportIds()
	{
		return closes_support_ids;
	}

	/**
	 * @return When the record was created, in milliseconds since the epoch.
	 */
	public long getTimeStamp()
	{
		return time_stamp;
	}

	public byte[] getData()
	{
		return data;
	}

	/**
	 * Adds a line a scribe gives back to the sender of the command the event records.
	 */
	public void addReturnedScribeData(String line)
	{
		returned_scribe_data.add(line);
	}

	/**
	 * @return The lines the scribes gave back while recording the event, in the order given.
	 */
	public Vector<String> getReturnedScribeData()
	{
		return returned_scribe_data;
	}

	public void setData(byte[] data)
	{
		this.data = data;
	}

	/**
	 * Sets the event's data to the bytes of <I>data</I>.
	 */
	public void setData(BinaryEventData data)
	{
		this.data = data == null ? null : data.getData();
	}

	/**
	 * Sets one element of the event's parameters, growing the parameters as needed.
	 */
	public void setDetail(int index, Object detail)
	{
		// Grows to exactly index + 1. With two parameters, setDetail(4, x) gives five; slots 2 and
		// 3 stay null and show as "<unknown>".
		if (params == null || params.length <= index)
		{
			Object[] grown = new Object[index + 1];
			if (params != null)
			{
				System.arraycopy(params, 0, grown, 0, params.length);
			}
			params = grown;
		}
		params[index] = detail;
	}

	/**
	 * Adds a context; a null context is ignored.
	 */
	public void addContext(AContext context)
	{
		if (context != null)
		{
			contexts.add(context);
		}
	}

	/**
	 * @return The first context that is an instance of <I>context_class</I>, or null.
	 */
	public AContext getContext(Class context_class)
	{
		// The first match in the order added wins, so a later context of the same class is never
		// returned.
		for (AContext context : contexts)
		{
			if (context_class.isInstance(context))
			{
				return context;
			}
		}
		return null;
	}

	/**
	 * Adds a category; a null category is ignored.
	 */
	public void addCategory(ACategory category)
	{
		// contains uses equals, which ACategory leaves as identity, so the same single instance is
		// not added twice.
		if (category != null && !categories.contains(category))
		{
			categories.add(category);
		}
	}

	/**
	 * @return An enumeration over the classes of the event's categories and all their superclasses
	 *         up to and including ACategory, each once.
	 */
	public Enumeration getCategories()
	{
		Set<Class> result = new LinkedHashSet<Class>();
		for (ACategory category : categories)
		{
			// Stops at ACategory because Object is not assignable to it. If B extends A and A
			// extends ACategory, a record of category B gives B, A, ACategory; the set drops
			// ancestors that categories share.
			for (Class c = category.getClass(); c != null && ACategory.class.isAssignableFrom(c); c = c.getSuperclass())
			{
				result.add(c);
			}
		}
		return new Vector<Class>(result).elements();
	}

	/**
	 * @return Whether one of the event's categories is <I>category_class</I> or a subclass of it.
	 */
	public boolean belongsTo(Class category_class)
	{
		for (ACategory category : categories)
		{
			// isInstance also matches subclasses, so an event of a subcategory belongs to its
			// parent category too.
			if (category_class.isInstance(category))
			{
				return true;
			}
		}
		return false;
	}

	public Object[] getParameterSources()
	{
		return param_sources;
	}

	/**
	 * @return The event's parameters as text, sensitive data masked.
	 */
	public String[] getParameters()
	{
		return getParameters(null, true);
	}

	/**
	 * @param formatter Turns each parameter into text; null for the parameter's own text.
	 * @param desensitize Whether contexts give their masked text.
	 * @return The event's parameters as text, in the order of the parameter sources (in the order
	 *         of the parameters when the event has no sources).
	 */
	public String[] getParameters(IParameterFormatter formatter, boolean desensitize)
	{
		Object[] sources = param_sources;
		if (sources == null)
		{
			// When there are no sources, parameter i is taken from element i.
			int n = params == null ? 0 : params.length;
			sources = new Object[n];
			for (int i = 0; i < n; i++)
			{
				sources[i] = Integer.valueOf(i);
			}
		}
		String[] result = new String[sources.length];
		for (int i = 0; i < sources.length; i++)
		{
			Object source = sources[i];
			Object param = null;
			if (source instanceof Integer)
			{
				int index = ((Integer)source).intValue();
				// An index beyond the parameters, a null parameter, or a source of any other type
				// gives "<unknown>".
				param = params != null && index < params.length ? params[index] : null;
				if (param instanceof AContext)
				{
					// A context held as a plain parameter is turned into text with the same
					// masking.
					param = contextText((AContext)param, desensitize);
				}
			}
			else if (source instanceof Class)
			{
				AContext context = getContext((Class)source);
				param = context == null ? null : contextText(context, desensitize);
			}
			if (param == null)
			{
				result[i] = UNKNOWN;
			}
			else
			{
				// The formatter receives a context's text, not the context itself, together with
				// the source.
				result[i] = formatter == null ? param.toString() : formatter.format(param, source);
			}
		}
		return result;
	}

	private static String contextText(AContext context, boolean desensitize)
	{
		return context.toParameterString(desensitize);
	}

	/**
	 * @return The title of the event: its class name split into words.
	 */
	public String getFormattedTitle()
	{
		String name = getClass().getSimpleName();
		// A space goes before a capital that follows a lower-case letter or digit, and before the
		// last capital of a run. "ATMLinkDown" gives "ATM Link Down".
		return name.replaceAll("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])", " ");
	}

	public String getFormattedTitle(Locale locale, boolean desensitize)
	{
		// Both arguments are ignored here.
		return getFormattedTitle();
	}

	public String getFormattedMessage()
	{
		return getFormattedMessage(Locale.getDefault());
	}

	public String getFormattedMessage(Locale locale)
	{
		// Sensitive data is masked by default.
		return getFormattedMessage(locale, null, true);
	}

	public String getFormattedMessage(Locale locale, boolean desensitize)
	{
		return getFormattedMessage(locale, null, desensitize);
	}

	/**
	 * @return The title followed by the parameters, one a line.
	 */
	public String getFormattedMessage(Locale locale, IParameterFormatter formatter, boolean desensitize)
	{
		StringBuilder s = new StringBuilder(getFormattedTitle(locale, desensitize));
		String[] parameters = getParameters(formatter, desensitize);
		for (int i = 0; i < parameters.length; i++)
		{
			// The colon follows the title only when there are parameters: "Link Down:\n7\nx". With
			// no parameters, the title stands alone.
			s.append(i == 0 ? ":" : "").append("\n").append(parameters[i]);
		}
		return s.toString();
	}

	/**
	 * @return A full description of the event, for error reports: its class, support interface
	 *         and id, message and contexts (sensitive data masked).
	 */
	public String describe()
	{
		StringBuilder s = new StringBuilder(toString()).append("\n").append(getFormattedMessage(Locale.getDefault(), true));
		for (AContext context : contexts)
		{
			// Contexts print through AContext.toString, masked.
			s.append("\n").append(context);
		}
		return s.toString();
	}

	@Override
	public String toString()
	{
		// Only the low word of the event id is shown.
		return getClass().getName() + " (" + support_interface + " " + getLowWord(event_id) + ")";
	}
}
