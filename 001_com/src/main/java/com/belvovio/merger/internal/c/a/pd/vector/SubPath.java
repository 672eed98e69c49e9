/*
 * Represents one path collected from a content stream. It holds the operators from its opening re
 * or m to its painting operator, plus the graphic state copied when the path opened. Its rectangle
 * is computed from those operators: the first call turns them into a combined path and caches it,
 * and each call maps the cached path through the matrix and takes its bounds. Outside this class,
 * instances are made only through SubPathBuilder, which attaches the form placement.
 * copyWithPlacement makes a placed copy for reuse.
 */
package com.belvovio.merger.internal.c.a.pd.vector;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.OperatorCollection;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.paths.PathBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.drawing2d.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.drawing2d.NativeGraphicsPath;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo1;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo2;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;
import com.belvovio.merger.internal.c.a.pd.operators.Re;

import java.util.Iterator;

public final class SubPath extends GraphicElement {
    /**
     * Built from the operators on the first getRectangle call and reused after that; it is never
     * rebuilt once set, so later changes to the operator list do not reach it.
     */
    private NativeGraphicsPath cachedPath;
    /**
     * Local name table whose positions differ from GraphicsAbsorber's: 0 re, 1 m, 2–5 l, c, v and
     * y, 6 h, and 7–15 the painting operators.
     */
    private static final KeywordList pathOperatorNames = new KeywordList("re", "m", "l", "c", "v", "y", "h", "S", "s", "f", "F", "f*", "B", "B*", "b", "b*");

    static SubPathBuilder createBuilder(List2<Operator> operators, GraphicState state, OperatorCollection collection, Page page) {
        return new SubPathBuilder(operators, state, collection, page);
    }

    private SubPath(List2<Operator> operators, GraphicState state, OperatorCollection collection, Page page) {
        super(operators, state, collection, page);
        // Taken from the state at construction; computeRectangle maps the path's coordinates
        // through it.
        this.matrix = state.getMatrix();
    }

    @Override
    public Rectangle getRectangle() {
        return this.computeRectangle();
    }

