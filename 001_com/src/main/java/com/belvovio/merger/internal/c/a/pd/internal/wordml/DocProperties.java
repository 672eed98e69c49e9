/*
 * Holds document properties: an identifier, a name and a view setting, exposed through plain
 * getters and setters that do no validation. When serialized, id and name become unprefixed
 * attributes in the WordprocessingML main namespace, and view becomes the single child element.
 * The constructor sets view to a StringValue of print; id and name start out null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WdocPr")
public class DocProperties implements WordElement {

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WdocPr._id")
    private DocIdentifier id;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WdocPr._name")
    private String name;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WdocPr._view")
    private StringValue view;

    public DocProperties() {
        // The constructor is the only place a default is set; setView can replace it later,
        // including with null.
        this.view = new StringValue("print");
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WdocPr.Id")
    public final DocIdentifier getId() {
        return id;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WdocPr.Id")
    public final void setId(DocIdentifier value) {
        id = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WdocPr.Name")
    public final String getName() {
        return name;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WdocPr.Name")
    public final void setName(String value) {
        name = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WdocPr.View")
    public final StringValue getView() {
        return view;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WdocPr.View")
    public final void setView(StringValue value) {
        view = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WdocPr.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // id.getValue() is dereferenced here, so setId must be called with a non-null value before
        // getAttributes, or a NullPointerException is thrown. name is passed on as it is.
        // Attributes come out in the order id then name, each with an empty prefix and the same
        // namespace.
        return new XmlWordAttribute[]{new XmlWordAttribute(StringHelper.Empty, "id", id.getValue(), "http://schemas.openxmlformats.org/wordprocessingml/2006/main"), new XmlWordAttribute(StringHelper.Empty, "name", name, "http://schemas.openxmlformats.org/wordprocessingml/2006/main")};
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WdocPr.GetElements()")
    public final XmlWordElement[] getElements() {
        // There is always exactly one child, view, even after setView(null), because the field is
        // wrapped without a check.
        return new XmlWordElement[]{new XmlWordElement("view", view)};
    }
}
