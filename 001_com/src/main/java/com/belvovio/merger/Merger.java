package com.belvovio.merger;

import com.belvovio.merger.core.operations.AccessibilityTagger;
import com.belvovio.merger.core.extraction.ExtractionService;
import com.belvovio.merger.core.oleimport.OleImportService;
import com.belvovio.merger.core.pageloader.DocumentPageReader;
import com.belvovio.merger.core.joiners.JoinService;
import com.belvovio.merger.core.joiners.ImageJoiner;
import com.belvovio.merger.core.pagemove.PageMoveService;
import com.belvovio.merger.core.orientation.OrientationService;
import com.belvovio.merger.core.render.ImageRenderService;
import com.belvovio.merger.core.operations.removal.PageRemover;
import com.belvovio.merger.core.operations.rotation.PageRotator;
import com.belvovio.merger.core.operations.security.PasswordProcessor;
import com.belvovio.merger.core.operations.split.SplitProcessor;
import com.belvovio.merger.core.operations.swap.PageSwapper;
import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.core.internaldomain.ProcessedStream;
import com.belvovio.merger.core.internaldomain.PageInfo2;
import com.belvovio.merger.core.internaldomain.options.InternalImportOptions;
import com.belvovio.merger.core.internaldomain.options.InternalMoveOptions;
import com.belvovio.merger.core.internaldomain.options.InternalOrientationOptions;
import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.internaldomain.options.InternalPreviewOptions;
import com.belvovio.merger.core.internaldomain.options.InternalRemovePagesOptions;
import com.belvovio.merger.core.internaldomain.options.InternalSplitOptions;
import com.belvovio.merger.core.internaldomain.options.JoinGroupOptions;
import com.belvovio.merger.core.internaldomain.options.JoinSourceOptions;
import com.belvovio.merger.core.internaldomain.options.RotatePagesOptions;
import com.belvovio.merger.core.internaldomain.options.SwapPagesOptions;
import com.belvovio.merger.core.internaldomain.options.TextSplitOptions;
import com.belvovio.merger.core.internaldomain.preview.PageOutput;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.core.internaldomain.results.SplitResult;
import com.belvovio.merger.core.internaldomain.security.InternalAddPasswordOptions;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.internaldomain.security.InternalUpdatePasswordOptions;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.detection.FileTypeDetector;
import com.belvovio.merger.domain.builders.PageBuilder;
import com.belvovio.merger.domain.io.FileWriter;
import com.belvovio.merger.domain.io.PathHelper;
import com.belvovio.merger.domain.io.StreamCopier;
import com.belvovio.merger.domain.fileformat.DocumentConverter;
import com.belvovio.merger.domain.conversion.StreamConverter;
import com.belvovio.merger.domain.fileformat.FileFormatMapper;
import com.belvovio.merger.domain.fileformat.OptionsMapper;
import com.belvovio.merger.domain.options.JoinOptions;
import com.belvovio.merger.domain.options.LoadOptions;
import com.belvovio.merger.domain.options.PageBuilderOptions;
import com.belvovio.merger.domain.options.PageJoinOptions;
import com.belvovio.merger.domain.options.PdfSaveOptions;
import com.belvovio.merger.domain.options.PreviewMode;
import com.belvovio.merger.domain.options.SaveOptions;
import com.belvovio.merger.domain.options.interfaces.IAddPasswordOptions;
import com.belvovio.merger.domain.options.interfaces.IExtractPagesOptions;
import com.belvovio.merger.domain.options.interfaces.IImageJoinOptions;
import com.belvovio.merger.domain.options.interfaces.IImportDocumentOptions;
import com.belvovio.merger.domain.options.interfaces.IJoinOptions;
import com.belvovio.merger.domain.options.interfaces.ILoadOptions;
import com.belvovio.merger.domain.options.interfaces.IMoveOptions;
import com.belvovio.merger.domain.options.interfaces.IOrientationOptions;
import com.belvovio.merger.domain.options.interfaces.IPageSelectionJoinOptions;
import com.belvovio.merger.domain.options.interfaces.IPreviewOptions;
import com.belvovio.merger.domain.options.interfaces.IRemovePagesOptions;
import com.belvovio.merger.domain.options.interfaces.IRotateOptions;
import com.belvovio.merger.domain.options.interfaces.ISaveOptions;
import com.belvovio.merger.domain.options.interfaces.ISplitOptions;
import com.belvovio.merger.domain.options.interfaces.ISwapOptions;
import com.belvovio.merger.domain.options.interfaces.ITextSplitOptions;
import com.belvovio.merger.domain.options.interfaces.IUpdatePasswordOptions;
import com.belvovio.merger.domain.result.DocumentInfo;
import com.belvovio.merger.domain.result.IDocumentInfo;
import com.belvovio.merger.domain.result.IPageInfo;
import com.belvovio.merger.domain.result.PageInfo;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.ms.System.IO.Path;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;
import com.belvovio.merger.licensing.metered.Metered;
import com.belvovio.merger.logging.ILogger;
import com.belvovio.merger.utils.common.Public;
import com.belvovio.merger.utils.io.adapters.StreamAdapter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Objects;

/**
 * Provides methods to handle join, split, extract pages, import document, add password, remove password,
 * change orientation, move page, remove pages, swap pages, rotate pages, generate preview
 * of the documents and save a final document.
 */
public class Merger
{
    /**
     * These locks are static, so every Merger instance synchronizes on the same monitors.
     * storeLock guards the current stream.
     */
    private static final Object storeLock = new Object();
    private static final Object loadOptionsLock = new Object();
    private static final Object settingsLock = new Object();
    private static final Object lock = new Object();
    /**
     * Holds the current document and is replaced in construction and after every operation that
     * stores a result. Readers consume it, so its position changes as it is read.
     */
    private InputStream stream = Stream.toJava(new MemoryStream());
    private ILoadOptions loadOptions;
    private MergerSettings settings;
    private IGenericDictionary<Integer, Object> pageMap;
    /**
     * Queued non-image join inputs; entry 0 is the current document once any join is queued.
     */
    private final List<DocumentReader> documents = new List<DocumentReader>();
    /**
     * Queued image join inputs, following the same pattern as documents.
     */
    private final List<ProcessedStream> joinItems = new List<ProcessedStream>();

    static {
        com.belvovio.merger.internal.c.g.f.l.aspose.a.aUc = -30049L;
    }

    /**
     * Instance of {@link ILoadOptions} used to specify the settings of the loaded document.
     * @return instance of {@link ILoadOptions}
     */
    public final ILoadOptions getLoadOptions()
    {
        synchronized (loadOptionsLock)
        {
            return loadOptions;
        }
    }

    /**
     * Instance of {@link MergerSettings} used to specify the {@link ILogger} logger
     * and other settings.
     * @return instance of {@link MergerSettings}
     */

    public final MergerSettings getSettings() {
        synchronized (settingsLock) {
            return settings;
        }
    }
    
    /**
     * Never null after construction, because applySettings substitutes default settings when none
     * are given.
     */
    public final ILogger getLogger() {
        return getSettings().getLogger();
    }

    /**
     * The context of the merger: the counts its latest operations processed, by key (1: the
     * latest operation that stores a result, e.g. the pages rotatePages turned; 2: the latest
     * image join). Key 0 maps to null; keys 1 and 2 appear with the first such operation.
     */
    public final IGenericDictionary<Integer, Object> getContext() {
        return pageMap;
    }

