/*
 * Defines a two-valued integer enumeration as public int constants, 0 and 1, and registers the
 * same names and values with the base enum support when the class loads. The registered entries
 * and the int constants are kept separately, so a value changed in one place must be changed in
 * the other.
 */
package com.belvovio.merger.internal.html.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@Api
@ApiClass
@Exported
@DocReference(Enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "T:Aspose.Html.Rendering.AtPagePriority")
public final class AtPagePriority extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase {
   // Registers the names and values of this enum with the base enum support.
   static {
      // The builder is keyed by this class with Integer as the underlying type. The entries are
      // added in the instance initializer of the anonymous builder, which runs before register
      // receives it.
      register(new EnumBase.EnumEntryBuilder(AtPagePriority.class, Integer.class) {
         {
            this.addEntry("OptionsPriority", 0L);
            this.addEntry("CssPriority", 1L);
         }
      });
   }

   /**
    * The private constructor blocks instances, so callers use only the static int constants.
    */
   private AtPagePriority() {
   }

   /**
    * Each constant's value must match its entry in the static block: OptionsPriority is 0 and
    * CssPriority is 1.
    */
   @Api
   @DocReference(Enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "F:Aspose.Html.Rendering.AtPagePriority.OptionsPriority")
   public static final int OptionsPriority = 0;
   @Api
   @DocReference(Enabled = true, HtmlDtdCatalog = "origin", Token = "", ModeScore = "", MarkdownSyntaxHelper = "", PointOnPathCalculator = "", Bitmap2 = "F:Aspose.Html.Rendering.AtPagePriority.CssPriority")
   public static final int CssPriority = 1;
}
