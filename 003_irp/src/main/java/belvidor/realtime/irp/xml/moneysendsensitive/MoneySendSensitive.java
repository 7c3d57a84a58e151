package belvidor.realtime.irp.xml.moneysendsensitive;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name makes this an anonymous type. The XmlRootElement annotation lets it be
 * marshalled and unmarshalled on its own as the MoneySendSensitive document root.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "moneySendSensitiveData" })
@XmlRootElement(name = "MoneySendSensitive")
public class MoneySendSensitive {

	// Each MoneySendSensitiveData in the list becomes one repeated MoneySendSensitiveData element,
	// written in list order. An empty list produces no such elements, although the element is
	// marked required.
	@XmlElement(name = "MoneySendSensitiveData", required = true)
	protected List<MoneySendSensitiveData> moneySendSensitiveData;

	/**
	 * Gets the value of the moneySendSensitiveData property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the moneySendSensitiveData property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getMoneySendSensitiveData().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link MoneySendSensitiveData }
	 * 
	 * 
	 */
	public List<MoneySendSensitiveData> getMoneySendSensitiveData() {
		// Created on first access, so callers always get a list they can add to. JAXB also fills
		// this same field directly when unmarshalling.
		if (moneySendSensitiveData == null) {
			moneySendSensitiveData = new ArrayList<MoneySendSensitiveData>();
		}
		// The returned list is the live one. There is no setter, so this is the only way to
		// populate the list from code.
		return this.moneySendSensitiveData;
	}

}
