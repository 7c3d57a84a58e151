package belvidor.realtime.sdk.node;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;
import javax.sql.DataSource;

import belvidor.realtime.sdk.jdbc.ADriverStrategy;
import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * A database behind the SDK's JdbcManager for the tests: the JNDI lookup of the default data source
 * gives a data source whose statements answer with the rows given for the table or procedure
 * their SQL names.
 */
public class TestDatabase {

	private static Map<String, List<Object[]>> results;

	public static class ContextFactory implements InitialContextFactory {
		public Context getInitialContext(Hashtable<?, ?> environment) {
			return proxy(Context.class, (name, args) -> "lookup".equals(name) ? proxy(DataSource.class, TestDatabase::dataSource) : null);
		}
	}

	public static class DriverStrategy extends ADriverStrategy {
		public DriverStrategy(DataSource datasource) throws SQLException {
			super(datasource);
		}

		protected void populate() {
		}
	}

	/** Points JdbcManager at the database; each key names a table or procedure, each value its rows. */
	static void start(Map<String, List<Object[]>> rows) {
		results = rows;
		System.setProperty("belvidor.jdbc.pooling.connections.enabled", "false");
		Properties environment = new Properties();
		environment.put(Context.INITIAL_CONTEXT_FACTORY, ContextFactory.class.getName());
		environment.put("belvidor.jdbc.driver_strategy", DriverStrategy.class.getName());
		JdbcManager.setContextEnvironment(environment);
	}

	private interface Handler {
		Object handle(String method, Object[] args) throws Exception;
	}

	private static <T> T proxy(Class<T> type, Handler handler) {
		return type.cast(Proxy.newProxyInstance(TestDatabase.class.getClassLoader(), new Class<?>[] { type }, (p, method, args) -> {
			Object result = handler.handle(method.getName(), args);
			if (result == null && method.getReturnType().isPrimitive()) {
				return method.getReturnType() == boolean.class ? Boolean.FALSE : Integer.valueOf(0);
			}
			return result;
		}));
	}

	private static Object dataSource(String method, Object[] args) {
		return "getConnection".equals(method) ? proxy(Connection.class, TestDatabase::connection) : null;
	}

	private static Object connection(String method, Object[] args) {
		if (method.startsWith("prepare")) {
			return statement((String) args[0]);
		}
		if ("getMetaData".equals(method)) {
			return proxy(java.sql.DatabaseMetaData.class, (name, none) -> "getDatabaseProductName".equals(name) ? "Microsoft SQL Server" : null);
		}
		return "createStatement".equals(method) ? statement(null) : null;
	}

	private static Statement statement(String prepared_sql) {
		return proxy(java.sql.CallableStatement.class, (method, args) -> {
			String sql = (args != null && args.length > 0 && args[0] instanceof String) ? (String) args[0] : prepared_sql;
			switch (method) {
			case "execute":
				return Boolean.TRUE;
			case "getUpdateCount":
				return -1;
			case "executeQuery":
			case "getResultSet":
				return resultSet(sql);
			default:
				return null;
			}
		});
	}

	private static ResultSet resultSet(String sql) throws SQLException {
		List<Object[]> rows = results.entrySet().stream().filter(e -> sql.toLowerCase().contains(e.getKey())).findFirst()
				.orElseThrow(() -> new SQLException("No rows for " + sql)).getValue();
		int[] row = { -1 };
		return proxy(ResultSet.class, (method, args) -> {
			switch (method) {
			case "next":
				return ++row[0] < rows.size();
			case "getString":
				Object value = rows.get(row[0])[(Integer) args[0] - 1];
				return value == null ? null : value.toString();
			case "getInt":
				return ((Number) rows.get(row[0])[(Integer) args[0] - 1]).intValue();
			default:
				return null;
			}
		});
	}
}
