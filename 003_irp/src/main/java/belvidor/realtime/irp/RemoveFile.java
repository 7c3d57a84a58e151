package belvidor.realtime.irp;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import belvidor.realtime.sdk.env.Shell;
import belvidor.realtime.sdk.installfw.actiondefs.AAction;
import belvidor.realtime.sdk.installfw.core.AComponent;
import belvidor.realtime.sdk.installfw.core.InstallException;
import belvidor.realtime.sdk.installfw.progress.IProgressMonitor;

/**
 * This class is the associated java class for dynamically backing up 
 * or restoring a directory\file and its contents.
 */
public class RemoveFile extends AAction
{
	/**
	 * Filled through addFile_info, checked by init and consumed in order by execute.
	 */
	private ArrayList<File_info> file_paths = new ArrayList<File_info>();

	/**
	 * Holds information about backup and restore paths that would be used
	 * when backing up or restoring the files.
	 */
	public static class File_info extends AComponent
	{
		private String path ;	// Member variable for storing the path that is to be removed or restored
		private String backuppath ;		// Member variable for storing the path where the backup is to be located.
		private String restorepath ;		// Member variable for storing the path where the backed up files will be restored from.
		/**
		 * When false, every getter call runs replaceProperties on the stored path, so the property
		 * expansion happens on read, not when the path is set.
		 */
		private boolean loaded_from_file = false;

		/**
		 *  Default Constructor
		 *   
		 */
		public File_info()
		{
			this(false);
		}
		
		/**
		 *  Constructor
		 * @param loaded_from_file true if the paths are used as given, without replacing properties
		 */
		public File_info(boolean loaded_from_file)
		{
			this.loaded_from_file = loaded_from_file;
		}

		/**
		 * Getter to return the path of the file(s)\directory to be removed or restored; with expanded
		 * properties already imported that user has specified within attribute
		 * 
		 * @return path
		 */
		public String getPath()
		{
			if(this.path != null)
			{
				if(this.loaded_from_file == false)
				{
					return replaceProperties(this.path);
				}
				else
				{
					return this.path;
				}
			}
			else
			{
				return null;
			}
		}

		/**
		 * Setter to indicate the file(s)\directory to be removed or restored.
		 *
		 * @param dirpath the file(s)\directory to be removed or restored
		 */
		public void setPath(String dirpath)
		{
			if(dirpath != null)
			{
				this.path = Shell.normalizePath(dirpath);
			}
		}

		/**
		 * Getter to return the path where the file will be backed up; with expanded
		 * properties already imported that user has specified within attribute
		 * 
		 * @return backuppath
		 */
		public String getBackupPath()
		{
			if(this.backuppath != null)
			{
				if(this.loaded_from_file == false)
				{
					return replaceProperties(this.backuppath);
				}
				else
				{
					return this.backuppath;
				}
			}
			else
			{
				return null;
			}
		}

		/**
		 * Setter to indicate where the file will be backed up.
		 *
		 * @param dirpath where the file will backed up
		 */
		public void setBackupPath(String dirpath)
		{
			if(dirpath != null)
			{
				this.backuppath = Shell.normalizePath(dirpath);

			}
		}

		/**
		 * Getter to return the path where the file will be restored from; with expanded
		 * properties already imported that user has specified within attribute
		 * 
		 * @return restorepath
		 */
		public String getRestorePath()
		{
			if(this.restorepath != null)
			{
				if(this.loaded_from_file == false)
				{
					return replaceProperties(this.restorepath);
				}
				else
				{
					return this.restorepath;
				}
			}
			else
			{
				return null;
			}
		}

		/**
		 * Setter to indicate where the file will be restored from.
		 *
		 * @param dirpath where the file will be restored from
		 */
		public void setRestorePath(String dirpath)
		{
			if(dirpath != null)
			{
				this.restorepath = Shell.normalizePath(dirpath);
			}
		}

		/**
		 * Two entries are equal only when their expanded paths match. Backup and restore paths
		 * play no part.
		 */
		public boolean equals(Object other)
		{
			if(other == null || (!(other instanceof File_info)))
			{
				return false;
			}
			else
			{
				File_info other_property = (File_info) other;
				boolean name_match = false;
				
				// The raw field is tested first, because getPath returns null only when it is
				// null.
				if(this.path != null)
				{
					name_match = this.getPath().equals(other_property.getPath());
				}
				else
				{
					name_match = (other_property.getPath() == null);
				}

				return name_match;
			}
		}

		public String toString()
		{
			return this.getPath() + " Backup @" + this.getBackupPath();
		}
	}

	
	/**
	 * Checks to make sure the file entries specified in the build file are valid
	 */
	public void init() throws InstallException
	{
		if(this.file_paths.size() == 0)
		{
			throw new InstallException(this, "At least one \"file\" must be specified.", 1);
		}

		/**
		 * Check to ensure that either the backuppath or the "restorepath" attribute was specified
		 */
		Iterator<File_info> path_iter = this.file_paths.iterator();
		while(path_iter.hasNext())
		{
			File_info current_path = path_iter.next();
			// Non-short-circuit & has the same result here, since both operands are plain null
			// checks.
			if(current_path.backuppath == null & current_path.restorepath == null)
			{
				throw new InstallException(this, "Either \"backuppath\" or \"restorepath\" attribute must be specified.", 1);
			}
			if(current_path.backuppath != null & current_path.restorepath != null)
			{
				throw new InstallException(this, "Either \"backuppath\" or \"restorepath\" attribute must be specified, not both.", 1);
			}
		}
	}

