package belvidor.realtime.sdk.message.bitmap;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MappingJsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.IntNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.StringWriter;

import belvidor.realtime.sdk.util.XInvalidInput;

/**
 * The AdditionalTotals class will be used to originate, parse and interpret the Additional Totals
 * transaction data field which is defined as Field 127 usage 52.
 * 
 * The content of Field127.52 is JSON, with an optional "accptrToAcqr" nested object and an
 * optional "errorCode" integer:
 *  
 *  {
 *    "accptrToAcqr" : { ... },
 *    "errorCode" : 1
 *  }
 *  
 */
public class AdditionalTotals
{
    /**
     * Additional Totals accptrToAcqr JSON key.
     */
    private static final String ACCEPTOR_TO_ACQUIRER_KEY = "accptrToAcqr";

    /**
     * Additional Totals error code JSON key.
     */
    private static final String ERROR_CODE_KEY = "errorCode";

    /**
     * Error codes for Additional Totals.
     */
    public static class ErrorCode
    {
        /**
         * 1 - Additional totals block too large.
         */
        public static final int ADDITIONAL_TOTALS_TOO_LARGE = 1;

        /**
         * Protected Constructor. This is a static class that cannot be instantiated.
         */
        protected ErrorCode()
        {
        }
    }

    /**
     * Created lazily by getMapper and shared by every instance; the null check there is
     * unsynchronized, so two threads calling at once may each build a mapper.
     */
    private static ObjectMapper objectMapper;
    private static MappingJsonFactory mappingFactory;

    private AcceptorToAcquirerTotals acceptorToAcquirerTotals = null;
    private Integer errorCode = null;

    /**
     * Get the acceptorToAcquirerTotal.
     * 
     * @return the acceptorToAcquirerTotal of this AdditionalTotals object.
     * <br/><br/>Example:
     * <br/><CODE>{@link belvidor.realtime.sdk.message.bitmap.AcceptorToAcquirerTotals}</CODE>
     * <br/><CODE>acceptorToAcquirerTotal</CODE> - The acceptorToAcquirerTotal of this
     * AdditionalTotals object. Default - <CODE>null</CODE>.
     */
    public AcceptorToAcquirerTotals getAcceptorToAcquirerTotals()
    {
        return acceptorToAcquirerTotals;
    }

    /**
     * Set the AcceptorToAcquirerTotals, written as a nested JSON object under the "accptrToAcqr"
     * key.
     * <p/>
     * Example:
     * <br/><CODE>{@link belvidor.realtime.sdk.message.bitmap.AcceptorToAcquirerTotals}</CODE>
     * <br/><CODE>acceptorToAcquirerTotal</CODE> - The acceptorToAcquirerTotal of this
     * AdditionalTotals object. Default - <CODE>null</CODE>.
     * 
     * @param acceptorToAcquirerTotals
     *            the acceptorToAcquirerTotal to set
     */
    public void setAcceptorToAcquirerTotals(AcceptorToAcquirerTotals acceptorToAcquirerTotals)
    {
        this.acceptorToAcquirerTotals = acceptorToAcquirerTotals;
    }

    /**
     * Get the Error Code.
     * 
     * @return the Error Code of this AdditionalTotals object.</br></br>
     *         <b>Supports the following values:</b>
     *         </br><CODE>{@link AdditionalTotals.ErrorCode#ADDITIONAL_TOTALS_TOO_LARGE}</CODE>
     *         <CODE>errorCode</CODE> - The error code of this AdditionalTotals object. Default -
     *         <CODE>null</CODE>.
     */
    public Integer getErrorCode()
    {
        return errorCode;
    }

    /**
     * Set the error code. Valid values:<br/>
     * {@link AdditionalTotals.ErrorCode#ADDITIONAL_TOTALS_TOO_LARGE}.
     * <p/>
     * Example:
     * 
     * <pre>
     * additionalTotals.setErrorCode({@link AdditionalTotals.ErrorCode#ADDITIONAL_TOTALS_TOO_LARGE});
     * </pre>
     * 
     * @param errorCode
     *            – the error code to set. Default - <CODE>null</CODE>.
     */
    public void setErrorCode(Integer errorCode)
    {
        this.errorCode = errorCode;
    }

    /**
     * 
     * Code to parse the JSON string of Field127.52 passed in as a String type into type
     * AdditionalTotals and its relevant components.
     * 
     * @param msg the field127.52 JSON String to translate
     * @throws XAdditionalTotalsUnableToExtract if the JSON string cannot be parsed
     * 
     */
    public void fromMsgString(String msg) throws XAdditionalTotalsUnableToExtract
    {
        // A blank or whitespace-only string leaves both fields unchanged. A null msg throws
        // NullPointerException here, before the try, so it is not wrapped in
        // XAdditionalTotalsUnableToExtract.
        if (msg.trim().length() == 0) {
            return;
        }
        try {
            JsonNode jsonNode = AdditionalTotals.readJson(msg);
            // An array or a scalar at the top level, for example "[1]" or "5", is rejected,
            // because only an object can carry the named keys.
            if (!jsonNode.isObject()) {
                throw new XInvalidInput("Invalid JSON String, expected object type node ("
                        + jsonNode.toString() + ")");
            }
            ObjectNode obj = (ObjectNode) jsonNode;
            // Both accptrToAcqr and errorCode are read back when present.
            if (obj.has(ERROR_CODE_KEY)) {
                this.setErrorCode(obj.get(ERROR_CODE_KEY).asInt());
            }
            if (obj.has(ACCEPTOR_TO_ACQUIRER_KEY)) {
                // get the Acceptor To Acquirer JSON String.
                jsonNode = obj.get(ACCEPTOR_TO_ACQUIRER_KEY);
                // The nested node is re-serialized to text so that AcceptorToAcquirerTotals can
                // parse it with its own fromMsgString.
                String totalsString = jsonNode.toString();
                // create and parse the JSON string into the AcceptorToAcquirerTotals object.
                AcceptorToAcquirerTotals totals = new AcceptorToAcquirerTotals();
                totals.fromMsgString(totalsString);
                // set the built AcceptorToAcquirerTotals to this object.
                this.setAcceptorToAcquirerTotals(totals);
            }
        } catch (Exception e) {
            // Every failure, including the XInvalidInput thrown above, is wrapped so callers see a
            // single exception type holding the original message.
            XAdditionalTotalsUnableToExtract fe = new XAdditionalTotalsUnableToExtract(msg, e);
            throw fe;
        }
    }

