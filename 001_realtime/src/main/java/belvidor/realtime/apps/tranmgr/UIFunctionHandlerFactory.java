/*
 * Picks the handler of a UI function request by scanning a fixed handler array; a function type
 * that no handler accepts throws XSoftwareFailure naming the type and function number.
 */
package belvidor.realtime.apps.tranmgr;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * Finds the handler of a UI function request by its function type.
 */
class UIFunctionHandlerFactory
{
	private static final AUIFunctionHandler[] handlers = { new CardManagementUpdateUIFunctionHandler() };

	private UIFunctionHandlerFactory()
	{
	}

	static AUIFunctionHandler getFunctionHandler(UIFunctionContainer uifc)
	{
		// The first handler that accepts the type wins, so array order decides overlaps.
		for (AUIFunctionHandler handler : handlers)
		{
			if (handler.handlesFunctionType(uifc.getFunctionType()))
			{
				return handler;
			}
		}
		throw new XSoftwareFailure("No handler for UI function type " + uifc.getFunctionType() + " (function " + uifc.getFunctionNr() + ").");
	}
}
