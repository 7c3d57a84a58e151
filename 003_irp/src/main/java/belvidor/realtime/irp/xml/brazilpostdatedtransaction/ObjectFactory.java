/*
 * JAXB registry for this package; its one method returns a new BrazilPostDatedTransaction, fields
 * null.
 */
package belvidor.realtime.irp.xml.brazilpostdatedtransaction;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public BrazilPostDatedTransaction createBrazilPostDatedTransaction() {
        return new BrazilPostDatedTransaction();
    }

}
