package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.internal.imaging.StreamEvent;
import com.belvovio.merger.internal.c.a.cd.system.Event;

// Backing event for containerChanging; binds the shared handler to it.
final class DataStreamSupporter$1 extends Event<StreamEvent>
{
	DataStreamSupporter$1()
	{
		// Runs during static initialization of containerChanging, so the handler field is assigned
		// then.
		DataStreamSupporter.containerChangingHandler = new ContainerChangingHandler(this);
	}
}
