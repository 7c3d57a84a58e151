/*
 * Lays out the private-use stream of an ISO message as four fields in fixed order: a 32-character
 * switch key, a 2-digit terminal type and a 3-digit service restriction code, each space-padded,
 * then a source node of up to 12 characters ended by '|'. The static block builds one formatter
 * that all instances share. Callers put or get values by the Field names. toMsg packs them, and
 * fromMsg splits bytes back into the same fields.
 */
package belvidor.realtime.visabase12;

import belvidor.realtime.sdk.message.Validator;
import belvidor.realtime.sdk.message.stream.IStreamFormatter;
import belvidor.realtime.sdk.message.stream.StreamFormatterContainer;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldFixed;
import belvidor.realtime.sdk.message.stream.StreamFormatterFieldVar;
import belvidor.realtime.sdk.message.stream.StreamMessage;
import belvidor.realtime.sdk.util.XBelvidor;
import belvidor.realtime.sdk.util.convert.Transform;

/**
 * <PRE>
 * <P align=center>PersistentIncomingFileData: Stream message used in the 'PrivateUse' field of the iso message.
 * <p>
 */
public final class PersistentIncomingFileData extends StreamMessage
{ 
   private static IStreamFormatter stream;
		static
		{
         // Fields are added in wire order; their maximum lengths add to 49 (32 + 2 + 3 + 12),
         // within the 50-byte MAX_SIZE.
         StreamFormatterContainer incoming_file_data = new StreamFormatterContainer();
         
         // Switch Key (AN32) padded with spaces before extract.
         incoming_file_data.add(new StreamFormatterFieldFixed(Field.SWITCH_KEY,Validator.getAns(), 32, ' ', true, true));
      
         // Terminal type (N2) padded with spaces before extract.
         incoming_file_data.add(new StreamFormatterFieldFixed(Field.TERMINAL_TYPE, Validator.getN(), 2, ' ', true, true));
      
         // Service Restriction  Code (N3) padded with spaces before extract.
         incoming_file_data.add(new StreamFormatterFieldFixed(Field.SERVICE_RESTRICTION_CODE, Validator.getN(), 3, ' ', true, true));
      
         // Source Node (AN..12), terminated by '|'
         incoming_file_data.add(new StreamFormatterFieldVar(Field.SOURCE_NODE, Validator.getAns(), 12, false, '|'));
      
			stream = incoming_file_data;
		}
   
	public PersistentIncomingFileData()
	{
		super (MAX_SIZE, stream);
	}

	// the members
	public static final class Field
	{
		/**
		 * Field names used as keys for putField and getField; each is a separate String object, so
		 * compare with equals.
		 */
		public static final String SWITCH_KEY = new String("Switch key");
		public static final String TERMINAL_TYPE = new String("Terminal type");
		public static final String SERVICE_RESTRICTION_CODE = new String("Service restriction code");
		public static final String SOURCE_NODE = new String("Source Node");
	}

   /** The maximum number of bytes in a PersistentIncomingFileData stream. */
   private static final int MAX_SIZE = 50; 
   
   /**
    * Round-trip demo: fills all four fields, prints them, packs them, then unpacks the packed
    * bytes into the same object and prints it again; any XBelvidor raised is printed, not
    * rethrown.
    */
   public static void main(String[] args)
	{
      PersistentIncomingFileData incoming_file_data = new PersistentIncomingFileData();
      incoming_file_data.putField(Field.SWITCH_KEY, "222");
      incoming_file_data.putField(Field.TERMINAL_TYPE, "10");
      incoming_file_data.putField(Field.SERVICE_RESTRICTION_CODE, "101");
      incoming_file_data.putField(Field.SOURCE_NODE, "Source");  

		System.out.print("AcquirerPrivateData :");
		System.out.println(incoming_file_data);
      
		try 
		{
			System.out.println("Packed:"); 
			System.out.println("'" + Transform.getString(incoming_file_data.toMsg()) + "'");
		}
		catch (XBelvidor x)
		{		
			System.out.println(x);
		}

		try 
		{
			System.out.println("Unpacked:");
			incoming_file_data.fromMsg(incoming_file_data.toMsg());
			System.out.println(incoming_file_data);
      }
		catch (XBelvidor x)
		{		
			System.out.println(x);
		}    
	}
}
