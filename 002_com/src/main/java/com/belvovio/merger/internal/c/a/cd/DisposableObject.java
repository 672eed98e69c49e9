package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.internal.Exceptions.ObjectDisposedException;
import com.belvovio.merger.internal.c.a.cd.internal.runtime.ApiMarker;
import com.belvovio.merger.internal.c.a.cd.internal.runtime.Disposable;
import com.belvovio.merger.internal.c.a.cd.internal.runtime.Finalizers;

import java.io.Closeable;

@ApiMarker
public class DisposableObject implements Disposable, Closeable
{
	/** 
	 Indicates that object is disposed.
	*/
	private volatile boolean disposed;

	/** 
	 Gets a value indicating whether this instance is disposed.
	*/
	public final boolean getDisposed()
	{
		return this.disposed;
	}

	public DisposableObject()
	{
	}

	/**
	 * Disposal happens once, and Finalizers.suppress then stops the finalizer from disposing
	 * again.
	 */
	@Override
	public final void dispose()
	{
		this.DisposeResources(true);
		Finalizers.suppress(this);
	}

	/** 
	 Base dispose method. In inherit classes dispose instance (enter point to implement disposing user objects).
	*/
	protected void releaseManagedResources()
	{
	}

	/** 
	 Implements method to release unmanaged resources.
	*/
	protected void releaseUnmanagedResources()
	{
	}

	/** 
	 Verifies instance not disposed and throws appropriate exception.
	 
	 @throws ObjectDisposedException Instance disposed.
	*/
	protected void verifyNotDisposed()
	{
		if (this.disposed)
		{
			throw new ObjectDisposedException(getClass().getSimpleName());
		}
	}

	/** 
	 Protected own dispose instance.
	 
	 @param disposing If {@code true} get rid of all managed and unmanaged resources.
	*/
	private void DisposeResources(boolean disposing)
	{
		// Later calls return here, so each release method runs at most once.
		if (this.disposed)
		{
			return;
		}

		// Unmanaged resources are released before managed ones. The finally marks the object
		// disposed even if a release throws, so a failed disposal is never retried.
		try
		{
			// Release unmanaged resources.
			this.releaseUnmanagedResources();

			// Release all managed and unmanaged resources.
			if (disposing)
			{
				releaseManagedResources();
			}
		}
		finally
		{
			this.disposed = true;
		}
	}

	/** 
	 Support java closeable interface.
	*/
	@Override
	public void close()
	{
		if (!this.disposed)
		{
			this.dispose();
		}
	}

	/** 
	 Finalize instance and dispose all resources or objects that are not disposed yet.
	*/
	@Override
	protected void finalize()
	{
		// Goes through dispose, which passes disposing as true, so managed resources are released
		// from the finalizer as well.
		if (!this.disposed)
		{
			this.dispose();
		}
	}
}