    /**
     * 
     * Code to construct the contents of this AdditionalTotals object into JSON and return it as a
     * String type. The JSON String may look something like this:
     * 
     * {
     * "accptrToAcqr" : { ... },
     * "errorCode" : 1
     * }
     * 
     * @return json string to append as string in field 127.52 or <code>null</code> if no fields are
     *         set.
     * @throws XAdditionalTotalsUnableToConstruct if the JSON string cannot be constructed
     * 
     */
    public String toMsgString() throws XAdditionalTotalsUnableToConstruct
    {

        try {
            StringWriter msgStringWriter = new StringWriter();
            JsonGenerator generator = AdditionalTotals.getJsonGenerator(msgStringWriter);

            // create the main wrapper for all additional totals fields.
            ObjectNode additionalTotalsNode = AdditionalTotals.createObjectNode();
            // This tracks whether any key was added, so an empty object is never returned as "{}".
            boolean containsContent = false;

            // Add the acceptor to acquirer amounts as a nested JSON object if the fields are set.
            // In this case we create an AcceptorToAcquirerTotals object that will construct the
            // JSON string for us that we will then parse into a JSON Node.
            if (acceptorToAcquirerTotals != null) {
                // Create the acceptor to acquirer nested JSON Node.
                JsonNode accptrToAcqrNode = AdditionalTotals.readJson(acceptorToAcquirerTotals
                        .toMsgString());
                // Set the acceptor to acquirer nested JSON Node to the main acceptor to acquirer
                // JSON string key.
                additionalTotalsNode.set(ACCEPTOR_TO_ACQUIRER_KEY, accptrToAcqrNode);
                containsContent = true;
            }

            // Add the error code field with key if it has been set.
            if (errorCode != null) {
                // Unboxing is safe here because errorCode was just checked for null.
                JsonNode errorCodeNode = new IntNode(this.getErrorCode());
                additionalTotalsNode.set(ERROR_CODE_KEY, errorCodeNode);
                containsContent = true;
            }
            // The tree is always written, even when empty; the containsContent check below then
            // discards the "{}".
            generator.writeTree(additionalTotalsNode);

            // Closing the generator flushes buffered output into the StringWriter; reading the
            // writer before this could yield truncated JSON.
            generator.close();
            // With neither field set, the result is null rather than "{}", so callers must handle
            // null.
            if (!containsContent) {
                // If there are no fields set, then return null.
                return null;
            }
            // Return the constructed JSON string.
            return msgStringWriter.toString();
        } catch (Exception e) {
            // Failures from the nested serialization and from the generator are both wrapped in
            // this single exception type.
            XAdditionalTotalsUnableToConstruct fe = new XAdditionalTotalsUnableToConstruct(e);
            throw fe;
        }
    }

    //***************************************************************************
    // Helper Methods
    //***************************************************************************

    /**
     * Helper method to return a JSON generator for the string passed it to allow the creation of
     * JSON string objects using Tree Navigation.
     * 
     * @param outputString the writer the generator writes to
     * @return the JSON generator
     * @throws IOException if the generator cannot be created
     */
    private static JsonGenerator getJsonGenerator(StringWriter outputString) throws IOException
    {
        JsonGenerator generator = AdditionalTotals.getMappingFactory().createGenerator(
                outputString);
        return generator;
    }

    /**
     * Helper method to read a JSON String into a JSON tree structure.
     * 
     * @param jsonContent the json content as String
     * @return the built {@link JsonNode} of the parsed JSON String.
     * @throws JsonProcessingException the json processing exception
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private static JsonNode readJson(String jsonContent) throws JsonProcessingException, IOException
    {
        return AdditionalTotals.getMapper().readTree(jsonContent);
    }

    /**
     * Helper method to create a new JSON ObjectNode Type.
     * 
     * @return the newly build {@link ObjectNode}.
     * @throws JsonProcessingException the json processing exception
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private static ObjectNode createObjectNode() throws JsonProcessingException, IOException
    {
        return AdditionalTotals.getMapper().createObjectNode();
    }

    /**
     * A method accessor to construct a mapper for mapping JSON as is.
     * 
     * @return the shared object mapper
     */
    private static ObjectMapper getMapper()
    {
        if (AdditionalTotals.objectMapper == null) {
            AdditionalTotals.objectMapper = new ObjectMapper();
        }
        return AdditionalTotals.objectMapper;
    }

    private static MappingJsonFactory getMappingFactory()
    {
        if (AdditionalTotals.mappingFactory == null) {
            // The factory is built on the shared mapper, so the generator's writeTree can
            // serialize JsonNode trees.
            AdditionalTotals.mappingFactory = new MappingJsonFactory(AdditionalTotals.getMapper());
        }
        return AdditionalTotals.mappingFactory;
    }
}
