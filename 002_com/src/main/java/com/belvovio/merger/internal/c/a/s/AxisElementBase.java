/*
 * Serves as the abstract base for one chart axis in the layout tree. It keeps the axis model, an
 * optional parent axis, the series and the labels, and a per-text size cache. It works out label
 * offsets, gaps and alignment codes from the model's tick-label-position, position, cross-type and
 * plot-order settings, compared against the parent axis's length, width and height. Subclasses
 * supply the layout, label placement, ticks, length and pixel conversion. The alignment update
 * methods all write one shared field, so whichever runs last decides getLabelAlignment, and some
 * of them also write the parent axis's crossValue.
 */
package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.s.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.internal.casting.Casts;
import com.belvovio.merger.internal.c.a.s.internal.drawing.SizeF;
import com.belvovio.merger.internal.c.a.s.ms.System.MathUtil;

/**
 Represents a basic element for layout axis.
 
*/
abstract class AxisElementBase extends LayoutElement
{
    
    /**
     * Kept in step with the child tree by addLabel and removeLabel; positionLabels walks this list
     * by index.
     */
    List<AxisLabel> labels = new List<AxisLabel>();
    
    /**
     * computeLabelOffsetEnd and updateAxisAlignment read item 0 directly once a parent axis is
     * set, so at least one series must be present before those calls.
     */
    List<AxisSeries> series = new List<AxisSeries>();
    
    float startOffset = 0;
    
    float endOffset = 0;
    
    /**
     Gets the underlying axis model.
    */
    private AxisModel Model;
    
    final AxisModel getModel()
    {
        return Model;
    }
    
    /**
     Gets the axis position.
    */
    final int getPosition()
    {
        // Returns the raw position code that computeLabelOffsetStart and computeLabelOffsetEnd
        // compare against the values 0 to 3.
        return this.Model.getAxis().getPosition();
    }
    
    /**
     Gets or sets the parent axis.
     
     @value The parent axis.
    */
    private AxisElementBase ParentAxis;
    
    final AxisElementBase getParentAxis()
    {
        return ParentAxis;
    }
    
    final void setParentAxis(AxisElementBase value)
    {
        ParentAxis = value;
    }
    
    /**
     Initializes a new instance of the AxisElementBase class.
     
     @param model The axis model.
    */
    protected AxisElementBase(AxisModel model)
    {
        // The model is stored first because every getter below reads this field.
        this.Model = model;
        // A tick label position code of 3, or an invisible model axis, hides the element. Once
        // hidden, computeLabelGap returns 0 and both offset methods return fixed sizes without
        // looking at the parent axis.
        if (this.getModel().getAxis().getTickLabelPosition() == 3 || !this.getModel().getAxis().isVisible())
        {
            setVisible(false);
        }
    }
    
    /**
     Represents the cross point where axes intersect.
     
    */
    protected double crossValue = 0;
    
    /**
     Adds a label for the given source object.
    */
    protected final AxisLabel addLabel(Object sourceObject)
    {
        // The label is both recorded in labels and attached as a child; removeLabel undoes both
        // steps, so the two collections stay matched.
        AxisLabel l = new AxisLabel(sourceObject, this);
        this.labels.addItem(l);
        addChild(l);
        return l;
    }
    
    /**
     Removes the label.
     
     @param label The label.
    */
    protected final void removeLabel(AxisLabel label)
    {
        this.labels.removeItem(label);
        removeChild(label);
    }
    
    /**
     Determines whether the value is within the range of the axis and can be rendered.
     
     @param point The data point.
     @return true if the value is within the range of the axis; otherwise, false.
    */
    protected final boolean isWithinRange(PointF3 point)
    {
        // A zero coordinate on either axis is rejected before any measuring is done.
        if (point.getX() == 0 || point.getY() == 0)
        {
            return false;
        }
        // Measuring "0" goes through measureText, so it adds a temporary child the first time and
        // then hits the cache.
        SizeF labelSize = this.measureText("0").copy();
        // Swapping width and height for any nonzero rotation means that if "0" measures 6 by 10,
        // rotation 0 needs X ≥ 6 and Y ≥ 10, while rotation 90 needs X ≥ 10 and Y ≥ 6.
        float startX = (this.getModel().getRotation() == 0 ? labelSize.getWidth() : labelSize.getHeight());
        float startY = (this.getModel().getRotation() == 0 ? labelSize.getHeight() : labelSize.getWidth());
        if (point.getY() < startY || point.getX() < startX)
        {
            return false;
        }
        return true;
    }
    
