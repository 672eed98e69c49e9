/*
 * Pairs a value with the href it came from; both are set only by the constructor and read through
 * the getters.
 */
package com.belvovio.merger.internal.c.a.pd.internal.resourcesaving;

public class LocatedData<TData> {
    private TData value;
    public TData getValue()
    {
        return value;
    }
    private void setValue(TData value) {
        this.value=value;
    }
    private String href;
    public String getHref()
    {
        return href;
    }
    private void setHref(String value) {
        this.href=value;
    }


    public LocatedData(final TData item, final String href) {
        setValue(item);
        setHref(href);
    }
}
