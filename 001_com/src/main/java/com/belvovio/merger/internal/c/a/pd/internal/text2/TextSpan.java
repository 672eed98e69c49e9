/*
 * Models a half-open range of text positions, [start, end), stored as a non-negative start and a
 * length, with the end computed as their sum. Spans are built by the validating two-argument
 * constructor or by the static factories that call it. The setters are private, and only copyTo
 * and CloneTo overwrite an existing span, always with values taken from another span. Equality,
 * hashing and ordering all rest on the pair (start, length). The copy and clone methods make a
 * fresh instance that copyTo fills, without re-running the constructor's checks.
 */
package com.belvovio.merger.internal.c.a.pd.internal.text2;

import com.belvovio.merger.internal.c.a.pd.internal.lang.ObjectBase;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Api;
import com.belvovio.merger.internal.c.a.pd.internal.support.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.support.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.support.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.support.HashCombiner;
import com.belvovio.merger.internal.c.a.pd.internal.support.OperatorName;
import com.belvovio.merger.internal.c.a.pd.internal.support.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.support.Serializable2;
import com.belvovio.merger.internal.c.a.pd.internal.support.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentOutOfRangeException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IDeepCloneable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/**
 * Implements the raw Comparable interface, so compareTo receives a plain Object and must cast it.
 * The deep-clone contract is met by Clone and CloneTo, which hand off to copy and copyTo.
 */
@Api
@Serializable2
@Exported
@DocReference(valid = true, kind = "origin", paramRef = "", ctorRef = "", nameRef = "", shortRef = "", target = "T:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan")
public class TextSpan extends ObjectBase implements IDeepCloneable<TextSpan>, Comparable {
    /**
     * Zero-based offset of the first position in the span; the validating constructor keeps it
     * non-negative.
     */
    private int start;
    /**
     * Number of positions covered, with zero marking an empty span; the constructor's end check
     * keeps it non-negative.
     */
    private int length;

    /**
     * Leaves start and length at zero, giving an empty span at offset 0, and validates nothing;
     * copy relies on this to get a blank target before copyTo fills it.
     */
    public TextSpan() {
    }

