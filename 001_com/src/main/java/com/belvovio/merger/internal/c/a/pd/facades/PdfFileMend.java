package com.belvovio.merger.internal.c.a.pd.facades;

import com.belvovio.merger.internal.c.a.pd.Color;
import com.belvovio.merger.internal.c.a.pd.CompositingParameters;
import com.belvovio.merger.internal.c.a.pd.ExtendedBoolean;
import com.belvovio.merger.internal.c.a.pd.IDocument;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Matrix;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.Rotation;
import com.belvovio.merger.internal.c.a.pd.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.TextParagraph;
import com.belvovio.merger.internal.c.a.pd.TextState;
import com.belvovio.merger.internal.c.a.pd.VerticalAlignment;
import com.belvovio.merger.internal.c.a.pd.internal.cache.Color2;
import com.belvovio.merger.internal.c.a.pd.internal.collections.PdfFieldMap;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontResourceFactory;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.LoggerFactory;
import com.belvovio.merger.internal.c.a.pd.internal.util.MarkdownTextWriterScope;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Adds images and text to the pages of a PDF document.
 */
public final class PdfFileMend extends SaveableFacade {
    private static final Logger logger = LoggerFactory.getLogger(PdfFileMend.class.getName());

    private String inputFile;
    private String outputFile;
    private Stream inputStream;
    private Stream outputBuffer;
    private OutputStream outputStream;
    private boolean wordWrap = false;
    private int wrapMode = 0;
    private boolean saved = false;

    @Deprecated
    final Stream getInputStreamInternal() {
        return inputStream;
    }

    public final InputStream getInputStream() {
        return getInputStreamInternal().toInputStream();
    }

    /**
     * Rebinding the input, like every output setter, clears saved so that close writes the result
     * again.
     */
    @Deprecated
    final void setInputStreamInternal(Stream value) {
        inputStream = value;
        bindStream(inputStream, null);
        saved = false;
    }

    public final void setInputStream(InputStream value) {
        setInputStreamInternal(Stream.fromJava(value));
    }

    @Deprecated
    Stream getOutputStreamInternal() {
        return outputBuffer;
    }

    @Deprecated
    public final OutputStream getOutputStream() {
        return outputStream;
    }

    @Deprecated
    final void setOutputStreamInternal(Stream value) {
        outputBuffer = value;
        saved = false;
    }

    @Deprecated
    public final void setOutputStream(OutputStream value) {
        outputStream = value;
        saved = false;
    }

    /**
     * Gets the input PDF file.
     */
    @Deprecated
    public final String getInputFile() {
        return inputFile;
    }

    /**
     * Sets the input PDF file.
     */
    @Deprecated
    public final void setInputFile(String value) {
        inputFile = value;
        bindPdf(inputFile, null);
        saved = false;
    }

    /**
     * Gets the output PDF file to save the document to.
     */
    @Deprecated
    public final String getOutputFile() {
        return outputFile;
    }

    /**
     * Sets the output PDF file to save the document to.
     */
    @Deprecated
    public final void setOutputFile(String value) {
        outputFile = value;
        saved = false;
    }

    /**
     * Sets a value indicating whether added text will wrap.
     */
    public final void setWordWrap(boolean value) {
        wordWrap = value;
    }

    /**
     * Gets the wrap mode used when word wrap is enabled.
     */
    public final int getWrapMode() {
        return wrapMode;
    }

    /**
     * Sets the wrap mode used when word wrap is enabled.
     */
    public final void setWrapMode(int value) {
        wrapMode = value;
    }

    private int textPositioningMode = 0;

    /**
     * Gets the text positioning mode: 0 (default) or 1 place the text relative
     * to the X,Y coordinates, any other value uses the coordinates as the
     * rectangle directly.
     */
    public final int getTextPositioningMode() {
        return textPositioningMode;
    }

