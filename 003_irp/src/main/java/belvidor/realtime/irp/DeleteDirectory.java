package belvidor.realtime.irp;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.installfw.actiondefs.AAction;
import belvidor.realtime.sdk.installfw.core.AComponent;
import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.helpers.FileHelper;
import belvidor.realtime.sdk.installfw.progress.IProgressMonitor;

/**
 * <p>
 * Use this class to delete the files of directories under the
 * irp\java\classes folder of the Belvidor directory, and then the directories themselves.
 * </p>
 */
@Deprecated
public class DeleteDirectory extends AAction
{

// ---------------------------------------------------------------------- Variables
	protected String				deletedirectory 		= null;
	private ArrayList<Dirpath>		dir_paths 			= new ArrayList<Dirpath>();
	
// ---------------------------------------------------------------------- Methods
	/**
	* Perform the actions required before the execution is commenced
	* @exception InstallException 	If no path has been specified.
	*/
	public void init() throws InstallException
	{
		// Fails the install before execute when the action lists no directory.
		if (dir_paths.size() == 0)
		{
			throw new InstallException(this, "At least one \"path\" must be specified.", 1);
		}
	}

	/**
	* Deletes the configured directories.
	* @param monitor The progress monitor that is updated.
	* @exception InstallException 	If the action fails.
	*/
	public void execute(IProgressMonitor monitor) throws InstallException
	{
		delete();
	} // execute


	/**
	 * This function delete() is used to delete a directory or multiple directories at once
	 * 
	 */
	private void delete()
	{

		Iterator<Dirpath>		path_iter		= dir_paths.iterator();
		
		//=================================================================
		
		String BELVIDOR_DIR_KEY 		= "POSTILIONDIR"; 
		Map<String, String> 	env		= System.getenv();
		// With POSTILIONDIR unset the path begins with the text "null".
		String BELVIDOR_DIR			= env.get(BELVIDOR_DIR_KEY);
		FileHelper 				file_helper		= FileHelper.getInstance();
		
		//=================================================================
		

		while (path_iter.hasNext())
		{ 					
			Dirpath current_path = path_iter.next();
			
			// The backslashes make this path valid only on Windows.
			String location		= BELVIDOR_DIR+"\\irp\\java\\classes\\"+current_path.getPath();

			getProject().log(this, "Directory to be deleted: \""+location+"\".", 3);
			
			File directory = file_helper.normalize(location);

			if (directory.exists())
			{
				// Only files directly inside are deleted; a subdirectory is left, and it keeps the
				// directory delete from succeeding. listFiles returns null if the path is a file.
				for (File f : directory.listFiles())
				{
					// Return values of delete are ignored, so a file that cannot be deleted is
					// skipped without error.
					f.delete();
				}
					
				if (directory.delete())
				{
					getProject().log(this, "Successfully deleted directory \""+location+"\".", 3);
				}
				else
				{
					getProject().log(this, "Could not delete directory \""+location+"\".", 2);
				}
			}	

		}
	}

	
	/**
	* add a Dirpath object to the list.
	*/
	public void addDirpath(Dirpath path) 
	{
		dir_paths.add(path);
	}


	
	/**
	 * This class <b>Dirpath</b> is used to store relavant details about  Dirpath object.
	 */
	public static class Dirpath extends AComponent
	{

		//=================================================================
		
		/** This stores the path**/
		private String 	path;
		/** This determines if the directory should be removed**/
		private String 	remove;
		/** By default set to false.
		 * If set to true the property references in the path are not replaced */
		private boolean loaded_from_file = false;
		
		//=================================================================
		
		/**
		 * Create a new Dirpath object.
		 */
		public Dirpath()
		{
			this(false);
		}
		
		//=================================================================
		
		/**
		 * Create a new Dirpath object, specifying if this object has been
		 *   loaded from a file. If so
		 *   variable property references will not be interpreted.
		 *
		 * @param loaded_from_file true if this object has been created when
		 *						   reading it from a file, false otherwise.		 
		 */
		public Dirpath(boolean loaded_from_file)
		{
			this.loaded_from_file = loaded_from_file;
		}
		
		//=================================================================
		/**
		 * Get the path for this Dirpath object. If it has
		 * not been loaded from a file all properties
		 * in the path are replaced with their values.
		 */
		public String getPath()
		{
			// Properties are replaced on every call, so the result follows the current property
			// values.
			if (path != null)
			{
				if (!loaded_from_file)
				{
					return replaceProperties(path);
				}
				else
					return path;
			}
			else
				return null;
		} // getPath
		
		//=================================================================
		
		/**
		 * Return if the directory should be removed. All properties
		 * in the remove flag are replaced with their value.
		 *
		 * @return boolean Return if the directory should be removed.
		 */
		public boolean shouldRemove()
		{
			if (remove != null)
			{
				// Any value other than "true" (ignoring case) after replacement means false.
				return Boolean.parseBoolean(replaceProperties(remove));
			}
			else
			{
				return false;
			}
		}
		
		//=================================================================
		
		/**
		 * Set the path for this Dirpath object.
		 *
		 * @param dirpath The path for refering to the directory.		 
		 */
		public void setPath(String dirpath)
		{
			if (dirpath != null)
			{
				// The path is normalised when set, so setting null leaves the old path in place.
				this.path =  Shell.normalizePath(dirpath);
			}
		}
		
		//=================================================================
		
		/**
		 * Set whether this Dirpath object should be removed.
		 *
		 * @param remove the value to set. Can contain a property reference.		 
		 */
		public void setRemove(String remove)
		{
			this.remove = remove;
		}
		
		//=================================================================
		
		/**
		 * Test if two Dirpath objects are the same.
		 *
		 * @param other The Dirpath object we want to compare with this one.		 
		 */
		@Override
		public boolean equals(Object other)
		{
			if (other != null)
			{
				if (other instanceof Dirpath)
				{
					Dirpath other_property = (Dirpath)other;
					
					boolean name_match = false;
					
					if (this.path != null)
					{
						// Compares paths after property replacement; hashCode is not overridden to
						// match.
						name_match = this.getPath().equals(other_property.getPath());
					}
					else
					{
						name_match = (other_property.getPath() == null);
					}

					return name_match;
				}
			}

			return false;
		}
		
		//=================================================================
		
		/**
		 * Method to perform string conversion for this object e.g.
		 * used for logging/outputting to console.
		 *
		 * returns The string representation of this object.		 
		 */
		@Override
		public String toString()
		{
			return getPath();
		}
		
	} // Dirpath
	
}
