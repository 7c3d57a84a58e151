package belvidor.realtime.apps.systeminfo.infocollection.items;

import java.util.Hashtable;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A value property whose report text is looked up from its raw value in a mapping, for
 * example true to "Yes". A raw value without a mapping is shown as it is.
 *
 * @param <T> The type of the raw value.
 */
@XmlRootElement
public class MappedValueProperty<T> extends ValueProperty<T>
{
    @XmlTransient
    private Map<T, String>    mapping     = new Hashtable<T, String>();

    public MappedValueProperty( String name, T raw_value, String help )
    {
        // The default text of a raw value is String.valueOf, which the fallback in getValue relies
        // on.
        super( name, raw_value, value -> String.valueOf( value ), help );
    }

    // No-argument constructor used by JAXB.
    protected MappedValueProperty()
    {
        super();
    }

    public void put( T raw_value, String text )
    {
        this.mapping.put( raw_value, text );
    }

    public void putAll( Map<T, String> mapping )
    {
        this.mapping.putAll( mapping );
    }

    @Override
    public String getValue()
    {
        // A null raw value skips the lookup, because Hashtable.get(null) throws. With true mapped
        // to "Yes", true shows "Yes", and an unmapped false shows the default text.
        String text = ( getRawValue() == null ) ? null : this.mapping.get( getRawValue() );
        return ( text == null ) ? super.getValue() : text;
    }
}
