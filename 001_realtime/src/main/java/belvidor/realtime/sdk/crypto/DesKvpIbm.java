package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.message.bitmap.Track2;
import belvidor.realtime.sdk.message.bitmap.XFieldUnableToConstruct;
import belvidor.realtime.sdk.util.XInvalidParameter;

/**
 * A representation of a DES IBM PIN verification key.
 * <p>
 * The account number, decimalization table and validation data used by the
 * IBM PIN methods are obtained from an {@link IbmPinScheme}. Also see
 * {@link #setIbmPinScheme(IbmPinScheme)}.
 * <p>
 * When an implementation throws an XPossibleKeySyncError while generating a
 * PIN offset or verifying a PIN, the keys are reloaded and the call is
 * retried once.
 */
public class DesKvpIbm extends DesKey implements IKvpIbm
{
   /**
    * Reference to the underlying implementation object.
    */
   private IDesKvpIbmImpl impl;

   /**
    * The PIN scheme used for getting IBM PIN parameters.
    */
   private IbmPinScheme pin_scheme;

   /**
    * Creates an empty DES IBM PIN verification key.
    */
   protected DesKvpIbm()
   {
      super();
   }

   /**
    * Creates/Loads a DesKvpIbm using a IDesKvpIbmImpl.
    * 
    * @param impl The implementation to use.
    * 
    * @throws XCrypto if there was a problem loading an existing key.
    */
   protected DesKvpIbm( IDesKvpIbmImpl impl )
      throws XCrypto
   {
      super( impl );
      this.impl = impl;
   }

   /**
    * Creates/Loads a DesKvpIbm using a IDesKvpIbmImpl with the specified key
    * contents, and initialises the PIN scheme.
    * 
    * @param impl The implementation to use.
    * @param key_contents The expected key contents.
    * @param crypto_cfg the Crypto configuration.
    * 
    * @throws XCrypto if there was a problem loading an existing key.
    */
   protected DesKvpIbm( IDesKvpIbmImpl impl, DesKeyContents key_contents, CryptoCfg crypto_cfg )
      throws XCrypto
   {
      super( impl, key_contents );
      this.impl = impl;
      initPinScheme( crypto_cfg );
   }

   /**
    * {@inheritDoc}
    * <p>
    * 
    * Overridden to restrict the key length to single or double unless the
    * HSM is Atalla.
    * 
    * @see DesKey#init(DesKeyContents)
    */
   @Override
   protected void init( DesKeyContents key_contents )
      throws XCrypto
   {
      // The base initialisation runs first so the contents are set before the length rule is
      // applied to them.
      super.init( key_contents );

      // Unless on an Atalla HSM, only single or double length keys are supported
      if ( !HsmType.ATALLA.equals( key_contents.getHsmType() ) && key_contents.getLength() != DesKeyLength.SINGLE &&
           key_contents.getLength() != DesKeyLength.DOUBLE )
      {
         throw new XKeyLengthError( key_contents.getName(), key_contents.getLength(), DesKeyLengthSet.SINGLE_OR_DOUBLE,
            "instantiate" );
      }
   }

   /**
    * Initialises the PIN scheme.
    * 
    * @param crypto_cfg the Crypto configuration object.
    * 
    * @throws XCrypto if there was a problem getting a custom IBM PIN scheme.
    */
   protected void initPinScheme( CryptoCfg crypto_cfg )
      throws XCrypto
   {
      // The method name reported here is setContentsAndPinScheme, not initPinScheme, so error text
      // will show that name.
      verifyParameterNotNull( "setContentsAndPinScheme", "crypto_cfg", crypto_cfg );

      DesKeyContents key_contents = getContents();
      // Keys without a scheme name fall back to a default IbmPinScheme; keys with one take the
      // configured custom scheme.
      String scheme_name = key_contents.getIbmPinSchemeName();
      if ( scheme_name != null )
      {
         pin_scheme = crypto_cfg.getCustomIbmPinScheme( scheme_name );
      }
      else
      {
         pin_scheme = new IbmPinScheme();
      }
   }

   /**
    * {@inheritDoc}
    * 
    * @see IKvpIbm#generatePin(int, String, StringBuffer, StringBuffer)
    */
   @Override
   public void generatePin( int in_pin_length, String in_track2_or_pan, StringBuffer out_new_pin_offset,
                            StringBuffer out_pin_in_clear )
      throws XCrypto
   {
      if ( isEmpty() )
      {
         throw new XKeyEmpty( getContents().getName() );
      }

      try
      {
         // Passing null as the current offset selects generation of a new PIN rather than one
         // derived from an existing offset.
         generatePin( in_pin_length, in_track2_or_pan, null, out_new_pin_offset, out_pin_in_clear );
      }
      catch ( Exception e )
      {
         handleException( e, "generate PIN" );
      }
   }

