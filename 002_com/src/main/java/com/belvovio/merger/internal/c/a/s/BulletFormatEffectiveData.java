/*
 * Holds a snapshot of one paragraph's bullet settings, filled by copyFrom from any
 * IBulletFormatEffectiveData and read back through plain getters. ParagraphFormatEffectiveData
 * creates it with itself as owner and calls copyFrom straight after, so the fields keep Java
 * defaults only briefly. The linked and scaled flags and the picture are copied only when the
 * source is this class or a BulletFormatAdapter. For any other source those three fields keep
 * whatever they held before.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.ColorValue;
import com.belvovio.merger.internal.c.a.s.internal.typing.TypeCheck;

public class BulletFormatEffectiveData implements IBulletFormatEffectiveData
{
    /**
     * The owning paragraph is set once in the constructor and never read within this class.
     */
    private ParagraphFormatEffectiveData paragraph;
    // Flags are stored as bytes: 1 means set.
    byte type;
    byte isLinked;
    byte isScaled;
    short charCode;
    private FontData font;
    float height;
    /**
     * copyFrom writes the bullet colour into this held instance rather than replacing it.
     */
    ColorValue scratch = new ColorValue();
    short numberedStartWith;
    byte numberedStyle;
    Picture picture;

    @Override
    public final byte getType()
    {
        return this.type;
    }

    @Override
    public final char getChar()
    {
        // charCode keeps the full 16 bits of the char, so the cast back restores it exactly; for
        // example 0x2022 round-trips unchanged.
        return (char) this.charCode;
    }

    @Override
    public final IFontData getFont()
    {
        return this.font;
    }

    @Override
    public final float getHeight()
    {
        return this.height;
    }

    @Override
    public final short getNumberedBulletStartWith()
    {
        return this.numberedStartWith;
    }

    @Override
    public final byte getNumberedBulletStyle()
    {
        return this.numberedStyle;
    }

    final Picture getPicture()
    {
        return this.picture;
    }

    final boolean isScaled()
    {
        // Only the byte value 1 reads as true, so a stray value such as 2 reads as false.
        return (this.isScaled == 1) == true;
    }

    final boolean isLinked()
    {
        return (this.isLinked == 1) == true;
    }

    BulletFormatEffectiveData(ParagraphFormatEffectiveData paragraph)
    {
        this.paragraph = paragraph;
    }

    /**
     * Copies every bullet field from toCopy. The colour is read through a BulletFormatAdapter
     * cast, so it is refreshed only when toCopy is of that type.
     */
    final void copyFrom(IBulletFormatEffectiveData toCopy)
    {
        this.type = toCopy.getType();
        // The narrowing cast keeps all 16 bits, so chars above 0x7FFF are stored as negative
        // shorts but come back intact through getChar.
        this.charCode = (short) toCopy.getChar();
        // The cast requires the source font to be a FontData or null; any other IFontData
        // implementation throws ClassCastException.
        this.font = (FontData) toCopy.getFont();
        this.height = toCopy.getHeight();
        if (TypeCheck.isInstance(toCopy, BulletFormatAdapter.class))
            ((BulletFormatAdapter) toCopy).getColorFormat().copyColorTo(this.scratch);
        this.numberedStartWith = toCopy.getNumberedBulletStartWith();
        this.numberedStyle = toCopy.getNumberedBulletStyle();

        // An effective-data source is tested first and passes this object as the first Picture
        // argument, while an adapter source passes null there.
        if (TypeCheck.isInstance(toCopy, BulletFormatEffectiveData.class))
        {
            this.isLinked = ((BulletFormatEffectiveData) toCopy).isLinked() == true ? (byte) 1 : 0;
            this.isScaled = ((BulletFormatEffectiveData) toCopy).isScaled() == true ? (byte) 1 : 0;
            this.picture = new Picture(this, ((BulletFormatEffectiveData) toCopy).getPicture());
        }
        else if (TypeCheck.isInstance(toCopy, BulletFormatAdapter.class))
        {
            this.isLinked = ((BulletFormatAdapter) toCopy).isLinked() == true ? (byte) 1 : 0;
            this.isScaled = ((BulletFormatAdapter) toCopy).isScaled() == true ? (byte) 1 : 0;
            this.picture = new Picture(null, ((BulletFormatAdapter) toCopy).getPicture());
        }
    }
}
