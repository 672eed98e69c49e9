/*
 * Holds a flat set of text-styling values. Each value lives in its own boxed field that stays null
 * until something stores into it. The values are reachable in two ways: through typed getters and
 * setters, and through a table of entries that the constructor adds to the members collection,
 * which the class reaches through its superclass. Each entry wraps one getter and one setter in
 * anonymous adapters that take and return Object, pairs them with a type check built from Integer,
 * Double or Boolean, and tags them with a name and a string key. Because an entry's adapters call
 * the typed accessors of the same object, a value written through an entry is the value the typed
 * getter returns afterwards, and the reverse also holds.
 */
package com.belvovio.merger.internal.c.a.i.internal.datatree;

import com.belvovio.merger.internal.external.library.engine.internal.delegates.func.ValueGetter;
import com.belvovio.merger.internal.external.library.engine.internal.actions.ItemSetter;
import com.belvovio.merger.internal.external.library.engine.internal.types.TypeChecks;

/**
 * Every field is a boxed Integer, Double or Boolean that starts as null, so a fresh instance
 * returns null from every getter until a setter or a registered entry stores a value. Code that
 * unboxes a result into int, double or boolean throws a NullPointerException on an unset property.
 * There are 81 fields and the constructor registers 81 entries, one per field.
 */
public class TextProperties extends DataObject {
    /**
     * The lowest key in the table, registered as "Font" under "0". The field, its accessor pair
     * and its entry must agree on Integer, because the entry's setter casts to that type.
     */
    private Integer font = null;
    /**
     * This field is a Double, so writing it through its entry needs a Double value. An autoboxed
     * 12 is an Integer and fails the cast, while 12.0 is accepted.
     */
    private Double fontSize = null;
    private Boolean fauxBold = null;
    private Boolean fauxItalic = null;
    /**
     * Boolean fields such as this one have three states: null while unset, then TRUE or FALSE once
     * stored. Nothing in the class turns null into false.
     */
    private Boolean autoLeading = null;
    private Double leading = null;
    private Double horizontalScale = null;
    private Double verticalScale = null;
    /**
     * An Integer among Double neighbours. Its entry under key "8" uses Integer.class, so a
     * fractional value cannot be stored here through the table.
     */
    private Integer tracking = null;
    private Double baselineShift = null;
    private Double characterRotation = null;
    private Integer autoKern = null;
    private Integer fontCaps = null;
    private Integer fontBaseline = null;
    private Integer fontOtPosition = null;
    private Integer strikethroughPosition = null;
    private Integer underlinePosition = null;
    private Double underlineOffset = null;
    private Boolean ligatures = null;
    private Boolean discretionaryLigatures = null;
    private Boolean contextualLigatures = null;
    private Boolean alternateLigatures = null;
    private Boolean oldStyle = null;
    private Boolean fractions = null;
    private Boolean ordinals = null;
    private Boolean swash = null;
    private Boolean titling = null;
    private Boolean connectionForms = null;
    private Boolean stylisticAlternates = null;
    private Boolean ornaments = null;
    /**
     * An Integer placed between Boolean fields. Its entry under key "30" is built with
     * Integer.class, unlike the Boolean entries on either side of it.
     */
    private Integer figureStyle = null;
    private Boolean proportionalMetrics = null;
    private Boolean kana = null;
    private Boolean italics = null;
    private Boolean ruby = null;
    /**
     * Keys "35" to "39" belong to this field and the four below it, in declaration order. Only
     * tsume among them is a Double.
     */
    private Integer baselineDirection = null;
    private Double tsume = null;
    private Integer styleRunAlignment = null;
    private Integer language = null;
    private Integer japaneseAlternateFeature = null;
    private Boolean enableWariChu = null;
    /**
     * These five Integer fields are registered under "41", "42", "44", "45" and "46". No entry
     * uses "43", so the key that follows the line gap is "44".
     */
    private Integer wariChuLineCount = null;
    private Integer wariChuLineGap = null;
    private Integer wariChuWidowAmount = null;
    private Integer wariChuOrphanAmount = null;
    private Integer wariChuJustification = null;
    private Integer tcyUpDownAdjustment = null;
    private Integer tcyLeftRightAdjustment = null;
    /**
     * The two Double fields here take keys "49" and "50". The jiDori Integer that follows takes
     * "51".
     */
    private Double leftAki = null;
    private Double rightAki = null;
    private Integer jiDori = null;
    /**
     * Registered under "52", the last key before the table continues at "56" with fillFlag. No
     * entry uses "53", "54" or "55".
     */
    private Boolean noBreak = null;
    private Boolean fillFlag = null;
    private Boolean strokeFlag = null;
    private Boolean fillFirst = null;
    private Boolean fillOverPrint = null;
    private Boolean strokeOverPrint = null;
    /**
     * The two Integer fields are followed by three Doubles, with keys "61" to "65" in declaration
     * order. The named part of the table ends at "65", and the next key used is "68".
     */
    private Integer lineCap = null;
    private Integer lineJoin = null;
    private Double lineWidth = null;
    private Double miterLimit = null;
    private Double lineDashOffset = null;
    /**
     * Each field named with a number is registered under that same number as its key string. For
     * example, extraProperty68 is under "68" and extraProperty88 is under "88". The number is the
     * only link between field and key, so renumbering a field means changing its entry too.
     */
    private Integer extraProperty68 = null;
    private Integer extraProperty69 = null;
    private Integer extraProperty70 = null;
    private Integer extraProperty71 = null;
    private Double extraProperty72 = null;
    private Double extraProperty73 = null;
    private Boolean extraProperty74 = null;
    private Boolean extraProperty75 = null;
    private Boolean extraProperty76 = null;
    private Boolean extraProperty77 = null;
    private Boolean extraProperty78 = null;
    /**
     * No extraProperty79 exists, and no entry uses key "79". Both the fields and the keys go from
     * 78 to 80. Adding one would need a field, a getter and setter pair, and an entry in the
     * constructor.
     */
    private Boolean extraProperty80 = null;
    private Integer extraProperty81 = null;
    private Double extraProperty82 = null;
    private Double extraProperty83 = null;
    private Boolean extraProperty84 = null;
    private Integer extraProperty85 = null;
    /**
     * Key "86" is likewise unused, so extraProperty87 comes straight after extraProperty85. This
     * is the last field, and its key "88" is the highest in the table.
     */
    private Double extraProperty87 = null;
    private Boolean extraProperty88 = null;

