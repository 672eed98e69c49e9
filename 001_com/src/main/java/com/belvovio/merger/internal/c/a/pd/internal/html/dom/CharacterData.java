/*
 * Abstract DOM node that holds a mutable string of character data. setData, appendData, deleteData
 * and insertData are all expressed as replaceData calls. That keeps the offset check, count
 * clamping, the characterData mutation record and the text-change notice in one method. A null
 * data field reads as the empty string and as length 0. substringData and toString only read the
 * data and queue no records.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMTreatNullAsAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.mutations.MutationRecord;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.metadata.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@DOMNameAttribute(name = "CharacterData")
@Api
@DOMObjectAttribute
@AbstractMarker
@Exported
@DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "T:Aspose.Html.Dom.CharacterData")
public abstract class CharacterData extends Node {
    /**
     * Can be null when the constructor received null. getData, getLength and substringData map
     * that case to "" and 0.
     */
    @Internal2
    @DocReference(source = "F:Aspose.Html.Dom.CharacterData.data")
    private String data;

    @DOMNameAttribute(name = "data")
    @Api
    @DOMTreatNullAsAttribute(type = String.class, value = "")
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.CharacterData.Data")
    public String getData() {
        if (this.data != null) {
            return this.data;
        } else {
            return StringHelper.Empty;
        }
    }

    @DOMNameAttribute(name = "data")
    @Api
    @DOMTreatNullAsAttribute(type = String.class, value = "")
    @PropertyMarker
    @Exported
    @ApiNotes
    @DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.CharacterData.Data")
    public void setData(String value) {
        // Replaces the whole range from 0 to the current length. For example, data "abc" with
        // setData("xy") becomes replaceData(0, 3, "xy"), giving "xy".
        this.replaceData(0, this.getLength(), value);
    }

    @DOMNameAttribute(name = "length")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(matched = true, matchKinds = "origin", exact = "", withOrder = "", withoutParams = "", withTruncatedParams = "", source = "P:Aspose.Html.Dom.CharacterData.Length")
    public final int getLength() {
        if (this.data != null) {
            return this.data.length();
        } else {
            return 0;
        }
    }

    @Api
    @ApiType
    @DisposeMarker
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", withOrder = "M:Aspose.Html.Dom.CharacterData.#ctor(#2)", withoutParams = "M:Aspose.Html.Dom.CharacterData.#ctor", withTruncatedParams = "", source = "M:Aspose.Html.Dom.CharacterData.#ctor(string,Document)")
    protected CharacterData(String data, Document2 doc) {
        super(doc);
        this.data = data;
    }

    @DOMNameAttribute(name = "appendData")
    @Api
    @Exported
    @ApiNotes
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", withOrder = "M:Aspose.Html.Dom.CharacterData.AppendData(#1)", withoutParams = "M:Aspose.Html.Dom.CharacterData.AppendData", withTruncatedParams = "", source = "M:Aspose.Html.Dom.CharacterData.AppendData(string)")
    public void appendData(String data) {
        // Inserts at the current end and removes nothing. For example, "ab" with appendData("c")
        // becomes replaceData(2, 0, "c"), giving "abc".
        this.replaceData(this.getLength(), 0, data);
    }

    @DOMNameAttribute(name = "deleteData")
    @Api
    @Exported
    @ApiNotes
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", withOrder = "M:Aspose.Html.Dom.CharacterData.DeleteData(#2)", withoutParams = "M:Aspose.Html.Dom.CharacterData.DeleteData", withTruncatedParams = "", source = "M:Aspose.Html.Dom.CharacterData.DeleteData(int,int)")
    public void deleteData(int offset, int count) {
        // Removes count characters by replacing them with the empty string. The same clamping as
        // replaceData applies, so an oversized count deletes up to the end.
        this.replaceData(offset, count, StringHelper.Empty);
    }

    @DOMNameAttribute(name = "insertData")
    @Api
    @Exported
    @ApiNotes
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", withOrder = "M:Aspose.Html.Dom.CharacterData.InsertData(#2)", withoutParams = "M:Aspose.Html.Dom.CharacterData.InsertData", withTruncatedParams = "", source = "M:Aspose.Html.Dom.CharacterData.InsertData(int,string)")
    public void insertData(int offset, String data) {
        // A count of 0 removes nothing, so the text is inserted at offset and nothing is lost.
        this.replaceData(offset, 0, data);
    }

    @DOMNameAttribute(name = "replaceData")
    @Api
    @Exported
    @ApiNotes
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", withOrder = "M:Aspose.Html.Dom.CharacterData.ReplaceData(#3)", withoutParams = "M:Aspose.Html.Dom.CharacterData.ReplaceData", withTruncatedParams = "", source = "M:Aspose.Html.Dom.CharacterData.ReplaceData(int,int,string)")
    public void replaceData(int offset, int count, String replacement) {
        // Only an offset past the end raises the index-size error. An offset equal to the length
        // is accepted and appends.
        int length = this.getLength();
        if (offset > length) {
            ExceptionHelper.throwIndexSizeError();
        }

        // clamp the count to the end of the data
        if (offset + count > length) {
            // Clamping lets callers pass any large count. For example, with length 5, offset 3 and
            // count 10, count becomes 2.
            count = length - offset;
        }

        // The old value is captured before the edit so the mutation record queued next carries it.
        // It may be null if the data was never set.
        String oldValue = this.data;
        BrowsingContext context = (BrowsingContext) this.nodeDocument.getContext();
        context.queueMutationRecord("characterData", this, null, null, oldValue, MutationRecord.EmptyNodes, MutationRecord.EmptyNodes, null, null);
        // Remove runs before insert at the same offset. For example, "hello" with offset 3 and
        // count 2 becomes "hel", then inserting "p!" gives "help!".
        this.data = (new TextBuilder2(this.data)).remove(offset, count).insert(offset, replacement).toString();
        // 3 is the DOM text node type. Only text nodes that have a parent notify that parent;
        // other node types and detached text skip the notice.
        if (this.getNodeType() == 3 && this.getParentNode() != null) {
            BrowsingContext.getCurrent().notifyTextChanged(this.getParentNode());
        }

    }

    @DOMNameAttribute(name = "substringData")
    @Api
    @Exported
    @ApiNotes
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithOrder| matchedAsWithoutParams", exact = "", withOrder = "M:Aspose.Html.Dom.CharacterData.SubstringData(#2)", withoutParams = "M:Aspose.Html.Dom.CharacterData.SubstringData", withTruncatedParams = "", source = "M:Aspose.Html.Dom.CharacterData.SubstringData(int,int)")
    public String substringData(int offset, int count) {
        // Returning early for length 0 keeps null data away from StringHelper.substring.
        return this.getLength() == 0 ? StringHelper.Empty : StringHelper.substring(this.data, offset, count);
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(matched = true, matchKinds = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", exact = "", withOrder = "", withoutParams = "M:Aspose.Html.Dom.CharacterData.ToString", withTruncatedParams = "M:Aspose.Html.Dom.CharacterData.ToString", source = "M:Aspose.Html.Dom.CharacterData.ToString()")
    public String toString() {
        // Goes through getData, so a node with null data prints as the empty string rather than
        // "null".
        return this.getData();
    }
}