    /**
     No layout is performed at this level.
     
    */
    @Override
    protected void layout(PointF3 position)
    {
    }
    
    protected abstract void arrangeLabels(PointF3 position);
    
    /**
     Gets the length of the axis. That is, the distance between 0 and the maximum X value.
     
     @return Returns the length of the axis.
    */
    public abstract float getLength();
    
    /**
     Gets the axis crossing value.
     
     @return The axis crossing value.
    */
    public abstract double getCrossingValue();
    
    /**
     Gets the label span - the width of the axis and its label.
     
     @return The label span.
    */
    public abstract SizeF getLabelSpan();
    
    /**
     Gets the values of the major ticks.
     
     @return The values of the major ticks.
    */
    public abstract List<Float> getTickValues();
    
    /**
     Gets the labels for the minor ticks.
     
     @return The values of the minor ticks.
    */
    public abstract List<Float> getMinorTickValues();
    
    /**
     Gets the spacing between the major and minor ticks.
     
     @return The spacing between the major and minor ticks.
    */
    protected final float computeSpacing()
    {
        int tickCount = this.getModel().getScale().getTicks().getTotalCount(0);
        int majorTicks = this.getModel().getScale().getTicks().getMajorCount(0);
        // Each tick kind gets its share of the scale extent. For example, an extent of 100 with 10
        // ticks, 2 major and 3 minor, gives 20 + 30 = 50.
        float majorSpacing = ((this.getModel().getScale().getExtent() * majorTicks) / tickCount);
        int minorTicks = this.getModel().getScale().getTicks().getMinorCount(0);
        float minorSpacing = ((this.getModel().getScale().getExtent() * minorTicks) / tickCount);
        return majorSpacing + minorSpacing;
    }
    
    /**
     * Returns the element's width plus a vertical start offset. Only tick label position code 2
     * can shrink that offset below the element's own height.
     */
    protected final SizeF computeLabelOffsetStart()
    {
        if (!this.isVisible())
        {
            return new SizeF(this.getWidth(), 0);
        }
        if (this.getModel().getAxis().getTickLabelPosition() == 2)
        {
            // The parent's height and length are what the element's height is checked against.
            float x1 = this.getParentAxis().getHeight();
            float y0 = this.getParentAxis().getLength();
            if (!this.getParentAxis().getModel().getAxis().isPlotOrderReversed())
            {
                if (this.getModel().getAxis().getPosition() == 0)
                {
                    // An example: parent length 80, own height 30 and parent height 100 give 10,
                    // which is returned as the overhang; a result of zero or less becomes 0.
                    float dist = ((y0 + this.getHeight()) - x1);
                    if (dist > 0)
                    {
                        return new SizeF(this.getWidth(), dist);
                    }
                    else
                    {
                        return new SizeF(this.getWidth(), 0);
                    }
                }
                else
                {
                    // With parent length 20 and own height 30 the distance is -10, so the returned
                    // offset is its magnitude, 10.
                    float dist = (y0 - this.getHeight());
                    if (dist < 0)
                    {
                        return new SizeF(this.getWidth(), dist * -1);
                    }
                    else
                    {
                        return new SizeF(this.getWidth(), 0);
                    }
                }
            }
            else
            {
                // With reversed plot order only position code 3 is handled; other positions fall
                // through to the full width and height.
                if (this.getModel().getAxis().getPosition() == 3)
                {
                    float dist = (y0 - this.getHeight());
                    if (dist < 0)
                    {
                        return new SizeF(this.getWidth(), -dist);
                    }
                    else
                    {
                        return new SizeF(this.getWidth(), 0);
                    }
                }
            }
        }
        return new SizeF(this.getWidth(), this.getHeight());
    }
    
