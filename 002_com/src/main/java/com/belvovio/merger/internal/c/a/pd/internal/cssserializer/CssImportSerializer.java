/*
 * Serializes CSS import rules and URL values through the serialization context's resource handler
 * rather than writing them verbatim. An import is either inlined, by serializing its style sheet
 * in place with this same serializer inside a resource handling scope, or written as an @import
 * that points at the location returned when the handler saves the sheet. Inlining is bounded by
 * the handling depth and the URL filter held in the shared handling context.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssserializer;

import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssUrlValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.Url;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSImportRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.pd.internal.resourcesaving.LocatedData;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.SerializationContext;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.SerializationState;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.StyleSheetSerializer;

/**
 * Css import rule serializer.
 */
public class CssImportSerializer extends CssRuleSerializer {
    public CssImportSerializer(CssWriter writer) {
        super(writer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(CssUrlValue cssUrlValue, SerializationContext context) {
        write("url(\"");
        // The stored URL text goes through the handler's resolveUrl, so the output carries
        // whatever location the handler maps it to.
        write(context.getResourceHandler().resolveUrl(cssUrlValue.getStringValue()));
        write("\")");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void visit(ICSSImportRule cssImportRuleValue, SerializationContext context) {
        // Inlining is tried only when the default resource option equals 1 and the rule has a
        // loaded style sheet; otherwise control skips to the @import written at the end.
        if (context.getResourceHandler().getHandlingContext().getResourceOptions().getDefault() == 1 &&
                cssImportRuleValue.getStyleSheet() != null) {
            // The import href is resolved against the location of the resource currently being
            // handled.
            Url url = new Url(cssImportRuleValue.getHref(), context.getResourceHandler().getHandlingContext().getLocation().getHref());

            // The scope is disposed in the finally block on every path out of the try, including
            // both early returns.
            IDisposable handlingScope = context.getResourceHandler().createHandlingScope(url);
            try {
                // A maximum of -1 disables the limit. The depth is compared before it is
                // incremented, so with a maximum of 2 a depth of 2 still inlines, while a depth of
                // 3 hands the rule to the inherited visit.
                if (context.getResourceHandler().getHandlingContext().getResourceOptions().getMaxHandlingDepth() != -1 &&
                        context.getResourceHandler().getHandlingContext().getHandlingDepth() > context.getResourceHandler().getHandlingContext().getResourceOptions().getMaxHandlingDepth()) {
                    // We have reached resources handling limit.
                    super.visit(cssImportRuleValue, context);
                    return;
                }

                // The depth rises before the URL filter runs, so it is counted even when the
                // filter then rejects the import.
                context.getResourceHandler().getHandlingContext().setHandlingDepth(
                        context.getResourceHandler().getHandlingContext().getHandlingDepth() + 1);

                if (!context.getResourceHandler().getHandlingContext().getUrlFilter().accepts(url)) {
                    // Handling of nested resources not allowed.
                    super.visit(cssImportRuleValue, context);
                    return;
                }

                // A fresh nested state carrying the same handler and serialization options lets
                // the imported sheet's rules be written straight into the current output through
                // this serializer.
                SerializationState state = new SerializationState();
                state.attach(context.getResourceHandler());
                state.setNested(true);
                state.attach(context.getResourceHandler().getHandlingContext().getSerializationOptions());
                new StyleSheetSerializer().serialize(cssImportRuleValue.getStyleSheet(), this, state);
            } finally {
                if (handlingScope != null) {
                    handlingScope.dispose();
                }
            }

            return;
        }

        // The location returned by saveResource replaces the rule's original href in the written
        // @import.
        writeFormat("@import url(\"{0}\");",
                context.getResourceHandler()
                        .saveResource(new LocatedData(cssImportRuleValue.getStyleSheet(),
                                cssImportRuleValue.getHref()), ICSSStyleSheet.class));
    }
}
