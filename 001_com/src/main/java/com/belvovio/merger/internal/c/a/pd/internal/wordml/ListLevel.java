package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 Specifies the text and numbering properties that shall be applied to a text stream when the parent numbering level definition is chosen as the applicable numbering level.<br/><br/>
 Item | Description<br/>
 ilvl	| Level Id<br/>
 tplc	| Template Code<br/>
 tentative	| Specifies whether this numbering definition uses the tentative list formatting.<br/>
 start	| When a found paragraph triggers a restart of this level, the counter for this level will be reset to this value.<br/>
 nfc	| This element specifies the type of formatting that shall be applied to all numbered text displayed at this level.<br/>
 lvlRestart	| This element specifies that the parent numbering level shall be restarted when the specified ancestor numbering level is used.
 pStyle	| This element specifies the paragraph style which shall be applied to levels of the numbering definition. As this value is the style Id of the desired style inside the style part, all numbering levels which specify this level also receive the contents of this style.
 isLgl	| This element specifies whether this level shall use arabic numeral formatting ("1" instead of "one") for all levels in this numbering definition.<br/><b>true</b>	Display all levels as numbers<br/><b>false</b>	Display levels using the specified number format
 suff	| This element specifies the characters which shall follow the number text for the current numbering level: 0 Tab, 1 Space, 2 Nothing.
 lvlText	| This element specifies the text used to generate the primary content of this numbering level.
 lvlPicBulletId	| This element specifies the inline image to be used for a new bullet point.
 legacy	| This element specifies the properties which shall be retained after an application converts from a non-WordprocessingML Numbering to a WordprocessingML Numbering.
 jc	| This element specifies the justification which shall be applied to this numbering level.
 pPr	| This element specifies the paragraph properties which shall be applied to the numbering of this level.
 rPr	| This element specifies the run properties which shall be applied to the numbering of this level.
 <br/>Enum SuffixValues
 \   Tab	= 0,
 \   Space	= 1,
 \   Nothing	= 2,
 \   NullValue	= 3
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wlvl")
public class ListLevel implements WordElement
{
	/**
	 The level id.
	 <br/>Type : decimalNumber
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._ilvl")
	private DecimalNumberType levelIndex;
	/**
	 This element specifies whether this level shall use arabic numeral formatting for all levels in this numbering definition.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._isLgl")
	private OnOffValue2 isLegal;
	/**
	 This element specifies the text justification value which shall be used for this numbering level.
	 <br/>Type : ooxTypes.ST_Jc
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._jc")
	private JcValues justification;
	/**
	 This element specifies the properties which shall be retained after an application converts from a non-WordprocessingML Numbering to a WordprocessingML Numbering.
	 <br/>Type : legacy_value
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._legacy")
	private LegacyValue legacy;
	/**
	 This element specifies the picture identifier for this numbering level.
	 <br/>Type : decimalNumber
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._lvlPicBulletId")
	private DecimalNumberType picBulletId;
	/**
	 This element specifies that the parent numbering level shall be restarted when the specified ancestor numbering level is used.
	 <br/>Type : decimalNumber
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._lvlRestart")
	private DecimalNumberType restart;
	/**
	 This element specifies the text used to generate the primary content of this numbering level.
	 <br/>Type : lvlText
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._lvlText")
	private WlvlText text;
	/**
	 This element specifies the type of formatting that shall be applied to all numbered text displayed at this level.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._nfc")
	private DecimalNumberType numberFormat;
	/**
	 This element specifies the paragraph properties which shall be applied to the numbering of this level.
	 <br/>Type : CT_PPrBase
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._pPr")
	private ParagraphProperties paragraphProps;
	/**
	 This element specifies the paragraph style which shall be applied to levels of the numbering definition.
	 <br/>Type : ST_String
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._pStyle")
	private StringValue paragraphStyle;
	/**
	 This element specifies the run properties which shall be applied to the numbering of this level.
	 <br/>Type : CT_RPr
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._rPr")
	private RunProperties runProps;
	/**
	 When a found paragraph triggers a restart of this level, the counter for this level will be reset to this value.
	 <br/>Type : decimalNumber
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._start")
	private DecimalNumberType start;
	/**
	 This element specifies the characters which shall follow the number text for the current numbering level, one of {@link SuffixValues}.
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._suff")
	private int suffix = SuffixValues.NULL_VALUE;
	/**
	 This attribute determines whether this numbering definition uses the tentative list formatting specified by the creating application.
	 <br/>Type : ST_OnOff
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._tentative")
	private OnOffValue2 tentative;
	/**
	 This attribute specifies a unique identifier for a template for this numbering level.
	 <br/>Type : ST_LongHexNumber
	 */
	@Internal2
	@DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wlvl._tplc")
	private LongHexNumber tplc;
	
