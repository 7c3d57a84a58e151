/*
 * Gives JAXB a registry whose two methods each return a new, empty MoneySendSensitive or
 * MoneySendSensitiveData.
 */
package belvidor.realtime.irp.xml.moneysendsensitive;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public MoneySendSensitive createMoneySendSensitive() {
		return new MoneySendSensitive();
	}

	public MoneySendSensitiveData createMoneySendSensitiveData() {
		return new MoneySendSensitiveData();
	}

}
