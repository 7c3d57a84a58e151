package belvidor.realtime.sdk.crypto;

/**
 * Represents key transport formats for DES type keys.
 */
public class DesKeyTransportFormat extends KeyTransportFormat
{
   /**
    * Key is in TR-31-2005 CBC format.
    */
   public static final DesKeyTransportFormat TR_31_2005_CBC = new DesKeyTransportFormat( "TR-31 2005 - CBC" );

   /**
    * Key is in TR-31-2010 CMAC format.
    */
   public static final DesKeyTransportFormat TR_31_2010_CMAC = new DesKeyTransportFormat( "TR-31 2010 - CMAC" );

   /**
    * Key is in TR-31-2010 CBC format.
    */
   public static final DesKeyTransportFormat TR_31_2010_CBC = new DesKeyTransportFormat( "TR-31 2010 - CBC" );

   /**
    * Key is an Atalla variant.
    */
   public static final DesKeyTransportFormat ATALLA_VARIANT = new DesKeyTransportFormat( "Atalla Variant" );

   /**
    * Key is a Racal variant.
    */
   public static final DesKeyTransportFormat RACAL_VARIANT = new DesKeyTransportFormat( "RG7000 Variant" );

   /**
    * X9.17 format.
    */
   public static final DesKeyTransportFormat X9_17 = new DesKeyTransportFormat( "X9.17" );

   /**
    * Invalid format.
    */
   public static final DesKeyTransportFormat INVALID = new DesKeyTransportFormat( "INVALID" );

   /**
    * Constructor.
    * 
    * @param value The Key Transport Format string.
    */
   protected DesKeyTransportFormat( String value )
   {
      super( value );
   }

   /**
    * Given the value of a key transport format, this returns the
    * corresponding object. If a object cannot be found for the specified
    * transport format {@link #INVALID} is returned.
    * 
    * @param value The transport format value required.
    * @return The appropriate object.
    */
   public static DesKeyTransportFormat getFromValue( String value )
   {
      // The base lookup returns null for an unknown value; mapping that to INVALID means callers
      // never receive null from this method.
      DesKeyTransportFormat element =
         (DesKeyTransportFormat) getFromValue( DesKeyTransportFormat.class, value );
      if ( element == null )
      {
         return INVALID;
      }
      return element;
   }

   /**
    * Returns true if the format is any of the 'TR-31' formats.
    * 
    * @param transport_format The Key Transport Format to check.
    */
   public static boolean isTR31( DesKeyTransportFormat transport_format )
   {
      // Calling equals on the constants keeps a null argument legal: it simply yields false.
      if( TR_31_2005_CBC.equals( transport_format ) ||
          TR_31_2010_CBC.equals( transport_format ) ||
          TR_31_2010_CMAC.equals( transport_format ) )
      {
         return true; 
      }
      return false;
   }

   /**
    * Returns true if the format is any of the 'TR-31' formats.
    */
   @Override
   public boolean isTR31()
   {
      // Delegates to the static check so instance and static forms cannot disagree about which
      // formats count as TR-31.
      return isTR31( this );
   }
}