	/**
	 The level id.
	 <br/>Type : decimalNumber
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Ilvl")
	public final DecimalNumberType getLevelIndex()
	{
		// Returns the stored reference itself, not a copy, so changes made through the returned
		// object affect this level.
		return levelIndex; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Ilvl")
	public final void setLevelIndex(DecimalNumberType value) 
	{
		// Stored without validation. Null is accepted and is then passed on by getAttributes.
		levelIndex = value; 
	}
	
	/**
	 This element specifies whether this level shall use arabic numeral formatting for all levels in this numbering definition.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.IsLgl")
	public final OnOffValue2 getIsLegal()
	{
		return isLegal; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.IsLgl")
	public final void setIsLegal(OnOffValue2 value) 
	{
		isLegal = value; 
	}
	
	/**
	 This element specifies the text justification value which shall be used for this numbering level.
	 <br/>Type : ooxTypes.ST_Jc
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Jc")
	public final JcValues getJustification()
	{
		return justification; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Jc")
	public final void setJustification(JcValues value) 
	{
		justification = value; 
	}
	
	/**
	 This element specifies the properties which shall be retained after an application converts from a non-WordprocessingML Numbering to a WordprocessingML Numbering.
	 <br/>Type : legacy_value
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Legacy")
	public final LegacyValue getLegacy()
	{
		return legacy; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Legacy")
	public final void setLegacy(LegacyValue value) 
	{
		legacy = value; 
	}
	
	/**
	 This element specifies the picture identifier for this numbering level.
	 <br/>Type : decimalNumber
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.LvlPicBulletId")
	public final DecimalNumberType getPicBulletId()
	{
		return picBulletId; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.LvlPicBulletId")
	public final void setPicBulletId(DecimalNumberType value) 
	{
		picBulletId = value; 
	}
	
	/**
	 This element specifies that the parent numbering level shall be restarted when the specified ancestor numbering level is used.
	 <br/>Type : decimalNumber
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.LvlRestart")
	public final DecimalNumberType getRestart()
	{
		return restart; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.LvlRestart")
	public final void setRestart(DecimalNumberType value) 
	{
		restart = value; 
	}
	
	/**
	 This element specifies the text used to generate the primary content of this numbering level.
	 <br/>Type : lvlText
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.LvlText")
	public final WlvlText getText()
	{
		return text; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.LvlText")
	public final void setText(WlvlText value) 
	{
		text = value; 
	}
	
	/**
	 This element specifies the type of formatting that shall be applied to all numbered text displayed at this level.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Nfc")
	public final DecimalNumberType getNumberFormat()
	{
		return numberFormat; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Nfc")
	public final void setNumberFormat(DecimalNumberType value) 
	{
		numberFormat = value; 
	}
	
	/**
	 This element specifies the paragraph properties which shall be applied to the numbering of this level.
	 <br/>Type : CT_PPrBase
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.PPr")
	public final ParagraphProperties getParagraphProps()
	{
		// Returns the stored object, not a copy; changing it through this reference changes the
		// pPr element that getElements passes on.
		return paragraphProps; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.PPr")
	public final void setParagraphProps(ParagraphProperties value) 
	{
		// No copy is made: the caller and this level share the same ParagraphProperties object
		// afterwards.
		paragraphProps = value; 
	}
	
	/**
	 This element specifies the paragraph style which shall be applied to levels of the numbering definition.
	 <br/>Type : ST_String
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.PStyle")
	public final StringValue getParagraphStyle()
	{
		return paragraphStyle; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.PStyle")
	public final void setParagraphStyle(StringValue value) 
	{
		paragraphStyle = value; 
	}
	
	/**
	 This element specifies the run properties which shall be applied to the numbering of this level.
	 <br/>Type : CT_RPr
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.RPr")
	public final RunProperties getRunProps()
	{
		// Returns the stored object, not a copy; changing it through this reference changes the
		// rPr element that getElements passes on.
		return runProps; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.RPr")
	public final void setRunProps(RunProperties value) 
	{
		// No copy is made: the caller and this level share the same RunProperties object
		// afterwards.
		runProps = value; 
	}
	
	/**
	 When a found paragraph triggers a restart of this level, the counter for this level will be reset to this value.
	 <br/>Type : decimalNumber
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Start")
	public final DecimalNumberType getStart()
	{
		return start; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Start")
	public final void setStart(DecimalNumberType value) 
	{
		// Stored as given, with no check against the level's other values such as restart or
		// numberFormat.
		start = value; 
	}
	
	/**
	 This element specifies the characters which shall follow the number text for the current numbering level, one of {@link SuffixValues}.
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Suff")
	public final int getSuffix()
	{
		// May return NULL_VALUE (3), which means no suffix was set, not one of the three real
		// suffix kinds.
		return suffix; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Suff")
	public final void setSuffix(int value) 
	{
		// No range check: any int is stored. Only 0..3 have registered names, so other values have
		// no entry when getElements converts the suffix to text.
		suffix = value; 
	}
	
	/**
	 This attribute determines whether this numbering definition uses the tentative list formatting specified by the creating application.
	 <br/>Type : ST_OnOff
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Tentative")
	public final OnOffValue2 getTentative()
	{
		return tentative; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Tentative")
	public final void setTentative(OnOffValue2 value) 
	{
		tentative = value; 
	}
	
	/**
	 This attribute specifies a unique identifier for a template for this numbering level.
	 <br/>Type : ST_LongHexNumber
	 */
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Tplc")
	public final LongHexNumber getTplc()
	{
		return tplc; 
	}
	
