/*
 * Models an on/off element as a single boolean and exposes it through the ValueHolder and
 * WordElement methods. The boolean comes from one of the constructors or from setValue.
 * getAttributes and getValueAsString both read it at call time, so a later setValue changes what
 * the next call returns. The element never has children, so its whole output is one attribute
 * whose text is on or off.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/**
 * The no-argument constructor leaves the value at false, the Java boolean default, so a bare
 * instance reports off.
 */
@ApiType
@DocReference("T:Aspose.Html.Rendering.Doc.ML.WonOfType")
public class OnOffValue2 implements ValueHolder, WordElement {
    /**
     the logical value of element

     */
    @Internal2
    @DocReference("F:Aspose.Html.Rendering.Doc.ML.WonOfType._val")
    private boolean value;

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WonOfType.Val")
    public final boolean getValue() {
        return value;
    }

    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Rendering.Doc.ML.WonOfType.Val")
    public final void setValue(boolean value) {
        // No other state depends on the flag, so changing it here is all that is needed to flip
        // the next getAttributes result.
        this.value = value;
    }

    /**
     Account OnOff value

     @param value The value.
     */
    @ApiType
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WonOfType.#ctor(bool)")
    public OnOffValue2(boolean value) {
        this.value = value;
    }

    /**
     Account OnOff value

     @param value The value.
     */
    @ApiType
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WonOfType.#ctor(int)")
    public OnOffValue2(int value) {
        // Only exactly 1 maps to true; 0, 2 or -1 all give false, so a caller passing any other
        // nonzero flag gets off.
        this.value = (value == 1);
    }

    /**
     Initializes a new instance of the <see cref="T:Aspose.Html.Rendering.Doc.ML.WonOfType"/> class.
     */
    @ApiType
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WonOfType.#ctor()")
    public OnOffValue2() {
    }

    /**
     Gets the attributes.

     @return The attributes.
     */
    @Override
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WonOfType.GetAttributes()")
    @PropertyMarker
    public final XmlWordAttribute[] getAttributes() {
        // Always exactly one attribute named val; for example, a value of true yields val with the
        // text on.
        return new XmlWordAttribute[]{
                new XmlWordAttribute("val", getValueAsString())
        };
    }

    /**
     Gets the elements.

     @return The elements.
     */
    @Override
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WonOfType.GetElements()")
    @PropertyMarker
    public final XmlWordElement[] getElements() {
        // An empty array rather than null, so callers can loop over the result without a null
        // check.
        return new XmlWordElement[0];
    }

    /**
     Gets the value.

     @return The value.
     */
    @Override
    @DocReference("M:Aspose.Html.Rendering.Doc.ML.WonOfType.GetValueAsString()")
    @PropertyMarker
    public final String getValueAsString() {
        // The only two strings this method can return; getAttributes calls it, so the attribute
        // text and this method stay in step.
        return value ? "on" : "off";
    }
}