    /**
     * Mirrors computeLabelOffsetStart but returns a horizontal end offset paired with the
     * element's height. Hiding gives a zero width rather than a zero height.
     */
    protected final SizeF computeLabelOffsetEnd()
    {
        if (!this.isVisible())
        {
            return new SizeF(0, this.getHeight());
        }
        if (this.getParentAxis() == null)
        {
            return new SizeF(this.getWidth(), this.getHeight());
        }
        // A series type code of 77 skips the overhang calculation and returns the full size.
        if (this.series.get_Item(0).getChartSeries().getType() == 77)
        {
            return new SizeF(this.getWidth(), this.getHeight());
        }
        if (this.getModel().getAxis().getTickLabelPosition() == 2)
        {
            float x2 = this.getParentAxis().getWidth();
            float y0 = this.getParentAxis().getLength();
            if (this.getParentAxis().getModel().getAxis().isPlotOrderReversed())
            {
                if (this.getModel().getAxis().getPosition() == 2)
                {
                    // An example: parent length 90, own width 20 and parent width 100 give 110, so
                    // 10 is returned as the overhang past the parent's width.
                    float dist = (y0 + this.getWidth());
                    if (dist <= x2)
                    {
                        return new SizeF(0, this.getHeight());
                    }
                    else
                    {
                        return new SizeF(dist - x2, this.getHeight());
                    }
                }
            }
            else
            {
                if (this.getModel().getAxis().getPosition() == 1)
                {
                    // With parent length 15 and own width 20 the distance is -5, so 5 is returned.
                    float dist = (y0 - this.getWidth());
                    if (dist >= 0)
                    {
                        return new SizeF(0, this.getHeight());
                    }
                    else
                    {
                        return new SizeF(-dist, this.getHeight());
                    }
                }
                else
                {
                    if ((((x2 - y0) - this.getWidth()) < 0))
                    {
                        return new SizeF(this.getWidth(), this.getHeight());
                    }
                }
            }
        }
        return new SizeF(this.getWidth(), this.getHeight());
    }
    
    /**
     Gets the size of the whitespace (gap) between the label and tick.
    */
    final float computeLabelGap()
    {
        if (!this.isVisible())
        {
            return 0;
        }
        // The divisor depends only on the runtime type. For example, a category-like axis with
        // font height 14 gets 14 / 2.8 = 5, while other axes with font height 12 get 3.
        float whiteSpace = this.isCategoryLike() ? (2.8F) : (4.0F);
        float fontSize = (this.getModel().getTextFormat().getFontHeight() / whiteSpace);
        // The label offset is read as an unsigned 16-bit percentage of that base. With a base of 5
        // and an offset of 100 the gap is 5 + 5 = 10; with a base of 3 and an offset of 50 it is 3
        // + 1.5 = 4.5.
        float offset = ((float)(((this.getModel().getAxis().getLabelOffset() & 0xFFFF) / 100.0)) * fontSize);
        return fontSize + offset;
    }
    
    /**
     Gets a value indicating whether the axis is category-like.
     
     @return true if the axis is category-like; otherwise, false.
    */
    final boolean isCategoryLike()
    {
        return (Casts.isInstance(this, CategoryAxisElement.class) || Casts.isInstance(this, DateAxisElement.class) || Casts.isInstance(this, SeriesAxisElement.class) || Casts.isInstance(this, CategoryAxisElement3D.class));
    }
    
    protected final void positionLabels(SizeF currentOffset)
    {
        // Only every label-step-th label gets a position, so a step of 2 over 5 labels touches
        // indices 0, 2 and 4, and the rest keep their earlier positions.
        for (int i = 0; i < this.labels.size(); i += this.getModel().getLabelStep())
        {
            if (this.getModel().getRotation() == 0 || this.getModel().getRotation() % 90 == 0)
            {
                // Short texts (two characters or fewer) on a ShortLabelHidingAxis are parked at
                // (1000, 1000), the same spot used for labels at rotations that are not multiples
                // of 90. All other labels share the single offset passed in.
                if (Casts.isInstance(this, ShortLabelHidingAxis.class) && this.labels.get_Item(i).getText().length() <= 2)
                {
                    this.labels.get_Item(i).setPosition(new PointF3(1000, 1000));
                }
                else
                {
                    this.labels.get_Item(i).setPosition(new PointF3(currentOffset.getWidth(), currentOffset.getHeight()));
                }
            }
            else
            {
                this.labels.get_Item(i).setPosition(new PointF3(1000, 1000));
            }
        }
    }
    
    protected abstract SizeF computeLabelPosition(PointF3 point);
    
    /**
     Gets the number format.
    */
    String getNumberFormat()
    {
        return this.getModel().getAxis().getNumberFormat();
    }
    
