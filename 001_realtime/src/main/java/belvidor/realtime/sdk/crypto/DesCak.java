package belvidor.realtime.sdk.crypto;

/**
 * The DesCak class is a specialized instance of a DesKey, limited to keys of the
 * Card Authentication Key variety. This class contains additional methods that can be applied
 * to DesCak objects only.
 */
public class DesCak extends DesKey implements ICak
{
	/**
	 * This is null when the no-argument constructor is used; any operation on such an instance
	 * would then fail.
	 */
	private IDesCakImpl impl;

	protected DesCak()
	{
		super();
	}

	protected DesCak(IDesCakImpl impl) throws XCrypto
	{
		super(impl);
		this.impl = impl;
	}

	protected DesCak(IDesCakImpl impl, DesKeyContents key_contents) throws XCrypto
	{
		super(impl, key_contents);
		this.impl = impl;
	}

	/**
	 ************************************************************************
	 * Validates an EMV cryptogram according to the specified scheme id and returns the ARPC.
	 * 
	 * @param cryptogram The ARQC.
	 * @param scheme_id The id of the EMV scheme.
	 * @param pan  The PAN of the card involved in the transaction.
	 * @param seq_nr The pan sequence number on the card.
	 * @param atc The Application Transaction Counter.
	 * @param un The unpredictable number.
	 * @param tran_data The transaction data.
	 * @param arc The Authorisation Response Code.
	 * @return The ARPC.
	 * @throws XKeyEmpty This DesKey has not been previously initialised or initialised but then cleared <br>
	 * @throws XCrypto All other exceptions.<br> 
	*/ 
	public byte[] validateCryptogram(byte[] cryptogram, String scheme_id, String pan, String seq_nr, byte[] atc, byte[] un, byte[] tran_data, byte[] arc) throws XCrypto 
	{
		// Unlike DesBdk, card authentication keys are never reloaded here; an empty key fails
		// straight away.
		if(this.isEmpty())
		{
			throw new XKeyEmpty(this.getContents().getName());
		}
		
		// The emptiness check runs before the parameter checks, so an empty key is reported even
		// when arguments are also null.
		verifyParameterNotNull("validateCryptogram", "cryptogram", cryptogram);
		verifyParameterNotNull("validateCryptogram", "emv_scheme_id", scheme_id);
		verifyParameterNotNull("validateCryptogram", "pan", pan);
		verifyParameterNotNull("validateCryptogram", "atc", atc);
		verifyParameterNotNull("validateCryptogram", "un", un);
		verifyParameterNotNull("validateCryptogram", "tran_data", tran_data);
		// seq_nr is not checked and may be null; the implementation decides how a missing sequence
		// number is handled.
		verifyParameterNotNull("validateCryptogram", "arc", arc);
		
		// Exceptions from the implementation propagate directly; there is no handleException call
		// and no retry on key sync errors.
		byte[] arpc = impl.validateCryptogram(cryptogram, scheme_id, pan, seq_nr, atc, un, tran_data, arc, this, this.getConnection());
		return arpc;
	}	

