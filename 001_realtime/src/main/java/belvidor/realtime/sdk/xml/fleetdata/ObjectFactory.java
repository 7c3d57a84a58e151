package belvidor.realtime.sdk.xml.fleetdata;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the belvidor.realtime.sdk.xml.fleetdata
 * package.
 *
 */
@XmlRegistry
public class ObjectFactory {
    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: belvidor.realtime.sdk.xml.fleetdata
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link FleetBatchData }
     *
     */
    public FleetBatchData createFleetBatchData() {
        // Each bound class gets one factory method here so this registry can reach every type in
        // the package.
        return new FleetBatchData();
    }
    /**
     * Create an instance of {@link Prompt }
     *
     */
    public Prompt createPrompt() {
        return new Prompt();
    }
    /**
     * Create an instance of {@link AdditionalPrompts }
     *
     */
    public AdditionalPrompts createAdditionalPrompts() {
        return new AdditionalPrompts();
    }

    /**
     * Create an instance of {@link FleetData }
     *
     */
    public FleetData createFleetData() {
        // The root element class is registered here too, so a context built on this factory can
        // read whole FleetData documents.
        return new FleetData();
    }
}