	/**
	 * Performs a backup or restore of a directory\file
	 */
	public void execute(IProgressMonitor monitor) throws InstallException
	{
		Iterator<File_info> path_iter = this.file_paths.iterator();
		while(path_iter.hasNext())
		{
			File_info current_path = path_iter.next();
			if(current_path.getBackupPath() != null)
			{
				// then there is a path specified
				// for a backup of files\directory
				this.remove(current_path);
			}
			else if(current_path.getRestorePath() != null)
			{
				// then a restore path has been specified
				// so restore files from there
				this.restore(current_path);
			}
		}
	}

	/**
	 * Actual file removal
	 * 
	 * @param current_path
	 */
	private void remove(File_info current_path)
	{
		this.getProject().log(this, "File(s) \\ Directory to be removed: \"" + current_path.getPath() + "\". To backup location: "+current_path.getBackupPath() + File.separator + "class_backup", 3);
		File files = new File(current_path.getPath());
		File backup,backup_classdir;
		backup = new File(current_path.getBackupPath());
		backup_classdir = new File(backup + File.separator + "class_backup");

		/**
		 * Create the backup directory if it doesn't already exist
		 */
		if (!backup_classdir.exists())
		{
			// Created before any move, because renameTo into a missing parent directory does not
			// succeed.
			backup_classdir.mkdirs();
		}

		/**
		 * Does the removal/backup if the file(s)\directory currently exists
		 */
		if(files.exists())
		{
			/**
			 * The case where the file to be removed is a directory, so we move the 
			 * the contents of the folder and then delete it.
			 */
			if (files.isDirectory())
			{
				File sub_dir = new File(backup_classdir
						+ File.separator
						+ files.getName());
				if (!sub_dir.exists())
				{
					sub_dir.mkdir();
				}
				// Only direct children are renamed into the backup subdirectory. The source
				// directory is then deleted, which succeeds only once it is empty.
				File[] f_list = files.listFiles();
				for (File f : f_list)
				{
					// A child whose rename did not move it is kept in place, so its data is not lost.
					f.renameTo(new File(sub_dir +  File.separator +f.getName()));
				}
				files.delete();
			}
			/**
			 * The case where the file to be removed is a single file.
			 */
			else
			{
				files.renameTo(new File(backup_classdir
						+ File.separator
						+ files.getName()));
			}
			this.getProject().log(this, "Successfully removed file(s) \\ directory \"" + current_path.getPath() + "\".", 3);
		}
	}
	
	/**
	 * Pulls back the file removed
	 * 
	 * @param current_path
	 */
	private void restore(File_info current_path)
	{
		this.getProject().log(this, "File(s) \\ Directory to be restored: \"" + current_path.getPath() + "\".", 3);
		File backup = new File(current_path.getRestorePath());

		// check to ensure that there is a backup supplied
		if(!backup.exists())
		{
			// Level 1 error. A missing class_backup below only logs a level 2 warning.
			throw new InstallException(this, "Could not locate backup directory " + backup.getName() + " to restore files for uninstall.", 1);
		}
		else
		{
			File backup_classdir = new File(backup + File.separator + "class_backup");
			if(!backup_classdir.exists())
			{
				// this only needs to return a warning message,
				// in case the files were never backed up, or 
				// possibly were backed up elsewhere
				this.getProject().log(this, "Could not locate backup directory " + backup_classdir.getName() + " to restore files for uninstall.",2);
			}
			else
			{
				File files = new File(current_path.getPath());
				// The name must match the last element of the path used at backup time, or nothing
				// is found and nothing is logged.
				File files_backup = new File(backup_classdir + File.separator + files.getName());
				this.getProject().log(this, "File(s) \\ Directory to be restored FROM: \"" + files_backup + "\".", 3);

				if(files_backup.exists())
				{

					/**
					 * The case where the file is a directory, so
					 * we create the folder if it doesn't exist. Then
					 * move the files from the backup folder and then
					 * delete the backup folder.
					 */
					if (files_backup.isDirectory())
					{
						// The target directory is recreated when it is missing, so its children
						// have a parent to be renamed into.
						if (!files.exists())
						{
							files.mkdir();
						}
						File[] f_list = files_backup.listFiles();
						for(File f : f_list)
						{
							f.renameTo(new File(files.getAbsolutePath() + File.separator +f.getName()));
						}
						// Only removes the backup directory if every child was moved out of it.
						files_backup.delete();
					}
					/**
					 * The case where the file is a single file.
					 */
					else
					{
						files_backup.renameTo(files);
					}
					this.getProject().log(this, "Successfully restored file(s) \\ directory \"" + current_path.getPath() + "\".", 3);
				}
			}
		}
	}

	/**
	 * Method called to pass the contents of the dirpath tag over to the class
	 * 
	 * @param path
	 */
	public void addFile_info(File_info path)
	{
		this.file_paths.add(path);
	}
}
