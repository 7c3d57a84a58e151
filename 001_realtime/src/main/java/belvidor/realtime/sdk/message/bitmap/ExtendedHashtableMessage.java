package belvidor.realtime.sdk.message.bitmap;

import java.util.Enumeration;

import belvidor.realtime.sdk.util.XInvalidInput;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;

/**
 * An extended {@link HashtableMessage} that is capable of storing type-specific meta data such as whether 
 * the given type is to be stored/persisted and whether the given type is to be treated as sensitive. Meta data is 
 * stored in a special {@value #META_DATA} type and is managed transparently to the API consumer. 
 * 
 * <p>
 * Closely related to the above mentioned meta data is the notion of when type images are encrypted (a.k.a secured) 
 * or stored. A type image may be flagged as sensitive via a meta data flag (accessed via the 
 * {@link #isSensitive(String)} and {@link #setSensitive(String, boolean)} methods) for the given type indicating that 
 * it is security sensitive. Initially all type images are plain (a.k.a unencrypted). When a type image is stored, 
 * however, it may be stored encrypted if the to-be-stored type has been flagged sensitive. To ensure the type image is 
 * stored encrypted, the type's image is encrypted and a meta data flag is set ({@link MetaDataFlag#STORED_ENCRYPTED}) 
 * thereby indicating that the type image is encrypted. When retrieving type images from storage, the meta data flag is 
 * read to determine whether the type image should first be decrypted, and then the type image is decrypted if 
 * necessary. 
 * 
 * <p>
 * This behaviour is encapsulated and managed by the {@link #fromStorageString(String)} and {@link 
 * #toStorageString(boolean)} methods. The normal {@link #fromMsgString(String)} and {@link #toMsgString()} methods 
 * don't deal with type-specific encryption and decryption at all.
 */
public class ExtendedHashtableMessage extends HashtableMessage
{
	
    /**
     * Represents a generic exception thrown by {@link IEncryptionProvider} implementors. The cause of the problem is 
     * indicated by the cause set for this object.
     *
     */
    public static class XEncryptionProviderError extends XBelvidor
    {
		/**
		 * Used by providers that have no underlying cause to attach.
		 */
		public XEncryptionProviderError()
        {
        }

        public XEncryptionProviderError(Throwable cause)
        {
            // Keeps the original failure reachable through getCause() for callers that catch this
            // type.
            initCause(cause);
        }
    }

    /**
     * An {@link IEncryptionProvider} is used by {@link ExtendedHashtableMessage} to encrypt/decrypt type images for 
     * sensitive types (see {@link ExtendedHashtableMessage#isSensitive(String)}). By default, the {@link 
     * ExtendedHashtableMessage} class does not use an encryption provider; requesting encryption or decryption of 
     * a type image without one results in an {@link XSoftwareFailure}. An {@link IEncryptionProvider} is registered 
     * via {@link ExtendedHashtableMessage#setEncryptionProvider(IEncryptionProvider)}. Once set, the encryption 
     * provider will be used by {@link ExtendedHashtableMessage#toStorageString(boolean)} to encrypt type images for 
     * sensitive type(s) being presented to it. When doing so, it will set the appropriate meta data flag 
     * ({@link MetaDataFlag#STORED_ENCRYPTED}) so that {@link ExtendedHashtableMessage#fromStorageString(String)} 
     * knows that the type image needs to be decrypted before it can be used.
     * 
     * <p>
     * Implementors should ensure that {@link #encrypt(String)} and {@link #decrypt(String)} are inverses of each 
     * other; i.e. final output of {@link #decrypt(String)} should always yield the same output as the given input to 
     * {@link #encrypt(String)}.
     * 
     */
    public static interface IEncryptionProvider
    {

        /**
         * Encrypts the given plain type image.
         * 
         * @param plain_text
         *            plain unencrypted type image.
         * @return the encrypted type image.
         * @throws XEncryptionProviderError
         *             indicates that the encryption process failed. The cause for this exception has been registered 
         *             on the supplied {@link Throwable}.
         */
        public String encrypt(String plain_text) throws XEncryptionProviderError;

