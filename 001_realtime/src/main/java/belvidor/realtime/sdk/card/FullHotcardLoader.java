package belvidor.realtime.sdk.card;

import java.io.File;
import java.security.Key;
import java.util.Map;

import belvidor.realtime.sdk.env.ParticipantProperties;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.env.SystemProperties;
import belvidor.realtime.sdk.ipc.CryptoAlgorithm;
import belvidor.realtime.sdk.ipc.XCannotConnectToCMS;
import belvidor.realtime.sdk.ipc.XEncryptionKeyError;
import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.security.SecureFileDeletionFactory;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Hotcard loader that rewrites each line with a validated PAN, encrypted when PAN protection is
 * on, and appends the participant id and profile. Needs a configuration for every institution it
 * loads.
 */
public class FullHotcardLoader extends FileLoader
{
   private belvidor.realtime.sdk.ipc.SecurityManager security_manager = null;
   private boolean protect_hotcard_pans = true;
   private Map<String, HotcardLoader.HotcardLoadConfig> loader_config;


   /***
    * Constructs the Full HotCard Loader  
    * @param root_dir
    * @param vector
    * @param sub_system
    * @param file_prefix
    * @param table_prefix
    * @param use_backup
    * @throws Exception
    */
   @Deprecated
    public FullHotcardLoader(String root_dir, java.util.Vector vector, String sub_system, String file_prefix, String table_prefix, boolean use_backup)
        throws Exception
    {
        this(root_dir, vector, sub_system, file_prefix, table_prefix, use_backup, root_dir, "");
    }

    /**
     * Constructs the Full HotCard Loader with a working directory
     * @param root_dir
     * @param vector
     * @param sub_system
     * @param file_prefix
     * @param table_prefix
     * @param use_backup
     * @param working_dir
     * @param native_dir
     * @throws Exception
     */
    @Deprecated
    public FullHotcardLoader(String root_dir, java.util.Vector vector, String sub_system, String file_prefix, String table_prefix, boolean use_backup, String working_dir, String native_dir)
        throws Exception
    {
        super(root_dir, vector, sub_system, file_prefix, table_prefix, use_backup, working_dir, native_dir);
        protect_hotcard_pans = SystemProperties.shouldProtectHotcardPans();
        // Without a custom configuration each institution is loaded with no participant (-1) and no profile.
        loader_config = new java.util.HashMap<String, HotcardLoader.HotcardLoadConfig>();
        for (Object institution : vector)
            loader_config.put((String)institution, new HotcardLoader.HotcardLoadConfig((String)institution, root_dir, -1, null));

        try
        {
            // This will throw a XEncryptionKeyError if
            // there is no current key available.
            security_manager = new belvidor.realtime.sdk.ipc.SecurityManager();
            if (protect_hotcard_pans) {
                // When PAN protection is on, construction fails early if there is no current
                // encryption key, instead of failing partway through a load.
                security_manager.getCurrentKey();
            }
            
        }
        catch (XEncryptionKeyError e)
        {
            throw e;
        }
    }
    
    
    /***
     * Constructs the Full HotCard Loader with Custom Loader Configuration 
     * @param root_dir
     * @param vector
     * @param sub_system
     * @param file_prefix
     * @param table_prefix
     * @param use_backup
     * @param working_dir
     * @param native_dir
     * @param loadConfig
     * @throws Exception
     */
    public FullHotcardLoader(String root_dir, java.util.Vector vector, String sub_system, String file_prefix, String table_prefix, boolean use_backup, String working_dir, String native_dir, Map<String, HotcardLoader.HotcardLoadConfig> loadConfig)
            throws Exception
    {
        // This constructor replaces the default loader_config that the other constructors set.
        this(root_dir, vector, sub_system, file_prefix, table_prefix, use_backup, working_dir, native_dir);
        loader_config = loadConfig;
    }

    protected String processLine(String line, String institution) throws Exception
    {
        String clear_pan_str = "", encrypted_pan_str = "", new_line;
        // Configurations are looked up by the names in the institution vector. Each entry supplies
        // the directory name, participant id and profile.
        HotcardLoader.HotcardLoadConfig config = loader_config.get(institution);
        if (config == null)
        {
            throw new XSoftwareFailure("Load misconfigured, no configuration for " + institution);
        }

        clear_pan_str = getClearPan(config, line);

        if (protect_hotcard_pans)
        {
            encrypted_pan_str = this.security_manager.encryptPan(clear_pan_str);
            // Only the first comma-delimited field, the PAN, is replaced. An E prefix marks the
            // encrypted value.
            new_line = line.replaceFirst("([^,]+)", "E" + encrypted_pan_str);

        }
        else
        {
            new_line = line.replaceFirst("([^,]+)", clear_pan_str);
        }

        // Two columns are appended. A null profile becomes an empty trailing field, so every line
        // keeps the same column count.
        new_line += "," + Integer.toString(config.participant_id) + "," + (config.profile == null ? "" : config.profile);

        return new_line;
    }

