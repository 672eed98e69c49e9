/*
 * Static pass-through methods that let code in other packages read and change members of the
 * operator classes that are visible only inside this package. Each method forwards to exactly one
 * member. Some return a field such as color components, operand lists or glyph positions, some
 * call a package-level method such as the encoded-text accessors of ShowText, and one calls a
 * constructor. The class holds no state of its own, so its methods may be called in any order.
 */
package com.belvovio.merger.internal.c.a.pd.operators;

import com.belvovio.merger.internal.c.a.pd.TextRenderingMode;
import com.belvovio.merger.internal.c.a.pd.internal.graphicsstatecommands.EndToken;
import com.belvovio.merger.internal.c.a.pd.internal.contentstream.PatternColorOperand;
import com.belvovio.merger.internal.c.a.pd.internal.text.PdfStringObject;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Gives code outside this package access to package-level members of the operators.
 */
public class OperatorUtils {

    /**
     * Private, so the class is used only through its static methods.
     */
    private OperatorUtils() {
    }

    public static int lineCapOf(int value) {
        return SetLineCap.toLineCapValue(value);
    }

    public static boolean hasGlyphOffset(GlyphPosition glyphPosition) {
        return glyphPosition.hasOffset();
    }

    /**
     * Returns the components array field itself, not a new array, so writes into it change the
     * operator's color.
     */
    public static double[] colorComponents(BasicSetColorOperator color) {
        return color.components;
    }

    public static PdfStringObject pdfTextOf(ShowText text) {
        return text.getPdfText();
    }

    /**
     * Returns the operator's operands list field as it is, so additions or removals by the caller
     * show up in the operator.
     */
    public static List2<PatternColorOperand> positionsOf(ID operator) {
        return operator.operands;
    }

    public static TextRenderingMode renderingModeOf(SetTextRenderingMode operator) {
        return operator.toRenderingMode();
    }

    public static SetMiterLimit newMiterLimit(int id, EndToken miterLimitCommand) {
        return new SetMiterLimit(id, miterLimitCommand);
    }

    /**
     * Replaces the encoded text that ShowText prefers over its plain text in both toString and
     * toCommand.
     */
    public static void assignPdfText(ShowText text, PdfStringObject pdfText) {
        text.setPdfText(pdfText);
    }

    /**
     * Like positionsOf, hands out the field's list itself rather than a new one.
     */
    public static List2<PatternColorOperand> glyphPositionsOf(SetGlyphsPositionShowText operator) {
        return operator.glyphPositions;
    }

    public static void setColorRgb(BasicSetColorOperator operator, double red, double green, double blue) {
        operator.setRgbComponents(red, green, blue);
    }

    public static void setColorValues(BasicSetColorOperator operator, double[] colorValues) {
        operator.setComponents(colorValues);
    }

    public static void setColorCmyk(BasicSetColorOperator operator, double cyan, double magenta, double yellow, double black) {
        operator.setCmykComponents(cyan, magenta, yellow, black);
    }

    public static Dictionary2<String, PatternColorOperand> propertiesOf(BDC operator) {
        return operator.getPropertyDictionary();
    }

    public static String tagOf(BDC operator) {
        return operator.getTagName();
    }
}