        /**
         * Decrypts the given encrypted type image.
         * 
         * @param encrypted_text
         *            encrypted type image.
         * @return the plain unencrypted type image.
         * @throws XEncryptionProviderError
         *             indicates that the decryption process failed. The cause for this exception has been registered 
         *             on the supplied {@link Throwable}.
         */
        public String decrypt(String encrypted_text) throws XEncryptionProviderError;

    }

    /** 
     * Internal type name that is used to internally store type meta data.
     */
    protected static final String META_DATA = "Belvidor:MetaData";
    
    /**
     * Internal enumeration of meta data flags used to define the meta data flag, its position and its default value. 
     * Each flag is composed of one bit with position corresponds to the flag position, and the given bit (one or zero) 
     * representing whether the flag is on or off respectively.
     * 
     */
    protected enum MetaDataFlag
    {
        /** Indicates whether type data should/can be saved to disk/database or not. */
        PERSIST(0, true),
        
        /** Indicates whether the type contains sensitive information or not. */
        SENSITIVE(1, false),
        
        /** Indicates whether the type was encrypted before being stored. */
        STORED_ENCRYPTED(2, false),
        
        /** 
         * Indicates whether type data should/can be saved to disk/database only until the message has been 
         * authorized. 
         */
        PERSIST_UNTIL_AUTHORIZED(3, false),
        
        /** 
         * Indicates whether the given type has been removed because the message has been authorized. 
         */
        REMOVED_AFTER_AUTHORIZATION(4, false);

        /**
         * Bit index inside MetaData.value; each flag must use a distinct position, or two flags
         * would overwrite each other.
         */
        private int position;
        /**
         * Used when a type has no meta data entry. Only PERSIST defaults to true, so a fresh
         * MetaData built from the defaults has value 1.
         */
        private boolean default_value;
        
        private MetaDataFlag(int position, boolean default_value)
        {
            this.position = position;
            this.default_value = default_value;
        }
        
        /**
         * The integer position of the meta data flag indicating which particular bit should be held accountable for the given flag.
         * @return integer position.
         */
        public int getPosition()
        {
            return position;
        }
        
        /**
         * The default value of the given meta data flag; useful when meta data for a given flag is not set explicitly.
         * @return default boolean value.
         */
        public boolean getDefaultValue()
        {
            return default_value;
        }
        
    }
    
    /**
     * Cache of per-type flags, keyed by type name, with each value the decimal string of a
     * MetaData bit set. It is written back into the META_DATA type only by toMsgString(), so
     * between calls the cache, not the stored META_DATA image, holds the current flags.
     */
    private HashtableMessage meta_data = new HashtableMessage();
    private IEncryptionProvider encryption_provider = null;
    
    /**
     * No encryption provider is set, so storage conversion of any sensitive or stored-encrypted
     * type throws XSoftwareFailure until one is registered.
     */
    public ExtendedHashtableMessage()
    {
    }
    
    public ExtendedHashtableMessage(IEncryptionProvider encryption_provider)
    {
        this.encryption_provider = encryption_provider;
    }

    /** 
     * {@inheritDoc} 
     */
    public void fromMsgString(String msg_string)
    {
        // setup raw data
        super.fromMsgString(msg_string); // will read meta data from message also
        
        // setup internal types
        String meta_data_str = super.get(META_DATA);
        // A message without a META_DATA type starts with an empty cache; otherwise the cache is
        // reloaded from the tag's image.
        if (meta_data_str == null)
            this.meta_data = new HashtableMessage();
        else
            this.meta_data.fromMsgString(meta_data_str);

        // check for illegal persist and persist_until_auth fields
        ensureCorrectPersistenceFlags();

        // specify defaults where necessary
        Enumeration en_type_names = super.getTypeNames();
        while (en_type_names.hasMoreElements())
        {
            String type_name = (String)en_type_names.nextElement();
            // Every ordinary type ends up with an explicit entry, so later flag reads come from
            // the cache rather than getDefaultMetaDataFlag().
            if (   !isMetaData(type_name) 
                && this.meta_data.get(type_name) == null)
            {
                MetaData type_meta_data = getDefaultMetaData(type_name);
                this.meta_data.put(type_name, type_meta_data.toString());
            }
        }
    }
    
