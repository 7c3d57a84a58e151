package belvidor.realtime.apps.systeminfo.infocollection.items;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A property that keeps its raw value beside the string shown in the report, so that
 * monitors can check the value itself.
 *
 * @param <T> The type of the raw value.
 */
@XmlRootElement
public class ValueProperty<T> extends Property
{
    /**
     * Turns a raw value into the string shown in the report.
     */
    public interface IStringConverter<T>
    {
        String convert( T value );
    }

    /**
     * Shows a string as it is, and a null string as {@link Property#UNKNOWN_VALUE}.
     */
    public static class NullStringStringConverter implements IStringConverter<String>
    {
        @Override
        public String convert( String value )
        {
            // Null shows as UNKNOWN_VALUE. Any other string, including an empty one, shows as it
            // is.
            return ( value == null ) ? UNKNOWN_VALUE : value;
        }
    }

    /**
     * Only the converted string kept by Property is written to XML. After unmarshalling, the raw
     * value is null.
     */
    @XmlTransient
    private T             raw_value   = null;

    /**
     * Not written to XML either, so the converter is null on an unmarshalled property.
     */
    @XmlTransient
    private IStringConverter<T> converter = null;

    public ValueProperty( String name, T raw_value, IStringConverter<T> converter )
    {
        this( name, raw_value, converter, null );
    }

    public ValueProperty( String name, T raw_value, IStringConverter<T> converter, String help )
    {
        // The string is converted before the fields are set, because super must come first. A null
        // converter fails with a NullPointerException here.
        super( name, converter.convert( raw_value ), help );
        this.raw_value = raw_value;
        this.converter = converter;
    }

    // No-argument constructor used by JAXB.
    protected ValueProperty()
    {
        super();
    }

    /**
     * @return  The raw value.
     */
    public T getRawValue()
    {
        return this.raw_value;
    }

    /**
     * Replaces the raw value and the string shown for it.
     */
    public void setRawValue( T raw_value )
    {
        this.raw_value = raw_value;
        // With no converter, as after unmarshalling, String.valueOf is used. It shows a null raw
        // value as "null", not as UNKNOWN_VALUE.
        setValue( ( this.converter == null ) ? String.valueOf( raw_value ) : this.converter.convert( raw_value ) );
    }
}