	/**
	 ************************************************************************
	 * Validates an EMV cryptogram using the given ARPC generation and key derivation methods and returns the ARPC.
	 * 
	 * @param cryptogram The ARQC.
	 * @param arpc_generation_method The ARPC generation method.
	 * @param master_key_derivation_method The master key derivation method.
	 * @param session_key_derivation_method The session key derivation method.
	 * @param pan The PAN of the card involved in the transaction.
	 * @param seq_num The pan sequence number on the card.
	 * @param diversification_data The diversification data.
	 * @param tran_data The transaction data.
	 * @param arc_or_csu The ARC or CSU.
	 * @param auth_data The proprietary authentication data.
	 * @return The ARPC.
	 * @throws XKeyEmpty This DesKey has not been previously initialised or initialised but then cleared <br>
	 * @throws XCrypto All other exceptions.<br> 
	*/ 
	public byte[] validateCryptogram(byte[] cryptogram, String arpc_generation_method,
			String master_key_derivation_method, String session_key_derivation_method, String pan, String seq_num,
			byte[] diversification_data, byte[] tran_data, byte[] arc_or_csu, byte[] auth_data) throws XCrypto
	{
		// An empty key is rejected without a reload attempt.
		if(this.isEmpty())
		{
			throw new XKeyEmpty(this.getContents().getName());
		}
		
		verifyParameterNotNull("validateCryptogram", "cryptogram", cryptogram);
		verifyParameterNotNull("validateCryptogram", "arpc_generation_method", arpc_generation_method);
		verifyParameterNotNull("validateCryptogram", "master_key_derivation_method", master_key_derivation_method);
		verifyParameterNotNull("validateCryptogram", "session_key_derivation_method", session_key_derivation_method);
		verifyParameterNotNull("validateCryptogram", "pan", pan);
		verifyParameterNotNull("validateCryptogram", "diversification_data", diversification_data);
		verifyParameterNotNull("validateCryptogram", "tran_data", tran_data);
		// seq_num and auth_data are optional here; every other argument must be non-null.
		verifyParameterNotNull("validateCryptogram", "arc_or_csu", arc_or_csu);
		
		byte[] arpc = impl.validateCryptogram(cryptogram, arpc_generation_method, master_key_derivation_method,
				session_key_derivation_method, pan, seq_num, diversification_data, tran_data, arc_or_csu, auth_data,
				this, this.getConnection());
		return arpc;
	}

	/**
	 ************************************************************************
	 * Generates the ARPC for the given cryptogram according to the specified scheme id.
	 * 
	 * @param cryptogram The ARQC.
	 * @param emv_scheme_id The id of the EMV scheme.
	 * @param pan The PAN of the card involved in the transaction.
	 * @param seq_num The pan sequence number on the card.
	 * @param atc The Application Transaction Counter.
	 * @param un The unpredictable number.
	 * @param arc The Authorisation Response Code.
	 * @return The ARPC.
	 * @throws XCrypto XKeyEmpty if this DesKey has not been initialised or was cleared, XCrypto for all other exceptions
	 ************************************************************************
	*/
	public byte[] generateArpc(byte[] cryptogram, String emv_scheme_id, String pan, String seq_num, byte[] atc, byte[] un, byte[] arc) throws XCrypto
	{
		// An empty key is rejected without a reload attempt.
		if(this.isEmpty())
		{
			throw new XKeyEmpty(this.getContents().getName());
		}
		
		verifyParameterNotNull("generateArpc", "cryptogram", cryptogram);
		verifyParameterNotNull("generateArpc", "emv_scheme_id", emv_scheme_id);
		verifyParameterNotNull("generateArpc", "pan", pan);
		verifyParameterNotNull("generateArpc", "atc", atc);
		verifyParameterNotNull("generateArpc", "un", un);
		// seq_num may be null; the other arguments must be non-null.
		verifyParameterNotNull("generateArpc", "arc", arc);
		
		// This overload has no transaction data; a different generateARPC implementation overload
		// is selected by its parameter list.
		byte[] arpc = impl.generateARPC(cryptogram, emv_scheme_id, pan, seq_num, atc, un, arc, this, this.getConnection());
		return arpc;
	}

