/*
 * Declares a maintenance patch whose validation checks the file dates of two class files under a
 * directory placeholder, sharing one status object across both checks, and which supplies a fixed
 * description and version string.
 */
package belvidor.realtime.visabase12;

import java.sql.Date;

import belvidor.realtime.sdk.maintenance.APatch;
import belvidor.realtime.sdk.maintenance.PatchStatus;

public class Patch001 extends APatch {

    protected PatchStatus doValidation() {
        // A new status object is made for each validation run, passed to every check below, then
        // returned.
        PatchStatus patch_status = new PatchStatus();

        // class VisaBase12
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\VisaBase12.class", new Date(1581699535166L), patch_status);

        // class Patch001
        checkFileDate("%POSTILIONDIR%\\visabase12\\java\\classes\\postilion\\realtime\\visabase12\\Patch001.class", new Date(1581699535166L), patch_status);

        return patch_status;
    }

    protected String getDescription() {
        return "Mapeo de campo 48: Se mapea el campo 48 en un tag de los datos estructurados para soporte de visa cuotas Guatemala.";
    }

    protected String getVersionString() {
        return "v5.3.00.001.296896";
    }

}
