package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

/// <summary>
/// Specifies a picture object reference.
/// </summary>
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SPICpic")
public class DrawingPicture implements WordElement {

    /**
     * None of the three parts has a default. Each stays null until its setter is called, and
     * getElements passes it on without a check.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SPICpic._blipFill")
    private BlipFill blipFill;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SPICpic._nvPicPr")
    private NonVisualPictureProperties nvPicPr;

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SPICpic._shapeProperties")
    private ShapeProperties shapeProperties;

    /// <summary>
    /// <para>
    /// Specifies how a picture shall be rendered on the two dimensional drawing canvas.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICpic.BlipFill")
    public final BlipFill getBlipFill() {
        return blipFill;
    }

    /// <summary>
    /// <para>
    /// Specifies how a picture shall be rendered on the two dimensional drawing canvas.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICpic.BlipFill")
    public final void setBlipFill(BlipFill value) {
        this.blipFill = value;
    }

    /// <summary>
    /// <para>
    /// Specifies the non visual picture properties. This allows for additional information relating
    /// to a picture to be specified.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICpic.NvPicPr")
    public final NonVisualPictureProperties getNvPicPr() {
        return nvPicPr;
    }

    /// <summary>
    /// <para>
    /// Specifies the non visual picture properties. This allows for additional information relating
    /// to a picture to be specified.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICpic.NvPicPr")
    public final void setNvPicPr(NonVisualPictureProperties value) {
        this.nvPicPr = value;
    }

    /// <summary>
    /// <para>
    /// Specifies the visual shape properties that can be applied to a picture. These visual shape
    /// properties allow for visual effects to be applied to the picture to enhance the overall picture.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICpic.ShapeProperties")
    public final ShapeProperties getShapeProperties() {
        return shapeProperties;
    }

    /// <summary>
    /// <para>
    /// Specifies the visual shape properties that can be applied to a picture. These visual shape
    /// properties allow for visual effects to be applied to the picture to enhance the overall picture.
    /// </para>
    /// </summary>
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SPICpic.ShapeProperties")
    public final void setShapeProperties(ShapeProperties value) {
        this.shapeProperties = value;
    }

    /// <summary>
    /// <para>
    /// This method gets the collection of attributes.
    /// </para>
    /// </summary>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SPICpic.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // The picture element itself carries no attributes. All of its content is held in its
        // three child elements.
        return new XmlWordAttribute[0];
    }

    /// <summary>
    /// <para>
    /// This method gets the collection of child elements.
    /// </para>
    /// </summary>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SPICpic.GetElements()")
    public final XmlWordElement[] getElements() {
        // The entries follow nvPicPr, blipFill, spPr, which is the order the DrawingML picture
        // schema gives for the children of pic:pic. Keep that order when changing or adding
        // entries. All three share the pic prefix and the DrawingML picture namespace. spPr is
        // read through the getter, which returns the field as it is.
        return new XmlWordElement[]{
                new XmlWordElement("pic", "nvPicPr", this.nvPicPr, "http://schemas.openxmlformats.org/drawingml/2006/picture"),
                new XmlWordElement("pic", "blipFill", this.blipFill, "http://schemas.openxmlformats.org/drawingml/2006/picture"),
                new XmlWordElement("pic", "spPr", this.getShapeProperties(), "http://schemas.openxmlformats.org/drawingml/2006/picture")

        };
    }
}