    /**
     Gets the label's horizontal alignment.
    */
    private int HorizontalAlignment = 0;
    
    /**
     * Holds whichever value the last of updateLabelAlignment, updateAxisAlignment or
     * updateAxisAlignmentOnCross wrote, so the order of those calls matters.
     */
    public final int getLabelAlignment()
    {
        return HorizontalAlignment;
    }
    
    /**
     Updates the alignment of labels according to the tick label position.
     
    */
    protected final void updateLabelAlignment()
    {
        // Category-like axes use the codes 1 and 2 where other axes use 0 and 3, and a reversed
        // parent plot order swaps the pair. Codes 0 and 1 read the parent axis without a null
        // check, so a parent must be set for them.
        switch (this.getModel().getAxis().getTickLabelPosition())
        {
            case 0:
                this.HorizontalAlignment = (this.isCategoryLike() ? 2 : 3);
                if (this.getParentAxis().getModel().getAxis().isPlotOrderReversed())
                {
                    this.HorizontalAlignment = (this.isCategoryLike() ? 1 : 0);
                }
                break;
            case 1:
                this.HorizontalAlignment = (this.isCategoryLike() ? 1 : 0);
                if (this.getParentAxis().getModel().getAxis().isPlotOrderReversed())
                {
                    this.HorizontalAlignment = (this.isCategoryLike() ? 2 : 3);
                }
                break;
            case 3:
                this.HorizontalAlignment = (this.isCategoryLike() ? 1 : 0);
                break;
            case 2:
                {
                    // A missing parent is tolerated only under code 2, which falls back to
                    // alignment 1.
                    if (this.getParentAxis() == null)
                    {
                        this.HorizontalAlignment = 1;
                    }
                    else
                    {
                        this.HorizontalAlignment = (this.isCategoryLike() ? 1 : 0);
                        // Cross type 1 on a non-reversed parent moves the alignment to the 2/3
                        // pair; a reversed parent keeps the 1/0 value just set.
                        if (this.getParentAxis().getModel().getAxis().getCrossType() == 1)
                        {
                            if (!this.getParentAxis().getModel().getAxis().isPlotOrderReversed())
                            {
                                this.HorizontalAlignment = (this.isCategoryLike() ? 2 : 3);
                            }
                            else
                            {
                                this.HorizontalAlignment = (this.isCategoryLike() ? 1 : 0);
                            }
                        }
                    }
                    // Only code 2 lays the labels out here, and it does so after the alignment is
                    // chosen, so layoutLabels sees the final value. Codes outside 0 to 3 leave the
                    // alignment unchanged.
                    this.layoutLabels();
                    break;
                }
        }
    }
    
    protected abstract void layoutLabels();
    
    /**
     Updates the axis alignment.
     
    */
    protected final void updateAxisAlignment()
    {
        if (this.getParentAxis() == null)
        {
            return;
        }
        // Series type code 77 forces alignment 2 and skips all crossing logic.
        if (this.series.get_Item(0).getChartSeries().getType() == 77)
        {
            this.HorizontalAlignment = 2;
            return;
        }
        boolean flag = false;
        // Axis crossing at 0
        if (this.getParentAxis().getModel().getAxis().getCrossType() == 0)
        {
            // Cross type 0 resets the parent's shared crossValue and leaves the alignment as it
            // was.
            this.getParentAxis().crossValue = 0;
        }
        else
        {
            if (this.getParentAxis().getModel().getAxis().getCrossType() == 2 || flag == true)
            {
                double secondaryAxisValue = this.getParentAxis().getModel().getCrossPosition();
                // Alignment changes only when the parent's crossValue is at or below the model's
                // cross position: 1 for normal order, 2 for reversed. Otherwise the previous value
                // stays.
                if (this.getParentAxis().crossValue <= secondaryAxisValue)
                {
                    if (this.getParentAxis().getModel().getAxis().isPlotOrderReversed() == false)
                    {
                        this.HorizontalAlignment = 1;
                    }
                    else
                    {
                        this.HorizontalAlignment = 2;
                    }
                }
            }
        }
    }
    
