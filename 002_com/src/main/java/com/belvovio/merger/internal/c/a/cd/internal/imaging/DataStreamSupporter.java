/*
 * Base for disposable objects that own a StreamContainer. On managed release, the container is
 * handed to the object returned by bt.a() before the inherited release runs.
 */
package com.belvovio.merger.internal.c.a.cd.internal.imaging;

import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.dO.bt;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.internal.dO.d;
import com.belvovio.merger.internal.c.a.cd.internal.imaging.system.Event;

/**
 Base class used to support data loading

*/
public abstract class DataStreamSupporter extends DisposableObject
{
	public static final Event<d> dataEvent = new Event<d>()
	{{
		
		// The handler is built inside the event's own initializer and receives the event itself,
		// so dataHandler is set as soon as dataEvent is created.
		dataHandler = new ag(this);
	}};

	static d dataHandler;

	/** 
	 The managed stream  container.
	 
	*/
	private StreamContainer streamContainer;

	static Object SyncOperation=new Object();
	protected void releaseManagedResources()
	{

		((bt) bt.a()).a(streamContainer);

		super.releaseManagedResources();
	}
}
