/*
 * Holds the settings of one VML shape and hands them to a writer through the WordElement methods:
 * getAttributes turns nine fields into unqualified string attributes, and getElements wraps six
 * object-valued fields as child elements with a prefix and namespace. The setters only store
 * values, so the output reflects whatever was set before those two methods are called. Fill and
 * stroke start enabled with a white fill, a black stroke and a 1px weight. Id, style, type,
 * coordsize and all child objects start null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@DocReference(qualifiedName = "T:Aspose.Html.Rendering.Doc.ML.Vshape")
@ApiType
public class VmlShape implements WordElement {

    /**
     * Passed through unchanged as the coordsize attribute; null until set, and no format is
     * checked.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._coordsize")
    @Internal2
    private String coordsize;

    /**
     * Written as the v:fill child; null by default, like the other child objects.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._fill")
    @Internal2
    private VmlFill fill;

    /**
     * Default white, written as the fillcolor attribute; any string is accepted, so a non-hex
     * value is passed on as given.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._fillColor")
    @Internal2
    private String fillColor = "#FFFFFF";

    /**
     * Starts on; getAttributes reads its getValue() text for the filled attribute, so this field
     * must not be null at that point.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._filled")
    @Internal2
    private OnOffValue filled = new OnOffValue(true);

    /**
     * Written first among the attributes; null until set.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._id")
    @Internal2
    private String id;

    /**
     * Becomes the first child element, v:imagedata; left null unless set.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._imageData")
    @Internal2
    private ImageDataNode imageData;

    /**
     * Last of the six child elements, v:path.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._path")
    @Internal2
    private VmlPath path;

    /**
     * The only child placed under the o prefix and office namespace instead of the VML one.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._skew")
    @Internal2
    private VmlSkew skew;

    /**
     * Fourth child, v:stroke; separate from the strokecolor, strokeweight and stroked attributes.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._stroke")
    @Internal2
    private VmlStroke stroke;

    /**
     * Default black; written as the strokecolor attribute alongside stroked and strokeweight.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._strokeColor")
    @Internal2
    private String strokeColor = "#000000";

    /**
     * Kept as text with its unit, such as 1px, not as a number, and copied as-is into
     * strokeweight.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._strokeWeight")
    @Internal2
    private String strokeWeight = "1px";

    /**
     * Starts on; like filled, it is dereferenced in getAttributes, so null here makes that call
     * throw NullPointerException.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._stroked")
    @Internal2
    private OnOffValue stroked = new OnOffValue(true);

    /**
     * One combined style string, written whole as the style attribute; the class does not parse
     * it.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._style")
    @Internal2
    private String style;

    /**
     * Second child element, v:textbox, after imagedata.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._textBox")
    @Internal2
    private VmlTextbox textBox;

    /**
     * Copied into the type attribute as plain text; null by default.
     */
    @DocReference(qualifiedName = "F:Aspose.Html.Rendering.Doc.ML.Vshape._type")
    @Internal2
    private String type;

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Coordsize")
    @PropertyMarker
    @Exported
    public final String getCoordsize() {
        return this.coordsize;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Coordsize")
    @PropertyMarker
    @Exported
    public final void setCoordsize(String value) {
        // Stores the reference without checking it; every setter in this class works the same way.
        this.coordsize = value;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Fill")
    @PropertyMarker
    @Exported
    public final VmlFill getFill() {
        return this.fill;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Fill")
    @PropertyMarker
    @Exported
    public final void setFill(VmlFill value) {
        this.fill = value;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.FillColor")
    @PropertyMarker
    @Exported
    public final String getFillColor() {
        // Returns the white default when setFillColor was never called.
        return this.fillColor;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.FillColor")
    @PropertyMarker
    @Exported
    public final void setFillColor(String value) {
        this.fillColor = value;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Filled")
    @PropertyMarker
    @Exported
    public final OnOffValue getFilled() {
        return this.filled;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Filled")
    @PropertyMarker
    @Exported
    public final void setFilled(OnOffValue value) {
        // Accepts null, but a null value makes getAttributes fail when it calls getValue on this
        // field.
        this.filled = value;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Id")
    @PropertyMarker
    @Exported
    public final String getId() {
        return this.id;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Id")
    @PropertyMarker
    @Exported
    public final void setId(String value) {
        this.id = value;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.ImageData")
    @PropertyMarker
    @Exported
    public final ImageDataNode getImageData() {
        return this.imageData;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.ImageData")
    @PropertyMarker
    @Exported
    public final void setImageData(ImageDataNode value) {
        // Replaces the child node; passing null leaves the slot null, yet getElements still lists
        // it.
        this.imageData = value;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Path")
    @PropertyMarker
    @Exported
    public final VmlPath getPath() {
        return this.path;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Path")
    @PropertyMarker
    @Exported
    public final void setPath(VmlPath value) {
        this.path = value;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Skew")
    @PropertyMarker
    @Exported
    public final VmlSkew getSkew() {
        return this.skew;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Skew")
    @PropertyMarker
    @Exported
    public final void setSkew(VmlSkew value) {
        this.skew = value;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Stroke")
    @PropertyMarker
    @Exported
    public final VmlStroke getStroke() {
        return this.stroke;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Stroke")
    @PropertyMarker
    @Exported
    public final void setStroke(VmlStroke value) {
        this.stroke = value;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.StrokeColor")
    @PropertyMarker
    @Exported
    public final String getStrokeColor() {
        return this.strokeColor;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.StrokeColor")
    @PropertyMarker
    @Exported
    public final void setStrokeColor(String value) {
        this.strokeColor = value;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.StrokeWeight")
    @PropertyMarker
    @Exported
    public final String getStrokeWeight() {
        return this.strokeWeight;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.StrokeWeight")
    @PropertyMarker
    @Exported
    public final void setStrokeWeight(String value) {
        this.strokeWeight = value;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Stroked")
    @PropertyMarker
    @Exported
    public final OnOffValue getStroked() {
        return this.stroked;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Stroked")
    @PropertyMarker
    @Exported
    public final void setStroked(OnOffValue value) {
        // Same precondition as setFilled: getAttributes needs a non-null value here.
        this.stroked = value;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Style")
    @PropertyMarker
    @Exported
    public final String getStyle() {
        return this.style;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Style")
    @PropertyMarker
    @Exported
    public final void setStyle(String value) {
        this.style = value;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.TextBox")
    @PropertyMarker
    @Exported
    public final VmlTextbox getTextBox() {
        return this.textBox;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.TextBox")
    @PropertyMarker
    @Exported
    public final void setTextBox(VmlTextbox value) {
        this.textBox = value;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Type")
    @PropertyMarker
    @Exported
    public final String getType() {
        return this.type;
    }

    @DocReference(qualifiedName = "P:Aspose.Html.Rendering.Doc.ML.Vshape.Type")
    @PropertyMarker
    @Exported
    public final void setType(String value) {
        this.type = value;
    }

    @Override
    @DocReference(qualifiedName = "M:Aspose.Html.Rendering.Doc.ML.Vshape.GetAttributes()")
    @Exported
    public final XmlWordAttribute[] getAttributes() {
        // Builds attributes in a fixed order: id, style, type, coordsize, fillcolor, strokecolor,
        // stroked, filled, strokeweight.
        List2<XmlWordAttribute> items = new List2<>();
        // Empty prefix and namespace leave each attribute unqualified; fields that are still null
        // are added too, with a null value, so the result always has nine entries.
        items.addItem(new XmlWordAttribute(StringHelper.Empty, "id", this.id, StringHelper.Empty));
        items.addItem(new XmlWordAttribute(StringHelper.Empty, "style", this.style, StringHelper.Empty));
        items.addItem(new XmlWordAttribute(StringHelper.Empty, "type", this.type, StringHelper.Empty));
        items.addItem(new XmlWordAttribute(StringHelper.Empty, "coordsize", this.coordsize, StringHelper.Empty));
        items.addItem(new XmlWordAttribute(StringHelper.Empty, "fillcolor", this.fillColor, StringHelper.Empty));
        items.addItem(new XmlWordAttribute(StringHelper.Empty, "strokecolor", this.strokeColor, StringHelper.Empty));
        // The on/off fields are turned into their text form here, unlike the plain String fields
        // above.
        items.addItem(new XmlWordAttribute(StringHelper.Empty, "stroked", this.stroked.getValue(), StringHelper.Empty));
        items.addItem(new XmlWordAttribute(StringHelper.Empty, "filled", this.filled.getValue(), StringHelper.Empty));
        items.addItem(new XmlWordAttribute(StringHelper.Empty, "strokeweight", this.strokeWeight, StringHelper.Empty));
        // The zero-length array serves only as the element-type argument for toArray.
        return (XmlWordAttribute[]) items.toArray(new XmlWordAttribute[0]);
    }

    @Override
    @DocReference(qualifiedName = "M:Aspose.Html.Rendering.Doc.ML.Vshape.GetElements()")
    @Exported
    public final XmlWordElement[] getElements() {
        // Always returns six entries in the order imagedata, textbox, fill, stroke, skew, path,
        // wrapping each field even when it is null; five use the v prefix with the VML namespace
        // and skew uses o with the office namespace.
        return new XmlWordElement[]{new XmlWordElement("v", "imagedata", this.imageData, "urn:schemas-microsoft-com:vml"), new XmlWordElement("v", "textbox", this.textBox, "urn:schemas-microsoft-com:vml"), new XmlWordElement("v", "fill", this.fill, "urn:schemas-microsoft-com:vml"), new XmlWordElement("v", "stroke", this.stroke, "urn:schemas-microsoft-com:vml"), new XmlWordElement("o", "skew", this.skew, "urn:schemas-microsoft-com:office:office"), new XmlWordElement("v", "path", this.path, "urn:schemas-microsoft-com:vml")};
    }
}
