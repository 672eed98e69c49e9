/*
 * Collects each page a print document draws as an in-memory image, then sends all of them to a
 * Java PrinterJob in one print call at the end. onStartPrint resets the page list, builds the
 * request attributes from the printer settings and binds the job to a print service. onStartPage
 * creates a white image for the printable area, stores it with a PageFormat, and returns a
 * Graphics for drawing on it; onEndPage disposes that Graphics, and onEndPrint runs the job. The
 * inner Pageable reads the shared page list back and scales each image onto the paper, while a
 * shared failure flag turns errors into a SystemException.
 */
package com.belvovio.merger.internal.c.a.ms.System.Drawing.Printing;

import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Color;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Graphics;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Image;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Imaging.Metafile;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Point;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Rectangle;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Size;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.SolidBrush;
import com.belvovio.merger.internal.c.a.ms.System.SystemException;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Printing.Loaders.PrintAttributesLoader;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Locale;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.JobName;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.event.PrintJobEvent;
import javax.print.event.PrintJobListener;

/// <summary>
/// Print controller that renders each page into an image and sends the
/// collected pages to a Java print service.
/// </summary>
public class StandardPrintController extends PrintController {
    /**
     * Pages in the order they were started; a page's position here is the page index the printer
     * job later asks for.
     */
    private List<PrintBitmap> msBitmaps = new List<PrintBitmap>();
    /**
     * Graphics for the page now being drawn; set in onStartPage and cleared in onEndPage, so each
     * onEndPage needs a matching onStartPage.
     */
    private Graphics msGraphics;
    /**
     * Set when the print service can't be assigned or printing throws; onEndPage and onEndPrint
     * turn it into a SystemException.
     */
    private boolean isFailed;
    /**
     * Created in onStartPrint; getPageFormat and onEndPrint both use it, so onStartPrint must run
     * first.
     */
    private PrinterJob printerJob;
    private PrintRequestAttributeSet printRequestAttributeSet;
    /**
     * Kept past onStartPrint so that onStartPage can pass each page's settings to it.
     */
    private PrintAttributesLoader printerAttributesLoader;

    /**
     * Gets whether pages are rendered as metafiles.
     *
     * @return true if pages are rendered as metafiles.
     */
    public boolean isUseWmf() {
        return useWmf;
    }

    /**
     * Sets whether pages are rendered as metafiles.
     *
     * @param useWmf true to render pages as metafiles.
     */
    public void setUseWmf(boolean useWmf) {
        this.useWmf = useWmf;
    }

    /**
     * When true, onStartPage creates Metafile pages, which print() replays as drawing commands
     * instead of drawing a raster.
     */
    private boolean useWmf = false;

    @Override
    public void onStartPrint(PrintDocument document, PrintEventArgs e) {
        super.onStartPrint(document, e);

        // Checked before any job state is built, so an invalid printer leaves the previous run's
        // fields unchanged.
        if (!document.getPrinterSettings().isValid()) {
            throw new InvalidPrinterException(document.getPrinterSettings());
        }

        if (document.getPrinterSettings().getPrintToFile()) {
        }

        PrinterSettings settings = document.getPrinterSettings();
        String name = settings.getPrinterName();
        // A fresh list per run, so pages from an earlier print are not sent again.
        this.msBitmaps = new List<PrintBitmap>();
        this.isFailed = false;

        // The pageable is registered while the list is still empty; it reads msBitmaps only when
        // the job prints, so it sees the pages that onStartPage adds later.
        printerJob = PrinterJob.getPrinterJob();
        MultiPagePrintDocument multiPagePrintDocument = new MultiPagePrintDocument();
        printerJob.setPageable(multiPagePrintDocument);

        printerAttributesLoader = new PrintAttributesLoader(settings);
        // Converted once per run; getPageFormat reads these attributes for every page, and
        // onEndPrint sends them with the job.
        printRequestAttributeSet = printerAttributesLoader.convert().getPrintRequestAttributeSet();
        assignJobName(printRequestAttributeSet, document);
        // Falls back to the default service when no installed service has this name.
        PrintService printService = findPrintServiceByName(name);
        try {
            printerJob.setPrintService(printService);
        } catch (PrinterException e1) {
            this.isFailed = true;
        }
        // A cancelled event makes onEndPrint return without printing.
        if (this.isFailed) {
            e.setCancel(true);
        }
    }

