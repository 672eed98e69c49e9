package com.belvovio.merger.internal.c.a.cd.internal.imaging;

import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.dO.bs;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.dO.bt;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.hn.d;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.system.io.Stream;

/** 
 Stream container. Wraps <see cref="T:BelvoVio.Merger.Interface.System.IO.Stream" /> and keeps its original state/position and closes stream on close.
 
*/
public class StreamContainer extends DisposableObject implements d
{
	/** 
	 The start position
	 
	*/
	protected final long startPosition;

	/** 
	 The internal stream
	 
	*/
	private Stream stream;

	/** 
	 Indicates whether this instance disposes stream on close.
	 
	*/
	private final boolean disposeStreamOnClose;

	private final Object syncRoot = new Object();

	/** 
	 Gets an object that can be used to synchronize access to the <see cref="T:BelvoVio.Merger.Interface.System.IO.Stream" />.
	 
	*/
	public Object getSyncRoot()
	{
		// Every accessor throws ObjectDisposedException once the container is disposed.
		verifyNotDisposed();
		return bs.a(getStream(), syncRoot);
	}

	/** 
	 Gets the stream.
	 
	*/
	public Stream getStream()
	{
		verifyNotDisposed();
		return this.stream;
	}

	/** 
	 Indicates whether this instance disposes the stream on close.
	 
	*/
	public boolean isStreamDisposedOnClose()
	{
		verifyNotDisposed();
		return this.disposeStreamOnClose;
	}

	/** 
	 Initializes a new instance of the StreamContainer class. No need to manually wrap to chechk CanSeek&CanRead on stream.
	 
	 @param stream The stream.
	*/
	public StreamContainer(Stream stream)
	{
		// By default the caller keeps ownership, so disposing the container leaves the caller's
		// stream open.
		this(stream, false);
	}

	/** 
	 Initializes a new instance of the StreamContainer class. No need to manually wrap to chechk CanSeek&CanRead on stream.
	 
	 @param stream The stream.
	 @param disposeStreamOnClose if set to <c>true</c> closes incoming streams on <see cref="Dispose(boolean)" /> call.
	*/
	public StreamContainer(Stream stream, boolean disposeStreamOnClose)
	{
		this(stream, disposeStreamOnClose, false);
	}

	private static  Object constructionLock=new Object();
	StreamContainer(Stream stream, boolean disposeStreamOnClose, boolean unseekable)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}

		// One static lock serializes construction across all instances.
		synchronized (constructionLock) {
			this.disposeStreamOnClose = disposeStreamOnClose;
			// Read before any wrapping, so seekBegin returns to the caller's position at
			// construction.
			this.startPosition = stream.getPosition();
			// A stream that already implements d is kept as it is; any other stream is wrapped.
			// The wrapped field records which case applied.
			this.stream = com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.dN.d.b(stream, d.class)
					? stream
					: bt.a().a(stream,
							unseekable);

			this.wrapped = this.stream != stream;
		}
	}
	/**
	 * Field initializers run before the constructor body, so this false never overrides the value
	 * the constructor assigns.
	 */
	private boolean wrapped = false;
	/** 
	 Invoked after disposing nested stream.
	 
	*/
	protected void afterStreamDisposed()
	{
	}

	/** 
	 Invoked before disposing nested stream.
	 
	*/
	protected void beforeStreamDisposed()
	{
		if (stream.canWrite())
		{
			stream.flush();
		}
	}

	/** 
	 Performs actual disposing of nested stream.
	 
	*/
	protected void disposeStream()
	{
		// An owned stream is flushed if writable and then disposed, unless the buffer check is
		// true. afterStreamDisposed runs in every case, including the early return.
		if (this.disposeStreamOnClose)
		{
			this.beforeStreamDisposed();
			try
			{
				bs buffer = com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.dN.d.a(stream, bs.class);
				if (buffer != null && buffer.c())
				{
					return;
				}
				stream.dispose();
			}
			finally
			{
				this.afterStreamDisposed();
			}
		}
		else if (this.wrapped)
		{
			bs buffer = com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.dN.d.a(stream, bs.class);
			if (buffer == null || buffer.c())
			{
				return;
			}

			bt.a().a(buffer);
		}
	}

	/** 
	 Releases all managed resources.
	 
	*/
	protected void releaseManagedResources()
	{
		try
		{
			// The finally keeps the base release running even if disposing the stream throws.
			disposeStream();
		}
		finally
		{

			super.releaseManagedResources();
		}
	}

	/** 
	 Performs seek operation to beginning of this instance position
	 
	*/
	public void seekBegin()
	{
		verifyNotDisposed();
		// Origin 0 seeks from the stream's beginning, so startPosition is an absolute offset.
		stream.seek(this.startPosition, 0);
	}


}
