/*
 * Adds DES-specific behaviour on top of the generic CryptoKey. Generation, loading, export,
 * check-digit calculation and re-encryption are forwarded to the IDesKeyImpl kept in the inherited
 * impl field, each call passing this key and getConnection(). Getters narrow the base class's
 * values to the DES enum and contents types by casting, and the setContents, copy and createKey
 * overloads accept only DES contents and keys. Domain rules are kept here as well: a zone key may
 * not depend on a terminal parent, and verifyIsTerminalOrZoneKey moves any other domain into the
 * zone domain.
 */
package belvidor.realtime.sdk.crypto;

import belvidor.realtime.sdk.util.XInvalidParameter;

/**
 * A symmetric key.
 * 
 * Includes all functionality common to this symmetric key type. Functionality
 * specific to a certain type is included in the derived classes.
 */
public class DesKey extends CryptoKey<DesKey>
{
	protected DesKey ()
	{
		super ();
	}
	protected void init (DesKeyContents keyContents) throws XCrypto
	{
		super.init (keyContents);
	}
	protected DesKey (IDesKeyImpl impl)
		throws XCrypto
	{
		super (impl);
	}
	
	protected DesKey (IDesKeyImpl impl, DesKeyContents key_contents)
		throws XCrypto
	{
		super (impl, key_contents);
	}
	
	/**
	 * Stores the implementation without touching contents, after checking it with
	 * verifyParameterNotNull.
	 */
	protected void init (IDesKeyImpl impl)
	{
		verifyParameterNotNull ("init", "impl", impl);

		this.impl = impl;
	}

	/**
	 * Sets the implementation first, so init(key_contents) runs with impl already in place.
	 */
	protected void init (IDesKeyImpl impl, DesKeyContents key_contents)
		throws XCrypto
	{
		init (impl);
		init (key_contents);
	}
	
	protected void setContents (DesKeyContents keyContents)
	{
		super.setContents(keyContents);
	}

	public void calculateCheckDigits ()
		throws XCrypto
	{
		((IDesKeyImpl)super.impl).calculateCheckDigits (this, getConnection ());
	}

	/**
	 * Only DesKeyContents is accepted, and the cast call resolves to the DesKeyContents overload
	 * above. Any other type, and also null because instanceof is false for null, raises
	 * XInvalidParameter.
	 */
	protected void setContents (AKeyContents contents)
	{
		if (contents instanceof DesKeyContents)
			setContents((DesKeyContents)contents);
		else 
			throw new XInvalidParameter ("setContents", "contents", "Not an instance of DesKeyContents");
	}

	/**
	 * Keys created from contents share this key's implementation; contents of a non-DES type fail
	 * the cast with ClassCastException.
	 */
	protected AKey createKey (AKeyContents key_contents) throws XCrypto
	{		
		return new DesKey((IDesKeyImpl)impl, (DesKeyContents)key_contents); 
	}
	
	/**
	 * Worked case: a ZONE key whose parent name is set and whose parent contents are TERMINAL
	 * throws XKeyDomainError. A TERMINAL key, or a ZONE key with no parent name, passes.
	 */
	protected void verifyParentDomain ()
		throws XCrypto
	{
		boolean can_be_child_of_terminal_key = true;

		if (getDomain () == DesKeyDomain.ZONE)
		{
			String parent_name = getParentName ();

			if (parent_name != null)
			{
				// The parent contents are read unchecked whenever a parent name is present.
				DesKeyContents parent_contents = getContents().getParentKeyContents ();

				if (parent_contents.getDomain () == DesKeyDomain.TERMINAL)
					can_be_child_of_terminal_key = false;
			}
		}
		
		if (!can_be_child_of_terminal_key)
			throw new XKeyDomainError (getParentName () + " with dependent key " + getName (), DesKeyDomain.TERMINAL,
					DesKeyDomain.ZONE, "act as parent");
	}

	/**
	 * A null or non-DES target fails the instanceof test and raises XInvalidParameter before the
	 * base copy runs.
	 */
	public void copy (AKey copy, boolean should_migrate) throws XCrypto
	{
		if (copy instanceof DesKey)
			super.copy(copy, should_migrate);
		else
			throw new XInvalidParameter("copy", "copy", "Not an instance of DesKey");
	}

	/**
	 * Delegates with migration off; overload resolution picks copy(DesKey, boolean), which skips
	 * the type test because the parameter is already a DesKey.
	 */
	public void copy (DesKey copy) throws XCrypto
	{
		copy(copy, false);
	}

	public void copy (DesKey copy, final boolean migrate) throws XCrypto
	{
		super.copy((AKey) copy, migrate);
	}
	
	/**
	 * Narrows an AKey through the same instanceof test, so null is rejected here, whereas
	 * copy(DesKey) passes null on to the base class.
	 */
	public void copy(final AKey copy) throws XCrypto {
		if (copy instanceof DesKey) {
			copy((DesKey) copy);
		} else {
			throw new XInvalidParameter("copy", "copy", "Not an instance of DesKey");
		}
	}

	@Override
	public void encryptUnderNewKeyblockKsk ()
		throws XCrypto
	{
		((IDesKeyImpl)impl).encryptUnderNewKeyblockKsk (this, getConnection ());
	}

