package belvidor.realtime.sdk.message.bitmap;

import com.fasterxml.jackson.core.JsonGenerationException;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.util.DefaultIndenter;
import com.fasterxml.jackson.core.util.DefaultPrettyPrinter;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MappingJsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;

import belvidor.realtime.sdk.message.Field;
import belvidor.realtime.sdk.message.IFieldFormatter;
import belvidor.realtime.sdk.message.ILengthFormatter;
import belvidor.realtime.sdk.message.IValidator;
import belvidor.realtime.sdk.message.XFormatFailure;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Field formatter for the JSON content of the Additional Totals field (127.52).
 */
class AdditionalTotalsJsonFormatter extends Formatter {

    /**
     * This is the platform line separator, so describeData output differs between operating
     * systems.
     */
    private static final String LINE_SEPARATOR = System.lineSeparator();
    private static final String INDENTATION = Pack.resize("", 4, ' ', false);

    private ObjectMapper objectMapper;
    private MappingJsonFactory jsonFactory;

    /**
     * @param lengthForm the length formatter
     * @param fieldForm the field formatter
     * @param validator the field validator
     */
    public AdditionalTotalsJsonFormatter(ILengthFormatter lengthForm, IFieldFormatter fieldForm,
            IValidator validator) {
        super(lengthForm, fieldForm, validator);

        // create our object mapper and json parser factory
        objectMapper = new ObjectMapper();
        // This factory is not tied to objectMapper, but a MappingJsonFactory creates its own
        // codec, which the generator needs to write trees.
        jsonFactory = new MappingJsonFactory();
    }

    //**************************************************************************
    // Functions inherited from Formatter
    //**************************************************************************

    /**
     * Describe type.
     *
     * @return the description of the field formatter; see <code> IFormatter.describeType</code>
     */
    @Override
    public String describeType()

    {
        if (description == null) {
            // The format description is padded to 10 characters and the length description to 8,
            // keeping columns aligned in field dumps. The result is cached after the first call.
            description = Pack.resize(length_form.describeFormat(), 10, ' ', true)
                    + validator.describe()
                    + Pack.resize(length_form.describeLen(), 8, ' ', false);
        }
        return description;
    }

    /**
     * Describe data.
     *
     * @param field the field; see <code> IFormatter.describeData</code>
     * @return the description of the field object; see <code> IFormatter.describeData</code>
     */
    @Override
    public String describeData(Field field) {
        StringWriter writer = null;
        JsonGenerator jsonGenerator = null;

        String fieldStr = Transform.getString(field.data);
        String data = " [" + LINE_SEPARATOR + INDENTATION;
        try
        {
            // Do not try to format records longer than 2000 characters, since this can become very large.
            if (fieldStr.length() > 2000) {
                return data + fieldStr + "]";
            }
            // Set the String writer for the JSON generator.
            writer = new StringWriter();

            // Construct the JSON generator.
            jsonGenerator = jsonFactory.createGenerator(writer);

            DefaultPrettyPrinter defaultPrettyPrinter = new DefaultPrettyPrinter();
            CustomObjectIndenter customObjectIndenter = new CustomObjectIndenter();
            defaultPrettyPrinter.indentObjectsWith(customObjectIndenter);
            jsonGenerator.setPrettyPrinter(defaultPrettyPrinter);

            // read the content.
            JsonNode root = objectMapper.readTree(fieldStr);

            // Manipulate the tree
            writeJson(root, jsonGenerator);

            // close the JSON generator to flush it to the String writer.
            jsonGenerator.close();

            // append the formatted JSON string to the data description.
            data += writer.toString() + "] ";
        }
        catch (Exception e)
        {
            XSoftwareFailure ex = new XSoftwareFailure(
                    "Unable to unpack the following JSON object string into a readable string: " + fieldStr);
            ex.initCause(e);
            throw ex;
        }
        finally
        {
            try
            {
                if (jsonGenerator != null)
                {
                    // The generator may be closed a second time here after a successful run; a
                    // repeated close on a Jackson generator is harmless.
                    jsonGenerator.close();
                }
            }
            catch (IOException ioe)
            {
                // The exception is built but not thrown, so a failure to close never replaces the
                // result or the original exception.
                XSoftwareFailure ex = new XSoftwareFailure(
                        "Unable to successfully close the JSON generator.");
                ex.initCause(ioe);
            }
        }

        return data;
    }

