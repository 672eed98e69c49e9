package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.casting.Casts;
import com.belvovio.merger.internal.c.a.s.internal.comparison.Comparisons;
import com.belvovio.merger.internal.c.a.s.internal.drawing.Color;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectsUtil;
import com.belvovio.merger.internal.c.a.s.ms.System.StringUtil;

/**
 Makes color color's alpha become the inverse. &lt;h3&gt;workflow&lt;/h3&gt;
 &lt;ul&gt;
 &lt;li&gt;Get pixel's alpha component.
 &lt;li&gt;Update alpha value equal to 255-alpha.&lt;/li&gt;
 &lt;li&gt;Write alpha value to pixel's alpha component.&lt;/li&gt;
 &lt;/ul&gt;
 
*/
public class AlphaInverseEffectiveData extends EffectEffectiveData
{
    /**
     * Holds the color supplied at construction. It takes part in equals, describe and slide
     * binding, while applyEffect reads only the pixel alpha.
     */
    private ColorFormatHolder inverseColorHolder;
    
    /**
     Gets the inverse color component.
     
     @value The component.
    */
    final Color getColorValue()
    {
        return inverseColorHolder.getColor();
    }
    
    AlphaInverseEffectiveData(ColorFormat inverseColor)
    {
        inverseColorHolder = new ColorFormatHolder(inverseColor);
    }
    
    /** 
     Determines whether the specified object is equal to the current object. 
     
     @param obj The object to compare with the current object. 
     @return true if the specified object is equal to the current object; otherwise, false. 
    */
    @Override
    public boolean equals(Object obj)
    {
        AlphaInverseEffectiveData x = Casts.safeCast(obj, AlphaInverseEffectiveData.class);
        if (x == null)
        {
            return false;
        }
        if (ObjectsUtil.referenceEquals(this, obj))
        {
            return true;
        }
        return Comparisons.objectEquals(this.inverseColorHolder, x.inverseColorHolder);
    }
    
    /**
     Returns the hash code for this AlphaInverseEffectiveData.
     
     @return The hash code for this AlphaInverseEffectiveData.
    */
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
    
    /**
     * Each alpha a becomes 255 - a, so 0 and 255 swap and 64 becomes 191. The result always stays
     * in 0..255 and fits the byte cast, and applying the effect twice restores the original alpha.
     */
    @Override
    PixelBuffer applyEffect(PixelBuffer image)
    {
        int len = image.getPixels().length;
        for (int i = 0; i < len; i += 4)
        {
            image.getPixels()[i + 3] = (byte)(255 - (image.getPixels()[i + 3] & 0xFF));
        }
        return image;
    }
    
    /**
     Returns a description of this effect including the inverse color.
    */
    @Override
    String describe()
    {
        return StringUtil.concatValue(super.describe(), this.getColorValue());
    }
    
    /**
     * Passes the slide and render context on to the color holder that getColorValue and describe
     * read from.
     */
    @Override
    void bindToSlide(IBaseSlide slide, RenderContext context)
    {
        this.inverseColorHolder.bind(slide, context);
    }
}
