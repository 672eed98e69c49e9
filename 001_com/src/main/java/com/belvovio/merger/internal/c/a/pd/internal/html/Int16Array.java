/*
 * A view of signed 16-bit integers over an ArrayBuffer, named Int16Array for the DOM. Each element
 * takes BYTES_PER_ELEMENT, 2 bytes, so element i sits at byte getByteOffset() + i * 2. Each access
 * reads or writes the buffer through ArrayBuffer's static helpers. Every constructor passes a
 * TypedArrayElement.Size of 2 to TypedArray, and the untyped getItem and setItem route to the
 * typed getElement and setElement.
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

@DOMNameAttribute(name = "Int16Array")
@Api
@DOMObjectAttribute
@Exported
@DocReference(matched = true, matchState = "origin", exactName = "", orderedName = "", parameterlessName = "", truncatedName = "", id = "T:Aspose.Html.Int16Array")
public class Int16Array extends TypedArray {

    /**
     * The same constant sets both the element size passed to the superclass and the stride used
     * for offsets, so the two always agree.
     */
    @DOMNameAttribute("BYTES_PER_ELEMENT")
    @Api
    @Exported
    @Constant
    @Static
    @DocReference(matched = true, matchState = "origin", exactName = "", orderedName = "", parameterlessName = "", truncatedName = "", id = "F:Aspose.Html.Int16Array.BYTES_PER_ELEMENT")
    public static final byte BYTES_PER_ELEMENT = ((byte) (2));

    @IndexerMetadata
    @ApiOverride
    @Exported
    @DocReference(id = "I:Aspose.Html.Int16Array.Index")
    public Short getElement(int index) {
        // For example, with a byte offset of 8 and index 3, the read starts at 8 + 3 * 2 = 14. The
        // result is boxed as an Integer and narrowed with shortValue to 16 bits. No bounds check
        // is made here, and the index * 2 product overflows int once index passes 1073741823.
        return Integer.valueOf(ArrayBuffer.readInt16(
                        getBuffer()
                        , getByteOffset()
                                + index * BYTES_PER_ELEMENT))
                .shortValue();
    }

    @IndexerMetadata
    @ApiOverride
    @Exported
    @DocReference(id = "I:Aspose.Html.Int16Array.Index")
    public void setElement(
            int index
            , Short value
    ) {
        // Uses the same offset formula as getElement, so a write at an index is read back by
        // getElement at that index. Unboxing with shortValue throws NullPointerException for a
        // null value, and the short argument selects ArrayBuffer's write overload for short
        // values.
        ArrayBuffer.write(
                getBuffer()
                , getByteOffset()
                        + index * BYTES_PER_ELEMENT
                , value.shortValue()
        );
    }

    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", exactName = "", orderedName = "M:Aspose.Html.Int16Array.#ctor(#1)", parameterlessName = "M:Aspose.Html.Int16Array.#ctor", truncatedName = "M:Aspose.Html.Int16Array.#ctor(ArrayBuffer)", id = "M:Aspose.Html.Int16Array.#ctor(ArrayBuffer)")
    public Int16Array(ArrayBuffer buffer) {
        // Views the given buffer using the superclass defaults for offset and length.
        super(
                buffer
                , new TypedArrayElement.Size(
                        BYTES_PER_ELEMENT));
    }

    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactName = "", orderedName = "M:Aspose.Html.Int16Array.#ctor(#2)", parameterlessName = "M:Aspose.Html.Int16Array.#ctor", truncatedName = "", id = "M:Aspose.Html.Int16Array.#ctor(ArrayBuffer,int)")
    public Int16Array(
            ArrayBuffer buffer
            , int byteOffset
    ) {
        // Starts the view at byteOffset; any check that the offset fits the 2-byte element size is
        // left to TypedArray.
        super(
                buffer
                , byteOffset
                , new TypedArrayElement.Size(
                        BYTES_PER_ELEMENT));
    }

    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactName = "", orderedName = "M:Aspose.Html.Int16Array.#ctor(#3)", parameterlessName = "M:Aspose.Html.Int16Array.#ctor", truncatedName = "", id = "M:Aspose.Html.Int16Array.#ctor(ArrayBuffer,int,int)")
    public Int16Array(
            ArrayBuffer buffer
            , int byteOffset
            , int length
    ) {
        // Passes length through as given; how TypedArray counts it, in elements or bytes, is
        // decided there.
        super(
                buffer
                , byteOffset
                , length
                , new TypedArrayElement.Size(BYTES_PER_ELEMENT));
    }

    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", exactName = "", orderedName = "M:Aspose.Html.Int16Array.#ctor(#1)", parameterlessName = "M:Aspose.Html.Int16Array.#ctor", truncatedName = "M:Aspose.Html.Int16Array.#ctor(Int16[])", id = "M:Aspose.Html.Int16Array.#ctor(Int16[])")
    public Int16Array(Short[] items) {
        // Builds the array from boxed values; the superclass gets the items together with the
        // 2-byte element size.
        super(
                items
                , new TypedArrayElement.Size(
                        BYTES_PER_ELEMENT
                )
        );
    }

    @Api
    @Exported
    @DocReference(matched = true, matchState = "none|  matchedAsWithOrder| matchedAsWithoutParams", exactName = "", orderedName = "M:Aspose.Html.Int16Array.#ctor(#1)", parameterlessName = "M:Aspose.Html.Int16Array.#ctor", truncatedName = "", id = "M:Aspose.Html.Int16Array.#ctor(int)")
    public Int16Array(int length) {
        // Creates an array of the given length with the 2-byte element size; allocating the
        // storage is left to TypedArray.
        super(
                length
                , new TypedArrayElement.Size(
                        BYTES_PER_ELEMENT)
        );
    }

    @Override
    @IndexerMetadata
    @ApiOverride
    @Exported
    @DocReference(id = "I:Aspose.Html.Int16Array.Index")
    public void setItem(int index, Object value) {
        // The cast accepts only a Short, so a boxed Integer such as 5 throws ClassCastException,
        // while null passes the cast and then fails in setElement.
        setElement(index, (Short) value);
    }

    @Override
    @IndexerMetadata
    @ApiOverride
    @Exported
    @DocReference(id = "I:Aspose.Html.Int16Array.Index")
    public Object getItem(int index) {
        // Returns the boxed Short from getElement, typed as Object for the generic indexer.
        return this.getElement(index);
    }

}