    /**
     * Assembles type images and any type-specific meta data from the given storage string which will typically be read
     * from a persistent storage mechanism such as flat file or database. The given storage string may include type 
     * meta data (retrieved from a previous call to {@link #toStorageString(boolean)}) in which case all type meta data 
     * will be restored from storage along with the type images. Any related type image which has been stored encrypted 
     * is also decrypted and the related meta data flag is cleared accordingly.
     * 
     * @param storage_string
     *            string containing the message to be read from storage.
     * @throws XEncryptionProviderError
     *            indicates that the type images could not be decrypted. Encryption providers should register the cause
     *            of this exception along with this exception.
     * @see IEncryptionProvider
     * 
     */
    public void fromStorageString(String storage_string) throws XEncryptionProviderError
    {
        // load raw types and meta data
        fromMsgString(storage_string);
        
        // decrypt any stored encrypted type images
        Enumeration en_type_names = super.getTypeNames();
        while (en_type_names.hasMoreElements())
        {
            String type_name = (String)en_type_names.nextElement();
            // Only types whose STORED_ENCRYPTED flag is set are decrypted; all others are left as
            // read.
            if (   isMetaData(type_name)
                || !getStoredEncrypted(type_name))
                continue;
            
            // decrypt and save
            String value = super.get(type_name);
            // The provider is checked only when an encrypted type is actually found, so plain
            // storage strings load without one.
            if (encryption_provider == null)
                throw new XSoftwareFailure("The encryption provider is null or has not been specified.");
            // Goes through put(), which keeps the existing meta data and clears
            // REMOVED_AFTER_AUTHORIZATION.
            if (value != null)
                put(type_name, encryption_provider.decrypt(value));
            // Cleared even when the image is null, so a later toStorageString() does not mark it
            // encrypted twice.
            setStoredEncrypted(type_name, false);
        }
    }    

    /** 
     * {@inheritDoc} 
     */
    public boolean isSensitive(String type_name)
    {
        return getMetaDataFlag(type_name, MetaDataFlag.SENSITIVE);
    }

    /** 
     * {@inheritDoc} 
     */
    public boolean isMetaData(String type_name)
    {
        // The meta data tag is recognised only by exact, case-sensitive name; a null name is never
        // meta data.
        return META_DATA.equals(type_name);
    }

    /** 
     * {@inheritDoc} 
     */
    public boolean shouldPersist(String type_name)
    {
        return getMetaDataFlag(type_name, MetaDataFlag.PERSIST);
    }

    /** 
     * {@inheritDoc} 
     */
    public boolean shouldPersistUntilAuthorized(String type_name)
    {
        return getMetaDataFlag(type_name, MetaDataFlag.PERSIST_UNTIL_AUTHORIZED);
    }

    /** 
     * {@inheritDoc} 
     */
    public boolean isRemovedAfterAuthorization(String type_name)
    {
        return getMetaDataFlag(type_name, MetaDataFlag.REMOVED_AFTER_AUTHORIZATION);
    }

    /** 
     * {@inheritDoc} 
     */
    public boolean containsPersistUntilAuthorizedTypes()
    {
        // Skips the META_DATA type, whose flags would otherwise report the defaults.
        Enumeration en_type_names = super.getTypeNames();
        while (en_type_names.hasMoreElements())
        {
            String type_name = (String)en_type_names.nextElement();
            if (   !isMetaData(type_name) 
                 && shouldPersistUntilAuthorized(type_name))
                return true;
        }
        return false;
    }
    
