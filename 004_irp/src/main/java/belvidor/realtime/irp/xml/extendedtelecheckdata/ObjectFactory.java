package belvidor.realtime.irp.xml.extendedtelecheckdata;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Names are fully qualified in the Javadoc links, but both classes belong to this same package.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create an instance of
     * {@link belvidor.realtime.irp.xml.extendedtelecheckdata.TeleCheckData}
     *
     */
    public TeleCheckData createTeleCheckData() {
        return new TeleCheckData();
    }

    /**
     * Create an instance of
     * {@link belvidor.realtime.irp.xml.extendedtelecheckdata.ExtendedTeleCheckData}
     *
     */
    public ExtendedTeleCheckData createExtendedTeleCheckData() {
        return new ExtendedTeleCheckData();
    }

}
