/*
 * Stores and reads string values by key through stored procedures in the realtime database. Each
 * public operation first prepares a call, which opens a connection into the shared connection
 * field. It then binds Param objects by position, either as inputs or as registered outputs, and
 * executes. Finally it reads the result, then commits and cleans up through JdbcManager with that
 * same connection. Because the connection lives in a field, prepareCallableStatement must run
 * before commit or cleanup in each operation.
 */
package com.allelia.belvidor.realtime.util;

import com.allelia.belvidor.realtime.exception.PersistenceManagerException;
import com.allelia.belvidor.realtime.model.Param;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import belvidor.realtime.sdk.jdbc.JdbcManager;

public class DataManager implements Constants
{
	/**
	 * Set by every prepareCallableStatement call and reused by the commit and cleanup that follow
	 * it.
	 */
	private Connection connection;
	private static String DB_NAME = "realtime";
	private static String CALL_ADD_DATA = "{call sp_sdk_np_add_data (?, ?)}";
	private static String CALL_UPD_DATA = "{call sp_sdk_np_upd_data (?, ?)}";
	private static String CALL_DEL_DATA = "{call sp_sdk_np_del_data (?)}";
	private static String CALL_GET_DATA = "{call sp_sdk_np_get_data (?, ?)}";


	/**
	 * SQL errors are recorded and rethrown; a null statement or connection raises
	 * PersistenceManagerException.
	 */
	public void saveData(String key, String data) throws PersistenceManagerException, SQLException{
		CallableStatement stmt = null;
		ResultSet rs = null;
		try
		{
			stmt = prepareCallableStatement(DB_NAME, CALL_ADD_DATA);	
			
			//set parameters
			stmt = setCallableParams(stmt, true, builderDataParams(key, data));
							
			//execute procedure
			if (executeCallableStatement(stmt))
			{
				//get result set
				rs = getResultSet(stmt);
				if (Optional.ofNullable(rs).isPresent())
				{
					if (rs.next())
					{
						//output parameter
						DebugService.addLineToDebug("Count Data Saved %s", getOutputValue(rs, 1, Integer.class));
					}
				}
			}
			JdbcManager.commit(connection, stmt, rs);
		}
		catch (SQLException se)
		{
			DebugService.addLineToDebug("Exception: %s", se);
			EventUtils.recordEvent(se);
			throw se;
		}
		finally
		{
			// Cleanup depends on what was obtained. With a statement and a result set both cleanup
			// calls run; with no statement only the connection is cleaned.
			if(null != stmt && null != rs){
				JdbcManager.cleanup(connection, stmt, rs);
			}
			if(null != stmt){
				JdbcManager.cleanup(connection, stmt);
			}
			else{
				JdbcManager.cleanup(connection);
			}
		}
	}
	
	/**
	 * SQL errors are recorded and rethrown; a null statement or connection raises
	 * PersistenceManagerException; a key never saved gives null.
	 */
	public String getData(String key) throws PersistenceManagerException, SQLException{
		CallableStatement stmt = null;
		ResultSet rs = null;
		String data = "";
		try
		{
        	stmt = prepareCallableStatement(DB_NAME, CALL_GET_DATA);

			Param<String> keyParam = new Param<String>("data_id", 1, key, Types.VARCHAR);
			Param<String> dataParam = new Param<String>("data", 2, Types.VARCHAR, false, String.class);

			//set parameters
			stmt = setCallableParams(stmt, true, keyParam, dataParam);
            
			DebugService.addLineToDebug("Key %s", key);
			//execute procedure
			executeCallableStatementUpdate(stmt);
			// The value comes from the output parameter at position 2, read after executeUpdate,
			// not from a result set.
			data = stmt.getString(dataParam.getPosition());
			DebugService.addLineToDebug("Data found %s", data);

			JdbcManager.commit(connection, stmt, rs);
		}
		catch (SQLException se)
		{
			EventUtils.recordEvent(se);
			throw se;
		}
		finally
		{
			JdbcManager.cleanup(connection, stmt, rs);
			// Flushes the debug lines gathered during this call under the key and resets the
			// buffer, even when the call threw.
			DebugService.traceDebug(key, "DEBUG", this.getClass().getSimpleName(), true);
		}
		
		return data;
	}

