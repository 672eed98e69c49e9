/*
 * Turns one Shape into raster images, SVG output and geometry such as bounds and resolved frames.
 * The raster path (rg(int, float, float)) and the SVG path (rg(we, ISVGOptions)) work the same
 * way: they size a drawing target, shift it by the negated origin of the measured bounds, and draw
 * through rg(jc, xbz, InterruptionToken). Each render is bracketed by ei7 calls that take the
 * value of state.gr(). Several methods change state on the shape, such as rotation through
 * vr().nw() or the value set by xa.rg(boolean), and restore it in finally blocks. Frame resolution
 * runs is() to fill unset frame fields from vr().gx(), then rg(zln, boolean) walks up the parent
 * groups, combining their scale, flips and rotation.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.codes.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.s.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.s.ms.System.wa;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Holds exactly one non-null Shape for its whole lifetime; every other member reaches the shape
 * through vr(), and the only writer of the field is the constructor's call to rg(Shape).
 */
class soq
{
    /**
     * Assigned once during construction and never reassigned afterwards.
     */
    private Shape shape;

    public soq(Shape shape)
    {
        // Rejecting null here lets every method below dereference vr() without checking it.
        if (shape == null)
        {
            throw new ArgumentNullException("shape");
        }
        rg(shape);
    }

    public final Shape vr()
    {
        return shape;
    }

    private void rg(Shape value)
    {
        shape = value;
    }

    /**
     * Casts the shape's presentation to the concrete Presentation type; the slide size for canvas
     * sizing and the format check in the raster path both come from it.
     */
    public final Presentation c7()
    {
        return (Presentation) vr().getPresentation();
    }

    /**
     * This slide is the one handed to every rendering context built in this class (xbz and p8c).
     */
    public final BaseSlide ly()
    {
        return vr().oq();
    }

