/*
 * Lists the rendering intent values as int constants numbered 0 to 5 and registers the same names
 * and numbers with EnumBase when the class is initialized. The class is final with a private
 * constructor, so it is never instantiated and serves only as a holder of the constants and of
 * that registration.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@DOMNameAttribute(name = "SVGRenderingIntent")
@com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
@DOMObjectAttribute
@ApiClass
@Exported
@DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "T:Aspose.Html.Dom.Svg.SVGRenderingIntent")
public final class SVGRenderingIntent extends EnumBase
{
    /**
     * Each constant must keep the same number as its addEntry call in the static block; for
     * example RENDERING_INTENT_PERCEPTUAL is 2 here and registered as 2L, so renumbering one side
     * alone makes them disagree.
     */
    @DOMNameAttribute(name = "RENDERING_INTENT_UNKNOWN")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "F:Aspose.Html.Dom.Svg.SVGRenderingIntent.RENDERING_INTENT_UNKNOWN")
    public static final int RENDERING_INTENT_UNKNOWN = 0;

    @DOMNameAttribute(name = "RENDERING_INTENT_AUTO")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "F:Aspose.Html.Dom.Svg.SVGRenderingIntent.RENDERING_INTENT_AUTO")
    public static final int RENDERING_INTENT_AUTO = 1;

    @DOMNameAttribute(name = "RENDERING_INTENT_PERCEPTUAL")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "F:Aspose.Html.Dom.Svg.SVGRenderingIntent.RENDERING_INTENT_PERCEPTUAL")
    public static final int RENDERING_INTENT_PERCEPTUAL = 2;

    @DOMNameAttribute(name = "RENDERING_INTENT_RELATIVE_COLORIMETRIC")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "F:Aspose.Html.Dom.Svg.SVGRenderingIntent.RENDERING_INTENT_RELATIVE_COLORIMETRIC")
    public static final int RENDERING_INTENT_RELATIVE_COLORIMETRIC = 3;

    @DOMNameAttribute(name = "RENDERING_INTENT_SATURATION")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "F:Aspose.Html.Dom.Svg.SVGRenderingIntent.RENDERING_INTENT_SATURATION")
    public static final int RENDERING_INTENT_SATURATION = 4;

    @DOMNameAttribute(name = "RENDERING_INTENT_ABSOLUTE_COLORIMETRIC")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "F:Aspose.Html.Dom.Svg.SVGRenderingIntent.RENDERING_INTENT_ABSOLUTE_COLORIMETRIC")
    public static final int RENDERING_INTENT_ABSOLUTE_COLORIMETRIC = 5;

    /**
     * Reading one of the int constants does not run this block, because Java inlines constant
     * variables and does not initialize the class for them; registration happens only on some
     * other first use of the class.
     */
    static
    {
        final Class thisType = SVGRenderingIntent.class;

        // The builder is an anonymous subclass whose instance initializer adds all six entries, so
        // they are in place by the time register receives it; Integer.class is passed alongside
        // the class, matching the int type of the constants.
        EnumBase.register(new EnumBase.EnumEntryBuilder(thisType, Integer.class)
        {
            {
                addEntry("RENDERING_INTENT_UNKNOWN", 0L);
                addEntry("RENDERING_INTENT_AUTO", 1L);
                addEntry("RENDERING_INTENT_PERCEPTUAL", 2L);
                addEntry("RENDERING_INTENT_RELATIVE_COLORIMETRIC", 3L);
                addEntry("RENDERING_INTENT_SATURATION", 4L);
                addEntry("RENDERING_INTENT_ABSOLUTE_COLORIMETRIC", 5L);
            }
        });
    }

    /**
     * Private and empty; with the class final, no instance can be created from outside this class.
     */
    private SVGRenderingIntent()
    {
    }
}
