package com.belvovio.merger.internal.c.a.pd.internal.truetype;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.font.FontData;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;

/**
 *  Represents an in-memory cached font data.
**/
@DocReference(value = "T:Aspose.Html.Font.TrueType.MemoryFontData")
@ApiType
public class MemoryFontData implements FontData {
    /**
     * Kept by reference, not copied: later changes to the caller's array show through getData,
     * getSize and openStream. May be null.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.Font.TrueType.MemoryFontData.mData")
    private final byte[] data;

    /**
     Gets the data of this font.
    
    */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Font.TrueType.MemoryFontData.Data")
    public final byte[] getData() {
        // Returns the stored array itself, so writes into it change this font's data.
        return data;
    }

    /**
     Initializes a new instance of the {@link MemoryFontData} class.
     
     @param data
    The font data.
    
    */
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.MemoryFontData.#ctor(byte[])")
    public MemoryFontData(byte[] data) {
        this.data = data;
    }

    /**
     Returns a value indicating whether the font data exists.
     
     @return A value indicating whether the font data exists.
    
    */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.MemoryFontData.DoesDataExist()")
    public final boolean doesDataExist() {
        // A null array is the only "no data" state; an empty array still counts as existing.
        return getData() != null;
    }

    /**
     Returns the size in bytes of the data.
     
     @return
     The size in bytes, or 0 when there is no data.
    
    */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.MemoryFontData.GetSize()")
    public final int getSize() {
        // Guards the null case so getSize returns 0 instead of throwing.
        if (!doesDataExist()) {
            return 0;
        }
        return getData().length;
    }

    /**
     Opens a stream for accessing the font data.
     
     @return A stream over the font data.
    
    */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Font.TrueType.MemoryFontData.OpenStream()")
    public final Stream openStream() {
        // Passes the array as is, including null, so callers should check doesDataExist first.
        return new MemoryStream2(getData());
    }
}
