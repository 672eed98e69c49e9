/*
 * Holds an identifier object and a name, which are written as attributes in the
 * wordprocessingDrawing namespace for the WordprocessingML writer. The class produces no child
 * elements. The identifier is kept as a DocIdentifier, and only the result of its getValue call
 * reaches the output. The name string is passed through exactly as stored.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SWPdocPr")
public class WordDocPr implements WordElement {

    /**
     * Must be non-null by the time getAttributes runs, because that method calls getValue on it
     * directly.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SWPdocPr._id")
    private DocIdentifier id;
    
    /**
     * Written as-is; a null name is passed straight into the attribute.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SWPdocPr._name")
    private String name;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SWPdocPr.Id")
    public final DocIdentifier getId() {
        return id;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SWPdocPr.Id")
    public final void setId(DocIdentifier value) {
        id = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SWPdocPr.Name")
    public final String getName() {
        return name;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SWPdocPr.Name")
    public final void setName(String value) {
        name = value;
    }        

    /**
     * Returns two attributes, id and then name, each with StringHelper.Empty as prefix and the
     * wordprocessingDrawing namespace URI. The id attribute carries id.getValue(), not the
     * DocIdentifier object itself.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SWPdocPr.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        List2<XmlWordAttribute> attributes = new List2<XmlWordAttribute>();
        attributes.addItem(new XmlWordAttribute(StringHelper.Empty, "id", id.getValue(), "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"));
        attributes.addItem(new XmlWordAttribute(StringHelper.Empty, "name", name, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"));
        return attributes.toArray(new XmlWordAttribute[0]);
    }

    /**
     * Always empty, because everything this element holds is expressed as attributes.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SWPdocPr.GetElements()")
    public final XmlWordElement[] getElements() {
        return new XmlWordElement[0];
    }
}
