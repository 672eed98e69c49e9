/*
 * Base rendering device that sends a DocumentNode's output to streams. Every constructor turns its
 * output target (Stream, file path, Java input or output stream) into an ICreateStreamProvider.
 * The call order is beginDocument, then beginPage/endPage for each page, then closeDocument. The
 * value from createRenderState chooses the mode: with 0, one stream opens in beginDocument and
 * closeDocument saves the whole document list into it; with 1, each page gets its own stream,
 * opened in beginPage and saved in endPage. Saving is handed to functions looked up in
 * FunctionRegistry by key. A stack of graphic contexts, reset at each beginDocument, lets
 * subclasses push and pop drawing state, and subclasses do all the drawing.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.InAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.OutAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.core.FunctionRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.functions.Func4;
import com.belvovio.merger.internal.c.a.pd.internal.html.MeteredStreamCounter;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DocumentNode;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.nativecolors.ColorConverter;
import com.belvovio.merger.internal.c.a.pd.internal.nativedrawing.DrawingSolidBrush;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.PageSize;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.PointF;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericStack;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.GarbageCollector;
import com.belvovio.merger.internal.c.a.pd.internal.util.TypeConverter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base rendering device that writes rendered documents to streams.
 */
public abstract class DocumentRenderer<TGraphicContext extends GraphicContext, TRenderingOptions extends RenderingOptions> implements IRenderingDevice {
    /**
     * Hands out and releases the output streams; set only by the primary constructor, which every
     * other constructor chains to.
     */
    private ICreateStreamProvider streamProvider;
    /**
     * Current output stream, stored wrapped in a MeteredStreamCounter by setStream, or null when
     * no document or page stream is open.
     */
    private Stream stream;


    protected DocumentRenderer(TRenderingOptions options, ICreateStreamProvider provider) {

        // Keeps the result of deepClone rather than the caller's options object; the unchecked
        // cast assumes deepClone returns the same options subclass.
        setOptions((TRenderingOptions) options.deepClone());
        setStreamProvider(provider);
    }

    protected DocumentRenderer(TRenderingOptions options, Stream s) {

        // A caller-supplied Stream is reused for every document and page, and its provider's
        // releaseStream does not close it, so the caller keeps ownership.
        this(options, new SingleStreamProvider(s));
    }

    protected DocumentRenderer(TRenderingOptions options, String filePath) {

        // A file path is split into directory, base name and extension so that each document or
        // page gets a file built from those parts.
        this(options, new FileStreamProvider(filePath));
    }

    public DocumentRenderer(TRenderingOptions options, InputStream inputStream) {
        // The InputStream is adapted through Stream.fromJava and then, like a plain Stream, reused
        // for all output.
        this(options, new SingleStreamProvider(Stream.fromJava(inputStream)));
    }

    public DocumentRenderer(TRenderingOptions options, OutputStream output) {
        // This call resolves to the Stream overload, so the wrapped Java output stream goes
        // through a SingleStreamProvider and is reused for all output.
        this(options, new OutputStreamWrapper(output));
    }

    /**
     * Wraps a Java output stream as a write-only Stream.
     */
    private static class OutputStreamWrapper extends Stream {
        /**
         * The Java stream being adapted; set to null once disposed.
         */
        private OutputStream outputStream;

        public OutputStreamWrapper(OutputStream output) {
            outputStream = output;
        }

        @Override
        public boolean canRead() {
            return false;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        /**
         * Closes the Java stream, then clears the reference and runs the base disposal in finally,
         * so both happen even if close throws; an IOException is rethrown as a RuntimeException
         * carrying only its message.
         */
        @Override
        protected void dispose(boolean disposing) {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                throw new RuntimeException(e.getMessage());
            } finally {
                outputStream = null;
                super.dispose(disposing);
            }
        }

        @Override
        public void flush() {
            try {
                outputStream.flush();
            } catch (IOException e) {
                throw new RuntimeException(e.getMessage());
            }

        }

