/*
 * Holds sixteen public int fields, L0 to L7 and T0 to T7, as one value object with copy and
 * equality support. copyTo is the single place that transfers fields, and copy, both clone
 * variants and CloneTo all go through it. equals hands the field comparison to valuesEqual, so a
 * new field must be added to both copyTo and valuesEqual, or copies stop comparing equal to their
 * source.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8;

import com.belvovio.merger.internal.c.a.pd.internal.common.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;

@Serializable2
@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge")
public class H264Edge extends ObjectBase {
  /**
   * The fields are public and mutable, so any holder of a reference can change them after a copy
   * or comparison has been made.
   */
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.L0")
  public int L0;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.L1")
  public int L1;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.L2")
  public int L2;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.L3")
  public int L3;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.L4")
  public int L4;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.L5")
  public int L5;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.L6")
  public int L6;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.L7")
  public int L7;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.T0")
  public int T0;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.T1")
  public int T1;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.T2")
  public int T2;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.T3")
  public int T3;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.T4")
  public int T4;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.T5")
  public int T5;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.T6")
  public int T6;
  @Exported
  @DocReference(value = "F:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.H264Edge.T7")
  public int T7;
  
  /**
   * Overwrites every field of target with this instance's values, and a null target throws
   * NullPointerException on the first assignment. All fields are primitive ints, so the target
   * shares no state with this object afterwards.
   */
  public void copyTo(H264Edge target) {
    target.L0 = this.L0;
    target.L1 = this.L1;
    target.L2 = this.L2;
    target.L3 = this.L3;
    target.L4 = this.L4;
    target.L5 = this.L5;
    target.L6 = this.L6;
    target.L7 = this.L7;
    target.T0 = this.T0;
    target.T1 = this.T1;
    target.T2 = this.T2;
    target.T3 = this.T3;
    target.T4 = this.T4;
    target.T5 = this.T5;
    target.T6 = this.T6;
    target.T7 = this.T7;
  }
  
  /**
   * Creates a fresh instance and fills it through copyTo, so the result equals this object but
   * later changes to either one do not affect the other.
   */
  public H264Edge copy() {
    H264Edge result = new H264Edge();
    copyTo(result);
    return result;
  }
  
  @Override
  public Object clone() {
    return this.copy();
  }
  
  /**
   * True only when all sixteen fields match. The negated OR chain stops at the first field that
   * differs and yields false.
   */
  private boolean valuesEqual(H264Edge other) {
    return !(other.L0 != this.L0 || other.L1 != this.L1 || other.L2 != this.L2 || other.L3 != this.L3 || other.L4 != this.L4 || other.L5 != this.L5 || other.L6 != this.L6 || other.L7 != this.L7 || other.T0 != this.T0 || other.T1 != this.T1 || other.T2 != this.T2 || other.T3 != this.T3 || other.T4 != this.T4 || other.T5 != this.T5 || other.T6 != this.T6 || other.T7 != this.T7);
  }
  
  @Override
  public boolean equals(Object obj) {
    H264Edge other = null;
    if (ObjectExtensions2.referenceEquals(null, obj))
      return false; 
    if (ObjectExtensions2.referenceEquals(this, obj))
      return true; 
    // instanceof also accepts subclasses and is false for null, which keeps the cast below from
    // failing.
    if (!(obj instanceof H264Edge))
      return false; 
    other = (H264Edge)obj;
    return valuesEqual(other);
  }
  
  /**
   * Calls equals on lhs, so a null lhs throws NullPointerException, while a null rhs just yields
   * false.
   */
  public static boolean isEqual(H264Edge lhs, H264Edge rhs) {
    return lhs.equals(rhs);
  }
  
  @Override
  public Object Clone() {
    return copy();
  }
  
  /**
   * The cast throws ClassCastException for a target that is not an H264Edge. A null target passes
   * the cast but fails inside copyTo.
   */
  @Override
  public void CloneTo(Object target) {
    copyTo((H264Edge)target);
  }
}
