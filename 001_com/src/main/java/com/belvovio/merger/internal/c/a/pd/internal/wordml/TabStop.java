/*
 * Models a tab stop as a justification code, a leader code and a signed twips position, and writes
 * them as three attributes with no child elements. The justification and leader are plain ints
 * taken from the nested TabJustification and TabLeader constant classes. The static block of each
 * of those classes registers a name for every constant with EnumBase, and getAttributes hands the
 * int and its class to XmlWordAttribute.enumToString to produce the text. A stop is filled either
 * by the byte-code constructor, which maps small codes onto those constants, or by the no-argument
 * constructor plus setPos and setVal. The leader has no setter, so after the no-argument
 * constructor it stays at NULL_VALUE.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/// <summary>
/// Defines a tab stop
/// </summary>
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wtab")
public class TabStop implements WordElement {
    /// <summary>
    /// The type of formatting applied to a tab leader
    /// </summary>
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wtab._leader")
    private int leader = TabLeader.NULL_VALUE;
    /**
     * Position of the stop; it is null until setPos is called, because neither constructor sets
     * it.
     */
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wtab._pos")
    private WordSignedTwipsMeasure pos;
    /// <summary>
    /// The type of justification used on the tab stop
    /// </summary>
    @Internal
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wtab._val")
    private int val = TabJustification.NULL_VALUE;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtab.Pos")
    public final WordSignedTwipsMeasure getPos() {
        return pos;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtab.Pos")
    public final void setPos(WordSignedTwipsMeasure value) {
        pos = value;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtab.Val")
    public final int getVal() {
        return val;
    }

    /**
     * Expects one of the TabJustification constants, CLEAR through NULL_VALUE (0 to 7); the value
     * is stored as given, with no check.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wtab.Val")
    public final void setVal(int value) {
        val = value;
    }

    /**
     * Leaves val and leader at their NULL_VALUE defaults and leaves pos null.
     */
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wtab.#ctor()")
    public TabStop() {
    }

    /// <summary>
    /// Constructor
    /// </summary>
    @ApiType
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wtab.#ctor(byte,byte)")
    public TabStop(byte valCode, byte leaderCode) {
        // justification codes start at Left, not Clear
        switch (valCode) {
            // Input code n in 0..5 maps to justification n + 1, so this constructor never produces
            // CLEAR (0). For example, valCode 2 gives RIGHT (3). Any other byte, including a
            // negative one, matches no case, and val keeps NULL_VALUE (7).
            case 0:
                val = TabJustification.LEFT;
                break;
            case 1:
                val = TabJustification.CENTER;
                break;
            case 2:
                val = TabJustification.RIGHT;
                break;
            case 3:
                val = TabJustification.DECIMAL;
                break;
            case 4:
                val = TabJustification.BAR;
                break;
            case 5:
                val = TabJustification.LIST;
                break;
        }
        // Leader codes map one-to-one onto the TabLeader values 0..5; for example, leaderCode 1
        // gives DOT (1). A code outside 0..5 matches no case and leaves leader at NULL_VALUE (6).
        switch (leaderCode) {
            case 0:
                leader = TabLeader.NONE;
                break;
            case 1:
                leader = TabLeader.DOT;
                break;
            case 2:
                leader = TabLeader.HYPHEN;
                break;
            case 3:
                leader = TabLeader.UNDERSCORE;
                break;
            case 4:
                leader = TabLeader.HEAVY;
                break;
            case 5:
                leader = TabLeader.MIDDLE_DOT;
                break;
        }
    }

    /// <summary>
    /// Returns array of all Word ML attributes of the element
    /// </summary>
    /// <returns>array of all Word ML attributes of the element</returns>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wtab.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // Always emits val, leader and pos, in that order. NULL_VALUE is registered with a name in
        // both constant classes, so an unset justification or leader still goes through
        // enumToString like any other value.
        List2<XmlWordAttribute> collection = new List2<XmlWordAttribute>();
        collection.addItem(new XmlWordAttribute("val", XmlWordAttribute.enumToString(TabJustification.class, val)));
        collection.addItem(new XmlWordAttribute("leader", XmlWordAttribute.enumToString(TabLeader.class, leader)));
        // pos is passed as the measure object itself rather than as text. It is null when the
        // no-argument constructor was used and setPos was never called.
        collection.addItem(new XmlWordAttribute("pos", pos));
        return collection.toArray(new XmlWordAttribute[0]);
    }

    /// <summary>
    /// Returns array of all Word ML elements contained within the element
    /// </summary>
    /// <returns>array of elements</returns>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wtab.GetElements()")
    public final XmlWordElement[] getElements() {
        // A tab stop carries all of its data in attributes, so it has no child elements.
        return new XmlWordElement[0];
    }

    /// <summary>
    /// Values for TabLeader
    /// </summary>
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wtab.WtabTLCValue")
    public final static class TabLeader extends EnumBase {
        /// <summary>
        /// No leader
        /// </summary>
        public static final int NONE = 0;
        /// <summary>
        /// . dots
        /// </summary>
        public static final int DOT = 1;
        /// <summary>
        /// - hyphens
        /// </summary>
        public static final int HYPHEN = 2;
        /// <summary>
        /// _ underscores 
        /// </summary>
        public static final int UNDERSCORE = 3;
        /// <summary>
        /// Heavy line
        /// </summary>
        public static final int HEAVY = 4;
        /// <summary>
        /// Middle dots
        /// </summary>
        public static final int MIDDLE_DOT = 5;
        /// <summary>
        /// No value
        /// </summary>
        public static final int NULL_VALUE = 6;

        static {
            // Each addEntry pairs a name with the long form of the matching int constant above.
            // Adding or renumbering a constant needs a matching entry here, or the constant and
            // its registered name go out of step.
            EnumBase.register(new EnumBase.EnumEntryBuilder(TabLeader.class, Integer.class) {
                {
                    addEntry("None", 0L);
                    addEntry("Dot", 1L);
                    addEntry("Hyphen", 2L);
                    addEntry("Underscore", 3L);
                    addEntry("Heavy", 4L);
                    addEntry("Middle_dot", 5L);
                    addEntry("NullValue", 6L);
                }
            });
        }

        /**
         * Private constructor: the class only holds constants and their registration, so it is
         * never instantiated.
         */
        private TabLeader() {
        }
    }

    /// <summary>
    /// Values for TabJustification
    /// </summary>
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wtab.WtabJCValue")
    public final static class TabJustification extends EnumBase {
        /// <summary>
        /// Clear
        /// </summary>
        public static final int CLEAR = 0;
        /// <summary>
        /// Left
        /// </summary>
        public static final int LEFT = 1;
        /// <summary>
        /// Center
        /// </summary>
        public static final int CENTER = 2;
        /// <summary>
        /// Right
        /// </summary>
        public static final int RIGHT = 3;
        /// <summary>
        /// Decimal tab
        /// </summary>
        public static final int DECIMAL = 4;
        /// <summary>
        /// Bar
        /// </summary>
        public static final int BAR = 5;
        /// <summary>
        /// List
        /// </summary>
        public static final int LIST = 6;
        /// <summary>
        /// No value
        /// </summary>
        public static final int NULL_VALUE = 7;

        static {
            // Same registration pattern as TabLeader, with values 0..7. This list starts at CLEAR,
            // which is why the byte constructor shifts each justification code up by one.
            EnumBase.register(new EnumBase.EnumEntryBuilder(TabJustification.class, Integer.class) {
                {
                    addEntry("Clear", 0L);
                    addEntry("Left", 1L);
                    addEntry("Center", 2L);
                    addEntry("Right", 3L);
                    addEntry("Decimal", 4L);
                    addEntry("Bar", 5L);
                    addEntry("List", 6L);
                    addEntry("NullValue", 7L);
                }
            });
        }

        /**
         * No instances are created; only the constants and their registration are used.
         */
        private TabJustification() {
        }
    }
}
