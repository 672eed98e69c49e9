/*
 * Canvas over a metafile that renders or exports pages. Each call wraps the base metafile and the
 * active metafile in its own RenderContext and disposes it in a finally block, so nothing stays
 * open between calls. The active metafile is the updated one when the update bytes given to the
 * constructor mark a modification, and otherwise the base one.
 */
package com.belvovio.merger.internal.c.a.s.internal.rendering;

import com.belvovio.merger.internal.c.a.s.internal.drawing.Metafile;
import com.belvovio.merger.internal.c.a.s.internal.graphicsmodel.ImageBrushModel;
import com.belvovio.merger.internal.c.a.s.internal.layout.PageMetrics;
import com.belvovio.merger.internal.c.a.s.internal.output.RequestContext;
import com.belvovio.merger.internal.c.a.s.internal.serialization.UpdateBlock;

public class PageCanvas extends CanvasBase {

    public PageCanvas(final Metafile template, final byte[] updates) {
        super();
        setMetafile(template);

        // hasUpdates is decided once here, and every later getActiveContext call depends on it.
        // The ImageBrushModel constructor does not set it in this class.
        hasUpdates = UpdateBlock.fromBytes(updates).isModified();
    }

    public PageCanvas(final ImageBrushModel path) {
        super(path);
    }

    @Override
    public void renderRange(final RequestContext context, final int page) {
        final RenderContext renderer = new RenderContext(metafile, getActiveContext());
        try {
            // The viewport is set only for format code 8207. Other formats draw without it.
            if (metafile.getFormatCode() == 8207) {
                renderer.setViewport(getViewport());
            }

            drawRange(renderer.getSurface(), context, page);
        } finally {
            if (renderer != null) renderer.dispose();
        }
    }

    @Override
    public void renderAll(final RequestContext context) {
        // The context still has to be created and disposed here, because the page size is read
        // from its surface.
        final RenderContext renderer = new RenderContext(metafile, getActiveContext());
        try {
            // Page width and height come from the surface of the active context, and drawing
            // uses the active metafile.
            drawAll(getActiveContext(), context, PageMetrics.getWidth(renderer.getSurface()),
                    PageMetrics.getHeight(renderer.getSurface()));
        } finally {
            if (renderer != null) renderer.dispose();
        }
    }

    @Override
    public void renderCurrent(final RequestContext context) {
        final RenderContext renderer = new RenderContext(metafile, getActiveContext());
        try {
            drawCurrent(renderer.getSurface(), context);
        } finally {
            if (renderer != null) renderer.dispose();
        }
    }

    @Override
    public void exportRange(final RequestContext context, final int page) {
        final RenderContext renderer = new RenderContext(metafile, getActiveContext());
        try {
            // The exporter is nested inside the renderer's try, so it is disposed first, in
            // reverse order of creation.
            final PageExporter exporter = new PageExporter();
            try {
                exporter.export(renderer.getSurface(), context, page, false);
            } finally {
                if (exporter != null) exporter.dispose();
            }
        } finally {
            if (renderer != null) renderer.dispose();
        }
    }

    private Metafile getActiveContext() {
        if (hasUpdates) return getUpdatedMetafile();
        return metafile;
    }

    @Override
    protected void onStateChanged(final boolean import_state) {
        // Intentionally left blank.
    }

}