        /**
         * Length, position, read and seek return 0 or do nothing because the wrapper only forwards
         * writes; canRead and canSeek return false so callers can check before using them.
         */
        @Override
        public long getLength() {
            // not supported
            return 0;
        }

        @Override
        public void setLength(long value) {
            // not supported
        }

        @Override
        public long getPosition() {
            // not supported
            return 0;
        }

        @Override
        public void setPosition(long value) {
            // not supported
        }

        @Override
        public int read(@InAttribute @OutAttribute byte[] bytes, int i, int i1) {
            // not supported
            return 0;
        }

        @Override
        public long seek(long l, int i) {
            // not supported
            return 0;
        }

        /**
         * Forwards the byte range unchanged; I/O failures surface as a RuntimeException with the
         * original message.
         */
        @Override
        public void write(byte[] bytes, int offset, int length) {
            try {
                outputStream.write(bytes, offset, length);
            } catch (IOException e) {
                throw new RuntimeException(e.getMessage());
            }
        }
    }

    /**
     * Just use the same stream for every render operation
     */
    private static class SingleStreamProvider implements ICreateStreamProvider {
        private Stream stream;

        public SingleStreamProvider(Stream stream) {
            this.stream = stream;
        }

        /**
         * Name, extension and page index are ignored; each request returns the one stream given at
         * construction.
         */
        @Override
        public Stream getStream(String name, String extension) {
            return this.stream;
        }

        @Override
        public Stream getStream(String name, String extension, int pageIndex) {
            return this.stream;
        }

        /**
         * Does nothing, so the stream stays open and under the caller's control after each
         * document or page.
         */
        @Override
        public void releaseStream(Stream stream) {
        }

        /**
         * Drops only the reference; the stream itself is not disposed here.
         */
        @Override
        public void dispose() {
            this.stream = null;
        }
    }

    /**
     * Used when only a path to save the rendered document is specified (directory, base name and extension)
     */
    private static class FileStreamProvider implements ICreateStreamProvider {
        private final String directory;
        private final String baseName;
        private final String extension;

        /**
         * Splits the path once; the getStream methods fall back to the document's own name or
         * extension only where one of these parts is null.
         */
        public FileStreamProvider(String filePath) {
            this.directory = PathUtils.getDirectoryName(filePath);
            this.baseName = PathUtils.getFileNameWithoutExtension(filePath);
            this.extension = PathUtils.getExtension(filePath);
        }

        @Override
        public Stream getStream(String documentName, String documentExtension) {
            // The whole-document file name is the base name directly followed by the extension
            // part, with no separator added, so the extension part must carry its own dot if one
            // is wanted.
            String fileName = StringFormatter.format("{0}{1}", new Object[]{this.baseName != null ? this.baseName : documentName, this.extension != null ? this.extension : documentExtension});
            String path = PathUtils.combine(this.directory, fileName);
            // Each call opens a new stream at the combined path.
            return StreamFactory.create(path);
        }

        @Override
        public Stream getStream(String documentName, String documentExtension, int pageIndex) {
            // The per-page name inserts "_" and the page index: base name "report" with page 3
            // gives "report_3" followed by the extension part.
            String fileName = StringFormatter.format("{0}_{1}{2}", new Object[]{this.baseName != null ? this.baseName : documentName, pageIndex, this.extension != null ? this.extension : documentExtension});
            String path = PathUtils.combine(this.directory, fileName);
            return StreamFactory.create(path);
        }

        @Override
        public void releaseStream(Stream stream) {
            // Disposes the file stream handed back by the renderer; null is ignored.
            if (stream != null) {
                stream.dispose();
            }
        }

        @Override
        public void dispose() {
            // nothing to do
        }
    }

