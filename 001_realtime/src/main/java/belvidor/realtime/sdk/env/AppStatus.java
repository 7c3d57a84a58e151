/*
 * Holds one application's state code, status text, queue info and last-update time, and converts
 * them to and from a HashtableMessage string. A static current instance is built once when the
 * class initializes, is changed through the static setters and is serialised by
 * getCurrentAppStatusString. A separate static string keeps the latest Transaction Manager status
 * taken from echo message data.
 */
package belvidor.realtime.sdk.env;

import belvidor.realtime.sdk.message.bitmap.HashtableMessage;
import belvidor.realtime.sdk.util.DateTime;

/**
 * POJO used to hold application status information. Meant for use with realm
 * entities. (E.g. Transaction Manager).
 * 
 */
public class AppStatus {
    /**
     * Used both to write and to parse LastUpdated, so the two directions depend on this one
     * pattern.
     */
    private static final String DATETIME_FORMAT = "ZZZ::dd-MM-yyyy::HH:mm:ss";
    private static final String QUEUE_STATUS_NEW = "NEW";
    /**
     * The name is read once at class initialization, so a later App.setName or registration does
     * not change this instance's name.
     */
    private static AppStatus currentAppStatus = new AppStatus(App.getName());

    public static final String APP_NAME_TRANSACTION_MANAGER = "Transaction Manager";

    /**
     * toMsgString does not write it and populateFromMsgString does not read it, so the name never
     * travels in the message string.
     */
    private String appName;
    private int appState;
    private String appStatus;
    private String appQueueInfo;
    private DateTime lastUpdated;
    private static String transactionManagerStatusString = null;

    /**
     * New instances start healthy: state OK, status "OK", queue info "NEW" and the timestamp set
     * to now.
     */
    public AppStatus(String appName) {
        this.appName = appName;
        appState = App.State.OK;
        appStatus = StatusUpdateState.STATUS_OK;
        appQueueInfo = QUEUE_STATUS_NEW;
        lastUpdated = new DateTime();
    }

    /**
     * @return the appName
     */
    public String getAppName() {
        return appName;
    }

    /**
     * @return the appState
     */
    public int getAppState() {
        return appState;
    }

    /**
     * @return the appStatus
     */
    public String getAppStatus() {
        return appStatus;
    }

    /**
     * @return the appQueueInfo
     */
    public String getAppQueueInfo() {
        return appQueueInfo;
    }

    /**
     * @return the lastUpdated
     */
    public DateTime getLastUpdated() {
        return lastUpdated;
    }

    public String toMsgString() {
        HashtableMessage statusMsg = new HashtableMessage();
        statusMsg.put("AppState", Integer.toString(appState));
        statusMsg.put("AppQueueInfo", appQueueInfo);
        statusMsg.put("AppStatus", appStatus);
        statusMsg.put("LastUpdated", lastUpdated.get(DATETIME_FORMAT));
        return statusMsg.toMsgString();
    }

    /**
     * Reverses toMsgString onto this instance. A missing or non-numeric AppState makes parseInt
     * throw before any field changes. An exception at the LastUpdated step comes after the first
     * three fields are already overwritten.
     */
    public void populateFromMsgString(String msgString) throws Exception {
        HashtableMessage statusMsg = new HashtableMessage();
        statusMsg.fromMsgString(msgString);
        appState = Integer.parseInt(statusMsg.get("AppState"));
        appQueueInfo = statusMsg.get("AppQueueInfo");
        appStatus = statusMsg.get("AppStatus");
        lastUpdated = new DateTime(DATETIME_FORMAT, statusMsg.get("LastUpdated"));
    }

    /**
     * Unlike setCurrentAppStatus, this setter and setCurrentAppQueueInfo leave lastUpdated
     * unchanged.
     */
    public static void setCurrentAppState(int appState) {
        currentAppStatus.appState = appState;
    }

    public static void setCurrentAppStatus(String appStatus) {
        currentAppStatus.appStatus = appStatus;
        // Only status changes refresh the time that goes out as LastUpdated.
        currentAppStatus.lastUpdated = new DateTime();
    }

    public static void setCurrentAppQueueInfo(String appQueueInfo) {
        currentAppStatus.appQueueInfo = appQueueInfo;
    }

    public static String getCurrentAppStatusString() {
        return currentAppStatus.toMsgString();
    }

    public static AppStatus getCurrentAppStatus() {
        return currentAppStatus;
    }

    public static void setTransactionManagerStatusString(String str) {
        transactionManagerStatusString = str;
    }

    public static String getTransactionManagerStatusString() {
        return transactionManagerStatusString;
    }

    /**
     * Parses the data as a HashtableMessage keyed by application name. Only a present Transaction
     * Manager entry replaces the stored string. An absent entry, or data that fails to parse,
     * keeps the previous value.
     */
    public static void updateTmStatusFromEchoMessage(String echoMessageData) {
        try {
            HashtableMessage status = new HashtableMessage();
            status.fromMsgString(echoMessageData);

            if (status.get(AppStatus.APP_NAME_TRANSACTION_MANAGER) != null) {
                transactionManagerStatusString = status.get(AppStatus.APP_NAME_TRANSACTION_MANAGER);
            }
        } catch (Throwable t) {
            // Do nothing
        }
        return;
    }

    /**
     * Status text values; "OK" is the default that the constructor writes.
     */
    public static class StatusUpdateState {
        public static final String STATUS_OK = "OK";
        public static final String _610_STATUS_UPDATE_DELAYED = "610";
        public static final String _611_STATUS_UPDATE_THRESHOLD_EXCEEDED = "611";

    }
}
