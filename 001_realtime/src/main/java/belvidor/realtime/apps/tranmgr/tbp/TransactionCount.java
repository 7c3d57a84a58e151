/*
 * Holds a running transaction count for one combination of date, participant, exception category,
 * grouping category, message type, transaction type and sub-category. updateCount, isPersisted and
 * setPersisted are synchronized and share the persisted flag, which each change to the count
 * clears until setPersisted(true) is called. getKey joins the identifying fields into one string
 * without the date. getHashedCount turns a sample count into a Base64 HMAC-SHA256 digest keyed
 * from the date plus that string. compareTo orders instances field by field, starting with date.
 */
package belvidor.realtime.apps.tranmgr.tbp;

import java.security.Key;

import belvidor.realtime.sdk.ipc.SecurityManager;
import belvidor.realtime.sdk.message.bitmap.Iso8583;
import belvidor.realtime.sdk.util.convert.Base64;
import belvidor.realtime.sdk.util.convert.Transform;

public class TransactionCount implements Comparable<TransactionCount>
{
    private String date;
    private int messageType;
    private String exceptionCategory;

    // The group category that this transaction belongs to.
    private String groupingCategory;
    private String tranType;
    private String subCategoryName;
    private String subCategoryValue;
    private int count;
    /**
     * False after construction and after every updateCount; only setPersisted sets it.
     */
    private boolean persisted;

    private Integer participantId;

    public TransactionCount(String date, Integer participantId, String exceptionCategory, String groupingCategory, int messageType, String tranType, String subCategoryName, String subCategoryValue, int count)
    {
        this.date = date;
        this.participantId = participantId;
        this.exceptionCategory = exceptionCategory;
        this.groupingCategory = groupingCategory;
        this.messageType = messageType;
        this.tranType = tranType;
        this.subCategoryName = subCategoryName;
        this.subCategoryValue = subCategoryValue;
        this.count = count;
        this.persisted = false;
    }

    /**
     * Marks the count unpersisted even when updateValue is 0; a negative value lowers the count.
     */
    public synchronized void updateCount(int updateValue)
    {
        count += updateValue;
        persisted = false;
    }

    public synchronized boolean isPersisted()
    {

        return persisted;
    }

    public synchronized void setPersisted(boolean persisted)
    {
        this.persisted = persisted;
    }

    /**
     * The date is left out, so counts for the same combination on different dates share this key.
     */
    public String getKey()
    {
        return getKey(participantId, exceptionCategory, groupingCategory, messageType, tranType, subCategoryName, subCategoryValue);
    }

    public String getGroupingCategory()
    {
        return groupingCategory;
    }

    public void setGroupingCategory(String groupingCategory)
    {
        this.groupingCategory = groupingCategory;
    }

    public int getCount()
    {
        return count;
    }

    public int getMessageType()
    {
        return messageType;
    }

    public void setMessageType(int messageType)
    {
        this.messageType = messageType;
    }

    public String getExceptionCategory()
    {
        return exceptionCategory;
    }

    public void setExceptionCategory(String category)
    {
        this.exceptionCategory = category;
    }

    public String getTranType()
    {
        return tranType;
    }

    public void setTranType(String tranType)
    {
        this.tranType = tranType;
    }

    public void setSubCategoryName(String subCategoryName)
    {
        this.subCategoryName = subCategoryName;
    }

    public String getSubCategoryName()
    {
        return subCategoryName;
    }

    public void setSubCategoryValue(String subCategoryValue)
    {
        this.subCategoryValue = subCategoryValue;
    }

    public String getSubCategoryValue()
    {
        return subCategoryValue;
    }

    public String getDate()
    {
        return date;
    }

    public void setDate(String date)
    {
        this.date = date;
    }

    public Integer getParticipantId()
    {
        return participantId;
    }

    public void setParticipantId(Integer participantId)
    {
        this.participantId = participantId;
    }

    /**
     * The PBE key is derived from the date followed by getKey(), and the hashed input is the
     * decimal text of tranCountSample, so a sample of 42 hashes the bytes of "42" rather than this
     * object's own count.
     */
    public String getHashedCount(SecurityManager securityManager, int tranCountSample) throws Exception
    {
        String password = date + getKey();
        String value = Integer.toString(tranCountSample);

        Key key = SecurityManager.generatePBEKey(password);

        return Base64.byteArrayToBase64(securityManager.hash(key, Transform.getData(value), SecurityManager.DigestAlgorithm.HMAC_SHA256));
    }

    /**
     * A null participantId, subCategoryName or subCategoryValue contributes an empty string, while
     * other null strings concatenate as "null". Fields are joined without separators, so exception
     * category "AB" with grouping "C" produces the same text as "A" with "BC".
     */
    public static String getKey(Integer participantId, String exceptionCategory, String groupingCategory, int messageType, String tranType, String subCategoryName, String subCategoryValue)
    {
        return (participantId == null ? "" : participantId.toString()) + exceptionCategory  + groupingCategory + Iso8583.MsgType.toString(messageType) + tranType + (subCategoryName == null ? "" : subCategoryName) + (subCategoryValue == null ? "" : subCategoryValue);
    }

    @Override
    public int compareTo(TransactionCount tranCount2)
    {
        int result = 0;

        // A null argument sorts before this instance.
        if(tranCount2 == null)
        {
            return 1;
        }

        result = compare(getDate(), tranCount2.getDate());
        if(result != 0)
        {
            return result;
        }

        // Message types are compared numerically, unlike the string fields around them.
        if(getMessageType() < tranCount2.getMessageType())
        {
            return -1;
        }
        else if(getMessageType() > tranCount2.getMessageType())
        {
            return 1;
        }

        result = compare(getTranType(), tranCount2.getTranType());
        if(result != 0)
        {
            return result;
        }

        result = compare(getExceptionCategory(), tranCount2.getExceptionCategory());
        if(result != 0)
        {
            return result;
        }

        result = compare(getGroupingCategory(), tranCount2.getGroupingCategory());
        if(result != 0)
        {
            return result;
        }

        result = compare(getSubCategoryName(), tranCount2.getSubCategoryName());
        if(result != 0)
        {
            return result;
        }

        result = compare(getSubCategoryValue(), tranCount2.getSubCategoryValue());
        if(result != 0)
        {
            return result;
        }

        // Participant ids are compared as text, so 10 sorts before 9 because "10" precedes "9".
        result = compare(getParticipantId() == null ? null : getParticipantId().toString(),
                         tranCount2.getParticipantId() == null ? null : tranCount2.getParticipantId().toString());
        if(result != 0)
        {
            return result;
        }

        return 0;
    }

    /**
     * Null sorts before any non-null string, and two nulls compare equal; otherwise the natural
     * String ordering decides.
     */
    private static int compare(String value1, String value2)
    {
        if(value1 == null)
        {
            if(value2 != null)
            {
                return -1;
            }
            else
            {
                return 0;
            }
        }
        else if(value2 == null)
        {
            return 1;
        }
        else
        {
            return value1.compareTo(value2);
        }

    }
}
