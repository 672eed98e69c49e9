package com.belvovio.merger.internal.c.a.pd.internal.style2;

import com.belvovio.merger.internal.c.a.pd.internal.styleresolution.StyleContext;
import com.belvovio.merger.internal.c.a.pd.internal.computedvalues.ComputedValue;

/// <summary>
/// Property resolver which caches resolved values.
/// </summary>
public class CachingPropertyResolver extends PropertyResolver
{
    /**
     * Keyed by the full id passed to resolveValue, and may hold null results.
     */
    private final com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<Integer, ComputedValue>
        cache =
        new com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2<Integer, ComputedValue>();

    /// <summary>
    /// Initializes a new instance of the <see cref="CachingPropertyResolver"/> class.
    /// </summary>
    /// <param name="context">Context.</param>
    /// <param name="parent">Parent.</param>
    public CachingPropertyResolver(StyleContext context, PropertyResolver parent)
    {
        super(context, parent);
    }

    /// <summary>
    /// Resolves the value.
    /// </summary>
    /// <param name="id">Context of descriptor.</param>
    /// <param name="useInheritance">if set to <c>true</c> compute inheritance.</param>
    /// <param name="cache">if set to <c>true</c> cache computed value.</param>
    /// <returns>Resolved value.</returns>
    @Override
    public ComputedValue resolveValue(int id, boolean useInheritance, boolean cache)
    {
        // Once an id is stored, every later call returns the stored value whatever flags are
        // passed.
        if (!this.cache.containsKey(id))
        {

            // Results are stored only when both flags are true. Any other combination is resolved
            // afresh on every call.
            if (!useInheritance || !cache)
            {
                return super.resolveValue(id, useInheritance, cache);
            }
            // A null result is stored too, so that id is not resolved again.
            this.cache.addItem(id, super.resolveValue(id, useInheritance, cache));
        }
        return this.cache.get_Item(id);
    }
}