    @Override
    public Graphics onStartPage(PrintDocument document, PrintPageEventArgs e) {
        super.onStartPage(document, e);
        PageSettings pageSettings = e.getPageSettings();
        this.graphicsContext = document.getPrinterSettings().createGraphicsContext(pageSettings);
        Size pageSize = e.getPageBounds().getSize();
        printerAttributesLoader.assignPageLandscape(pageSettings);
        // Printable width is the page width minus the left and right margins, and height likewise
        // uses top and bottom. For example, 612 wide with 36 and 36 margins gives 540, which the
        // conversion below turns into 720 pixels.
        float pageWidth = pageSize.getWidth()
                - (e.getPageSettings().getMargins().getLeft() + e.getPageSettings().getMargins().getRight());
        float pageHeight = pageSize.getHeight()
                - (e.getPageSettings().getMargins().getBottom() + e.getPageSettings().getMargins().getTop());
        // convert from points (1/72 inch) to 96 DPI pixels
        Size size =
                new Size((int) (pageWidth * 96 / 72f),
                        (int) (pageHeight * 96 / 72f));
        Bitmap bitmap = null;
        Image image;
        // Both kinds of page get the same pixel size; only how print() later renders them differs.
        if (useWmf) {
            image = new Metafile(size.getWidth(), size.getHeight(), true, null);
        } else {
            image = new Bitmap(size.getWidth(), size.getHeight());
        }

        // Computed now from the job's current service and attributes and stored with the image, so
        // the job later gets each page's format as it stood when that page started.
        PageFormat pageFormat = getPageFormat(printRequestAttributeSet);
        this.msBitmaps.addItem(new PrintBitmap(image, pageFormat));
        this.msGraphics = Graphics.__create_printing_graphics(image);
        this.msGraphics.setPageUnit(1);

        // Fills the whole image white before handing it out, so any area the caller leaves undrawn
        // prints white.
        this.msGraphics.fillRectangle(new SolidBrush(Color.getWhite().Clone()),
                new Rectangle(new Point(0, 0), new Size(image.getWidth(), image.getHeight())));

        // Uses the document's default margins rather than this page's, so drawing at (0,0) lands
        // at the default top-left margin.
        if (document.getOriginAtMargins()) {
            this.msGraphics.translateTransform(document.getDefaultPageSettings().getMargins().getLeft(),
                    document.getDefaultPageSettings().getMargins().getTop());
        }
        return this.msGraphics;
    }

    /**
     * Copies the job's default page with the imageable area stretched over the whole paper, then
     * lets the job clamp it to what the printer can actually reach.
     */
    private PageFormat _getMinimumMarginPageFormat() {
        PageFormat pf = printerJob.defaultPage();
        PageFormat pf2 = (PageFormat) pf.clone();
        Paper p = pf.getPaper();
        p.setImageableArea(0, 0, pf.getWidth(), pf.getHeight());
        pf2.setPaper(p);
        return printerJob.validatePage(pf2);
    }