    /**
     * Sets the text positioning mode: 0 (default) or 1 place the text relative
     * to the X,Y coordinates, any other value uses the coordinates as the
     * rectangle directly.
     */
    public final void setTextPositioningMode(int value) {
        textPositioningMode = value;
    }

    public final boolean addImage(InputStream stream, int pageNumber, float x, float y, float width, float height) {
        return addImageStream(Stream.fromJava(stream), pageNumber, x, y, width, height, (CompositingParameters) null);
    }

    final boolean addImageStream(Stream stream, int pageNumber, float x, float y, float width, float height) {
        return addImageStream(stream, new int[]{pageNumber}, x, y, width, height, null);
    }

    /**
     * @param compositingParameters can be null
     */
    public final boolean addImage(InputStream stream, int pageNumber, float x, float y, float width, float height,
                                  CompositingParameters compositingParameters) {
        return addImageStream(Stream.fromJava(stream), pageNumber, x, y, width, height, compositingParameters);
    }

    final boolean addImageStream(Stream stream, int pageNumber, float x, float y, float width, float height,
                                 CompositingParameters compositingParameters) {
        return addImageStream(stream, new int[]{pageNumber}, x, y, width, height, compositingParameters);
    }

    public final boolean addImage(InputStream stream, int[] pageNumbers, float x, float y, float width, float height) {
        return addImageStream(Stream.fromJava(stream), pageNumbers, x, y, width, height);
    }

    final boolean addImageStream(Stream stream, int[] pageNumbers, float x, float y, float width, float height) {
        return addImageStream(stream, pageNumbers, x, y, width, height, null);
    }

    /**
     * @param compositingParameters can be null
     */
    public final boolean addImage(InputStream stream, int[] pageNumbers, float x, float y, float width, float height,
                                  CompositingParameters compositingParameters) {
        return addImageStream(Stream.fromJava(stream), pageNumbers, x, y, width, height, compositingParameters);
    }

    /**
     * @param compositingParameters can be null
     */
    final boolean addImageStream(Stream stream, int[] pageNumbers, float x, float y, float width, float height,
                                 CompositingParameters compositingParameters) {
        ensureNotDisposed();

        // Any exception on any page is logged at INFO and turns into false. Pages handled before
        // the failure keep their images.
        try {
            for (int pageNumber : pageNumbers) {
                Page page = getDocument().getPages().get_Item(pageNumber);

                // The same image stream is handed to every page in the loop.
                MarkdownTextWriterScope scope = new MarkdownTextWriterScope();
                scope.setStream(stream);
                InternalHelper.addImageToPage(page, scope, new Rectangle(x, y, width, height), null,
                        compositingParameters);

                // turn off knockout of the page group
                if (page.getGroup() != null && (page.getGroup().isKnockout() == ExtendedBoolean.True)) {
                    page.getGroup().setKnockout(ExtendedBoolean.False);
                }
            }

            return true;
        } catch (Exception exception) {
            logger.log(Level.INFO, "Exception occur.", exception);
            return false;
        }
    }

    /**
     * The path overloads open the file and close it once every page has been handled.
     */
    public final boolean addImage(String path, int pageNumber, float x, float y, float width, float height) {
        Stream stream = PathHelper.openStream(path);
        boolean result = addImageStream(stream, pageNumber, x, y, width, height);
        stream.close();
        return result;
    }

    public final boolean addImage(String path, int pageNumber, float x, float y, float width, float height,
                                  CompositingParameters compositingParameters) {
        Stream stream = PathHelper.openStream(path);
        boolean result = addImageStream(stream, pageNumber, x, y, width, height, compositingParameters);
        stream.close();
        return result;
    }

    public final boolean addImage(String path, int[] pageNumbers, float x, float y, float width, float height) {
        Stream stream = PathHelper.openStream(path);
        boolean result = addImageStream(stream, pageNumbers, x, y, width, height);
        stream.close();
        return result;
    }

