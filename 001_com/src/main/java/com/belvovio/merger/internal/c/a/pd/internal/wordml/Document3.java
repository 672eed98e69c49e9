/*
 * Represents the root document element, which owns exactly one Body created at construction. It
 * writes no attributes and a single child named body. Content is added by changing the object
 * returned from getBody, since there is no setter.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wdocument")
public class Document3 implements WordElement {

    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wdocument._body")
    private Body body;

    public Document3() {
        // Creating the body eagerly means getBody does not return null, since no shown member
        // reassigns the field.
        body = new Body();
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wdocument.Body")
    public final Body getBody() {
        // Returns the live instance rather than a copy, so changes made through it appear in the
        // next getElements call.
        return body;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wdocument.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        return new XmlWordAttribute[0];
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wdocument.GetElements()")
    public final XmlWordElement[] getElements() {
        List2<XmlWordElement> elements = new List2<XmlWordElement>();

        elements.addItem(new XmlWordElement("body", this.body));

        return elements.toArray(new XmlWordElement[0]);
    }
}
