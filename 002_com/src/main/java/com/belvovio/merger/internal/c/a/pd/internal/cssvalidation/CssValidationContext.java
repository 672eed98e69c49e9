/*
 * Decides whether a CSS value is acceptable for a property by looking the property up in two rule
 * tables and running the validator stored there. Callers get a per-thread context through
 * getInstance, call validate as often as they need, and may call release to drop that thread's
 * context, after which getInstance starts again with empty tables. Keyword rules apply only to
 * values that carry a keyword and can only veto. Numeric rules are consulted next, and a property
 * listed in neither table is accepted.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssvalidation;

import com.belvovio.merger.internal.c.a.pd.internal.cssproperties.CssProperties;
import com.belvovio.merger.internal.pdf.internal.rendering.CssValue;
import com.belvovio.merger.internal.c.a.pd.internal.validation.CssValidator;
import com.belvovio.merger.internal.c.a.pd.internal.validators.IntListValidator;
import com.belvovio.merger.internal.c.a.pd.internal.validators.IntValueValidator;
import com.belvovio.merger.internal.c.a.pd.internal.validators.KeywordValidator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ThreadStatic;

public class CssValidationContext {
    /**
     * Holds one context per thread, so the lazily built tables are never shared between threads
     * and validate needs no locking; each thread's entry stays until release is called on that
     * thread.
     */
    @ThreadStatic
    private static ThreadLocal<CssValidationContext> threadInstance = new ThreadLocal();
    /**
     * Rules checked against every value whose keyword check did not reject it; null until the
     * first validate call that reaches the numeric step.
     */
    private Dictionary2<CssProperties, CssValidator<CssValue>> numericRules;
    /**
     * Rules checked only for values with a non-null keyword; a rejection here ends validation with
     * false before any numeric rule runs.
     */
    private Dictionary2<CssProperties, CssValidator<CssValue>> keywordRules;

    /**
     * Private so instances come only from getInstance, each bound to the thread that asked for it.
     */
    private CssValidationContext() {
    }

    /**
     * Creates the calling thread's context on its first call and returns that same object on later
     * calls from the thread; other threads each get their own.
     */
    public static CssValidationContext getInstance() {
        if (threadInstance.get() == null) {
            threadInstance.set(new CssValidationContext());
        }
        return threadInstance.get();
    }

    /**
     * Removes the calling thread's context so its tables can be collected; the next getInstance on
     * this thread builds a new context, whose tables are rebuilt on first use.
     */
    public static void release() {
        threadInstance.remove();
    }

    /**
     * Returns false only when a matching rule rejects the value; a property with no rule in either
     * table yields true. Example: VERTICAL_ALIGN is in both tables, so a keyword value must pass
     * its KeywordValidator and then its IntListValidator, while COLOR has only a keyword rule, so
     * a value whose getKeyword() is null skips it, finds no numeric rule and returns true.
     */
    public boolean validate(CssProperties property, CssValue value) {
        // Both rule tables are built lazily on first use
        if (this.keywordRules == null) {
            this.keywordRules = this.buildKeywordRules();
        }
        // Falls through to the numeric step when the value has no keyword or the property has no
        // keyword rule; only an explicit rejection short-circuits. A null value throws a
        // NullPointerException here.
        if (value.getKeyword() != null && this.keywordRules.containsKey(property) && !(this.keywordRules.get_Item(property)).validate(value)) {
            return false;
        } else {
            // Built only after the keyword step, so a first call rejected by a keyword rule
            // returns before this table exists.
            if (this.numericRules == null) {
                this.numericRules = this.buildNumericRules();
            }

            // Properties without a numeric rule pass, so leaving a property out of both builders
            // leaves it unrestricted.
            return this.numericRules.containsKey(property) ? (this.numericRules.get_Item(property)).validate(value) : true;
        }
    }

    /**
     * Builds the table of integer-code rules: IntValueValidator is given one code and
     * IntListValidator a list of codes. Some entries pass through build() before being stored and
     * others store the validator itself; both are kept as CssValidator<CssValue>. BORDER_COLLAPSE,
     * BORDER_SPACING and VERTICAL_ALIGN also have keyword rules.
     */
    private Dictionary2<CssProperties, CssValidator<CssValue>> buildNumericRules() {
        Dictionary2<CssProperties, CssValidator<CssValue>> rules = new Dictionary2();
        rules.addItem(CssProperties.CLIP, (new IntValueValidator(1)));
        rules.addItem(CssProperties.MAX_HEIGHT, (new IntListValidator(71, 75, 79, 74, 76)).build());
        rules.addItem(CssProperties.MAX_WIDTH, (new IntListValidator(71, 75, 79, 74, 76)).build());
        rules.addItem(CssProperties.Z_INDEX, (new IntValueValidator(136)).build());
        rules.addItem(CssProperties.BOTTOM, (new IntValueValidator(136)).build());
        rules.addItem(CssProperties.LEFT, (new IntValueValidator(136)).build());
        rules.addItem(CssProperties.RIGHT, (new IntValueValidator(136)).build());
        rules.addItem(CssProperties.TOP, (new IntValueValidator(136)).build());
        rules.addItem(CssProperties.BORDER_COLLAPSE, (new IntListValidator(71)));
        rules.addItem(CssProperties.CAPTION_SIDE, (new IntListValidator(74)));
        rules.addItem(CssProperties.LIST_STYLE_IMAGE, (new IntListValidator(41)));
        rules.addItem(CssProperties.LIST_STYLE_POSITION, (new IntListValidator(41)));
        rules.addItem(CssProperties.LIST_STYLE_TYPE, (new IntListValidator(41)));
        rules.addItem(CssProperties.LIST_STYLE, (new IntListValidator(41)));
        rules.addItem(CssProperties.VERTICAL_ALIGN, (new IntListValidator(35, 36, 75, 14, 87, 83, 84, 86, 85)));
        rules.addItem(CssProperties.EMPTY_CELLS, (new IntListValidator(75)));
        rules.addItem(CssProperties.BORDER_SPACING, (new IntListValidator(71)));
        // ORPHANS, TEXT_INDENT and TEXT_ALIGN start from similar code lists, but each entry gets
        // its own validator instance, so changing one list leaves the others untouched.
        rules.addItem(CssProperties.ORPHANS, (new IntListValidator(3, 41, 71, 75, 4, 74)));
        rules.addItem(CssProperties.TEXT_INDENT, (new IntListValidator(3, 41, 71, 75, 4, 74, 36, 83, 87)));
        rules.addItem(CssProperties.TEXT_ALIGN, (new IntListValidator(3, 41, 71, 75, 74, 4)));
        rules.addItem(CssProperties.TABLE_LAYOUT, (new IntListValidator(71)));
        return rules;
    }

    /**
     * Builds the keyword table: every entry is a KeywordValidator over the same three keywords,
     * one instance per property. The font, text, spacing, float, margin, padding, border, color
     * and background properties listed here therefore follow one keyword rule but can be changed
     * one at a time.
     */
    private Dictionary2<CssProperties, CssValidator<CssValue>> buildKeywordRules() {
        Dictionary2<CssProperties, CssValidator<CssValue>> rules = new Dictionary2();
        rules.addItem(CssProperties.FONT, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.FONT_FAMILY, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.FONT_SIZE, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.FONT_WEIGHT, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.FONT_SIZE_ADJUST, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.FONT_STRETCH, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.FONT_STYLE, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.FONT_VARIANT, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.FONT_VARIANT_CAPS, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.FONT_KERNING, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.TEXT_DECORATION_COLOR, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.TEXT_DECORATION_STYLE, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.TEXT_DECORATION_LINE, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.TEXT_TRANSFORM, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.LETTER_SPACING, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.WORD_SPACING, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.LINE_HEIGHT, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.FLOAT, (new KeywordValidator("first-letter", "before", "after")));
        // VERTICAL_ALIGN also has a numeric rule, so a keyword value for it must pass this check
        // and then the numeric one.
        rules.addItem(CssProperties.VERTICAL_ALIGN, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.MARGIN_BOTTOM, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.MARGIN_LEFT, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.MARGIN_RIGHT, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.MARGIN_TOP, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.PADDING_BOTTOM, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.PADDING_LEFT, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.PADDING_RIGHT, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.PADDING_TOP, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_BOTTOM_COLOR, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_BOTTOM_LEFT_RADIUS, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_BOTTOM_RIGHT_RADIUS, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_BOTTOM_STYLE, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_BOTTOM_WIDTH, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_LEFT_COLOR, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_LEFT_STYLE, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_LEFT_WIDTH, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_RIGHT_COLOR, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_RIGHT_STYLE, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_RIGHT_WIDTH, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_TOP_COLOR, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_TOP_LEFT_RADIUS, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_TOP_RIGHT_RADIUS, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_TOP_STYLE, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_TOP_WIDTH, (new KeywordValidator("first-letter", "before", "after")));
        // BORDER_SPACING and BORDER_COLLAPSE likewise have numeric rules that run after this one
        // passes.
        rules.addItem(CssProperties.BORDER_SPACING, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_COLLAPSE, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_IMAGE_OUTSET, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_IMAGE_REPEAT, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_IMAGE_SLICE, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_IMAGE_SOURCE, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BORDER_IMAGE_WIDTH, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BACKGROUND_COLOR, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.COLOR, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BACKGROUND_CLIP, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BACKGROUND_ORIGIN, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BACKGROUND_ATTACHMENT, (new KeywordValidator("first-letter", "before", "after")));
        rules.addItem(CssProperties.BACKGROUND_IMAGE, (new KeywordValidator("first-letter", "before", "after")));
        return rules;
    }
}
