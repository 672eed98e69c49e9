/*
 * Resolves the computed value of a style property for one element. Each property is identified by
 * an integer id whose low nine bits pick a descriptor from StyleContext. resolveValue tries these
 * sources in order: a rejected table definition, a declared value in the StyleContext, a redirect
 * through the keyword of property 208 or 257, the element's computed style, and finally the
 * descriptor's own resolveValue. Any CSSValue found is turned into a ComputedValue by createValue.
 * Resolvers form a chain through parent, so inheritable properties take the parent resolver's
 * getValue result. A lazily built static table, shared by all instances, maps full ids to
 * CssProperties definitions used for validation and computed-style lookup.
 */
package com.belvovio.merger.internal.c.a.pd.internal.style2;

import com.belvovio.merger.internal.c.a.pd.internal.cssproperties.CssProperty;
import com.belvovio.merger.internal.c.a.pd.internal.cssvalidation.CssValidationContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.Element;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.computedstyle.ComputedStyleDeclaration;
import com.belvovio.merger.internal.c.a.pd.internal.cssdefinitions.CssProperties;
import com.belvovio.merger.internal.c.a.pd.internal.styleresolution.StyleContext;
import com.belvovio.merger.internal.c.a.pd.internal.computedvalues.ComputedValue;
import com.belvovio.merger.internal.c.a.pd.internal.valueerrors.ValueComputationException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;

/// <summary>
/// Resolves style values of an element, falling back to the parent resolver for inherited values.
/// </summary>
public abstract class PropertyResolver
{
    /// <summary>
    /// Mapping of property ids to CSS property definitions.
    /// </summary>
    private static final Object lock = new Object();
    /**
     * Filled once by getDescriptors and shared by every resolver; its keys are full ids, not
     * masked ones, so an id carrying bits above the low nine never finds an entry.
     */
    private static Dictionary2<Integer, CssProperties> descriptors;

    /**
     * Shared validation instance; resolveValue asks it whether a table definition is accepted in
     * this resolver's context before looking at declared values.
     */
    private final CssValidationContext comparer = CssValidationContext.getInstance();

    /// <summary>
    /// Initializes a new instance of the <see cref="PropertyResolver"/> class.
    /// </summary>
    /// <param name="context">Context of element model style iteration.</param>
    /// <param name="parent">Parent.</param>
    public PropertyResolver(StyleContext context, PropertyResolver parent)
    {
        this.context = context;
        // The element is captured once here and used by getComputedValue, while the branch checks
        // in resolveValue and getLocalValue call context.getElement() again before that method is
        // reached.
        this.element = context.getElement();
        this.parent = parent;
    }

    private final StyleContext context;
    private final Element element;

