/*
 * Stand-in for a SQL Server data source: SQL Server can't be had here, PostgreSQL stands in for it.
 * The project's jdbc code takes this data source as a SQL Server one (it is a SQLServerDataSource,
 * and its connections' metadata name the product "Microsoft SQL Server"), while its connections go
 * to PostgreSQL (pgjdbc) on serverName:portNumber/databaseName as the given user, with no password
 * (the bindings key store stays closed; PostgreSQL trusts loopback). No SQL is translated but the few
 * SQL Server forms that PostgreSQL's parser refuses (see translate): WITH (NOLOCK), SELECT TOP n,
 * DELETE TOP (n), ALTER TABLE t ALTER COLUMN c <type>, @@SERVERNAME and a [bracketed] name.
 * pgjdbc's escape processing turns {call f(?)} into "select * from f(?)" (a call of more than 100 parameters goes
 * to PostgreSQL as WideCall says). Numeric and boolean OUT values are read through getObject and
 * converted; a string parameter is sent untyped (stringtype=unspecified), so that PostgreSQL converts it
 * to the type of the column it meets; a string set as a CLOB parameter is set as a string, and a text
 * column read as a CLOB is given as a SerialClob of its string: all as the SQL Server driver does.
 */
package dbstandin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.sql.rowset.serial.SerialClob;

import com.microsoft.sqlserver.jdbc.SQLServerDataSource;

public class PostgresSqlServerDataSource extends SQLServerDataSource
{
	private static final long serialVersionUID = 1L;

	/** The product name that the project's jdbc code reads to choose the SQL Server platform. */
	static final String PRODUCT_NAME = "Microsoft SQL Server";

	@Override
	public Connection getConnection()
	{
		return getConnection(getUser(), null);
	}