    /**
     * Validate a field against this field's formatting rules.
     *
     * @param field the field; see <code> IFormatter.checkField</code>
     * @throws XFormatFailure if the field fails the formatting rules or does not contain valid JSON
     */
    @Override
    public void checkField(Field field) throws XFormatFailure
    {
        // The length and validator rules from the base formatter are checked first; the JSON check
        // runs only if they pass.
        super.checkField(field);

        String fieldStr = Transform.getString(field.data);
        if (!isValidJson(fieldStr)) {
            throw new XFormatFailure("Invalid JSON in field Additional Totals (127.52).");
        }
    }

    //**************************************************************************
    // Formatter helper methods
    //**************************************************************************

    /**
     * Checks if is valid JSON.
     *
     * @param field the field
     * @return true, if is valid JSON
     */
    private boolean isValidJson(String field)
    {
        try
        {
            final JsonParser parser = jsonFactory.createParser(field);
            // Every token is read so that a syntax error anywhere, not only at the start, is
            // detected. Any well-formed value passes, including a bare scalar.
            while (parser.nextToken() != null)
            {
            }

            return true;
        }
        catch (final JsonParseException jpe)
        {
            return false;
        }
        catch (final IOException e)
        {
            return false;
        }
    }

    /**
     * Recursive method to parse a JSON Object Node.
     *
     * @param currentNode the current node to process.
     * @param jsonGenerator the JSON generator to write the JSON fields to.
     * @throws JsonGenerationException the json generation exception
     * @throws IOException Signals that an I/O exception has occurred.
     */
    private void writeJson(JsonNode currentNode, JsonGenerator jsonGenerator)
            throws JsonGenerationException, IOException
    {
        if (currentNode.isObject())
        {
            jsonGenerator.writeStartObject();
            Iterator<String> fields = currentNode.fieldNames();
            while (fields.hasNext()) {
                String fieldName = fields.next();
                jsonGenerator.writeFieldName(fieldName);
                writeJson(currentNode.path(fieldName), jsonGenerator);
            }
            jsonGenerator.writeEndObject();
        } else if (currentNode.isArray())
        {
            jsonGenerator.writeStartArray();
            Iterator<JsonNode> elements = currentNode.elements();
            while (elements.hasNext()) {
                JsonNode nextParent = elements.next();
                writeJson(nextParent, jsonGenerator);
            }
            jsonGenerator.writeEndArray();
        } else
        {
            // Every scalar is written as a string, so numbers and booleans appear quoted in the
            // description, for example 1 becomes "1". JSON null is passed as a null value, which
            // Jackson writes as null.
            String value = null;
            if (!currentNode.isNull()) {
                value = currentNode.asText();
            }
            jsonGenerator.writeString(value);
        }
    }

    /**
     * The Class CustomObjectIndenter.
     *
     * This class is a self contained indenter that can be used by the Default JSON Pretty printer, to
     * add some indenting before the object elements of the JSON String.
     */
    private class CustomObjectIndenter implements DefaultPrettyPrinter.Indenter
    {
        private DefaultIndenter defaultSpaceIndenter;

        public CustomObjectIndenter() {
            defaultSpaceIndenter = new DefaultIndenter();
        }

        @Override
        public boolean isInline() {
            return defaultSpaceIndenter.isInline();
        }

        // Indents object elements two levels deeper than the default indenter would.
        @Override
        public void writeIndentation(JsonGenerator jsonGenerator, int indentLevel) throws IOException,
                JsonGenerationException {
            // With indentLevel 1, the default indenter receives 3, pushing nested fields past the
            // INDENTATION prefix that describeData writes.
            defaultSpaceIndenter.writeIndentation(jsonGenerator, (2 + indentLevel));
        }
    }
}
