/*
 * Base for SVG paint servers that read their settings from an element and can inherit missing ones
 * from a template server named by the element's href. The template is resolved once through the
 * document's Token service and kept only if its type fits the subclass's supported-type mask.
 * Attribute lookup and child lookup both prefer the element itself and fall back along the
 * template chain. The subclass supplies the attribute-to-accessor table and the brush
 * construction.
 */
package com.belvovio.merger.internal.c.a.pd.internal.paintservers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.ISVGURIReference;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGValueType;
import com.belvovio.merger.internal.c.a.pd.internal.html.TagName;
import com.belvovio.merger.internal.c.a.pd.internal.brushes.BrushDescriptor;
import com.belvovio.merger.internal.c.a.pd.internal.svgstyles.IPropertyResolvingContext;
import com.belvovio.merger.internal.c.a.pd.internal.services.Token;
import com.belvovio.merger.internal.c.a.pd.internal.common.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.Function;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

@AbstractMarker
@DocReference(value = "T:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1")
public abstract class PaintServer<T extends Element & ISVGURIReference> implements IPaintServer {
    /**
     * Set once by the constructor; every attribute, href and child lookup reads from it.
     */
    private T element;

    @DisposeMarker
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.Element")
    protected final T getElement() {
        return this.element;
    }

    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.Element")
    @DisposeMarker
    private void setElement(T value) {
        this.element = value;
    }

    /**
     * The cast always succeeds because T is bounded by ISVGURIReference; the animated href value
     * is what template resolution looks up.
     */
    @PropertyMarker
    @DisposeMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.Href")
    protected final String getHref() {
        return ((ISVGURIReference) getElement()).getHref().getAnimVal();
    }

    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.mappingDictionary")
    private Dictionary2<String, Function<T, SVGValueType>> mappingDictionary;

    /**
     * Built on first access from the subclass's initializeMapping and cached in the field for
     * later calls.
     */
    @PropertyMarker
    @Internal2
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.MappingDictionary")
    private Dictionary2<String, Function<T, SVGValueType>> getMappingDictionary() {
        if (mappingDictionary == null) {
            mappingDictionary = initializeMapping();
        }

        return mappingDictionary;
    }

    @Override
    @Exported
    @AbstractMarker
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.PaintServerType")
    public abstract int getPaintServerType();

    /**
     * Bit mask of template types this server accepts; getTemplate keeps a template only if all
     * bits of its type are in this mask.
     */
    @AbstractMarker
    @DisposeMarker
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.SupportedServerTypes")
    protected abstract int getSupportedServerTypes();

    @ApiType
    @PropertyMarker
    @DocReference(value = "P:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.Template")
    public final IPaintServer getTemplate() {
        // The flag is set before resolving, so the lookup runs at most once, and a nested call
        // made during resolution sees the flag and returns the still-null template.
        if (!templateResolved) {
            templateResolved = true;
            IPaintServer tpl = getElement().getOwnerDocument().getContext().getService(Token.class).resolvePaintServer(getHref(), getElement().getOwnerDocument());

            // With mask 6 and template type 4, 6 & 4 = 4, so the template is accepted. With type 1
            // the result is 0, so the template stays null and the server behaves as if it had
            // none.
            if ((tpl == null) || ((getSupportedServerTypes() & tpl.getPaintServerType()) == tpl.getPaintServerType())) {
                template = tpl;
            }
        }

        return template;
    }

    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.template")
    private IPaintServer template;
    @Internal2
    @DocReference(value = "F:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.templateResolved")
    private boolean templateResolved;

    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.#ctor(T)")
    protected PaintServer(T element) {
        setElement(element);
    }

    /**
     * Collects matching children of this element in document order. The template is asked only
     * when none match, so a server with its own matching children never mixes in the template's.
     * Returns null, not an empty list, when nothing matches and there is no template.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.GetElements(List<Tag>)")
    public final List2<Element> getElements(List2<TagName> tags) {
        Element startElement = getElement().getFirstElementChild();

        while ((startElement != null) && (!tags.containsItem(TagName.fromString(startElement.getTagName())))) {
            startElement = startElement.getNextElementSibling();
        }

        if (startElement != null) {
            List2<Element> result = new List2<Element>();
            result.addItem(startElement);
            startElement = startElement.getNextElementSibling();

            while (startElement != null) {
                if (tags.containsItem(TagName.fromString(startElement.getTagName()))) {
                    result.addItem(startElement);
                }

                startElement = startElement.getNextElementSibling();
            }

            return result;
        }

        if (getTemplate() == null) {
            return null;
        } else {
            return getTemplate().getElements(tags);
        }
    }


    /**
     * Single-name form: the attribute name also serves as the key of the default accessor.
     */
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.GetValueOrDefault(string)")
    protected final <TValue extends SVGValueType> TValue getValueOrDefault(String name) {
        return getValueOrDefault(name, name);
    }

    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.GetValueOrDefault(string,string)")
    protected final <TValue extends SVGValueType> TValue getValueOrDefault(String value, String functionName) {
        SVGValueType result = getValue(value);

        // Neither the element nor any template set the attribute, so the element's own property
        // object, obtained through the named accessor, serves as the default.
        if (result == null) {
            return (TValue) getMappingDictionary().get_Item(functionName).apply(getElement());
        }

        return (TValue) result;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.Getvalue(string)")
    public final <TValue extends SVGValueType> TValue getValue(String value) {
        // A mapped name is read from this element only if the attribute is actually present there.
        // Otherwise, as for unmapped names, the answer comes from the template chain, ending in
        // null at a server that has no template.
        if (getMappingDictionary().containsKey(value)) {
            if (getElement().hasAttribute(value)) {
                return (TValue) getMappingDictionary().get_Item(value).apply(getElement());
            }
            if (getTemplate() == null) {
                return null;
            }
            return (TValue) getTemplate().getValue(value);
        }

        if (getTemplate() == null) {
            return null;
        }
        return (TValue) getTemplate().getValue(value);
    }

    @AbstractMarker
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.InitializeMapping()")
    @DisposeMarker
    protected abstract Dictionary2<String, Function<T, SVGValueType>> initializeMapping();

    @Override
    @AbstractMarker
    @DocReference(value = "M:Aspose.Html.Dom.Svg.Rendering.Styles.PaintServers.PaintServer`1.ResolveBrush(IPropertyResolvingContext,float)")
    @Exported
    public abstract BrushDescriptor resolveBrush(IPropertyResolvingContext context, float opacity);
}