	@Override
	protected String exportKeyUnderParent ()
		throws XCrypto
	{
		return ((IDesKeyImpl)impl).exportUnderParent (this, getConnection ());
	}

	@Override
	protected void generateKey ()
		throws XCrypto
	{
		((IDesKeyImpl)impl).generate (this, getConnection ());
	}

	protected boolean mustExport (String key_value_under_parent)
	{
		return super.mustExport(key_value_under_parent);
	}

	@Override
	protected void loadClearKey (String key_in_clear, String check_digits)
		throws XCrypto
	{
		((IDesKeyImpl)super.impl).loadClear (key_in_clear, check_digits, this, getConnection ());
	}

	@Override
	protected void loadEncryptedKey (String key_under_parent, String check_digits)
		throws XCrypto
	{
		((IDesKeyImpl)super.impl).loadEncrypted (key_under_parent, check_digits, this, getConnection ());
	}
	
	@Override
	protected void closeKey () throws XCrypto
	{
		impl.close ();
	}

	@Override
	public void clear ()
		throws XCrypto
	{
		clear (false);
	}
	
	public String getCheckDigits ()
	{
		return super.getCheckDigits();
	}
	
	public Parity getParity () throws XCrypto
	{
		return super.getParity ();
	}
	
	public int getKeyTypeSpecificInfo ()
	{
		return super.getKeyTypeSpecificInfo ();
	}

	/**
	 * Copies under a new name with is_volatile set to false.
	 */
	public DesKey copy (String copy_name) throws XCrypto
	{
		return copy (copy_name, false);
	}
	
	public void notifyOperationCompleted (int elapsed_time)
	{
		super.notifyOperationCompleted (elapsed_time);
	}
	
	public void notifyOperationTimedOut ()
	{
		super.notifyOperationTimedOut ();
	}

	public DesKey copy (String copy_name, final boolean is_volatile) throws XCrypto
	{
		return super.copy(copy_name, is_volatile);
	}

	/**
	 * Both domain tests compare the narrowed domain by identity, so a key with no domain set is
	 * neither terminal nor zone.
	 */
	public boolean isTerminalKey()
	{
		return getDomain () == DesKeyDomain.TERMINAL;
	}

	public boolean isZoneKey()
	{
		return getDomain () == DesKeyDomain.ZONE;
	}

	protected void encryptKeyUnderNewKsk () throws XCrypto
	{
		((IDesKeyImpl)impl).encryptUnderNewKsk (this, getConnection ());
	}
	
	@Deprecated
	protected void verifyValueUnderParent (String key_under_parent)
		throws XCrypto
	{
		if (key_under_parent == null)
			throw new XInvalidParameter ("verifyValueUnderParent", "key_under_parent", key_under_parent);

		// The checks run in this order: a mismatch with the configured length is reported first.
		// XKeyLengthError is therefore thrown only when the cryptogram length is INVALID and the
		// configured length is INVALID too.
		DesKeyLength configured_length = getContents().getLength ();
		DesKeyLength cryptogram_length = DesKeyLength.getFromCryptogram (key_under_parent);

		if (cryptogram_length != configured_length)
			throw new XInvalidData (getName (), "key under parant", "invalid cryptogram length", "<unknown>");
		
		if (cryptogram_length == DesKeyLength.INVALID)
			throw new XKeyLengthError (getName (), cryptogram_length, null, "<unknown>");
	}
	
	protected void verifyIsTerminalOrZoneKey ()
		throws XKeyDomainError
	{
		// A missing or different domain is overwritten with ZONE in the contents rather than
		// rejected; DesKek.init calls this right after the base init.
		DesKeyDomain domain = getDomain ();

		if ((domain != DesKeyDomain.TERMINAL) && (domain != DesKeyDomain.ZONE))
			getContents().setDomain (DesKeyDomain.ZONE);
	}
	/**
	 * Each getter narrows the base-class value by cast, so a non-DES value held by the base would
	 * raise ClassCastException.
	 */
	@Override
	public DesKeyDomain getDomain() {
		return (DesKeyDomain)super.getDomain();
	}
	@Override
	public DesKeyTransportFormat getTransportFormat() {
		return (DesKeyTransportFormat)super.getTransportFormat();
	}
	@Override
	public DesKeyLength getKeyLength() {
		return (DesKeyLength)super.getKeyLength();
	}
	@Override
	public DesKeyContents getContents() {
		return (DesKeyContents)super.getContents();
	}
	@Override
	public DesKeyType getType() {
		return (DesKeyType)super.getType();
	}
	@Override
	public DesKeyVariant getVariantType() {
		return (DesKeyVariant)super.getVariantType();
	}

	protected DesKeyExtendedData newExtendedData()
	{
		return new DesKeyExtendedData();
	}
	/** Always false (both isAesKey() and isDesKey() cannot be true). */
	@Override
	public boolean isAesKey() {
		return false;
	}
	@Override
	public boolean isDesKey() {
		return true;
	}
	@Override
	public String getKeyType()
	{
		return getType().toString();
	}
	/** The operation being performed on the key. */
	public static class KeyOperation extends CryptoKey.KeyOperation
	{
		/**
		 * Adds no members of its own; it only gives the ordinal type a name under
		 * DesKey.KeyOperation.
		 */
		public static final class OrdinalValue extends CryptoKey.KeyOperation.OrdinalValue {}
	}

}
