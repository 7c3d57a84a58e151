/*
 * Reads the Google root-signing public keys from JSON files in the configured directory and keeps
 * them in memory, one list of keys per file. init lists the directory, keeping only the file names
 * that fit the pattern for the configured mode. It reads each file, parses its "keys" array into
 * EC public keys, and appends the result to googlePublicKeys. getGooglePublicKeys returns an empty
 * list until init has run.
 */
package belvidor.realtime.irp.nid.apmnid.crypto;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.lang.reflect.Type;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import belvidor.realtime.irp.nid.apmnid.APMDriverConfig;

/**
 *
 * Loads the Google root-signing public-keys into memory.
 *
 */
public class GooglePublicKeyLoader {

    private static final String KEYS = "keys";
    private static final String KEY_VALUE = "keyValue";
    /**
     * The outer list follows the file order from fetchKeyFilenamesJson. init appends to it rather
     * than replacing it.
     */
    private List<List<PublicKey>> googlePublicKeys = new ArrayList<List<PublicKey>>();
    private APMDriverConfig driverConfig = null;

    public GooglePublicKeyLoader(APMDriverConfig driverConfig) {
        this.driverConfig = driverConfig;
    }

    public void init() throws Exception {

        Path rootPublicKeyDir = Paths.get(driverConfig.getGooglePublicRootKeyDir());
        // Names come back sorted in descending order. For example, apmnid_gpay_root_9.json comes
        // before apmnid_gpay_root_10.json, because the comparison is by characters, not by number.
        List<String> keyFileNames = fetchKeyFilenamesJson(rootPublicKeyDir, driverConfig.getGoogleMode());

        if (!keyFileNames.isEmpty()) {
            for (String keyFile: keyFileNames) {
                // The read happens outside the try, so a read failure surfaces as the
                // RuntimeException from getGooglePublicKeyDataFromFile. Only parse failures are
                // wrapped in GeneralSecurityException.
                String keysJson = getGooglePublicKeyDataFromFile(rootPublicKeyDir, keyFile);

                try {
                    this.googlePublicKeys.add(generateRootPublicKeysFromJson(keysJson));
                } catch (Exception e) {
                    throw new GeneralSecurityException("Could not load Google root-signing public key file contents", e);
                }
            }
        } else {
            throw new GeneralSecurityException("User parameter GooglePublicRootKeyDir was an empty directory or did not contain a valid Google root" +
                    "-signing public key file");
        }
    }

    public List<List<PublicKey>> getGooglePublicKeys() {
        return googlePublicKeys;
    }

    private static List<PublicKey> generateRootPublicKeysFromJson(String trustedSigningKeysJson) throws NoSuchAlgorithmException,
            NoSuchProviderException,
            InvalidKeySpecException {

        // The TypeToken keeps the full generic type that Gson needs. The expected shape is
        // {"keys":[{"keyValue":"..."}]}. A missing "keys" entry makes the loop below throw, and
        // init wraps that error.
        Type type = new TypeToken<Map<String, ArrayList<Map<String, String>>>>(){}.getType();
        Map<String, ArrayList<Map<String, String>>> trustedSigningKeys = new Gson().fromJson(trustedSigningKeysJson, type);

        ArrayList<PublicKey> publicKeys = new ArrayList<PublicKey>();

        for (Map<String, String> keyInfo : trustedSigningKeys.get(KEYS)) {
            KeyFactory keyFactory = KeyFactory.getInstance("EC");
            // keyValue holds a Base64-encoded X.509 SubjectPublicKeyInfo, which KeyFactory turns
            // into an EC key.
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.getDecoder().decode(keyInfo.get(KEY_VALUE)));
            PublicKey publicKey = keyFactory.generatePublic(keySpec);
            publicKeys.add(publicKey);
        }
        return publicKeys;
    }

    private static List<String> fetchKeyFilenamesJson(Path rootPublicKeyDir, String googleMode) {
        String[] pathnames = null;

        //Only JSON files matching the root key file name pattern of the configured mode
        if ("TEST".equals(googleMode)) {
            pathnames = new File(rootPublicKeyDir.toUri()).list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    // The name is lower-cased before matching, but the original name is returned
                    // and used to open the file.
                    return name.toLowerCase().matches("apmnid_gpay_root_test_\\d+.json");
                }
            });
        } else {
            pathnames = new File(rootPublicKeyDir.toUri()).list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    // In any mode other than TEST, a name such as apmnid_gpay_root_test_1.json is
                    // left out, because digits must follow "root_" directly.
                    return name.toLowerCase().matches("apmnid_gpay_root_\\d+.json");
                }
            });
        }

        // File.list returns null when the path is not a readable directory. The empty list then
        // makes init report the empty-directory error.
        if (pathnames != null) {
            Arrays.sort(pathnames, Collections.reverseOrder());
            return Arrays.asList(pathnames);
        } else {
            return new ArrayList<String>();
        }
    }

    private static String getGooglePublicKeyDataFromFile(Path rootPublicKeyDir, String filename) {
        File file = new File(rootPublicKeyDir.toString() + File.separatorChar + filename);

        StringBuilder sb = new StringBuilder();

        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String line;

            // Lines are joined without separators. JSON allows this as long as no line break falls
            // inside a string value.
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch(Exception e) {
            throw new RuntimeException("Could not load Google root-signing public key file contents", e);
        }

        return sb.toString();
    }
}
