package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.internal.imaging.ContainerEvent;
import com.belvovio.merger.internal.c.a.cd.system.Event;

// Backing event for containerChanged; binds the shared handler to it.
final class DataStreamSupporter$2 extends Event<ContainerEvent>
{
	DataStreamSupporter$2()
	{
		// Runs during static initialization of containerChanged, so the handler field is assigned
		// then.
		DataStreamSupporter.containerChangedHandler = new ContainerChangedHandler(this);
	}
}
