package com.belvovio.merger.internal.c.a.pd.internal.style;

import com.belvovio.merger.internal.c.a.pd.internal.rendering2.RenderingContext;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.ServiceRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.style2.PropertyResolver;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.EqualityHelper;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder;
import com.belvovio.merger.internal.c.a.pd.internal.common.Interner;
import com.belvovio.merger.internal.c.a.pd.internal.numbers.NumericValue;

/**
 * Represents an outline (or bookmark) entry.
 */
public class OutlineItem {
    /**
     * Shared across all instances, so equal outline items resolve to one object.
     */
    private static Interner INTERNER = new Interner();

    private int level;
    private ServiceRegistry title;
    private NumericValue destination;
    /**
     * -1 marks "not yet computed". The hash is then fixed, so the title must not be changed
     * afterwards.
     */
    private int cachedHash = -1;

    private OutlineItem(int level, NumericValue destination, ServiceRegistry title) {
        this.title = new ServiceRegistry();
        this.level = level;
        this.destination = destination;
        // The title is copied in, so the caller's registry stays independent of this item.
        title.copyTo(this.title);
    }

    /**
     * Parses the outline item from its local styles.
     * 
     * @param local The local styles of the outline item.
     * 
     * @return The constructed outline item.
     */
    public static OutlineItem parse(PropertyResolver local) {
        RenderingContext context = local.getContext().getRenderingContext();
        return intern(local.getValue(218).getKeywordId(), local.getValue(217).getNumeric(), local.getValue(219).resolve(context).copy());
    }

    /**
     * Falls back to the new instance when the interner returns null.
     */
    private static OutlineItem intern(int flags, NumericValue destination, ServiceRegistry element) {
        OutlineItem flyweight = new OutlineItem(flags, destination, element.copy());
        OutlineItem cached = (OutlineItem) INTERNER.intern(flyweight);
        return (cached != null) ? cached : flyweight;
    }

    /**
     * Gets the level of the outline item.
     */
    public int getLevel() {
        return this.level;
    }

    /**
     * Gets the title.
     */
    public ServiceRegistry getTitle() {
        // Returns the internal registry. Modifying it would break the cached hash and interned
        // equality.
        return this.title;
    }

    /**
     * Gets the destination.
     */
    public NumericValue getDestination() {
        return this.destination;
    }

    /**
     * Gets the page index, or 0 for the special levels 95 and 57.
     */
    public int getPageIndex() {
        // Levels 95 and 57 always report page 0 and never read the destination.
        if (level == 95 || level == 57) {
            return 0;
        }

        return this.destination.toInt();
    }

    /**
     * Returns a string that represents the current object.
     * 
     * @return A string that represents the current object.
     */
    @Override
    public String toString() {
        TextBuilder result = new TextBuilder("Outline");
        result.append(" {");
        result.appendInt(level);
        result.append(", ");
        result.append(title.copy());
        result.append(", ");
        result.append(destination);
        result.append("}");
        return result.toString();
    }

    /**
     * Determines whether the specified object is equal to the current object.
     * 
     * @param obj The object to compare with the current object.
     * 
     * @return true if the specified object is equal to the current object; otherwise, false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        OutlineItem other = TypeConverter.asType(obj, OutlineItem.class);

        if (other == null) {
            return false;
        }

        // Compares titles by value through copies, together with level and destination. This must
        // agree with hashCode for interning to work.
        return EqualityHelper.areEqual(title.copy(), other.title.copy()) && level == other.level && EqualityHelper.areEqual(destination, other.destination);
    }

    /**
     * Serves as a hash function for a particular type.
     * 
     * @return A hash code for the current object.
     */
    @Override
    public int hashCode() {
        if (cachedHash == -1) {
            int hash = 17;
            // An empty title hashes as 0. Example: empty title, level 3, null destination gives
            // ((17*37)*37+3)*37 = 861212.
            hash = (37 * hash) + ((title.isEmpty()) ? 0 : title.hashCode());
            hash = (37 * hash) + level;
            hash = (37 * hash) + ((destination == null) ? 0 : destination.hashCode());
            cachedHash = hash;
        }

        return cachedHash;
    }
}