	/**
	 * The password argument is ignored and no password is sent, unlike SQLServerDataSource, which
	 * logs in with the given or set password.
	 */
	@Override
	public Connection getConnection(String user, String password)
	{
		Properties properties = new Properties();
		properties.setProperty("user", user != null ? user : getUser() != null ? getUser() : "postgres");
		String application_name = getApplicationName();
		if (application_name != null)
			properties.setProperty("ApplicationName", application_name);
		// a string bound against a number column is converted, as SQL Server does
		properties.setProperty("stringtype", "unspecified");
		String url = "jdbc:postgresql://" + getServerName() + ":" + getPortNumber() + "/" + getDatabaseName();
		try
		{
			return (Connection)wrap(Connection.class, DriverManager.getConnection(url, properties));
		}
		catch (SQLException e)
		{
			// the SQL Server data source declares its own exception type only; the caller gets pgjdbc's
			throw PostgresSqlServerDataSource.<RuntimeException>rethrow(e);
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> T rethrow(Throwable e) throws T
	{
		throw (T)e;
	}

	/**
	 * The reference keeps only these five properties and names this stub's factory, whereas
	 * SQLServerDataSource's reference keeps more of its properties for its driver's own factory.
	 */
	@Override
	public Reference getReference()
	{
		Reference reference = new Reference(getClass().getName(), PostgresSqlServerDataSourceFactory.class.getName(), null);
		add(reference, "dataSourceDescription", getDescription());
		add(reference, "serverName", getServerName());
		add(reference, "portNumber", Integer.toString(getPortNumber()));
		add(reference, "databaseName", getDatabaseName());
		add(reference, "user", getUser());
		return reference;
	}

	private static void add(Reference reference, String type, String content)
	{
		if (content != null)
			reference.add(new StringRefAddr(type, content));
	}

	/** Wraps a connection, its metadata, its statements and their result sets; everything else goes to pgjdbc as it is. */
	private Object wrap(Class<?> type, Object target)
	{
		return wrap(type, target, null);
	}

	private Object wrap(Class<?> type, Object target, String call)
	{
		InvocationHandler handler = new InvocationHandler()
		{
			/** OUT parameters registered on a call of a function that returns rows (not OUT values). */
			private final java.util.Set<Object> unread_outs = new java.util.HashSet<>();

			public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
			{
				String name = method.getName();
				// the SQL string enters where a connection prepares or a statement executes it
				if (args != null && args.length > 0 && args[0] instanceof String && (type == Connection.class
					? name.startsWith("prepare") || name.equals("nativeSQL")
					: type != ResultSet.class && type != DatabaseMetaData.class && (name.startsWith("execute") || name.equals("addBatch"))))
					args[0] = translate((String)args[0]);
				if (type == DatabaseMetaData.class && name.equals("getDatabaseProductName"))
					return PRODUCT_NAME;
				// SQL Server procedures return rows and OUT values together, PostgreSQL functions one or
				// the other: an OUT parameter registered on a call of a function that returns rows is
				// passed as a null value (the function takes it as its last, defaulted parameter) and
				// reads as null, so that the rows come back as the result set.
				if (type == CallableStatement.class && name.equals("registerOutParameter") && args[0] instanceof Integer
					&& returnsRows((CallableStatement)target, call))
				{
					unread_outs.add(args[0]);
					((CallableStatement)target).setNull((Integer)args[0], (Integer)args[1]);
					return null;
				}
				if (type == CallableStatement.class && args != null && args.length == 1 && unread_outs.contains(args[0])
					&& name.startsWith("get"))
					return OutValue.converts(method.getReturnType()) ? OutValue.convert(null, method.getReturnType()) : null;
				if (type == CallableStatement.class && args != null && args.length == 1 && name.startsWith("get")
					&& !name.equals("getObject") && OutValue.converts(method.getReturnType()))
				{
					Object value = call(target, CallableStatement.class.getMethod("getObject", method.getParameterTypes()), args);
					return OutValue.convert(value, method.getReturnType());
				}
				if (type == Connection.class && name.equals("prepareCall") && args[0] instanceof String)
				{
					CallableStatement wide = WideCall.prepare((Connection)target, (String)args[0]);
					if (wide != null)
						return wide;
				}
				if (type == CallableStatement.class && name.equals("setObject") && args.length == 3
					&& args[1] instanceof String && Integer.valueOf(Types.CLOB).equals(args[2]))
					// the SQL Server driver takes a string for a CLOB parameter; pgjdbc wants a Clob
					return call(target, CallableStatement.class.getMethod("setString", int.class, String.class), new Object[] { args[0], args[1] });
				// the SQL Server driver gives a text column as a Clob, pgjdbc only a large object
				if (type == ResultSet.class && name.equals("getClob"))
				{
					ResultSet rs = (ResultSet)target;
					int column = args[0] instanceof Integer ? (Integer)args[0] : rs.findColumn((String)args[0]);
					if (rs.getMetaData().getColumnType(column) == Types.VARCHAR)
					{
						String value = rs.getString(column);
						return value == null ? null : new SerialClob(value.toCharArray());
					}
				}
				// like SQL Server's driver, a prepared statement takes a {call ...} escape (pgjdbc only
				// a callable one)
				if (type == Connection.class && name.equals("prepareStatement") && args.length == 1
					&& args[0] instanceof String && ((String)args[0]).trim().startsWith("{"))
					return wrap(CallableStatement.class, ((Connection)target).prepareCall((String)args[0]));
				Object result = call(target, method, args);
				if (name.equals("getMetaData") && result instanceof DatabaseMetaData)
					return wrap(DatabaseMetaData.class, result);
				if (name.equals("prepareCall") && result instanceof CallableStatement)
					return wrap(CallableStatement.class, result, (String)args[0]);
				if (type == Connection.class && result instanceof Statement)
					return wrap(result instanceof PreparedStatement ? PreparedStatement.class : Statement.class, result);
				if (type != Connection.class && type != ResultSet.class && result instanceof ResultSet)
					return wrap(ResultSet.class, result);
				return result;
			}

			private Object call(Object on, Method method, Object[] args) throws Throwable
			{
				try
				{
					return method.invoke(on, args);
				}
				catch (InvocationTargetException e)
				{
					throw e.getCause();
				}
			}
		};
		return Proxy.newProxyInstance(PostgresSqlServerDataSource.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	private static final Pattern NOLOCK = Pattern.compile("\\s+WITH\\s*\\(\\s*NOLOCK\\s*\\)", Pattern.CASE_INSENSITIVE);
	private static final Pattern BRACKETED = Pattern.compile("\\[([A-Za-z_@#][\\w@#$]*)\\]");
	private static final Pattern SERVERNAME = Pattern.compile("@@SERVERNAME\\b", Pattern.CASE_INSENSITIVE);
	private static final Pattern SELECT_TOP = Pattern.compile("^(\\s*SELECT\\s+(?:DISTINCT\\s+)?)TOP\\s*(?:\\(\\s*(\\d+)\\s*\\)|(\\d+))\\s+(.*?)[\\s;]*$",
		Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern DELETE_TOP = Pattern.compile("^\\s*DELETE\\s+TOP\\s*\\(\\s*(\\d+)\\s*\\)\\s+(?:FROM\\s+)?(\\S+)(.*?)[\\s;]*$",
		Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern ALTER_COLUMN = Pattern.compile("^(\\s*ALTER\\s+TABLE\\s+\\S+\\s+ALTER\\s+COLUMN\\s+\\S+\\s+)(?!(?:TYPE|SET|DROP)\\b)",
		Pattern.CASE_INSENSITIVE);

	/**
	 * SQL Server's forms that PostgreSQL's parser refuses, and only these, as SQL Server takes them: the
	 * table hint WITH (NOLOCK) is dropped (PostgreSQL's reads take no shared locks); SELECT TOP n ... is
	 * the same select with LIMIT n at its end (after its ORDER BY); DELETE TOP (n) FROM t WHERE ... deletes
	 * at most n of the rows that match; ALTER TABLE t ALTER COLUMN c <type> changes the column to that type;
	 * @@SERVERNAME is the server's name as this data source names it (its serverName); a name quoted
	 * [name] is the plain name (matched without regard to case, as SQL Server's default collation does).
	 */
	String translate(String sql)
	{
		sql = NOLOCK.matcher(sql).replaceAll("");
		sql = BRACKETED.matcher(sql).replaceAll("$1");
		String server = getServerName() == null ? "" : getServerName();
		sql = SERVERNAME.matcher(sql).replaceAll(Matcher.quoteReplacement("'" + server.replace("'", "''") + "'"));
		Matcher m = SELECT_TOP.matcher(sql);
		if (m.matches())
			return m.group(1) + m.group(4) + " LIMIT " + (m.group(2) != null ? m.group(2) : m.group(3));
		m = DELETE_TOP.matcher(sql);
		if (m.matches())
			return "DELETE FROM " + m.group(2) + " WHERE ctid IN (SELECT ctid FROM " + m.group(2) + m.group(3) + " LIMIT " + m.group(1) + ")";
		return ALTER_COLUMN.matcher(sql).replaceFirst("$1TYPE ");
	}

	/** Whether the function that a "{call f(...)}" names returns rows (a table function). */
	private static boolean returnsRows(CallableStatement stmt, String call) throws SQLException
	{
		Matcher m = Pattern.compile("^\\s*\\{\\s*call\\s+(?:\\w+\\.)?(\\w+)", Pattern.CASE_INSENSITIVE)
			.matcher(call == null ? "" : call);
		if (!m.find())
			return false;
		try (PreparedStatement query = stmt.getConnection().prepareStatement(
			"select 1 from pg_proc where proname = lower(?) and proretset and 't' = any(proargmodes)"))
		{
			query.setString(1, m.group(1));
			try (ResultSet rs = query.executeQuery())
			{
				return rs.next();
			}
		}
	}

	/** Converts an OUT value read through getObject to the type that the caller's getter returns. */
	static class OutValue
	{
		static boolean converts(Class<?> type)
		{
			return type == byte.class || type == short.class || type == int.class || type == long.class
				|| type == float.class || type == double.class || type == boolean.class || type == BigDecimal.class;
		}

		static Object convert(Object value, Class<?> type)
		{
			if (value == null)
				return type == boolean.class ? (Object)Boolean.FALSE : type == BigDecimal.class ? null : convert(0, type);
			if (value instanceof Boolean)
				return type == boolean.class ? value : convert(((Boolean)value) ? 1 : 0, type);
			Number number = value instanceof Number ? (Number)value : new BigDecimal(value.toString().trim());
			if (type == boolean.class) return number.intValue() != 0;
			if (type == byte.class) return number.byteValue();
			if (type == short.class) return number.shortValue();
			if (type == int.class) return number.intValue();
			if (type == long.class) return number.longValue();
			if (type == float.class) return number.floatValue();
			if (type == double.class) return number.doubleValue();
			return number instanceof BigDecimal ? number : new BigDecimal(number.toString());
		}
	}
}
