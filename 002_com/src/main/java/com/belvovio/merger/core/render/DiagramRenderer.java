/*
 * Renders selected pages of a diagram stream into images, one output per page. convert delegates
 * to renderPages, which builds one shared set of image save options and loads the diagram. It then
 * saves each requested page on its own into a memory stream and pairs it with its 1-based page
 * number. Errors raised while saving are rethrown as BelvoVioMergerException carrying only the
 * original message, and the collected list passes through TruncationHelper before it is returned.
 */
package com.belvovio.merger.core.render;

import com.belvovio.merger.core.internaldomain.preview.PageOutput;
import com.belvovio.merger.core.internaldomain.formats.FormatMapper;
import com.belvovio.merger.core.internaldomain.options.InternalPreviewOptions;
import com.belvovio.merger.core.loaders.DiagramLoader;
import com.belvovio.merger.core.loaders.options.DiagramLoadOptions;
import com.belvovio.merger.core.savers.TruncationHelper;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.d.Diagram;
import com.belvovio.merger.internal.c.a.d.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.d.PageSize;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Diagram to image render
 */
class DiagramRenderer implements PageRenderer {

    @Override
    public java.util.List<PageOutput> convert(InputStream  is, InternalPreviewOptions options) throws Exception
    {
        return renderPages(is, options);
    }

    public final List<PageOutput> renderPages(InputStream is, InternalPreviewOptions options) throws Exception
    {
        List<PageOutput> images = new List<PageOutput>();

        ImageSaveOptions imgOptions = createSaveOptions(options);

        // The loader receives the caller's format and password, and the diagram is taken from it
        // once and used for every page.
        DiagramLoader loader = new DiagramLoader(is, loadOptions(options), true);
        Diagram diagram = loader.getInstance();
        try
        {
            // The page list is requested with the diagram's page count, and each number is
            // 1-based, so page 3 is saved with index 2.
            for (int pageNumber : options.getPageNumbers(diagram.getPages().getCount()))
            {
                // Closing a ByteArrayOutputStream has no effect, so the PageOutput still holds the
                // written bytes after this block ends.
                try (ByteArrayOutputStream stream = new ByteArrayOutputStream())
                {
                    // The same options object serves every iteration, so the index and count are
                    // reset each time to save exactly one page per stream.
                    imgOptions.setPageIndex(pageNumber - 1);
                    imgOptions.setPageCount(1);
                    diagram.save(stream, imgOptions);
                    images.addItem(new PageOutput(pageNumber, stream));
                }
            }
        }
        catch (Exception ex)
        {
            throw new BelvoVioMergerException(ex.getMessage());
        }
        TruncationHelper.trimEntries(images);
        return images;
    }

    private DiagramLoadOptions loadOptions(InternalPreviewOptions options)
    {
        return new DiagramLoadOptions(options.getFileFormat(), options.getPassword());
    }

    private ImageSaveOptions createSaveOptions(InternalPreviewOptions options) throws Exception
    {
        ImageSaveOptions imgOptions = new ImageSaveOptions(FormatMapper.getDiagramSaveFormat(options.getSaveFormat()));
        imgOptions.setCompositingQuality(2);
        imgOptions.setImageBrightness(1);
        imgOptions.setDefaultFont("MS Gothic");
        imgOptions.setSaveForegroundPagesOnly(true);
        imgOptions.setInterpolationMode(0);
        imgOptions.setJpegQuality(90);
        imgOptions.setPixelOffsetMode(2);
        imgOptions.setScale(1);
        imgOptions.setSmoothingMode(2);
        imgOptions.setTiffCompression(3);
        imgOptions.setResolution(options.getResolution());
        PageSize pageSize = new PageSize(5);
        // Both dimensions must be positive to replace the default page size; a width of 800 with a
        // height of 0 keeps the default.
        if (options.getWidth() > 0 && options.getHeight() > 0)
        {
            pageSize = new PageSize(options.getWidth(), options.getHeight());
        }
        imgOptions.setPageSize(pageSize);
        return imgOptions;
    }
}
