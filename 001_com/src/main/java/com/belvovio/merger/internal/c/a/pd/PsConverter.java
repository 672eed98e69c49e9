/*
 * Moves documents between PostScript and the document model. convertToPdf parses an input stream
 * into a PsDocument, attaches the document's text and info, loads the result into a memory stream
 * and rewinds that stream for the caller. saveAsPostScript turns the document into render items
 * and passes them to writeEpsPages, which builds PS or EPS output options and renders the pages
 * onto the output stream. After saving, any render context is disposed and the text caches are
 * cleared.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.exceptions.PdfException;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.MetadataBase;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.RenderContext;
import com.belvovio.merger.internal.foundation.rendering.GroupNode;
import com.belvovio.merger.internal.foundation.rendering.RenderItem;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PsHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteArrayUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.postscript.PageSize;
import com.belvovio.merger.internal.c.a.pd.internal.postscript.PsColor;
import com.belvovio.merger.internal.c.a.pd.internal.postscript.device.PsDocument;
import com.belvovio.merger.internal.c.a.pd.internal.postscript.PsRenderer;
import com.belvovio.merger.internal.c.a.pd.internal.psoutput.PsOptions;
import com.belvovio.merger.internal.c.a.pd.internal.psoutput.PsSettings;
import com.belvovio.merger.internal.c.a.pd.internal.psoutput.PsType;
import com.belvovio.merger.internal.c.a.pd.internal.psoutput.PsWriter;
import com.belvovio.merger.internal.c.a.pd.internal.text.CachedTextElement;

import java.util.logging.Level;
import java.util.logging.Logger;

class PsConverter extends MetadataBase {
    private final static Logger log = LoggerFactory.getLogger(PsConverter.class.getName());

    /**
     * Converts PostScript to PDF
     * 
     * @param presentation - the document
     * @param dataStream - a postscript stream
     * @param loadOptions - load options
     *            
     * @return a PDF stream
     */
    static Stream convertToPdf(ADocument presentation, Stream dataStream, PsLoadOptions loadOptions) {
        // Declared outside the try so that the catch blocks can close it and the end of the method
        // can return it.
        MemoryStream postScriptStream = null;
        try {
            PsDocument document = new PsDocument(dataStream.toInputStream());
            postScriptStream = new MemoryStream();
            // Device flag is off, and the fonts folders and TTF conversion setting are copied from
            // loadOptions.
            PsSettings psSettings = new PsSettings(true);
            psSettings.setDeviceFlag(false);
            psSettings.setFontsFolders(loadOptions.getFontsFolders());
            psSettings.setConvertFontsToTtf(loadOptions.isConvertFontsToTTF());
            new PsWriter(postScriptStream.toOutputStream());
            // The period keeps its place and the space after it becomes a line separator, so "A.
            // B" becomes "A." followed by a new line and "B".
            String docData = DictionaryValues.toText(presentation)
                    .replace(". ", "." + System.getProperty("line.separator"));
            PsHelper.setDocument(document, ADocument.getDefaultDocumentInfo(), docData);
            // Loading writes into postScriptStream, and the position is reset so that reading
            // starts from the first byte.
            document.load(postScriptStream.toOutputStream(), psSettings);
            postScriptStream.setPosition(0L);
        }
        catch (ExceptionInInitializerError ei) {
            log.log(Level.INFO, "Exception occur, something is wrong.", ei);
        } catch (NoClassDefFoundError no) {
            log.log(Level.INFO, "Exception occur, there only on try to set data.", no);
        } catch (RuntimeException ex) {
            if (postScriptStream != null) {
                postScriptStream.close();
            }
            throw ex;
        } catch (Exception e) {
            if (postScriptStream != null) {
                postScriptStream.close();
            }
            throw new PdfException("Problem with Ps2Pdf occurs", e);
        } finally {
            // The input stream is closed on every path, whether the conversion succeeds or fails.
            dataStream.close();
        }
        // Rewinding again here also covers the paths where an error was only logged.
        postScriptStream.setPosition(0L);
        return postScriptStream;
    }

    /**
     * Saves a document as PS or EPS document
     * 
     * @param presentation - the document
     * @param stream - the output stream
     * @param saveOptions - saving options
     */
    static void saveAsPostScript(ADocument presentation, Stream stream, PsSaveOptions saveOptions) {
        RenderContext context = null;
        try {
            // One-element arrays act as out-parameters: pdfToAps can store a render context and a
            // page count in them, which are read back right after the call.
            RenderContext[] contextRef = new RenderContext[] { context };

            int pageCount = 0;
            int[] offsetRef = new int[] { pageCount };
            MetadataBase.ApsRender render = MetadataBase.pdfToAps(presentation, contextRef, saveOptions, offsetRef);
            context = contextRef[0];
            pageCount = offsetRef[0];

            MetadataBase.applyOptions(render, saveOptions, true, presentation.settings);

            // check if the source format is PDF
            boolean isSourceFormatPdf = MetadataBase.isSourceFormatPdf(presentation);
            // Pages are prepared inside writeEpsPages only when the source format is PDF.
            writeEpsPages(presentation, saveOptions, render, stream, isSourceFormatPdf);
        } finally {
            // The context is disposed only if pdfToAps produced one that is still valid; the text
            // caches are cleared whether saving succeeded or threw.
            if (context != null && context.isValid()) {
                context.dispose();
            }
            CachedTextElement.clearCaches();
        }
    }

    /**
     * Saves document pages as PostScript
     * 
     * @param presentation - the document
     * @param options - save options
     * @param pages - a list of document's pages
     * @param stream - the output stream
     */
    static void writeEps(ADocument presentation, PsSaveOptions options, GenericList<RenderItem> pages, Stream stream) {
        // Pages are always prepared on this path, because true is passed.
        writeEpsPages(presentation, options, pages, stream, true);
    }

    static void writeEpsPages(ADocument presentation, PsSaveOptions options, GenericList<RenderItem> pages, Stream stream,
            boolean prepareDocument) {
        if (prepareDocument) {
            preparePages(pages);
        }

        PsOptions psOptions = new PsOptions();
        // The type switches to EPS only for SaveFormat.Eps; other formats keep the default type of
        // PsOptions.
        if (options.getSaveFormat() == SaveFormat.Eps) {
            psOptions.setType(PsType.EPS);
        }
        psOptions.setPageSize(PageSize.of("A4", "Portrait"));
        psOptions.setPageSize(PageSize.zero("Zero"));
        psOptions.setFlag(true);
        psOptions.setDevice("TrueType");

        PsColor color = new PsColor();
        color.setColor(255);
        PsDocument document = null;
        try {
            // The PsDocument is opened on the output stream and is given the page count from
            // pages.size().
            document = new PsDocument(stream.toOutputStream(), psOptions, pages.size());
            String docString = StringHelper.replace(DictionaryValues.toText(presentation),
                    ". ", StringHelper.join(new String[]{".", ByteArrayUtils.lineSeparator()}));
            PsHelper.setDocument(document, presentation.getDocumentInfo(), docString);
            // All pages are wrapped in one GroupNode and rendered in a single call with the color
            // set to 255 above.
            PsRenderer.renderApsDocument(document, new GroupNode(pages.toArray(new RenderItem[0])), color);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