    /**
     * Builds a page from the Media, MediaPrintableArea and OrientationRequested attributes, each
     * applied only if the service supports that value. With no attributes, no service, or none of
     * the three present, it returns the job's default page unchanged.
     */
    public PageFormat getPageFormat(PrintRequestAttributeSet aset) {
        PrintService pservice = printerJob.getPrintService();
        PageFormat page;
        if ((aset == null) || (pservice == null)) {
            page = printerJob.defaultPage();
            return page;
        }
        Media media = (Media) aset.get(Media.class);
        MediaPrintableArea mpa = (MediaPrintableArea) aset.get(MediaPrintableArea.class);
        OrientationRequested orreq = (OrientationRequested) aset.get(OrientationRequested.class);
        if (media == null && mpa == null && orreq == null)
            return printerJob.defaultPage();
        page = printerJob.defaultPage();
        Paper paper = page.getPaper();
        // When only a media size was given, borrows the first printable area the service reports
        // for these attributes.
        if (mpa == null && media != null &&
                pservice.isAttributeCategorySupported(MediaPrintableArea.class)) {
            Object vals =
                    pservice.getSupportedAttributeValues(MediaPrintableArea.class, null, aset);
            if (vals instanceof MediaPrintableArea[] &&
                    ((MediaPrintableArea[]) vals).length > 0)
                mpa = ((MediaPrintableArea[]) vals)[0];
        }
        // Only named sizes are applied; media sizes are in inches and Paper works in points. For
        // example, a letter size of 8.5 by 11 inches gives 612 by 792 points with an imageable
        // area of 602 by 782 at (5, 5).
        if (media != null && pservice.isAttributeValueSupported(media, null, aset) &&
                media instanceof MediaSizeName) {
            MediaSizeName msn = (MediaSizeName) media;
            MediaSize msize = MediaSize.getMediaSizeForName(msn);
            if (msize != null) {
                double wid = msize.getX(MediaSize.INCH) * 72.0;
                double hgt = msize.getY(MediaSize.INCH) * 72.0;
                paper.setSize(wid, hgt);
                paper.setImageableArea(5, 5, wid - 10.0, hgt - 10.0);        //5p margins
            }
        }
        // A supported printable area replaces the 5-point margins set above. Its x, y, width and
        // height come in inches and are scaled to points, so 0.25, 0.25, 8, 10.5 becomes 18, 18,
        // 576, 756.
        if (mpa != null && pservice.isAttributeValueSupported(mpa, null, aset)) {
            float[] printableArea = mpa.getPrintableArea(MediaPrintableArea.INCH);
            for (int i = 0; i < printableArea.length; i++) {
                printableArea[i] *= 72f;
            }
            paper.setImageableArea(printableArea[0], printableArea[1], printableArea[2], printableArea[3]);
        }
        if (orreq != null &&
                pservice.isAttributeValueSupported(orreq, null, aset)) {
            int orval;
            // Any supported value other than the two landscape kinds maps to portrait.
            if (orreq.equals(OrientationRequested.REVERSE_LANDSCAPE))
                orval = PageFormat.REVERSE_LANDSCAPE;
            else if (orreq.equals(OrientationRequested.LANDSCAPE))
                orval = PageFormat.LANDSCAPE;
            else{
                orval = PageFormat.PORTRAIT;
            }
            page.setOrientation(orval);
        }
        // getPaper hands out a copy, so the edits above only take effect once the paper is set
        // back on the page.
        page.setPaper(paper);
        return page;
    }

    @Override
    public void onEndPage(PrintDocument document, PrintPageEventArgs e) {
        // The finally block disposes the page Graphics even when the failure is thrown; the base
        // end-of-page handling runs only when no failure is pending.
        try {
            if (isFailed) {
                throw new SystemException();
            }
        } finally {
            this.msGraphics.dispose();
            this.msGraphics = null;
        }
        super.onEndPage(document, e);
    }

    @Override
    public void onEndPrint(PrintDocument document, PrintEventArgs e) {
        // After a cancelled start, nothing is printed and the base end-of-print handling is
        // skipped.
        if (e.getCancel()) {
            return;
        }
        try {
            // Print errors set isFailed; the base end-of-print handling still runs before the
            // failure is thrown.
            printerJob.print(printRequestAttributeSet);
        } catch (Exception ex) {
            // The caught exception is not rethrown; only the flag carries the failure on to the
            // check below.
            isFailed = true;
        }
        super.onEndPrint(document, e);
        if (isFailed) {
            throw new SystemException();
        }
    }

    private void assignJobName(PrintRequestAttributeSet attributes, PrintDocument document) {
        // The job is named after the document, tagged with the default locale.
        attributes.add(new JobName(document.getDocumentName(), Locale.getDefault()));
    }