    /**
     * Returns the stored reference unchanged, with no defaulting. An Integer cannot be mutated, so
     * a caller that holds the result shares no changeable state with this object.
     */
    public final Integer getFont() {
        return font;
    }

    /**
     * Accepts null, which puts the property back into its unset state. No range check happens
     * here, so any int value, negative ones included, is stored as given.
     */
    public final void setFont(Integer value) {
        font = value;
    }

    public final Double getFontSize() {
        return fontSize;
    }

    /**
     * Stores the Double as it is given. NaN, infinities and negative sizes are not rejected at
     * this point.
     */
    public final void setFontSize(Double value) {
        this.fontSize = value;
    }

    public final Boolean getFauxBold() {
        return fauxBold;
    }

    /**
     * Final like every accessor in the class, so a subclass cannot override it. The entry
     * registered as "FauxBold" therefore always writes this field directly.
     */
    public final void setFauxBold(Boolean value) {
        this.fauxBold = value;
    }

    public final Boolean getFauxItalic() {
        return fauxItalic;
    }

    public final void setFauxItalic(Boolean value) {
        this.fauxItalic = value;
    }

    public final Boolean getAutoLeading() {
        return autoLeading;
    }

    /**
     * This flag is stored separately from the leading value set below. Setting one neither changes
     * nor clears the other.
     */
    public final void setAutoLeading(Boolean value) {
        this.autoLeading = value;
    }

    public final Double getLeading() {
        return leading;
    }

    /**
     * Stores the Double with no link to autoLeading. After both are set, each getter reports its
     * own last stored value.
     */
    public final void setLeading(Double value) {
        this.leading = value;
    }

    public final Double getHorizontalScale() {
        return horizontalScale;
    }

    /**
     * No bounds are applied. A value of 0.0 or a negative scale is kept exactly as passed, and the
     * same holds for the vertical scale below.
     */
    public final void setHorizontalScale(Double value) {
        this.horizontalScale = value;
    }

    public final Double getVerticalScale() {
        return verticalScale;
    }

    public final void setVerticalScale(Double value) {
        this.verticalScale = value;
    }

