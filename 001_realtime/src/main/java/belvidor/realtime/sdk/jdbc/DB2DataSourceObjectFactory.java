package belvidor.realtime.sdk.jdbc;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

import com.ibm.db2.jcc.DB2DataSourceFactory;

/**
 * DB2DataSourceObjectFactory is an ObjectFactory for providing the DB2 datasource: it rebuilds a
 * DB2SimpleDataSource from its reference with the driver's own factory.
 */
public final class DB2DataSourceObjectFactory implements ObjectFactory
{
    /** The datasource class which this factory handles. */
    public static final String DB2_DATASOURCE = "com.ibm.db2.jcc.DB2SimpleDataSource";

    public Object getObjectInstance(Object referenceObject, Name name, Context context, Hashtable environment)
            throws Exception
    {
        // Any other reference, or an object that is not a Reference, gives null. Under the
        // ObjectFactory contract, null lets JNDI try other factories.
        if (referenceObject instanceof Reference && DB2_DATASOURCE.equals(((Reference)referenceObject).getClassName()))
        {
            // A new driver factory is made for each call, and it gets the reference and
            // environment just as JNDI passed them.
            return new DB2DataSourceFactory().getObjectInstance(referenceObject, name, context, environment);
        }
        return null;
    }
}
