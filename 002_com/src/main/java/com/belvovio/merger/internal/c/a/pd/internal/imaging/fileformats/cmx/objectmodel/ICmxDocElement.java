/*
 * Marker type for anything a container's element list can hold.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel;

public interface ICmxDocElement {
}
