/*
 * Handles the orient attribute as an animated pair that holds an enumeration and an angle, with
 * default "0". The static block maps "auto" to 1 and "auto-start-reverse" to 0. setBaseValue takes
 * such a pair and copies both of its base values into this attribute's own pair. convertToString
 * writes a keyword when the enumeration value is 1 or 0 and the formatted angle otherwise.
 */
package com.belvovio.merger.internal.c.a.pd.internal.svgenums;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAngle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedAngle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.animation.AnimatedPair;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.ConverterService;
import com.belvovio.merger.internal.c.a.pd.internal.styling2.TypeKey;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.ConversionContext;
import com.belvovio.merger.internal.c.a.pd.internal.typeutils.TypeConverter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

/**
 Indicates whether rotation occurs automatically
 */
public class Orient extends EnumOrAngleAttribute {
    static {
        // valueMap is not declared here, and a static block can only assign static fields, so this
        // replaces a static table that getValues returns.
        valueMap = new Dictionary2<String, Integer>();
        valueMap.addItem("auto", (int) 1);
        valueMap.addItem("auto-start-reverse", (int) 0);
    }

    public Orient(SVGElement ownerNode) {
        super(ownerNode, "orient", "0", 0);
    }

    @Override
    protected Dictionary2<String, Integer> getValues() {
        return valueMap;
    }

    /**
     * The values are copied into the existing pair rather than the pair being replaced; the angle
     * is copied through its string form.
     */
    protected void setBaseValues(AnimatedPair<SVGAnimatedEnumeration, SVGAnimatedAngle> values) {
        ((SVGAnimatedEnumeration) ((AnimatedPair) getAnimatedValue()).getFirst()).setBaseVal(values.getFirst().getBaseVal());
        ((SVGAnimatedAngle) ((AnimatedPair) getAnimatedValue()).getSecond()).getBaseVal().
                setValueAsString(values.getSecond().getBaseVal().getValueAsString());
    }

    @Override
    protected String convertToString(ConversionContext context) {
        // Both table numbers count as keywords, so a value of 0 means "auto-start-reverse", not an
        // angle. Any other number falls through to the angle branch below.
        if (((SVGAnimatedEnumeration) ((AnimatedPair) getAnimatedValue()).getFirst()).getBaseVal().intValue() == 1 ||
                ((SVGAnimatedEnumeration) ((AnimatedPair) getAnimatedValue()).getFirst()).getBaseVal().intValue() == 0) {
            // The table is keyed by name, so the name is found by scanning for the entry whose
            // number matches.
            Iterator iterator = valueMap.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair2 item = (KeyValuePair2) iterator.next();
                    // The boxed Integer equals only a value of the same boxed type and number;
                    // when no entry matches, the angle is written instead.
                    if (((Integer) item.getValue()).equals(((SVGAnimatedEnumeration) ((AnimatedPair) getAnimatedValue()).getFirst()).getBaseVal())) {
                        return getServiceProvider().getService(ConverterService.class).
                                formatWithOptions(item.getKey(),
                                        TypeKey.of(((String) item.getKey()).getClass()), context
                                                .getOptions());
                    }
                }
            } finally {
                // The finally block runs on the early return as well, so a Disposable iterator is
                // always released.
                if (TypeConverter.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        // The angle's base value is formatted with a type key built from its runtime class.
        return getServiceProvider().getService(ConverterService.class).
                formatWithOptions(((SVGAnimatedAngle) ((AnimatedPair) getAnimatedValue()).getSecond()).
                                getBaseVal(),
                        TypeKey.of(((SVGAngle) ((SVGAnimatedAngle) ((AnimatedPair) getAnimatedValue()).getSecond()).
                                getBaseVal()).getClass()), context
                                .getOptions());
    }


    @Override
    protected void setBaseValue(Object value) {
        // A value that is not an AnimatedPair throws ClassCastException at this cast.
        setBaseValues((AnimatedPair<SVGAnimatedEnumeration, SVGAnimatedAngle>) value);
    }
}
