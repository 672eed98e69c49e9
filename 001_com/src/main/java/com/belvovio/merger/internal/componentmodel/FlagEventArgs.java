/*
 * Event argument holding one mutable boolean that starts false when built with no argument. A
 * receiver can read it and also change it after the event is raised.
 */
package com.belvovio.merger.internal.componentmodel;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EventArgs;

public class FlagEventArgs extends EventArgs {
    private boolean flag;

    public FlagEventArgs() {
        this(false);
    }

    public FlagEventArgs(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
