package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.casting.Casts;

/**
 Makes all partially opacity stronger or fully opaque; that is, over some threshold the alpha becomes 100% and under the threshold the alpha becomes 0%. &lt;h3&gt;workflow&lt;/h3&gt;
 &lt;ul&gt;
 &lt;li&gt;Determine if 'pixel' alpha &lt; 100%.&lt;/li&gt;
 &lt;li&gt;Update pixel alpha to 0%.&lt;/li&gt;
 &lt;/ul&gt;
 
*/
public class AlphaFloorEffectiveData extends EffectEffectiveData
{
    
    /**
     * This is the shared single instance. The constructor is private, and equals holds for any
     * instance of this class.
     */
    static AlphaFloorEffectiveData INSTANCE = new AlphaFloorEffectiveData();
    
    private AlphaFloorEffectiveData()
    {
    }
    
    /** 
     Determines whether the specified object is equal to the current object. 
     
     @param obj The object to compare with the current object. 
     @return true if the specified object is equal to the current object; otherwise, false. 
    */
    @Override
    public boolean equals(Object obj)
    {
        AlphaFloorEffectiveData x = Casts.safeCast(obj, AlphaFloorEffectiveData.class);
        if (x == null)
        {
            return false;
        }
        return true;
    }
    
    /**
     Returns the hash code for this AlphaFloorEffectiveData.
     
     @return The hash code for this AlphaFloorEffectiveData.
    */
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
    
    /**
     * Only fully opaque pixels keep their alpha. Anything from 0 to 254 becomes fully transparent,
     * so 254 drops to 0. The mask reads the byte as unsigned, so 255 is not seen as -1.
     */
    @Override
    PixelBuffer applyEffect(PixelBuffer image)
    {
        int len = image.getPixels().length;
        for (int i = 0; i < len; i += 4)
        {
            if ((image.getPixels()[i + 3] & 0xFF) < 255)
            {
                image.getPixels()[i + 3] = 0;
            }
        }
        return image;
    }
}
