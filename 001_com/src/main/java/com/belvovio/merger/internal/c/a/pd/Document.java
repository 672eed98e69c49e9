/*
 * Public document type through which callers load, create, edit, convert, encrypt and save
 * documents, while keeping almost no logic of its own. Nearly all overrides pass their arguments
 * straight to the same member of ADocument, so pages, security, viewer flags and save behaviour
 * all live in the superclass. The constructors only choose which superclass constructor runs for a
 * given input source. The only state held here is a lazily built font helper that reaches
 * DocumentFonts through a back-reference to this document. Nested types add callback interfaces
 * for the convert overloads, repair options, and a deprecated optimization options subclass with a
 * preset factory.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.devices.DocumentDevice;
import com.belvovio.merger.internal.c.a.pd.facades.DocumentPrivilege;
import com.belvovio.merger.internal.c.a.pd.internal.xml.XmlWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.tagged.ITaggedContent;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Declared final, so no subclass can change what these members do; their implementations sit in
 * ADocument and changes to behaviour belong there.
 */
public final class Document extends ADocument implements IDocument {
    /**
     * Null until getFontUtilities first runs; after that it holds the same helper for the life of
     * this object, since nothing in this class resets it.
     */
    private IDocumentFontUtilities fontUtilities;

    @Override
    public final com.belvovio.merger.internal.c.a.pd.internal.security.CustomSecurityHandler getCustomSecurityHandler() {
        // Returns whatever handler the superclass holds; the constructors below that take a
        // CustomSecurityHandler pass it to the superclass rather than storing it here.
        return super.getCustomSecurityHandler();
    }

    /**
     * Gets information about pages
     *
     * @return The information about pages.
     */
    @Override
    public PageInfo getPageInfo() {
        return super.getPageInfo();
    }

    /**
     * Sets information about pages
     *
     * @param value The information about pages.
     */
    @Override
    public void setPageInfo(PageInfo value) {
        super.setPageInfo(value);
    }

    /**
     * Gets collection on destinations.
     *
     * @return Collection on destinations.
     */
    @Override
    public DestinationCollection getDestinations() {
        return super.getDestinations();
    }

    /**
     * Gets the PDF format of the document.
     *
     * @return The PDF format of the document.
     */
    @Override
    public PdfFormat getPdfFormat() {
        return super.getPdfFormat();
    }

    /**
     * Creates the helper on the first call and returns that same instance on every later call.
     */
    public IDocumentFontUtilities getFontUtilities() {
        if (fontUtilities == null) {
            // The helper keeps a reference to this document rather than a copy of its fonts, so
            // each later call works on the document's state at the time of that call.
            fontUtilities = new DocumentFontUtilities(this);
        }
        return fontUtilities;
    }

    @Override
    public void removePdfaCompliance() {
        super.removePdfaCompliance();
    }

    @Override
    public Collection getCollection() {
        return super.getCollection();
    }

    @Override
    public void setCollection(Collection value) {
        super.setCollection(value);
    }

    @Override
    public com.belvovio.merger.internal.c.a.pd.internal.engine.EngineDocument getEngineDoc() {
        return super.getEngineDoc();
    }

    @Override
    public String getVersion() {
        return super.getVersion();
    }

    @Override
    public IAppointment getOpenAction() {
        return super.getOpenAction();
    }

    @Override
    public void setOpenAction(IAppointment value) {
        super.setOpenAction(value);
    }

    /**
     * The viewer flags in this block (toolbar, menubar, window UI, fit, center, title display) are
     * stored only in the superclass, so a getter returns exactly what the matching setter last
     * gave ADocument.
     */
    @Override
    public boolean isHideToolBar() {
        return super.isHideToolBar();
    }

    @Override
    public void setHideToolBar(boolean value) {
        super.setHideToolBar(value);
    }

    @Override
    public boolean isHideMenubar() {
        return super.isHideMenubar();
    }

    @Override
    public void setHideMenubar(boolean value) {
        super.setHideMenubar(value);
    }

