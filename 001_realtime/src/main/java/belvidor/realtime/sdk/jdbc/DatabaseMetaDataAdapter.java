/*
 * Wraps a JDBC DatabaseMetaData and adds four things: platform detection, a lookup of the current
 * schema, and checks for whether a table or a stored procedure exists. Every interface method is
 * passed to the wrapped object unchanged. getDatabasePlatform reads the product name,
 * getCurrentSchema picks a query for that platform, and doesTableExist searches the schema found
 * that way. The private exists helper reads and closes each metadata result set. The wrapped
 * metadata is the only state and is never replaced, and no result is cached, so every call goes
 * back to the driver or the database.
 */
package belvidor.realtime.sdk.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Adds to the metadata of a connection what the SDK asks of every database it runs on: which
 * platform it is, the current schema, and whether a table or stored procedure exists. Every other
 * call is handed on to the metadata it wraps.
 */
public class DatabaseMetaDataAdapter implements java.sql.DatabaseMetaData
{
	/** The metadata being wrapped. */
	private final java.sql.DatabaseMetaData metadata;

	/**
	 * The wrapped metadata must not be null, because every method here dereferences it. The
	 * constructor stores it as given and does no other work.
	 */
	public DatabaseMetaDataAdapter(java.sql.DatabaseMetaData metadata)
	{
		this.metadata = metadata;
	}

	/**
	 * @return The platform of the database (from its product name), null if it is none the SDK
	 *         runs on.
	 */
	public JdbcManager.DatabasePlatform getDatabasePlatform() throws SQLException
	{
		// The product name is lower-cased and searched for substrings in a fixed order, and the
		// first match decides. For example "DB2 UDB for AS/400" becomes "db2 udb for as/400". It
		// has no "sql server", it has "db2" and then "as/400", so it gives DB2400. "DB2/NT64" has
		// no "as/400" and gives DB2LUW.
		String product = metadata.getDatabaseProductName().toLowerCase();
		if (product.indexOf("sql server") != -1)
			return JdbcManager.DatabasePlatform.SQL_SERVER;
		// The "as/400" test runs only inside the db2 branch, so a product name that has "as/400"
		// but no "db2" matches nothing and ends up as null.
		if (product.indexOf("db2") != -1)
			return product.indexOf("as/400") != -1 ? JdbcManager.DatabasePlatform.DB2400 : JdbcManager.DatabasePlatform.DB2LUW;
		if (product.indexOf("oracle") != -1)
			return JdbcManager.DatabasePlatform.ORACLE;
		// Any product not matched above ends here, including one with an empty name.
		// getCurrentSchema and isDatabaseProductSupported both treat null as an unknown platform.
		return null;
	}

	/**
	 * @return true if the database is of a platform the SDK runs on.
	 */
	public boolean isDatabaseProductSupported() throws SQLException
	{
		// This asks the driver for the product name on every call, because getDatabasePlatform
		// does not remember its result.
		return getDatabasePlatform() != null;
	}

	/**
	 * @return The schema the connection works in.
	 */
	public String getCurrentSchema() throws SQLException
	{
		// The query is chosen by platform. An unknown platform runs no query and falls back to
		// Connection.getSchema on the wrapped connection.
		JdbcManager.DatabasePlatform platform = getDatabasePlatform();
		String query;
		// Each of the three queries returns one row with one column, which is the shape the read
		// below expects. Both DB2 platforms share one query.
		if (platform == JdbcManager.DatabasePlatform.SQL_SERVER)
			query = "SELECT SCHEMA_NAME()";
		else if (platform == JdbcManager.DatabasePlatform.DB2LUW || platform == JdbcManager.DatabasePlatform.DB2400)
			query = "VALUES CURRENT SCHEMA";
		else if (platform == JdbcManager.DatabasePlatform.ORACLE)
			query = "SELECT SYS_CONTEXT('USERENV', 'CURRENT_SCHEMA') FROM DUAL";
		else
			return metadata.getConnection().getSchema();

		// The statement is created on the connection behind the wrapped metadata, so the schema
		// reported is the current schema of that connection.
		Statement stmt = metadata.getConnection().createStatement();
		try
		{
			// Nested finally blocks close the result set and then the statement, whether the query
			// succeeds or throws, so no cursor stays open on the caller's connection.
			ResultSet rs = stmt.executeQuery(query);
			try
			{
				// Only the first column of the first row is read, and no row gives null. trim
				// removes surrounding blanks, so a value such as "APP   " comes back as "APP".
				return rs.next() ? rs.getString(1).trim() : null;
			}
			finally
			{
				rs.close();
			}
		}
		finally
		{
			stmt.close();
		}
	}

