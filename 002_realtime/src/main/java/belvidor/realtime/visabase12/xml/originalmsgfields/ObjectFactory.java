/*
 * Registers twenty-nine standalone String elements, each named DE followed by digits, plus three
 * factory methods for the message-field classes of this package. Each createDE method pairs one
 * shared, immutable QName with the caller's value and returns a new JAXBElement. No other state
 * exists, and the calls need no particular order. A JAXB context created over this package reads
 * these declarations to map each name to plain text content.
 */
package belvidor.realtime.visabase12.xml.originalmsgfields;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _DE12612_QNAME = new QName("", "DE12612");
    private final static QName _DE12613_QNAME = new QName("", "DE12613");
    private final static QName _DE148_QNAME = new QName("", "DE148");
    private final static QName _DE149_QNAME = new QName("", "DE149");
    private final static QName _DE146_QNAME = new QName("", "DE146");
    private final static QName _DE147_QNAME = new QName("", "DE147");
    private final static QName _DE144_QNAME = new QName("", "DE144");
    private final static QName _DE145_QNAME = new QName("", "DE145");
    /**
     * Each constant is used only by its own method, so moving the shorter names such as DE48 among
     * the longer ones changes nothing.
     */
    private final static QName _DE48_QNAME = new QName("", "DE48");
    private final static QName _DE23_QNAME = new QName("", "DE23");
    private final static QName _DE43_QNAME = new QName("", "DE43");
    private final static QName _DE20_QNAME = new QName("", "DE20");
    private final static QName _DE42_QNAME = new QName("", "DE42");
    private final static QName _DE41_QNAME = new QName("", "DE41");
    private final static QName _DE137_QNAME = new QName("", "DE137");
    private final static QName _DE138_QNAME = new QName("", "DE138");
    private final static QName _DE135_QNAME = new QName("", "DE135");
    private final static QName _DE136_QNAME = new QName("", "DE136");
    private final static QName _DE134_QNAME = new QName("", "DE134");
    private final static QName _DE131_QNAME = new QName("", "DE131");
    private final static QName _DE132_QNAME = new QName("", "DE132");
    private final static QName _DE130_QNAME = new QName("", "DE130");
    private final static QName _DE38_QNAME = new QName("", "DE38");
    private final static QName _DE37_QNAME = new QName("", "DE37");
    private final static QName _DE59_QNAME = new QName("", "DE59");
    private final static QName _DE14_QNAME = new QName("", "DE14");
    private final static QName _DE11_QNAME = new QName("", "DE11");
    private final static QName _DE55_QNAME = new QName("", "DE55");
    private final static QName _DE32_QNAME = new QName("", "DE32");

    /**
     * Returns a new Original0100Fields on each call; no instance is cached or shared between
     * calls.
     */
    public Original0100Fields createOriginal0100Fields() {
        return new Original0100Fields();
    }

    /**
     * Independent of createOriginal0100Fields; the two objects share nothing created here.
     */
    public Original0110Fields createOriginal0110Fields() {
        return new Original0110Fields();
    }

    /**
     * This method and the two above do nothing but call a no-argument constructor.
     */
    public OriginalMsgFields createOriginalMsgFields() {
        return new OriginalMsgFields();
    }


    /**
     * Declares DE12612 as a global element in no namespace whose content is a String.
     */
    @XmlElementDecl(namespace = "", name = "DE12612")
    public JAXBElement<String> createDE12612(String value) {
        // A null scope marks the element as global. The value is stored as given, so null or empty
        // input is accepted without a check; for example, createDE12612("A1") marshals as
        // <DE12612>A1</DE12612>.
        return new JAXBElement<String>(_DE12612_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE12613")
    public JAXBElement<String> createDE12613(String value) {
        return new JAXBElement<String>(_DE12613_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE148")
    public JAXBElement<String> createDE148(String value) {
        return new JAXBElement<String>(_DE148_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE149")
    public JAXBElement<String> createDE149(String value) {
        return new JAXBElement<String>(_DE149_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE146")
    public JAXBElement<String> createDE146(String value) {
        return new JAXBElement<String>(_DE146_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE147")
    public JAXBElement<String> createDE147(String value) {
        return new JAXBElement<String>(_DE147_QNAME, String.class, null, value);
    }

    /**
     * DE144 follows the same pattern as every declaration here: one name, String content, no
     * namespace.
     */
    @XmlElementDecl(namespace = "", name = "DE144")
    public JAXBElement<String> createDE144(String value) {
        return new JAXBElement<String>(_DE144_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE145")
    public JAXBElement<String> createDE145(String value) {
        return new JAXBElement<String>(_DE145_QNAME, String.class, null, value);
    }

    /**
     * The element name is "DE48" with no zero padding, so a lookup using any other spelling will
     * not match this declaration.
     */
    @XmlElementDecl(namespace = "", name = "DE48")
    public JAXBElement<String> createDE48(String value) {
        return new JAXBElement<String>(_DE48_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE23")
    public JAXBElement<String> createDE23(String value) {
        return new JAXBElement<String>(_DE23_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE43")
    public JAXBElement<String> createDE43(String value) {
        return new JAXBElement<String>(_DE43_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE20")
    public JAXBElement<String> createDE20(String value) {
        return new JAXBElement<String>(_DE20_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE42")
    public JAXBElement<String> createDE42(String value) {
        return new JAXBElement<String>(_DE42_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE41")
    public JAXBElement<String> createDE41(String value) {
        return new JAXBElement<String>(_DE41_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE137")
    public JAXBElement<String> createDE137(String value) {
        return new JAXBElement<String>(_DE137_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE138")
    public JAXBElement<String> createDE138(String value) {
        return new JAXBElement<String>(_DE138_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE135")
    public JAXBElement<String> createDE135(String value) {
        return new JAXBElement<String>(_DE135_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE136")
    public JAXBElement<String> createDE136(String value) {
        return new JAXBElement<String>(_DE136_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE134")
    public JAXBElement<String> createDE134(String value) {
        return new JAXBElement<String>(_DE134_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE131")
    public JAXBElement<String> createDE131(String value) {
        return new JAXBElement<String>(_DE131_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE132")
    public JAXBElement<String> createDE132(String value) {
        return new JAXBElement<String>(_DE132_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE130")
    public JAXBElement<String> createDE130(String value) {
        return new JAXBElement<String>(_DE130_QNAME, String.class, null, value);
    }

    /**
     * DE38 and the declarations after it come in no numeric order. The context builds one mapping
     * per name regardless of method order.
     */
    @XmlElementDecl(namespace = "", name = "DE38")
    public JAXBElement<String> createDE38(String value) {
        return new JAXBElement<String>(_DE38_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE37")
    public JAXBElement<String> createDE37(String value) {
        return new JAXBElement<String>(_DE37_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE59")
    public JAXBElement<String> createDE59(String value) {
        return new JAXBElement<String>(_DE59_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE14")
    public JAXBElement<String> createDE14(String value) {
        return new JAXBElement<String>(_DE14_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE11")
    public JAXBElement<String> createDE11(String value) {
        // Nothing here trims, pads or checks length, so the marshalled text is exactly the string
        // passed in.
        return new JAXBElement<String>(_DE11_QNAME, String.class, null, value);
    }

    @XmlElementDecl(namespace = "", name = "DE55")
    public JAXBElement<String> createDE55(String value) {
        // Like the others, DE55 takes String content, so whatever text form the caller builds is
        // written unchanged.
        return new JAXBElement<String>(_DE55_QNAME, String.class, null, value);
    }

    /**
     * DE32 is the last declaration. Adding another element means adding a QName constant and an
     * annotated method like this one, both using the same name.
     */
    @XmlElementDecl(namespace = "", name = "DE32")
    public JAXBElement<String> createDE32(String value) {
        // A new JAXBElement is built on each call while the QName is reused, so repeated calls
        // return distinct wrappers with the same name.
        return new JAXBElement<String>(_DE32_QNAME, String.class, null, value);
    }

}
