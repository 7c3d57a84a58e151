package belvidor.realtime.sdk.ipc;

import belvidor.realtime.sdk.util.convert.Base64;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * This endpoint filter Base 64 encodes and decodes outgoing and incoming data.
 */
public class EndpointFilterBase64 extends EndpointFilter 
{
  // -------------------------------------------------------------------------------------------------------------------
  /**
   * <B>This method encodes data to Base 64, and then sends the encoded data to
   * the next outbound filter in the filter system.</B> <BR>
   * <BR>
   * {@link #dataEvent(byte[])} will be called when inbound Base 64 data
   * arrives.
   * 
   * @param data
   *          outbound data to be Base 64 encoded
   */
  @Override
  public void send(byte[] data) 
  {
    // Outbound bytes become Base64 text before reaching the next filter down the chain, so the
    // data sent is larger than the input.
    super.send(Base64.byteArrayToBase64(data).getBytes());
  }

  // ---------------------------------------------------------------------------------------------------------------
  /**
   * Used internally to Base 64 decode the incoming data before passing it on
   * to the next inbound filter in the filter system.
   * 
   * @see belvidor.realtime.sdk.ipc.IEndpointReceive#dataEvent(byte[])
   */
  @Override
  public void dataEvent(byte[] data) 
  {
    // The inverse of send: the incoming bytes are read as Base64 text and decoded before being
    // passed up the chain.
    super.dataEvent(Base64.base64ToByteArray(Transform.getString(data)));
  }
}
