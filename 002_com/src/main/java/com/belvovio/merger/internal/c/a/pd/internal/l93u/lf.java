/*
 * Abstract base for extractor options that collects data items in an l0t list created by the
 * constructor, so the list is never null. lI(item) appends items in call order, lI() returns the
 * list converted by l0t.toJava, and subclasses supply the label through lj.
 */
package com.belvovio.merger.internal.c.a.pd.internal.l93u;

import com.belvovio.merger.internal.c.a.pd.internal.model.lu;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t;

import java.util.List;

public abstract class lf implements com.belvovio.merger.internal.c.a.pd.internal.l93t.lj, lu {
    private l0t<com.belvovio.merger.internal.c.a.pd.internal.l93t.lt> lI;

    protected lf() {
        this.lI = new l0t<>();
    }

    public abstract String lj();

    @Override
    public final List<com.belvovio.merger.internal.c.a.pd.internal.l93t.lt> lI() {
        return l0t.toJava(this.lf());
    }

    l0t<com.belvovio.merger.internal.c.a.pd.internal.l93t.lt> lf() {
        return this.lI;
    }

    @Override
    public final void lI(com.belvovio.merger.internal.c.a.pd.internal.l93t.lt item) {
        this.lf().addItem(item);
    }
}
