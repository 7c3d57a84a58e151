/*
 * Holds a key and certificate package in memory as a list of metadata rows (alias, type, subtype)
 * plus a map of CSV tables, and moves it to and from files in a working directory. read runs
 * Zip.unZip on the package, parses metadata.csv into metadata and loads every other .csv file in
 * the working directory into files. write writes metadata.csv and each table back to its path,
 * then passes them and extracted_keystore.ks to Zip.zip as a .kep file. The key parts type is kept
 * as a metadata row of type 3 whose subtype is the KeyParts value.
 */
package belvidor.realtime.sdk.util;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class that represents the contents of a Key / Certificate package and manages the
 * reading and writing of its contents from / to files.
 * The kep file used to hold a package is a zip of the metadata file, CSV files and the keystore file.
 */
public class KeystoreExportPackage
{
	public static final String METADATA_FILE = "metadata.csv";
	public static final String KEYSTORE_FILE_NAME = "extracted_keystore.ks";

	/**
	 * The int values are what is stored as the subtype of the type 3 metadata row, and fromVal
	 * turns them back into constants.
	 */
	public enum KeyParts
	{
		CONCATENTATION(1),
		XOR(2);
		
		private final int val;

		KeyParts(int val)
		{
			this.val = val;
		}
		
		public static KeyParts fromVal(int val)
		{
			switch (val)
			{
				case 1:
					return CONCATENTATION;
				case 2:
					return XOR;
				default:
					// Any other value, such as 0 from a hand-edited metadata file, ends here.
					throw new XSoftwareFailure("Invalid value for PasswordType.fromVal");
			}
		}
		
		public int getValue() { return val; }
	}
	
	//Entry stored with each alias in the Metadata file
	public static class MetadataEntry
	{
		public String alias = null;
		public int type = 0;
		public int subtype = 0;
		
		public MetadataEntry(String alias, int type, int subtype)
		{
			this.alias = alias;
			this.type = type;
			this.subtype = subtype;
		}
		
		/**
		 * Returns true as soon as the type equals any argument; with no arguments it returns
		 * false.
		 */
		public boolean isType(int... types)
		{
			for(int i=0; i < types.length; i++)
			{
				if(this.type == types[i])
				{
					return true;
				}					
			}
			return false;
		}
		
		public boolean isSubtype(int... subtypes)
		{
			for(int i=0; i < subtypes.length; i++)
			{
				if(this.subtype == subtypes[i])
				{
					return true;
				}					
			}
			return false;
		}
	}
	
	/*
	* Gets the key parts type that was used to export the package
	*/
	public KeyParts getKeyPartsType()
	{
		// The first type 3 row wins, so a second one added later through addMetadata has no effect
		// here.
		for(MetadataEntry entry : metadata)
		{
			if(entry.isType(3))
			{
				return KeyParts.fromVal(entry.subtype);
			}
		}
		// A package read from a metadata file with no type 3 row reports CONCATENTATION, while one
		// built with the one-argument constructor records XOR.
		return KeyParts.CONCATENTATION;
	}
			
	public List<MetadataEntry> metadata = new ArrayList<MetadataEntry>();
	/**
	 * Keys are lower-cased file names, so lookups ignore case, while each CsvFile keeps the path
	 * with its original case.
	 */
	public Map<String, CsvFile> files = new HashMap<String, CsvFile>();
	public String working_directory = null;
	public static String METADATA_PW_TYPE = "__pw_type__";

	public KeystoreExportPackage(String working_directory)
	{
		this(working_directory, KeyParts.XOR);
	}
	
	public KeystoreExportPackage(String working_directory, KeyParts password_type)
	{
		this.working_directory = working_directory;
		// read passes null, so the only type 3 row is the one read from metadata.csv.
		if(password_type != null)
		{
			// Metadata type 3 records the key parts type
			this.metadata.add(new MetadataEntry(METADATA_PW_TYPE, 3, password_type.getValue()));
		}
	}

	//Read the specified file and load it into a KeystoreExportPackage
	public static KeystoreExportPackage read(String path, String working_directory) throws Exception
	{
		KeystoreExportPackage kep = new KeystoreExportPackage(working_directory, null);
		//Unzip file into working directory
		Zip.unZip(path, working_directory);
		//Read Metadata file back
		CSVReader reader = new CSVReader(new FileReader(working_directory + File.separator + METADATA_FILE));
		List<String[]> metadata_contents = reader.readAll();
		reader.close();
		for(String[] line : metadata_contents)
		{
			// Each metadata row needs at least three columns and two integer columns, or this
			// throws.
			kep.metadata.add(new MetadataEntry(line[0], Integer.parseInt(line[1]), Integer.parseInt(line[2])));
		}
		//Read other csv files to get the keystore metadata
		File working_directory_file = new File(working_directory);
		if(working_directory_file.exists())
		{
			File[] csv_files = working_directory_file.listFiles(new FilenameFilter()
			{
				public boolean accept(File file, String filename) 
				{
					// This filter leaves out metadata.csv, which is read into metadata above.
					return filename.toLowerCase().endsWith(".csv") && !filename.equalsIgnoreCase(METADATA_FILE);
				}
			});
			for(int i=0; i < csv_files.length; i++)
			{
				// The file is stored under its lower-cased name but read and written through its
				// real name.
				String filename = csv_files[i].getName().toLowerCase();
				CsvFile csv_file = new CsvFile(working_directory + File.separator + csv_files[i].getName());
				kep.files.put(filename, csv_file);
				csv_file.read();
			}
		}
		else
		{
			throw new Exception("Working directory not found");
		}
		return kep;
	}

