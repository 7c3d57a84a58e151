package belvidor.realtime.sdk.xml.tokensensitive;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB finds this registry through the package and uses its factory methods to build the
 * TokenSensitive root and its TokenSensitiveData children while unmarshalling.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: belvidor.realtime.sdk.xml.tokensensitive
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TokenSensitive }
     * 
     */
    public TokenSensitive createTokenSensitive() {
        return new TokenSensitive();
    }

    /**
     * Create an instance of {@link TokenSensitiveData }
     * 
     */
    public TokenSensitiveData createTokenSensitiveData() {
        return new TokenSensitiveData();
    }

}