    /**
     * Gets the count processed under the given key of the context, e.g. getProcessedPageCount(1)
     * after rotatePages gives the number of pages turned.
     */
    public final int getProcessedPageCount(int key) {
        return ((Integer) pageMap.get_Item(Integer.valueOf(key))).intValue();
    }

    /**
     * BelvoVio.Merger for Java constructor.
     * @param document The input stream of the document to be loaded.
     */
    @Public
    public Merger(InputStream document) throws Exception {
        if (document == null) {
            throw new NullPointerException("document");
        }
        // No file type is known for stream input, so the type comes from the load options or from
        // content detection.
        initializeFromStream(document, null, null, null);
    }

    /**
     * BelvoVio.Merger for Java constructor.
     * @param document The input stream of the document to be loaded.
     * @param loadOptions {@link ILoadOptions} The options used to specify the settings of the loaded document.
     */
    @Public
    public Merger(InputStream document, ILoadOptions loadOptions) throws Exception {
        if (document == null) {
            throw new NullPointerException("document");
        }
        if (loadOptions == null) {
            throw new NullPointerException("loadOptions");
        }
        initializeFromStream(document, null, loadOptions, null);
    }

    /**
     * BelvoVio.Merger for Java constructor.
     * @param document The input stream of the document to be loaded.
     * @param settings {@link MergerSettings} The settings used to specify the {@link ILogger} logger and other settings.
     */
    @Public
    public Merger(InputStream document, MergerSettings settings) throws Exception {
        if (document == null) {
            throw new NullPointerException("document");
        }
        if (settings == null) {
            throw new NullPointerException("settings");
        }
        initializeFromStream(document, null, null, settings);
    }

    /**
     * BelvoVio.Merger for Java constructor.
     * @param document The input stream of the document to be loaded.
     * @param loadOptions {@link ILoadOptions} The options used to specify the settings of the loaded document.
     * @param settings {@link MergerSettings} The settings used to specify the {@link ILogger} logger and other settings.
     */
    @Public
    public Merger(InputStream document, ILoadOptions loadOptions, MergerSettings settings) throws Exception {
        if (document == null) {
            throw new NullPointerException("document");
        }
        if (loadOptions == null) {
            throw new NullPointerException("loadOptions");
        }
        if (settings == null) {
            throw new NullPointerException("settings");
        }
        initializeFromStream(document, null, loadOptions, settings);
    }

    /**
     * BelvoVio.Merger for Java constructor.
     * @param filePath The input path of the document to be loaded.
     */
    @Public
    public Merger(String filePath) throws Exception {
        // An empty path is rejected the same way as null, with a NullPointerException.
        if (StringExtensions.isNullOrEmpty(filePath)) {
            throw new NullPointerException("filePath");
        }
        initializeFromPath(filePath, null, null);
    }

    /**
     * BelvoVio.Merger for Java constructor.
     * @param filePath The input path of the document to be loaded.
     * @param loadOptions {@link ILoadOptions} The options used to specify the settings of the loaded document.
     */
    @Public
    public Merger(String filePath, ILoadOptions loadOptions) throws Exception {
        if (StringExtensions.isNullOrEmpty(filePath)) {
            throw new NullPointerException("filePath");
        }
        if (loadOptions == null) {
            throw new NullPointerException("loadOptions");
        }
        initializeFromPath(filePath, loadOptions, null);
    }

    /**
     * BelvoVio.Merger for Java constructor.
     * @param filePath The input path of the document to be loaded.
     * @param settings {@link MergerSettings} The settings used to specify the {@link ILogger} logger and other settings.
     */
    @Public
    public Merger(String filePath, MergerSettings settings) throws Exception {
        if (StringExtensions.isNullOrEmpty(filePath)) {
            throw new NullPointerException("filePath");
        }
        if (settings == null) {
            throw new NullPointerException("settings");
        }
        initializeFromPath(filePath, null, settings);
    }

    /**
     * BelvoVio.Merger for Java constructor.
     * @param filePath The input path of the document to be loaded.
     * @param loadOptions {@link ILoadOptions} The options used to specify the settings of the loaded document.
     * @param settings {@link MergerSettings} The settings used to specify the {@link ILogger} logger and other settings.
     */
    @Public
    public Merger(String filePath, ILoadOptions loadOptions, MergerSettings settings) throws Exception {
        if (StringExtensions.isNullOrEmpty(filePath)) {
            throw new NullPointerException("filePath");
        }
        if (loadOptions == null) {
            throw new NullPointerException("loadOptions");
        }
        if (settings == null) {
            throw new NullPointerException("settings");
        }
        initializeFromPath(filePath, loadOptions, settings);
    }

    /**
     * Performs application-defined tasks associated with freeing, releasing, or resetting unmanaged resources.
     */
    @Public
    public final void dispose() {
        getLogger().trace("Releasing legacy.resources");
    }

    /**
     * Order matters here. Settings come first so the logger exists before the first trace and
     * inside the catch. Conversion happens only when the load options name a known type and a
     * different, known type came from the path or the options' extension. In that case the bytes
     * are converted to the requested type with the options' password.
     */
    private void initializeFromStream(InputStream document, FileType fileType, ILoadOptions loadOptions, MergerSettings settings) throws Exception {
        

        applySettings(settings);
        getLogger().trace("Merger Init: started.");
        try {
            
            initPageMap();
            FileType filteredFileType = FileType.Unknown;
            if (loadOptions != null && loadOptions.getType() != FileType.Unknown) {
                if (fileType == FileType.Unknown || fileType == null) {
                    fileType = FileType.fromExtension(loadOptions.getExtension());
                }
                FileType newFileType = loadOptions.getType();
                if (fileType != FileType.Unknown && fileType != newFileType) {
                    filteredFileType = newFileType;
                    byte[] bytes = IOUtils.toByteArray(document);
                    OutputStream convertedStream = StreamConverter.convert(new ByteArrayInputStream(bytes), fileType, newFileType, loadOptions.getPassword());
                    this.stream = new ByteArrayInputStream(((ByteArrayOutputStream) convertedStream).toByteArray());
                }
            }
            // Reached when no conversion ran. A known type taken from the path is used as given.
            // Content detection runs when fileType is null, as for stream input, or Unknown, and
            // it throws if the type stays unknown.
            if (filteredFileType == FileType.Unknown) {
                byte[] bytes = IOUtils.toByteArray(document);
                filteredFileType = fileType != null && fileType != FileType.Unknown ? fileType : detectFileType(new ByteArrayInputStream(bytes), loadOptions);
                this.stream = new ByteArrayInputStream(bytes);
            }
            // Runs last, because it needs the final type, whether it was detected or converted.
            applyLoadOptions(loadOptions, filteredFileType);
        }
        catch (Exception e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            // The rethrown exception carries only the message; the full mapped exception is logged
            // just before.
            throw new BelvoVioMergerException(e.getMessage());
        }
        finally {
            getLogger().trace("Merger Init: completed.");
        }
    }

    private void initializeFromPath(String filePath, ILoadOptions loadOptions, MergerSettings settings) throws Exception {
        // The path is made absolute before its extension is read for the file type.
        String newFilePath = PathHelper.getFullPath(filePath);
        FileType fileType = detectFileTypeFromPath(newFilePath);
        try (InputStream document = new FileInputStream(newFilePath)) {
            initializeFromStream(document, fileType, loadOptions, settings);
        }
    }

