/*
 * Stand-in for SQL Server's procedure calls of more than 100 parameters (SQL Server takes up to 2100;
 * PostgreSQL passes at most 100 arguments to a function): a {call f(?, ...)} of more than 100 parameters
 * goes to PostgreSQL as f(<one varchar array holding the parameters' values, in their order, as text>).
 * The statement text is not changed otherwise. The function's result row holds the values of the OUT
 * parameters the caller registered, in their order; a caller reads them as from the SQL Server driver.
 * The transaction manager's tm_tran_insert and tm_tran_update (249 parameters) are such calls.
 */
package dbstandin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class WideCall implements InvocationHandler
{
	/** The most arguments PostgreSQL passes to a function. */
	static final int MAX_ARGUMENTS = 100;

	private static final Pattern CALL = Pattern.compile("\\s*\\{\\s*call\\s+([\\w.]+)\\s*\\(([?,\\s]*)\\)\\s*\\}\\s*", Pattern.CASE_INSENSITIVE);

	private final Connection cn;
	private final String function;
	private final String[] values;
	private final TreeSet<Integer> out_parameters = new TreeSet<Integer>();
	private final List<Object> out_values = new ArrayList<Object>();
	private Object last_value;

	private WideCall(Connection cn, String function, int nr_parameters)
	{
		this.cn = cn;
		this.function = function;
		this.values = new String[nr_parameters];
	}

	/** The statement of a call of more than 100 parameters; null for any other SQL. */
	static CallableStatement prepare(Connection cn, String sql)
	{
		Matcher call = CALL.matcher(sql);
		if (!call.matches())
			return null;
		int nr_parameters = call.group(2).replaceAll("[^?]", "").length();
		if (nr_parameters <= MAX_ARGUMENTS)
			return null;
		return (CallableStatement)Proxy.newProxyInstance(WideCall.class.getClassLoader(), new Class<?>[] { CallableStatement.class },
			new WideCall(cn, call.group(1), nr_parameters));
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws SQLException
	{
		String name = method.getName();
		if (name.equals("registerOutParameter"))
		{
			out_parameters.add((Integer)args[0]);
			return null;
		}
		if (name.startsWith("set") && args != null && args.length >= 2 && args[0] instanceof Integer)
		{
			values[(Integer)args[0] - 1] = (name.equals("setNull") || args[1] == null) ? null : args[1].toString();
			return null;
		}
		if (name.startsWith("get") && args != null && args.length == 1 && args[0] instanceof Integer)
		{
			int index = out_parameters.headSet((Integer)args[0]).size();
			last_value = (index < out_values.size()) ? out_values.get(index) : null;
			return PostgresSqlServerDataSource.OutValue.converts(method.getReturnType())
				? PostgresSqlServerDataSource.OutValue.convert(last_value, method.getReturnType())
				: (method.getReturnType() == String.class && last_value != null) ? last_value.toString() : last_value;
		}
		switch (name)
		{
		case "execute":
			run();
			return Boolean.FALSE;
		case "executeUpdate":
			run();
			return 1;
		case "wasNull":
			return last_value == null;
		case "getConnection":
			return cn;
		case "getUpdateCount":
			return -1;
		case "getMoreResults":
		case "isClosed":
			return Boolean.FALSE;
		case "hashCode":
			return System.identityHashCode(proxy);
		case "equals":
			return proxy == args[0];
		case "toString":
			return "{call " + function + "(" + values.length + " parameters)}";
		default:
			// Void methods do nothing here, so cleared parameters stay set and a query timeout is
			// not applied, unlike the SQL Server driver's statement, which applies both.
			if (method.getReturnType() == void.class)
				return null; // close, clearParameters, clearWarnings, setQueryTimeout ...: nothing held
			if (name.equals("getWarnings") || name.equals("getResultSet"))
				return null;
			throw new SQLFeatureNotSupportedException(name + " of a call of more than " + MAX_ARGUMENTS + " parameters");
		}
	}

	private void run() throws SQLException
	{
		out_values.clear();
		try (PreparedStatement stmt = cn.prepareStatement("select * from " + function + "(?)"))
		{
			stmt.setArray(1, cn.createArrayOf("varchar", values));
			try (ResultSet rs = stmt.executeQuery())
			{
				if (rs.next())
				{
					for (int i = 1; i <= Math.min(out_parameters.size(), rs.getMetaData().getColumnCount()); i++)
						out_values.add(rs.getObject(i));
				}
			}
		}
	}
}
