/*
 * Loads MHT content into a document and saves a document as MHT, in both cases by translating the
 * MHT options into HTML option objects first. loadFromMht copies MhtLoadOptions into
 * HtmlLoadOptions, derives page size and margins for a layout device over the target, and lets the
 * converter read the source stream with the input encoding set on the user agent service.
 * saveAsMht builds HtmlSaveOptions, sets up fonts and progress reporting, turns the document into
 * an intermediate result with pdfToAps and writes that to the target stream, with cleanup calls in
 * finally. The int mapping helpers throw PdfException on codes they do not know, which stops a
 * save before any output is written.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.html.Configuration;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Size;
import com.belvovio.merger.internal.c.a.pd.internal.html.drawing.Unit;
import com.belvovio.merger.internal.c.a.pd.internal.html.services.IUserAgentService;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;

import java.util.logging.Logger;

/// <summary>
/// Loads and saves documents in MHT format through the HTML conversion options.
/// </summary>
class MhtToHtmlConverter extends l3p {
    private static final Logger logger =
            com.belvovio.merger.internal.c.a.pd.internal.l1u.l0n.lI(MhtToHtmlConverter.class.getName());

    /// <summary>
    /// Loads this document from a compound MHT file in stream.
    /// </summary>
    ///
    /// <param name="src">Source stream.</param>
    /// <param name="target">Target document.</param>
    /// <param name="mhtLoadOptions">Load options.</param>
    static void loadFromMht(Stream src, IDocument target, MhtLoadOptions mhtLoadOptions) {
        HtmlLoadOptions loadOptions = toHtmlLoadOptions(mhtLoadOptions);

        com.belvovio.merger.internal.c.a.pd.internal.html.rendering.l0h converter =
                new com.belvovio.merger.internal.c.a.pd.internal.html.rendering.l0h();
        ((ADocument) target).lf(converter);

        // toHtmlLoadOptions is called a second time here, so the layout options come from a
        // separate copy with its own cloned page info.
        com.belvovio.merger.internal.c.a.pd.internal.l9v.lh layoutOptions =
                createLayoutOptions(toHtmlLoadOptions(mhtLoadOptions));
        // Widest-page adjustment is enabled only when target.getPageInfo().lt() is false and the
        // source stream can seek.
        layoutOptions.getPageSetup().setAdjustToWidestPage(
                !target.getPageInfo().lt() &&
                        src.canSeek());
        com.belvovio.merger.internal.c.a.pd.internal.l9v.lt device =
                new com.belvovio.merger.internal.c.a.pd.internal.l9v.lt((Document) target, layoutOptions, true);
        device.b_(loadOptions.lI());

        Configuration configuration = new Configuration();
        IUserAgentService service = configuration.getService(IUserAgentService.class);
        // The encoding taken from the MHT options becomes the charset on the user agent service of
        // the configuration passed to the converter.
        service.setCharSet(loadOptions.getInputEncoding());

        converter.lI(device, src, configuration);
    }

    /**
     * Margins are copied only when the page info has them; the page size is always set. Each
     * double in points is narrowed to float before Unit.fromPoints, e.g. a width of 595.0 becomes
     * Unit.fromPoints(595.0f).
     */
    private static com.belvovio.merger.internal.c.a.pd.internal.l9v.lh createLayoutOptions(HtmlLoadOptions loadOptions) {
        com.belvovio.merger.internal.c.a.pd.internal.l9v.lh layoutOptions = new com.belvovio.merger.internal.c.a.pd.internal.l9v.lh();
        if (loadOptions.getPageInfo().getMargin() != null) {
            layoutOptions.getPageSetup().getAnyPage().getMargin().getTop().setLength(Unit.fromPoints((float) loadOptions.getPageInfo().getMargin().getTop()));
            layoutOptions.getPageSetup().getAnyPage().getMargin().getLeft().setLength(Unit.fromPoints((float) loadOptions.getPageInfo().getMargin().getLeft()));
            layoutOptions.getPageSetup().getAnyPage().getMargin().getRight().setLength(Unit.fromPoints((float) loadOptions.getPageInfo().getMargin().getRight()));
            layoutOptions.getPageSetup().getAnyPage().getMargin().getBottom().setLength(Unit.fromPoints((float) loadOptions.getPageInfo().getMargin().getBottom()));
        }

        layoutOptions.getPageSetup().getAnyPage().setSize(new Size(Unit.fromPoints((float) loadOptions.getPageInfo().getWidth()), Unit.fromPoints((float) loadOptions.getPageInfo().getHeight())));
        return layoutOptions;
    }

    private static HtmlLoadOptions toHtmlLoadOptions(MhtLoadOptions loadOptions) {
        HtmlLoadOptions htmlLoadOptions = new HtmlLoadOptions();
        htmlLoadOptions.lI(loadOptions.lI());
        htmlLoadOptions.lk = loadOptions.lk;
        htmlLoadOptions.lb = loadOptions.lb;
        htmlLoadOptions.ld = loadOptions.ld;
        // The page info goes through deepClone() and a cast to PageInfo instead of the caller's
        // object being assigned directly.
        htmlLoadOptions.setPageInfo(com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(loadOptions.getPageInfo().deepClone(), PageInfo.class));
        return htmlLoadOptions;
    }

    /// <summary>
    /// Saves this document to a compound MHT file in the stream.
    /// </summary>
    ///
    /// <param name="target">Target stream.</param>
    /// <param name="source">Source document.</param>
    /// <param name="mhtOptions">Save options.</param>
    static void saveAsMht(Document source, Stream target, MhtSaveOptions mhtOptions) {
        // toHtmlSaveOptions runs first, and toPartsEmbeddingMode inside it throws for any
        // embedding code other than 0 or 2, so such a code fails there before the switch below is
        // reached.
        HtmlSaveOptions htmlOptions = toHtmlSaveOptions(mhtOptions);
        com.belvovio.merger.internal.c.a.pd.internal.l77u.lj options;
        if (mhtOptions.lh() == HtmlDocumentType.Xhtml) {
            options = new com.belvovio.merger.internal.c.a.pd.internal.l77u.lj(0);
        } else {
            options = new com.belvovio.merger.internal.c.a.pd.internal.l77u.lj(1);
        }
        switch (mhtOptions.lf()) {
            case 0:
                options.lf = 0;
                break;
            case 2:
                options.lf = 2;
                break;
        }
        // Check if we are going to embed standard fonts
        final boolean embedStandardFonts = htmlOptions.getFontSources() != null && htmlOptions.getFontSources().size() > 0;

        if (embedStandardFonts) {
            lI(htmlOptions.getFontSources(), source);
        }

        // Set Font Encoding strategy
        if (htmlOptions.getFontEncodingStrategy() != 0) {
            source.lI(htmlOptions.getFontEncodingStrategy());
        }

        htmlOptions.lf(false);

        // Progress is reported through a retranslator built from the MHT options, the page count
        // and the caller's custom progress handler.
        htmlOptions.setProgressEventsRetranslator(new l0f
                (mhtOptions, source.getPages().size(), 25, 65, 10,
                        htmlOptions.getCustomProgressHandler(), SaveFormat.Html,
                        source.lI().lj()));

        com.belvovio.merger.internal.c.a.pd.internal.l3l.ld rc = null;
        try {
            // One-element arrays serve as out-parameters for pdfToAps; rc is read back from rcTemp
            // right after the call so the finally block can release it.
            int pagesSaved[] = { 0 };
            com.belvovio.merger.internal.c.a.pd.internal.l3l.ld rcTemp[] = { rc };
            com.belvovio.merger.internal.c.a.pd.internal.l1u.ly.lI htmlDocument =
                    pdfToAps(source, rcTemp, htmlOptions, pagesSaved);
            rc = rcTemp[0];
            pagesSaved[0] = pagesSaved[0];

            // convert to the custom Options class
            com.belvovio.merger.internal.c.a.pd.internal.l77u.lj apsOptions =
                    com.belvovio.merger.internal.c.a.pd.internal.l104h.ld.lI(lI(
                                    htmlOptions, options),
                            com.belvovio.merger.internal.c.a.pd.internal.l77u.lj.class);

            com.belvovio.merger.internal.c.a.pd.internal.l77u.lf.lI(
                    new com.belvovio.merger.internal.c.a.pd.internal.l77u.lI(htmlDocument), target, apsOptions);
        } finally {
            // If pdfToAps throws, rc is still null and is not released; otherwise it is released
            // only when rc.lc() is true.
            if (rc != null && rc.lc()) {
                rc.l0h();
            }
            // Runs on every exit, while the call below it runs only when font sources were applied
            // earlier.
            com.belvovio.merger.internal.c.a.pd.internal.l11u.l0p.lt();
            if (embedStandardFonts) {
                com.belvovio.merger.internal.c.a.pd.internal.ms.System.l5p.lI();
            }
        }
    }

    /**
     * Most settings are copied from mhtOptions, while SVG compression, markup generation mode 0,
     * screen-size page flow, raster image mode 2 and CSS splitting are fixed for MHT output.
     */
    private static HtmlSaveOptions toHtmlSaveOptions(MhtSaveOptions mhtOptions) {
        HtmlSaveOptions htmlOptions = new HtmlSaveOptions();
        htmlOptions.setAdditionalMarginWidthInPoints(mhtOptions.lv());
        htmlOptions.lt = mhtOptions.lt;
        htmlOptions.lb = mhtOptions.lb;
        htmlOptions.setCloseResponse(mhtOptions.isCloseResponse());
        htmlOptions.setCompressSvgGraphicsIfAny(false);
        htmlOptions.setDocumentType(mhtOptions.lh());
        htmlOptions.setExplicitListOfSavedPages(mhtOptions.ld());
        htmlOptions.setFixedLayout(mhtOptions.lk());
        htmlOptions.setFontSavingMode(toFontSavingMode(mhtOptions.lj()));
        htmlOptions.setHtmlMarkupGenerationMode(0);
        htmlOptions.setLettersPositioningMethod(mhtOptions.lb());
        htmlOptions.setPageBorderIfAny(mhtOptions.lt());
        htmlOptions.setPagesFlowTypeDependsOnViewersScreenSize(false);
        htmlOptions.setRasterImagesSavingMode(2);
        htmlOptions.setRemoveEmptyAreasOnTopAndBottom(mhtOptions.lu());
        htmlOptions.setSplitCssIntoPages(false);
        htmlOptions.setPartsEmbeddingMode(toPartsEmbeddingMode(mhtOptions.lf()));

        htmlOptions.setCustomProgressHandler(mhtOptions.lI());

        return htmlOptions;
    }

    /**
     * Swaps the codes: 0 becomes 2 and 2 becomes 0; any other code throws PdfException.
     */
    private static int toPartsEmbeddingMode(int formatType) {

        switch (formatType) {
            case 0:
                return 2;
            case 2:
                return 0;
        }
        throw new com.belvovio.merger.internal.c.a.pd.exceptions.PdfException(
                "Unexpected embedding MHT to HTML mode detected!");
    }

    /**
     * Passes 0 to 3 through unchanged, so it acts only as a range check that throws PdfException
     * for anything else.
     */
    private static int toFontSavingMode(int fontSavingMode) {

        switch (fontSavingMode) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
        }
        throw new PdfException("Unexpected MHT fontsaving mode detected!");
    }
}
