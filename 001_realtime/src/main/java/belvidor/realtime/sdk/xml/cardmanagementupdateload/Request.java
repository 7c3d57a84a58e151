package belvidor.realtime.sdk.xml.cardmanagementupdateload;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Request complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Request">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="FileFormat" type="{}FileFormat" minOccurs="0"/>
 *         &lt;element name="FileList" type="{}FileList"/>
 *         &lt;element name="LoadType" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FileFormatExt" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Request", propOrder = {

})
public class Request
{

    // Enum-typed field written as an xs:string; an XML value outside the FileFormat list
    // unmarshals to null instead of failing.
    @XmlElement(name = "FileFormat")
    @XmlSchemaType(name = "string")
    protected FileFormat fileFormat;
    // Required by the schema; this is only enforced when a validating schema is set on the
    // marshaller or unmarshaller.
    @XmlElement(name = "FileList", required = true)
    protected FileList fileList;
    // Free text with no fixed set of values in this type; null omits the element.
    @XmlElement(name = "LoadType")
    protected String loadType;
    // Extension string beside fileFormat, for formats that the FileFormat enum does not list.
    @XmlElement(name = "FileFormatExt")
    protected String fileFormatExt;

    /**
     * @return the fileFormat
     */
    public FileFormat getFileFormat()
    {
        return fileFormat;
    }

    /**
     * @param _fileFormat
     *            the fileFormat to set
     */
    public void setFileFormat(final FileFormat _fileFormat)
    {
        this.fileFormat = _fileFormat;
    }

    /**
     * @return the fileList
     */
    public FileList getFileList()
    {
        return fileList;
    }

    /**
     * @param _fileList
     *            the fileList to set
     */
    public void setFileList(final FileList _fileList)
    {
        this.fileList = _fileList;
    }

    /**
     * @return the loadType
     */
    public String getLoadType()
    {
        return loadType;
    }

    /**
     * @param _loadType
     *            the loadType to set
     */
    public void setLoadType(final String _loadType)
    {
        this.loadType = _loadType;
    }

    /**
     * @return the fileFormatExt
     */
    public String getFileFormatExt()
    {
        return fileFormatExt;
    }

    /**
     * @param _fileFormatExt
     *            the fileFormatExt to set
     */
    public void setFileFormatExt(final String _fileFormatExt)
    {
        this.fileFormatExt = _fileFormatExt;
    }

}