    public final boolean addImage(String path, int[] pageNumbers, float x, float y, float width, float height,
                                  CompositingParameters compositingParameters) {
        Stream stream = PathHelper.openStream(path);
        boolean result = addImageStream(stream, pageNumbers, x, y, width, height, compositingParameters);
        stream.close();
        return result;
    }

    private PdfFieldMap<Integer, TextBuilder> textBuilders = new PdfFieldMap<Integer, TextBuilder>();

    /**
     * The box runs from (x, y) to (x + page width, y + page height). On a 612 x 792 page, x = 10
     * and y = 700 give x2 = 622 and y2 = 1492. In mode 0 that makes the lower edge 700 - 1492 + 11
     * = -781.
     */
    public final boolean addText(FormattedText formattedString, int pageNumber, float x, float y) {
        float urx = x + (float) document.getPages().get_Item(pageNumber).getRect().getWidth();
        float ury = y + (float) document.getPages().get_Item(pageNumber).getRect().getHeight();

        return addText(formattedString, pageNumber, x, y, urx, ury);
    }

    public final boolean addText(FormattedText formattedString, int pageNumber, float x1, float y1, float x2, float y2) {
        return addText(formattedString, new Integer[]{pageNumber}, x1, y1, x2, y2);
    }

    public final boolean addText(FormattedText formattedString, Integer[] pageNumbers, float x1, float y1, float x2,
                                 float y2) {
        for (Integer pageNumber : pageNumbers) {
            TextBuilder textBuilder;
            Page page = document.getPages().get_Item(pageNumber);

            // There is one TextBuilder per page number, cached until releaseTextBuilders. Its
            // writer is reset only when the builder is first created, so later calls for the same
            // page append to the same writer.
            if (!textBuilders.containsKey(pageNumber)) {
                textBuilder = new TextBuilder(page);
                textBuilders.addItem(pageNumber, textBuilder);
                textBuilder.getSegmenter().getWriter().reset();
            } else {
                textBuilder = textBuilders.get(pageNumber);
            }

            TextParagraph paragraph = new TextParagraph();

            paragraph.setOldCodeCompatibilityMode(true);
            paragraph.setVerticalAlignment(VerticalAlignment.Top);
            paragraph.setBackgroundMode(1);

            // The paragraph is turned against the page rotation: on90 maps to 270 and on270 to 90.
            // on180 stays 180, and an unrotated page gets no matrix.
            int pageRotation = 0;
            if (page.getRotate() != Rotation.None) {
                switch (page.getRotate()) {
                    case on90:
                        pageRotation = 270;
                        break;
                    case on180:
                        pageRotation = 180;
                        break;
                    case on270:
                        pageRotation = 90;
                        break;
                }
            }

            // Each matrix is a pure 90/180/270 degree turn. Its offsets are the full extents of
            // the page rect bounds after that rect has been rotated by the page rotation.
            switch (pageRotation) {
                case 90:
                    Rectangle rect = page.getRect();
                    rect.rotate(page.getRotate());
                    paragraph
                            .setMatrix(new Matrix(0, -1, 1, 0, 0, rect.getURX() - rect.getLLX()));
                    break;
                case 180:
                    rect = page.getRect();
                    rect.rotate(page.getRotate());
                    paragraph.setMatrix(new Matrix(-1, 0, 0, -1, rect.getURX() - rect.getLLX(),
                            rect.getURY() - rect.getLLY()));
                    break;
                case 270:
                    rect = page.getRect();
                    rect.rotate(page.getRotate());
                    paragraph.setMatrix(new Matrix(0, 1, -1, 0, rect.getURY() - rect.getLLY(), 0));
                    break;
            }

            // Maps the public settings to paragraph wrap modes. Word wrap off gives 0, wrapMode 1
            // gives 2, and every other wrapMode value gives 1.
            if (wordWrap) {
                switch (getWrapMode()) {
                    case 1:
                        paragraph.getFormattingOptions().setWrapMode(2);
                        break;

                    default:
                        paragraph.getFormattingOptions().setWrapMode(1);
                        break;
                }
            } else {
                paragraph.getFormattingOptions().setWrapMode(0);
            }


            // Every line gets a fresh TextState with the same font, size and colour and zero
            // character and word spacing. Only the line format differs per line index.
            for (int l = 0; l < formattedString.lines.size(); l++) {
                String line = formattedString.lines.get_Item(l);
                TextState frags = new TextState();

                frags.setFont(formattedString.getFont());
                frags.setFontSize(formattedString.getFontSize());
                frags.setForegroundColor(Color.fromRgb(formattedString.getTextColor().toAwtColor()));
                frags.setCharacterSpacing(0);
                frags.setWordSpacing(0);

                paragraph.appendLine(line, frags, formattedString.getLineFormat(l));
            }

            // Mode 1 reads y2 as a height hanging down from y1. With x1 = 10, y1 = 700, x2 = 200
            // and y2 = 50, the box is (10, 650, 200, 700).
            if (getTextPositioningMode() == 1) {
                paragraph.setRectangle(new Rectangle(x1, y1 - y2, x2, y1));
            } else if (getTextPositioningMode() == 0) {
                paragraph.setRectangle(new Rectangle(x1, y1 - y2 + LINE_HEIGHT - LINE_PADDING, x2,
                        y1 + LINE_HEIGHT));
            } else {
                paragraph.setRectangle(new Rectangle(x1, y1, x2, y2));
            }

            // A transparent back colour leaves the paragraph background unset.
            java.awt.Color backColor = formattedString.getBackColor().toAwtColor();
            if (!backColor.equals(Color2.TRANSPARENT.toAwtColor())) {
                paragraph.setBackgroundColor(Color.fromRgb(backColor));
            }

            textBuilder.appendParagraph(paragraph, 0);
        }

        // Font resources are flushed once after all pages are processed, not per page.
        FontResourceFactory.create(getDocument().getEngineDoc().getNativeDocument()).flush();

        return true;
    }