    @Override
    public boolean isHideWindowUI() {
        return super.isHideWindowUI();
    }

    @Override
    public void setHideWindowUI(boolean value) {
        super.setHideWindowUI(value);
    }

    @Override
    public boolean isFitWindow() {
        return super.isFitWindow();
    }

    @Override
    public void setFitWindow(boolean value) {
        super.setFitWindow(value);
    }

    @Override
    public boolean isCenterWindow() {
        return super.isCenterWindow();
    }

    @Override
    public void setCenterWindow(boolean value) {
        super.setCenterWindow(value);
    }

    @Override
    public boolean isDisplayDocTitle() {
        return super.isDisplayDocTitle();
    }

    @Override
    public void setDisplayDocTitle(boolean value) {
        super.setDisplayDocTitle(value);
    }

    @Override
    public PageCollection getPages() {
        return super.getPages();
    }

    @Override
    public OutlineCollection getOutlines() {
        return super.getOutlines();
    }

    @Override
    public DocumentActionCollection getActions() {
        return super.getActions();
    }

    @Override
    public Form getForm() {
        return super.getForm();
    }

    @Override
    public EmbeddedFileCollection getEmbeddedFiles() {
        return super.getEmbeddedFiles();
    }

    @Override
    public Direction getDirection() {
        return super.getDirection();
    }

    @Override
    public void setDirection(Direction value) {
        super.setDirection(value);
    }

    @Override
    public PageMode getPageMode() {
        return super.getPageMode();
    }

    @Override
    public void setPageMode(PageMode value) {
        super.setPageMode(value);
    }

    @Override
    public PageMode getNonFullScreenPageMode() {
        return super.getNonFullScreenPageMode();
    }

    @Override
    public void setNonFullScreenPageMode(PageMode value) {
        super.setNonFullScreenPageMode(value);
    }

    @Override
    public PageLayout getPageLayout() {
        return super.getPageLayout();
    }

    @Override
    public void setPageLayout(PageLayout value) {
        super.setPageLayout(value);
    }

    @Override
    public String getFileName() {
        return super.getFileName();
    }

    @Override
    public DocumentInfo getInfo() {
        return super.getInfo();
    }

    @Override
    public Metadata getMetadata() {
        return super.getMetadata();
    }

    @Override
    public RootElement getLogicalStructure() {
        return super.getLogicalStructure();
    }

    /**
     * The constructors fall into groups by input: a byte array, a java.io.InputStream, the
     * internal Stream type, or a file path. Each group has variants that add a password, a
     * cloneStream flag, a CustomSecurityHandler, a ParseHandler or LoadOptions, and all of them
     * hand their arguments unchanged to the matching ADocument constructor.
     */
    public Document(byte[] documentBytes) {
        super(documentBytes);
    }

    public Document(InputStream fs) {
        super(fs);
    }

    public Document(InputStream fs, String password) {
        super(fs, password);
    }

    public Document(InputStream fs, String password, com.belvovio.merger.internal.c.a.pd.internal.security.CustomSecurityHandler securityHandler) {
        super(fs, password, securityHandler);
    }

    public Document(Stream stream) {
        super(stream);
    }

    /**
     * Package-private, so only code in this package can load from an internal Stream with a
     * password and clone flag through this form.
     */
    Document(Stream doc, String password, boolean cloneStream) {
        super(doc, password, cloneStream);
    }

    public Document(Stream stream, String password, boolean cloneStream, com.belvovio.merger.internal.c.a.pd.internal.security.CustomSecurityHandler securityHandler) {
        super(stream, password, cloneStream, securityHandler);
    }

    public Document(InputStream fs, String password, boolean cloneStream) {
        super(fs, password, cloneStream);
    }

    public Document(InputStream fs, String password, boolean cloneStream, com.belvovio.merger.internal.c.a.pd.internal.security.CustomSecurityHandler securityHandler) {
        super(fs, password, cloneStream, securityHandler);
    }

