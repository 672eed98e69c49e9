/*
 * Places superscripts and subscripts. layoutScript is the entry point here, since layout returns
 * null and acceptsCommand is false. It reads the script group into b and lays out the base and the
 * first script through layoutSegments with a copied font state. It then replaces the base element
 * at the end of result with a NodeGroup holding both. The field shift carries the x where the
 * current script column starts from one call to the next, so a script chained straight after
 * another script's group, as in x_{i}^{2}, starts at the same x. clampShift also sets the reduced
 * size used by FractionLayout.
 */
package com.belvovio.merger.internal.c.a.pd.internal.formula;

import com.belvovio.merger.internal.c.a.pd.internal.graphics.BoxNode;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.Element2;
import com.belvovio.merger.internal.c.a.pd.internal.graphics.Polyline;
import com.belvovio.merger.internal.c.a.pd.internal.layout.FontState;
import com.belvovio.merger.internal.c.a.pd.internal.layout.FormulaLayout;
import com.belvovio.merger.internal.c.a.pd.internal.layout.LayoutContext;
import com.belvovio.merger.internal.c.a.pd.internal.math.MathUtil;
import com.belvovio.merger.internal.latex.LayoutUtils;
import com.belvovio.merger.internal.c.a.pd.internal.latex.TextScanner;

import java.util.ArrayList;
import java.util.List;

public final class ScriptLayout extends FormulaLayout {
    private static final char SUPERSCRIPT_CHAR = '^';
    private static final char SUBSCRIPT_CHAR = '_';
    private static final int SHIFT_GAP = 3;
    /**
     * The x where the current script column starts; it is kept between calls so chained scripts
     * share one column.
     */
    private float shift;

    public ScriptLayout(LayoutContext context) {
        super(context);
    }

    @Override
    public boolean isGroup() {
        return false;
    }

    @Override
    public boolean acceptsCommand(String command) {
        return false;
    }

    public List<Element2> layoutScript(List<Element2> parts, StringBuilder b,
                                       List<Element2> result, String formula, FontState fontState, LayoutContext.Position position, int readIndex) {
        // The last character of b selects the script kind; b starting with '_' or '^' means the
        // base was already laid out and sits last in result.
        char scriptType = b.charAt(b.length() - 1);
        boolean hasScript = b.charAt(0) == '_' || b.charAt(0) == '^';

        String formulaSubstring = formula.substring(readIndex + 1);

        float baseline = position.baseline;
        // readGroup appends the group after readIndex to b and returns the count used for endIndex
        // below.
        int endIndex = TextScanner.readGroup(formulaSubstring, b, true);

        List<Element2> standardElements = new ArrayList<Element2>();

        List<Element2> suffix = null;
        List<Element2> newNodes;

        if (hasScript) {
            // Start a new script column unless the preceding group is itself a script
            if (!isPrecededByGroup(formula, readIndex - 1)) {
                // Restarts the column at the current x unless the text just before is a group that
                // itself followed '^' or '_'.
                shift = position.x;
            }

            // Throws IllegalArgumentException when parts is non-empty and the script kind is
            // neither '^' nor '_'.
            float scriptHeight = parts.size() != 0 ? scriptHeight(parts, scriptType) : position.baseline;

            suffix = parts;
            // parts are copied in as reference elements, so the script is positioned against the
            // base's bounds.
            List<Element2> slist = new ArrayList<Element2>(standardElements);
            slist.addAll(suffix);

            newNodes = layoutSegments(b.toString(), new FontState(fontState),
                    new LayoutContext.Position(shift, position.baseline),
                    slist);

            // The column advances by the wider of the chained scripts; with shift 50, x 55 and
            // width 8, x becomes 58, and shift is later reset to 58 - 8 = 50.
            position.x = Math.max(position.x, shift + LayoutUtils.getVisualWidth(newNodes));
        } else {
            // Here standardElements itself receives the base parsed by layoutSegments, which is
            // why it joins the group below.
            newNodes = layoutSegments(b.toString(), new FontState(fontState), position, standardElements);
            position.x = LayoutUtils.getBound(newNodes, LayoutUtils.MeasureKind.Right);
        }

        //Correcting the main formula
        List<Element2> groupElements = new ArrayList<Element2>(standardElements);
        groupElements.addAll(newNodes);

        //take previous edit element
        if (hasScript) {
            // result must be non-empty in the script case. The removed base is merged into the new
            // group and flattened only when its class is exactly NodeGroup.
            Element2 prevElement = result.remove(result.size() - 1);

            if (prevElement.getClass() == LayoutContext.NodeGroup.class)
                for (Element2 cursor : (LayoutContext.NodeGroup) prevElement)
                    groupElements.add(cursor);
            else
                groupElements.add(prevElement);

            result.add(new LayoutContext.NodeGroup(groupElements, false));
        } else
            result.add(new LayoutContext.NodeGroup(groupElements, false));

        //Set shift for next
        shift = position.x - LayoutUtils.getVisualWidth(newNodes);

        //Return old base line, for this variable
        position.baseline = baseline;

        //Return edit element
        if (!standardElements.isEmpty())
            newNodes.addAll(standardElements);
        // The returned list holds the script followed by any base elements.
        if (suffix != null)
            newNodes.addAll(suffix);

        // Converts the group length into an absolute index in formula.
        this.endIndex = readIndex + endIndex;
        return newNodes;
    }

