package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/// <summary>
/// Drawing Path
/// </summary>
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SVpath")
public class VmlPath implements WordElement {

    /**
     * Defaults to off. getAttributes calls getValue() on this flag and on the other two OnOffValue
     * fields, so all three must stay non-null.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVpath._arrowok")
    private OnOffValue arrowOk = new OnOffValue(false);

    /**
     * Holds a ConnectionPointType code as a plain int. It starts at 0, and nothing here limits it
     * to that type's values. XmlWordAttribute.enumToString turns it into text when attributes are
     * built.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVpath._connectType")
    private int connectType; // ConnectionPointType

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVpath._fillok")
    private OnOffValue fillOk = new OnOffValue(false);

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVpath._strokeok")
    private OnOffValue strokeOk = new OnOffValue(false);

    /**
     * The path definition has no default. It is passed to the v attribute exactly as set,
     * including when it is null.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVpath._v")
    private String value;

    /// <summary>
    /// <para>
    /// Value which specifies that the user may fill the path using the VML fill behaviour.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVpath.AllowFill")
    public final OnOffValue getFillOk() {
        return fillOk;
    }

    /// <summary>
    /// <para>
    /// Value which specifies that the user may fill the path using the VML fill behaviour.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVpath.AllowFill")
    public final void setFillOk(OnOffValue value) {
        // Not checked for null here. A null value only shows up later, as a NullPointerException
        // when getAttributes runs.
        this.fillOk = value;
    }

    /// <summary>
    /// <para>
    /// Value which specifies that the user may stroke the path using the VML stroke behaviour.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVpath.AllowStroke")
    public final OnOffValue getStrokeOk() {
        return strokeOk;
    }

    /// <summary>
    /// <para>
    /// Value which specifies that the user may stroke the path using the VML stroke behaviour.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVpath.AllowStroke")
    public final void setStrokeOk(OnOffValue value) {
        this.strokeOk = value;
    }

    /// <summary>
    /// <para>
    /// Type of the connection points of this path.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVpath.ConnectionPointType")
    public final int getConnectType() {
        return connectType;
    }

    /// <summary>
    /// <para>
    /// Type of the connection points of this path.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVpath.ConnectionPointType")
    public final void setConnectType(int value) // ConnectionPointType
    {
        // Any int is stored as given. Values outside ConnectionPointType reach enumToString
        // unchanged.
        this.connectType = value;
    }

    /// <summary>
    /// <para>
    /// Value which specifies whether an arrowhead is shown for this path.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVpath.ShowArrowhead")
    public final OnOffValue getArrowOk() {
        return arrowOk;
    }

    /// <summary>
    /// <para>
    /// Value which specifies whether an arrowhead is shown for this path.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVpath.ShowArrowhead")
    public final void setArrowOk(OnOffValue value) {
        this.arrowOk = value;
    }

    /// <summary>
    /// <para>
    /// Path definition written to the v attribute.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVpath.Value")
    public final String getValue() {
        return value;
    }

    /// <summary>
    /// <para>
    /// Path definition written to the v attribute.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVpath.Value")
    public final void setValue(String value) {
        this.value = value;
    }

    /// <summary>
    /// <para>
    /// This method gets the collection of attributes.
    /// </para>
    /// </summary>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SVpath.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Builds a new array on every call, in the order v, fillok, arrowok, strokeok,
        // connecttype. The four VML attributes use an empty prefix in the VML namespace. Only
        // connecttype belongs to the Office namespace, under the o prefix.
        return new XmlWordAttribute[]{
                new XmlWordAttribute(StringHelper.Empty, "v", this.value, "urn:schemas-microsoft-com:vml"),
                new XmlWordAttribute(StringHelper.Empty, "fillok", this.fillOk.getValue(), "urn:schemas-microsoft-com:vml"),
                new XmlWordAttribute(StringHelper.Empty, "arrowok", this.arrowOk.getValue(), "urn:schemas-microsoft-com:vml"),
                new XmlWordAttribute(StringHelper.Empty, "strokeok", this.strokeOk.getValue(), "urn:schemas-microsoft-com:vml"),
                new XmlWordAttribute("o", "connecttype", XmlWordAttribute.enumToString(ConnectionPointType.class, this.connectType), "urn:schemas-microsoft-com:office:office")
        };
    }

    /// <summary>
    /// <para>
    /// This method gets the collection of child elements.
    /// </para>
    /// </summary>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SVpath.GetElements()")
    public final XmlWordElement[] getElements() {
        // A path has no child elements, so an empty array is returned rather than null.
        return new XmlWordElement[0];
    }
}