	/**
	 * Builds the two input parameters for the add and update procedures: data_id at position 1 and
	 * data at position 2, both VARCHAR.
	 */
	public Param[] builderDataParams(String key, String data){
		Param<String> keyParam = new Param<String>("data_id", 1, key, Types.VARCHAR);
		Param<String> dataParam = new Param<String>("data", 2, data, Types.VARCHAR);

		final List<Param> params = new ArrayList<>();

		params.add(keyParam);
		params.add(dataParam);
		
		return params.toArray(new Param[0]);
	}
	
	
	/**
	 * Opens a connection for dbName into the connection field and prepares the call text. A
	 * missing connection raises PersistenceManagerException with the DB_NOT_EXISTS message. An
	 * SQLException is only recorded, and null is returned.
	 */
	public CallableStatement prepareCallableStatement(String dbName, String callObject) throws PersistenceManagerException {
		CallableStatement stmt = null;
		
		try {
			connection = JdbcManager.getConnection(dbName);
			
			Optional.ofNullable(connection)
				.orElseThrow(() -> new PersistenceManagerException(Util.formatString(DB_NOT_EXISTS, dbName)));
			
			DebugService.addLineToDebug("call procedure (%s)", callObject);
			stmt = connection.prepareCall(callObject);
		} catch (SQLException e) {
			EventUtils.recordEvent(e);
		}
		
		return stmt;
	}
	
	public int executeCallableStatementUpdate(CallableStatement stmt) throws SQLException, PersistenceManagerException {

		Optional.ofNullable(stmt).orElseThrow(() -> new PersistenceManagerException());
		
		return stmt.executeUpdate();
	}
	
	public ResultSet executeCallableStatementQuery(CallableStatement stmt) throws SQLException, PersistenceManagerException {
		
		Optional.ofNullable(stmt).orElseThrow(() -> new PersistenceManagerException());
		
		return stmt.executeQuery();
	}
	
	/**
	 * Returns true when the first result is a ResultSet, and false for an update count or no
	 * result.
	 */
	public boolean executeCallableStatement(CallableStatement stmt) throws SQLException, PersistenceManagerException {
		
		Optional.ofNullable(stmt).orElseThrow(() -> new PersistenceManagerException());
		
		return stmt.execute();
	}
	
	public ResultSet getResultSet(Statement stmt) throws SQLException, PersistenceManagerException {
		
		Optional.ofNullable(stmt).orElseThrow(() -> new PersistenceManagerException());
		
		return stmt.getResultSet();
	}	
	
	/**
	 * byPosition chooses between binding by index and binding by parameter name. Input params are
	 * set with their value and SQL type; the others are registered as output parameters of that
	 * type. The same statement is returned so the call can be chained.
	 */
	public CallableStatement setCallableParams(CallableStatement stmt, boolean byPosition, Param... params) throws SQLException, PersistenceManagerException {
		
		Optional.ofNullable(stmt).orElseThrow(() -> new PersistenceManagerException());
		Optional.ofNullable(params).orElseThrow(() -> new PersistenceManagerException());
		
		for (Param param : params) {
			if (param.isInput()) {
				if (byPosition)
					stmt.setObject(param.getPosition(), param.getValue(), param.getType());
				else
					stmt.setObject(param.getName(), param.getValue(), param.getType());
			} 
			else {
				if (byPosition)
					stmt.registerOutParameter(param.getPosition(), param.getType());
				else
					stmt.registerOutParameter(param.getName(), param.getType());
			}
		}
		return stmt;
	}
	
	/**
	 * Reads the given column of the current row, converted to clazz; the caller must have moved
	 * the cursor with next first.
	 */
	public <T> T getOutputValue(ResultSet rs, int position, Class<T> clazz) throws SQLException, PersistenceManagerException {
		
		Optional.ofNullable(rs).orElseThrow(() -> new PersistenceManagerException());
		
		return rs.getObject(position, clazz);
	}
	
	/**
	 * Reads an output parameter of an already executed callable statement, converted to clazz.
	 */
	public <T> T getOutputValue(CallableStatement stmt, int position, Class<T> clazz) throws SQLException, PersistenceManagerException {
		
		Optional.ofNullable(stmt).orElseThrow(() -> new PersistenceManagerException());
		
		return stmt.getObject(position, clazz);
	}
}
