package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg;

import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Document2;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGStringList;
import com.belvovio.merger.internal.c.a.pd.internal.html.ApiVersion;
import com.belvovio.merger.internal.c.a.pd.internal.properties.StringListAttributeBinding;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.utils.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

/**
 * The base class for all animation elements.
 */
@DOMNameAttribute(name = "SVGAnimationElement")
@Api
@DOMObjectAttribute
@ApiVersion(level = 3)
@Exported
@DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "T:Aspose.Html.Dom.Svg.SVGAnimationElement")
public class SVGAnimationElement extends SVGElement implements ISVGTests {

    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGAnimationElement.requiredExtensions")
    private final StringListAttributeBinding requiredExtensions;

    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGAnimationElement.requiredFeatures")
    private final StringListAttributeBinding requiredFeatures = new StringListAttributeBinding(this, "requiredFeatures");

    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.SVGAnimationElement.systemLanguage")
    private final StringListAttributeBinding systemLanguage;

    /**
     * @return A SVGStringList corresponding to the requiredExtensions attribute. On getting, a SVGStringList object is returned that represents the value of the &#39;requiredExtensions&#39; attribute. On getting, a SVGStringList object is returned that represents the value of the attribute.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "P:Aspose.Html.Dom.Svg.SVGAnimationElement.RequiredExtensions")
    public final SVGStringList getRequiredExtensions() {
        // The cast assumes the binding yields an SVGStringList. This holds for all three
        // test-attribute getters.
        return (SVGStringList) this.requiredExtensions.getAnimatedValue();
    }

    /**
     * @return A SVGStringList object that represents the value of the &#39;requiredFeatures&#39; attribute. On getting, a SVGStringList object is returned that represents the value of the attribute.
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "P:Aspose.Html.Dom.Svg.SVGAnimationElement.RequiredFeatures")
    public final SVGStringList getRequiredFeatures() {
        return (SVGStringList) this.requiredFeatures.getAnimatedValue();
    }

    /**
     * @return On getting, a SVGStringList object is returned that represents the value of the attribute .
     */
    @Override
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "P:Aspose.Html.Dom.Svg.SVGAnimationElement.SystemLanguage")
    public final SVGStringList getSystemLanguage() {
        return (SVGStringList) this.systemLanguage.getAnimatedValue();
    }

    /**
     * @return The element referenced by the href (or xlink:href) attribute within the owner document,
     * the parent element when neither attribute is set, or null when the reference cannot be resolved.
     */
    @DOMNameAttribute(name = "targetElement")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled = true, mode = "origin", alias = "", prefix = "", suffix = "", note = "", docId = "P:Aspose.Html.Dom.Svg.SVGAnimationElement.TargetElement")
    public final SVGElement getTargetElement() {
        // Plain 'href' wins over 'xlink:href'. When both are set, the xlink form is ignored.
        final String href = this.getAttribute("href");
        final String resolvedHref = href != null ? href : this.getAttribute("xlink:href");
        // With no link at all, the animation targets its parent. The result is null when there is
        // no parent or the parent is not an SVGElement.
        if (resolvedHref == null) {
            return TypeCast.tryCast(getParentNode(), SVGElement.class);
        }

        // Relative references are resolved against the document base URI. For example, "#c1"
        // becomes the base URI followed by "#c1".
        final Url url = new Url(resolvedHref, getOwnerDocument().getBaseURI());

        // A reference with no fragment never names an element, so there is nothing to look up.
        if (StringHelper.equals(url.getHash(), StringHelper.Empty)) {
            return null;
        }

        // Only fragment references into the same document are resolved.
        if (Url.UrlHelper.compareUrls(Document2.DocumentUrls.getUrl(getOwnerDocument()), url, true)) {
            // The hash keeps its leading '#', which is stripped before the id lookup. For example,
            // "#c1" looks up "c1". The result is null when no element has that id or the match is
            // not an SVGElement.
            return TypeCast.tryCast(getOwnerDocument().getElementById(StringHelper.substring(url.getHash(), 1)), SVGElement.class);
        }
        // Links into any other document are never followed.
        return null;
    }

    @ApiType
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGAnimationElement.#ctor(DOMName,Document)")
    public SVGAnimationElement(DOMName name, Document2 ownerDocument) {
        super(name, ownerDocument);
        // Field initializers have already run at this point, so requiredFeatures is bound before
        // requiredExtensions and systemLanguage. None of the three bindings exist while the
        // superclass constructor runs.
        requiredExtensions = new StringListAttributeBinding(this, "requiredExtensions");
        systemLanguage = new StringListAttributeBinding(this, "systemLanguage", 1);
    }

    /**
     * Same as {@code beginElementAt(0)}.
     */
    @DOMNameAttribute(name = "beginElement")
    @ApiType
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGAnimationElement.BeginElement()")
    public final void beginElement() {
        // Beginning with a zero offset has no effect, because beginElementAt ignores its argument.
        beginElementAt(0f);
    }

    /**
     * Does nothing.
     */
    @DOMNameAttribute(name = "beginElementAt")
    @ApiType
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGAnimationElement.BeginElementAt(float)")
    public final void beginElementAt(float offset) {
    }

    /**
     * Same as {@code endElementAt(0)}.
     */
    @DOMNameAttribute(name = "endElement")
    @ApiType
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGAnimationElement.EndElement()")
    public final void endElement() {
        // Ending with a zero offset has no effect, because endElementAt ignores its argument.
        endElementAt(0f);
    }

    /**
     * Does nothing.
     */
    @DOMNameAttribute(name = "endElementAt")
    @ApiType
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGAnimationElement.EndElementAt(float)")
    public final void endElementAt(float offset) {
    }

    /**
     * @return Always 0.
     */
    @DOMNameAttribute(name = "getCurrentTime")
    @ApiType
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGAnimationElement.GetCurrentTime()")
    public final float getCurrentTime() {
        // Animation timing is not modelled. The value is a constant 0, whatever the begin or dur
        // attributes say.
        return 0f;
    }

    /**
     * @return Always 0.
     */
    @DOMNameAttribute(name = "getSimpleDuration")
    @ApiType
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGAnimationElement.GetSimpleDuration()")
    public final float getSimpleDuration() {
        // The result is 0 even when a 'dur' attribute is present.
        return 0f;
    }

    /**
     * @return Always 0.
     */
    @DOMNameAttribute(name = "getStartTime")
    @ApiType
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.SVGAnimationElement.GetStartTime()")
    public final float getStartTime() {
        // The result is 0 regardless of 'begin' or any call to beginElement.
        return 0f;
    }

}
