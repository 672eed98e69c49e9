/*
 * Lays out a \frac command as a numerator, a horizontal bar and a denominator. layout reads the
 * command text and hands a copy of the font state to layoutFraction. layoutFraction shrinks the
 * font through ScriptLayout.clampShift, splits the two arguments (braced groups or single
 * characters) and parses each at one shared y position. createFractionBar then spans both parts,
 * and alignFractionParts centres them on the bar and moves one above it and the other below it.
 * The elements come back in numerator, bar, denominator order, and the caller's x moves past their
 * right edge.
 */
package com.belvovio.merger.internal.c.a.pd.internal.formula;

import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.fontmap.FontMap;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.BoxNode;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.Element2;
import com.belvovio.merger.internal.c.a.pd.internal.text.HotkeyPrefix;
import com.belvovio.merger.internal.c.a.pd.internal.layout.FontState;
import com.belvovio.merger.internal.c.a.pd.internal.layout.FormulaLayout;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutContext;
import com.belvovio.merger.internal.latex.LayoutUtils;
import com.belvovio.merger.internal.c.a.pd.internal.latex.NodeBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.latex.TextScanner;

import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

public final class FractionLayout extends FormulaLayout {
    private static final float RULE_PADDING = 2.0f;
    private static final int NUMERATOR_ROW = 1;
    private static final int DENOMINATOR_ROW = 1;
    /**
     * Built once per instance and used only to look up the bar's graphic from its two endpoints.
     */
    private final FontMap metrics = FontRegistry.getInstance().createFontMap();

    public FractionLayout(LayoutContext context) {
        super(context);
    }

    @Override
    public boolean isGroup() {
        return true;
    }

    @Override
    public boolean acceptsCommand(String command) {
        return "\\frac".equals(command);
    }

    @Override
    public List<Element2> layout(String formula, FontState fontState, LayoutContext.Position linePosition, int startIndex) {
        StringBuilder b = new StringBuilder();
        // readControlSequence fills b with the command and its arguments and returns how many
        // characters it consumed; subtracting one makes endIndex the last consumed character, e.g.
        // start 4 and 12 characters gives 15.
        int endIndex = startIndex + (TextScanner.readControlSequence(formula.substring(startIndex), b) - 1);

        // A copy is passed because layoutFraction shrinks the size and sets script style, which
        // must not leak back into the caller's font state.
        List<Element2> result = layoutFraction(b.toString().trim(), new FontState(fontState), linePosition.x, linePosition.baseline);
        // Leaves a one-unit gap between the fraction's right bound and whatever is laid out next.
        linePosition.x = LayoutUtils.getBound(result, LayoutUtils.MeasureKind.Right) + 1.0f;

        this.endIndex = endIndex;
        return result;
    }

    private void alignFractionParts(List<Element2> numerator, List<Element2> denominator, Element2 fractionBar) {
        float barWidth = LayoutUtils.getNodeVisualWidth(fractionBar);
        // Each offset is half the spare bar width minus how far the part's left edge already sits
        // from the bar's left edge; e.g. bar width 21, part width 10, part left 10, bar left 11
        // gives 5.5 - (-1) = 6.5.
        LayoutUtils.offsetHorizontal(numerator, (barWidth - LayoutUtils.getVisualWidth(numerator)) / 2.0f
                - (LayoutUtils.getBound(numerator, LayoutUtils.MeasureKind.Left) - LayoutUtils.getNodeBound(fractionBar, LayoutUtils.MeasureKind.Left)));
        LayoutUtils.offsetHorizontal(denominator, (barWidth - LayoutUtils.getVisualWidth(denominator)) / 2.0f
                - (LayoutUtils.getBound(denominator, LayoutUtils.MeasureKind.Left) - LayoutUtils.getNodeBound(fractionBar, LayoutUtils.MeasureKind.Left)));

        float fpbound = LayoutUtils.getNodeBound(fractionBar, LayoutUtils.MeasureKind.Down);
        // The denominator is adjusted from the gap between its logical top and the bar's lower
        // bound, with one extra unit; the numerator below uses the bar's lower bound against its
        // own lower bound plus 0.8.
        LayoutUtils.setBottom(denominator, -(LayoutUtils.getBound(denominator, LayoutUtils.MeasureKind.UpLogical) - fpbound - 1.0f));

        fpbound = LayoutUtils.getBound(numerator, LayoutUtils.MeasureKind.Down);
        LayoutUtils.setBottom(numerator, LayoutUtils.getNodeBound(fractionBar, LayoutUtils.MeasureKind.Down) - fpbound + 0.8f);
    }

    private Element2 createFractionBar(List<Element2> numerator, List<Element2> denominator, float currentPositionY) {
        float numLeft = LayoutUtils.getBound(numerator, LayoutUtils.MeasureKind.Left);
        float dBound = LayoutUtils.getBound(denominator, LayoutUtils.MeasureKind.Left);
        float minLeft = numLeft < dBound ? numLeft : dBound;

        float numRight = LayoutUtils.getBound(numerator, LayoutUtils.MeasureKind.Right);
        dBound = LayoutUtils.getBound(denominator, LayoutUtils.MeasureKind.Right);
        float maxRight = numRight > dBound ? numRight : dBound;

        // The bar starts one unit inside the leftmost edge and ends RULE_PADDING past the
        // rightmost one; lefts 10 and 12 with rights 20 and 30 give a bar from 11 to 32.
        minLeft++;
        maxRight += RULE_PADDING;

        // Both endpoints share currentPositionY, so the bar is horizontal.
        return NodeBuilder.build(parser.getGraphics(),
                metrics.lookup(parser.getGraphics(), new float[]{minLeft, currentPositionY, maxRight, currentPositionY}));
    }

