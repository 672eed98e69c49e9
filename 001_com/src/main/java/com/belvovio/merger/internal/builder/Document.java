package com.belvovio.merger.internal.builder;

import com.belvovio.merger.internal.builder.internal.ByteArrayOutput;
import com.belvovio.merger.internal.builder.internal.ChartItemList;
import com.belvovio.merger.internal.builder.internal.DateUtils;
import com.belvovio.merger.internal.builder.internal.DefaultTextShaper;
import com.belvovio.merger.internal.builder.internal.DirectoryUtils;
import com.belvovio.merger.internal.builder.internal.LanguageTag;
import com.belvovio.merger.internal.builder.internal.LayoutResult;
import com.belvovio.merger.internal.builder.internal.PathUtils;
import com.belvovio.merger.internal.builder.internal.ResourceLoader;
import com.belvovio.merger.internal.builder.internal.ResourceStream;
import com.belvovio.merger.internal.builder.internal.RuntimeHelper;
import com.belvovio.merger.internal.builder.internal.SourceFile;
import com.belvovio.merger.internal.builder.internal.StreamUtils;
import com.belvovio.merger.internal.builder.internal.StringUtils;
import com.belvovio.merger.internal.builder.internal.UriUtils;
import com.belvovio.merger.internal.builder.internal.VbaStorage;
import com.belvovio.merger.internal.builder.internal.ZipArchive;
import com.belvovio.merger.internal.builder.internal.ZipFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Root of the document object hierarchy.
 **/
public class Document extends DocumentBase<Node> implements DocumentContract
{
    private BuiltInDocumentProperties builtInProperties = new BuiltInDocumentProperties();
    private CustomDocumentProperties customProperties;
    private Theme theme;
    private CustomXmlPartCollection customXmlParts = new CustomXmlPartCollection();
    private CustomPartCollection customParts = new CustomPartCollection();
    private DigitalSignatureCollection digitalSignatures = new DigitalSignatureCollection();
    private Frameset frameset;
    private byte[] templateBytes;
    private ByteArrayOutput byteStream;
    private byte[] secondaryBytes;
    private byte[] embeddedBytes;
    private ArrayList<OleEmbedding> embeddedItems;
    private ArrayList<ExternalItem> externalItems;
    private int flags;

    // Public API properties
    private GlossaryDocument glossaryDocument;

    // VBA Macros support
    private VbaProject vbaProject;
    private String originalFileName;
    private String savedFileName;
    private int originalLoadFormat;

    // Internal properties
    private String baseUri;
    private LoadSettings loadSettings;
    private ComplianceInfo compliance;
    private PageLayoutState pageLayoutState = new PageLayoutState();
    private LayoutOptions layoutOptions = new LayoutOptions();
    private SectionCollection sections;
    private MailMerge mailMerge;
    private PageLayout pageLayout;
    private Map<ShapeBase, ShapeState> shapeMap;
    private ChartItemList<Object> objectCache;
    private FootnoteOptions footnoteOptions;
    private EndnoteOptions endnoteOptions;
    private RevisionCollection revisions;
    private HashMap<FieldStart, FieldResult> fieldResults;
    private DocContext docContext;
    private int idCounter = 256000000;
    private FieldOptions fieldOptions;
    private ContentState contentState;
    private OperationLog operationLog;
    private boolean hasPendingChanges;
    private int pendingSuspendDepth;
    private int layoutSuspendDepth;
    private AuthorInfo authorInfo;
    private LanguageTag defaultLanguage = LanguageTag.DEFAULT;
    private FontSettings fontSettings;
    private TextLayoutState textLayoutState;
    private int revisionsViewMode = 0;
    private TaskPaneCollection webExtensionTaskPanes = new TaskPaneCollection();
    private CachedStructure cachedStructure;
    private SourceSize sourceSize;
    private LifecycleHandler lifecycleHandler;
    private Bibliography bibliography;



    /**
     * Initializes a new instance of the Document class (create a blank document).
     *
     * @throws Exception
     */
    public Document() throws Exception
    {
        this(1);

        LoadStatistics.getInstance().record(sourceSize.getSize());
    }

    /**
     * Opens an existing document from a stream.
     *
     * @param stream The stream from which to load the document.
     * @param loadOptions Allows to specify additional options when loading a document.
     * @throws Exception
     */
    public Document(InputStream stream, LoadOptions loadOptions) throws Exception  { this(ResourceStream.fromInputStream(stream), loadOptions); }

    /**
     * Opens an existing document from a stream.
     *
     * @param stream The stream from which to load the document.
     * @param loadOptions Allows to specify additional options when loading a document.
     * @throws Exception
     */
    Document(ResourceStream stream, LoadOptions loadOptions) throws Exception
    {
        this(0); // dummy constructor

        if (stream == null)
            throw new NullPointerException("Value cannot be null.\r\nParameter name: stream");

        loadFromStream(stream, loadOptions);
        initLifecycleHandler();

        LoadStatistics.getInstance().record(sourceSize.getSize());
    }

    Document(ResourceStream stream, LoadOptions loadOptions, boolean trackLoad) throws Exception
    {
        this(0); // dummy constructor

        if (stream == null)
            throw new NullPointerException("Value cannot be null.\r\nParameter name: stream");

        loadFromStream(stream, loadOptions);
        if (trackLoad)
            LoadStatistics.getInstance().record(sourceSize.getSize());
    }

    Document(int type) throws Exception
    {
        operationLog = new OperationLog();

        switch (type)
        {
            case 1: // Create blank document
                initEmpty(null);
                refreshSections();
                break;
            default:
                break;
        }
    }