    /**
     * Package-private like the one above; the linearized flag is passed through without any check
     * here.
     */
    Document(Stream docStream, boolean isLinearized) {
        super(docStream, isLinearized);
    }

    public Document(InputStream fs, boolean cloneStream) {
        super(fs, cloneStream);
    }

    public Document(InputStream stream, LoadOptions options) {
        // This is the one constructor that changes its input before delegating. It wraps the
        // InputStream with Stream.fromJava, because the superclass form used here takes the
        // internal Stream type, as the overload just below shows.
        super(Stream.fromJava(stream), options);
    }

    public Document(Stream stream, LoadOptions options) {
        super(stream, options);
    }

    public Document(String path, LoadOptions options) {
        super(path, options);
    }

    public Document(Stream stream, String password) {
        super(stream, password);
    }

    public Document(InputStream stream, com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseHandler parseHandler) {
        super(stream, parseHandler);
    }

    /**
     * Package-private counterpart of the public InputStream plus ParseHandler constructor above,
     * taking the internal Stream type instead.
     */
    Document(Stream stream, com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseHandler parseHandler) {
        super(stream, parseHandler);
    }

    public Document(InputStream stream, com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseHandler parseHandler, boolean cloneStream) {
        super(stream, parseHandler, cloneStream);
    }

    /**
     * Package-private, and takes the same arguments as the public InputStream form above but with
     * the internal Stream type.
     */
    Document(Stream stream, com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseHandler parseHandler, boolean cloneStream) {
        super(stream, parseHandler, cloneStream);
    }

    public Document(String inputPath, com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseHandler parseHandler) {
        super(inputPath, parseHandler);
    }

    public Document(String inputPath, com.belvovio.merger.internal.c.a.pd.internal.parsing.ParseHandler parseHandler, boolean cloneStream) {
        super(inputPath, parseHandler, cloneStream);
    }

    public Document(Stream stream, String password, com.belvovio.merger.internal.c.a.pd.internal.security.CustomSecurityHandler securityHandler) {
        super(stream, password, securityHandler);
    }

    public Document(String path) {
        super(path);
    }

    public Document(String path, boolean cloneStream) {
        super(path, cloneStream);
    }

    public Document(String path, String password) {
        super(path, password);
    }

    public Document(String path, String password, com.belvovio.merger.internal.c.a.pd.internal.security.CustomSecurityHandler securityHandler) {
        super(path, password, securityHandler);
    }

    /**
     * Builds a document without any source input; its initial content is whatever the superclass
     * no-argument constructor sets up.
     */
    public Document() {
        super();
    }

    /**
     * Like the no-argument form, but passes the requested PdfVersion to the superclass.
     */
    public Document(PdfVersion version) {
        super(version);
    }

    @Override
    public void processParagraphs() {
        super.processParagraphs();
    }

    /**
     * The save overloads differ only in destination (internal Stream, OutputStream, file path) and
     * in the optional SaveFormat or SaveOptions argument.
     */
    @Override
    public void save(Stream stream) {
        super.save(stream);
    }

    @Override
    public void save(OutputStream stream) {
        super.save(stream);
    }

    @Override
    public void save(String outputFilePath) {
        super.save(outputFilePath);
    }

    @Override
    public void exportAnnotationsToXfdf(String xfdfOutputFileName) {
        super.exportAnnotationsToXfdf(xfdfOutputFileName);
    }

    /**
     * Package-private variant that takes the internal Stream type; the public sendTo overloads
     * take an OutputStream or a directory name instead.
     */
    @Override
    void writeTo(DocumentDevice device, Stream stream) {
        super.writeTo(device, stream);
    }

    @Override
    public void sendTo(DocumentDevice device, OutputStream stream) {
        super.sendTo(device, stream);
    }

    /**
     * The start and end page indexes pass through unchanged; their base and whether the end is
     * inclusive are decided by the superclass.
     */
    @Override
    void writeTo(DocumentDevice device, int startPageIndex, int endPageIndex, Stream stream) {
        super.writeTo(device, startPageIndex, endPageIndex, stream);
    }