    /**
     * Builds the table on the first call and returns the same map afterwards. The method is
     * synchronized on the class and also checks and locks on lock, so only one thread fills it and
     * later callers see the finished map.
     */
    private static synchronized Dictionary2<Integer, CssProperties> getDescriptors()
    {
        if (descriptors == null)
        {
            synchronized (lock)
            {
                if (descriptors == null)
                {
                    descriptors = new Dictionary2<Integer, CssProperties>();
                    descriptors.addItem(3, CssProperties.PROPERTY_3);
                    descriptors.addItem(4, CssProperties.PROPERTY_4);
                    descriptors.addItem(5, CssProperties.PROPERTY_5);
                    descriptors.addItem(6, CssProperties.PROPERTY_6);
                    descriptors.addItem(7, CssProperties.PROPERTY_7);
                    descriptors.addItem(18, CssProperties.PROPERTY_18);
                    descriptors.addItem(19, CssProperties.PROPERTY_19);
                    descriptors.addItem(20, CssProperties.PROPERTY_20);
                    descriptors.addItem(25, CssProperties.PROPERTY_25);
                    descriptors.addItem(26, CssProperties.PROPERTY_26);
                    descriptors.addItem(27, CssProperties.PROPERTY_27);
                    descriptors.addItem(35, CssProperties.PROPERTY_35);
                    descriptors.addItem(36, CssProperties.PROPERTY_36);
                    descriptors.addItem(37, CssProperties.PROPERTY_37);
                    descriptors.addItem(28, CssProperties.PROPERTY_28);
                    descriptors.addItem(29, CssProperties.PROPERTY_29);
                    descriptors.addItem(30, CssProperties.PROPERTY_30);
                    descriptors.addItem(21, CssProperties.PROPERTY_21);
                    descriptors.addItem(31, CssProperties.PROPERTY_31);

                    descriptors.addItem(142, CssProperties.PROPERTY_142);
                    descriptors.addItem(141, CssProperties.PROPERTY_141);
                    descriptors.addItem(144, CssProperties.PROPERTY_144);
                    descriptors.addItem(139, CssProperties.PROPERTY_139);
                    descriptors.addItem(114, CssProperties.PROPERTY_114);
                    descriptors.addItem(117, CssProperties.PROPERTY_117);
                    descriptors.addItem(115, CssProperties.PROPERTY_115);
                    descriptors.addItem(116, CssProperties.PROPERTY_116);

                    descriptors.addItem(38, CssProperties.PROPERTY_38);

                    descriptors.addItem(196, CssProperties.PROPERTY_196);
                    descriptors.addItem(108, CssProperties.PROPERTY_108);
                    descriptors.addItem(168, CssProperties.PROPERTY_168);
                    descriptors.addItem(210, CssProperties.PROPERTY_210);
                    descriptors.addItem(206, CssProperties.PROPERTY_206);
                    descriptors.addItem(194, CssProperties.PROPERTY_194);
                    descriptors.addItem(189, CssProperties.PROPERTY_189);

                    descriptors.addItem(134, CssProperties.PROPERTY_134);
                    descriptors.addItem(128, CssProperties.PROPERTY_128);
                    descriptors.addItem(129, CssProperties.PROPERTY_129);
                    descriptors.addItem(121, CssProperties.PROPERTY_121);

                    descriptors.addItem(123, CssProperties.PROPERTY_123);
                    descriptors.addItem(208, CssProperties.PROPERTY_208);
                    descriptors.addItem(234, CssProperties.PROPERTY_234);

                    descriptors.addItem(11, CssProperties.PROPERTY_11);

                    descriptors.addItem(204, CssProperties.PROPERTY_204);
                    descriptors.addItem(201, CssProperties.PROPERTY_201);
                    descriptors.addItem(200, CssProperties.PROPERTY_200);

                    descriptors.addItem(61, CssProperties.PROPERTY_61);
                    descriptors.addItem(135, CssProperties.PROPERTY_135);
                    descriptors.addItem(136, CssProperties.PROPERTY_136);
                    descriptors.addItem(237, CssProperties.PROPERTY_237);

                    descriptors.addItem(64, CssProperties.PROPERTY_64);
                    descriptors.addItem(69, CssProperties.PROPERTY_69);
                    descriptors.addItem(280, CssProperties.PROPERTY_280);
                    descriptors.addItem(74, CssProperties.PROPERTY_74);
                    descriptors.addItem(76, CssProperties.PROPERTY_76);
                    descriptors.addItem(77, CssProperties.PROPERTY_77);
                    descriptors.addItem(78, CssProperties.PROPERTY_78);
                    descriptors.addItem(79, CssProperties.PROPERTY_79);
                    descriptors.addItem(279, CssProperties.PROPERTY_279);

                    descriptors.addItem(236, CssProperties.PROPERTY_236);
                    descriptors.addItem(41, CssProperties.PROPERTY_41);
                    descriptors.addItem(49, CssProperties.PROPERTY_49);
                    descriptors.addItem(50, CssProperties.PROPERTY_50);
                    descriptors.addItem(51, CssProperties.PROPERTY_51);
                    descriptors.addItem(53, CssProperties.PROPERTY_53);
                    descriptors.addItem(54, CssProperties.PROPERTY_54);
                    descriptors.addItem(56, CssProperties.PROPERTY_56);
                    descriptors.addItem(109, CssProperties.PROPERTY_109);
                    descriptors.addItem(112, CssProperties.PROPERTY_112);
                    // Id 238 is registered with the same definition as id 280, so validation and
                    // computed-style lookups for either id use PROPERTY_280.
                    descriptors.addItem(238, CssProperties.PROPERTY_280);
                    descriptors.addItem(186, CssProperties.PROPERTY_186);
                    descriptors.addItem(190, CssProperties.PROPERTY_190);
                    descriptors.addItem(195, CssProperties.PROPERTY_195);
                    descriptors.addItem(242, CssProperties.PROPERTY_242);
                    descriptors.addItem(198, CssProperties.PROPERTY_198);
                    descriptors.addItem(147, CssProperties.PROPERTY_147);
                    descriptors.addItem(146, CssProperties.PROPERTY_146);
                    descriptors.addItem(145, CssProperties.PROPERTY_145);
                    descriptors.addItem(217, CssProperties.PROPERTY_217);
                    descriptors.addItem(218, CssProperties.PROPERTY_218);
                    descriptors.addItem(153, CssProperties.PROPERTY_153);
                    descriptors.addItem(81, CssProperties.PROPERTY_81);
                    descriptors.addItem(80, CssProperties.PROPERTY_80);
                    descriptors.addItem(219, CssProperties.PROPERTY_219);
                    descriptors.addItem(253, CssProperties.PROPERTY_253);

                    descriptors.addItem(230, CssProperties.PROPERTY_230);

                    descriptors.addItem(229, CssProperties.PROPERTY_229);
                    descriptors.addItem(227, CssProperties.PROPERTY_227);
                    descriptors.addItem(228, CssProperties.PROPERTY_228);
                    descriptors.addItem(192, CssProperties.PROPERTY_192);
                    descriptors.addItem(199, CssProperties.PROPERTY_199);
                    descriptors.addItem(86, CssProperties.PROPERTY_86);
                    // Ids 57 and 86 share PROPERTY_86, and just below ids 59 and 205 share
                    // PROPERTY_205.
                    descriptors.addItem(57, CssProperties.PROPERTY_86);
                    descriptors.addItem(205, CssProperties.PROPERTY_205);
                    descriptors.addItem(59, CssProperties.PROPERTY_205);
                    descriptors.addItem(261, CssProperties.PROPERTY_261);

                }
            }
        }
        // The field itself is returned, so every resolver reads the same map instance.
        return descriptors;
    }

