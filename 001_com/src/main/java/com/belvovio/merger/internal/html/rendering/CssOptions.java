/*
 * Holds a single rendering option, the media type, which is set to Print when an instance is
 * built. A package-level deepClone returns a field-by-field copy through Object.clone. The copy
 * shares the same MediaType reference with the original rather than duplicating it.
 */
package com.belvovio.merger.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;

@Api
@Exported
@DocReference(Enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.Rendering.CssOptions")
public class CssOptions implements Cloneable {
   private MediaType mediaType;

   @Api
   @PropertyMarker
   @Exported
   @DocReference(Enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Rendering.CssOptions.MediaType")
   public final MediaType getMediaType() {
      return this.mediaType;
   }

   @Api
   @PropertyMarker
   @Exported
   @DocReference(Enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "P:Aspose.Html.Rendering.CssOptions.MediaType")
   public final void setMediaType(MediaType value) {
      // The value is stored without any check, so passing null leaves the media type null.
      this.mediaType = value;
   }

   @ApiType
   @DocReference(Bitmap2 = "M:Aspose.Html.Rendering.CssOptions.#ctor()")
   public CssOptions() {
      // The default goes through the setter, so a new instance always starts with Print until a
      // caller changes it.
      this.setMediaType(MediaType.Print);
   }

   @ApiType
   @DocReference(Bitmap2 = "M:Aspose.Html.Rendering.CssOptions.Clone()")
   final CssOptions deepClone() {
      // Despite its name, this copy is shallow: the original and the clone point to one MediaType
      // object.
      return (CssOptions)this.memberwiseClone();
   }

   // Shallow copy of all fields.
   protected Object memberwiseClone() {
      try {
         // Object.clone throws only for classes that are not Cloneable, and this class and any
         // subclass implement it. The checked exception is therefore wrapped as an unchecked
         // IllegalStateException.
         return this.clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }
   }
}