    @Override
    public void sendTo(DocumentDevice device, int startPageIndex, int endPageIndex, OutputStream stream) {
        super.sendTo(device, startPageIndex, endPageIndex, stream);
    }

    @Override
    public void sendTo(DocumentDevice device, String directoryName) {
        super.sendTo(device, directoryName);
    }

    @Override
    public void sendTo(DocumentDevice device, int startPageIndex, int endPageIndex, String directoryName) {
        super.sendTo(device, startPageIndex, endPageIndex, directoryName);
    }

    @Override
    public void removeMetadata() {
        super.removeMetadata();
    }

    @Override
    public void importAnnotationsFromXfdf(String xfdfInputFileName) {
        super.importAnnotationsFromXfdf(xfdfInputFileName);
    }

    /**
     * Both validate overloads return the superclass result unchanged and differ only in where the
     * log goes, a file path or an OutputStream.
     */
    @Override
    public boolean validate(String logPath, PdfFormat format) {
        return super.validate(logPath, format);
    }

    @Override
    public boolean convert(String logPath, PdfFormat format, ConvertErrorAction conversionErrorAction) {
        return super.convert(logPath, format, conversionErrorAction);
    }

    @Override
    public boolean validate(OutputStream logStream, PdfFormat format) {
        return super.validate(logStream, format);
    }

    /**
     * Package-private conversion entry that logs to the internal Stream type; the public convert
     * overloads take a path or an OutputStream.
     */
    @Override
    boolean convertTo(Stream logStream, PdfFormat format) {
        return super.convertTo(logStream, format);
    }

    @Override
    public boolean convert(String logPath, PdfFormat format, ConvertErrorAction conversionErrorAction, ConvertTransparencyAction transparencyAction) {
        return super.convert(logPath, format, conversionErrorAction, transparencyAction);
    }

    /**
     * Either callback form, CallBackGetHocr or CallBackGetHocrWithPage, can be passed here,
     * because both extend CallBackGetHocrBase.
     */
    @Override
    public boolean convert(CallBackGetHocrBase callback) {
        return super.convert(callback);
    }

    @Override
    public boolean convertWithSkippingErrors(CallBackGetHocrBase callback) {
        return super.convertWithSkippingErrors(callback);
    }

    @Override
    public boolean convertWithFlatten(CallBackGetHocrBase callback) {
        return super.convertWithFlatten(callback);
    }

    @Override
    public boolean convertInternal(Stream logStream, PdfFormat format, ConvertErrorAction conversionErrorAction) {
        return super.convertInternal(logStream, format, conversionErrorAction);
    }

    @Override
    public boolean convert(OutputStream logStream, PdfFormat format, ConvertErrorAction conversionErrorAction) {
        return super.convert(logStream, format, conversionErrorAction);
    }

    @Override
    public boolean convert(PdfFormatConversionOptions conversionOptions) {
        return super.convert(conversionOptions);
    }

    /**
     * Package-private overload that writes through an XmlWriter and carries the linked-document
     * flag and error action to the superclass.
     */
    @Override
    boolean convertTo(XmlWriter writer, PdfFormat format, boolean convertToLinkedDocument, ConvertErrorAction action) {
        return super.convertTo(writer, format, convertToLinkedDocument, action);
    }

    @Override
    public boolean convert(Fixup fixup, OutputStream outputStream) {
        return super.convert(fixup, outputStream);
    }

    /**
     * isNeedReset and args pass through as given; this class reads neither of them.
     */
    @Override
    public boolean convert(Fixup fixup, OutputStream outputStream, boolean isNeedReset, Object[] args) {
        return super.convert(fixup, outputStream, isNeedReset, args);
    }

    @Override
    public boolean convert(Fixup fixup, String outputFile) {
        return super.convert(fixup, outputFile);
    }

