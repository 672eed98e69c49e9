/*
 * Loads a PostScript or EPS stream and drives PsInterpreter over it to render pages to a device,
 * save PostScript, extract text, read metadata, crop, resize, merge files and convert Type 3
 * fonts. A second mode builds a LinkedList2 output device from an OutputStream and PsSaveOptions,
 * then forwards drawing calls (paths, text, images, state) to it. Most rendering uses two passes:
 * a first pass into a null stream gathers page count and font resources, then a second pass writes
 * to the caller's stream. The first pass stores state in fields that the second pass reads:
 * savedStream, fontResources, pageIndex and psInfo. The first pass must therefore run before the
 * second.
 */
package com.belvovio.merger.internal.c.a.pd.internal.postscript.device;

import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.EpsHeader;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.FontsInitializer;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.InternalFont;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PenAlignment;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsDictionary;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsInterpreter;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsName;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsOperation;
import com.belvovio.merger.internal.c.a.pd.internal.eps.postscript.PsReader;
import com.belvovio.merger.internal.c.a.pd.internal.foundation.drawing.DrawingFont;
import com.belvovio.merger.internal.foundation.rendering.GroupNode;
import com.belvovio.merger.internal.foundation.rendering.BetaSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.core.ClampType;
import com.belvovio.merger.internal.c.a.pd.internal.core.Device;
import com.belvovio.merger.internal.c.a.pd.internal.core.DocumentBase;
import com.belvovio.merger.internal.c.a.pd.internal.core.FontManager;
import com.belvovio.merger.internal.c.a.pd.internal.core.LicenseManager;
import com.belvovio.merger.internal.c.a.pd.internal.core.LineJoinType;
import com.belvovio.merger.internal.c.a.pd.internal.core.PagedDevice;
import com.belvovio.merger.internal.c.a.pd.internal.core.StreamDevice;
import com.belvovio.merger.internal.c.a.pd.internal.core.TargetSize;
import com.belvovio.merger.internal.c.a.pd.internal.io.DebugPrintStream;
import com.belvovio.merger.internal.c.a.pd.internal.io.NullOutputStream;
import com.belvovio.merger.internal.c.a.pd.internal.io.SeekableInputStream;
import com.belvovio.merger.internal.c.a.pd.internal.output.DeviceExtras;
import com.belvovio.merger.internal.c.a.pd.internal.output.ImageDevice;
import com.belvovio.merger.internal.c.a.pd.internal.output.ImageSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.output.PsDevice;
import com.belvovio.merger.internal.c.a.pd.internal.output.PsSaveFormat;
import com.belvovio.merger.internal.c.a.pd.internal.output.PsSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.output.SaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.output.TextDevice;
import com.belvovio.merger.internal.c.a.pd.internal.util.CountingOutputStream;
import com.belvovio.merger.internal.c.a.pd.internal.util.TextCodec;
import com.belvovio.merger.internal.c.a.pd.internal.cache.CacheManager;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ObjectCast;
import com.belvovio.merger.internal.c.a.pd.internal.aps.ApsReader;
import com.belvovio.merger.internal.c.a.pd.internal.units.UnitConverter;
import com.belvovio.merger.internal.c.a.pd.internal.licensing.LicenseInfo;
import com.belvovio.merger.internal.c.a.pd.internal.fonts.FontConverter;
import com.belvovio.merger.internal.c.a.pd.internal.text.DeviceFont;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Vp8Matrix;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.Type1FontConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;