    /**
     * Documents begun since the last closeDocument; in single-stream mode all of them are saved
     * together into one stream, then the list is cleared.
     */
    private final GenericList<DocumentNode> documents = new GenericList<DocumentNode>();
    /**
     * Graphic context stack; initializeContext creates the bottom entry and popGraphicContext
     * never removes it.
     */
    private final GenericStack<TGraphicContext> contextStack = new GenericStack<TGraphicContext>();
    private TRenderingOptions options;

    /**
     * Resets drawing state for a new document: discards any contexts still pushed, creates a fresh
     * one through the no-argument constructor of getContextClass, and sets the page index to 0.
     * Reflection failures become a RuntimeException.
     */
    protected void initializeContext() {
        try {
            this.contextStack.clear();
            this.contextStack.push(getContextClass().newInstance());
            setPageIndex(0);
        } catch (Exception e) {
            throw new RuntimeException("Exception caught: ", e);
        }
    }

    /**
     * Selected rendering options
     */
    @Override
    public TRenderingOptions getOptions() {
        return options;
    }

    private void setOptions(TRenderingOptions value) {
        options = value;
    }


    /**
     * Just renders to single stream or to different stream per document/page
     */
    protected RenderState createRenderState() {

        // Value 0 matches StreamMode.SingleStream and 1 matches MultipleStreams; the base returns
        // a fresh state set to 0 on every call. Each lifecycle method calls this again, so an
        // override must return the same value for a whole document.
        RenderState state = new RenderState();
        state.setValue(0);

        return state;
    }


    /**
     * Gets current graphic context
     */
    @Override
    public TGraphicContext getGraphicContext() {
        // Top of the stack; there is one to return only after beginDocument, through
        // initializeContext, has pushed the first context.
        return this.contextStack.peek();
    }

    /**
     * Provider of a stream for each document or page
     */
    protected ICreateStreamProvider getStreamProvider() {
        return streamProvider;
    }

    private void setStreamProvider(ICreateStreamProvider value) {
        streamProvider = value;
    }

    /**
     * Current stream
     */
    protected Stream getStream2() {
        return stream;
    }

    private void setStream(Stream value) {
        // Every stored stream is wrapped so that writes through getStream2 are metered; null stays
        // null, which lets closeDocument test getStream2() != null for an open stream.
        stream = value == null ? null : new MeteredStreamCounter(value);
    }

    /**
     * Returns the current stream without its metering wrapper
     *
     * @return Stream
     */
    public Stream getUnderlyingStream() {
        // Unwraps the meter so the provider releases the stream it actually created, not the
        // wrapper.
        MeteredStreamCounter counter = TypeConverter.tryCast(this.stream, MeteredStreamCounter.class);
        if (counter != null) return counter.getWrappedStream();

        return stream;
    }

    /**
     * Creates and adds cloned graphic context to stack
     */
    @SuppressWarnings("unchecked")
    @Override
    public void pushGraphicContext() {
        ((GenericStack) this.contextStack).push(this.contextStack.peek().deepClone());
    }

    /**
     * Removes current graphic context from stack
     */
    @Override
    public void popGraphicContext() {
        // Keeps the base context from initializeContext, so unbalanced pops still leave a top for
        // getGraphicContext.
        if (this.contextStack.size() <= 1) return;

        this.contextStack.pop();
    }

    /**
     * Document passed to the latest beginDocument; clearCurrentDocument sets it to null.
     */
    private DocumentNode currentDocument;
    /**
     * Raised before each page, so after beginDocument sets it to 0 the pages are numbered from 1.
     */
    private int pageIndex;

    /**
     * Get current page index
     */
    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Get current document
     */
    public DocumentNode getCurrentDocument() {
        return this.currentDocument;
    }

    public void setCurrentDocument(DocumentNode value) {
        this.currentDocument = value;
    }

    /**
     * Get file extension used for the created streams
     */
    protected abstract String getFileExtension();

    /**
     * True from the first beginDocument until closeDocument, so several beginDocument calls in a
     * row share one open stream.
     */
    private boolean opened;

    public boolean isOpened() {
        return this.opened;
    }

