package belvidor.realtime.apps.systeminfo.infocollection.items;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import belvidor.realtime.apps.systeminfo.XIllegalMethodParameter;

/**
 * This class represents a table in an info section.
 */
@XmlRootElement
public class Table extends AInfoItem
{
    @XmlAttribute
    private int           column_count    = 0;
    @XmlElement
    private String[]      column_names    = null;
    @XmlElement
    private List<String[]>      column_values   = null;
    
    /**
     * Table constructor.
     *
     *
     * @param    name           The table's name.
     * @param column_names The column names in order of appearance in records.
     * @param    records        The column values in the same order as the column names.
     * @throws  XIllegalMethodParameter
     */
    public Table( String name, String[] column_names, List<String[]> records )
        throws XIllegalMethodParameter
    {
        // A table carries its data in fields rather than as child items.
        super( name );
        
        if ( column_names == null )
            throw new XIllegalMethodParameter( "column_names", "May not be null." );
        if ( records == null )
            throw new XIllegalMethodParameter( "records", "May not be null." );
            
        this.column_names = column_names;
        // Every record must match this count; for example, three column names require each record
        // to hold exactly three values.
        this.column_count = this.column_names.length;
        // The list and arrays are kept by reference, so later changes by the caller show through
        // the getters and bypass the checks below.
        this.column_values = records;
        
        // Check
        for ( String row[] : records )
        {
            // An empty records list passes, giving a table with headers and no rows.
            if ( row == null )
                throw new XIllegalMethodParameter( "records", "A record may not be null." );
            if ( row.length != this.column_count )
                throw new XIllegalMethodParameter( "records", "Each record has to contain " + 
                        this.column_count + " values." );
        }
    }

    // No-argument constructor used by JAXB.
    protected Table()
    {
        super();
    }
    

    /**
     * 
     * @return the names of the columns in the table
     */
    public String[] getColumnNames()
    {
        return this.column_names;
    }
    /**
     * 
     * @return  Number of columns in the table.
     */
    public int getColumnCount()
    {
        return this.column_count;
    }

    /**
     * 
     * @return  A list of record values for this table.
     */
    public List<String[]> getRecords()
    {
        return this.column_values;
    }
    
    
    
    
    /**
     * Checks for an invalid addition of an item to this table,
     * child items are not be added to a sub-table.
     *
     *
     * @param    child_item      The info item to be added to this info parent item.
     * @throws   XInvalidChildItemAddition 
     *
     */
    @Override
    protected void validateChildItemAddition( AInfoItem child_item )
        throws XInvalidChildItemAddition
    {
        // Call parent validation
        super.validateChildItemAddition( child_item );
        
        // Tables are always leaves in this model, including for other tables.
        if ( ( child_item instanceof InfoPage ) 
                || ( child_item instanceof Heading ) 
                || ( child_item instanceof Section )
                || ( child_item instanceof Property )
                || ( child_item instanceof MetadataProperty )
                || ( child_item instanceof Table )
              )
        {
            throw new XInvalidChildItemAddition( getName(), child_item.getName(), 
                    "An info page, heading, section, property, metadata property, or table " +
                    "cannot be added to another table." );
        }        
    }
    
}
