package belvidor.realtime.sdk.xml.cutoverdata;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB uses this registry to discover the classes of the package when a context is built on it.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: belvidor.realtime.sdk.xml.cutoverdata
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CutoverData }
     *
     */
    public CutoverData createCutoverData() {
        return new CutoverData();
    }

    /**
     * Create an instance of {@link CutoverData.OnDemandInfo }
     *
     */
    public CutoverData.OnDemandInfo createCutoverDataOnDemandInfo() {
        // The nested class needs its own factory method so the registry can create it.
        return new CutoverData.OnDemandInfo();
    }
}