    /**
     * pageMap starts with key 0 mapped to null. Keys 1 and 2 are added on first use by storeResult
     * and storeJoinResult, and overwritten afterwards.
     */
    private void initPageMap() {
        pageMap = new Dictionary<Integer, Object>();
        pageMap.addItem(Integer.valueOf(0), null);
    }

    private void applySettings(MergerSettings settingsNew) {
        
        if (settingsNew == null) {
            this.settings = new MergerSettings();
        }
        else {
            this.settings = settingsNew;
        }
    }

    /**
     * Makes sure loadOptions always has a known type after construction. A null argument becomes
     * new options with the detected type. Options whose type is Unknown are rebuilt with the
     * detected type, keeping their password and encoding. Any other options are stored as given.
     */
    private void applyLoadOptions(ILoadOptions newLoadOptions, FileType fileType) {
        if (newLoadOptions == null) {
            loadOptions = new LoadOptions(fileType);
        }
        else {
            if (FileType.op_Equality(newLoadOptions.getType(), FileType.Unknown)) {
                loadOptions = new LoadOptions(fileType, newLoadOptions.getPassword(), newLoadOptions.getEncoding());
                return;
            }
            loadOptions = newLoadOptions;
        }
    }

    /**
     * Each operation's result becomes the new current document. The result stream must be a
     * ByteArrayOutputStream, and its bytes are copied into a fresh input stream. Key 1 of pageMap
     * holds the result count of the latest operation.
     */
    private void storeResult(OperationResult result) {
        ByteArrayOutputStream stream = (ByteArrayOutputStream) result.getStream();
        setStream(new ByteArrayInputStream(stream.toByteArray()));
        if (!pageMap.containsKey(Integer.valueOf(1))) {
            pageMap.addItem(Integer.valueOf(1), Integer.valueOf(result.getResultCount()));
            return;
        }
        pageMap.set_Item(1, Integer.valueOf(result.getResultCount()));
    }

    /**
     * Same as storeResult for image joins, but the count goes under key 2.
     */
    private void storeJoinResult(ProcessedStream result) {
        ByteArrayOutputStream stream = (ByteArrayOutputStream) result.getOutput();
        setStream(new ByteArrayInputStream(stream.toByteArray()));
        if (!pageMap.containsKey(Integer.valueOf(2))) {
            pageMap.addItem(Integer.valueOf(2), result.getSegmentCount());
            return;
        }
        pageMap.set_Item(2, result.getSegmentCount());
    }

    private FileType detectFileType(InputStream document, ILoadOptions loadOptions) throws Exception {
        FileType fileType = FileTypeDetector.getInstance().detect(document, loadOptions);
        if (fileType.equals(FileType.Unknown)) {
            throw new BelvoVioMergerException("Failed to detect file type.");
        }
        return fileType;
    }

    private FileType detectFileTypeFromPath(String filePath) {
        FileType fileType = FileType.Unknown;
        if (filePath != null) {
            String extension = FilenameUtils.getExtension(filePath);
            // The extension is given its leading dot, so "report.docx" yields ".docx". A null path
            // yields Unknown.
            fileType = FileType.fromExtension("." + extension);
        }
        return fileType;
    }

    /**
     * Content detection is tried first, and the options' type is used only when it gives Unknown.
     */
    private FileType resolveFileType(InputStream document, IJoinOptions options, boolean detectFromContent) {
        FileType fileType = detectFileTypeFromContent(document, detectFromContent);
        if (fileType == FileType.Unknown && options != null) {
            fileType = options.getType();
        }
        return fileType;
    }

    /**
     * Detection uses the current load options' password, so a protected input must share the
     * opened document's password.
     */
    private FileType detectFileTypeFromContent(InputStream stream, boolean detectFromContent) {
        FileType fileType = FileType.Unknown;
        if (detectFromContent) {
            int format = new com.belvovio.merger.internal.c.g.f.adapters.a().b(new StreamAdapter(stream), getLoadOptions().getPassword());
            fileType = FileType.fromExtension("." + com.belvovio.merger.internal.c.g.f.domain.b.getName(format));
        }
        return fileType;
    }

    /**
     * Folds all pending joins into the current stream. Image joins win: when any image items are
     * pending, only they are merged and the method returns, so pending document joins stay queued
     * for a later flush.
     */
    private void flushJoins() throws Exception {
        if (joinItems != null && joinItems.size() > 0) {
            try {
                List groupRows = new List();
                List currentGroupRow = new List();
                groupRows.addItem(currentGroupRow);
                boolean toggle = false;
                // Assigns each image item to a row and fills in its index, position and column
                // number. Example with five items whose columns are A, B, B, C, D: item 1 takes
                // column B from item 2; items 1 to 3 form row 1; the change B to C opens row 2;
                // the change C to D only flips the toggle, so item 5 joins row 2. The layout is
                // then "1,1,1|2,2,1|3,3,1|4,1,2|5,2,2".
                for (int i = 0; i < joinItems.size(); i++) {
                    // The first item's own column is always overwritten with the second item's
                    // column, so the first two items never count as a column change.
                    if (i == 1) {
                        joinItems.get_Item(i - 1).setSegmentIndex(joinItems.get_Item(i).getSegmentIndex());
                    }
                    if (i > 1 && joinItems.get_Item(i - 1).getSegmentIndex() != joinItems.get_Item(i).getSegmentIndex()) {
                        // Column changes alternate: the first change opens a new row, the next one
                        // stays in the current row, and so on.
                        if (!toggle) {
                            currentGroupRow = new List();
                            groupRows.addItem(currentGroupRow);
                        }
                        toggle = !toggle;
                    }
                    currentGroupRow.addItem(joinItems.get_Item(i));
                    joinItems.get_Item(i).setIndex(i + 1);
                    joinItems.get_Item(i).setRowNumber(currentGroupRow.size());
                    joinItems.get_Item(i).setColumnNumber(groupRows.size());
                }
                List groupColumns = new List();
                Iterator<List> it = groupRows.iterator();
                try {
                    while (it.hasNext()) {
                        List list = it.next();
                        // A row with several items is joined with the first item's file format and
                        // the second item's column, then given the first item's column. A
                        // single-item row is passed through unchanged.
                        if (list.size() > 1) {
                            int column = ((ProcessedStream) list.get_Item(0)).getSegmentIndex();
                            ProcessedStream joinedRow = new ImageJoiner().join(List.toJava(list), new JoinGroupOptions(((ProcessedStream) list.get_Item(0)).getFileFormat(), ((ProcessedStream) list.get_Item(1)).getSegmentIndex()));
                            joinedRow.setSegmentIndex(column);
                            groupColumns.addItem(joinedRow);
                        }
                        else {
                            groupColumns.addItem(list.get_Item(0));
                        }
                    }
                } finally {
                    if (Operators.is(it, IDisposable.class)) {
                        ((IDisposable) it).dispose();
                    }
                }
                // The row results are joined the same way a second time; a single row is used
                // directly. groupColumns is never empty because groupRows always holds at least
                // the first item.
                ProcessedStream result = groupColumns.size() > 1
                    ? new ImageJoiner().join(List.toJava(groupColumns), new JoinGroupOptions(((ProcessedStream) groupColumns.get_Item(0)).getFileFormat(), ((ProcessedStream) groupColumns.get_Item(1)).getSegmentIndex()))
                    : (ProcessedStream) groupColumns.get_Item(0);
                // Layout: "index,position,column" for every joined item, items separated by '|'
                String concat = "";
                for (Iterator<ProcessedStream> it2 = joinItems.iterator(); it2.hasNext();) {
                    ProcessedStream joinImageRequest = it2.next();
                    concat += joinImageRequest.getIndex() + "," + joinImageRequest.getRowNumber() + "," + joinImageRequest.getColumnNumber();
                    if (joinItems.indexOf(joinImageRequest) != joinItems.size() - 1) {
                        concat += "|";
                    }
                }
                result.setLabel(concat);
                storeJoinResult(result);
            }
            finally {
                // Pending image items are dropped even if the join fails, so a retry needs them to
                // be queued again.
                joinItems.clear();
            }
            return;
        }
        else if (documents != null && documents.size() > 0) {
            try {
                // Documents are joined in queue order, and entry 0 is the document this instance
                // was opened with.
                storeResult(new JoinService().joinWithFirstFormat(List.toJava(documents)));
            }
            finally {
                documents.clear();
            }
        }
    }

