/*
 * Groups an enabled flag with two byte arrays, which the constructor allocates zero-filled: mode
 * with eight entries and ref with four.
 */
package com.belvovio.merger.internal.c.a.pd.internal.vp8;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;

@ApiType
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.LfDelta")
public class LfDelta {
  private boolean enabled;
  
  private byte[] mode;
  
  private byte[] ref;
  
  @Exported
  @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.LfDelta.#ctor()")
  public LfDelta() {
    // The sizes are fixed only here. The setters accept an array of any length or null, so code
    // that indexes these arrays relies on callers keeping these lengths.
    setMode(new byte[8]);
    setRef(new byte[4]);
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.LfDelta.Enabled")
  public final boolean isEnabled() {
    return this.enabled;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.LfDelta.Enabled")
  public final void setEnabled(boolean value) {
    this.enabled = value;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.LfDelta.Mode")
  public final byte[] getMode() {
    // Returns the stored array itself, not a copy, so writes through it change this object's
    // state.
    return this.mode;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.LfDelta.Mode")
  public final void setMode(byte[] value) {
    this.mode = value;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.LfDelta.Ref")
  public final byte[] getRef() {
    return this.ref;
  }
  
  @PropertyMarker
  @Exported
  @DocReference(value = "P:Aspose.Html.Drawing.WebP.Internal.Codec.Decoder.VP8.LfDelta.Ref")
  public final void setRef(byte[] value) {
    // Stores the reference as given, so the caller and this object then share the same array.
    this.ref = value;
  }
}
