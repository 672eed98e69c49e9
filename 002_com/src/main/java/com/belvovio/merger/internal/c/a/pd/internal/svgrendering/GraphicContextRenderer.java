/*
 * A RenderingTarget that keeps graphic state on its own stack and forwards only path geometry to a
 * wrapped target. Each point is first mapped through the current transformation matrix. Drawing,
 * text, image, page and document calls do nothing, so the wrapped target sees only moveTo, lineTo,
 * cubicBezierTo, closePath and options queries. clip stores its mode in depth instead of clipping.
 * Save pushes a deep clone of the top state, and restore pops it but never removes the base state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgrendering;

import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.SizeF;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.GraphicContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingOptions;
import com.belvovio.merger.internal.c.a.pd.internal.html.rendering.RenderingTarget;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericStack;

public class GraphicContextRenderer implements RenderingTarget {

    /**
     * Starts with one base state, and restore will not pop below it, so peek in getGraphicContext
     * has a state until dispose clears the stack.
     */
    private GenericStack<GraphicContext> stateStack;
    private RenderingTarget target;
    /**
     * Starts at 1 and is replaced by the mode argument of each clip call.
     */
    private int depth;

    public GraphicContextRenderer(RenderingTarget target) {
        this.target = target;
        this.stateStack = new GenericStack<GraphicContext>();
        this.stateStack.push(new GraphicContext());
        // The base state gets an AffineMatrix so transformPoints has a matrix before anything
        // changes it.
        this.getGraphicContext().setTransformationMatrix(new AffineMatrix());
        this.setDepth(1);
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    @Override
    public GraphicContext getGraphicContext() {
        return (stateStack.peek());
    }

    @Override
    public RenderingOptions getOptions() {
        return target.getOptions();
    }

    @Override
    public void setTransform(Matrix2 matrix) {
    }

    @Override
    public void endDocument() {
    }

    @Override
    public void fillText(String name, PointF baseOffset) {
    }

    @Override
    public void strokeText(String name, PointF position) {
    }

    @Override
    public void beginDocument(DocumentNode document) {
    }

    // points are mapped through the current transformation before being forwarded
    @Override
    public void cubicBezierTo(PointF start, PointF end, PointF control) {
        // The points are packed in parameter order so one transformPoints call maps all three in
        // place, and they are forwarded in the same order.
        PointF[] pp = new PointF[]{start, end, control};
        getGraphicContext().getTransformationMatrix().transformPoints(pp);
        target.cubicBezierTo(pp[0].copy(), pp[1].copy(), pp[2].copy());
    }

    @Override
    public void beginPage(SizeF size) {

    }

    @Override
    public void lineTo(PointF p) {
        PointF[] pp = new PointF[]{p};
        // A single point still goes through the array form of transformPoints; moveTo below does
        // the same.
        getGraphicContext().getTransformationMatrix().transformPoints(pp);
        target.lineTo(pp[0].copy());
    }

    @Override
    public void moveTo(PointF p) {
        PointF[] pp = new PointF[]{p};
        getGraphicContext().getTransformationMatrix().transformPoints(pp);
        target.moveTo(pp[0].copy());
    }

    @Override
    public void closePath() {
        // Carries no points, so it is forwarded unchanged.
        target.closePath();
    }

    @Override
    public void endPage() {
    }

    @Override
    public boolean beginElement(Element element, Matrix2 transform) {
        // Always reports that the element should be processed; the transform argument is not used.
        return true;
    }

    @Override
    public void endElement(Element element) {
    }

    @Override
    public void flush() {
    }

    @Override
    public void stroke() {
    }

    @Override
    public void drawImage(byte[] buffer, int length, Matrix2 transform) {
    }

    @Override
    public void saveGraphicContext() {
        // The clone becomes the state that later calls read until the matching restore.
        stateStack.push(stateStack.peek().deepClone());
    }

    @Override
    public void restoreGraphicContext() {
        // With one entry left this does nothing. For example, two saves followed by three restores
        // leave the base state in place.
        if (stateStack.size() > 1) stateStack.pop();
    }

    @Override
    public void fill(int mode) {

    }

    @Override
    public void clip(int mode) {
        // Only records the mode in depth; nothing is forwarded to the wrapped target.
        this.setDepth(mode);
    }

    @Override
    public void strokeAndFill(int mode) {
    }

    /**
     * The null checks make a second dispose do nothing. After dispose, calls that read the stack
     * or the target are no longer valid, because both are null.
     */
    @Override
    public void dispose() {
        if (target != null) {
            target = null;
        }

        if (stateStack != null) {
            stateStack.clear();
            stateStack = null;
        }
    }
}