   /**
    * {@inheritDoc}
    * 
    * @see IKvpIbm#generatePin(int, String, String, StringBuffer, StringBuffer)
    */
   @Override
   public void generatePin( int in_pin_length, String in_track2_or_pan, String in_current_pin_offset,
                            StringBuffer out_new_pin_offset, StringBuffer out_pin_in_clear )
      throws XCrypto
   {
      if ( isEmpty() )
      {
         throw new XKeyEmpty( getContents().getName() );
      }

      // Validation and track 2 parsing happen outside the try, so XInvalidParameter propagates
      // unwrapped by handleException.
      validateGeneratePinParameters( in_pin_length, in_track2_or_pan, out_new_pin_offset );

      Track2 track2 = parseTrack2( in_track2_or_pan );
      String dec_table = pin_scheme.getDecimalizationTable( getContents().getHsmType(), track2 );
      String val_data = pin_scheme.getValidationData( getContents().getHsmType(), track2 );
      String account_number = pin_scheme.getAccountNumber( getContents().getHsmType(), track2 );

      try
      {
         impl.generatePin( in_pin_length, account_number, in_current_pin_offset, dec_table, val_data,
            out_new_pin_offset, out_pin_in_clear, this, getConnection() );
      }
      catch ( Exception e )
      {
         handleException( e, "generate PIN" );
      }
   }

   /**
    * {@inheritDoc}
    * 
    * @see IKvpIbm#generatePin(int, String, IKwp, StringBuffer, StringBuffer, StringBuffer)
    */
   @Override
   public void generatePin( int in_pin_length, String in_track2_or_pan, IKwp in_kwp, StringBuffer out_pin_offset,
                            StringBuffer out_pin_in_clear, StringBuffer out_pin_block_under_kwp )
      throws XCrypto
   {
      if ( isEmpty() )
      {
         throw new XKeyEmpty( getContents().getName() );
      }

      // The kwp is dereferenced here before the null check further down, so a null kwp fails with
      // a NullPointerException rather than XInvalidParameter.
      if ( in_kwp.isEmpty() )
      {
         throw new XKeyEmpty( in_kwp.getContents().getName() );
      }

      validateGeneratePinParameters( in_pin_length, in_track2_or_pan, out_pin_offset );
      verifyParameterNotNull( "generatePin", "in_kwp", in_kwp );
      verifyParameterNotNull( "generatePin", "out_pin_block_under_kwp", out_pin_block_under_kwp );

      Track2 track2 = parseTrack2( in_track2_or_pan );
      String dec_table = pin_scheme.getDecimalizationTable( getContents().getHsmType(), track2 );
      String val_data = pin_scheme.getValidationData( getContents().getHsmType(), track2 );
      String account_number = pin_scheme.getAccountNumber( getContents().getHsmType(), track2 );

      try
      {
         impl.generatePin( in_pin_length, account_number, dec_table, val_data, in_kwp, out_pin_offset,
            out_pin_in_clear, out_pin_block_under_kwp, this, getConnection() );
      }
      catch ( Exception e )
      {
         handleException( e, "generate PIN" );
      }
   }

   /**
    * Validates the parameters for the generatePin methods.
    * 
    * @param in_pin_length The required clear PIN length.
    * @param in_track2_or_pan Either the track 2 information or the PAN.
    * @param out_pin_offset The resulting PIN offset.
    * 
    * @throws XCrypto if any of parameters are invalid.
    */
   private void validateGeneratePinParameters( int in_pin_length, String in_track2_or_pan, StringBuffer out_pin_offset )
      throws XCrypto
   {
      // Only zero is rejected; negative or overlong lengths are left to the implementation.
      if ( in_pin_length == 0 )
      {
         throw new XInvalidParameter( "generatePin", "in_pin_length", Integer.toString( in_pin_length ) );
      }
      verifyParameterNotNull( "generatePin", "in_track2_or_pan", in_track2_or_pan );
      verifyParameterNotNull( "generatePin", "out_new_pin_offset", out_pin_offset );
   }

