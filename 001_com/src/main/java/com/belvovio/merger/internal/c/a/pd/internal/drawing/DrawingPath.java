/*
 * Wraps a NativeGraphicsPath and forwards every figure-building, query and transform call to it,
 * so the wrapper holds no geometry of its own. Point and matrix arguments from the GraphicsPath2
 * abstraction are turned into native form first: points through their toNative method and matrices
 * through PlatformConverter. Plain int and float coordinates pass straight through. All state
 * lives in the wrapped path, so callers that share that native object see each other's changes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.PointInt2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.abstractions.GraphicsPath2;
import com.belvovio.merger.internal.c.a.pd.internal.abstractions.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.nativegraphics.NativeGraphicsPath;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.convert.PlatformConverter;

@ApiType
@DocReference(value = "T:Aspose.Web.Drawing.DrPath")
public class DrawingPath implements GraphicsPath2 {
    /**
     * The one backing path. It is final, so the wrapper stays bound to the same native object for
     * its whole life, and every member below reads or mutates it.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Web.Drawing.DrPath.native")
    private final NativeGraphicsPath path;

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPath.FillMode")
    public final int getFillMode() {
        // The fill mode is an int code kept by the native path. No range is checked here, so
        // whatever value the native setter accepts comes back unchanged.
        return this.path.getFillMode();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPath.FillMode")
    public final void setFillMode(final int value) {
        this.path.setFillMode(value);
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPath.PathPoints")
    public final PointF2[] getPathPoints() {
        // Returned as the native path produces them, with no conversion or copying done in this
        // wrapper.
        return this.path.getPathPoints();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPath.PathTypes")
    public final byte[] getPathTypes() {
        return this.path.getPathTypes();
    }

    @Override
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrPath.PointCount")
    public final int getPointCount() {
        return this.path.getPointCount();
    }

    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.#ctor()")
    public DrawingPath() {
        // Starts with a fresh, empty native path that only this wrapper refers to.
        this(new NativeGraphicsPath());
    }

    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.#ctor(GraphicsPath)")
    public DrawingPath(NativeGraphicsPath path) {
        // Stores the given native path as is, with no null check. A null here surfaces as a
        // NullPointerException on the first delegated call, and the caller keeps sharing the same
        // object with this wrapper.
        this.path = path;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.AddBezier(Point,Point,Point,Point)")
    public final void addBezierPoints(final PointInt2 pt1, final PointInt2 pt2, final PointInt2 pt3, final PointInt2 pt4) {
        // Each point is converted with toNative before the native call, so a null point throws
        // before anything is added to the path.
        this.path.addBezier(pt1.toNative(), pt2.toNative(), pt3.toNative(), pt4.toNative());
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.AddBezier(PointF,PointF,PointF,PointF)")
    public final void addBezierPointFs(final PointF2 pt1, final PointF2 pt2, final PointF2 pt3, final PointF2 pt4) {
        this.path.addBezier(pt1.toNative(), pt2.toNative(), pt3.toNative(), pt4.toNative());
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.AddBezier(float,float,float,float,float,float,float,float)")
    public final void addBezierFloats(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        // Coordinates are forwarded unchanged as four x,y pairs, in the same order as the point
        // overloads take their points.
        this.path.addBezier(x1, y1, x2, y2, x3, y3, x4, y4);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.AddBezier(int,int,int,int,int,int,int,int)")
    public final void addBezierInts(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        // The ints are passed as ints, so the native int overload is the one that receives them,
        // with no float conversion here.
        this.path.addBezier(x1, y1, x2, y2, x3, y3, x4, y4);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.AddEllipse(float,float,float,float)")
    public final void addEllipse(float x, float y, float width, float height) {
        this.path.addEllipse(x, y, width, height);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.AddLine(Point,Point)")
    public final void addLinePoints(final PointInt2 pt1, final PointInt2 pt2) {
        // As with the Bezier overloads, both points go through toNative first, so a null point
        // throws before the path changes.
        this.path.addLine(pt1.toNative(), pt2.toNative());
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.AddLine(PointF,PointF)")
    public final void addLinePointFs(final PointF2 pt1, final PointF2 pt2) {
        this.path.addLine(pt1.toNative(), pt2.toNative());
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.AddLine(float,float,float,float)")
    public final void addLineFloats(float x1, float y1, float x2, float y2) {
        this.path.addLine(x1, y1, x2, y2);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.AddLine(int,int,int,int)")
    public final void addLineInts(int x1, int y1, int x2, int y2) {
        this.path.addLine(x1, y1, x2, y2);
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.CloseAllFigures()")
    public final void closeAllFigures() {
        // Figure control, whether starting, closing or closing all figures, is left wholly to the
        // native path; this wrapper keeps no figure state of its own.
        this.path.closeAllFigures();
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.CloseFigure()")
    public final void closeFigure() {
        this.path.closeFigure();
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.Dispose()")
    public final void dispose() {
        // Disposal is forwarded as is. The field is final, so afterwards the wrapper still refers
        // to the disposed native path and keeps no flag of its own.
        this.path.dispose();
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.GetBounds()")
    public final RectangleF2 getBounds() {
        // The bounds are returned straight from the native path, with no computation in this
        // wrapper.
        return this.path.getBounds();
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.StartFigure()")
    public final void startFigure() {
        this.path.startFigure();
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrPath.Transform(IDrMatrix)")
    public final void transform(final Matrix2 matrix) {
        // The abstract matrix is converted through PlatformConverter. The native path is then
        // changed in place rather than a new path being returned.
        this.path.transform(PlatformConverter.toNativeMatrix(matrix));
    }
}
