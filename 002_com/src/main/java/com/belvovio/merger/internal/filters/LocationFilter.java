/*
 * Rebuilds the first operand as a LocationOperand whose offset is one int read through a fresh
 * ContextWrapper over the request context, then puts it back into operands[0].
 */
package com.belvovio.merger.internal.filters;

import com.belvovio.merger.internal.c.a.s.internal.context.ContextWrapper;
import com.belvovio.merger.internal.c.a.s.internal.context.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.filtering.FilterBase;
import com.belvovio.merger.internal.c.a.s.internal.operands.FilterOperand;
import com.belvovio.merger.internal.c.a.s.internal.operands.LocationOperand;

public class LocationFilter extends FilterBase {
    @Override
    public boolean execute(FilterOperand[] operands, RequestContext context) {
        LocationOperand location = new LocationOperand(operands[0]);
        // The wrapper is used for this single read and then dropped.
        location.setOffset(new ContextWrapper(context).readInt());
        operands[0] = location;
        return true;
    }
}
