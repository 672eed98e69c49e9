package com.belvovio.merger.internal.c.a.pd.internal.cssproperties;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.keywords.DisplayValues;
import com.belvovio.merger.internal.c.a.pd.internal.layout.DimensionBase;
import com.belvovio.merger.internal.c.a.pd.internal.layout.ElementDimension;
import com.belvovio.merger.internal.c.a.pd.internal.layout.ValueSource;
import com.belvovio.merger.internal.c.a.pd.internal.values.ComputedValue;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.ConversionException;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.CssNames;
import com.belvovio.merger.internal.c.a.pd.internal.combiners.PropertyCombiner;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectInfo;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Symbol;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.style2.PropertyResolver;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.RenderingContext;

/**
 * Holds one declared property value with its importance, optional sub properties, substitution and
 * mapping tables, and a cached computed value.
 */
public abstract class CssProperty extends CssPropertyBase implements Cloneable {

    public int propertyId;
    protected CSSValue cssValue;
    protected boolean important;
    protected ComputedValue cachedValue;
    private boolean inheritable = true;
    /**
     * A value of -1 means no layer, and createDimension then returns null.
     */
    private int layerIndex = -1;
    private CssProperty[] subProperties;
    private PropertyCombiner propertyResolver;
    private Dictionary2<CSSValue, ComputedValue> resolvedValues;

    private Dictionary2<CSSValue, CSSValue> valueSubstitutions;

    private int[] writingModeValues;

    private int[] flexDirectionValues;

    /**
     * Initializes a new instance.
     *
     * @param propertyId The property id.
     */
    public CssProperty(int propertyId) {
        this.propertyId = propertyId;
    }

    /**
     * The arguments map in order to writing modes 79, 121, 140 and 205.
     */
    public void setWritingModeValues(int a, int b, int c, int d) {
        writingModeValues = new int[]{a, b, c, d};
    }

    public boolean hasWritingModeValues() {
        return writingModeValues != null;
    }

    /**
     * This requires setWritingModeValues to have run first. An unlisted mode throws
     * ArgumentException2.
     */
    public int getWritingModeValue(int writing) {
        switch (writing) {
            case 79:
                return writingModeValues[0];
            case 121:
                return writingModeValues[1];
            case 140:
                return writingModeValues[2];
            case 205:
                return writingModeValues[3];
        }
        throw new ArgumentException2("Unknown writing mode");
    }

    public void setFlexDirectionValues(int a, int b, int c, int d) {
        flexDirectionValues = new int[]{a, b, c, d};
    }

    public boolean hasFlexDirectionValues() {
        return flexDirectionValues != null;
    }

    /**
     * The order differs from the setter's argument order: a answers 240, b 241, c 28 and d 242.
     */
    public int getFlexDirectionValue(int direction) {
        switch (direction) {
            case 28:
                return flexDirectionValues[2];
            case 240:
                return flexDirectionValues[0];
            case 241:
                return flexDirectionValues[1];
            case 242:
                return flexDirectionValues[3];
        }
        throw new ArgumentException2("Unknown flex direction");
    }

    /**
     * Gets the id of the property.
     * The bits above 0x1ff may encode a nested sub property.
     *
     * @return The id of the property.
     */
	public int getPropertyId() {
        return this.propertyId;
    }

    /**
     * The sub property array and dictionaries are new containers that share their elements.
     * propertyId, cachedValue, the sub property resolver and the writing mode and flex arrays are
     * not copied.
     */
    public void copyFrom(CssProperty other){
        important = other.important;
        inheritable = other.inheritable;

        cssValue = other.cssValue;
        layerIndex = other.layerIndex;
        if (other.subProperties != null) {
            subProperties = new CssProperty[other.subProperties.length];
            ArrayUtil.copy(ArrayUtil.wrap((Object) other.subProperties), 0, ArrayUtil.wrap((Object) subProperties), 0, subProperties.length);
        }

        if (other.resolvedValues != null){
            resolvedValues = new Dictionary2<CSSValue, ComputedValue>(other.resolvedValues);
        }
        if(other.valueSubstitutions != null){
            valueSubstitutions = new Dictionary2<CSSValue, CSSValue>(other.valueSubstitutions);
        }
    }

