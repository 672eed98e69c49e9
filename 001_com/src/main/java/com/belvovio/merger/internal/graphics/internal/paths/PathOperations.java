/*
 * Implements path, painting, clipping, text and image operators of an operand-stack interpreter as
 * Runnable handlers. Each handler pops its arguments from the shared operand stack and then
 * changes the shared graphics state: the current path and point, the pen, the clip, or the page's
 * layers. Operands come off in reverse of the order they were pushed, so the last coordinate is
 * popped first; the private pop helpers keep that order in one place. Path handlers feed moveTo,
 * lineTo, curveTo and arc, clip handlers intersect path copies with the clip, and image handlers
 * decode image operands into a raster stream drawn as a page layer. Most handlers come from
 * factory methods that build a new Runnable on each call; two are fields created once per
 * instance.
 */
package com.belvovio.merger.internal.graphics.internal.paths;

import com.belvovio.merger.internal.core.drawing.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.core.drawing.imaging.internal.Exceptions.NotImplementedException;
import com.belvovio.merger.internal.core.drawing.imaging.internal.helpers.PathAdjuster;
import com.belvovio.merger.internal.core.drawing.imaging.internal.helpers.PathSegments;
import com.belvovio.merger.internal.core.drawing.imaging.internal.helpers.RasterConversion;
import com.belvovio.merger.internal.core.drawing.imaging.internal.imageparsing.ImageOperands;
import com.belvovio.merger.internal.core.drawing.imaging.internal.colorimageparsing.ColorImageOperands;
import com.belvovio.merger.internal.core.drawing.imaging.internal.color.ColorSpaces;
import com.belvovio.merger.internal.core.drawing.imaging.internal.interpreter.OperandStack;
import com.belvovio.merger.internal.core.drawing.imaging.internal.graphics.GraphicsState;
import com.belvovio.merger.internal.core.drawing.imaging.internal.transforms.PathSegment;
import com.belvovio.merger.internal.core.drawing.imaging.internal.shapes.PathBuilder;
import com.belvovio.merger.internal.core.drawing.imaging.internal.shapes.PathLayer;
import com.belvovio.merger.internal.core.drawing.imaging.internal.shapes.ImageElement;
import com.belvovio.merger.internal.core.drawing.imaging.internal.units.PointF;
import com.belvovio.merger.internal.core.drawing.imaging.internal.units.RectangleF;
import com.belvovio.merger.internal.core.drawing.imaging.internal.units.SizeF;
import com.belvovio.merger.internal.core.drawing.imaging.internal.units.RasterImage;
import com.belvovio.merger.internal.core.drawing.imaging.internal.converters.ByteConverter;
import com.belvovio.merger.internal.core.drawing.imaging.internal.types.TypeChecks;
import com.belvovio.merger.internal.core.drawing.imaging.internal.objects.PsArray;
import com.belvovio.merger.internal.core.drawing.imaging.internal.objects.PsDictionary;
import com.belvovio.merger.internal.core.drawing.imaging.internal.objects.PsString;
import com.belvovio.merger.internal.core.drawing.imaging.internal.painting.Paint;
import com.belvovio.merger.internal.core.drawing.imaging.internal.images.ImageDescriptor;
import com.belvovio.merger.internal.core.drawing.imaging.internal.decoding.DecodedImage;
import com.belvovio.merger.internal.core.drawing.imaging.internal.decoding.ImageDecoder;
import com.belvovio.merger.internal.core.drawing.imaging.internal.execution.ProcedureExecutor;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.io.Serializable;
import java.util.Arrays;

public class PathOperations extends OperatorHandler {

    @Override
    public void applyPaint(Paint paint) {
        super.applyPaint(paint);
    }

    /**
     * Pushes the current point as x then y, the same layout popPoint reads back, with y coming off
     * first.
     */
    public final Runnable pushTransformOffsets() {
        return new Runnable() {
            @Override
            public void run() {
                OperandStack ops = operands();
                PointF transform = graphics().currentPoint();
                ops.push(transform.getX());
                ops.push(transform.getY());
            }
        };
    }

