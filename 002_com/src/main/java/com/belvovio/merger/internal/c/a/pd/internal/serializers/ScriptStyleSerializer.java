/*
 * Wraps another MarkupSerializer and makes the output self-contained. External scripts and linked
 * style sheets are inlined, embedded style sheets are rewritten from their CSSOM, style attributes
 * are re-serialized, and URL attributes are replaced by what the resource handler saves. Three
 * flags carry state across calls. writeElement or finishElement sets a flag when it has already
 * written an element's content, writeText then drops that element's original text children, and
 * closeElement writes the closing tag and clears the flag. Correct output depends on the caller
 * calling writeElement, then the children, then closeElement for each element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.serializers;

import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.HTMLStyleElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.MimeType;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Text;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.WellKnown;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ILinkStyle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGStyleElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.RequestMessage;
import com.belvovio.merger.internal.c.a.pd.internal.html.net.ResponseMessage;
import com.belvovio.merger.internal.c.a.pd.internal.animation.AnimatedPair;
import com.belvovio.merger.internal.c.a.pd.internal.cssom.CSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.styles.SerializationState;
import com.belvovio.merger.internal.c.a.pd.internal.styles.StyleSheetSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.resourcesaving.LocatedData;
import com.belvovio.merger.internal.c.a.pd.internal.threading.ThreadUtils;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.Operators;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.SerializationContext;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StringWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

public class ScriptStyleSerializer extends DelegatingMarkupSerializer {
    public ScriptStyleSerializer(MarkupSerializer serializer) {
        super(serializer);
    }

    /**
     * Set once an embedded style or SVG style element's sheet has been written from its CSSOM;
     * cleared on the normal close path.
     */
    private boolean inStyleElement;
    
    /**
     * Set when an external script body was written in place of the element; closeElement then
     * writes </script> instead of delegating.
     */
    private boolean inScript;

    /**
     * Set when a linked style sheet was inlined as a <style> block; closeElement then writes
     * </style>.
     */
    private boolean inLinkedStyle;

    /**
     * Attribute names whose values are treated as URLs, as namespace and local-name pairs; a null
     * namespace stands for attributes with no namespace. The list is filled once in the static
     * block and only read afterwards.
     */
    private static final GenericList<AnimatedPair<String, String>> URL_ATTRIBUTES = new GenericList<AnimatedPair<String, String>>();

    static {
        URL_ATTRIBUTES.addItem(new AnimatedPair<String, String>(null, "href"));
        URL_ATTRIBUTES.addItem(new AnimatedPair<String, String>(WellKnown.Namespaces.XLink, "href"));
        URL_ATTRIBUTES.addItem(new AnimatedPair<String, String>(null, "data"));
        URL_ATTRIBUTES.addItem(new AnimatedPair<String, String>(null, "src"));
    }

    @Override
    public void writeText(Text node, SerializationContext context) {
        // Content of inlined scripts and style sheets has already been written.
        if (inStyleElement || inScript || inLinkedStyle) {
            return;
        }

        super.writeText(node, context);
    }

    /**
     * Tries to replace the element with inline content and returns true if it did; writeElement
     * then skips the normal start tag and attributes. Scripts are tried first, when the JavaScript
     * option equals 1. Linked style sheets follow when the default option equals 1.
     */
    private boolean writeExternalResource(Element contentContainer, SerializationContext context) {
        if ((context.getResourceHandler().getState().getOptions().getJavaScript() == 1) && contentContainer._Tag.matches(WellKnown.TagNames.Script)) {
            Url uri = null;

            if (contentContainer.hasAttribute("src")) {
                try {
                    // The src is resolved against the handler state's base URL.
                    uri = new Url(contentContainer.getAttribute("src"), context.getResourceHandler().getState().getBaseUrl().getHref());
                } catch (com.belvovio.merger.internal.c.a.pd.internal.html.dom.Error error) {
                    // An unparsable src throws a TypeError and is treated as having no src; any
                    // other DOM error propagates.
                    if ("TypeError".equals(error.getName())) {
                        uri = null;
                    } else {
                        throw error;
                    }
                }
            }

            if (uri != null) {
                // A max depth of -1 means unlimited. For example, with max 2 and current depth 3
                // the script is left as a normal element. This path neither enters a scope nor
                // changes the depth.
                if ((context.getResourceHandler().getState().getOptions().getMaxHandlingDepth() != -1) &&
                        (context.getResourceHandler().getState().getDepth() > context.getResourceHandler().getState().getOptions().getMaxHandlingDepth())) {
                    return false;
                }

                if (context.getResourceHandler().getState().getUrlFilter().accepts(uri) == false) {
                    return false;
                }

                RequestMessage request = new RequestMessage(uri);
                ResponseMessage response = context.getResourceHandler().getConfiguration().getNetwork().send(request);

                try {
                    // Only a successful response whose media type is application or text
                    // JavaScript is inlined. Any other response falls through to the linked-style
                    // check.
                    if (response.isSuccess() && (MimeType.op_Equality(response.getHeaders().getContentType().getMediaType(), WellKnown.MimeTypes.ApplicationJavaScript) ||
                            MimeType.op_Equality(response.getHeaders().getContentType().getMediaType(), WellKnown.MimeTypes.TextJavaScript))) {
                        // Writes the opening tag and raw body with none of the original
                        // attributes; the matching </script> comes from closeElement.
                        write("<script>");
                        write(response.getContent().readAsString());
                        inScript = true;
                        return true;
                    }
                } finally {
                    // The response is disposed on every path, including the early return true.
                    if (response != null) {
                        response.dispose();
                    }
                }
            }
        }

        if (context.getResourceHandler().getState().getOptions().getDefault() == 1) {
            // Applies only to elements that implement ILinkStyle and whose sheet has an href,
            // which means an external sheet.
            ILinkStyle linkStyle = Operators.asType(contentContainer, ILinkStyle.class);

            if (linkStyle != null) {
                ICSSStyleSheet style = Operators.asType(linkStyle.getSheet(), ICSSStyleSheet.class);

                if ((style != null) && (style.getHref() != null)) {
                    Url href = new Url(style.getHref(), context.getResourceHandler().getState().getBaseUrl().getHref());
                    // Enters a resource scope for the sheet URL; the finally block disposes it on
                    // every return.
                    Disposable scope = context.getResourceHandler().enterScope(href);

                    try {
                        // The depth limit is checked before the depth is incremented, so the sheet
                        // at exactly max depth is still inlined.
                        if ((context.getResourceHandler().getState().getOptions().getMaxHandlingDepth() != -1) &&
                                (context.getResourceHandler().getState().getDepth() > context.getResourceHandler().getState().getOptions().getMaxHandlingDepth())) {
                            return false;
                        }

                        context.getResourceHandler().getState().setDepth(context.getResourceHandler().getState().getDepth() + 1);

                        // A URL rejected by the state's filter leaves the element to be written
                        // normally, though the depth has already been incremented.
                        if (context.getResourceHandler().getState().getUrlFilter().accepts(href) == false) {
                            return false;
                        }

                        // Set before writing so that the element's text children are suppressed
                        // and closeElement emits </style>.
                        inLinkedStyle = true;

                        write("<style>");

                        SerializationState state = new SerializationState();
                        state.setResourceHandler(context.getResourceHandler());
                        state.setResolveUrls(true);
                        state.setFormattingOptions(context.getResourceHandler().getState().getFormattingOptions());
                        // Serializes the parsed sheet through this serializer with URL resolution
                        // on, so nested URLs are also passed to the resource handler.
                        new StyleSheetSerializer().serializeStyleSheet(style, this, state);

                        return true;
                    } finally {
                        if (scope != null) {
                            scope.dispose();
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public void writeElement(Element node, SerializationContext context) {
        // When the element was replaced, no start tag or attributes are written; otherwise this
        // repeats the base template so that the attribute hooks overridden here take effect.
        if (!writeExternalResource(node, context)) {
            openElement(node, context);

            Iterator iterator = node.getAttributes().iterator();
            try {
                while (iterator.hasNext()) {
                    Attr attr = (Attr) iterator.next();
                    if (shouldWriteAttribute(attr, context)) {
                        writeAttribute(attr, context);
                    }
                }
            } finally {
                if (Operators.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }

            finishElement(node, context);
        }
    }

    @Override
    public void closeElement(Element element, SerializationContext context) {
        // The wrapped serializer's closing tag is not written for an inlined script; the flag is
        // reset so the next element closes normally.
        if (inScript) {
            write("</script>");

            inScript = false;
            return;
        }

        if (inLinkedStyle) {
            write("</style>");

            inLinkedStyle = false;
            return;
        }

        // Any other element clears the embedded-style flag before delegating, which ends the
        // suppression of text children.
        inStyleElement = false;
        super.closeElement(element, context);
    }

    @Override
    public void finishElement(Element element, SerializationContext context) {
        // The wrapped serializer finishes the start tag first, so the sheet text lands inside the
        // element.
        super.finishElement(element, context);

        if (Operators.isInstance(element, HTMLStyleElement.class) || Operators.isInstance(element, SVGStyleElement.class)) {
            // The cast assumes both style element classes implement ILinkStyle and expose a CSS
            // style sheet.
            ICSSStyleSheet style = (ICSSStyleSheet) ((ILinkStyle) element).getSheet();

            // Only embedded sheets, those without an href, are rewritten here; linked ones are
            // handled in writeExternalResource.
            if ((style != null) && (style.getHref() == null)) {
                SerializationState state = new SerializationState();
                state.setResourceHandler(context.getResourceHandler());
                state.setResolveUrls(true);
                state.setFormattingOptions(context.getResourceHandler().getState().getFormattingOptions());
                new StyleSheetSerializer().serializeStyleSheet(style, this, state);

                // Set after writing so that the original text children, which the serialized sheet
                // replaces, are skipped.
                inStyleElement = true;
            }
        }
    }

    @Override
    public void writeAttribute(Attr attribute, SerializationContext context) {
        // Writes a leading space and the name; for example href="a.css" becomes href="<value saved
        // by the handler>".
        write(" " + attribute.getName() + "=\"");
        write(encodeValue(resolveAttributeValue(attribute, context), context));
        write("\"");
    }

    /**
     * Returns the value to write: a re-serialized style declaration, a saved resource reference
     * for the URL attributes listed above, or the original value.
     */
    private String resolveAttributeValue(Attr attribute, SerializationContext context) {
        String name = attribute.getName();

        // The value is rebuilt from the owner's parsed style so that URLs inside it are resolved;
        // an owner that is neither an HTML nor an SVG element, or has no style, keeps the raw
        // value.
        if ("style".equals(name)) {
            ICSSStyleDeclaration block = null;

            if (Operators.isInstance(attribute.getOwnerElement(), HTMLElement.class)) {
                block = ((HTMLElement) attribute.getOwnerElement()).getStyle();
            } else if (Operators.isInstance(attribute.getOwnerElement(), SVGElement.class)) {
                block = ((SVGElement) attribute.getOwnerElement()).getStyle();
            }

            if (block == null) {
                return attribute.getValue();
            }

            StringWriter strWriter = new StringWriter();

            try {
                SerializationState state = new SerializationState();
                state.setResourceHandler(context.getResourceHandler());
                state.setResolveUrls(true);
                state.setFormattingOptions(context.getResourceHandler().getState().getFormattingOptions());
                new StyleSheetSerializer().serializeDeclaration(block, strWriter, state);
                return strWriter.getStringBuilder().toString();
            } finally {
                if (strWriter != null) {
                    strWriter.dispose();
                }
            }
        } else {
            Iterator<AnimatedPair<String, String>> iterator = URL_ATTRIBUTES.iterator();
            try {
                while (iterator.hasNext()) {
                    AnimatedPair<String, String> pair = iterator.next();

                    // Both the namespace and the local name must match, so a namespaced attribute
                    // that is not listed is left unchanged.
                    if (StringFormatter.areEqual(attribute.getNamespaceURI(), pair.getFirst()) &&
                            StringFormatter.areEqual(attribute.getLocalName(), pair.getSecond())) {
                        ILinkStyle linkStyle = Operators.asType(attribute.getOwnerElement(), ILinkStyle.class);

                        if (linkStyle != null) {
                            // An owner whose sheet is a CSSStyleSheet has it saved as a style
                            // sheet resource, which takes precedence over the script and generic
                            // cases.
                            CSSStyleSheet style = Operators.asType(linkStyle.getSheet(), CSSStyleSheet.class);

                            if (style != null) {
                                // Wait until the linked style sheet has finished loading.
                                while (style.loadState.reached(CSSStyleSheet.LoadState.Loaded) == false) {
                                    // Polls every 10 ms and blocks the serializing thread until
                                    // the sheet reaches the Loaded state.
                                    ThreadUtils.sleep(10);
                                }

                                return context.getResourceHandler()
                                        .saveStyleSheetResource(new LocatedData(style, attribute.getValue()),
                                                ICSSStyleSheet.class);
                            }
                        }

                        // Script references are saved only when the resource is one of the two
                        // JavaScript MIME types.
                        if (attribute.getOwnerElement()._Tag.matches(WellKnown.TagNames.ScriptReference)) {
                            GenericList<String> acceptedTypes = new GenericList<String>();
                            acceptedTypes.addItem(WellKnown.MimeTypes.TextJavaScript);
                            acceptedTypes.addItem(WellKnown.MimeTypes.ApplicationJavaScript);

                            return context.getResourceHandler().saveResourceOfTypes(attribute.getValue(), acceptedTypes);
                        }

                        // Any other matched URL attribute is saved as a generic resource, and the
                        // returned reference replaces the value.
                        return context.getResourceHandler().saveResource(attribute.getValue());
                    }
                }
            } finally {
                if (Operators.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        return attribute.getValue();
    }
}
