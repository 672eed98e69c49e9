/*
 * Stateless static translation layer that the legacy processors call before and after core. Every
 * options mapper first runs the legacy format through toCoreFormat, then copies the password and
 * page data into the matching internal options type, with page lists going through toArray in
 * their given order. The two split mappers also read the document stream when nothing is selected,
 * to count pages or lines, so they take data from that stream before core receives it. toResult
 * carries core's output back to the legacy side.
 */
package com.belvovio.merger.legacy.processing;

import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.core.internaldomain.ProcessedStream;
import com.belvovio.merger.core.internaldomain.options.InternalMoveOptions;
import com.belvovio.merger.core.internaldomain.options.InternalOrientationOptions;
import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.internaldomain.options.InternalPreviewOptions;
import com.belvovio.merger.core.internaldomain.options.InternalRemovePagesOptions;
import com.belvovio.merger.core.internaldomain.options.InternalSplitOptions;
import com.belvovio.merger.core.internaldomain.options.RotatePagesOptions;
import com.belvovio.merger.core.internaldomain.options.SwapPagesOptions;
import com.belvovio.merger.core.internaldomain.results.OperationResult;
import com.belvovio.merger.core.internaldomain.security.InternalAddPasswordOptions;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.internaldomain.security.InternalUpdatePasswordOptions;
import com.belvovio.merger.core.operations.pagecount.PageCounterRegistry;
import com.belvovio.merger.core.split.MarkupSplitter;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.CodeMapper;
import com.belvovio.merger.domain.conversion.FileTypeRegistry;
import com.belvovio.merger.legacy.domain.ImageJoinItem;
import com.belvovio.merger.legacy.domain.JoinItem;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.domain.options.ImageOptions;
import com.belvovio.merger.legacy.domain.options.MoveOptions;
import com.belvovio.merger.legacy.domain.options.OrientationOptions;
import com.belvovio.merger.legacy.domain.options.PageSplitOptions;
import com.belvovio.merger.legacy.domain.options.RemovePagesOptions;
import com.belvovio.merger.legacy.domain.options.RotateOptions;
import com.belvovio.merger.legacy.domain.options.SwapOptions;
import com.belvovio.merger.legacy.domain.options.TextSplitOptions;
import com.belvovio.merger.legacy.domain.options.TrimOptions;
import com.belvovio.merger.legacy.domain.options.contracts.Options;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.legacy.domain.security.AddPasswordOptions;
import com.belvovio.merger.legacy.domain.security.UpdatePasswordOptions;

import java.io.InputStream;
import java.util.List;

/**
 * The one place where the legacy processors meet core. A legacy {@link FileFormat} code becomes
 * core's code (the numbering of FileTypeRegistry) through its extension, each legacy options object
 * becomes the internal options core takes, and a core result becomes a legacy result that keeps
 * the legacy code. The legacy modes have the values core expects (split: 0 pages, 1 interval;
 * text split: 0 lines, 1 interval; orientation: 0 portrait, 1 landscape; rotation: the angle),
 * so they pass through the same CodeMapper calls as the options of Merger.
 */
public final class CoreOptionsMapper {

    /**
     * Image save format of the page previews: PNG (core: 0 BMP, 1 PNG, 2 JPEG). The legacy
     * options have no setting for it.
     */
    private static final int PREVIEW_SAVE_FORMAT = 1;

    /**
     * All members are static; there are no instances.
     */
    private CoreOptionsMapper() {
    }

    /**
     * Undefined (-1) stays -1, which core reads as "detect from the content". A code that is not
     * one of the FileFormat constants, or whose type core has no code for, gives core's
     * FileTypeNotSupportedException.
     */
    public static long toCoreFormat(long fileFormat) throws Exception {
        // Handled before any lookup, so Undefined never reaches FileFormat.fileExtension.
        if (fileFormat == FileFormat.Undefined) {
            return -1L;
        }
        // The legacy extension gets a leading dot for FileType.fromExtension, the reverse of
        // DocumentProbe stripping it. A code whose extension is "pdf" becomes ".pdf", then a
        // FileType, then that type's registry id.
        return FileTypeRegistry.getFileTypeId(FileType.fromExtension("." + FileFormat.fileExtension(fileFormat)));
    }