    /**
     * Relative curve: each of the three popped points is offset by the current point read before
     * any popping. Example: current point (10,20) with operands 1 2 3 4 5 6 gives p1 (11,22), p2
     * (13,24) and p3 (15,26).
     */
    public final Runnable transformCubicPoints = new Runnable() {
        @Override
        public void run() {
            PointF transform = graphics().currentPoint();
            PointF p3 = popPoint();
            // offsetPoint changes the PointF in place, which affects nothing else because popPoint
            // builds a new object on each call.
            offsetPoint(p3, transform);
            PointF p2 = popPoint();
            offsetPoint(p2, transform);
            PointF p1 = popPoint();
            offsetPoint(p1, transform);
            graphics().curveTo(p1, p2, p3);
        }
    };

    public final Runnable storeCurrentPoint() {
        return new Runnable() {
            @Override
            public void run() {
                // Absolute move: the popped x,y becomes the current point.
                graphics().moveTo(popPoint());
            }
        };
    }

    /**
     * Relative move: adds the current point to the popped offset. Example: current point (100,50)
     * with operands 5 -10 moves to (105,40).
     */
    public final Runnable addPointOffset() {
        return new Runnable() {
            @Override
            public void run() {
                GraphicsState ops = graphics();
                PointF point = popPoint();
                PointF v = ops.currentPoint();
                point.setX(point.getX() + v.getX());
                point.setY(point.getY() + v.getY());
                ops.moveTo(point);
            }
        };
    }

    public final Runnable appendPoint() {
        return new Runnable() {
            @Override
            public void run() {
                // Absolute line from the current point to the popped x,y.
                graphics().lineTo(popPoint());
            }
        };
    }

    /**
     * Removes the top four operands without looking at their types or values.
     */
    public final Runnable discardFourOperands = new Runnable() {
        @Override
        public void run() {
            operands().pop();
            operands().pop();
            operands().pop();
            operands().pop();
        }
    };

    /**
     * Relative line, with the same arithmetic as addPointOffset; both reads of the current point
     * happen before lineTo, so they see the same value.
     */
    public final Runnable addTransformToPoint() {
        return new Runnable() {
            @Override
            public void run() {
                PointF point = popPoint();
                GraphicsState ops = graphics();
                point.setX(point.getX() + ops.currentPoint().getX());
                point.setY(point.getY() + ops.currentPoint().getY());
                ops.lineTo(point);
            }
        };
    }

    /**
     * Operands are x y radius startAngle endAngle, popped from the end; centre and radius become a
     * bounding square for arc. Example: 50 50 10 0 90 gives bounds (40,40,20,20) with angles 0 to
     * 90.
     */
    public final Runnable drawEllipse() {
        return new Runnable() {
            @Override
            public void run() {
                OperandStack ops = operands();
                double endAngle = ops.popDouble();
                double startAngle = ops.popDouble();
                RectangleF circle = popArcBounds();
                graphics().arc(circle, startAngle, endAngle);
            }
        };
    }

    /**
     * Absolute curve: the end point is popped first, so the points are passed to curveTo in
     * reverse of the pop order, which restores push order.
     */
    public final Runnable reversePoints() {
        return new Runnable() {
            @Override
            public void run() {
                PointF p1 = popPoint();
                PointF p2 = popPoint();
                PointF p3 = popPoint();
                graphics().curveTo(p3, p2, p1);
            }
        };
    }

    public final Runnable applyModeOne() {
        return new Runnable() {
            @Override
            public void run() {
                // Fills the current path, passing fill mode 1, the same value drawRectanglePath
                // and selectPathMode use.
                graphics().fill(1);
            }
        };
    }

    /**
     * Traces the rectangle as one closed subpath, corner by corner from its location, then fills
     * it with mode 1.
     */
    public final Runnable drawRectanglePath() {
        return new Runnable() {
            @Override
            public void run() {
                RectangleF rect = popRectangle();
                GraphicsState ops = graphics();
                ops.moveTo(rect.getLocation());
                ops.lineTo(new PointF(rect.getRight(), rect.getY()));
                ops.lineTo(new PointF(rect.getRight(), rect.getBottom()));
                ops.lineTo(new PointF(rect.getX(), rect.getBottom()));
                ops.closePath();
                ops.fill(1);
            }
        };
    }

