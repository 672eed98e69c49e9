/*
 * Holds one paragraph's formatting settings as nullable boxed fields and exposes each one in two
 * ways: through typed final getters and setters, and through an entry in the inherited members
 * collection that the constructor fills. Each entry pairs an anonymous ValueGetter and ItemSetter
 * that call the typed accessors with a TypeChecks type object, a name and a key string. Generic
 * code holding only the members list can therefore read and write any field without knowing this
 * class. Every field starts null, meaning not set, and nothing here checks values or ranges. Both
 * paths work on the same fields, so a write through either one is seen at once through the other.
 */
package com.belvovio.merger.internal.c.a.i.internal.datatree;

import com.belvovio.merger.internal.core.engine.model.internal.delegates.getters.ValueGetter;
import com.belvovio.merger.internal.core.engine.model.internal.tabs.TabStopList;
import com.belvovio.merger.internal.core.engine.model.internal.setters.ItemSetter;
import com.belvovio.merger.internal.core.engine.model.internal.spacing.SpacingValue;
import com.belvovio.merger.internal.core.engine.model.internal.types.TypeChecks;

/**
 * Subclassing DataObject supplies the members collection that the constructor appends to; beyond
 * storing and exposing its fields, this class adds no behaviour of its own.
 */
public class ParagraphFormat extends DataObject
{
	/**
	  Specifies the horizontal alignment of the text in a block.
	 */
	private Integer justification = null;
	
	/**
	  Specifies the indent applied to the first line.
	 */
	private Double firstLineIndent = null;
	
	/**
	  Specifies the sum of indent applied to the left edge of the line.
	 */
	private Double startIndent = null;
	
	/**
	  Specifies the sum of indent applied to the right edge of the line.
	 */
	private Double endIndent = null;
	
	/**
	  Indicates how much blank space is inserted before a block.
	 */
	private Double spaceBefore = null;
	
	/**
	  Indicates how much blank space is inserted after a block.
	 */
	private Double spaceAfter = null;
	
	/**
	  Specifies the length of the drop initial caps.
	 */
	private Integer dropCaps = null;
	
	/**
	  Spacing value for text lines.
	 */
	private Double autoLeading = null;
	
	/**
	 * Fields without a doc comment follow the same rule as the rest: a null box means the setting
	 * was never given, which is distinct from an explicit zero or false.
	 */
	private Integer leadingType = null;
	
	private Boolean autoHyphenate = null;
	
	private Integer hyphenatedWordSize = null;
	
	private Integer preHyphen = null;
	
	private Integer postHyphen = null;
	
	private Integer consecutiveHyphens = null;
	
	private Double zone = null;
	
	private Boolean hyphenateCapitalized = null;
	
	private Double hyphenationPreference = null;
	
	/**
	 * The three SpacingValue fields, and defaultStyle and tabStops below, have no initializer but
	 * still start null as Java reference fields do; they hold object references rather than boxed
	 * numbers.
	 */
	private SpacingValue wordSpacing;
	
	private SpacingValue letterSpacing;
	
	private SpacingValue glyphSpacing;
	
	/**
	  Gets or sets the value of single word justification.
	 */
	private Integer singleWordJustification = null;
	
	/**
	  Gets or sets the value of hanging.
	 */
	private Boolean hanging = null;
	
	/**
	  Gets or sets the value of auto TCY.
	 */
	private Integer autoTCY = null;
	
	private Boolean keepTogether = null;
	
	/**
	  Gets or sets the value of burasagari type.
	 */
	private Integer burasagariType = null;
	
	/**
	  Gets or sets the value kinsoku order.
	 */
	private Integer kinsokuOrder = null;
	
	/**
	  Gets or sets the value of kurikaeshi moji shori.
	 */
	private Boolean kurikaeshiMojiShori = null;
	
	/**
	  Gets or sets a value every line composer.
	 */
	private Boolean everyLineComposer = null;
	
	/**
	  Gets or sets a default tab width.
	 */
	private Double defaultTabWidth = null;
	
	/**
	  Gets or sets a default style.
	 */
	private TextProperties defaultStyle;
	
	/**
	 * The seven fields from alignment to verticalAlignment are the ones the constructor registers
	 * with a shared name argument, so there only their keys set them apart.
	 */
	private Integer alignment = null;
	
