package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.casting.Casts;
import com.belvovio.merger.internal.c.a.s.internal.comparison.Comparisons;
import com.belvovio.merger.internal.c.a.s.ms.System.Floats;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectsUtil;
import com.belvovio.merger.internal.c.a.s.ms.System.StringUtil;

/**
 Modulates alpha with a fixed alpha multiplier. &lt;h3&gt;workflow&lt;/h3&gt;
 &lt;ul&gt;
 &lt;li&gt;Multiply alpha values with amount parameters.
 &lt;li&gt; * Write alpha value to pixel's alpha component.&lt;/li&gt;
 &lt;/ul&gt;
 
*/
public class AlphaModulateFixedEffectiveData extends EffectEffectiveData
{
    private float amount;
    
    /**
     Gets the amount of alpha modulation.
     
     @value The percentage, 50% is half as opaque, 200% is twice as opaque.
    */
    public final float getAmount()
    {
        return this.amount;
    }
    
    AlphaModulateFixedEffectiveData(float amount)
    {
        // Negative amounts are raised to 0. There is no upper limit, so amounts above 100 can make
        // pixels more opaque.
        this.amount = Comparisons.clamp(amount, 0.0F, Float.POSITIVE_INFINITY);
    }
    
    /** 
     Determines whether the specified object is equal to the current object. 
     
     @param obj The object to compare with the current object. 
     @return true if the specified object is equal to the current object; otherwise, false. 
    */
    @Override
    public boolean equals(Object obj)
    {
        AlphaModulateFixedEffectiveData x = Casts.safeCast(obj, AlphaModulateFixedEffectiveData.class);
        if (x == null)
        {
            return false;
        }
        if (ObjectsUtil.referenceEquals(this, obj))
        {
            return true;
        }
        return Comparisons.floatEquals(this.amount, x.amount);
    }
    
    /**
     Returns the hash code for this AlphaModulateFixedEffectiveData.
     
     @return The hash code for this AlphaModulateFixedEffectiveData.
    */
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
    
    @Override
    PixelBuffer applyEffect(PixelBuffer image)
    {
        // The amount is a percentage. An amount of 200 gives scale 2, so alpha 100 becomes 200 and
        // alpha 150 would be 300, which is clamped to 255 below. An amount of 0 clears every
        // alpha.
        float scale = (this.amount / 100);
        // The buffer is flagged before any alpha byte is rewritten.
        image.markAlphaModified();
        int len = image.getPixels().length;
        for (int i = 0; i < len; i += 4)
        {
            // clamp to the byte range
            image.getPixels()[i + 3] = Casts.toByte(Comparisons.clamp(((image.getPixels()[i + 3] & 0xFF) * scale), 0.0F, 255.0F), 13);
        }
        return image;
    }
    
    /**
     Returns a description of this effect including the amount.
    */
    @Override
    String describe()
    {
        return StringUtil.concat(super.describe(), Floats.format(this.amount));
    }
}