    /**
     * While tracking is unset, a call such as int t = getTracking() unboxes null and throws a
     * NullPointerException. Compare the result with null first when the property may not have been
     * stored.
     */
    public final Integer getTracking() {
        return tracking;
    }

    public final void setTracking(Integer value) {
        this.tracking = value;
    }

    public final Double getBaselineShift() {
        return baselineShift;
    }

    public final void setBaselineShift(Double value) {
        this.baselineShift = value;
    }

    public final Double getCharacterRotation() {
        return characterRotation;
    }

    /**
     * Stores the Double unchanged. The class does not normalise it, so a value of 720.0 is kept as
     * 720.0 and is not reduced to 0.0.
     */
    public final void setCharacterRotation(Double value) {
        this.characterRotation = value;
    }

    public final Integer getAutoKern() {
        return autoKern;
    }

    /**
     * The Integer is stored as given. The class does not check it against any list of allowed
     * values, and the same is true for the other Integer code fields such as fontCaps and
     * fontBaseline.
     */
    public final void setAutoKern(Integer value) {
        this.autoKern = value;
    }

    public final Integer getFontCaps() {
        return fontCaps;
    }

    public final void setFontCaps(Integer value) {
        this.fontCaps = value;
    }

    public final Integer getFontBaseline() {
        return fontBaseline;
    }

    public final void setFontBaseline(Integer value) {
        this.fontBaseline = value;
    }

    /**
     * The table registers this accessor pair under the name "FontOTPosition". That name is
     * capitalised differently from the method name, and renaming one does not rename the other.
     */
    public final Integer getFontOtPosition() {
        return fontOtPosition;
    }

    public final void setFontOtPosition(Integer value) {
        this.fontOtPosition = value;
    }

    public final Integer getStrikethroughPosition() {
        return strikethroughPosition;
    }

    public final void setStrikethroughPosition(Integer value) {
        this.strikethroughPosition = value;
    }

    public final Integer getUnderlinePosition() {
        return underlinePosition;
    }

    public final void setUnderlinePosition(Integer value) {
        this.underlinePosition = value;
    }

    /**
     * A Double, while underlinePosition just above is an Integer. The two are separate fields with
     * keys "16" and "17", so setting one does not affect the other.
     */
    public final Double getUnderlineOffset() {
        return underlineOffset;
    }

    public final void setUnderlineOffset(Double value) {
        this.underlineOffset = value;
    }

    public final Boolean getLigatures() {
        return ligatures;
    }

    /**
     * This flag and the three ligature flags after it each have their own field and key, from "18"
     * to "21". Storing TRUE in one leaves the others at whatever they held, null included.
     */
    public final void setLigatures(Boolean value) {
        this.ligatures = value;
    }

    public final Boolean getDiscretionaryLigatures() {
        return discretionaryLigatures;
    }

    public final void setDiscretionaryLigatures(Boolean value) {
        this.discretionaryLigatures = value;
    }

    public final Boolean getContextualLigatures() {
        return contextualLigatures;
    }

    public final void setContextualLigatures(Boolean value) {
        this.contextualLigatures = value;
    }

    public final Boolean getAlternateLigatures() {
        return alternateLigatures;
    }

    public final void setAlternateLigatures(Boolean value) {
        this.alternateLigatures = value;
    }

    public final Boolean getOldStyle() {
        return oldStyle;
    }

    public final void setOldStyle(Boolean value) {
        this.oldStyle = value;
    }

    /**
     * Reads the field through this. The qualifier changes nothing here, because no local variable
     * or parameter shadows fractions.
     */
    public final Boolean getFractions() {
        return this.fractions;
    }

    public final void setFractions(Boolean value) {
        this.fractions = value;
    }

    public final Boolean getOrdinals() {
        return this.ordinals;
    }

    public final void setOrdinals(Boolean value) {
        this.ordinals = value;
    }

    public final Boolean getSwash() {
        return this.swash;
    }

    public final void setSwash(Boolean value) {
        this.swash = value;
    }

    public final Boolean getTitling() {
        return this.titling;
    }

    public final void setTitling(Boolean value) {
        this.titling = value;
    }

    public final Boolean getConnectionForms() {
        return this.connectionForms;
    }

    public final void setConnectionForms(Boolean value) {
        this.connectionForms = value;
    }

    public final Boolean getStylisticAlternates() {
        return this.stylisticAlternates;
    }

