/*
 * Walks a document and, for each paragraph, converts four pairs of attribute keys. When the first
 * key of a pair holds a nonzero coefficient, the second key is set to round(coefficient / 100 ×
 * base length). The base length comes from visitor state. defaultIndent is reset for each body
 * from the section layout and for each header or footer to 12 points in twips. halfDefaultIndent
 * is computed once in visitDocumentStart, which must run before any paragraph is visited. The last
 * pair instead uses attribute 190 of the first run (or of the paragraph) times ten.
 */
package com.belvovio.merger.internal.builder;

final class ParagraphSpacingVisitor extends DocumentVisitor {
    /**
     * Starts at 12 points in twips. visitBodyStart may replace it with the section's character
     * pitch.
     */
    private int defaultIndent = com.belvovio.merger.internal.c.a.w.internal.BuilderUtil.toTwips(12.0 * 1.0);
    private int halfDefaultIndent;

    @Override
    public final int visitDocumentStart(Document doc) {
        this.halfDefaultIndent = computeHalfIndent(doc);
        return 0;
    }

    /**
     * Takes attribute 190 from the style with identifier 0 if that style exists, otherwise from
     * the run defaults. The twip value is then halved by integer division, so an odd value rounds
     * down.
     */
    private static int computeHalfIndent(Document document) {
        int indent;
        Style normal = document.getStyles().getByIdentifier(0, false);
        if (normal != null) {
            indent = (int) normal.fetchStyleAttr(190, true);
        } else {
            indent = (int) RunAttrDefaults.getDefaultValue(190);
        }
        return com.belvovio.merger.internal.c.a.w.internal.BuilderUtil.toTwips(indent) / 2;
    }

    @Override
    public final int visitBodyStart(Body body) {
        // Layout mode 0 uses 12 points in twips; any other mode uses the section's character pitch
        // for the paragraphs of this body.
        defaultIndent = (body.getParentSection().getSectionAttrs().getLayoutMode() == 0) ? com.belvovio.merger.internal.c.a.w.internal.BuilderUtil.toTwips(12.0 * 1.0) : body.getParentSection().getSectionAttrs().getCharPitch();
        return 0;
    }

    @Override
    public final int visitHeaderFooterStart(HeaderFooter headerFooter) {
        defaultIndent = com.belvovio.merger.internal.c.a.w.internal.BuilderUtil.toTwips(12.0 * 1.0);
        return 0;
    }

    @Override
    public final int visitParagraphStart(Paragraph para) {
        // The first two pairs use defaultIndent and the third uses halfDefaultIndent.
        applySpacing(para, 1205, 1200);
        applySpacing(para, 1225, 1220);

        applySpacing(para, 1155, 1150);
        // The last two results decide whether the negative first-line adjustment below runs.
        boolean right = applySpacing(para, 1165, 1160);
        boolean left = applySpacing(para, 1175, 1170);
        if (left || right)
            adjustNegativeIndent(para.getParaAttrs(), (Integer) para.fetchParaAttr(1170));

        return 0;
    }

    /**
     * Returns true only when deviatedLengthKey was written. Example: coefficient 150 with a base
     * of 240 gives round(1.5 × 240) = 360.
     */
    private boolean applySpacing(Paragraph para, int undeviatedLengthKey, int deviatedLengthKey) {
        ParagraphAttributes attrs = para.getParaAttrs();

        Object undeviatedValue = attrs.get(undeviatedLengthKey);

        // With line spacing rule 1, an existing value under 1200 or 1220 takes priority and the
        // coefficient is left unapplied.
        if (attrs.getLineSpacingRule() == 1) {
            if (undeviatedLengthKey == 1205 && attrs.get(1200) != null
                    || undeviatedLengthKey == 1225 && attrs.get(1220) != null) {
                return false;
            }
        }

        if (undeviatedValue == null)
            return false;

        int coefficient = (int) undeviatedValue;

        if (coefficient == 0)
            return false;

        int baseLength = 0;
        switch (undeviatedLengthKey) {
            case 1205:
            case 1225:
                baseLength = defaultIndent;
                break;

            case 1155:
            case 1165:
                baseLength = halfDefaultIndent;
                break;

            case 1175:
                Iterable runs = para.getChildNodes(0, false);
                // Attribute 190 times ten serves as the base; when no run is found the paragraph's
                // own value is used.
                baseLength = (Integer) CellRefUtil.fetchAttr(para, 190, 0);
                baseLength *= 10;

                // The font size of the first run, if any, takes precedence over the paragraph's.
                for (Object child : runs) {
                    RunBase run = (RunBase) com.belvovio.merger.internal.c.a.w.internal.BuilderUtil.castOrNull((Node) child, RunBase.class);
                    if (run != null) {
                        baseLength = (Integer) CellRefUtil.fetchAttr(run, 190, 0);
                        baseLength *= 10;
                        break;
                    }
                }

                break;
            default:
                break;
        }

        attrs.setAttr(deviatedLengthKey, (int) com.belvovio.merger.internal.c.a.w.internal.MathUtils.round(coefficient / 100.0D * baseLength));

        return true;
    }

    /**
     * Acts only when firstLineIndent is negative. It sets 1160 to the right indent minus
     * firstLineIndent, where the right indent counts as 0 when key 1165 resolves to 0. Example:
     * right indent 100 and firstLineIndent -200 give 300.
     */
    private static void adjustNegativeIndent(ParagraphAttributes attrs, int firstLineIndent) {
        if (firstLineIndent < 0) {
            int right = 0;
            boolean defined = ((Integer) attrs.fetchAttr(1165)) != 0;
            if (defined)
                right = (Integer) attrs.getRightIndent();
            attrs.setAttr(1160, right - firstLineIndent);
        }
    }
}
