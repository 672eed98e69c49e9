package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.casting.Casts;
import com.belvovio.merger.internal.c.a.s.internal.comparison.Comparisons;
import com.belvovio.merger.internal.c.a.s.ms.System.Floats;
import com.belvovio.merger.internal.c.a.s.ms.System.MathUtil;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectsUtil;
import com.belvovio.merger.internal.c.a.s.ms.System.StringUtil;

/**
 Replaces the alpha component of every pixel with a fixed value.
 &lt;h3&gt;workflow&lt;/h3&gt;
 &lt;ul&gt;
 &lt;li&gt;Convert the alpha percentage to a value between 0 and 255.&lt;/li&gt;
 &lt;li&gt;Write alpha value to pixel's alpha component.&lt;/li&gt;
 &lt;/ul&gt;
 
*/
public class AlphaReplaceEffectiveData extends EffectEffectiveData
{
    private final float _alpha;
    
    /**
     Gets the value of alpha that will be replace. (0 transparent - 100 fully opaque)
     
     @value The alpha value - percentage.
    */
    public final float getAlpha()
    {
        return this._alpha;
    }
    
    AlphaReplaceEffectiveData(float alpha)
    {
        this._alpha = alpha;
    }
    
    /** 
     Determines whether the specified object is equal to the current object. 
     
     @param obj The object to compare with the current object. 
     @return true if the specified object is equal to the current object; otherwise, false. 
    */
    @Override
    public boolean equals(Object obj)
    {
        AlphaReplaceEffectiveData x = Casts.safeCast(obj, AlphaReplaceEffectiveData.class);
        if (x == null)
        {
            return false;
        }
        if (ObjectsUtil.referenceEquals(this, obj))
        {
            return true;
        }
        return Comparisons.floatEquals(this._alpha, x._alpha);
    }
    
    /**
     Returns the hash code for this AlphaReplaceEffectiveData.
     
     @return The hash code for this AlphaReplaceEffectiveData.
    */
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
    
    @Override
    PixelBuffer applyEffect(PixelBuffer image)
    {
        // The opacity flag follows the raw percentage, not the rounded byte. A value of 99.9 marks
        // the buffer transparent even though 99.9 * 2.55 rounds to 255.
        if (this._alpha < 100)
        {
            image.markTransparent();
        }
        else
        {
            image.markOpaque();
        }
        // Converts the percentage to a byte: 50 gives round(127.5) = 128. Out-of-range inputs are
        // clamped, so 120 (306) writes 255 and a negative value writes 0.
        byte alph = (byte)Comparisons.clampInt(Casts.toInt(MathUtil.round(((this._alpha * 255) / 100)), 14), 0, 255);
        int len = image.getPixels().length;
        // Only alpha bytes are written, and every pixel gets the same value. Color bytes keep
        // their values.
        for (int i = 0; i < len; i += 4)
        {
            image.getPixels()[i + 3] = alph;
        }
        return image;
    }
    
    /**
     Returns a description of this effect including the alpha value.
    */
    @Override
    String describe()
    {
        return StringUtil.concat(super.describe(), Floats.format(this._alpha));
    }
}