    /**
     * Join rules depend on the type of the document this instance holds, not on the joined file.
     * Text types accept no options at all. TIF and TIFF default to page joining. Other images
     * require image join options. Audio rejects image and page-selection options. Archives reject
     * image options. Every other type rejects image options and defaults to page joining. The
     * joined input is only queued here; flushJoins merges it.
     */
    private void joinStream(InputStream stream, IJoinOptions options, String fileName) throws Exception {
        
        getLogger().trace("Join: started.");
        try
        {
            if (FileType.isText(getLoadOptions().getType())) {
                if (options != null) {
                    throw new BelvoVioMergerException(StringExtensions.format("Requested join operation is not supported for the '{0}' text type " +
                    "with defined options. Please use Join method without any options.", 
                    getLoadOptions().getType().getExtension()));
                }
                options = new JoinOptions();
            }
            else if (FileType.isImage(getLoadOptions().getType())) {
                if (getLoadOptions().getType() == FileType.TIF || getLoadOptions().getType() == FileType.TIFF) {
                    if (options == null) {
                        options = new PageJoinOptions();
                    }
                }
                else if (!Operators.is(options, IImageJoinOptions.class)) {
                    throw new BelvoVioMergerException(StringExtensions.format("Requested join operation is not supported for the '{0}' image type " +
                    "with undefined ImageJoinOptions. Please use Join method with ImageJoinOptions params.", 
                    getLoadOptions().getType().getExtension()));
                }
            }
            else if (FileType.isAudio(getLoadOptions().getType())) {
                if (Operators.is(options, IImageJoinOptions.class)) {
                    throw new BelvoVioMergerException(StringExtensions.format("Requested join operation is not supported for the '{0}' type with ImageJoinOptions. " +
                    "Please use Join method with other options instead.", 
                    getLoadOptions().getType().getExtension()));
                }
                if (Operators.is(options, IPageSelectionJoinOptions.class)) {
                    throw new BelvoVioMergerException(StringExtensions.format("Requested join operation is not supported for the '{0}' type with PageJoinOptions. " +
                    "Please use Join method with other options instead.", 
                    getLoadOptions().getType().getExtension()));
                }
                if (options == null) {
                    options = new JoinOptions();
                }
            }
            else if (FileType.isArchive(getLoadOptions().getType())) {
                if (Operators.is(options, IImageJoinOptions.class)) {
                    throw new BelvoVioMergerException(StringExtensions.format("Requested join operation is not supported for the '{0}' type with ImageJoinOptions. " +
                    "Please use Join method with other options instead.", 
                    getLoadOptions().getType().getExtension()));
                }
                if (options == null) {
                    options = new JoinOptions();
                }
            }
            else if (Operators.is(options, IImageJoinOptions.class)) {
                throw new BelvoVioMergerException(StringExtensions.format("Requested join operation is not supported for the '{0}' type with ImageJoinOptions. " +
                "Please use Join method with other options instead.", 
                getLoadOptions().getType().getExtension()));
            }
            else if (options == null) {
                options = new PageJoinOptions();
            }
            // On the first join, the current document is queued as entry 0 of the matching list.
            // Later joins find the list non-empty and do not add it again.
            if (Operators.is(options, IImageJoinOptions.class)) {
                if (joinItems.size() == 0) {
                    // An earlier step may have read the current stream to its end; it is read from its start.
                    if (getStream().markSupported()) {
                        getStream().reset();
                    }
                    byte[] bytes = IOUtils.toByteArray(getStream());
                    ProcessedStream imageLoader = DocumentConverter.createImageLoader(new ByteArrayInputStream(bytes), getLoadOptions(), Operators.as(options, IImageJoinOptions.class));
                    joinItems.addItem(imageLoader);
                }
            }
            else if (documents.size() == 0) {
                // An earlier step may have read the current stream to its end; it is read from its start.
                if (getStream().markSupported()) {
                    getStream().reset();
                }
                byte[] bytes = IOUtils.toByteArray(getStream());
                 DocumentReader documentLoader = DocumentConverter.createLoader(new ByteArrayInputStream(bytes), getLoadOptions());
                documents.addItem(documentLoader);
            }
            // Rewinds a caller stream that supports marks so it is read from its mark, if one was
            // set. A FileInputStream does not support marks and is read from its current position.
            if (stream.markSupported()) {
                try {
                    stream.reset();
                } catch (IOException e) {
                    // No mark was set; the stream is read from its current position.
                }
            }
            byte[] bytes = IOUtils.toByteArray(stream);
            long fileSize = bytes.length;
            InputStream newStream = new ByteArrayInputStream(bytes);
            // Content detection runs only for file-path joins. For caller streams the type comes
            // from the options, and failing that from the file name, which is null for stream
            // joins.
            FileType fileType = resolveFileType(newStream, options, stream instanceof FileInputStream);
            if (Objects.equals(fileType.getFileFormat(), FileType.Unknown.getFileFormat()) || Objects.equals(fileType.getFileFormat(), FileType.MHT.getFileFormat())) {
                fileType = detectFileTypeFromPath(fileName);
            }
            // A ByteArrayInputStream always supports marks, so this returns it to the start after
            // content detection read from it.
            if (newStream.markSupported()) {
                newStream.reset();
            }
            // A joined file of another type is converted to the current document's type, using its
            // base type as the source. The options travel in a one-element array because the
            // converter may replace them.
            boolean isFileTypeDiffers = options != null && fileType != FileType.Unknown && getLoadOptions().getType() != fileType;
            if (isFileTypeDiffers && !FileType.isArchive(fileType)) {
                fileType = FileType.getBase(fileType);
                IJoinOptions[] optionsRef = new IJoinOptions[] { options };
                OutputStream convertedStream = StreamConverter.convert(newStream, fileType, getLoadOptions().getType(), optionsRef);
                newStream = new ByteArrayInputStream(((ByteArrayOutputStream)convertedStream).toByteArray());
                options = optionsRef[0];
            }
            if (Operators.is(options, IImageJoinOptions.class)) {
                ProcessedStream imageLoader = DocumentConverter.createImageLoader(newStream, getLoadOptions(), Operators.as(options, IImageJoinOptions.class));
                joinItems.addItem(imageLoader);
            }
            else {
                DocumentReader documentLoader;
                // Archives of another type are not converted. They are loaded with their own
                // format code and the current document's password.
                if (isFileTypeDiffers && FileType.isArchive(fileType)) {
                    documentLoader = new DocumentReader(newStream, FileFormatMapper.getFormatCode(fileType), getLoadOptions().getPassword());
                }
                else {
                    documentLoader = DocumentConverter.createLoader(newStream, getLoadOptions(), options);
                }
                documents.addItem(documentLoader);
            }
            // Usage is recorded from the raw byte size of the joined input, before any conversion.
            Metered.recordUsage(fileSize);
        }
        catch (Exception e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("Join: completed.");
        }
    }

