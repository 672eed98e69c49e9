/*
 * Models a style element that exposes a style sheet through the ILinkStyle interface. Media and
 * type are views over element attributes. The disabled flag, in contrast, is a plain field that
 * never touches the attribute list, so setting it changes no markup, and a disabled attribute in
 * the markup does not change it. The constructor takes a StyleElementContainer from the
 * ContainerService of the document's context. getSheet reads through that container, so the sheet
 * returned is whatever the container currently holds.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.containers.StyleElementContainer;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ILinkStyle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.ContainerService;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "HTMLStyleElement")
@Api
@DOMObjectAttribute
@Exported
@DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "T:Aspose.Html.HTMLStyleElement")
public class HTMLStyleElement
        extends HTMLElement
        implements ILinkStyle {
    /**
     * Holds the sheet state for this element. It is created once in the constructor, is never
     * reassigned, and is exposed to other code only through HTMLStyleElementHelper.
     */
    @Internal2
    @Constant
    @DocReference(member = "F:Aspose.Html.HTMLStyleElement.container")
    private final StyleElementContainer container;
    /**
     * Backing store for Disabled; it stays independent of any disabled attribute on the element.
     */
    private boolean auto_Disabled;

    @DOMNameAttribute(name = "disabled")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLStyleElement.Disabled")
    public final boolean getDisabled() {
        return this.auto_Disabled;
    }

    @DOMNameAttribute(name = "disabled")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLStyleElement.Disabled")
    public final void setDisabled(boolean value) {
        this.auto_Disabled = value;
    }

    /**
     * Reads media with StringHelper.Empty as the fallback when the attribute is absent.
     */
    @DOMNameAttribute(name = "media")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLStyleElement.Media")
    public final String getMedia() {
        return getAttributeOrDefault("media", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "media")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLStyleElement.Media")
    public final void setMedia(String value) {
        setAttribute("media", value);
    }

    /**
     * Required by ILinkStyle. It forwards to the container, so its result depends on the
     * container's state rather than on any field here.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLStyleElement.Sheet")
    public final IStyleSheet getSheet() {
        return this.container.getSheet();
    }

    /**
     * Unlike the script element's type, this has no default type name: an absent attribute reads
     * as StringHelper.Empty.
     */
    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLStyleElement.Type")
    public final String getType() {
        return getAttributeOrDefault("type", StringHelper.Empty);
    }

    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(mapped = true, source = "origin", alias = "", summary = "", remarks = "", note = "", member = "P:Aspose.Html.HTMLStyleElement.Type")
    public final void setType(String value) {
        setAttribute("type", value);
    }

    @ApiType
    @DocReference(member = "M:Aspose.Html.HTMLStyleElement.#ctor(DOMName,Document)")
    public HTMLStyleElement(DOMName nodeName, Document2 document) {
        super(nodeName, document);
        // Fetches the service from the document's context; unlike the script container, this
        // container is created without a reference to the element.
        ContainerService containerService = document.getContext().getService(ContainerService.class);
        this.container = containerService.createStyleContainer();
        // Starts the element enabled. setDisabled is final and only assigns the field, so this
        // stores false, which is the field's default anyway.
        setDisabled(false);
    }

    /**
     * Gives other code access to the private container; passing a null element throws
     * NullPointerException.
     */
    @Static
    @Exported
    @DocReference(member = "T:Aspose.Html.HTMLStyleElement.HTMLStyleElementHelper")
    public static class HTMLStyleElementHelper {
        @Static
        @Exported
        @DocReference(member = "M:Aspose.Html.HTMLStyleElement.HTMLStyleElementHelper.GetStyleElementContainer(HTMLStyleElement)")
        public static StyleElementContainer getStyleElementContainer(HTMLStyleElement element) {
            return element.container;
        }
    }
}