	/**
	 ************************************************************************
	 * Generates the ARPC for the given cryptogram using the given ARPC generation and key derivation methods.
	 * 
	 * @param cryptogram The ARQC.
	 * @param arpc_generation_method The ARPC generation method.
	 * @param master_key_derivation_method The master key derivation method.
	 * @param session_key_derivation_method The session key derivation method.
	 * @param pan The PAN of the card involved in the transaction.
	 * @param seq_num The pan sequence number on the card.
	 * @param diversification_data The diversification data.
	 * @param arc_or_csu The ARC or CSU.
	 * @param auth_data The proprietary authentication data.
	 * @return The ARPC.
	 * @throws XCrypto XKeyEmpty if this DesKey has not been initialised or was cleared, XCrypto for all other exceptions
	 ************************************************************************
	*/
	public byte[] generateArpc(byte[] cryptogram, String arpc_generation_method, String master_key_derivation_method,
			String session_key_derivation_method, String pan, String seq_num, byte[] diversification_data,
			byte[] arc_or_csu, byte[] auth_data) throws XCrypto
	{
		// An empty key is rejected without a reload attempt.
		if(this.isEmpty())
		{
			throw new XKeyEmpty(this.getContents().getName());
		}
		
		verifyParameterNotNull("generateArpc", "cryptogram", cryptogram);
		verifyParameterNotNull("generateArpc", "arpc_generation_method", arpc_generation_method);
		verifyParameterNotNull("generateArpc", "master_key_derivation_method", master_key_derivation_method);
		verifyParameterNotNull("generateArpc", "session_key_derivation_method", session_key_derivation_method);
		verifyParameterNotNull("generateArpc", "pan", pan);
		verifyParameterNotNull("generateArpc", "diversification_data", diversification_data);
		// seq_num and auth_data are not checked and may be null.
		verifyParameterNotNull("generateArpc", "arc_or_csu", arc_or_csu);
		
		byte[] arpc = impl.generateARPC(cryptogram, arpc_generation_method, master_key_derivation_method,
				session_key_derivation_method, pan, seq_num, diversification_data, arc_or_csu, auth_data, this,
				this.getConnection());
		return arpc;
	}

	/**
	 ************************************************************************
	 * Generates the ARPC for the given cryptogram and transaction data according to the specified scheme id.
	 * 
	 * @param cryptogram The ARQC.
	 * @param emv_scheme_id The id of the EMV scheme.
	 * @param pan The PAN of the card involved in the transaction.
	 * @param seq_num The pan sequence number on the card.
	 * @param atc The Application Transaction Counter.
	 * @param un The unpredictable number.
	 * @param tran_data The transaction data.
	 * @param arc The Authorisation Response Code.
	 * @return The ARPC.
	 * @throws XCrypto XKeyEmpty if this DesKey has not been initialised or was cleared, XCrypto for all other exceptions
	 ************************************************************************
	*/
	public byte[] generateArpc(byte[] cryptogram, String emv_scheme_id, String pan, String seq_num, byte[] atc, byte[] un,
			byte[] tran_data, byte[] arc) throws XCrypto
	{
		// An empty key is rejected without a reload attempt.
		if(this.isEmpty())
		{
			throw new XKeyEmpty(this.getContents().getName());
		}
		
		verifyParameterNotNull("generateArpc", "cryptogram", cryptogram);
		verifyParameterNotNull("generateArpc", "emv_scheme_id", emv_scheme_id);
		verifyParameterNotNull("generateArpc", "pan", pan);
		verifyParameterNotNull("generateArpc", "atc", atc);
		verifyParameterNotNull("generateArpc", "un", un);
		verifyParameterNotNull("generateArpc", "tran_data", tran_data);
		// As in the scheme-id overload without transaction data, seq_num is the only argument
		// allowed to be null.
		verifyParameterNotNull("generateArpc", "arc", arc);
		
		byte[] arpc = impl.generateARPC(cryptogram, emv_scheme_id, pan, seq_num, atc, un, tran_data, arc, this,
				this.getConnection());
		return arpc;
	}

