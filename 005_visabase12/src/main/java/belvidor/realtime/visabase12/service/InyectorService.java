/*
 * Sends test messages from a spreadsheet over TCP and collects the replies. The arguments are:
 * index 0, the xlsx path; index 1, the host; index 2, the port; optionally, a timeout in seconds.
 * ReadFileService turns each row into a JSON object, and buildMessage maps that object onto an
 * Iso8583Base1Novo, with help from buildMessageHeader for the header and buildMethods for
 * generated values. All messages go out one after another over a single ConnectionBase socket, and
 * each reply is parsed back into an Iso8583Base1Novo.
 */
package belvidor.realtime.visabase12.service;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Transform;
import belvidor.realtime.visabase12.CustomPaymentService;
import belvidor.realtime.visabase12.Header;
import belvidor.realtime.visabase12.Iso8583Base1Novo;
import belvidor.realtime.visabase12.SmsPrivateUse;
import belvidor.realtime.visabase12.connection.ConnectionBase;
import belvidor.realtime.visabase12.utils.Util;

/**
 * Servicio que construye los mensajes leidos del archivo y los envia al servidor
 */
public class InyectorService {
    static final Logger logger = LogManager.getLogger(InyectorService.class);
    ReadFileService readFileService = new ReadFileService();

    /**
     * Returns the parsed replies in sending order, or null when the file gave no rows.
     */
    public List<Iso8583Base1Novo> executeInyector(String[] arguments) throws Exception {
        ConnectionBase base = new ConnectionBase();
        int timeOut = 0;
        // configuramos el tiempo de la conexion
        if (arguments.length > 3) {
            String argTimeOut = Util.findToArguments(arguments, "timeout");
            timeOut = argTimeOut != null ? Integer.parseInt(argTimeOut) : timeOut;
            // The timeout argument is read in seconds: "5" becomes 5000 ms. When it is absent,
            // timeOut stays 0 and ConnectionBase keeps its 3000 ms default.
            timeOut = timeOut * 1000;
        }
        ArrayList<JsonNode> message = readFileService.readFileMessageExcel(arguments[0]);

        base.setConnection(arguments[1], Integer.parseInt(arguments[2]), timeOut);

        if (!message.isEmpty()) {
            // The connection is opened only when there are rows, and it is shared by every message
            // in the loop.
            base.connect();
            List<Iso8583Base1Novo> result = new ArrayList<>();
            int countCorrect = 0;
            for (JsonNode jsonNode : message) {
                Iso8583Base1Novo msg = buildMessage(jsonNode);
                // A row that buildMessage could not build is not sent, but it still counts toward
                // the incorrect total.
                if (msg != null) {
                    msg.getTransactionSpecificDataTlv();
                    // Any failure while sending or parsing is logged and the loop moves on, so one
                    // bad reply does not stop the rest.
                    try {
                        logger.info("mensaje enviado: {}", msg.toString());

                        byte[] data = Util.new2byteHeaderPacket(msg.toMsg());
                        Iso8583Base1Novo base1Novo = Util.convertStringToIso8583Base(base.sendMessage(data));
                        // A reply whose message type is not numeric throws here and is neither
                        // stored nor counted as correct.
                        int type = Integer.parseInt(base1Novo.getMessageType());
                        result.add(base1Novo);
                        logger.info("return Code: {}", type);
                        logger.info("mensaje respuesta: {}:", base1Novo.toString());
                        countCorrect++;
                    } catch (Exception e) {
                        logger.error(e);
                    }
                }
            }
            logger.info("process Count: {}", message.size());
            // For example, 10 rows with 7 parsed replies log 3 as incorrect.
            logger.info("process Incorrect: {}", message.size() - countCorrect);
            base.close();
            return result;
        }
        base.close();
        return null;
    }