	/**
	 * @return The catalog (database) the connection works in.
	 */
	public String getCatalog() throws SQLException
	{
		// No platform query is needed here, because the JDBC connection reports its catalog
		// directly. Under JDBC this is null when there is no current catalog.
		return metadata.getConnection().getCatalog();
	}

	/**
	 * @return true if the current schema holds a table (or view) of the name, in any case.
	 */
	public boolean doesTableExist(String table_name) throws SQLException
	{
		// The current schema is looked up once and used for both searches. If it is null, JDBC
		// treats a null schema pattern as not narrowing the search, so a table in any schema may
		// match.
		String schema = getCurrentSchema();
		// The name is tried as given and then upper-cased, and the second search runs only when
		// the first finds nothing. For "event_log" the searches are "event_log" and then
		// "EVENT_LOG". JDBC metadata treats the name as a LIKE pattern, so "_" also matches any
		// single character. The type filter is null, so any table type counts. table_name must not
		// be null, because toUpperCase is called on it.
		return exists(metadata.getTables(null, schema, table_name, null))
			|| exists(metadata.getTables(null, schema, table_name.toUpperCase(), null));
	}

	/**
	 * @return true if a stored procedure of the name exists, in any case.
	 */
	public boolean doesProcedureExist(String procedure_name) throws SQLException
	{
		// Unlike doesTableExist, catalog and schema are both null here, so a procedure of that
		// name in any schema the driver reports counts. The same two tries apply: the name as
		// given, then upper-cased only when nothing was found.
		return exists(metadata.getProcedures(null, null, procedure_name))
			|| exists(metadata.getProcedures(null, null, procedure_name.toUpperCase()));
	}

	/**
	 * Reports whether the result set has at least one row. The finally block closes it even when
	 * next throws, so each search in the existence checks releases its cursor.
	 */
	private static boolean exists(ResultSet rs) throws SQLException
	{
		try
		{
			return rs.next();
		}
		finally
		{
			rs.close();
		}
	}

	/**
	 * From here to the end every method passes its call unchanged to the wrapped metadata.
	 * Results, nulls and SQLExceptions come straight from the driver; only the methods above add
	 * behaviour of their own.
	 */
	@Override
	public boolean allProceduresAreCallable() throws SQLException
	{
		return metadata.allProceduresAreCallable();
	}

	@Override
	public boolean allTablesAreSelectable() throws SQLException
	{
		return metadata.allTablesAreSelectable();
	}

	@Override
	public String getURL() throws SQLException
	{
		return metadata.getURL();
	}

	@Override
	public String getUserName() throws SQLException
	{
		return metadata.getUserName();
	}

	@Override
	public boolean isReadOnly() throws SQLException
	{
		return metadata.isReadOnly();
	}

	@Override
	public boolean nullsAreSortedHigh() throws SQLException
	{
		return metadata.nullsAreSortedHigh();
	}

	@Override
	public boolean nullsAreSortedLow() throws SQLException
	{
		return metadata.nullsAreSortedLow();
	}

	@Override
	public boolean nullsAreSortedAtStart() throws SQLException
	{
		return metadata.nullsAreSortedAtStart();
	}

	@Override
	public boolean nullsAreSortedAtEnd() throws SQLException
	{
		return metadata.nullsAreSortedAtEnd();
	}

	/**
	 * Returns the product name as the driver gives it, in the driver's own case.
	 * getDatabasePlatform lower-cases its own copy before matching, so this value is left as it
	 * is.
	 */
	@Override
	public String getDatabaseProductName() throws SQLException
	{
		return metadata.getDatabaseProductName();
	}

	@Override
	public String getDatabaseProductVersion() throws SQLException
	{
		return metadata.getDatabaseProductVersion();
	}

	@Override
	public String getDriverName() throws SQLException
	{
		return metadata.getDriverName();
	}

	@Override
	public String getDriverVersion() throws SQLException
	{
		return metadata.getDriverVersion();
	}

