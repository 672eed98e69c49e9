/*
 * Holds spacing settings for a paragraph and writes them out as attributes of one element. The
 * distances before and after are TwipsMeasure values, their line-based forms are
 * DecimalNumberType, the autospacing switches are OnOffValue2, the line value is a signed
 * WordSignedTwipsMeasure, and the line rule is an int coded by LineRuleValue. The setters store
 * values without checks. getAttributes reads TokenSource's mode on every call, so the same object
 * can produce different attribute names if the mode changes between calls. getElements reports no
 * children, and LineRuleValue registers the rule names with EnumBase.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Represents the spacing between the lines and paragraphs of text.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wspacing")
public class WordSpacing implements WordElement {
    /**
     * Stays null until set; getAttributes still adds an "after" entry for it even when null.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wspacing._after")
    private TwipsMeasure after;
    /**
     * Null until set; it is written under the name "afterAutospacing" or "after-autospacing",
     * depending on the mode.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wspacing._after_autospacing")
    private OnOffValue2 afterAutospacing;
    /**
     * Null until set; it is the line-based counterpart of after and is emitted next to it.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wspacing._after_lines")
    private DecimalNumberType afterLines;
    /**
     * Null until set; "before" has the same attribute name in every mode because it is a single
     * word.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wspacing._before")
    private TwipsMeasure before;
    /**
     * Null until set; it is paired with beforeLines in the output.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wspacing._before_autospacing")
    private OnOffValue2 beforeAutospacing;
    /**
     * Null until set; it is written as "beforeLines" or "before-lines".
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wspacing._before_lines")
    private DecimalNumberType beforeLines;
    /**
     * Signed, unlike before and after; null until set, and it is always written as "line".
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wspacing._line")
    private WordSignedTwipsMeasure line;
    /**
     * The literal 3 equals LineRuleValue.NULL_VALUE but is not tied to it, so renumbering that
     * constant would not change this default.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wspacing._line_rule")
    private int lineRule = 3;

    /**
     * All object fields start null and lineRule starts at 3, so every attribute is still produced,
     * with null values and the NullValue rule.
     */
    public WordSpacing() {
    }

    /**
     * After
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.After")
    public final TwipsMeasure getAfter() {
        // Returns the stored reference itself, not a copy.
        return after;
    }

    /**
     * After
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.After")
    public final void setAfter(TwipsMeasure value) {
        after = value;
    }

    /**
     * After autospacing
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.AfterAutospacing")
    public final OnOffValue2 getAfterAutospacing() {
        return afterAutospacing;
    }

    /**
     * After autospacing
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.AfterAutospacing")
    public final void setAfterAutospacing(OnOffValue2 value) {
        afterAutospacing = value;
    }

    /**
     * After lines
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.AfterLines")
    public final DecimalNumberType getAfterLines() {
        return afterLines;
    }

    /**
     * After lines
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.AfterLines")
    public final void setAfterLines(DecimalNumberType value) {
        afterLines = value;
    }

    /**
     * Before
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.Before")
    public final TwipsMeasure getBefore() {
        return before;
    }

    /**
     * Before
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.Before")
    public final void setBefore(TwipsMeasure value) {
        before = value;
    }

    /**
     * Before autospacing
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.BeforeAutospacing")
    public final OnOffValue2 getBeforeAutospacing() {
        return beforeAutospacing;
    }

    /**
     * Before autospacing
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.BeforeAutospacing")
    public final void setBeforeAutospacing(OnOffValue2 value) {
        beforeAutospacing = value;
    }

    /**
     * Before lines
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.BeforeLines")
    public final DecimalNumberType getBeforeLines() {
        return beforeLines;
    }

    /**
     * Before lines
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.BeforeLines")
    public final void setBeforeLines(DecimalNumberType value) {
        beforeLines = value;
    }

    /**
     * A line measure
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.Line")
    public final WordSignedTwipsMeasure getLine() {
        return line;
    }

    /**
     * A line measure
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.Line")
    public final void setLine(WordSignedTwipsMeasure value) {
        line = value;
    }

    /**
     * Line rule
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.LineRule")
    public final int getLineRule() {
        return lineRule;
    }

    /**
     * Line rule
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wspacing.LineRule")
    public final void setLineRule(int value) {
        // Accepts any int; the value is only turned into text later, when getAttributes passes it
        // to enumToString.
        lineRule = value;
    }

    /**
     * Gets the attributes.
     *
     * @return The attributes.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wspacing.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {

        // mode 1 writes camelCase attribute names, other modes hyphenated ones
        boolean legacyNames = TokenSource.getInstance().getMode() == 1;

        // Entries are added in a fixed order: the before group, then the after group, then line,
        // then the rule. The array keeps this order.
        List2<XmlWordAttribute> attributes = new List2<XmlWordAttribute>();
        // Passes the field even when it is null, so the count of eight entries never varies.
        attributes.addItem(new XmlWordAttribute("before", this.before));
        // Example: in mode 1 this entry is "beforeLines"; in any other mode it is "before-lines".
        attributes.addItem(new XmlWordAttribute((legacyNames) ? "beforeLines" : "before-lines", this.beforeLines));
        attributes.addItem(new XmlWordAttribute((legacyNames) ? "beforeAutospacing" : "before-autospacing", this.beforeAutospacing));
        attributes.addItem(new XmlWordAttribute("after", this.after));
        attributes.addItem(new XmlWordAttribute((legacyNames) ? "afterLines" : "after-lines", this.afterLines));
        attributes.addItem(new XmlWordAttribute((legacyNames) ? "afterAutospacing" : "after-autospacing", this.afterAutospacing));
        // Single-word name, so it is the same in both naming modes.
        attributes.addItem(new XmlWordAttribute("line", this.line));
        // Only this entry is converted to text here: lineRule is looked up in LineRuleValue, so
        // the default 3 maps to the entry registered as "NullValue".
        attributes.addItem(new XmlWordAttribute((legacyNames) ? "lineRule" : "line-rule", XmlWordAttribute.enumToString(LineRuleValue.class, lineRule)));
        // The zero-length array only gives the element type; toArray builds an array sized to all
        // eight entries.
        return attributes.toArray(new XmlWordAttribute[0]);
    }

    /**
     * Gets the elements.
     *
     * @return The elements.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wspacing.GetElements()")
    public final XmlWordElement[] getElements() {
        // Spacing carries everything in attributes, so there are never child elements.
        return new XmlWordElement[0];
    }

    /**
     * Represents the line spacing rule values.
     */
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wspacing.WlineSpacingRuleValue")
    public static final class LineRuleValue extends EnumBase {
        /**
         * Automatic line spacing.
         */
        public static final int AUTO = 0;

        /**
         * Exact line spacing.
         */
        public static final int EXACT = 1;

        /**
         * At least the given line spacing.
         */
        public static final int AT_LEAST = 2;

        /**
         * The default value.
         */
        public static final int NULL_VALUE = 3;

        static {
            // Registers LineRuleValue's name table with Integer as the underlying type, which
            // enumToString in getAttributes looks up.
            EnumBase.register(new EnumBase.EnumEntryBuilder(LineRuleValue.class, Integer.class) {
                {
                    // Each long here must equal the matching int constant above so that a code and
                    // its name stay paired.
                    addEntry("Auto", 0L);
                    addEntry("Exact", 1L);
                    // The name is registered exactly as "At_least", with the underscore and
                    // lower-case tail, which is the text lookups for 2 will yield.
                    addEntry("At_least", 2L);
                    addEntry("NullValue", 3L);

                }
            });
        }

        /**
         * Internal.
         */
        private LineRuleValue() {
        }

    }

}