    protected final void updateAxisAlignmentOnCross()
    {
        boolean flag = false;
        // Axis crossing at 0
        if (this.getParentAxis().getModel().getAxis().getCrossType() == 0)
        {
            // Unlike updateAxisAlignment, a parent that is not a ValueAxisBase takes its
            // crossValue from the model's cross position rather than 0. The parent must be
            // non-null here because there is no guard.
            if (Casts.isInstance(this.getParentAxis(), ValueAxisBase.class))
            {
                this.getParentAxis().crossValue = 0;
            }
            else
            {
                this.getParentAxis().crossValue = this.getParentAxis().getModel().getCrossPosition();
            }
            flag = true;
        }
        if (this.getParentAxis().getModel().getAxis().getCrossType() == 2 || flag == true)
        {
            double categoryPositionFactor = 1;
            // One extra slot is counted for an extra category or a data table. The count is then
            // raised to at least 2, so the clamp below always has a valid upper bound.
            int categoryCount = AxisSeriesUtil.getCategoryCount(this.series);
            if (this.getParentAxis().getModel().hasExtraCategory() || this.getParentAxis().getModel().getChartModel().getChart().hasDataTable())
            {
                ++categoryCount;
            }
            if (categoryCount <= 1)
            {
                categoryCount = 2;
            }
            categoryPositionFactor = this.getParentAxis().crossValue;
            if (this.getParentAxis().getModel().getAxis().getCrossType() == 1)
            {
                categoryPositionFactor = 0;
                // Set to maxcategories.
                categoryPositionFactor = categoryCount;
            }
            // Automatically place cross below axis if value (crossvalue) is greater than number of valid categories
            if (categoryPositionFactor > categoryCount)
            {
                categoryPositionFactor = categoryCount;
            }
            else if (categoryPositionFactor < 1)
            {
                categoryPositionFactor = 1;
            }
            // Only a factor of exactly 1 changes the alignment: 0 for normal order, 3 for
            // reversed. For example, a ValueAxisBase parent with cross type 0 has crossValue 0,
            // which clamps to 1 and yields 0.
            if (this.getParentAxis().getModel().getAxis().isPlotOrderReversed() == false)
            {
                if (categoryPositionFactor == 1)
                {
                    this.HorizontalAlignment = 0;
                }
            }
            else
            {
                if (categoryPositionFactor == 1)
                {
                    this.HorizontalAlignment = 3;
                }
            }
        }
    }
    
    /**
     Gets the label offset caused by the label rotation.
    */
    protected final float getRotationOffset()
    {
        // Scales half the font height by the rotation in right angles. For example, rotation -45
        // with font height 12 gives |-0.5 × 6| = 3.
        return MathUtil.abs((this.getModel().getRotation() / 90.0F) * (this.getModel().getTextFormat().getFontHeight() / 2.0F));
    }
    
    /**
     Measures the given text and caches the result.
    */
    protected final SizeF measureText(String value)
    {
        // The cache key is the text alone, so a size stored under one rotation is reused after the
        // model's rotation changes.
        if (this.textExtentCache.containsKey(value))
        {
            return this.textExtentCache.get_Item(value);
        }
        // A cache miss measures through a temporary child label at a fixed point (500, 500) and
        // removes it again, so children and labels are unchanged afterwards.
        AxisLabel label = this.addLabel(value);
        PointF3 p = new PointF3(500, 500);
        SizeF s = label.measure(p).copy();
        this.removeLabel(label);
        this.textExtentCache.addItem(value, s.copy());
        return s;
    }
    
    /**
     Measures a single character with the rotation temporarily removed.
     
     @param text The character.
     @return The size of the character measured.
    */
    final SizeF measureChar(char text)
    {
        // temporary remove rotation
        int rotation = this.getModel().getRotation();
        // Rotation is forced to 0 only for this measurement and then restored. The result is not
        // cached, so every call adds and removes a temporary label.
        this.getModel().setRotation(0);
        // The char is passed as the label's source object, where measureText passes a String.
        AxisLabel label = this.addLabel(text);
        PointF3 p = new PointF3(500, 500);
        SizeF size = label.measure(p).copy();
        this.removeLabel(label);
        // set rotation back
        this.getModel().setRotation(rotation);
        return size;
    }
    
    /**
     * Entries are only ever added, in measureText, so a text's measured size stays fixed for the
     * life of this element.
     */
    private Dictionary<String, SizeF> textExtentCache = new Dictionary<String, SizeF>();
    
    /**
     Convert length to pixels.
    */
    abstract float toPixels(double value);
}
