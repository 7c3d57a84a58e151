package belvidor.realtime.apps.systeminfo.infocollection.items;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A value property holding a size in megabytes.
 */
@XmlRootElement
public class MegabyteValueProperty extends ValueProperty<Integer>
{
    /**
     * Shows a number of megabytes, for example "10 MB".
     */
    public static class MegabyteStringConverter implements IStringConverter<Integer>
    {
        @Override
        public String convert( Integer megabytes )
        {
            // A null size shows as UNKNOWN_VALUE instead of "null MB". Any other value gets " MB"
            // appended, so 10 shows as "10 MB".
            return ( megabytes == null ) ? UNKNOWN_VALUE : megabytes + " MB";
        }
    }

    public MegabyteValueProperty( String name, Integer megabytes, String help )
    {
        // Each property gets its own converter. The string shown is fixed from the size given
        // here.
        super( name, megabytes, new MegabyteStringConverter(), help );
    }

    // No-argument constructor used by JAXB.
    protected MegabyteValueProperty()
    {
        super();
    }
}