    public final void setStylisticAlternates(Boolean value) {
        this.stylisticAlternates = value;
    }

    public final Boolean getOrnaments() {
        return ornaments;
    }

    public final void setOrnaments(Boolean value) {
        ornaments = value;
    }

    public final Integer getFigureStyle() {
        return figureStyle;
    }

    /**
     * Stores an Integer into a run of Boolean properties. A caller writing through the table must
     * pass an Integer under key "30", because a Boolean fails the cast.
     */
    public final void setFigureStyle(Integer value) {
        figureStyle = value;
    }

    public final Boolean getProportionalMetrics() {
        return proportionalMetrics;
    }

    public final void setProportionalMetrics(Boolean value) {
        proportionalMetrics = value;
    }

    public final Boolean getKana() {
        return kana;
    }

    public final void setKana(Boolean value) {
        kana = value;
    }

    public final Boolean getItalics() {
        return italics;
    }

    public final void setItalics(Boolean value) {
        italics = value;
    }

    public final Boolean getRuby() {
        return ruby;
    }

    public final void setRuby(Boolean value) {
        this.ruby = value;
    }

    public final Integer getBaselineDirection() {
        return baselineDirection;
    }

    public final void setBaselineDirection(Integer value) {
        baselineDirection = value;
    }

    public final Double getTsume() {
        return tsume;
    }

    /**
     * Stores the Double as given. Its entry is the only Double among keys "35" to "39".
     */
    public final void setTsume(Double value) {
        tsume = value;
    }

    public final Integer getStyleRunAlignment() {
        return styleRunAlignment;
    }

    public final void setStyleRunAlignment(Integer value) {
        styleRunAlignment = value;
    }

    public final Integer getLanguage() {
        return language;
    }

    public final void setLanguage(Integer value) {
        language = value;
    }

    /**
     * Returns the stored Integer or null. This is the entry under "39", the last key before the
     * wariChu group starts at "40".
     */
    public final Integer getJapaneseAlternateFeature() {
        return japaneseAlternateFeature;
    }

    public final void setJapaneseAlternateFeature(Integer value) {
        japaneseAlternateFeature = value;
    }

    public final Boolean getEnableWariChu() {
        return enableWariChu;
    }

    /**
     * Stores only the flag. The line count, gap, widow, orphan and justification values below are
     * kept unchanged whether this holds TRUE, FALSE or null.
     */
    public final void setEnableWariChu(Boolean value) {
        this.enableWariChu = value;
    }

    public final Integer getWariChuLineCount() {
        return wariChuLineCount;
    }

    public final void setWariChuLineCount(Integer value) {
        wariChuLineCount = value;
    }

    public final Integer getWariChuLineGap() {
        return wariChuLineGap;
    }

    public final void setWariChuLineGap(Integer value) {
        wariChuLineGap = value;
    }

    public final Integer getWariChuWidowAmount() {
        return wariChuWidowAmount;
    }

    /**
     * The entry for this value uses key "44" rather than "43". Looking it up under "43" therefore
     * matches no entry in this table.
     */
    public final void setWariChuWidowAmount(Integer value) {
        this.wariChuWidowAmount = value;
    }

    public final Integer getWariChuOrphanAmount() {
        return wariChuOrphanAmount;
    }

    public final void setWariChuOrphanAmount(Integer value) {
        this.wariChuOrphanAmount = value;
    }

    public final Integer getWariChuJustification() {
        return wariChuJustification;
    }

    public final void setWariChuJustification(Integer value) {
        wariChuJustification = value;
    }

    /**
     * The table registers this under the name "TCYUpDownAdjustment", and the pair below under
     * "TCYLeftRightAdjustment". Their keys are "47" and "48".
     */
    public final Integer getTcyUpDownAdjustment() {
        return tcyUpDownAdjustment;
    }

    public final void setTcyUpDownAdjustment(Integer value) {
        tcyUpDownAdjustment = value;
    }

    public final Integer getTcyLeftRightAdjustment() {
        return tcyLeftRightAdjustment;
    }

    public final void setTcyLeftRightAdjustment(Integer value) {
        tcyLeftRightAdjustment = value;
    }

    public final Double getLeftAki() {
        return leftAki;
    }

    public final void setLeftAki(Double value) {
        this.leftAki = value;
    }

    public final Double getRightAki() {
        return rightAki;
    }