    private static String resolveBaseUri(LoadOptions loadOptions, String fileName)
    {
        if (!StringUtils.isNotEmpty(loadOptions.getBaseUri()))
            return "";

        if (StringUtils.isNotEmpty(fileName))
        {
            if (UriUtils.needsNormalizing(fileName))
                fileName = UriUtils.normalize(fileName);

            // Give a base URI without a scheme the scheme of the file name.
            if (UriUtils.isUri(fileName) && !UriUtils.isUri(loadOptions.getBaseUri()))
            {
                String scheme = UriUtils.getScheme(fileName);
                return scheme + "://" + loadOptions.getBaseUri();
            }
        }

        return loadOptions.getBaseUri();
    }

    /**
     * The template attached to the current document.
     *
     */
    public String getAttachedTemplate()
    {
        return getDocumentSettings().attachedTemplate;
    }

    /**
     * Always returns the document node type.
     *
     */
    @Override
    public int getNodeType() { return 1; }

    /**
     * Provides access to Built-in properties.
     *
     */
    public BuiltInDocumentProperties getBuiltInDocumentProperties() { return builtInProperties; }

    /**
     * Gets the collection of task panes in the Document.
     *
     */
    public TaskPaneCollection getWebExtensionTaskPanes() { return webExtensionTaskPanes; }

    /**
     * Provides access to custom document properties of the document.
     *
     */
    public CustomDocumentProperties getCustomDocumentProperties()
    {
        if (customProperties == null)
            customProperties = new CustomDocumentProperties(this);
        return customProperties;
    }

    /**
     * Provides access to helper methods for managing Mail Merge execution.
     *
     */
    public MailMerge getMailMerge()
    {
        if (mailMerge == null)
            mailMerge = new MailMerge(this);
        return mailMerge;
    }

    /**
     * Gets the type of protection applied to the document.
     *
     */
    public int getProtectionType() { return getDocumentSettings().protection.getProtectionType(); }

    /**
     * Access to sections collection.
     *
     */
    public SectionCollection getSections()
    {
        if (sections == null)
        {
            sections = new SectionCollection(this);
        }
        return sections;
    }

    /**
     * Gets the first section in the document.
     *
     */
    public Section getFirstSection()
    {
        return (Section) getChild(2, 0, false);
    }

    /**
     * Gets the last section in the document.
     *
     */
    public Section getLastSection()
    {
        return (Section) getChild(2, -1, false);
    }

    /**
     * Provides access to properties that control the view the document is displayed in.
     *
     */
    public ViewOptions getViewOptions() { return getDocumentSettings().viewOptions; }

    /**
     * Provides access to compatibility options of the document.
     *
     */
    public CompatibilityOptions getCompatibilityOptions() { return getDocumentSettings().compatibility; }

    /**
     * Provides access to settings for mail merge.
     *
     */
    public MailMergeSettings getMailMergeSettings() { return getDocumentSettings().mailMergeSettings; }

    /**
     * Allows specifying options for automatic hyphenation.
     *
     */
    public HyphenationOptions getHyphenationOptions() { return getDocumentSettings().hyphenation; }

    /**
     * Detects if the document has tracked revisions.
     *
     * @return true if the document contains any tracked changes; otherwise, false.
     */
    public boolean hasRevisions()
    {
        return getRevisions().getCount() != 0;
    }

    /**
     * Returns true if the document has a VBA project.
     *
     */
    public boolean hasMacros()
    {
        return vbaProject != null;
    }

    /**
     * Returns true if document contains any embedded content.
     *
     */
    final boolean hasAnyEmbeddedContent()
    {
        return hasEmbeddedBytes()
                || hasEmbeddedItems()
                || hasExternalItems();
    }

    final boolean hasEmbeddedBytes()
    {
        return embeddedBytes != null && embeddedBytes.length > 0;
    }

    final boolean hasEmbeddedItems() { return embeddedItems != null && embeddedItems.size() > 0; }

    final boolean hasExternalItems() { return externalItems != null && externalItems.size() > 0; }

    /**
     * Gets the default tab stop in points.
     *
     */
    public double getDefaultTabStop()      {
        int defaultTabStop;
        return (defaultTabStop = getDocumentSettings().defaultTabStop) / 20.0;
    }

    /**
     * Sets the default tab stop in points.
     *
     * @param tabStopBuilder
     */
    public void setDefaultTabStop(double tabStopBuilder)
    {
        if (tabStopBuilder < 0)
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: value");

        getDocumentSettings().defaultTabStop = RuntimeHelper.pointsToTwips(tabStopBuilder);
    }

    /**
     * Specifies the theme of the document.
     *
     */
    public Theme getTheme() {
        ensureTheme();
        return theme;
    }

    private void ensureTheme() {
        Document document = this;
        if (theme == null) {
            setTheme(Theme.getDefaultTheme().cloneTheme());
        }     }

    @Override
    final Theme getThemeOrNull() { return theme; }

    final void setTheme(Theme theme) {
        this.theme = theme;
        if (this.theme != null)
            this.theme.setDocument(this);
    }

    /**
     * Gets the collection of custom XML parts in the document.
     *
     */
    public CustomXmlPartCollection getCustomXmlParts()
    {
        return customXmlParts;
    }

    public CustomPartCollection getPackageCustomParts()
    {
        return customParts;
    }

    final byte[] getTemplateBytes() { return templateBytes; }
    final void setTemplateBytes(byte[] value) { this.templateBytes = value; }

