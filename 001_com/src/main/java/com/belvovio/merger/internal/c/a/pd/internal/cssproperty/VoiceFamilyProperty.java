/*
 * Parses the voice-family CSS property, an inherited list of voice names. createValue flattens the
 * lexical chain with LexicalUnitHelper.disband and skips units of type 0. Each type 35 or 36 unit
 * is mapped through a three-entry keyword table, or else through CSSValueFactory, and the
 * collected values are returned as a CSSValueList. A type 12 unit short-circuits to a list holding
 * only INHERIT. The keyword table is static, filled once at class initialization and shared by all
 * instances, and the default is an empty list.
 */
package com.belvovio.merger.internal.c.a.pd.internal.cssproperty;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.collections.CssValueMap;
import com.belvovio.merger.internal.c.a.pd.internal.cssengine.CSSEngine;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValueList;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.css.CSSValue2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.cssparser.LexicalUnit;
import com.belvovio.merger.internal.c.a.pd.internal.parser.LexicalUnitHelper;
import com.belvovio.merger.internal.c.a.pd.internal.propertybase.KeywordProperty;
import com.belvovio.merger.internal.c.a.pd.internal.css.CssPropertyType;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.values.CSSValueFactory;

import java.util.Iterator;

@DocReference("T:Aspose.Html.Dom.Css.Engine.Property.VoiceFamilyProperty")
@ApiType
public class VoiceFamilyProperty extends KeywordProperty {
    /**
     * Declared before the static block, so the map already exists when that block fills it at
     * class initialization.
     */
    @Internal2
    @Static
    @DocReference("F:Aspose.Html.Dom.Css.Engine.Property.VoiceFamilyProperty.values")
    private static CssValueMap<CSSValue> identifiers = new CssValueMap<>(CSSValue.class);

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VoiceFamilyProperty.IsInheritedProperty")
    public boolean isInherited() {
        return true;
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VoiceFamilyProperty.PropertyName")
    public String getPropertyName() {
        return "voice-family";
    }

    @Override
    @PropertyMarker
    @ApiOverride
    @Exported
    @DocReference("P:Aspose.Html.Dom.Css.Engine.Property.VoiceFamilyProperty.PropertyType")
    public CssPropertyType getPropertyType() {
        return CssPropertyType.VoiceFamily;
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.VoiceFamilyProperty.CreateValue(ICSSLexicalUnit,CSSEngine)")
    public CSSValue createValue(LexicalUnit lexicalUnit, CSSEngine engine) {
        // Turns the linked units into a list, which the loop below walks in order through its
        // iterator.
        IGenericList units = LexicalUnitHelper.disband(lexicalUnit);
        List2<CSSValue> values = new List2<>();
        Iterator iterator = units.iterator();

        // The try/finally disposes the iterator on every exit: the normal end, the early return
        // for type 12, or a thrown exception.
        try {
            while (iterator.hasNext()) {
                LexicalUnit u = (LexicalUnit) iterator.next();
                switch (u.getLexicalUnitType()) {
                    // Type-0 units add nothing; this continue moves on to the next unit of the
                    // while loop, not just out of the switch.
                    case 0:
                        continue;
                    // Type 12 discards anything collected so far. For example, units of types 35,
                    // 0, 12 give a list holding just INHERIT, and any units after it are never
                    // read.
                    case 12:
                        if (values.size() != 0) {
                            values.clear();
                        }

                        values.addItem(CSSValue2.INHERIT);
                        return new CSSValueList(values);
                    case 35:
                    case 36: {
                        // Known names resolve to the shared constants; any other string falls back
                        // to a value that CSSValueFactory builds from the string.
                        CSSValue value = (CSSValue) this.getIdentifiers().get(u.getStringValue());
                        if (value == null) {
                            value = CSSValueFactory.createValue(u.getStringValue());
                        }

                        values.addItem(value);
                        continue;
                    }
                    // Any other unit type aborts parsing through createException, and the finally
                    // block still disposes the iterator.
                    default:
                        throw this.createException(u.getLexicalUnitType());
                }
            }
        } finally {
            // The iterator is disposed only when it implements Disposable; other iterators are
            // left as they are.
            if (TypeCast.isInstance(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        // Reached when the units run out without a type 12 unit. Input made only of type-0 units
        // yields an empty list, the same shape as the default.
        return new CSSValueList(values);
    }

    @Override
    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.VoiceFamilyProperty.GetDefaultValue()")
    public CSSValue getDefaultValue() {
        // A new empty list on each call.
        return new CSSValueList();
    }

    @ApiOverride
    @Exported
    @DocReference("M:Aspose.Html.Dom.Css.Engine.Property.VoiceFamilyProperty.GetIdentifiers()")
    @Override
    public CssValueMap<CSSValue> getIdentifiers() {
        return identifiers;
    }

    static {
        identifiers.put("male", CSSValue2.MALE);
        identifiers.put("female", CSSValue2.female);
        identifiers.put("child", CSSValue2.child);
    }
}