    /**
     * {@inheritDoc}
     * <p>
     * Putting the {@link #META_DATA} tag replaces the cached meta data; putting null for it clears all meta data. 
     * Putting or removing any other type updates its meta data accordingly. 
     */
    public String put(String type_name, String image)
    {
        String old_image = null;
        // A null image for an ordinary type is a removal, which drops its meta data too.
        if (!isMetaData(type_name))
        {
            if (image == null)
                old_image = (String)remove(type_name);
            else
            {
                old_image = super.put(type_name, image);
                // Existing flags such as SENSITIVE are kept when an image is replaced; only a type
                // with no entry gets the defaults.
                MetaData meta_data_obj = getMetaData(type_name);
                if (meta_data_obj == null)
                    meta_data.put(type_name, getDefaultMetaData(type_name).toString());
                else
                {
                    // the type has an image again, so it is no longer marked as removed
                    meta_data_obj.setFlag(MetaDataFlag.REMOVED_AFTER_AUTHORIZATION, false);
                    meta_data.put(type_name, meta_data_obj.toString());                        
                }
            }
        }
        else // META_DATA tag handling / exposure
        {
            if (image == null)
            {
                // Removing the tag empties the cache, so every type falls back to default flags.
                old_image = (String)super.remove(type_name);
                meta_data.clear();
            }
            else
            {
                old_image = super.put(type_name, image);
                
                // rebuild cache
                meta_data = new HashtableMessage(); 
                meta_data.fromMsgString(image);
                // Applying a tag can remove images of types flagged REMOVED_AFTER_AUTHORIZATION.
                ensureCorrectPersistenceFlags();
                
                // don't need to add types which don't have meta data as default meta data is used for these 
                // types if necessary
            }
        }
        return old_image;
    }

    /**
     * Copies type (and related meta data) from the given extended type store. This includes any non-committed type 
     * image and/or meta data information. 
     * 
     * @param type_name
     *            the name of the type to be retrieved/copied along with its meta data.
     * @param original_struct_data
     *            the object containing the type name/value and related meta data.
     * @return the old type name/value, if the given type name already existed; null otherwise.
     */
    public String copyTypeWithMetaData(String type_name, ExtendedHashtableMessage original_struct_data)
    {
        // The META_DATA type cannot be copied through here, because its image is the whole cache
        // rather than one type's flags.
        if (isMetaData(type_name))
            throw new XInvalidInput("Cannot copy meta data for " + META_DATA +" tag.");
        
        String old_image = null;
        // A null image in the source removes the type and its meta data here as well.
        String image = original_struct_data.get(type_name); // fetches non-committed type also
        if (image == null)
            old_image = (String)remove(type_name);
        else 
        {
            old_image = super.put(type_name, image);
            // meta data
            MetaData meta_data_obj_original = original_struct_data.getMetaData(type_name);
            // The source's flags, or defaults if it has none, replace any flags this message
            // already held for the type.
            if (meta_data_obj_original == null)
                meta_data_obj_original = getDefaultMetaData(type_name);
            meta_data.put(type_name, meta_data_obj_original.toString());                        
        }
        return old_image;
    }

    /** 
     * {@inheritDoc} 
     */
    public void clear()
    {
        super.clear();
        meta_data.clear();
    }

    /** 
     * {@inheritDoc} 
     */
    public Object remove(String type_name)
    {
        // Removing the META_DATA type discards every type's flags, not just the tag.
        if (isMetaData(type_name))
            meta_data.clear(); // ensures meta_data cache does not exist
        meta_data.remove(type_name);
        // Once the last entry is gone the tag itself is dropped, so toMsgString() emits no empty
        // META_DATA type.
        if (meta_data.isEmpty()) // because we don't like zero-length META_DATA tags lying around
            super.remove(META_DATA);
        return super.remove(type_name);
    }

    /** 
     * {@inheritDoc} 
     */
    public void setSensitive(String type_name, boolean sensitive)
    {
        setMetaDataFlag(type_name, MetaDataFlag.SENSITIVE, sensitive);
    }

