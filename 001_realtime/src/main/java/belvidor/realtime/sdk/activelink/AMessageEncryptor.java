package belvidor.realtime.sdk.activelink;

import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Encrypts and decrypts data used on a Active Active link
 * 
 *  
 */
public abstract class AMessageEncryptor {

	/* -- Nested classes -- */
	 
	/**
	 * Contains type flags that identify an encrypted messages as an instance of  a particular encryption format (ie version).
	 */
	private static class EncryptionFlags {
	    
	    /**
	     * Written as the first byte of the encrypted data. Only flag 4 is written now; the
	     * deprecated flags are still read so data in older formats can be decrypted.
	     */
	    @Deprecated
	    public static final byte NO_ENCRYPTION_FLAG = 1;
	    
	    @Deprecated
	    public static final byte V4_3_ENCRYPTION_FLAG = 2;
	    
	    @Deprecated
	    public static final byte V5_X_ENCRYPTION_FLAG = 3;
	    
	    public static final byte V5_X_NO_LENGTH_ENCRYPTION_FLAG = 4;
	}

	/**
	 * A strategy for encrypting/decrypting data packets. The design follows that of the Strategy pattern and can be freely
	 * customized without having to modify the main {@link DefaultMessageEncryptor} class.
	 *  
	 * @see SecurityManager
	 *  
	 */
	interface ISecurityManagerStrategy {

	    /**
	     * Called once by the encryptor constructor that creates its own SecurityManager, before
	     * any encrypt or decrypt.
	     */
	    public void init() throws Exception;

	    public String encrypt(byte[] data) throws Exception;

	    public byte[] decrypt(String encrypted_data) throws Exception;
	}
    
	/**
	 * Encrypts and decrypts data. This implementation uses a SecurityManager encryption as its strategy. 
	 *  
	 */
	private static class DefaultSecurityManagerStrategy implements ISecurityManagerStrategy {

	    private SecurityManager security_manager = null;

	    public DefaultSecurityManagerStrategy(SecurityManager security_manager) {
	        this.security_manager = security_manager;
	    }

	    @Override
	    public void init() throws Exception {
	        
			// Fetching the current key makes a missing key fail at construction instead of on the
			// first message.
			try {
				security_manager.getCurrentKey();
			}
			catch (Exception e) {
				// release the security manager before rethrowing
				if (this.security_manager != null) {
					// This is the same manager DefaultMessageEncryptor created, so after a failed
					// init it has already been disposed.
					this.security_manager.dispose();
				}
				throw e;
			}
	    }

	    @Override
	    public String encrypt(byte[] data) throws Exception {
	        return security_manager.encrypt(data);	        
	    }

	    @Override
	    public byte[] decrypt(String encrypted_data) throws Exception {
	        return security_manager.decrypt(encrypted_data);
	    }
	}
	
	/**
     * Encrypts and decrypts data. This implementation uses an ActiveLinkEncryptionManager as its strategy. 
     *  
     */
    private static class ActiveLinkSecurityManagerStrategy implements ISecurityManagerStrategy {

        private ActiveLinkEncryptionManager encryptionManager = null;
        
        ActiveLinkSecurityManagerStrategy(ActiveLinkEncryptionManager encryptionManager) {
            this.encryptionManager = encryptionManager;
        }

        @Override
        public void init() throws Exception {
            encryptionManager.cacheSecurityManagerCurrentKey();
        }

        @Override
        public String encrypt(byte[] data) throws Exception {
            return encryptionManager.encrypt(data);         
        }

        @Override
        public byte[] decrypt(String encrypted_data) throws Exception {
            return encryptionManager.decrypt(encrypted_data);
        }
    }

    
	/* -- Public classes -- */

	/**
	 * Default encryptor. The encryptor uses SecurityManager encryption for message encryption.
	 */	
	public static class DefaultMessageEncryptor extends NoMessageEncryptionEncryptor {

		/**
		 * Set only by the no-argument constructor; the other constructors leave it null, so close
		 * disposes nothing for them.
		 */
		private SecurityManager security_manager = null;
		
		private ISecurityManagerStrategy security_manager_strategy = null;
		
		/**
		 * True only when this object created the SecurityManager and therefore owns its disposal.
		 */
		private boolean must_dispose = true;
			
		/**
		 * Constructor.
		 */
		public DefaultMessageEncryptor() throws Exception {
			this.security_manager = new SecurityManager();
			this.security_manager_strategy = new DefaultSecurityManagerStrategy(security_manager); 
			this.security_manager_strategy.init();
			this.must_dispose = true;
		}
		
		/**
	     * Constructor.
	     */
	    public DefaultMessageEncryptor(SecurityManager security_manager) {
	        this.security_manager_strategy = new DefaultSecurityManagerStrategy(security_manager);
	        this.must_dispose = false;
	    }
	    
	    /**
	     * Constructor.
	     */
	    DefaultMessageEncryptor(ActiveLinkEncryptionManager encryptionManager) {
	        this.security_manager_strategy = new ActiveLinkSecurityManagerStrategy(encryptionManager);
	        this.must_dispose = false;
	    }

