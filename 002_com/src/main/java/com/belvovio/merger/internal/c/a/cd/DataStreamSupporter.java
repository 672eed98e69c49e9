/*
 * Abstract base that owns one replaceable StreamContainer and coordinates begin and end operation
 * calls between threads. Replacing the container runs a hook with the new container, quietly
 * disposes the old one, and stores the new one even if those steps fail. Disposing this object
 * disposes the current container too. Operations must be bracketed as beginOperation followed by
 * endOperation with the same flag, because endOperation always clears the running state and
 * signals waiters.
 */
package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.cd.internal.runtime.Debug2;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.ContainerEvent;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.StreamDisposer;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.StreamEvent;
import com.belvovio.merger.internal.c.a.cd.system.Event;
import com.belvovio.merger.internal.c.a.cd.system.Threading.ManualResetEvent;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class DataStreamSupporter extends DisposableObject
{
	public static final Object syncRoot = new Object();

	/** 
	 Occurs before DataStream is changed.
	*/
	public static final Event<StreamEvent> containerChanging = new DataStreamSupporter$1();

	/**
	 * Assigned by the DataStreamSupporter$1 constructor while containerChanging is initialised.
	 */
	static StreamEvent containerChangingHandler;

	/** 
	 Occurs when DataStream is changed.
	*/
	public static final Event<ContainerEvent> containerChanged = new DataStreamSupporter$2();

	/**
	 * Assigned likewise by the DataStreamSupporter$2 constructor.
	 */
	static ContainerEvent containerChangedHandler;

	protected final Object syncLock = new Object();

	/**
	 * Starts signalled; the first beginOperation resets it and endOperation sets it again.
	 */
	public final ManualResetEvent mutuallyExclusiveIdle = new ManualResetEvent(true);
	public final ManualResetEvent nonMutuallyExclusiveIdle = new ManualResetEvent(true);
	public final AtomicInteger activeOperations = new AtomicInteger(0);
	public final Object stateLock = new Object();
	/**
	 * While true, beginOperation skips both timed waits.
	 */
	public boolean exclusiveActive = false;

	/** 
	 DataStreamContainer instance.
	*/
	private StreamContainer dataStreamContainer;

	/** 
	 The data stream container instance.
	 
	 @return The DataStreamContainer instance.
	*/
	public StreamContainer getDataStreamContainer()
	{
		return dataStreamContainer;
	}

	/** 
	 The data stream container instance.
	*/
	public void setDataStreamContainer(StreamContainer value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		// try to set the same DataStreamContainer
		if (value == this.dataStreamContainer)
		{
			// Returning early keeps the current container from being disposed while it is still
			// the stored value.
			return;
		}

		try
		{
			// raise event for DataStream change
			onDataStreamContainerChanging(value);

			StreamDisposer.disposeQuietly(this.dataStreamContainer);
		}
		finally
		{
			// Runs even if the hook or the disposal throws, so the new container is always stored.
			this.dataStreamContainer = value;
		}
	}

	private boolean isLocked = false;

	private boolean mutuallyExclusiveRunning = false;

	protected DataStreamSupporter()
	{
	}

	/** 
	 Releases the resources.
	*/
	@Override
	protected void releaseManagedResources()
	{
		StreamDisposer.disposeQuietly(dataStreamContainer);

		super.releaseManagedResources();
	}

	/** 
	 Called before the data stream container is changed.
	 
	 @param newContainer The new data stream container.
	*/
	protected void onDataStreamContainerChanging(StreamContainer newContainer)
	{
	}

	protected void beginOperation(boolean mutuallyExclusive)
	{
		if (!exclusiveActive)
		{
			if (!nonMutuallyExclusiveIdle.waitOne(5 * 1000, false))
			{
				Debug2.fail("Timeout is reached for NonMutuallyExclusiveOperationIsNotRunningEvent");
			}
		}

		boolean first;
		synchronized (stateLock)
		{
			// Only a caller that finds no running operation claims the state and resets the idle
			// event; later callers fall through to the wait below.
			first = !mutuallyExclusiveRunning;
			if (first)
			{
				mutuallyExclusiveRunning = true;
				mutuallyExclusiveIdle.reset();
			}
		}

		if (!first)
		{
			if (!exclusiveActive)
			{
				// Waits up to 5000 ms for endOperation to set the event, and reports a timeout
				// through Debug2.fail.
				if (!mutuallyExclusiveIdle.waitOne(5 * 1000, true))
				{
					Debug2.fail("Timeout is reached for MutuallyExclusiveOperationIsNotRunningEvent");
				}
			}

			synchronized (stateLock)
			{
				mutuallyExclusiveRunning = true;
			}
		}

		if (mutuallyExclusive && !exclusiveActive)
		{
			exclusiveActive = true;
		}
	}

	protected void endOperation(boolean mutuallyExclusive)
	{
		if (mutuallyExclusive)
		{
			exclusiveActive = false;
		}

		synchronized (stateLock)
		{
			mutuallyExclusiveRunning = false;
			mutuallyExclusiveIdle.set();
		}
	}
}
