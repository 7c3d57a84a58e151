/*
 * Holds the eleven text fields of one RealtimeAccountUpdater XML element so JAXB can read it into
 * an object and write it back out. JAXB binds the fields directly, and the getters and setters
 * only let other code read or fill them. Every value, dates and status codes included, stays a raw
 * string, so no parsing or range check happens here.
 */
package belvidor.realtime.irp.xml.realtimeaccountupdater;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {})
@XmlRootElement(name = "RealtimeAccountUpdater")
public class RealtimeAccountUpdater {

    // Each element name is stated explicitly because the XML tag starts with a capital, unlike the
    // Java field; without it JAXB would bind the field name as written.
    @XmlElement(name = "ReplacementPAN")
    protected String replacementPAN;
    @XmlElement(name = "ReplacementExpirationDate")
    protected String replacementExpirationDate;
    @XmlElement(name = "ReplacementAcquirerToken")
    protected String replacementAcquirerToken;
    @XmlElement(name = "ReplacementAcquirerTokenExpirationDate")
    protected String replacementAcquirerTokenExpirationDate;
    @XmlElement(name = "ReplacementOmniToken")
    protected String replacementOmniToken;
    @XmlElement(name = "ReplacementOmniTokenExpirationDate")
    protected String replacementOmniTokenExpirationDate;
    @XmlElement(name = "AcquirerTokenSource")
    protected String acquirerTokenSource;
    @XmlElement(name = "AccountStatus")
    protected String accountStatus;
    @XmlElement(name = "ErrorCode")
    protected String errorCode;
    @XmlElement(name = "ReplacementPanUsageIndicator")
    protected String replacementPanUsageIndicator;
    @XmlElement(name = "UpdateAccountInfo")
    protected String updateAccountInfo;

    // Returns null when the element was absent from the unmarshalled XML or has never been set.
    public String getReplacementPAN() {
        return replacementPAN;
    }

    public void setReplacementPAN(String value) {
        this.replacementPAN = value;
    }

    public String getReplacementExpirationDate() {
        return replacementExpirationDate;
    }

    public void setReplacementExpirationDate(String value) {
        this.replacementExpirationDate = value;
    }

    public String getReplacementAcquirerToken() {
        return replacementAcquirerToken;
    }

    public void setReplacementAcquirerToken(String value) {
        this.replacementAcquirerToken = value;
    }

    public String getReplacementAcquirerTokenExpirationDate() {
        return replacementAcquirerTokenExpirationDate;
    }

    public void setReplacementAcquirerTokenExpirationDate(String value) {
        this.replacementAcquirerTokenExpirationDate = value;
    }

    public String getReplacementOmniToken() {
        return replacementOmniToken;
    }

    public void setReplacementOmniToken(String value) {
        this.replacementOmniToken = value;
    }

    public String getReplacementOmniTokenExpirationDate() {
        return replacementOmniTokenExpirationDate;
    }

    public void setReplacementOmniTokenExpirationDate(String value) {
        this.replacementOmniTokenExpirationDate = value;
    }

    public String getAcquirerTokenSource() {
        return acquirerTokenSource;
    }

    public void setAcquirerTokenSource(String value) {
        this.acquirerTokenSource = value;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String value) {
        this.accountStatus = value;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String value) {
        this.errorCode = value;
    }

    public String getReplacementPanUsageIndicator() {
        return replacementPanUsageIndicator;
    }

    public void setReplacementPanUsageIndicator(String value) {
        this.replacementPanUsageIndicator = value;
    }

    public String getUpdateAccountInfo() {
        return updateAccountInfo;
    }

    // Accepts null, which leaves the element out of the next marshalled output.
    public void setUpdateAccountInfo(String value) {
        this.updateAccountInfo = value;
    }
}
