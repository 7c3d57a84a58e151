package belvidor.realtime.apps.systeminfo.infocollection.items;

import javax.xml.bind.annotation.XmlRootElement;

import belvidor.realtime.apps.systeminfo.XIllegalMethodParameter;
import belvidor.realtime.apps.systeminfo.infocollection.XInfoCollection;

/**
 * A section that links to an info page of its own: the report shows the link in the
 * section, and the linked page (the link's only child item) as a page of its own.
 */
@XmlRootElement
public class SectionPageLink extends Section
{
    /**
     * @param    unique_name    The section's unique name, the text of the link.
     * @param    info_page      The linked info page.
     * @throws   XInfoCollection  If the page cannot be linked.
     */
    public SectionPageLink( String unique_name, InfoPage info_page )
        throws XInfoCollection
    {
        super( unique_name );
        // This check can only come after super(...). A null page fails here instead of being added
        // as a child.
        if ( info_page == null )
            throw new XIllegalMethodParameter( "info_page", "May not be null." );
        // The page becomes the link's first and only child, and getInfoPage relies on that.
        addChildItem( info_page );
    }

    // No-argument constructor used by JAXB.
    protected SectionPageLink()
    {
        super();
    }

    /**
     * @return  The linked info page.
     */
    public InfoPage getInfoPage()
    {
        // Takes the first child as the linked page. The validation below allows only one child,
        // and only an InfoPage.
        return (InfoPage) childItemIterator().next();
    }

    @Override
    protected void validateChildItemAddition( AInfoItem child_item )
        throws XInvalidChildItemAddition
    {
        // Refuses any item that is not an InfoPage. Once a page is present it also refuses a
        // second one, so a link never holds more than one page.
        if ( !( child_item instanceof InfoPage ) || ( numberOfChildItems() != 0 ) )
        {
            throw new XInvalidChildItemAddition( getName(), child_item.getName(),
                    "Only the linked info page can be added to a section page link." );
        }
    }
}