	/**
	 * getDriverMajorVersion and getDriverMinorVersion are the only passed-through methods that
	 * declare no SQLException, matching the interface.
	 */
	@Override
	public int getDriverMajorVersion()
	{
		return metadata.getDriverMajorVersion();
	}

	@Override
	public int getDriverMinorVersion()
	{
		return metadata.getDriverMinorVersion();
	}

	@Override
	public boolean usesLocalFiles() throws SQLException
	{
		return metadata.usesLocalFiles();
	}

	@Override
	public boolean usesLocalFilePerTable() throws SQLException
	{
		return metadata.usesLocalFilePerTable();
	}

	/**
	 * The identifier-case methods that follow report how the database stores unquoted and quoted
	 * names. doesTableExist and doesProcedureExist do not consult them; they try the name as given
	 * and then upper-cased.
	 */
	@Override
	public boolean supportsMixedCaseIdentifiers() throws SQLException
	{
		return metadata.supportsMixedCaseIdentifiers();
	}

	@Override
	public boolean storesUpperCaseIdentifiers() throws SQLException
	{
		return metadata.storesUpperCaseIdentifiers();
	}

	@Override
	public boolean storesLowerCaseIdentifiers() throws SQLException
	{
		return metadata.storesLowerCaseIdentifiers();
	}

	@Override
	public boolean storesMixedCaseIdentifiers() throws SQLException
	{
		return metadata.storesMixedCaseIdentifiers();
	}

	@Override
	public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException
	{
		return metadata.supportsMixedCaseQuotedIdentifiers();
	}

	@Override
	public boolean storesUpperCaseQuotedIdentifiers() throws SQLException
	{
		return metadata.storesUpperCaseQuotedIdentifiers();
	}

	@Override
	public boolean storesLowerCaseQuotedIdentifiers() throws SQLException
	{
		return metadata.storesLowerCaseQuotedIdentifiers();
	}

	@Override
	public boolean storesMixedCaseQuotedIdentifiers() throws SQLException
	{
		return metadata.storesMixedCaseQuotedIdentifiers();
	}

	@Override
	public String getIdentifierQuoteString() throws SQLException
	{
		return metadata.getIdentifierQuoteString();
	}

	@Override
	public String getSQLKeywords() throws SQLException
	{
		return metadata.getSQLKeywords();
	}

	@Override
	public String getNumericFunctions() throws SQLException
	{
		return metadata.getNumericFunctions();
	}

	@Override
	public String getStringFunctions() throws SQLException
	{
		return metadata.getStringFunctions();
	}

	@Override
	public String getSystemFunctions() throws SQLException
	{
		return metadata.getSystemFunctions();
	}

	@Override
	public String getTimeDateFunctions() throws SQLException
	{
		return metadata.getTimeDateFunctions();
	}

	/**
	 * This escape string marks a literal "_" or "%" in metadata search patterns. doesTableExist
	 * and doesProcedureExist pass their names to the search without it.
	 */
	@Override
	public String getSearchStringEscape() throws SQLException
	{
		return metadata.getSearchStringEscape();
	}

	@Override
	public String getExtraNameCharacters() throws SQLException
	{
		return metadata.getExtraNameCharacters();
	}

	@Override
	public boolean supportsAlterTableWithAddColumn() throws SQLException
	{
		return metadata.supportsAlterTableWithAddColumn();
	}

	@Override
	public boolean supportsAlterTableWithDropColumn() throws SQLException
	{
		return metadata.supportsAlterTableWithDropColumn();
	}

	@Override
	public boolean supportsColumnAliasing() throws SQLException
	{
		return metadata.supportsColumnAliasing();
	}

	@Override
	public boolean nullPlusNonNullIsNull() throws SQLException
	{
		return metadata.nullPlusNonNullIsNull();
	}

	@Override
	public boolean supportsConvert() throws SQLException
	{
		return metadata.supportsConvert();
	}

	@Override
	public boolean supportsConvert(int fromType, int toType) throws SQLException
	{
		return metadata.supportsConvert(fromType, toType);
	}

	@Override
	public boolean supportsTableCorrelationNames() throws SQLException
	{
		return metadata.supportsTableCorrelationNames();
	}

	@Override
	public boolean supportsDifferentTableCorrelationNames() throws SQLException
	{
		return metadata.supportsDifferentTableCorrelationNames();
	}

