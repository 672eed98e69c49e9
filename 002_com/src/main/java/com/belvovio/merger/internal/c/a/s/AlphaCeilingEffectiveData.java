package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.casting.Casts;

/**
 Makes all partially transparent stronger or fully transparent; that is, over some threshold the alpha becomes 100% and under the threshold the alpha becomes 0%. &lt;h3&gt;workflow&lt;/h3&gt;
 &lt;ul&gt;
 &lt;li&gt;Determine if 'pixel' alpha &gt; 0 (the Masked item).&lt;/li&gt;
 &lt;li&gt;Update pixel alpha to 100%.&lt;/li&gt;
 &lt;/ul&gt;
 
*/
public class AlphaCeilingEffectiveData extends EffectEffectiveData
{
    
    /**
     * This is the shared single instance. The constructor is private, and equals treats any two
     * instances as equal.
     */
    static AlphaCeilingEffectiveData INSTANCE = new AlphaCeilingEffectiveData();
    
    private AlphaCeilingEffectiveData()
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
        AlphaCeilingEffectiveData x = Casts.safeCast(obj, AlphaCeilingEffectiveData.class);
        if (x == null)
        {
            return false;
        }
        return true;
    }
    
    /**
     Returns the hash code for this AlphaCeilingEffectiveData.
     
     @return The hash code for this AlphaCeilingEffectiveData.
    */
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
    
    /**
     * Any alpha above zero becomes fully opaque, while fully transparent pixels stay at 0. Writing
     * -1 stores the byte 0xFF, that is 255.
     */
    @Override
    PixelBuffer applyEffect(PixelBuffer image)
    {
        int len = image.getPixels().length;
        for (int i = 0; i < len; i += 4)
        {
            if ((image.getPixels()[i + 3] & 0xFF) > 0)
            {
                image.getPixels()[i + 3] = -1;
            }
        }
        return image;
    }
}
