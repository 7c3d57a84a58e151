package belvidor.realtime.irp.xml.installmentpaymentdata;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry for this package; the public no-argument constructor lets JAXB instantiate it
 * reflectively.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: belvidor.realtime.irp.xml.installmentpaymentdata
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Installment }
     *
     */
    public Installment createInstallment() {
        return new Installment();
    }

    /**
     * Create an instance of {@link InstallmentPaymentData }
     *
     */
    public InstallmentPaymentData createInstallmentPaymentData() {
        return new InstallmentPaymentData();
    }

}
