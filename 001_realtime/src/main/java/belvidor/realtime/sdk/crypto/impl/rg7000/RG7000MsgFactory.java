package belvidor.realtime.sdk.crypto.impl.rg7000;

import belvidor.realtime.sdk.crypto.AHsmMsgFactory;
import belvidor.realtime.sdk.crypto.IHsmMessage;
import belvidor.realtime.sdk.crypto.XCrypto;
import belvidor.realtime.sdk.crypto.XCryptoMessageFailure;
import belvidor.realtime.sdk.util.XInvalidParameter;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Compare;
import belvidor.realtime.sdk.util.convert.Pack;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * Define the mechanisms for creating IHsmMessage objects for the Racal HSM.
 */
public class RG7000MsgFactory extends AHsmMsgFactory {
   // =========================================================================
   // Implement abstract methods

   /**
    * Create a new HsmMessage.
    */
   public IHsmMessage newRequest(byte[] request) throws XBelvidor {
      SimpleRG7000Request req = new SimpleRG7000Request();
      unpackRequest(request, req);
      return req;
   }

   /**
    * Create a new IHsmMessage.
    * 
    * @param response
    *           The raw data that makes up the response (can be null).
    */
   public IHsmMessage newResponse(byte[] response) throws XBelvidor {
      SimpleRG7000Response rsp = new SimpleRG7000Response();
      if (response != null) {
         rsp.fromMsg(response);
      }
      return rsp;
   }

   /**
    * returns the data that should be sent to the client in response to a
    * particular request.
    * 
    * @param response
    *           the response message to the request.
    * @param original_request
    *           the original request message.
    */
   public byte[] getResponseData(IHsmMessage response,
         IHsmMessage original_request) throws XBelvidor {
      // Echo data flagged with the leading "####" marker means the request came in framed by a
      // 2-byte length; the response must then be framed the same way before being returned.
      byte[] echo_data = original_request.getEchoData();
      // The response bytes are cloned because the header bytes are overwritten below, and the
      // message's own buffer must stay unchanged.
      byte[] rsp_data = response.toMsg().clone();
      int echo_offset = 0;
      if (echo_data != null && echo_data.length >= OLD_STYLE_MSG_TRIGGER.length
            && Compare.isEqualData(Pack.getData(echo_data, 0,
                  OLD_STYLE_MSG_TRIGGER.length), OLD_STYLE_MSG_TRIGGER)) {
         /*
          * the request was sent with 2 bytes of old-style header.
          */
         int len = rsp_data.length;
         // This grows the response by two bytes and shifts the old contents right. The new first
         // two bytes carry the original length, high byte first; a 300-byte response gets the
         // prefix 0x01 0x2C.
         rsp_data = Pack.resizeData(rsp_data, len + 2, (byte) 0, false);
         rsp_data[0] = (byte) (len >>> 8);
         rsp_data[1] = (byte) (len & 0xFF);
         // The echoed header now starts after the length prefix, and the "####" marker is stripped
         // so that it is never copied into the response.
         echo_offset = 2;
         echo_data = Pack.getData(echo_data, OLD_STYLE_MSG_TRIGGER.length,
               echo_data.length - OLD_STYLE_MSG_TRIGGER.length);
      }
      if (echo_data != null) {
         int echo_len = echo_data.length;
         if (echo_len > 0) {
            // At most one header's worth of echo data is copied back, which overlays the start of
            // the response header.
            if (echo_len > RG7000Msg.getMsgHeaderLength()) {
               echo_len = RG7000Msg.getMsgHeaderLength();
            }
            System.arraycopy(echo_data, 0, rsp_data, echo_offset, echo_len);
         }
      }
      return rsp_data;
   }

   /**
    * Create a new IHsmMessage.
    */
   public IHsmMessage newDetailedRequest(byte[] request) throws XBelvidor {
      RG7000Request req = new RG7000Request();
      unpackRequest(request, req);
      return req;
   }

   /**
    * Create a new IHsmMessage.
    * 
    * @param response
    *           The raw data that makes up the response (can be null).
    */
   public IHsmMessage newDetailedResponse(byte[] response) throws XBelvidor {
      RG7000Response rsp = new RG7000Response();
      if (response != null) {
         rsp.fromMsg(response);
      }
      return rsp;
   }

