/*
 * Maps each card management file name to an enum constant through the exact XML text it carries.
 */
package belvidor.realtime.sdk.xml.cardmanagementupdateload;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * The card management files a load can update (other files are named in FileNameExt).
 */
@XmlType(name = "FileName")
@XmlEnum
public enum FileName
{
    @XmlEnumValue("Cards")
    CARDS("Cards"),
    @XmlEnumValue("Accounts")
    ACCOUNTS("Accounts"),
    @XmlEnumValue("CardAccounts")
    CARD_ACCOUNTS("CardAccounts"),
    @XmlEnumValue("Customers")
    CUSTOMERS("Customers");

    private final String value;

    FileName(String v)
    {
        value = v;
    }

    /**
     * Gives the XML text, for example CardAccounts for CARD_ACCOUNTS.
     */
    public String value()
    {
        return value;
    }

    /**
     * Scans the constants in declaration order with a case-sensitive match, so "cards" or null
     * matches none and throws IllegalArgumentException with the input as its message.
     */
    public static FileName fromValue(String v)
    {
        for (FileName c : FileName.values())
        {
            if (c.value.equals(v))
            {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
