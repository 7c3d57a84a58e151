package belvidor.realtime.apps.tranmgr;

/**
 * Creates the route manager that the Transaction Manager registers.
 */
class RouteManagerFactory
{
	static RouteManager getRouteManagerInstance ()
	{
		// Each call builds a new route manager; nothing is cached here.
		return new RouteManager ();
	}
}