   /**
    * {@inheritDoc}
    * 
    * @see IKvpIbm#generatePinOffset(String, int, IKwp, String)
    */
   @Override
   public String generatePinOffset( String encrypted_pin_block, int pin_length, IKwp kwp, String track2_or_pan )
      throws XCrypto
   {
      if ( isEmpty() )
      {
         // An empty key is reloaded once before giving up, unlike the generatePin methods, which
         // fail immediately.
         reload();
         if ( isEmpty() )
         {
            throw new XKeyEmpty( getContents().getName() );
         }
      }
      if ( kwp.isEmpty() )
      {
         kwp.reload();
         if ( kwp.isEmpty() )
         {
            throw new XKeyEmpty( kwp.getContents().getName() );
         }
      }

      verifyParameterNotNull( "generatePinOffset", "encrypted_pin_block", encrypted_pin_block );
      verifyParameterNotNull( "generatePinOffset", "kwp", kwp );
      verifyParameterNotNull( "generatePinOffset", "track2_or_pan", track2_or_pan );

      String offset = null;

      Track2 track2 = parseTrack2( track2_or_pan );
      String dec_table = pin_scheme.getDecimalizationTable( getContents().getHsmType(), track2 );
      String val_data = pin_scheme.getValidationData( getContents().getHsmType(), track2 );
      String account_number = pin_scheme.getAccountNumber( getContents().getHsmType(), track2 );

      try
      {
         try
         {
            offset =
               impl.generatePinOffset( encrypted_pin_block, pin_length, account_number, dec_table, val_data, kwp,
                  this, getConnection() );
         }
         catch ( XPossibleKeySyncError x1 )
         {
            // A possible key sync error means the cached keys may be stale; both keys are reloaded
            // and the call is retried exactly once.
            kwp.reload();
            reload();

            try
            {
               offset =
                  impl.generatePinOffset( encrypted_pin_block, pin_length, account_number, dec_table, val_data, kwp,
                     this, getConnection() );
            }
            catch ( XPossibleKeySyncError x2 )
            {
               // If the second attempt also reports a sync error, its wrapped exception is
               // rethrown, or an invalid PIN block error when none is wrapped.
               XCrypto x = x2.getException();
               if ( x == null )
               {
                  x = new XInvalidPinBlock( getName(), getContents().getPinBlockFormat(), "generate PIN offset" );
               }
               throw x;
            }
         }
      }
      catch ( Exception e )
      {
         handleException( e, "generate PIN offset" );
      }

      // Null when handleException returns without throwing.
      return offset;
   }