    @Override
    public boolean convert(Fixup fixup, String outputFile, boolean isNeedReset, Object[] args) {
        return super.convert(fixup, outputFile, isNeedReset, args);
    }

    @Override
    public void flatten() {
        super.flatten();
    }

    @Override
    public void flattenTransparency() {
        super.flattenTransparency();
    }

    @Override
    public CryptoAlgorithm getCryptoAlgorithm() {
        return super.getCryptoAlgorithm();
    }

    /**
     * Permissions come either as a DocumentPrivilege object (here) or as int flags (next two
     * overloads); in every overload the crypto algorithm is supplied explicitly.
     */
    @Override
    public void encrypt(String userPass, String ownerPass, DocumentPrivilege permissions, CryptoAlgorithm cryptoAlgorithm, boolean isCopyMetadata) {
        super.encrypt(userPass, ownerPass, permissions, cryptoAlgorithm, isCopyMetadata);
    }

    @Override
    public void encrypt(String userPass, String ownerPass, int permissions, CryptoAlgorithm cryptoAlgorithm) {
        super.encrypt(userPass, ownerPass, permissions, cryptoAlgorithm);
    }

    @Override
    public void encrypt(String userPass, String ownerPass, int permissions, CryptoAlgorithm cryptoAlgorithm, boolean isCopyMetadata) {
        super.encrypt(userPass, ownerPass, permissions, cryptoAlgorithm, isCopyMetadata);
    }

    @Override
    public void changePasswords(String oldUserPass, String newUserPass, String newOwnerPass) {
        super.changePasswords(oldUserPass, newUserPass, newOwnerPass);
    }

    public Document(String path, String password, boolean cloneStream) {
        super(path, password, cloneStream);
    }

    public Document(String path, String password, boolean cloneStream, com.belvovio.merger.internal.c.a.pd.internal.security.CustomSecurityHandler securityHandler) {
        super(path, password, cloneStream, securityHandler);
    }

    @Override
    public boolean isLinearized() {
        return super.isLinearized();
    }

    @Override
    public void setLinearized(boolean value) {
        super.setLinearized(value);
    }

    @Override
    public void decrypt() {
        super.decrypt();
    }

    @Override
    public int getPermissions() {
        // Returns the permissions as an int, the same representation the int overloads of encrypt
        // accept.
        return super.getPermissions();
    }

    @Override
    public boolean isEncrypted() {
        return super.isEncrypted();
    }

    @Override
    public void optimize() {
        super.optimize();
    }

    /**
     * The no-argument save leaves the choice of destination to the superclass, since no path or
     * stream is passed.
     */
    @Override
    public void save() {
        super.save();
    }

    @Override
    public void save(String fileName, SaveFormat format) {
        super.save(fileName, format);
    }

    /**
     * The incremental save overloads cover the same three destination kinds as the plain save
     * methods.
     */
    @Override
    public void saveIncrementally(OutputStream outputStream) {
        super.saveIncrementally(outputStream);
    }

    @Override
    public void saveIncrementally(Stream outputStream) {
        super.saveIncrementally(outputStream);
    }

    @Override
    public void saveIncrementally(String fileName) {
        super.saveIncrementally(fileName);
    }

    /**
     * Package-private; the two saveTo overloads take the internal Stream type, while the public
     * save overloads take an OutputStream or a file name.
     */
    @Override
    void saveTo(Stream outputStream, SaveFormat format) {
        super.saveTo(outputStream, format);
    }

    @Override
    public void save(OutputStream outputStream, SaveFormat format) {
        super.save(outputStream, format);
    }

    @Override
    public void save(String fileName, SaveOptions options) {
        super.save(fileName, options);
    }

    @Override
    void saveTo(Stream outputStream, SaveOptions options) {
        super.saveTo(outputStream, options);
    }

    @Override
    public void save(OutputStream outputStream, SaveOptions options) {
        super.save(outputStream, options);
    }

    @Override
    public Id getId() {
        return super.getId();
    }