    final ByteArrayOutput getByteStream() { return byteStream; }
    final void setByteStream(ByteArrayOutput value) { this.byteStream = value; }

    final byte[] getSecondaryBytes() { return secondaryBytes; }
    final void setSecondaryBytes(byte[] value) { this.secondaryBytes = value; }
    final byte[] getEmbeddedBytes() { return embeddedBytes; }
    final void setEmbeddedBytes(byte[] value) { this.embeddedBytes = value; }
    final ArrayList<OleEmbedding> getEmbeddedItems() { return embeddedItems; }
    final void setEmbeddedItems(ArrayList<OleEmbedding> value) { embeddedItems = value; }
    final ArrayList<ExternalItem> getExternalItems() { return externalItems; }
    final void setExternalItems(ArrayList<ExternalItem> value) { externalItems = value; }

    final int getFlags() { return flags; }
    final void setFlags(int value) { flags = value; }

    /**
     * Allows to set variables and their values.
     *
     */
    @Override
    public VariableCollection getVariables()
    {
        return super.getVariables();
    }

    /**
     * Gets the document's glossary document.
     *
     */
    public GlossaryDocument getGlossaryDocument()
    {
        return glossaryDocument;
    }

    /**
     * Sets the document's glossary document.
     *
     * @param value
     */
    public void setGlossaryDocument(GlossaryDocument value)
    {
        glossaryDocument = value;
        glossaryDocument.setMainDocument(this);
        glossaryDocument = glossaryDocument;
    }

    /**
     * The base URI used to resolve relative links in the document.
     *
     */
    final String getBaseUri() { return baseUri; }
    final void setBaseUri(String value) { baseUri = value;  }

    /**
     * Gets the original file name of the document.
     *
     * @see #getOriginalLoadFormat()
     * @see #getCompliance()
     */
    public String getOriginalFileName() {
        return originalFileName;
    }
    /**
     * The file name the document was last saved to.
     *
     */
    final String getSavedFileName() { return savedFileName; }