	@Override
	public boolean supportsExpressionsInOrderBy() throws SQLException
	{
		return metadata.supportsExpressionsInOrderBy();
	}

	@Override
	public boolean supportsOrderByUnrelated() throws SQLException
	{
		return metadata.supportsOrderByUnrelated();
	}

	@Override
	public boolean supportsGroupBy() throws SQLException
	{
		return metadata.supportsGroupBy();
	}

	@Override
	public boolean supportsGroupByUnrelated() throws SQLException
	{
		return metadata.supportsGroupByUnrelated();
	}

	@Override
	public boolean supportsGroupByBeyondSelect() throws SQLException
	{
		return metadata.supportsGroupByBeyondSelect();
	}

	@Override
	public boolean supportsLikeEscapeClause() throws SQLException
	{
		return metadata.supportsLikeEscapeClause();
	}

	@Override
	public boolean supportsMultipleResultSets() throws SQLException
	{
		return metadata.supportsMultipleResultSets();
	}

	@Override
	public boolean supportsMultipleTransactions() throws SQLException
	{
		return metadata.supportsMultipleTransactions();
	}

	@Override
	public boolean supportsNonNullableColumns() throws SQLException
	{
		return metadata.supportsNonNullableColumns();
	}

	@Override
	public boolean supportsMinimumSQLGrammar() throws SQLException
	{
		return metadata.supportsMinimumSQLGrammar();
	}

	@Override
	public boolean supportsCoreSQLGrammar() throws SQLException
	{
		return metadata.supportsCoreSQLGrammar();
	}

	@Override
	public boolean supportsExtendedSQLGrammar() throws SQLException
	{
		return metadata.supportsExtendedSQLGrammar();
	}

	@Override
	public boolean supportsANSI92EntryLevelSQL() throws SQLException
	{
		return metadata.supportsANSI92EntryLevelSQL();
	}

	@Override
	public boolean supportsANSI92IntermediateSQL() throws SQLException
	{
		return metadata.supportsANSI92IntermediateSQL();
	}

	@Override
	public boolean supportsANSI92FullSQL() throws SQLException
	{
		return metadata.supportsANSI92FullSQL();
	}

	@Override
	public boolean supportsIntegrityEnhancementFacility() throws SQLException
	{
		return metadata.supportsIntegrityEnhancementFacility();
	}

	@Override
	public boolean supportsOuterJoins() throws SQLException
	{
		return metadata.supportsOuterJoins();
	}

	@Override
	public boolean supportsFullOuterJoins() throws SQLException
	{
		return metadata.supportsFullOuterJoins();
	}

	@Override
	public boolean supportsLimitedOuterJoins() throws SQLException
	{
		return metadata.supportsLimitedOuterJoins();
	}

	@Override
	public String getSchemaTerm() throws SQLException
	{
		return metadata.getSchemaTerm();
	}

	@Override
	public String getProcedureTerm() throws SQLException
	{
		return metadata.getProcedureTerm();
	}

	@Override
	public String getCatalogTerm() throws SQLException
	{
		return metadata.getCatalogTerm();
	}

	@Override
	public boolean isCatalogAtStart() throws SQLException
	{
		return metadata.isCatalogAtStart();
	}

	@Override
	public String getCatalogSeparator() throws SQLException
	{
		return metadata.getCatalogSeparator();
	}

	@Override
	public boolean supportsSchemasInDataManipulation() throws SQLException
	{
		return metadata.supportsSchemasInDataManipulation();
	}

	@Override
	public boolean supportsSchemasInProcedureCalls() throws SQLException
	{
		return metadata.supportsSchemasInProcedureCalls();
	}

	@Override
	public boolean supportsSchemasInTableDefinitions() throws SQLException
	{
		return metadata.supportsSchemasInTableDefinitions();
	}

	@Override
	public boolean supportsSchemasInIndexDefinitions() throws SQLException
	{
		return metadata.supportsSchemasInIndexDefinitions();
	}

	@Override
	public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException
	{
		return metadata.supportsSchemasInPrivilegeDefinitions();
	}

	@Override
	public boolean supportsCatalogsInDataManipulation() throws SQLException
	{
		return metadata.supportsCatalogsInDataManipulation();
	}

	@Override
	public boolean supportsCatalogsInProcedureCalls() throws SQLException
	{
		return metadata.supportsCatalogsInProcedureCalls();
	}

