/*
 * Holds the paragraph settings of a text layout as plain fields behind the TextProperties getters
 * and setters: justification, indents, space before and after, hyphenation counts, zone, the
 * three-value word, letter and glyph spacing arrays, and several flags. The constructor fills its
 * defaults by calling the setters, so the spacing arrays pass the same length check that later
 * values must pass. setProperty lets a caller assign a value by its text name, unboxing or casting
 * the Object to the type the matching setter takes. Copying and comparison are handed to
 * ParagraphLayoutUtils, which works only through the interface, so a ParagraphLayout can be copied
 * from or compared with any other TextProperties.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.layout;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.exceptions.ImageException2;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.runtime.TypeHelper;
import com.belvovio.merger.internal.c.a.pd.internal.system.FormatException2;

public class ParagraphLayout implements TextProperties {
    /**
     * Integer justification code; the constructor starts it at 0, and the setter stores any value
     * without a range check.
     */
    private int justification;

    @Override
    public final int getJustification() {
        return justification;
    }

    @Override
    public final void setJustification(int value) {
        justification = value;
    }

    private double firstLineIndent;

    @Override
    public final double getFirstLineIndent() {
        return firstLineIndent;
    }

    @Override
    public final void setFirstLineIndent(double value) {
        firstLineIndent = value;
    }

    private double startIndent;

    @Override
    public final double getStartIndent() {
        return startIndent;
    }

    @Override
    public final void setStartIndent(double value) {
        startIndent = value;
    }

    private double endIndent;

    @Override
    public final double getEndIndent() {
        return endIndent;
    }

    @Override
    public final void setEndIndent(double value) {
        endIndent = value;
    }

    private double spaceBefore;

    @Override
    public final double getSpaceBefore() {
        return spaceBefore;
    }

    @Override
    public final void setSpaceBefore(double value) {
        spaceBefore = value;
    }

    private double spaceAfter;

    @Override
    public final double getSpaceAfter() {
        return spaceAfter;
    }

    @Override
    public final void setSpaceAfter(double value) {
        spaceAfter = value;
    }

    private boolean autoHyphenate;

    @Override
    public final boolean isAutoHyphenate() {
        return autoHyphenate;
    }

    @Override
    public final void setAutoHyphenate(boolean value) {
        autoHyphenate = value;
    }

    private int hyphenatedWordSize;

    @Override
    public final int getHyphenatedWordSize() {
        return hyphenatedWordSize;
    }

    @Override
    public final void setHyphenatedWordSize(int value) {
        hyphenatedWordSize = value;
    }

    private int preHyphen;

    @Override
    public final int getPreHyphen() {
        return preHyphen;
    }

    @Override
    public final void setPreHyphen(int value) {
        preHyphen = value;
    }

    private int postHyphen;

    @Override
    public final int getPostHyphen() {
        return postHyphen;
    }

    @Override
    public final void setPostHyphen(int value) {
        postHyphen = value;
    }

    private int consecutiveHyphens;

    @Override
    public final int getConsecutiveHyphens() {
        return consecutiveHyphens;
    }

    @Override
    public final void setConsecutiveHyphens(int value) {
        consecutiveHyphens = value;
    }

    private double zone;

    @Override
    public final double getZone() {
        return zone;
    }

    @Override
    public final void setZone(double value) {
        zone = value;
    }

    /**
     * Three-element array whose setter rejects null and any other length. The getter returns the
     * stored array itself, so a caller that changes an element of the returned array changes this
     * object too.
     */
    private double[] wordSpacing;

    @Override
    public final double[] getWordSpacing() {
        return wordSpacing;
    }

    @Override
    public final void setWordSpacing(double[] value) {
        // Validation runs before the assignment, so a rejected array leaves the previous value in
        // place.
        validateSpacing(value, "WordSpacing");
        wordSpacing = value;
    }

    /**
     * Same three-element rule as wordSpacing, enforced in setLetterSpacing.
     */
    private double[] letterSpacing;

    @Override
    public final double[] getLetterSpacing() {
        return letterSpacing;
    }

    @Override
    public final void setLetterSpacing(double[] value) {
        validateSpacing(value, "LetterSpacing");
        letterSpacing = value;
    }

    /**
     * Same three-element rule as wordSpacing, enforced in setGlyphSpacing.
     */
    private double[] glyphSpacing;

    @Override
    public final double[] getGlyphSpacing() {
        return glyphSpacing;
    }

    @Override
    public final void setGlyphSpacing(double[] value) {
        validateSpacing(value, "GlyphSpacing");
        glyphSpacing = value;
    }

    /**
     * Has no entry in PROPERTY_NAMES, so setProperty cannot reach it; only the constructor, the
     * setter and copyFrom write it.
     */
    private double capitalizedWordsLimit;

    @Override
    public final double getCapitalizedWordsLimit() {
        return capitalizedWordsLimit;
    }

    @Override
    public final void setCapitalizedWordsLimit(double value) {
        capitalizedWordsLimit = value;
    }

    /**
     * Like capitalizedWordsLimit, this has no name in PROPERTY_NAMES and is written only through
     * its setter or copyFrom.
     */
    private int alignmentMode;

    @Override
    public final int getAlignmentMode() {
        return alignmentMode;
    }

    @Override
    public final void setAlignmentMode(int value) {
        alignmentMode = value;
    }

    private boolean hanging;

    @Override
    public final boolean isHanging() {
        return hanging;
    }

    @Override
    public final void setHanging(boolean value) {
        hanging = value;
    }

    /**
     * The constructor never sets this, so it starts as false, Java's default for a boolean field.
     */
    private boolean keepTogether;

    @Override
    public final boolean isKeepTogether() {
        return keepTogether;
    }

    @Override
    public final void setKeepTogether(boolean value) {
        keepTogether = value;
    }

    /**
     * Left alone by the constructor, so it starts at 0; it also has no name in PROPERTY_NAMES.
     */
    private int indentLevel;

    @Override
    public final int getIndentLevel() {
        return indentLevel;
    }

    @Override
    public final void setIndentLevel(int value) {
        indentLevel = value;
    }

    private boolean everyLineComposer;

    @Override
    public final boolean isEveryLineComposer() {
        return everyLineComposer;
    }

    @Override
    public final void setEveryLineComposer(boolean value) {
        everyLineComposer = value;
    }

    /**
     * Defaults go through the setters rather than direct field writes, so each spacing array is
     * checked by validateSpacing; keepTogether and indentLevel keep their Java defaults.
     */
    public ParagraphLayout() {
        setJustification(0);
        setFirstLineIndent(0.000000);
        setStartIndent(0.000000);
        setEndIndent(0.000000);
        setSpaceBefore(0.000000);
        setSpaceAfter(0.000000);
        setAutoHyphenate(false);
        setHyphenatedWordSize(6);
        setPreHyphen(0);
        setPostHyphen(0);
        setConsecutiveHyphens(0);
        setZone(36.000000);
        // Each spacing property gets its own new array, so the three do not share one instance
        // after construction.
        setWordSpacing(new double[]{1, 1, 1.33});
        setLetterSpacing(new double[]{1, 1, 1.33});
        setGlyphSpacing(new double[]{1, 1, 1.33});
        setHanging(false);
        setEveryLineComposer(false);
        setAlignmentMode(0);
        setCapitalizedWordsLimit(1.2000000476837158);
    }

    /**
     * Copies value by value from any TextProperties. If the source returns a null or wrong-length
     * spacing array, the spacing setters here throw partway through, and the fields already copied
     * before that point stay overwritten.
     */
    @Override
    public final void copyFrom(TextProperties source) {
        ParagraphLayoutUtils.copyLayout(this, source);
    }

    /**
     * True only when every int and boolean matches exactly and every double differs by less than
     * 0.00001; spacing arrays are compared by ArrayCopier.areEqual.
     */
    @Override
    public final boolean isEqualTo(TextProperties obj) {
        return ParagraphLayoutUtils.isEqualLayout(this, obj);
    }

    /**
     * The switch in setProperty numbers its cases in the order of these names, with Justification
     * as 0 and EveryLineComposer as 17. Inserting or reordering a name here therefore changes
     * which setter a name reaches.
     */
    private static final NameTable PROPERTY_NAMES = new NameTable("Justification", "FirstLineIndent",
           "StartIndent", "EndIndent", "SpaceBefore", "SpaceAfter",
           "AutoHyphenate", "HyphenatedWordSize", "PreHyphen",
           "PostHyphen", "ConsecutiveHyphens", "Zone",
           "HyphenateCapitalizedWords", "WordSpacing",
           "LetterSpacing", "GlyphSpacing", "Hanging",
           "EveryLineComposer"
    );

    /**
     Set's object property by its name.

     @param propertyName Name of property.
     @param value        New property value.
     */
    public final void setProperty(String propertyName, Object value) {
        // An index outside 0 to 17 falls to the default case and throws FormatException2.
        switch (PROPERTY_NAMES.indexOf(propertyName)) {
            case 0: {
                // Scalar values are converted with TypeHelper.unboxTo to the primitive type the
                // setter takes before the setter stores them.
                setJustification(TypeHelper.unboxTo(value, int.class));
            }
            break;
            case 1: {
                setFirstLineIndent(TypeHelper.unboxTo(value, double.class));
            }
            break;
            case 2: {
                setStartIndent(TypeHelper.unboxTo(value, double.class));
            }
            break;
            case 3: {
                setEndIndent(TypeHelper.unboxTo(value, double.class));
            }
            break;
            case 4: {
                setSpaceBefore(TypeHelper.unboxTo(value, double.class));
            }
            break;
            case 5: {
                setSpaceAfter(TypeHelper.unboxTo(value, double.class));
            }
            break;
            case 6: {
                setAutoHyphenate(TypeHelper.unboxTo(value, boolean.class));
            }
            break;
            case 7: {
                setHyphenatedWordSize(TypeHelper.unboxTo(value, int.class));
            }
            break;
            case 8: {
                setPreHyphen(TypeHelper.unboxTo(value, int.class));
            }
            break;
            case 9: {
                setPostHyphen(TypeHelper.unboxTo(value, int.class));
            }
            break;
            case 10: {
                setConsecutiveHyphens(TypeHelper.unboxTo(value, int.class));
            }
            break;
            case 11: {
                setZone(TypeHelper.unboxTo(value, double.class));
            }
            break;
            case 12: {
                // HyphenateCapitalizedWords is accepted but not stored
            }
            break;
            case 13: {
                // Array values are cast rather than unboxed and then pass through the spacing
                // setter, so a null or wrong-length array throws ImageException2 here as well.
                setWordSpacing(TypeHelper.castTo(value, double [].class));
            }
            break;
            case 14: {
                setLetterSpacing(TypeHelper.castTo(value, double [].class));
            }
            break;
            case 15: {
                setGlyphSpacing(TypeHelper.castTo(value, double [].class));
            }
            break;
            case 16: {
                setHanging(TypeHelper.unboxTo(value, boolean.class));
            }
            break;
            case 17: {
                setEveryLineComposer(TypeHelper.unboxTo(value, boolean.class));
            }
            break;
            default: {
                throw new FormatException2("Unknown property name");
            }
        }
    }

    /**
     * Throws ImageException2 naming the property. For example, null gives "WordSpacing property
     * can not be null", and a two-element array gives "Length of WordSpacing property must be
     * equal to 3".
     */
    private static void validateSpacing(double[] array, String propName) {
        if (array == null) {
            throw new ImageException2(StringHelper.concat(new String[]{propName, " property can not be null"}));
        }

        if (array.length != 3) {
            throw new ImageException2(StringHelper.concat(new String[]{"Length of ", propName, " property must be equal to 3"}));
        }
    }
}
