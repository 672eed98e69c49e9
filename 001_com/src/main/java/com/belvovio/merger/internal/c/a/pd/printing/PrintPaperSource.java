/*
 * Wraps a PaperSourceData delegate and forwards each getter, setter and toString to it; the
 * wrapper keeps no state of its own.
 */
package com.belvovio.merger.internal.c.a.pd.printing;

import com.belvovio.merger.internal.c.a.pd.internal.printing.PaperSourceData;

public class PrintPaperSource {
    PaperSourceData delegate;

    PaperSourceData getDelegate() {
        return delegate;
    }

    public PrintPaperSource() {
        delegate = new PaperSourceData();
    }

    /**
     * Adopts the given object without copying it, so later setter calls here change that same
     * PaperSourceData for anyone else holding it.
     */
    PrintPaperSource(PaperSourceData delegate) {
        this.delegate = delegate;
    }

    public PrintPaperSource(String defaultName, int sourceKind) {
        delegate = new PaperSourceData(defaultName, sourceKind);
    }

    public int getKind() {
        return delegate.getKind();
    }

    public int getRawKind() {
        return delegate.getRawKind();
    }

    public String getSourceName() {
        return delegate.getSourceName();
    }

    public void setRawKind(int value) {
        delegate.setRawKind(value);
    }

    public void setSourceName(String value) {
        delegate.setSourceName(value);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