    private void joinPath(String filePath, IJoinOptions options) throws Exception {
        
        if (StringExtensions.isNullOrEmpty(filePath)) {
            throw new NullPointerException("filePath");
        }
        File file = new File(filePath);
        // The file name is passed on so its extension can decide the type when content detection
        // fails.
        try (FileInputStream fileStream = new FileInputStream(file)) {
            joinStream(fileStream, options, file.getName());
        }
    }

    /**
     * Imports document pages to the initial document.
     * @param importDocumentOptions {@link IImportDocumentOptions} The object which contains the specified settings for the document to be imported.
     *
     */
    @Public
    public final void importDocument(IImportDocumentOptions importDocumentOptions) throws Exception {
        // Pending joins are merged first, so the import works on the joined document. This runs
        // before the null check, so it happens even when the call then fails.
        flushJoins();
        
        if (importDocumentOptions == null) {
            throw new NullPointerException("importDocumentOptions");
        }
        getLogger().trace("ImportDocument: started.");
        try
        {
            InternalImportOptions options = OptionsMapper.toInternalOptions(importDocumentOptions, getLoadOptions());
            OleImportService importer = new OleImportService();
            OperationResult result = importer.importOle(getStream(), options);
            storeResult(result);
            // Usage is recorded from the size of the resulting document.
            long size = ((ByteArrayOutputStream) result.getStream()).toByteArray().length;
            Metered.recordUsage(size);
        }
        catch (Exception e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("ImportDocument: completed.");
        }
    }

    /**
     * Joins 2 or more documents with default join type.
     * @param document The input stream of the document to be joined.
     *
     */
    @Public
    public final void join(InputStream document) throws Exception {
        
        if (document == null) {
            throw new NullPointerException("document");
        }
        // With no options, joinStream picks defaults from the type of the current document.
        joinStream(document, null, null);
    }

    /**
     * Joins 2 or more documents with defined join type.
     * @param document The input stream of the document to be joined.
     * @param options {@link IJoinOptions} The object which contains the specified settings for document joining.
     *
     */

    @Public
    public final void join(InputStream document, IJoinOptions options) throws Exception {
        
        if (document == null) {
            throw new NullPointerException("document");
        }
        if (options == null) {
            throw new NullPointerException("joinOptions");
        }
        joinStream(document, options, null);
    }

    /**
     * Joins 2 or more documents with defined image join type.
     * @param document The input stream of the document to be joined.
     * @param options {@link IImageJoinOptions} The object which contains the specified settings for images joining.
     *
     */
    @Public
    public final void join(InputStream document, IImageJoinOptions options) throws Exception {
        
        if (document == null) {
            throw new NullPointerException("document");
        }
        if (options == null) {
            throw new NullPointerException("joinOptions");
        }
        joinStream(document, options, null);
    }

    /**
     * Joins 2 or more documents with default join type.
     * @param filePath The input path of the document to be joined.
     *
     */
    @Public
    public final void join(String filePath) throws Exception {
        
        if (StringExtensions.isNullOrEmpty(filePath)) {
            throw new NullPointerException("filePath");
        }
        joinPath(filePath, null);
    }

    /**
     * Joins 2 or more documents with defined join type.
     * @param filePath The input path of the document to be joined.
     * @param options {@link IJoinOptions} The object which contains the specified settings for document joining.
     *
     */
    @Public
    public final void join(String filePath, IJoinOptions options) throws Exception {
        if (StringExtensions.isNullOrEmpty(filePath)) {
            throw new NullPointerException("filePath");
        }
        if (options == null) {
            throw new NullPointerException("joinOptions");
        }
        joinPath(filePath, options);
    }

    /**
     * Joins 2 or more documents with defined image join type.
     * @param filePath The input path of the document to be joined.
     * @param options {@link IImageJoinOptions} The object which contains the specified settings for images joining.
     *
     */
    @Public
    public final void join(String filePath, IImageJoinOptions options) throws Exception {
        
        if (StringExtensions.isNullOrEmpty(filePath)) {
            throw new NullPointerException("filePath");
        }
        if (options == null) {
            throw new NullPointerException("joinOptions");
        }
        joinPath(filePath, options);
    }

    /**
     * Creates a new instance of {@link PageBuilder} class.
     * @return {@link PageBuilder}
     */
    @Public
    public final PageBuilder createPageBuilder() throws Exception {
        return createPageBuilder(null);
    }

    /**
     * Creates a new instance of {@link PageBuilder} class with specified
     * page builder options.
     * @param pageBuilderOptions The object which contains the specified settings for document page builder.
     * @return {@link PageBuilder}
     */
    @Public
    public final PageBuilder createPageBuilder(PageBuilderOptions pageBuilderOptions) throws Exception {
        PageBuilder pageBuilder;
        if (pageBuilderOptions != null) {
            pageBuilder = new PageBuilder(pageBuilderOptions);
        }
        else {
            pageBuilder = new PageBuilder();
        }
        // Only queued document joins are offered, in queue order. With no join queued the builder
        // gets no documents. Pending joins are not flushed here.
        if (documents != null) {
            for (int i = 0; i < documents.size(); i++) {
                FileType fileType = FileFormatMapper.fromFormatCode(documents.get_Item(i).getFileFormat());
                if (pageBuilder.getOptions().getLoadDocumentInfo()) {
                    InputStream inputStream = documents.get_Item(i).getStream();
                    // With document info enabled, each stream is read by the info loader and read
                    // again for its byte size.
                    DocumentInfo2 basicInfo = new DocumentPageReader().readPages(inputStream, new JoinSourceOptions(documents.get_Item(i).getFileFormat(), documents.get_Item(i).getPassword()));
                    IPageInfo[] pages = DocumentConverter.toPageInfos(basicInfo.getPages().toArray(new PageInfo2[0]));
                    // The info loader read the stream to its end; the size is read from its start.
                    inputStream.reset();
                    int size = IOUtils.toByteArray(inputStream).length;
                    inputStream.reset();
                    pageBuilder.addDocument(new DocumentInfo(i, documents.get_Item(i).getStream(), fileType, documents.get_Item(i).getPassword(), pages, size));
                }
                else {
                    pageBuilder.addDocument(i, documents.get_Item(i).getStream(), fileType, documents.get_Item(i).getPassword());
                }
            }
        }
        return pageBuilder;
    }

