package belvidor.realtime.reserved.installfw.actiondefs;

import iaik.security.keystore.IAIKKeyStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.security.KeyStore;

import belvidor.realtime.reserved.installfw.helpers.KeyStoreHelper;
import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.installfw.actiondefs.AAction;
import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.helpers.FileHelper;
import belvidor.realtime.sdk.installfw.progress.IProgressMonitor;
import belvidor.realtime.sdk.security.KeyStoreManager;

/**
 * Migrates the Belvidor Realtime keystores to specified keystore version.
 */
public class MigrateKeystore extends AAction
{	
	@Override
	public void execute(IProgressMonitor monitor)
	{
		try
		{
			// Valid keystore range
			if (keystoreVersion != 0 
				&& keystoreVersion != 1)
			{
				String error = String.format("Unable to migrate the Belvidor keystore's to version '%s'. Valid versions are '0' and '1'", 
							Integer.valueOf(keystoreVersion));
				
				throw new InstallException(error, 1);
			}			
			
			// Get the current (saved) keystore version from marker file.
			int currentKeystoreVersion = 0;
			String markerFilePath = Shell.joinPaths(Shell.getBelvidorDirectory(), "realtime", "keystore", "keystoreversion");
			
			if (FileHelper.getInstance().doesFileExist(markerFilePath))
			{
				currentKeystoreVersion = getCurrentKeystoreVersion(markerFilePath);
			}
            
			// Already migrated?
			if (currentKeystoreVersion == keystoreVersion)
			{
				log("The Belvidor keystores have already been migrated to version " + keystoreVersion, 0);
				return;
			}

			// Migrate the belvidor and ds_bind_file keystores
			migrateKeystore("belvidor.ks", keystoreVersion, currentKeystoreVersion);
			migrateKeystore("ds_bind_file.ks", keystoreVersion, currentKeystoreVersion);
			
			// Update the marker file with the new IAIK keystore version
			try(PrintWriter writer = new PrintWriter(markerFilePath)) {
			    writer.println(keystoreVersion);
			    writer.flush(); //flush to write to disk
			}			
		}
		catch (Exception e)
		{
			// Every failure, including a corrupt marker file, is rethrown with code 1, which wraps
			// the inner error.
			throw new InstallException("Unable to migrate the keystore to version " + keystoreVersion + ".", 
				1, e);
		}
	}
	
    /**
	 * The keystore version to migrate to.
	 * 
	 * @param iaikKeystoreVersion
	 *            The version.
	 */
	public void setKeystoreVersion(int iaikKeystoreVersion)
	{
		keystoreVersion = iaikKeystoreVersion;
	}
    
    /**
	 * Returns the current (saved) keystore version from the marker file.
	 */
    private int getCurrentKeystoreVersion(String markerFilePath)
    {
    	// Only the first line is read; a blank line or a non-numeric value counts as corrupt.
    	try(FileReader fileReader = new FileReader(markerFilePath);
    		BufferedReader buf = new BufferedReader(fileReader))
    	{
    		String iaikVersion = buf.readLine();
    		return Integer.parseInt(iaikVersion);
     	}
    	catch (Exception e)
    	{
			// The marker file is corrupt, we won't know what to migrate to. Throw exception so we don't migrate.
			throw new InstallException("The Belvidor keystore marker file is corrupt. No keystore migration performed.", 
				2, e);
		}
    } 
    
    /**
     * Migrates the keystore to the specified <code>"migrateVersion"</code>.
     */
    private void migrateKeystore(String keystoreName, int migrateVersion, int currentVersion) throws Exception
    {
    	log("Migrating the '" + keystoreName + "' keystore to version " + migrateVersion + ".", 3);
    	
    	// Get the project version
		String projectVersion = getProject().getProperty("project.version");
		
		// If both properties are missing, the replace call below throws NullPointerException,
		// which aborts the migration.
		if (projectVersion == null)
		{
			projectVersion = getProject().getProperty("target.application.version");
		}
		
		// Replace blanks in version number with underscores
		projectVersion = projectVersion.replace(" ", "_");
    	
		// Back up the old keystore
		String keystoreBackupPath = Shell.joinPaths(Shell.getBelvidorDirectory(), "realtime", "keystore", "backup", 
			keystoreName + "_" + projectVersion + "_v" + currentVersion);
			
		Shell.copyFile(new File(KeyStoreManager.getKeyStorePathAndName(keystoreName)), new File(keystoreBackupPath), null);
		
		// Migrate the keystore to the new version
		KeyStoreHelper ksHelper = KeyStoreHelper.getInstance(getProject());
		
		KeyStore currentKeystore = ksHelper.getKeyStore(KeyStoreManager.getKeyStorePathAndName(keystoreName), 
			KeyStoreHelper.constructKeyStorePassword(keystoreName));
		
		// This sets a static, process-wide version that the conversion call below uses, so it must
		// come before convertKeyStore.
		IAIKKeyStore.setKeyStoreVersion(migrateVersion);
		
		KeyStore convertedKeystore = 
			IAIKKeyStore.convertKeyStore(currentKeystore, KeyStoreHelper.constructKeyStorePassword(keystoreName));
		
		ksHelper.storeKeystore(convertedKeystore, keystoreName);
    }
	
    
    // Fields

    private int keystoreVersion = 1;    
}
