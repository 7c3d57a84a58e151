package belvidor.realtime.sdk.crypto;

/**
 * Represents key types for DES type keys.
 */
public class DesKeyType extends KeyType
{
   /**
    * A key that's not natively recognised.
    */
   public static final DesKeyType CUSTOM = new DesKeyType( "CUSTOM", String.valueOf( 100 ), "Custom Key" );

   /**
    * An invalid key type.
    */
   public static final DesKeyType INVALID = new DesKeyType( "INVALID", String.valueOf( -1 ), "Unknown Key" );

   /**
    * Key encrypting key type.
    */
   public static final DesKeyType KEK = new DesKeyType( "KEK", String.valueOf( 0 ), "Exchange Key" );

   /**
    * KWA key type (MAC keys).
    */
   public static final DesKeyType KWA = new DesKeyType( "KWA", String.valueOf( 1 ), "MAC Key" );

   /**
    * KWP key type (PIN encrypting keys).
    */
   public static final DesKeyType KWP = new DesKeyType( "KWP", String.valueOf( 2 ), "PIN Encryption Key" );

   /**
    * KVP key type (PIN verification keys).
    */
   public static final DesKeyType KVP = new DesKeyType( "KVP", String.valueOf( 3 ), "PIN Verification Key" );

   /**
    * KST key type.
    */
   public static final DesKeyType KST = new DesKeyType( "KST", String.valueOf( 4 ), "" );

   /**
    * KVC key type (CVV/CVC key).
    */
   public static final DesKeyType KVC = new DesKeyType( "KVC", String.valueOf( 5 ), "Card Verification Key" );

   /**
    * Base derivation key type.
    */
   public static final DesKeyType BDK = new DesKeyType( "BDK", String.valueOf( 6 ), "Base Derivation Key" );

   /**
    * CAK key type (cryptogram authentication key).
    */
   public static final DesKeyType CAK = new DesKeyType( "CAK", String.valueOf( 7 ), "Cryptogram Authentication Key" );

   /**
    * IPEK key type (initial PIN encryption key).
    */
   public static final DesKeyType IPEK = new DesKeyType( "IPEK", String.valueOf( -10 ), "Initial PIN Encryption Key" );

   /**
    * EMV MAC key type.
    */
   public static final DesKeyType EMK = new DesKeyType( "EMK", String.valueOf( 8 ), "EMV MAC Key" );

   /**
    * EMV confidentiality key type.
    */
   public static final DesKeyType ECK = new DesKeyType( "ECK", String.valueOf( 9 ), "EMV Confidentiality Key" );

   /**
    * Data encryption key type.
    */
   public static final DesKeyType DEK = new DesKeyType( "DEK", String.valueOf( 10 ), "Data Encryption Key" );

   /**
    * Constructor.
    * 
    * @param value The key type string.
    * @param name The key type name. 
    * @param desc The key type description.
    */
   protected DesKeyType( String value, String name, String desc )
   {
      // The first argument is the symbolic code and the second the numeric name, so CUSTOM is
      // looked up by "100" and INVALID by "-1".
      super( value, name, desc );
   }

   /**
    * Given the value of a key type, this returns the corresponding object.
    * If a DesKeyType object cannot be found for the specified key
    * type {@link #INVALID} is returned.
    * 
    * @param value The key type value required.
    * @return The appropriate object.
    */
   public static DesKeyType getFromValue( String value )
   {
      // The lookup uses the integer-valued field with a fallback, so both "2" and the code form
      // may resolve; anything unmatched becomes INVALID rather than null.
      DesKeyType element = (DesKeyType) getFromIntegerValueWithFallback( DesKeyType.class, value );
      if ( element == null )
      {
         return INVALID;
      }
      return element;
   }
}
