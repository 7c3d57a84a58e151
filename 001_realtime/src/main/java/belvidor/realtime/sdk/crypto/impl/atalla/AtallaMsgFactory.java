package belvidor.realtime.sdk.crypto.impl.atalla;

import belvidor.realtime.sdk.crypto.AHsmMsgFactory;
import belvidor.realtime.sdk.crypto.IHsmMessage;
import belvidor.realtime.sdk.message.stream.XStreamBase;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.XSoftwareFailure;
import belvidor.realtime.sdk.util.convert.Format;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * This class is a message factory for the Atalla HSM messaging protocol. It extends @see belvidor.realtime.sdk.crypto
 * .AHsmMsgFactory and implements methods such as @see newRequest(byte[]), @see newResponse(byte[]), @see newPollRequest(
 * ) etc.
 *
 */
public class AtallaMsgFactory extends AHsmMsgFactory {
    /**
     * @param data
     *            The data string to use to construct the request object.
     * @return A request object of the correct type with the <B>data</B> data written into it.
     * @throws XBelvidor
     *             If there is a problem creating the request.
     */
    @Override
    public IHsmMessage newRequest(byte[] data) throws XBelvidor {
        SimpleAtallaRequest req = new SimpleAtallaRequest();
        if (data != null) {
            req.fromMsg(data);
        }
        return req;
    }

    /**
     * @param data
     *            The data string to use to construct the response object.
     * @return A response object of the correct type with the <B>data</B> data written into it.
     * @throws XStreamBase
     *             If there is a problem creating the response.
     */
    @Override
    public IHsmMessage newResponse(byte[] data) throws XStreamBase {
        SimpleAtallaResponse rsp = new SimpleAtallaResponse();
        if (data != null) {
            rsp.fromMsg(data);
        }
        return rsp;
    }

    /**
     * This method will create raw response data from the <B>response</B> IHsmMessage object. It will add the echo
     * data of the request as context tag in the response so that the response can be correlated back to the request.
     * <P>
     *
     * @param response
     *            An IHsmMessage object containing the response message.
     * @param request
     *            An IHsmMessage object containing the request message.
     * @return An byte[] array containing the message corresponding to the <B>response</B> object.
     * @throws XBelvidor
     *             If there is a problem generating the response data.
     */
    @Override
    public byte[] getResponseData(IHsmMessage response, IHsmMessage request) throws XBelvidor {
        // Appends "^echo#" just before the closing '>' of the response: after the last context tag
        // start sequence if there is one, otherwise in place of the final character. If there is
        // nothing to echo and no context tag, the response is returned unchanged.
        byte[] data_to_echo = request.getEchoData();
        byte[] rsp_data = response.toMsg();
        int echo_offset = Transform.getString(rsp_data).lastIndexOf(AtallaMsg.MsgSequence.CONTEXT_TAG_START_SEQUENCE);
        if (echo_offset < 0) {
            if (data_to_echo == null) {
                return rsp_data;
            }
            echo_offset = rsp_data.length - 1;
        } else {
            ++echo_offset;
        }
        // The 2 is added to the data_to_echo.length to account for the ^ and # signs.
        int echo_data_len = 0;
        if (data_to_echo != null) {
            echo_data_len = data_to_echo.length + 2;
        }
        // Padding with '>' guarantees the message ends in '>' even when no echo data is written.
        rsp_data = Pack.resizeData(rsp_data, echo_offset + echo_data_len + 1, (byte) '>', true);
        if (echo_data_len != 0) {
            rsp_data[echo_offset++] = '^';
            System.arraycopy(data_to_echo, 0, rsp_data, echo_offset, data_to_echo.length);
            echo_offset += data_to_echo.length;
            rsp_data[echo_offset++] = '#';
        }
        rsp_data[echo_offset] = '>';
        return rsp_data;
    }

    /**
     * @param request
     *            The data string to use to construct the request object.
     * @return A detailed request object of the correct type with the <B>request</B> data written into it.
     * @throws XBelvidor
     *             If there is a problem creating the detailed request.
     */
    @Override
    public IHsmMessage newDetailedRequest(byte[] request) throws XBelvidor {
        AtallaRequest req = new AtallaRequest();
        try {
            if (request != null) {
                req.fromMsg(request);
            }
            return req;
        } catch (XBelvidor x) {
            System.out.println("Bad request:\n" + req + Format.toHexDump(request, ""));
            throw x;
        }
    }

    /**
     * @param response
     *            The data string to use to construct the detailed response object.
     * @return A detailed response object of the correct type with the <B>response</B> data written into it.
     * @throws XBelvidor
     *             If there is a problem creating the detail response.
     */
    @Override
    public IHsmMessage newDetailedResponse(byte[] response) throws XBelvidor {
        AtallaResponse rsp = new AtallaResponse();
        try {
            if (response != null) {
                rsp.fromMsg(response);
            }
            return rsp;
        } catch (XBelvidor x) {
            System.out.println("Bad response:\n" + rsp + Format.toHexDump(response, ""));
            throw x;
        }
    }

    /**
     * @param request
     *            The original request message that this will respond to if used. Without this information, we may not be
     *            able to create a well formed response.
     * @return A response object indicating that a @see belvidor.realtime.sdk.crypto.XHsmTimeout has occurred.
     */
    @Override
    public IHsmMessage newTimeoutResponse(IHsmMessage request) {
        // Code 99 in the error response means timeout.
        return newErrorResponse("99");
    }

