/*
 * Declares a maintenance patch that validates a set of class files by date, passing one shared
 * status object through every check and returning it, and supplies a fixed description and version
 * string. Here the expected dates are slash-separated strings rather than a millisecond date value
 * as in the other patch.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

public class Patch218 extends APatch {

    protected PatchStatus doValidation() {
        // This method never changes the status object itself, so anything it holds when returned
        // comes only from the check calls.
        PatchStatus patch_status = new PatchStatus();

        // class EchoDataSource
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$Field.class", "2020/02/26", patch_status);
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource.class", "2020/02/26", patch_status);

        // class Patch001
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Patch001.class", "2020/02/14", patch_status);

        // class Patch218
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Patch218.class", "2020/02/26", patch_status);

        // class VisaBase12
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12.class", "2020/02/26", patch_status);

        // class EchoDataSource$Field
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\EchoDataSource$Field.class", "2020/02/26", patch_status);

        // class Patch218
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Patch218.class", "2020/02/26", patch_status);

        return patch_status;
    }

    protected String getDescription() {
        return "Mapeo de campo 48: Se mapea el campo 48 en un tag de los datos estructurados para soporte de visa cuotas Guatemala.";
    }

    protected String getVersionString() {
        // The version text is a constant and is not built from the class name or the checked
        // files.
        return "v5.3.00.218.006";
    }

}