	@Override
	public boolean supportsCatalogsInTableDefinitions() throws SQLException
	{
		return metadata.supportsCatalogsInTableDefinitions();
	}

	@Override
	public boolean supportsCatalogsInIndexDefinitions() throws SQLException
	{
		return metadata.supportsCatalogsInIndexDefinitions();
	}

	@Override
	public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException
	{
		return metadata.supportsCatalogsInPrivilegeDefinitions();
	}

	@Override
	public boolean supportsPositionedDelete() throws SQLException
	{
		return metadata.supportsPositionedDelete();
	}

	@Override
	public boolean supportsPositionedUpdate() throws SQLException
	{
		return metadata.supportsPositionedUpdate();
	}

	@Override
	public boolean supportsSelectForUpdate() throws SQLException
	{
		return metadata.supportsSelectForUpdate();
	}

	/**
	 * doesProcedureExist does not call this before it searches. When the search finds no row it
	 * returns false.
	 */
	@Override
	public boolean supportsStoredProcedures() throws SQLException
	{
		return metadata.supportsStoredProcedures();
	}

	@Override
	public boolean supportsSubqueriesInComparisons() throws SQLException
	{
		return metadata.supportsSubqueriesInComparisons();
	}

	@Override
	public boolean supportsSubqueriesInExists() throws SQLException
	{
		return metadata.supportsSubqueriesInExists();
	}

	@Override
	public boolean supportsSubqueriesInIns() throws SQLException
	{
		return metadata.supportsSubqueriesInIns();
	}

	@Override
	public boolean supportsSubqueriesInQuantifieds() throws SQLException
	{
		return metadata.supportsSubqueriesInQuantifieds();
	}

	@Override
	public boolean supportsCorrelatedSubqueries() throws SQLException
	{
		return metadata.supportsCorrelatedSubqueries();
	}

	@Override
	public boolean supportsUnion() throws SQLException
	{
		return metadata.supportsUnion();
	}

	@Override
	public boolean supportsUnionAll() throws SQLException
	{
		return metadata.supportsUnionAll();
	}

	/**
	 * Whether cursors stay open across a commit is reported by the driver. The adapter's own
	 * queries close their result sets before they return, so they do not depend on this.
	 */
	@Override
	public boolean supportsOpenCursorsAcrossCommit() throws SQLException
	{
		return metadata.supportsOpenCursorsAcrossCommit();
	}

	@Override
	public boolean supportsOpenCursorsAcrossRollback() throws SQLException
	{
		return metadata.supportsOpenCursorsAcrossRollback();
	}

	@Override
	public boolean supportsOpenStatementsAcrossCommit() throws SQLException
	{
		return metadata.supportsOpenStatementsAcrossCommit();
	}

	@Override
	public boolean supportsOpenStatementsAcrossRollback() throws SQLException
	{
		return metadata.supportsOpenStatementsAcrossRollback();
	}

	/**
	 * For this group of limits JDBC defines zero as "no limit or the limit is not known". The
	 * driver's value is passed through without change.
	 */
	@Override
	public int getMaxBinaryLiteralLength() throws SQLException
	{
		return metadata.getMaxBinaryLiteralLength();
	}

	@Override
	public int getMaxCharLiteralLength() throws SQLException
	{
		return metadata.getMaxCharLiteralLength();
	}

	@Override
	public int getMaxColumnNameLength() throws SQLException
	{
		return metadata.getMaxColumnNameLength();
	}

	@Override
	public int getMaxColumnsInGroupBy() throws SQLException
	{
		return metadata.getMaxColumnsInGroupBy();
	}

	@Override
	public int getMaxColumnsInIndex() throws SQLException
	{
		return metadata.getMaxColumnsInIndex();
	}

	@Override
	public int getMaxColumnsInOrderBy() throws SQLException
	{
		return metadata.getMaxColumnsInOrderBy();
	}

	@Override
	public int getMaxColumnsInSelect() throws SQLException
	{
		return metadata.getMaxColumnsInSelect();
	}

	@Override
	public int getMaxColumnsInTable() throws SQLException
	{
		return metadata.getMaxColumnsInTable();
	}

	@Override
	public int getMaxConnections() throws SQLException
	{
		return metadata.getMaxConnections();
	}

	@Override
	public int getMaxCursorNameLength() throws SQLException
	{
		return metadata.getMaxCursorNameLength();
	}