    /**
     * @param request
     *            The original request message that this will respond to if used. Without this information, we may not be
     *            able to create a well formed response.
     * @return A response object indicating masterkey capacity has been exceeded.
     */
    @Override
    public IHsmMessage newCapacityErrorResponse(IHsmMessage request) {
        // Code 98 in the error response means the capacity was exceeded.
        return newErrorResponse("98");
    }

    /**
     * @return A request object to be used when polling the HSM, usually for keep alive purposes.
     * @throws XBelvidor
     *             If there is a problem creating the poll request.
     */
    @Override
    public IHsmMessage newPollRequest() throws XBelvidor {
        SimpleAtallaRequest req = new SimpleAtallaRequest();
        // Echo command with a unique id as context tag.
        req.fromMsg(Transform.getData("<00#ECHO#^" + Long.toString(newId()) + "#>"));
        return req;
    }

    /**
     * @param poll_rsp
     *            The response message to be evaluated to be a successful response.
     * @return true if the response is successful.
     */
    @Override
    public boolean isSuccessfulPollResponse(IHsmMessage poll_rsp) {
        String rsp = poll_rsp.toString();
        // Requires more than 17 characters, "00" at characters 1 to 2, "0000" at 4 to 7 and "ECHO"
        // at 11 to 14, matching the "<00#...#ECHO#" layout.
        if (rsp.length() > 17 && "00".equals(rsp.substring(1, 3)) && "0000".equals(rsp.substring(4, 8)) && "ECHO".equals(
          rsp.substring(11, 15))) {
            return true;
        }
        return false;
    }

    /**
     * @param msg
     *            A response from the Setup() Hsm method call.
     * @return true if the response is successful.
     */
    @Override
    public boolean isSuccessfulSetupResponse(IHsmMessage msg) {
        String rsp = msg.toString();
        // At least 17 characters are needed here, while the poll check requires strictly more than
        // 17.
        if (rsp.length() >= 17 && "00".equals(rsp.substring(1, 3)) && "0000".equals(rsp.substring(4, 8))) {
            return true;
        }
        // Responses to commands 200 and 201 carry a Y flag on success.
        if (rsp.length() > 6) {
            String rsp_cmd = rsp.substring(1, 4);
            // This check only reads up to index 6, so it needs just the length test above it.
            if ("Y".equals(rsp.substring(5, 6)) && ("200".equals(rsp_cmd) || "201".equals(rsp_cmd))) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * @param response
     *            A response from the HSM.
     * @return The associated context (saved) key or null if there is none.
     */
    @Override
    public String getKey(IHsmMessage response) {
        if (!(response instanceof SimpleAtallaMsg)) {
            // Context tags can only be extracted from SimpleAtallaMsg, so any other message type
            // is treated as a programming error.
            throw new XSoftwareFailure("Invalid class used as message object in AtallaMsgFactory");
        }
        SimpleAtallaMsg rsp = (SimpleAtallaMsg) response;
        byte[] context = rsp.extractContextTag();
        return context == null ? null : Transform.getString(context);
    }

    /**
     * Changes a request message so that the associated key / context can be obtained from the corresponding response.
     * This is done by assigning a unique id as the context tag of the request. The unique key / context, if any, is
     * returned.
     *
     * @param request
     *            A request that may require a key / context to be set.
     * @return The unique key / context or null if one is not required.
     * @throws XBelvidor
     *             If there is a problem setting the key.
     */
    @Override
    public String setKey(IHsmMessage request) throws XBelvidor {
        String req = request.toString();
        if (req.length() >= 5) {
            String cmd = req.substring(1, 5);
            // Requests whose four characters after '<' are 1101 or 1214 get no context tag, so
            // their responses cannot be correlated by key.
            if ("1101".equals(cmd) || "1214".equals(cmd)) {
                return null;
            }
        }
        int context_tag_index = req.lastIndexOf(AtallaMsg.MsgSequence.CONTEXT_TAG_START_SEQUENCE);
        String id = Long.toString(newId());
        if (context_tag_index < 0) {
            context_tag_index = req.length() - 1;
        } else {
            ++context_tag_index;
        }
        byte[] echo_data = request.getEchoData();
        // Rebuilding the message from text resets it, so the echo data is saved first and then
        // restored.
        request.fromMsg(Transform.getData(req.substring(0, context_tag_index) + "^" + id + "#>"));
        request.setEchoData(echo_data);
        return id;
    }

    /**
     * Get the category of this request.
     * <P>
     * All requests are in category 0.
     */
    @Override
    public int getCommandTimeCategory(IHsmMessage request) throws XBelvidor {
        return 0;
    }

    /**
     * Get the category of this request based on just the command
     *
     * @param cmdCode
     *            the request command
     *
     *            All commands are in category 0.
     */
    public static int getCommandTimeCategory(String cmdCode) {
        return 0;
    }

    /**
     * @param err_code
     *            The field 1 value.
     * @return An error response object.
     */
    private IHsmMessage newErrorResponse(String err_code) {
        SimpleAtallaResponse rsp = new SimpleAtallaResponse();
        rsp.fromMsg(Transform.getData("<00#" + err_code + "0000#>"));
        return rsp;
    }

    /**
     * @return A unique long.
     */
    private static synchronized long newId() {
        // Synchronized so that concurrent callers never get the same id. The counter starts at 0,
        // so the first id is 1.
        return ++msg_id;
    }

    private static long msg_id = 0;
}
