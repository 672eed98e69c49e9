package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.casting.Casts;
import com.belvovio.merger.internal.c.a.s.internal.comparison.Comparisons;
import com.belvovio.merger.internal.c.a.s.ms.System.Floats;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectsUtil;
import com.belvovio.merger.internal.c.a.s.ms.System.StringUtil;

/**
 This bi-level effect specifies that a bi-level should be applied to the color. The bi-level threshold is the lumContribution of the input color that determines what output color should be used.
 &lt;h3&gt;workflow&lt;/h3&gt;
 &lt;ul&gt;
 &lt;li&gt;Determine if pixel is above the threshold value.&lt;/li&gt;
 &lt;li&gt;If it is, then lighten, otherwise darken.&lt;/li&gt;
 &lt;/ul&gt;
 
*/
public class BiLevelEffectiveData extends EffectEffectiveData
{
    private final float _threshold;
    
    /**
     Gets the threshold value expressed as a percentage.  The bi-level threshold is the lumContribution of the input color that determines what output color should be used. 
     
     @value The threshold value.
    */
    public final float getThreshold()
    {
        return _threshold;
    }
    
    BiLevelEffectiveData(float threshold)
    {
        _threshold = threshold;
    }
    
    /** 
     Determines whether the specified object is equal to the current object. 
     
     @param obj The object to compare with the current object. 
     @return true if the specified object is equal to the current object; otherwise, false. 
    */
    @Override
    public boolean equals(Object obj)
    {
        BiLevelEffectiveData x = Casts.safeCast(obj, BiLevelEffectiveData.class);
        if (x == null)
        {
            return false;
        }
        if (ObjectsUtil.referenceEquals(this, obj))
        {
            return true;
        }
        return Comparisons.floatEquals(this._threshold, x._threshold);
    }
    
    /**
     Returns the hash code for this BiLevelEffectiveData.
     
     @return The hash code for this BiLevelEffectiveData.
    */
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
    
    /**
     * Bytes 2, 1 and 0 are weighted as red, green and blue to get a luminance in 0..255. Each
     * pixel's color becomes pure white above the threshold and pure black otherwise. Alpha is not
     * touched.
     */
    @Override
    PixelBuffer applyEffect(PixelBuffer image)
    {
        // threshold level
        float levelVisible = ((255f * _threshold) / 100f); // range [0, 255]
        // A threshold of 50 gives level 127.5. With a threshold of 0 or less the level drops to
        // -1, so even a black pixel (luminance 0) ends up white; a level of 0 would keep it black.
        if (_threshold <= 0)
        {
            // hides all, nothing is visible
            levelVisible = -1;
        }
        int len = image.getPixels().length;
        for (int i = 0; i < len; i += 4)
        {
            // level below the threshold value is darken otherwise lighten
            float val = (((0.2126f * (image.getPixels()[i + 2] & 0xFF)) + (0.7151f * (image.getPixels()[i + 1] & 0xFF))) + (0.0722f * (image.getPixels()[i] & 0xFF)));
            // The comparison is strictly greater. At threshold 100 the level is 255, and since the
            // weights sum to 0.9999, even pure white (254.97) turns black. Writing -1 stores the
            // byte 255.
            if (val > levelVisible)
            {
                // white
                image.getPixels()[i + 2] = -1;
                image.getPixels()[i + 1] = -1;
                image.getPixels()[i] = -1;
            }
            else
            {
                // black
                image.getPixels()[i + 2] = 0;
                image.getPixels()[i + 1] = 0;
                image.getPixels()[i] = 0;
            }
        }
        return image;
    }
    
    /**
     Returns a description of this effect including the threshold.
    */
    @Override
    String describe()
    {
        return StringUtil.concat(super.describe(), Floats.format(this._threshold));
    }
}
