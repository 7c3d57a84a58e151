package belvidor.realtime.apps.tranmgr;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.BiFunction;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;
import javax.sql.DataSource;

import belvidor.realtime.sdk.jdbc.ADriverStrategy;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * A database behind the SDK's JdbcManager for the transaction manager's tests: the JNDI lookup of
 * the default data source gives a data source whose statements answer with the rows that the test
 * gives for their SQL and parameters (none where it gives none; out parameters read the first row).
 */
class TestDatabase
{
	private static BiFunction<String, Map<Integer, Object>, List<Object[]>> rows;

	public static class ContextFactory implements InitialContextFactory
	{
		public Context getInitialContext(Hashtable<?, ?> environment)
		{
			return proxy(Context.class, (name, args) -> "lookup".equals(name) ? proxy(DataSource.class, TestDatabase::dataSource) : null);
		}
	}

	public static class DriverStrategy extends ADriverStrategy
	{
		public DriverStrategy(DataSource datasource) throws SQLException
		{
			super(datasource);
		}

		protected void populate()
		{
		}
	}

	/** Points JdbcManager at the database; the function gives the rows of a statement's SQL and parameters. */
	static void start(BiFunction<String, Map<Integer, Object>, List<Object[]>> statement_rows)
	{
		rows = statement_rows;
		System.setProperty("belvidor.jdbc.pooling.connections.enabled", "false");
		Properties environment = new Properties();
		environment.put(Context.INITIAL_CONTEXT_FACTORY, ContextFactory.class.getName());
		environment.put("belvidor.jdbc.driver_strategy", DriverStrategy.class.getName());
		JdbcManager.setContextEnvironment(environment);
	}

	private interface Handler
	{
		Object handle(String method, Object[] args) throws Exception;
	}

	private static <T> T proxy(Class<T> type, Handler handler)
	{
		return type.cast(Proxy.newProxyInstance(TestDatabase.class.getClassLoader(), new Class<?>[] { type }, (p, method, args) -> {
			Object result = handler.handle(method.getName(), args);
			Class<?> rt = method.getReturnType();
			if (result == null && rt.isPrimitive() && rt != void.class)
			{
				// the zero of the primitive type (each boxed as itself)
				return (rt == boolean.class) ? (Object)Boolean.FALSE : convert(rt.getName(), 0);
			}
			return result;
		}));
	}

	private static Object dataSource(String method, Object[] args)
	{
		return "getConnection".equals(method) ? proxy(Connection.class, TestDatabase::connection) : null;
	}

	private static Object connection(String method, Object[] args)
	{
		switch (method)
		{
		case "getMetaData":
			return proxy(DatabaseMetaData.class, (m, a) -> "getDatabaseProductName".equals(m) ? "Microsoft SQL Server" : null);
		case "getAutoCommit":
			return Boolean.FALSE;
		case "createStatement":
			return statement(null);
		default:
			return method.startsWith("prepare") ? statement((String)args[0]) : null;
		}
	}

	private static CallableStatement statement(String prepared_sql)
	{
		Map<Integer, Object> params = new HashMap<Integer, Object>();
		String[] sql = { prepared_sql };
		Object[] last = { null };
		return proxy(CallableStatement.class, (method, args) -> {
			if (args != null && args.length > 0 && args[0] instanceof String && !method.startsWith("get"))
			{
				sql[0] = (String)args[0];
			}
			if (method.startsWith("set") && args != null && args.length >= 2 && args[0] instanceof Integer)
			{
				params.put((Integer)args[0], args[1]);
				return null;
			}
			switch (method)
			{
			case "execute":
				return Boolean.TRUE;
			case "executeUpdate":
				return 1;
			case "getUpdateCount":
				return -1;
			case "executeQuery":
			case "getResultSet":
				return resultSet(rows.apply(sql[0], params));
			case "wasNull":
				return last[0] == null;
			default:
				if (method.startsWith("get") && args != null && args.length == 1 && args[0] instanceof Integer)
				{
					List<Object[]> out = rows.apply(sql[0], params);
					last[0] = out.isEmpty() ? null : value(out.get(0), (Integer)args[0]);
					return convert(method, last[0]);
				}
				return null;
			}
		});
	}

	private static ResultSet resultSet(List<Object[]> result_rows)
	{
		List<Object[]> list = (result_rows == null) ? Collections.<Object[]>emptyList() : result_rows;
		int[] row = { -1 };
		Object[] last = { null };
		return proxy(ResultSet.class, (method, args) -> {
			switch (method)
			{
			case "next":
				return ++row[0] < list.size();
			case "wasNull":
				return last[0] == null;
			default:
				if (method.startsWith("get") && args != null && args.length == 1 && args[0] instanceof Integer)
				{
					last[0] = value(list.get(row[0]), (Integer)args[0]);
					return convert(method, last[0]);
				}
				return null;
			}
		});
	}

	private static Object value(Object[] row, int column)
	{
		return (column <= row.length) ? row[column - 1] : null;
	}

	private static Object convert(String getter, Object value)
	{
		if (value == null)
		{
			return null;
		}
		switch (getter.startsWith("get") ? getter.substring(3).toLowerCase() : getter)
		{
		case "string":
			return value.toString();
		case "int":
			return ((Number)value).intValue();
		case "long":
			return ((Number)value).longValue();
		case "short":
			return ((Number)value).shortValue();
		case "byte":
			return ((Number)value).byteValue();
		case "float":
			return ((Number)value).floatValue();
		case "double":
			return ((Number)value).doubleValue();
		case "boolean":
			return (value instanceof Boolean) ? value : ((Number)value).intValue() != 0;
		case "bigdecimal":
			return new java.math.BigDecimal(value.toString());
		case "timestamp":
			return (value instanceof Timestamp) ? value : null;
		default:
			return value;
		}
	}
}
