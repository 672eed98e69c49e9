/*
 * Base type for the parser's insertion modes, each a state of the tree construction state machine.
 * Every mode is a single shared instance held in a static final field here, and the builder stores
 * one of them as its current mode. Subclasses switch modes by passing one of these fields to
 * builder.setInsertionMode, and they delegate by calling another field's process. The shown
 * subclasses keep no fields of their own, so all parse state lives in the HtmlDomBuilder passed to
 * each call. Subclasses implement process and may override the helper methods, whose defaults take
 * no action.
 */
package com.belvovio.merger.internal.c.a.pd.internal.htmlparser.insertionmodes;

import com.belvovio.merger.internal.c.a.pd.internal.entities.HtmlDomBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.entities.Token;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;

/**
 * The mode fields are created while this class initializes, in declaration order, so a subclass
 * constructor that read a field declared later would see null; the shown subclasses read them only
 * inside process.
 */
@AbstractMarker
@DocReference(value = "T:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState")
@ApiType
public abstract class InsertionMode {

    /**
     * One instance serves every parse that uses this class, so any field added to a mode would be
     * shared by all builders.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.AfterAfterBody")
    public static final InsertionMode afterAfterBody = new AfterAfterBodyInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.AfterAfterFrameset")
    public static final InsertionMode afterAfterFrameset = new AfterAfterFramesetInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.AfterBody")
    public static final InsertionMode afterBody = new AfterBodyInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.AfterFrameset")
    public static final InsertionMode afterFrameset = new AfterFramesetInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.AfterHead")
    public static final InsertionMode afterHead = new AfterHeadInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.BeforeHead")
    public static final InsertionMode beforeHead = new BeforeHeadInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.BeforeHtml")
    public static final InsertionMode beforeHtml = new BeforeHtmlInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.ForeignContent")
    public static final InsertionMode foreignContent = new ForeignContentInsertionMode();
    /**
     * In body is the common fallback: in head noscript sends html start tags here, and in table
     * sends end of file and, with foster parenting on, everything else it cannot place.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.InBody")
    public static final InsertionMode inBody = new InBodyInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.InCaption")
    public static final InsertionMode inCaption = new InCaptionInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.InCell")
    public static final InsertionMode inCell = new InCellInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.InColumnGroup")
    public static final InsertionMode inColumnGroup = new InColumnGroupInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.InFrameset")
    public static final InsertionMode inFrameset = new InFramesetInsertionMode();
    /**
     * In head receives style, script and template tokens from in table, and whitespace, comments
     * and the listed head tags from in head noscript; in head noscript also switches back to it
     * when leaving.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.InHead")
    public static final InsertionMode inHead = new InHeadInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.InHeadNoscript")
    public static final InsertionMode inHeadNoscript = new InHeadNoscriptInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.InRow")
    public static final InsertionMode inRow = new InRowInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.InSelect")
    public static final InsertionMode inSelect = new InSelectInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.InSelectInTable")
    public static final InsertionMode inSelectInTable = new InSelectInTableInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.InTable")
    public static final InsertionMode inTable = new InTableInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.InTableBody")
    public static final InsertionMode inTableBody = new InTableBodyInsertionMode();
    /**
     * In table switches to this mode, after saving the original mode, for character tokens whose
     * current node is a table, section or row.
     */
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.InTableText")
    public static final InsertionMode inTableText = new InTableTextInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.InTemplate")
    public static final InsertionMode inTemplate = new InTemplateInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.Initial")
    public static final InsertionMode initial = new InitialInsertionMode();
    @Exported
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.Text")
    public static final InsertionMode text = new TextInsertionMode();

    /**
     * Returns a flag for the token: in the shown modes false accompanies a token dropped after a
     * parse error, true a handled token, and reprocessing passes on the builder's result.
     */
    @AbstractMarker
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.Process(Token,HTMLDOMBuilder)")
    public abstract boolean process(final Token token, final HtmlDomBuilder builder);

    //region HelperMethods

    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.AnythingElse(Token,HTMLDOMBuilder)")
    public boolean anythingElse(final Token token, final HtmlDomBuilder builder) {
        // The default treats the token as handled and does nothing; both shown subclasses override
        // it with their own fallback.
        return true;
    }

    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.AnyOtherEndTag(Token,HTMLDOMBuilder)")
    public boolean anyOtherEndTag(final Token token, final HtmlDomBuilder builder) {
        // The default end tag fallback does nothing and returns false; neither shown subclass
        // overrides or calls it.
        return false;
    }

    @Exported
    @ApiNotes
    @DocReference(value = "M:Aspose.Html.LS.Parser.InsertionModes.InsertionModeState.AnyOtherStartTag(Token,HTMLDOMBuilder)")
    public boolean anyOtherStartTag(final Token token, final HtmlDomBuilder builder) {
        // The default start tag fallback likewise does nothing and returns false, and neither
        // shown subclass overrides or calls it.
        return false;
    }
    //endregion
}
