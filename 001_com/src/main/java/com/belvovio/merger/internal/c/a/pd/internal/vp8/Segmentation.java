/*
 * Holds three boolean flags, two byte arrays of four entries each and two int counts, all readable
 * and replaceable through paired getters and setters. Nothing here validates values or links them
 * to one another. numSegments is never checked against the array lengths, and size accepts any
 * int, so consistency depends entirely on the code that fills this object.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation")
public class Segmentation {
  /**
   * No constructor sets the flags or counts, so the booleans start false and numSegments and size
   * start at 0.
   */
  private boolean enabled;
  
  private boolean absoluteVals;
  
  private boolean updateMap;
  
  private byte[] baseQuant;
  
  private byte[] filterLevel;
  
  private int numSegments;
  
  private int size;
  
  @Exported
  @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.#ctor()")
  public Segmentation() {
    // Both arrays begin zero-filled with four entries. Only this constructor fixes that length,
    // since the setters accept any array or null.
    setBaseQuant(new byte[4]);
    setFilterLevel(new byte[4]);
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.Enabled")
  public final boolean isEnabled() {
    return this.enabled;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.Enabled")
  public final void setEnabled(boolean value) {
    this.enabled = value;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.AbsoluteVals")
  public final boolean isAbsoluteVals() {
    return this.absoluteVals;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.AbsoluteVals")
  public final void setAbsoluteVals(boolean value) {
    this.absoluteVals = value;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.UpdateMap")
  public final boolean isUpdateMap() {
    return this.updateMap;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.UpdateMap")
  public final void setUpdateMap(boolean value) {
    this.updateMap = value;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.BaseQuant")
  public final byte[] getBaseQuant() {
    // Returns the live array, so writing an entry changes this object. Entries range from -128 to
    // 127, so readers that want 0 to 255 must mask with 0xFF.
    return this.baseQuant;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.BaseQuant")
  public final void setBaseQuant(byte[] value) {
    // Keeps the caller's reference rather than a copy, so later changes made by either side are
    // seen by both.
    this.baseQuant = value;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.FilterLevel")
  public final byte[] getFilterLevel() {
    // The same sharing and signed-range rules as for baseQuant apply to this array.
    return this.filterLevel;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.FilterLevel")
  public final void setFilterLevel(byte[] value) {
    // A replacement array of a different length is stored as is, so indexes into it are not
    // guaranteed to stay within four.
    this.filterLevel = value;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.NumSegments")
  public final int getNumSegments() {
    return this.numSegments;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.NumSegments")
  public final void setNumSegments(int value) {
    // Stored without a range check, so zero or a negative count is accepted.
    this.numSegments = value;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.Size")
  public final int getSize() {
    return this.size;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.Segmentation.Size")
  public final void setSize(int value) {
    // Any int is accepted, including a negative one, and nothing recomputes it from the other
    // fields.
    this.size = value;
  }
}
