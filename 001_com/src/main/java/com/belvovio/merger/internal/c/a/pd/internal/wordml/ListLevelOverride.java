/*
 * Models a list level override: one level index carried as an attribute, plus a start-override
 * number and any number of level definitions carried as child elements. Callers set the index and
 * start value through setters and fill the level list in place through getLvls. getAttributes and
 * getElements then turn that state into the attribute and element arrays a writer consumes. The
 * elements are always ordered with the start override first, then the levels in list order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

/**
 * Represents docx element.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WlvlOverride")
public class ListLevelOverride implements WordElement
{
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlvlOverride._ilvl")
    private DecimalNumberType ilvl;

    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlvlOverride.Ilvl")
    public final DecimalNumberType getIlvl()
    {
        return this.ilvl;
    }
    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlvlOverride.Ilvl")
    public final void setIlvl(DecimalNumberType value)
    {
        this.ilvl = value;
    }

    /**
     * Created once with the object and never replaced, since there is no setter. The getter
     * returns this same list, so items added through it show up in the next getElements call.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlvlOverride._lvls")
    private List2<ListLevel> lvls = new List2<ListLevel>();

    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlvlOverride.Lvl")
    public final List2<ListLevel> getLvls()
    {
        return this.lvls;
    }

    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlvlOverride._startOverride")
    private DecimalNumberType startOverride;

    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlvlOverride.StartOverride")
    public final DecimalNumberType getStartOverride()
    {
        return this.startOverride;
    }
    @PropertyMarker
    @Exported()
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlvlOverride.StartOverride")
    public final void setStartOverride(DecimalNumberType value)
    {
        this.startOverride = value;
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlvlOverride.GetAttributes()")
    public final XmlWordAttribute[] getAttributes()
    {
        // Only the level index is an attribute, and it is wrapped even when null.
        return new XmlWordAttribute[] { new XmlWordAttribute("ilvl", this.ilvl) };
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlvlOverride.GetElements()")
    public final XmlWordElement[] getElements()
    {
        List2<XmlWordElement> elements = new List2<XmlWordElement>();
        // The start override goes first and is added even when null, so with two levels in lvls
        // the result holds three elements: startOverride, lvl, lvl.
        elements.addItem(new XmlWordElement("startOverride", this.startOverride));
        Iterator<ListLevel> iterator = this.lvls.iterator();
        // The try/finally makes the dispose check run even if building an element throws part way
        // through the loop.
        try
        {
            while (iterator.hasNext())
            {
                ListLevel listLevel = iterator.next();
                elements.addItem(new XmlWordElement("lvl", listLevel));
            }
        }
        finally
        {
            // release the iterator if it holds resources
            if (TypeCast.is(iterator, Disposable.class))
                ((Disposable) iterator).dispose();
        }
        return elements.toArray(new XmlWordElement[0]);
    }
}
