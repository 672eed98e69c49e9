/*
 * Represents a comment node whose text is kept in the inherited character data. The node value and
 * text content properties both read that data directly and write it by replacing the whole of it
 * through replaceData, with null treated as an empty string. A bogus flag is stored next to the
 * data and is only read and written through its own getter and setter here. Code outside this
 * package cannot create an instance, because the constructor is package-private.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

@DOMNameAttribute(name = "Comment")
@Api
@DOMObjectAttribute
@Exported
@DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "T:Aspose.Html.Dom.Comment")
public class Comment extends CharacterData {
    /**
     * Defaults to false until setBogus is called. Nothing in this class uses it beyond its
     * accessors.
     */
    private boolean auto_Bogus;

    /**
     * Gets whether the comment is marked as bogus.
     */
    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Dom.Comment.Bogus")
    public final boolean getBogus() {
        return auto_Bogus;
    }

    @PropertyMarker
    @ApiType
    @DocReference(value = "P:Aspose.Html.Dom.Comment.Bogus")
    public final void setBogus(boolean value) {
        auto_Bogus = value;
    }



    /**
     * Gets a string that represents the name of the Comment and depends on a node type.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.Comment.NodeName")
    public String getNodeName() {
        // Read from the owning document on every call, so the name follows whatever that document
        // currently holds in strCommentName.
        return nodeDocument.strCommentName;
    }

    /**
     * Gets a value that represents the type of the Comment node.
     */
    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.Comment.NodeType")
    public int getNodeType() {
        // comment node
        return 8;
    }

    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.Comment.NodeValue")
    public String getNodeValue() {
        // Node value and data are one and the same for a comment, so no copy of the text is kept
        // here.
        return getData();
    }

    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.Comment.NodeValue")
    public void setNodeValue(String value) {
        // A null value is turned into an empty string so that setting null clears the comment and
        // never passes null on to replaceData.
        if (value == null)
            value = StringHelper.Empty;
        // Replacing from offset 0 across getLength() characters swaps out the entire data. For
        // example, data "abc" has length 3, and replaceData(0, 3, "xy") leaves "xy". The edit goes
        // through the same CharacterData path that any other change to the text would take.
        replaceData(0, getLength(), value);
    }

    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.Comment.TextContent")
    public String getTextContent() {
        // Same result as getNodeValue: the text content of a comment is just its data.
        return getData();
    }

    @Override
    @Api
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference(flag = true, source = "origin", note = "", remarks = "", seeAlso = "", seeAlsoRef = "", value = "P:Aspose.Html.Dom.Comment.TextContent")
    public void setTextContent(String value) {
        if (value == null)
            value = StringHelper.Empty;
        // Same whole-data replacement as setNodeValue, so writing either property has an identical
        // effect.
        replaceData(0, getLength(), value);
    }

    @ApiType
    @DocReference(value = "M:Aspose.Html.Dom.Comment.#ctor(string,Document)")
    Comment(String data, Document document) {
        // The initial text and the owning document are handed to CharacterData, which holds them
        // for the accessors above.
        super(data, document);
    }

}
