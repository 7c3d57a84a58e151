package belvidor.realtime.apps.systeminfo.enums;

/**
 * The database platforms, named as JdbcManager.DatabasePlatform names them without the "/".
 */
public enum EDatabasePlatform
{
    /**
     * The "/" is dropped because it cannot appear in a Java identifier.
     */
    DB2LUW,
    DB2400,
    ORACLE,
    SQL_SERVER
}
