/*
 * Holds the text of a DOM character-data node. Set, append, insert and delete all go through
 * replaceData, which clips the range, rebuilds the string and queues a characterData mutation
 * record with the previous value on the owner document's context. A null string reads as empty
 * text of length 0.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom;

import com.belvovio.merger.internal.c.a.pd.internal.errors.DOMExceptionFactory;
import com.belvovio.merger.internal.c.a.pd.internal.html.DocumentContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMTreatNullAsAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.mutation.MutationRecord;
import com.belvovio.merger.internal.c.a.pd.internal.text.MutableString;

@DOMObjectAttribute
@DOMNameAttribute(name = "CharacterData")
public abstract class CharacterData extends Node {

    private String data;

    public CharacterData(String data, Document owner) {
        super(owner);
        this.data = data;
    }

    @DOMNameAttribute(name = "data")
    @DOMTreatNullAsAttribute(type = String.class, value = "")
    public String getData()
    {
        return data != null ? data : StringExtensions.EMPTY;
    }

    @DOMNameAttribute(name = "data")
    @DOMTreatNullAsAttribute(type = String.class, value = "")
    public void setData(String value)
    {
        // Replacing the whole current range means setData also queues a mutation record.
        replaceData(0, getLength(), value);
    }

    @DOMNameAttribute(name = "length")
    public int getLength()
    {
        return data != null ? (data).length() : 0;
    }

    @DOMNameAttribute(name = "substringData")
    public String substringData(int offset, int count)
    {
        // Returns early on empty text, so a null data string never reaches substring.
        if (getLength() == 0)
        {
            return StringExtensions.EMPTY;
        }
        return StringExtensions.substring(data , offset, count);
    }

    @DOMNameAttribute(name = "appendData")
    public void appendData(String data)
    {
        replaceData(getLength(), 0, data);
    }

    @DOMNameAttribute(name = "insertData")
    public void insertData(int offset, String data)
    {
        replaceData(offset, 0, data);
    }

    @DOMNameAttribute(name = "deleteData")
    public void deleteData(int offset, int count)
    {
        replaceData(offset, count, StringExtensions.EMPTY);
    }

    @DOMNameAttribute(name = "replaceData")
    public void replaceData(int offset, int count, String data)
    {
        // An offset past the end raises IndexSizeError. An offset equal to the length is allowed
        // and amounts to appending.
        int length = getLength();
        if (offset > length)
            throw DOMExceptionFactory.getInstance().create("IndexSizeError");
        // A range that runs past the end is cut short. For "hello" and replaceData(3, 10, "X"),
        // count becomes 2, "lo" is removed and the result is "helX".
        if (offset + count > length)
            count = length - offset;
        // The old value is captured before the rewrite so the mutation record can report it. It is
        // null if the node was built with null data.
        String oldValue = this.data;
        this.data = new MutableString(this.data).remove(offset, count).insert(offset, data).toString();
        MutationRecord record = new MutationRecord();
        record.setType("characterData");
        record.setTarget(this);
        record.setOldValue(oldValue);
        ((DocumentContext)getOwnerDocument().getContext()).enqueueMutationRecord(record);
    }

    @Override
    public String toString() {
        return getData();
    }
}