import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PsDocument extends DocumentBase {
    private static final String PS_EXTENSION = ".ps";
    private static final String EPS_EXTENSION = ".eps";
    /**
     * Passed to every interpreter this class creates; it is initialised true and never changed
     * here.
     */
    private boolean forceEmit = true;
    /**
     * Set by initReader; when true, render closes the innermost input stream once rendering ends.
     */
    private boolean ownsInputStream;
    /**
     * Reader over the loaded PostScript; it is null only after the no-argument constructor until
     * load is called, and most document operations dereference it.
     */
    private PsReader psReader;
    /**
     * Header filled by readPostScript; it is replaced by a fresh EpsHeader on every read and
     * handed to each interpreter and to the save, crop and resize calls.
     */
    private EpsHeader psInfo;
    /**
     * Starts at 1 and is overwritten after a pass on a PagedDevice with the device's current page
     * minus one; later passes and getPageCount use it.
     */
    private int pageIndex = 1;
    /**
     * Font resources collected by the first render pass, fed to the post-process pass and cleared
     * to null by finishRender.
     */
    private Map<PsName, PsDictionary> fontResources;
    /**
     * Type 3 fonts captured only by a DrawType3Glyphs pass, for use by convertFontToTtf.
     */
    private Map<PsName, PsDictionary> type3Fonts;
    /**
     * Caller's output stream, parked here while a first pass writes into a NullOutputStream, and
     * restored before the real output pass.
     */
    private OutputStream savedStream;
    /**
     * Output device for the drawing API; only the OutputStream constructors set it, so the drawing
     * methods need one of those constructors.
     */
    private LinkedList2 device;
    private GroupNode apsDocument;
    /**
     * Text lines cached by the first extractText call; later calls slice this cache and do not
     * render again.
     */
    private List<String> textLines;

    public PsDocument() {
        // Nothing to do.
    }

    public PsDocument(final OutputStream inputImageStream, final PsSaveOptions options) throws Exception {
        this(inputImageStream, options, false);
    }

    /**
     * Builds the device with this document's license applied; when ps2Emulation is true, the page
     * size from options is not set on the device.
     */
    public PsDocument(final OutputStream inputImageStream, final PsSaveOptions options, final boolean ps2Emulation) throws Exception {
        this.device = createDevice(inputImageStream, options, ps2Emulation, this);
    }

    /**
     * Uses the instance createDevice, which treats pageNumber as the image count and sets the page
     * size only when it equals 1.
     */
    public PsDocument(final OutputStream inputImageStream, final PsSaveOptions options, final int pageNumber) throws Exception {
        this.device = createDevice(inputImageStream, options, pageNumber);
    }

    /**
     * The file stream opened here is owned by this document, so render closes it after rendering.
     */
    public PsDocument(final String inputPsPath) throws java.io.IOException {
        this(new FileInputStream(inputPsPath), true, inputPsPath);
    }

    /**
     * The caller keeps ownership of the stream; no path is given, so the reader's file path comes
     * from setSourcePath.
     */
    public PsDocument(final java.io.InputStream inputPsStream) throws java.io.IOException {
        this(inputPsStream, false, null);
    }

    private PsDocument(final java.io.InputStream inputPsStream, final boolean ownsStream, final String path) throws java.io.IOException {
        this.initReader(inputPsStream, ownsStream, path);
    }

    /**
     * Wraps the stream in a SeekableInputStream so the reader can rewind; later passes rely on
     * this through reset and setPosition.
     */
    private void initReader(final InputStream stream, final boolean ownsInputStream, final String path) throws java.io.IOException {
        this.psReader = new PsReader(new SeekableInputStream(stream), false);
        this.ownsInputStream = ownsInputStream;
        this.setSourcePath(this.psReader, stream, path);
    }

    /**
     * An explicit path wins. For a FileInputStream, the private path field is read by reflection.
     * If reflection fails for any reason, or the stream is another kind, the path becomes the
     * empty string, which writeImages then uses to build output names.
     */
    private void setSourcePath(final PsReader psReader, final InputStream psStream, final String path) {
        if (path != null) {
            psReader.setFilePath(path);
        } else if (psStream instanceof java.io.FileInputStream) {
            try {
                final java.lang.reflect.Field field = FileInputStream.class.getDeclaredField("path");
                field.setAccessible(true);
                psReader.setFilePath((String)field.get((java.io.FileInputStream)psStream));
            } catch (Exception ignore) {
                psReader.setFilePath("");
            }
        } else {
            psReader.setFilePath("");
        }
    }

    /**
     * Replaces the reader but leaves ownsInputStream unchanged, so ownership stays as set by the
     * constructor.
     */
    public void load(final InputStream psStream) throws java.io.IOException {
        this.psReader = new PsReader(new SeekableInputStream(psStream), false);
        this.setSourcePath(this.psReader, psStream, null);
    }

    public java.io.InputStream getInputStream() {
        if (this.psReader == null) {
            return null;
        }
        // Casts through the reader's stream and two levels of base streams to reach the innermost
        // stream; closeInput follows the same chain.
        return ((SeekableInputStream)((SeekableInputStream)this.psReader.getInputStream()).getBaseStream()).getBaseStream();
    }

    @Override
    @Deprecated
    public void render(final Device target, final LineJoinType options) throws Exception {
        // Replaces the process-wide error stream with a wrapper around the current one, so debug
        // output follows options.isDebug(); each call wraps the stream again.
        System.setErr(new DebugPrintStream(System.err, options.isDebug()));
        this.psReader.setOptions(options);
        target.applyOptions(options);
        this.applyTextOptions(options);
        // First pass: output goes to a null stream while pages and fonts are collected.
        // finishRender then restores the stream and renders for real, so these two calls must stay
        // in this order.
        this.renderDocument(options, target);
        this.finishRender(options, target);
        this.closeInput(options);
    }

    /**
     * Closing errors are swallowed; a message is printed only when options are non-null and
     * debugging is on.
     */
    private void closeInput(final LineJoinType options) {
        if (this.ownsInputStream) {
            try {
                ((SeekableInputStream)((SeekableInputStream)this.psReader.getInputStream()).getBaseStream()).getBaseStream().close();
            } catch (Exception e) {
                if (options != null && options.isDebug()) {
                    System.err.println("Cannot close input PS/EPS stream.");
                }
            }
        }
    }

    /**
     * A missing or unopenable path becomes a RuntimeException that carries only the message. The
     * stream is closed even if rendering throws, and close failures are ignored.
     */
    public void save(final String path, final SaveOptions options) throws Exception {
        try {
            FileOutputStream outputStream = new FileOutputStream(path);
            try {
                this.save(outputStream, options);
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (final java.io.IOException ignore) {}
            }
        } catch (final java.io.FileNotFoundException ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * Saving means rendering through a PsDevice, so the output is PostScript produced by the same
     * two-pass render.
     */
    public void save(final OutputStream outputStream, final SaveOptions options) throws Exception {
        this.render(new PsDevice(outputStream), options);
    }

    /**
     * Output files go beside the source, named after the source file without its extension, using
     * the image format name in lower case as the extension.
     */
    public void writeImages(final ImageSaveOptions options) throws Exception {
        final byte[][] result = this.renderPages(options);
        this.writeImageFiles(result, PathUtils.getDirectoryName(this.psReader.getFilePath()), PathUtils.getFileNameWithoutExtension(this.psReader.getFilePath()), options.getImageFormat().toString().toLowerCase());
    }

    /**
     * Strips one trailing separator so the formatted path does not get a doubled one; for example
     * "out/" becomes "out".
     */
    public void writeImagesTo(final ImageSaveOptions options, final String outFolder, final String outFileName) throws Exception {
        final byte[][] result = this.renderPages(options);
        String fileFolder = outFolder;
        if (fileFolder.endsWith("\\") || fileFolder.endsWith("/")) {
            fileFolder = fileFolder.substring(0, fileFolder.length() - 1);
        }
        this.writeImageFiles(result, fileFolder, outFileName, options.getImageFormat().toString().toLowerCase());
    }

    /**
     * The two-argument ImageDevice is used only when options carry a size; otherwise the device
     * chooses its own size. The result holds one byte array per rendered page.
     */
    public byte[][] renderPages(ImageSaveOptions options) throws Exception {
        ImageDevice res = new ImageDevice(options.getImageFormat());
        if (options.getSize() != null) {
            res = new ImageDevice(options.getSize(), options.getImageFormat());
        }

        this.render(res, options);
        return res.getImagesBytes();
    }

    /**
     * "jpeg" becomes "jpg". One image is written as folder, separator, name and ".ext". Several
     * images get a zero-based suffix, so three png pages named doc become doc_0.png, doc_1.png and
     * doc_2.png. Each stream is closed in finally, and an IOException stops the remaining writes.
     */
    private void writeImageFiles(byte[][] images, final String outFolder, final String outFileName, final String extension1) throws IOException {
        String extension = extension1;
        if (extension.equals("jpeg")) {
            extension = "jpg";
        }

        FileOutputStream stream = null;
        if (images.length == 1) {
            final String path = StringHelper.format("{0}{1}{2}.{3}", new Object[] { outFolder, PathUtils.DIRECTORY_SEPARATOR_CHAR, outFileName, extension });
            try {
                stream = new FileOutputStream(path);
                stream.write(images[0], 0, images[0].length);
                stream.flush();
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } else {
            int i = 0;
            for (final byte[] image : images) {
                final String path = PathUtils.getFullPath(StringHelper.format("{0}{1}{2}_{3}.{4}", new Object[] { outFolder, PathUtils.DIRECTORY_SEPARATOR_CHAR, outFileName, Integer.valueOf(i), extension }));
                try {
                    stream = new FileOutputStream(path);
                    stream.write(image, 0, image.length);
                    stream.flush();
                } finally {
                    if (stream != null) {
                        stream.close();
                    }
                }
                ++i;
            }
        }
    }

    /**
     * Returns a two-element array: the bytes of every page, then the item list kept by
     * DeviceExtras for the device.
     */
    Object[] renderWithTextList(ImageSaveOptions options) throws Exception {
        ImageDevice res = new ImageDevice(options.getImageFormat());
        if (options.getSize() != null) {
            res = new ImageDevice(options.getSize(), options.getImageFormat());
        }

        this.render(res, options);
        byte[][] images = res.getImagesBytes();
        final List list = DeviceExtras.get(res).getItems();
        return new Object[] { images, list };
    }

    /**
     * Enables DeviceExtras before rendering so the device records items. Only the first page's
     * bytes are returned, together with that list.
     */
    Object[] renderWithFontList(ImageSaveOptions options) throws Exception {
        ImageDevice res = new ImageDevice(options.getImageFormat());
        if (options.getSize() != null) {
            res = new ImageDevice(options.getSize(), options.getImageFormat());
        }

        DeviceExtras.setEnabled(res, true);
        this.render(res, options);
        byte[] image = res.getImagesBytes()[0];
        final List list = DeviceExtras.get(res).getItems();
        return new Object[] { image, list };
    }

    /**
     * psInfo is null until some pass has read the header, so a discard-only pipeline run is done
     * first when needed.
     */
    public void writePostScript(final OutputStream outStream) throws Exception {
        if (this.psInfo == null) {
            this.runPipeline();
        }
        this.psReader.save(outStream, this.psInfo);

        // Consumption is charged by the full length of the source stream.
        LicenseManager.addConsumption(((SeekableInputStream)this.psReader.getInputStream()).getLength());
    }

    public void processDevice() throws Exception {
        // The counting stream tracks bytes written so far. Past 1000000 bytes, an unlicensed
        // document throws instead of ending the document.
        if (((CountingOutputStream)this.device.getOutputStream()).getCount() > 1000000 && !this.isLicensed()) {
            byte[] messageBytes = {85, 110, 108, 105, 99, 101, 110, 115, 101, 100, 32, 112, 114, 111, 100, 117, 99, 116, 32, 97,
                    108, 108, 111, 119, 115, 32, 99, 114, 101, 97, 116, 105, 110, 103, 32, 80, 111, 115, 116, 83, 99,
                    114, 105, 112, 116, 32, 102, 105, 108, 101, 115, 32, 117, 112, 32, 116, 111, 32};
            throw new HatchStyle(new String(messageBytes) + TextCodec.decode("MW1C"));
        }
        endDevice(this.device);
    }

    public Vp8Matrix getXmpMetadata() throws Exception {
        // The reader's operation acts as a cache key: the pipeline runs only when the operation
        // changes, so repeated calls reuse the first result.
        if (!this.psReader.getOperation().equals(PsOperation.XmpMetadata)) {
            this.psReader.setOperation(PsOperation.XmpMetadata);
            this.runPipeline();
        }
        return this.psReader.getXmpMetadata();
    }

    /**
     * Returns null when no reader has been created; otherwise this reflects whatever the last pass
     * recorded.
     */
    PenAlignment getDocumentInfo() {
        if (this.psReader != null) {
            return this.psReader.getDocumentInfo();
        }

        return null;
    }

    /**
     * Passing 0 and 0 makes the range cover every line.
     */
    String extractText(final LineJoinType options) throws Exception {
        return this.extractText(options, 0, 0);
    }

    public String extractText(final LineJoinType options, final int start, final int end) throws Exception {
        if (this.textLines == null) {
            final TextDevice stream = new TextDevice();
            this.applyTextOptions(options);
            this.renderPostScript(options, stream);
            this.textLines = stream.getLines();
        }

        int from = start;
        int to = end;
        if (from < 0) {
            from = 0;
        }

        if (to < 0) {
            to = 0;
        }

        if (this.textLines != null && this.textLines.size() > 0 && from < this.textLines.size()) {
            if (to == 0 || to >= this.textLines.size()) {
                to = this.textLines.size() - 1;
            }

            final StringBuilder sb = new StringBuilder();
            for (int i = from; i <= to; i++) {
                sb.append(this.textLines.get(i));
                sb.append(' ');
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * Width and height come from the bounding box as upper-right minus lower-left, so [10, 20,
     * 610, 820] gives 600 by 800. Without a box, Device.DEFAULT_PAGE_SIZE is used.
     */
    public java.awt.Dimension getPageSize() throws java.lang.Exception {
        if (!this.psReader.getOperation().equals(PsOperation.Resize)) {
            this.psReader.setOperation(PsOperation.Resize);
            this.runPipeline();
        }

        int width = Device.DEFAULT_PAGE_SIZE.width;
        int height = Device.DEFAULT_PAGE_SIZE.height;
        if (this.psReader.getDocumentInfo().getBoundingBox() != null) {
            width = this.psReader.getDocumentInfo().getBoundingBox()[2] - this.psReader.getDocumentInfo().getBoundingBox()[0];
            height = this.psReader.getDocumentInfo().getBoundingBox()[3] - this.psReader.getDocumentInfo().getBoundingBox()[1];
        }

        return new java.awt.Dimension(width, height);
    }

    /**
     * Switching to Resize reruns the pipeline. A document without an EPS section is rejected
     * before the reader writes the resized output.
     */
    public void resizeTo(OutputStream stream, TargetSize dimension, ClampType clamp) throws java.lang.Exception {
        if (!this.psReader.getOperation().equals(PsOperation.Resize)) {
            this.psReader.setOperation(PsOperation.Resize);
            this.runPipeline();
        }

        if (this.psReader.getEpsSection() == null) {
            throw new NotSupportedException2("Resize operation can be performed only for EPS file");
        }

        this.psReader.resize(stream, this.psInfo, dimension, clamp);

        LicenseManager.addConsumption(((SeekableInputStream)this.psReader.getInputStream()).getLength());
    }

    /**
     * Returns the bounding box entries unchanged in order, so the last two values are the
     * upper-right corner. Without a box, it returns 0, 0 and the default page width and height.
     */
    public int[] getCropBox() throws java.lang.Exception {
        if (!this.psReader.getOperation().equals(PsOperation.Crop)) {
            this.psReader.setOperation(PsOperation.Crop);
            this.runPipeline();
        }

        int x = 0;
        int y = 0;
        int w = Device.DEFAULT_PAGE_SIZE.width;
        int h = Device.DEFAULT_PAGE_SIZE.height;
        if (this.psReader.getDocumentInfo().getBoundingBox() != null) {
            x = this.psReader.getDocumentInfo().getBoundingBox()[0];
            y = this.psReader.getDocumentInfo().getBoundingBox()[1];
            w = this.psReader.getDocumentInfo().getBoundingBox()[2];
            h = this.psReader.getDocumentInfo().getBoundingBox()[3];
        }

        return new int[] { x, y, w, h };
    }

    /**
     * Each x in rect must lie between bbox[0] and bbox[2], and each y between bbox[1] and bbox[3].
     * With bbox [0, 0, 612, 792], rect [10, 10, 700, 500] throws because 700 > 612. The check is
     * skipped when no box is known.
     */
    public void cropTo(OutputStream stream, float[] rect) throws java.lang.Exception {
        if (!this.psReader.getOperation().equals(PsOperation.Crop)) {
            this.psReader.setOperation(PsOperation.Crop);
            this.runPipeline();
        }

        if (this.psReader.getEpsSection() == null) {
            throw new NotSupportedException2("Crop operation can be performed only for EPS file");
        }

        int[] bbox = this.psReader.getDocumentInfo().getBoundingBox();
        if (bbox != null && (rect[0] < bbox[0] || rect[0] > bbox[2] || rect[1] < bbox[1] || rect[1] > bbox[3] || rect[2] < bbox[0] || rect[2] > bbox[2] || rect[3] < bbox[1] || rect[3] > bbox[3])) {
            throw new IllegalArgumentException("Crop box boundaries must be within existing bounding box of EPS file.");
        }

        this.psReader.crop(stream, this.psInfo, rect);

        LicenseManager.addConsumption(((SeekableInputStream)this.psReader.getInputStream()).getLength());
    }

    /**
     * Renders into a PsDevice over a NullOutputStream, so nothing is written. Only reader state
     * survives, such as document info, metadata and psInfo, and the cache is cleared afterwards.
     */
    private void runPipeline() throws Exception {
        final PsDevice target = new PsDevice(new NullOutputStream());
        final SaveOptions options = new SaveOptions(true);
        target.applyOptions(options);
        this.applyTextOptions(options);
        LicenseManager.apply(target, LicenseManager.getLicense(this));
        this.renderPostScript(options, target);
        CacheManager.getInstance().clear();
    }

    /**
     * A null stream throws IOException. A result that is not a GroupNode is reported as invalid
     * input.
     */
    void renderAps(final InputStream input, final ApsRenderOptions options) throws Exception {
        if (input == null) {
            throw new IOException("APS stream cannot be null");
        }
        final ApsReader loadOptions = new ApsReader();
        final GroupNode document = ObjectCast.safeCast(loadOptions.read(Stream.fromJava(input)), GroupNode.class);
        if (document == null) {
            throw new IllegalArgumentException("Invalid input APS stream.");
        }

        this.renderApsDocument(document, options);
    }

    /**
     * Needs a device from an OutputStream constructor. Every child must be a
     * BetaSemicolonEntityName page, and a bad child is reported with its one-based number. The
     * renderer's finish call follows the last page.
     */
    void renderApsDocument(final GroupNode document, final ApsRenderOptions options) throws Exception {
        if (this.device == null) {
            throw new RuntimeException("Device must be initialized. Create PsDocument with new PsDocument(OutputStream, PsSaveOptions)");
        }

        final Bitmap2 renderer = new Bitmap2(this, options);
        for (int n = 0; n < document.getChildCount(); n++) {
            final BetaSemicolonEntityName page = ObjectCast.safeCast(document.getChild(n), BetaSemicolonEntityName.class);
            if (page == null) {
                throw new IllegalArgumentException("Invalid input APS stream. Page " + (n + 1) + ".");
            }

            renderer.renderPage(page);
        }
        renderer.finish();

        CacheManager.getInstance().clear();
    }

    /**
     * ImageIO.read returns null when no installed reader can decode the stream; writeImage turns
     * that null into an "Unsupported image format" exception.
     */
    public static void convertImage(final InputStream imageStream, final OutputStream stream, final PsSaveOptions options) throws Exception {
        if (imageStream == null) {
            throw new IOException("Image stream cannot be null");
        }

        writeImage(javax.imageio.ImageIO.read(imageStream), stream, options);
    }

    /**
     * Both streams are closed in finally even if conversion fails.
     */
    public static void convertImageFile(final String inputFileName, final String outputFileName, final PsSaveOptions options) throws Exception {
        final InputStream imageStream = new FileInputStream(inputFileName);
        final OutputStream stream = new FileOutputStream(outputFileName);
        try {
            convertImage(imageStream, stream, options);
        } finally {
            imageStream.close();
            stream.close();
        }
    }

    /**
     * The file stream is closed in finally whatever writeImage does.
     */
    public static void saveImage(final BufferedImage image, final String outputFileName, final PsSaveOptions options) throws Exception {
        final OutputStream stream = new FileOutputStream(outputFileName);
        try {
            writeImage(image, stream, options);
        } finally {
            stream.close();
        }
    }

    /**
     * Changes the caller's options in place: page size from the image size in points, zero margins
     * and EPS format. The device is built without a document, so no per-document license is
     * applied before drawing the image at identity transform.
     */
    public static void writeImage(final BufferedImage image, final OutputStream stream, final PsSaveOptions options) throws Exception {
        if (image == null) {
            throw new RuntimeException("Unsupported image format.");
        }

        final int width = (int)UnitConverter.toPoints((double)image.getWidth());
        final int height = (int)UnitConverter.toPoints((double)image.getHeight());

        options.setPageSize(TokenSource.getPageSize(new java.awt.Dimension(width, height), "Portrait"));
        options.setMargins(TokenSource.getMargins("Zero"));
        options.setSaveFormat(PsSaveFormat.EPS);

        final LinkedList2 doc = createDevice(stream, options, false, null);
        doc.drawImage(image, new java.awt.geom.AffineTransform(), null);

        // Past 1000000 written bytes, conversion throws unless a license is active or
        // LicenseInfo.getType() returns 1; in that case endDevice is never reached.
        if (((CountingOutputStream)doc.getOutputStream()).getCount() > 1000000 && !LicenseManager.isLicensed() && LicenseInfo.getType() != 1) {
            byte[] messageBytes = {85, 110, 108, 105, 99, 101, 110, 115, 101, 100, 32, 112, 114, 111, 100, 117, 99, 116, 32, 97,
                    108, 108, 111, 119, 115, 32, 99, 114, 101, 97, 116, 105, 110, 103, 32, 80, 111, 115, 116, 83, 99,
                    114, 105, 112, 116, 32, 102, 105, 108, 101, 115, 32, 117, 112, 32, 116, 111, 32};
            throw new TokenIterator(new String(messageBytes) + TextCodec.decode("MW1C"));
        }

        endDevice(doc);
    }

    /**
     * Conversion runs only for a licensed document; otherwise it throws without reading the file.
     */
    public void convertFont(final String fontFile, String ttfFile) throws Exception {
        if (this.isLicensed()) {
            Type1FontConverter.convertFile(fontFile, ttfFile);
        } else {
            byte[] messageBytes = {85, 110, 108, 105, 99, 101, 110, 115, 101, 100, 32, 112, 114, 111, 100, 117, 99, 116, 32, 100, 111,
                    101, 115, 110, 39, 116, 32, 97, 108, 108, 111, 119, 32, 99, 111, 110, 118, 101, 114, 116, 105, 110, 103,
                    32, 102, 111, 110, 116, 115, 46};
            throw new TokenIterator(new String(messageBytes));
        }
    }

    /**
     * Output is outFolder, separator, input base name and ".ttf", so "fonts/a.pfa" becomes
     * outFolder/a.ttf. The file is created before conversion and closed in finally.
     */
    public void convertFontFile(final String inputFileName, final String outFolder) throws Exception {
        final String outFileName = PathUtils.getFileNameWithoutExtension(inputFileName);
        final OutputStream stream = new java.io.FileOutputStream(StringHelper.format("{0}{1}{2}.ttf", new Object[] { outFolder, PathUtils.DIRECTORY_SEPARATOR_CHAR, outFileName }));
        try {
            this.convertFontToTtf(inputFileName, stream);
        } finally {
            stream.close();
        }
    }

    /**
     * Replaces the current reader with one over fontFile, owned by this document. available()
     * gives the byte count charged to consumption. A DrawType3Glyphs pass collects the fonts. Only
     * the first font resource is used and it must have FontType 3. If no resources are found, a
     * note goes to the error stream and nothing is written.
     */
    public void convertFontToTtf(final String fontFile, final OutputStream stream) throws Exception {
        if (this.isLicensed()) {
            final FileInputStream input = new FileInputStream(fontFile);
            final long length = input.available();
            this.initReader(input, true, fontFile);

            final SaveOptions options = new SaveOptions();
            options.setConvertFonts(true);

            this.psReader.setOptions(options);
            final PsDevice target = new PsDevice(new NullOutputStream());
            target.applyOptions(options);
            this.applyTextOptions(options);

            this.renderDocumentMode(options, target, PsInterpreter.Mode.DrawType3Glyphs);
            if (this.fontResources != null && this.fontResources.size() > 0 && this.type3Fonts != null) {
                final Iterator resName = this.fontResources.keySet().iterator();

                final PsName key = (PsName)resName.next();
                final PsDictionary fontRes = this.fontResources.get(key);
                final int fontType = fontRes.getInt("FontType");

                if (fontType != 3) {
                    throw new TokenIterator("Input file contains font of FontType " + fontType + ", rather than 3.");
                }

                // Converting fills type3Fonts entries whose "internalFont" value is read next; an
                // empty map after conversion is treated as failure.
                PsInterpreter.convertType3Fonts(this.fontResources, this.type3Fonts);
                if (this.type3Fonts.size() > 0) {
                    PsDictionary fptRes = this.type3Fonts.get(key);
                    InternalFont font = (InternalFont)fptRes.get("internalFont");
                    byte[] buf = FontConverter.toTrueType(font.getFont(), (byte[])null);
                    stream.write(buf, 0, buf.length);
                } else {
                    throw new TokenIterator("Cannot convert Type 3 font to TTF");
                }

                LicenseManager.addConsumption(length);
            } else {
                System.err.println("Input file doesn't contain font of FontType 3");
            }

        } else {
            byte[] messageBytes = {85, 110, 108, 105, 99, 101, 110, 115, 101, 100, 32, 112, 114, 111, 100, 117, 99, 116, 32, 100, 111,
                    101, 115, 110, 39, 116, 32, 97, 108, 108, 111, 119, 32, 99, 111, 110, 118, 101, 114, 116, 105, 110, 103,
                    32, 102, 111, 110, 116, 115, 46};
            throw new TokenIterator(new String(messageBytes));
        }
    }

    public void setPageSize(final float newPageWidth, final float newPageHeight) {
        this.device.setPageSize(new java.awt.Dimension((int)newPageWidth, (int)newPageHeight));
    }

    public void setDeviceOptions(final java.util.Map<String, Object> options) {
        this.device.setParameters(options);
    }

    /**
     * Device parameters and page size change only when the size differs, and then both are
     * truncated to int, so 595.5 becomes 595. Page bounds are set on every call.
     */
    public void setPageDimensions(final float width, final float height) {
        if ((this.device.getPageSize().getWidth() != width) || (this.device.getPageSize().getHeight() != height)) {
            final java.util.HashMap optionName = new java.util.HashMap();
            optionName.put("PageSize", new int[] { (int)width, (int)height });
            this.setDeviceOptions(optionName);
            this.setPageSize(width, height);
        }

        this.device.setPageBounds(width, height);
    }

    public void writeText(final String text) {
        this.device.writeText(text);
    }

    public void finishPage() {
        this.device.showPage();
    }

    /**
     * I/O failures are rethrown unchecked through reportError.
     */
    public void saveGraphicsState() {
        try {
            this.device.saveState();
        } catch (final java.io.IOException ex) {
            this.reportError(ex);
        }
    }

    public void restoreGraphicsState() {
        try {
            this.device.restoreState();
        } catch (final java.io.IOException ex) {
            this.reportError(ex);
        }
    }

    public void concatenateTransform(final java.awt.geom.AffineTransform transform) {
        this.device.transform(transform);
    }

    public void setTransform(final java.awt.geom.AffineTransform transform) {
        this.device.setTransform(transform);
    }

    public void moveTo(final float x, final float y) {
        this.device.moveTo((double)x, (double)y);
    }

    public void lineTo(final float x, final float y) {
        this.device.lineTo(x, y);
    }

    public void setLineWidth(final float lineWidth) {
        this.device.rotate((double)lineWidth);
    }

    /**
     * Multiplies by pi/180 to convert to radians, so 90 degrees becomes about 1.5708.
     */
    public void rotateDegrees(final int degrees) {
        this.device.rotate(degrees * 0.017453292519943295);
    }

    public void scale(final float sx, final float sy) {
        this.device.scale(sx, sy);
    }

    public void drawShape(final java.awt.Shape shape) {
        this.device.draw(shape);
    }

    /**
     * Turns on stroke-text and fill-stroke for a single drawString and then turns both off, so
     * later text draws plainly.
     */
    public void drawText(final String text, final java.awt.Font font, final float x, final float y) {
        final DrawingFont mwFont = FontManager.createFont(font.getFamily(), font.getSize2D(), font.getStyle());
        final DeviceFont scaledFont = new DeviceFont(font, mwFont);
        this.device.setFont(scaledFont);
        this.device.setStrokeText(true);
        this.device.setFillStroke(true);
        this.device.drawString(text, x, y);
        this.device.setStrokeText(false);
        this.device.setFillStroke(false);
    }

    public void addRectangle(final java.awt.geom.Rectangle2D.Float rect) {
        this.device.addRect(rect.x, rect.y, rect.width, rect.height);
    }

    public void strokeShape(final java.awt.Shape shape) {
        this.device.stroke(shape);
    }

    public void setFillPaint(final java.awt.Paint paint) {
        this.device.setPaint(paint);
    }

    public java.awt.Paint getFillPaint() {
        return this.device.getPaint();
    }

    public void setStroke(final java.awt.Stroke s) {
        this.device.setStroke(s);
    }

    public java.awt.Stroke getStroke() {
        return this.device.getStroke();
    }

    /**
     * Despite the name, this path sets only the font and draws, with no stroke flags.
     */
    public void drawTextOutlined(final String text, final java.awt.Font font, final float x, final float y) {
        final DrawingFont mwFont = FontManager.createFont(font.getFamily(), font.getSize2D(), font.getStyle());
        this.drawText(text, new DeviceFont(font, mwFont), x, y);
    }

    public void drawText(final String text, final float[] glyphOffsets, final java.awt.Font font, final float x, final float y) {
        final DrawingFont mwFont = FontManager.createFont(font.getFamily(), font.getSize2D(), font.getStyle());
        this.drawText(text, glyphOffsets, new DeviceFont(font, mwFont), x, y);
    }

    /**
     * A font conversion failure ends in reportError, which always throws, so no text is drawn.
     */
    public void drawText(final String text, final DrawingFont font, final float x, final float y) {
        try {
            final java.awt.Font jFont = FontConverter.toAwtFont(font);
            this.drawText(text, new DeviceFont(jFont, font), x, y);
        } catch (final Exception ex) {
            this.reportError(ex);
        }
    }

    public void drawText(final String text, final float[] glyphOffsets, final DrawingFont font, final float x, final float y) {
        try {
            final java.awt.Font jFont = FontConverter.toAwtFont(font);
            this.drawText(text, glyphOffsets, new DeviceFont(jFont, font), x, y);
        } catch (final Exception ex) {
            this.reportError(ex);
        }
    }

    /**
     * Saves the current fill paint, draws with fillPaint, then restores it so the caller's paint
     * survives the call. The overloads below follow this pattern.
     */
    public void drawText(final String text, final java.awt.Font font, final float x, final float y, final java.awt.Paint fillPaint) {
        java.awt.Paint current = this.getFillPaint();
        this.setFillPaint(fillPaint);
        this.drawTextOutlined(text, font, x, y);
        this.setFillPaint(current);
    }

    public void drawText(final String text, final float[] glyphOffsets, final java.awt.Font font, final float x, final float y, final java.awt.Paint fillPaint) {
        java.awt.Paint current = this.getFillPaint();
        this.setFillPaint(fillPaint);
        this.drawText(text, glyphOffsets, font, x, y);
        this.setFillPaint(current);
    }

    public void drawText(final String text, final DrawingFont font, final float x, final float y, final java.awt.Paint fillPaint) {
        java.awt.Paint current = this.getFillPaint();
        this.setFillPaint(fillPaint);
        this.drawText(text, font, x, y);
        this.setFillPaint(current);
    }

    public void drawText(final String text, final float[] glyphOffsets, final DrawingFont font, final float x, final float y, final java.awt.Paint fillPaint) {
        java.awt.Paint current = this.getFillPaint();
        this.setFillPaint(fillPaint);
        this.drawText(text, glyphOffsets, font, x, y);
        this.setFillPaint(current);
    }

    /**
     * Draws with stroke-text on; the fill-stroke flag is left unchanged.
     */
    public void drawTextClipped(final String text, final java.awt.Font font, final float x, final float y) {
        final DrawingFont mwFont = FontManager.createFont(font.getFamily(), font.getSize2D(), font.getStyle());
        final DeviceFont scaledFont = new DeviceFont(font, mwFont);
        this.device.setFont(scaledFont);
        this.device.setStrokeText(true);
        this.device.drawString(text, x, y);
        this.device.setStrokeText(false);
    }

    public void drawTextOutlined(final String text, final float[] glyphOffsets, final java.awt.Font font, final float x, final float y) {
        final DrawingFont mwFont = FontManager.createFont(font.getFamily(), font.getSize2D(), font.getStyle());
        final DeviceFont scaledFont = new DeviceFont(font, mwFont);
        this.device.setFont(scaledFont);
        this.device.setStrokeText(true);
        this.device.drawString(text, glyphOffsets, x, y);
        this.device.setStrokeText(false);
    }

    /**
     * Converts the font first; any failure is rethrown unchecked and no text is drawn.
     */
    public void drawTextOutlined(final String text, final DrawingFont font, final float x, final float y) {
        try {
            final java.awt.Font javaFont = FontConverter.toAwtFont(font);
            final DeviceFont scaledFont = new DeviceFont(javaFont, font);
            this.device.setFont(scaledFont);
            this.device.setStrokeText(true);
            this.device.drawString(text, x, y);
            this.device.setStrokeText(false);
        } catch (final Exception ex) {
            this.reportError(ex);
        }
    }

    public void drawTextOutlined(final String text, final float[] glyphOffsets, final DrawingFont font, final float x, final float y) {
        try {
            final java.awt.Font javaFont = FontConverter.toAwtFont(font);
            final DeviceFont scaledFont = new DeviceFont(javaFont, font);
            this.device.setFont(scaledFont);
            this.device.setStrokeText(true);
            this.device.drawString(text, glyphOffsets, x, y);
            this.device.setStrokeText(false);
        } catch (final Exception ex) {
            this.reportError(ex);
        }
    }

    /**
     * Both fill paint and stroke are swapped in and restored after the stroke-text draw.
     */
    public void drawText(final String text, final java.awt.Font jFont, final float x, final float y, final java.awt.Paint fillPaint, final java.awt.Stroke strokeWidth) {
        final java.awt.Paint fillColor = this.getFillPaint();
        final java.awt.Stroke stroke = this.getStroke();
        this.setFillPaint(fillPaint);
        this.setStroke(strokeWidth);
        this.drawTextClipped(text, jFont, x, y);
        this.setFillPaint(fillColor);
        this.setStroke(stroke);
    }

    public void drawText(final String text, final float[] glyphOffsets, final java.awt.Font jFont, final float x, final float y, final java.awt.Paint fillPaint, final java.awt.Stroke strokeWidth) {
        final java.awt.Paint fillColor = this.getFillPaint();
        final java.awt.Stroke stroke = this.getStroke();
        this.setFillPaint(fillPaint);
        this.setStroke(strokeWidth);
        this.drawTextOutlined(text, glyphOffsets, jFont, x, y);
        this.setFillPaint(fillColor);
        this.setStroke(stroke);
    }

    public void drawText(final String text, final DrawingFont mwFont, final float x, final float y, final java.awt.Paint fillPaint, final java.awt.Stroke strokeWidth) {
        final java.awt.Paint fillColor = this.getFillPaint();
        final java.awt.Stroke stroke = this.getStroke();
        this.setFillPaint(fillPaint);
        this.setStroke(strokeWidth);
        this.drawTextOutlined(text, mwFont, x, y);
        this.setFillPaint(fillColor);
        this.setStroke(stroke);
    }

    public void drawText(final String text, final float[] glyphOffsets, final DrawingFont mwFont, final float x, final float y, final java.awt.Paint fillPaint, final java.awt.Stroke strokeWidth) {
        final java.awt.Paint fillColor = this.getFillPaint();
        final java.awt.Stroke stroke = this.getStroke();
        this.setFillPaint(fillPaint);
        this.setStroke(strokeWidth);
        this.drawTextOutlined(text, glyphOffsets, mwFont, x, y);
        this.setFillPaint(fillColor);
        this.setStroke(stroke);
    }

    /**
     * Draws the text twice: first stroked with strokePaint and strokeWidth, then with stroke-text
     * off, filled with fillPaint. The saved stroke and fill paint are then restored.
     */
    public void drawText(final String text, final java.awt.Font jFont, final float x, final float y, final java.awt.Paint fillPaint, final java.awt.Paint strokePaint, final java.awt.Stroke strokeWidth) {
        final DrawingFont mwFont = FontManager.createFont(jFont.getFamily(), jFont.getSize2D(), jFont.getStyle());
        final DeviceFont scaledFont = new DeviceFont(jFont, mwFont);
        final java.awt.Paint fillColor = this.getFillPaint();
        final java.awt.Stroke stroke = this.getStroke();
        this.device.setFont(scaledFont);
        this.device.setStrokeText(true);
        this.device.setPaint(strokePaint);
        this.device.setStroke(strokeWidth);
        this.device.drawString(text, x, y);
        this.setStroke(stroke);
        this.device.setStrokeText(false);
        this.device.setPaint(fillPaint);
        this.device.drawString(text, x, y);
        this.setFillPaint(fillColor);
    }

    public void drawText(final String text, final float[] glyphOffsets, final java.awt.Font jFont, final float x, final float y, final java.awt.Paint fillPaint, final java.awt.Paint strokePaint, final java.awt.Stroke strokeWidth) {
        final DrawingFont mwFont = FontManager.createFont(jFont.getFamily(), jFont.getSize2D(), jFont.getStyle());
        final DeviceFont scaledFont = new DeviceFont(jFont, mwFont);
        final java.awt.Paint fillColor = this.getFillPaint();
        final java.awt.Stroke stroke = this.getStroke();
        this.device.setFont(scaledFont);
        this.device.setStrokeText(true);
        this.device.setPaint(strokePaint);
        this.device.setStroke(strokeWidth);
        this.device.drawString(text, glyphOffsets, x, y);
        this.setStroke(stroke);
        this.device.setStrokeText(false);
        this.device.setPaint(fillPaint);
        this.device.drawString(text, glyphOffsets, x, y);
        this.setFillPaint(fillColor);
    }

    /**
     * If font conversion fails, reportError throws before any drawing, so the device state is left
     * unchanged.
     */
    public void drawText(final String text, final DrawingFont mwFont, final float x, final float y, final java.awt.Paint fillPaint, final java.awt.Paint strokePaint, final java.awt.Stroke strokeWidth) {
        try {
            final java.awt.Font jFont = FontConverter.toAwtFont(mwFont);
            final DeviceFont scaledFont = new DeviceFont(jFont, mwFont);
            this.device.setFont(scaledFont);
        } catch (final Exception ex) {
            this.reportError(ex);
        }
        final java.awt.Paint fillColor = this.getFillPaint();
        final java.awt.Stroke stroke = this.getStroke();
        this.device.setStrokeText(true);
        this.device.setPaint(strokePaint);
        this.device.setStroke(strokeWidth);
        this.device.drawString(text, x, y);
        this.setStroke(stroke);
        this.device.setStrokeText(false);
        this.device.setPaint(fillPaint);
        this.device.drawString(text, x, y);
        this.setFillPaint(fillColor);
    }

    public void drawText(final String text, final float[] glyphOffsets, final DrawingFont mwFont, final float x, final float y, final java.awt.Paint fillPaint, final java.awt.Paint strokePaint, final java.awt.Stroke strokeWidth) {
        try {
            final java.awt.Font jFont = FontConverter.toAwtFont(mwFont);
            final DeviceFont scaledFont = new DeviceFont(jFont, mwFont);
            this.device.setFont(scaledFont);
        } catch (final Exception ex) {
            this.reportError(ex);
        }
        final java.awt.Paint fillColor = this.getFillPaint();
        final java.awt.Stroke stroke = this.getStroke();
        this.device.setStrokeText(true);
        this.device.setPaint(strokePaint);
        this.device.setStroke(strokeWidth);
        this.device.drawString(text, glyphOffsets, x, y);
        this.setStroke(stroke);
        this.device.setStrokeText(false);
        this.device.setPaint(fillPaint);
        this.device.drawString(text, glyphOffsets, x, y);
        this.setFillPaint(fillColor);
    }

    public void fillShape(final java.awt.Shape shape) {
        this.device.fill(shape);
    }

    public void clipShape(final java.awt.Shape shape) {
        this.device.clip(shape);
    }

    public void drawImage(final java.awt.image.BufferedImage image) {
        this.drawImageWithTransform(image, new java.awt.geom.AffineTransform(), null);
    }

    public void drawImageWithTransform(final java.awt.image.BufferedImage image, final java.awt.geom.AffineTransform transform, final java.awt.Color backgroundColor) {
        this.device.drawImage(image, transform, backgroundColor);
    }

    public void drawImageWithAlpha(final java.awt.image.BufferedImage image, final java.awt.geom.AffineTransform transform, final int alpha) {
        this.device.drawImage(image, transform, alpha);
    }

    public void drawImageMasked(final java.awt.image.BufferedImage image, final java.awt.image.BufferedImage mask, final java.awt.geom.AffineTransform transform) {
        this.device.drawImage(image, mask, transform);
    }

    /**
     * Sets the device font and draws; the public overloads funnel into this after building a
     * DeviceFont.
     */
    private void drawText(final String text, final DeviceFont deviceFont, final float x, final float y) {
        this.device.setFont(deviceFont);
        this.device.drawString(text, x, y);
    }

    private void drawText(final String text, final float[] glyphOffsets, final DeviceFont deviceFont, final float x, final float y) {
        this.device.setFont(deviceFont);
        this.device.drawString(text, glyphOffsets, x, y);
    }

    /**
     * The license is applied only when a document is given, as writeImage passes null. Options are
     * applied before beginDocument, so they are in place when the document starts. In PS2
     * emulation the page size from options is skipped.
     */
    private static LinkedList2 createDevice(final OutputStream stream, final PsSaveOptions options, final boolean ps2Emulation, final PsDocument psDocument) throws Exception {
        final LinkedList2 result = new LinkedList2(stream, options.getSaveFormat());

        if (psDocument != null) {
            LicenseManager.apply(result,
                    LicenseManager.getLicense(psDocument));
        }

        applyDeviceOptions(result, options);

        result.setPs2Emulation(ps2Emulation);
        if (!ps2Emulation) {
            result.setPageSize(options.getPageSize());
        }

        result.beginDocument();

        result.writeText((String)null);

        return result;
    }

    /**
     * Always applies this document's license; the page size is set only for a single image.
     */
    private LinkedList2 createDevice(final OutputStream stream, final PsSaveOptions options, final int imageCount) throws Exception {
        final LinkedList2 result = new LinkedList2(stream, options.getSaveFormat(), imageCount);

        LicenseManager.apply(result,
                LicenseManager.getLicense(this));

        applyDeviceOptions(result, options);

        if (imageCount == 1) {
            result.setPageSize(options.getPageSize());
        }

        result.beginDocument();

        return result;
    }

    /**
     * @param options PsSaveOptions
     */
    private static void applyDeviceOptions(LinkedList2 result, final PsSaveOptions options) {
        // Font folders are global to FontManager, so setting them here affects every later font
        // lookup.
        if (options.getAdditionalFontsFolders() != null) {
            FontManager.setFontsFolders(options.getAdditionalFontsFolders());
        }
        if (options.getPageMargins() != null) {
            result.getProperties().setValue("PageMargins", options.getPageMargins());
        }

        result.getProperties().setProperty("Orientation", "Portrait");
        if (options.getBackgroundColor() != null) {
            result.getProperties().setValue("Background", true);
            result.getProperties().setValue("BackgroundColor", options.getBackgroundColor());
        }

        // Quality 75 is not written to the properties. Other values are scaled to a fraction, so
        // 90 becomes 0.9f.
        if (options.getJpegQuality() != 75) {
            result.getProperties().setValue("JPEG.CompressQuality", options.getJpegQuality() / 100f);
        }

        result.getProperties().setValue("Transparent", options.isTransparent());

        result.getProperties().setValue("EmbedFonts", options.isEmbedFonts());
        if (options.getEmbedFontsAs() != null) {
            result.getProperties().setProperty("EmbedFontsAs", options.getEmbedFontsAs());
        }
        result.getProperties().setProperty("WriteImagesAs", "JPG");
    }

    private static void endDevice(final Device device) throws Exception {
        device.endDocument();
    }

    /**
     * Before any render this returns 1. After a pass it returns the number of pages the
     * interpreter moved past.
     */
    public int getPageCount() {
        return this.pageIndex;
    }

    private void renderDocument(final LineJoinType options, final Device target) throws Exception {
        this.renderDocumentMode(options, target, PsInterpreter.Mode.None);
    }

    /**
     * Swaps the caller's stream for a null stream and parks it in savedStream; finishRender must
     * run afterwards to restore it.
     */
    private void renderDocumentMode(final LineJoinType options, final Device target, final PsInterpreter.Mode mode) throws Exception {
        if (target instanceof StreamDevice) {
            final StreamDevice bitmapDevice = (StreamDevice)target;
            this.savedStream = bitmapDevice.getOutputStream();
            bitmapDevice.setOutputStream(new NullOutputStream());
        }

        this.runRenderPass(options, target, mode);
    }

    /**
     * Restores the real stream, resets the device and applies both the license and the metered
     * license before the second pass. It then clears caches and drops font resources so no later
     * render reuses them.
     */
    private void finishRender(final LineJoinType options, final Device target) throws Exception {
        if (target instanceof StreamDevice) {
            ((StreamDevice)target).setOutputStream(this.savedStream);
        }

        target.reset();

        LicenseManager.apply(target,
                LicenseManager.getLicense(this));

        LicenseManager.apply(target,
                LicenseManager.getMetered(this));

        this.renderPostProcess(options, target);

        CacheManager.getInstance().clear();

        this.fontResources = null;
    }

    private void renderPostScript(final LineJoinType options, final Device target) throws Exception {
        this.runRenderPass(options, target, PsInterpreter.Mode.None);
    }

    /**
     * Reads the header first so psInfo is current and the reader sits at the PostScript body.
     */
    private void runRenderPass(final LineJoinType options, final Device target, final PsInterpreter.Mode mode) throws Exception {
        this.readPostScript(this.psReader);

        final PsInterpreter interpreter = new PsInterpreter(target, mode);
        interpreter.setReader(this.psReader);
        interpreter.setEpsHeader(this.psInfo);
        interpreter.setSkipErrors(options.isSkipErrors());
        PsInterpreter.setDebug(options.isDebug());
        interpreter.setExceptions(options.getExceptions());
        interpreter.setSettings(options.getSettings());
        interpreter.setForceEmit(this.forceEmit);

        target.beginDocument();

        interpreter.execute(false);

        if (target instanceof PagedDevice) {
            // The device's current page is one past the last finished page; after three pages it
            // reads 4, so pageIndex becomes 3.
            this.pageIndex = ((PagedDevice)interpreter.getContext().getGraphicsState().getDevice()).getCurrentPage() - 1;
        }

        this.fontResources = interpreter.getFontResources();
        if (mode.equals(PsInterpreter.Mode.DrawType3Glyphs)) {
            this.type3Fonts = interpreter.getType3Fonts();
        }

        // The size limit applies only in Mode.None: a source over 500000 bytes on an unlicensed
        // document throws after the pass.
        if (mode == PsInterpreter.Mode.None && this.psReader.getSourceStream().getLength() > 500000 && !this.isLicensed()) {
            byte[] messageBytes = {85, 110, 108, 105, 99, 101, 110, 115, 101, 100, 32, 112, 114, 111, 100, 117, 99, 116, 32, 97,
                    108, 108, 111, 119, 115, 32, 99, 111, 110, 118, 101, 114, 116, 105, 110, 103, 32, 111, 110, 108,
                    121, 32, 80, 111, 115, 116, 83, 99, 114, 105, 112, 116, 32, 102, 105, 108, 101, 115, 32, 108, 101,
                    115, 115, 32, 116, 104, 97, 110, 32};
            throw new TokenIterator(new String(messageBytes) + TextCodec.decode("NTAwa0I="));
        }
    }

    /**
     * Returns true only when a DOS EPS binary header was parsed into psInfo. A UTF-8 byte order
     * mark is skipped. A leading escape byte and '%' trigger a scan to the next '%', which is left
     * unread. Any other start rewinds the reader.
     */
    private boolean readPostScript(final PsReader reader) throws java.io.IOException, java.lang.Exception {
        this.psInfo = new EpsHeader();

        int b1 = reader.read();
        int b2 = reader.read();

        final int sig1 = 197;
        final int sig2 = 208;

        // These four values are the DOS EPS binary header's signature bytes; a match on the first
        // two but not the last two is rejected.
        if (b1 == sig1 && b2 == sig2) {
            final int sig3 = 211;
            final int sig4 = 198;

            int b3 = reader.read();
            int b4 = reader.read();

            if (b3 == sig3 && b4 == sig4) {
                final DataInputStream input = new DataInputStream(reader.getInputStream());
                this.psInfo.read(input);
                return true;
            } else {
                throw new Exception("Format of the document is not supported");
            }
        } else if (b1 == 239 && b2 == 187) {
            final int c = reader.read();
            if (c == 191) {
                return false;
            } else {
                throw new java.lang.RuntimeException("Format of the document is not supported");
            }
        } else if (b1 == 27 && b2 == 37) {
            int i = -1;
            int c;
            // Reaching end of stream before another '%' means no PostScript body was found.
            while ((c = reader.read()) != 37) {
                if (c == -1) {
                    throw new Exception("Format of the document is not supported");
                }
            }

            final SeekableInputStream inputStream = (SeekableInputStream)reader.getInputStream();
            // Steps back one byte so the interpreter sees the '%' that ended the scan.
            inputStream.setPosition(inputStream.getPosition() - 1);
            return false;
        } else {
            // Rewinds so no sniffed bytes are lost; the fresh header replaces anything partly set.
            reader.reset();
            this.psInfo = new EpsHeader();
            return false;
        }
    }

    /**
     * Second pass: rewinds the reader and reuses the page count and font resources from the first
     * pass, so it must follow runRenderPass. execute(true) marks this as the output pass. The
     * device is ended through the interpreter's graphics state.
     */
    private void renderPostProcess(final LineJoinType options, final Device target) throws Exception {
        this.psReader.reset();
        final PsInterpreter interpreter = new PsInterpreter(target, this.pageIndex);
        interpreter.setReader(this.psReader);
        interpreter.setEpsHeader(this.psInfo);
        interpreter.setSkipErrors(options.isSkipErrors());
        PsInterpreter.setDebug(options.isDebug());
        interpreter.setSettings(options.getSettings());
        interpreter.setForceEmit(this.forceEmit);
        interpreter.setFontResources(this.fontResources);

        interpreter.prepare();

        target.beginDocument();

        interpreter.execute(true);

        interpreter.getContext().getGraphicsState().getDevice().endDocument();

        interpreter.getType3Fonts().clear();

        LicenseManager.addConsumption(((SeekableInputStream)this.psReader.getInputStream()).getLength());
    }

    @Deprecated
    public void mergeFiles(String[] postScripts, Device target, LineJoinType options) throws Exception {
        // Merging supports only PostScript output; any other device throws before options are
        // applied.
        if (!(target instanceof PsDevice)) {
            throw new TokenIterator("Merging of PS/EPS files to image is unsupported.");
        }

        System.setErr(new DebugPrintStream(System.err, options.isDebug()));
        this.psReader.setOptions(options);
        this.psReader.setMergeMode(true);
        target.applyOptions(options);
        this.applyTextOptions(options);

        // A first pass counts pages and enforces the size limit on a null stream, then the second
        // pass writes all files to the saved stream. These calls depend on that order.
        this.mergeFilesCore(postScripts, options, target);
        this.mergeFilesWith(postScripts, options, target);
    }

    public void mergeFilesTo(String outputFileName, String[] postScripts, LineJoinType options) throws Exception {
        try {
            FileOutputStream outputStream = new FileOutputStream(outputFileName);
            try {
                this.mergeFilesTo(outputStream, postScripts, options);
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (final java.io.IOException ignore) {}
            }
        } catch (final java.io.FileNotFoundException ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }

    public void mergeFilesTo(OutputStream outputStream, String[] postScripts, LineJoinType options) throws Exception {
        this.mergeFiles(postScripts, new PsDevice(outputStream), options);
    }

    /**
     * The main document is run first. Then each file is opened with its own merge-mode reader on
     * the shared interpreter. With skipErrors on, open and render failures are recorded in
     * options' exception list and the loop continues. A SizeLimitException is always rethrown.
     */
    private void mergeFilesCore(String[] postScripts, LineJoinType options, Device target) throws Exception {
        if (target instanceof StreamDevice) {
            final StreamDevice bitmapDevice = (StreamDevice)target;
            this.savedStream = bitmapDevice.getOutputStream();
            bitmapDevice.setOutputStream(new NullOutputStream());
        }

        long totalSize = 0;
        final PsInterpreter interpreter = new PsInterpreter(target);
        interpreter.setReader(this.psReader);
        interpreter.setSkipErrors(options.isSkipErrors());
        PsInterpreter.setDebug(options.isDebug());
        interpreter.setExceptions(options.getExceptions());
        interpreter.setSettings(options.getSettings());
        interpreter.setForceEmit(this.forceEmit);

        target.beginDocument();

        totalSize = this.renderSource(interpreter, options, target, totalSize);

        for (final String path : postScripts) {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(path);
                interpreter.setReader(new PsReader(new SeekableInputStream(stream), false));
                interpreter.getReader().setMergeMode(true);
            } catch (final java.io.IOException e1) {
                if (options.isSkipErrors()) {
                    final java.lang.Exception exc = new java.io.IOException("Cannot open file " + path + ": " + e1.getMessage(), e1);
                    options.getExceptions().add(exc);
                    continue;
                }
                throw e1;
            }
            // Marks the following content as an appended document rather than the start of output.
            target.setDocumentStart(false);
            try {
                totalSize = this.renderSource(interpreter, options, target, totalSize);
            } catch (final SizeLimitException ex) {
                throw ex;
            } catch (final Exception ex) {
                if (options.isSkipErrors()) {
                    final java.lang.Exception exc = new Exception("An error has occured while processing " + path + ": " + ex.getMessage(), ex);
                    options.getExceptions().add(exc);
                } else {
                    throw ex;
                }
            } finally {
                if (stream != null) {
                    stream.close();
                }

                // Runs after each file whether it succeeded or not, so cached data from one file
                // never carries into the next.
                CacheManager.getInstance().clear();
            }
        }
    }

    /**
     * Restores the real stream and marks the document start before replaying the main document
     * from its beginning, then each file in the same order and with the same error rules as the
     * first pass. The device is ended once after the last file.
     */
    private void mergeFilesWith(String[] postScripts, LineJoinType options, Device target) throws Exception {
        if (target instanceof StreamDevice) {
            ((StreamDevice)target).setOutputStream(this.savedStream);
        }

        target.setDocumentStart(true);

        this.psReader.reset();
        this.psReader.reset();
        LicenseManager.apply(target,
                LicenseManager.getLicense(this));

        final PsInterpreter interpreter = new PsInterpreter(target, this.pageIndex);
        interpreter.setReader(this.psReader);
        interpreter.setSkipErrors(options.isSkipErrors());
        PsInterpreter.setDebug(options.isDebug());
        interpreter.setSettings(options.getSettings());
        interpreter.setForceEmit(this.forceEmit);

        target.beginDocument();

        this.renderSourcePages(interpreter, options, target);

        // Consumption is charged per source by the length of that source's stream.
        LicenseManager.addConsumption(((SeekableInputStream)interpreter.getReader().getInputStream()).getLength());

        for (final String path : postScripts) {
            FileInputStream stream = null;
            try {
                stream = new FileInputStream(path);
                interpreter.setReader(new PsReader(new SeekableInputStream(stream), false));
                interpreter.getReader().setMergeMode(true);
            } catch (final java.io.IOException e1) {
                if (options.isSkipErrors()) {
                    final java.lang.Exception exc = new java.io.IOException("Cannot open file " + path + ": " + e1.getMessage(), e1);
                    options.getExceptions().add(exc);
                    continue;
                }
                throw e1;
            }
            target.setDocumentStart(false);
            try {
                this.renderSourcePages(interpreter, options, target);
                LicenseManager.addConsumption(((SeekableInputStream)interpreter.getReader().getInputStream()).getLength());
            } catch (final SizeLimitException ex) {
                throw ex;
            } catch (final Exception ex) {
                if (options.isSkipErrors()) {
                    final java.lang.Exception exc = new Exception("An error has occured while processing " + path + ": " + ex.getMessage(), ex);
                    options.getExceptions().add(exc);
                } else {
                    throw ex;
                }
            } finally {
                if (stream != null) {
                    stream.close();
                }

                CacheManager.getInstance().clear();
            }
        }

        interpreter.getContext().getGraphicsState().getDevice().endDocument();
    }

    /**
     * Returns the running total after adding the length of this document's main source stream.
     * Above 500000 with no license, it throws SizeLimitException, which the merge loops never
     * swallow.
     */
    private long renderSource(final PsInterpreter interpreter, final LineJoinType options, final Device target, long totalSize) throws Exception {
        this.readPostScript(interpreter.getReader());
        interpreter.setEpsHeader(this.psInfo);
        interpreter.execute(false);

        if (target instanceof PagedDevice) {
            this.pageIndex = ((PagedDevice)interpreter.getContext().getGraphicsState().getDevice()).getCurrentPage() - 1;
        }

        totalSize += this.psReader.getSourceStream().getLength();
        if (totalSize > 500000 && !this.isLicensed()) {
            byte[] messageBytes = {85, 110, 108, 105, 99, 101, 110, 115, 101, 100, 32, 112, 114, 111, 100, 117, 99, 116, 32, 97,
                    108, 108, 111, 119, 115, 32, 99, 111, 110, 118, 101, 114, 116, 105, 110, 103, 32, 111, 110, 108,
                    121, 32, 80, 111, 115, 116, 83, 99, 114, 105, 112, 116, 32, 102, 105, 108, 101, 115, 32, 108, 101,
                    115, 115, 32, 116, 104, 97, 110, 32};
            throw new SizeLimitException(new String(messageBytes) + TextCodec.decode("NTAwa0I="));
        }

        return totalSize;
    }

    /**
     * Unlike renderSource, this updates neither the page count nor the size total.
     */
    private void renderSourcePages(final PsInterpreter interpreter, final LineJoinType options, final Device target) throws Exception {
        this.readPostScript(interpreter.getReader());
        interpreter.setEpsHeader(this.psInfo);
        interpreter.execute(false);
    }

    private void applyTextOptions(final LineJoinType options) {
        // Fonts are initialised on every call. Extra folders are also set on FontManager only when
        // at least one is given.
        FontsInitializer.initialize(options.getAdditionalFontsFolders(), options.isSkipErrors(), options.getExceptions());
        if (options.getAdditionalFontsFolders() != null && options.getAdditionalFontsFolders().length > 0) {
            FontManager.setFontsFolders(options.getAdditionalFontsFolders());
        }
    }

    /**
     * Always throws, wrapping the cause unchecked, so callers never continue after reporting.
     */
    private void reportError(final Throwable error) {
        throw new RuntimeException(error.getMessage(), error);
    }
}