    public final void setRightAki(Double value) {
        this.rightAki = value;
    }

    public final Integer getJiDori() {
        return jiDori;
    }

    /**
     * Stores the Integer under key "51". It is the last Integer before noBreak and the fill and
     * stroke flags.
     */
    public final void setJiDori(Integer value) {
        this.jiDori = value;
    }

    public final Boolean getNoBreak() {
        return noBreak;
    }

    public final void setNoBreak(Boolean value) {
        this.noBreak = value;
    }

    /**
     * fillFlag, strokeFlag and fillFirst are three independent Booleans. Any combination,
     * including all TRUE or all null, can be stored, and no setter here adjusts the others.
     */
    public final Boolean getFillFlag() {
        return this.fillFlag;
    }

    public final void setFillFlag(Boolean value) {
        this.fillFlag = value;
    }

    public final Boolean getStrokeFlag() {
        return this.strokeFlag;
    }

    public final void setStrokeFlag(Boolean value) {
        this.strokeFlag = value;
    }

    public final Boolean getFillFirst() {
        return this.fillFirst;
    }

    public final void setFillFirst(Boolean value) {
        this.fillFirst = value;
    }

    public final Boolean getFillOverPrint() {
        return fillOverPrint;
    }

    /**
     * The overprint flags for fill and stroke are separate fields with keys "59" and "60". Setting
     * one leaves the other as it was.
     */
    public final void setFillOverPrint(Boolean value) {
        this.fillOverPrint = value;
    }

    public final Boolean getStrokeOverPrint() {
        return strokeOverPrint;
    }

    public final void setStrokeOverPrint(Boolean value) {
        this.strokeOverPrint = value;
    }

    public final Integer getLineCap() {
        return lineCap;
    }

    /**
     * The Integer is stored as given. lineCap and lineJoin are the only Integer fields among the
     * keys "61" to "65".
     */
    public final void setLineCap(Integer value) {
        this.lineCap = value;
    }

    public final Integer getLineJoin() {
        return lineJoin;
    }

    public final void setLineJoin(Integer value) {
        this.lineJoin = value;
    }

    public final Double getLineWidth() {
        return lineWidth;
    }

    /**
     * Stored without any positivity check. A width of 0.0 or a negative width is kept exactly as
     * passed, and miterLimit and lineDashOffset below behave the same way.
     */
    public final void setLineWidth(Double value) {
        this.lineWidth = value;
    }

    public final Double getMiterLimit() {
        return miterLimit;
    }

    public final void setMiterLimit(Double value) {
        this.miterLimit = value;
    }

    public final Double getLineDashOffset() {
        return lineDashOffset;
    }

    public final void setLineDashOffset(Double value) {
        this.lineDashOffset = value;
    }

    /**
     * Since this entry's name is empty, the key "68" is the only label that tells it apart from
     * the other unnamed entries.
     */
    public final Integer getExtraProperty68() {
        return extraProperty68;
    }

    public final void setExtraProperty68(Integer value) {
        this.extraProperty68 = value;
    }

    public final Integer getExtraProperty69() {
        return extraProperty69;
    }

    public final void setExtraProperty69(Integer value) {
        this.extraProperty69 = value;
    }

    public final Integer getExtraProperty70() {
        return extraProperty70;
    }

    public final void setExtraProperty70(Integer value) {
        this.extraProperty70 = value;
    }

    public final Integer getExtraProperty71() {
        return extraProperty71;
    }

    public final void setExtraProperty71(Integer value) {
        this.extraProperty71 = value;
    }

    public final Double getExtraProperty72() {
        return extraProperty72;
    }

    /**
     * The first Double among the numbered properties. Writing it through its entry under "72" with
     * an Integer throws a ClassCastException from the cast.
     */
    public final void setExtraProperty72(Double value) {
        this.extraProperty72 = value;
    }

    public final Double getExtraProperty73() {
        return extraProperty73;
    }

    public final void setExtraProperty73(Double value) {
        this.extraProperty73 = value;
    }

    public final Boolean getExtraProperty74() {
        return extraProperty74;
    }

    /**
     * The first Boolean among the numbered properties. The Boolean run continues through
     * extraProperty80, skipping the absent 79.
     */
    public final void setExtraProperty74(Boolean value) {
        this.extraProperty74 = value;
    }

