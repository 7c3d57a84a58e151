package belvidor.realtime.sdk.crypto;

/**
 * Represents key variants for DES keys.
 */
public class DesKeyVariant extends KeyVariant
{
   /**
    * No variant.
    */
   public final static DesKeyVariant NONE = new DesKeyVariant( "NONE" );

   /**
    * Invalid key variant type.
    */
   public final static DesKeyVariant INVALID = new DesKeyVariant( "INVALID" );

   /**
    * Atalla variant.
    */
   public final static DesKeyVariant ATALLA = new DesKeyVariant( "ATALLA" );

   /**
    * Racal variant.
    */
   public final static DesKeyVariant RACAL = new DesKeyVariant( "RG7000" );

   /**
    * Constructor.
    * 
    * @param value The Key Variant string.
    */
   protected DesKeyVariant( String value )
   {
      super( value );
   }

   /**
    * Given the value of a key variant, this returns the
    * corresponding object. If a object cannot be found for the specified
    * key variant {@link #INVALID} is returned.
    * 
    * @param value The key variant value required.
    * @return The appropriate object.
    */
   public static DesKeyVariant getFromValue( String value )
   {
      // Same null-to-INVALID rule as the other DES lookups; callers can compare against INVALID
      // instead of checking for null.
      DesKeyVariant transport_format =
         (DesKeyVariant) getFromValue( DesKeyVariant.class, value );
      if ( transport_format == null )
      {
         return INVALID;
      }
      return transport_format;
   }
}
