/*
 * Replaces OfficeMath nodes with shapes laid out from measured math metrics, for formats named by
 * fileFormat. convertToShape removes the math node, records the pair in both maps, runs the
 * onShapeCreated hook, passes the shape to the visitor and raises a warning. finishConversion must
 * run afterwards: for each recorded pair it restores the math through restoreMath and then removes
 * its shape.
 */
package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.c.a.w.internal.BuilderUtil;
import com.belvovio.merger.internal.c.a.w.internal.LayoutOptions;
import com.belvovio.merger.internal.c.a.w.internal.StringHelper;
import com.belvovio.merger.internal.c.a.w.internal.TextLayout;

import java.util.HashMap;
import java.util.Map;

class OfficeMathConverter2 {
    private Document document;
    private int fileFormat;
    private HashMap<OfficeMath, Shape> mathToShapeMap;
    private HashMap<ShapeBase, OfficeMath> shapeToMathMap;

    OfficeMathConverter2(Document document, int fileFormat) {
        this.document = document;
        this.fileFormat = fileFormat;
        this.mathToShapeMap = new HashMap<OfficeMath, Shape>();
        this.shapeToMathMap = new HashMap<ShapeBase, OfficeMath>();
    }

    /**
     * Returns 1 when the math was converted and 0 when it was skipped.
     */
    int convertMath(OfficeMath officeMath, ShapeVisitor formulaVisitor) throws Exception {
        if (this.convertToShape(officeMath, formulaVisitor))
            return 1;
        return 0;
    }

    /**
     * Always returns 0 and does nothing with its arguments.
     */
    int visitMath(OfficeMath officeMath, ShapeVisitor formulaVisitor) throws Exception {
        return 0;
    }

    final void finishConversion() {
        for (Map.Entry<OfficeMath, Shape> pair : this.mathToShapeMap.entrySet()) {
            Shape value = pair.getValue();
            restoreMath(pair.getKey(), value);
            value.remove();
        }
    }

    /**
     * Sets the math's document back to the converter's document before handing math and shape to
     * CellRefUtil.attach.
     */
    protected void restoreMath(OfficeMath math, Shape shape) {
        math.setDocument(this.document);
        CellRefUtil.attach(math, shape);
    }

    protected boolean convertToShape(OfficeMath math, ShapeVisitor formulaVisitor) throws Exception {
        // Math whose document has node type 31 is left untouched and counts as not converted.
        if (math.getDocument().getNodeType() == 31) {
            return false;
        }
        // The shape is built before the math is removed, because createShape measures the math and
        // reads its document.
        Shape shape = createShape(math);
        math.remove();
        BuilderUtil.put(this.mathToShapeMap, math, shape);
        BuilderUtil.put(this.shapeToMathMap, shape, math);
        onShapeCreated(math, shape);
        shape.accept(formulaVisitor);
        warn(65536, 3,
                StringHelper.format(
                        "Office math is not supported in {0} format and will be converted to shape.",
                        FileFormatUtil.getFormatName(this.fileFormat)));
        return true;
    }

    protected void onShapeCreated(OfficeMath math, Shape shape) throws Exception {
    }

    /**
     * Height adds 1 point to the measured height, so 12 becomes 13. The font position is the
     * negative of the baseline minus half the ascent; a baseline of 10 with an ascent of 8 gives
     * -(10 - 4) = -6.
     */
    protected static Shape createShape(OfficeMath math) throws Exception {
        MathLayoutEngine engineV = new MathLayoutEngine();
        MathMetrics exprMetricsV = engineV.measure(math);
        TextLayout layout = new TextLayout();
        layout.setOptions(new LayoutOptions());
        layout.getParagraphFormat().setSpacing(0.0f, 0.5f, 1);
        layout.setFontFormat(exprMetricsV.getRunFormat());
        double width = exprMetricsV.getBounds().getWidthPoints();
        double height = exprMetricsV.getBounds().getHeightPoints() + 1.0f;
        Shape shape = Shape.create((Document)math.getDocument(), layout, width, height);
        shape.setWrapType(0);
        shape.getFont().setPosition(
                -(exprMetricsV.getBaseline() - exprMetricsV.getFont().getAscentPoints() / 2.0f));
        CellRefUtil.attach(shape, math);
        return shape;
    }

    /**
     * Nothing is reported when the document has no warning callback.
     */
    private void warn(int source, int loadingStage, String message) {
        IWarningCallback warningCallback = document.getWarningCallback();
        if (warningCallback != null)
            warningCallback.warning(new WarningInfo(65536, 3, message));
    }

    /**
     * Returns the live map rather than a copy.
     */
    final Map<OfficeMath, Shape> getMathToShapeMap()
    {
        return mathToShapeMap;
    }

    final  Map<ShapeBase, OfficeMath> getShapeToMathMap()
    {
        return shapeToMathMap;
    }
}
