package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/// <summary>
/// This element specifies the conditions for the stroke of
/// the arcs and lines.
/// </summary>
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SVstroke")
public class VmlStroke implements WordElement {

    /**
     * EndCap, JoinStyle and StrokeLineStyle codes are kept as plain ints that start at 0, and the
     * setters accept any int. getAttributes turns each one into text with
     * XmlWordAttribute.enumToString against its matching type.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVstroke._endCap")
    private int endCap; // EndCap

    /**
     * Defaults to off. Like on, this flag is dereferenced in getAttributes, so it must not be set
     * to null.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVstroke._insetPen")
    private OnOffValue insetPen = new OnOffValue(false);

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVstroke._joinStyle")
    private int joinStyle; // JoinStyle

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVstroke._lineStyle")
    private int lineStyle; // StrokeLineStyle

    /**
     * Unlike the other OnOffValue flags in these elements, this one starts on. A new stroke is
     * therefore drawn unless it is turned off.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVstroke._on")
    private OnOffValue on = new OnOffValue(true);

    /**
     * Kept as text and written to the opacity attribute verbatim. Nothing here parses it or checks
     * its range, and it is null until set.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVstroke._opacity")
    private String opacity;

    /// <summary>
    /// <para>
    /// Defines the style of the end point for any stroked line.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVstroke.EndCap")
    public final int getEndCap() {
        return endCap;
    }

    /// <summary>
    /// <para>
    /// Defines the style of the end point for any stroked line.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVstroke.EndCap")
    public final void setEndCap(int value) // EndCap
    {
        this.endCap = value;
    }

    /// <summary>
    /// <para>
    /// Value which specifies that the pen for the stroke shall be
    /// placed on the inside edge path.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVstroke.InsetPen")
    public final OnOffValue getInsetPen() {
        return insetPen;
    }

    /// <summary>
    /// <para>
    /// Value which specifies that the pen for the stroke shall be
    /// placed on the inside edge path.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVstroke.InsetPen")
    public final void setInsetPen(OnOffValue value) {
        // No null check is made here. A null value only shows up as a NullPointerException when
        // getAttributes runs, and the same holds for setOn.
        this.insetPen = value;
    }

    /// <summary>
    /// <para>
    /// Defines the style of joining points for any lines.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVstroke.JoinStyle")
    public final int getJoinStyle() {
        return joinStyle;
    }

    /// <summary>
    /// <para>
    /// Defines the style of joining points for any lines.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVstroke.JoinStyle")
    public final void setJoinStyle(int value) // JoinStyle
    {
        this.joinStyle = value;
    }

    /// <summary>
    /// <para>
    /// Defines the line style used when stroking a line.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVstroke.LineStyle")
    public final int getLineStyle() {
        return lineStyle;
    }

    /// <summary>
    /// <para>
    /// Defines the line style used when stroking a line.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVstroke.LineStyle")
    public final void setLineStyle(int value) // StrokeLineStyle
    {
        // Any int is stored as given. Values outside StrokeLineStyle reach enumToString unchanged.
        this.lineStyle = value;
    }

    /// <summary>
    /// <para>
    /// Value which specifies whether the stroke is drawn.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVstroke.On")
    public final OnOffValue getOn() {
        return on;
    }

    /// <summary>
    /// <para>
    /// Value which specifies whether the stroke is drawn.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVstroke.On")
    public final void setOn(OnOffValue value) {
        this.on = value;
    }

    /// <summary>
    /// <para>
    /// Specifies the opacity of the stroke, which is a measure of
    /// how much of the shape behind the stroke will be visible.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVstroke.Opacity")
    public final String getOpacity() {
        return opacity;
    }

    /// <summary>
    /// <para>
    /// Specifies the opacity of the stroke, which is a measure of
    /// how much of the shape behind the stroke will be visible.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVstroke.Opacity")
    public final void setOpacity(String value) {
        this.opacity = value;
    }

    /// <summary>
    /// <para>
    /// This method gets the collection of attributes.
    /// </para>
    /// </summary>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SVstroke.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Builds a new array on every call, in the order opacity, joinstyle, endcap, insetpen, on,
        // linestyle. All six attributes use an empty prefix in the VML namespace. Unlike VmlPath,
        // nothing here goes into the Office namespace. Both OnOffValue fields must be non-null
        // before this method is called.
        return new XmlWordAttribute[]{
                new XmlWordAttribute(StringHelper.Empty, "opacity", this.opacity, "urn:schemas-microsoft-com:vml"),
                new XmlWordAttribute(StringHelper.Empty, "joinstyle", XmlWordAttribute.enumToString(JoinStyle.class, this.joinStyle), "urn:schemas-microsoft-com:vml"),
                new XmlWordAttribute(StringHelper.Empty, "endcap", XmlWordAttribute.enumToString(EndCap.class, this.endCap), "urn:schemas-microsoft-com:vml"),
                new XmlWordAttribute(StringHelper.Empty, "insetpen", this.insetPen.getValue(), "urn:schemas-microsoft-com:vml"),
                new XmlWordAttribute(StringHelper.Empty, "on", this.on.getValue(), "urn:schemas-microsoft-com:vml"),
                new XmlWordAttribute(StringHelper.Empty, "linestyle",
                        XmlWordAttribute.enumToString(StrokeLineStyle.class, this.lineStyle), "urn:schemas-microsoft-com:vml")
        };
    }

    /// <summary>
    /// <para>
    /// This method gets the collection of child elements.
    /// </para>
    /// </summary>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SVstroke.GetElements()")
    public final XmlWordElement[] getElements() {
        // A stroke has no child elements, so an empty array is returned rather than null.
        return new XmlWordElement[0];
    }
}