    /**
     * Cleans up all resources used by the object. Warning: the object will be
     * saved to the output and then closed.
     */
    @Override
    public final void close() {
        // close always saves to the configured output before closing.
        finishOutput();
        super.close();
    }

    /**
     * The text builders are released first so that buffered text reaches the document before it is
     * saved. The output target is chosen in order: outputBuffer, then outputFile, then
     * outputStream. outputStream is written only if nothing was saved yet.
     */
    private void finishOutput() {
        releaseTextBuilders();

        if (outputBuffer != null) {
            save(outputBuffer.toOutputStream());

            if (outputStream != null) {
                // copy the buffered result to the output stream
                try {
                    // Rewinds the buffer after save so the copy into outputStream starts at its
                    // first byte.
                    if (outputBuffer.canSeek()) {
                        outputBuffer.seek(0, 0);
                    }

                    byte[] buffer = new byte[outputBuffer.toInputStream().available()];
                    outputBuffer.toInputStream().read(buffer);
                    outputStream.write(buffer);
                } catch (IOException e) {
                    logger.log(Level.INFO, "Exception occur.", e);
                } finally {
                    if (outputBuffer != null) {
                        outputBuffer.close();
                    }
                }
            }
        } else if (outputFile != null) {
            save(outputFile);
        } else if (!saved) {
            getDocument().save(outputStream);
        }

        // An input stream is closed here only when inputFile is also set.
        try {
            if (inputFile != null && inputStream != null) {
                inputStream.close();
            }

            if (outputFile != null && outputBuffer != null) {
                outputBuffer.close();
            }
        } catch (Exception exception) {
            logger.log(Level.INFO, "Exception occur.", exception);
        }

        // Clearing the targets and then closing the document means a second finishOutput writes
        // nothing through these fields.
        inputFile = null;
        outputFile = null;
        inputStream = null;
        outputBuffer = null;

        if (getDocument() != null) {
            getDocument().close();
        }
    }