    /** 
     * {@inheritDoc} 
     */
    public void setPersist(String type_name, boolean persist)
    {
        // PERSIST and PERSIST_UNTIL_AUTHORIZED are kept mutually exclusive; setting either one
        // clears the other and the removed marker.
        setMetaDataFlag(type_name, MetaDataFlag.PERSIST, persist);
        setMetaDataFlag(type_name, MetaDataFlag.PERSIST_UNTIL_AUTHORIZED, false);
        setMetaDataFlag(type_name, MetaDataFlag.REMOVED_AFTER_AUTHORIZATION, false);
    }

    /** 
     * {@inheritDoc} 
     */
    public void setPersistUntilAuthorized(String type_name, boolean persist_until_auth)
    {
        setMetaDataFlag(type_name, MetaDataFlag.PERSIST_UNTIL_AUTHORIZED, persist_until_auth);
        setMetaDataFlag(type_name, MetaDataFlag.PERSIST, false);
        setMetaDataFlag(type_name, MetaDataFlag.REMOVED_AFTER_AUTHORIZATION, false);
    }

    /**
     * Registers the given encryption provider (see {@link IEncryptionProvider}).
     */ 
    public void setEncryptionProvider(IEncryptionProvider encryption_provider)
    {
        this.encryption_provider = encryption_provider;
    }
    
    /** 
     * {@inheritDoc} 
     */
    public String toMsgString()
    {
        // Writing the tag goes through put(), which rebuilds the cache from its own serialised
        // form and re-applies the persistence rules. With an empty cache, any existing tag is left
        // as is.
        if (!meta_data.isEmpty()) // this will also ensure never any MetaData if no MetaData! 
            put(META_DATA, meta_data.toMsgString());
        return super.toMsgString();
    }

    /** 
     * {@inheritDoc} 
     */
    public String toMsgString(boolean include_persist_until_auth_types) 
    {
        if (include_persist_until_auth_types)
            return toMsgString();
        
        // Works on a copy built from the serialised form, so this message keeps its
        // persist-until-authorized images.
        String message = toMsgString();
        ExtendedHashtableMessage message_clone = new ExtendedHashtableMessage();
        message_clone.fromMsgString(message);
        Enumeration en_type_names = message_clone.getTypeNames();
        while (en_type_names.hasMoreElements())
        {
            String type_name = (String)en_type_names.nextElement();
            // The flag is read from this message; the copy was built from its string, so both hold
            // the same flags.
            if (   isMetaData(type_name)
                || !shouldPersistUntilAuthorized(type_name))
                continue;
            
            // Read before remove(), because remove() discards the copy's meta data for the type.
            MetaData meta_data_clone = message_clone.getMetaData(type_name);
            message_clone.remove(type_name);
            meta_data_clone.setFlag(MetaDataFlag.PERSIST_UNTIL_AUTHORIZED, false);            
            meta_data_clone.setFlag(MetaDataFlag.REMOVED_AFTER_AUTHORIZATION, true);            
            // The flags are put straight into the copy's cache, so the type keeps an entry that
            // records it was dropped, with no image.
            message_clone.meta_data.put(type_name, meta_data_clone.toString());
        }
        return message_clone.toMsgString(); 
    }

    /**
     * Packs all field data and any type-specific meta data into storage string. Will encrypt type data for sensitive 
     * types if specified. The encryption process requires that an {@link IEncryptionProvider} be set to be used for 
     * the encryption process. If an encryption provider has not been registered via 
     * {@link #setEncryptionProvider(IEncryptionProvider)} a {@link XSoftwareFailure} is thrown.
     * 
     * @param encrypt_sensitive_types
     *            indicates whether data should be encrypted for sensitive types.
     * @return the packed message in from suitable for storing on permanent storage such as disk or database.
     * @throws XEncryptionProviderError 
     *             indicates that the type images could not be encrypted. The cause for this exception is registered 
     *             on the supplied {@link Throwable}.
     * @see IEncryptionProvider
     * 
     */
    public String toStorageString(boolean encrypt_sensitive_types) throws XEncryptionProviderError
    {
        // With authorization false, persist-until-authorized types are stored unchanged.
        return toStorageString(encrypt_sensitive_types, false);
    }

