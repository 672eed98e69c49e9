/*
 * Models WordML frame properties as a set of fields and turns them into XmlWordAttribute entries
 * when getAttributes is called. Most fields are integer codes for enumerations. Measurements are
 * held as TwipsMeasure or WordSignedTwipsMeasure objects, the line count as a DecimalNumberType
 * and the anchor lock as an OnOffValue2, and each of these is passed whole to its attribute.
 * Integer codes go through XmlWordAttribute.enumToString together with the class whose names
 * should appear. The nested WrapValue and DropCapValue classes supply two of those code sets and
 * register their names with EnumBase in static initializers. The element never has children.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;

@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WframePr")
public class FramePr implements WordElement
{
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._anchor_lock")
	private OnOffValue2 anchorLock;
	/**
	 * Defaults to DropCapValue.nullValue (3), the highest code, rather than none (0), so an
	 * untouched frame can be told apart from one explicitly set to none.
	 */
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._drop_cap")
	private int dropCap = DropCapValue.nullValue;
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._h")
	private TwipsMeasure h;
	/**
	 * hRule, hAnchor and vAnchor start at code 3 of their enumerations, HeightRuleType and
	 * AnchorType; the name behind that code comes from those classes.
	 */
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._h_rule")
	private int hRule = 3;
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._hanchor")
	private int hAnchor = 3;
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._heightRuleType")
	private int heightRuleType = 3;
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._hspace")
	private TwipsMeasure hSpace;
	/**
	 * Stored as a DecimalNumberType rather than an int and handed whole to the "lines" attribute.
	 */
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._lines")
	private DecimalNumberType lines;
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._vanchor")
	private int vAnchor = 3;
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._vspace")
	private TwipsMeasure vSpace;
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._w")
	private TwipsMeasure w;
	/**
	 * Follows the same default pattern as dropCap: WrapValue.nullValue (6), which is distinct from
	 * none (5).
	 */
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._wrap")
	private int wrap = WrapValue.nullValue;
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._x")
	private WordSignedTwipsMeasure x;
	/**
	 * In getAttributes xAlign is decoded with AlignType and yAlign with AlignType2, so their
	 * defaults of 5 and 6 refer to different code sets.
	 */
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._x_align")
	private int xAlign = 5;
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._y")
	private WordSignedTwipsMeasure y;
	@Internal
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.WframePr._y_align")
	private int yAlign = 6;

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WframePr.H")
	public final TwipsMeasure getH()
	{
		return h;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WframePr.W")
	public final TwipsMeasure getW()
	{
		return w;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WframePr.X")
	public final WordSignedTwipsMeasure getX()
	{
		return x;
	}

	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.WframePr.Y")
	public final WordSignedTwipsMeasure getY()
	{
		return y;
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WframePr.GetAttributes()")
	@Override
	public final XmlWordAttribute[] getAttributes()
	{
		// A list is filled and then converted at the end. All fifteen attributes are added on
		// every call in this fixed order, whether or not a field was ever assigned.
		List<XmlWordAttribute> attributes = new List<XmlWordAttribute>();

		// enumToString receives the enumeration class so that the int code can be turned into the
		// name registered for that class.
		attributes.addItem(new XmlWordAttribute("dropCap", XmlWordAttribute.enumToString(
				DropCapValue.class, dropCap)));
		attributes.addItem(new XmlWordAttribute("lines", lines));
		attributes.addItem(new XmlWordAttribute("w", w));
		attributes.addItem(new XmlWordAttribute("h", h));
		attributes.addItem(new XmlWordAttribute("vSpace", vSpace));
		attributes
				.addItem(new XmlWordAttribute("hSpace", hSpace));
		attributes.addItem(new XmlWordAttribute("wrap", XmlWordAttribute.enumToString(
				WrapValue.class, wrap)));
		attributes.addItem(new XmlWordAttribute("hAnchor", XmlWordAttribute
				.enumToString(AnchorType.class, hAnchor)));
		attributes.addItem(new XmlWordAttribute("vAnchor", XmlWordAttribute
				.enumToString(AnchorType.class, vAnchor)));
		attributes.addItem(new XmlWordAttribute("x", x));
		attributes.addItem(new XmlWordAttribute("xAlign", XmlWordAttribute
				.enumToString(AlignType.class, xAlign)));
		attributes.addItem(new XmlWordAttribute("y", y));
		attributes.addItem(new XmlWordAttribute("yAlign", XmlWordAttribute
				.enumToString(AlignType2.class, yAlign)));
		attributes.addItem(new XmlWordAttribute("hRule", XmlWordAttribute
				.enumToString(HeightRuleType.class, hRule)));
		// anchorLock is handed over as an object, the same way as the measurements.
		attributes.addItem(new XmlWordAttribute("anchorLock", anchorLock));

		return (XmlWordAttribute[]) attributes.toArray(new XmlWordAttribute[0]);
	}

	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.WframePr.GetElements()")
	@Override
	public final XmlWordElement[] getElements()
	{
		// Frame properties are attributes only, so this returns an empty array, newly built on
		// each call.
		XmlWordElement[] elements = {
		};
		return elements;
	}

	@ApiType
	@ApiClass
	@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WframePr.WwrapValue")
	public static final class WrapValue extends EnumBase
	{
		public static final int auto = 0x0;
		public static final int notBeside = 0x1;
		public static final int around = 0x2;
		public static final int tight = 0x3;
		public static final int through = 0x4;
		public static final int none = 0x5;
		/**
		 * Mirrors the NullValue entry registered below. The int constants and the long values
		 * passed to add must stay equal, or names and codes will disagree.
		 */
		public static final int nullValue = 0x6;

		private WrapValue()
		{

		}

		static
		{
			// The anonymous EnumEntryBuilder subclass fills its entries in an instance
			// initializer, and Integer.class gives the underlying type of the codes.
			EnumBase.register(new EnumBase.EnumEntryBuilder(
					FramePr.WrapValue.class, Integer.class)
			{
				{
					add("Auto", 0L);
					add("Not_beside", 1L);
					add("Around", 2L);
					add("Tight", 3L);
					add("Through", 4L);
					add("None", 5L);
					add("NullValue", 6L);
				}
			});
		}
	}

	@ApiType
	@ApiClass
	@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.WframePr.WdropCapValue")
	public static final class DropCapValue extends EnumBase
	{
		public static final int none = 0x0;
		public static final int drop = 0x1;
		public static final int margin = 0x2;
		public static final int nullValue = 0x3;

		private DropCapValue()
		{

		}

		static
		{
			EnumBase.register(new EnumBase.EnumEntryBuilder(
					FramePr.DropCapValue.class, Integer.class)
			{
				{
					add("None", 0L);
					add("Drop", 1L);
					add("Margin", 2L);
					add("NullValue", 3L);
				}
			});
		}
	}

}