	/**
	 ************************************************************************
	 * Generates the ARPC for the given cryptogram and transaction data using the given ARPC generation and
	 * key derivation methods.
	 * 
	 * @param cryptogram The ARQC.
	 * @param arpc_generation_method The ARPC generation method.
	 * @param master_key_derivation_method The master key derivation method.
	 * @param session_key_derivation_method The session key derivation method.
	 * @param pan The PAN of the card involved in the transaction.
	 * @param seq_num The pan sequence number on the card.
	 * @param diversification_data The diversification data.
	 * @param tran_data The transaction data.
	 * @param arc_or_csu The ARC or CSU.
	 * @param auth_data The proprietary authentication data.
	 * @return The ARPC.
	 * @throws XCrypto XKeyEmpty if this DesKey has not been initialised or was cleared, XCrypto for all other exceptions
	 ************************************************************************
	*/
	public byte[] generateArpc(byte[] cryptogram, String arpc_generation_method, String master_key_derivation_method,
			String session_key_derivation_method, String pan, String seq_num, byte[] diversification_data,
			byte[] tran_data, byte[] arc_or_csu, byte[] auth_data) throws XCrypto
	{
		// An empty key is rejected without a reload attempt.
		if(this.isEmpty())
		{
			throw new XKeyEmpty(this.getContents().getName());
		}
		
		verifyParameterNotNull("generateArpc", "cryptogram", cryptogram);
		verifyParameterNotNull("generateArpc", "arpc_generation_method", arpc_generation_method);
		verifyParameterNotNull("generateArpc", "master_key_derivation_method", master_key_derivation_method);
		verifyParameterNotNull("generateArpc", "session_key_derivation_method", session_key_derivation_method);
		verifyParameterNotNull("generateArpc", "pan", pan);
		verifyParameterNotNull("generateArpc", "diversification_data", diversification_data);
		verifyParameterNotNull("generateArpc", "tran_data", tran_data);
		// seq_num and auth_data are optional; every other argument must be non-null.
		verifyParameterNotNull("generateArpc", "arc_or_csu", arc_or_csu);
		
		byte[] arpc = impl.generateARPC(cryptogram, arpc_generation_method, master_key_derivation_method,
				session_key_derivation_method, pan, seq_num, diversification_data, tran_data, arc_or_csu, auth_data,
				this, this.getConnection());
		return arpc;
	}
	
	/**
	 ********************************************************************************************************************
	 * Validates a Visa dynamic CVV.
	 * 
	 * @param pan The PAN of the card.
	 * @param expiry_date The expiry date.
	 * @param service_code The service restriction code.
	 * @param atc The Application Transaction Counter.
	 * @param dcvv The dynamic CVV to be validated.
	 * @return true if the validation of the CVV was successful, otherwise false.
	 * @throws XCrypto XKeyEmpty if this DesKey has not been initialised or was cleared, XCrypto for all other exceptions
	 *********************************************************************************************************************************
	 */
	public boolean validateVisaDynamicCvv(String pan, String expiry_date, byte[] service_code, byte[] atc, byte[] dcvv) throws XCrypto
	{
		// An empty key is rejected without a reload attempt.
		if (this.isEmpty())
		{
			throw new XKeyEmpty(this.getContents().getName());
		}

		verifyParameterNotNull("validateVisaDynamicCvv", "pan", pan);
		verifyParameterNotNull("validateVisaDynamicCvv", "expiry_date", expiry_date);
		// The name reported on failure is "src", not the Java parameter name service_code.
		verifyParameterNotNull("validateVisaDynamicCvv", "src", service_code);
		verifyParameterNotNull("validateVisaDynamicCvv", "atc", atc);
		verifyParameterNotNull("validateVisaDynamicCvv", "dcvv", dcvv);

		// A false result means the dynamic CVV did not match; errors are raised as exceptions
		// instead.
		return impl.validateVisaDynamicCvv(pan, expiry_date, service_code, atc, dcvv, this, this.getConnection());
	}

