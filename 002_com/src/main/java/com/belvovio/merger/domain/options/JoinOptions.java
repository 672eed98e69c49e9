/*
 * Holds the settings for joining one document into another: a file type and, through the inherited
 * PageOptions, a page selection. The type is fixed at construction and read back through getType,
 * while getPages comes from PageOptions; constructors without a type argument store
 * FileType.Unknown.
 */
package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.options.interfaces.IPageSelectionJoinOptions;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides options for the document joining. With no pages given, all pages are joined.
 */
@Public
public class JoinOptions extends PageOptions implements IPageSelectionJoinOptions
{
    /**
     * Final and set once by every constructor; a null passed to the typed constructors is stored
     * as null, unlike LoadOptions, which replaces null with Unknown.
     */
    private final FileType type;

    /**
     * Initializes new instance of {@link JoinOptions} class; all pages are joined and the type is
     * detected.
     */
    @Public
    public JoinOptions() {
        // The implicit PageOptions() call supplies an empty PageNumberList as the selection.
        this.type = FileType.Unknown;
    }

    /**
     * Initializes new instance of {@link JoinOptions} class.
     * @param fileType The type of the joined document, used when it is not detected from the
     * content.
     */
    @Public
    public JoinOptions(FileType fileType) {
        this.type = fileType;
    }

    /**
     * Initializes new instance of {@link JoinOptions} class.
     * @param pages The page numbers (1-based) of the joined document to join.
     */
    @Public
    public JoinOptions(int[] pages) {
        super(pages);
        this.type = FileType.Unknown;
    }

    /**
     * Initializes new instance of {@link JoinOptions} class.
     * @param fileType The type of the joined document.
     * @param pages The page numbers (1-based) of the joined document to join.
     */
    @Public
    public JoinOptions(FileType fileType, int[] pages) {
        super(pages);
        this.type = fileType;
    }

    /**
     * The type of the joined document.
     */
    @Override
    @Public
    public final FileType getType() {
        return type;
    }
}