    /**
     * Packs all field data and any type-specific meta data into storage string. Will encrypt type data for sensitive 
     * types if specified. The encryption process requires that an {@link IEncryptionProvider} be set to be used for 
     * the encryption process. If an encryption provider has not been registered via 
     * {@link #setEncryptionProvider(IEncryptionProvider)} a {@link XSoftwareFailure} is thrown. Types that are not to 
     * be persisted are left out, and if the message is authorized, any type flagged to be persisted only until 
     * authorization is removed and marked as removed after authorization.
     * 
     * @param encrypt_sensitive_types
     *            indicates whether data should be encrypted for sensitive types.
     * @param message_is_authorized
     *            indicates whether message is to be treated as authorized or not.
     * @return the packed message in from suitable for storing on permanent storage such as disk or database.
     * @throws XEncryptionProviderError 
     *             indicates that the type images could not be encrypted. The cause for this exception is registered 
     *             on the supplied {@link Throwable}.
     * @see IEncryptionProvider
     * 
     */
    public String toStorageString(boolean encrypt_sensitive_types, boolean message_is_authorized) throws XEncryptionProviderError
    {
        // clone via the message string so that this object is left untouched
        String message = toMsgString();
        ExtendedHashtableMessage message_clone = new ExtendedHashtableMessage();
        message_clone.fromMsgString(message);
        Enumeration en_type_names = message_clone.getTypeNames();
        while (en_type_names.hasMoreElements())
        {
            String type_name = (String)en_type_names.nextElement();
            
            // Branch order matters: non-persisted types are dropped first, then
            // persist-until-authorized types are dropped once authorized, and only the rest reach
            // encryption.
            if (isMetaData(type_name))
                continue;
            else if (!shouldPersist(type_name) && !shouldPersistUntilAuthorized(type_name))
                message_clone.remove(type_name);
            else if (message_is_authorized && shouldPersistUntilAuthorized(type_name))
            {
                // Taken before removal, which erases the copy's meta data; re-put afterwards so
                // storage still records the type as removed after authorization.
                MetaData meta_data_clone = message_clone.getMetaData(type_name);
                message_clone.remove(type_name);
                meta_data_clone.setFlag(MetaDataFlag.PERSIST_UNTIL_AUTHORIZED, false);            
                meta_data_clone.setFlag(MetaDataFlag.REMOVED_AFTER_AUTHORIZATION, true);            
                message_clone.meta_data.put(type_name, meta_data_clone.toString());
            }
            else
            {
                if (isSensitive(type_name))
                {
                    if (encrypt_sensitive_types)
                    {
                        // The image comes from the copy, so this message's plain value is never
                        // replaced.
                        String value = message_clone.get(type_name);
                        
                        // encrypt and save
                        if (encryption_provider == null)
                            throw new XSoftwareFailure("The encryption provider is null or has not been specified.");
                        if (value != null)
                            message_clone.put(type_name, encryption_provider.encrypt(value));
                    }
                    // Set to false when encryption is off, so a stale flag from earlier loading
                    // cannot make fromStorageString() decrypt plain data.
                    message_clone.setStoredEncrypted(type_name, encrypt_sensitive_types);
                }
            }
        }
        
        return message_clone.toMsgString();
    }

    /**
     * Returns the default meta data settings for the given type. Could be used to override default settings for all 
     * types.
     */
    protected MetaData getDefaultMetaData(String type_name)
    {
        // Built bit by bit from getDefaultMetaDataFlag(), so subclass overrides apply to new
        // entries. With the base defaults, the value is 1.
        MetaData type_meta_data = new MetaData();
        // set every flag to its default
        for (MetaDataFlag flag : MetaDataFlag.values())
            type_meta_data.setFlag(flag, getDefaultMetaDataFlag(type_name, flag));
        return type_meta_data;
    }