	/**
	 ********************************************************************************************************************
	 * Validates a PayPass CVC3.
	 * 
	 * @param version The PayPass version
	 * @param pan The PAN of the card involved in the transaction
	 * @param seq_num The PAN sequence number of the card involved in the transaction
	 * @param ivcvc3 The initial value for CVC3 calculation
	 * @param track_data The track data of the card
	 * @param un The unpredictable number
	 * @param atc The Application Transaction Counter
	 * @param expected_cvc3 The expected CVC3
	 * @return true if the validation of the dynamic CVC3 was successful, otherwise false
	 * @throws XCrypto XKeyEmpty if this DesKey has not been initialised or was cleared, XCrypto for all other exceptions
	 *********************************************************************************************************************
	*/
	public boolean validatePayPassCvc3(byte[] version, String pan, byte[] seq_num,
			byte[] ivcvc3, byte[] track_data, byte[] un, byte[] atc, String expected_cvc3) throws XCrypto {
		// An empty key is rejected without a reload attempt.
		if (this.isEmpty())
		{
			throw new XKeyEmpty(this.getContents().getName());
		}

		verifyParameterNotNull("validatePayPassCvc3", "version", version);
		verifyParameterNotNull("validatePayPassCvc3", "pan", pan);
		// Failure messages use the names "seq_nr" and "cvc3", not seq_num and expected_cvc3, so
		// log searches should use those names.
		verifyParameterNotNull("validatePayPassCvc3", "seq_nr", seq_num);
		verifyParameterNotNull("validatePayPassCvc3", "ivcvc3", ivcvc3);
		verifyParameterNotNull("validatePayPassCvc3", "track_data", track_data);
		verifyParameterNotNull("validatePayPassCvc3", "un", un);
		verifyParameterNotNull("validatePayPassCvc3", "atc", atc);
		verifyParameterNotNull("validatePayPassCvc3", "cvc3", expected_cvc3);

		// This overload passes no track data type, so the implementation applies its own default.
		return impl.validatePayPassCvc3(version, pan, seq_num, ivcvc3, track_data, un, atc, expected_cvc3, this,
				this.getConnection());
	}

	/************************************************************************
	 * Validates a PayPass CVC3 for the given track data type.
	 * 
	 * @param version
	 *            The PayPass version
	 * @param pan
	 *            The PAN of the card involved in the transaction
	 * @param seq_num
	 *            The PAN sequence number of the card involved in the
	 *            transaction
	 * @param ivcvc3
	 *            The initial value for CVC3 calculation
	 * @param track_data
	 *            The track data of the card
	 * @param un
	 *            The unpredictable number
	 * @param atc
	 *            The Application Transaction Counter
	 * @param expected_cvc3
	 *            The expected CVC3
	 * @param trackDataType
	 *            The type of the track data
	 * @return true if the validation of the dynamic CVC3 was successful,
	 *         otherwise return false
	 * @throws XCrypto
	 *             XKeyEmpty if this DesKey has not been initialised or was
	 *             cleared, XCrypto for all other exceptions
	 ************************************************************************
	 */
	public boolean validatePayPassCvc3(byte[] version, String pan, byte[] seq_num,
			byte[] ivcvc3, byte[] track_data, byte[] un, byte[] atc, String expected_cvc3, ETrackDataType trackDataType)
					throws XCrypto
	{
		// An empty key is rejected without a reload attempt.
		if (this.isEmpty())
		{
			throw new XKeyEmpty(this.getContents().getName());
		}

		verifyParameterNotNull("validatePayPassCvc3", "version", version);
		verifyParameterNotNull("validatePayPassCvc3", "pan", pan);
		verifyParameterNotNull("validatePayPassCvc3", "seq_nr", seq_num);
		verifyParameterNotNull("validatePayPassCvc3", "ivcvc3", ivcvc3);
		verifyParameterNotNull("validatePayPassCvc3", "track_data", track_data);
		verifyParameterNotNull("validatePayPassCvc3", "un", un);
		verifyParameterNotNull("validatePayPassCvc3", "atc", atc);
		// trackDataType is not checked for null; it is passed straight to the implementation.
		verifyParameterNotNull("validatePayPassCvc3", "cvc3", expected_cvc3);

		return impl.validatePayPassCvc3(version, pan, seq_num, ivcvc3, track_data, un, atc, expected_cvc3, this,
				this.getConnection(), trackDataType);
	}
	