    public final Boolean getExtraProperty75() {
        return extraProperty75;
    }

    public final void setExtraProperty75(Boolean value) {
        this.extraProperty75 = value;
    }

    public final Boolean getExtraProperty76() {
        return extraProperty76;
    }

    public final void setExtraProperty76(Boolean value) {
        this.extraProperty76 = value;
    }

    public final Boolean getExtraProperty77() {
        return this.extraProperty77;
    }

    public final void setExtraProperty77(Boolean value) {
        this.extraProperty77 = value;
    }

    public final Boolean getExtraProperty78() {
        return this.extraProperty78;
    }

    public final void setExtraProperty78(Boolean value) {
        this.extraProperty78 = value;
    }

    public final Boolean getExtraProperty80() {
        return this.extraProperty80;
    }

    public final void setExtraProperty80(Boolean value) {
        this.extraProperty80 = value;
    }

    public final Integer getExtraProperty81() {
        return this.extraProperty81;
    }

    /**
     * Stores an Integer under key "81". It sits between the Boolean for "80" and the Double for
     * "82", so every neighbour needs a different value type.
     */
    public final void setExtraProperty81(Integer value) {
        this.extraProperty81 = value;
    }

    public final Double getExtraProperty82() {
        return this.extraProperty82;
    }

    public final void setExtraProperty82(Double value) {
        this.extraProperty82 = value;
    }

    public final Double getExtraProperty83() {
        return this.extraProperty83;
    }

    public final void setExtraProperty83(Double value) {
        this.extraProperty83 = value;
    }

    public final Boolean getExtraProperty84() {
        return this.extraProperty84;
    }

    public final void setExtraProperty84(Boolean value) {
        this.extraProperty84 = value;
    }

    public final Integer getExtraProperty85() {
        return this.extraProperty85;
    }

    /**
     * Key "85" is the last Integer in the table. Only the Double for "87" and the Boolean for "88"
     * come after it.
     */
    public final void setExtraProperty85(Integer value) {
        this.extraProperty85 = value;
    }

    public final Double getExtraProperty87() {
        return this.extraProperty87;
    }

    public final void setExtraProperty87(Double value) {
        this.extraProperty87 = value;
    }

    public final Boolean getExtraProperty88() {
        return this.extraProperty88;
    }

    /**
     * The last setter in the class. Its entry, under key "88", is the final one the constructor
     * adds.
     */
    public final void setExtraProperty88(Boolean value) {
        this.extraProperty88 = value;
    }

