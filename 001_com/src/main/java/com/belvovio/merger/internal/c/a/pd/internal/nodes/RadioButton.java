/*
 * RadioButton is a node built from a location, a text and a diameter, which it passes to
 * ModeScore. It reports itself to a document visitor through one visit call.
 */
package com.belvovio.merger.internal.c.a.pd.internal.nodes;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.dom.IRadioButton;

@ApiType
@DocReference(name = "T:Aspose.Html.APS.DOM.Nodes.ApsRadioButton")
public class RadioButton extends ModeScore implements IRadioButton {
    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsRadioButton.#ctor()")
    public RadioButton() {
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsRadioButton.#ctor(PointF,string,float)")
    public RadioButton(PointF2 location, String text, float diameter) {
        // The location is copied before it reaches the ModeScore constructor, while the text and
        // diameter pass through unchanged.
        super(location.copy(), text, diameter);
    }

    @ApiOverride
    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.APS.DOM.Nodes.ApsRadioButton.Accept(IApsDocumentVisitor)")
    public void accept(com.belvovio.merger.internal.c.a.pd.internal.dom.DocumentVisitor visitor) {
        // Java picks the visit overload that best fits the static type RadioButton at compile
        // time. No start or end calls surround this visit.
        visitor.visit(this);
    }
}