    /**
     * Applies 2 or more documents with defined {@link PageBuilder} object.
     * @param pageBuilder The instance of {@link PageBuilder} class which contains the specified settings for document page builder.
     *
     */
    @Public
    public final void applyPageBuilder(PageBuilder pageBuilder) throws Exception {
        
        if (pageBuilder == null) {
            throw new NullPointerException("pageBuilder");
        }
        // Each selected page becomes its own single-page loader, in the builder's page order. The
        // queue is replaced only when at least one page was selected, so an empty builder leaves
        // pending joins untouched.
        if (documents != null) {
            List documentsNew = new List();
            Iterator it = pageBuilder.getPages().iterator();
            try {
                while (it.hasNext()) {
                    PageInfo page = (PageInfo) it.next();
                    long fileFormat = FileFormatMapper.getFormatCode(page.getDocument().getType());
                    List pageNumbers = new List();
                    pageNumbers.addItem(page.getNumber());
                    documentsNew.addItem(new DocumentReader(page.getDocument().getStream(), fileFormat, page.getDocument().getPassword(), pageNumbers));
                }
            } finally {
                if (Operators.is(it, IDisposable.class)) {
                    ((IDisposable) it).dispose();
                }
            }
            
            if (documentsNew.size() > 0) {
                documents.clear();
                documents.addRange(documentsNew);
            }
        }
    }

    /**
     * Performs an any split operations provided using ISplitOptions.
     * @param splitOptions {@link ISplitOptions} The object which contains the specified settings for document splitting.
     *
     */
    @Public
    public final void split(ISplitOptions splitOptions) throws Exception {
        
        flushJoins();
        if (splitOptions == null) {
            throw new NullPointerException("splitOptions");
        }
        getLogger().trace("Split: started.");
        try {
            long fileSize = 0L;
            // Options are checked against the loaded type before they are mapped.
            splitOptions.validate(getLoadOptions().getType());
            InternalSplitOptions options = OptionsMapper.toInternalOptions(splitOptions, getLoadOptions());
            SplitProcessor splitter = new SplitProcessor();
            SplitResult result = splitter.split(getStream(), options);
            for (int i = 0; i < result.getItems().size(); i++) {
                OperationResult part = result.getItems().get_Item(i);
                int index = i;
                // File naming uses the part's page number when it is positive, otherwise its
                // zero-based position. A part at position 2 with page number 5 is saved under
                // index 5. The stream factory always receives the position.
                if (part.getPageNumber() > 0) {
                    index = part.getPageNumber();
                }
                if (splitOptions.getSplitStreamFactory() != null) {
                    OutputStream destination = splitOptions.getSplitStreamFactory().createSplitStream(i);
                    try {
                        StreamCopier.copy(part.getStream(), destination);
                    } finally {
                        if(splitOptions.getSplitStreamFactory() != null) {
                            splitOptions.getSplitStreamFactory().closeSplitStream(i, destination);
                        }
                    }
                }
                else {
                    save(splitOptions.getPathByIndex(index, getLoadOptions().getType().getExtension()), part.getStream());
                }
                fileSize += ((ByteArrayOutputStream) part.getStream()).size();
            }
            Metered.recordUsage(fileSize);
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("Split: completed.");
        }
    }

    /**
     * Performs an any split operations provided using {@link ITextSplitOptions}.
     * @param splitOptions {@link ITextSplitOptions} The object which contains the specified settings for document splitting.
     *
     */
    @Public
    public final void split(ITextSplitOptions splitOptions) throws Exception {
        flushJoins();
        if (splitOptions == null) {
            throw new NullPointerException("splitOptions");
        }
        getLogger().trace("Split: started.");
        try {
            long fileSize = 0L;
            splitOptions.validate(getLoadOptions().getType());
            TextSplitOptions options = OptionsMapper.toInternalOptions(splitOptions, getLoadOptions());
            SplitProcessor splitter = new SplitProcessor();
            SplitResult result = splitter.split(getStream(), options);
            for (int i = 0; i < result.getItems().size(); i++) {
                OperationResult part = result.getItems().get_Item(i);
                if (splitOptions.getSplitStreamFactory() != null) {
                    OutputStream destination = splitOptions.getSplitStreamFactory().createSplitStream(i);
                    try {
                        StreamCopier.copy(part.getStream(), destination);
                    } finally {
                        if(splitOptions.getSplitStreamFactory() != null) {
                            splitOptions.getSplitStreamFactory().closeSplitStream(i, destination);
                        }
                    }
                }
                else {
                    // Text split parts are always named by their zero-based position.
                    save(splitOptions.getPathByIndex(i, getLoadOptions().getType().getExtension()), part.getStream());
                }
                fileSize += ((ByteArrayOutputStream) part.getStream()).size();
            }
            Metered.recordUsage(fileSize);
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("Split: completed.");
        }
    }

    /**
     * Extracts document pages with defined settings.
     * @param extractPagesOptions {@link IExtractPagesOptions} The object which contains the specified settings for page extraction.
     *
     */
    @Public
    public final void extractPages(IExtractPagesOptions extractPagesOptions) throws Exception {
        flushJoins();
        if (extractPagesOptions == null) {
            throw new NullPointerException("extractOptions");
        }
        getLogger().trace("ExtractPages: started.");
        try
        {
            InternalPagedOptions options = OptionsMapper.toInternalOptions(extractPagesOptions, getLoadOptions());
            ExtractionService extractor = new ExtractionService();
            OperationResult result = extractor.process(getStream(), options);
            storeResult(result);
            long size = ((ByteArrayOutputStream) result.getStream()).size();
            Metered.recordUsage(size);
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("ExtractPages: completed.");
        }
    }

    /**
     * Adds password to the document.
     * @param addPasswordOptions {@link IAddPasswordOptions} The object which contains the specified password information for the document.
     *
     */
    @Public
    public final void addPassword(IAddPasswordOptions addPasswordOptions) throws Exception {
        flushJoins();
        if (addPasswordOptions == null) {
            throw new NullPointerException("addPasswordOptions");
        }
        getLogger().trace("AddPassword: started.");
        try {
            InternalAddPasswordOptions passwordOptions = OptionsMapper.toInternalOptions(addPasswordOptions, getLoadOptions());
            PasswordProcessor passwordManager = new PasswordProcessor();
            OperationResult result = passwordManager.process(getStream(), passwordOptions);
            storeResult(result);
            long size = ((ByteArrayOutputStream) result.getStream()).size();
            Metered.recordUsage(size);
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("AddPassword: completed.");
        }
    }

    /**
     * Checks whether the password is set for the opened document.
     * @return true if opened document is secured;otherwise - false.
     */
    @Public
    public final boolean isPasswordSet() throws Exception {
        // Checks the current stream against the format code of the loaded type, after pending
        // joins are merged.
        flushJoins();
        getLogger().trace("IsPasswordSet: started.");
        try
        {
            long format = FileFormatMapper.getFormatCode(getLoadOptions().getType());
            PasswordProcessor passwordManager = new PasswordProcessor();
            return passwordManager.process(getStream(), format);
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("IsPasswordSet: completed.");
        }
    }

