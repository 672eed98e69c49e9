package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.casting.Casts;
import com.belvovio.merger.internal.c.a.s.internal.comparison.Comparisons;
import com.belvovio.merger.internal.c.a.s.ms.System.Floats;
import com.belvovio.merger.internal.c.a.s.ms.System.MathUtil;
import com.belvovio.merger.internal.c.a.s.ms.System.ObjectsUtil;
import com.belvovio.merger.internal.c.a.s.ms.System.StringUtil;

/**
 * This alpha bi-level effect specifies that a bi-level alpha value should be applied to the modulated output. The bi-level threshold is the input value specify as a percentage. Alpha bi-level is a preset alpha transform similar to alpha luminance; where we check against the alpha channel rather than the fill color's luminance.
 
*/
public class AlphaBiLevelEffectiveData extends EffectEffectiveData
{
    private final float _threshold;
    
    AlphaBiLevelEffectiveData(float threshold)
    {
        _threshold = threshold;
    }
    
    /**
     Gets the threshold value expressed as a percentage.
     
    */
    
    public final float getThreshold()
    {
        return this._threshold;
    }
    
    /** 
     Determines whether the specified object is equal to the current object. 
     
     @param obj The object to compare with the current object. 
     @return true if the specified object is equal to the current object; otherwise, false. 
    */
    @Override
    public boolean equals(Object obj)
    {
        AlphaBiLevelEffectiveData x = Casts.safeCast(obj, AlphaBiLevelEffectiveData.class);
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
     Returns the hash code for this AlphaBiLevelEffectiveData.
     
     @return The hash code for this AlphaBiLevelEffectiveData.
    */
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
    
    /**
     * Rewrites the alpha byte of every 4-byte pixel in place to either 0 or 255 and returns the
     * same buffer. Color bytes are left alone.
     */
    @Override
    PixelBuffer applyEffect(PixelBuffer image)
    {
        // Maps the percentage onto 0..255. A threshold of 50 gives round(127.5) = 128, so alpha
        // 127 becomes 0 and alpha 128 becomes 255. A threshold of 0 makes every pixel opaque.
        int threshold = Casts.toInt(MathUtil.round((2.55D * this._threshold)), 14);
        int len = image.getPixels().length;
        for (int i = 0; i < len; i += 4)
        {
            // The mask reads the signed byte as 0..255. Without it an alpha of 200 would compare
            // as -56 and be cleared.
            image.getPixels()[i + 3] = (byte)((image.getPixels()[i + 3] & 0xFF) < threshold ? 0 : 255);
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
