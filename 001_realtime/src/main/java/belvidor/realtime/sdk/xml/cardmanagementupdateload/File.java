package belvidor.realtime.sdk.xml.cardmanagementupdateload;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for File complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="File">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="FileName" type="{}FileName" minOccurs="0"/>
 *         &lt;element name="FileNameExt" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FileRowList" type="{}FileRowList"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "File", propOrder = {

})
public class File
{

    // FileName is marshalled as a plain XML string through the FileName adapter type; the schema
    // marks it optional, so a null value simply omits the element.
    @XmlElement(name = "FileName")
    @XmlSchemaType(name = "string")
    protected FileName fileName;
    // Free-form extension of the file name, kept as a raw string with no validation; null omits
    // the element.
    @XmlElement(name = "FileNameExt")
    protected String fileNameExt;
    // Required by the schema, but JAXB does not reject a null here on marshal unless schema
    // validation is switched on.
    @XmlElement(name = "FileRowList", required = true)
    protected FileRowList fileRowList;

    /**
     * @return the fileName
     */
    public FileName getFileName()
    {
        return fileName;
    }

    /**
     * @param _fileName
     *            the fileName to set
     */
    public void setFileName(final FileName _fileName)
    {
        this.fileName = _fileName;
    }

    /**
     * @return the fileNameExt
     */
    public String getFileNameExt()
    {
        return fileNameExt;
    }

    /**
     * @param _fileNameExt
     *            the fileNameExt to set
     */
    public void setFileNameExt(final String _fileNameExt)
    {
        this.fileNameExt = _fileNameExt;
    }

    /**
     * @return the fileRowList
     */
    public FileRowList getFileRowList()
    {
        return fileRowList;
    }

    /**
     * @param _fileRowList
     *            the fileRowList to set
     */
    public void setFileRowList(final FileRowList _fileRowList)
    {
        this.fileRowList = _fileRowList;
    }

}