   /**
    * Call newErrorResponse(request, ErrorCode._98_TIMEOUT_FAILURE);
    */
   public IHsmMessage newTimeoutResponse(IHsmMessage request)
         throws XBelvidor {
      return newErrorResponse(request, ErrorCode._98_TIMEOUT_FAILURE);
   }

   /**
    * Call newErrorResponse(request, ErrorCode._99_CAPACITY_FAILURE);
    */
   public IHsmMessage newCapacityErrorResponse(IHsmMessage request)
         throws XBelvidor {
      return newErrorResponse(request, ErrorCode._99_CAPACITY_FAILURE);
   }

   /**
    * Create a new PollRequest.
    */
   public IHsmMessage newPollRequest() throws XBelvidor {
      SimpleRG7000Request req = new SimpleRG7000Request();
      // A poll request is an all-'0' header of the configured length followed by command "NO" and
      // "00".
      String hdr = Pack.resize("", RG7000Msg.getMsgHeaderLength(), '0', false);
      req.fromMsg(Transform.getData(hdr + "NO00"));
      return req;
   }

   /**
    * Checks to see if the supplied poll response message represents a
    * successful response.
    * 
    * @param poll_rsp
    *           the response message.
    * @return true if the response is successful (i.e. signifies successful
    *         device communication), false if the response is not successful.
    */
   public boolean isSuccessfulPollResponse(IHsmMessage poll_rsp) {
      if (poll_rsp == null) {
         return false;
      }

      try {
         SimpleRG7000Response rsp = (SimpleRG7000Response) poll_rsp;
         String rsp_cmd = rsp.getCommand();
         if ("NP".equals(rsp_cmd) || "ND".equals(rsp_cmd)) {
            byte[] rsp_data = rsp.toMsg();
            // A poll succeeds only if the reply is "NP" or "ND" and the two characters after the
            // command code equal the no-error code. A reply too short to hold them counts as
            // failure.
            if (rsp_data.length >= SimpleRG7000Msg.CMD_OFFSET + 4
                  && Compare.isEqualData(Transform
                        .getData(ErrorCode._00_NO_ERRORS.getValue()), Pack
                        .getData(rsp_data, SimpleRG7000Msg.CMD_OFFSET + 2, 2))) {
               return true;
            }
         }
      }
      catch (ClassCastException e) {
         // A response that is not a SimpleRG7000Response is rejected as an invalid parameter
         // instead of being reported as unsuccessful.
         throw new XInvalidParameter(
               "RG7000MsgFactory.isSuccessfulPollResponse(IHsmMessage)",
               "poll_rsp", poll_rsp.toString());
      }
      return false;
   }

   /**
    * Returns true if the rsp message equals successful response.
    * 
    * @param rsp
    *           The response message to check.
    */
   public boolean isSuccessfulSetupResponse(IHsmMessage rsp) {
      if (rsp == null) {
         return false;
      }

      try {
         SimpleRG7000Response rsp_msg = (SimpleRG7000Response) rsp;
         byte[] rsp_data = rsp_msg.toMsg();
         String rsp_cmd = rsp_msg.getCommand();
         // A "??" command code is treated as failure whatever error code follows it.
         if (!rsp_cmd.equals("??")) {
            if (rsp_data.length >= (SimpleRG7000Msg.CMD_OFFSET + 4)
                  && Compare.isEqualData(Transform
                        .getData(ErrorCode._00_NO_ERRORS.getValue()), Pack
                        .getData(rsp_data, SimpleRG7000Msg.CMD_OFFSET + 2, 2))) {
               return true;
            }
         }
      }
      catch (ClassCastException e) {
         throw new XInvalidParameter(
               "RG7000MsgFactory.isSuccessfulSetupResponse(IHsmMessage)",
               "rsp", rsp.toString());
      }
      return false;
   }

   /**
    * find out what category a request command code falls into, if required. The
    * primary reason for this is to separate commands for RSA, DES and RNG by
    * the amount of time they take to be executed.
    * 
    * @param request
    *           the request message to check.
    * @return a positive integer representing the 'category' of the supplied
    *         request command, or 0 (zero) if the command code can't be
    *         categorized.
    */
   public int getCommandTimeCategory(IHsmMessage request) {
      if (request == null) {
         throw new XInvalidParameter(
               "RG7000MsgFactory.getCommandTimeCategory(IHsmMessage)",
               "request", "null");
      }
      String req = request.toString();
      // A request too short to contain a command code falls in category 0.
      if (req.length() < SimpleRG7000Msg.CMD_OFFSET + 2) {
         return 0;
      }
      String command = req.substring(SimpleRG7000Msg.CMD_OFFSET,
            SimpleRG7000Msg.CMD_OFFSET + 2);
      return getCommandTimeCategory(command);
   }

