/*
 * Formats and checks a message field whose bytes hold JSON text. checkField runs the inherited
 * checks and then a full Jackson token scan. describeData parses the text into a tree and writes
 * it back through a pretty printer to give a multi-line, indented view. The ObjectMapper and
 * MappingJsonFactory are created once per instance and reused by every call. describeType builds
 * its text once and caches it in the inherited description field.
 */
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

class JsonFormatter extends Formatter {

	private static final String LINE_SEPARATOR = System.lineSeparator();
	/**
	 * An empty string padded with spaces to four characters; it indents the first line of each
	 * described value.
	 */
	private static final String INDENTATION = Pack.resize("", 4, ' ', false);

	private ObjectMapper objectMapper;
	private MappingJsonFactory jsonFactory;

	public JsonFormatter(ILengthFormatter lengthForm, IFieldFormatter fieldForm, IValidator validator) {
		super(lengthForm, fieldForm, validator);
		objectMapper = new ObjectMapper();
		jsonFactory = new MappingJsonFactory();
	}

	public String describeType() {
		// Built on the first call only. The length format, validator text and length are joined in
		// fixed-width columns of 10 and 8 so that type descriptions line up.
		if (description == null) {
			description = Pack.resize(length_form.describeFormat(), 10, ' ', true) + validator.describe()
					+ Pack.resize(length_form.describeLen(), 8, ' ', false); 
		}
		return description;
	}

	public String describeData(Field field) {
		JsonGenerator jsonGenerator = null;
		StringWriter writer = null;
		String fieldStr = Transform.getString(field.data);
		String data = " [" + LINE_SEPARATOR + INDENTATION;

		try {
			// Texts over 2000 characters are not parsed; they are returned as they are after the
			// opening bracket, which keeps large payloads cheap to describe.
			if (fieldStr.length() > 2000) {
				return data + fieldStr + "]";
			}

			writer = new StringWriter();
			jsonGenerator = jsonFactory.createGenerator(writer);
			DefaultPrettyPrinter defaultPrettyPrinter = new DefaultPrettyPrinter();
			CustomObjectIndenter customObjectIndenter = new CustomObjectIndenter();
			// Only objects get the custom indenter; arrays keep the printer's default handling.
			defaultPrettyPrinter.indentObjectsWith(customObjectIndenter);
			jsonGenerator.setPrettyPrinter(defaultPrettyPrinter);
			JsonNode root = objectMapper.readTree(fieldStr);
			// The tree is rewritten node by node rather than through the mapper, so scalar values
			// come out as strings.
			writeJson(root, jsonGenerator);
			// Closing flushes the generator into the writer; without it the StringWriter could
			// lack buffered output.
			jsonGenerator.close();
			data = data + writer.toString() + "] ";
			return data;
		} catch (Exception e) {
			XSoftwareFailure ex = new XSoftwareFailure(
					"Unable to unpack the following JSON object string into a readable string: " + fieldStr);
			ex.initCause(e);
			throw ex;
		} finally {
			try {
				if (jsonGenerator != null) {
					jsonGenerator.close();
				}
			} catch (IOException ioe) {
				XSoftwareFailure ex = new XSoftwareFailure("Unable to successfully close the JSON generator.");
				ex.initCause(ioe);
			}
		}
	}

	public void checkField(Field field) throws XFormatFailure {
		super.checkField(field);
		String fieldStr = Transform.getString(field.data);
		if (!isValidJson(fieldStr)) {
			throw new XFormatFailure("Invalid JSON in field.");
		}
	}

	/**
	 * Reads tokens until the parser reports the end; any parse or I/O error means the text is
	 * invalid. Text with no tokens at all, such as an empty string, passes.
	 */
	private boolean isValidJson(String field) {
		try {
			 JsonParser parser = jsonFactory.createParser(field);
			 while (parser.nextToken() != null);
		} 
		catch (JsonParseException jpe) {
			return false;
		} catch (IOException e) {
			return false;
		}
		return true;
	}

	/**
	 * Recursive walk: objects and arrays are written with their members in order. Each scalar is
	 * written as a string from asText, so the number 5 comes out as "5" and true as "true". A JSON
	 * null is passed to writeString as null.
	 */
	private void writeJson(JsonNode currentNode, JsonGenerator jsonGenerator)
			throws JsonGenerationException, IOException {
		if (currentNode.isObject()) {
			jsonGenerator.writeStartObject();
			Iterator<String> fields = currentNode.fieldNames();
			while (fields.hasNext()) {
				String fieldName = fields.next();
				jsonGenerator.writeFieldName(fieldName);
				writeJson(currentNode.path(fieldName), jsonGenerator);
			}
			jsonGenerator.writeEndObject();
		} else if (currentNode.isArray()) {
			jsonGenerator.writeStartArray();
			Iterator<JsonNode> elements = currentNode.elements();
			while (elements.hasNext()) {
				JsonNode nextParent = elements.next();
				writeJson(nextParent, jsonGenerator);
			}
			jsonGenerator.writeEndArray();
		} else {
			String value = null;
			if (!currentNode.isNull()) {
				value = currentNode.asText();
			}
			jsonGenerator.writeString(value);
		}
	}

	/**
	 * Delegates to Jackson's DefaultIndenter but starts two levels deeper, so object members sit
	 * below the indentation that describeData adds.
	 */
	private class CustomObjectIndenter implements DefaultPrettyPrinter.Indenter {
		private DefaultIndenter defaultSpaceIndenter;

		public CustomObjectIndenter() {
			defaultSpaceIndenter = new DefaultIndenter();
		}

		public boolean isInline() {
			return defaultSpaceIndenter.isInline();
		}

		public void writeIndentation(JsonGenerator jsonGenerator, int indentLevel)
				throws IOException, JsonGenerationException {
			defaultSpaceIndenter.writeIndentation(jsonGenerator, 2 + indentLevel);
		}
	}
}