    /**
     * Returns the default value for the given flag. Can be overriden to change the defaults for any given 
     * flag. See {@link MetaDataFlag} for further information on each flag. This method is called by 
     * {@link #getMetaDataFlag(String, MetaDataFlag)} when no meta data currently exists for the given type.
     */
    protected boolean getDefaultMetaDataFlag(String type_name, MetaDataFlag flag)
    {
        return flag.getDefaultValue();
    }
    
    /**
     * Retrieves the meta data settings for the given stored type.
     */
    protected ExtendedHashtableMessage.MetaData getMetaData(String type_name)
    {
        String meta_data_str = meta_data.get(type_name);
        // Null means the type has no entry yet; callers then use the defaults rather than an
        // all-zero MetaData.
        if (meta_data_str == null)
            return null;
        else
            return new MetaData(meta_data_str);
    }

    /**
     * Stores (or removes) the given meta data for the given type.
     */
    protected void putMetaData(String type_name, ExtendedHashtableMessage.MetaData meta_data)
    {
        // Null removes the type's entry, and its flags revert to defaults on the next read.
        if (meta_data == null)
            this.meta_data.remove(type_name);
        else
            this.meta_data.put(type_name, meta_data.toString());
    }
    
    /**
     * Returns the meta data flag value for the given meta data flag. Note that the method can be overriden if specific 
     * functionality regarding the flag value is required. The default value for each flag can be set using the {@link 
     * #getDefaultMetaDataFlag(String, MetaDataFlag)} method. See {@link MetaDataFlag} for further information on each 
     * flag.
     */
    protected boolean getMetaDataFlag(String type_name, MetaDataFlag flag)
    {
        // The META_DATA type always reports the enum defaults, so PERSIST reads as true for it.
        if (isMetaData(type_name))
            return flag.getDefaultValue();
        
        ExtendedHashtableMessage.MetaData type_meta_data = getMetaData(type_name);
        if (type_meta_data == null)
            return getDefaultMetaDataFlag(type_name, flag);
        else
            return type_meta_data.getFlag(flag);
    }
    
    
    /**
     * Indicates the type image for the given type was encrypted before being stored in a permanent storage mechanism.  
     * See {@link MetaDataFlag#STORED_ENCRYPTED}.
     */
    protected boolean getStoredEncrypted(String type_name)
    {
        return getMetaDataFlag(type_name, MetaDataFlag.STORED_ENCRYPTED);
    }

    /**
     * Sets the meta data attribute for the given type name and meta data flag. 
     * Note that the method can be overriden if specific functionality regarding the setting/clearing of the flag is 
     * required. The {@value #META_DATA} type itself is ignored.
     */
    protected void setMetaDataFlag(String type_name, MetaDataFlag flag, boolean value)
    {
        // The tag has no flags of its own; writes for it are ignored.
        if (isMetaData(type_name))
            return;
        
        ExtendedHashtableMessage.MetaData type_meta_data = getMetaData(type_name);
        // A missing entry is seeded with all defaults before one flag changes, so setting
        // SENSITIVE on a new type gives 1|2 = 3, not 2.
        if (type_meta_data == null)
            type_meta_data = getDefaultMetaData(type_name);
        type_meta_data.setFlag(flag, value);
        meta_data.put(type_name, type_meta_data.toString());
    }
    
    /**
     * Indicates the type image for the given type was encrypted before being stored in a permament storage mechanism.  
     * See {@link MetaDataFlag#STORED_ENCRYPTED}.
     * This flag is internal to this implementation and should never be manually edited. If not setting this property 
     * correctly, encryption/decryption can be broken resulting in unexpected encryption/ 
     * descryption failures.
     */
    protected void setStoredEncrypted(String type_name, boolean store_encrypted)
    {
        setMetaDataFlag(type_name, MetaDataFlag.STORED_ENCRYPTED, store_encrypted);
    }

