package com.belvovio.merger.internal.c.a.s;

import com.belvovio.merger.internal.c.a.s.internal.casting.Casts;

/**
 Alpha modulate effect; the image is returned unchanged.
 
*/
public class AlphaModulateEffectiveData extends EffectEffectiveData
{
    
    /**
     * This is the shared single instance. The constructor is private and equals holds for any
     * instance of this class.
     */
    static AlphaModulateEffectiveData INSTANCE = new AlphaModulateEffectiveData();
    
    private AlphaModulateEffectiveData()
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
        AlphaModulateEffectiveData x = Casts.safeCast(obj, AlphaModulateEffectiveData.class);
        if (x == null)
        {
            return false;
        }
        return true;
    }
    
    /**
     Returns the hash code for this AlphaModulateEffectiveData.
     
     @return The hash code for this AlphaModulateEffectiveData.
    */
    @Override
    public int hashCode()
    {
        return super.hashCode();
    }
    
    /**
     * Leaves every pixel as it is and hands back the same buffer object.
     */
    @Override
    PixelBuffer applyEffect(PixelBuffer image)
    {
        return image;
    }
}
