/*
 * Renders requested worksheets of a workbook into images, one image per sheet. Image options are
 * set once from the requested resolution, image type and optional size. Each 1-based sheet number
 * then selects a worksheet that a SheetRender draws into a memory stream. If the workbook
 * implements IDisposable, it is disposed in the finally block whether rendering succeeds or fails.
 */
package com.belvovio.merger.core.render;

import com.belvovio.merger.core.internaldomain.preview.PageOutput;
import com.belvovio.merger.core.internaldomain.formats.FormatMapper;
import com.belvovio.merger.core.internaldomain.options.InternalPreviewOptions;
import com.belvovio.merger.core.loaders.WorkbookLoader;
import com.belvovio.merger.core.loaders.options.CellsLoadOptions;
import com.belvovio.merger.core.savers.TruncationHelper;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.c.ImageOrPrintOptions;
import com.belvovio.merger.internal.c.a.c.SheetRender;
import com.belvovio.merger.internal.c.a.c.Workbook;
import com.belvovio.merger.internal.c.a.c.Worksheet;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Spreadsheet to image render
 */
class SpreadsheetRenderer implements PageRenderer {
    /**
     * Render spreadsheet files into sequence of images
     * @param is       Stream that contains the document
     * @param options    Instance of InternalPreviewOptions
     * @return  List of page images
     */
    @Override
    public java.util.List<PageOutput> convert(InputStream  is, InternalPreviewOptions options) throws Exception
    {
        return renderSheets(is, options);
    }

    public final List<PageOutput> renderSheets(InputStream is, InternalPreviewOptions options) throws Exception
    {
        CellsLoadOptions loadOptions = new CellsLoadOptions(options.getFileFormat(), options.getPassword());
        final ImageOrPrintOptions imgOptions = new ImageOrPrintOptions();
        // The same resolution value is applied horizontally and vertically.
        imgOptions.setHorizontalResolution(options.getResolution());
        imgOptions.setVerticalResolution(options.getResolution());
        imgOptions.setImageType(FormatMapper.getCellsImageType(options.getSaveFormat()));

        // A desired size is set only when both width and height are positive; otherwise no size is
        // set on the options.
        if (options.getWidth() > 0 && options.getHeight() > 0) {
            imgOptions.setDesiredSize(options.getWidth(), options.getHeight());
        }

        Workbook workbook = new WorkbookLoader(is, loadOptions, true).getInstance();
        try
        {
            List<PageOutput> images = new List<PageOutput>();
            for (int pageNumber : options.getPageNumbers(workbook.getWorksheets().getCount()))
            {
                try (ByteArrayOutputStream stream = new ByteArrayOutputStream())
                {
                    // Sheet number 2 selects the worksheet at index 1.
                    Worksheet worksheet = workbook.getWorksheets().get(pageNumber - 1);
                    SheetRender renderer = new SheetRender(worksheet, imgOptions);
                    // Only the first page, index 0, that SheetRender produces for the sheet is
                    // written, so each sheet yields a single image.
                    renderer.toImage(0, stream);
                    images.addItem(new PageOutput(pageNumber, stream));
                }
                catch (Exception ex)
                {
                    // A failure on one sheet stops the loop, and the outer catch wraps it again,
                    // so only the message reaches the caller.
                    throw new BelvoVioMergerException(ex.getMessage());
                }
            }
            TruncationHelper.trimEntries(images);
            return images;
        }
        catch (Exception ex)
        {
            throw new BelvoVioMergerException(ex.getMessage());
        }
        finally
        {
            // Disposal runs after either a return or a throw, so the workbook is released even
            // when a sheet fails.
            if (workbook instanceof IDisposable) {
                ((IDisposable) workbook).dispose();
            }
        }
    }
}
