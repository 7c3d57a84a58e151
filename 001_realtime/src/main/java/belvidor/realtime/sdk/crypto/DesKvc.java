package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.message.bitmap.ServiceRestrictionCode;
import belvidor.realtime.sdk.util.XInvalidParameter;

/**
 * A representation of a DES CVV/CSC generation/verification key.
 */
public class DesKvc extends DesKey implements IKvc
{
   /** The underlying implementation object. */
   private IDesKvcImpl impl;

   /**
    * Creates an empty DesKvc.
    */
   protected DesKvc()
   {
      super();
   }

   /**
    * Creates/Loads a DesKvc using a IDesKvcImpl.
    * 
    * @param impl The implementation to use.
    * @throws XCrypto if there was a problem loading an existing key.
    */
   protected DesKvc( IDesKvcImpl impl )
      throws XCrypto
   {
      super( impl );
      this.impl = impl;
   }

   /**
    * Creates/Loads a DesKvc using a IDesKvcImpl with the specified key contents.
    * 
    * @param impl The implementation to use.
    * @param key_contents The expected key contents.
    * @throws XCrypto if there was a problem loading an existing key.
    */
   protected DesKvc( IDesKvcImpl impl, DesKeyContents key_contents )
      throws XCrypto
   {
      super( impl, key_contents );
      this.impl = impl;
   }

   /**
    * {@inheritDoc}
    * 
    * @see IKvc#generateCsc(CscAlgorithm, String, String, ServiceRestrictionCode)
    */
   @Override
   public String[] generateCsc( CscAlgorithm algorithm, String pan, String expiry_date,
                                ServiceRestrictionCode service_code )
      throws XCrypto
   {
      // The empty-key check runs before the try block, so XKeyEmpty reaches the caller directly
      // instead of passing through handleException.
      if ( isEmpty() )
      {
         throw new XKeyEmpty( getContents().getName() );
      }

      // Stays null if handleException returns without throwing, so callers may see null rather
      // than an array.
      String[] csc_values = null;

      try
      {
         verifyParameterNotNull( "generateCsc", "algorithm", algorithm );
         verifyParameterNotNull( "generateCsc", "pan", pan );
         verifyExpiryDate( "generateCsc", "expiry_date", expiry_date );

         // Only the enhanced CSC and AEVV algorithms need a service code; for other algorithms
         // null is passed through to the implementation.
         if ( CscAlgorithm.ENHANCED_CSC.equals( algorithm ) || CscAlgorithm.AEVV.equals( algorithm ) )
         {
            verifyParameterNotNull( "generateCsc", "service_code", service_code );
         }

         csc_values = impl.generateCsc( algorithm, pan, expiry_date, service_code, this, getConnection() );
      }
      catch ( Exception e )
      {
         handleException( e, "generate CSC" );
      }

      return csc_values;
   }

   /**
    * {@inheritDoc}
    * 
    * @see IKvc#generateCvv(String, String, ServiceRestrictionCode)
    */
   @Override
   public String generateCvv( String pan, String expiry_date, ServiceRestrictionCode service_code )
      throws XCrypto
   {
      if ( isEmpty() )
      {
         throw new XKeyEmpty( getContents().getName() );
      }

      String cvv = null;

      try
      {
         verifyParameterNotNull( "generateCvv", "pan", pan );
         verifyExpiryDate( "generateCvv", "expiry_date", expiry_date );
         verifyParameterNotNull( "generateCvv", "service_code", service_code );

         cvv = impl.generateCvv( pan, expiry_date, service_code, this, getConnection() );
      }
      catch ( Exception e )
      {
         handleException( e, "generate CVV" );
      }

      return cvv;
   }

   /**
    * {@inheritDoc}
    * 
    * @see IKvc#verifyCsc(CscAlgorithm, String, String, ServiceRestrictionCode, String, String, String)
    */
   @Override
   public boolean[] verifyCsc( CscAlgorithm algorithm, String pan, String expiry_date,
                               ServiceRestrictionCode service_code, String csc_5, String csc_4, String csc_3 )
      throws XCrypto
   {
      if ( isEmpty() )
      {
         throw new XKeyEmpty( getContents().getName() );
      }

      // Defaults to all false for the 5, 4 and 3 digit values, so a failure handled without
      // throwing reads as no match.
      boolean[] result = {false, false, false};

      try
      {
         verifyParameterNotNull( "verifyCsc", "algorithm", algorithm );
         verifyParameterNotNull( "verifyCsc", "pan", pan );
         verifyExpiryDate( "verifyCsc", "expiry_date", expiry_date );

         if ( CscAlgorithm.ENHANCED_CSC.equals( algorithm ) || CscAlgorithm.AEVV.equals( algorithm ) )
         {
            verifyParameterNotNull( "verifyCsc", "service_code", service_code );
         }

         // The three CSC values are not checked here; null values are passed through and left for
         // the implementation to judge.
         result = impl.verifyCsc( algorithm, pan, expiry_date, service_code, csc_5, csc_4, csc_3, this, getConnection() );
      }
      catch ( Exception e )
      {
         handleException( e, "verify CSC" );
      }

      return result;
   }

   /**
    * {@inheritDoc}
    * 
    * @see IKvc#verifyCvv(String, String, ServiceRestrictionCode, String)
    */
   @Override
   public boolean verifyCvv( String pan, String expiry_date, ServiceRestrictionCode service_code, String cvv )
      throws XCrypto
   {
      if ( isEmpty() )
      {
         throw new XKeyEmpty( getContents().getName() );
      }

      boolean result = false;

      try
      {
         verifyParameterNotNull( "verifyCvv", "pan", pan );
         verifyExpiryDate( "verifyCvv", "expiry_date", expiry_date );
         verifyParameterNotNull( "verifyCvv", "service_code", service_code );
         verifyParameterNotNull( "verifyCvv", "cvv", cvv );

         result = impl.verifyCvv( pan, expiry_date, service_code, cvv, this, getConnection() );
      }
      catch ( Exception e )
      {
         handleException( e, "verify CVV" );
      }

      return result;
   }

   /**
    * Verifies an expiry date.
    * 
    * @param method_name The name of the method with which this was called.
    * @param parameter_name The name of the parameter.
    * @param expiry_date The expiry date.
    */
   protected void verifyExpiryDate( String method_name, String parameter_name, String expiry_date )
   {
      // Only length is checked: the date must have exactly four characters, for example "2512";
      // the digits themselves are not validated.
      if ( expiry_date == null )
      {
         throw new XInvalidParameter( method_name, parameter_name, "null" );
      }
      if ( expiry_date.length() != 4 )
      {
         throw new XInvalidParameter( method_name, parameter_name, expiry_date );
      }
   }
}
