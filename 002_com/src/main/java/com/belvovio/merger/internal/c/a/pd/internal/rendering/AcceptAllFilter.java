/*
 * A node filter whose accept method returns true for every target, so it never excludes a node.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.FilterTarget;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.NodeFilter;

public class AcceptAllFilter extends NodeFilter {
    @Override
    public boolean accept(FilterTarget target) {
        return true;
    }
}
