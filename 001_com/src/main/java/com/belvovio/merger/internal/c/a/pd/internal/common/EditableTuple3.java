/*
 * Mutable holder for three values of independent types. The constructor stores them through the
 * setters, each get/set pair reads or replaces one slot, and toTuple passes the current three
 * values to a new Triple.
 */
package com.belvovio.merger.internal.c.a.pd.internal.common;

import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Triple;

@Exported
@DocReference(name = "T:Aspose.Html.Common.EditableTuple`3")
public class EditableTuple3<T1, T2, T3> {
    /**
     * No null checks are made, so any slot may hold null.
     */
    private T1 item1;
    private T2 item2;
    private T3 item3;

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.EditableTuple`3.Item1")
    public final T1 getItem1() {
        return this.item1;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.EditableTuple`3.Item1")
    public final void setItem1(T1 value) {
        this.item1 = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.EditableTuple`3.Item2")
    public final T2 getItem2() {
        return this.item2;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.EditableTuple`3.Item2")
    public final void setItem2(T2 value) {
        this.item2 = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.EditableTuple`3.Item3")
    public final T3 getItem3() {
        return this.item3;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.EditableTuple`3.Item3")
    public final void setItem3(T3 value) {
        this.item3 = value;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Common.EditableTuple`3.#ctor(T1,T2,T3)")
    public EditableTuple3(T1 item1, T2 item2, T3 item3) {
        // The setters are final, so this behaves exactly like assigning the fields directly.
        this.setItem1(item1);
        this.setItem2(item2);
        this.setItem3(item3);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Common.EditableTuple`3.ToTuple()")
    public final Triple<T1, T2, T3> toTuple() {
        // Values are passed as they stand at call time, so replacing a slot afterwards does not
        // change a Triple already returned.
        return new Triple<T1, T2, T3>(this.getItem1(), this.getItem2(), this.getItem3());
    }
}
