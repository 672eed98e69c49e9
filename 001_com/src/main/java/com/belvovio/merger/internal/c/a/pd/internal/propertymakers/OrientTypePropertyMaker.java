/*
 * Handles the orient attribute, whose value is either a keyword or an angle, through a pair of an
 * enumeration and an angle reached by getPair. Incoming values are copied into that pair field by
 * field, keeping the existing angle object, and reserialization reads the enumeration's base value
 * to choose between writing a keyword from the table and writing the angle. The keyword table is
 * assigned once in the static block and shared by all instances.
 */
package com.belvovio.merger.internal.c.a.pd.internal.propertymakers;

import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.SVGElement;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAngle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedAngle;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes.SVGAnimatedEnumeration;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.common.Tuple;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntegerComparison;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.KeyValuePair2;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.SerializationOptions;
import com.belvovio.merger.internal.c.a.pd.internal.services.ServiceFactory;

import java.util.Iterator;

/// <summary>
/// Represent the PropertyMaker class.
/// </summary>
@DocReference("T:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.OrientTypePropertyMaker")
public class OrientTypePropertyMaker extends MarkdownSyntaxHelper
{
    /**
     * Assigns the identifiers field, which is not declared in this class, so the table is built
     * once when the class loads.
     */
    static
    {
        identifiers = new Dictionary<String, Integer>();
        identifiers.addItem("auto", 1);
        // "auto" is numbered 1 and "auto-start-reverse" 0; onReserialize relies on exactly these
        // two numbers when it decides that the enumeration holds a keyword.
        identifiers.addItem("auto-start-reverse", 0);
    }

    /// <summary>
    /// Initialize a new instance of OrientTypePropertyMaker class.
    /// </summary>
    /// <param name="svgElement">The SVGElement instance to which the property belongs</param>
    @Exported
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.OrientTypePropertyMaker.#ctor(SVGElement)")
    public OrientTypePropertyMaker(SVGElement svgElement)
    {
        // The default value text is "0", passed together with a further argument 0 whose use is
        // set by the base constructor.
        super(svgElement, "orient", "0", 0);
    }

    /// <summary>
    /// Returns a collection of identifiers according to the values.
    /// </summary>
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.OrientTypePropertyMaker.GetIdentifiers()")
    protected Dictionary<String, Integer> getIdentifiers()
    {
        // Returns the shared static table itself rather than a copy.
        return identifiers;
    }

    /// <summary>
    /// Serializes the orient value: as its keyword when the enumeration holds a keyword value, otherwise as an angle.
    /// </summary>
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.OrientTypePropertyMaker.OnReserialize(SerializationOptions)")
    protected String onReserialize(SerializationOptions options)
    {
        // Only base values 1 and 0 are treated as keywords; any other number, for example 2, skips
        // the lookup and goes straight to the angle at the end.
        if (IntegerComparison.areEqual(getPair().getItem1().getBaseVal(), 1) || IntegerComparison.areEqual(getPair().getItem1().getBaseVal(), 0))
        {
            // Searches by value rather than by key because the enumeration holds the number while
            // the table maps keywords to numbers; with base value 1 the loop stops at "auto".
            Iterator iterator = identifiers.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    KeyValuePair2 pair = (KeyValuePair2) iterator.next();
                    if (((Integer) pair.getValue()).intValue() == getPair().getItem1().getBaseVal())
                    {
                        // Serializes the matching keyword through the serialization service with
                        // the caller's context and returns as soon as a match is found.
                        return getServiceFactory().getService(ServiceFactory.class).serialize((String) pair.getKey(), options.getContext());
                    }
                }
            }
            finally
            {
                // Runs whether the loop returned or fell through, disposing the iterator only when
                // it implements Disposable.
                if (TypeChecks.isInstance(iterator, Disposable.class))
                {
                    ((Disposable) iterator).dispose();
                }
            }
        }

        // Reached when the base value is neither 1 nor 0, or when no table entry carries that
        // number; the angle's base value is then serialized under the SVGAngle type name.
        return getServiceFactory().getService(ServiceFactory.class).serialize(SVGAngle.class.getName(), getPair().getItem2().getBaseVal(), options.getContext());
    }

    /// <summary>
    /// Tries to set the current value for the property.
    /// </summary>
    /// <param name="values">The current value for the property.</param>
    @ApiOverride
    @DisposeMarker
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.OrientTypePropertyMaker.OnUpdateValue(Tuple<SVGAnimatedEnumeration, SVGAnimatedAngle>)")
    protected void onUpdateValue(Tuple<SVGAnimatedEnumeration, SVGAnimatedAngle> value)
    {
        // Copies the enumeration number first, then the angle through its string form, so the pair
        // keeps its own angle object and only its value changes.
        getPair().getItem1().setBaseVal(value.getItem1().getBaseVal());
        getPair().getItem2().getBaseVal().setValueAsString(value.getItem2().getBaseVal().getValueAsString());
    }

    /// <summary>
    /// Passes an untyped value on to the typed update.
    /// </summary>
    @Override
    @ApiOverride
    @DisposeMarker
    @DocReference("M:Aspose.Html.Dom.Svg.DataTypes.PropertyMakers.ConcreteMakers.OrientTypePropertyMaker.OnUpdateValue(Tuple<SVGAnimatedEnumeration, SVGAnimatedAngle>)")
    protected void updateValue(Object value)
    {
        // Casts to a raw Tuple with no type check, so an argument of any other type throws
        // ClassCastException here before onUpdateValue runs.
        onUpdateValue((Tuple) value);
    }
}
