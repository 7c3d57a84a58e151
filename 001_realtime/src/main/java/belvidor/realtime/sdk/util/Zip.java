/*
 * Packs listed files into a new zip archive and extracts an archive into a directory, both
 * streaming contents through one copy loop. Entry names are paths below a base directory;
 * extraction refuses entries resolving outside its target.
 */
package belvidor.realtime.sdk.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zip archives of files.
 */
public class Zip
{
	private Zip() {}

	/**
	 * Writes the files into a new archive, each under its path relative to <I>base_directory</I>
	 * (its name alone when it lies elsewhere).
	 */
	public static void zip(String zip_path, List<String> files, String base_directory) throws IOException
	{
		// The trailing separator stops a sibling such as /data2 matching base /data; base /data
		// and file /data/a/b.txt give entry a/b.txt.
		String base = new File(base_directory).getCanonicalPath() + File.separator;
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip_path)))
		{
			for (String path : files)
			{
				File file = new File(path);
				String canonical = file.getCanonicalPath();
				String name = canonical.startsWith(base) ? canonical.substring(base.length()) : file.getName();
				// Zip entry names use '/' whatever the platform.
				out.putNextEntry(new ZipEntry(name.replace(File.separatorChar, '/')));
				try (InputStream in = new FileInputStream(file))
				{
					copy(in, out);
				}
				out.closeEntry();
			}
		}
	}

	/**
	 * Extracts the archive into <I>directory</I>.
	 *
	 * @throws IOException Also when an entry would lie outside the directory.
	 */
	public static void unZip(String zip_path, String directory) throws IOException
	{
		File target = new File(directory).getCanonicalFile();
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip_path)))
		{
			for (ZipEntry entry; (entry = in.getNextEntry()) != null; )
			{
				File file = new File(target, entry.getName()).getCanonicalFile();
				// Compares canonical paths element by element, so an entry such as ../x, resolving
				// above the target, is refused before anything is written.
				if (!file.toPath().startsWith(target.toPath()))
				{
					throw new IOException("Archive entry outside the target directory: " + entry.getName());
				}
				if (entry.isDirectory())
				{
					file.mkdirs();
					continue;
				}
				// An archive may list a file without a directory entry for its parent.
				file.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(file))
				{
					// Copies just the current entry; the stream ends its data at the entry's end.
					copy(in, out);
				}
			}
		}
	}

	private static void copy(InputStream in, OutputStream out) throws IOException
	{
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; )
		{
			out.write(buffer, 0, n);
		}
	}
}
