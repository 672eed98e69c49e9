/*
 * Collects paint settings by walking a chain of property resolvers from the outermost parent down
 * to the given one. Each level's keyword list in property 192 is applied on top of the result
 * built by its ancestors. Applying a keyword turns on bit flags and copies the resolved property
 * 51 into one of three registries. The accessors then report which bits are set and hand out the
 * registries.
 */
package com.belvovio.merger.internal.c.a.pd.internal.style;

import com.belvovio.merger.internal.c.a.pd.internal.values.StyleValue;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.rendering2.RenderingContext;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.ServiceRegistry;
import com.belvovio.merger.internal.c.a.pd.internal.style2.PropertyResolver;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.common.StyleException;

import java.util.Iterator;

/**
 * Describes the paint style, collected from a chain of style properties.
 */
public class PaintStyle {
    /**
     * Bit set built from FLAG_ONE, FLAG_TWO, FLAG_FOUR and FLAG_EIGHT. Each is a separate bit, so
     * any mix can be on; for example, 1 | 8 = 9.
     */
    private int flags;
    private ServiceRegistry first = new ServiceRegistry();
    private ServiceRegistry second = new ServiceRegistry();
    private ServiceRegistry third = new ServiceRegistry();
    private static int FLAG_ONE = 1;
    private static int FLAG_TWO = 2;
    private static int FLAG_FOUR = 4;
    private static int FLAG_EIGHT = 8;

    /**
     * Parses the paint style, including values inherited from the parent.
     *
     * @param local The associated parse information.
     *
     * @return The paint style, or null if none was found.
     */
    public static PaintStyle parse(PropertyResolver local) {
        // Yields null when no level in the chain creates a result.
        return parseNested(local);
    }

    /**
     * Recurses into the parent first, so ancestors are processed before descendants and recursion
     * depth equals the chain length. The result is created lazily by the first level that needs
     * it, then mutated by each later level.
     */
    private static PaintStyle parseNested(PropertyResolver local) {
        PaintStyle result = null;
        PropertyResolver parent = local.getParent();

        if (parent != null) {
            result = parseNested(parent);
        }

        // A level with no value here leaves the inherited result unchanged.
        StyleValue rawValues = local.resolveValue(192, false, false);

        if (rawValues != null) {
            Iterator iterator = rawValues.getItems().iterator();
            try {
                while (iterator.hasNext()) {
                    StyleValue raw = (StyleValue) iterator.next();
                    int key = raw.getKeywordId();
                    RenderingContext context = (local == null ? null : (local.getContext() == null ? null : local.getContext().getRenderingContext()));

                    // Keyword 95 clears every flag but keeps the registries, then returns at once,
                    // skipping the rest of this level's list. Levels below still apply their own
                    // lists afterwards. For a parent list [153] and a child list [95, 17], the
                    // final flags are 0.
                    if (key == 95) {
                        if (result != null) {
                            result.flags = 0;
                        }

                        return result;
                    }

                    // Sets bit 1 and copies the resolved property 51 into first; keywords 103 and
                    // 77 below do the same for second and third, with bits 2 and 4.
                    if (key == 153) {
                        if (result == null) {
                            result = new PaintStyle();
                        }

                        result.flags |= FLAG_ONE;
                        local.getValue(51).resolve(context).copyTo(result.first);
                    }
                    else if (key == 103) {
                        if (result == null) {
                            result = new PaintStyle();
                        }

                        result.flags |= FLAG_TWO;
                        local.getValue(51).resolve(context).copyTo(result.second);
                    }
                    else if (key == 77) {
                        if (result == null) {
                            result = new PaintStyle();
                        }

                        result.flags |= FLAG_FOUR;
                        local.getValue(51).resolve(context).copyTo(result.third);
                    }
                    else if (key == 17) {
                        if (result == null) {
                            result = new PaintStyle();
                        }

                        // Keyword 17 only sets bit 8; no registry is filled.
                        result.flags |= FLAG_EIGHT;
                    }
                    else {
                        // Any other keyword aborts the whole parse with StyleException, even after
                        // earlier items were applied.
                        throw new StyleException(StringExtensions.concat(new String[]{"Illegal value encountered: ", raw.getStringValue()}));
                    }
                }
            } finally {
                // Runs on every exit, including the early return for 95 and a thrown exception, so
                // a disposable iterator is released.
                if (TypeConverter.isType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        return result;
    }

    /**
     * Indicates if the first flag was encountered.
     */
    public boolean hasFlagOne() {
        // Each has* test reads a single bit, so it is true only if some level set that bit and no
        // later 95 cleared it.
        return (flags & FLAG_ONE) != 0;
    }

    /**
     * Indicates if the second flag was encountered.
     */
    public boolean hasFlagTwo() {
        return (flags & FLAG_TWO) != 0;
    }

    public boolean hasFlagFour() {
        return (flags & FLAG_FOUR) != 0;
    }

    /**
     * Indicates if the eighth flag was encountered.
     */
    public boolean hasFlagEight() {
        return (flags & FLAG_EIGHT) != 0;
    }

    /**
     * Gets the first registry.
     */
    public ServiceRegistry getFirst() {
        // The registries are returned directly, so changes a caller makes show up in this
        // PaintStyle.
        return this.first;
    }

    public ServiceRegistry getSecond() {
        return this.second;
    }

    public ServiceRegistry getThird() {
        return this.third;
    }
}