    /**
     * Routes each JSON key to a part of the message: dotted keys go to subfields of fields 62 or
     * 63, "header" goes to the header, "0" sets the message type, and every other key is a field
     * number. If any key fails, the whole row is dropped and null is returned.
     */
    public Iso8583Base1Novo buildMessage(JsonNode jsonNode) {
        try {
            Iso8583Base1Novo msg = new Iso8583Base1Novo();
            jsonNode.fields().forEachRemaining(entry -> {

                var key = entry.getKey();
                try {
                    if (key.contains(".")) {
                        // "062.5" splits into "062" and "5", which puts the value in subfield 5 of
                        // the custom payment service.
                        var parts = key.split("\\.");
                        var value = entry.getValue().asText();
                        switch (parts[0]) {
                            case "062" -> {
                                var customPaymentService = msg.getCustomPaymentService() != null ?
                                        msg.getCustomPaymentService() : new CustomPaymentService();
                                customPaymentService.putField(Integer.parseInt(parts[1]), value);
                                msg.putCustomPaymentService(customPaymentService);
                            }
                            case "063" -> {
                                var smsPrivateUse = msg.getSmsPrivateUse() != null ?
                                        msg.getSmsPrivateUse() : new SmsPrivateUse();
                                smsPrivateUse.putField(Integer.parseInt(parts[1]), value);
                                msg.putSmsPrivateUse(smsPrivateUse);
                            }
                            default ->
                                    logger.error("Valor no registrado en el Switch: {}", key);
                        }
                    } else if (key.equals("header")) {
                        Header header = buildMessageHeader(entry.getValue());
                        msg.putHeader(header);
                    } else {
                        var value = entry.getValue().asText();

                        // Generated values such as "/randomNumeric(6)" are resolved only for plain
                        // field keys, not for dotted or header keys.
                        if (value.startsWith("/")) {
                            value = buildMethods(value);
                        }
                        if (!key.equals("0")) {
                            if (key.equals("104")) {
                                logger.info("Field 104");
                                // Field 104 arrives as hex text and is stored after conversion by
                                // Transform.fromHexToBin.
                                msg.putField(Integer.parseInt(key), Transform.fromHexToBin(value));
                            } else {
                                msg.putField(Integer.parseInt(key), value);
                            }

                        } else {
                            msg.setMessageType(value);
                        }
                    }

                } catch (XBelvidor e) {
                    // The checked XBelvidor is wrapped so it can leave the lambda and reach the
                    // outer catch.
                    throw new RuntimeException(e);
                }
            });
            return msg;
        } catch (Exception e) {
            // Non-numeric keys and failed conversions also end up here, so the row becomes null.
            logger.error("Error in Json: ", e);
            return null;
        }

    }

    /**
     * Each header value is converted from hex before it is stored under its padded key.
     */
    public Header buildMessageHeader(JsonNode jsonNode) {
        Header header = new Header();
        jsonNode.fields().forEachRemaining(e -> {
            String key=null;
            try {
                key = e.getKey();
                String value = Transform.fromHexToBin(e.getValue().asText());
                // Keys are left-justified to 23 characters: "len" becomes "len" followed by 20
                // spaces.
                header.putField(String.format("%-23s", key), value);
            } catch (Exception ex) {
                logger.info("key: {} value: {}", key, e.getValue().asText());
                // The failing key and raw value are logged before rethrowing, so buildMessage
                // drops the row.
                throw ex;
            }
        });
        return header;
    }

    /**
     * Busca y ejecuta metodos encontrados en los campos: Ejemplo: /randomNumeric(6)
     *
     * @param inputString String a buscar en formato /metodo(atributo)
     * @return String con el resultado de la función
     */
    public String buildMethods(String inputString) {
        // Regular expression to match the function call and extract parts
        String regex = "^/([a-zA-Z]+)\\(([^)]+)\\)$";
        // The pattern requires the whole value to be a slash, a name made only of letters, and a
        // non-empty parameter without ")" inside parentheses.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(inputString);

        if (matcher.matches()) {
            String methodName = matcher.group(1);
            String parameters = matcher.group(2);

            // Handle specific methods based on methodName
            switch (methodName) {
                case "randomNumeric" -> {
                    // "/randomNumeric(6)" returns six random digits; a parameter that is not
                    // numeric throws, and buildMessage then drops the row.
                    return RandomStringUtils.randomNumeric(Integer.parseInt(parameters));
                }
                case "randomAlphanumeric" -> {
                    return RandomStringUtils.randomAlphanumeric(Integer.parseInt(parameters));
                }
                case "dateFormat" -> {
                    return LocalDateTime.now().format(DateTimeFormatter.ofPattern(parameters));
                }
            }
        }
        // Text that does not match, or that names an unknown method, is returned unchanged.
        return inputString;
    }

}
