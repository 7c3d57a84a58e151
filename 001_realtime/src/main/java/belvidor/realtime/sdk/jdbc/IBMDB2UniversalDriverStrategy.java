package belvidor.realtime.sdk.jdbc;

import com.ibm.db2.jcc.DB2SimpleDataSource;

import java.sql.SQLException;

import javax.naming.NamingException;
import javax.sql.DataSource;

import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * DataSourceStrategy targeted at the IBM Universal DB2 driver.
 */
public class IBMDB2UniversalDriverStrategy extends ADriverStrategy
{
    /**
     * Security mechanisms as per IBM documentation
     */
    public static enum ESecurityMechanism {
        
        CLEAR_CREDENTIALS((short)0x0003, "Clear Credentials"),                     // XXX: need to confirm that 3 is right
        ENCRYPTED_CREDENTIALS((short)0x0009, "Encrypted Credentials");             // XXX: need to confirm that 9 is right
    	
        /**
         * Mechanism value as per IBM documentation
         */
        private Short security_mechanism;
        
        /**
         * Human-readable description of mechanism type
         */
        private String description;
        
        /**
         * Encapsulate a security mechanism
         * 
         * @param num_mechanism  mechanism type
         * @param description  Human-readable description of level
         */
        ESecurityMechanism(Short num_mechanism, String description) {
        	
            this.security_mechanism = num_mechanism;
            this.description = description;
        }
        
        /**
         * Obtain the description for the type
         * 
         * @return  description for the type
         */
        public String getDescription() 
        {
            return description;
        }
        
        /**
         * Return the description for the specified type.
         * 
         * @param num_mechanism  The security mechanism
         * @return  The mechanism description or "Unknown" if mechanism is unknown
         */
        public static String getDescriptionOf(Short num_mechanism)
        {
            // Switching on a Short unboxes it, so a null argument throws NullPointerException
            // rather than returning "Unknown".
            switch (num_mechanism)
            {
            // Case labels must match the values given to the constants above; change both
            // together.
            case 0x0003:
                return CLEAR_CREDENTIALS.getDescription();
            case 0x0009:
                return ENCRYPTED_CREDENTIALS.getDescription();
            default:
                return "Unknown";
            }
        }
        
        public Short getShortValue()
        {
            return security_mechanism;
        }
        
        public String getStringValue()
        {
            return String.valueOf(security_mechanism);
        }
    }
    
    /**
     * Encryption Algorithm as per IBM documentation
     */
    public static enum EEncryptionAlgorithm {
        
        DES_56((short)0x0001, "DES 56-bit"), 		// XXX: need to confirm that 1 is right
        AES_256((short)0x0002, "AES 256-bit");		// XXX: need to confirm that 2 is right
    	
        /**
         * Algorithm value as per IBM documentation
         */
        private Short encryption_algorithm;
        
        /**
         * Human-readable description of the encryption algorithm
         */
        private String description;
        
        /**
         * Encapsulate an encryption algorithm
         * 
         * @param num_algorithm  algorithm type
         * @param description  Human-readable description of level
         */
        EEncryptionAlgorithm(Short num_algorithm, String description) {
        	
            this.encryption_algorithm = num_algorithm;
            this.description = description;
        }
        
        /**
         * Obtain the description for the type
         * 
         * @return  description for the type
         */
        public String getDescription() {
            return description;
        }
        
        /**
         * Return the description for the specified type.
         * 
         * @param num_algorithm  The encryption algorithm
         * @return  The mechanism description or "Unknown" if algorithm is unknown
         */
        public static String getDescriptionOf(Short num_algorithm)
        {
            // As with the mechanism lookup, a null argument fails on unboxing instead of yielding
            // "Unknown".
            switch (num_algorithm)
            {
            case 0x0001:
                return DES_56.getDescription();
            case 0x0002:
                return AES_256.getDescription();
            default:
                return "Unknown";
            }
        }
        public Short getShortValue()
        {
            return encryption_algorithm;
        }
        
        public String getStringValue()
        {
            return String.valueOf(encryption_algorithm);
        }
    }
    

    /**
     * Class constructor.
     * 
     * @param datasource
     * @throws SQLException  if the database platform is not supported
     */
    public IBMDB2UniversalDriverStrategy(DataSource datasource) throws SQLException
    {
        super(datasource);
    }

    /* (non-Javadoc)
     * @see belvidor.realtime.sdk.jdbc.IDataSourceStrategy#getPassword()
     */
    public String getPassword()
    {
        String kpw = null;
        
        try
        {
            kpw = getContent("password");
        }
        catch (NamingException ne)
        {
            // NamingException is not declared by getPassword, so it is rethrown wrapped in the
            // unchecked XSoftwareFailure.
            throw new XSoftwareFailure(ne);
        }
        
        return kpw;
    }

    /* (non-Javadoc)
     * @see belvidor.realtime.sdk.jdbc.IDataSourceStrategy#setApplicationName(java.lang.String)
     */
    public void setApplicationName(String name) throws NamingException
    {
        // The cast assumes the wrapped datasource is a DB2SimpleDataSource; any other type throws
        // ClassCastException.
        DB2SimpleDataSource datasource = (DB2SimpleDataSource)this.datasource;

        // A null name leaves the existing client program name in place.
        if (name != null)
        {
            datasource.setClientProgramName(name);
        }
    }

    /* (non-Javadoc)
     * @see belvidor.realtime.sdk.jdbc.ADriverStrategy#populate()
     */
    protected void populate() throws NamingException
    {
        description = getContent("description");
        database = getContent("databaseName");
        server = getContent("serverName");
        port = getContent("portNumber");
        schema = getContent("currentSchema");
        username = getContent("user");
        
        // just try and read in the password for checking
        getContent("password");
        
        // Short.valueOf throws NumberFormatException if the entry is missing or not numeric, so
        // both settings are required here.
        security_mechanism = Short.valueOf(getContent("securityMechanism"));
        encryption_algorithm = Short.valueOf(getContent("encryptionAlgorithm"));
        
        platform = JdbcManager.DatabasePlatform.DB2LUW;
    }
}
