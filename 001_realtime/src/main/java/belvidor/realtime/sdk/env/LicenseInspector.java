/*
 * Runs a license check at startup and then on a timer, through one lazily created inspector that
 * owns one LicenseInspectionEvent. The event holds the validator and the active Timer. Each expiry
 * validates the license and schedules the next check using getNumMillisUntilNextCheck. The process
 * exits with status 1 when validation fails and the validator reports neither a relaxed license
 * nor a grace period, or when those queries throw. Validation problems are recorded through
 * EventRecorder rather than thrown to callers.
 */
package belvidor.realtime.sdk.env;

import java.util.Date;

import belvidor.realtime.sdk.eventrecorder.AContext;
import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.eventrecorder.contexts.ExceptionContext;
import belvidor.realtime.sdk.eventrecorder.events.LicenseExpired;
import belvidor.realtime.sdk.eventrecorder.events.LicenseExpiryPending;
import belvidor.realtime.sdk.eventrecorder.events.LicenseNotProperlySigned;
import belvidor.realtime.sdk.eventrecorder.events.LicensedApplicationOnInvalidHost;
import belvidor.realtime.sdk.eventrecorder.events.UnableToValidateLicense;
import belvidor.realtime.sdk.util.DateTime;
import belvidor.realtime.sdk.util.Timer;
import belvidor.realtime.sdk.util.XSoftwareFailure;

public class LicenseInspector {

    /**
     * Each static entry point except stop creates this on first use; stop clears it, so the next
     * call builds a fresh inspector and timer.
     */
    private static LicenseInspector instance = null;
    private LicenseInspectionEvent license_event = null;

    /**
     * A second construction while instance is set throws XSoftwareFailure. Building the event also
     * creates the validator and starts the first timer.
     */
    private LicenseInspector() {
        if (instance != null) {
            throw new XSoftwareFailure("Attempt to create more than " + "one instance of singleton LicenceInspector");
        }
        instance = this;
        license_event = new LicenseInspectionEvent();
    }

    /**
     * Creating the inspector here also starts its timer, so even this query begins periodic
     * checking.
     */
    public static boolean isLicenseCheckingEnabled() {
        if (instance == null) {
            new LicenseInspector();
        }
        return instance.license_event.isInspectionEnabled();
    }

    /**
     * Returns false when no details are available, including when reading them failed.
     */
    public static boolean doesLicenseEnforcePCICompliance() {
        LicenseDetails license_details = getLicenseDetails();
        if (license_details != null) {
            return license_details.isPCIDSSComplianceEnforced();
        }
        return false;
    }

    /**
     * Package-private. The startup flag lets an unregistered host fail the check, which periodic
     * checks tolerate.
     */
    static void start() {
        if (instance == null) {
            new LicenseInspector();
        }
        instance.license_event.inspectLicense(true);
    }

    /**
     * Stops the timer and drops the inspector; any later static call creates a new one with a new
     * timer.
     */
    static void stop() {
        if (instance != null) {
            instance.license_event.stopInspectionTimer();
            instance = null;
        }
    }

    /**
     * Passes the fixed arguments 6, 0, 0 to DateTime. Since they never vary, any failure is
     * rethrown as XSoftwareFailure.
     */
    public long getNumMillisUntilNextCheck() {
        try {
            return DateTime.getNumMillisUntilNextOccurance(6, 0, 0);
        } catch (Exception x) {
            throw new XSoftwareFailure("Programmer error", x);
        }
    }
     
    /**
     * Exceptions from the validator are recorded and give null; the validator caches the details
     * it builds.
     */
    public static LicenseDetails getLicenseDetails() {
        if (instance == null) {
            new LicenseInspector();
        }

        LicenseDetails license_details = null;
        try {
            license_details = instance.license_event.license_validator.getLicenseDetails();
        } catch (Exception e) {
            EventRecorder.recordEvent(e);
        }
        return license_details;
    }

    /**
     * Runs as a non-startup check, so an invalid host is only recorded.
     */
    public static void inspectLicense() {
        if (instance == null) {
            new LicenseInspector();
        }
        instance.license_event.inspectLicense(false);
    }

    /**
     * Timer callback holder that owns the validator and the single active timer.
     */
    private class LicenseInspectionEvent implements Timer.ICallbackUser {

        /**
         * Holds reference to the active (running) Timer object.
         */
        private Timer license_timer = null;

        /**
         * Reference to a license validator object which is used to perform
         * the actual license checks.
         */
        private ALicenseValidator license_validator = null;

        /**
         * Indicates whether or not this check is enabled. If not enabled, then
         * no license checks should be peformed.
         */
        private boolean license_inspection_enabled = true;

        /**
         * Default constructor.
         */
        public LicenseInspectionEvent() {
            // newLicenseValidator exits the process on failure, so the timer is started only once
            // a validator exists.
            license_validator = newLicenseValidator();
            // schedule an inspection at 6am the next morning
            startInspectionTimer(LicenseInspector.this.getNumMillisUntilNextCheck());
        }

        /**
         * Determines whether or not this license inspection is enabled.
         * 
         * @return true if license inspection is enabled.
         */
        public boolean isInspectionEnabled() {
            return license_inspection_enabled;
        }

        /**
         * This is the method implementation where the event is handled, that
         * is, the method which will be called when the scheduled timer
         * expires. Will perform the actual license validation.
         */
        public void processCallbackTimerExpired(Object user_ref) {
            if (!isInspectionEnabled()) {
                throw new XSoftwareFailure("" +
                        "processCallbackTimerExpired called even " +
                        "though inspection is disabled");
            }
            // Validates as a periodic check, then re-arms. If the check exits the process, no new
            // timer is scheduled.
            inspectLicense(false);
            // schedule the next inspection
            startInspectionTimer(LicenseInspector.this.getNumMillisUntilNextCheck());
        }

