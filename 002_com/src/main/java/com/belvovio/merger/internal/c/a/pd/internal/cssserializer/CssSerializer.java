/*
 * Writes CSS text for style sheet rules and values as a visitor, using the write and writeFormat
 * helpers inherited from CssWriter over the wrapped TextWriter. Block rules are split across a
 * visit and a matching leave: visit writes the prelude and opening brace, leave writes the closing
 * brace, and the rule's contents are written by the calls made in between, so the braces balance
 * only when each visit is followed by its leave. Values and declarations are written as stored in
 * the object model, except colors, which may be rebuilt from their RGB components.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssserializer;

import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssColorValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssStringValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssTextValue;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalues.CssUrlValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.CultureInfo;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSCharsetRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSCounterStyleRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSFontFaceRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSImportRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSKeyframeRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSKeyframesRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSMediaRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSPageRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.ICSSStyleRule;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.RGBColor;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.TextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NumberFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.SerializationContext;

/**
 Common Css elements serializer.
*/
public class CssSerializer extends CssWriter {
    public CssSerializer(TextWriter textWriter) {
        super(textWriter);
    }

    @Override
    public void visit(ICSSCharsetRule cssCharsetRuleValue, SerializationContext context) {
        writeFormat("@charset \"{0}\";", cssCharsetRuleValue.getEncoding());
    }

    @Override
    public void visit(ICSSCounterStyleRule cssCounterStyleRuleValue, SerializationContext context) {
        // The whole counter-style rule is written in this single visit with no matching leave; the
        // doubled brace in the pattern yields the block's opening brace, closed by the final write
        // below.
        writeFormat("@counter-style {0} {{", cssCounterStyleRuleValue.getName());
        // Each descriptor is written only when it is neither null nor empty, so a rule named x
        // with no descriptors comes out as @counter-style x {}.
        if (!StringHelper.isNullOrEmpty(cssCounterStyleRuleValue.getCounterType())) {
            writeFormat(" type: {0};", cssCounterStyleRuleValue.getCounterType());
        }

        if (!StringHelper.isNullOrEmpty(cssCounterStyleRuleValue.getGlyph())) {
            writeFormat(" glyphs: {0};", cssCounterStyleRuleValue.getGlyph());
        }

        if (!StringHelper.isNullOrEmpty(cssCounterStyleRuleValue.getPrefix())) {
            writeFormat(" prefix: {0};", cssCounterStyleRuleValue.getPrefix());
        }

        if (!StringHelper.isNullOrEmpty(cssCounterStyleRuleValue.getSuffix())) {
            writeFormat(" suffix: {0};", cssCounterStyleRuleValue.getSuffix());
        }

        if (!StringHelper.isNullOrEmpty(cssCounterStyleRuleValue.getFallback())) {
            writeFormat(" fallback: {0};", cssCounterStyleRuleValue.getFallback());
        }

        write("}");
    }

    @Override
    public void visit(ICSSFontFaceRule cssFontFaceRuleValue, SerializationContext context) {
        // Only the opening is written here; the descriptors come from the declaration visits and
        // the closing brace from leave.
        write("@font-face { ");
    }

    @Override
    public void leave(ICSSFontFaceRule cssFontFaceRuleValue, SerializationContext context) {
        write(" }");
    }

    @Override
    public void visit(ICSSImportRule cssImportRuleValue, SerializationContext context) {
        // The href is written unchanged; CssImportSerializer overrides this visit to inline the
        // imported sheet or point at a saved copy.
        writeFormat("@import url(\"{0}\");", cssImportRuleValue.getHref());
    }

    @Override
    public void visit(ICSSKeyframeRule cssKeyframeRuleValue, SerializationContext context) {
        writeFormat("{0} {{ ", cssKeyframeRuleValue.getKeyText());
    }

    @Override
    public void leave(ICSSKeyframeRule cssKeyframeRuleValue, SerializationContext context) {
        write(" }");
    }

    @Override
    public void visit(ICSSKeyframesRule cssKeyframesRuleValue, SerializationContext context) {
        writeFormat("@keyframes {0}{{ ", cssKeyframesRuleValue.getName());
    }

    @Override
    public void leave(ICSSKeyframesRule cssKeyframesRuleValue, SerializationContext context) {
        write(" }");
    }