    @Override
    public com.belvovio.merger.internal.c.a.pd.internal.metadata.MetadataStream getMetadataStream() {
        return super.getMetadataStream();
    }

    /**
     * Forwarded as a pair with resumeUpdate below; this class adds no counting or checking between
     * the two calls.
     */
    @Override
    public void suppressUpdate() {
        super.suppressUpdate();
    }

    @Override
    public void resumeUpdate() {
        super.resumeUpdate();
    }

    @Override
    @Deprecated
    public void dispose() {
        // Still forwards even though the method is marked deprecated; close below forwards to a
        // separate superclass method.
        super.dispose();
    }

    @Override
    public void close() {
        super.close();
    }

    @Override
    public java.awt.Color getBackground() {
        return super.getBackground();
    }

    @Override
    public void setBackground(java.awt.Color value) {
        super.setBackground(value);
    }

    @Override
    public Copier getDefaultCopier() {
        return super.getDefaultCopier();
    }

    @Override
    public void optimizeResources() {
        super.optimizeResources();
    }

    /**
     * Takes the base optimization OptimizationOptions type, so an instance of the deprecated
     * nested subclass at the end of this class can also be passed here.
     */
    @Override
    public void optimizeResources(com.belvovio.merger.internal.c.a.pd.optimization.OptimizationOptions options) {
        super.optimizeResources(options);
    }

    @Override
    public boolean getOptimizeSize() {
        return super.getOptimizeSize();
    }

    @Override
    public void setOptimizeSize(boolean value) {
        super.setOptimizeSize(value);
    }

    @Override
    public boolean getIgnoreCorruptedObjects() {
        return super.getIgnoreCorruptedObjects();
    }

    @Override
    public void setIgnoreCorruptedObjects(boolean value) {
        super.setIgnoreCorruptedObjects(value);
    }

    @Override
    public Object getCatalogValue(String key) {
        return super.getCatalogValue(key);
    }

    @Override
    public PageLabelCollection getPageLabels() {
        return super.getPageLabels();
    }

    @Override
    public void repair() {
        super.repair();
    }

    @Override
    public void freeMemory() {
        super.freeMemory();
    }

    @Override
    public boolean isAbsentFontTryToSubstitute() {
        return super.isAbsentFontTryToSubstitute();
    }

    @Override
    public void setAbsentFontTryToSubstitute(boolean value) {
        super.setAbsentFontTryToSubstitute(value);
    }

    @Override
    public boolean check(boolean stopOnFirstError) {
        return super.check(stopOnFirstError);
    }

    @Override
    public boolean isManualDisposeEnabled() {
        return super.isManualDisposeEnabled();
    }

    @Override
    public void setManualDisposeEnabled(boolean value) {
        super.setManualDisposeEnabled(value);
    }

    @Override
    public final ITaggedContent getTaggedContent() {
        // Marking this method final adds nothing further, because the class itself is already
        // final.
        return super.getTaggedContent();
    }

    /**
     * Make the pages PdfPageNodes tree to be balanced by splitting PdfPageNodes into subtrees.
     */
    @Override
    public void pageNodesToBalancedTree() {
        // The no-argument form leaves the number of roots to the superclass.
        super.pageNodesToBalancedTree();
    }

    /**
     * Make the pages PdfPageNodes tree to be balanced by splitting PdfPageNodes into subtrees.
     *
     * @param numberOfRoots The number of parts to split the pages tree into.
     */
    @Override
    public void pageNodesToBalancedTree(byte numberOfRoots) {
        // Java's byte is signed, so numberOfRoots can only carry values from -128 to 127.
        super.pageNodesToBalancedTree(numberOfRoots);
    }

    /**
     * An interface with no methods, used only as the parameter type of the callback convert
     * overloads so that either of the two callback shapes below can be supplied.
     */
    public interface CallBackGetHocrBase {
    }

    public interface CallBackGetHocr extends CallBackGetHocrBase {
        /**
         * Receives only the image and returns a String built from it.
         */
        String invoke(BufferedImage image);
    }

