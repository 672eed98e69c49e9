/*
 * Holds a snapshot of a paragraph's format: alignment, spacing, margins, indent, line-break flags,
 * tab stops, bullet and default text-portion format. copyFrom pulls every value from any
 * IParagraphFormatEffectiveData. Each call builds a new bullet and adds the source's tabs to a
 * list keyed by position, and getTabs turns that list back into an array. Slide and presentation
 * lookups are forwarded to the parent component and give null while it is null, which is its
 * initial value.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.SortedList;

public class ParagraphFormatEffectiveData implements IParagraphFormatEffectiveData, ISlideComponent
{
    private BulletFormatEffectiveData bulletFormat;
    private int alignment;
    private float spaceWithin;
    private float spaceBefore;
    private float spaceAfter;
    // Flags are stored as bytes: 1 means set.
    private byte eastAsianLineBreak;
    private byte rightToLeft;
    private byte latinLineBreak;
    private byte hangingPunctuation;
    private float marginLeft;
    private float marginRight;
    private float indent;
    private float defaultTabSize;
    /**
     * Tabs are keyed by their position, boxed as a Double.
     */
    private SortedList<Double, TabEffectiveData> tabs;
    private int fontAlignment;
    private ISlideComponent parent = null;
    private PortionFormatEffectiveData defaultPortionFormat;

    private short depth;

    @Override
    public final short getDepth()
    {
        // A negative depth is reported as zero.
        return depth < 0 ? (short) 0 : this.depth;
    }

    @Override
    public final IBulletFormatEffectiveData getBullet()
    {
        return this.bulletFormat;
    }

    @Override
    public final int getAlignment()
    {
        return this.alignment;
    }

    @Override
    public final float getSpaceWithin()
    {
        return this.spaceWithin;
    }

    @Override
    public final float getSpaceBefore()
    {
        return this.spaceBefore;
    }

    @Override
    public final float getSpaceAfter()
    {
        return this.spaceAfter;
    }

    @Override
    public final boolean getEastAsianLineBreak()
    {
        return (this.eastAsianLineBreak == 1) == true;
    }

    @Override
    public final boolean getRightToLeft()
    {
        return (this.rightToLeft == 1) == true;
    }

    @Override
    public final boolean getLatinLineBreak()
    {
        return (this.latinLineBreak == 1) == true;
    }

    @Override
    public final boolean getHangingPunctuation()
    {
        return (this.hangingPunctuation == 1) == true;
    }

    @Override
    public final float getMarginLeft()
    {
        return this.marginLeft;
    }

    @Override
    public final float getMarginRight()
    {
        return this.marginRight;
    }

    @Override
    public final float getIndent()
    {
        return this.indent;
    }

    @Override
    public final float getDefaultTabSize()
    {
        return this.defaultTabSize;
    }

    @Override
    public final ITabEffectiveData[] getTabs()
    {
        // The array's runtime type is TabEffectiveData[], so storing any other ITabEffectiveData
        // implementation into it would throw ArrayStoreException.
        ITabEffectiveData[] result = new TabEffectiveData[this.tabs.size()];
        for (int i = 0; i < this.tabs.size(); i++)
        {
            // getValues is called once per index, and the array order follows the list's value
            // order.
            result[i] = this.tabs.getValues().get_Item(i);
        }

        return result;
    }

    @Override
    public final int getFontAlignment()
    {
        return this.fontAlignment;
    }

    @Override
    public final IPortionFormatEffectiveData getDefaultPortionFormat()
    {
        return this.defaultPortionFormat;
    }

    @Override
    public final IBaseSlide getSlide()
    {
        return this.parent != null ? parent.getSlide() : null;
    }

    @Override
    public final IPresentation getPresentation()
    {
        return this.parent != null ? parent.getPresentation() : null;
    }

    /**
     * The bullet is not created here, so getBullet returns null until the first copyFrom.
     */
    ParagraphFormatEffectiveData()
    {
        this.tabs = new SortedList<Double, TabEffectiveData>();
        this.defaultPortionFormat = new PortionFormatEffectiveData();
    }

    final void copyFrom(IParagraphFormatEffectiveData toCopy)
    {
        // Depth is stored as given, negatives included; only getDepth clamps them to zero.
        this.depth = toCopy.getDepth();
        this.alignment = toCopy.getAlignment();
        this.spaceWithin = toCopy.getSpaceWithin();
        this.spaceBefore = toCopy.getSpaceBefore();
        this.spaceAfter = toCopy.getSpaceAfter();

        // Each boolean is stored as 1 or 0 so that the getters' equality check against 1 reads it
        // back.
        this.eastAsianLineBreak = toCopy.getEastAsianLineBreak() == true ? (byte) 1 : (byte) 0;
        this.rightToLeft = toCopy.getRightToLeft() == true ? (byte) 1 : (byte) 0;
        this.latinLineBreak = toCopy.getLatinLineBreak() == true ? (byte) 1 : (byte) 0;
        this.hangingPunctuation = toCopy.getHangingPunctuation() == true ? (byte) 1 : (byte) 0;

        this.marginLeft = toCopy.getMarginLeft();
        this.marginRight = toCopy.getMarginRight();
        this.indent = toCopy.getIndent();
        this.fontAlignment = toCopy.getFontAlignment();
        this.defaultTabSize = toCopy.getDefaultTabSize();

        this.tabs.setCapacity(toCopy.getTabs().length);

        // A new bullet is built on every copy, with this paragraph passed as its owner, and it
        // replaces any earlier bullet object.
        this.bulletFormat = new BulletFormatEffectiveData(this);
        this.bulletFormat.copyFrom(toCopy.getBullet());

        if (toCopy.getTabs().length > 0)
        {
            for (ITabEffectiveData tab : toCopy.getTabs())
            {
                // Each tab is wrapped in a new TabEffectiveData, and toCopy.getTabs is called
                // again for the loop.
                tabs.addItem(Double.valueOf(tab.getPosition()), new TabEffectiveData(tab));
            }
        }

        // The default portion format was created once in the constructor and is filled in place
        // here.
        this.defaultPortionFormat.copyFrom(toCopy.getDefaultPortionFormat());
    }
}