    public static InternalLoadOptions toLoadOptions(Options options) throws Exception {
        // Carries only the format and the password; the page-split mapper uses it to open the
        // document for counting.
        return new InternalLoadOptions(toCoreFormat(options.getFileFormat()), options.getPassword());
    }

    public static InternalMoveOptions toInternalOptions(MoveOptions options) throws Exception {
        // Both page numbers are passed as given, with no range check here.
        return new InternalMoveOptions(toCoreFormat(options.getFileFormat()), options.getPassword(),
                options.getPageNumberToMove(), options.getNewPageNumber());
    }

    public static InternalRemovePagesOptions toInternalOptions(RemovePagesOptions options) throws Exception {
        return new InternalRemovePagesOptions(toCoreFormat(options.getFileFormat()), options.getPassword(),
                toArray(options.getPages()));
    }

    public static SwapPagesOptions toInternalOptions(SwapOptions options) throws Exception {
        // Page numbers pass through as given; equal numbers are not rejected here.
        return new SwapPagesOptions(toCoreFormat(options.getFileFormat()), options.getPassword(),
                options.getFirstPageNumber(), options.getSecondPageNumber());
    }

    /**
     * Angles 90, 180 and 270 are kept; any other value becomes 0.
     */
    public static RotatePagesOptions toInternalOptions(RotateOptions options) throws Exception {
        return new RotatePagesOptions(toCoreFormat(options.getFileFormat()), options.getPassword(),
                toArray(options.getPages()), CodeMapper.map(options.getRotateMode()));
    }

    /**
     * The pages are kept in the order given; none selected means every page.
     */
    public static InternalPagedOptions toInternalOptions(TrimOptions options) throws Exception {
        // An empty selection goes on as an empty array; this method does not expand it.
        return new InternalPagedOptions(toCoreFormat(options.getFileFormat()), options.getPassword(),
                toArray(options.getPages()));
    }

    /**
     * Modes 0 (portrait) and 1 (landscape) are kept; any other value becomes 1.
     */
    public static InternalOrientationOptions toInternalOptions(OrientationOptions options) throws Exception {
        return new InternalOrientationOptions(toCoreFormat(options.getFileFormat()), options.getPassword(),
                toArray(options.getPages()), CodeMapper.toFlagOrOne(options.getMode()));
    }

    /**
     * Page images keep the page size (no width or height) at the resolution of the options.
     */
    public static InternalPreviewOptions toInternalOptions(ImageOptions options) throws Exception {
        return new InternalPreviewOptions(toCoreFormat(options.getFileFormat()), options.getPassword(),
                toArray(options.getPages()), 0, 0, options.getResolution(), PREVIEW_SAVE_FORMAT);
    }

    /**
     * Modes 0 (pages) and 1 (interval) are kept; any other value becomes 0. No pages selected means
     * every page (PagedOptions.pagesForDocument); only then is the document read, for its page count
     * without the evaluation limit.
     */
    public static InternalSplitOptions toInternalOptions(PageSplitOptions options, InputStream document) throws Exception {
        // Converted once and used both to pick the page counter and to build the options, so both
        // see the same core code.
        long fileFormat = toCoreFormat(options.getFileFormat());
        // The document is read only when no pages are selected. With pages [2, 4] the count stays
        // 0 and the stream is not read; with none selected and a 5-page document, pagesForDocument
        // gets 5.
        int pagesCount = options.getPages().isEmpty()
                ? new PageCounterRegistry().getCounter(fileFormat, "split").getPagesCount(document, toLoadOptions(options)) : 0;
        // The page list comes from pagesForDocument using the count, so counting has to happen
        // first.
        return new InternalSplitOptions(fileFormat, options.getPassword(),
                options.pagesForDocument(pagesCount), CodeMapper.toFlagOrZero(options.getMode()));
    }