    public interface CallBackGetHocrWithPage extends CallBackGetHocrBase {
        /**
         * Same as CallBackGetHocr, but the Page the image belongs to is also passed.
         */
        String invoke(BufferedImage image, Page page);
    }

    /**
     * The type returned by getFontUtilities. Its only implementation in this file is the private
     * DocumentFontUtilities below.
     */
    public interface IDocumentFontUtilities {
        /**
         * Forces subsetting for all embedded fonts of the document.
         *
         * @param subsetThreshold - The subsetting threshold.
         */
        void subsetFonts(byte subsetThreshold);

        /**
         * Gets all the fonts used in the document.
         *
         * @return All fonts in the document.
         */
        Font[] getAllFonts();
    }

    /**
     * Static nested class, so it has no implicit outer instance and reaches the document only
     * through the field set in its constructor.
     */
    private static class DocumentFontUtilities implements IDocumentFontUtilities {
        private Document document;

        public DocumentFontUtilities(Document document) {
            this.document = document;
        }

        @Override
        public void subsetFonts(byte subsetThreshold) {
            // Fetches the subsetter from DocumentFonts for this document on each call; nothing is
            // cached in the helper. The signed byte threshold is passed through unchanged.
            com.belvovio.merger.internal.c.a.pd.internal.fonts.DocumentFonts.getSubsetter(document).subsetFonts(subsetThreshold);
        }

        @Override
        public Font[] getAllFonts() {
            // Returns the collector's array directly, so callers receive whatever array
            // DocumentFonts produces.
            return com.belvovio.merger.internal.c.a.pd.internal.fonts.DocumentFonts.getFontCollector(document).getAllFonts();
        }
    }

    /**
     * The class defines parameters for repairing a document.
     */
    public static class RepairOptions {
        /**
         * Package-private with no initializer, so it starts at Java's default of false. Code in
         * this package can also read or set it directly, without going through the accessors.
         */
        boolean restoreIndirectObjectGenerations;

        /**
         * Gets a value indicating whether if true then the repair should try to restore indirect object generation
         * by checking xref table, otherwise indirect objects will have 0 generation.
         * The default value is false.
         */
        public boolean isRestoreIndirectObjectGenerations() {
            return restoreIndirectObjectGenerations;
        }

        /**
         * Sets a value indicating whether if true then the repair should try to restore indirect object generation
         * by checking xref table, otherwise indirect objects will have 0 generation.
         * The default value is false.
         */
        public void setRestoreIndirectObjectGenerations(boolean value) {
            restoreIndirectObjectGenerations = value;
        }
    }

    /**
     * Deprecated subclass of the optimization package's OptimizationOptions that adds resolution
     * and maximum image dimension fields on top of the base options.
     */
    @Deprecated
    public static class OptimizationOptions extends com.belvovio.merger.internal.c.a.pd.optimization.OptimizationOptions {

        /**
         * Creates options that link duplicate streams and remove unused objects and streams.
         */
        public static OptimizationOptions all() {
            // The preset turns on only these three base flags. The other base settings keep their
            // defaults, and resolution and maximumImageDimension stay at 0.
            OptimizationOptions result = new OptimizationOptions();
            result.setLinkDuplicateStreams(true);
            result.setRemoveUnusedObjects(true);
            result.setRemoveUnusedStreams(true);
            return result;
        }
        /**
         * Starts at 0 and is stored without range checks; what 0 or a negative value means is
         * decided by whatever code reads it.
         */
        private int resolution = 0;

        /**
         * Same rule as resolution: defaults to 0, and the setter stores any int as given.
         */
        private int maximumImageDimension = 0;

        public int getResolution() {
            return resolution;
        }

        public void setResolution(int value) {
            resolution = value;
        }

        public int getMaximumImageDimension() {
            return maximumImageDimension;
        }

        public void setMaximumImageDimension(int value) {
            maximumImageDimension = value;
        }
    }
}
