/*
 * Holds the four strings of a doctype declaration: name, public identifier, system identifier and
 * internal subset. They are final fields set once in the public constructor and exposed unchanged
 * through getters. The node name is the doctype name itself, and the node type is the DOM doctype
 * constant. toString rebuilds declaration text from the name and both identifiers, adding each
 * identifier clause only when that identifier is not empty; the internal subset never appears in
 * that text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;

/**
 * The DocumentType represents a node containing the DTD (Document Type Definition).
 */
@DOMNameAttribute(name = "DocumentType")
@Api
@DOMObjectAttribute
@Exported
@DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "T:Aspose.Html.Dom.DocumentType")
public class DocumentType extends Node {


    /**
     * Returns the internal subset definitions.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.DocumentType.internalSubset")
    private final String internalSubset;

    @DOMNameAttribute(name = "internalSubset")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentType.InternalSubset")
    public final String getInternalSubset() {
        // Returned exactly as passed to the constructor, with no parsing or validation of the
        // subset text.
        return internalSubset;

    }

    /**
     * Name of this DocType instance.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.DocumentType.name")
    private final String name;

    @DOMNameAttribute(name = "name")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentType.Name")
    public final String getName() {
        // No default is substituted, so a null name given to the constructor comes back as null
        // here and from getNodeName.
        return name;

    }

    /**
     * Returns the Document Type Definition name.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentType.NodeName")
    public String getNodeName() {
        // Unlike comments and fragments, whose names come from the document, a doctype reports its
        // own declared name, for example "html".
        return getName();
    }

    /**
     * Gets a value that represents the type of the DocumentType node.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentType.NodeType")
    public int getNodeType() {
        // document type node
        return 10;
    }

    /**
     * Gets the public identifier.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.DocumentType.publicId")
    private final String publicId;

    @DOMNameAttribute(name = "publicId")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentType.PublicId")
    public final String getPublicId() {
        // Stored verbatim. toString quotes it but does not check or escape its characters.
        return publicId;

    }

    /**
     * Gets the system identifier.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Dom.DocumentType.systemId")
    private final String systemId;

    @DOMNameAttribute(name = "com.belvovio.merger.internal.c.a.pd.internal.html.internal.systemId")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.DocumentType.SystemId")
    public final String getSystemId() {
        // Returned as given at construction; the field is final, so it never changes for this
        // node.
        return systemId;
    }

    /**
     * Creates a new instance of the DocumentType.
     *
     * @param name            The document type name.
     * @param publicId        Doctype's PublicID.
     * @param systemId        Doctype's SystemID.
     * @param internalSubset  The internal subset.
     * @param ownerDocument   The owner document.
     */
    @Api
    @Exported
    @DocReference(flag = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", remarks = "M:Aspose.Html.Dom.DocumentType.#ctor(#5)", seeAlso = "M:Aspose.Html.Dom.DocumentType.#ctor", seeAlsoRef = "", value = "M:Aspose.Html.Dom.DocumentType.#ctor(string,string,string,string,Document)")
    public DocumentType(String name, String publicId, String systemId, String internalSubset, Document ownerDocument) {
        // The Node constructor runs first and binds the owner document; only then are the four
        // final fields assigned, each exactly once.
        super(ownerDocument);
        // None of the four arguments is checked, so null or empty values are kept as they are.
        this.name = name;
        this.publicId = publicId;
        this.systemId = systemId;
        this.internalSubset = internalSubset;

    }

    /**
     * Returns a string representation of the document type.
     */
    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(flag = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "", remarks = "", seeAlso = "M:Aspose.Html.Dom.DocumentType.ToString", seeAlsoRef = "M:Aspose.Html.Dom.DocumentType.ToString", value = "M:Aspose.Html.Dom.DocumentType.ToString()")
    public String toString() {
        TextBuilder text = new TextBuilder();
        // Placeholder {0} is filled with the name, so a doctype named "html" with no identifiers
        // ends up as "<!DOCTYPE html>".
        text.appendFormat("<!DOCTYPE {0}", new Object[]{name});
        // An empty public identifier adds nothing, so the PUBLIC keyword appears only when there
        // is text to quote.
        if (StringHelper.isNotEmpty(publicId)) {
            text.appendFormat(" PUBLIC \"{0}\"", new Object[]{publicId});
        }
        // Checked separately from the public identifier. With public "P" and system "S" the output
        // is <!DOCTYPE html PUBLIC "P" SYSTEM "S">, and with only "S" it is <!DOCTYPE html SYSTEM
        // "S">.
        if (StringHelper.isNotEmpty(systemId)) {
            text.appendFormat(" SYSTEM \"{0}\"", new Object[]{systemId});
        }
        // The closing bracket is appended after both optional clauses, so it always ends the text.
        // The internal subset is not written between them.
        text.append(">");
        return text.toString();
    }
}