	@Override
	public int getMaxIndexLength() throws SQLException
	{
		return metadata.getMaxIndexLength();
	}

	@Override
	public int getMaxSchemaNameLength() throws SQLException
	{
		return metadata.getMaxSchemaNameLength();
	}

	@Override
	public int getMaxProcedureNameLength() throws SQLException
	{
		return metadata.getMaxProcedureNameLength();
	}

	@Override
	public int getMaxCatalogNameLength() throws SQLException
	{
		return metadata.getMaxCatalogNameLength();
	}

	@Override
	public int getMaxRowSize() throws SQLException
	{
		return metadata.getMaxRowSize();
	}

	@Override
	public boolean doesMaxRowSizeIncludeBlobs() throws SQLException
	{
		return metadata.doesMaxRowSizeIncludeBlobs();
	}

	@Override
	public int getMaxStatementLength() throws SQLException
	{
		return metadata.getMaxStatementLength();
	}

	@Override
	public int getMaxStatements() throws SQLException
	{
		return metadata.getMaxStatements();
	}

	@Override
	public int getMaxTableNameLength() throws SQLException
	{
		return metadata.getMaxTableNameLength();
	}

	@Override
	public int getMaxTablesInSelect() throws SQLException
	{
		return metadata.getMaxTablesInSelect();
	}

	@Override
	public int getMaxUserNameLength() throws SQLException
	{
		return metadata.getMaxUserNameLength();
	}

	/**
	 * The value is one of the Connection.TRANSACTION_ constants as the driver reports it. The
	 * adapter sets no isolation level of its own.
	 */
	@Override
	public int getDefaultTransactionIsolation() throws SQLException
	{
		return metadata.getDefaultTransactionIsolation();
	}

	@Override
	public boolean supportsTransactions() throws SQLException
	{
		return metadata.supportsTransactions();
	}

	@Override
	public boolean supportsTransactionIsolationLevel(int level) throws SQLException
	{
		return metadata.supportsTransactionIsolationLevel(level);
	}

	@Override
	public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException
	{
		return metadata.supportsDataDefinitionAndDataManipulationTransactions();
	}

	@Override
	public boolean supportsDataManipulationTransactionsOnly() throws SQLException
	{
		return metadata.supportsDataManipulationTransactionsOnly();
	}

	@Override
	public boolean dataDefinitionCausesTransactionCommit() throws SQLException
	{
		return metadata.dataDefinitionCausesTransactionCommit();
	}

	@Override
	public boolean dataDefinitionIgnoredInTransactions() throws SQLException
	{
		return metadata.dataDefinitionIgnoredInTransactions();
	}

	/**
	 * doesProcedureExist calls the wrapped object directly rather than this method. Overriding
	 * getProcedures in a subclass therefore does not change the existence check.
	 */
	@Override
	public java.sql.ResultSet getProcedures(String catalog, String schemaPattern, String procedureNamePattern) throws SQLException
	{
		return metadata.getProcedures(catalog, schemaPattern, procedureNamePattern);
	}

	@Override
	public java.sql.ResultSet getProcedureColumns(String catalog, String schemaPattern, String procedureNamePattern, String columnNamePattern) throws SQLException
	{
		return metadata.getProcedureColumns(catalog, schemaPattern, procedureNamePattern, columnNamePattern);
	}

	/**
	 * doesTableExist also queries the wrapped metadata itself, not this method. The caller of this
	 * method owns the returned result set and must close it. In doesTableExist, exists does the
	 * closing instead.
	 */
	@Override
	public java.sql.ResultSet getTables(String catalog, String schemaPattern, String tableNamePattern, String[] types) throws SQLException
	{
		return metadata.getTables(catalog, schemaPattern, tableNamePattern, types);
	}

	@Override
	public java.sql.ResultSet getSchemas() throws SQLException
	{
		return metadata.getSchemas();
	}

	@Override
	public java.sql.ResultSet getCatalogs() throws SQLException
	{
		return metadata.getCatalogs();
	}

	@Override
	public java.sql.ResultSet getTableTypes() throws SQLException
	{
		return metadata.getTableTypes();
	}

	@Override
	public java.sql.ResultSet getColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException
	{
		return metadata.getColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
	}