	//Write the meta data files and the keystore file into a zip
	public void write(String filename, String directory) throws Exception
	{
		List<String> archive = new ArrayList<String>();

		//Write Metadata file
		String metadata_path = working_directory + File.separator + METADATA_FILE;
		// metadata.csv is rewritten from the in-memory list each time, replacing any earlier copy.
		CSVWriter writer = new CSVWriter(new FileWriter(metadata_path));
		for(MetadataEntry entry : this.metadata)
		{			
			writer.writeNext(new String[]{entry.alias, Integer.toString(entry.type), Integer.toString(entry.subtype)});
		}
		writer.close();
		archive.add(metadata_path);

		for(CsvFile next_file : this.files.values())
		{
			next_file.write();
			archive.add(next_file.path);
		}
		// Only the path is added, so the keystore file must already be in the working directory.
		archive.add(working_directory + File.separator + KEYSTORE_FILE_NAME);

		//Archive all written files
		Zip.zip(directory + File.separator + filename + ".kep", archive, working_directory);
	}

	//Get a particular record from a particular file by the ID
	public String[] getRecord(String filename, String id)
	{
		// Returns null if either the table or the id is absent; the id is matched exactly.
		filename = filename.toLowerCase();
		if(files.containsKey(filename))
		{
			if(files.get(filename).contents.containsKey(id))
			{
				return files.get(filename).contents.get(id);
			}
		}
		return null;
	}

	public String[] getHeadings(String filename)
	{
		filename = filename.toLowerCase();
		if(files.containsKey(filename))
		{
			// Returns a new array each call, so changing it does not change the stored headings.
			return files.get(filename).headings.toArray(new String[0]);
		}
		return null;
	}

	public void addRecord(String filename, String id, String[] record, String[] headings) throws Exception
	{
		CsvFile csv_file = null;
		// On first use the table is created with the caller's file name in its path.
		if(this.files.containsKey(filename.toLowerCase()))
		{
			csv_file = this.files.get(filename.toLowerCase());
		}
		else
		{
			csv_file = new CsvFile(working_directory + File.separator + filename);
			this.files.put(filename.toLowerCase(), csv_file);
		}
		// A duplicate id throws before anything is stored, though a newly created table stays
		// registered.
		if(csv_file.contents.containsKey(id))
		{
			throw new Exception("Alias already in used by another key or certificate.");
		}
		csv_file.contents.put(id, record);
		if(headings != null)
		{
			// Null headings leave any existing headings unchanged.
			csv_file.headings = Arrays.asList(headings);
		}
	}

	public void addMetadata(String alias, int type, int subtype) throws Exception
	{
		// Rows are appended with no duplicate check.
		this.metadata.add(new MetadataEntry(alias, type, subtype));
	}

	/**
	 * Holds one CSV file keyed by the first column of each data row.
	 */
	public static class CsvFile
	{
		public Map<String, String[]> contents = null;
		public List<String> headings = null;
		public String path = null; //path of the csv file

		public CsvFile(String path)
		{
			this.contents = new HashMap<String, String[]>();
			this.headings = new ArrayList<String>();
			this.path = path;
		}

		public void read() throws IOException
		{
			CSVReader reader = null;
			try
			{
				reader = new CSVReader(new FileReader(path));
				List<String[]> records = reader.readAll();

				// Clearing first makes read replace, not merge, earlier contents.
				this.headings.clear();
				this.contents.clear();

				for(int line=0; line < records.size(); line++)
				{
					if(line == 0)
					{
						//Record headings
						this.headings = Arrays.asList(records.get(0));
					}
					else
					{
						String[] record = records.get(line);
						for(int i=0; i < record.length; i++)
						{
							// A cell holding the text null is read back as a null value, mirroring
							// write, so a real string null cannot round-trip.
							if("null".equals(record[i]))
							{
								record[i] = null;
							}
						}
						if(record.length > 0)
						{
							// Rows sharing a first-column value overwrite each other; the last one
							// read is kept.
							this.contents.put(record[0], record);
						}
					}
				}
			}
			finally
			{
				reader.close();
			}
		}

		public void write() throws IOException
		{
			CSVWriter writer = null;
			try
			{
				writer = new CSVWriter(new FileWriter(path));
				// The headings row is written first; data rows follow in the map's iteration
				// order, not the order they were added or read.
				writer.writeNext(headings.toArray(new String[0]));
				for(String[] next_record : contents.values())
				{
					// A copy is written so the stored record keeps its null values.
					String[] record = new String[next_record.length];
					for(int i=0; i < record.length; i++)
					{
						if(next_record[i] != null)
						{
							record[i] = next_record[i];
						}
						else
						{
							record[i] = "null";
						}
					}
					writer.writeNext(record);
				}
			}
			finally
			{
				writer.close();
			}
		}
	}
}
