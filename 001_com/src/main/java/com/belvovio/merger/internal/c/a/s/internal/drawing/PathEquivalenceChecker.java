/*
 * Tests, in one traversal, whether a figure's pieces join end to end. Each subpath after the first
 * must start where the previous one ended, and the last end must match the figure's start.
 * beginFigure and beginSubpath set flags that the next visited element consumes: the first element
 * records the figure start, and a later subpath's first element is compared with the running
 * endPoint. canSkipPath is true when every such check holds or the figure is closed.
 */
package com.belvovio.merger.internal.c.a.s.internal.drawing;

import com.belvovio.merger.internal.core.api.shared.internal.v3.ChartLocation;

public class PathEquivalenceChecker extends com.belvovio.merger.internal.core.api.shared.internal.graphics.PathVisitor {

    /**
     * Instances exist only inside canSkipPath, so each check starts with fresh state.
     */
    private PathEquivalenceChecker() {

    }

    public static boolean canSkipPath(com.belvovio.merger.internal.core.api.shared.internal.graphics.PathFigure path) {
        PathEquivalenceChecker checker = new PathEquivalenceChecker();
        checker.traverse((com.belvovio.merger.internal.core.api.shared.internal.graphics.PathNode) path);
        // A closed figure returns true whatever the traversal found.
        return checker.isEquivalent || path.isClosed();
    }

    @Override
    public void beginFigure(com.belvovio.merger.internal.core.api.shared.internal.graphics.PathFigure element) {
        pendingStart = true;
    }

    @Override
    public void beginSubpath(com.belvovio.merger.internal.core.api.shared.internal.graphics.Subpath marker) {
        pendingEnd = true;
    }

    @Override
    public void visitPolyline(com.belvovio.merger.internal.core.api.shared.internal.graphics.PolylineElement polyline) {

        if (polyline.getPoints().size() <= 0) {
            return;
        }

        // The figure's first element sets both the figure start and the current subpath start.
        if (pendingStart) {
            ((ChartLocation) polyline.getPoints().get_Item(0)).copyTo(startPoint);
            startPoint.copyTo(controlPoint);
        }

        // A later subpath's start must equal the previous element's end. Once a check fails, &=
        // keeps isEquivalent false.
        if (pendingEnd && !pendingStart) {
            ((ChartLocation) polyline.getPoints().get_Item(0)).copyTo(controlPoint);
            isEquivalent &= endPoint.equals(controlPoint.copy());
        }

        pendingStart = false;
        pendingEnd = false;
        ((ChartLocation) polyline.getPoints().get_Item(polyline.getPoints().size() - 1)).copyTo(endPoint);
    }

    @Override
    public void visitBezier(com.belvovio.merger.internal.core.api.shared.internal.graphics.BezierElement curve) {
        if (pendingStart) {

            curve.getCurve().getStart().copyTo(startPoint);
            startPoint.copyTo(controlPoint);
        }

        if (pendingEnd && !pendingStart) {
            curve.getCurve().getStart().copyTo(controlPoint);
            isEquivalent &= endPoint.equals(controlPoint.copy());
        }

        pendingStart = false;
        pendingEnd = false;
        curve.getCurve().getEnd().copyTo(endPoint);
    }

    @Override
    public void endSubpath(com.belvovio.merger.internal.core.api.shared.internal.graphics.Subpath marker) {
        if (marker.isClosed()) {
            // A closed subpath ends back at its own start, so that start becomes the end for the
            // next comparison.
            controlPoint.copyTo(endPoint);
        }
    }

    @Override
    public void endFigure(com.belvovio.merger.internal.core.api.shared.internal.graphics.PathFigure element) {
        // The final end must return to the figure's first point.
        isEquivalent &= endPoint.equals(startPoint.copy());
    }


    private boolean isEquivalent = true;
    private ChartLocation startPoint = new ChartLocation();

    private ChartLocation controlPoint = new ChartLocation();

    private ChartLocation endPoint = new ChartLocation();

    private boolean pendingStart;
    private boolean pendingEnd;
}
