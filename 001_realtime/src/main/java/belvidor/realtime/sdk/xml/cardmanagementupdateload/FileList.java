/*
 * Holds the File entries of a card management load in document order.
 */
package belvidor.realtime.sdk.xml.cardmanagementupdateload;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The files of a card management load.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileList", propOrder = {
    "file"
})
public class FileList {

    @XmlElement(name = "File")
    protected List<File> file;

    // Lazily created and returned live; with no setter, callers fill the load by adding to this
    // list.
    public List<File> getFile() {
        if (file == null) {
            file = new ArrayList<File>();
        }
        return this.file;
    }
}