    @Override
    public List<Element2> layout(String formula, FontState fontState, LayoutContext.Position position, int readIndex) {
        return null;
    }

    /**
     * Reduces a size by SHIFT_GAP but never below the minimum computed from the given base size;
     * size 10 becomes 7 unless that minimum is higher.
     */
    static float clampShift(float size, float width) {
        float minSize = size - (float) SHIFT_GAP;
        float minimum = MathUtil.computeMinimum(width);
        return minSize <= minimum ? minimum : minSize;
    }

    /**
     * Walks back from lastIndex counting braces and skipping spaces. For "x_{i}^{2}" with
     * lastIndex at the '}' before '^', depth returns to 0 at the matching '{', the trimmed prefix
     * "x_" ends in '_', and the result is true.
     */
    private boolean isPrecededByGroup(String formula, int lastIndex) {
        int groupIndex = 0;
        for (int i = lastIndex; i >= 0; i--) {
            char cursor = formula.charAt(i);
            switch (cursor) {
                case '{':
                    groupIndex--;
                    break;
                case '}':
                    groupIndex++;
                    break;
                case ' ':
                    continue;
            }
            if (groupIndex == 0) {
                String subString = formula.substring(0, i).trim();
                char startScript = '?';
                if (subString.length() > 0)
                    startScript = i > 1 ? subString.charAt(subString.length() - 1) : '?';

                // A group reaching the start of the text, or a prefix shorter than two characters,
                // counts as not preceded by a script.
                if (i == 0)
                    return false;

                return startScript == SUBSCRIPT_CHAR || startScript == SUPERSCRIPT_CHAR;
            }
        }
        // Also reached when lastIndex is negative or the braces never balance.
        return true;
    }

    /**
     * Lowest bound without descent: for subscripts over all nodes; for superscripts over
     * non-Polyline nodes, seeded from the first node, so the list must be non-empty.
     */
    private static float scriptHeight(List<Element2> nodes, char scriptType) {
        float maxHeight = 0;

        switch (scriptType) {
            case SUBSCRIPT_CHAR:
                maxHeight = LayoutUtils.getBound(nodes, LayoutUtils.MeasureKind.DownWithOutDescent);
                break;
            case SUPERSCRIPT_CHAR:
                maxHeight = LayoutUtils.getNodeBound(nodes.get(0), LayoutUtils.MeasureKind.DownWithOutDescent);

                for (Element2 element : nodes) {
                    if (!(element instanceof Polyline)) {
                        float currentBound = LayoutUtils.getNodeBound(element, LayoutUtils.MeasureKind.DownWithOutDescent);
                        if (currentBound > maxHeight) {
                            maxHeight = currentBound;
                        }
                    }
                }
                break;
            default:
                throw new IllegalArgumentException("Specified parameter " + scriptType + " isn't supported");
        }
        return maxHeight;
    }

