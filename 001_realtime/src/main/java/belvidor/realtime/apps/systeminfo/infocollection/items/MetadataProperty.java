package belvidor.realtime.apps.systeminfo.infocollection.items;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A name and value carried with an info page or section for the report generators,
 * not shown as a property of the report.
 */
@XmlRootElement
public class MetadataProperty extends AInfoItem
{
    @XmlAttribute
    private String        value   = null;

    /**
     * @param    name           The metadata property's name.
     * @param    value          The metadata property's value.
     */
    public MetadataProperty( String name, String value )
    {
        super( name );
        this.value = value;
    }

    // No-argument constructor used by JAXB.
    protected MetadataProperty()
    {
        super();
    }

    public String getValue()
    {
        return this.value;
    }

    @Override
    protected void validateChildItemAddition( AInfoItem child_item )
        throws XInvalidChildItemAddition
    {
        super.validateChildItemAddition( child_item );
        // The parent's checks run first, so their exception wins if they fail. If they pass, the
        // addition is still refused, so a metadata property never has child items.
        throw new XInvalidChildItemAddition( getName(), child_item.getName(),
                "No item can be added to a metadata property." );
    }
}