	@PropertyMarker
	@Exported
	@DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wlvl.Tplc")
	public final void setTplc(LongHexNumber value) 
	{
		tplc = value; 
	}

	/**
	 Returns the xml attributes of this level.
	
	 @return The ilvl, tplc and tentative attributes.
	 */
	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wlvl.GetAttributes()")
	public final XmlWordAttribute[] getAttributes()
	{
		// Attributes are added unconditionally and in a fixed order (ilvl, tplc, tentative), so a
		// field that was never set is still passed along as a null value.
		List2<XmlWordAttribute> attrs = new List2<XmlWordAttribute>();
		attrs.addItem(new XmlWordAttribute("ilvl", this.levelIndex));
		attrs.addItem(new XmlWordAttribute("tplc", this.tplc));
		attrs.addItem(new XmlWordAttribute("tentative", this.tentative));
		return attrs.toArray(new XmlWordAttribute[0]);
	}

	@Override
	@Exported
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wlvl.GetElements()")
	public final XmlWordElement[] getElements()
	{
		// Every element is added whether or not its field was set, so the array always has
		// twelve entries. Consumers see them in exactly this order.
		List2<XmlWordElement> elm = new List2<XmlWordElement>();
		elm.addItem(new XmlWordElement("start", this.start));
		elm.addItem(new XmlWordElement("nfc", this.numberFormat));
		elm.addItem(new XmlWordElement("lvlRestart", this.restart));
		elm.addItem(new XmlWordElement("pStyle", this.paragraphStyle));
		elm.addItem(new XmlWordElement("isLgl", this.isLegal));
		// The suffix is an int rather than an object, so it is turned into its registered name
		// through SuffixValues before being wrapped. An unset suffix goes through as NULL_VALUE.
		elm.addItem(new XmlWordElement("suff", 
			XmlWordAttribute.enumToString(ListLevel.SuffixValues.class, this.suffix)));
		elm.addItem(new XmlWordElement("lvlText", this.text));
		elm.addItem(new XmlWordElement("lvlPicBulletId", this.picBulletId));
		elm.addItem(new XmlWordElement("legacy", this.legacy));
		elm.addItem(new XmlWordElement("jc", this.justification));
		elm.addItem(new XmlWordElement("pPr", this.paragraphProps));
		elm.addItem(new XmlWordElement("rPr", this.runProps));
		return elm.toArray(new XmlWordElement[0]);
	}
	
