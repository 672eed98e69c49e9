/*
 * Document element that can hold other elements, exposed as a mutable list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.IGenericList;

public interface ICmxContainer extends ICmxDocElement {
    IGenericList<ICmxDocElement> getElements();
}
