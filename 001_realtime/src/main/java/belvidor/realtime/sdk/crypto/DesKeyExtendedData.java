/*
 * Gives DES keys their own extended-data and record types, adding no members to the base classes.
 */
package belvidor.realtime.sdk.crypto;

public class DesKeyExtendedData extends KeyExtendedData {

  public static class RecordType extends KeyExtendedData.RecordType{
  }
}
