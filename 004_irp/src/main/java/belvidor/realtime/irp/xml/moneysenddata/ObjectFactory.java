package belvidor.realtime.irp.xml.moneysenddata;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB scans this registry to learn which classes belong to the package when a context is built
 * for it. A new binding class in the package needs a factory method here, or it is not known to a
 * context created from the package name.
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package
	 *
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link MoneySendSubTag }
	 *
	 */
	public MoneySendSubTag createMoneySendSubTag() {
		// Each factory method returns a fresh, empty instance with no shared state, equivalent to
		// calling the public no-argument constructor directly.
		return new MoneySendSubTag();
	}

	/**
	 * Create an instance of {@link DigitalAccountInformation }
	 *
	 */
	public DigitalAccountInformation createDigitalAccountInformation() {
		return new DigitalAccountInformation();
	}

	/**
	 * Create an instance of {@link MoneyTransferReceiverData }
	 *
	 */
	public MoneyTransferReceiverData createMoneyTransferReceiverData() {
		return new MoneyTransferReceiverData();
	}

	/**
	 * Create an instance of {@link MoneyTransferSenderData }
	 *
	 */
	public MoneyTransferSenderData createMoneyTransferSenderData() {
		return new MoneyTransferSenderData();
	}

	/**
	 * Create an instance of {@link TranSpecificData }
	 *
	 */
	public TranSpecificData createTranSpecificData() {
		return new TranSpecificData();
	}

	/**
	 * Create an instance of {@link MoneySendData }
	 *
	 */
	public MoneySendData createMoneySendData() {
		return new MoneySendData();
	}

}
