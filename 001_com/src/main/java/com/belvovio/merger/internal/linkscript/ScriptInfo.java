/*
 * Holds one script's state between compiling and running it: its flavour, source text, base URL,
 * compiled record and any compile error. createClassicScript fills it, prepare stores it on a
 * container, and executeScript reads the type, the record and the parse error to decide what to
 * do.
 */
package com.belvovio.merger.internal.linkscript;

import com.belvovio.merger.internal.c.a.pd.internal.scripting.TokenSource;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;

@DocReference(value = "T:Aspose.Html.Runtime.Modules.Script")
@ApiType
public class ScriptInfo {
    /**
     * Type code for scripts built by createClassicScript; setType does not check its argument, and
     * a new object has type 0, which matches neither constant.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Runtime.Modules.Script.CLASSIC")
    public static final int CLASSIC = 1;

    /**
     * Type code that executeScript tests for, both to raise the destructive-writes counter and to
     * fire the load event.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Html.Runtime.Modules.Script.MODULE")
    public static final int MODULE = 2;

    /**
     * For fetched scripts, the file's href; for inline scripts, the document base URI at
     * preparation time.
     */
    private String baseURL;
    private Exception errorToRethrow;
    /**
     * Null unless compiling failed; executeScript refuses to run a script with a non-null value
     * and dispatches an error event carrying it.
     */
    private Exception parseError;
    /**
     * The compiled form handed to the script engine's execute; it stays null when compiling threw.
     */
    private TokenSource record;
    /**
     * The text exactly as passed to the compiler, whether read from the response body or taken
     * from the element's text content.
     */
    private String source;
    private int type;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Runtime.Modules.Script.BaseURL")
    public final String getBaseURL() {
        return baseURL;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Runtime.Modules.Script.BaseURL")
    public final void setBaseURL(String value) {
        baseURL = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Runtime.Modules.Script.ErrorToRethrow")
    public final Exception getErrorToRethrow() {
        return errorToRethrow;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Runtime.Modules.Script.ErrorToRethrow")
    public final void setErrorToRethrow(Exception value) {
        errorToRethrow = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Runtime.Modules.Script.ParseError")
    public final Exception getParseError() {
        return parseError;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Runtime.Modules.Script.ParseError")
    public final void setParseError(Exception value) {
        parseError = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Runtime.Modules.Script.Record")
    public final TokenSource getRecord() {
        return record;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Runtime.Modules.Script.Record")
    public final void setRecord(TokenSource value) {
        record = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Runtime.Modules.Script.Source")
    public final String getSource() {
        return source;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Runtime.Modules.Script.Source")
    public final void setSource(String value) {
        source = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Runtime.Modules.Script.Type")
    public final int getType() {
        return type;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Runtime.Modules.Script.Type")
    public final void setType(int value) {
        type = value;
    }
}