    /**
     * Finishing each page writer commits its appended paragraphs. The map is then cleared, so a
     * later addText starts a new, reset builder for that page.
     */
    private void releaseTextBuilders() {
        ensureNotDisposed();

        if (textBuilders.size() > 0) {
            Iterator iterator = textBuilders.getKeys().iterator();

            while (iterator.hasNext()) {
                int page = (Integer) iterator.next();
                textBuilders.get(page).getSegmenter().getWriter().finish();
            }
        }

        textBuilders.clear();
    }

    /**
     * Cleans up all resources used by the object.
     */
    @Override
    public final void dispose() {
        close();
        if (this.document != null) {
            this.document.close();
        }
    }

    /**
     * Saves the result to the specified file.
     */
    @Override
    public final void save(String path) {
        // Text builders must be released before saving, or added text would be missing from the
        // file.
        releaseTextBuilders();

        if (this.document != null) {
            this.document.save(path);
            saved = true;
        }
    }

    /**
     * Saves the result to the specified stream.
     */
    @Override
    public final void save(OutputStream stream) {
        releaseTextBuilders();

        if (this.document != null) {
            this.document.save(stream);
            saved = true;
        }
    }

    /**
     * Initializes a new instance of the {@link PdfFileMend} class.
     */
    public PdfFileMend() {
    }

    /**
     * Initializes a new instance of the {@link PdfFileMend} class.
     *
     * @param inputFile  Name of the input PDF file.
     * @param outputFile Name of the output PDF file to save the document to.
     */
    @Deprecated
    public PdfFileMend(String inputFile, String outputFile) {
        this.inputFile = inputFile;
        this.outputFile = outputFile;

        bindPdf(this.inputFile, null);
    }

    /**
     * Initializes a new instance of the {@link PdfFileMend} class.
     *
     * @param inputStream  Input stream with the document data.
     * @param outputStream Output stream the result is copied to.
     */
    @Deprecated
    public PdfFileMend(InputStream inputStream, OutputStream outputStream) {
        // The output goes into a MemoryStream2 buffer first. finishOutput copies it to
        // outputStream on close.
        this(Stream.fromJava(inputStream), new MemoryStream2());
        this.outputStream = outputStream;
    }

    /**
     * Initializes a new instance of the {@link PdfFileMend} class.
     *
     * @param inputStream  Input stream with the document data.
     * @param outputBuffer An intermediate buffer where to store the result.
     */
    @Deprecated
    public PdfFileMend(Stream inputStream, Stream outputBuffer) {
        this.inputStream = inputStream;
        this.outputBuffer = outputBuffer;
        bindStream(this.inputStream, null);
    }

    @Override
    public IDocument getDocument() {
        return document;
    }

    /**
     * Initializes a new instance of the {@link PdfFileMend} class.
     *
     * @param document The document to update.
     */
    public PdfFileMend(IDocument document) {
        super(document);
    }

    /**
     * Initializes a new instance of the {@link PdfFileMend} class.
     *
     * @param document   The document to update.
     * @param outputFile Name of the output file to save the result to.
     */
    @Deprecated
    public PdfFileMend(IDocument document, String outputFile) {
        super(document);
        this.outputFile = outputFile;
    }

    /**
     * Initializes a new instance of the {@link PdfFileMend} class.
     *
     * @param document The document to update.
     * @param outputBuffer An intermediate buffer where to store the result.
     */
    @Deprecated
    public PdfFileMend(IDocument document, Stream outputBuffer) {
        super(document);
        this.outputBuffer = outputBuffer;
    }

    /**
     * These values are used only by text positioning mode 0.
     */
    private static final int LINE_HEIGHT = 13, LINE_PADDING = 2;
}
