/*
 * Mutable holder for four values of independent types, built the same way as the three-item
 * variant. The constructor assigns each slot through its final setter, each get/set pair reads or
 * replaces one slot, and toTuple passes the four current values, in slot order, to a new
 * Quadruple.
 */
package com.belvovio.merger.internal.c.a.pd.internal.common;

import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Quadruple;

@Exported
@DocReference(name = "T:Aspose.Html.Common.EditableTuple`4")
public class EditableTuple4<T1, T2, T3, T4> {
    /**
     * Nothing checks for null, so every slot may be null, both at construction and through the
     * setters.
     */
    private T1 item1;
    private T2 item2;
    private T3 item3;
    private T4 item4;

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.EditableTuple`4.Item1")
    public final T1 getItem1() {
        return this.item1;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.EditableTuple`4.Item1")
    public final void setItem1(T1 value) {
        this.item1 = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.EditableTuple`4.Item2")
    public final T2 getItem2() {
        return this.item2;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.EditableTuple`4.Item2")
    public final void setItem2(T2 value) {
        this.item2 = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.EditableTuple`4.Item3")
    public final T3 getItem3() {
        return this.item3;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.EditableTuple`4.Item3")
    public final void setItem3(T3 value) {
        this.item3 = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.EditableTuple`4.Item4")
    public final T4 getItem4() {
        return this.item4;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Common.EditableTuple`4.Item4")
    public final void setItem4(T4 value) {
        this.item4 = value;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Common.EditableTuple`4.#ctor(T1,T2,T3,T4)")
    public EditableTuple4(T1 item1, T2 item2, T3 item3, T4 item4) {
        // Assignment order has no effect, since each final setter only stores its own field.
        this.setItem1(item1);
        this.setItem2(item2);
        this.setItem3(item3);
        this.setItem4(item4);
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Common.EditableTuple`4.ToTuple()")
    public final Quadruple<T1, T2, T3, T4> toTuple() {
        // The four values are read at call time and passed by reference. Calling a setter later
        // leaves a Quadruple already returned unchanged, because it holds the earlier references.
        return new Quadruple<T1, T2, T3, T4>(this.getItem1(), this.getItem2(), this.getItem3(), this.getItem4());
    }
}