    private PrintService findPrintServiceByName(String printServiceName) {
        // Matches names exactly and returns the first service that matches;
        // lookupDefaultPrintService returns null when no default service exists.
        for (PrintService printService : PrintServiceLookup.lookupPrintServices(null, null)) {
            if (printService.getName().equals(printServiceName)) {
                return printService;
            }
        }
        return PrintServiceLookup.lookupDefaultPrintService();
    }

    /**
     * Marks the run as failed when the job fails or needs attention; all other job events are
     * ignored.
     */
    private class PrintListener implements PrintJobListener {
        @Override
        public void printDataTransferCompleted(PrintJobEvent pje) {
        }

        @Override
        public void printJobCompleted(PrintJobEvent pje) {
        }

        @Override
        public void printJobFailed(PrintJobEvent pje) {
            isFailed = true;
        }

        @Override
        public void printJobCanceled(PrintJobEvent pje) {
        }

        @Override
        public void printJobNoMoreEvents(PrintJobEvent pje) {
        }

        @Override
        public void printJobRequiresAttention(PrintJobEvent pje) {
            isFailed = true;
        }
    }

    /**
     * Serves as both the Pageable and the Printable for the job. The page count and each page's
     * format come from msBitmaps, and every page index gets this same Printable.
     */
    public class MultiPagePrintDocument implements Pageable, Printable {
        @Override
        public int print(java.awt.Graphics graphics, PageFormat pageFormat, int pageIndex) throws PrinterException {
            // An index past the list tells the job there are no more pages.
            if (pageIndex >= msBitmaps.size()) {
                return Printable.NO_SUCH_PAGE;
            }
            // Moves the origin to the top-left corner of the imageable area before drawing.
            graphics.translate((int) pageFormat.getImageableX(), (int) pageFormat.getImageableY());
            Image image = msBitmaps.get_Item(pageIndex).getImage();

            setHints((Graphics2D) graphics);
            // Takes the larger of the paper-to-image ratios for height and width, then multiplies
            // by 96/72. For paper of 612 by 792 and an image of 720 by 960, the ratios are 0.85
            // and 0.825, so the scale is 0.85 times 96/72, about 1.133.
            double scale = Math.max(pageFormat.getHeight() / image.getHeight(), pageFormat.getWidth() / image.getWidth());
            scale = scale * 96.0 / 72.0;
            ((Graphics2D) graphics).scale(scale, scale);

            // Metafile pages are replayed into the printer graphics; other pages are drawn as a
            // raster image at the moved origin.
            if (image instanceof Metafile) {
                Metafile metafile = (Metafile) image;
                ((Metafile) metafile).getInternalMetafile().playMetafile((Graphics2D)graphics);
            } else {
                graphics.drawImage(transformImage((Bitmap) image, pageFormat), 0, 0, null);
            }
            return Printable.PAGE_EXISTS;
        }

        /**
         * Asks for quality interpolation, color and rendering, turns antialiasing off for shapes
         * and text, and turns fractional font metrics on.
         */
        private void setHints(Graphics2D g) {
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
            g.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
            g.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
            g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
            g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        }

        private BufferedImage transformImage(Bitmap bitmap, PageFormat pageFormat) {
            return bitmap.getNativeObject_Bitmap_New();
        }

        @Override
        public int getNumberOfPages() {
            return msBitmaps.size();
        }

        @Override
        public PageFormat getPageFormat(int pageIndex) throws IndexOutOfBoundsException {
            // Returns the format stored when that page was started in onStartPage.
            return msBitmaps.get_Item(pageIndex).getPageFormat();
        }

        @Override
        public Printable getPrintable(int pageIndex) throws IndexOutOfBoundsException {
            return this;
        }
    }

    /**
     * Pairs each page image with the page format captured when the page started.
     */
    private class PrintBitmap {
        private Image image;
        private PageFormat pageFormat;

        public PrintBitmap(Image image, PageFormat pageFormat) {

            this.image = image;
            this.pageFormat = pageFormat;
        }

        public Image getImage() {
            return image;
        }

        public PageFormat getPageFormat() {
            return pageFormat;
        }
    }
}