	@Override
	public java.sql.ResultSet getColumnPrivileges(String catalog, String schema, String table, String columnNamePattern) throws SQLException
	{
		return metadata.getColumnPrivileges(catalog, schema, table, columnNamePattern);
	}

	@Override
	public java.sql.ResultSet getTablePrivileges(String catalog, String schemaPattern, String tableNamePattern) throws SQLException
	{
		return metadata.getTablePrivileges(catalog, schemaPattern, tableNamePattern);
	}

	@Override
	public java.sql.ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws SQLException
	{
		return metadata.getBestRowIdentifier(catalog, schema, table, scope, nullable);
	}

	@Override
	public java.sql.ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException
	{
		return metadata.getVersionColumns(catalog, schema, table);
	}

	@Override
	public java.sql.ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException
	{
		return metadata.getPrimaryKeys(catalog, schema, table);
	}

	@Override
	public java.sql.ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException
	{
		return metadata.getImportedKeys(catalog, schema, table);
	}

	@Override
	public java.sql.ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException
	{
		return metadata.getExportedKeys(catalog, schema, table);
	}

	@Override
	public java.sql.ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException
	{
		return metadata.getCrossReference(parentCatalog, parentSchema, parentTable, foreignCatalog, foreignSchema, foreignTable);
	}

	@Override
	public java.sql.ResultSet getTypeInfo() throws SQLException
	{
		return metadata.getTypeInfo();
	}

	@Override
	public java.sql.ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException
	{
		return metadata.getIndexInfo(catalog, schema, table, unique, approximate);
	}

	/**
	 * The argument is one of the ResultSet.TYPE_ constants. The visibility and detection methods
	 * below take the same kind of argument.
	 */
	@Override
	public boolean supportsResultSetType(int type) throws SQLException
	{
		return metadata.supportsResultSetType(type);
	}

	@Override
	public boolean supportsResultSetConcurrency(int type, int concurrency) throws SQLException
	{
		return metadata.supportsResultSetConcurrency(type, concurrency);
	}

	@Override
	public boolean ownUpdatesAreVisible(int type) throws SQLException
	{
		return metadata.ownUpdatesAreVisible(type);
	}

	@Override
	public boolean ownDeletesAreVisible(int type) throws SQLException
	{
		return metadata.ownDeletesAreVisible(type);
	}

	@Override
	public boolean ownInsertsAreVisible(int type) throws SQLException
	{
		return metadata.ownInsertsAreVisible(type);
	}

	@Override
	public boolean othersUpdatesAreVisible(int type) throws SQLException
	{
		return metadata.othersUpdatesAreVisible(type);
	}

	@Override
	public boolean othersDeletesAreVisible(int type) throws SQLException
	{
		return metadata.othersDeletesAreVisible(type);
	}

	@Override
	public boolean othersInsertsAreVisible(int type) throws SQLException
	{
		return metadata.othersInsertsAreVisible(type);
	}

	@Override
	public boolean updatesAreDetected(int type) throws SQLException
	{
		return metadata.updatesAreDetected(type);
	}

	@Override
	public boolean deletesAreDetected(int type) throws SQLException
	{
		return metadata.deletesAreDetected(type);
	}

	@Override
	public boolean insertsAreDetected(int type) throws SQLException
	{
		return metadata.insertsAreDetected(type);
	}

	@Override
	public boolean supportsBatchUpdates() throws SQLException
	{
		return metadata.supportsBatchUpdates();
	}

	@Override
	public java.sql.ResultSet getUDTs(String catalog, String schemaPattern, String typeNamePattern, int[] types) throws SQLException
	{
		return metadata.getUDTs(catalog, schemaPattern, typeNamePattern, types);
	}

	/**
	 * This is the connection behind the wrapped metadata, the same one that getCurrentSchema and
	 * getCatalog use. The adapter never closes it; it closes only the statements and result sets
	 * it opened itself.
	 */
	@Override
	public java.sql.Connection getConnection() throws SQLException
	{
		return metadata.getConnection();
	}

	@Override
	public boolean supportsSavepoints() throws SQLException
	{
		return metadata.supportsSavepoints();
	}

	@Override
	public boolean supportsNamedParameters() throws SQLException
	{
		return metadata.supportsNamedParameters();
	}

	@Override
	public boolean supportsMultipleOpenResults() throws SQLException
	{
		return metadata.supportsMultipleOpenResults();
	}

