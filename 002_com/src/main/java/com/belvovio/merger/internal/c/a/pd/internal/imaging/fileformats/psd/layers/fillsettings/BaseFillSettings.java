/*
 * Base type for fill settings. Subclasses report their fill kind and call notifyChanged after a
 * property change, which passes the settings and empty args to changeHandler. The initializer of
 * changed sets changeHandler during construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.fillsettings;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.events.FillChangeArgs;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.events.FillChangeListener;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.Event;

public abstract class BaseFillSettings {
    public abstract int getFillType();

    FillChangeListener changeHandler;
    /**
     * The anonymous subclass's initializer runs while this field is initialized, so changeHandler
     * is bound to this event before any subclass constructor body runs.
     */
    final Event<FillChangeListener> changed = new Event<FillChangeListener>() {{
        changeHandler = new ChangedEventInvoker(this);
    }};

    public final void notifyChanged() {
        if (this.changeHandler != null) {
            this.changeHandler.invoke( this, FillChangeArgs.Empty);
        }
    }
}
