/*
 * Holds three signed byte multipliers and converts them to and from one packed int. greenToRed
 * takes bits 0 to 7, greenToBlue bits 8 to 15 and redToBlue bits 16 to 23, and toColorCode fills
 * the top byte with 0xff. The copy, clone and equality members all work field by field on these
 * three bytes.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8l;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.ValueType;

/// <summary>
/// <p>Defines multipliers for the transform
/// </p>
/// </summary>
@Serializable2
@ApiType
@DocReference("T:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Multipliers")
public class HatchStyle extends ValueType {
    
    /**
     * Packed into bits 8 to 15 of the color code.
     */
    @Exported
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Multipliers.GreenToBlue")
    public byte greenToBlue;
    /**
     * Packed into bits 0 to 7 of the color code.
     */
    @Exported
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Multipliers.GreenToRed")
    public byte greenToRed;
    /**
     * Packed into bits 16 to 23 of the color code.
     */
    @Exported
    @DocReference("F:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Multipliers.RedToBlue")
    public byte redToBlue;
    
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Multipliers.Clear()")
    public final void clear() {
        this.greenToRed = 0;
        this.greenToBlue = 0;
        this.redToBlue = 0;
    }
    
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Multipliers.FromColorCode(int)")
    public final void fromColorCode(int code) {
        // The top byte of code is ignored. For 0x00C83456 this gives greenToRed 0x56, greenToBlue
        // 0x34 and redToBlue -56, because the byte cast keeps the sign of 0xC8.
        this.greenToRed = (byte) (code >> 0 & 0xff);
        this.greenToBlue = (byte) (code >> 8 & 0xff);
        this.redToBlue = (byte) (code >> 16 & 0xff);
    }
    
    @Exported
    @DocReference("M:Aspose.Html.Drawing.WebP.Internal.Codec.Encoder.VP8L.Multipliers.ToColorCode()")
    public final int toColorCode() {
        // The top byte is always 0xff, so the result is negative; passing it to fromColorCode
        // restores the same three fields.
        int code = (((int) 0xff000000L) & 0xffffffff);
        // The mask is needed because the fields are signed: without it, -56 would sign-extend and
        // overwrite every bit above its own byte.
        code |= (this.redToBlue & 0xff) << 16;
        code |= (this.greenToBlue & 0xff) << 8;
        code |= (this.greenToRed & 0xff) << 0;
        return code;
    }
    
    public void copyTo(HatchStyle auxiliaryClass) {
        auxiliaryClass.greenToBlue = this.greenToBlue;
        auxiliaryClass.greenToRed = this.greenToRed;
        auxiliaryClass.redToBlue = this.redToBlue;
    }
    
    public HatchStyle copy() {
        // Returns a new instance, so later changes to the copy leave this one untouched.
        HatchStyle auxiliaryClass = new HatchStyle();
        this.copyTo(auxiliaryClass);
        return auxiliaryClass;
    }
    
    @Override
    public Object clone() {
        return this.copy();
    }
    
    private boolean isEqualTo(HatchStyle auxiliaryClass) {
        return ((((auxiliaryClass.greenToBlue == this.greenToBlue) && (auxiliaryClass.greenToRed == this.greenToRed)) && (auxiliaryClass.redToBlue == this.redToBlue)));
    }
    
    @Override
    public boolean equals(Object value) {
        if (ObjectExtensions2.referenceEquals(null, value)) {
            return false;
        }
        if (ObjectExtensions2.referenceEquals(this, value)) {
            return true;
        }
        // instanceof also accepts subclasses, and the comparison then covers only the three
        // multipliers.
        if (!(value instanceof HatchStyle))
            return false;
        return this.isEqualTo((HatchStyle) value);
    }
    
    public static boolean areEqual(HatchStyle value1, HatchStyle value2) {
        // A null value1 throws NullPointerException, while a null value2 yields false.
        return value1.equals(value2);
    }
    
    @Override
    public Object Clone() {
        return this.copy();
    }
    
    @Override
    public void CloneTo(Object auxiliaryClass) {
        // An argument that is not a HatchStyle throws ClassCastException.
        this.copyTo((HatchStyle) auxiliaryClass);
    }
}
