/*
 * Exposes one unload-on-dispose flag through a getter; nothing in the class assigns it, so it
 * reads false.
 */
package com.belvovio.merger.internal.c.a.cd;

public class LoadOptions
{
    private boolean unloadOnDispose;
    
    public final boolean getUnloadOnDispose() {
        return this.unloadOnDispose;
    }
}