    /**
     * Next resolver up the chain; it is null for the root, where getInheritedValue falls back to
     * the own value and getParentContext returns null.
     */
    protected PropertyResolver parent;

    /// <summary>
    /// Gets the property descriptor.
    /// </summary>
    /// <param name="id">Desctiptor id.</param>
    /// <returns>Descriptor.</returns>
    private static CssProperty getDescriptor(int id)
    {
        // Accepts 1 to 282 inclusive; any other id gives null, which makes resolveValue,
        // getLocalValue and getOwnValue return null. Since those callers mask first, for them only
        // a low-nine-bit value of 0 or 283 to 511 is rejected.
        if (id >= 1 && id <= 282)
        {
            return StyleContext.getPropertyDescriptor(id);
        }
        else
        {
            return null;
        }
    }

    /// <summary>
    /// Gets the computed value.
    /// </summary>
    /// <param name="id">Property descriptor of context.</param>
    /// <returns>Computed value.</returns>
    public ComputedValue getValue(int id)
    {
        // Always resolves with inheritance and caching on, and goes through resolveValue so an
        // overriding subclass takes part; the writing-mode and flex-direction redirects use it to
        // read properties 208 and 257.
        return resolveValue(id, true, true);
    }

    /// <summary>
    /// Resolves the value.
    /// </summary>
    /// <param name="id">Context of descriptor.</param>
    /// <param name="useInheritance">if set to <c>true</c> compute inheritance.</param>
    /// <param name="cache">if set to <c>true</c> cache computed value.</param>
    /// <returns>Resolved value.</returns>
    public ComputedValue resolveValue(int id, boolean useInheritance, boolean cache)
    {
        // The low nine bits select the descriptor; the remaining bits are handed on to it.
        CssProperty property = getDescriptor(id & 0x1ff);
        if (property != null)
        {
            // This check runs before declared values: if the id has a table entry and comparer
            // rejects it for this context, the descriptor's getCssValue is used even when the
            // element declares its own value.
            if (getDescriptors().containsKey(id) &&
                !comparer.validate(getDescriptors().get_Item(id), context))
            {
                return createValue(property.getPropertyName(), property.getCssValue(), property);
            }
            // Declared values are looked up by the full id, so any high bits must match the key
            // the StyleContext stored.
            if (context.getDeclaredValues().containsKey(id))
            {
                return createValue(property.getPropertyName(), context.getDeclaredValues().get_Item(id), property);
            }
            else if (property.hasWritingModeValues())
            {
                // The keyword of property 208 selects a different id through getWritingModeValue,
                // and resolution restarts for that id with the same flags.
                return resolveValue(property.getWritingModeValue(getValue(208).
                    getKeyword()), useInheritance, cache);
            }
            else if (property.hasFlexDirectionValues())
            {
                // Same redirect as above, but the keyword of property 257 is mapped through
                // getFlexDirectionValue.
                return resolveValue(property.getFlexDirectionValue(getValue(257).
                    getKeyword()), useInheritance, cache);
            }
            else if (context.getElement() != null && getDescriptors().containsKey(id))
            {
                // Reached only when the element exists and the id is in the table; with cache
                // false, an undefined computed-style entry becomes null, so createValue returns
                // null.
                return createValue(property.getPropertyName(), getComputedValue(id, cache), property);
            }
            else
            {
                // Only the bits above the low nine are passed on. For id 517 (0x205), descriptor 5
                // is used and 512 is handed to it; for a plain id such as 5 it receives 0.
                return property.resolveValue(id & ~0x1ff, this, useInheritance, cache);
            }
        }
        else
        {
            return null;
        }
    }

