/*
 * Names the states of a Markdown serializer as plain int constants from 0 to 25, so a state can be
 * stored and compared as an int. A static block registers each value with EnumBase under a display
 * name when the class loads. The fields and the registered entries must stay in step: a new state
 * needs both a constant and an addEntry call carrying the same number.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown2;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiClass
@DocReference(name = "T:Aspose.Html.Serialization.Markdown.MarkdownState")
@ApiType
public final class MarkdownState extends EnumBase {

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private MarkdownState() {
    }

    /**
     * Values run consecutively from 0 with no gaps or duplicates; a stored state is only its
     * number, so renumbering a constant changes what existing values mean.
     */
    public static final int ROOT_STATE = 0;

    public static final int EMPHASIS_STATE = 1;

    public static final int STRIKETHROUGH_STATE = 2;

    public static final int INLINE_CODE_STATE = 3;

    public static final int HEADER_STATE = 4;

    public static final int LINK_STATE = 5;

    public static final int LIST_STATE = 6;

    public static final int IMAGE_STATE = 7;

    public static final int VIDEO_STATE = 8;

    public static final int BLOCKQUOTES_STATE = 9;

    public static final int STRONG_STATE = 10;

    public static final int CODE_BLOCK_STATE = 11;

    public static final int PRE_CODE_BLOCK_STATE = 12;

    public static final int FENCED_CODEBLOCK_STATE = 13;

    public static final int PRE_FENCED_CODEBLOCK_STATE = 14;

    public static final int AUTOMATIC_PARAGRAPHS_STATE = 15;

    public static final int TABLE_STATE = 16;

    public static final int TABLE_HEAD_STATE = 17;

    public static final int TABLE_BODY_STATE = 18;

    public static final int TRH_STATE = 19;

    public static final int TRB_STATE = 20;

    public static final int TD_STATE = 21;

    public static final int INLINE_HTML_STATE = 22;

    public static final int PLAIN_TEXT_STATE = 23;

    public static final int SCIP_ELEMENT_STATE = 24;

    public static final int DONT_PROCESS_CHILDS_STATE = 25;

    static {
        // Runs once at class loading. Each entry pairs a name with the same number as its
        // constant, passed as a long, while Integer is given as the value type. The names keep the
        // spellings shown, such as ScipElementState and DontProcessChildsState.
        EnumBase.register(new EnumBase.EnumEntryBuilder(MarkdownState.class, Integer.class) {
            {
                addEntry("RootState", 0L);
                addEntry("EmphasisState", 1L);
                addEntry("StrikethroughState", 2L);
                addEntry("InlineCodeState", 3L);
                addEntry("HeaderState", 4L);
                addEntry("LinkState", 5L);
                addEntry("ListState", 6L);
                addEntry("ImageState", 7L);
                addEntry("VideoState", 8L);
                addEntry("BlockquotesState", 9L);
                addEntry("StrongState", 10L);
                addEntry("CodeBlockState", 11L);
                addEntry("PreCodeBlockState", 12L);
                addEntry("FencedCodeblockState", 13L);
                addEntry("PreFencedCodeblockState", 14L);
                addEntry("AutomaticParagraphsState", 15L);
                addEntry("TableState", 16L);
                addEntry("TableHeadState", 17L);
                addEntry("TableBodyState", 18L);
                addEntry("TRHState", 19L);
                addEntry("TRBState", 20L);
                addEntry("TDState", 21L);
                addEntry("InlineHTMLState", 22L);
                addEntry("PlainTextState", 23L);
                addEntry("ScipElementState", 24L);
                addEntry("DontProcessChildsState", 25L);
            }
        });
    }
}