    /**
     * Chooses the operand form by peeking at the top. A 4-element array is the rectangle itself. A
     * 6-element array is popped as a transform segment, and the rectangle is read from beneath it.
     * A number means four numeric operands. Any other top value throws before anything is popped.
     */
    public final Runnable applyStrokeStyle() {
        return new Runnable() {
            @Override
            public void run() {
                OperandStack ops = operands();
                PathSegment segment = null;
                Object param = ops.peek();

                RectangleF geom;
                if (TypeChecks.is(param, PsArray.class)) {
                    PsArray brush = (PsArray)param;
                    switch (brush.size()) {
                        case 4:
                            geom = popRectangle();
                            break;
                        case 6:
                            segment = PathSegments.fromArray(ops.popAs(PsArray.class));
                            geom = popRectangle();
                            break;
                        default:
                            throw new ArgumentException("rectstroke");
                    }
                }
                else if (param instanceof Number) {
                    geom = popRectangle();
                }
                else {
                    throw new ArgumentException("rectstroke");
                }

                GraphicsState ops2 = graphics();
                // Without an explicit segment, the current matrix maps the rectangle. The
                // resulting path is then mapped again by the device matrix and adjusted before
                // stroking.
                if (segment == null) {
                    segment = ops2.currentMatrix();
                }

                PathBuilder path = PathBuilder.from(segment.transform(geom));
                path.transform(ops2.deviceMatrix());
                PathAdjuster.adjust(path);
                ops2.stroke(path);
            }
        };
    }

    // Reads a rectangle either from a four-element array or from four numeric operands.
    private RectangleF popRectangle() {
        // Only the top value is peeked to choose the form; popping happens inside each branch.
        OperandStack ops = operands();
        Object param = ops.peek();
        RectangleF rect;
        if (param instanceof PsArray) {
            PsArray brush = (PsArray)ops.pop();
            float x = ByteConverter.toFloat(brush.get(0));
            float y = ByteConverter.toFloat(brush.get(1));
            float w = ByteConverter.toFloat(brush.get(2));
            float h = ByteConverter.toFloat(brush.get(3));
            // Only the array form is normalized, so that x,y is the minimum corner. Example: [10
            // 10 -4 6] becomes x 6, width 4. The four-number form keeps negative sizes as given.
            if (w < 0) {
                x += w;
                w = -w;
            }
            if (h < 0) {
                y += h;
                h = -h;
            }
            rect = new RectangleF(x, y, w, h);
        }
        else if (param instanceof PsString) {
            throw new NotImplementedException();
        }
        else if (param instanceof Number) {
            // Operands were pushed as x y w h, so height comes off first.
            float h = ops.popFloat();
            float w = ops.popFloat();
            float y = ops.popFloat();
            float x = ops.popFloat();
            rect = new RectangleF(x, y, w, h);
        }
        else {
            throw new NotImplementedException();
        }

        return rect;
    }

    public final Runnable applyModeZero() {
        return new Runnable() {
            @Override
            public void run() {
                // Fills with mode 0, the same value setPathModeZero passes to clip.
                graphics().fill(0);
            }
        };
    }

    public final Runnable skipOperand() {
        return new Runnable() {
            @Override
            public void run() {
                // Drops the top operand whatever its type.
                operands().pop();
            }
        };
    }

    public final Runnable closePath() {
        return new Runnable() {
            @Override
            public void run() {
                // Only flattens the current path through GraphicsState.flattenPath; no subpath is
                // closed here.
                graphics().flattenPath();
            }
        };
    }

    public final Runnable applyLineWidth() {
        return new Runnable() {
            @Override
            public void run() {
                // The popped number becomes the pen width directly, with no range check.
                graphics().pen().setWidth(operands().popFloat());
            }
        };
    }

    public final Runnable pushLineWidth() {
        return new Runnable() {
            @Override
            public void run() {
                operands().push(graphics().pen().getWidth());
            }
        };
    }

    public final Runnable beginClipPath() {
        return new Runnable() {
            @Override
            public void run() {
                // Calls newPath on the graphics state and changes no clip.
                graphics().newPath();
            }
        };
    }

    public final Runnable endPathFill() {
        return new Runnable() {
            @Override
            public void run() {
                // Closes the current subpath through GraphicsState.closePath.
                graphics().closePath();
            }
        };
    }

    public final Runnable throwNotImplemented() {
        return new Runnable() {
            @Override
            public void run() {
                // Any operator bound to this handler fails with NotImplementedException when run.
                throw new NotImplementedException();
            }
        };
    }

    public final Runnable applyClipGeometry() {
        return new Runnable() {
            @Override
            public void run() {
                // Colour-image operands are read with a colour-space description taken from the
                // current graphics state; the image then follows the same decode-and-draw path as
                // applyFillPaint.
                ImageDescriptor meta = ColorImageOperands.read(operands(), ColorSpaces.from(graphics().colorSpace()));
                renderPath(meta);
            }
        };
    }