    private void setOpened(boolean value) {
        this.opened = value;
    }


    @Override
    public abstract boolean renderElement(Element element, Matrix2 matrix);

    /**
     * Visits the specified element
     */
    @Override
    public abstract void visitElement(Element element);

    /**
     * Ends the rendering
     */
    @Override
    public abstract void endRendering();

    @Override
    public void dispose() {
        // Subclasses release their own resources by overriding disposeResources; the base version
        // does nothing.
        disposeResources(true);
        GarbageCollector.suppressFinalize(this);
    }

    protected void disposeResources(boolean disposing) {

    }

    /**
     * Opens the specified document.
     *
     * @param document Document to open.
     */
    @Override
    public void beginDocument(DocumentNode document) {
        // Runs for every document, even when the stream is already open.
        initializeContext();

        setCurrentDocument(document);
        // Added to the list before the stream decision so that closeDocument saves it together
        // with earlier documents.
        this.documents.addItem(getCurrentDocument());

        if (createRenderState().getValue() == 0 && !isOpened()) {

            // Documents whose location uses the "about" protocol are named "document"; the others
            // take their URI's file name without extension, e.g. ".../page.html" gives "page".
            String documentName = "about".equals(this.getCurrentDocument().getContext().getWindow().getLocation().getProtocol()) ? "document" : PathUtils.getFileNameWithoutExtension(this.getCurrentDocument().getDocumentURI());
            this.setStream(this.getStreamProvider().getStream(documentName, this.getFileExtension()));
        }
        // Marks the output as open so later beginDocument calls before closeDocument add to the
        // same stream.
        if (!isOpened()) {
            setPageIndex(0);
            setOpened(true);
        }
    }

    /**
     * Clears current document
     */
    @Override
    public void clearCurrentDocument() {
        this.setCurrentDocument(null);
    }

    /**
     * Opens the specified page
     */
    @Override
    public void beginPage(PageSize page) {
        // The first beginPage after beginDocument gives index 1, which the per-page stream name
        // uses.
        setPageIndex(getPageIndex() + 1);

        if (createRenderState().getValue() == 1) {
            String documentName = "about".equals(this.getCurrentDocument().getContext().getWindow().getLocation().getProtocol()) ? "document" : PathUtils.getFileNameWithoutExtension(this.getCurrentDocument().getDocumentURI());
            // In multi-stream mode each page gets a new stream, named with the page index.
            this.setStream(this.getStreamProvider().getStream(documentName, this.getFileExtension(), this.getPageIndex()));
        }
    }

    /**
     * Ends the current page
     */
    @Override
    public void endPage() {
        if (createRenderState().getValue() == 1) {
            // The saving routine is looked up by its string key, and the result is cast to Func4
            // unchecked.
            Func4 saver = (Func4) FunctionRegistry.resolve("Func4<Document, Stream, IDevice, IDisposable>");
            // Saves the current document into the metered page stream; if the call returns an
            // object, it is disposed at once.
            Disposable wrapper = (Disposable) saver.invoke(this.getCurrentDocument(), TypeConverter.tryCast(this.getStream2(), MeteredStreamCounter.class), this);
            if (wrapper != null) {
                wrapper.dispose();
            }

            // Releases the unwrapped stream and clears the field so the next beginPage starts with
            // a fresh stream.
            this.getStreamProvider().releaseStream(getUnderlyingStream());
            this.setStream(null);
        }
    }