    /**
     * Gets the format the document was loaded from.
     *
     * @see #getOriginalFileName()
     */
    public int getOriginalLoadFormat() {
        return originalLoadFormat;
    }
    /**
     * Gets the compliance level recorded for the document.
     *
     */
    public int getCompliance() {
        Document document = this;
        if (compliance == null) {
            return 0;
        }
            Document document1 = this;
        switch (compliance.getCompliance()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * Stores meta information on currently attached digital signatures in the document.
     *
     */
    public DigitalSignatureCollection getDigitalSignatures() { return digitalSignatures; }

    public FontSettings getFontSettings()
    {
        return fontSettings;
    }

    public void setFontSettings(FontSettings value)
    {
        fontSettings = value;
    }

    final FontSettings getFontSettingsOrDefault()
    {
        if (fontSettings != null)
            return fontSettings;
        else
            return FontSettings.getDefaultInstance();
    }

    @Override
    final TextLayoutState getTextLayoutState()
    {
        return textLayoutState == null ? (textLayoutState = new TextLayoutState(this)) : textLayoutState;
    }

    @Override
    final LayoutEngine createLayoutEngine()
    {
        return new LayoutEngine(getTextLayoutState(), getLayoutOptions().getTextShaperFactory() != null? new TextShaperAdapter(getLayoutOptions().getTextShaperFactory()) : new DefaultTextShaper(), getWarningCallback());
    }

    /**
     * The bibliography of the current document.
     *
     */
    public Bibliography getBibliography() throws Exception {
        if (bibliography != null)
            return bibliography;
        else
            return (bibliography = new Bibliography(this));
    }

    /**
     * Frames in frameset, valid for HTML docs only.
     *
     */
    public Frameset getFrameset() { return frameset; }
    final void setFrameset(Frameset value) { frameset = value; }

    /**
     * Gets an internal document content state.
     *
     */
    final ContentState getContentState() { return contentState; }

    final void setContentState(ContentState contentState) { this.contentState = contentState; }

    final int nextId() { return idCounter++; }

    /**
     * Creates a duplicate of the node.
     * Returned node has no parent.
     *
     */
    @Override
    final Node deepCloneNode(boolean isCloneChildren, NodeCopyOptions options)
    {
        Document clone = (Document) super.deepCloneNode(isCloneChildren, options);

        // Deep clone members
        clone.builtInProperties = (BuiltInDocumentProperties) builtInProperties.cloneProperties();
        clone.customProperties = (CustomDocumentProperties) getCustomDocumentProperties().cloneProperties();
        clone.customProperties.setDocument(clone);

        if (glossaryDocument != null)
            clone.setGlossaryDocument((GlossaryDocument) glossaryDocument.deepCloneNode(true, options));

        if (theme != null)
            clone.theme = theme.cloneTheme();

        if (compliance != null)
            clone.compliance = compliance.cloneCompliance();

        // The meta data about all the custom xml parts
        clone.customXmlParts = customXmlParts.deepClone();
        clone.customParts = customParts.deepClone();

        // Clone the VBA Project if the project exists.
        if (vbaProject != null)
            clone.vbaProject = vbaProject.deepClone();

        clone.layoutOptions = layoutOptions.cloneOptions();
        clone.pageLayoutState = pageLayoutState.copy();

        // Remove cached elements that relate only to
        // the document being currently laid out/rendered.
        clone.sections = null;
        clone.mailMerge = null;
        clone.pageLayout = null;
        clone.shapeMap = null;
        clone.footnoteOptions = null;
        clone.endnoteOptions = null;
        clone.revisions = null;
        clone.cachedStructure = null;
        clone.textLayoutState = null;
        clone.fieldResults = null;

        // Clone author info
        if (authorInfo != null)
            clone.authorInfo = new AuthorInfo(authorInfo.getAuthor(), authorInfo.getDate());

        clone.clearStructuredTagMappings();

        clone.getDocumentSettings().styleSettings = getDocumentSettings().styleSettings.cloneSettings();

        // Give the clone its own lifecycle handler.
        if (clone.lifecycleHandler != null)
            clone.initLifecycleHandler();
        return clone;
    }

    private void clearStructuredTagMappings()
    {
        NodeCollection tags = getChildNodes(28, true);
        Iterator iterator = tags.iterator();
        while (iterator.hasNext())
            ((StructuredDocumentTag) iterator.next()).getXmlMapping().reset();
    }

    @Override
    public boolean accept(DocumentVisitor visitor) throws Exception {
        return acceptCore( visitor);
    }

    /**
     * Called when a visitor visits this node.
     *
     * @param visitor The visitor that visits this node.
     * @return The action the visitor requested.
     */
    @Override
    public int acceptStart(DocumentVisitor visitor) throws Exception
    {
        return visitor.visitDocumentStart(this);
    }

    /**
     * Called when a visitor visits this node.
     *
     * @param visitor The visitor that visits this node.
     * @return The action the visitor requested.
     */
    @Override
    public int acceptEnd(DocumentVisitor visitor) throws Exception
    {
        return visitor.visitDocumentEnd(this);
    }

    /**
     * Appends all nodes from another document to the end of this document.
     *
     * @param srcDoc Source document to append.
     * @param importFormatMode Specifies how the styles from the source document are handled in the destination document.
     */
    public void appendDocument(Document srcDoc, int importFormatMode) {
        appendDocument(srcDoc, importFormatMode, null);
    }

    /**
     * Appends all nodes from another document to the end of this document.
     *
     * @param srcDoc Source document to append.
     * @param importFormatMode Specifies how the styles from the source document are handled in the destination document.
     * @param options Specifies additional options for importing.
     */
    public void appendDocument(Document srcDoc, int importFormatMode, ImportFormatOptions options)
    {
        DocumentAppender documentAppender = new DocumentAppender(this);
        documentAppender.appendDocument(srcDoc, importFormatMode, options);
    }

    /**
     * Saves the document to a stream.
     *
     * @param stream The stream to save to.
     * @param saveFormat The format for saving the document.
     */
    public SaveOutputParameters save(OutputStream stream, int saveFormat) throws Exception
    {
        ByteArrayOutput bufferedStream = new ByteArrayOutput();
        SaveOutputParameters parameters = saveWithFormat(bufferedStream, saveFormat);
        bufferedStream.setPosition(0L);
        StreamUtils.copy(bufferedStream, stream);
        return parameters;
    }

    /**
     * Saves the document to a stream using the specified save options.
     *
     * @param stream The stream to save to.
     * @param options The options object allowing to specify save format and options.
     */
    public SaveOutputParameters save(OutputStream stream, SaveOptions options) throws Exception {
        ByteArrayOutput bufferedStream = new ByteArrayOutput();
        SaveOutputParameters parameters = saveWithOptions(bufferedStream, options);
        bufferedStream.setPosition(0L);
        StreamUtils.copy(bufferedStream, stream);
        return parameters;
    }

    /**
     * Saves the document to a stream in the specified format.
     *
     * @param stream
     * @param saveFormat
     * @throws Exception
     */
    final SaveOutputParameters saveWithFormat(ResourceStream stream, int saveFormat) throws Exception  {
        SaveOptions options = SaveOptions.createSaveOptions(saveFormat);
        return saveWithOptions(stream, options);
    }

    /**
     * Saves the document to a stream using the specified save options.
     *
     * @param stream The stream to save to.
     * @param options The options object allowing to specify save format and options.
     */
    final SaveOutputParameters saveWithOptions(ResourceStream stream, SaveOptions options) throws Exception
    {
        if (!options.isOutputExternal())
            if (stream == null)
                throw new NullPointerException("Value cannot be null.\r\nParameter name: stream");

        return saveInternal(stream, null, options);
    }
    private SaveOutputParameters saveInternal(ResourceStream stream, String fileName, SaveOptions options) throws Exception {
        if (options == null)
            options = (fileName == null) ? (SaveOptions) new DocSaveOptions() : SaveOptions.createSaveOptions(fileName);

        ConversionContext context = new ConversionContext(this, stream, fileName, options);
        Document document = this;
        operationLog.add(CellRefUtil.getSaveOperationCode(context.saveOptions.getSaveFormat()));

        FieldCleaner.process(this);

        SaveHook hook = null;
        if (options.usesSaveHook())
        {
            hook = new SaveHook();
            hook.begin(context);
            context.setTarget(hook.getTarget());
        }

        SaveOutputParameters outputParameters;
        if (!options.isOutputExternal())
        {
            if (stream == null && !StringUtils.isNotEmpty(fileName))
                throw new IllegalArgumentException("The arguments Stream and fileName cannot be null or empty string.");

            if (stream == null)
            {
                String dir;
                if (StringUtils.isNotEmpty(dir = PathUtils.getDirectoryName(fileName)) && !DirectoryUtils.exists(dir))
                    DirectoryUtils.createDirectory(dir);

                if (CellRefUtil.getPageSavingCallback(options) != null)
                    outputParameters = saveWithContext(context);
                else
                {
                    SourceFile file = RuntimeHelper.createFile(fileName);
                    try
                    {
                        context.outputFile = file;
                        outputParameters = saveWithContext(context);
                    }
                    finally
                    {
                        file.close();
                    }
                }
            }
            else
                outputParameters = saveWithContext(context);
        }
        else
            outputParameters = saveWithContext(context);

        if (hook != null)
        {
            hook.end();
        }

        return outputParameters;
    }

    private void propagateWarningCallback(LoadOptions options){
        if (options == null) {
            return;
        }
        if (options.getWarningCallback() != null)
            setWarningCallback(options.getWarningCallback());
        else if (getWarningCallback() != null)
            options.setWarningCallback(getWarningCallback());
    }

    /**
     * Ensures that the document has the minimal set of styles and nodes.
     *
     */
    public void ensureMinimum()
    {
        getStyles().ensureMinimum();

        Section section = getFirstSection();
        if (section == null)
        {
            section = appendChild(new Section(this));
        }

        section.ensureMinimum();
    }

    /**
     * Updates list labels of the document.
     *
     */
    public void updateListLabels() throws Exception {
        ListLabelUpdater.update( this);
    }

    /**
     *  Groups runs with the same formatting into a single run within a paragraph.
     *
     * @return
     */
    public int joinRunsWithSameFormatting()
    {
        Iterable paragraphs = getChildNodes(8, true);
        StringBuilder stringBuilder = new StringBuilder(1024);
        int res = 0;
        for (Paragraph paragraph : (Iterable<Paragraph>) paragraphs)
            res += paragraph.joinRuns(stringBuilder);

        return res;
    }

    /**
     * Remove certain parts of document such as unused styles.
     *
     */
    public void cleanup(CleanupOptions options) throws Exception
    {
        CleanupUtils.cleanup(this, options);
        if (getGlossaryDocument() != null)
            CleanupUtils.cleanup(getGlossaryDocument(), options);
    }

    final AuthorInfo getAuthorInfo() { return authorInfo; }

    final String combineWithBaseUri(String attrValue) throws Exception
    {
        String baseUri = this.baseUri != null ? this.baseUri : "";
        String path = PathUtils.combine(baseUri, attrValue);
        return PathUtils.getFullPath(path);
    }

    @Override
    final boolean isAttributeNode(Node curNode)
    {
        return (curNode.getNodeType() == 2);
    }

    /**
     * Loads the document from the specified stream using the specified load options.
     *
     * @param stream The stream from which to load the document.
     * @param loadOptions Allows to specify additional options when loading a document.
     */
    final void loadFromStream(ResourceStream stream, LoadOptions loadOptions) throws Exception
    {
        if (stream.getLength() <= 0L)
        {
            initEmpty(loadOptions);
            refreshSections();
            return;
        }

        if (loadOptions == null)
            loadOptions = new LoadOptions();

        if (loadOptions.getWarningCallback() != null)
            setWarningCallback(loadOptions.getWarningCallback());

        if (loadOptions.getLoadFormat() != 0)
        {
            long streamPosition = stream.getPosition();
            try
            {
                loadCore(stream, loadOptions);
                return;
            }
            catch (Exception e)
            {
                // Retry with format detection.
                loadOptions = loadOptions.copy();
                loadOptions.setLoadFormat(0);
                stream.setPosition(streamPosition);
                resetState();
            }
        }

        loadCore(stream, loadOptions);
    }

    private void loadCore(ResourceStream stream, LoadOptions loadOptions) throws Exception {
        try
        {
            if (stream.getPosition() == stream.getLength())
                stream.setPosition(0L);

            propagateWarningCallback(loadOptions);

            loadSettings = loadOptions.createLoadSettings();
            setResourceLoadingCallback(loadOptions.getResourceLoadingCallback());
            setFontSettings(loadOptions.getFontSettings());

            String baseUri = resolveBaseUri(loadOptions, originalFileName);
            if (StringUtils.isNotEmpty(baseUri))
                this.baseUri = baseUri;

            int loadFormat;
            FileFormatInfo info = null;
            originalLoadFormat = loadOptions.getLoadFormat();
            if (originalLoadFormat == 0)
            {
                FormatDetector formatDetector = new FormatDetector();
                info = formatDetector.detectFileFormat(stream, loadOptions.getDetectionOptions());

                if (info.hasInnerDocument) {
                    ZipArchive zipArchive = new ZipArchive(stream);
                    stream = (ResourceStream) zipArchive.getRootStorage().openStream("WordDocument");
                }

                if (info.getLoadFormat() == 255 && !RuntimeHelper.isEmptyStream(stream))
                {
                    SourceFile sourceFile = RuntimeHelper.safeCast(stream, SourceFile.class);
                    String extension = sourceFile != null ? PathUtils.getExtension(sourceFile.getName()).toLowerCase() : "";

                    if (!"".equals(extension) && !"".equals(extension) && !"".equals(extension))
                    {
                        info.setLoadFormat(62);
                        info.setContainer(formatDetector.getContainer());
                    }
                }

                loadFormat = info.getLoadFormat();
            }
            else
                loadFormat = loadOptions.getLoadFormat();
            originalLoadFormat = loadFormat;

            CellRefUtil.prepareProgress(originalLoadFormat, loadOptions.getWarningCallback(), loadOptions.getProgressCallback());
            sourceSize = new SourceSize(stream.getPosition());

            LoadedDocument loadedDocument = CellRefUtil.createReader(stream, loadOptions, originalLoadFormat, info, this);

            UndoScope undoScope = new UndoScope(this);
            try
            {
                if (loadedDocument.isEncrypted())
                {
                    loadCore(loadedDocument.getDecryptedStream(), loadOptions);
                    return;
                }

                if (!loadOptions.isInternalLoad())
                    operationLog.add(CellRefUtil.getLoadOperationCode(originalLoadFormat));

                loadedDocument.read();
                setSourceLength(stream);
                runPostLoadTasks(loadOptions);

                if (loadOptions.getUpdateDirtyFields())
                    FieldBuilderHelper.updateDirtyFields(this);
            }
            finally
            {
                undoScope.dispose();
            }
        }
        catch (Exception e)
        {
            CollectionUtil wrapper = RuntimeHelper.safeCast(e, CollectionUtil.class);
            if (wrapper != null && wrapper.getCause() != null)
                throw (Exception) wrapper.getCause();
            throw FileFormatUtil.wrapLoadException(e);
        }
    }

    private void runPostLoadTasks(LoadOptions loadOptions) throws Exception {
        DocumentNormalizer normalizer = new DocumentNormalizer();
        normalizer.normalize(this, loadOptions, originalLoadFormat);
    }

    private void setSourceLength(ResourceStream stream) throws Exception
    {
        sourceSize.setEndPosition(stream.getPosition());

    }

    final LoadSettings getLoadSettings()
    {
        return loadSettings;
    }

    /**
     * Opens the stream from the specified path, consulting the callback if one is given.
     *
     */
    static ResourceStream openResource(String uri, IResourceLoadingCallback resourceLoadingCallback) throws Exception  { return openResourceChecked(uri, resourceLoadingCallback, true); }

    /**
     * Opens the stream from the specified path.
     */
    static ResourceStream openResourceChecked(String uri, IResourceLoadingCallback resourceLoadingCallback, boolean checkFileLocation) throws Exception  {
        if (checkFileLocation && !UriUtils.isUri(uri))
            return RuntimeHelper.openFile(uri);

        if (resourceLoadingCallback != null)
        {
            ResourceLoadingArgs args = new ResourceLoadingArgs("", uri, 3);

            switch (resourceLoadingCallback.resourceLoading(args))
            {
                case 0:
                    return ResourceLoader.load(uri);
                case 1:
                    return null;
                case 2:
                    if (!args.isDataEmpty())
                        return new ByteArrayOutput(args.getData());
                    return null;
                default:
                    ZipFactory.getInstance().getString(new byte[]{});
                    return null;
            }
        }

        return ResourceLoader.load(uri);
    }

    private void initEmpty(LoadOptions loadOptions) throws Exception {
        hasChildNodes();

        String resourceName = ZipFactory.getInstance().getString(new byte[]{});

        ResourceStream resourceStream = ResourceLoader.loadEmbedded(resourceName, Document.class);
        try
        {
            // Load it using the normal load document logic
            LoadOptions loadOpt = new LoadOptions();
            loadOpt.setLoadFormat(10);
            loadOpt.setInternalLoad(true);
            loadOpt.setProgressCallback(loadOptions != null ? loadOptions.getProgressCallback() : null);

            loadFromStream(resourceStream,  loadOpt);
        }
        finally
        {
            if (resourceStream != null)
                resourceStream.close();
        }

        getBuiltInDocumentProperties().setAuthor("");
        getBuiltInDocumentProperties().setCompany("");
        getBuiltInDocumentProperties().setCreatedTimeInternal(LanguageTag.DEFAULT);
        getBuiltInDocumentProperties().setLastSavedBy("");
        getBuiltInDocumentProperties().setLastSavedTimeInternal(LanguageTag.DEFAULT);
        getBuiltInDocumentProperties().setNameOfApplication("Aspose.Words");
        getBuiltInDocumentProperties().setRevisionNumber(1);

        getStyles().prepareForNewDocument();
        getDocumentSettings().compatibility.setUICompat97To2003(false);
        getFontInfos().setEmbedSystemFonts(false);
        getDocumentSettings().lockTemplate = false;
    }

    private SaveOutputParameters saveWithContext(ConversionContext context) throws Exception
    {
        SaveOptions options = context.saveOptions;
        IPageSavingCallback callback = CellRefUtil.getPageSavingCallback(options);

        if (context.outputFile == null)
            options.isOutputExternal();

        CellRefUtil.prepareProgress(context.saveOptions.getSaveFormat(), getWarningCallback(), options.getProgressCallback());

        savedFileName = context.getFileName();

        if (options.getUpdateLastSavedTimeProperty())
            getBuiltInDocumentProperties().setLastSavedTimeInternal(DateUtils.toUniversalTime(DateUtils.now()));

        if (options.getUpdateLastPrintedProperty())
            getBuiltInDocumentProperties().setLastPrintedInternal(DateUtils.toUniversalTime(DateUtils.now()));

        if (options.getUpdateCreatedTimeProperty())
            getBuiltInDocumentProperties().setCreatedTimeInternal(DateUtils.toUniversalTime(DateUtils.now()));

        if (options.requiresTheme())
            ensureTheme();

        pageLayoutState.prepare(this, options);

        if (!options.usesSaveHook() && options.getUpdateFields())
            updateFieldsBeforeSave();

        SaveFormatWriter writer = CellRefUtil.createWriter(options.getSaveFormat());
        SaveFormatWriter convertingWriter = new ConvertingWriter(writer);

        if (callback != null)
            return CellRefUtil.saveWithPageCallback(callback, context, convertingWriter);

        SaveOutputParameters outParams = convertingWriter.write(context);

        // Fixed page formats also get the current page layout.
        FixedPageSaveOptions fixedOptions;
        if (pageLayout != null && ((fixedOptions = RuntimeHelper.safeCast(options, FixedPageSaveOptions.class)) != null))
            new FixedPageWriter(pageLayout.getPages()).apply(fixedOptions.getPageSelection());
        return outParams;
    }
    private void updateFieldsBeforeSave() throws Exception
    {
        ZipFactory.getInstance().getString(new byte[]{});

        FieldUpdateScope scope = new FieldUpdateScope(this);
        try
        {
            FieldBuilderHelper.updateFields( this);
        }
        finally
        {
            scope.dispose();
        }

        ZipFactory.getInstance().getString(new byte[]{});
    }

    @Override
    final void beginUpdate(int changeType)
    {
        switch (changeType)
        {
            case 0:
                pendingSuspendDepth++;
                break;
            case 1:
                layoutSuspendDepth++;
                break;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    final void endUpdate(int changeType)
    {
        switch (changeType)
        {
            case 0:
                pendingSuspendDepth--;
                break;
            case 1:
                layoutSuspendDepth--;
                break;
            default:
                throw new IllegalStateException();
        }
    }

    final void applyTemplateStyles(SaveOptions options) throws Exception
    {
        String templatePath = StringUtils.isNotEmpty(options.getDefaultTemplate()) ? options.getDefaultTemplate() : getDocumentSettings().attachedTemplate;

        if (StringUtils.isNotEmpty(templatePath))
        {
            Document styleTemplate = null;
            try
            {
                IResourceLoadingCallback callback = getResourceLoadingCallback();
                ResourceStream resourceStream = openResourceChecked(templatePath, callback, true);
                try
                {
                    FormatDetector fd = new FormatDetector();
                    FileFormatInfo fileFormat = fd.detectFileFormat(resourceStream, null);
                    if (!fileFormat.isSupportedFormat())
                        throw new IllegalStateException();
                    styleTemplate = new Document(resourceStream, null, false);
                }
                finally
                {
                    if (resourceStream != null)
                        resourceStream.close();
                }
            }
            catch (Exception e)
            {
                CellRefUtil.warnFormat(getWarningCallback(), 1,
                        17, "Attached template could not be loaded at {0}.", new Object[]{templatePath});
            }

            if (styleTemplate != null)
                getStyles().copyStylesFrom(styleTemplate);
        }
        else
        {
            CellRefUtil.warn(getWarningCallback(), 1,
                    17, "Attached template path is empty, styles were not updated.");
        }
    }

    @Override
    final boolean isReadyForLayout()
    {
        if (pendingSuspendDepth == 0 && hasPendingChanges)
            return true;
        return false;
    }

    @Override
    final boolean isFullyReady()
    {
        return isReadyForLayout() && layoutSuspendDepth == 0;
    }

    final ComplianceInfo getComplianceInfo()
    {
        return compliance;
    }

    final void setComplianceInfo(ComplianceInfo value)
    {
        compliance = value;
    }

    /**
     * Refreshes the content stories of every section.
     */
    private void refreshSections()
    {
        for (Section section : (Iterable<Section>) getSections())
            section.getContentStories().refresh();
    }

    final boolean hasCoverPage()
    {
        // Looks for a structured document tag from the "Cover Pages" gallery.
        Iterable sdts = getChildNodes(28, true);
        for (StructuredDocumentTag sdt : (Iterable<StructuredDocumentTag>) sdts)
        {
            if (sdt.isDocPartGallery() && sdt.getDocPartInfo() != null)
            {
                if ("Cover Pages".equals(sdt.getBuildingBlockGallery()))
                    return true;
            }
        }

        return false;
    }

    final PageLayout getPageLayout(boolean invalidationCheck) throws Exception {
        if (!hasPageLayout() && invalidationCheck)
            updatePageLayout();

        return pageLayout;
    }
    final void clearPageLayout()
    {
        pageLayout = null;
    }
    final boolean hasPageLayout()
    {
        return (pageLayout != null);
    }

    final boolean isPageLayoutComplete()
    {
        return hasPageLayout() && pageLayout.isComplete();
    }

    final PageLayout getPageLayoutChecked() throws Exception {
        return getPageLayout(true);
    }

    final PageLayoutState getPageLayoutState() {
        return pageLayoutState;
    }
    final void setPageLayoutState(PageLayoutState value) {
        pageLayoutState = value;
    }

    /**
     * Map of current shapes and their layout state.
     */
    final Map<ShapeBase, ShapeState> getShapeMap()
    {
        if (shapeMap == null)
        {
            shapeMap = new HashMap<ShapeBase, ShapeState>();
        }
        return shapeMap;
    }

    final ChartItemList<Object> getObjectCache()
    {
        if (objectCache == null)
        {
            objectCache = new ChartItemList<Object>();
        }
        return objectCache;
    }

    /**
     * Gets the number of pages in the document, building the page layout if needed.
     *
     */
    public int getPageCount() throws Exception
    {
        Document document = this;
        PageLayout pageLayoutChecked = getPageLayout(true);
        return pageLayoutChecked.getCount();
    }

    public RevisionCollection getRevisions()
    {
        if (revisions == null)
            revisions = new RevisionCollection(this);
        return revisions;
    }

    /**
     * Gets the layout options of the document.
     *
     */
    public LayoutOptions getLayoutOptions()
    {
        return layoutOptions;
    }

    public int getRevisionsView()
    {
        return revisionsViewMode;
    }
    public void updatePageLayout() throws Exception
    {
        if (pageLayout != null && pageLayout.getState() == 1)
            throw new IllegalStateException(ZipFactory.getInstance().getString(new byte[]{}));

        shapeMap = null;
        pageLayoutState.reset(this);

        PageLayout pageLayout = new PageLayout(this, pageLayoutState);
        this.pageLayout = pageLayout;
        pageLayout.build();
        this.pageLayout = pageLayout;
    }

    @Override
    @Deprecated
    public void remove()
    {
        for (Section section : (Iterable<Section>) getSections())
            if (section.isRemovable())
                operationLog.add(27);
    }
    final LayoutResult layoutPage(int index, LayoutVisitor layoutVisitor) throws Exception {
        return layoutVisitor.layout(getPageLayout(true).getPage(index), pageLayoutState);
    }
    final LayoutResult layoutPageRange(PageInterval pageRange, long zoom, int pageSpacing, LayoutVisitor layoutVisitor) throws Exception
    {
        PageBox start = (pageRange.getStartPage() < getPageCount()) ? getPageLayout(true).getPage(pageRange.getStartPage()) : null;
        PageBox end = (pageRange.getEndPage() < getPageCount()) ? getPageLayout(true).getPage(pageRange.getEndPage()) : null;

        return layoutVisitor.layoutRange(start, end, zoom, pageSpacing, pageLayoutState);
    }

    public PageInfo getPageInfo(int index) throws Exception
    {
        validatePageIndex(index, 1);
        PageBox page = getPageLayout(true).getPage(index);

        return new PageInfo(page);
    }

    /**
     * Validates a page index.
     */
    private void validatePageIndex(int pageIndex, int insertingPageCount) throws Exception
    {
        // Check the page index is in valid range.
        if (pageIndex < 0 || pageIndex > getPageCount() - 1)
        {
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: " +
                    ZipFactory.getInstance().getString(new byte[]{}));
        }

        if (pageIndex + 1 > getPageCount())
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: " +
                    ZipFactory.getInstance().getString(new byte[]{}));
    }
    private void initLifecycleHandler()
    {
        lifecycleHandler = new LifecycleHandler(this);
        setLifecycleHandler(lifecycleHandler);
    }

    /**
     * Gets the footnote options of the document.
     *
     */
    public FootnoteOptions getFootnoteOptions()
    {
        if (footnoteOptions == null)
        {
            footnoteOptions = new FootnoteOptions(this);
        }
        return footnoteOptions;
    }

    /**
     * Gets the endnote options of the document.
     *
     */
    public EndnoteOptions getEndnoteOptions()
    {
        if (endnoteOptions == null)
        {
            endnoteOptions = new EndnoteOptions(this);
        }
        return endnoteOptions;
    }

    /**
     * Returns direct section attribute value from the document settings.
     *
     */
    @Override @Deprecated
    public Object getDirectSectionAttr(int attrKey)
    {
        return getDocumentSettings().sectionAttrs.getDirectSectionAttr(attrKey);
    }

    /**
     * Returns the default value of a section attribute.
     *
     */
    @Override @Deprecated
    public Object fetchInheritedSectionAttr(int attrKey)
    {
        return SectionDefaults.getDefault(attrKey);
    }

    /**
     * Fetches the formatting of some particular section property,
     * falling back to the default value if no direct value is set.
     *
     */
    @Override @Deprecated
    public Object fetchSectionAttr(int attrKey)
    {
        Object value = getDirectSectionAttr(attrKey);

        // Use the default value if no custom one has been set.
        if (value == null)
        {
            value = fetchInheritedSectionAttr(attrKey);
        }

        return value;
    }

    /**
     * Sets direct section attribute value.
     *
     */
    @Override @Deprecated
    public void setSectionAttr(int attrKey, Object value)
    {
        getDocumentSettings().sectionAttrs.setSectionAttr(attrKey, value);

        // Apply the value to every section as well.
        for (Section section : (Iterable<Section>) getSections())
            section.setSectionAttr(attrKey, value);
    }

    /// <summary>
    /// Gets the field options of the current document.
    /// </summary>
    public FieldOptions getFieldOptions()
    {
        if (fieldOptions == null)
        {
            fieldOptions = new FieldOptions(this);
        }
        return fieldOptions;
    }

    /// <summary>
    /// Returns the VbaProject of the document, or null if the document has none.
    /// </summary>
    public VbaProject getVbaProject()
    {
        return vbaProject;
    }

    final void attachVbaProject(VbaStorage storage, byte[] source) throws Exception
    {
        // Create and initialize Vb Project object of this document.
        if (storage != null)
        {
            vbaProject = new VbaProject(storage);
            vbaProject.setSourceData(source);
        }
    }

    final FieldResult getFieldResult(FieldStart start)
    {
        FieldResult result = null;

        if (fieldResults == null)
            return result;

        result = RuntimeHelper.getValue(fieldResults, start);
        return result;
    }

    final void setFieldResult(FieldStart start, FieldResult result)
    {
        if (fieldResults == null)
            fieldResults = new HashMap<FieldStart, FieldResult>();

        fieldResults.put(start, result);
    }

    final void clearFieldResults()
    {
        fieldResults = null;
    }

    final LanguageTag getDefaultLanguage()
    {
        if (LanguageTag.areEqual(defaultLanguage, LanguageTag.DEFAULT))
            defaultLanguage = DateUtils.now();

        return defaultLanguage;
    }

    final DocContext getDocContext() { return docContext; }
    final void setDocContext(DocContext value) { docContext = value; }

    final OperationLog getOperationLog() {
        return operationLog;
    }
}