	/************************************************************************
	 * Validates an American Express ExpressPay cryptogram against the supplied transaction data.
	 * 
	 * @param pan The PAN of the card.
	 * @param cryptogram The cryptogram.
	 * @param seq_nr The Sequence Number of the card.
	 * @param tran_data The transaction data.
	 * @return true if the cryptogram was validated or false if it failed validation.
	 * @throws XCrypto XKeyEmpty if this DesKey has not been initialised or was cleared, XCrypto for all other exceptions
	************************************************************************
	*/
	public boolean validateExpressPayCryptogram( String pan, byte[] cryptogram, String seq_nr, byte[] tran_data) throws XCrypto
	{
		// An empty key is rejected without a reload attempt.
		if(this.isEmpty())
		{
			throw new XKeyEmpty(this.getContents().getName());
		}
		
		verifyParameterNotNull("validateExpressPayCryptogram", "pan", pan);
		verifyParameterNotNull("validateExpressPayCryptogram", "cryptogram", cryptogram);
		// seq_nr is optional for ExpressPay and is not checked.
		verifyParameterNotNull("validateExpressPayCryptogram", "tran_data", tran_data);
		
		return impl.validateExpressPayCryptogram(pan,cryptogram, seq_nr, tran_data, this, this.getConnection());
	}
	
	/**
	 *************************************************************************************************************************
	 * Validates a UnionPay cryptogram and returns the ARPC.
	 *  
	 *  @param cryptogram The ARQC
	 *  @param pan The PAN of the card
	 *  @param seq_num The sequence number of the card
	 *  @param atc The Application Transaction Counter
	 *  @param un The unpredictable number
	 *  @param tran_data The transaction data
	 *  @param arc The Authorisation Response Code
	 *  @throws XCrypto XKeyEmpty if this DesKey has not been initialised or was cleared, XCrypto for all other exceptions
	 *  @return The ARPC
	 *****************************************************************************
	*/ 
	public byte[] validateUnionPayCryptogram(byte[] cryptogram, String pan, String seq_num, byte[] atc,
			byte[] un, byte[] tran_data, byte[] arc) throws XCrypto {

		// An empty key is rejected without a reload attempt.
		if (this.isEmpty())
		{
			throw new XKeyEmpty(this.getContents().getName());
		}

		verifyParameterNotNull("validateUnionPayCryptogram", "cryptogram", cryptogram);
		verifyParameterNotNull("validateUnionPayCryptogram", "pan", pan);
		verifyParameterNotNull("validateUnionPayCryptogram", "atc", atc);
		verifyParameterNotNull("validateUnionPayCryptogram", "un", un);
		verifyParameterNotNull("validateUnionPayCryptogram", "tran_data", tran_data);
		// seq_num is the only argument allowed to be null.
		verifyParameterNotNull("validateUnionPayCryptogram", "arc", arc);
		return impl.validateUnionPayCryptogram(cryptogram, pan, seq_num, atc ,un, tran_data, arc, this, this.getConnection());
	}
	
	/**
	 *****************************************************************************
	 * Generates the ARPC for a UnionPay cryptogram.
	 * 
	 * @return The generated ARPC
	 *****************************************************************************
	 */
	public byte[] generateUnionPayARPC(byte[] cryptogram, String pan, String seq_num, byte[] atc, byte[] un, byte[] arc) throws XCrypto {
		// An empty key is rejected without a reload attempt; the same not-null rules apply as for
		// validateUnionPayCryptogram, except that there is no transaction data.
		if(this.isEmpty())
		{
			throw new XKeyEmpty(this.getContents().getName());
		}
		
		verifyParameterNotNull("generateUnionPayARPC", "cryptogram", cryptogram);
		verifyParameterNotNull("generateUnionPayARPC", "pan", pan);
		verifyParameterNotNull("generateUnionPayARPC", "atc", atc);
		verifyParameterNotNull("generateUnionPayARPC", "un", un);
		verifyParameterNotNull("generateUnionPayARPC", "arc", arc);
		
		// Exceptions from the implementation propagate unchanged to the caller.
		byte[] arpcRet = impl.generateUnionPayARPC(cryptogram, pan, seq_num, atc, un, arc, this, this.getConnection());
		return arpcRet;
	}
}