		/**
		 * @see AMessageEncryptor.NoMessageEncryptionEncryptor#encrypt(byte[])
		 */
		@Override
		public byte[] encrypt(byte[] data) throws Exception {
		    String cipher_text = security_manager_strategy.encrypt(data);
		    // The flag is prepended as a character so it becomes the first byte that decrypt
		    // switches on.
		    cipher_text = (char) EncryptionFlags.V5_X_NO_LENGTH_ENCRYPTION_FLAG + cipher_text;	
	        return Transform.getData(cipher_text);
		}

		/**
		 * @see AMessageEncryptor.NoMessageEncryptionEncryptor#decrypt(byte[])
		 */			
		@Override
		public byte[] decrypt(byte[] encrypted_data) throws Exception {	    			    

		    // Input must hold at least one byte. An unrecognised flag falls through to return null
		    // rather than throwing.
		    if (encrypted_data[0] == EncryptionFlags.NO_ENCRYPTION_FLAG) {
		        return super.decrypt(encrypted_data);
			}
		 
		    else if (encrypted_data[0] == EncryptionFlags.V4_3_ENCRYPTION_FLAG) {	        
		        String hex = Transform.fromBinToHex(Transform.getString(encrypted_data));
		        // Layout is a hex string: characters 0-1 hold the flag, 2-9 hold the clear-text
		        // length as 8 hex digits, e.g. "0000001A" gives 26, and the cipher text starts at
		        // 10.
		        int length = Integer.parseInt(hex.substring(2, 2 + 8), 16);
		        byte[] padded_clear_text = security_manager_strategy.decrypt(hex.substring(10));
		        // Cuts the decrypted, padded data to the recorded length.
		        byte[] stripped_data = Pack.resizeData(padded_clear_text, length, (byte) 0x00, false);
		        
		        return stripped_data;
			}
		 
		    else if (encrypted_data[0] == EncryptionFlags.V5_X_ENCRYPTION_FLAG) {
		        String cipher_text = Transform.getString(encrypted_data);
		        // Characters 1-4 hold the clear-text length in decimal, e.g. "0042" gives 42; the
		        // cipher text starts at character 5.
		        int length = Integer.parseInt(cipher_text.substring(1, 1 + 4));
		        byte[] padded_clear_text = security_manager_strategy.decrypt(cipher_text.substring(5));
		        byte[] stripped_data = Pack.resizeData(padded_clear_text, length, (byte) 0x00, false);
		        
		        return stripped_data;
		    }
		    
		    else if (encrypted_data[0] == EncryptionFlags.V5_X_NO_LENGTH_ENCRYPTION_FLAG) {
                String cipher_text = Transform.getString(encrypted_data);
                // No length field in this format: the cipher text starts at character 1 and the
                // decrypted bytes are returned as they are.
                byte[] clear_text = security_manager_strategy.decrypt(cipher_text.substring(1));
                
                return clear_text;
            }

		    // can't decrypt in this implementation. Use a different encryption implementation if this is required.	    	    
	        return null;
		}
		
		/**
		 * Closes this object.
		 */
		@Override
		public void close() {
		    
		    // Disposes only a manager this object created; clearing the field makes a second close
		    // do nothing.
		    if ( must_dispose && this.security_manager != null) {
				security_manager.dispose();
				security_manager = null;
			}			
		}
	}

	/**
	 * Null encryptor. The encryptor uses no encryption on data that is to be sent between the hops. This implementation can be
	 * used in conjuction links that do not require encryption or with another AMessageEncryptor implementation to decrypt
	 * data previously encrypted using an another AMessageEncryptor implementation. 
	 */	
	private static class NoMessageEncryptionEncryptor extends AMessageEncryptor {

	    /**
		 * @see AMessageEncryptor#encrypt(byte[])
		 */
		@Override
		public byte[] encrypt(byte[] data) throws Exception {
	        // Output is one byte longer than the input, the extra byte being NO_ENCRYPTION_FLAG.
	        return Pack.resizeData(data, data.length + 1, EncryptionFlags.NO_ENCRYPTION_FLAG, false);
		}

		/**
		 * @see AMessageEncryptor#decrypt(byte[])
		 */	
	    @Override
	    public byte[] decrypt(byte[] encrypted_data) throws Exception {
	    	        
		    // Removes the one byte added by encrypt.
		    return Pack.resizeData(encrypted_data, encrypted_data.length - 1, EncryptionFlags.NO_ENCRYPTION_FLAG, false);
		}
	}
	
	/* -- Public methods -- */
	
	/**
	 * Encrypts the data contained in the byte array.
	 * 
	 * @param data
	 * @return byte[] encrypted data
	 */
	public abstract byte[] encrypt(byte[] data) throws Exception;


	/**
	 * Decrypt the data contained in the byte array.
	 * 
	 * @param encrypted_data
	 * @return byte[] decrypted data
	 */
	public abstract byte[] decrypt(byte[] encrypted_data) throws Exception;


	/**
	 * Closes this object.
	 */
	public void close() {
	}

	
	/**
	 * Creates a new instance of an AMessageEncryptor.
	 * 
	 * @return AMessageEncryptor
	 * @throws Exception
	 */
	public static AMessageEncryptor newMessageEncryptor() throws Exception {
		// This encryptor creates and owns its own SecurityManager, so calling close releases it.
		return new AMessageEncryptor.DefaultMessageEncryptor();
	}
}