	@Override
	public boolean supportsGetGeneratedKeys() throws SQLException
	{
		return metadata.supportsGetGeneratedKeys();
	}

	@Override
	public java.sql.ResultSet getSuperTypes(String catalog, String schemaPattern, String typeNamePattern) throws SQLException
	{
		return metadata.getSuperTypes(catalog, schemaPattern, typeNamePattern);
	}

	@Override
	public java.sql.ResultSet getSuperTables(String catalog, String schemaPattern, String tableNamePattern) throws SQLException
	{
		return metadata.getSuperTables(catalog, schemaPattern, tableNamePattern);
	}

	@Override
	public java.sql.ResultSet getAttributes(String catalog, String schemaPattern, String typeNamePattern, String attributeNamePattern) throws SQLException
	{
		return metadata.getAttributes(catalog, schemaPattern, typeNamePattern, attributeNamePattern);
	}

	@Override
	public boolean supportsResultSetHoldability(int holdability) throws SQLException
	{
		return metadata.supportsResultSetHoldability(holdability);
	}

	@Override
	public int getResultSetHoldability() throws SQLException
	{
		return metadata.getResultSetHoldability();
	}

	@Override
	public int getDatabaseMajorVersion() throws SQLException
	{
		return metadata.getDatabaseMajorVersion();
	}

	@Override
	public int getDatabaseMinorVersion() throws SQLException
	{
		return metadata.getDatabaseMinorVersion();
	}

	@Override
	public int getJDBCMajorVersion() throws SQLException
	{
		return metadata.getJDBCMajorVersion();
	}

	@Override
	public int getJDBCMinorVersion() throws SQLException
	{
		return metadata.getJDBCMinorVersion();
	}

	@Override
	public int getSQLStateType() throws SQLException
	{
		return metadata.getSQLStateType();
	}

	@Override
	public boolean locatorsUpdateCopy() throws SQLException
	{
		return metadata.locatorsUpdateCopy();
	}

	@Override
	public boolean supportsStatementPooling() throws SQLException
	{
		return metadata.supportsStatementPooling();
	}

	@Override
	public java.sql.RowIdLifetime getRowIdLifetime() throws SQLException
	{
		return metadata.getRowIdLifetime();
	}

	/**
	 * This form narrows the search by catalog and schema pattern. getCurrentSchema uses neither
	 * form of getSchemas and asks the database or the connection directly.
	 */
	@Override
	public java.sql.ResultSet getSchemas(String catalog, String schemaPattern) throws SQLException
	{
		return metadata.getSchemas(catalog, schemaPattern);
	}

	@Override
	public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException
	{
		return metadata.supportsStoredFunctionsUsingCallSyntax();
	}

	@Override
	public boolean autoCommitFailureClosesAllResultSets() throws SQLException
	{
		return metadata.autoCommitFailureClosesAllResultSets();
	}

	@Override
	public java.sql.ResultSet getClientInfoProperties() throws SQLException
	{
		return metadata.getClientInfoProperties();
	}

	@Override
	public java.sql.ResultSet getFunctions(String catalog, String schemaPattern, String functionNamePattern) throws SQLException
	{
		return metadata.getFunctions(catalog, schemaPattern, functionNamePattern);
	}

	@Override
	public java.sql.ResultSet getFunctionColumns(String catalog, String schemaPattern, String functionNamePattern, String columnNamePattern) throws SQLException
	{
		return metadata.getFunctionColumns(catalog, schemaPattern, functionNamePattern, columnNamePattern);
	}

	@Override
	public java.sql.ResultSet getPseudoColumns(String catalog, String schemaPattern, String tableNamePattern, String columnNamePattern) throws SQLException
	{
		return metadata.getPseudoColumns(catalog, schemaPattern, tableNamePattern, columnNamePattern);
	}

	@Override
	public boolean generatedKeyAlwaysReturned() throws SQLException
	{
		return metadata.generatedKeyAlwaysReturned();
	}

	/**
	 * unwrap is answered by the wrapped metadata alone. Asking for an interface the driver's
	 * object implements returns that object, not this adapter.
	 */
	@Override
	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		return metadata.unwrap(iface);
	}

	/**
	 * isWrapperFor likewise looks only at the wrapped metadata. The adapter itself is not one of
	 * the objects checked.
	 */
	@Override
	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		return metadata.isWrapperFor(iface);
	}
}
