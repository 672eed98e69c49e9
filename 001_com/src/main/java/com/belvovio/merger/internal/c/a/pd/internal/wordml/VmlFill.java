/*
 * Describes a VML fill as a flat set of stored properties that are flattened into eight attributes
 * in the VML namespace, with no child elements. The two integer fields become text by lookup
 * through XmlWordAttribute.enumToString, type with Token and method with Bitmap2. The angle and
 * on/off values render themselves, and the four string fields are passed through unchanged. Every
 * attribute is built on each call whether or not its field was ever set, so unset string fields
 * reach the attribute array as null.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Fill properties
 *
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.SVfill")
public class VmlFill implements WordElement
{
    /**
     * Starts as an on/off value built from false. getAttributes calls toXmlString on it, so
     * assigning null through the setter makes that later call fail.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVfill._alignshape")
    private OnOffValue alignShape = new OnOffValue(false);
    /**
     * The default angle is built from a boxed and then unboxed 0. getAttributes calls toXmlValue
     * on it, so this field has to stay non-null for rendering to succeed.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVfill._angle")
    private AngleValue angle = new AngleValue(TypeCast.box(0, 9).unbox());
    /**
     * This and the other three string fields (color2, colors, focus) default to null. They are
     * copied into their attributes as-is, with no parsing or checking in this class.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVfill._color")
    private String color = null;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVfill._color2")
    private String color2 = null;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVfill._colors")
    private String colors = null;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVfill._focus")
    private String focus = null;
    /**
     * The default 4 is not written as a number. getAttributes maps it through enumToString with
     * Bitmap2, so the output text comes from that lookup rather than from the integer itself.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVfill._method")
    private int method = 4;
    /**
     * Also mapped through enumToString, but with Token. The default 0 is what that lookup receives
     * when setType is never called.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.SVfill._type")
    private int type = 0;

    /**
     * Gets the Alignshape
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Alignshape")
    public final OnOffValue getAlignShape()
    {
        return alignShape;
    }

    /**
     * Sets the Alignshape
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Alignshape")
    public final void setAlignShape(OnOffValue value)
    {
        // Stores the reference with no null check, so a null here only shows up when getAttributes
        // dereferences it.
        alignShape = value;
    }

    /**
     * Gets the Angle
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Angle")
    public final AngleValue getAngle()
    {
        return angle;
    }

    /**
     * Sets the Angle
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Angle")
    public final void setAngle(AngleValue value)
    {
        // Like setAlignShape, accepts null silently; the failure would come later, from the
        // toXmlValue call during rendering.
        angle = value;
    }

    /**
     * Gets the Color
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Color")
    public final String getColor()
    {
        return color;
    }

    /**
     * Sets the Color
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Color")
    public final void setColor(String value)
    {
        color = value;
    }

    /**
     * Gets the Color2
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Color2")
    public final String getColor2()
    {
        return color2;
    }

    /**
     * Sets the Color2
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Color2")
    public final void setColor2(String value)
    {
        color2 = value;
    }

    /**
     * Gets the Colors
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Colors")
    public final String getColors()
    {
        return colors;
    }

    /**
     * Sets the Colors
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Colors")
    public final void setColors(String value)
    {
        colors = value;
    }

    /**
     * Gets the Focus
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Focus")
    public final String getFocus()
    {
        return focus;
    }

    /**
     * Sets the Focus
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Focus")
    public final void setFocus(String value)
    {
        focus = value;
    }

    /**
     * Gets the Method
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Method")
    public final int getMethod()
    {
        return method;
    }

    /**
     * Sets the Method
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Method")
    public final void setMethod(int value)
    {
        method = value;
    }

    /**
     * Gets the Type
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Type")
    public final int getType()
    {
        return type;
    }

    /**
     * Sets the Type
     *
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.SVfill.Type")
    public final void setType(int value)
    {
        type = value;
    }

    /**
     * Returns an array of attributes collected from the current node
     *
     * @return The array of type <see cref="T:Aspose.Html.Rendering.Doc.ML.IXmlWordAttribute"></see>.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SVfill.GetAttributes()")
    public final XmlWordAttribute[] getAttributes()
    {
        // Builds a new array on each call in a fixed order: type, color, color2, colors, angle,
        // focus, method, alignshape. Each uses an empty prefix and the VML namespace. With all
        // defaults, type carries the Token text for 0, method the Bitmap2 text for 4, and color,
        // color2, colors and focus carry null.
        return new XmlWordAttribute[] {
            new XmlWordAttribute(StringHelper.Empty, "type", XmlWordAttribute.enumToString(Token.class, type), "urn:schemas-microsoft-com:vml"),
            new XmlWordAttribute(StringHelper.Empty, "color", color, "urn:schemas-microsoft-com:vml"),
            new XmlWordAttribute(StringHelper.Empty, "color2", color2, "urn:schemas-microsoft-com:vml"),
            new XmlWordAttribute(StringHelper.Empty, "colors", colors, "urn:schemas-microsoft-com:vml"),
            new XmlWordAttribute(StringHelper.Empty, "angle", angle.toXmlValue(), "urn:schemas-microsoft-com:vml"),
            new XmlWordAttribute(StringHelper.Empty, "focus", focus, "urn:schemas-microsoft-com:vml"),
            new XmlWordAttribute(StringHelper.Empty, "method", XmlWordAttribute.enumToString(Bitmap2.class, method), "urn:schemas-microsoft-com:vml"),
            new XmlWordAttribute(StringHelper.Empty, "alignshape", alignShape.toXmlString(), "urn:schemas-microsoft-com:vml")
        };
    }

    /**
     * Returns an array of elements collected from the current node
     *
     * @return The array of type <see cref="T:Aspose.Html.Rendering.Doc.ML.IXmlWordElement"></see>.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.SVfill.GetElements()")
    public final XmlWordElement[] getElements()
    {
        // A fill keeps all its data in attributes, so the child array is always empty.
        return new XmlWordElement[] {};
    }
}