    /**
     * Callers reach this only with a table id and a present element. The element's computed value
     * for the definition is returned when its state is defined; when it is undefined, the value is
     * still returned if cache is true, otherwise null.
     */
    private CSSValue getComputedValue(int id, boolean cache)
    {
        CssProperties descriptor = getDescriptors().get_Item(id);
        ComputedStyleDeclaration computedStyle = element.getComputedStyle();
        CSSValue value = computedStyle.getValue(descriptor);
        if (computedStyle.getState(descriptor).isDefined() || cache)
        {
            return value;
        }
        else
        {
            return null;
        }
    }

    /**
     * Follows resolveValue's order but skips the validation check and calls getComputedValue with
     * cache false, so only defined computed entries count. The fallback descriptor call gets false
     * for both inheritance and caching.
     */
    public ComputedValue getLocalValue(int id)
    {
        CssProperty property = getDescriptor(id & 0x1ff);
        if (property != null)
        {
            if (context.getDeclaredValues().containsKey(id))
            {
                return createValue(property.getPropertyName(), context.getDeclaredValues().get_Item(id), property);
            }
            else if (property.hasWritingModeValues())
            {
                return getLocalValue(property.getWritingModeValue(getValue(208).
                    getKeyword()));
            }
            else if (property.hasFlexDirectionValues())
            {
                // Unlike the writing-mode branch, this one resolves the mapped id through
                // getValue, so inheritance and caching apply to it rather than local-only lookup.
                return getValue(property.getFlexDirectionValue(getValue(257).
                    getKeyword()));
            }
            else if (context.getElement() != null && getDescriptors().containsKey(id))
            {
                return createValue(property.getPropertyName(), getComputedValue(id, false), property);
            }
            else
            {
                return property.resolveValue(id & ~0x1ff, this, false, false);
            }
        }
        else
        {
            return null;
        }
    }

    /// <summary>
    /// Creates the computed value.
    /// </summary>
    /// <param name="property">Property.</param>
    /// <param name="cssValue">CSS value.</param>
    /// <param name="descriptor">Descriptor.</param>
    /// <returns>Computed value.</returns>
    private ComputedValue createValue(String property, CSSValue cssValue, CssProperty descriptor)
    {
        try
        {
            // A null CSSValue, for example from getComputedValue on an undefined entry, yields
            // null without calling computeValue.
            return cssValue == null ? null : descriptor.computeValue(this, cssValue, context.getComputationContext());
        }
        catch (ValueComputationException e)
        {
            // The failure is reported to the context's error handler with this resolver, the
            // location, the property name and the exception. It is then swallowed, so the caller
            // simply gets null.
            context.getErrorHandler().reportError(this, context.getLocation(), property, descriptor.getPropertyName(), e,
                context.errorContext);
            return null;
        }
    }


    public StyleContext getContext()
    {
        return context;
    }

    /// <summary>
    /// Gets the context of iterator parrent.
    /// </summary>
    /// <value>Context.</value>
    public StyleContext getParentContext()
    {
        // Null for a resolver without a parent, the root of the chain.
        return parent != null ? parent.getContext() : null;
    }


    public PropertyResolver getParent()
    {
        return parent;
    }

    /// <summary>
    /// Gets descriptor value or inherited if neccessary.
    /// </summary>
    /// <param name="id">Descriptor id.</param>
    /// <returns>Descriptor's value.</returns>
    public ComputedValue getValueOrInherit(int id)
    {
        // The id is not masked here, unlike in resolveValue, so an id above 282 gets null on both
        // branches: getOwnValue also finds no descriptor.
        CssProperty property = getDescriptor(id);
        if (property != null && property.getInheritable())
        {
            // Inheritable properties take the parent's fully resolved value, which is cached there
            // when the parent's resolver caches.
            return getInheritedValue(id);
        }
        else
        {
            return getOwnValue(id);
        }
    }

    public ComputedValue getInheritedValue(int id)
    {
        // A root resolver has no parent, so even an inheritable property falls back to this
        // element's own value.
        if (parent != null)
        {
            return parent.getValue(id);
        }
        else
        {
            return getOwnValue(id);
        }
    }

    /// <summary>
    /// Gets value of property indicated by passed id.
    /// </summary>
    /// <param name="id">Property id.</param>
    /// <returns>Own CSS value.</returns>
    private ComputedValue getOwnValue(int id)
    {
        CssProperty property = getDescriptor(id);
        // The descriptor's addChildProperty produces the value from this resolver; the result is
        // null for ids outside 1 to 282.
        return (property != null ? property.addChildProperty(this) : null);
    }
}
