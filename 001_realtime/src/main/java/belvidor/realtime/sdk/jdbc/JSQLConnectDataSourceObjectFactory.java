package belvidor.realtime.sdk.jdbc;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

/**
 * JSQLConnectDataSourceObjectFactory is an ObjectFactory for use with the JSQLConnect driver.
 * @deprecated No longer supported.
 */
@Deprecated
public final class JSQLConnectDataSourceObjectFactory implements ObjectFactory
{
	/**
	 * Throws UnsupportedOperationException. This factory is deprecated.
	 */
	public JSQLConnectDataSourceObjectFactory()
	{
		// Throwing from the constructor means the factory cannot even be instantiated by a naming
		// provider.
		throw new UnsupportedOperationException("JSQLConnect database driver no longer supported");
	}
	
    /* (non-Javadoc)
     * @see javax.naming.spi.ObjectFactory#getObjectInstance(
     *                  java.lang.Object, javax.naming.Name, 
     *                  javax.naming.Context, java.util.Hashtable)
     */
    public Object getObjectInstance(Object referenceObject, Name name, Context context, Hashtable environment)
            throws Exception
    {
    	throw new UnsupportedOperationException("JSQLConnect database driver no longer supported");
    }
}
