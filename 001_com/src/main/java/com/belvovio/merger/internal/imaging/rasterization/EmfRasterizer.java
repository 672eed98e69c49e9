/*
 * Turns an EMF image into a drawing tree. a(...) sizes a new canvas from the page size plus twice
 * each border, initCanvas adds an optional background fill and a page container holding the page
 * transform, and renderInto replays the image's records into that container. Records come either
 * from the image's record list or, for an uncached image with a data stream container, are read
 * one by one from the stream under a lock. A bad record makes renderRecords start over in recovery
 * mode. The canvas field is only set by a(...), so getCanvas returns null before the first call.
 */
package com.belvovio.merger.internal.imaging.rasterization;

import com.belvovio.merger.internal.c.a.i.Rectangle;
import com.belvovio.merger.internal.c.a.i.RectangleF;
import com.belvovio.merger.internal.c.a.i.StreamContainer;
import com.belvovio.merger.internal.c.a.i.fileformats.emf.EmfImage;
import com.belvovio.merger.internal.c.a.i.fileformats.emf.emf.objects.EmfHeaderObject;
import com.belvovio.merger.internal.c.a.i.fileformats.emf.emf.records.EmfRecord;
import com.belvovio.merger.internal.c.a.i.imageoptions.EmfRasterizationOptions;
import com.belvovio.merger.internal.c.a.i.imageoptions.VectorRasterizationOptions;
import com.belvovio.merger.internal.c.a.i.internal.kI.d;
import com.belvovio.merger.internal.c.a.i.internal.kI.k;
import com.belvovio.merger.internal.c.a.i.internal.kI.p;
import com.belvovio.merger.internal.c.a.i.internal.kT.D;
import com.belvovio.merger.internal.c.a.i.internal.kT.F;
import com.belvovio.merger.internal.c.a.i.internal.kT.j;
import com.belvovio.merger.internal.c.a.i.internal.kT.m;
import com.belvovio.merger.internal.c.a.i.internal.kT.z;
import com.belvovio.merger.internal.c.a.i.internal.units.cE;

/**
 * Holds the image and backend mode fixed at construction; each call to a(...) builds a new canvas
 * and replaces the one held before.
 */
public class EmfRasterizer extends com.belvovio.merger.internal.c.a.i.internal.bl.a {
    private D canvas;
    private final EmfImage image;
    private final int mode;

    public EmfRasterizer(EmfImage image, int mode) {
        this.image = image;
        this.mode = mode;
    }

    /**
     * Starts as d.bG and is overwritten in initCanvas from the options' background color, so it
     * only reflects the options of the latest a(...) call.
     */
    private d backgroundColor = d.bG;

    public int getMode() {
        return this.mode;
    }

    public D getCanvas() {
        return this.canvas;
    }

    public EmfImage getImage() {
        return this.image;
    }

    /**
     * Builds a transform that fits the header frame onto a pageWidth by pageHeight page. The
     * scales are page size over frame size. The translation moves the frame origin to zero, but a
     * frame X or Y that is exactly 0 is replaced by bounds' X or Y. For example, a 200 by 100
     * frame at (0, 0) on a 400 by 400 page gives scales 2 and 4 and a translation of -bounds.X*2,
     * -bounds.Y*4. A zero frame width or height gives an infinite scale under float division.
     */
    public static k createHeaderTransform(EmfHeaderObject emfHeaderObject, float pageWidth, float pageHeight,
                                          RectangleF bounds) {
        RectangleF headerFrame = com.belvovio.merger.internal.c.a.i.internal.dW.b.a(emfHeaderObject);
        float scaleX = pageWidth / headerFrame.getWidth();
        float scaleY = pageHeight / headerFrame.getHeight();

        k matrix = new k();
        matrix.b(-(headerFrame.getX() == 0 ? bounds.getX() : headerFrame.getX()) * scaleX,
                -(headerFrame.getY() == 0 ? bounds.getY() : headerFrame.getY()) * scaleY, 0);
        matrix.a(scaleX, scaleY);
        return matrix;
    }

    /**
     * The transformer receives the whole rendered result in one a(...) call, so every record has
     * been processed before anything is attached.
     */
    public static void renderInto(m transformer, EmfImage image, StreamContainer dataStreamContainer, int mode,
                                  VectorRasterizationOptions option) {
        com.belvovio.merger.internal.c.a.i.internal.en.d emfRenderer = EmfRasterizer.createRenderTarget(image,
                dataStreamContainer, mode, option);
        transformer.a(emfRenderer.k());
    }

    /**
     * Picks one of two sources of records. An uncached image with a data stream container goes to
     * renderRecords, which reads from the stream. Any other image is replayed from
     * target.getRecords() in a single call on the record renderer.
     */
    public static com.belvovio.merger.internal.c.a.i.internal.en.d createRenderTarget(EmfImage target,
                                                                                       StreamContainer dataStreamContainer, int mode, VectorRasterizationOptions option) {
        // Uncached images are read from the shared data stream, so access is synchronized on it.
        if (!target.isCached() && target.getDataStreamContainer() != null) {
            synchronized (target.getDataStreamContainer().getSyncRoot()) {
                return EmfRasterizer.renderRecords(target, dataStreamContainer, mode, option, false);
            }

        }

        com.belvovio.merger.internal.c.a.i.internal.en.d renderer = new com.belvovio.merger.internal.c.a.i.internal.en.d(
                target.getHeader().getEmfHeader(), option);
        com.belvovio.merger.internal.c.a.i.internal.em.a recordRenderer = new com.belvovio.merger.internal.c.a.i.internal.em.a(
                renderer, mode, option, target);
        recordRenderer
                .a(target.n() != null && target.n().getDataRecoveryMode() == 0);
        recordRenderer.a(target.getRecords(), target.a());
        return renderer;
    }

