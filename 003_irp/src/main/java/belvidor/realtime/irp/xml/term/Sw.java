package belvidor.realtime.irp.xml.term;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Sw complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Sw">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}Mod" maxOccurs="unbounded"/>
 *         &lt;element ref="{}PostMod" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Sw", propOrder = {
    "mod",
    "postMod"
})
public class Sw {

    // The XML binding fills this field directly because access is by FIELD, so the getter is not
    // called during unmarshalling; required only marks the schema rule and an empty list still
    // serialises with no Mod elements.
    @XmlElement(name = "Mod", required = true)
    protected List<Mod> mod;
    // Listed after mod in propOrder, so all PostMod elements are written after every Mod element;
    // changing propOrder changes the element order on the wire.
    @XmlElement(name = "PostMod", required = true)
    protected List<PostMod> postMod;

    /**
     * Gets the value of the mod property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mod property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getMod().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Mod }
     * 
     * 
     */
    public List<Mod> getMod() {
        // Left null until first asked for, so an object with no Mod entries carries no list;
        // callers must go through getMod rather than the field to avoid a null.
        if (mod == null) {
            mod = new ArrayList<Mod>();
        }
        // Returns the live list, so adding or removing here changes what is marshalled.
        return this.mod;
    }

    /**
     * Gets the value of the postMod property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the postMod property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPostMod().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PostMod }
     * 
     * 
     */
    public List<PostMod> getPostMod() {
        // Same lazy creation as getMod, so getPostMod never returns null.
        if (postMod == null) {
            postMod = new ArrayList<PostMod>();
        }
        // Live list; edits by the caller are what gets marshalled.
        return this.postMod;
    }

}
