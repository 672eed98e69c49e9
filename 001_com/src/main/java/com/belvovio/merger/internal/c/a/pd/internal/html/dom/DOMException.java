/*
 * Carries a DOM error as a numeric code and a name, together with the message that is handed to
 * the PenAlignment superclass and read back by getMessage. The public int constants list the known
 * codes: each value from 1 through 25 appears once, then 51 and 52, declared in name order rather
 * than by value. Every constructor ends in one of two constructors that store the code and the
 * name through private setters, so neither can change once the object exists. The one- and
 * two-argument constructors store code 0, which matches none of the constants, and the
 * one-argument form also supplies the name "UnknownError".
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.PenAlignment;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMConstructorAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;

@DOMNameAttribute(name = "DOMException")
@Api
@DOMObjectAttribute
@Exported
@DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="T:Aspose.Html.Dom.DOMException")
public class DOMException extends PenAlignment {
    /**
     * The constants are listed alphabetically, not numerically, so a new one must be checked
     * against the whole list for a clashing value. The DOMNameAttribute on each constant repeats
     * that constant's own name.
     */
    @DOMNameAttribute("ABORT_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.ABORT_ERR")
    public static final int ABORT_ERR=20;
    /**
     * DATA_CLONE_ERR holds 25, the top of the contiguous run of values that starts at 1.
     */
    @DOMNameAttribute("DATA_CLONE_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.DATA_CLONE_ERR")
    public static final int DATA_CLONE_ERR=25;
    @DOMNameAttribute("DOMSTRING_SIZE_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.DOMSTRING_SIZE_ERR")
    public static final int DOMSTRING_SIZE_ERR=2;
    @DOMNameAttribute("HIERARCHY_REQUEST_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.HIERARCHY_REQUEST_ERR")
    public static final int HIERARCHY_REQUEST_ERR=3;
    /**
     * INDEX_SIZE_ERR holds the lowest value, 1. No constant is 0, which is the code the
     * string-only constructors store, so a 0 code never equals any of these.
     */
    @DOMNameAttribute("INDEX_SIZE_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.INDEX_SIZE_ERR")
    public static final int INDEX_SIZE_ERR=1;
    @DOMNameAttribute("INUSE_ATTRIBUTE_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.INUSE_ATTRIBUTE_ERR")
    public static final int INUSE_ATTRIBUTE_ERR=10;
    @DOMNameAttribute("INVALID_ACCESS_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.INVALID_ACCESS_ERR")
    public static final int INVALID_ACCESS_ERR=15;
    @DOMNameAttribute("INVALID_CHARACTER_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.INVALID_CHARACTER_ERR")
    public static final int INVALID_CHARACTER_ERR=5;
    /**
     * INVALID_EXPRESSION_ERR and TYPE_ERR, at 51 and 52, are the only values outside the run from
     * 1 to 25.
     */
    @DOMNameAttribute("INVALID_EXPRESSION_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.INVALID_EXPRESSION_ERR")
    public static final int INVALID_EXPRESSION_ERR=51;
    @DOMNameAttribute("INVALID_MODIFICATION_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.INVALID_MODIFICATION_ERR")
    public static final int INVALID_MODIFICATION_ERR=13;
    @DOMNameAttribute("INVALID_NODE_TYPE_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.INVALID_NODE_TYPE_ERR")
    public static final int INVALID_NODE_TYPE_ERR=24;
    @DOMNameAttribute("INVALID_STATE_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.INVALID_STATE_ERR")
    public static final int INVALID_STATE_ERR=11;
    @DOMNameAttribute("NAMESPACE_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.NAMESPACE_ERR")
    public static final int NAMESPACE_ERR=14;
    @DOMNameAttribute("NETWORK_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.NETWORK_ERR")
    public static final int NETWORK_ERR=19;
    @DOMNameAttribute("NOT_FOUND_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.NOT_FOUND_ERR")
    public static final int NOT_FOUND_ERR=8;
    @DOMNameAttribute("NOT_SUPPORTED_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.NOT_SUPPORTED_ERR")
    public static final int NOT_SUPPORTED_ERR=9;
    @DOMNameAttribute("NO_DATA_ALLOWED_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.NO_DATA_ALLOWED_ERR")
    public static final int NO_DATA_ALLOWED_ERR=6;
    @DOMNameAttribute("NO_MODIFICATION_ALLOWED_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.NO_MODIFICATION_ALLOWED_ERR")
    public static final int NO_MODIFICATION_ALLOWED_ERR=7;
    @DOMNameAttribute("QUOTA_EXCEEDED_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.QUOTA_EXCEEDED_ERR")
    public static final int QUOTA_EXCEEDED_ERR=22;
    @DOMNameAttribute("SECURITY_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.SECURITY_ERR")
    public static final int SECURITY_ERR=18;
    @DOMNameAttribute("SYNTAX_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.SYNTAX_ERR")
    public static final int SYNTAX_ERR=12;
    @DOMNameAttribute("TIMEOUT_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.TIMEOUT_ERR")
    public static final int TIMEOUT_ERR=23;
    /**
     * TYPE_ERR (52) is separate from TYPE_MISMATCH_ERR below, which holds 17; code comparing
     * against one does not match the other.
     */
    @DOMNameAttribute("TYPE_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.TYPE_ERR")
    public static final int TYPE_ERR=52;
    @DOMNameAttribute("TYPE_MISMATCH_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.TYPE_MISMATCH_ERR")
    public static final int TYPE_MISMATCH_ERR=17;
    @DOMNameAttribute("URL_MISMATCH_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.URL_MISMATCH_ERR")
    public static final int URL_MISMATCH_ERR=21;
    @DOMNameAttribute("VALIDATION_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.VALIDATION_ERR")
    public static final int VALIDATION_ERR=16;
    /**
     * WRONG_DOCUMENT_ERR comes last in the list, although its value, 4, sits near the start of the
     * numeric range.
     */
    @DOMNameAttribute("WRONG_DOCUMENT_ERR")
    @Api
    @Documented
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="F:Aspose.Html.Dom.DOMException.WRONG_DOCUMENT_ERR")
    public static final int WRONG_DOCUMENT_ERR=4;
    /**
     * Written only by setCode, which is called only from the constructors. Any int is kept as
     * given, even one that matches no constant, such as 99, so callers that compare against the
     * constants must pass one of them.
     */
    private int code;
    /**
     * Written once, through setName. A null name is stored unchanged, and getName then returns
     * null.
     */
    private String name;

    /**
     * Returns the code fixed at construction. The method is final, so a subclass cannot report a
     * different value.
     */
    @DOMNameAttribute(name = "code")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="P:Aspose.Html.Dom.DOMException.Code")
    public final int getCode() {
        return code;
    }

    /**
     * Private and called only from the constructors, which keeps the code read-only to outside
     * callers. It carries the same "code" property name as the getter above.
     */
    @DOMNameAttribute(name = "code")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="P:Aspose.Html.Dom.DOMException.Code")
    private void setCode(int value) {
        this.code = value;
    }

    /**
     * Adds no logic: it returns whatever the superclass yields for the message passed to super in
     * the constructors.
     */
    @Override
    @DOMNameAttribute(name = "message")
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="P:Aspose.Html.Dom.DOMException.Message")
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * Returns the name given at construction, or "UnknownError" when the object was built from a
     * message alone.
     */
    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="P:Aspose.Html.Dom.DOMException.Name")
    public final String getName() {
        return name;
    }

    /**
     * Like setCode, it is private and used only by the constructors, so the name cannot change
     * after construction.
     */
    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="origin", Token="", ModeScore="", MarkdownSyntaxHelper="", PointOnPathCalculator="", Bitmap2="P:Aspose.Html.Dom.DOMException.Name")
    private void setName(String value) {
        this.name = value;
    }

    /**
     * Tracing new DOMException("bad input") through this constructor gives code 0, name
     * "UnknownError" and message "bad input".
     */
    @Api
    @DOMConstructorAttribute
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="none|  matchedAsWithOrder| matchedAsWithoutParams", Token="", ModeScore="M:Aspose.Html.Dom.DOMException.#ctor(#1)", MarkdownSyntaxHelper="M:Aspose.Html.Dom.DOMException.#ctor", PointOnPathCalculator="", Bitmap2="M:Aspose.Html.Dom.DOMException.#ctor(string)")
    public DOMException(String message) {
        this(0, "UnknownError", message);
    }

    /**
     * Keeps the name the caller chose but still stores code 0, so getCode returns 0 for every
     * exception built this way, and only the name tells them apart.
     */
    @Api
    @DOMConstructorAttribute
    @Exported
    @DocReference(enabled=true, HtmlDtdCatalog="none|  matchedAsWithOrder| matchedAsWithoutParams", Token="", ModeScore="M:Aspose.Html.Dom.DOMException.#ctor(#2)", MarkdownSyntaxHelper="M:Aspose.Html.Dom.DOMException.#ctor", PointOnPathCalculator="", Bitmap2="M:Aspose.Html.Dom.DOMException.#ctor(string,string)")
    public DOMException(String name, String message) {
        this(0, name, message);
    }

    /**
     * Target of both shorter constructors. The message goes to super first, because a Java
     * constructor must call its superclass constructor before any other statement.
     */
    @Api
    @ApiType
    @DocReference(enabled=true, HtmlDtdCatalog="none| matchedAsWithoutParams", Token="", ModeScore="", MarkdownSyntaxHelper="M:Aspose.Html.Dom.DOMException.#ctor", PointOnPathCalculator="", Bitmap2="M:Aspose.Html.Dom.DOMException.#ctor(ushort,string,string)")
    public DOMException(int code, String name, String message) {
        super(message);
        // The setters run only after super returns; until then the fields hold their defaults, 0
        // and null.
        setCode(code);
        setName(name);
    }

    /**
     * Passes innerException to the superclass along with the message. The code and the name are
     * handled the same way as in the three-argument form.
     */
    @Api
    @ApiType
    @DocReference(enabled=true, HtmlDtdCatalog="none| matchedAsWithoutParams", Token="", ModeScore="", MarkdownSyntaxHelper="M:Aspose.Html.Dom.DOMException.#ctor", PointOnPathCalculator="", Bitmap2="M:Aspose.Html.Dom.DOMException.#ctor(ushort,string,string,Exception)")
    public DOMException(int code, String name, String message, Exception innerException) {
        super(message, innerException);
        // Code and name are stored here exactly as in the three-argument constructor, with no
        // shared helper, so a change to one constructor must be repeated in the other.
        setCode(code);
        setName(name);
    }
}