	private Integer direction = null;
	
	/**
	  Gets or sets a tab stops.
	 */
	private TabStopList tabStops;
	
	private Integer columnCount = null;
	
	private Boolean bidiEmbedding = null;
	
	private Integer textFlow = null;
	
	private Integer verticalAlignment = null;


	/**
	 * All accessors are final, do no validation and accept null; setFirstLineIndent(null), for
	 * example, clears the indent back to unset, and any getter may return null, so unboxing its
	 * result into a primitive throws NullPointerException.
	 */
	public final Integer getJustification() {
		return justification;
	}
	
	/**
	 * Setters only assign; nothing links related fields, so setting alignment, for example, leaves
	 * justification unchanged.
	 */
	public final void setJustification(Integer value) {
		this.justification = value;
	}
	
	public final Double getFirstLineIndent() {
		return firstLineIndent;
	}
	
	public final void setFirstLineIndent(Double value) {
		this.firstLineIndent = value;
	}
	
	public final Double getStartIndent() {
		return startIndent;
	}
	
	public final void setStartIndent(Double value) {
		this.startIndent = value;
	}
	
	public final Double getEndIndent() {
		return endIndent;
	}
	
	public final void setEndIndent(Double value) {
		this.endIndent = value;
	}
	
	public final Double getSpaceBefore() {
		return spaceBefore;
	}
	
	public final void setSpaceBefore(Double value) {
		this.spaceBefore = value;
	}
	
	public final Double getSpaceAfter() {
		return spaceAfter;
	}
	
	public final void setSpaceAfter(Double value) {
		this.spaceAfter = value;
	}
	
	/**
	 * No bounds are applied: a zero or negative count is stored and returned exactly as given.
	 */
	public final Integer getDropCaps() {
		return dropCaps;
	}
	
	public final void setDropCaps(Integer value) {
		this.dropCaps = value;
	}
	
	public final Double getAutoLeading() {
		return autoLeading;
	}
	
	public final void setAutoLeading(Double value) {
		this.autoLeading = value;
	}
	
	public final Integer getLeadingType() {
		return leadingType;
	}
	
	public final void setLeadingType(Integer value) {
		this.leadingType = value;
	}
	
	public final Boolean getAutoHyphenate() {
		return autoHyphenate;
	}
	
	public final void setAutoHyphenate(Boolean value) {
		this.autoHyphenate = value;
	}
	
	public final Integer getHyphenatedWordSize() {
		return hyphenatedWordSize;
	}
	
	public final void setHyphenatedWordSize(Integer value) {
		this.hyphenatedWordSize = value;
	}
	
	public final Integer getPreHyphen() {
		return preHyphen;
	}
	
	public final void setPreHyphen(Integer value) {
		this.preHyphen = value;
	}
	
	public final Integer getPostHyphen() {
		return postHyphen;
	}
	
	public final void setPostHyphen(Integer value) {
		this.postHyphen = value;
	}
	
	public final Integer getConsecutiveHyphens() {
		return consecutiveHyphens;
	}
	
	public final void setConsecutiveHyphens(Integer value) {
		this.consecutiveHyphens = value;
	}
	
	public final Double getZone() {
		return zone;
	}
	
	public final void setZone(Double value) {
		this.zone = value;
	}
	
	public final Boolean getHyphenateCapitalized() {
		return hyphenateCapitalized;
	}
	
	public final void setHyphenateCapitalized(Boolean value) {
		this.hyphenateCapitalized = value;
	}
	
	public final Double getHyphenationPreference() {
		return hyphenationPreference;
	}
	
	public final void setHyphenationPreference(Double value) {
		this.hyphenationPreference = value;
	}
	
	public final SpacingValue getWordSpacing() {
		return wordSpacing;
	}
	
	/**
	 * Stores the caller's SpacingValue reference itself, so later changes to that object are seen
	 * through this format and by any other holder of it.
	 */
	public final void setWordSpacing(SpacingValue value) {
		this.wordSpacing = value;
	}
	
	public final SpacingValue getLetterSpacing()
	{
		return letterSpacing;
	}
	
	public final void setLetterSpacing(SpacingValue value)
	{
		this.letterSpacing = value;
	}
	
	public final SpacingValue getGlyphSpacing()
	{
		return glyphSpacing;
	}
	