    /**
     * Handles only the first '^' or '_' in formula. Text before it is parsed as the base and added
     * to elements, and the following group is parsed at reduced size and moved vertically. The
     * method returns that script, or null if formula has no script character. It changes
     * fontState, so callers pass a copy.
     */
    private List<Element2> layoutSegments(String formula, FontState fontState, LayoutContext.Position position, List<Element2> elements) {
        StringBuilder b = new StringBuilder();
        List<Element2> suffix = null;
        BoxNode baseline = null;

        float left = position.x;

        loop:
        for (int i = 0; i < formula.length(); ++i) {
            char cursor = formula.charAt(i);
            switch (cursor) {
                case SUPERSCRIPT_CHAR:
                case SUBSCRIPT_CHAR:
                    if (b.length() != 0) {
                        LayoutContext.Position tp = new LayoutContext.Position(left, position.baseline);

                        List<Element2> record = parser.parse(b.toString(), fontState, tp);

                        // A superscript after a letter moves right by 3 * size / 30, e.g. 1 unit
                        // at size 10.
                        if (cursor == SUPERSCRIPT_CHAR && Character.isLetter(b.toString().charAt(b.toString().length() - 1)))
                            tp.x += (float) SHIFT_GAP * fontState.getSize() / 30.0F;

                        left = tp.x;
                        b.delete(0, b.length());

                        elements.addAll(record);
                    } else
                        baseline = LayoutUtils.createSampleNode(left, position.baseline, fontState);

                    float shiftValue;

                    switch (cursor) {
                        case SUPERSCRIPT_CHAR:
                            shiftValue = clampShift(fontState.getSize(), parser.getBaseFontSize());
                            fontState.setSize(shiftValue);
                            fontState.applyScriptStyle();

                            StringBuilder sb = new StringBuilder();
                            String regionSubstring = formula.substring(i + 1);
                            // Only the group directly after the script character is read; the rest
                            // of formula is ignored.
                            TextScanner.readGroup(regionSubstring, sb, false);
                            suffix = parser.parseFragment(sb.toString(), fontState,
                                    new LayoutContext.Position(left, position.baseline),
                                    false);

                            float prevMaxBound = !elements.isEmpty() ?
                                    LayoutUtils.getBound(elements, LayoutUtils.MeasureKind.UpLogical) :
                                    (baseline == null ? position.baseline : LayoutUtils.getNodeBound(baseline, LayoutUtils.MeasureKind.UpLogical));
                            float minBound = LayoutUtils.getBound(suffix, LayoutUtils.MeasureKind.DownWithOutDescent);

                            // topOffset for size 9 is 4.5 - min(4, 3) / 2 = 3, added above the
                            // reference top.
                            float topOffset = (shiftValue / 2.0f) - (Math.min(4.0f, 1.5f * Math.abs(shiftValue - 7.0f)) / 2.0f);
                            LayoutUtils.setBottom(suffix, -(minBound - prevMaxBound - topOffset));
                            break;
                        case SUBSCRIPT_CHAR:
                            shiftValue = clampShift(fontState.getSize(), parser.getBaseFontSize());
                            fontState.setSize(shiftValue);
                            fontState.applyScriptStyle();

                            sb = new StringBuilder();
                            regionSubstring = formula.substring(i + 1);
                            TextScanner.readGroup(regionSubstring, sb, false);
                            suffix = parser.parseFragment(sb.toString(), fontState,
                                    new LayoutContext.Position(left, position.baseline),
                                    false);

                            prevMaxBound = LayoutUtils.getBound(suffix, LayoutUtils.MeasureKind.UpLogical);
                            float maxBound = !elements.isEmpty() ?
                                    LayoutUtils.getBound(elements, LayoutUtils.MeasureKind.DownWithOutDescent) :
                                    (baseline == null ? position.baseline : LayoutUtils.getNodeBound(baseline, LayoutUtils.MeasureKind.DownWithOutDescent));

                            // The subscript's logical top is set against the reference's lower
                            // bound; for size 9 the extra term is -4.5 + 0.5 + 2 = -2.
                            LayoutUtils.setBottom(suffix, maxBound - prevMaxBound - shiftValue / 2.0f
                                    + (0.5f + Math.min(5.0f, shiftValue - 5.0f) / 2.0f));
                            break;
                        default:
                            throw new IllegalArgumentException("Specified symbol is not supported: " + cursor);
                    }
                    break loop;

                default:
                    b.append(cursor);
            }
        }
        return suffix;
    }
}
