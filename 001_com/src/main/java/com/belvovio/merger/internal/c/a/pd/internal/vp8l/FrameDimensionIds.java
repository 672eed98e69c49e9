/*
 * Stores a fixed-capacity list of ImageDataType tokens, a separately tracked fill count and a link
 * to another block, so blocks can be chained into a singly linked list. The constructor allocates
 * every slot up front, and callers record how many are filled through setSize. The static copy
 * moves a run of tokens between two lists. It uses a bulk copy when both lists are arrays or both
 * are Vp8Matrix instances, and otherwise copies element by element.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.MarkdownSyntaxVisitor;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;

/// <summary>
/// <p>A block of pixel-or-copy tokens, linked to the next block.</p>
/// </summary>
@ApiType
@DocReference("T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopyBlock")
public class FrameDimensionIds {
    
    /**
     * Null until setNext is called; a null next marks the last block of a chain.
     */
    private FrameDimensionIds next;
    private IGenericList<ImageDataType> buffer;
    /**
     * The constructor does not set this, so it starts at 0 whatever the buffer capacity; it counts
     * filled slots, not capacity.
     */
    private int size;
    
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopyBlock.#ctor(int)")
    public FrameDimensionIds(int size) {
        // Every slot starts as null and the capacity never grows; a negative size makes the array
        // allocation throw NegativeArraySizeException.
        setBuffer(ArrayUtil.wrap(new ImageDataType[size]));
    }
    
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopyBlock.Next")
    public final FrameDimensionIds getNext() {
        return next;
    }
    
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopyBlock.Next")
    public final void setNext(FrameDimensionIds value) {
        next = value;
    }
    
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopyBlock.Buffer")
    public final IGenericList<ImageDataType> getBuffer() {
        return buffer;
    }
    
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopyBlock.Buffer")
    private void setBuffer(IGenericList<ImageDataType> value) {
        buffer = value;
    }
    
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopyBlock.Size")
    public final int getSize() {
        return size;
    }
    
    @PropertyMarker
    @Exported
    @DocReference("P:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopyBlock.Size")
    public final void setSize(int value) {
        size = value;
    }
    
    @Exported
    @MarkdownSyntaxVisitor
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.PixOrCopyBlock.Copy(IList<PixOrCopy>,int,IList<PixOrCopy>,int,int)")
    public static void copy(IGenericList<ImageDataType> src, int src_pos, IGenericList<ImageDataType> dst, int dst_pos, int length) {
        // Both lists must be of the same kind to take a fast path; an array paired with a
        // Vp8Matrix falls through to the generic loop.
        if (TypeCast.isOfType(src, ImageDataType[].class) && TypeCast.isOfType(dst, ImageDataType[].class)) {
            ArrayUtil.copy(ArrayUtil.asArray((Object) TypeCast.castTo(src, ImageDataType[].class)), src_pos, ArrayUtil.asArray((Object) TypeCast.castTo(dst, ImageDataType[].class)), dst_pos, length);
        } else if (TypeCast.isOfType(src, Vp8Matrix.class) && TypeCast.isOfType(dst, Vp8Matrix.class)) {
            Vp8Matrix.copy((Vp8Matrix) src, src_pos, (Vp8Matrix) dst, dst_pos, length);
        } else {
            // Copies in ascending index order, and a length of 0 or less copies nothing. For
            // example, src_pos 2, dst_pos 5 and length 3 set dst items 5, 6 and 7 to src items 2,
            // 3 and 4.
            while (length-- > 0) {
                dst.set_Item(dst_pos++, src.get_Item(src_pos++));
            }
        }
    }
}
