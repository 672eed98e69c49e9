package com.belvovio.merger.internal.c.a.cd.internal.imaging;

import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.Exceptions.ObjectDisposedException;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.ap.aD;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.ap.ak;

import java.io.Closeable;
import java.io.IOException;

/** 
 The base class that allows objects which inherit from this class to be disposed.
 
*/
public class DisposableObject implements Closeable
{
	/** 
	 Indicates if this object was disposed or not.
	 
	*/
	private volatile boolean disposed;

	/** 
	 Indicates if this object was disposed or not.
	 
	*/
	public boolean getDisposed()
	{
		return this.disposed;
	}

	/** 
	 Releases all resources.
	 
	*/
	public void dispose()
	{
		// The public path always passes true, so managed resources are released too. The follow-up
		// call runs after disposed is already set.
		dispose(true);
		ak.a(this);
	}

	/** 
	 Releases all managed resources.
	 
	*/
	protected void releaseManagedResources()
	{
	}

	/** 
	 Releases all unmanaged resources.
	 
	*/
	protected void releaseUnmanagedResources()
	{
	}

	/** 
	 Verifies that current object was not disposed.
	 @throws ObjectDisposedException
	*/
	protected void verifyNotDisposed()
	{
		if (getDisposed())
		{
			throw new ObjectDisposedException(aD.a(this).u());
		}
	}

	/** 
	 Releases unmanaged and - optionally - managed resources
	 
	 @param disposing <c>true</c> to release both managed and unmanaged resources; <c>false</c> to release only unmanaged resources.
	*/
	private void dispose(boolean disposing)
	{
		if (!disposed)
		{
			try
			{
				// Unmanaged resources are released first, and managed ones only when disposing is
				// true.
				releaseUnmanagedResources();
				if (disposing)
				{
					releaseManagedResources();
				}
			}
			finally
			{
				// Set in finally so that a release method that throws still marks the object
				// disposed, and a second dispose will not retry.
				disposed = true;
			}
		}
	}

	@Override
	public void close() throws IOException {
		// Forwards only once; after disposal close does nothing.
		if (!disposed)
			this.dispose();
	}
}
