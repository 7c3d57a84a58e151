/*
 * Holds a JDBC data source definition whose attributes are stored as raw strings and resolved on
 * each read. A definition with a refid sends every getter to the registered DataSource, which
 * getCheckedReferenceObject looks up and checks. Otherwise the stored value is passed through
 * replaceProperties. Setters only store, so property values are taken when read, not when set. The
 * built javax.sql.DataSource is kept beside the definition and is not property-expanded.
 */
package belvidor.realtime.sdk.installfw.typedefs;

/**
 * The definition of a JDBC data source (type <tt>sqlserver</tt> or <tt>db2luw</tt>), as created in or read from a
 * JNDI context.
 */
public class DataSource extends ADataType
{
	private String name = null;
	private String type = null;
	private String description = null;
	private String server = null;
	private String port = null;
	private String database = null;
	private String schema = null;
	private String username = null;
	private String password = null;
	private String security_mechanism = null;
	private String encryption_algorithm = null;
	private String encrypt_connections = null;
	/**
	 * Filled in from outside through setDataSource. On a referring definition this local value is
	 * never returned, because getDataSource reads the referenced one.
	 */
	private javax.sql.DataSource data_source = null;

	/**
	 * The lookup runs again on every call. It throws InstallException when the refid names nothing
	 * or names an object that is not a DataSource.
	 */
	private DataSource ref()
	{
		return (DataSource) getCheckedReferenceObject(DataSource.class, "datasource");
	}

	public String getName()
	{
		// Once a refid is set, the definition's own fields are ignored even when they were also
		// set.
		return isReference() ? ref().getName() : replaceProperties(name);
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getType()
	{
		return isReference() ? ref().getType() : replaceProperties(type);
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getDescription()
	{
		return isReference() ? ref().getDescription() : replaceProperties(description);
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getServer()
	{
		return isReference() ? ref().getServer() : replaceProperties(server);
	}

	public void setServer(String server)
	{
		this.server = server;
	}

	public String getPort()
	{
		return isReference() ? ref().getPort() : replaceProperties(port);
	}

	public void setPort(String port)
	{
		this.port = port;
	}

	public String getDatabase()
	{
		return isReference() ? ref().getDatabase() : replaceProperties(database);
	}

	public void setDatabase(String database)
	{
		this.database = database;
	}

	public String getSchema()
	{
		return isReference() ? ref().getSchema() : replaceProperties(schema);
	}

	public void setSchema(String schema)
	{
		this.schema = schema;
	}

	public String getUsername()
	{
		return isReference() ? ref().getUsername() : replaceProperties(username);
	}

	public void setUsername(String username)
	{
		this.username = username;
	}

	public String getPassword()
	{
		return isReference() ? ref().getPassword() : replaceProperties(password);
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public String getSecurityMechanism()
	{
		return isReference() ? ref().getSecurityMechanism() : replaceProperties(security_mechanism);
	}

	public void setSecurityMechanism(String security_mechanism)
	{
		this.security_mechanism = security_mechanism;
	}

	public String getEncryptionAlgorithm()
	{
		return isReference() ? ref().getEncryptionAlgorithm() : replaceProperties(encryption_algorithm);
	}

	public void setEncryptionAlgorithm(String encryption_algorithm)
	{
		this.encryption_algorithm = encryption_algorithm;
	}

	/**
	 * @return whether connections are to be encrypted; false unless the attribute says otherwise
	 */
	public boolean getEncryptConnections()
	{
		// Boolean.parseBoolean is true only for "true" in any case. A null, "yes" or "1" all give
		// false.
		return isReference() ? ref().getEncryptConnections() : Boolean.parseBoolean(replaceProperties(encrypt_connections));
	}

	public void setEncryptConnections(String encrypt_connections)
	{
		this.encrypt_connections = encrypt_connections;
	}

	/**
	 * @return the JDBC data source built for the definition, or null
	 */
	public javax.sql.DataSource getDataSource()
	{
		return isReference() ? ref().getDataSource() : data_source;
	}

	public void setDataSource(javax.sql.DataSource data_source)
	{
		this.data_source = data_source;
	}
}