	/**
	 Replaces the level placeholder characters 0x00..0x08 of a 'lvlText' value with %1..%9.
	 */
	@Internal2
	@Static
	@DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wlvl.GetLvlText(string)")
	private static String formatLvlText(String lvlText)
	{
		// Java strings are immutable, so each replace below returns a new string and the caller's
		// argument is never altered.
		String formatedText = lvlText;
		formatedText = StringHelper.replace(formatedText, StringHelper.repeat((char)0x00, 1), "%1");
		formatedText = StringHelper.replace(formatedText, StringHelper.repeat((char)0x01, 1), "%2");
		formatedText = StringHelper.replace(formatedText, StringHelper.repeat((char)0x02, 1), "%3");
		formatedText = StringHelper.replace(formatedText, StringHelper.repeat((char)0x03, 1), "%4");
		formatedText = StringHelper.replace(formatedText, StringHelper.repeat((char)0x04, 1), "%5");
		formatedText = StringHelper.replace(formatedText, StringHelper.repeat((char)0x05, 1), "%6");
		formatedText = StringHelper.replace(formatedText, StringHelper.repeat((char)0x06, 1), "%7");
		formatedText = StringHelper.replace(formatedText, StringHelper.repeat((char)0x07, 1), "%8");
		// Only 0x00..0x08 are mapped, giving nine markers %1..%9. Any other control character is
		// left in the text unchanged.
		formatedText = StringHelper.replace(formatedText, StringHelper.repeat((char)0x08, 1), "%9");

		return formatedText;
	}
	
	@ApiClass
	@ApiType
	@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wlvl.WlistLevelSuffixValues")
	public static final class SuffixValues extends com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase
	{
		/**
		 * Private so that no instances exist; only the static constants and the registration are
		 * used.
		 */
		private SuffixValues()
		{
		}
		
		/**
		 * These values must stay distinct. NULL_VALUE must differ from the three real suffixes
		 * because the suffix field uses it as its "not set" default.
		 */
		public static final int TAB	= 0;
		public static final int SPACE	= 1;
		public static final int NOTHING	= 2;
		/**
		 * Marks an unset suffix. It is needed because an int field cannot be null, and 0 already
		 * means TAB.
		 */
		public static final int NULL_VALUE	= 3;
		
		/**
		 * Runs once when the class is loaded. It must register every constant, or EnumBase lookups
		 * such as the one in getElements will find no name for that value.
		 */
		static
		{
			// The double-brace block is an anonymous subclass whose initializer calls add() for
			// each entry before register() receives the builder.
			register(new EnumBase.EnumEntryBuilder(SuffixValues.class, Integer.class) {{
					// Values are widened to long for add(). Each name here is paired with the
					// constant of the same meaning, so renaming one side alone breaks the
					// int-to-name mapping.
					add("Tab", (long)TAB);
					add("Space", (long)SPACE);
					add("Nothing", (long)NOTHING);
					add("NullValue", (long)NULL_VALUE);
			}});
		}
	}
}