	public final void setGlyphSpacing(SpacingValue value)
	{
		this.glyphSpacing = value;
	}
	
	public final Integer getSingleWordJustification() {
		return singleWordJustification;
	}
	
	public final void setSingleWordJustification(Integer value) {
		this.singleWordJustification = value;
	}
	
	public final Boolean getHanging() {
		return hanging;
	}
	
	public final void setHanging(Boolean value) {
		this.hanging = value;
	}
	
	public final Integer getAutoTCY() {
		return autoTCY;
	}
	
	public final void setAutoTCY(Integer value) {
		this.autoTCY = value;
	}
	
	public final Boolean getKeepTogether() {
		return keepTogether;
	}
	
	public final void setKeepTogether(Boolean value) {
		this.keepTogether = value;
	}
	
	public final Integer getBurasagariType() {
		return burasagariType;
	}
	
	public final void setBurasagariType(Integer value) {
		this.burasagariType = value;
	}
	
	public final Integer getKinsokuOrder() {
		return kinsokuOrder;
	}
	
	public final void setKinsokuOrder(Integer value) {
		this.kinsokuOrder = value;
	}
	
	public final Boolean getKurikaeshiMojiShori() {
		return kurikaeshiMojiShori;
	}
	
	public final void setKurikaeshiMojiShori(Boolean value) {
		this.kurikaeshiMojiShori = value;
	}
	
	public final Boolean getEveryLineComposer() {
		return everyLineComposer;
	}
	
	public final void setEveryLineComposer(Boolean value) {
		this.everyLineComposer = value;
	}
	
	/**
	 * The default tab width and the tab stop list are separate fields; setting one never alters
	 * the other.
	 */
	public final Double getDefaultTabWidth() {
		return defaultTabWidth;
	}
	
	public final void setDefaultTabWidth(Double value) {
		this.defaultTabWidth = value;
	}
	
	public final TextProperties getDefaultStyle()
	{
		return defaultStyle;
	}
	
	/**
	 * Keeps the given TextProperties reference rather than a copy, so edits made to it afterwards
	 * show up here.
	 */
	public final void setDefaultStyle(TextProperties value)
	{
		defaultStyle = value;
	}
	
	public final Integer getAlignment() {
		return alignment;
	}
	
	public final void setAlignment(Integer value) {
		this.alignment = value;
	}
	
	public final Integer getDirection() {
		return direction;
	}
	
	public final void setDirection(Integer value) {
		this.direction = value;
	}
	
	public final TabStopList getTabStops()
	{
		return tabStops;
	}
	
	/**
	 * Keeps the given TabStopList reference, so stops added to that list later appear through
	 * getTabStops without another call.
	 */
	public final void setTabStops(TabStopList value)
	{
		tabStops = value;
	}
	
	public final Integer getColumnCount() {
		return columnCount;
	}
	
	public final void setColumnCount(Integer value) {
		this.columnCount = value;
	}
	
	public final Boolean getBidiEmbedding() {
		return bidiEmbedding;
	}
	
	public final void setBidiEmbedding(Boolean value) {
		this.bidiEmbedding = value;
	}
	
	public final Integer getTextFlow() {
		return textFlow;
	}
	
	public final void setTextFlow(Integer value) {
		this.textFlow = value;
	}
	
	public final Integer getVerticalAlignment() {
		return verticalAlignment;
	}
	
	public final void setVerticalAlignment(Integer value) {
		this.verticalAlignment = value;
	}

