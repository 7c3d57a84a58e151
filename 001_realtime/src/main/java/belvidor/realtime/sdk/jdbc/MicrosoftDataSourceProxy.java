package belvidor.realtime.sdk.jdbc;

import com.microsoft.sqlserver.jdbc.SQLServerDataSource;

import javax.naming.Reference;
import javax.naming.StringRefAddr;

import belvidor.realtime.sdk.security.SealedObjectWrapper;

/**
 * Proxy for the Microsoft SQL Server data source.
 */
class MicrosoftDataSourceProxy extends SQLServerDataSource
{
    /** The sealed password. */
    private SealedObjectWrapper<String> sealedPassword = new SealedObjectWrapper<String>();
    
    /* (non-Javadoc)
     * @see javax.naming.Referenceable#getReference()
     */
    public Reference getReference()
    {
        // The password is added here from its sealed copy so it travels in the reference, where
        // the factory reads it under the key "password".
        Reference reference = super.getReference();
        
        // add the password recovered from its sealed form
        String kpw = sealedPassword.decrypt();
        // With no password set, no password entry is added, and the factory may then choose the
        // credential-free overload.
        if(kpw!=null)
        {
	        reference.add(new StringRefAddr(MicrosoftDataSourceObjectFactory.PROPERTY_KEY_PASSWORD, kpw));
        }
        
        return reference;
    }
    
    /* (non-Javadoc)
     * @see com.microsoft.sqlserver.jdbc.SQLServerDataSource#setPassword(java.lang.String)
     */
    public void setPassword(String password)
    {
        // A sealed copy is kept for getReference, and the driver also receives the plain password.
        sealedPassword.encrypt(password);
        super.setPassword(password);
    }
}
