package belvidor.realtime.sdk.util;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A lock that many threads may hold shared, or one thread exclusively. As an IResource it can be
 * handed to Processor.addResource, so that whatever the thread still holds is released when its
 * event is done.
 */
public class Mutex implements IResource
{
	private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

	public void getSharedLock()
	{
		lock.readLock().lock();
	}

	public void releaseSharedLock()
	{
		lock.readLock().unlock();
	}

	public void getExclusiveLock()
	{
		lock.writeLock().lock();
	}

	public void releaseExclusiveLock()
	{
		lock.writeLock().unlock();
	}

	/**
	 * Releases every hold (shared and exclusive) the calling thread has on this mutex.
	 */
	@Override
	public void release()
	{
		// The write lock is reentrant, so the loop undoes every nested hold.
		while (lock.isWriteLockedByCurrentThread())
		{
			lock.writeLock().unlock();
		}
		// The read hold count is taken once, and that many shared holds are released.
		for (int n = lock.getReadHoldCount(); n > 0; n--)
		{
			lock.readLock().unlock();
		}
	}
}
