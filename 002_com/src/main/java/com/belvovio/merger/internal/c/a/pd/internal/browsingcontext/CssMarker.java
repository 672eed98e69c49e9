package com.belvovio.merger.internal.c.a.pd.internal.browsingcontext;

/**
 Marker interface.
*/
public interface CssMarker {
}
