/*
 * Holds one run of characters sharing a case class, either all lower-case or all not lower-case,
 * built up one character at a time by FontCapitalsSegmentEnumerator and then read back as a
 * String.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fontdrawing;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;

@DocReference(name = "T:Aspose.Html.Font.Drawing.FontCapitalsSegment")
@ApiType
class FontCapitalsSegment {

    /**
     * Fixed by the constructor from the run's first character.
     */
    @DocReference(name = "F:Aspose.Html.Font.Drawing.FontCapitalsSegment.isLower")
    @Internal
    private boolean lower;
    @DocReference(name = "F:Aspose.Html.Font.Drawing.FontCapitalsSegment.sb")
    @Internal
    private TextBuilder2 buffer = new TextBuilder2();

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.FontCapitalsSegment.IsLower")
    public final boolean isLower() {
        return lower;
    }

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.FontCapitalsSegment.Text")
    public final String getText() {
        return buffer.toString();
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.FontCapitalsSegment.#ctor(bool)")
    public FontCapitalsSegment(boolean isLower) {
        lower = isLower;
    }

    /**
     * No case check is made here, so a caller must only append characters that match the segment's
     * lower flag, as the enumerator does.
     */
    @ApiType
    @DocReference(name = "M:Aspose.Html.Font.Drawing.FontCapitalsSegment.Add(char)")
    final void addChar(final char ch) {
        buffer.append(ch);
    }
}