    /**
     * Adds the property value substitution.
     *
     * @param key The key.
     * @param value The value.
     */
    public void putSubstitution(CSSValue key, CSSValue value) {
        if (valueSubstitutions == null) {
            valueSubstitutions = new Dictionary2<CSSValue, CSSValue>();
        }
        // Setting an existing key replaces its earlier substitution.
        valueSubstitutions.set_Item(key, value);
    }

    /**
     * Adds the predefined value.
     *
     * @param key The key.
     * @param value The value.
     */
    public void putResolvedValue(CSSValue key, ComputedValue value) {
        if (resolvedValues == null) {
            resolvedValues = new Dictionary2<CSSValue, ComputedValue>();
        }
        resolvedValues.set_Item(key, value);
    }

    /**
     * Adds the child property.
     *
     * @param childProperty The child property.
     * @throws Symbol always.
     */
    public void addChildProperty(CssProperty childProperty) {
        // This always throws; accepting children needs an override.
        throw new Symbol(StringFormatter.concat(new String[]{"Unable to add subproperties ", ObjectInfo.of(this).getTypeName()}));
    }

    /**
     * Creates the sub property.
     *
     * @param dashIndex The sub property index.
     * @return sub property
     */
    public CssProperty createSubProperty(int dashIndex) {
        throw new Symbol("Unable to add subproperties");
    }

    /**
     * Adds the sub property.
     *
     * @param subProperty The sub property.
     */
    public void addSubProperty(CssProperty subProperty) {
        if (this.subProperties == null) {
            // Capacity is fixed at three. Each add fills the first empty slot, and a fourth add is
            // not stored.
            this.subProperties = new CssProperty[3];
        }
        for (int i = 0; i < this.subProperties.length; i++) {
            if (this.subProperties[i] == null) {
                this.subProperties[i] = subProperty;
                break;
            }
        }
    }

    /**
     * Sets the sub property resolver.
     *
     * @param resolver The sub property resolver.
     */
    public void setPropertyResolver(PropertyCombiner resolver) {
        this.propertyResolver = resolver;
    }

    /**
     * Sets the CSS value.
     *
     * @param value The CSS value.
     */
    public void setCssValue(CSSValue value) {
        this.cssValue = value;
    }

    /**
     * Sets the CSS value.
     *
     * @param value The CSS value.
     * @param isImportant Whether the value is important.
     */
    public void setCssValueWithImportance(CSSValue value, boolean isImportant) {
        this.cssValue = value;
        this.important = isImportant;
    }

    /**
     * Gets the CSS value.
     *
     * @return CSS value.
     */
    public CSSValue getCssValue() {
        return cssValue;
    }

    /**
     * Sets the index of the layer.
     *
     * @param layerIndex Index of the layer.
     */
    public void setLayerIndex(int layerIndex) {
        this.layerIndex = layerIndex;
    }

    /**
     * Resolves the value.
     *
     * @param localValue Not used.
     * @param context The property resolver.
     * @param localOnly Whether to fall back to the parent's value.
     * @param useInitial Whether to fall back to this property's own value.
     * @return computed value
     */
    public ComputedValue resolveValue(int localValue, PropertyResolver context, boolean localOnly, boolean useInitial) {
        // Order: sub properties first, then the parent's value (only when localOnly and
        // inheritable), then this property's own declared value.
        ComputedValue result = resolveSubProperties(context);
        if (result == null && localOnly) {
            PropertyResolver parent = context.getParent();
            if (parent != null && getInheritable()) {
                result = parent.resolveValue(propertyId, true, false);
            }
        }
        if (result == null && useInitial) {
            result = resolveCachedValue(context);
        }
        return result;
    }

    /**
     * Gets a value indicating whether this is inheritable.
     *
     * @return <c>true</c> if inheritable; otherwise, <c>false</c>.
     */
    public boolean getInheritable() {
        return inheritable;
    }

    /**
     * Sets the inheritable.
     *
     * @param inheritable <c>true</c> if inheritable; otherwise, <c>false</c>.
     */
    public void setInheritable(boolean inheritable) {
        this.inheritable = inheritable;
    }

    /**
     * Creates the dimension.
     *
     * @param context The property resolver.
     * @return dimension, or null if no layer index is set
     */
    public DimensionBase createDimension(PropertyResolver context) {
        if (layerIndex == -1) {
            return null;
        }
        return new ElementDimension(context, layerIndex);
    }

