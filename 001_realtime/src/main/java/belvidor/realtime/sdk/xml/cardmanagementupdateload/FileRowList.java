/*
 * Holds the rows of a load file, each Row element as one unparsed string.
 */
package belvidor.realtime.sdk.xml.cardmanagementupdateload;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The rows of a card management load file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileRowList", propOrder = {
    "row"
})
public class FileRowList {

    @XmlElement(name = "Row")
    protected List<String> row;

    // Lazy and live; an empty list writes no Row element at all, the same XML as a list that was
    // never created.
    public List<String> getRow() {
        if (row == null) {
            row = new ArrayList<String>();
        }
        return this.row;
    }
}
