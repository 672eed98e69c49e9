/*
 * Serializes CSS object-model nodes to a TextWriter or to a String: values and value lists, rules
 * and rule lists, style declarations, whole style sheets, and an element's style attribute. Each
 * public entry point builds a SerializationContext, walks the input recursively through the
 * private dispatch methods, and disposes the context in a finally block. The walk writes no
 * characters itself. It calls the context's handler with writeStart/writeEnd around containers,
 * writeItemStart/writeItemEnd around each list or declaration entry, and writeValue or writeText
 * for leaf values, so the exact output format depends on the handler. Style declarations are
 * written through a child context, and all other nesting shares the caller's context.
 */
package com.belvovio.merger.internal.c.a.pd.internal.css.serializer;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Attr;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSPrimitiveValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSCharsetRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSCounterStyleRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSFontFaceRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSImportRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSKeyframeRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSKeyframesRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSMarginRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSMediaRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSPageRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSRuleList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleSheet;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSUnknownRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.IElementCSSInlineStyle;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.CssSerializationSettings;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.ICssSerializer;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CssProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssom.LineJoinType;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.PageRule;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CSSValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.ColorValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.RectValueFactory;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StringWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextWriter;

/**
 * Holds no fields, so one instance can serve any number of calls; the static serializeToString
 * helpers still create a fresh instance on each call.
 */
@DocReference(id = "T:Aspose.Html.Dom.Css.Serializer.CSSSerializer")
@ApiType
public class CssSerializer implements ICssSerializer {
    /**
     * Writes a leaf value. Three primitive type codes are cast to a concrete value class and
     * passed to the handler's typed writeValue overload; every other code falls back to the
     * value's own CSS text.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(CSSPrimitiveValue,CSSSerializationContext)")
    private void serializePrimitiveValue(CSSPrimitiveValue cssPrimitiveValue, SerializationContext cssSerializationContext) {
        // The cast in each case requires the object to really be that class when it reports that
        // type code, otherwise a ClassCastException escapes to the caller.
        switch (cssPrimitiveValue.getPrimitiveType()) {
            case 21:
                cssSerializationContext.getHandler().writeValue((CSSValueFactory) cssPrimitiveValue, cssSerializationContext);
                return;
            case 22:
                cssSerializationContext.getHandler().writeValue((RectValueFactory) cssPrimitiveValue, cssSerializationContext);
                return;
            case 27:
                cssSerializationContext.getHandler().writeValue((ColorValueFactory) cssPrimitiveValue, cssSerializationContext);
                return;
            // Any primitive type code not listed, including ones added later, is written through
            // getCSSText rather than being skipped.
            default:
                cssSerializationContext.getHandler().writeText(cssPrimitiveValue.getCSSText(), cssSerializationContext);
                return;
        }
    }

    /**
     * Central value dispatcher, reached from the public value entry point, from list items and
     * from each property in a style declaration. It recurses through serializeValueList, so lists
     * nested inside lists are handled to any depth.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(CSSValue,CSSSerializationContext)")
    private void serializeValue(CSSValue cssValue, SerializationContext cssSerializationContext) {
        // Code 0 goes straight to the handler as a whole value, code 1 goes to primitive handling,
        // and code 2 is expanded item by item; any other code is written as plain text.
        switch (cssValue.getCSSValueType()) {
            case 0:
                cssSerializationContext.getHandler().writeValue((Internal) cssValue, cssSerializationContext);
                return;
            case 1:
                serializePrimitiveValue((CSSPrimitiveValue) cssValue, cssSerializationContext);
                return;
            case 2:
                serializeValueList((CSSValueList) cssValue, cssSerializationContext);
                return;
            default:
                cssSerializationContext.getHandler().writeText(cssValue.getCSSText(), cssSerializationContext);
                return;
        }
    }

    /**
     * Convenience overload that uses fresh DefaultSerializationSettings on every call.
     */
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(CSSValue,TextWriter)")
    public final void serialize(CSSValue cssValue, TextWriter textWriter) {
        serialize(cssValue, textWriter, new DefaultSerializationSettings());
    }