    public final Runnable applyFillPaint() {
        return new Runnable() {
            @Override
            public void run() {
                // Plain image operands need no colour space; the descriptor is decoded and drawn
                // by renderPath.
                ImageDescriptor metadata = ImageOperands.read(operands());
                renderPath(metadata);
            }
        };
    }

    private void renderPath(ImageDescriptor metadata) {
        // Decoding needs the interpreter context from the base handler as well as the descriptor.
        drawImage(ImageDecoder.decode(context(), metadata));
    }

    public final Runnable ensureClipMode() {
        return new Runnable() {
            @Override
            public void run() {
                OperandStack ops = operands();
                // TypeChecks.as yields null when the popped value is not a PsDictionary. In that
                // case four more operands are discarded; a dictionary operand is the only thing
                // consumed otherwise.
                PsDictionary v = (PsDictionary)TypeChecks.as(ops.pop(), PsDictionary.class);
                if (v == null) {
                    ops.discard(4);
                }
            }
        };
    }

    public final Runnable drawText() {
        return new Runnable() {
            @Override
            public void run() {
                // Pops the string and shows it at the current point.
                String v = operands().popString();
                graphics().show(v);
            }
        };
    }

    public final Runnable drawTextStroke() {
        return new Runnable() {
            @Override
            public void run() {
                // The string is on top; the two operands beneath it are discarded unread, so the
                // text is shown exactly as with drawText.
                String v = operands().popString();
                operands().discard(2);
                graphics().show(v);
            }
        };
    }

    public final Runnable drawTextFill() {
        return new Runnable() {
            @Override
            public void run() {
                // Same as drawTextStroke, but three extra operands under the string are discarded.
                String v = operands().popString();
                operands().discard(3);
                graphics().show(v);
            }
        };
    }

    public final Runnable drawTextClip() {
        return new Runnable() {
            @Override
            public void run() {
                // Same pattern with five discarded operands beneath the string.
                String v = operands().popString();
                operands().discard(5);
                graphics().show(v);
            }
        };
    }

    public final Runnable drawStringAtCursor() {
        return new Runnable() {
            @Override
            public void run() {
                // The top operand is dropped first, so the string must sit directly beneath it.
                operands().pop();
                graphics().show(operands().popString());
            }
        };
    }

    public final Runnable drawStringAtBaseline() {
        return new Runnable() {
            @Override
            public void run() {
                // Same stack layout as drawStringAtCursor: discard the top, then show the string
                // under it.
                operands().pop();
                graphics().show(operands().popString());
            }
        };
    }

    public final Runnable drawStringAtOrigin() {
        return new Runnable() {
            @Override
            public void run() {
                // Identical to the two handlers above; the discarded top value never affects where
                // the text is drawn.
                operands().pop();
                graphics().show(operands().popString());
            }
        };
    }

    /**
     * Expects the string on top with a procedure array beneath it. For each character it pushes
     * the character and two zeros, then runs the procedure. Example: "AB" runs the procedure
     * twice, first with 'A' 0 0 on top, then with 'B' 0 0.
     */
    public final Runnable drawGlyphs() {
        return new Runnable() {
            @Override
            public void run() {
                OperandStack ops = operands();
                String text = ops.popString();
                PsArray brush = (PsArray)ops.pop();
                ProcedureExecutor executor = executor();
                for (int index = 0; index < text.length(); index++) {
                    char ch = text.charAt(index);
                    // The character is pushed as a boxed char, not a numeric code, and the two
                    // zeros end up on top of it.
                    ops.pushAll(Arrays.asList(new Serializable[]{ch, 0, 0}));
                    executor.execute(brush);
                }
            }
        };
    }

    public final Runnable duplicateTop() {
        return new Runnable() {
            @Override
            public void run() {
                GraphicsState ops = graphics();
                // The current path becomes a copy of the clip path, so later path edits leave the
                // clip unchanged.
                ops.setPath(ops.clipPath().copy());
            }
        };
    }

    public final Runnable resetState() {
        return new Runnable() {
            @Override
            public void run() {
                // Calls initClip on the graphics state; the current path is not touched.
                graphics().initClip();
            }
        };
    }

    public final Runnable selectPathMode() {
        return new Runnable() {
            @Override
            public void run() {
                // Intersects the clip with the current path using fill mode 1.
                clip(1);
            }
        };
    }