    private List<Element2> layoutFraction(String formula, FontState fontState, float x, float baseline) {

        // The sample is taken before the font shrinks, so its centre reflects the surrounding text
        // size.
        BoxNode sample = LayoutUtils.createSampleNode(x, baseline, fontState);
        if (fontState.getSize() != HotkeyPrefix.BASE_SIZE)
            x += RULE_PADDING;

        // Removes the five characters of the command name; the remainder must be non-empty because
        // its first character is read next.
        formula = formula.substring("\\frac".length()).trim();
        float currentFontSize = fontState.getSize();
        // The size drops by 3 but not below the minimum derived from the base font size, e.g. 12
        // becomes 9 when that minimum is at most 9.
        fontState.setSize(ScriptLayout.clampShift(fontState.getSize(), parser.getBaseFontSize()));
        fontState.applyScriptStyle();

        // The bar's y is half the original size above the sample's centre, less 0.5; centre 100
        // and size 12 give 93.5.
        float currentPositionY = sample.getCenterY() - (currentFontSize / 2.0f) - 0.5f;

        //Numerator or Denominator
        List<Element2> numerator = null;
        List<Element2> denominator = null;

        // Braced form: the first top-level '{' marks the numerator and the second the denominator.
        // For "{a}{b}", the first closing '}' parses "a" as numerator, the sb buffer is cleared,
        // and the next closing '}' parses "b" and stops.
        if (formula.charAt(0) == '{') {
            int brackCount = 0;
            boolean nextNumerator = false, nextDenominator = false;
            StringBuilder sb = new StringBuilder();
            StringTokenizer tokenizer = new StringTokenizer(formula, "{}", true);

            while (tokenizer.hasMoreElements()) {
                String token = (String) tokenizer.nextElement();
                if ("{".equals(token)) {
                    if (brackCount == 0) {
                        if (nextNumerator) {
                            nextDenominator = true;
                            nextNumerator = false;
                        } else
                            nextNumerator = true;
                    }

                    // Only the outermost braces are dropped; nested ones stay in the text passed
                    // to the parser.
                    if (brackCount != 0)
                        sb.append(token);

                    brackCount++;

                } else if ("}".equals(token)) {
                    brackCount--;

                    if (brackCount != 0)
                        sb.append(token);
                } else if (token.length() == 0 || (brackCount == 0 && token.trim().length() == 0)) {
                    continue;
                } else {
                    // A bare token after the numerator group, as in "{a}bc", makes only its first
                    // character the denominator and ends the scan.
                    if (brackCount == 0 && nextNumerator) {
                        denominator = parser.parseFragment(token.substring(0, 1),
                                fontState, new LayoutContext.Position(x, currentPositionY), false);

                        sb.delete(0, sb.length());
                        sb.append(token.substring(1));
                        break;
                    }

                    sb.append(token);
                }

                if (brackCount != 0)
                    continue;

                if (nextNumerator)
                    numerator = parser.parseFragment(sb.toString(),
                            fontState, new LayoutContext.Position(x, currentPositionY), false);
                else if (nextDenominator) {
                    float positionY = currentPositionY;
                    // A nested \frac in the denominator starts one font size lower.
                    if (sb.toString().indexOf("\\frac") != -1)
                        positionY += fontState.getSize();

                    denominator = parser.parseFragment(sb.toString(),
                            fontState, new LayoutContext.Position(x, positionY), false);

                    sb.delete(0, sb.length());
                    break;
                }

                sb.delete(0, sb.length());
            }

        } else {
            // Unbraced form: the first character is the numerator, and the denominator is either
            // the next balanced group or the next single character.
            numerator = parser.parse(formula.substring(0, 1),
                    fontState, new LayoutContext.Position(x, currentPositionY));

            formula = formula.substring(1);

            if (formula.charAt(0) == '{') {
                int bracketCount = 0;
                StringBuilder sb = new StringBuilder();
                StringTokenizer tokenizer = new StringTokenizer(formula, "{}", true);

                while (tokenizer.hasMoreElements()) {
                    String token = (String) tokenizer.nextElement();
                    if ("{".equals(token)) {
                        if (bracketCount != 0)
                            sb.append(token);
                        bracketCount++;
                    } else if ("}".equals(token)) {
                        bracketCount--;
                        if (bracketCount != 0)
                            sb.append(token);
                    } else if (token.length() == 0) {
                        continue;
                    } else {
                        sb.append(token);
                    }

                    // The scan stops once the first group is balanced, so any text after it is
                    // ignored here.
                    if (bracketCount == 0) {
                        String str = sb.toString();
                        denominator = parser.parseFragment(str, fontState,
                                new LayoutContext.Position(x, currentPositionY), false);
                        break;
                    }
                }
            } else {
                denominator = parser.parse(formula.substring(0, 1),
                        fontState, new LayoutContext.Position(x, currentPositionY));
            }
        }

        // Reached, for example, when only a numerator group is present.
        if (denominator == null)
            throw new IllegalArgumentException("Specified formula should has denominator: \\frac" + formula);

        //create fraction bar
        Element2 fractionBar = createFractionBar(numerator, denominator, currentPositionY);

        alignFractionParts(numerator, denominator, fractionBar);

        // The order is numerator elements, then the bar, then denominator elements.
        List<Element2> elements = new LinkedList<Element2>();
        elements.addAll(numerator);
        elements.add(fractionBar);
        elements.addAll(denominator);

        return elements;
    }
}