	/**
	 * Registers each of the 37 fields exactly once, in declaration order, so members grows by 37
	 * entries per instance. This relies on the inherited members collection already existing when
	 * this body runs. Each anonymous getter and setter holds an implicit reference to this
	 * instance, so the entries act only on this object's fields and keep it reachable for as long
	 * as they are themselves reachable.
	 */
	public ParagraphFormat() {

		// Specifies the horizontal alignment of the text in a block.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        // Getters go through the final accessor rather than the field, so a read
			        // through the member entry and a call to getJustification always agree.
			        @Override
			        public Object getValue() {
			            // The last constructor argument is the entry's key string; keys start at
			            // "0" and rise with each entry, but not always by one, as the later
			            // entries show.
			            return getJustification();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            // The cast is checked only at runtime: an Integer or null passes, while
			            // any other type, such as a Long or a String, throws ClassCastException
			            // here rather than being converted.
			            setJustification((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"Justification",
				"0"));

		// Specifies the indent applied to the first line.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getFirstLineIndent();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            // A Double cast does not widen other numbers: passing Integer 1 throws
			            // ClassCastException, so callers must supply 1.0 as a Double.
			            setFirstLineIndent((Double)value);
			        }
			    },
				TypeChecks.typeOf(Double.class),
				"FirstLineIndent",
				"1"));

		// Specifies the sum of indent applied to the left edge of the line.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getStartIndent();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setStartIndent((Double)value);
			        }
			    },
				TypeChecks.typeOf(Double.class),
				"StartIndent",
				"2"));

		// Specifies the sum of indent applied to the right edge of the line.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getEndIndent();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setEndIndent((Double)value);
			        }
			    },
				TypeChecks.typeOf(Double.class),
				"EndIndent",
				"3"));

		// Indicates how much blank space is inserted before a block.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getSpaceBefore();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setSpaceBefore((Double)value);
			        }
			    },
				TypeChecks.typeOf(Double.class),
				"SpaceBefore",
				"4"));

		// Indicates how much blank space is inserted after a block.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getSpaceAfter();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setSpaceAfter((Double)value);
			        }
			    },
				TypeChecks.typeOf(Double.class),
				"SpaceAfter",
				"5"));

		// Specifies the length of the drop initial caps.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            // Reading back through the entry returns the boxed Integer itself, typed
			            // as Object, so callers must cast again to use it.
			            return getDropCaps();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setDropCaps((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"DropCaps",
				"6"));

		// Spacing value for text lines.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getAutoLeading();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setAutoLeading((Double)value);
			        }
			    },
				TypeChecks.typeOf(Double.class),
				"AutoLeading",
				"7"));

		// Entries without a leading comment are built exactly like those with one: a typed cast in
		// the setter and a TypeChecks type matching the field's declared class.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getLeadingType();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setLeadingType((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"LeadingType",
				"8"));

		// Boolean entries accept Boolean.TRUE, Boolean.FALSE or null; null leaves the setting
		// unset, and no other value is coerced into a flag.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getAutoHyphenate();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setAutoHyphenate((Boolean)value);
			        }
			    },
				TypeChecks.typeOf(Boolean.class),
				"AutoHyphenate",
				"9"));

		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getHyphenatedWordSize();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setHyphenatedWordSize((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"HyphenatedWordSize",
				"10"));

		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getPreHyphen();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setPreHyphen((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"PreHyphen",
				"11"));

		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getPostHyphen();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setPostHyphen((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"PostHyphen",
				"12"));

		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getConsecutiveHyphens();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setConsecutiveHyphens((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"ConsecutiveHyphens",
				"13"));

		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getZone();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setZone((Double)value);
			        }
			    },
				TypeChecks.typeOf(Double.class),
				"Zone",
				"14"));

		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getHyphenateCapitalized();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setHyphenateCapitalized((Boolean)value);
			        }
			    },
				TypeChecks.typeOf(Boolean.class),
				"HyphenateCapitalized",
				"15"));

		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getHyphenationPreference();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setHyphenationPreference((Double)value);
			        }
			    },
				TypeChecks.typeOf(Double.class),
				"HyphenationPreference",
				"16"));

		// SpacingValue entries store whatever object is passed, with no copy, so the object a
		// generic caller writes is the same one getWordSpacing later returns.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getWordSpacing();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setWordSpacing((SpacingValue)value);
			        }
			    },
				TypeChecks.typeOf(SpacingValue.class),
				"WordSpacing",
				"17"));

		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getLetterSpacing();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setLetterSpacing((SpacingValue)value);
			        }
			    },
				TypeChecks.typeOf(SpacingValue.class),
				"LetterSpacing",
				"18"));

		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getGlyphSpacing();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setGlyphSpacing((SpacingValue)value);
			        }
			    },
				TypeChecks.typeOf(SpacingValue.class),
				"GlyphSpacing",
				"19"));

		// Gets or sets the value of single word justification.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getSingleWordJustification();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setSingleWordJustification((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"SingleWordJustification",
				"20"));

		// Gets or sets the value of hanging.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getHanging();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setHanging((Boolean)value);
			        }
			    },
				TypeChecks.typeOf(Boolean.class),
				"Hanging",
				"21"));

		// Gets or sets the value of AutoTCY.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getAutoTCY();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setAutoTCY((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"AutoTCY",
				"22"));

		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getKeepTogether();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setKeepTogether((Boolean)value);
			        }
			    },
				TypeChecks.typeOf(Boolean.class),
				"KeepTogether",
				"23"));

		// Gets or sets the value Burasagari type.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getBurasagariType();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setBurasagariType((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"BurasagariType",
				"24"));

		// Gets or sets the value kinsoku order.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getKinsokuOrder();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setKinsokuOrder((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"KinsokuOrder",
				"25"));

		// Gets or sets the value of kurikaeshi moji shori.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        // KurikaeshiMojiShori, at zero-based position 26 with key "26", is the last
			        // entry whose key matches its position; after it the keys jump.
			        @Override
			        public Object getValue() {
			            return getKurikaeshiMojiShori();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setKurikaeshiMojiShori((Boolean)value);
			        }
			    },
				TypeChecks.typeOf(Boolean.class),
				"KurikaeshiMojiShori",
				"26"));

		// Gets or sets a value every line composer.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        // EveryLineComposer sits at position 27 but takes key "29", so keys "27" and
			        // "28" are not used here; code must look entries up either by key or by
			        // position, never assuming the two are equal.
			        @Override
			        public Object getValue() {
			            return getEveryLineComposer();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setEveryLineComposer((Boolean)value);
			        }
			    },
				TypeChecks.typeOf(Boolean.class),
				"EveryLineComposer",
				"29"));

		// Gets or sets a default tab width.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        // DefaultTabWidth, at position 28, takes key "31" and skips "30", so the gap
			        // between key and position grows from two to three.
			        @Override
			        public Object getValue() {
			            return getDefaultTabWidth();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setDefaultTabWidth((Double)value);
			        }
			    },
				TypeChecks.typeOf(Double.class),
				"DefaultTabWidth",
				"31"));

		// Gets or sets a default style.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        // DefaultStyle takes key "32" at position 29; its setter stores the
			        // TextProperties reference it is given, as setDefaultStyle does.
			        @Override
			        public Object getValue() {
			            return getDefaultStyle();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setDefaultStyle((TextProperties)value);
			        }
			    },
				TypeChecks.typeOf(TextProperties.class),
				"DefaultStyle",
				"32"));

		// From here on each entry passes the same name argument, unlike the named entries above,
		// so among these seven the key string is the only value that tells them apart.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getAlignment();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setAlignment((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"",
				"33"));

		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getDirection();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setDirection((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"",
				"34"));

		// Gets or sets a tab stops.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        // TabStops takes key "36" at position 32, which leaves "35" unused between
			        // Direction's "34" and this entry.
			        @Override
			        public Object getValue() {
			            return getTabStops();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setTabStops((TabStopList)value);
			        }
			    },
				TypeChecks.typeOf(TabStopList.class),
				"",
				"36"));

		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getColumnCount();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            // As with every setter here, no range check is made, so a zero or negative
			            // column count is stored as given.
			            setColumnCount((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"",
				"37"));

		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getBidiEmbedding();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            // A Boolean.FALSE written here is kept as an explicit false, distinct from
			            // null, which leaves the setting unset.
			            setBidiEmbedding((Boolean)value);
			        }
			    },
				TypeChecks.typeOf(Boolean.class),
				"",
				"38"));

		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getTextFlow();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            setTextFlow((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"",
				"39"));

		// VerticalAlignment is the last entry, at position 36 with key "40", so the highest key
		// exceeds the highest position by four, one for each skipped key: 27, 28, 30 and 35.
		members.addItem(new MemberInfo(new ValueGetter<Object>() {
			        @Override
			        public Object getValue() {
			            return getVerticalAlignment();
			        }
			    },
				new ItemSetter<Object>() {
			        @Override
			        public void setValue(Object value) {
			            // As in every Integer entry, a null value clears the field, while a Double
			            // such as 1.0 throws ClassCastException instead of being truncated.
			            setVerticalAlignment((Integer)value);
			        }
			    },
				TypeChecks.typeOf(Integer.class),
				"",
				"40"));

	  }
}
