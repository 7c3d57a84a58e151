/*
 * Tests whether IRP XML data objects carry any content. Each method serializes a freshly
 * constructed instance of the same type and the given object with XmlObjectFactory.toXmlString,
 * then compares the two strings. An object counts as empty exactly when its XML matches that of a
 * default instance, and a null argument is also reported as empty. Serialization errors are not
 * caught and reach the caller as IOException or XXmlValidationFailed.
 */
package belvidor.realtime.irp.util;

import belvidor.realtime.irp.xml.TokenData;
import belvidor.realtime.irp.xml.airlineitinerarydata.AirlineItineraryData;
import belvidor.realtime.irp.xml.brazilmaestrodata.BrazilMaestroData;
import belvidor.realtime.irp.xml.brazilmemberdefineddata.BrazilMemberDefinedData;
import belvidor.realtime.irp.xml.brazilpostdatedtransaction.BrazilPostDatedTransaction;
import belvidor.realtime.irp.xml.braziltimepayment.BrazilTimePayment;
import belvidor.realtime.irp.xml.debtrepayment.DebtRepayment;
import belvidor.realtime.irp.xml.installmentpaymentdata.InstallmentPaymentData;
import belvidor.realtime.sdk.xml.XXmlValidationFailed;
import belvidor.realtime.sdk.xml.XmlObjectFactory;
import belvidor.realtime.sdk.xml.iccdata.IccRequest;
import belvidor.realtime.sdk.xml.iccdata.IccResponse;

public class IRPXmlUtils {

    /**
     * Returns true for null or for a request whose XML equals that of new IccRequest(); any field
     * that changes the serialized XML yields false.
     */
    public static boolean isIccRequestEmpty(IccRequest icc_request) throws java.io.IOException, XXmlValidationFailed {
        if (icc_request != null) {
            // Both objects are serialized on every call, so each check costs two XML conversions;
            // the default instance is built anew each time.
            return (XmlObjectFactory.toXmlString(new IccRequest()).equals(XmlObjectFactory.toXmlString(icc_request)));
        }

        // Null is treated the same as an object with no content, so callers need no separate null
        // check.
        return true;
    }

    /**
     * Same comparison as the request check, made against a default IccResponse.
     */
    public static boolean isIccResponseEmpty(IccResponse icc_response) throws java.io.IOException, XXmlValidationFailed {
        if (icc_response != null) {
            return (XmlObjectFactory.toXmlString(new IccResponse()).equals(XmlObjectFactory.toXmlString(icc_response)));
        }

        return true;
    }

    /**
     * If a default constructor presets a field, that value is part of the baseline XML, so an
     * object holding only that same value still counts as empty.
     */
    public static boolean isTokenDataEmpty(TokenData token_data) throws java.io.IOException, XXmlValidationFailed {
        if (token_data != null) {
            return (XmlObjectFactory.toXmlString(new TokenData()).equals(XmlObjectFactory.toXmlString(token_data)));
        }

        return true;
    }

    public static boolean isInstallmentPaymentDataEmpty(InstallmentPaymentData installment_payment_data) throws java.io.IOException, XXmlValidationFailed {
        if (installment_payment_data != null) {
            return (XmlObjectFactory.toXmlString(new InstallmentPaymentData()).equals(XmlObjectFactory.toXmlString(installment_payment_data)));
        }

        return true;
    }

    public static boolean isDebtRepaymentEmpty(DebtRepayment debt_repayment) throws java.io.IOException, XXmlValidationFailed {
        if (debt_repayment != null) {
            return (XmlObjectFactory.toXmlString(new DebtRepayment()).equals(XmlObjectFactory.toXmlString(debt_repayment)));
        }

        return true;
    }

    public static boolean isAirlineItineraryDataEmpty(AirlineItineraryData airline_itinerary_data) throws java.io.IOException, XXmlValidationFailed {
        if (airline_itinerary_data != null) {
            return (XmlObjectFactory.toXmlString(new AirlineItineraryData()).equals(XmlObjectFactory.toXmlString(airline_itinerary_data)));
        }

        return true;
    }
    
    /**
     * The Brazil checks below differ from those above only in the type built for the baseline.
     */
    public static boolean isBrazilMaestroDataEmpty(BrazilMaestroData brazil_maestro_data) throws java.io.IOException, XXmlValidationFailed {
        if (brazil_maestro_data != null) {
            return (XmlObjectFactory.toXmlString(new BrazilMaestroData()).equals(XmlObjectFactory.toXmlString(brazil_maestro_data)));
        }
    
        return true;
    }
    
    public static boolean isBrazilPostDatedTransactionEmpty(BrazilPostDatedTransaction brazil_post_dated_transaction) throws java.io.IOException, XXmlValidationFailed {
        if (brazil_post_dated_transaction != null) {
            return (XmlObjectFactory.toXmlString(new BrazilPostDatedTransaction()).equals(XmlObjectFactory.toXmlString(brazil_post_dated_transaction)));
        }
    
        return true;
    }
    
    public static boolean isBrazilMemberDefinedDataEmpty(BrazilMemberDefinedData brazil_member_defined_data) throws java.io.IOException, XXmlValidationFailed {
        if (brazil_member_defined_data != null) {
            return (XmlObjectFactory.toXmlString(new BrazilMemberDefinedData()).equals(XmlObjectFactory.toXmlString(brazil_member_defined_data)));
        }
    
        return true;
    }
    
    public static boolean isBrazilTimePaymentEmpty(BrazilTimePayment brazil_time_payment) throws java.io.IOException, XXmlValidationFailed {
        if (brazil_time_payment != null) {
            return (XmlObjectFactory.toXmlString(new BrazilTimePayment()).equals(XmlObjectFactory.toXmlString(brazil_time_payment)));
        }
    
        return true;
    }
}