    /**
     * Removes password from the document.
     */
    @Public
    public final void removePassword() throws Exception {
        flushJoins();
        getLogger().trace("RemovePassword: started.");
        try
        {
            // Only the load options are needed, since the password to remove is the one the
            // document was opened with.
            InternalLoadOptions passwordOptions = OptionsMapper.toInternalOptions(getLoadOptions());
            PasswordProcessor passwordManager = new PasswordProcessor();
            OperationResult result = passwordManager.process(getStream(), passwordOptions);
            storeResult(result);
            long size = ((ByteArrayOutputStream)result.getStream()).size();
            Metered.recordUsage(size);
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("RemovePassword: completed.");
        }
    }

    /**
     * Updates document password.
     * @param updatePasswordOptions {@link IUpdatePasswordOptions} The object which contains the specified password information for the document.
     */
    @Public
    public final void updatePassword(IUpdatePasswordOptions updatePasswordOptions) throws Exception {
        flushJoins();
        if (updatePasswordOptions == null) {
            throw new NullPointerException("updatePasswordOptions");
        }

        getLogger().trace("UpdatePassword: started.");
        try
        {
            InternalUpdatePasswordOptions passwordOptions = OptionsMapper.toInternalOptions(updatePasswordOptions, getLoadOptions());
            PasswordProcessor passwordManager = new PasswordProcessor();
            OperationResult result = passwordManager.process(getStream(), passwordOptions);
            storeResult(result);
            long size = ((ByteArrayOutputStream) result.getStream()).size();
            Metered.recordUsage(size);
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("UpdatePassword: completed.");
        }
    }

    /**
     * Changes orientation for all the pages of the document.
     * @param orientationOptions {@link IOrientationOptions} The object which contains the desired orientation settings.
     *
     */
    @Public
    public final void changeOrientation(IOrientationOptions orientationOptions) throws Exception {
        flushJoins();
        if (orientationOptions == null) {
            throw new NullPointerException("orientationOptions");
        }
        getLogger().trace("ChangeOrientation: started.");
        try
        {
            InternalOrientationOptions options = OptionsMapper.toInternalOptions(orientationOptions, getLoadOptions());
            OrientationService orientationChanger = new OrientationService();
            OperationResult result = orientationChanger.process(getStream(), options);
            storeResult(result);
            long size = ((ByteArrayOutputStream) result.getStream()).size();
            Metered.recordUsage(size);
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("ChangeOrientation: completed.");
        }
    }

    /**
     * Moves page from specific source index to target index.
     * @param moveOptions {@link IMoveOptions} The object which contains the settings for move page operation.
     *
     */
    @Public
    public final void movePage(IMoveOptions moveOptions) throws Exception {
        flushJoins();
        if (moveOptions == null) {
            throw new NullPointerException("moveOptions");
        }
        getLogger().trace("MovePage: started.");
        try
        {
            InternalMoveOptions options = OptionsMapper.toInternalOptions(moveOptions, getLoadOptions());
            PageMoveService moveManager = new PageMoveService();
            OperationResult result = moveManager.move(getStream(), options);
            storeResult(result);
            long size = ((ByteArrayOutputStream) result.getStream()).size();
            Metered.recordUsage(size);
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("MovePage: completed.");
        }
    }

    /**
     * Removes pages with specific indexes from the document.
     * @param removeOptions {@link IRemovePagesOptions} The object which contains the settings for delete page operation.
     *
     */
    @Public
    public final void removePages(IRemovePagesOptions removeOptions) throws Exception {
        flushJoins();
        if (removeOptions == null) {
            throw new NullPointerException("removeOptions");
        }
        getLogger().trace("RemovePages: started.");
        try
        {
            InternalRemovePagesOptions options = OptionsMapper.toInternalOptions(removeOptions, getLoadOptions());
            PageRemover removeManager = new PageRemover();
            OperationResult result = removeManager.remove(getStream(), options);
            storeResult(result);
            long size = ((ByteArrayOutputStream) result.getStream()).size();
            Metered.recordUsage(size);
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("RemovePages: completed.");
        }
    }

    /**
     * Swaps 2 pages of the document with each other.
     * @param swapPagesOptions {@link ISwapOptions} The object which contains the settings for swap page operation.
     *
     */
    @Public
    public final void swapPages(ISwapOptions swapPagesOptions) throws Exception {
        flushJoins();
        if (swapPagesOptions == null) {
            throw new NullPointerException("swapOptions");
        }
        getLogger().trace("SwapPages: started.");
        try
        {
            SwapPagesOptions options = OptionsMapper.toInternalOptions(swapPagesOptions, getLoadOptions());
            PageSwapper swapManager = new PageSwapper();
            OperationResult result = swapManager.swap(getStream(), options);
            storeResult(result);
            long size = ((ByteArrayOutputStream) result.getStream()).size();
            Metered.recordUsage(size);
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("SwapPages: completed.");
        }
    }

    /**
     * Rotates an arbitrary document pages with the specified rotation angle. The
     * rotation operations can be applied on any number of pages.
     * @param rotateOptions {@link IRotateOptions} The object which contains the rotation settings for pages.
     *
     */
    @Public
    public final void rotatePages(IRotateOptions rotateOptions) throws Exception {
        flushJoins();
        if (rotateOptions == null) {
            throw new NullPointerException("rotateOptions");
        }
        getLogger().trace("RotatePages: started.");
        try
        {
            RotatePagesOptions options = OptionsMapper.toInternalOptions(rotateOptions, getLoadOptions());
            PageRotator rotatePageManager = new PageRotator();
            OperationResult result = rotatePageManager.rotate(getStream(), options);
            storeResult(result);
            long size = ((ByteArrayOutputStream) result.getStream()).size();
            Metered.recordUsage(size);
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("RotatePages: completed.");
        }
    }

    /**
     * Gets the document info.
     * @return {@link DocumentInfo} The class which contains all required information for opened document.
     */
    @Public
    public final IDocumentInfo getDocumentInfo() throws Exception {
        flushJoins();
        IDocumentInfo documentInfo;
        getLogger().trace("GetDocumentInfo: started.");
        try {
            InternalLoadOptions internalLoadOptions = OptionsMapper.toInternalOptions(getLoadOptions());
            DocumentPageReader infoLoader = new DocumentPageReader();
            DocumentInfo2 basicInfo = infoLoader.readPages(getStream(), internalLoadOptions);
            documentInfo = DocumentConverter.getDocumentInfo(getLoadOptions(), basicInfo);
            // Rewinds the current stream after the info loader read it, so later operations see
            // the whole document.
            if (getStream().markSupported()) {
                getStream().reset();
            }
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("GetDocumentInfo: completed.");
        }
        return documentInfo;
    }

