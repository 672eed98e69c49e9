package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.util.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

import java.util.Iterator;

/**
 * Defines the elements for the abstract list definition in the word processing document.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WlistDef")
public class ListDef implements WordElement
{
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlistDef._listDefId")
	private DecimalNumberType listDefId;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlistDef._lsid")
	private LongHexNumber lsid;
	/**
	 * plt starts at ListTypeValues.NULL_VALUE (3), not at the int default 0. With 0 a fresh
	 * definition would report SINGLE_LEVEL instead of no list type.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlistDef._plt")
	private int plt = ListTypeValues.NULL_VALUE;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlistDef._tmpl")
	private LongHexNumber tmpl;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlistDef._name")
	private String name;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlistDef._styleLink")
	private String styleLink;
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlistDef._listStyleLink")
	private String listStyleLink;
	/**
	 * The list is created here and never reassigned, so getElements can iterate it without a null
	 * check. Callers add levels through getLvls.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WlistDef._lvls")
	private List2<ListLevel> lvls = new List2<ListLevel>();

	/**
	 * These int constants are the values plt holds. The static block below registers one name per
	 * value so enumToString can map plt to text.
	 */
	@ApiClass
	@ApiType
	@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WlistDef.WlistTypeValues")
	public static final class ListTypeValues extends EnumBase
	{
		public static final int SINGLE_LEVEL = 0;

		public static final int MULTILEVEL = 1;

		public static final int HYBRID_MULTILEVEL = 2;

		public static final int NULL_VALUE = 3;

        private ListTypeValues()
		{

		}

		static
		{
			// Each registered name must pair with the constant of the same value above. If a
			// constant is renumbered without updating its entry, getElements writes the wrong name
			// for plt.
			register(new EnumEntryBuilder(ListTypeValues.class, Integer.class) { {
			    addValue("SingleLevel", 0L);
			    addValue("Multilevel", 1L);
			    addValue("HybridMultilevel", 2L);
			    addValue("NullValue", 3L);
			} });
		}
	}

	/**
	 * Identifier used for lists.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.ListDefId")
	public final DecimalNumberType getListDefId()
	{
		return listDefId;
	}

	/**
	 * Identifier used for lists.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.ListDefId")
	public final void setListDefId(final DecimalNumberType value)
	{
		listDefId = value;
	}

	/**
	 * Specifies a list style or an abstract list definition identified by an ID.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.ListStyleLink")
	public final String getListStyleLink()
	{
		return listStyleLink;
	}

	/**
	 * Specifies a list style or an abstract list definition identified by an ID.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.ListStyleLink")
	public final void setListStyleLink(final String value)
	{
		listStyleLink = value;
	}

	/**
	 * Specifies the list ID for a list definition. This is a unique ID
	 * used to identify the lists within the WordProcessing document.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.Lsid")
	public final LongHexNumber getLsid()
	{
		return lsid;
	}

	/**
	 * Specifies the list ID for a list definition. This is a unique ID
	 * used to identify the lists within the WordProcessing document.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.Lsid")
	public final void setLsid(final LongHexNumber value)
	{
		lsid = value;
	}

	/**
	 * Specifies the definition for each of the list levels in the list.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.Lvls")
	public final List2<ListLevel> getLvls()
	{
		// This returns the field itself, so anything a caller adds or removes here shows up as lvl
		// elements in getElements.
		return lvls;
	}

	/**
	 * Specifies the list name in the document.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.Name")
	public final String getName()
	{
		return name;
	}

	/**
	 * Specifies the list name in the document.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.Name")
	public final void setName(final String value)
	{
		name = value;
	}

	/**
	 * Specifies the list type, one of {@link ListTypeValues}.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.Plt")
	public final int getPlt()
	{
		return plt;
	}

	/**
	 * Specifies the list type, one of {@link ListTypeValues}.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.Plt")
	public final void setPlt(final int value)
	{
		// The value is stored without a range check. It is expected to be one of the
		// ListTypeValues constants, since getElements converts it through that registry.
		plt = value;
	}

	/**
	 * Specifies the actual style identified by a particular ID.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.StyleLink")
	public final String getStyleLink()
	{
		return styleLink;
	}

	/**
	 * Specifies the actual style identified by a particular ID.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.StyleLink")
	public final void setStyleLink(final String value)
	{
		styleLink = value;
	}

	/**
	 * Specifies the template code of the list definition.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.Tmpl")
	public final LongHexNumber getTmpl()
	{
		return tmpl;
	}

	/**
	 * Specifies the template code of the list definition.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WlistDef.Tmpl")
	public final void setTmpl(final LongHexNumber value)
	{
		tmpl = value;
	}

	/**
	 * Only listDefId is written as an attribute; every other field is emitted as a child element
	 * by getElements.
	 */
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlistDef.GetAttributes()")
	@Override
	public final XmlWordAttribute[] getAttributes()
	{
		return new XmlWordAttribute[]
		{
			new XmlWordAttribute("listDefId", listDefId)
		};
	}

	/**
	 * The array keeps a fixed order: lsid, plt, tmpl, name, styleLink, listStyleLink, then one lvl
	 * per level in list order. With no levels it holds six entries; with three levels, nine.
	 */
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WlistDef.GetElements()")
	@Override
	public final XmlWordElement[] getElements()
	{
		List2<XmlWordElement> toReturn = new List2<XmlWordElement>();
		toReturn.addItem(new XmlWordElement("lsid", lsid));
		// plt goes out as its registered name rather than its number, so an untouched definition
		// yields the name registered for 3.
		toReturn.addItem(new XmlWordElement("plt", XmlWordAttribute.enumToString(ListTypeValues.class, plt)));
		toReturn.addItem(new XmlWordElement("tmpl", tmpl));
		toReturn.addItem(new XmlWordElement("name", name));
		toReturn.addItem(new XmlWordElement("styleLink", styleLink));
		toReturn.addItem(new XmlWordElement("listStyleLink", listStyleLink));

		// An explicit iterator is used instead of a for-each loop so the finally block can dispose
		// it. That happens even when building an element throws partway through the levels.
		Iterator<ListLevel> iterator = lvls.iterator();
		try
		{
			while (iterator.hasNext())
			{
				ListLevel item = iterator.next();
				toReturn.addItem(new XmlWordElement("lvl", item));
			}
		}
		finally
		{
			// release the iterator if it holds resources
			if (TypeCast.isInstanceOf(iterator, Disposable.class))
			{
				((Disposable) iterator).dispose();
			}
		}

		return toReturn.toArray(new XmlWordElement[0]);
	}
}