    @Api
    @Exported
    @DocReference(valid = true, kind = "none|  matchedAsWithOrder| matchedAsWithoutParams", paramRef = "", ctorRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.#ctor(#2)", nameRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.#ctor", shortRef = "", target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.#ctor(int,int)")
    public TextSpan(int sStart, int sLength) {
        this();
        // The start is checked first, so a start of -1 throws naming start even when the length is
        // also bad.
        if (sStart < 0) {
            throw new ArgumentOutOfRangeException2("start");
        }
        // rejects a negative length or an end past the int range
        if (sStart + sLength < sStart) {
            throw new ArgumentOutOfRangeException2("length");
        }
        setStart(sStart);
        setLength(sLength);
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", paramRef = "", ctorRef = "", nameRef = "", shortRef = "", target = "P:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Start")
    public final int getStart() {
        return start;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", paramRef = "", ctorRef = "", nameRef = "", shortRef = "", target = "P:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Start")
    private void setStart(int value) {
        this.start = value;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", paramRef = "", ctorRef = "", nameRef = "", shortRef = "", target = "P:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.End")
    public final int getEnd() {
        // End is exclusive: a span at 4 of length 3 covers 4, 5 and 6 and reports end 7. The
        // constructor's overflow check guarantees that this sum fits in an int.
        return getStart() + getLength();
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", paramRef = "", ctorRef = "", nameRef = "", shortRef = "", target = "P:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Length")
    public final int getLength() {
        return length;
    }

    @Api
    @PropertyMarker
    @Exported
    @DocReference(valid = true, kind = "origin", paramRef = "", ctorRef = "", nameRef = "", shortRef = "", target = "P:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Length")
    private void setLength(int sLength) {
        this.length = sLength;
    }

    @Api
    @Exported
    @DocReference(valid = true, kind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", paramRef = "", ctorRef = "", nameRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.IsEmpty", shortRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.IsEmpty", target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.IsEmpty()")
    public final boolean isEmpty() {
        // Only the length decides emptiness, so [0..0) and [9..9) are both empty yet not equal to
        // each other.
        return getLength() == 0;
    }

    @OperatorName(value = "EqualsEqualsToken")
    @Exported
    @Static
    @DocReference(target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.EqualsEqualsToken(TextSpan,TextSpan)")
    public static boolean opEquals(TextSpan obj1, TextSpan obj2) {
        // Compares obj1 with a copy of obj2; the copy has the same start and length, so the result
        // matches equalsSpan on the originals. Both arguments are dereferenced, so neither may be
        // null.
        return obj1.equalsSpan(obj2.copy());
    }

    @OperatorName(value = "ExclamationEqualsToken")
    @Exported
    @Static
    @DocReference(target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.ExclamationEqualsToken(TextSpan,TextSpan)")
    public static boolean opNotEquals(TextSpan obj1, TextSpan obj2) {
        // Exact negation of opEquals, with the same non-null requirement on both arguments.
        return !obj1.equalsSpan(obj2.copy());
    }

    @Api
    @Exported
    @Static
    @DocReference(valid = true, kind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", paramRef = "", ctorRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Combine(#2)", nameRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Combine", shortRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Combine(TextSpan,TextSpan)", target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Combine(TextSpan,TextSpan)")
    public static TextSpan combine(TextSpan span1, TextSpan span2) {
        // Takes the earlier start and the later end, so the result also covers any gap between the
        // two spans: [2..5) and [8..10) combine to [2..10), length 8.
        int startPos = MathHelper.min(span1.getStart(), span2.getStart());
        int endPos = MathHelper.max(span1.getEnd(), span2.getEnd());

        // End minus start is never negative here, because the larger end is at least the smaller
        // start; the constructor still validates the result.
        return new TextSpan(startPos, endPos - startPos);
    }

    @Api
    @Exported
    @Static
    @DocReference(valid = true, kind = "none|  matchedAsWithOrder| matchedAsWithoutParams", paramRef = "", ctorRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Create(#2)", nameRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Create", shortRef = "", target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Create(int,int)")
    public static TextSpan create(int startPos, int length) {
        return new TextSpan(startPos, length);
    }

    @Api
    @Exported
    @Static
    @DocReference(valid = true, kind = "none|  matchedAsWithOrder| matchedAsWithoutParams", paramRef = "", ctorRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CreateFromStartEnd(#2)", nameRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CreateFromStartEnd", shortRef = "", target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CreateFromStartEnd(int,int)")
    public static TextSpan createFromStartEnd(int startPos, int endPos) {
        // An end before the start gives a negative length, which the constructor rejects: start 7
        // and end 3 give length -4, and 7 + -4 = 3 < 7, so it throws on length.
        return new TextSpan(startPos, endPos - startPos);
    }

    @Api
    @Exported
    @Static
    @DocReference(valid = true, kind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", paramRef = "", ctorRef = "", nameRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CreateEmpty", shortRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CreateEmpty", target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CreateEmpty()")
    public static TextSpan createEmpty() {
        return createEmptyAt(0);
    }

    @Api
    @Exported
    @Static
    @DocReference(valid = true, kind = "none|  matchedAsWithOrder| matchedAsWithoutParams", paramRef = "", ctorRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CreateEmpty(#1)", nameRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CreateEmpty", shortRef = "", target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CreateEmpty(int)")
    public static TextSpan createEmptyAt(int index) {
        // A zero length passes the constructor's end check for any index, but a negative index
        // still throws on start.
        return new TextSpan(index, 0);
    }

    @Api
    @Exported
    @DocReference(valid = true, kind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", paramRef = "", ctorRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CompareTo(#1)", nameRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CompareTo", shortRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CompareTo(TextSpan)", target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CompareTo(TextSpan)")
    public final int compareSpan(TextSpan other) {
        // Orders by start first. Starts from validated spans lie in 0..Integer.MAX_VALUE, so their
        // difference cannot overflow and its sign is reliable.
        int d = getStart() - other.getStart();
        if (d != 0) {
            return d;
        }

        // When the starts tie, the length decides and the shorter span sorts first: [3..5) against
        // [3..8) returns 2 - 5 = -3.
        d = getLength() - other.getLength();
        return d;
    }

    @Api
    @Exported
    @DocReference(valid = true, kind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", paramRef = "", ctorRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Equals(#1)", nameRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Equals", shortRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Equals(TextSpan)", target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Equals(TextSpan)")
    public final boolean equalsSpan(TextSpan other) {
        // Agrees with compareSpan: two spans are equal exactly when compareSpan returns zero.
        return (getStart() == other.getStart() && getLength() == other.getLength());
    }

    @Override
    @ApiOverride
    @Api
    @Exported
    @DocReference(valid = true, kind = "none|  matchedAsWithOrder| matchedAsWithoutParams", paramRef = "", ctorRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Equals(#1)", nameRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Equals", shortRef = "", target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.Equals(object)")
    public boolean equals(Object obj) {
        // The instanceof test also turns a null argument into false rather than an exception.
        return obj instanceof TextSpan && equalsSpan((TextSpan) obj);
    }

    @Override
    @ApiOverride
    @Api
    @Exported
    @DocReference(valid = true, kind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", paramRef = "", ctorRef = "", nameRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.GetHashCode", shortRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.GetHashCode", target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.GetHashCode()")
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal spans always hash alike.
        return HashCombiner.combine(getStart(), getLength());
    }

    @ApiOverride
    @Api
    @Exported
    @DocReference(valid = true, kind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", paramRef = "", ctorRef = "", nameRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.ToString", shortRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.ToString", target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.ToString()")
    @Override
    public String toString() {
        // Prints the half-open form with the exclusive end, so a span at 2 of length 3 reads
        // [2..5).
        return StringHelper.format("[{0}..{1})", new Object[]{Integer.valueOf(getStart()), Integer.valueOf(getEnd())});
    }

    /**
     * Writes both fields of dest through the private setters and skips the constructor checks. The
     * values come from this span, which already meets those checks. dest must be non-null.
     */
    public void copyTo(TextSpan dest) {
        dest.setLength(getLength());
        dest.setStart(getStart());
    }

    public TextSpan copy() {
        // The no-argument constructor gives a blank instance without validation, which copyTo then
        // fills.
        TextSpan copy = new TextSpan();
        copyTo(copy);
        return copy;
    }

    @Override
    public Object clone() {
        // Returns a separate TextSpan built by copy rather than relying on Object's field-by-field
        // clone.
        return copy();
    }

    public static boolean areEqual(TextSpan span1, TextSpan span2) {
        // Same result as equalsSpan called on the first argument, without the copy that opEquals
        // makes; span1 must be non-null.
        return span1.equalsSpan(span2);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object obj) {
        // The cast throws ClassCastException when obj is not a TextSpan, before any field is
        // written.
        copyTo((TextSpan) obj);
    }

    @Override
    @Api
    @Exported
    @DocReference(valid = true, kind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", paramRef = "", ctorRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CompareTo(#1)", nameRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CompareTo", shortRef = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CompareTo(TextSpan)", target = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.TextSpan.CompareTo(TextSpan)")
    public int compareTo(Object other) {
        // The cast throws ClassCastException for an argument that is not a TextSpan, so a span can
        // only be ordered against other spans.
        return this.compareSpan((TextSpan) other);
    }
}