    /**
     * Generates a preview for all pages or individual pages of the
     * document.
     * @param previewOptions {@link IPreviewOptions} The object which contains the settings to generate a preview for the document.
     *
     */
    @Public
    public final void generatePreview(IPreviewOptions previewOptions) throws Exception {
        flushJoins();
        if (previewOptions == null) {
            throw new NullPointerException("previewOptions");
        }
        getLogger().trace("GeneratePreview: started.");
        try {
            long fileSize = 0L;
            previewOptions.validate(getLoadOptions().getType());
            // The preview mode indexes the extension list, so it must be a valid index into
            // PreviewMode.extensions(). The resulting extension names the saved files.
            FileType format = FileType.fromExtension(PreviewMode.extensions()[previewOptions.getMode()]);
            InternalPreviewOptions options = OptionsMapper.toInternalOptions(previewOptions, getLoadOptions());
            ImageRenderService previewGenerator = new ImageRenderService();
            java.util.List<PageOutput> result = previewGenerator.render(getStream(), options);
            if (previewOptions.getPageStreamFactory() != null) {
                Iterator<PageOutput> it = result.iterator();
                try {
                    while (it.hasNext()) {
                        PageOutput pageOutput = it.next();
                        // Factory streams are keyed by page number, not by position in the result.
                        OutputStream destination = previewOptions.getPageStreamFactory().createPageStream(pageOutput.getPageNumber());
                        try {
                            StreamCopier.copy(pageOutput.getStream(), destination);
                            fileSize += ((ByteArrayOutputStream) pageOutput.getStream()).size();
                        } finally {
                            if(previewOptions.getPageStreamFactory() != null) {
                                previewOptions.getPageStreamFactory().closePageStream(pageOutput.getPageNumber(), destination);
                            }
                        }
                    }
                } finally {
                    if (Operators.is(it, IDisposable.class)) {
                        ((IDisposable) it).dispose();
                    }
                }
            }
            else {
                Iterator<PageOutput> it2 = result.iterator();
                try {
                    while (it2.hasNext()) {
                        PageOutput pageOutput2 = it2.next();
                        save(previewOptions.getPathByPageNumber(pageOutput2.getPageNumber(), format.getExtension()), pageOutput2.getStream());
                        fileSize += ((ByteArrayOutputStream) pageOutput2.getStream()).size();
                    }
                } finally {
                    if (Operators.is(it2, IDisposable.class)) {
                        ((IDisposable) it2).dispose();
                    }
                }
            }
            Metered.recordUsage(fileSize);
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("GeneratePreview: completed.");
        }
    }

    /**
     * Saves a document to the provided stream without any settings applied.
     * @param document The output stream to write the document.
     *
     */
    @Public
    public final void save(OutputStream document) throws Exception {
        if (document == null) {
            throw new NullPointerException("document");
        }
        getLogger().trace("Save: started.");
        try
        {
            // Saves with the loaded document's own type. The overload it calls flushes pending
            // joins first.
            this.save(document, new SaveOptions(getLoadOptions().getType()));
        }
        catch (Exception e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("Save: completed.");
        }
    }

    /**
     * Saves a document to the provided stream with defined settings.
     * @param document The output stream to write the document.
     * @param options {@link ISaveOptions} The object which contains the saving document settings.
     *
     */
    @Public
    public void save(OutputStream document, ISaveOptions options) throws Exception {
        flushJoins();
        if (document == null) {
            throw new NullPointerException("document");
        }
        if (options == null) {
            throw new NullPointerException("saveOptions");
        }

        OutputStream pdfStream = null;
        if (options instanceof PdfSaveOptions)
        {
            PdfSaveOptions pdfOptions = (PdfSaveOptions) options;
            // The caller's type is always replaced with the loaded document's type.
            pdfOptions.setType(loadOptions.getType());
            if (pdfOptions.getAccessibilitySettings().isEnableAutoTagging())
            {
                // Auto-tagging reads the current stream and writes to a separate stream, so the
                // current document itself is not changed.
                pdfStream = AccessibilityTagger.apply(stream, loadOptions);
            }
        }
        if (pdfStream != null)
        {
            StreamCopier.copy(pdfStream, document);
        }
        else
        {
            // Without tagging, the current bytes are written as they are, and the options have no
            // further effect.
            // An earlier step may have read the current stream to its end; it is read from its start.
            if (getStream().markSupported()) {
                getStream().reset();
            }
            byte[] buffer = IOUtils.toByteArray(getStream());
            ByteArrayOutputStream stream = new ByteArrayOutputStream(buffer.length);
            stream.write(buffer, 0, buffer.length);
            StreamCopier.copy(stream, document);
        }

    }

    /**
     * Saves a document to the provided path without any settings applied.
     * @param filePath The output path to write the document.
     *
     */
    @Public
    public final void save(String filePath) throws Exception {
        if (StringExtensions.isNullOrEmpty(filePath)) {
            throw new NullPointerException("filePath");
        }
        // A bare file name such as "out.pdf" goes to the default directory, while "docs/out.pdf"
        // is used as given.
        save(filePath, StringExtensions.equals(filePath, Path.getFileName(filePath)));
    }

    /**
     * Saves a document to the provided path without any settings applied.
     * @param filePath The output path to write the document.
     * @param useDefaultDirectory To use default document directory if the directory is not specified in the output file path.
     *
     */
    @Public
    public final void save(String filePath, boolean useDefaultDirectory) throws Exception {
        if (StringExtensions.isNullOrEmpty(filePath)) {
            throw new NullPointerException("filePath");
        }
        getLogger().trace("Save: started.");
        try
        {
            String fileName = Path.getFileName(filePath);
            // Only the file name is kept, so any directory part of filePath is dropped in favour
            // of the default directory.
            if (useDefaultDirectory) {
                filePath = Path.combine(PathHelper.getDefaultDirectory(), fileName);
            }
            this.save(filePath, new SaveOptions(getLoadOptions().getType()));
        }
        catch (RuntimeException e) {
            Exception exception = BelvoVioMergerException.getException(e);
            getLogger().error(exception.getMessage(), exception);
            throw exception;
        }
        finally {
            getLogger().trace("Save: completed.");
        }
    }

    /**
     * Saves the document to the provided path with defined settings.
     * @param filePath The output path to write the document.
     * @param options {@link ISaveOptions} The object which contains the saving document settings.
     *
     */
    @Public
    public void save(String filePath, ISaveOptions options) throws Exception {
        flushJoins();
        if (StringExtensions.isNullOrEmpty(filePath)) {
            throw new NullPointerException("filePath");
        }
        if (options == null) {
            throw new NullPointerException("saveOptions");
        }
        OutputStream pdfStream = null;
        
        if (options instanceof PdfSaveOptions)
        {
            PdfSaveOptions pdfOptions = (PdfSaveOptions) options;
            pdfOptions.setType(loadOptions.getType());
            if (pdfOptions.getAccessibilitySettings().isEnableAutoTagging())
            {
                // Same rules as the stream overload: the type is forced to the loaded type, and
                // tagging reads the current stream without replacing it.
                pdfStream = AccessibilityTagger.apply(stream, loadOptions);
            }
        }
        if (pdfStream != null)
        {
            save(filePath, pdfStream);
        }
        else
        {
            ByteArrayOutputStream document = new ByteArrayOutputStream();
            // An earlier step may have read the current stream to its end; it is read from its start.
            if (getStream().markSupported()) {
                getStream().reset();
            }
            byte[] buffer = IOUtils.toByteArray(getStream());
            document.write(buffer, 0, buffer.length);
            save(filePath, document);
        }
    }

    public void save(String filePath, OutputStream outputStream) throws Exception {
        if (StringExtensions.isNullOrEmpty(filePath)) {
            throw new NullPointerException("filePath");
        }
        if (outputStream == null) {
            throw new NullPointerException("inputStream");
        }
        // Writes whatever outputStream holds to filePath; no flush of pending joins happens here.
        FileWriter.write(filePath, outputStream);
    }
    
    public final InputStream getStream() {
        synchronized (storeLock) {
            return stream;
        }
    }
    
    private void setStream(InputStream stream) {
        synchronized (storeLock) {
            this.stream = stream;
        }
    }
}