   /**
    * Return the category for the command code
    * 
    * @param command
    * @return
    */
   public static int getCommandTimeCategory(String command) {
      // Category 1 is "NC" and category 2 is key-pair generation. Every other command, including
      // null, is category 0.
      if ("NC".equals(command)) {
         return 1;
      }
      /**
       * The RSA command for generating a public, private key pair has its own
       * category.
       */
      if (CommandCode.EI_GENERATE_PUBLIC_PRIVATE_PAIR.value.equals(command)) {
         return 2;
      }
      return 0;
   }

   /**
    * find the key inside a response message. The key is the mechanism that
    * matches a response up with the original request message. Some crypto
    * modules will return an exact copy of the request message's header, others
    * won't.
    * 
    * @param response
    *           the response message.
    * @return a string that uniquely identifies the request message that this
    *         response was sent for (i.e the response message's key).
    */
   public String getKey(IHsmMessage response) {
      if (response == null) {
         throw new XInvalidParameter(
               "RG7000MsgFactory.setKey(IHsmMessage)", "response", "null");
      }

      String rsp = response.toString();
      // The key is the first four characters of the header, which setKey overwrites with the
      // match-up id. The guard checks CMD_OFFSET rather than 4, so this relies on CMD_OFFSET being
      // at least 4.
      if (rsp.length() >= SimpleRG7000Msg.CMD_OFFSET) {
         return rsp.substring(0, 4);
      }
      return null;
   }

   /**
    * set a key into a HSM request message. The key is the mechanism that
    * matches a response up with the original request message. Some crypto
    * modules will return an exact copy of the request message's header, others
    * won't.
    * 
    * @param request
    *           the request message.
    * @return a string that uniquely identifies the request message.
    */
   public String setKey(IHsmMessage request) throws XBelvidor {
      if (request == null) {
         throw new XInvalidParameter(
               "RG7000MsgFactory.setKey(IHsmMessage)", "request", null);
      }

      byte[] req_data = request.toMsg();
      if (req_data.length >= SimpleRG7000Msg.CMD_OFFSET + 2) {
         int id;
         // The counter is static and shared across instances, so the increment is locked on the
         // class object. It cycles 1..9999 and then returns to 1, never producing 0.
         synchronized (getClass()) { // make sure there's no
            // clash
            last_msg_key = (last_msg_key % 9999) + 1;
            id = last_msg_key;
         }

         /* construct the 4-digit id string */
         String id_str = Pack.resize(Integer.toString(id),
               4, '0', false);

         /* overlay the id string at the start of the header */
         System.arraycopy(Transform.getData(id_str), 0, req_data, 0,
               4);

         // Keep the EchoData and restore it after replacing the message
         byte[] echo_data = request.getEchoData();
         // fromMsg replaces the message contents and can drop the echo data, so the echo data is
         // saved first and put back afterwards.
         request.fromMsg(req_data);
         request.setEchoData(echo_data);
         return id_str;
      }
      return null;
   }

   /**
    * Verifies if a response message is expecting to receive more information.
    * 
    * @param response
    *           the response message.
    * @return true if this response needs to be lengthened, false if not.
    */
   public boolean isMultiPartResponse(IHsmMessage response) throws XBelvidor {
      if (response == null) {
         return false;
      }

      try {
         SimpleRG7000Response rsp = (SimpleRG7000Response) response;
         String rsp_cmd = rsp.getCommand();

         // These print-style commands answer first with a success reply and send more data later.
         // Only a no-error first reply marks the response as multi-part.
         if ("OF".equals(rsp_cmd) || "OD".equals(rsp_cmd) || "PF".equals(rsp_cmd)
               || "OB".equals(rsp_cmd)) {
            byte[] rsp_data = rsp.toMsg();
            if (rsp_data.length >= SimpleRG7000Msg.CMD_OFFSET + 4
                  && Compare.isEqualData(Transform
                        .getData(ErrorCode._00_NO_ERRORS.getValue()), Pack
                        .getData(rsp_data, SimpleRG7000Msg.CMD_OFFSET + 2, 2))) {
               return true;
            }
         }
      }
      catch (ClassCastException e) {
         throw new XInvalidParameter(
               "RG7000MsgFactory.isMultiPartResponse(IHsmMessage)",
               "response", response.toString());
      }
      return false;
   }