    /**
     * Ensures that the meta data flags {@link MetaDataFlag#PERSIST_UNTIL_AUTHORIZED} and {@link 
     * MetaDataFlag#PERSIST} are exclusive to each other for the given type.
     * 
     * @param type_name 
     *            the name of the type to have its flags validated.
     */
    protected void ensureCorrectPersistenceFlags(String type_name)
    {
        // A type removed after authorization keeps only its meta data, and both persist flags are
        // forced off. This matches the state toStorageString() writes for an authorized message.
        if (isRemovedAfterAuthorization(type_name))
        {
            // ensure type removed, keeping only its meta data
            if (super.get(type_name) != null)
            {
                // restore the original meta data after removal so the flags are preserved
                MetaData orig_meta_data = getMetaData(type_name);
                remove(type_name);
                meta_data.put(type_name, orig_meta_data.toString());
            }
            setMetaDataFlag(type_name, MetaDataFlag.PERSIST_UNTIL_AUTHORIZED, false);
            setMetaDataFlag(type_name, MetaDataFlag.PERSIST, false);
        }
        else if (shouldPersistUntilAuthorized(type_name))
            setMetaDataFlag(type_name, MetaDataFlag.PERSIST, false);
    }
    
    /**
     * Ensures that the meta data flags {@link MetaDataFlag#PERSIST_UNTIL_AUTHORIZED} and {@link 
     * MetaDataFlag#PERSIST} are exclusive to each other for all types that have meta data. Used when type
     * images are set from a raw string representation. See {@link ExtendedHashtableMessage#fromMsgString(String)} for 
     * further details
     */
    protected void ensureCorrectPersistenceFlags()
    {
        // Only types with a cache entry are visited; types without one use defaults, and with the
        // base defaults PERSIST_UNTIL_AUTHORIZED is off for them.
        Enumeration en_type_names = meta_data.getTypeNames();
        while (en_type_names.hasMoreElements())
        {
            String type_name = (String)en_type_names.nextElement();
            ensureCorrectPersistenceFlags(type_name);
        }
    }

    
    /**
     * Describes an object containing meta data flags for an individual type.
     * 
     */
    protected class MetaData
    {
        /**
         * Bit set indexed by MetaDataFlag.getPosition(); serialised as its decimal value.
         */
        private int value = 0;
        
        public MetaData()
        {
        }
        
        MetaData(int value)
        {
            this.value = value;
        }
        
        MetaData(String value)
        {
            // Expects a decimal integer such as "3"; any other text throws NumberFormatException.
            this(Integer.parseInt(value));
        }

        /**
         * Sets the given flag to the given value. 
         * 
         * @param flag
         *            the flag to be set.
         * @param value
         *            the value to be set.
         */
        public void setFlag(MetaDataFlag flag, boolean value)
        {
            setPosition(flag.getPosition(), value);
        }

        /**
         * Returns the value of the given flag.
         * 
         * @param flag
         *            the flag for which to return value.
         * @return true if the flag is set, false otherwise.
         */
        public boolean getFlag(MetaDataFlag flag)
        {
            return getPosition(flag.getPosition());
        }
        
        /**
         * Returns the integer string representation of the meta data. If the meta data flags are set to zero (i.e. no 
         * flags set), the string value will still be returned as "0"; or in other words an all-zero-flag meta data 
         * object is still an actual and valid state.
         */
        public String toString()
        {
            return Integer.toString(this.value);
        }
        
        int getValue()
        {
            return this.value;
        }
        
        boolean getPosition(int pos)
        {
            // Shifts the flag's bit into the lowest place and tests it. Example: for value 6 at
            // position 1, 6>>1 = 3 and 3%2 = 1, so the flag is true.
            return ((this.value >> pos) % 2) == 1;
        }
        
        void setPosition(int pos, boolean value)
        {
            // Changes only the bit at pos. Example: clearing position 0 of 3 gives 3 & ~1 = 2.
            if (value) // set 
                this.value |= (1 << pos);
            else   // remove
                this.value &= ~(1 << pos);
        }
    }

}