    /**
     * Modes 0 (lines) and 1 (interval) are kept; any other value becomes 1. No line numbers means
     * every line; only then is the text read, for its line count as the text splitter counts lines
     * (MarkupSplitter.countLines).
     */
    public static com.belvovio.merger.core.internaldomain.options.TextSplitOptions toInternalOptions(TextSplitOptions options, InputStream document) throws Exception {
        // A null array throws NullPointerException at the length check.
        Integer[] lines = options.getLineNumbers();
        // Only an empty array starts the counting; any numbers given, even out of range, are kept
        // as they are.
        if (lines.length == 0) {
            // The stream is read here, before core sees it; a 3-line text gives [1, 2, 3].
            lines = new Integer[MarkupSplitter.countLines(document)];
            for (int i = 0; i < lines.length; i++) {
                lines[i] = i + 1;
            }
        }
        // Core takes primitive ints, so the boxed numbers are copied one by one.
        int[] lineNumbers = new int[lines.length];
        for (int i = 0; i < lines.length; i++) {
            // Unboxing: a null entry throws NullPointerException.
            lineNumbers[i] = lines[i];
        }
        return new com.belvovio.merger.core.internaldomain.options.TextSplitOptions(toCoreFormat(options.getFileFormat()),
                options.getPassword(), lineNumbers, CodeMapper.toBooleanFlag(options.getMode()));
    }

    /**
     * The password of the options is the one to add; the document is opened without one.
     */
    public static InternalAddPasswordOptions toInternalOptions(AddPasswordOptions options) throws Exception {
        return new InternalAddPasswordOptions(toCoreFormat(options.getFileFormat()), null, options.getPassword());
    }

    /**
     * The password of the options is the current one, the new password replaces it.
     */
    public static InternalUpdatePasswordOptions toInternalOptions(UpdatePasswordOptions options) throws Exception {
        // Argument order matters: the current password comes second and the new password third.
        return new InternalUpdatePasswordOptions(toCoreFormat(options.getFileFormat()), options.getPassword(),
                options.getNewPassword());
    }

    /**
     * The document with its format, password and selected pages (none selected means every page).
     */
    public static DocumentReader toReader(JoinItem item) throws Exception {
        // The join options' page list is converted into the internal List type the reader takes;
        // an empty list reaches the reader unchanged.
        return new DocumentReader(item.getDocument(), toCoreFormat(item.getFileFormat()), item.getPassword(),
                com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List.fromJava(item.getJoinOptions().getPages()));
    }

    /**
     * The image with its format, row and column; the identify row becomes the label.
     */
    public static ProcessedStream toProcessedStream(ImageJoinItem item) throws Exception {
        // The column is passed before the row in this constructor.
        ProcessedStream stream = new ProcessedStream(item.getImageStream(), toCoreFormat(item.getFileFormat()), 0,
                item.getColumnNumber(), item.getRowNumber());
        stream.setLabel(item.getIdentifyRow());
        return stream;
    }

    /**
     * The core result under the legacy code of the document, with the count the operation
     * processed as its page count (e.g. the pages rotated).
     */
    public static DocumentResult toResult(OperationResult result, long fileFormat) {
        // fileFormat must be the legacy code the caller started with, not the result of
        // toCoreFormat, because the result carries it back to legacy callers.
        DocumentResult documentResult = new DocumentResult(result.getStream(), fileFormat);
        documentResult.setPageCount(result.getResultCount());
        return documentResult;
    }

    private static int[] toArray(List<Integer> pages) {
        // Same order and length as the list; an empty list gives an empty array, and a null
        // element throws NullPointerException when unboxed.
        int[] result = new int[pages.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = pages.get(i);
        }
        return result;
    }
}
