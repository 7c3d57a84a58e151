/*
 * Describes a numeric stream of at most 36 characters: a fixed 12-digit transaction amount, then
 * up to 24 more digits kept together as one field. The static block builds the shared formatter
 * container once, in field order. Each instance hands that container and the size limit to
 * StreamMessage. Values are then read and written by Field name through getField and the packing
 * calls.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldVar;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.message.stream.XStreamLogicFailure;
import belvidor.realtime.sdk.message.stream.XStreamUnableToExtract;
import belvidor.realtime.sdk.util.convert.Transform;

public final class OtherAmounts extends StreamMessage
{
   /**
    * Shared by every instance and set once by the static block below, so it is ready before any
    * constructor runs.
    */
   private static IStreamFormatter stream;

   static
   {
      /* Amount, transaction (N12) Mandatory*/
      StreamFormatterFieldFixed amount_tran = new StreamFormatterFieldFixed(
         Field.AMOUNT_TRAN,
         Validator.getN(), 
         12);

      /* Unpacked other fields */
      StreamFormatterFieldVar rest = new StreamFormatterFieldVar(
         Field.REST,
         Validator.getN(), 24,
         false);

      // The order of the add calls is the wire order: the amount's 12 digits come first, then the
      // variable remainder, giving 12 + 24 = 36 at most, equal to MAX_SIZE.
      StreamFormatterContainer other_amounts = new StreamFormatterContainer();
      other_amounts.add(amount_tran);
      other_amounts.add(rest);

      stream = other_amounts;
   }

   public OtherAmounts()
   {
      super(MAX_SIZE, stream);
   }

   public static class Field
   {
	   /**
	    * Keys for getField and putField; each is built with new String, so it is a distinct object
	    * and should be compared with equals.
	    */
	   public static final String AMOUNT_TRAN = new String("Amount, transaction");
	   public static final String REST = new String("Other fields");	  
   }

   /** Size, in bytes, of this message. */
   private static final int MAX_SIZE = 36;

   /**
    * Sample run; the 12-digit input in the try block is only as long as the fixed amount field.
    */
   public static void main(String[] args)
   {
      OtherAmounts oa = new OtherAmounts();
      String s ="     ";
      System.out.print(s);
      System.out.println("*");

	  String a = s.trim();
	  System.out.print(a);
	  System.out.println("*");

	  System.out.println(a.length());

	  String b = "";
	  System.out.println(b.equals(null));

	  System.out.println(b.equals(""));

      try 
      {
         // Unpack.
		 String raw_str = "123456789012";
		 byte[] raw_byte = new byte[MAX_SIZE];
      	 raw_byte = Transform.getData(raw_str);
         oa.fromMsg(raw_byte);
         String str = oa.getField(Field.AMOUNT_TRAN);
		 System.out.println(str);
		 str = oa.getField(Field.REST);
		 System.out.println(str);
		 

         // Pack.
         byte[] msg = oa.toMsg();
         str = new String(msg);
         System.out.println(str);
      }
      catch (XStreamLogicFailure e)
      {
		 System.out.println("XStreamLogicFailure ");
		 System.out.println(e);
      }
      catch (XStreamUnableToExtract e)
      {
		 System.out.println("XStreamUnableToExtract");
		 System.out.println(e);
      }
      catch (Exception e)
      {
		 System.out.println("Exception");
		 System.out.println(e);
      }
   }
}
