/*
 * Declares the CSS2 style property set as a Java interface with one getter and one setter for each
 * property. Each getter and setter pair is tagged with the camel-case DOM attribute name that the
 * property is exposed under. Values go in and come out as raw CSS text, so any parsing, validation
 * or expansion of shorthands belongs to the implementing class. The interface defines no state,
 * defaults or required order of calls; its annotations carry only naming and export metadata.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.css;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNoInterfaceObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.markers.Api;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;

/**
 * Every member is an abstract accessor whose value is a java.lang.String. The DOMNameAttribute on
 * each getter matches the one on its setter. Each name is the CSS property name in camel case, for
 * example border-bottom-color becomes borderBottomColor. The one exception is float, whose DOM
 * name is cssFloat.
 */
@Api
@DOMObjectAttribute
@DOMNoInterfaceObjectAttribute
@Exported
@DocReference(exported = true, source = "origin", reference = "T:Aspose.Html.Dom.Css.ICSS2Properties", deprecated = "", remarks = "", since = "", example = "")
public interface ICSS2Properties {

    /**
     * Returns the aural azimuth as CSS text, which CSS2 gives as an angle such as "30deg" or as
     * keywords such as "left-side behind".
     */
    @Api
    @DOMNameAttribute(name="azimuth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Azimuth", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getAzimuth();

    /**
     * Takes the azimuth text. A value such as "center-left" is a keyword form, while "-20deg" is
     * the equivalent angle form.
     */
    @Api
    @DOMNameAttribute(name="azimuth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Azimuth", deprecated = "", remarks = "", since = "", example = "")
    void setAzimuth(java.lang.String value);

    /**
     * Returns the background shorthand text, which in CSS2 can hold color, image, repeat,
     * attachment and position in one string.
     */
    @Api
    @DOMNameAttribute(name="background")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Background", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBackground();

    /**
     * Takes the full shorthand, for example "#fff url(a.png) no-repeat fixed top". Nothing in this
     * interface says whether the backgroundColor and related accessors see the parts.
     */
    @Api
    @DOMNameAttribute(name="background")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Background", deprecated = "", remarks = "", since = "", example = "")
    void setBackground(java.lang.String value);

    /**
     * Returns the attachment text; CSS2 allows only "scroll" and "fixed".
     */
    @Api
    @DOMNameAttribute(name="backgroundAttachment")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BackgroundAttachment", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBackgroundAttachment();

    /**
     * Takes "scroll" or "fixed". The value is passed as text and is not an enum, so the type does
     * not reject other strings.
     */
    @Api
    @DOMNameAttribute(name="backgroundAttachment")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BackgroundAttachment", deprecated = "", remarks = "", since = "", example = "")
    void setBackgroundAttachment(java.lang.String value);

    /**
     * Returns the background colour text, either a colour such as "#ff0000" or the keyword
     * "transparent".
     */
    @Api
    @DOMNameAttribute(name="backgroundColor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BackgroundColor", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBackgroundColor();

    /**
     * Takes the colour as CSS text; "red", "#f00" and "rgb(255,0,0)" are three spellings of the
     * same CSS colour.
     */
    @Api
    @DOMNameAttribute(name="backgroundColor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BackgroundColor", deprecated = "", remarks = "", since = "", example = "")
    void setBackgroundColor(java.lang.String value);

    /**
     * Returns the image text, either a url(...) reference or "none".
     */
    @Api
    @DOMNameAttribute(name="backgroundImage")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BackgroundImage", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBackgroundImage();

    /**
     * Takes a url(...) value or "none" as written in CSS.
     */
    @Api
    @DOMNameAttribute(name="backgroundImage")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BackgroundImage", deprecated = "", remarks = "", since = "", example = "")
    void setBackgroundImage(java.lang.String value);

    /**
     * Returns the position text, made of one or two percentages, lengths or keywords.
     */
    @Api
    @DOMNameAttribute(name="backgroundPosition")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BackgroundPosition", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBackgroundPosition();

    /**
     * Takes one or two values; in CSS2 a single "50%" also sets the vertical position to the
     * centre, so it means the same as "50% 50%".
     */
    @Api
    @DOMNameAttribute(name="backgroundPosition")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BackgroundPosition", deprecated = "", remarks = "", since = "", example = "")
    void setBackgroundPosition(java.lang.String value);

    /**
     * Returns the tiling mode text: "repeat", "repeat-x", "repeat-y" or "no-repeat".
     */
    @Api
    @DOMNameAttribute(name="backgroundRepeat")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BackgroundRepeat", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBackgroundRepeat();

    /**
     * Takes one of the four tiling keywords as a string.
     */
    @Api
    @DOMNameAttribute(name="backgroundRepeat")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BackgroundRepeat", deprecated = "", remarks = "", since = "", example = "")
    void setBackgroundRepeat(java.lang.String value);

    /**
     * Returns the border shorthand text that covers all four sides at once.
     */
    @Api
    @DOMNameAttribute(name="border")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Border", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorder();

    /**
     * Takes width, style and colour for all four sides together, for example "1px solid red".
     */
    @Api
    @DOMNameAttribute(name="border")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Border", deprecated = "", remarks = "", since = "", example = "")
    void setBorder(java.lang.String value);

    /**
     * Returns the bottom-side border shorthand text, made of width, style and colour.
     */
    @Api
    @DOMNameAttribute(name="borderBottom")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderBottom", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderBottom();

    /**
     * Takes the bottom border as "width style color", for example "2px dashed #000".
     */
    @Api
    @DOMNameAttribute(name="borderBottom")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderBottom", deprecated = "", remarks = "", since = "", example = "")
    void setBorderBottom(java.lang.String value);

    /**
     * Returns the colour of the bottom border as CSS text.
     */
    @Api
    @DOMNameAttribute(name="borderBottomColor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderBottomColor", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderBottomColor();

    /**
     * Takes a CSS colour string for the bottom edge only.
     */
    @Api
    @DOMNameAttribute(name="borderBottomColor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderBottomColor", deprecated = "", remarks = "", since = "", example = "")
    void setBorderBottomColor(java.lang.String value);

    /**
     * Returns the bottom border style keyword, such as "solid", "dotted" or "none".
     */
    @Api
    @DOMNameAttribute(name="borderBottomStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderBottomStyle", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderBottomStyle();

    /**
     * Takes a style keyword. CSS2 lists none, hidden, dotted, dashed, solid, double, groove,
     * ridge, inset and outset.
     */
    @Api
    @DOMNameAttribute(name="borderBottomStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderBottomStyle", deprecated = "", remarks = "", since = "", example = "")
    void setBorderBottomStyle(java.lang.String value);

    /**
     * Returns the bottom border width, given as "thin", "medium", "thick" or a length.
     */
    @Api
    @DOMNameAttribute(name="borderBottomWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderBottomWidth", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderBottomWidth();

    /**
     * Takes a width keyword or a length such as "3px".
     */
    @Api
    @DOMNameAttribute(name="borderBottomWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderBottomWidth", deprecated = "", remarks = "", since = "", example = "")
    void setBorderBottomWidth(java.lang.String value);

    /**
     * Returns the table border model text, either "collapse" or "separate".
     */
    @Api
    @DOMNameAttribute(name="borderCollapse")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderCollapse", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderCollapse();

    /**
     * Takes "collapse" or "separate" for the border model of a table.
     */
    @Api
    @DOMNameAttribute(name="borderCollapse")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderCollapse", deprecated = "", remarks = "", since = "", example = "")
    void setBorderCollapse(java.lang.String value);

    /**
     * Returns the border colour shorthand, which can hold one to four colours.
     */
    @Api
    @DOMNameAttribute(name="borderColor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderColor", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderColor();

    /**
     * Takes one to four colours in the order top, right, bottom, left. With "red blue", top and
     * bottom are red and left and right are blue.
     */
    @Api
    @DOMNameAttribute(name="borderColor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderColor", deprecated = "", remarks = "", since = "", example = "")
    void setBorderColor(java.lang.String value);

    /**
     * Returns the left-side border shorthand text.
     */
    @Api
    @DOMNameAttribute(name="borderLeft")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderLeft", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderLeft();

    /**
     * Takes the left border as width, style and colour in one string.
     */
    @Api
    @DOMNameAttribute(name="borderLeft")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderLeft", deprecated = "", remarks = "", since = "", example = "")
    void setBorderLeft(java.lang.String value);

    /**
     * Returns the left border colour text.
     */
    @Api
    @DOMNameAttribute(name="borderLeftColor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderLeftColor", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderLeftColor();

    /**
     * Takes a CSS colour string for the left edge.
     */
    @Api
    @DOMNameAttribute(name="borderLeftColor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderLeftColor", deprecated = "", remarks = "", since = "", example = "")
    void setBorderLeftColor(java.lang.String value);

    /**
     * Returns the left border style keyword.
     */
    @Api
    @DOMNameAttribute(name="borderLeftStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderLeftStyle", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderLeftStyle();

    /**
     * Takes a border style keyword for the left edge, such as "double".
     */
    @Api
    @DOMNameAttribute(name="borderLeftStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderLeftStyle", deprecated = "", remarks = "", since = "", example = "")
    void setBorderLeftStyle(java.lang.String value);

    /**
     * Returns the left border width as a keyword or length.
     */
    @Api
    @DOMNameAttribute(name="borderLeftWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderLeftWidth", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderLeftWidth();

    /**
     * Takes "thin", "medium", "thick" or a length for the left edge.
     */
    @Api
    @DOMNameAttribute(name="borderLeftWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderLeftWidth", deprecated = "", remarks = "", since = "", example = "")
    void setBorderLeftWidth(java.lang.String value);

    /**
     * Returns the right-side border shorthand text.
     */
    @Api
    @DOMNameAttribute(name="borderRight")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderRight", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderRight();

    /**
     * Takes the right border as width, style and colour, for example "1px groove gray".
     */
    @Api
    @DOMNameAttribute(name="borderRight")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderRight", deprecated = "", remarks = "", since = "", example = "")
    void setBorderRight(java.lang.String value);

    /**
     * Returns the right border colour text.
     */
    @Api
    @DOMNameAttribute(name="borderRightColor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderRightColor", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderRightColor();

    /**
     * Takes a CSS colour string for the right edge.
     */
    @Api
    @DOMNameAttribute(name="borderRightColor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderRightColor", deprecated = "", remarks = "", since = "", example = "")
    void setBorderRightColor(java.lang.String value);

    /**
     * Returns the right border style keyword.
     */
    @Api
    @DOMNameAttribute(name="borderRightStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderRightStyle", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderRightStyle();

    /**
     * Takes a border style keyword for the right edge.
     */
    @Api
    @DOMNameAttribute(name="borderRightStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderRightStyle", deprecated = "", remarks = "", since = "", example = "")
    void setBorderRightStyle(java.lang.String value);

    /**
     * Returns the right border width text.
     */
    @Api
    @DOMNameAttribute(name="borderRightWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderRightWidth", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderRightWidth();

    /**
     * Takes a width keyword or length for the right edge.
     */
    @Api
    @DOMNameAttribute(name="borderRightWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderRightWidth", deprecated = "", remarks = "", since = "", example = "")
    void setBorderRightWidth(java.lang.String value);

    /**
     * Returns the cell spacing text, made of one or two lengths.
     */
    @Api
    @DOMNameAttribute(name="borderSpacing")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderSpacing", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderSpacing();

    /**
     * Takes one or two lengths. "4px 2px" means 4px horizontal and 2px vertical spacing, and a
     * single value applies to both directions.
     */
    @Api
    @DOMNameAttribute(name="borderSpacing")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderSpacing", deprecated = "", remarks = "", since = "", example = "")
    void setBorderSpacing(java.lang.String value);

    /**
     * Returns the border style shorthand, which holds one to four style keywords.
     */
    @Api
    @DOMNameAttribute(name="borderStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderStyle", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderStyle();

    /**
     * Takes one to four style keywords in the order top, right, bottom, left, following the same
     * expansion as margin.
     */
    @Api
    @DOMNameAttribute(name="borderStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderStyle", deprecated = "", remarks = "", since = "", example = "")
    void setBorderStyle(java.lang.String value);

    /**
     * Returns the top-side border shorthand text.
     */
    @Api
    @DOMNameAttribute(name="borderTop")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderTop", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderTop();

    /**
     * Takes the top border as width, style and colour in one string.
     */
    @Api
    @DOMNameAttribute(name="borderTop")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderTop", deprecated = "", remarks = "", since = "", example = "")
    void setBorderTop(java.lang.String value);

    /**
     * Returns the top border colour text.
     */
    @Api
    @DOMNameAttribute(name="borderTopColor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderTopColor", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderTopColor();

    /**
     * Takes a CSS colour string for the top edge.
     */
    @Api
    @DOMNameAttribute(name="borderTopColor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderTopColor", deprecated = "", remarks = "", since = "", example = "")
    void setBorderTopColor(java.lang.String value);

    /**
     * Returns the top border style keyword.
     */
    @Api
    @DOMNameAttribute(name="borderTopStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderTopStyle", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderTopStyle();

    /**
     * Takes a border style keyword for the top edge.
     */
    @Api
    @DOMNameAttribute(name="borderTopStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderTopStyle", deprecated = "", remarks = "", since = "", example = "")
    void setBorderTopStyle(java.lang.String value);

    /**
     * Returns the top border width text.
     */
    @Api
    @DOMNameAttribute(name="borderTopWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderTopWidth", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderTopWidth();

    /**
     * Takes a width keyword or length for the top edge.
     */
    @Api
    @DOMNameAttribute(name="borderTopWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderTopWidth", deprecated = "", remarks = "", since = "", example = "")
    void setBorderTopWidth(java.lang.String value);

    /**
     * Returns the border width shorthand, which holds one to four widths.
     */
    @Api
    @DOMNameAttribute(name="borderWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderWidth", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBorderWidth();

    /**
     * Takes one to four widths. "1px 2px 3px 4px" gives top 1px, right 2px, bottom 3px and left
     * 4px.
     */
    @Api
    @DOMNameAttribute(name="borderWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.BorderWidth", deprecated = "", remarks = "", since = "", example = "")
    void setBorderWidth(java.lang.String value);

    /**
     * Returns the bottom offset used for positioned boxes, given as a length, a percentage or
     * "auto".
     */
    @Api
    @DOMNameAttribute(name="bottom")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Bottom", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getBottom();

    /**
     * Takes the bottom offset, for example "0" or "10%".
     */
    @Api
    @DOMNameAttribute(name="bottom")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Bottom", deprecated = "", remarks = "", since = "", example = "")
    void setBottom(java.lang.String value);

    /**
     * Returns the caption placement text; CSS2 lists top, bottom, left and right.
     */
    @Api
    @DOMNameAttribute(name="captionSide")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.CaptionSide", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getCaptionSide();

    /**
     * Takes a caption placement keyword for a table caption.
     */
    @Api
    @DOMNameAttribute(name="captionSide")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.CaptionSide", deprecated = "", remarks = "", since = "", example = "")
    void setCaptionSide(java.lang.String value);

    /**
     * Returns the clearance text: "none", "left", "right" or "both".
     */
    @Api
    @DOMNameAttribute(name="clear")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Clear", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getClear();

    /**
     * Takes which float sides an element must clear.
     */
    @Api
    @DOMNameAttribute(name="clear")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Clear", deprecated = "", remarks = "", since = "", example = "")
    void setClear(java.lang.String value);

    /**
     * Returns the clipping text, either "auto" or a rect(...) shape.
     */
    @Api
    @DOMNameAttribute(name="clip")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Clip", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getClip();

    /**
     * Takes a shape such as "rect(5px, 40px, 45px, 5px)", whose offsets are in the order top,
     * right, bottom, left.
     */
    @Api
    @DOMNameAttribute(name="clip")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Clip", deprecated = "", remarks = "", since = "", example = "")
    void setClip(java.lang.String value);

    /**
     * Returns the foreground text colour as CSS text.
     */
    @Api
    @DOMNameAttribute(name="color")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Color", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getColor();

    /**
     * Takes the foreground colour as a CSS colour string.
     */
    @Api
    @DOMNameAttribute(name="color")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Color", deprecated = "", remarks = "", since = "", example = "")
    void setColor(java.lang.String value);

    /**
     * Returns generated content text, which may combine strings, url(...), counter(...), attr(...)
     * and quote keywords.
     */
    @Api
    @DOMNameAttribute(name="content")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Content", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getContent();

    /**
     * Takes generated content, for example "\"Ch. \" counter(chapter)", with the inner quotes kept
     * as CSS string delimiters.
     */
    @Api
    @DOMNameAttribute(name="content")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Content", deprecated = "", remarks = "", since = "", example = "")
    void setContent(java.lang.String value);

    /**
     * Returns counter increment text as pairs of a counter name and an optional integer.
     */
    @Api
    @DOMNameAttribute(name="counterIncrement")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.CounterIncrement", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getCounterIncrement();

    /**
     * Takes pairs such as "chapter 2 section". In CSS2 a name without a number increments by 1.
     */
    @Api
    @DOMNameAttribute(name="counterIncrement")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.CounterIncrement", deprecated = "", remarks = "", since = "", example = "")
    void setCounterIncrement(java.lang.String value);

    /**
     * Returns counter reset text as pairs of a name and an optional integer.
     */
    @Api
    @DOMNameAttribute(name="counterReset")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.CounterReset", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getCounterReset();

    /**
     * Takes pairs such as "section"; in CSS2 a missing number resets that counter to 0.
     */
    @Api
    @DOMNameAttribute(name="counterReset")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.CounterReset", deprecated = "", remarks = "", since = "", example = "")
    void setCounterReset(java.lang.String value);

    /**
     * Returns the aural cue shorthand, which combines the before and after cues.
     */
    @Api
    @DOMNameAttribute(name="cue")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Cue", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getCue();

    /**
     * Takes one or two cue values; in CSS2 a single url(...) is used both before and after the
     * element.
     */
    @Api
    @DOMNameAttribute(name="cue")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Cue", deprecated = "", remarks = "", since = "", example = "")
    void setCue(java.lang.String value);

    /**
     * Returns the cue played after the element, either url(...) or "none".
     */
    @Api
    @DOMNameAttribute(name="cueAfter")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.CueAfter", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getCueAfter();

    /**
     * Takes a url(...) sound or "none" for the after cue.
     */
    @Api
    @DOMNameAttribute(name="cueAfter")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.CueAfter", deprecated = "", remarks = "", since = "", example = "")
    void setCueAfter(java.lang.String value);

    /**
     * Returns the cue played before the element.
     */
    @Api
    @DOMNameAttribute(name="cueBefore")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.CueBefore", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getCueBefore();

    /**
     * Takes a url(...) sound or "none" for the before cue.
     */
    @Api
    @DOMNameAttribute(name="cueBefore")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.CueBefore", deprecated = "", remarks = "", since = "", example = "")
    void setCueBefore(java.lang.String value);

    /**
     * Returns the cursor text, which can be a list of url(...) entries ending in a keyword.
     */
    @Api
    @DOMNameAttribute(name="cursor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Cursor", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getCursor();

    /**
     * Takes, for example, "url(hand.cur), pointer"; CSS2 puts the keyword last as the fallback.
     */
    @Api
    @DOMNameAttribute(name="cursor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Cursor", deprecated = "", remarks = "", since = "", example = "")
    void setCursor(java.lang.String value);

    /**
     * Returns the base text direction, either "ltr" or "rtl".
     */
    @Api
    @DOMNameAttribute(name="direction")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Direction", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getDirection();

    /**
     * Takes "ltr" or "rtl" as a string.
     */
    @Api
    @DOMNameAttribute(name="direction")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Direction", deprecated = "", remarks = "", since = "", example = "")
    void setDirection(java.lang.String value);

    /**
     * Returns the display type keyword, such as "block", "inline", "list-item", "table" or "none".
     */
    @Api
    @DOMNameAttribute(name="display")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Display", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getDisplay();

    /**
     * Takes a display keyword. "none" in CSS removes the box entirely, which differs from
     * visibility "hidden".
     */
    @Api
    @DOMNameAttribute(name="display")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Display", deprecated = "", remarks = "", since = "", example = "")
    void setDisplay(java.lang.String value);

    /**
     * Returns the aural elevation text, given as an angle or as keywords such as "above" or
     * "level".
     */
    @Api
    @DOMNameAttribute(name="elevation")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Elevation", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getElevation();

    /**
     * Takes an angle between "-90deg" and "90deg", or an elevation keyword.
     */
    @Api
    @DOMNameAttribute(name="elevation")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Elevation", deprecated = "", remarks = "", since = "", example = "")
    void setElevation(java.lang.String value);

    /**
     * Returns how empty table cells are drawn, either "show" or "hide".
     */
    @Api
    @DOMNameAttribute(name="emptyCells")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.EmptyCells", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getEmptyCells();

    /**
     * Takes "show" or "hide" for borders and backgrounds around empty cells.
     */
    @Api
    @DOMNameAttribute(name="emptyCells")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.EmptyCells", deprecated = "", remarks = "", since = "", example = "")
    void setEmptyCells(java.lang.String value);

    /**
     * Returns the float property text: "left", "right" or "none". The DOM name is cssFloat instead
     * of float, while the Java method keeps the plain name.
     */
    @Api
    @DOMNameAttribute(name="cssFloat")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Float", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getFloat();

    /**
     * Takes the float value under the DOM name cssFloat. Code that looks properties up by DOM name
     * must use cssFloat, not float.
     */
    @Api
    @DOMNameAttribute(name="cssFloat")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Float", deprecated = "", remarks = "", since = "", example = "")
    void setFloat(java.lang.String value);

    /**
     * Returns the font shorthand text.
     */
    @Api
    @DOMNameAttribute(name="font")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Font", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getFont();

    /**
     * Takes style, variant, weight, size with optional line height, and family in one string, for
     * example "italic bold 12px/30px Georgia, serif". CSS2 also allows system font keywords such
     * as "caption" or "menu".
     */
    @Api
    @DOMNameAttribute(name="font")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Font", deprecated = "", remarks = "", since = "", example = "")
    void setFont(java.lang.String value);

    /**
     * Returns the font family list as comma-separated text.
     */
    @Api
    @DOMNameAttribute(name="fontFamily")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.FontFamily", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getFontFamily();

    /**
     * Takes a comma-separated family list; names that contain spaces are quoted, as in "\"Times
     * New Roman\", serif".
     */
    @Api
    @DOMNameAttribute(name="fontFamily")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.FontFamily", deprecated = "", remarks = "", since = "", example = "")
    void setFontFamily(java.lang.String value);

    /**
     * Returns the font size text as a keyword, a length or a percentage.
     */
    @Api
    @DOMNameAttribute(name="fontSize")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.FontSize", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getFontSize();

    /**
     * Takes a size such as "small", "larger", "14px" or "120%". In CSS the percentage is relative
     * to the parent's font size.
     */
    @Api
    @DOMNameAttribute(name="fontSize")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.FontSize", deprecated = "", remarks = "", since = "", example = "")
    void setFontSize(java.lang.String value);

    /**
     * Returns the aspect value text, either a number or "none".
     */
    @Api
    @DOMNameAttribute(name="fontSizeAdjust")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.FontSizeAdjust", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getFontSizeAdjust();

    /**
     * Takes a number such as "0.58" or the keyword "none".
     */
    @Api
    @DOMNameAttribute(name="fontSizeAdjust")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.FontSizeAdjust", deprecated = "", remarks = "", since = "", example = "")
    void setFontSizeAdjust(java.lang.String value);

    /**
     * Returns the font width keyword, for example "normal", "condensed" or "wider".
     */
    @Api
    @DOMNameAttribute(name="fontStretch")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.FontStretch", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getFontStretch();

    /**
     * Takes a stretch keyword as text; "wider" and "narrower" are relative to the inherited value.
     */
    @Api
    @DOMNameAttribute(name="fontStretch")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.FontStretch", deprecated = "", remarks = "", since = "", example = "")
    void setFontStretch(java.lang.String value);

    /**
     * Returns the slant keyword: "normal", "italic" or "oblique".
     */
    @Api
    @DOMNameAttribute(name="fontStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.FontStyle", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getFontStyle();

    /**
     * Takes one of the three slant keywords.
     */
    @Api
    @DOMNameAttribute(name="fontStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.FontStyle", deprecated = "", remarks = "", since = "", example = "")
    void setFontStyle(java.lang.String value);

    /**
     * Returns the variant keyword, which CSS2 limits to "normal" or "small-caps".
     */
    @Api
    @DOMNameAttribute(name="fontVariant")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.FontVariant", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getFontVariant();

    /**
     * Takes "normal" or "small-caps".
     */
    @Api
    @DOMNameAttribute(name="fontVariant")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.FontVariant", deprecated = "", remarks = "", since = "", example = "")
    void setFontVariant(java.lang.String value);

    /**
     * Returns the weight text: "normal", "bold", "bolder", "lighter" or one of the numbers 100 to
     * 900.
     */
    @Api
    @DOMNameAttribute(name="fontWeight")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.FontWeight", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getFontWeight();

    /**
     * Takes the weight, kept as a string even in numeric form; in CSS "400" is the same as
     * "normal" and "700" the same as "bold".
     */
    @Api
    @DOMNameAttribute(name="fontWeight")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.FontWeight", deprecated = "", remarks = "", since = "", example = "")
    void setFontWeight(java.lang.String value);

    /**
     * Returns the content height as a length, a percentage or "auto".
     */
    @Api
    @DOMNameAttribute(name="height")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Height", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getHeight();

    /**
     * Takes a height such as "200px" or "auto".
     */
    @Api
    @DOMNameAttribute(name="height")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Height", deprecated = "", remarks = "", since = "", example = "")
    void setHeight(java.lang.String value);

    /**
     * Returns the left offset used for positioned boxes.
     */
    @Api
    @DOMNameAttribute(name="left")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Left", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getLeft();

    /**
     * Takes the left offset as a length, a percentage or "auto".
     */
    @Api
    @DOMNameAttribute(name="left")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Left", deprecated = "", remarks = "", since = "", example = "")
    void setLeft(java.lang.String value);

    /**
     * Returns the extra spacing between letters, either "normal" or a length.
     */
    @Api
    @DOMNameAttribute(name="letterSpacing")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.LetterSpacing", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getLetterSpacing();

    /**
     * Takes "normal" or a length, which may be negative, such as "-1px".
     */
    @Api
    @DOMNameAttribute(name="letterSpacing")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.LetterSpacing", deprecated = "", remarks = "", since = "", example = "")
    void setLetterSpacing(java.lang.String value);

    /**
     * Returns the line height as "normal", a number, a length or a percentage.
     */
    @Api
    @DOMNameAttribute(name="lineHeight")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.LineHeight", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getLineHeight();

    /**
     * Takes the line height. A bare number multiplies the font size, so "1.5" with a 12px font
     * gives 18px lines.
     */
    @Api
    @DOMNameAttribute(name="lineHeight")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.LineHeight", deprecated = "", remarks = "", since = "", example = "")
    void setLineHeight(java.lang.String value);

    /**
     * Returns the list style shorthand, which holds type, position and image.
     */
    @Api
    @DOMNameAttribute(name="listStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.ListStyle", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getListStyle();

    /**
     * Takes, for example, "square inside url(dot.png)"; the parts may appear in any order.
     */
    @Api
    @DOMNameAttribute(name="listStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.ListStyle", deprecated = "", remarks = "", since = "", example = "")
    void setListStyle(java.lang.String value);

    /**
     * Returns the list marker image text, either url(...) or "none".
     */
    @Api
    @DOMNameAttribute(name="listStyleImage")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.ListStyleImage", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getListStyleImage();

    /**
     * Takes a url(...) marker image or "none".
     */
    @Api
    @DOMNameAttribute(name="listStyleImage")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.ListStyleImage", deprecated = "", remarks = "", since = "", example = "")
    void setListStyleImage(java.lang.String value);

    /**
     * Returns where the marker sits, either "inside" or "outside".
     */
    @Api
    @DOMNameAttribute(name="listStylePosition")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.ListStylePosition", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getListStylePosition();

    /**
     * Takes "inside" or "outside" as a string.
     */
    @Api
    @DOMNameAttribute(name="listStylePosition")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.ListStylePosition", deprecated = "", remarks = "", since = "", example = "")
    void setListStylePosition(java.lang.String value);

    /**
     * Returns the marker type keyword, for example "disc", "decimal" or "lower-roman".
     */
    @Api
    @DOMNameAttribute(name="listStyleType")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.ListStyleType", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getListStyleType();

    /**
     * Takes a marker type keyword, or "none" to show no marker.
     */
    @Api
    @DOMNameAttribute(name="listStyleType")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.ListStyleType", deprecated = "", remarks = "", since = "", example = "")
    void setListStyleType(java.lang.String value);

    /**
     * Returns the margin shorthand, which holds one to four values.
     */
    @Api
    @DOMNameAttribute(name="margin")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Margin", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getMargin();

    /**
     * Takes one to four values. "1px 2px 3px" gives top 1px, left and right 2px, and bottom 3px;
     * CSS2 allows negative margins.
     */
    @Api
    @DOMNameAttribute(name="margin")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Margin", deprecated = "", remarks = "", since = "", example = "")
    void setMargin(java.lang.String value);

    /**
     * Returns the bottom margin as a length, a percentage or "auto".
     */
    @Api
    @DOMNameAttribute(name="marginBottom")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MarginBottom", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getMarginBottom();

    /**
     * Takes the bottom margin text, for example "1em".
     */
    @Api
    @DOMNameAttribute(name="marginBottom")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MarginBottom", deprecated = "", remarks = "", since = "", example = "")
    void setMarginBottom(java.lang.String value);

    /**
     * Returns the left margin text.
     */
    @Api
    @DOMNameAttribute(name="marginLeft")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MarginLeft", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getMarginLeft();

    /**
     * Takes the left margin, where "auto" is allowed for centring blocks in CSS.
     */
    @Api
    @DOMNameAttribute(name="marginLeft")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MarginLeft", deprecated = "", remarks = "", since = "", example = "")
    void setMarginLeft(java.lang.String value);

    /**
     * Returns the right margin text.
     */
    @Api
    @DOMNameAttribute(name="marginRight")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MarginRight", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getMarginRight();

    /**
     * Takes the right margin as a length, a percentage or "auto".
     */
    @Api
    @DOMNameAttribute(name="marginRight")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MarginRight", deprecated = "", remarks = "", since = "", example = "")
    void setMarginRight(java.lang.String value);

    /**
     * Returns the top margin text.
     */
    @Api
    @DOMNameAttribute(name="marginTop")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MarginTop", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getMarginTop();

    /**
     * Takes the top margin as a length, a percentage or "auto".
     */
    @Api
    @DOMNameAttribute(name="marginTop")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MarginTop", deprecated = "", remarks = "", since = "", example = "")
    void setMarginTop(java.lang.String value);

    /**
     * Returns the marker box offset, either a length or "auto".
     */
    @Api
    @DOMNameAttribute(name="markerOffset")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MarkerOffset", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getMarkerOffset();

    /**
     * Takes a length such as "2em", or "auto".
     */
    @Api
    @DOMNameAttribute(name="markerOffset")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MarkerOffset", deprecated = "", remarks = "", since = "", example = "")
    void setMarkerOffset(java.lang.String value);

    /**
     * Returns the paged-media crop or cross mark text.
     */
    @Api
    @DOMNameAttribute(name="marks")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Marks", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getMarks();

    /**
     * Takes "crop", "cross", both together, or "none".
     */
    @Api
    @DOMNameAttribute(name="marks")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Marks", deprecated = "", remarks = "", since = "", example = "")
    void setMarks(java.lang.String value);

    /**
     * Returns the height cap as a length, a percentage or "none".
     */
    @Api
    @DOMNameAttribute(name="maxHeight")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MaxHeight", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getMaxHeight();

    /**
     * Takes the maximum height; "none" removes the limit.
     */
    @Api
    @DOMNameAttribute(name="maxHeight")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MaxHeight", deprecated = "", remarks = "", since = "", example = "")
    void setMaxHeight(java.lang.String value);

    /**
     * Returns the width cap as a length, a percentage or "none".
     */
    @Api
    @DOMNameAttribute(name="maxWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MaxWidth", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getMaxWidth();

    /**
     * Takes the maximum width, for example "600px".
     */
    @Api
    @DOMNameAttribute(name="maxWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MaxWidth", deprecated = "", remarks = "", since = "", example = "")
    void setMaxWidth(java.lang.String value);

    /**
     * Returns the lowest allowed height as a length or a percentage.
     */
    @Api
    @DOMNameAttribute(name="minHeight")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MinHeight", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getMinHeight();

    /**
     * Takes a minimum height; CSS2 gives no "none" keyword for this property.
     */
    @Api
    @DOMNameAttribute(name="minHeight")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MinHeight", deprecated = "", remarks = "", since = "", example = "")
    void setMinHeight(java.lang.String value);

    /**
     * Returns the lowest allowed width as a length or a percentage.
     */
    @Api
    @DOMNameAttribute(name="minWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MinWidth", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getMinWidth();

    /**
     * Takes a minimum width, for example "10em".
     */
    @Api
    @DOMNameAttribute(name="minWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.MinWidth", deprecated = "", remarks = "", since = "", example = "")
    void setMinWidth(java.lang.String value);

    /**
     * Returns the orphans count as text, an integer that CSS2 gives an initial value of 2.
     */
    @Api
    @DOMNameAttribute(name="orphans")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Orphans", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getOrphans();

    /**
     * Takes the minimum number of lines left at the bottom of a page, written as an integer string
     * such as "3".
     */
    @Api
    @DOMNameAttribute(name="orphans")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Orphans", deprecated = "", remarks = "", since = "", example = "")
    void setOrphans(java.lang.String value);

    /**
     * Returns the outline shorthand, which holds colour, style and width.
     */
    @Api
    @DOMNameAttribute(name="outline")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Outline", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getOutline();

    /**
     * Takes, for example, "2px dotted blue"; unlike borders, CSS draws an outline the same on all
     * sides.
     */
    @Api
    @DOMNameAttribute(name="outline")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Outline", deprecated = "", remarks = "", since = "", example = "")
    void setOutline(java.lang.String value);

    /**
     * Returns the outline colour, a colour or "invert".
     */
    @Api
    @DOMNameAttribute(name="outlineColor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.OutlineColor", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getOutlineColor();

    /**
     * Takes a CSS colour or "invert".
     */
    @Api
    @DOMNameAttribute(name="outlineColor")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.OutlineColor", deprecated = "", remarks = "", since = "", example = "")
    void setOutlineColor(java.lang.String value);

    /**
     * Returns the outline style keyword.
     */
    @Api
    @DOMNameAttribute(name="outlineStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.OutlineStyle", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getOutlineStyle();

    /**
     * Takes a style keyword drawn from the same list as border styles.
     */
    @Api
    @DOMNameAttribute(name="outlineStyle")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.OutlineStyle", deprecated = "", remarks = "", since = "", example = "")
    void setOutlineStyle(java.lang.String value);

    /**
     * Returns the outline width as a keyword or a length.
     */
    @Api
    @DOMNameAttribute(name="outlineWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.OutlineWidth", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getOutlineWidth();

    /**
     * Takes "thin", "medium", "thick" or a length.
     */
    @Api
    @DOMNameAttribute(name="outlineWidth")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.OutlineWidth", deprecated = "", remarks = "", since = "", example = "")
    void setOutlineWidth(java.lang.String value);

    /**
     * Returns the overflow keyword: "visible", "hidden", "scroll" or "auto".
     */
    @Api
    @DOMNameAttribute(name="overflow")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Overflow", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getOverflow();

    /**
     * Takes one of the four overflow keywords.
     */
    @Api
    @DOMNameAttribute(name="overflow")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Overflow", deprecated = "", remarks = "", since = "", example = "")
    void setOverflow(java.lang.String value);

    /**
     * Returns the padding shorthand, which holds one to four values.
     */
    @Api
    @DOMNameAttribute(name="padding")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Padding", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPadding();

    /**
     * Takes one to four values with the same expansion as margin, so "4px 8px" gives top and
     * bottom 4px and sides 8px; CSS forbids negative padding.
     */
    @Api
    @DOMNameAttribute(name="padding")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Padding", deprecated = "", remarks = "", since = "", example = "")
    void setPadding(java.lang.String value);

    /**
     * Returns the bottom padding as a length or a percentage.
     */
    @Api
    @DOMNameAttribute(name="paddingBottom")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PaddingBottom", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPaddingBottom();

    /**
     * Takes the bottom padding text.
     */
    @Api
    @DOMNameAttribute(name="paddingBottom")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PaddingBottom", deprecated = "", remarks = "", since = "", example = "")
    void setPaddingBottom(java.lang.String value);

    /**
     * Returns the left padding text.
     */
    @Api
    @DOMNameAttribute(name="paddingLeft")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PaddingLeft", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPaddingLeft();

    /**
     * Takes the left padding, for example "0.5em".
     */
    @Api
    @DOMNameAttribute(name="paddingLeft")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PaddingLeft", deprecated = "", remarks = "", since = "", example = "")
    void setPaddingLeft(java.lang.String value);

    /**
     * Returns the right padding text.
     */
    @Api
    @DOMNameAttribute(name="paddingRight")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PaddingRight", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPaddingRight();

    /**
     * Takes the right padding as a length or a percentage.
     */
    @Api
    @DOMNameAttribute(name="paddingRight")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PaddingRight", deprecated = "", remarks = "", since = "", example = "")
    void setPaddingRight(java.lang.String value);

    /**
     * Returns the top padding text.
     */
    @Api
    @DOMNameAttribute(name="paddingTop")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PaddingTop", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPaddingTop();

    /**
     * Takes the top padding as a length or a percentage.
     */
    @Api
    @DOMNameAttribute(name="paddingTop")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PaddingTop", deprecated = "", remarks = "", since = "", example = "")
    void setPaddingTop(java.lang.String value);

    /**
     * Returns the named page type, an identifier or "auto".
     */
    @Api
    @DOMNameAttribute(name="page")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Page", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPage();

    @Api
    @DOMNameAttribute(name="page")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Page", deprecated = "", remarks = "", since = "", example = "")
    void setPage(java.lang.String value);

    /**
     * Returns the break rule after the box: "auto", "always", "avoid", "left" or "right".
     */
    @Api
    @DOMNameAttribute(name="pageBreakAfter")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PageBreakAfter", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPageBreakAfter();

    /**
     * Takes a break keyword; in CSS "left" and "right" force one or two page breaks so the next
     * page falls on that side.
     */
    @Api
    @DOMNameAttribute(name="pageBreakAfter")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PageBreakAfter", deprecated = "", remarks = "", since = "", example = "")
    void setPageBreakAfter(java.lang.String value);

    /**
     * Returns the break rule before the box.
     */
    @Api
    @DOMNameAttribute(name="pageBreakBefore")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PageBreakBefore", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPageBreakBefore();

    /**
     * Takes the same keywords as pageBreakAfter, for example "always".
     */
    @Api
    @DOMNameAttribute(name="pageBreakBefore")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PageBreakBefore", deprecated = "", remarks = "", since = "", example = "")
    void setPageBreakBefore(java.lang.String value);

    /**
     * Returns the break rule inside the box, either "avoid" or "auto".
     */
    @Api
    @DOMNameAttribute(name="pageBreakInside")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PageBreakInside", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPageBreakInside();

    /**
     * Takes "avoid" or "auto".
     */
    @Api
    @DOMNameAttribute(name="pageBreakInside")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PageBreakInside", deprecated = "", remarks = "", since = "", example = "")
    void setPageBreakInside(java.lang.String value);

    /**
     * Returns the aural pause shorthand, made of one or two times.
     */
    @Api
    @DOMNameAttribute(name="pause")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Pause", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPause();

    /**
     * Takes one or two times, such as "20ms 40ms", meaning 20ms before and 40ms after; a single
     * value is used for both.
     */
    @Api
    @DOMNameAttribute(name="pause")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Pause", deprecated = "", remarks = "", since = "", example = "")
    void setPause(java.lang.String value);

    /**
     * Returns the pause after the element as a time or a percentage.
     */
    @Api
    @DOMNameAttribute(name="pauseAfter")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PauseAfter", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPauseAfter();

    /**
     * Takes a time such as "1s", or a percentage.
     */
    @Api
    @DOMNameAttribute(name="pauseAfter")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PauseAfter", deprecated = "", remarks = "", since = "", example = "")
    void setPauseAfter(java.lang.String value);

    /**
     * Returns the pause before the element.
     */
    @Api
    @DOMNameAttribute(name="pauseBefore")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PauseBefore", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPauseBefore();

    /**
     * Takes the pause before the element as a time or a percentage.
     */
    @Api
    @DOMNameAttribute(name="pauseBefore")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PauseBefore", deprecated = "", remarks = "", since = "", example = "")
    void setPauseBefore(java.lang.String value);

    /**
     * Returns the voice pitch, given as a frequency or as a keyword from "x-low" to "x-high".
     */
    @Api
    @DOMNameAttribute(name="pitch")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Pitch", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPitch();

    /**
     * Takes a frequency such as "120Hz", or a pitch keyword.
     */
    @Api
    @DOMNameAttribute(name="pitch")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Pitch", deprecated = "", remarks = "", since = "", example = "")
    void setPitch(java.lang.String value);

    /**
     * Returns the pitch variation as a number between 0 and 100.
     */
    @Api
    @DOMNameAttribute(name="pitchRange")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PitchRange", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPitchRange();

    /**
     * Takes a number string; in CSS2 "50" is normal inflection and "0" is monotone.
     */
    @Api
    @DOMNameAttribute(name="pitchRange")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PitchRange", deprecated = "", remarks = "", since = "", example = "")
    void setPitchRange(java.lang.String value);

    /**
     * Returns the background sound text: url(...) with optional "mix" and "repeat", "auto" or
     * "none".
     */
    @Api
    @DOMNameAttribute(name="playDuring")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PlayDuring", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPlayDuring();

    /**
     * Takes, for example, "url(rain.wav) mix repeat".
     */
    @Api
    @DOMNameAttribute(name="playDuring")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.PlayDuring", deprecated = "", remarks = "", since = "", example = "")
    void setPlayDuring(java.lang.String value);

    /**
     * Returns the positioning scheme: "static", "relative", "absolute" or "fixed".
     */
    @Api
    @DOMNameAttribute(name="position")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Position", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getPosition();

    /**
     * Takes a positioning keyword; only non-static values make top, right, bottom and left apply
     * in CSS.
     */
    @Api
    @DOMNameAttribute(name="position")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Position", deprecated = "", remarks = "", since = "", example = "")
    void setPosition(java.lang.String value);

    /**
     * Returns the quote pairs text, or "none".
     */
    @Api
    @DOMNameAttribute(name="quotes")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Quotes", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getQuotes();

    /**
     * Takes pairs of open and close strings, for example "'\"' '\"' \"'\" \"'\"", where the first
     * pair is used for the outer level.
     */
    @Api
    @DOMNameAttribute(name="quotes")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Quotes", deprecated = "", remarks = "", since = "", example = "")
    void setQuotes(java.lang.String value);

    /**
     * Returns voice brightness as a number between 0 and 100.
     */
    @Api
    @DOMNameAttribute(name="richness")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Richness", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getRichness();

    /**
     * Takes a number string; in CSS2 "50" is normal.
     */
    @Api
    @DOMNameAttribute(name="richness")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Richness", deprecated = "", remarks = "", since = "", example = "")
    void setRichness(java.lang.String value);

    /**
     * Returns the right offset used for positioned boxes.
     */
    @Api
    @DOMNameAttribute(name="right")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Right", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getRight();

    /**
     * Takes the right offset as a length, a percentage or "auto".
     */
    @Api
    @DOMNameAttribute(name="right")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Right", deprecated = "", remarks = "", since = "", example = "")
    void setRight(java.lang.String value);

    /**
     * Returns the page box size text, given as one or two lengths or as "auto", "portrait" or
     * "landscape".
     */
    @Api
    @DOMNameAttribute(name="size")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Size", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getSize();

    /**
     * Takes, for example, "8.5in 11in" as width then height; a single length makes a square page.
     */
    @Api
    @DOMNameAttribute(name="size")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Size", deprecated = "", remarks = "", since = "", example = "")
    void setSize(java.lang.String value);

    /**
     * Returns how text is spoken: "normal", "none" or "spell-out".
     */
    @Api
    @DOMNameAttribute(name="speak")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Speak", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getSpeak();

    /**
     * Takes one of the three speaking keywords.
     */
    @Api
    @DOMNameAttribute(name="speak")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Speak", deprecated = "", remarks = "", since = "", example = "")
    void setSpeak(java.lang.String value);

    /**
     * Returns how table headers are spoken, either "once" or "always".
     */
    @Api
    @DOMNameAttribute(name="speakHeader")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.SpeakHeader", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getSpeakHeader();

    /**
     * Takes "once" or "always".
     */
    @Api
    @DOMNameAttribute(name="speakHeader")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.SpeakHeader", deprecated = "", remarks = "", since = "", example = "")
    void setSpeakHeader(java.lang.String value);

    /**
     * Returns how numbers are spoken, either "digits" or "continuous".
     */
    @Api
    @DOMNameAttribute(name="speakNumeral")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.SpeakNumeral", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getSpeakNumeral();

    /**
     * Takes "digits" or "continuous"; "digits" reads 237 as two, three, seven.
     */
    @Api
    @DOMNameAttribute(name="speakNumeral")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.SpeakNumeral", deprecated = "", remarks = "", since = "", example = "")
    void setSpeakNumeral(java.lang.String value);

    /**
     * Returns punctuation speaking, either "code" or "none".
     */
    @Api
    @DOMNameAttribute(name="speakPunctuation")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.SpeakPunctuation", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getSpeakPunctuation();

    /**
     * Takes "code" or "none".
     */
    @Api
    @DOMNameAttribute(name="speakPunctuation")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.SpeakPunctuation", deprecated = "", remarks = "", since = "", example = "")
    void setSpeakPunctuation(java.lang.String value);

    /**
     * Returns the speaking rate, a words-per-minute number or a keyword such as "slow".
     */
    @Api
    @DOMNameAttribute(name="speechRate")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.SpeechRate", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getSpeechRate();

    /**
     * Takes a number such as "180", or a keyword from "x-slow" to "x-fast", or "faster" or
     * "slower".
     */
    @Api
    @DOMNameAttribute(name="speechRate")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.SpeechRate", deprecated = "", remarks = "", since = "", example = "")
    void setSpeechRate(java.lang.String value);

    /**
     * Returns stress strength as a number between 0 and 100.
     */
    @Api
    @DOMNameAttribute(name="stress")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Stress", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getStress();

    /**
     * Takes a number string; in CSS2 the initial value is "50".
     */
    @Api
    @DOMNameAttribute(name="stress")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Stress", deprecated = "", remarks = "", since = "", example = "")
    void setStress(java.lang.String value);

    /**
     * Returns the table layout algorithm, either "auto" or "fixed".
     */
    @Api
    @DOMNameAttribute(name="tableLayout")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.TableLayout", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getTableLayout();

    /**
     * Takes "auto" or "fixed".
     */
    @Api
    @DOMNameAttribute(name="tableLayout")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.TableLayout", deprecated = "", remarks = "", since = "", example = "")
    void setTableLayout(java.lang.String value);

    /**
     * Returns horizontal alignment: "left", "right", "center", "justify" or a string used for
     * column alignment.
     */
    @Api
    @DOMNameAttribute(name="textAlign")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.TextAlign", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getTextAlign();

    /**
     * Takes an alignment keyword, or a quoted string such as "\".\"" to align table cells on a
     * character.
     */
    @Api
    @DOMNameAttribute(name="textAlign")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.TextAlign", deprecated = "", remarks = "", since = "", example = "")
    void setTextAlign(java.lang.String value);

    /**
     * Returns the decoration text: "none", or any of "underline", "overline", "line-through" and
     * "blink".
     */
    @Api
    @DOMNameAttribute(name="textDecoration")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.TextDecoration", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getTextDecoration();

    /**
     * Takes one or more decoration keywords, for example "underline overline".
     */
    @Api
    @DOMNameAttribute(name="textDecoration")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.TextDecoration", deprecated = "", remarks = "", since = "", example = "")
    void setTextDecoration(java.lang.String value);

    /**
     * Returns the first-line indent as a length or a percentage.
     */
    @Api
    @DOMNameAttribute(name="textIndent")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.TextIndent", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getTextIndent();

    /**
     * Takes an indent such as "2em"; a negative value makes a hanging indent.
     */
    @Api
    @DOMNameAttribute(name="textIndent")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.TextIndent", deprecated = "", remarks = "", since = "", example = "")
    void setTextIndent(java.lang.String value);

    /**
     * Returns the shadow list, or "none".
     */
    @Api
    @DOMNameAttribute(name="textShadow")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.TextShadow", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getTextShadow();

    /**
     * Takes comma-separated shadows, for example "red 1px 1px 2px", meaning x offset 1px, y offset
     * 1px and blur 2px.
     */
    @Api
    @DOMNameAttribute(name="textShadow")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.TextShadow", deprecated = "", remarks = "", since = "", example = "")
    void setTextShadow(java.lang.String value);

    /**
     * Returns the case change keyword: "capitalize", "uppercase", "lowercase" or "none".
     */
    @Api
    @DOMNameAttribute(name="textTransform")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.TextTransform", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getTextTransform();

    /**
     * Takes one of the four case keywords.
     */
    @Api
    @DOMNameAttribute(name="textTransform")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.TextTransform", deprecated = "", remarks = "", since = "", example = "")
    void setTextTransform(java.lang.String value);

    /**
     * Returns the top offset used for positioned boxes.
     */
    @Api
    @DOMNameAttribute(name="top")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Top", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getTop();

    /**
     * Takes the top offset as a length, a percentage or "auto".
     */
    @Api
    @DOMNameAttribute(name="top")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Top", deprecated = "", remarks = "", since = "", example = "")
    void setTop(java.lang.String value);

    /**
     * Returns the bidi embedding mode: "normal", "embed" or "bidi-override".
     */
    @Api
    @DOMNameAttribute(name="unicodeBidi")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.UnicodeBidi", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getUnicodeBidi();

    /**
     * Takes a bidi keyword; in CSS it works together with direction.
     */
    @Api
    @DOMNameAttribute(name="unicodeBidi")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.UnicodeBidi", deprecated = "", remarks = "", since = "", example = "")
    void setUnicodeBidi(java.lang.String value);

    /**
     * Returns vertical alignment as a keyword, a percentage or a length.
     */
    @Api
    @DOMNameAttribute(name="verticalAlign")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.VerticalAlign", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getVerticalAlign();

    /**
     * Takes, for example, "baseline", "super", "text-top", "middle" or "-2px".
     */
    @Api
    @DOMNameAttribute(name="verticalAlign")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.VerticalAlign", deprecated = "", remarks = "", since = "", example = "")
    void setVerticalAlign(java.lang.String value);

    /**
     * Returns the visibility keyword: "visible", "hidden" or "collapse".
     */
    @Api
    @DOMNameAttribute(name="visibility")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Visibility", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getVisibility();

    /**
     * Takes a visibility keyword; in CSS "hidden" keeps the box's space, unlike display "none".
     */
    @Api
    @DOMNameAttribute(name="visibility")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Visibility", deprecated = "", remarks = "", since = "", example = "")
    void setVisibility(java.lang.String value);

    /**
     * Returns the comma-separated voice list.
     */
    @Api
    @DOMNameAttribute(name="voiceFamily")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.VoiceFamily", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getVoiceFamily();

    /**
     * Takes, for example, "romeo, male", where the last entry is a generic voice family.
     */
    @Api
    @DOMNameAttribute(name="voiceFamily")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.VoiceFamily", deprecated = "", remarks = "", since = "", example = "")
    void setVoiceFamily(java.lang.String value);

    /**
     * Returns the loudness, given as a number from 0 to 100, a percentage or a keyword.
     */
    @Api
    @DOMNameAttribute(name="volume")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Volume", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getVolume();

    /**
     * Takes a value such as "80", "silent" or a keyword from "x-soft" to "x-loud".
     */
    @Api
    @DOMNameAttribute(name="volume")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Volume", deprecated = "", remarks = "", since = "", example = "")
    void setVolume(java.lang.String value);

    /**
     * Returns whitespace handling, for example "normal", "pre" or "nowrap".
     */
    @Api
    @DOMNameAttribute(name="whiteSpace")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.WhiteSpace", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getWhiteSpace();

    /**
     * Takes a whitespace keyword; "pre" keeps spaces and line breaks as written.
     */
    @Api
    @DOMNameAttribute(name="whiteSpace")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.WhiteSpace", deprecated = "", remarks = "", since = "", example = "")
    void setWhiteSpace(java.lang.String value);

    /**
     * Returns the widows count, an integer kept as text.
     */
    @Api
    @DOMNameAttribute(name="widows")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Widows", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getWidows();

    /**
     * Takes the minimum number of lines at the top of a page, for example "2".
     */
    @Api
    @DOMNameAttribute(name="widows")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Widows", deprecated = "", remarks = "", since = "", example = "")
    void setWidows(java.lang.String value);

    /**
     * Returns the content width as a length, a percentage or "auto".
     */
    @Api
    @DOMNameAttribute(name="width")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Width", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getWidth();

    /**
     * Takes a width such as "50%" or "auto".
     */
    @Api
    @DOMNameAttribute(name="width")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.Width", deprecated = "", remarks = "", since = "", example = "")
    void setWidth(java.lang.String value);

    /**
     * Returns the extra spacing between words, either "normal" or a length.
     */
    @Api
    @DOMNameAttribute(name="wordSpacing")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.WordSpacing", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getWordSpacing();

    /**
     * Takes "normal" or a length, which may be negative.
     */
    @Api
    @DOMNameAttribute(name="wordSpacing")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.WordSpacing", deprecated = "", remarks = "", since = "", example = "")
    void setWordSpacing(java.lang.String value);

    /**
     * Returns the stacking level, either "auto" or an integer kept as text.
     */
    @Api
    @DOMNameAttribute(name="zIndex")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.ZIndex", deprecated = "", remarks = "", since = "", example = "")
    java.lang.String getZIndex();

    /**
     * Takes "auto" or an integer string. The value is not parsed here, so "10" and "010" are
     * different strings to this interface.
     */
    @Api
    @DOMNameAttribute(name="zIndex")
    @PropertyMarker
    @DocReference(exported = true, source = "origin", reference = "P:Aspose.Html.Dom.Css.ICSS2Properties.ZIndex", deprecated = "", remarks = "", since = "", example = "")
    void setZIndex(java.lang.String value);
}
