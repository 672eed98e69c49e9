/*
 * Root of the parsed CMX object model: an ordered, mutable page list that CmxImage reads after
 * parsing and wraps page by page. Loading the class runs CmxDocumentInitializer first, and
 * toString is delegated to ObjectStringifier.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.cmx.objectmodel;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.initialization.CmxDocumentInitializer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.ObjectStringifier;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List;

public class CmxDocument {
	
	static {
		CmxDocumentInitializer.initialize();
	}
	
    private final IGenericList<CmxPage> pages;

    public CmxDocument() {
        this.pages = new List<CmxPage>();
    }

    public IGenericList<CmxPage> getPages() {
        return this.pages;
    }

    @Override
    public String toString() {
        return ObjectStringifier.stringify(this);
    }
}