    // Reads the records from the data stream and passes them to the renderer one by one.
    private static com.belvovio.merger.internal.c.a.i.internal.en.d renderRecords(EmfImage target,
                                                                                   StreamContainer dataStreamContainer, int mode, VectorRasterizationOptions option,
                                                                                   boolean badRecordRecoveryMode) {
        boolean reset = false;

        com.belvovio.merger.internal.c.a.i.internal.en.d rendererBackend = new com.belvovio.merger.internal.c.a.i.internal.en.d(
                target.getHeader().getEmfHeader(), option);
        com.belvovio.merger.internal.c.a.i.internal.em.a recordRenderer = new com.belvovio.merger.internal.c.a.i.internal.em.a(
                rendererBackend, mode, option, target);

        // Reading starts at the position given by the header size. A restart seeks again, so the
        // recovery pass reads from the same record.
        dataStreamContainer.seek(target.getHeader().getSize(), 0);

        com.belvovio.merger.internal.c.a.i.internal.el.a emfRecordReader = new com.belvovio.merger.internal.c.a.i.internal.el.a(
                dataStreamContainer);
        emfRecordReader.a(target.getHeader());

        while (!emfRecordReader.d()) {
            EmfRecord emfRecord = emfRecordReader.b();
            // Null records are skipped, and the loop continues until the reader's d() reports the
            // end.
            if (emfRecord == null) {
                continue;
            }
            // If the current record is bad then re-run render in safe mode.
            if (emfRecordReader.e() && !badRecordRecoveryMode) {
                reset = true;
                break;
            }
            // In recovery mode every record, including those the reader flags, is passed on with
            // true.
            recordRenderer.a(emfRecord, badRecordRecoveryMode);
        }

        // The backend filled by the aborted pass is dropped and replaced by the recovery pass's
        // backend, which starts from a new empty one.
        if (reset) {
            rendererBackend = renderRecords(target, dataStreamContainer, mode, option, true);
        }
        emfRecordReader.c();

        return rendererBackend;
    }

    /**
     * The canvas is the page plus a border on each side, and each sum goes through kG.m.d with
     * 96.0. For example, page width 800 with BorderX 10 passes 820. Except in GDI mode, the
     * finished canvas, the image and d.bG are then passed to the static bl.a.a.
     */
    @Override
    public D a(VectorRasterizationOptions option, Rectangle annotationsBounds) {

        EmfRasterizationOptions emfRasterizationOptions = a(EmfRasterizationOptions.class, option);
        float width = (float) com.belvovio.merger.internal.c.a.i.internal.kG.m.d(
                option.getPageWidth() + (2f * option.getBorderX()), 96.0);
        float height = (float) com.belvovio.merger.internal.c.a.i.internal.kG.m.d(
                option.getPageHeight() + (2f * option.getBorderY()), 96.0);
        this.canvas = new D(width, height);

        initCanvas(emfRasterizationOptions, annotationsBounds);

        if (mode != RenderBackend.GDI) {
            com.belvovio.merger.internal.c.a.i.internal.bl.a.a(this.canvas, this.image, d.bG);
        }
        return this.canvas;
    }

    /**
     * Gives the canvas one root container with up to two children: a background rectangle over the
     * whole canvas, and then the page container. The background is added in PDF mode when
     * d.d(backgroundColor, d.bG) holds, and in GDI mode when backgroundColor.f() is false. In
     * other cases it is left out.
     */
    private void initCanvas(EmfRasterizationOptions option, Rectangle annotationsBounds) {
        j container = new j();
        this.canvas.a(container);

        backgroundColor = new d(option.getBackgroundColor().toArgb());
        if ((mode == RenderBackend.PDF && d.d(backgroundColor, d.bG))
                || (mode == RenderBackend.GDI && !backgroundColor.f())) {

            // The rectangle runs from (0, 0) to canvas.b() by canvas.f() and is added before the
            // page container.
            F element = F.a(new cE(0, 0, canvas.b(), canvas.f()));
            element.a(new p(backgroundColor));
            container.a((z) element);
        }

        j pageContainer = new j();
        container.a(pageContainer);
        // With a header, the page transform maps the header frame, or annotationsBounds when both
        // its sides are positive, onto the page, with the borders as offsets and 96 as dpi.
        // Without a header, a new k is set instead.
        if (image.getHeader() != null) {
            VectorImageRenderer.applyPageTransform(pageContainer, option.getPageWidth(),
                    option.getPageHeight(), option.getBorderX(), option.getBorderY(), 96,
                    com.belvovio.merger.internal.c.a.i.internal.dW.b.a(image.getHeader().getEmfHeader()),
                    RectangleF.to_RectangleF(annotationsBounds));
        } else {
            pageContainer.b(new k());
        }
        // Records are rendered with mode 0, the value of RenderBackend.PDF, whatever this.mode
        // holds, and from the image's own data stream container.
        renderInto(pageContainer, image, image.getDataStreamContainer(), 0, option);
    }
}