   // =========================================================================
   // Private Methods/Instance Variables

   /**
    * The data sent with old_style messages
    */
   private static final byte[] OLD_STYLE_MSG_TRIGGER = Transform
         .getData("####");

   /** Used to hold the last key used for message match-up. */
   private static int last_msg_key = 0;

   private IHsmMessage newErrorResponse(IHsmMessage request,
         ErrorCode error_code) throws XCrypto {
      // This cast fails for detailed requests. The ClassCastException escapes before the try block
      // and is not wrapped in XCryptoMessageFailure.
      SimpleRG7000Request req = (SimpleRG7000Request) request;
      SimpleRG7000Response rsp = new SimpleRG7000Response();
      try {
         byte[] req_data = req.toMsg();
         String rsp_str = null;
         if (req_data.length >= SimpleRG7000Msg.CMD_OFFSET + 2) {
            // The response command code is the request code with its second character incremented,
            // so "NC" becomes "ND". This mutates the bytes returned by toMsg.
            req_data[SimpleRG7000Msg.CMD_OFFSET + 1]++;

            String req_str = Transform.getString(req_data);
            rsp_str = req_str.substring(0,
                  SimpleRG7000Msg.CMD_OFFSET + 2)
                  + error_code.getValue();

            // Any trailer from the last end-of-message delimiter onward is copied into the error
            // response. A delimiter at index 0 is ignored.
            int eom = req_str.lastIndexOf(RG7000Msg.END_MESSAGE_DELIMITER);
            if (eom > 0) {
               rsp_str += req_str.substring(eom);
            }
         } else {
            // If the request is too short to carry a command, the header is left-padded with '0'
            // to CMD_OFFSET characters and "ZZ92" is sent as the reply.
            String hdr = Pack.resize(Transform.getString(req_data),
                  SimpleRG7000Msg.CMD_OFFSET, '0', true);
            rsp_str = hdr + "ZZ92";
         }
         rsp.fromMsg(Transform.getData(rsp_str));
         return rsp;
      }
      catch (Throwable t) {
         throw new XCryptoMessageFailure(t);
      }
   }
   
   /**
    * will unpack a detailed or simple request and set up the echo data
    * 
    * @param req_data
    * @param req
    * @throws XBelvidor 
    */
   private void unpackRequest(byte[] req_data, IHsmMessage req) throws XBelvidor{
      if (req_data != null) {
         // A first byte below 32 cannot be printable header text, so it is read as the high byte
         // of a 2-byte length prefix. The prefix is skipped and not checked against the actual
         // length.
         if (req_data[0] < 32) { // if first byte is a length byte
            req.fromMsg(Pack.getData(req_data, 2,
                  req_data.length
                        - 2));

            // Mark the echo data so that the response gets the 2 bytes
            // (nn nn) of old-style header
            byte[] echo_data = req.getEchoData();
            if (echo_data == null) {
               echo_data = OLD_STYLE_MSG_TRIGGER;
            } else {
               // The marker is placed in front of any existing echo data so that getResponseData
               // can detect it and strip it again.
               echo_data = Pack.resizeData(echo_data, echo_data.length
                     + OLD_STYLE_MSG_TRIGGER.length, (byte) 0, false);
               System.arraycopy(OLD_STYLE_MSG_TRIGGER, 0, echo_data, 0,
                     OLD_STYLE_MSG_TRIGGER.length);

            }
            // Copy in the EchoData

            req.setEchoData(echo_data);
         } else {
            req.fromMsg(req_data);
         }
      }
   }

   
   // =========================================================================
   // Constants

   private static class MultipartResponseCode {
      public static final String OF_GENERATE_AND_PRINT_KEY_RESPONSE1 = "OF";
      public static final String OD_GENERATE_AND_PRINT_ZMK_RESPONSE1 = "OD";
      public static final String PF_PRINT_PIN_RESPONSE1 = "PF";
      public static final String OB_PRINT_PIN_RESPONSE1 = "OB";
   }
}