    private Rectangle computeRectangle() {
        RectangleF2 bounds = new RectangleF2();
        // Cached case: only the transform and bounds steps run, skipping the operator walk.
        if (this.cachedPath != null) {
            this.cachedPath.transform(new AffineMatrix((float) this.matrix.getA(), (float) this.matrix.getB(), (float) this.matrix.getC(), (float) this.matrix.getD(), (float) this.matrix.getE(), (float) this.matrix.getF())).fillBounds(bounds);
            return Rectangle.fromRectInternal(bounds.toRectangle());
        } else {
            PathBuilder combined = new PathBuilder();
            PathBuilder figure = null;
            Iterator iterator = this.getOperators().iterator();

            try {
                while (iterator.hasNext()) {
                    Operator operator = (Operator) iterator.next();
                    switch (pathOperatorNames.indexOf(operator.getCommandName())) {

                        case 0:
                            Re re = TypeCast.<Re> cast(operator, Re.class);
                            // A rectangle gets its own builder and is appended at once as a
                            // complete shape, so no figure stays open after it.
                            PathBuilder rectangle = new PathBuilder();
                            rectangle.moveTo((float) re.getX(), (float) re.getY());
                            rectangle.addRectangle((float) re.getX(), (float) re.getY(), (float) re.getWidth(), (float) re.getHeight());
                            combined.append(rectangle);
                            figure = null;
                            break;
                        case 1:
                            MoveTo move = TypeCast.<MoveTo> cast(operator, MoveTo.class);
                            // m opens a new figure, which is appended only when h or a painting
                            // operator comes.
                            figure = new PathBuilder();
                            figure.moveTo((float) move.getX(), (float) move.getY());
                            break;
                        case 2:
                            LineTo line = TypeCast.<LineTo> cast(operator, LineTo.class);
                            // Segments with no open figure, such as an l before any m, are ignored
                            // for the bounds.
                            if (figure != null) {
                                figure.lineTo((float) line.getX(), (float) line.getY());
                            }
                            break;
                        case 3:
                            CurveTo curve = TypeCast.<CurveTo> cast(operator, CurveTo.class);
                            if (figure != null) {
                                figure.curveTo((float) curve.X1, (float) curve.Y1, (float) curve.X2, (float) curve.Y2, (float) curve.X3, (float) curve.Y3);
                            }
                            break;
                        case 4:
                            CurveTo1 curveV = TypeCast.<CurveTo1> cast(operator, CurveTo1.class);
                            if (figure != null) {
                                figure.curveToV((float) curveV.getPoints()[0].getX(), (float) curveV.getPoints()[0].getY(), (float) curveV.getPoints()[1].getX(), (float) curveV.getPoints()[1].getY());
                            }
                            break;
                        case 5:
                            CurveTo2 curveY = TypeCast.<CurveTo2> cast(operator, CurveTo2.class);
                            if (figure != null) {
                                figure.curveToY((float) curveY.getPoints()[0].getX(), (float) curveY.getPoints()[0].getY(), (float) curveY.getPoints()[1].getX(), (float) curveY.getPoints()[1].getY());
                            }
                            break;
                        case 6:
                            // h closes the figure and appends it. For example, m 0 0, l 10 0, l 10
                            // 5, h appends a closed triangle whose points span 0 to 10 across and
                            // 0 to 5 up.
                            if (figure != null) {
                                figure.closeFigure();
                                combined.append(figure);
                            }

                            figure = null;
                            break;
                        case 7:

                        case 8:

                        case 9:

                        case 10:

                        case 11:

                        case 12:

                        case 13:

                        case 14:

                        case 15:
                            // A painting operator appends the open figure as it is, unclosed.
                            if (figure != null) {
                                combined.append(figure);
                            }

                            figure = null;
                    }
                }
            } finally {
                if (TypeCast.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }

            }

            // The combined path is kept so that later calls skip the operator walk.
            this.cachedPath = combined.build();
            this.cachedPath.transform(new AffineMatrix((float) this.matrix.getA(), (float) this.matrix.getB(), (float) this.matrix.getC(), (float) this.matrix.getD(), (float) this.matrix.getE(), (float) this.matrix.getF())).fillBounds(bounds);
            return Rectangle.fromRectInternal(bounds.toRectangle());
        }
    }

    @Override
    GraphicElement copyWithPlacement(XFormPlacement placement) {
        // The copy is built from this path's operators, state, collection and page but without the
        // cached path, so its bounds are computed afresh on the first request.
        SubPath copy = new SubPath(this.getOperators(), this.state, this.collection, this.page);
        copy.setPlacement(placement);
        return copy;
    }

    @Override
    protected void getStartPoint(double[] x, double[] y) {
        x[0] = 0.0D;
        y[0] = 0.0D;

        for (int index = 0; index < this.getOperators().size(); ++index) {
            if (TypeCast.isInstance(this.getOperators().get_Item(index), MoveTo.class)) {
                MoveTo move = TypeCast.<MoveTo> cast(this.getOperators().get_Item(index), MoveTo.class);
                x[0] = move.getX();
                y[0] = move.getY();
                break;
            }

            if (TypeCast.isInstance(this.getOperators().get_Item(index), Re.class)) {
                Re re = TypeCast.<Re> cast(this.getOperators().get_Item(index), Re.class);
                x[0] = re.getX();
                y[0] = re.getY();
                break;
            }
        }

    }

    /**
     * Wraps a new SubPath so the placement can be set before the path is handed out; build returns
     * that same instance on every call.
     */
    static class SubPathBuilder {
        private final SubPath path;

        SubPathBuilder(List2<Operator> operators, GraphicState state, OperatorCollection collection, Page page) {
            this.path = new SubPath(operators, state, collection, page);
        }

        final SubPathBuilder withPlacement(XFormPlacement placement) {
            this.path.setPlacement(placement);
            return this;
        }

        final SubPath build() {
            return this.path;
        }
    }
}
