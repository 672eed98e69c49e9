package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Node;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ILinkStyle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.DefaultPixelLoader;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.MarkdownSyntaxVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.styles.Token;

/**
 Specifies style information for SVG content.

  The style element is an SVG element <style/>.
*/
@DOMNameAttribute(name = "SVGStyleElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "T:Aspose.Html.Dom.Svg.SVGStyleElement")
public class SVGStyleElement extends SVGElement implements ILinkStyle {
    /**
     * This is created once in the constructor from the document's style-container service and
     * never replaced. getSheet and SVGStyleElementHelper both read this same instance.
     */
    @Internal2
    @Constant
    @DocReference(id = "F:Aspose.Html.Dom.Svg.SVGStyleElement.container")
    private final Token container;

    /**
     Gets the type of the media.

     property SVGStyleElement.media returns the text content of the media attribute, or "all" if it is absent.
    */
    @DOMNameAttribute(name = "media")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "P:Aspose.Html.Dom.Svg.SVGStyleElement.Media")
    public final String getMedia() {
        // The default applies only when the attribute is missing. A media attribute that is
        // present but empty returns the empty string, not "all".
        if (this.hasAttribute("media")) {
            return this.getAttribute("media");
        }
        return "all";
    }

    /**
     Sets the type of the media.

     property SVGStyleElement.media sets the text content of the media attribute.
    */
    @DOMNameAttribute(name = "media")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "P:Aspose.Html.Dom.Svg.SVGStyleElement.Media")
    public final void setMedia(String value) {
        // The read-only check comes before setAttribute, so the attribute stays unchanged when
        // modification is refused. setTitle and setType follow the same order.
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        this.setAttribute("media", value);
    }

    /**
     Gets the style sheet associated with this style.
    */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "P:Aspose.Html.Dom.Svg.SVGStyleElement.Sheet")
    public final IStyleSheet getSheet() {
        // The sheet comes from the per-element container, not from the element's attributes.
        // Changing media, title or type here does not replace the container.
        return container.getStyleSheet();
    }

    /**
     Gets the string indicating the title of the element.

     property SVGStyleElement.title returns the text content of the title attribute, or an empty string if it is absent.
    */
    @DOMNameAttribute(name = "title")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "P:Aspose.Html.Dom.Svg.SVGStyleElement.Title")
    public final String getTitle() {
        // As with media, a present but empty attribute and an absent one both yield an empty
        // string here. Callers cannot tell the two apart through this getter.
        if (this.hasAttribute("title")) {
            return this.getAttribute("title");
        }
        return StringHelper.Empty;
    }

    /**
     Sets the string indicating the title of the element.

     property SVGStyleElement.title sets the text content of the title attribute.
    */
    @DOMNameAttribute(name = "title")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "P:Aspose.Html.Dom.Svg.SVGStyleElement.Title")
    public final void setTitle(String value) {
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        this.setAttribute("title", value);
    }

    /**
     Gets the style sheet language of the element.

     property SVGStyleElement.type returns the text content of the type attribute, or "text/css" if it is absent.
    */
    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "P:Aspose.Html.Dom.Svg.SVGStyleElement.Type")
    public final String getType() {
        // An absent type reports "text/css". An explicit value, including an empty one, is
        // returned as written with no case folding applied.
        if (this.hasAttribute("type")) {
            return this.getAttribute("type");
        }
        return "text/css";
    }

    /**
     Sets the style sheet language of the element.

     property SVGStyleElement.type sets the text content of the type attribute.
    */
    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, source = "origin", remarks = "", example = "", exceptions = "", seeAlso = "", id = "P:Aspose.Html.Dom.Svg.SVGStyleElement.Type")
    public final void setType(String value) {
        if (this.isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }
        this.setAttribute("type", value);
    }

    /**
     Initializes a new instance of the SVGStyleElement class.
    @param name DOMName for SVGElement instance
    @param ownerDocument Document for SVGElement instance
    */
    @ApiType
    @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGStyleElement.#ctor(DOMName,Document)")
    public SVGStyleElement(DOMName name, Document2 ownerDocument) {
        super(name, ownerDocument);
        // The owner document's context must supply a DefaultPixelLoader service. Each style
        // element gets its own container rather than sharing one per document.
        this.container = ownerDocument.getContext().getService(DefaultPixelLoader.class).createStyleContainer();
        // Only ACTIVE is set here; unlike SVGSymbolElement, this element does not mark itself
        // VISIBLE.
        Node.NodeHelper.getFlags(this).set(Node.NodeFlags.ACTIVE, true);
    }

    /**
     Helper for work with internal functions.
    */
    @Exported
    @MarkdownSyntaxVisitor
    @DocReference(id = "T:Aspose.Html.Dom.Svg.SVGStyleElement.SVGStyleElementHelper")
    public static class SVGStyleElementHelper {
        /**
         Gets the style element container.
        @param element the style element
        */
        @Exported
        @MarkdownSyntaxVisitor
        @DocReference(id = "M:Aspose.Html.Dom.Svg.SVGStyleElement.SVGStyleElementHelper.GetStyleElementContainer(SVGStyleElement)")
        public static Token getStyleElementContainer(SVGStyleElement element) {
            // Returns the same container getSheet uses, so internal code can reach it without
            // widening the field's access.
            return element.container;
        }
    }
}
