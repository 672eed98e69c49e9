/*
 * Describes a preset shape as a WordElement. The shape kind becomes the prst attribute and the
 * adjustment data becomes a single avLst child, both in the DrawingML namespace. The kind is
 * stored as an int and converted to text through the names that the nested ShapeTypeValues class
 * registers with EnumBase, so only the three values registered there have a name. Setters store
 * values as given, and each serialization call reads the current state.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.InternalField;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringExtensions;

@com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType
@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.SAPresetGeometry")
public class PresetGeometry implements WordElement
{
	@InternalField
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.SAPresetGeometry._adjustValue")
	private AdjustValue adjustValue;
	/**
	 * If never set, preset stays 0, which ShapeTypeValues registers as "Rectangle".
	 */
	@InternalField
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "F:Aspose.Html.Rendering.Doc.ML.SAPresetGeometry._preset")
	private int preset;

	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAPresetGeometry.AdjustValue")
	public final AdjustValue getAdjustValue()
	{
		return adjustValue;
	}

	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAPresetGeometry.AdjustValue")
	public final void setAdjustValue(AdjustValue value)
	{
		this.adjustValue = value;
	}

	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAPresetGeometry.Preset")
	public final int getPreset()
	{
		return this.preset;
	}

	/**
	 * No range check; values other than 0, 1 and 2 have no registered name.
	 */
	@PropertyMarker
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "P:Aspose.Html.Rendering.Doc.ML.SAPresetGeometry.Preset")
	public final void setPreset(int value)
	{
		this.preset = value;
	}

	//WordElement
	@Override
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.SAPresetGeometry.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		// With an empty prefix. For example, for preset 2 enumToString receives
		// ShapeTypeValues.class and 2, which the registry below pairs with "AccentBorderCallout2".
		return new XmlWordAttribute[]
				{
					new XmlWordAttribute(StringExtensions.Empty, "prst", XmlWordAttribute.enumToString(ShapeTypeValues.class, getPreset()), OpenXmlNamespaces.drawingML)
				};
	}

	@Override
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "M:Aspose.Html.Rendering.Doc.ML.SAPresetGeometry.GetElements()")
	public final XmlWordElement[] getElements()
	{
		// The single child is avLst with prefix "a" and holds the stored adjustValue object, null
		// included if it was never set.
		return new XmlWordElement[]
				{
					new XmlWordElement("a", "avLst", getAdjustValue(), OpenXmlNamespaces.drawingML),
				};
	}

	@ApiClass
	@Exported
	@com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference(name = "T:Aspose.Html.Rendering.Doc.ML.SAPresetGeometry.AShapeTypeValues")
	public static final class ShapeTypeValues extends EnumBase
	{
		public static final int rectangle = 0;

		public static final int accentBorderCallout1 = 1;

		public static final int accentBorderCallout2 = 2;

		static
		{
			// The double-brace initializer registers the three names once, on class
			// initialization. Each long literal has to equal the int constant of the same name for
			// both to stand for the same shape.
			EnumBase.register(new EnumEntryBuilder(ShapeTypeValues.class, Integer.class)
			{
			{
				add("Rectangle", 0L);
				add("AccentBorderCallout1", 1L);
				add("AccentBorderCallout2", 2L);
			}});
		}

		/**
		 * Private, so the class cannot be instantiated and is used only for its constants.
		 */
		private ShapeTypeValues()
		{
		}

	}
}