    protected boolean shouldProcessLine(String institution)
    {
        return true;
    }

    protected void cleanUp(String filename)
    {
        // The merged file holds the processed PANs, so with protection on it is deleted through
        // the secure deletion strategy. With protection off it is left in place.
        if (this.protect_hotcard_pans)
            SecureFileDeletionFactory.getStrategy().deleteFile(new File(filename));
    }

    /**
     * Tidies up security manager.
     */
    public void close()
    {
        if (this.security_manager != null)
        {
            this.security_manager.dispose();
            this.security_manager = null;
        }
    }

    protected String getSourceDirName(String institution)
    {
        // Here a missing map falls back to the plain layout, but a missing entry in an existing
        // map throws NullPointerException.
        if (loader_config == null)
            return super.getSourceDirName(institution);

        HotcardLoader.HotcardLoadConfig current_config = loader_config.get(institution);
        String participant_id = Integer.toString(current_config.participant_id);
        String institution_name = current_config.institution;
        
        // In a multi-tenant environment each participant has its own subdirectory under the
        // configured institution's directory.
        if(  belvidor.realtime.sdk.env.SystemProperties.isMultiTenantEnvironment() ) 
            return Shell.joinPaths(super.getSourceDirName(institution_name), participant_id);
        else
            return super.getSourceDirName(institution_name);
    }

    protected String getWorkingDirName(String institution)
    {
        HotcardLoader.HotcardLoadConfig load_config = loader_config.get(institution);
        if (load_config == null)
            return super.getWorkingDirName(institution);

        String participant_id = Integer.toString(load_config.participant_id);
        String institution_name = load_config.institution;
        
        if(  belvidor.realtime.sdk.env.SystemProperties.isMultiTenantEnvironment() ) 
            return Shell.joinPaths(super.getWorkingDirName(institution_name), participant_id);
        else
            return super.getWorkingDirName(institution_name);
    }

    /**
     * Provide 'true' pan. This supports some implementations
     * of hot card extract which can only supply encrypted
     * pans to Belvidor. These pans are encrypted with a
     * key held at a known location.
     * 
     * @param config the load configuration of the institution
     * @param line the line from the hotcard file
     * @return the clear PAN
     */
    private String getClearPan(HotcardLoader.HotcardLoadConfig config, String line) throws Exception
    {
        String pan;

        // First get the key - null if not present
        Key enc_hotcard_key = getFileEncKeyForParticipant(config.participant_id);

        // Get the PAN
        int comma_idx = line.indexOf(",");
        // A line with no comma gives an index of -1, and substring throws.
        pan = line.substring(0, comma_idx);

        if (enc_hotcard_key != null)
        {
            // Decrypt the hex encoded PAN
            byte[] encrypted_pan_from_file_in_hex_data = Transform.getData(pan);
            byte[] encrypted_pan_from_file_in_bin = Transform.fromHexDataToBinData(encrypted_pan_from_file_in_hex_data);
            pan = Transform.getString(CryptoAlgorithm.getInstance().decryptWithPadding(encrypted_pan_from_file_in_bin, enc_hotcard_key));
        }

        // Both decrypted and clear PANs must be all numeric. Otherwise the whole load aborts.
        if (!Validator.getN().isValid(new Field(Transform.getData(pan))))
        {
            throw new XSoftwareFailure("The PAN contains non-numeric values");
        }

        return pan;
    }
    private Key getFileEncKeyForParticipant(int participant_id) throws XCannotConnectToCMS
    {
        String enc_hotcard_key = ParticipantProperties.getAsString("belvidor.realtime.sdk.card.loader.hotcard_file_enc_key", SystemProperties.getAsString("belvidor.realtime.sdk.card.loader.hotcard_file_enc_key", null), participant_id);

        if (enc_hotcard_key == null)
        {
            return null;
        }
        else
        {
            // The property names a key known to the security manager. The key material itself is
            // not stored in the property.
            return security_manager.getKey(enc_hotcard_key);
        }
    }

}
