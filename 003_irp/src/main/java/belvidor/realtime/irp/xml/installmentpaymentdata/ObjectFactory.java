package belvidor.realtime.irp.xml.installmentpaymentdata;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB scans this registry when a context is built from the package, and uses it to learn which
 * classes belong to it.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * belvidor.realtime.irp.xml.installmentpaymentdata
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link InstallmentPaymentData }
     * 
     */
    public InstallmentPaymentData createInstallmentPaymentData() {
        // Each call returns a fresh object with every field null and no Installment list yet. The
        // list appears on the first getInstallment() call.
        return new InstallmentPaymentData();
    }

    /**
     * Create an instance of {@link Installment }
     * 
     */
    public Installment createInstallment() {
        // Instances made here are not attached to any InstallmentPaymentData. Callers add them
        // through getInstallment().add(...).
        return new Installment();
    }


}