    /**
     * Resolves the sub value.
     *
     * @param value
     * @param subProperty
     * @return computed value
     */
    public ComputedValue resolveSubValue(ComputedValue value, int subProperty) {
        // The value's source must be a ValueSource; subProperty is the high-bit part of the id.
        ValueSource source = (ValueSource) value.getSource();
        return source.getValue(subProperty);
    }

    /**
     * Resolves the value of this property's CSS value.
     * The result is cached unless the value is important.
     *
     * @param context The property resolver.
     * @return computed value
     */
    public ComputedValue resolveCachedValue(PropertyResolver context) {
        // The cache is not keyed by context, so a cached value is returned for any later context.
        // Important values are recomputed on every call.
        if (cachedValue != null) return cachedValue;
        ComputedValue result = computeValue(context, cssValue, context.getParentContext());
        if (!important) {
            cachedValue = result;
        }
        return result;
    }

    protected abstract ComputedValue convertValue(CSSValue value, PropertyResolver propertyResolver);

    protected ComputedValue postProcessValue(ComputedValue value, PropertyResolver context) {
        return value;
    }

    /**
     * Computes the value.
     *
     * @param context The property resolver.
     * @param value The CSS value.
     * @param renderingContext The rendering context, may be null.
     * @return converted value
     * @throws ConversionException
     */
    public ComputedValue computeValue(PropertyResolver context, CSSValue value, RenderingContext renderingContext) {
        try {
            CSSValue localValue = value;
            ComputedValue result = null;
            // The inherited value is looked up by the low 9 bits, and the high bits pick a sub
            // value: for 0x24C, base 0x04C and sub 0x200.
            if (DisplayValues.INHERIT.equals(value)) {
                result = context.getInheritedValue(propertyId & 0x1ff);
                if (result != null && (propertyId & ~0x1ff) != 0) {
                    result = resolveSubValue(result, propertyId & ~0x1ff);
                }
            } else {
                // Substitution happens before the mapping lookup, so mapping keys must be
                // substituted values.
                localValue = substituteValue(localValue, context);
                result = getMappedValue(localValue, context);
                if(result != null){
                    // The source is the original value, not its substitute.
                    result.setSourceValue(value);
                    return postProcessValue(result, context);
                }
            }
            
            // If inheritance yields null, the original value reaches convertValue unchanged.
            if (result == null) {
                result = convertValue(localValue, context);
            }
            if (result != null) {
                result.setSourceValue(value);
                return result;
            }
            throw new ConversionException("No conversion defined " + localValue);
        } catch (ConversionException ex) {
            // Context is added as the rendering context name, then the property name, before
            // rethrowing. Other exception types pass through untouched.
            if (renderingContext != null) {
                ex.addContext(renderingContext.getName());
            }
            ex.addContext(getPropertyName());
            throw ex;
        }
    }

    public ComputedValue getMappedValue(CSSValue key, PropertyResolver context) {
        if (resolvedValues != null) {
            if (resolvedValues.containsKey(key)) {
                return resolvedValues.get_Item(key);
            }
        }
        return null;
    }

    public CSSValue substituteValue(CSSValue value, PropertyResolver context) {
        if (valueSubstitutions != null) {
            if (valueSubstitutions.containsKey(value)) {
                return valueSubstitutions.get_Item(value);
            }
        }
        return value;
    }

    /**
     * Resolves the sub properties values.
     *
     * @param context The property resolver.
     * @return the combined value, or null if none was found
     */
    public ComputedValue resolveSubProperties(PropertyResolver context) {
        if (subProperties != null) {
            int length = subProperties.length;
            int i = 0;
            // The scan stops at the first empty slot; the first non-null combined result wins.
            while (i < length) {
                CssProperty subProperty = subProperties[i];
                if (subProperty == null) break;
                ComputedValue value = context.getLocalValue(subProperty.propertyId);
                if (value != null) {
                    // Any sub property with a local value must have had setPropertyResolver
                    // called.
                    ComputedValue result = subProperty.propertyResolver.combine(getPropertyId(), value, this, context);
                    if (result != null) {
                        return result;
                    }
                }
                i++;
            }
        }
        return null;
    }

    public String getPropertyName() {
        return CssNames.getName(this.propertyId);
    }

    public Object copy() {
        return this.doClone();
    }

    protected Object doClone() {
        try {
            // This is a shallow clone, so arrays, dictionaries and the cache are shared with the
            // copy.
            return clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

}
