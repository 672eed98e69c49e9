/*
 * Base for fill settings that report a fill-type code and a change event; subclasses call
 * raiseChanged after changing state so subscribers hear of it.
 */
package com.belvovio.merger.internal.c.a.i.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.core.api.imaging.internal.runtime.EventArgs;
import com.belvovio.merger.internal.core.api.imaging.internal.runtime.EventHandler;
import com.belvovio.merger.internal.core.api.imaging.system.Event;

public abstract class BaseFillSettings
{
	EventHandler handler;
	// Creating the event installs the handler that forwards raised changes to its subscribers.
	final Event<EventHandler> ValueChanged = new Event<EventHandler>()
	{
		{
			handler = new ValueChangedDispatcher(this);
		}
	};

	public abstract int getFillType();

	/**
	 * Invokes the installed dispatcher with this instance as sender and empty arguments; it does
	 * nothing while no dispatcher is set.
	 */
	public final void raiseChanged()
	{
		if (handler != null)
			handler.invoke(this, EventArgs.Empty);
	}
}