    /**
     * Closes current document.
     */
    @Override
    public void closeDocument() {
        // Cleared first, so a later beginDocument opens a new stream even if saving below throws.
        setOpened(false);

        if (createRenderState().getValue() == 0) {

            // In single-stream mode all documents collected since beginDocument are saved together
            // into the one stream.
            Func4 saver = (Func4) FunctionRegistry.resolve("Func4<List<Document>, Stream, IDevice, IDisposable>");
            Disposable wrapper = (Disposable) saver.invoke(this.documents, TypeConverter.tryCast(this.getStream2(), MeteredStreamCounter.class), this);
            if (wrapper != null) {
                wrapper.dispose();
            }

            this.getStreamProvider().releaseStream(getUnderlyingStream());

            this.setStream(null);

        } else {
            // In multi-stream mode the last document is saved only if a page stream is still open,
            // that is, if endPage was not called for the last page; that stream is then released.
            if (this.getStream2() != null && createRenderState().getValue() == 1) {
                Func4 saver = (Func4) FunctionRegistry.resolve("Func4<Document, Stream, IDevice, IDisposable>");
                Disposable wrapper = (Disposable) saver.invoke(
                        this.documents.get_Item(this.documents.size() - 1),
                        TypeConverter.tryCast(this.getStream2(), MeteredStreamCounter.class), this);
                if (wrapper != null) {
                    wrapper.dispose();
                }

                this.getStreamProvider().releaseStream(getUnderlyingStream());

                this.setStream(null);
            }
        }
        // Emptied in every mode so the next beginDocument starts a new collection.
        this.documents.clear();
    }

    /**
     * Draws a Curve between the specified locations.
     */
    @Override
    public abstract void drawCurve(PointF location1, PointF location2, PointF location3);

    @Override
    public abstract void drawShape(PointF location);

    @Override
    public abstract void fillShape(PointF location);

    /**
     * Clip rectangle
     */
    @Override
    public abstract void clipRectangle(Matrix2 rect);

    /**
     * Resets the context
     */
    @Override
    public abstract void reset();

    /**
     * Sets stroke width.
     */
    @Override
    public abstract void setStrokeWidth(int width);


    /**
     * Sets opacity.
     */
    @Override
    public abstract void setOpacity(int opacity);


    /**
     * Sets the fill mode
     */
    @Override
    public abstract void setFillMode(int fillMode);


    /**
     * Draws the specified text string at the specified location.
     */
    @Override
    public abstract void fillText(String textToDraw, PointF location);

    /**
     * Draws the specified text string at the specified location.
     */
    @Override
    public abstract void drawText(String textToDraw, PointF location);


    /**
     * Draws the specified image.
     */
    @Override
    public abstract void drawImage(byte[] images, int height, Matrix2 location);


    /**
     * Clears the background of the page with the background color of the options
     *
     * @param page {@link PageSize}.
     */
    public void clearBackground(PageSize page) {
        // Pushes first so that popGraphicContext restores the caller's fill brush afterwards.
        pushGraphicContext();
        // The fill brush comes from the options' background color, converted to a native drawing
        // color and wrapped in a ColorBrush.
        getGraphicContext().setFillBrush(new ColorBrush(new DrawingSolidBrush(ColorConverter.toDrawingColor(this.getOptions().getBackgroundColor().toNativeColor()))));
        // The rectangle covers the whole page, from (0,0) to the page width and height.
        clipRectangle(new Matrix2(0, 0, (page.getWidth()), (page.getHeight())));
        setStrokeWidth(1);
        popGraphicContext();
    }

    /**
     * Must name a class with an accessible no-argument constructor, since initializeContext
     * creates it by reflection.
     */
    protected abstract Class<TGraphicContext> getContextClass();

    /**
     * Mutable holder for the stream-mode number returned by createRenderState.
     */
    public static class RenderState {
        private int state;

        public int getValue() {
            return state;
        }

        public void setValue(int value) {
            state = value;
        }
    }


    /**
     * Named constants for the RenderState values, registered with EnumBase so each number maps to
     * its name.
     */
    public static final class StreamMode extends EnumBase {
        public final static int SingleStream = 0;
        public final static int MultipleStreams = 1;


        static {
            register(new EnumBase.SimpleEnum(DocumentRenderer.StreamMode.class, Integer.class) {
                {
                    addConstant("SingleStream", 0l);
                    addConstant("MultipleStreams", 1l);
                }
            });
        }

        private StreamMode() {
        }
    }
}
