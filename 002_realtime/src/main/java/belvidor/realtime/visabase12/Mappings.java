/*
 * Translates response codes, address verification results, status check amounts and fleet product
 * codes between Belvidor and Visa values, using static tables shared by every caller. The static
 * initializer fills the three response code tables once. The issuer response, status check and
 * fleet product tables stay empty or null until loadIssuerRspMappings, loadStatusCheckMappings and
 * loadFuelNonFuelProductCodes read them from the default JDBC connection. Until then, their
 * lookups return null, or false for isFuel. Unmapped response codes fall back to "05" for 0110 and
 * Belvidor results, and to "21" for 0410 results.
 */
package belvidor.realtime.visabase12;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;

import belvidor.realtime.sdk.jdbc.JdbcManager;

/**
 * Visabase12 mapping data between Belvidor and Visabase12
 */
@SuppressWarnings({ "unchecked","rawtypes" })
public
class 
Mappings
{

	//  ****************************  Fields  ****************************

	private static Hashtable rsp_code_to_visa_0110    = new Hashtable();
	// The Belvidor to Visa tables are filled once in the static block; the issuer and status
	// check tables start empty until their load methods run.
	private static Hashtable rsp_code_to_visa_0410    = new Hashtable();
	private static Hashtable rsp_code_to_belvidor    = new Hashtable();
	// Keyed by the tm_rsp column of visabase12_issuer_rsp_map, with its visa_rsp column as the
	// value.
	private static Hashtable rsp_code_to_visa_issuer  = new Hashtable();
	// Keyed by the mcc column of visabase12_status_chk_map, with its status_check_amount column as
	// the value.
	private static Hashtable status_check_amount   = new Hashtable();
	
// Keyed by Belvidor product code and null until loadFuelNonFuelProductCodes first completes; that
// method replaces all three fleet tables together.
private static Hashtable<String, VisaFleetProductData> fleet_prod_data = null;
// Reverse tables keyed by Visa product code, split by the fuel flag, so one Visa code can lead to
// different product codes for fuel and non fuel rows.
private static Hashtable<String, VisaFleetProductData> src_fleet_prod_data_fuel = null;
private static Hashtable<String, VisaFleetProductData> src_fleet_prod_data_non_fuel = null;

	// Keys are Belvidor codes in the first two tables and Visa codes in the third; a later put
	// with the same key replaces the earlier value.
	static
	{

	// Belvidor response codes to Visa 0110 response codes

		rsp_code_to_visa_0110.put( "00" , "00" );
		// Several Belvidor codes collapse to one Visa code, so this table cannot be inverted; for
		// example, 01, 02, 30 and 75 all become 05.
		rsp_code_to_visa_0110.put( "01" , "05" );
		rsp_code_to_visa_0110.put( "02" , "05" );
		rsp_code_to_visa_0110.put( "03" , "03" );
		rsp_code_to_visa_0110.put( "04" , "04" );
		rsp_code_to_visa_0110.put( "05" , "05" );
		rsp_code_to_visa_0110.put( "06" , "06" );
		rsp_code_to_visa_0110.put( "07" , "07" );
		rsp_code_to_visa_0110.put( "10" , "10" );
		// Belvidor 11 is sent to Visa as 00.
		rsp_code_to_visa_0110.put( "11" , "00" );
		rsp_code_to_visa_0110.put( "12" , "12" );
		rsp_code_to_visa_0110.put( "13" , "13" );
		rsp_code_to_visa_0110.put( "14" , "14" );
		rsp_code_to_visa_0110.put( "19" , "19" );
		rsp_code_to_visa_0110.put( "22" , "96" );
		rsp_code_to_visa_0110.put( "24" , "57" );
		rsp_code_to_visa_0110.put( "25" , "21" ); 
		rsp_code_to_visa_0110.put( "26" , "06" );
		rsp_code_to_visa_0110.put( "27" , "06" );
		rsp_code_to_visa_0110.put( "28" , "06" );
		rsp_code_to_visa_0110.put( "30" , "05" );
		rsp_code_to_visa_0110.put( "33" , "04" );
		rsp_code_to_visa_0110.put( "34" , "07" );
		rsp_code_to_visa_0110.put( "35" , "07" );
		rsp_code_to_visa_0110.put( "36" , "07" );
		rsp_code_to_visa_0110.put( "37" , "07" );
		rsp_code_to_visa_0110.put( "38" , "07" );
		rsp_code_to_visa_0110.put( "39" , "39" );
		rsp_code_to_visa_0110.put( "40" , "57" );
		rsp_code_to_visa_0110.put( "41" , "41" );
		rsp_code_to_visa_0110.put( "42" , "57" );
		rsp_code_to_visa_0110.put( "43" , "43" );
		rsp_code_to_visa_0110.put( "51" , "51" );
		rsp_code_to_visa_0110.put( "52" , "52" );
		rsp_code_to_visa_0110.put( "53" , "53" );
		rsp_code_to_visa_0110.put( "54" , "54" );
		rsp_code_to_visa_0110.put( "55" , "55" );
		rsp_code_to_visa_0110.put( "57" , "57" );
		rsp_code_to_visa_0110.put( "59" , "59" );
		rsp_code_to_visa_0110.put( "58" , "57" );
		rsp_code_to_visa_0110.put( "62" , "62" );
		rsp_code_to_visa_0110.put( "75" , "05" );
		rsp_code_to_visa_0110.put( "77" , "77" );
		rsp_code_to_visa_0110.put( "91" , "91" );
		rsp_code_to_visa_0110.put( "92" , "06" );
		rsp_code_to_visa_0110.put( "93" , "93" );
		rsp_code_to_visa_0110.put( "94" , "06" );
		rsp_code_to_visa_0110.put( "95" , "06" );
		rsp_code_to_visa_0110.put( "96" , "96" );
		rsp_code_to_visa_0110.put( "N7" , "N7" );
		// C1 and C2 both become P5, but the reverse table maps P5 back only to C2.
		rsp_code_to_visa_0110.put( "C1", "P5" );
		rsp_code_to_visa_0110.put( "C2", "P5" );
		rsp_code_to_visa_0110.put( "C0", "P6" );

	// Belvidor response codes to Visa 0410 response codes

		rsp_code_to_visa_0410.put( "00" , "00" );
		// Codes not listed here, such as 05, fall back to 21 in mapRspCodeToVisa0410.
		rsp_code_to_visa_0410.put( "13" , "13" );
		rsp_code_to_visa_0410.put( "14" , "14" );
		rsp_code_to_visa_0410.put( "21" , "21" );
		rsp_code_to_visa_0410.put( "22" , "96" );
		rsp_code_to_visa_0410.put( "25" , "21" );
		rsp_code_to_visa_0410.put( "77" , "77" );
		rsp_code_to_visa_0410.put( "91" , "91" );
		rsp_code_to_visa_0410.put( "96" , "96" );

	// Visa response codes to Belvidor response codes

		rsp_code_to_belvidor.put( "00" , "00" );
		rsp_code_to_belvidor.put( "01" , "01" );
		rsp_code_to_belvidor.put( "02" , "02" );
		rsp_code_to_belvidor.put( "03" , "03" );
		rsp_code_to_belvidor.put( "04" , "04" );
		rsp_code_to_belvidor.put( "05" , "05" );
		rsp_code_to_belvidor.put( "06" , "06" );
		rsp_code_to_belvidor.put( "07" , "07" );
		rsp_code_to_belvidor.put( "10" , "10" );
		rsp_code_to_belvidor.put( "11" , "11" );
		rsp_code_to_belvidor.put( "12" , "12" );
		rsp_code_to_belvidor.put( "13" , "13" );
		rsp_code_to_belvidor.put( "14" , "14" );
		rsp_code_to_belvidor.put( "15" , "15" );
		rsp_code_to_belvidor.put( "19" , "19" );
		rsp_code_to_belvidor.put( "21" , "21" );
		rsp_code_to_belvidor.put( "25" , "25" );
		rsp_code_to_belvidor.put( "28" , "28" );
		rsp_code_to_belvidor.put( "30" , "30" );
		rsp_code_to_belvidor.put( "39" , "39" );
		rsp_code_to_belvidor.put( "41" , "41" );
		rsp_code_to_belvidor.put( "43" , "43" );
		// Not every Visa code maps to itself: 46 becomes 45, 76 and 77 become 25, and 85 becomes
		// 00.
		rsp_code_to_belvidor.put( "46" , "45" );
		rsp_code_to_belvidor.put( "51" , "51" );
		rsp_code_to_belvidor.put( "52" , "52" );
		rsp_code_to_belvidor.put( "53" , "53" );
		rsp_code_to_belvidor.put( "54" , "54" );
		rsp_code_to_belvidor.put( "55" , "55" );
		rsp_code_to_belvidor.put( "57" , "57" );
		rsp_code_to_belvidor.put( "61" , "61" );
		rsp_code_to_belvidor.put( "62" , "62" );
		rsp_code_to_belvidor.put( "63" , "63" );
		rsp_code_to_belvidor.put( "65" , "65" );
		rsp_code_to_belvidor.put( "75" , "75" );
		rsp_code_to_belvidor.put( "76" , "25" );
		rsp_code_to_belvidor.put( "77" , "25" );
		rsp_code_to_belvidor.put( "79" , "05" );
		rsp_code_to_belvidor.put( "81" , "96" );
		rsp_code_to_belvidor.put( "82" , "59" );
		rsp_code_to_belvidor.put( "85" , "00" );
		rsp_code_to_belvidor.put( "86" , "96" );
		rsp_code_to_belvidor.put( "91" , "91" );
		rsp_code_to_belvidor.put( "92" , "92" );
		rsp_code_to_belvidor.put( "93" , "93" );
		rsp_code_to_belvidor.put( "94" , "94" );
		rsp_code_to_belvidor.put( "96" , "96" );
    rsp_code_to_belvidor.put( "P0" , "00" );
    rsp_code_to_belvidor.put( "Q1" , "63" );
		rsp_code_to_belvidor.put( "N3" , "05" );
		rsp_code_to_belvidor.put( "N4" , "05" );
		rsp_code_to_belvidor.put( "N7" , "59" );
		rsp_code_to_belvidor.put( "P5" , "C1" );
		// This put replaces the P5 entry from the line above, so a Visa P5 comes back as C2.
		rsp_code_to_belvidor.put( "P5" , "C2" );
		rsp_code_to_belvidor.put( "P6" , "C0" );
		rsp_code_to_belvidor.put( "59" , "59" );

  }

	//  ****************************  Static  ****************************
	
	/**
	 * Do Address Verification result mapping from Belvidor to Visa values
	 * 
	 * @param add_ver_res_code Belvidor result code
	 * @param avs_type Visa address verification service type
	 * @return Visa equivalent result code
	 */
	public static String
	mapAddressVerificationResultToVisa( String add_ver_res_code,String avs_type )
	{
	  // add_ver_res_code must not be null because equals is called on it first; avs_type may be
	  // null because the later checks call equals on the literals. "E" gives "U" whatever avs_type
	  // is.
	  if( add_ver_res_code.equals( "E" ) )
	  	return "U";
		// Y becomes F only when avs_type is "0"; with any other avs_type, Y reaches the last
		// branch and is returned unchanged.
		if( "0".equals( avs_type ) && "Y".equals( add_ver_res_code ))
	  	return "F";
		// X becomes F for avs_type "0" and Y otherwise, W becomes Z, and any other code, such as
		// N, is returned as it came in.
		if("X".equals( add_ver_res_code ) )
		{
			if("0".equals( avs_type))
				return "F";
			else
				return "Y";
		}
		else if( "W".equals( add_ver_res_code ))
			return "Z";
		else
			return add_ver_res_code;
	}
	
	/**
	 * Maps a Visa address verification result code to Belvidor
	 * 
	 * @param add_ver_res_code Visa result code
	 * @return Belvidor equivalent, "E" for unknown codes
	 */
	public static String
	mapAddressVerificationResultToBelvidor( char add_ver_res_code )
	{ 
	  // Several Visa codes collapse to one Belvidor code, so round trips lose detail: Visa D, M
	  // and F all become Y here, and Y goes back to Visa as F for avs_type "0" and as Y otherwise.
	  switch( add_ver_res_code )
	  {
	   case 'A':
	   case 'B':
	    return "A";

	   case 'C':
	   case 'G':
	   case 'I':
	   case 'U':
	    return "U";

	   case 'D':
	   case 'M':
	   case 'Y':
	    return "Y";

	   case 'N':
	    return "N";

	   case 'P':
	   case 'Z':
	    return "Z";
	    
	   case 'R':
	    return "R";

	   case 'F':
	   	return "Y";

	   // Any code not listed, including lowercase letters, gives "E", which
	   // mapAddressVerificationResultToVisa turns into "U".
	   default:
	    return "E";
	  }
	}
	
	public static String
	mapIssuerRspCodeToVisa( String rsp_code )
	{
		// Returns null for an absent code, including before loadIssuerRspMappings has run; a null
		// rsp_code makes Hashtable.containsKey throw NullPointerException.
		if( rsp_code_to_visa_issuer.containsKey( rsp_code ))
			return (String)rsp_code_to_visa_issuer.get( rsp_code );
		else
			return null;
	}

	public static String
	mapRspCodeToVisa0110( String rsp_code )
	{
    // Unmapped Belvidor codes default to 05.
    if( rsp_code_to_visa_0110.containsKey( rsp_code ))
 			return (String)rsp_code_to_visa_0110.get( rsp_code );
		else
		  return "05";
	}
  // reversal response codes
	public static String
	mapRspCodeToVisa0410( String rsp_code )
	{
    // Any code without an entry, for example 05 or 51, is answered with 21.
    if( rsp_code_to_visa_0410.containsKey( rsp_code ))
 			return (String)rsp_code_to_visa_0410.get( rsp_code );
 		else
		  return "21";
	}
  //map the standard response codes to Belvidor
	public static String
	mapRspCodeToBelvidor( String rsp_code )
	{
   // Visa codes without an entry, such as 58, give 05.
   if( rsp_code_to_belvidor.containsKey( rsp_code ))
			return (String)rsp_code_to_belvidor.get( rsp_code );
		else
		  return "05";
	}
  //map status check amounts
	public static String
	mapStatusCheckAmount( String merchant_type )
	{
		// merchant_type is matched against the mcc values read by loadStatusCheckMappings.
		return (String)status_check_amount.get( merchant_type ); // null if no amount is configured for the merchant type
	}
	
	public static void
	loadIssuerRspMappings() throws SQLException
	{
			Connection cn=null;
			CallableStatement stmt = null;
			ResultSet rs = null;

			try
			{
				// Clearing first means the table is left empty, not stale, if the connection or
				// query that follows throws; the exception reaches the caller after cleanup.
				rsp_code_to_visa_issuer.clear();

				cn =JdbcManager.getDefaultConnection();

				stmt = cn.prepareCall( "select tm_rsp, visa_rsp from visabase12_issuer_rsp_map" );

				rs = stmt.executeQuery();

				while( rs.next() )
				{
					// A duplicate tm_rsp keeps the last row read. A NULL in either column makes
					// Hashtable.put throw NullPointerException, which ends the load with only the
					// rows read so far.
					rsp_code_to_visa_issuer.put( rs.getString( 1 ), rs.getString( 2 ) );
				}

				JdbcManager.commit( cn, stmt, rs );
			}
			finally
			{
				JdbcManager.cleanup( cn, stmt, rs );
			}

	}
	
	public static void
	loadStatusCheckMappings() throws SQLException
	{
			Connection cn=null;
			CallableStatement stmt = null;
			ResultSet rs = null;

			try
			{
				// As in the issuer load, a failed reload leaves no amounts, so
				// mapStatusCheckAmount returns null for every merchant type.
				status_check_amount.clear();

				cn =JdbcManager.getDefaultConnection();

				stmt = cn.prepareCall( "select mcc, status_check_amount from visabase12_status_chk_map" );

				rs = stmt.executeQuery();

				while( rs.next() )
				{
					status_check_amount.put( rs.getString( 1 ), rs.getString( 2 ) );
				}

				JdbcManager.commit( cn, stmt, rs );
			}
			finally
			{
				JdbcManager.cleanup( cn, stmt, rs );
			}

	}
	
	public static void loadFuelNonFuelProductCodes() throws SQLException
	{
		Connection cn=null;
		CallableStatement stmt = null;
		ResultSet rs = null;

		try
		{
   		// Rows go into fresh tables that replace the shared ones only after every row has been
   		// read, so a failure part way through leaves the previous tables, or null, in place.
   		Hashtable<String, VisaFleetProductData> temp_fleet_prod_data = new Hashtable<String, VisaFleetProductData>();
   		Hashtable<String, VisaFleetProductData> temp_src_fleet_prod_data_fuel = new Hashtable<String, VisaFleetProductData>();
   		Hashtable<String, VisaFleetProductData> temp_src_fleet_prod_data_non_fuel = new Hashtable<String, VisaFleetProductData>();
   		       		
			cn = JdbcManager.getDefaultConnection();

			stmt = cn.prepareCall( "{Call visabase12_get_fleet_prod_data}" );

			rs = stmt.executeQuery();
			
			while( rs.next() )
			{
				VisaFleetProductData visa_fleet_prod_data= new VisaFleetProductData();
				
				visa_fleet_prod_data.setProductCode(rs.getString(1));
				visa_fleet_prod_data.setVisaProductCode(rs.getString(2));
				visa_fleet_prod_data.setNacsProductCode(rs.getString(3));
				// ResultSet.getBoolean gives false for a NULL column, so such rows are filed as
				// non fuel.
				visa_fleet_prod_data.setIsFuel(rs.getBoolean(4));
				
				// Rows without a product code are dropped. Rows with a product code but no Visa
				// code go only into the forward table, so getVisaProductCode returns null for
				// them.
				if( visa_fleet_prod_data.getProductCode() != null)
				{
				  temp_fleet_prod_data.put(visa_fleet_prod_data.getProductCode(), visa_fleet_prod_data);
					if ( visa_fleet_prod_data.getVisaProductCode() != null && visa_fleet_prod_data.getIsFuel())
					{
						// When two rows share a Visa code and fuel flag, the later row takes the
						// reverse entry.
						temp_src_fleet_prod_data_fuel.put(visa_fleet_prod_data.getVisaProductCode(), visa_fleet_prod_data);	
					}
					else if ( visa_fleet_prod_data.getVisaProductCode() != null )
					{
						temp_src_fleet_prod_data_non_fuel.put(visa_fleet_prod_data.getVisaProductCode(), visa_fleet_prod_data);							
					}
				}				

			}			
			
			fleet_prod_data = temp_fleet_prod_data;
			
			src_fleet_prod_data_fuel = temp_src_fleet_prod_data_fuel;
			
			src_fleet_prod_data_non_fuel = temp_src_fleet_prod_data_non_fuel;
			
			JdbcManager.commit( cn, stmt, rs );			
		}
		finally
		{
			JdbcManager.cleanup( cn, stmt, rs );
		}
	}

	
	//if code does not exist for transaction type return false
	public static boolean isFuel(String source_prod_code)
	{
		VisaFleetProductData fleet_prod_data_object = null;

		if( source_prod_code != null )
		{
			// A null code, a table not yet loaded or an unknown code all give false; only a loaded
			// row with the fuel flag set gives true.
			if (fleet_prod_data != null && fleet_prod_data.containsKey( source_prod_code ))
			{
				fleet_prod_data_object = fleet_prod_data.get(source_prod_code);
				if (fleet_prod_data_object.getIsFuel() == true)
					return true;	
			}
		}
		return false;
	}
	
	public static String getVisaProductCode(String source_prod_code)
	{
		String visa_prod_code = null;
		VisaFleetProductData fleet_prod_data_object = null;
		if( source_prod_code != null )
		{
			// Returns null for a null code, before the first load, for an unknown code, or when
			// the row had no Visa product code.
			if (fleet_prod_data != null && fleet_prod_data.containsKey( source_prod_code ))
			{
				fleet_prod_data_object = fleet_prod_data.get(source_prod_code);
				if (fleet_prod_data_object.getVisaProductCode() != null)
					visa_prod_code = fleet_prod_data_object.getVisaProductCode();
			}
		}
		return visa_prod_code;
	}
	public static String getConnexusProductCode(String visa_prod_code, boolean is_fuel)
	{
		String connexus_prod_code = null;
		VisaFleetProductData fleet_prod_data_object = null;
		if( visa_prod_code != null )
		{
			// is_fuel selects which reverse table is searched, so a Visa code stored only among
			// fuel rows gives null when is_fuel is false, and the other way round.
			if (is_fuel && 
				(src_fleet_prod_data_fuel != null && src_fleet_prod_data_fuel.containsKey( visa_prod_code )))
			{
				fleet_prod_data_object = src_fleet_prod_data_fuel.get(visa_prod_code);
				if (fleet_prod_data_object.getProductCode() != null)
					connexus_prod_code = fleet_prod_data_object.getProductCode();
			}
			else if (!is_fuel && 
				(src_fleet_prod_data_non_fuel != null && src_fleet_prod_data_non_fuel.containsKey( visa_prod_code )))
			{
				fleet_prod_data_object = src_fleet_prod_data_non_fuel.get(visa_prod_code);
				if (fleet_prod_data_object.getProductCode() != null)
					connexus_prod_code = fleet_prod_data_object.getProductCode();
			}
		}
		return connexus_prod_code;
	}
}
