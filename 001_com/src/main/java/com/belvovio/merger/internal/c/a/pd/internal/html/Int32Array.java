/*
 * A view of signed 32-bit integers over an ArrayBuffer, named Int32Array for the DOM. Each element
 * takes BYTES_PER_ELEMENT, 4 bytes, so element i starts at byte getByteOffset() + i * 4. Reads and
 * writes go to the buffer through ArrayBuffer's static helpers on each access. The constructors
 * mirror the ones in Int16Array but pass a TypedArrayElement.Size of 4, and getItem and setItem
 * route to the Integer-typed accessors.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html;

import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.IndexerMetadata;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Static;

@DOMNameAttribute(name = "Int32Array")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchState = "origin", exactName = "", orderedName = "", parameterlessName = "", truncatedName = "", id = "T:Aspose.Html.Int32Array")
public class Int32Array extends TypedArray {

    /**
     * Sets both the stride in getElement and setElement and the element size given to the
     * superclass.
     */
    @DOMNameAttribute("BYTES_PER_ELEMENT")
    @Api
    @Exported
    @Constant
    @Static
    @DocReference(matched = true, matchState = "origin", exactName = "", orderedName = "", parameterlessName = "", truncatedName = "", id = "F:Aspose.Html.Int32Array.BYTES_PER_ELEMENT")
    public static final byte BYTES_PER_ELEMENT = ((byte) (4));

    @IndexerMetadata
    @ApiOverride
    @Exported
    @DocReference(id = "I:Aspose.Html.Int32Array.Index")
    public Integer getElement(int index) {
        // For example, with a byte offset of 4 and index 2, the read starts at 4 + 2 * 4 = 12. No
        // bounds check is made here, and the index * 4 product overflows int once index passes
        // 536870911.
        return ArrayBuffer.readInt32(getBuffer()
                , getByteOffset()
                + index * BYTES_PER_ELEMENT);
    }

    @IndexerMetadata
    @ApiOverride
    @Exported
    @DocReference(id = "I:Aspose.Html.Int32Array.Index")
    public void setElement(int index,
                           Integer value) {
        // Writes at the same offset that getElement reads. A null value throws
        // NullPointerException on intValue, and the int argument selects ArrayBuffer's write
        // overload for int values.
        ArrayBuffer.write(getBuffer()
                , getByteOffset()
                + index * BYTES_PER_ELEMENT
                , value.intValue());
    }

    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", exactName = "", orderedName = "M:Aspose.Html.Int32Array.#ctor(#1)", parameterlessName = "M:Aspose.Html.Int32Array.#ctor", truncatedName = "M:Aspose.Html.Int32Array.#ctor(ArrayBuffer)", id = "M:Aspose.Html.Int32Array.#ctor(ArrayBuffer)")
    public Int32Array(ArrayBuffer buffer) {
        // Views the whole buffer using the superclass defaults for offset and length.
        super(
                buffer
                , new TypedArrayElement.Size(
                        BYTES_PER_ELEMENT));
    }

    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactName = "", orderedName = "M:Aspose.Html.Int32Array.#ctor(#2)", parameterlessName = "M:Aspose.Html.Int32Array.#ctor", truncatedName = "", id = "M:Aspose.Html.Int32Array.#ctor(ArrayBuffer,int)")
    public Int32Array(
            ArrayBuffer buffer,
            int byteOffset) {
        // Starts at byteOffset; any alignment or range check against the 4-byte size is left to
        // TypedArray.
        super(
                buffer
                , byteOffset
                , new TypedArrayElement.Size(
                        BYTES_PER_ELEMENT));
    }

    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactName = "", orderedName = "M:Aspose.Html.Int32Array.#ctor(#3)", parameterlessName = "M:Aspose.Html.Int32Array.#ctor", truncatedName = "", id = "M:Aspose.Html.Int32Array.#ctor(ArrayBuffer,int,int)")
    public Int32Array(ArrayBuffer buffer,
                      int byteOffset,
                      int length) {
        // Passes length through unchanged; TypedArray decides what it counts and whether it fits
        // the buffer.
        super(
                buffer
                , byteOffset
                , length
                , new TypedArrayElement.Size(
                        BYTES_PER_ELEMENT));
    }

    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", exactName = "", orderedName = "M:Aspose.Html.Int32Array.#ctor(#1)", parameterlessName = "M:Aspose.Html.Int32Array.#ctor", truncatedName = "M:Aspose.Html.Int32Array.#ctor(Int32[])", id = "M:Aspose.Html.Int32Array.#ctor(Int32[])")
    public Int32Array(Integer[] items) {
        // Builds the array from boxed Integer values with the 4-byte element size; copying them
        // into storage is done by the superclass.
        super(
                items
                , new TypedArrayElement.Size(
                        BYTES_PER_ELEMENT));
    }

    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactName = "", orderedName = "M:Aspose.Html.Int32Array.#ctor(#1)", parameterlessName = "M:Aspose.Html.Int32Array.#ctor", truncatedName = "", id = "M:Aspose.Html.Int32Array.#ctor(int)")
    public Int32Array(int length) {
        // Creates a new array of the given length with the 4-byte element size; allocating the
        // storage is left to TypedArray.
        super(
                length
                , new TypedArrayElement.Size(
                        BYTES_PER_ELEMENT));
    }

    @Override
    @IndexerMetadata
    @ApiOverride
    @Exported
    @DocReference(id = "I:Aspose.Html.Int32Array.Index")
    public void setItem(int index, Object value) {
        // Only an Integer passes this cast, so a Short or Long value throws ClassCastException;
        // null passes the cast and then fails in setElement.
        setElement(index, (Integer) value);
    }

    @Override
    @IndexerMetadata
    @ApiOverride
    @Exported
    @DocReference(id = "I:Aspose.Html.Int32Array.Index")
    public Object getItem(int index) {
        // Returns getElement's Integer as Object so the generic indexer can use it.
        return getElement(index);
    }

}
