/*
 * Models a script element: it keeps a script container and a cross-origin attribute created at
 * construction, an href string attribute, and a type that falls back to a fixed value when absent.
 * The constructor asks the document's context for a DefaultPixelLoader, which supplies both the
 * container and the starting flags; NEVER_RENDERED is added to those flags before they are
 * installed on the element. The setters check isReadOnly before writing, and the nested helper
 * gives other code access to the container, which has no getter of its own.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedString;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DefaultPixelLoader;
import com.belvovio.merger.internal.c.a.pd.internal.svgattributes.SVGStringAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.domattributes.CrossOriginAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.scripting.ScriptElementContainer;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

@DOMNameAttribute(name = "SVGScriptElement")
@com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
@DOMObjectAttribute
@Exported
@DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "T:Aspose.Html.Dom.Svg.SVGScriptElement")
public class SVGScriptElement extends SVGElement implements ISVGURIReference
{
    /**
     * A static nested class, so it can read the private container field of any element passed in;
     * passing null throws NullPointerException on the field access.
     */
    @Exported
    @Static
    @DocReference(id = "T:Aspose.Html.Dom.Svg.SVGScriptElement.SVGScriptElementHelper")
    public static class SVGScriptElementHelper
    {
        @Exported
        @Static
        @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGScriptElement.SVGScriptElementHelper.GetScriptElementContainer(SVGScriptElement)")
        public static ScriptElementContainer getScriptElementContainer(SVGScriptElement element)
        {
            return element.container;
        }
    }

    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGScriptElement.container")
    private final ScriptElementContainer container;

    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGScriptElement.crossOrigin")
    private final CrossOriginAttribute crossOrigin;

    /**
     * Built with "href" and "xlink:href" as names and null as its third argument; getHref casts
     * its value to SVGAnimatedString.
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGScriptElement.href")
    private final SVGStringAttribute href = new SVGStringAttribute(this, "href", null, "xlink:href");

    @DOMNameAttribute(name = "crossOrigin")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGScriptElement.CrossOrigin")
    public final String getCrossOrigin()
    {
        return (String) crossOrigin.getValue();
    }

    @DOMNameAttribute(name = "crossOrigin")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGScriptElement.CrossOrigin")
    public final void setCrossOrigin(String crossOrigin)
    {
        // On a read-only element ExceptionHelper.throwNoModificationAllowedError is called before
        // the value is written; setType follows the same order.
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        this.crossOrigin.setValue(crossOrigin);
    }

    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGScriptElement.Href")
    public final SVGAnimatedString getHref()
    {
        return (SVGAnimatedString) href.getValue();
    }

    @DOMNameAttribute(name = "type")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGScriptElement.Type")
    public final String getType()
    {
        // An existing attribute wins whatever its text, so type="text/javascript" is returned as
        // is, and "application/ecmascript" comes back only when no type attribute exists.
        if (hasAttribute("type"))
        {
            return getAttribute("type");
        }

        return "application/ecmascript";
    }

    @DOMNameAttribute(name = "type")
    @com.belvovio.merger.internal.c.a.pd.internal.markers.PublicApi
    @PropertyMarker
    @Exported
    @DocReference(inherited = true, source = "origin", summary = "", remarks = "", returns = "", example = "", id = "P:Aspose.Html.Dom.Svg.SVGScriptElement.Type")
    public final void setType(String type)
    {
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // Stores the text as a real attribute, so after setType("application/ecmascript")
        // hasAttribute("type") is true even though getType returns the same value as before.
        setAttribute("type", type);
    }

    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGScriptElement.#ctor(DOMName,Document)")
    public SVGScriptElement(DOMName name, Document2 document)
    {
        // href is built by its field initializer right after this returns, while crossOrigin and
        // container are assigned below, so all three are null while the superclass constructor
        // runs.
        super(name, document);

        crossOrigin = new CrossOriginAttribute(this);
        // The document's context must offer a DefaultPixelLoader; if getService returns null, the
        // next line throws NullPointerException.
        DefaultPixelLoader pixelLoader = document.getContext().getService(DefaultPixelLoader.class);
        container = pixelLoader.createScriptContainer(this);

        // Flags come from the pixel loader rather than from getFlags, and NEVER_RENDERED is added
        // on top before setFlags hands this object to the element.
        Node.Flags builder = pixelLoader.createScriptElementFlags();
        builder.set(Node.Flags.NEVER_RENDERED, true);

        Node.FlagsAccessor.setFlags(this, builder);
    }
}
