/*
 * Holds the layout state of one character: its code unit, index, position, rotation and a rendered
 * flag, bound to a TextGlyph whose rendering context supplies the font and computed style. The
 * metric getters and the kerning lookup query that font on every call and cache nothing. The
 * constructor fixes only the glyph, the character and the rendered flag. Callers fill in position,
 * rotation and index later by writing the public fields directly.
 */
package com.belvovio.merger.internal.c.a.pd.internal.layout2;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.glyphs.TextGlyph;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSConstants;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Class CharInfo.
 */
@DocReference(name = "T:Aspose.Html.Dom.Svg.Rendering.Layout.CharInfo")
public class CharInfo {

    /**
     * Character.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.CharInfo.Character")
    public char character;

    /**
     * Index.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.CharInfo.Index")
    public int index;

    /**
     * Is rendered char
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.CharInfo.IsRendered")
    public boolean rendered;

    /**
     * Rotate.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.CharInfo.Rotate")
    public float rotate;

    /**
     * TextGlyph.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.CharInfo.TextGlyph")
    public TextGlyph textGlyph;

    /**
     * X.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.CharInfo.X")
    public float x;

    /**
     * Y.
     */
    @Exported
    @DocReference(name = "F:Aspose.Html.Dom.Svg.Rendering.Layout.CharInfo.Y")
    public float y;

    /**
     * Gets the distance from the glyph's baseline to its ascent line.
     */
    @Exported
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.CharInfo.AscentPoints")
    public final float getAscentPoints() {
        // Ascent and height come from the font alone, so they are the same for every character
        // sharing a glyph. A null textGlyph, which the constructor does not reject, fails with a
        // NullPointerException here.
        return textGlyph.getRenderingContext().getFont().getAscentPoints();
    }

    /**
     * Gets the total height of glyph.
     */
    @Exported
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.CharInfo.Height")
    public final float getHeight() {
        return textGlyph.getRenderingContext().getFont().getHeight();
    }

    /**
     * Gets the width of glyph.
     */
    @Exported
    @PropertyMarker
    @DocReference(name = "P:Aspose.Html.Dom.Svg.Rendering.Layout.CharInfo.Width")
    public final float getWidth() {
        // Width is the only metric that depends on the stored character, so writing the public
        // character field changes what this returns.
        return textGlyph.getRenderingContext().getFont().getWidth(character);
    }

    /**
     * Constructor.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.CharInfo.#ctor(TextGlyph,char)")
    public CharInfo(TextGlyph textGlyph, char character) {
        // The glyph is stored as given, with no null check; every metric and kerning call
        // dereferences it later.
        this.textGlyph = textGlyph;
        // A new character starts as rendered; only code that writes the public field can turn this
        // off.
        this.rendered = true;
        // Index, x, y and rotate are not set here and keep the Java default of zero until a caller
        // assigns them.
        this.character = character;
    }

    /**
     * Returns the kerning value for the given character pair, or 0 when the style's kerning value is none.
     */
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.CharInfo.GetKernValue(char,char)")
    public final float getKernValue(char leftCharacter, char rightCharacter) {
        // When the computed font-kerning value equals the none constant, kerning is skipped for
        // any pair. For example, ('A', 'V') then yields 0 whatever the font's kerning table holds.
        if (CSSValue.op_Equality(textGlyph.getRenderingContext().getComputedStyle().getFontKerning(),
                CSSConstants.CSSValue2.none)) {
            return 0;
        }
        // Otherwise the font alone decides the adjustment; neither this instance's character nor
        // its position takes part.
        return textGlyph.getRenderingContext().getFont().getKernValue(leftCharacter, rightCharacter);
    }

    /**
     * Converts CharInfo to string
     */
    @Override
    @ApiOverride
    @Exported
    @DocReference(name = "M:Aspose.Html.Dom.Svg.Rendering.Layout.CharInfo.ToString()")
    public String toString() {
        // The placeholders are positional, so the output reads character, then x, y and index. The
        // rendered flag, rotation and glyph are left out of the string.
        return StringHelper.format("{0} x:{1} y:{2} index:{3}", new Object[]{character, x, y, index});
    }
}
