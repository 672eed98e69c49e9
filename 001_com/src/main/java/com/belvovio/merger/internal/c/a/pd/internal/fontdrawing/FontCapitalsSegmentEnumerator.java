/*
 * Splits a string into consecutive FontCapitalsSegment runs, each a maximal stretch of lower-case
 * or of non-lower-case characters, for small-caps width measuring. hasNext does the advancing:
 * each call consumes the next run and stores it as the current segment. getCurrent and next then
 * return that segment without moving. Joining the runs in order rebuilds the input string.
 */
package com.belvovio.merger.internal.c.a.pd.internal.fontdrawing;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;

@DocReference(name = "T:Aspose.Html.Font.Drawing.FontCapitalsSegmentEnumerator")
@ApiType
class FontCapitalsSegmentEnumerator implements ElementEnumerator {

    @Internal
    @DocReference(name = "F:Aspose.Html.Font.Drawing.FontCapitalsSegmentEnumerator.currentSegment")
    private FontCapitalsSegment currentSegment;
    /**
     * Position of the last character consumed: -1 before the first call and after reset.
     */
    @Internal
    @DocReference(name = "F:Aspose.Html.Font.Drawing.FontCapitalsSegmentEnumerator.index")
    private int index = -1;
    /**
     * Cached from the constructor's text, which must be non-null. An empty string makes the first
     * hasNext return false.
     */
    @Internal
    @DocReference(name = "F:Aspose.Html.Font.Drawing.FontCapitalsSegmentEnumerator.length")
    private int length;
    @Internal
    @DocReference(name = "F:Aspose.Html.Font.Drawing.FontCapitalsSegmentEnumerator.text")
    private String text;

    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.FontCapitalsSegmentEnumerator.Current")
    public final FontCapitalsSegment getCurrent() {
        return currentSegment;
    }

    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.FontCapitalsSegmentEnumerator.#ctor(string)")
    public FontCapitalsSegmentEnumerator(String text) {
        super();

        this.text = text;
        this.length = text.length();
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.FontCapitalsSegmentEnumerator.Dispose()")
    public final void dispose() {
        text = null;
    }

    // the next character is returned through the one-element array
    @Internal
    @DocReference(name = "M:Aspose.Html.Font.Drawing.FontCapitalsSegmentEnumerator.LookNext(char)")
    private boolean lookNext(char lookAhead[]) {
        if (index + 1 < length) {
            lookAhead[0] = text.charAt(index + 1);
            return true;
        } else {
            lookAhead[0] = '\0';
            return false;
        }
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.FontCapitalsSegmentEnumerator.MoveNext()")
    public final boolean hasNext() {
        // index reaches length - 1 once the last run is consumed, and every later call returns
        // false. Each true call moves to a new run, so calling it twice without reading getCurrent
        // skips one.
        if (index == length - 1) {
            return false;
        }

        char ch = text.charAt(++index);
        currentSegment = new FontCapitalsSegment(CharUtil.isLower(ch));
        currentSegment.addChar(ch);

        char lookAhead[] = new char[1];

        // extend the segment while the case of the following characters matches
        while (lookNext(lookAhead)) {
            char next = lookAhead[0];
            boolean isLower = CharUtil.isLower(next);
            // Matching case extends the run; "abCDe" yields "ab", "CD" and "e".
            if ((currentSegment.isLower() && isLower) || (currentSegment.isLower() == false && isLower == false)) {
                ++index;
                currentSegment.addChar(next);
            } else {
                break;
            }
        }

        return true;
    }

    @Override
    @Exported
    @DocReference(name = "M:Aspose.Html.Font.Drawing.FontCapitalsSegmentEnumerator.Reset()")
    public final void reset() {
        // Rewinds to before the first character, so the same text is split again from the start.
        index = -1;
        currentSegment = null;
    }


    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the segment hasNext last stored, so it must follow a true hasNext; before any such
     * call it returns null.
     */
    @Override
    @PropertyMarker
    @Exported
    @DocReference(name = "P:Aspose.Html.Font.Drawing.FontCapitalsSegmentEnumerator.Current")
    public Object next() {
        return getCurrent();
    }
}