    /**
     * Builds the entry table while the object is constructed, so each instance gets its own
     * entries. The anonymous adapter classes are inner classes and keep a reference to the
     * enclosing instance, which is why they read and write that instance's fields. Entries are
     * added in ascending key order, the 62 named ones first and the 19 unnamed ones after them.
     * Each key is passed as a String literal such as "0" or "65", not as an int.
     */
    public TextProperties() {
        // Each property is registered with its getter, setter, value type, name and key.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            // The read adapter returns the boxed Integer as an Object, or null while the property
            // is unset.
            @Override
            public Object getValue() {
                // Goes through getFont rather than the field itself, so the entry sees exactly
                // what a typed caller sees.
                return getFont();
            }
        }, new ItemSetter<Object>() {
            // The write adapter takes any Object. The cast on the next line is the only type
            // enforcement inside this class.
            @Override
            public void setValue(Object o) {
                // A null value passes the cast and clears the field. Any other type, such as a
                // Long or a Double, throws a ClassCastException before the field changes.
                setFont((Integer) o);
            }
        }, TypeChecks.forClass(Integer.class), "Font", "0"));
        // Key "1". Worked example: setValue(14.0) autoboxes to Double and stores 14.0, while
        // setValue(14) autoboxes to Integer and fails this entry's cast.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getFontSize();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setFontSize((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "FontSize", "1"));
        // The first Boolean entry, under key "2". Its setter accepts TRUE, FALSE or null, and any
        // Integer such as 1 fails the cast.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getFauxBold();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setFauxBold((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "FauxBold", "2"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getFauxItalic();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setFauxItalic((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "FauxItalic", "3"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getAutoLeading();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setAutoLeading((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "AutoLeading", "4"));
        // Leading is registered under "5", right after AutoLeading under "4". The two entries
        // write separate fields.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getLeading();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setLeading((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "Leading", "5"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getHorizontalScale();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setHorizontalScale((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "HorizontalScale", "6"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getVerticalScale();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setVerticalScale((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "VerticalScale", "7"));
        // Uses Integer.class and an Integer cast, unlike the Double entries for the scales before
        // it and for BaselineShift after it.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getTracking();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                // A Double such as 1.5 passed here throws a ClassCastException. Only an Integer or
                // null reaches setTracking.
                setTracking((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "Tracking", "8"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getBaselineShift();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setBaselineShift((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "BaselineShift", "9"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getCharacterRotation();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setCharacterRotation((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "CharacterRotation", "10"));
        // Key "11". This is the first of the consecutive Integer entries that runs through "16".
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getAutoKern();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setAutoKern((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "AutoKern", "11"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getFontCaps();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setFontCaps((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "FontCaps", "12"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getFontBaseline();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setFontBaseline((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "FontBaseline", "13"));
        // The name string here is "FontOTPosition" while the accessors are named getFontOtPosition
        // and setFontOtPosition. Anything that matches entries by name has to use this exact
        // spelling.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getFontOtPosition();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setFontOtPosition((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "FontOTPosition", "14"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getStrikethroughPosition();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setStrikethroughPosition((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "StrikethroughPosition", "15"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getUnderlinePosition();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setUnderlinePosition((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "UnderlinePosition", "16"));
        // A Double entry under "17", placed right after the Integer entries for the strikethrough
        // and underline positions.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getUnderlineOffset();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setUnderlineOffset((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "UnderlineOffset", "17"));
        // The first of the four ligature entries, which take keys "18", "19", "20" and "21" in
        // order.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getLigatures();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setLigatures((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "Ligatures", "18"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getDiscretionaryLigatures();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setDiscretionaryLigatures((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "DiscretionaryLigatures", "19"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getContextualLigatures();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setContextualLigatures((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "ContextualLigatures", "20"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getAlternateLigatures();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setAlternateLigatures((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "AlternateLigatures", "21"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getOldStyle();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setOldStyle((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "OldStyle", "22"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getFractions();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setFractions((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "Fractions", "23"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getOrdinals();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setOrdinals((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "Ordinals", "24"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getSwash();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setSwash((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "Swash", "25"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getTitling();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setTitling((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "Titling", "26"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getConnectionForms();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setConnectionForms((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "ConnectionForms", "27"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getStylisticAlternates();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setStylisticAlternates((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "StylisticAlternates", "28"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getOrnaments();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setOrnaments((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "Ornaments", "29"));
        // The only Integer entry between the Boolean runs that end at "29" and resume at "31".
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getFigureStyle();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setFigureStyle((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "FigureStyle", "30"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getProportionalMetrics();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setProportionalMetrics((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "ProportionalMetrics", "31"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getKana();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setKana((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "Kana", "32"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getItalics();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setItalics((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "Italics", "33"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getRuby();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setRuby((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "Ruby", "34"));
        // An Integer entry under "35". The Double entry for Tsume follows under "36".
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getBaselineDirection();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setBaselineDirection((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "BaselineDirection", "35"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getTsume();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                // A Double is required here. An Integer passed through this entry fails the cast,
                // and the field keeps its previous value.
                setTsume((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "Tsume", "36"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getStyleRunAlignment();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setStyleRunAlignment((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "StyleRunAlignment", "37"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getLanguage();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setLanguage((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "Language", "38"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getJapaneseAlternateFeature();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setJapaneseAlternateFeature((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "JapaneseAlternateFeature", "39"));
        // The Boolean switch under "40". The five wariChu value entries that follow are registered
        // independently of it.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getEnableWariChu();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setEnableWariChu((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "EnableWariChu", "40"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getWariChuLineCount();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setWariChuLineCount((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "WariChuLineCount", "41"));
        // Key "42". The next entry uses "44", so key "43" is skipped in this table.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getWariChuLineGap();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setWariChuLineGap((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "WariChuLineGap", "42"));
        // Registered under "44". Its field and accessors carry no number, so the key string is the
        // only place where the number appears.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getWariChuWidowAmount();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setWariChuWidowAmount((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "WariChuWidowAmount", "44"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getWariChuOrphanAmount();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setWariChuOrphanAmount((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "WariChuOrphanAmount", "45"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getWariChuJustification();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setWariChuJustification((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "WariChuJustification", "46"));
        // The name string is "TCYUpDownAdjustment", which differs in capitalisation from
        // getTcyUpDownAdjustment. The left-right entry below follows the same pattern.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getTcyUpDownAdjustment();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setTcyUpDownAdjustment((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "TCYUpDownAdjustment", "47"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getTcyLeftRightAdjustment();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setTcyLeftRightAdjustment((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "TCYLeftRightAdjustment", "48"));
        // Keys "49" and "50" carry the two Double values registered here and next.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getLeftAki();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setLeftAki((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "LeftAki", "49"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getRightAki();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setRightAki((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "RightAki", "50"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getJiDori();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setJiDori((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "JiDori", "51"));
        // Key "52" is the last key before the jump to "56". No entries use keys "53" to "55".
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getNoBreak();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setNoBreak((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "NoBreak", "52"));
        // Resumes at "56". This entry and the four after it are all Boolean, with keys "56" to
        // "60".
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getFillFlag();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setFillFlag((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "FillFlag", "56"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getStrokeFlag();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setStrokeFlag((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "StrokeFlag", "57"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getFillFirst();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setFillFirst((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "FillFirst", "58"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getFillOverPrint();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setFillOverPrint((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "FillOverPrint", "59"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getStrokeOverPrint();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setStrokeOverPrint((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "StrokeOverPrint", "60"));
        // Keys "61" and "62" are Integer entries, and keys "63" to "65" are Double entries.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getLineCap();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setLineCap((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "LineCap", "61"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getLineJoin();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setLineJoin((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "LineJoin", "62"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getLineWidth();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setLineWidth((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "LineWidth", "63"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getMiterLimit();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setMiterLimit((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "MiterLimit", "64"));
        // The last named entry, under "65". After it the table skips to "68".
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getLineDashOffset();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setLineDashOffset((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "LineDashOffset", "65"));
        // The remaining properties are registered by key only, with an empty name.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            // The read adapter for key "68". Its value is reachable only through the key or
            // through getExtraProperty68, because the entry's name is empty.
            @Override
            public Object getValue() {
                return getExtraProperty68();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty68((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "", "68"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty69();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty69((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "", "69"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty70();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty70((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "", "70"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty71();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty71((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "", "71"));
        // Key "72" begins a pair of Double entries. Their setters cast to Double, so an Integer
        // passed through the table fails the cast.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty72();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                // Only a Double or null passes this cast. A Float or an Integer is rejected with a
                // ClassCastException.
                setExtraProperty72((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "", "72"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty73();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty73((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "", "73"));
        // Key "74" begins the run of Boolean entries that goes through "78".
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty74();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty74((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "", "74"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty75();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty75((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "", "75"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty76();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty76((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "", "76"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty77();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty77((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "", "77"));
        // Key "78" is followed by "80". No field or entry uses "79".
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty78();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty78((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "", "78"));
        // Under "80". This Boolean entry is followed by an Integer at "81" and Doubles at "82" and
        // "83".
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty80();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty80((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "", "80"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty81();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty81((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "", "81"));
        // Keys "82" and "83" are Double entries. The Boolean entry at "84" follows them.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty82();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty82((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "", "82"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty83();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty83((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "", "83"));
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty84();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty84((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "", "84"));
        // Key "85" is the last Integer entry, and the next key used is "87".
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty85();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty85((Integer) i);
            }
        }, TypeChecks.forClass(Integer.class), "", "85"));
        // Registered under "87". This Double entry sits between the skipped "86" and the final
        // "88".
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty87();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                setExtraProperty87((Double) i);
            }
        }, TypeChecks.forClass(Double.class), "", "87"));
        // The last entry added. Its key "88" is the highest in the table, and after it every field
        // has exactly one entry.
        this.members.addItem(new MemberInfo(new ValueGetter<Object>() {
            @Override
            public Object getValue() {
                return getExtraProperty88();
            }
        }, new ItemSetter<Object>() {
            @Override
            public void setValue(Object i) {
                // A Boolean or null is stored. Any other type throws a ClassCastException and
                // leaves extraProperty88 unchanged.
                setExtraProperty88((Boolean) i);
            }
        }, TypeChecks.forClass(Boolean.class), "", "88"));
    }

}