    @Override
    public void visit(ICSSMediaRule cssMediaRuleValue, SerializationContext context) {
        writeFormat("@media {0} {{ ", cssMediaRuleValue.getMedia().getMediaText());
    }

    @Override
    public void leave(ICSSMediaRule cssMediaRuleValue, SerializationContext context) {
        write(" }");
    }

    @Override
    public void visit(ICSSPageRule cssPageRuleValue, SerializationContext context) {
        writeFormat("{0} {{", cssPageRuleValue.getSelectorText());
    }

    @Override
    public void leave(ICSSPageRule cssPageRuleValue, SerializationContext context) {
        write("}");
    }

    @Override
    public void visit(ICSSStyleRule cssStyleRuleValue, SerializationContext context) {
        write(cssStyleRuleValue.getSelectorText());
        write(" { ");
    }

    @Override
    public void leave(ICSSStyleRule cssStyleRuleValue, SerializationContext context) {
        write(" }");
    }

    @Override
    public void visit(CssTextValue cssTextValue, SerializationContext context) {
        write(cssTextValue.getCSSText());
    }

    @Override
    public void visit(CssColorValue cssColorValue, SerializationContext context) {
        // Colors are rebuilt from their RGB components when the context asks for normalized colors
        // or when no source text was kept; otherwise the original text is copied back unchanged.
        if (context.isNormalizeColors() || cssColorValue.getOriginalText() == null) {
            RGBColor rgbColor = cssColorValue.getRGBColorValue();
            // An alpha of exactly 1 drops the alpha channel and writes the three-component rgb
            // form.
            if (rgbColor.getAlpha().getFloatValue(1) == (float) 1) {
                writeFormat("rgb({0}, {1}, {2})", rgbColor.getRed().getFloatValue(1), rgbColor.getGreen().getFloatValue(1),
                        rgbColor.getBlue().getFloatValue(1));
            } else {
                // Only the three color components go through the pattern; the alpha is appended
                // separately so it can be rounded to 6 digits and formatted with the invariant
                // culture, which keeps a dot as decimal separator whatever the default locale, so
                // an alpha of 0.5 ends the value with 0.5).
                writeFormat("rgba({0}, {1}, {2}, ", rgbColor.getRed().getFloatValue(1), rgbColor.getGreen().getFloatValue(1),
                        rgbColor.getBlue().getFloatValue(1));

                write(NumberFormatter
                        .format(MathUtils.round(rgbColor.getAlpha().getFloatValue(1), 6, (short) 1),
                                CultureInfo.InvariantCulture));
                write(")");
            }
        } else {
            write(cssColorValue.getOriginalText());
        }
    }

    @Override
    public void visit(CssUrlValue cssUrlValue, SerializationContext context) {
        // Unlike CssImportSerializer, the URL text is written as stored, without resolving it
        // through a resource handler.
        write("url(\"");
        write(cssUrlValue.getStringValue());
        write("\")");
    }

    @Override
    public void visit(String stringValue, SerializationContext context) {
        write(stringValue);
    }

    @Override
    public void visit(CSSValueList cssValueList, int index, SerializationContext context) {
        // A separator goes before every item except the first, a comma and space for
        // comma-separated lists and a single space otherwise, so items a, b and c come out as a,
        // b, c or as a b c.
        if (index != 0) {
            write(cssValueList.isCommaSeparatedList() ? ", " : " ");
        }
    }

    @Override
    public void visit(ICSSStyleDeclaration cssStyleDeclarationValue, int index, SerializationContext context) {
        // Declarations are separated by one space, and the property name at this index is followed
        // by a colon; its value is written by the value visits that run before leave.
        if (index != 0) {
            write(" ");
        }

        writeFormat("{0}: ", cssStyleDeclarationValue.get_Item(index));
    }

    @Override
    public void leave(ICSSStyleDeclaration cssStyleDeclarationValue, int index, SerializationContext context) {
        // A non-empty priority for the property at this index adds !important before the
        // terminating semicolon, giving for example margin: 0 !important;.
        if (!StringHelper.isNullOrEmpty(cssStyleDeclarationValue.getPropertyPriority(cssStyleDeclarationValue.get_Item(index)))) {
            write(" !important");
        }

        write(";");
    }

    @Override
    public void visit(CssStringValue cssStringValue, SerializationContext context) {
        // The string content is placed between double quotes as it stands.
        write('"');
        write(cssStringValue.getStringValue());
        write('"');
    }
}