    public final Runnable clipToRectangle() {
        return new Runnable() {
            @Override
            public void run() {
                // Replaces the graphics state's bounding box with the four popped coordinates.
                graphics().setBoundingBox(popBoundingBox());
            }
        };
    }

    public final Runnable applyTransformFromState() {
        return new Runnable() {
            @Override
            public void run() {
                // Pushes the current path bounds as four numbers, in the same order popBoundingBox
                // reads them.
                pushRectangleCorners(graphics().pathBounds());
            }
        };
    }

    public final Runnable setPathModeZero() {
        return new Runnable() {
            @Override
            public void run() {
                // Intersects the clip with the current path using fill mode 0.
                clip(0);
            }
        };
    }

    /**
     * Clips to a popped rectangle, then clears the current path. The rectangle goes through
     * prepareClip before the current matrix maps it, while clip() prepares an already built path
     * copy.
     */
    public final Runnable fillRectangle() {
        return new Runnable() {
            @Override
            public void run() {
                GraphicsState ops = graphics();
                PathBuilder path = PathBuilder.from(popRectangle());
                ops.prepareClip(path);
                path.transform(ops.currentMatrix());
                ops.intersectClip(path);
                ops.newPath();
            }
        };
    }

    private PointF popPoint() {
        // y comes off first because the pair was pushed as x y.
        float y = operands().popFloat();
        float x = operands().popFloat();
        return new PointF(x, y);
    }

    // Bounding square of a circle given by its centre and radius.
    private RectangleF popArcBounds() {
        // Operands are x y radius. Example: 50 50 10 gives (40,40,20,20).
        float radius = operands().popFloat();
        float y = operands().popFloat();
        float x = operands().popFloat();
        return new RectangleF(x - radius, y - radius, radius * 2, radius * 2);
    }

    /**
     * Operands are pushed as llx lly urx ury and popped in reverse; the variable names do not
     * follow that order. Example: 0 0 612 792 sets x0=0, y1=0, x1=612, y0=792, giving the
     * rectangle (0,0,612,792).
     */
    private RectangleF popBoundingBox() {
        float y0 = operands().popFloat();
        float x1 = operands().popFloat();
        float y1 = operands().popFloat();
        float x0 = operands().popFloat();
        return new RectangleF(x0, y1, x1 - x0, y0 - y1);

    }

    // Pushes the lower-left and upper-right corners of the rectangle.
    private void pushRectangleCorners(RectangleF rect) {
        // Converts width and height back to the far corner. Example: rect (10,20,30,40) pushes 10
        // 20 40 60.
        float x1 = rect.getX() + rect.getWidth();
        float y1 = rect.getY() + rect.getHeight();
        operands().push(rect.getX());
        operands().push(rect.getY());
        operands().push(x1);
        operands().push(y1);
    }

    /**
     * Turns a decoded image into a stream-backed image element placed in its own layer on the
     * current page.
     */
    private void drawImage(DecodedImage image) {
        RasterImage raster = RasterConversion.toRaster(image);
        Stream dataStream;
        try {
            dataStream = RasterConversion.toStream(raster);
        }
        finally {
            // The raster is only an intermediate. It is disposed once the stream exists, and in
            // the finally block even if toStream throws; the stream itself is kept by the element.
            if (raster != null) {
                raster.dispose();
            }
        }

        GraphicsState ops = super.graphics();
        PathLayer layer = new PathLayer();
        // The layer keeps a copy of the current matrix, so later matrix changes do not move the
        // image.
        layer.setTransform(ops.currentMatrix().copy());
        // The image sits at the origin with unit size 1x1, so the layer matrix alone sets its page
        // position and size.
        layer.add(new ImageElement(PointF.EMPTY.copy(), new SizeF(1.0F, 1.0F), dataStream));
        ops.page().add(layer);
    }

    /**
     * Clips with a copy of the current path, so setting the fill mode never changes the current
     * path, which stays in place afterwards.
     */
    private void clip(int mode) {
        GraphicsState ops = super.graphics();
        PathBuilder path = ops.currentPath().copy();
        ops.prepareClip(path);
        path.setFillMode(mode);
        ops.intersectClip(path);
    }

    /**
     * Adds the offset's components to the point in place; the offset is only read.
     */
    private static void offsetPoint(PointF point, PointF transform) {
        point.setX(point.getX() + transform.getX());
        point.setY(point.getY() + transform.getY());
    }
}