   /**
    * {@inheritDoc}
    * 
    * @see IKvpIbm#verifyPin(String, IKwp, String, String)
    */
   @Override
   public boolean verifyPin( String encrypted_pin_block, IKwp kwp, String track2_or_pan, String pin_offset )
      throws XCrypto
   {
      if ( isEmpty() )
      {
         // Same reload-once rule as generatePinOffset for both this key and the kwp.
         reload();
         if ( isEmpty() )
         {
            throw new XKeyEmpty( getContents().getName() );
         }
      }
      if ( kwp.isEmpty() )
      {
         kwp.reload();
         if ( kwp.isEmpty() )
         {
            throw new XKeyEmpty( kwp.getContents().getName() );
         }
      }

      verifyParameterNotNull( "verifyPin", "encrypted_pin_block", encrypted_pin_block );
      verifyParameterNotNull( "verifyPin", "kwp", kwp );
      verifyParameterNotNull( "verifyPin", "track2_or_pan", track2_or_pan );
      verifyParameterNotNull( "verifyPin", "pin_offset", pin_offset );

      boolean result = false;

      Track2 track2 = parseTrack2( track2_or_pan );
      String dec_table = pin_scheme.getDecimalizationTable( getContents().getHsmType(), track2 );
      String val_data = pin_scheme.getValidationData( getContents().getHsmType(), track2 );
      String account_number = pin_scheme.getAccountNumber( getContents().getHsmType(), track2 );

      try
      {
         try
         {
            result =
               impl.verifyPin( encrypted_pin_block, account_number, pin_offset, dec_table, val_data, kwp, this,
                  getConnection() );
         }
         catch ( XPossibleKeySyncError x1 )
         {
            // One reload and retry, as in generatePinOffset; a second sync error is not retried.
            kwp.reload();
            reload();
            try
            {
               result =
                  impl.verifyPin( encrypted_pin_block, account_number, pin_offset, dec_table, val_data, kwp, this,
                     getConnection() );
            }
            catch ( XPossibleKeySyncError x2 )
            {
               XCrypto x = x2.getException();
               if ( x == null )
               {
                  x = new XInvalidPinBlock( getName(), getContents().getPinBlockFormat(), "verify IBM PIN" );
               }
               throw x;
            }
         }
      }
      catch ( Exception e )
      {
         handleException( e, "verify IBM PIN" );
      }

      // False unless the implementation confirmed the PIN, including when handleException swallows
      // an error.
      return result;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void setIbmPinScheme( IbmPinScheme scheme )
   {
      // A null scheme is rejected so later calls never dereference a null pin_scheme through this
      // setter.
      verifyParameterNotNull( "setIbmPinScheme", "scheme", scheme );
      pin_scheme = scheme;
   }

   /**
    * Parses <tt>track2_or_pan</tt> into a Track2 object.
    * 
    * @param track2_or_pan a PAN number or a Track2 string.
    * 
    * @return a Track2 object.
    */
   private Track2 parseTrack2( String track2_or_pan )
   {
      try
      {
         // A bare PAN is also accepted here, so the Track2 constructor must handle both forms;
         // parse failures become XInvalidParameter carrying the input.
         return new Track2( track2_or_pan );
      }
      catch ( XFieldUnableToConstruct e )
      {
         throw new XInvalidParameter( "parseTrack2", "track2_or_pan", track2_or_pan );
      }
   }

   /**
    * Generates a PIN using a {@link DesKwp}; delegates to
    * {@link #generatePin(int, String, IKwp, StringBuffer, StringBuffer, StringBuffer)}.
    * 
    * @param in_pin_length - The required clear PIN length.
    * @param in_track2_or_pan - Either the track 2 information or the PAN.
    * @param in_kwp the key to be used to encrypt the PIN.
    * @param out_pin_offset - A StringBuffer into which the PIN offset
    *           will be written.
    * @param out_pin_in_clear - A StringBuffer into which the clear PIN will be
    *           written.
    * @param out_pin_block_under_kwp the encrypted PIN block under kwp.
    * 
    * @throws XKeyEmpty if this key is an empty key.
    * @throws XInvalidParameter if any of the parameters are invalid.
    * @throws XCrypto if a cryptographic error occurs.
    */
   public void generatePin( int in_pin_length, String in_track2_or_pan, DesKwp in_kwp, StringBuffer out_pin_offset,
                            StringBuffer out_pin_in_clear, StringBuffer out_pin_block_under_kwp )
      throws XCrypto
   {
      // The cast selects the IKwp overload; without it this call would recurse into itself.
      generatePin( in_pin_length, in_track2_or_pan, (IKwp) in_kwp, out_pin_offset, out_pin_in_clear,
         out_pin_block_under_kwp );
   }

   /**
    * Generates the IBM PIN offset of a PIN block under a {@link DesKwp};
    * delegates to {@link #generatePinOffset(String, int, IKwp, String)}.
    * 
    * @param encrypted_pin_block - The encrypted PIN block under kwp.
    * @param pin_length - The required clear PIN length.
    * @param kwp - the {@link DesKwp} used to encrypt the PIN block.
    * @param track2_or_pan - Either the track 2 information or the PAN.
    * 
    * @return String - The PIN offset.
    * 
    * @throws XKeyEmpty if this key is an empty key.
    * @throws XInvalidParameter if any of the parameters are invalid.
    * @throws XCrypto if a cryptographic error occurs.
    */
   public String generatePinOffset( String encrypted_pin_block, int pin_length, DesKwp kwp, String track2_or_pan )
      throws XCrypto
   {
      // Cast to IKwp so the interface overload with reload and retry handles the call instead of
      // this method recursing.
      return generatePinOffset( encrypted_pin_block, pin_length, (IKwp) kwp, track2_or_pan );
   }

   /**
    * Verifies the IBM PIN offset of a PIN block under a {@link DesKwp};
    * delegates to {@link #verifyPin(String, IKwp, String, String)}.
    * 
    * @param encrypted_pin_block - The encrypted PIN block under a {@link DesKwp}.
    * @param kwp - the {@link DesKwp} used to encrypt the PIN block.
    * @param track2_or_pan - Either the track 2 information or the PAN.
    * @param pin_offset - The PIN offset to verify.
    * @return True if the PIN matches the offset, otherwise false.
    * @throws XCrypto if there was problem verifying.
    * @throws XKeyEmpty if this key object is empty, or if the specified kwp
    *            is empty.
    */
   public boolean verifyPin( String encrypted_pin_block, DesKwp kwp, String track2_or_pan, String pin_offset )
      throws XCrypto
   {
      // Cast to IKwp to reach the interface overload and avoid self-recursion.
      return verifyPin( encrypted_pin_block, (IKwp) kwp, track2_or_pan, pin_offset );
   }
}
