/*
 * Carries a single trace identifier and converts it to and from a JSON message string in which it
 * sits under a fixed top-level key. toMsgString serializes the whole object with Jackson, nests it
 * under that key and returns null when there is no trace id. fromMsgString parses such a string,
 * pulls out the nested object and copies its traceId into this instance. Both directions reuse a
 * per-instance ObjectMapper and a MappingJsonFactory built lazily from it, and parse failures are
 * reported through EventRecorder instead of being thrown.
 */
package belvidor.realtime.sdk.message;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MappingJsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import belvidor.realtime.sdk.eventrecorder.EventRecorder;
import belvidor.realtime.sdk.util.XInvalidInput;

public class DistributedTraceContext {
    /**
     * Top-level JSON key under which the serialized context is nested; fromMsgString ignores every
     * other key in the object.
     */
    private static final String DISTRIBUTED_CONTEXT_KEY = "DistributedTraceContext";
    private ObjectMapper objectMapper;
    private ObjectWriter objectWriter;
    private MappingJsonFactory mappingFactory;
    /**
     * Exposed both as a public field and through the getter below; Jackson maps both to a single
     * traceId property, which is the only member toMsgString writes.
     */
    public String traceId = null;

    /**
     * Jackson also uses this no-argument constructor when deserialize builds a temporary instance
     * from the nested JSON.
     */
    public DistributedTraceContext() {
        this.objectMapper = this.getMapper();
        this.objectWriter = this.objectMapper.writer();
    }

    public DistributedTraceContext(String traceId) {
        this.objectMapper = this.getMapper();
        this.objectWriter = this.objectMapper.writer();
        this.traceId = traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getTraceId() {
        return this.traceId;
    }

    /**
     * Null or blank input leaves traceId unchanged and records nothing, and so does an object that
     * lacks the key. A non-object root, such as a JSON array, is recorded as invalid input.
     */
    public void fromMsgString(String msg) {
        try {
            if (msg == null) {
                return;
            }
            if (msg.trim().length() == 0) {
                return;
            }
            JsonNode jsonNode = this.readJson(msg);
            if (jsonNode.isObject()) {
                ObjectNode obj = (ObjectNode)jsonNode;
                if (obj.has(DISTRIBUTED_CONTEXT_KEY)) {
                    JsonNode contextNode = obj.get(DISTRIBUTED_CONTEXT_KEY);
                    String contextNodeString = contextNode.toString();
                    DistributedTraceContext context = (DistributedTraceContext)this.deserialize(contextNodeString, DistributedTraceContext.class);
                    // Overwrites traceId even when the nested object has none, so
                    // {"DistributedTraceContext":{}} resets a previously set id to null.
                    this.setTraceId(context.getTraceId());
                }
                return;
            }
            EventRecorder.recordEvent(new XInvalidInput("Invalid JSON String, expected object type node (" + jsonNode.toString() + ")"));
        }
        catch (Exception e) {
            // Malformed JSON and any mapping error are recorded with the exception message and
            // swallowed; traceId keeps its earlier value because it is set only as the last step.
            EventRecorder.recordEvent(new XInvalidInput("Invalid JSON String): " + e.getMessage()));
            return;
        }
    }

    private Object deserialize(String jsonString, Class<?> clazz) throws IOException {
        return this.objectMapper.readValue(jsonString, clazz);
    }

    /**
     * Returns null when traceId is null or empty and also on any exception. Otherwise, for traceId
     * abc, the result is {"DistributedTraceContext":{"traceId":"abc"}}.
     */
    public String toMsgString() {
        try {
            boolean containsContent = false;
            StringWriter msgStringWriter = new StringWriter();
            JsonGenerator generator = this.getJsonGenerator(msgStringWriter);
            ObjectNode contextNode = this.createObjectNode();
            if (this.getTraceId() != null && !this.getTraceId().isEmpty()) {
                // The object is written to a string and read back as a tree, so its Jackson form
                // becomes a node that can be set under the key.
                JsonNode jasonNode = this.readJson(this.serialize(this));
                contextNode.set(DISTRIBUTED_CONTEXT_KEY, jasonNode);
                containsContent = true;
            }
            // The tree is written and the generator closed before the emptiness test, so for a
            // missing trace id an empty {} is produced and then discarded.
            generator.writeTree(contextNode);
            generator.close();
            if (!containsContent) {
                return null;
            }
            return msgStringWriter.toString();
        }
        catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            return null;
        }
    }

    private String serialize(Object object) throws IOException {
        return this.objectWriter.writeValueAsString(object);
    }

    private JsonGenerator getJsonGenerator(StringWriter outputString) throws IOException {
        return this.getMappingFactory().createGenerator(outputString);
    }

    private JsonNode readJson(String jsonContent) throws JsonProcessingException, IOException {
        return this.getMapper().readTree(jsonContent);
    }

    private ObjectNode createObjectNode() throws JsonProcessingException, IOException {
        return this.getMapper().createObjectNode();
    }

    /**
     * Creates the mapper on first use; the constructors call this first, so objectMapper is set
     * before objectWriter is taken from it.
     */
    private ObjectMapper getMapper() {
        if (this.objectMapper == null) {
            this.objectMapper = new ObjectMapper();
        }
        return this.objectMapper;
    }

    /**
     * Built on first use from the same mapper, so generators write trees with that mapper's
     * configuration; only the toMsgString path needs it.
     */
    private MappingJsonFactory getMappingFactory() {
        if (this.mappingFactory == null) {
            this.mappingFactory = new MappingJsonFactory(this.getMapper());
        }
        return this.mappingFactory;
    }
}
