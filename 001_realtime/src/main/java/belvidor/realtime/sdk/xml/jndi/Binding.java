package belvidor.realtime.sdk.xml.jndi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An entry of the JNDI bindings file: the name an object is bound under and the class of the
 * object. Listing the bindings of the data source context gives one of these per data source.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Binding")
public class Binding {

    /**
     * Both values are XML attributes, not elements. The required flag affects the schema only, so
     * an unvalidated document may still give a null name.
     */
    @XmlAttribute(name = "Name", required = true)
    protected String name;
    @XmlAttribute(name = "ClassName")
    protected String className;

    /**
     * JAXB needs this no-argument constructor to create instances when unmarshalling.
     */
    public Binding() {
    }

    public Binding(String name, String className) {
        this.name = name;
        this.className = className;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String value) {
        this.className = value;
    }
}
