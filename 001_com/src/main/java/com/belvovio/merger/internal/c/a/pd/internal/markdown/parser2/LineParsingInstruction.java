/*
 * Carries an integer instruction code together with two counts, a tab reservation and a content
 * indentation, as the value a block parser returns for a line. Three shared constants hold codes
 * 0, 3 and 5 with both counts at zero. Callers derive variants through withTabsReservation and
 * withContentIndentation, each of which builds a fresh instance and keeps the receiver's other
 * fields. Equality, the operator helpers and hashCode look only at the code, so a NextLine with
 * tab reservation 2 still equals NextLine. copy and both clone methods go through the public
 * no-arg constructor and copyFieldsTo, which copies all three fields.
 */
package com.belvovio.merger.internal.c.a.pd.internal.markdown.parser2;

import com.belvovio.merger.internal.c.a.pd.internal.runtime.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.runtime.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.core.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.core.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.core.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.core.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.core.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.core.OperatorToken;
import com.belvovio.merger.internal.c.a.pd.internal.core.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.core.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.core.Static;
import com.belvovio.merger.internal.c.a.pd.internal.core.Nullable2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Copyable;

/**
 * Value type whose identity for comparison is the instruction code alone, while the two counts
 * ride along as extra data for whoever receives it.
 */
@com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
@Serializable2
@Exported
@DocReference(original = true, source = "origin", summary = "", remarks = "", see = "", seeAlso = "", signature = "T:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction")
public class LineParsingInstruction extends ObjectBase implements Copyable<LineParsingInstruction> {
    /**
     * Code 0 with both counts zero, the same state a no-arg constructed instance starts in, so
     * such an instance compares equal to this constant.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @Exported
    @Internal
    @Static
    @DocReference(original = true, source = "origin", summary = "", remarks = "", see = "", seeAlso = "", signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.None")
    public static final LineParsingInstruction None = new LineParsingInstruction(0);
    /**
     * Built through the one-argument constructor, so its tab reservation and content indentation
     * are both zero.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @Exported
    @Internal
    @Static
    @DocReference(original = true, source = "origin", summary = "", remarks = "", see = "", seeAlso = "", signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.Continue")
    public static final LineParsingInstruction Continue = new LineParsingInstruction(3);
    /**
     * Code 5 with zero counts; callers wanting other counts derive a new instance with the
     * with-methods, which leaves this shared instance as it is.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @Exported
    @Internal
    @Static
    @DocReference(original = true, source = "origin", summary = "", remarks = "", see = "", seeAlso = "", signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.NextLine")
    public static final LineParsingInstruction NextLine = new LineParsingInstruction(5);
    /**
     * Count carried with the code and passed on by the with-methods and copyFieldsTo; it never
     * takes part in equality or hashCode.
     */
    @Internal2
    @Internal
    @DocReference(signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.reservation")
    private int tabsReservation = 0;
    /**
     * Like the tab reservation, this count is copied and carried but ignored by every comparison
     * in the class.
     */
    @Internal2
    @Internal
    @DocReference(signature = "F:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.indentation")
    private int contentIndentation = 0;
    /**
     * Has no initializer, so the no-arg constructor leaves it 0; it is written only by the private
     * setter during construction and by copyFieldsTo.
     */
    private int instruction;

    /**
     * Yields code 0 with zero counts; copy uses it as a blank target that copyFieldsTo then fills.
     */
    public LineParsingInstruction() {
        tabsReservation = 0;
        contentIndentation = 0;
    }

    /**
     * Constructor that the other two private ones chain to; it stores the three values as given
     * with no range checks, so negative or oversized counts pass through unchanged.
     */
    @Internal2
    @DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.#ctor(ParsingInstruction,int,int)")
    private LineParsingInstruction(int instruction, int tabsReservation, int contentIndentation) {
        setInstruction(instruction);
        this.tabsReservation = tabsReservation;
        this.contentIndentation = contentIndentation;
    }

    /**
     * Content indentation defaults to 0 through the chained call.
     */
    @Internal2
    @DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.#ctor(ParsingInstruction,int)")
    private LineParsingInstruction(int instruction, int tabsReservation) {
        this(instruction, tabsReservation, 0);
    }

    /**
     * Both counts default to 0; the three shared constants are built this way.
     */
    @Internal2
    @DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.#ctor(ParsingInstruction)")
    private LineParsingInstruction(int instruction) {
        this(instruction, 0, 0);
    }

    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @PropertyMarker
    @Exported
    @DocReference(original = true, source = "origin", summary = "", remarks = "", see = "", seeAlso = "", signature = "P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.Instruction")
    public final int getInstruction() {
        return this.instruction;
    }

    /**
     * Private, so once an instance is constructed its code can change only when it is the target
     * of copyFieldsTo.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @PropertyMarker
    @Exported
    @DocReference(original = true, source = "origin", summary = "", remarks = "", see = "", seeAlso = "", signature = "P:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.Instruction")
    private void setInstruction(int value) {
        this.instruction = value;
    }

    /**
     * Returns a new instance with the given reservation and this instance's code and content
     * indentation; for example NextLine.withTabsReservation(4) gives code 5, reservation 4,
     * indentation 0, while NextLine itself still has reservation 0.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @Exported
    @DocReference(original = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.WithTabsReservation(#1)", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.WithTabsReservation", seeAlso = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.WithTabsReservation(int)")
    public final LineParsingInstruction withTabsReservation(int tabsReservation) {
        return new LineParsingInstruction(this.getInstruction(), tabsReservation, this.contentIndentation);
    }

    /**
     * Chains with withTabsReservation, each step making a new object:
     * Continue.withTabsReservation(1).withContentIndentation(2) yields code 3, reservation 1,
     * indentation 2.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @Exported
    @DocReference(original = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.WithContentIndentation(#1)", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.WithContentIndentation", seeAlso = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.WithContentIndentation(int)")
    public final LineParsingInstruction withContentIndentation(int contentIndentation) {
        return new LineParsingInstruction(this.getInstruction(), this.tabsReservation, contentIndentation);
    }

    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @Exported
    @DocReference(original = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", summary = "", remarks = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.GetTabsReservation", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.GetTabsReservation", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.GetTabsReservation()")
    public final int getTabsReservation() {
        return this.tabsReservation;
    }

    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @Exported
    @DocReference(original = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", summary = "", remarks = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.GetContentIndentation", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.GetContentIndentation", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.GetContentIndentation()")
    public final int getContentIndentation() {
        return this.contentIndentation;
    }

    /**
     * Compares codes only; a null argument throws NullPointerException when its code is read.
     */
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @Exported
    @DocReference(original = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.Equals(#1)", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.Equals", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.Equals(LineParsingInstruction)", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.Equals(LineParsingInstruction)")
    public final boolean isSameInstruction(LineParsingInstruction obj) {
        return this.getInstruction() == obj.getInstruction();
    }

    /**
     * Passes the argument through a Nullable2 wrapper and its cloneValue; when that reports a
     * value, the value is cast to LineParsingInstruction, copied and compared by code, otherwise
     * the result is false.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @ApiOverride
    @Exported
    @DocReference(original = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", summary = "", remarks = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.Equals(#1)", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.Equals", seeAlso = "", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.Equals(object)")
    public boolean equals(Object obj) {
        Nullable2 obj2 = TypeCast.as(obj, Nullable2.class).cloneValue();
        return obj2.hasValue() && this.isSameInstruction(((LineParsingInstruction) obj2.getValue()).copy());
    }

    /**
     * Returns the code itself, which matches the code-only equality so equal instances hash alike;
     * Continue hashes to 3 whatever its counts are.
     */
    @Override
    @com.belvovio.merger.internal.c.a.pd.internal.markers.OriginalMember
    @ApiOverride
    @Exported
    @DocReference(original = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", summary = "", remarks = "", see = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.GetHashCode", seeAlso = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.GetHashCode", signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.GetHashCode()")
    public int hashCode() {
        return this.getInstruction();
    }

    /**
     * Operator form of ==: compares a's code with a copy of b, so a null on either side throws
     * NullPointerException.
     */
    @OperatorToken("EqualsEqualsToken")
    @Exported
    @Static
    @DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.EqualsEqualsToken(LineParsingInstruction,LineParsingInstruction)")
    public static boolean equalsEqualsToken(LineParsingInstruction a, LineParsingInstruction b) {
        return a.isSameInstruction(b.copy());
    }

    /**
     * Negation of the == helper with the same code-only rule; NextLine and
     * NextLine.withTabsReservation(2) give false here.
     */
    @OperatorToken("ExclamationEqualsToken")
    @Exported
    @Static
    @DocReference(signature = "M:Aspose.Html.Toolkit.Markdown.Syntax.Parser.LineParsingInstruction.ExclamationEqualsToken(LineParsingInstruction,LineParsingInstruction)")
    public static boolean exclamationEqualsToken(LineParsingInstruction a, LineParsingInstruction b) {
        return !a.isSameInstruction(b.copy());
    }

    /**
     * Overwrites all three fields of the target, including the code the private setter otherwise
     * guards; a null target throws NullPointerException.
     */
    public void copyFieldsTo(LineParsingInstruction target) {
        target.tabsReservation = this.tabsReservation;
        target.contentIndentation = this.contentIndentation;
        target.instruction = this.instruction;
    }

    /**
     * Gives a new instance equal to this one in every field, not only in the code.
     */
    public LineParsingInstruction copy() {
        LineParsingInstruction instance = new LineParsingInstruction();
        this.copyFieldsTo(instance);
        return instance;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    /**
     * Same code comparison as the operator helpers, but b is passed without being copied first.
     */
    public static boolean isEqual(LineParsingInstruction a, LineParsingInstruction b) {
        return a.isSameInstruction(b);
    }

    /**
     * Clone and clone both return copy(), so they agree field for field.
     */
    @Override
    public Object Clone() {
        return copy();
    }

    /**
     * Casts the target, so any object other than a LineParsingInstruction throws
     * ClassCastException before any field is copied.
     */
    @Override
    public void CloneTo(Object target) {
        copyFieldsTo((LineParsingInstruction) target);
    }
}