    /**
     * Zero-length array shared by ih() whenever R_ yields null; a zero-length array has no
     * elements that a caller could change.
     */
    private static final com.belvovio.merger.internal.c.a.s.internal.v3.su[] emptyPoints = (com.belvovio.merger.internal.c.a.s.internal.v3.su[]) com.belvovio.merger.internal.c.a.s.ms.System.a4.rg(com.belvovio.merger.internal.c.a.s.ms.System.a4.rg(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.v3.su.class), 0));

    /**
     * Maps the shape's points into slide orientation: flips mirror around the frame centre, then
     * any rotation is applied about that same centre.
     */
    final com.belvovio.merger.internal.c.a.s.internal.v3.su[] ih()
    {
        // A null from R_ becomes the shared empty array, and an empty array skips the transform
        // entirely.
        com.belvovio.merger.internal.c.a.s.internal.v3.su[] pts = vr().R_();
        if (pts == null)
        {
            return emptyPoints;
        }

        if (pts.length > 0)
        {
            com.belvovio.merger.internal.c.a.s.internal.zp.ih trans;
            ShapeFrame frame = vr().qx();
            // A flipped axis gets the factor -1 and the offset twice the centre, so x becomes 2*cx
            // - x; for example, with centerX 50, a point at x 10 maps to 90.
            trans = new com.belvovio.merger.internal.c.a.s.internal.zp.ih((frame.getFlipH() == 1) ? -1.0F : 1.0F, 0.0F, 0.0F, (frame.getFlipV() == 1) ? -1.0F : 1.0F, (frame.getFlipH() == 1) ? (frame.getCenterX() * 2.0F) : 0.0F, (frame.getFlipV() == 1) ? (frame.getCenterY() * 2.0F) : 0.0F);
            if (!wa.gr(frame.getRotation()))
            {
                // When exactly one axis is flipped, the direction of rotation is mirrored, so the
                // angle is negated; two flips cancel and the angle is kept.
                trans.rg(((frame.getFlipH() == 1) ^ (frame.getFlipV() == 1)) ? -frame.getRotation() : frame.getRotation(), new com.belvovio.merger.internal.c.a.s.internal.v3.su(frame.getCenterX(), frame.getCenterY()), 0);
            }
            trans.rg(pts);
        }
        return pts;
    }

    private static final float[] emptyFloats = new float[0];

    /**
     * Never returns null: a null from S_ is replaced by the shared zero-length array.
     */
    final float[] i7()
    {
        float[] values = vr().S_();
        return values != null ? values : emptyFloats;
    }

    /**
     * Renders the shape to a bitmap scaled by xscale and yscale. cropType 0 and 2 use a
     * slide-sized canvas, and other values use the larger of slide and shape on each axis. Mode 1
     * renders with rotation cleared and then copies out only the effect-expanded bounds. Mode 2
     * replaces the result with i6.rg(bmp). The caller owns the returned bitmap; on a
     * RuntimeException the bitmap is disposed and the exception is rethrown.
     */
    public final com.belvovio.merger.internal.c.a.s.internal.v3.xd rg(int cropType, float xscale, float yscale)
    {
        // Each axis takes the larger of slide and shape; for example, a slide width of 720 with a
        // shape width of 900 gives a canvas width of 900.
        float defaultWidth = ((SlideSize) c7().getSlideSize()).rg().xd() > vr().getWidth() ? ((SlideSize) c7().getSlideSize()).rg().xd() : vr().getWidth();
        float defaultHeight = ((SlideSize) c7().getSlideSize()).rg().gr() > vr().getHeight() ? ((SlideSize) c7().getSlideSize()).rg().gr() : vr().getHeight();

        // Modes 0 and 2 discard the comparison above and always use the exact slide size.
        if (cropType == 0 || cropType == 2)
        {
            defaultWidth = ((SlideSize) c7().getSlideSize()).rg().xd();
            defaultHeight = ((SlideSize) c7().getSlideSize()).rg().gr();
        }

        float shapeWidth = vr().getWidth();
        float shapeHeight = vr().getHeight();

        //effects support
        wi1 shapeTranslate = wi1.gr.a4();

        // Saved so that the outer finally block can put it back whatever happens; only mode 1
        // changes it.
        float oldRotation = vr().nw().gr();
        if (cropType == 1)
        {
            // Rotation is zeroed before measuring, so both the effect bounds and the drawing below
            // are unrotated.
            vr().nw().rg(0.0F);
            float[] widthRef = {defaultWidth};
            float[] heightRef = {defaultHeight};
            // One-element arrays let rg(float[], float[]) enlarge the canvas size in place when
            // stroke or group bounds need more room; the enlarged values are read back on the next
            // lines.
            com.belvovio.merger.internal.c.a.s.internal.v3.xb effectiveBounds = rg(widthRef, heightRef).nb();
            defaultWidth = widthRef[0];
            defaultHeight = heightRef[0];
            // The effective bounds' origin becomes the offset that is later subtracted from the
            // surface, and their size becomes the crop size used after drawing.
            shapeTranslate.rg = effectiveBounds.h6();
            shapeTranslate.xd = effectiveBounds.jy();
            shapeWidth = effectiveBounds.er();
            shapeHeight = effectiveBounds.gr();
        }

        // The bitmap's pixel size is the canvas size times the per-axis scale; for example, 720 x
        // 540 at scales 2 and 2 requests 1440 x 1080 before conversion to int.
        com.belvovio.merger.internal.c.a.s.internal.v3.xd bmp = new com.belvovio.merger.internal.c.a.s.internal.v3.xd(com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(com.belvovio.merger.internal.c.a.s.ms.System.ya.a4(defaultWidth * xscale)), 14),
                com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(com.belvovio.merger.internal.c.a.s.ms.System.ya.a4(defaultHeight * yscale)), 14), 2498570);
        // A graphics object over the new bitmap receives the colour from ih.lz(); it is disposed
        // in finally even if that call throws.
        com.belvovio.merger.internal.c.a.s.internal.v3.nq raster = com.belvovio.merger.internal.c.a.s.internal.v3.nq.rg(bmp);
        try
        {
            raster.rg(com.belvovio.merger.internal.c.a.s.internal.v3.ih.lz().ww());
        }
        finally
        {
            if (raster != null)
            {
                raster.dispose();
            }
        }

        // The value of state.gr() links the three ei7 calls: ei7.rg before drawing, ei7.rg with
        // the bitmap on success, and ei7.xd on failure.
        com.belvovio.merger.internal.c.a.s.ms.System.jm state = com.belvovio.merger.internal.c.a.s.ms.System.jm.xd().gr();
        try
        {
            ei7.rg(state.gr());
            // Resolution is set to 96 by 96 before the surface is created over bmp.
            bmp.rg(96.0F, 96.0F);

            // The surface is given the unscaled canvas size, while bmp was created at the scaled
            // pixel size.
            cxb surf = new cxb(bmp, com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(com.belvovio.merger.internal.c.a.s.ms.System.ya.a4(defaultWidth)), 14),
                    com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(com.belvovio.merger.internal.c.a.s.ms.System.ya.a4(defaultHeight)), 14));
            try
            {
                com.belvovio.merger.internal.c.a.s.internal.bp.rg resFactory = new com.belvovio.merger.internal.c.a.s.internal.bp.rg<>(com.belvovio.merger.internal.c.a.s.internal.jp.ly.class, com.belvovio.merger.internal.c.a.s.internal.jp.c7.class);
                dl options = new dl();
                xbz ctx = new xbz(ly(), resFactory, options);

                // In mode 1 the offset holds the effective bounds' origin; shifting by its
                // negation puts the expanded shape's top-left corner at the canvas origin.
                if (shapeTranslate.rg != 0.0F || shapeTranslate.xd != 0.0F)
                {
                    surf.rg(-shapeTranslate.rg, -shapeTranslate.xd);
                }

                // Drawing goes through rg(jc, xbz, InterruptionToken), the same entry point that
                // h6() and rg() use for their measurements.
                rg(surf, ctx, InterruptionToken.getNone());
            }
            finally
            {
                if (surf != null)
                {
                    surf.dispose();
                }
            }

            // Mode 1 sizes a second bitmap to the scaled effective bounds, converted through
            // ya.xd; for example, an effective width of 100.4 at scale 2 asks for 200.8 before
            // conversion.
            if (cropType == 1)
            {
                int croppedWidth = com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(com.belvovio.merger.internal.c.a.s.ms.System.ya.xd((double) (shapeWidth * xscale))), 14);
                int croppedHeight = com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(com.belvovio.merger.internal.c.a.s.ms.System.ya.xd((double) (shapeHeight * yscale))), 14);

                com.belvovio.merger.internal.c.a.s.internal.v3.xd croppedBmp = new com.belvovio.merger.internal.c.a.s.internal.v3.xd(croppedWidth, croppedHeight, 2498570);

                com.belvovio.merger.internal.c.a.s.internal.v3.nq r = com.belvovio.merger.internal.c.a.s.internal.v3.nq.rg(croppedBmp);
                try
                {
                    com.belvovio.merger.internal.c.a.s.internal.v3.xb compositeRect = new com.belvovio.merger.internal.c.a.s.internal.v3.xb(0.0F, 0.0F, croppedWidth, croppedHeight);
                    // The same rectangle, anchored at 0,0, is given as both source and
                    // destination, so the copied region is the top-left corner of the full render.
                    r.rg(bmp, compositeRect.nb(), compositeRect.nb(), 2);
                }
                finally
                {
                    if (r != null)
                    {
                        r.dispose();
                    }
                }

                // The full-canvas bitmap is disposed once its region has been copied. bmp then
                // points to the cropped bitmap, so later steps and the catch block act on that
                // one.
                bmp.dispose();
                bmp = croppedBmp;
            }

            if (cropType == 2)
            {
                // Mode 2 swaps in the bitmap produced by i6.rg and disposes the one it was made
                // from.
                com.belvovio.merger.internal.c.a.s.internal.v3.xd trimmed = com.belvovio.merger.internal.c.a.s.internal.vl.i6.rg(bmp);
                bmp.dispose();
                bmp = trimmed;
            }

            //draw watermark
            String[] note = {null};
            byte[][] evalLic = {null};

            // Presentation.rg fills evalLic[0] through the one-element array and returns a format
            // array, which is compared with h0f constants below.
            int[] format = Presentation.rg((qj7) c7().we(), evalLic);
            byte[] evaluationLicense = evalLic[0];
            String[] noteLines = com.belvovio.merger.internal.c.a.s.internal.vl.rb.a4();

            // Note text is taken from the returned bytes only when the format equals h0f.xd and
            // the bytes are non-empty. The decoded text is split on any of four line-break forms,
            // and only its first line is drawn.
            if (Arrays.equals(format, h0f.xd) && evaluationLicense != null && evaluationLicense.length > 0)
            {
                noteLines = com.belvovio.merger.internal.c.a.s.ms.System.em.rg(Presentation.rg(evaluationLicense), new String[] {"\r\n", "\n", "\r", "\n\r"}, 0);
            }

            // Keeps rn.rg unless gx.xd() currently equals rn.xd and gx.rg().a4() completes, in
            // which case the level is re-read from gx.xd().
            int[] documentLevel = com.belvovio.merger.internal.c.a.s.internal.vl.rn.rg;

            if (com.belvovio.merger.internal.c.a.s.internal.vl.gx.xd() == com.belvovio.merger.internal.c.a.s.internal.vl.rn.xd)
            {
                try
                {
                    com.belvovio.merger.internal.c.a.s.internal.vl.gx.rg().a4();
                    documentLevel = com.belvovio.merger.internal.c.a.s.internal.vl.gx.xd();
                }
                catch (IllegalStateException ex)
                {
                    // On IllegalStateException the level falls back to rn.rg and the exception
                    // goes to n1.rg instead of being rethrown, so rendering continues.
                    documentLevel = com.belvovio.merger.internal.c.a.s.internal.vl.rn.rg;
                    com.belvovio.merger.internal.c.a.s.internal.vl.n1.rg(ex);
                }
            }

            String eval = noteLines[0];

            // The note is drawn only when all three parts hold: the rb/yu/su test is true, the
            // format differs from h0f.gr, and documentLevel differs from rn.xd.
            if ((!Arrays.equals(com.belvovio.merger.internal.c.a.s.internal.vl.rb.rg(), com.belvovio.merger.internal.c.a.s.internal.vl.yu.xd)
                    || com.belvovio.merger.internal.c.a.s.internal.vl.su.rg() == null
                    || !(com.belvovio.merger.internal.c.a.s.internal.vl.su.rg() instanceof com.belvovio.merger.internal.c.a.s.internal.vl.rb))
                    && !Arrays.equals(format, h0f.gr)
                    && !Arrays.equals(documentLevel, com.belvovio.merger.internal.c.a.s.internal.vl.rn.xd))
            {
                // Generate watermark in memory
                z2s.rg builder = new z2s.rg();
                // The builder takes the same font name and size that the drawing call below passes
                // directly.
                builder.rg = "Arial";
                builder.xd = 26.0F;
                builder.gr = true;

                z2s w = new z2s(c7(), 72.0F, builder.rg());
                w.rg(com.belvovio.merger.internal.c.a.s.internal.v3.ih.rg(192, 255, 216, 207).ww());
                w.rg(true);

                com.belvovio.merger.internal.c.a.s.internal.v3.nq g = com.belvovio.merger.internal.c.a.s.internal.v3.nq.rg(bmp);
                try
                {
                    // Draws the first note line in 26-point Arial, using the same colour value as
                    // w, into a rectangle covering the whole bitmap from 0,0.
                    g.rg(eval, new com.belvovio.merger.internal.c.a.s.internal.v3.jy("Arial", 26.0F),
                            new com.belvovio.merger.internal.c.a.s.internal.v3.m9(com.belvovio.merger.internal.c.a.s.internal.v3.ih.rg(192, 255, 216, 207).ww()),
                            new com.belvovio.merger.internal.c.a.s.internal.v3.xb(0.0F, 0.0F, bmp.lz(), bmp.ly()));
                }
                finally
                {
                    if (g != null)
                    {
                        g.dispose();
                    }
                }
            }

            // On success ei7.rg receives the state and the finished bitmap, which may be the
            // cropped or trimmed one, before it is returned.
            ei7.rg(state.gr(), bmp);
            return bmp;
        }
        catch (RuntimeException ex)
        {
            // On failure ei7.xd is called and the current bmp is disposed before the exception
            // propagates, so the caller receives no bitmap.
            ei7.xd(state.gr());

            bmp.dispose();
            throw ex;
        }
        finally
        {
            // Runs on every exit and restores the rotation saved at the start; only mode 1 changed
            // it.
            vr().nw().rg(oldRotation);
        }
    }

    /**
     * Returns the shape's bounds in slide coordinates, widened for effects, the xa.rg() case, text
     * overflow and stroke. The canvas size it starts from is only input that the stroke step may
     * enlarge.
     */
    final com.belvovio.merger.internal.c.a.s.internal.v3.xb er()
    {
        float defaultWidth = ((SlideSize) c7().getSlideSize()).rg().xd() > vr().getWidth() ? ((SlideSize) c7().getSlideSize()).rg().xd() : vr().getWidth();
        float defaultHeight = ((SlideSize) c7().getSlideSize()).rg().gr() > vr().getHeight() ? ((SlideSize) c7().getSlideSize()).rg().gr() : vr().getHeight();

        //effects support
        float[] widthRef = {defaultWidth};
        float[] heightRef = {defaultHeight};
        com.belvovio.merger.internal.c.a.s.internal.v3.xb effectiveBounds = rg(widthRef, heightRef).nb();
        defaultWidth = widthRef[0];
        defaultHeight = heightRef[0];
        return effectiveBounds;
    }

    /**
     * Starts from the shape's position and size and widens them in a fixed order: effects, then
     * the xa.rg() case, then text boxes whose text is taller than the shape, then stroke. Each
     * step reads the previous step's result. rendRatioX and rendRatioY are in-out canvas sizes
     * that only the stroke step changes.
     */
    private com.belvovio.merger.internal.c.a.s.internal.v3.xb rg(float[] rendRatioX, float[] rendRatioY)
    {
        float shapeWidth = vr().getWidth();
        float shapeHeight = vr().getHeight();

        wi1 shapeTranslate = wi1.gr.a4();
        shapeTranslate.rg = vr().getX();
        shapeTranslate.xd = vr().getY();

        // Effects apply only when isNoEffects() is false; the rectangle built by fv.rg from the
        // current bounds is written back into bounds through vr and then unpacked.
        IEffectFormatEffectiveData ef = vr().xb().ly();
        if (!ef.isNoEffects())
        {
            com.belvovio.merger.internal.c.a.s.internal.v3.xb bounds = new com.belvovio.merger.internal.c.a.s.internal.v3.xb(shapeTranslate.rg, shapeTranslate.xd, shapeWidth, shapeHeight);
            fv.rg(ef, bounds.nb()).vr(bounds);
            shapeTranslate.rg = bounds.h6();
            shapeTranslate.xd = bounds.jy();
            shapeWidth = bounds.er();
            shapeHeight = bounds.gr();
        }

        // When xa.rg() is true, the current bounds are combined through xb.xd with the rectangle
        // from xa.rg(vr()), and the result replaces them.
        if (xa.rg())
        {
            com.belvovio.merger.internal.c.a.s.internal.v3.xb glowRect = xa.rg(vr()).nb();
            com.belvovio.merger.internal.c.a.s.internal.v3.xb bounds = new com.belvovio.merger.internal.c.a.s.internal.v3.xb(shapeTranslate.rg, shapeTranslate.xd, shapeWidth, shapeHeight);
            com.belvovio.merger.internal.c.a.s.internal.v3.xb.xd(bounds.nb(), glowRect.nb()).vr(bounds);
            shapeTranslate.rg = bounds.h6();
            shapeTranslate.xd = bounds.jy();
            shapeWidth = bounds.er();
            shapeHeight = bounds.gr();
        }

        // Only auto shapes that have a text frame and are text boxes take part in the text step.
        if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(vr(), AutoShape.class) && ((AutoShape) vr()).getTextFrame() != null)
        {
            AutoShape ashp = com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(vr(), AutoShape.class);

            if (ashp.isTextBox())
            {
                TextFrame frame = (TextFrame) ashp.getTextFrame();

                //fit shape to text
                gwq.rg(frame.a4, vr().getWidth(), vr().getHeight(), null);

                // When the laid-out text is taller than the current height, the height grows to
                // match and the origin is adjusted by frame.a4.xd(); for example, a height of 40
                // with text 55 tall becomes 55.
                wi1 textContentOffs = frame.a4.gr().a4();
                if (shapeHeight < textContentOffs.xd)
                {
                    shapeHeight = textContentOffs.xd;

                    wi1.rg(shapeTranslate, frame.a4.xd()).rg(shapeTranslate);
                }
            }
        }

        // One-element arrays let the stroke step update position, size and canvas size in a single
        // call.
        wi1[] position = {shapeTranslate};
        float[] widthRef = {shapeWidth};
        float[] heightRef = {shapeHeight};
        rg(position, widthRef, heightRef, rendRatioX, rendRatioY);
        // Copies the possibly updated position back into shapeTranslate before the result
        // rectangle is built.
        position[0].rg(shapeTranslate);
        shapeWidth = widthRef[0];
        shapeHeight = heightRef[0];

        com.belvovio.merger.internal.c.a.s.internal.v3.xb bounds = new com.belvovio.merger.internal.c.a.s.internal.v3.xb(shapeTranslate.rg, shapeTranslate.xd, shapeWidth, shapeHeight);
        return bounds;
    }

    /**
     * Writes the shape as SVG into output. The viewport starts as the shape frame and is then
     * replaced or widened in order: rotated frame box, group stroke bounds, drawn-pixel bounds,
     * text box offset, line width with arrowheads. Afterwards, images that resFactory created and
     * that the presentation's own factory does not report are disposed and removed, and the
     * drawing object is disposed.
     */
    public final void rg(com.belvovio.merger.internal.c.a.s.internal.m8.we output, ISVGOptions options)
    {
        float shapeWidth = vr().getWidth();
        float shapeHeight = vr().getHeight();

        float shapeTranslateX = vr().getX();
        float shapeTranslateY = vr().getY();

        // A null argument means default SVGOptions, so every option read below has a value.
        if (options == null)
        {
            options = new SVGOptions();
        }

        boolean textRendered = false;

        boolean useFrameRotation = options.getUseFrameRotation();
        // With a non-zero rotation and frame rotation enabled, the viewport becomes the
        // axis-aligned box around the rotated frame, computed by rg(IShapeFrame).
        if (vr().nw().gr() != 0.0F && useFrameRotation)
        {
            com.belvovio.merger.internal.c.a.s.internal.v3.xb bounds = rg(vr().qx()).nb();

            shapeTranslateX = bounds.h6();
            shapeTranslateY = bounds.jy();
            shapeWidth = bounds.er();
            shapeHeight = bounds.gr();
        }

        // A group with a visible line anywhere in its tree takes its viewport from h6(), which
        // measures the drawn stroke on a bitmap.
        if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(vr(), GroupShape.class) && rg((IShape) vr())) // Include stroke width
        {
            com.belvovio.merger.internal.c.a.s.internal.v3.xb bounds = h6().nb();
            shapeTranslateX = bounds.h6();
            shapeTranslateY = bounds.jy();
            shapeWidth = bounds.er();
            shapeHeight = bounds.gr();
        }

        AutoShape ashp = com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(vr(), AutoShape.class);
        GeometryShape geomShp = com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(vr(), GeometryShape.class);
        Ink ink = com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(vr(), Ink.class);

        // Unless frame size is forced, three cases take their viewport from the drawn-pixel bounds
        // of rg(): auto shapes with a text frame whose xd().ly() holds, geometry shapes whose
        // lz().h6() test passes, and ink. Setting textRendered then stops the later text and
        // stroke adjustments.
        if (!options.getUseFrameSize())
            if ((ashp != null && ashp.getTextFrame() != null && ashp.xd().ly()) ||
                    (geomShp != null && geomShp.lz() != null &&
                     geomShp.lz().h6() != 5) ||
                    ink != null)
            {
                com.belvovio.merger.internal.c.a.s.internal.v3.zv contentBounds = rg().jy();
                shapeWidth = contentBounds.i7();
                shapeHeight = contentBounds.xd();
                shapeTranslateX = contentBounds.er();
                shapeTranslateY = contentBounds.h6();
                textRendered = true;
            }

        // Text boxes are laid out in the frame size minus the four insets from
        // frame.rg(vr()).gr(); for example, a width of 200 with info.xd and info.a4 of 7.2 each
        // leaves 185.6.
        if (ashp != null && ashp.getTextFrame() != null && ashp.isTextBox())
        {
            TextFrame frame = (TextFrame) ashp.getTextFrame();

            bra info = frame.rg(vr()).gr();
            gwq.rg(frame.a4, vr().getWidth() - info.xd - info.a4, vr().getHeight() -
                                                       info.gr - info.vr, null);

            // Without drawn-pixel bounds, the viewport moves by the text content offset and takes
            // the laid-out text height instead of the shape height.
            if (!textRendered && !options.getUseFrameSize())
            {
                wi1 textContentOffs = frame.a4.xd().a4();
                shapeTranslateY += textContentOffs.xd;
                shapeTranslateX += textContentOffs.rg;
                shapeHeight = frame.a4.gr().xd;
            }
        }

        // Stroke expansion is considered only when a line format exists; its effective data
        // supplies the alignment, fill, width and arrowheads.
        ILineFormatEffectiveData lf = vr().getLineFormat() != null ? vr().getLineFormat().getEffective() : null;
        if (lf != null)
        {
            // Expansion needs all three: alignment 0 or -1, a line fill type other than 0, and a
            // width that passes the ay.gr check.
            if ((lf.getAlignment() == 0 || lf.getAlignment() == -1)
             && lf.getFillFormat() != null && lf.getFillFormat().getFillType() != 0 && !com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(lf.getWidth()))
            {
                // lineExtend starts as the line width. A cap whose bounds are wider than that
                // replaces it with the cap width times the line width; for example, a line of 2
                // with a cap width of 3 gives 6.
                float lineExtend = (float) lf.getWidth();
                float capOffset = 0.0F;
                if (lf.getBeginArrowheadStyle() != 0)
                {
                    float[] capOffset1 = {0.0F};
                    com.belvovio.merger.internal.c.a.s.internal.fj.er cap = pa0.rg(lf.getBeginArrowheadStyle(), lf.getBeginArrowheadLength(), lf.getBeginArrowheadWidth(), capOffset1);
                    capOffset = capOffset1[0];
                    com.belvovio.merger.internal.c.a.s.internal.v3.xb capBounds = cap.rg(new com.belvovio.merger.internal.c.a.s.internal.fj.qz(0.0F, 1.0F, -1.0F, 0.0F, capOffset, 0.0F), com.belvovio.merger.internal.c.a.s.internal.v3.kl.rg()).nb();
                    if (capBounds.er() > lineExtend)
                    {
                        lineExtend = (capBounds.er() * (float) lf.getWidth());
                    }
                }

                if (lf.getEndArrowheadStyle() != 0)
                {
                    // The end cap starts from the offset that the begin cap produced, passed in
                    // through the one-element array.
                    float[] capOffset1 = {capOffset};
                    com.belvovio.merger.internal.c.a.s.internal.fj.er cap = pa0.rg(lf.getEndArrowheadStyle(), lf.getEndArrowheadLength(), lf.getEndArrowheadWidth(), capOffset1);
                    capOffset = capOffset1[0];
                    com.belvovio.merger.internal.c.a.s.internal.v3.xb bounds = cap.rg(new com.belvovio.merger.internal.c.a.s.internal.fj.qz(0.0F, -1.0F, 1.0F, 0.0F, capOffset, 0.0F), com.belvovio.merger.internal.c.a.s.internal.v3.kl.rg()).nb();
                    if (bounds.er() > lineExtend)
                    {
                        lineExtend = (bounds.er() * (float) lf.getWidth());
                    }
                }

                // Half the extension goes on each side; for example, x 10 and width 100 with
                // lineExtend 4 become x 8 and width 104.
                if (!textRendered)
                {
                    shapeTranslateX -= lineExtend / 2.0F;
                    shapeTranslateY -= lineExtend / 2.0F;
                    shapeWidth += lineExtend;
                    shapeHeight += lineExtend;
                }
            }
        }

        // Adding 0.5 rounds to the nearest size. If a converted value still falls below the float
        // size, both dimensions are recomputed through ya.xd of size plus 0.5.
        int w = com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(shapeWidth + 0.5), 14);
        int h = com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(shapeHeight + 0.5), 14);

        if (w < shapeWidth || h < shapeHeight)
        {
            w = com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(com.belvovio.merger.internal.c.a.s.ms.System.ya.xd((double) (shapeWidth + 0.5F))), 14);
            h = com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(com.belvovio.merger.internal.c.a.s.ms.System.ya.xd((double) (shapeHeight + 0.5F))), 14);
        }

        // The three resolution arguments are all 72, and the options are cast to SVGOptions for
        // the drawing object.
        vhq draw = new vhq(w, h, 72.0F, 72.0F, 72.0F, (SVGOptions) options, null);
        com.belvovio.merger.internal.c.a.s.internal.bp.rg resFactory = new com.belvovio.merger.internal.c.a.s.internal.bp.rg<>(com.belvovio.merger.internal.c.a.s.internal.jp.ly.class, com.belvovio.merger.internal.c.a.s.internal.jp.c7.class);

        com.belvovio.merger.internal.c.a.s.ms.System.jm state = com.belvovio.merger.internal.c.a.s.ms.System.jm.xd().gr();
        try
        {
            ei7.rg(state.gr());
            // options1 carries the SVG choices into the drawing context: the value from gr().gr(),
            // deletion of cropped picture areas, and whether frame rotation is used.
            dl options1 = new dl();
            options1.ly = true;
            options1.i7 = ((SVGOptions) options).gr().gr();
            options1.er = options.getDeletePicturesCroppedAreas();
            options1.jy = useFrameRotation;

            p8c ctx = new p8c(ly(), resFactory, options1, options.getShapeFormattingController());
            draw.rg(ctx);

            // Shifts the drawing so that the viewport origin sits at 0,0. Picture frames round the
            // offset with ya.rg(value, 2), while other shapes pass the negated offset through
            // ya.gr.
            if (shapeTranslateX != 0.0F || shapeTranslateY != 0.0F)
            {
                if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(vr(), PictureFrame.class))
                {
                    draw.rg(-(float) com.belvovio.merger.internal.c.a.s.ms.System.ya.rg((double) shapeTranslateX, 2), -(float) com.belvovio.merger.internal.c.a.s.ms.System.ya.rg((double) shapeTranslateY, 2));
                }
                else
                {
                    draw.rg((float) com.belvovio.merger.internal.c.a.s.ms.System.ya.gr(-shapeTranslateX), (float) com.belvovio.merger.internal.c.a.s.ms.System.ya.gr(-shapeTranslateY));
                }
            }

            rg(draw, ctx, InterruptionToken.getNone());

            // The finished drawing is written into output, and ei7.rg then receives the state
            // together with output.
            draw.rg(output, true);
            ei7.rg(state.gr(), output);
        }
        catch (RuntimeException ex)
        {
            ei7.xd(state.gr());
            throw ex;
        }
        finally
        {
            // Runs on success and failure alike: it finds the owning Presentation through l5e.rg,
            // then releases the images created during this render.
            Presentation[] presRef = {null};
            l5e.rg(Presentation.class, vr().getParent_Immediate(), presRef);
            Presentation pres = presRef[0];

            Iterator iterator1 = resFactory.xd().iterator();
            try
            {
                while (iterator1.hasNext())
                {
                    KeyValuePair imageKeyPair = (KeyValuePair) iterator1.next();
                    // Keys that the presentation's factory reports through rg are skipped and stay
                    // in resFactory; every other image is disposed and its key removed.
                    if (pres != null && ((com.belvovio.merger.internal.c.a.s.internal.bp.rg) pres.su()).rg(imageKeyPair.getKey()))
                    {
                        continue;
                    }

                    ((com.belvovio.merger.internal.c.a.s.internal.jp.c7) imageKeyPair.getValue()).gr().dispose();

                    resFactory.xd(imageKeyPair.getKey());
                }
            }
            finally
            {
                // The iterator is disposed only if it implements IDisposable.
                if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(iterator1, IDisposable.class))
                {
                    ((IDisposable) iterator1).dispose();
                }
            }

            // The drawing object is disposed last, after the image entries have been released.
            draw.dispose();
        }
    }

    /**
     * Empty here and not final, so a subclass can override it; xd(boolean) and lz() call it before
     * they read the frame.
     */
    void gr()
    {
    }

    /**
     * Measures the bounds including stroke: it draws the shape onto a bitmap four times the frame
     * size and combines, through xb.xd, the frame with the rectangle that i6.xd finds in the
     * bitmap. The result is returned in slide coordinates.
     */
    final com.belvovio.merger.internal.c.a.s.internal.v3.xb h6()
    {
        // Width and height are kept at 1 or more, so even a zero-width line gives a bitmap side of
        // at least 4 before conversion.
        com.belvovio.merger.internal.c.a.s.internal.v3.xb gbnds = new com.belvovio.merger.internal.c.a.s.internal.v3.xb(vr().getX(), vr().getY(),
                vr().getWidth() > 1.0F ? vr().getWidth() : 1.0F,
                vr().getHeight() > 1.0F ? vr().getHeight() : 1.0F);

        com.belvovio.merger.internal.c.a.s.internal.v3.xd bmp = new com.belvovio.merger.internal.c.a.s.internal.v3.xd(com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Float.valueOf(gbnds.er() * 4.0F), 13),
                com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Float.valueOf(gbnds.gr() * 4.0F), 13),
                2498570);
        com.belvovio.merger.internal.c.a.s.ms.System.jm state = com.belvovio.merger.internal.c.a.s.ms.System.jm.xd().gr();
        try
        {
            ei7.rg(state.gr());
            bmp.rg(com.belvovio.merger.internal.c.a.s.internal.v3.ih.md().ww());

            bmp.rg(96.0F, 96.0F);

            // cp is the frame origin minus half the frame size, so shifting the surface by -cp
            // leaves a half-frame margin at the left and top; for example, x 100 and width 50 give
            // cp.x 75, and the shape lands at 25 to 75 in a bitmap 200 wide.
            com.belvovio.merger.internal.c.a.s.internal.v3.su cp = new com.belvovio.merger.internal.c.a.s.internal.v3.su(gbnds.h6() - (gbnds.er() / 2.0F),
                gbnds.jy() - (gbnds.gr() / 2.0F));

            cxb surf = new cxb(bmp, bmp.lz(), bmp.ly());
            try
            {
                surf.rg(-cp.xd(), -cp.gr());

                xbz ctx = new xbz(ly(),
                new com.belvovio.merger.internal.c.a.s.internal.bp.rg<>(com.belvovio.merger.internal.c.a.s.internal.jp.ly.class, com.belvovio.merger.internal.c.a.s.internal.jp.c7.class),
                new dl());

                rg(surf, ctx, InterruptionToken.getNone());
            }
            finally
            {
                if (surf != null)
                {
                    surf.dispose();
                }
            }

            // The rectangle found in the bitmap is moved by cp back into slide coordinates before
            // it is combined with the frame.
            com.belvovio.merger.internal.c.a.s.internal.v3.xb strkR = com.belvovio.merger.internal.c.a.s.internal.v3.xb.rg(com.belvovio.merger.internal.c.a.s.internal.vl.i6.xd(bmp)).nb();
            strkR.gr(cp.xd(), cp.gr());

            com.belvovio.merger.internal.c.a.s.internal.v3.xb fullBnds = com.belvovio.merger.internal.c.a.s.internal.v3.xb.xd(gbnds.nb(), strkR.nb());
            fullBnds.vr(gbnds);
        }
        finally
        {
            // Unlike the other render paths, ei7.rg with the bitmap runs in finally, so it also
            // runs on failure; the bitmap is always disposed and only the rectangle is kept.
            ei7.rg(state.gr(), bmp);
            bmp.dispose();
        }

        return gbnds;
    }

    /**
     * Common drawing entry point. Legacy diagrams hand off to their own renderer before any
     * interruption check. Other shapes check the token first and draw through su().fx() only when
     * su() is non-null; otherwise nothing is drawn.
     */
    void rg(jc ctx, xbz shapeFactory, InterruptionToken token)
    {
        if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(vr(), LegacyDiagram.class))
        {
            com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(vr(), LegacyDiagram.class).gr().fx().rg(ctx, shapeFactory, token);
            return;
        }

        // should exit in case of reaching timeout
        token.throwIfInterruptionRequested();

        if (vr().su() != null)
        {
            vr().su().fx().rg(ctx, shapeFactory, token);
        }
    }

    /**
     * Builds a ShapeFrame for a box of the given size, with zero rotation, no flips and an origin
     * copied from wi1.gr. The box is then resolved through the parent groups by rg(zln).
     */
    final ShapeFrame rg(double width, double height)
    {
        u7 bt = new u7();
        bt.xd = 0.0F;
        bt.a4 = false;
        bt.gr = false;

        zln tt = new zln();
        new fr9(width, height).vr().rg(tt.xd);
        wi1.gr.rg(tt.rg);
        tt.gr = bt;

        tt = rg(tt).xd();

        // Flip booleans become the bytes 1 or 0, the same encoding that is() reads back through
        // xfrm.a4() and xfrm.vr().
        return new ShapeFrame(tt.rg.rg, tt.rg.xd,
                tt.xd.rg, tt.xd.xd,
                tt.gr.a4 ? (byte) 1 : (byte) 0,
                tt.gr.gr ? (byte) 1 : (byte) 0, tt.gr.xd);
    }

    /**
     * Passes tt.xd() to the group walk as a non-orphan transform.
     */
    final zln rg(zln tt)
    {
        tt = rg(tt.xd(), false);
        return tt;
    }

    /**
     * Maps a transform from the shape's own coordinates up to the slide by walking parent groups.
     * It keeps a reference point in both child and parent coordinates, multiplies the size by each
     * group's scale, XORs in each group's flips, negates rotation under a single flip before
     * adding the group's rotation, and at the end subtracts half the size from the reference
     * point.
     */
    final zln rg(zln trf, boolean isOrphan)
    {
        // sibling flips with each level's jm(). While it is true, group scale factors are applied
        // with x and y exchanged; flips are exchanged while it differs from its starting value.
        boolean sibling = vr().jm();
        boolean origSibling = sibling;

        boolean flipH = trf.gr.a4;
        boolean flipV = trf.gr.gr;
        float rotate = trf.gr.xd;

        // An arbitrary reference point between coordinate system a and b
        wi1 refOff = wi1.rg(trf.rg, wi1.rg(trf.xd, 2)).a4();
        wi1 groupRefOff = refOff.a4();

        double scaleX = trf.xd.rg;
        double scaleY = trf.xd.xd;

        // Traverse up the group hierarchy
        GroupShape ggroup = vr().a1();
        // The walk continues while the group has i2() or rg().gr(). A group with neither ends the
        // loop and is then checked for a Chart parent.
        while (ggroup != null && (ggroup.i2() != null || ggroup.rg().gr() != null))
        {
            if (ggroup.i2() != null)
            {
                c9w xfrm = ggroup.P_();
                fr9 scale = ggroup.h6().c7();

                // Scale from b to a
                if (!sibling)
                {
                    // For example, a group scale of (2, 0.5) turns a size of 100 x 40 into 200 x
                    // 20, or into 50 x 80 while sibling is true.
                    scaleX *= scale.rg;
                    scaleY *= scale.xd;
                }
                else
                {
                    scaleX *= scale.xd;
                    scaleY *= scale.rg;
                }

                // Update flip status from origin to a (a is child, b is parent)
                if (!(sibling ^ origSibling))
                {
                    // Flips keep their axes while sibling equals its starting value and swap axes
                    // otherwise; XOR means that two flips on the same axis cancel.
                    flipH ^= (xfrm.a4() == 1);
                    flipV ^= (xfrm.vr() == 1);
                }
                else
                {
                    flipH ^= (xfrm.vr() == 1);
                    flipV ^= (xfrm.a4() == 1);
                }

                // A single flip mirrors the rotation direction, so the accumulated angle is
                // negated before the group's own angle is added; for example, 30 under a
                // horizontally flipped group rotated 10 gives -20.
                if ((xfrm.a4() == 1) ^ (xfrm.vr() == 1)) // Look at flip
                {
                    rotate = -rotate; // Negate
                }
                rotate += xfrm.gr();

                // Update rotation match status from a to b (b is parent c is child, a is previous child)
                sibling ^= ggroup.jm();

                // Translate the reference point to be relative to b
                ggroup.rg(refOff.a4(), groupRefOff.a4(), isOrphan).vr().rg(refOff);

                // Translate from a to b for reference offset
                fr9.rg(xfrm.rg(), fr9.rg(ggroup.n1(), 2)).vr().rg(groupRefOff);

                ggroup = ggroup.a1();
                continue;
            }

            // Ungrouped chunk coordinates
            c9w xfrm = ((Shape) ggroup.rg().gr()).P_();

            // Update flip status from origin to a (a is child, b is parent)
            if (!(sibling ^ origSibling))
            {
                // Groups without i2() take flips and translation from the shape given by
                // rg().gr(); neither scale nor rotation changes at this level.
                flipH ^= (xfrm.a4() == 1);
                flipV ^= (xfrm.vr() == 1);
            }
            else
            {
                flipH ^= (xfrm.vr() == 1);
                flipV ^= (xfrm.a4() == 1);
            }

            // Update rotation match status from a to b (b is parent c is child, a is previous child)
            sibling ^= ggroup.jm();

            // Translate the reference point to be relative to b
            fr9.rg(refOff.xd(), xfrm.rg()).vr().rg(refOff);

            // Translate from a to b for reference offset
            xfrm.rg().vr().rg(groupRefOff);

            // The walk continues from that shape's parent rather than from the group's own parent.
            ggroup = ((Shape) ggroup.rg().gr()).a1();
        }

        // Parented by chart
        if (ggroup != null && com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(ggroup.vp(), Chart.class))
        {
            // A group that stopped the loop but is hosted by a Chart adds its scale, flips and
            // rotation once, following the same rules as the loop.
            fr9 scale = ggroup.h6().c7();

            if (!sibling)
            {
                scaleX *= scale.rg;
                scaleY *= scale.xd;
            }
            else
            {
                scaleX *= scale.xd;
                scaleY *= scale.rg;
            }

            if (!(sibling ^ origSibling))
            {
                flipH ^= (ggroup.P_().a4() == 1);
                flipV ^= (ggroup.P_().vr() == 1);
            }
            else
            {
                flipH ^= (ggroup.P_().vr() == 1);
                flipV ^= (ggroup.P_().a4() == 1);
            }

            if ((ggroup.P_().a4() == 1) ^ (ggroup.P_().vr() == 1)) // Look at flip
            {
                rotate = -rotate; // Negate
            }
            rotate += ggroup.P_().gr();

            // At unit scale the reference point is only translated by the group's offset; at any
            // other scale the group's own mapping, as in the loop, is used.
            if (scale.rg == 1.0 && scale.xd == 1.0)
            {
                fr9.rg(refOff.xd(), ggroup.nw().rg()).vr().rg(refOff);
            }
            else
            {
                ggroup.rg(refOff.a4(), groupRefOff.a4(), isOrphan).vr().rg(refOff);
            }
        }

        u7 bt = new u7();
        bt.a4 = flipH;
        bt.gr = flipV;
        // The accumulated angle is passed through ShapeFrame.rg before it is stored.
        bt.xd = ShapeFrame.rg(rotate);

        zln tt = new zln();
        // The origin is recovered from the reference point; for example, a reference of (150, 80)
        // with a size of 100 x 40 gives (100, 60).
        tt.rg = new wi1((float) (refOff.rg - (scaleX / 2.0)),
                (float) (refOff.xd - (scaleY / 2.0)));
        tt.xd = new wi1((float) scaleX, (float) scaleY);
        tt.gr = bt;

        return tt;
    }

    final ShapeFrame jy()
    {
        return rg(false);
    }

    /**
     * Resolves the shape's transform through xd(isOrphan), applies zln.xd() once more, and packs
     * the result into a ShapeFrame with flips as bytes 1 or 0.
     */
    final ShapeFrame rg(boolean isOrphan)
    {
        zln trfm = xd(isOrphan);
        trfm = trfm.xd();

        return new ShapeFrame(trfm.rg.rg, trfm.rg.xd, trfm.xd.rg,
                trfm.xd.xd, trfm.gr.a4 ? (byte) 1 : (byte) 0, trfm.gr.gr ? (byte) 1 : (byte) 0,
                trfm.gr.xd);
    }

    final zln nb()
    {
        return xd(false);
    }

    /**
     * gr() runs before the frame is read; is() supplies the local transform, which goes through
     * zln.xd() twice before the group walk.
     */
    final zln xd(boolean isOrphan)
    {
        gr();
        zln tt = is().xd().xd();
        return rg(tt, isOrphan);
    }

    /**
     * Builds a ShapeFrame from is() after one zln.xd(), without the group walk, so parent scale,
     * flips and rotation are not applied.
     */
    final ShapeFrame lz()
    {
        gr();
        zln tt = is().xd();

        return new ShapeFrame(tt.rg.rg, tt.rg.xd, tt.xd.rg, tt.xd.xd,
                tt.gr.a4 ? (byte) 1 : (byte) 0, tt.gr.gr ? (byte) 1 : (byte) 0, tt.gr.xd);
    }

    /**
     * Resolves the shape's own transform. Any unset field (offset, size, rotation, or a flip byte
     * of -1) is filled from the vr().gx() entries in array order. Whatever is still unset
     * afterwards defaults to 0 or to no flip.
     */
    final zln is()
    {
        c9w xfrm = vr().P_();
        fr9 offsetBox = xfrm.rg().c7();
        fr9 sizeBox = vr().n1().c7();
        float rotation = xfrm.gr();
        byte flipH = xfrm.a4();
        byte flipV = xfrm.vr();

        // These attributes are inherited
        if (com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(offsetBox.rg) ||
                 com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(offsetBox.xd) ||
                 com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(sizeBox.rg) ||
                 com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(sizeBox.xd) ||
                 wa.gr(rotation) ||
                 flipH == -1 ||
                 flipV == -1)
        {
            // Each entry fills only fields that are still unset, so earlier entries take
            // precedence over later ones.
            Shape[] layouts = vr().gx();

            for (int n = 0; n < layouts.length; n++)
            {
                IShapeFrame xfrm2 = layouts[n].getFrame();

                if (com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(offsetBox.rg))
                {
                    offsetBox.rg = xfrm2.getX();
                }
                if (com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(offsetBox.xd))
                {
                    offsetBox.xd = xfrm2.getY();
                }

                if (com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(sizeBox.rg))
                {
                    sizeBox.rg = xfrm2.getWidth();
                }
                if (com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(sizeBox.xd))
                {
                    sizeBox.xd = xfrm2.getHeight();
                }

                if (wa.gr(rotation))
                {
                    rotation = xfrm2.getRotation();
                }

                if (flipH == -1)
                {
                    flipH = xfrm2.getFlipH();
                }
                if (flipV == -1)
                {
                    flipV = xfrm2.getFlipV();
                }

                if (!com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(offsetBox.rg)
                        && !com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(offsetBox.xd)
                        && !com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(sizeBox.rg)
                        && !com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(sizeBox.xd)
                        && !wa.gr(rotation)
                        && flipH != -1
                        && flipV != -1)
                {
                    // The loop ends as soon as every field has a value, so later entries are not
                    // read.
                    break;
                }
            }
        }

        // These attributes are assumed to be reset
        if (com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(offsetBox.rg))
        {
            // Fields that no entry supplied become 0, so the returned transform has no unset
            // values.
            offsetBox.rg = 0.0;
        }
        if (com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(offsetBox.xd))
        {
            offsetBox.xd = 0.0;
        }
        if (com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(sizeBox.rg))
        {
            sizeBox.rg = 0.0;
        }
        if (com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(sizeBox.xd))
        {
            sizeBox.xd = 0.0;
        }

        if (wa.gr(rotation))
        {
            rotation = 0.0F;
        }

        if (flipH == -1)
        {
            flipH = 0;
        }
        if (flipV == -1)
        {
            flipV = 0;
        }

        // Flip bytes become booleans, and only 1 counts as flipped.
        u7 bt = new u7();
        bt.xd = rotation;
        bt.a4 = flipH == 1;
        bt.gr = flipV == 1;

        zln tt = new zln();

        offsetBox.vr().rg(tt.rg);
        sizeBox.vr().rg(tt.xd);
        tt.gr = bt;
        return tt;
    }

    /**
     * Returns the midpoints of the frame's top, left, bottom and right edges, in that order; for
     * example, x 0, y 0, w 100, h 50 give (50,0), (0,25), (50,50), (100,25). Returns null when any
     * of the four values fails the wa.gr check.
     */
    com.belvovio.merger.internal.c.a.s.internal.v3.su[] nq()
    {
        ShapeFrame trfm = jy();
        float x = trfm.getX();
        float y = trfm.getY();
        float w = trfm.getWidth();
        float h = trfm.getHeight();

        if (wa.gr(x) || wa.gr(y) || wa.gr(w) || wa.gr(h))
        {
            return null;
        }

        return new com.belvovio.merger.internal.c.a.s.internal.v3.su[] {new com.belvovio.merger.internal.c.a.s.internal.v3.su(x + w / 2.0F, y), new com.belvovio.merger.internal.c.a.s.internal.v3.su(x, y + h / 2.0F), new com.belvovio.merger.internal.c.a.s.internal.v3.su(x + w / 2.0F, y + h), new com.belvovio.merger.internal.c.a.s.internal.v3.su(x + w, y + h / 2.0F)};
    }

    /**
     * Returns the axis-aligned box around the frame's four corners after flips and rotation about
     * the frame centre, built the same way as the transform in ih().
     */
    static com.belvovio.merger.internal.c.a.s.internal.v3.xb rg(IShapeFrame frame)
    {
        // The ordering of points is critical for the box mapping
        com.belvovio.merger.internal.c.a.s.internal.v3.su[] outlineTransformed =
                (com.belvovio.merger.internal.c.a.s.internal.v3.su[]) com.belvovio.merger.internal.c.a.s.ms.System.a4.rg(com.belvovio.merger.internal.c.a.s.ms.System.a4.rg(com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(com.belvovio.merger.internal.c.a.s.internal.v3.su.class), 4));
        outlineTransformed[0] = new com.belvovio.merger.internal.c.a.s.internal.v3.su(frame.getX(), frame.getY());
        outlineTransformed[1] = new com.belvovio.merger.internal.c.a.s.internal.v3.su(frame.getX() + frame.getWidth(), frame.getY());
        outlineTransformed[2] = new com.belvovio.merger.internal.c.a.s.internal.v3.su(frame.getX() + frame.getWidth(), frame.getY() + frame.getHeight());
        outlineTransformed[3] = new com.belvovio.merger.internal.c.a.s.internal.v3.su(frame.getX(), frame.getY() + frame.getHeight());

        com.belvovio.merger.internal.c.a.s.internal.zp.ih trans = new com.belvovio.merger.internal.c.a.s.internal.zp.ih((frame.getFlipH() == 1) ? -1.0F : 1.0F, 0.0F, 0.0F, (frame.getFlipV() == 1) ? -1.0F : 1.0F, (frame.getFlipH() == 1) ? (frame.getCenterX() * 2.0F) : 0.0F, (frame.getFlipV() == 1) ? (frame.getCenterY() * 2.0F) : 0.0F);
        if (!wa.gr(frame.getRotation()))
        {
            trans.rg(((frame.getFlipH() == 1) ^ (frame.getFlipV() == 1)) ? -frame.getRotation() : frame.getRotation(), new com.belvovio.merger.internal.c.a.s.internal.v3.su(frame.getCenterX(), frame.getCenterY()), 0);
        }
        trans.rg(outlineTransformed);

        // Minimum and maximum start at opposite extremes so that the first point sets both; for
        // example, a 100 x 50 frame rotated 90 degrees gives a box 50 wide and 100 tall.
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;

        for (com.belvovio.merger.internal.c.a.s.internal.v3.su point : outlineTransformed)
        {
            if (minX > point.xd())
            {
                minX = point.xd();
            }
            if (maxX < point.xd())
            {
                maxX = point.xd();
            }
            if (minY > point.gr())
            {
                minY = point.gr();
            }
            if (maxY < point.gr())
            {
                maxY = point.gr();
            }
        }

        // Width and height are taken as maximum minus minimum over the four transformed corners.
        com.belvovio.merger.internal.c.a.s.internal.v3.xb returnedBox = new com.belvovio.merger.internal.c.a.s.internal.v3.xb(minX, minY, maxX - minX, maxY - minY);
        return returnedBox;
    }

    /**
     * Widens position and size in place only when the shape or a descendant has a visible line.
     * Groups take the combined group and stroke bounds, and canvas sizes grow to at least the new
     * size. Other shapes grow by lineExtend, half on each side, and their canvas sizes grow by the
     * full amount.
     */
    private void rg(wi1[] position, float[] width, float[] height, float[] rendRatioX, float[] rendRatioY)
    {
        // No outer expansion for non stroked elements
        if (!rg((IShape) vr()))
        {
            return;
        }

        if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(vr(), GroupShape.class))
        {
            com.belvovio.merger.internal.c.a.s.internal.v3.xb gbnds = h6().nb();

            // The group result is applied only when gbnds passes the xb.a4 test against xb.rg;
            // canvas sizes may grow here but never shrink.
            if (com.belvovio.merger.internal.c.a.s.internal.v3.xb.a4(gbnds, com.belvovio.merger.internal.c.a.s.internal.v3.xb.rg))
            {
                com.belvovio.merger.internal.c.a.s.internal.v3.xb fullBnds = new com.belvovio.merger.internal.c.a.s.internal.v3.xb(new com.belvovio.merger.internal.c.a.s.internal.v3.su(position[0].rg, position[0].xd), new com.belvovio.merger.internal.c.a.s.internal.v3.gx(width[0], height[0]));
                com.belvovio.merger.internal.c.a.s.internal.v3.xb.xd(gbnds.nb(), fullBnds.nb()).vr(fullBnds);

                position[0].rg = fullBnds.h6();
                position[0].xd = fullBnds.jy();
                width[0] = fullBnds.er();
                height[0] = fullBnds.gr();

                if (rendRatioY[0] < fullBnds.gr())
                {
                    rendRatioY[0] = fullBnds.gr();
                }
                if (rendRatioX[0] < fullBnds.er())
                {
                    rendRatioX[0] = fullBnds.er();
                }
            }

            // Groups return here, so a group's own line format never adds lineExtend on top of its
            // measured bounds.
            return;
        }

        ILineFormatEffectiveData lf = vr().getLineFormat() != null ? vr().getLineFormat().getEffective() : null;
        if (lf != null)
        {
            if ((lf.getAlignment() == 0 || lf.getAlignment() == -1) &&
                    lf.getFillFormat() != null && lf.getFillFormat().getFillType() != 0 && !com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(lf.getWidth()))
            {
                // Sizes the arrowheads the same way as the SVG path, but here the result goes to
                // the in-out arrays and the canvas sizes.
                float lineExtend = (float) lf.getWidth();
                float capOffset = 0.0F;
                if (lf.getBeginArrowheadStyle() != 0)
                {
                    float[] capOffset1 = {0.0F};
                    com.belvovio.merger.internal.c.a.s.internal.fj.er cap = pa0.rg(lf.getBeginArrowheadStyle(), lf.getBeginArrowheadLength(), lf.getBeginArrowheadWidth(), capOffset1);
                    capOffset = capOffset1[0];
                    com.belvovio.merger.internal.c.a.s.internal.v3.xb capBounds = cap.rg(new com.belvovio.merger.internal.c.a.s.internal.fj.qz(0.0F, 1.0F, -1.0F, 0.0F, capOffset, 0.0F), com.belvovio.merger.internal.c.a.s.internal.v3.kl.rg()).nb();
                    if (capBounds.er() > lineExtend)
                    {
                        lineExtend = (capBounds.er() * (float) lf.getWidth());
                    }
                }

                if (lf.getEndArrowheadStyle() != 0)
                {
                    float[] capOffset1 = {capOffset};
                    com.belvovio.merger.internal.c.a.s.internal.fj.er cap = pa0.rg(lf.getEndArrowheadStyle(), lf.getEndArrowheadLength(), lf.getEndArrowheadWidth(), capOffset1);
                    capOffset = capOffset1[0];
                    com.belvovio.merger.internal.c.a.s.internal.v3.xb bounds = cap.rg(new com.belvovio.merger.internal.c.a.s.internal.fj.qz(0.0F, -1.0F, 1.0F, 0.0F, capOffset, 0.0F), com.belvovio.merger.internal.c.a.s.internal.v3.kl.rg()).nb();
                    if (bounds.er() > lineExtend)
                    {
                        lineExtend = (bounds.er() * (float) lf.getWidth());
                    }
                }

                // Expand the bounds beyond actual shape size by one line width
                position[0].rg -= lineExtend / 2.0F;
                position[0].xd -= lineExtend / 2.0F;
                width[0] = width[0] + lineExtend;
                height[0] = height[0] + lineExtend;
                // Canvas sizes grow by the full extension; for example, 720 with lineExtend 4
                // becomes 724.
                rendRatioX[0] = rendRatioX[0] + lineExtend;
                rendRatioY[0] = rendRatioY[0] + lineExtend;
            }
        }
    }

    // checks if IShape has visible line
    private boolean rg(IShape sh)
    {
        // A shape counts as having a visible line when its effective line has alignment 0 or -1, a
        // fill type other than 0 and a width that passes the ay.gr check. A group also counts when
        // any child, searched recursively depth-first, counts.
        ILineFormatEffectiveData lf = sh.getLineFormat() != null ? sh.getLineFormat().getEffective() : null;

        if (lf != null)
        {
            if ((lf.getAlignment() == 0 || lf.getAlignment() == -1) &&
                    lf.getFillFormat() != null && lf.getFillFormat().getFillType() != 0 && !com.belvovio.merger.internal.c.a.s.ms.System.ay.gr(lf.getWidth()))
            {
                return true;
            }
        }

        if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.xd(sh, GroupShape.class))
        {
            // Returns at the first child that counts; the finally block still disposes the
            // iterator when it is IDisposable.
            Iterator iterator = ((GroupShape) sh).getShapes().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    IShape childSh = (IShape) iterator.next();
                    if (rg(childSh))
                    {
                        return true;
                    }
                }
            }
            finally
            {
                if (com.belvovio.merger.internal.c.a.s.internal.cg.gr.rg(iterator, IDisposable.class))
                {
                    ((IDisposable) iterator).dispose();
                }
            }
        }

        return false;
    }

    /**
     * Draws the shape onto a slide-sized bitmap and returns the drawn-pixel bounds from
     * i6.xd(bmp).jy(); the SVG path uses them as its viewport. Rotation and the xa value are
     * restored in finally.
     */
    private com.belvovio.merger.internal.c.a.s.internal.v3.zv rg()
    {
        float shapeWidth = ((SlideSize) c7().getSlideSize()).rg().xd();
        float shapeHeight = ((SlideSize) c7().getSlideSize()).rg().gr();
        float oldRotation = vr().nw().gr();
        boolean oldDropShadow = xa.rg();
        // xa.rg(false) is in effect only during this measurement; the value read from xa.rg()
        // beforehand is put back in finally.
        xa.rg(false);
        com.belvovio.merger.internal.c.a.s.internal.v3.xd bmp = new com.belvovio.merger.internal.c.a.s.internal.v3.xd(com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(com.belvovio.merger.internal.c.a.s.ms.System.ya.a4(shapeWidth)), 14),
                com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(com.belvovio.merger.internal.c.a.s.ms.System.ya.a4(shapeHeight)), 14),
                2498570);
        com.belvovio.merger.internal.c.a.s.internal.v3.nq raster = com.belvovio.merger.internal.c.a.s.internal.v3.nq.rg(bmp);
        try
        {
            raster.rg(com.belvovio.merger.internal.c.a.s.internal.v3.ih.md().ww());
        }
        finally
        {
            if (raster != null)
            {
                raster.dispose();
            }
        }

        com.belvovio.merger.internal.c.a.s.ms.System.jm state = com.belvovio.merger.internal.c.a.s.ms.System.jm.xd().gr();
        try
        {
            ei7.rg(state.gr());
            com.belvovio.merger.internal.c.a.s.internal.fo.h6.rg(bmp, com.belvovio.merger.internal.c.a.s.internal.v3.ih.md().ww());
            bmp.rg(96.0F, 96.0F);

            cxb surf = new cxb(bmp, com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(com.belvovio.merger.internal.c.a.s.ms.System.ya.a4(shapeWidth)), 14),
                    com.belvovio.merger.internal.c.a.s.internal.cg.gr.a4(Double.valueOf(com.belvovio.merger.internal.c.a.s.ms.System.ya.a4(shapeHeight)), 14));
            try
            {
                com.belvovio.merger.internal.c.a.s.internal.bp.rg resFactory = new com.belvovio.merger.internal.c.a.s.internal.bp.rg<>(com.belvovio.merger.internal.c.a.s.internal.jp.ly.class, com.belvovio.merger.internal.c.a.s.internal.jp.c7.class);
                dl options = new dl();
                rg(surf, new xbz(ly(), resFactory, options), InterruptionToken.getNone());
            }
            finally
            {
                if (surf != null)
                {
                    surf.dispose();
                }
            }

            // The bounds are read before ei7.rg takes the bitmap and before the bitmap is
            // disposed; only the bounds value is returned.
            com.belvovio.merger.internal.c.a.s.internal.v3.zv result = com.belvovio.merger.internal.c.a.s.internal.vl.i6.xd(bmp).jy();
            ei7.rg(state.gr(), bmp);

            bmp.dispose();
            return result;
        }
        catch (RuntimeException ex)
        {
            // On failure ei7.xd is called and the bitmap is disposed before the exception is
            // rethrown.
            ei7.xd(state.gr());
            bmp.dispose();
            throw ex;
        }
        finally
        {
            vr().nw().rg(oldRotation);
            xa.rg(oldDropShadow);
        }
    }
}