    /**
     * Unlike the other entry points, the context for a bare value is built without a root object,
     * only from the writer and the settings.
     */
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(CSSValue,TextWriter,ICSSSerializationSettings)")
    public final void serialize(CSSValue cssValue, TextWriter textWriter, CssSerializationSettings cssSerializationSettings) {
        SerializationContext serializationContext = new SerializationContext(textWriter, cssSerializationSettings);
        // The try/finally makes sure the context is disposed even when a handler or a cast throws
        // partway through, so the exception reaches the caller only after cleanup.
        try {
            serializeValue(cssValue, serializationContext);
        } finally {
            if (serializationContext != null) {
                serializationContext.dispose();
            }
        }
    }

    /**
     * Wraps each element in item start/end calls that carry the list and the index. For a list of
     * three values the handler sees start(0), value 0, end(0), start(1), value 1, end(1),
     * start(2), value 2, end(2). An empty list produces no handler calls at all.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(CSSValueList,CSSSerializationContext)")
    private void serializeValueList(CSSValueList cSSValueList, SerializationContext cssSerializationContext) {
        // getLength is read again before every iteration, so the count is not cached; the loop
        // relies on the list not changing while it is being written.
        for (int i = 0; i < cSSValueList.getLength(); i++) {
            cssSerializationContext.getHandler().writeItemStart(cSSValueList, i, cssSerializationContext);
            serializeValue(cSSValueList.get_Item(i), cssSerializationContext);
            cssSerializationContext.getHandler().writeItemEnd(cSSValueList, i, cssSerializationContext);
        }
    }

    /**
     * Same shape as a style rule: the rule's start marker, its declarations through a child
     * context, then the end marker.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSFontFaceRule,CSSSerializationContext)")
    private void serializeFontFaceRule(ICSSFontFaceRule iCssFontFaceRule, SerializationContext cssSerializationContext) {
        cssSerializationContext.getHandler().writeStart(iCssFontFaceRule, cssSerializationContext);
        serializeStyleDeclaration(iCssFontFaceRule.getStyle(), cssSerializationContext);
        cssSerializationContext.getHandler().writeEnd(iCssFontFaceRule, cssSerializationContext);
    }

    /**
     * A single keyframe is written as start, its declaration block, then end. Keyframes rules
     * reach it through the rule list dispatcher.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSKeyframeRule,CSSSerializationContext)")
    private void serializeKeyframeRule(ICSSKeyframeRule iCssKeyframeRule, SerializationContext cssSerializationContext) {
        cssSerializationContext.getHandler().writeStart(iCssKeyframeRule, cssSerializationContext);
        serializeStyleDeclaration(iCssKeyframeRule.getStyle(), cssSerializationContext);
        cssSerializationContext.getHandler().writeEnd(iCssKeyframeRule, cssSerializationContext);
    }

    /**
     * Container rule: the nested keyframe rules are written through serializeRuleList, so each one
     * gets item markers and is dispatched again through serializeRule.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSKeyframesRule,CSSSerializationContext)")
    private void serializeKeyframesRule(ICSSKeyframesRule iCssKeyframesRule, SerializationContext cssSerializationContext) {
        cssSerializationContext.getHandler().writeStart(iCssKeyframesRule, cssSerializationContext);
        serializeRuleList(iCssKeyframesRule.getCSSRules(), cssSerializationContext);
        cssSerializationContext.getHandler().writeEnd(iCssKeyframesRule, cssSerializationContext);
    }

    /**
     * Margin rules write only a declaration block between their markers; they can be reached on
     * their own through serializeRule, or from inside a page rule.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSMarginRule,CSSSerializationContext)")
    private void serializeMarginRule(ICSSMarginRule iCssMarginRule, SerializationContext cssSerializationContext) {
        cssSerializationContext.getHandler().writeStart(iCssMarginRule, cssSerializationContext);
        serializeStyleDeclaration(iCssMarginRule.getStyle(), cssSerializationContext);
        cssSerializationContext.getHandler().writeEnd(iCssMarginRule, cssSerializationContext);
    }

    /**
     * The nested rules are written between the media rule's start and end, so for a media rule
     * holding one style rule the order is start(media), item start 0, start(style), declarations,
     * end(style), item end 0, end(media).
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSMediaRule,CSSSerializationContext)")
    private void serializeMediaRule(ICSSMediaRule iCssMediaRule, SerializationContext cssSerializationContext) {
        cssSerializationContext.getHandler().writeStart(iCssMediaRule, cssSerializationContext);
        serializeRuleList(iCssMediaRule.getCSSRules(), cssSerializationContext);
        cssSerializationContext.getHandler().writeEnd(iCssMediaRule, cssSerializationContext);
    }

    /**
     * The second step casts to the concrete PageRule to reach its margin rules. A page rule object
     * of any other class would fail with a ClassCastException after its declarations have already
     * been written.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSPageRule,CSSSerializationContext)")
    private void serializePageRule(ICSSPageRule iCssPageRule, SerializationContext cssSerializationContext) {
        cssSerializationContext.getHandler().writeStart(iCssPageRule, cssSerializationContext);
        serializeStyleDeclaration(iCssPageRule.getStyle(), cssSerializationContext);
        // Nested rules of the page rule follow its own declarations.
        serializeRuleList(((PageRule) iCssPageRule).getMarginRules(), cssSerializationContext);
        cssSerializationContext.getHandler().writeEnd(iCssPageRule, cssSerializationContext);
    }

    /**
     * Dispatches on the rule type code. Rules that have children or declarations go to a helper
     * that writes both start and end markers. The unknown, charset, import and counter-style cases
     * make a single writeStart call and no writeEnd, so the handler must produce their whole text
     * from that one call.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSRule,CSSSerializationContext)")
    private void serializeRule(ICSSRule iCssRule, SerializationContext cssSerializationContext) {
        switch (iCssRule.getType()) {
            case 0:
                cssSerializationContext.getHandler().writeStart((ICSSUnknownRule) iCssRule, cssSerializationContext);
                return;
            case 1:
                serializeStyleRule((ICSSStyleRule) iCssRule, cssSerializationContext);
                return;
            case 2:
                cssSerializationContext.getHandler().writeStart((ICSSCharsetRule) iCssRule, cssSerializationContext);
                return;
            case 3:
                cssSerializationContext.getHandler().writeStart((ICSSImportRule) iCssRule, cssSerializationContext);
                return;
            case 4:
                serializeMediaRule((ICSSMediaRule) iCssRule, cssSerializationContext);
                return;
            case 5:
                serializeFontFaceRule((ICSSFontFaceRule) iCssRule, cssSerializationContext);
                return;
            case 6:
                serializePageRule((ICSSPageRule) iCssRule, cssSerializationContext);
                return;
            case 7:
                serializeKeyframesRule((ICSSKeyframesRule) iCssRule, cssSerializationContext);
                return;
            case 8:
                serializeKeyframeRule((ICSSKeyframeRule) iCssRule, cssSerializationContext);
                return;
            case 9:
                serializeMarginRule((ICSSMarginRule) iCssRule, cssSerializationContext);
                return;
            // Any type code without a case, such as 10 or anything above 11, writes nothing and
            // raises no error, so the rule silently disappears from the output.
            default:
                return;
            // Placed after default in the source, but Java matches case labels by value, so a rule
            // with type code 11 still reaches this branch.
            case 11:
                cssSerializationContext.getHandler().writeStart((ICSSCounterStyleRule) iCssRule, cssSerializationContext);
                return;
        }
    }

    /**
     * Convenience overload that uses fresh DefaultSerializationSettings; the same pattern repeats
     * for each input kind below.
     */
    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSRule,TextWriter)")
    public final void serialize(ICSSRule iCssRule, TextWriter textWriter) {
        serialize(iCssRule, textWriter, new DefaultSerializationSettings());
    }

    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSRule,TextWriter,ICSSSerializationSettings)")
    public final void serialize(ICSSRule iCssRule, TextWriter textWriter, CssSerializationSettings cssSerializationSettings) {
        // The rule itself is passed to the context as its root, in addition to the writer and the
        // settings.
        SerializationContext serializationContext = new SerializationContext(iCssRule, textWriter, cssSerializationSettings);
        try {
            serializeRule(iCssRule, serializationContext);
        } finally {
            if (serializationContext != null) {
                serializationContext.dispose();
            }
        }
    }

    /**
     * Shared by style sheets, media rules, keyframes rules and the margin rules of page rules.
     * Each rule is wrapped in item markers with its index before being dispatched, so rules
     * without a case in serializeRule still produce their item markers around empty content.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSRuleList,CSSSerializationContext)")
    private void serializeRuleList(ICSSRuleList iCssRuleList, SerializationContext cssSerializationContext) {
        // With an empty rule list the handler receives no calls; the enclosing container still
        // gets its own start and end.
        for (int i = 0; i < iCssRuleList.getLength(); i++) {
            cssSerializationContext.getHandler().writeItemStart(iCssRuleList, i, cssSerializationContext);
            serializeRule(iCssRuleList.get_Item(i), cssSerializationContext);
            cssSerializationContext.getHandler().writeItemEnd(iCssRuleList, i, cssSerializationContext);
        }
    }

    /**
     * Convenience overload that uses fresh DefaultSerializationSettings.
     */
    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSRuleList,TextWriter)")
    public final void serialize(ICSSRuleList iCssRuleList, TextWriter textWriter) {
        serialize(iCssRuleList, textWriter, new DefaultSerializationSettings());
    }

    /**
     * The rule list is the root of the new context; no start or end markers surround the list
     * itself, only the item markers for each rule.
     */
    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSRuleList,TextWriter,ICSSSerializationSettings)")
    public final void serialize(ICSSRuleList iCssRuleList, TextWriter textWriter, CssSerializationSettings cssSerializationSettings) {
        SerializationContext serializationContext = new SerializationContext(iCssRuleList, textWriter, cssSerializationSettings);
        try {
            serializeRuleList(iCssRuleList, serializationContext);
        } finally {
            if (serializationContext != null) {
                serializationContext.dispose();
            }
        }
    }

    /**
     * Writes each property of a declaration block as one item, with its value serialized through
     * serializeValue. Called by style, font-face, keyframe, margin and page rules, and by the
     * public declaration and style-attribute entry points.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSStyleDeclaration,CSSSerializationContext)")
    private void serializeStyleDeclaration(ICSSStyleDeclaration iCssStyleDeclaration, SerializationContext cssSerializationContext) {
        // Declarations are written through a child context bound to this declaration.
        SerializationContext createChild = cssSerializationContext.createChild();
        try {
            // The option is set once, before the loop, so every item call below runs with the
            // child context already carrying it.
            createChild.setOption(TypeCast.cast(iCssStyleDeclaration, LineJoinType.class));
            // For a declaration with properties at positions 0 and 1, the handler sees item start
            // 0, value of property 0, item end 0, then the same three steps for index 1.
            for (int i = 0; i < iCssStyleDeclaration.getLength(); i++) {
                // get_Item(i) supplies the key for the lookup, and the declaration must be the
                // concrete CSSStyleDeclaration for this cast to succeed. Only the property's value
                // is passed to serializeValue; the handler gets the declaration and the index and
                // can use them to write the name.
                CssProperty property = ((CSSStyleDeclaration) iCssStyleDeclaration).getProperty(iCssStyleDeclaration.get_Item(i));
                createChild.getHandler().writeItemStart(iCssStyleDeclaration, i, createChild);
                serializeValue(property.getValue(), createChild);
                createChild.getHandler().writeItemEnd(iCssStyleDeclaration, i, createChild);
            }
        } finally {
            if (createChild != null) {
                // The child context is disposed here, separately from the caller's context, which
                // stays in use for any writeEnd call that follows.
                createChild.dispose();
            }
        }
    }

    /**
     * Convenience overload that uses fresh DefaultSerializationSettings.
     */
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSStyleDeclaration,TextWriter)")
    public final void serialize(ICSSStyleDeclaration iCssStyleDeclaration, TextWriter textWriter) {
        serialize(iCssStyleDeclaration, textWriter, new DefaultSerializationSettings());
    }

    /**
     * The declaration becomes the root context, and serializeStyleDeclaration then derives its own
     * child context from it, so two contexts are open while the items are written.
     */
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSStyleDeclaration,TextWriter,ICSSSerializationSettings)")
    public final void serialize(ICSSStyleDeclaration iCssStyleDeclaration, TextWriter textWriter, CssSerializationSettings cssSerializationSettings) {
        SerializationContext serializationContext = new SerializationContext(iCssStyleDeclaration, textWriter, cssSerializationSettings);
        try {
            serializeStyleDeclaration(iCssStyleDeclaration, serializationContext);
        } finally {
            if (serializationContext != null) {
                serializationContext.dispose();
            }
        }
    }

    /**
     * The selector part is left to the handler's writeStart and writeEnd; this method supplies
     * only the ordering around the declaration block.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSStyleRule,CSSSerializationContext)")
    private void serializeStyleRule(ICSSStyleRule iCssStyleRule, SerializationContext cssSerializationContext) {
        cssSerializationContext.getHandler().writeStart(iCssStyleRule, cssSerializationContext);
        serializeStyleDeclaration(iCssStyleRule.getStyle(), cssSerializationContext);
        cssSerializationContext.getHandler().writeEnd(iCssStyleRule, cssSerializationContext);
    }

    /**
     * Top of the recursion for a whole sheet: sheet start, then every rule in order with its item
     * markers, then sheet end.
     */
    @Internal2
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSStyleSheet,CSSSerializationContext)")
    private void serializeStyleSheet(ICSSStyleSheet iCssStyleSheet, SerializationContext cssSerializationContext) {
        cssSerializationContext.getHandler().writeStart(iCssStyleSheet, cssSerializationContext);
        serializeRuleList(iCssStyleSheet.getCSSRules(), cssSerializationContext);
        cssSerializationContext.getHandler().writeEnd(iCssStyleSheet, cssSerializationContext);
    }

    /**
     * Convenience overload that uses fresh DefaultSerializationSettings.
     */
    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSStyleSheet,TextWriter)")
    public final void serialize(ICSSStyleSheet iCssStyleSheet, TextWriter textWriter) {
        serialize(iCssStyleSheet, textWriter, new DefaultSerializationSettings());
    }

    /**
     * The sheet is the root object of the context created for this walk.
     */
    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.Serialize(ICSSStyleSheet,TextWriter,ICSSSerializationSettings)")
    public final void serialize(ICSSStyleSheet iCssStyleSheet, TextWriter textWriter, CssSerializationSettings cssSerializationSettings) {
        SerializationContext serializationContext = new SerializationContext(iCssStyleSheet, textWriter, cssSerializationSettings);
        try {
            serializeStyleSheet(iCssStyleSheet, serializationContext);
        } finally {
            if (serializationContext != null) {
                serializationContext.dispose();
            }
        }
    }

    /**
     * Convenience overload that uses fresh DefaultSerializationSettings.
     */
    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.SerializeStyleAttribute(Attr,TextWriter)")
    public final void serializeStyleAttribute(Attr attr, TextWriter textWriter) {
        serializeStyleAttribute(attr, textWriter, new DefaultSerializationSettings());
    }

    /**
     * Chooses its output from the attribute's owner element rather than from the attribute's text
     * alone.
     */
    @Override
    @Exported
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.SerializeStyleAttribute(Attr,TextWriter,ICSSSerializationSettings)")
    public final void serializeStyleAttribute(Attr attr, TextWriter textWriter, CssSerializationSettings cssSerializationSettings) {
        // tryCast yields null instead of throwing when the owner element does not expose an inline
        // style, and that null selects the fallback branch below.
        IElementCSSInlineStyle iElementCSSInlineStyle = TypeCast.tryCast(attr.getOwnerElement(), IElementCSSInlineStyle.class);
        if (iElementCSSInlineStyle == null) {
            // Without an inline-style owner the attribute's text is copied unchanged, and the
            // settings argument is not used in this branch.
            textWriter.write(attr.getValue());
        } else {
            // With an inline-style owner, the element's parsed style declaration is serialized
            // instead of the raw attribute text, so the output follows the handler's formatting
            // rather than the text as it was typed.
            serialize(iElementCSSInlineStyle.getStyle(), textWriter, cssSerializationSettings);
        }
    }

    /**
     * Static helper that returns the serialized text using fresh DefaultSerializationSettings.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.SerializeToString(CSSValue)")
    public static String serializeToString(CSSValue cssValue) {
        return serializeToString(cssValue, new DefaultSerializationSettings());
    }

    /**
     * Collects the output in an in-memory StringWriter owned by this call; a new CssSerializer is
     * created each time even though it has no state.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.SerializeToString(CSSValue,ICSSSerializationSettings)")
    public static String serializeToString(CSSValue cssValue, CssSerializationSettings cssSerializationSettings) {
        StringWriter stringWriter = new StringWriter();
        try {
            new CssSerializer().serialize(cssValue, stringWriter, cssSerializationSettings);
            // The buffer is read inside the try, so the string is captured before the finally
            // block disposes the writer; an exception thrown while serializing skips the read, and
            // the writer is still disposed.
            return stringWriter.getBuffer().toString();
        } finally {
            if (stringWriter != null) {
                stringWriter.dispose();
            }
        }
    }

    /**
     * String variant for a single rule that uses fresh DefaultSerializationSettings.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.SerializeToString(ICSSRule)")
    public static String serializeToString(ICSSRule iCssRule) {
        return serializeToString(iCssRule, new DefaultSerializationSettings());
    }

    /**
     * Same capture-then-dispose pattern as the value variant, applied to a single rule; a rule
     * whose type code has no case returns an empty string.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.SerializeToString(ICSSRule,ICSSSerializationSettings)")
    public static String serializeToString(ICSSRule iCssRule, CssSerializationSettings cssSerializationSettings) {
        StringWriter stringWriter = new StringWriter();
        try {
            new CssSerializer().serialize(iCssRule, stringWriter, cssSerializationSettings);
            return stringWriter.getBuffer().toString();
        } finally {
            if (stringWriter != null) {
                stringWriter.dispose();
            }
        }
    }

    /**
     * String variant for a rule list that uses fresh DefaultSerializationSettings.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.SerializeToString(ICSSRuleList)")
    public static String serializeToString(ICSSRuleList iCssRuleList) {
        return serializeToString(iCssRuleList, new DefaultSerializationSettings());
    }

    /**
     * An empty rule list yields whatever the handler writes for no items, which with no handler
     * calls is an empty string.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.SerializeToString(ICSSRuleList,ICSSSerializationSettings)")
    public static String serializeToString(ICSSRuleList iCssRuleList, CssSerializationSettings cssSerializationSettings) {
        StringWriter stringWriter = new StringWriter();
        try {
            new CssSerializer().serialize(iCssRuleList, stringWriter, cssSerializationSettings);
            return stringWriter.getBuffer().toString();
        } finally {
            if (stringWriter != null) {
                stringWriter.dispose();
            }
        }
    }

    /**
     * String variant for a declaration block that uses fresh DefaultSerializationSettings.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.SerializeToString(ICSSStyleDeclaration)")
    public static String serializeToString(ICSSStyleDeclaration iCssStyleDeclaration) {
        return serializeToString(iCssStyleDeclaration, new DefaultSerializationSettings());
    }

    /**
     * Writes the declaration through the public serialize overload, so the text passes through
     * both the root context and the child context.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.SerializeToString(ICSSStyleDeclaration,ICSSSerializationSettings)")
    public static String serializeToString(ICSSStyleDeclaration iCssStyleDeclaration, CssSerializationSettings cssSerializationSettings) {
        StringWriter stringWriter = new StringWriter();
        try {
            new CssSerializer().serialize(iCssStyleDeclaration, stringWriter, cssSerializationSettings);
            return stringWriter.getBuffer().toString();
        } finally {
            if (stringWriter != null) {
                stringWriter.dispose();
            }
        }
    }

    /**
     * String variant for a whole style sheet that uses fresh DefaultSerializationSettings.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.SerializeToString(ICSSStyleSheet)")
    public static String serializeToString(ICSSStyleSheet iCssStyleSheet) {
        return serializeToString(iCssStyleSheet, new DefaultSerializationSettings());
    }

    /**
     * The full sheet, including the sheet's own start and end markers, is collected in memory and
     * returned as one string.
     */
    @Exported
    @Static
    @DocReference(id = "M:Aspose.Html.Dom.Css.Serializer.CSSSerializer.SerializeToString(ICSSStyleSheet,ICSSSerializationSettings)")
    public static String serializeToString(ICSSStyleSheet iCssStyleSheet, CssSerializationSettings cssSerializationSettings) {
        StringWriter stringWriter = new StringWriter();
        try {
            new CssSerializer().serialize(iCssStyleSheet, stringWriter, cssSerializationSettings);
            return stringWriter.getBuffer().toString();
        } finally {
            if (stringWriter != null) {
                stringWriter.dispose();
            }
        }
    }
}