        /**
         * An invalid result is tolerated only while the license is relaxed or within its grace
         * period. An XLicenseFailure from those two queries is recorded and then exits.
         */
        private void inspectLicense(boolean startup_check) {
            // Exit unless the license is relaxed or still within the grace period
            if (!isLicenseValid(startup_check)) {
                try {
                    if (!license_validator.isLicenseRelaxed() &&
                            !license_validator.isStillWithinGracePeriod()) {
                        exit();
                    }
                } catch (XLicenseFailure x) {
                    EventRecorder.recordEvent(new UnableToValidateLicense(new AContext[] {
                            new ExceptionContext(x)
                    }));
                    // call exit method regardless
                    exit();
                }

            }
        }

        private void exit() {
            System.exit(1);
        }

        /**
         * Maps each validator exception to a recorded event. Unable-to-validate, bad signature,
         * expiry and any other exception leave the result false. An invalid host returns false
         * only on the startup check, and a pending expiry returns true.
         */
        public boolean isLicenseValid(boolean is_startup_check) {
            if (!isInspectionEnabled()) {
                throw new XSoftwareFailure("" +
                        "isLicenceValid called even though " +
                        "inspection is disabled");
            }

            if (license_validator == null) {
                EventRecorder.recordEvent(new UnableToValidateLicense(new AContext[] {
                        new ExceptionContext(new Throwable("" +
                                "License validator not present"))
                }));
                exit();
            }

            boolean license_valid = false;
            try {
                license_valid = license_validator.isLicenseValid(is_startup_check);
            } catch (XUnableToValidateLicense x) {
                EventRecorder.recordEvent(new UnableToValidateLicense(new AContext[] {
                        new ExceptionContext(x)
                }));
            } catch (XLicenseNotProperlySigned x) {
                EventRecorder.recordEvent(new LicenseNotProperlySigned(new AContext[] {
                        new ExceptionContext(x)
                },
                        new String[] {
                            x.getLicenseFileName()
                }));

            } catch (XLicenseExpired x) {
                EventRecorder.recordEvent(new LicenseExpired(new AContext[] {
                        new ExceptionContext(x)
                },
                        new String[] {
                                x.getDateExpired(), x.getTimeExpired(),
                                x.getHostname()
                }));
            } catch (XLicensedApplicationOnInvalidHost x) {
                EventRecorder.recordEvent(new LicensedApplicationOnInvalidHost(
                        new String[] {
                            x.getHostName()
                }));
                if (is_startup_check) {
                    return false;
                } else {
                    return true; // an invalid host only fails the startup
                                 // check; periodic checks record the event
                                 // and carry on
                }
            } catch (XLicenseExpiryPending x) {
                EventRecorder.recordEvent(new LicenseExpiryPending(new String[] {
                        x.getRegisteredHosts(), x.getDateExpired()
                }));
                // a pending expiry still counts as valid
                return true;
            } catch (Exception x) {

                EventRecorder.recordEvent(x);
            }

            return license_valid;
        }

        /**
         * Any earlier timer is stopped first, so each event has at most one live timer.
         */
        public void startInspectionTimer(long ms_to_next_inspection) {
            if (!isInspectionEnabled()) {
                throw new XSoftwareFailure("startInspectionTimer called" +
                        " even though validator is null");
            }

            stopInspectionTimer(); // for good measure
            license_timer = new Timer(this, ms_to_next_inspection, null);
        }

        /**
         * Does nothing when no timer is set. Otherwise it stops the timer and clears the field, so
         * the next start creates a new one.
         */
        public void stopInspectionTimer() {
            if (license_timer == null) {
                return;
            }
            license_timer.stop();
            license_timer = null;
        }
    } // LicenseInspectionEvent class

    /**
     * On any Exception during construction, the event is recorded and the process exits with
     * status 1.
     */
    private static ALicenseValidator newLicenseValidator() {
        try {
            ALicenseValidator license_validator = new LicenseValidator();
            return license_validator;
        } catch (Exception e) {
            EventRecorder.recordEvent(new UnableToValidateLicense(new AContext[] {
                    new ExceptionContext(new Throwable("License validator not present."))
            }));
            System.exit(1);
        }
        return null;
    }

    /**
     * Read-only snapshot that LicenseValidator builds from the certificate subject and expiry
     * time.
     */
    public static class LicenseDetails {
        private String client_name;
        private Date expiry_date;
        private String registered_hosts;
        private String license_version;
        private boolean license_is_relaxed;
        private boolean enforce_pci_dss_compliance;

        LicenseDetails(
                String client_name, Date expiry_date,
                boolean license_is_relaxed, String license_version,
                String registered_hosts, boolean enforce_pci_dss_compliance) {
            this.client_name = client_name;
            this.expiry_date = expiry_date;
            this.license_is_relaxed = license_is_relaxed;
            this.license_version = license_version;
            this.registered_hosts = registered_hosts;
            this.enforce_pci_dss_compliance = enforce_pci_dss_compliance;
        }

        public String getClientName() {
            return client_name;
        }

        public Date getExpiryDate() {
            return expiry_date;
        }

        public boolean isLicenseRelaxed() {
            return license_is_relaxed;
        }

        public boolean isPCIDSSComplianceEnforced() {
            return enforce_pci_dss_compliance;
        }

        public String getLicenseVersion() {
            return license_version;
        }

        public String getRegisteredHosts() {
            return registered_hosts;
         
        }
    }
}
