package belvidor.realtime.sdk.security;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.SecureRandom;

/**
 * Gives the way files with sensitive data (card numbers ...) are deleted: their contents are
 * overwritten before the file is removed.
 */
public class SecureFileDeletionFactory
{
	/** Deletes a file so that its contents cannot be read back; false if it could not be. */
	public interface Strategy
	{
		boolean deleteFile(File file);
	}

	/** Overwrites the file with random bytes and then with zeros, then deletes it. */
	private static final Strategy OVERWRITE = new Strategy()
	{
		public boolean deleteFile(File file)
		{
			// A missing file counts as a failure.
			if (!file.exists())
			{
				return false;
			}
			long length = file.length();
			byte[] block = new byte[8192];
			SecureRandom random = new SecureRandom();
			// With "rws", each write reaches the device before the next one, so the random pass is
			// on disk before the zero pass.
			try (RandomAccessFile raf = new RandomAccessFile(file, "rws"))
			{
				for (int pass = 0; pass < 2; pass++)
				{
					raf.seek(0);
					for (long done = 0; done < length; done += block.length)
					{
						if (pass == 0)
						{
							random.nextBytes(block);
						}
						else
						{
							java.util.Arrays.fill(block, (byte) 0);
						}
						// The last block is cut to the file length. For example, 10000 bytes are
						// written as 8192 bytes, then 1808. An empty file gets no writes and is
						// only deleted.
						raf.write(block, 0, (int) Math.min(block.length, length - done));
					}
				}
			}
			catch (IOException e)
			{
				// If the overwrite fails, the file is left in place and not deleted.
				return false;
			}
			return file.delete();
		}
	};

	public static Strategy getStrategy()
	{
		return OVERWRITE;
	}
}
