/*
 * Mutable integer width and height pair with value equality, a culture-formatted string form, and
 * field-by-field copying through CloneTo and Clone.
 */
package com.belvovio.merger.internal.c.a.cd;

import com.belvovio.merger.internal.c.a.cd.internal.core.ApiMarker;
import com.belvovio.merger.internal.c.a.cd.internal.core.StringFormatter;
import com.belvovio.merger.internal.c.a.cd.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.c.a.cd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.cd.internal.lang.ValueBase;

@ApiMarker
public class Size extends ValueBase<Size>
{
    private static final Size EMPTY;
    private int width;
    private int height;
    
    public Size() {
    }
    
    public Size(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
    
    public int getWidth() {
        return this.width;
    }
    
    public int getHeight() {
        return this.height;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Returns false for null or for any object that is not a Size.
        if (!TypeCast.isInstance(o, Size.class)) {
            return false;
        }
        final Size size = TypeCast.cast(o, Size.class);
        return size.width == this.width && size.height == this.height;
    }
    
    @Override
    public int hashCode() {
        // Plain XOR makes (2, 3) and (3, 2) hash alike, and every square hashes to 0.
        return this.width ^ this.height;
    }
    
    @Override
    public String toString() {
        return StringFormatter.format(CultureInfo2.getCurrentCulture(), "{{Width={0}, Height={1}}}", new Object[] { this.width, this.height });
    }
    
    /**
     * Copies into an existing instance, so the caller must supply a non-null target.
     */
    public void CloneTo(final Size size) {
        size.width = this.width;
        size.height = this.height;
    }
    
    @Override
    public Size Clone() {
        final Size size = new Size();
        this.CloneTo(size);
        return size;
    }
    
    static {
        EMPTY = new Size();
    }
}
