package belvidor.realtime.apps.tranmgr;

/**
 * Base of the handlers of UI function requests: a handler serves the function types it names.
 */
abstract class AUIFunctionHandler
{
	private final int[] function_types;

	protected AUIFunctionHandler(int... function_types)
	{
		this.function_types = function_types;
	}

	boolean handlesFunctionType(int function_type)
	{
		// A handler built with no function types handles none.
		for (int type : function_types)
		{
			if (type == function_type)
			{
				return true;
			}
		}
		return false;
	}

	public abstract void process(UIFunctionContainer uifc) throws Exception;
}
