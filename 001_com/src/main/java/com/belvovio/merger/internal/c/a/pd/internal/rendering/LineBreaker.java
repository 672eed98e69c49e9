/*
 * Finds line-break positions in a string. It reads the string one code point at a time and turns
 * each code point into a class number, using a trie lookup and two remapping switches. From the
 * current and next class it decides whether a break falls between them. nextBreak returns a lazy
 * enumerator whose hasNext runs a small state machine; each result is a Break holding a string
 * index and a required flag, which next reads back. The read cursor and the current and next
 * classes live on the LineBreaker, not the enumerator, so every enumerator taken from one breaker
 * shares and advances the same position.
 */
package com.belvovio.merger.internal.c.a.pd.internal.rendering;

import com.belvovio.merger.internal.c.a.pd.internal.common.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.common.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.common.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.common.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.common.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.common.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.common.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Documented2;
import com.belvovio.merger.internal.c.a.pd.internal.common.Static;
import com.belvovio.merger.internal.c.a.pd.internal.common.Nullable2;
import com.belvovio.merger.internal.c.a.pd.internal.common.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.ElementEnumerator;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException3;
import com.belvovio.merger.internal.c.a.pd.internal.threading.ManagedThread;

/**
 * Holds one string and a read cursor that only moves forward, so one LineBreaker serves a single
 * pass over its text.
 */
@DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker")
@ApiType
public class LineBreaker {
    /**
     * Pair-table entry that breaks only when the code point before the next one has class 38.
     * Otherwise it moves on without updating the current class.
     */
    @Documented
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.CI_BRK")
    @Internal2
    private static final byte CI_BRK = 2;

    /**
     * Entry that moves on without updating the current class when the earlier code point has a
     * class other than 38. Otherwise it falls through with no break, and the next class becomes
     * the current one.
     */
    @Documented
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.CP_BRK")
    @Internal2
    private static final byte CP_BRK = 3;

    /**
     * Entry that always yields a break between the current and next class.
     */
    @Documented
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.DI_BRK")
    @Internal2
    private static final byte DI_BRK = 0;

    /**
     * Entry that breaks only when the earlier code point has class 38, and always lets the next
     * class become the current one.
     */
    @Documented
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.IN_BRK")
    @Internal2
    private static final byte IN_BRK = 1;

    /**
     * Entry with no case of its own, so it never breaks and the next class simply becomes the
     * current one.
     */
    @Documented
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.PR_BRK")
    @Internal2
    private static final byte PR_BRK = 4;

    /**
     * Gives the raw class number for a code point, before mapClass adjusts it.
     */
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker._classTrie")
    @Internal2
    private UnicodeTrie classTrie;

    /**
     * Class of the code point left of the position being tested. It stays empty until the first
     * hasNext seeds it from the first code point.
     */
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker._curClass")
    @Internal2
    private Nullable2<Integer> curClass = new Nullable2<>(Integer.class);

    /**
     * Index where the most recently read code point starts; every reported break except the
     * end-of-text ones uses it. Once it equals the text length, the end has been reported.
     */
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker._lastPos")
    @Internal2
    private int lastPos = 0;

    /**
     * Class of the most recently read code point, the right side of each test.
     */
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker._nextClass")
    @Internal2
    private Nullable2<Integer> nextClass = new Nullable2<>(Integer.class);

    /**
     * Indexed as pairTable[curClass][nextClass]; the entries are compared against the five break
     * constants above.
     */
    @Static
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker._pairTable")
    @Internal2
    private static byte[][] pairTable = {};

    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker._text")
    @Internal2
    private String text;

    /**
     * Read cursor into text, counted in chars, so a surrogate pair moves it by two.
     */
    @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.pos")
    @Internal2
    private int pos = 0;

    /**
     * Only stores the text and builds the trie; no character is read until the first hasNext.
     */
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.#ctor(string)")
    public LineBreaker(String str) {
        this.text = str;
        this.classTrie = new UnicodeTrie();
    }

    /**
     * Folds some raw classes onto others and passes the rest through: 29, 36, 37 and 39 become 12,
     * and 32 becomes 5. So mapClass(37) returns 12 and mapClass(20) returns 20.
     */
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.MapClass(int)")
    @Internal2
    private int mapClass(int i) {
        switch (i) {
            case 29: {
                return 12;
            }
            case 32: {
                return 5;
            }
            case 36:
            case 37:
            case 39: {
                return 12;
            }
            default: {
                return i;
            }
        }
    }

    /**
     * A second folding, applied only to a class that starts a line: the first code point of the
     * text, or the class taken after a required break. A text opening with a class-38 code point
     * therefore starts with current class 22.
     */
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.MapFirst(int)")
    @Internal2
    private int mapFirst(int i) {
        switch (i) {
            case 31: {
                return 17;
            }
            case 34:
            case 35: {
                return 30;
            }
            case 38: {
                return 22;
            }
            default: {
                return i;
            }
        }
    }

    /**
     * Returns an enumerator in the NON_INITIALIZED state; no text is read until hasNext runs.
     */
    @Exported
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreak()")
    public final GenericList<Break> nextBreak() {
        NextBreakIterator localBreakIterator = new NextBreakIterator();
        localBreakIterator.lineBreaker = this;

        return localBreakIterator;
    }

    /**
     * Reads one code point, advancing pos, and returns its class after mapClass; callers apply
     * mapFirst themselves where needed.
     */
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextCharClass()")
    @Internal2
    private int nextCharClass() {
        return mapClass(classTrie.get(nextCodePoint()));
    }

    /**
     * Returns the code point at pos and moves pos past it, by one char or by two for a surrogate
     * pair. For example, 0xD83D followed by 0xDE00 gives 0x10000 + 0x3D*0x400 + 0x200 = 0x1F600. A
     * high surrogate at the very end, or a low surrogate with no high one before it, is returned
     * as a single char.
     */
    @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextCodePoint()")
    @Internal2
    private int nextCodePoint() {
        char ch = text.charAt(pos++);
        // '/' is treated like a letter and '-' like a space
        if (ch == '/') {
            ch = 120;
        } else if (ch == '-') {
            ch = 32;
        }

        // The char just read was the last one, so there is no partner to check and charAt(pos)
        // would run past the end.
        if (pos == text.length()) {
            return ch;
        }

        char charAt = text.charAt(pos);

        // combine a surrogate pair into a single code point
        if ('\uD800' <= ch && ch <= '\uDBFF' && '\uDC00' <= charAt && charAt <= '\uDFFF') {
            pos++;
            return 0x10000 + (ch - 0xD800) * 0x400 + (charAt - 0xDC00);
        } else {
            return ch;
        }
    }

    /**
     * Serves as both the enumerable and its own enumerator; state records where hasNext stopped so
     * the next call resumes after the break it last returned.
     */
    @Internal2
    @Documented2
    @DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator")
    private static final class NextBreakIterator implements GenericList<LineBreaker.Break>, ElementEnumerator, Disposable {
        /**
         * Last Break produced; null until hasNext first returns true.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.current")
        private LineBreaker.Break current;

        /**
         * Id of the creating thread; only that thread may claim this object itself as the
         * enumerator.
         */
        @Internal2
        @Constant
        @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.initialThreadId")
        private final long initialThreadId;

        /**
         * Class read just before nextClass, meaning the value nextClass held before the latest
         * read. The pair-table cases compare it with 38.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.lastClass")
        private Nullable2<Integer> lastClass = new Nullable2<>(Integer.class);

        @Exported
        @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.lineBreaker")
        public LineBreaker lineBreaker;

        @Internal2
        @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.shouldBreak")
        private boolean shouldBreak;

        /**
         * One of the State constants.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.state")
        private int state;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.Current")
        public final LineBreaker.Break getCurrent() {
            return current;
        }

        /**
         * Starts as NON_INITIALIZED, the form nextBreak hands out.
         */
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.#ctor()")
        public NextBreakIterator() {
            this(State.NON_INITIALIZED);
        }

        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.#ctor(State)")
        public NextBreakIterator(int state) {
            this.state = state;
            this.initialThreadId = ManagedThread.getCurrentThread().getManagedThreadId();
        }

        @Override
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.Dispose()")
        public final void dispose() {

        }

        /**
         * The first call from the creating thread claims this object and moves it to INITIAL; any
         * later call, or a call from another thread, gets a fresh enumerator in INITIAL. Both are
         * bound to the same LineBreaker, so they share its cursor rather than restarting at index
         * 0.
         */
        @Override
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.GetEnumerator()")
        public final ElementEnumerator<LineBreaker.Break> iterator() {
            NextBreakIterator enumerator;

            if (state == State.NON_INITIALIZED && initialThreadId == ManagedThread.getCurrentThread().getManagedThreadId()) {
                state = State.INITIAL;
                enumerator = this;
            } else {
                enumerator = new NextBreakIterator(State.INITIAL);
            }

            enumerator.lineBreaker = this.lineBreaker;

            return enumerator;
        }

        /**
         * Advances to the next break, stores it in current and returns true, or returns false once
         * the text is used up. Breaks come from four places: a required break after class 30 or
         * 33, a break before a class-31 code point, a pair-table decision, and the end of the
         * text. Each return saves a state, so the next call resumes with the pending code point
         * instead of reading a new one.
         */
        @Override
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.MoveNext()")
        public final boolean hasNext() {
            if (state == State.EMPTY) {
                return false;
            }

            if (state == State.INITIAL) {
                state = State.GET_NEXT;
                // Seeding only an empty curClass keeps a second enumerator on the same breaker
                // from consuming another code point. For text "a", this reads index 0 and pos
                // becomes 1. The loop is then skipped, and the end-of-text branch reports a single
                // break at 1.
                if (!lineBreaker.curClass.hasValue()) {
                    lineBreaker.curClass = new Nullable2<>(Integer.class, lineBreaker.mapFirst(lineBreaker.nextCharClass()));
                }
            }

            while (lineBreaker.pos < lineBreaker.text.length()) {
                if (state == State.GET_NEXT) {
                    lastClass = new Nullable2<>(Integer.class);
                    shouldBreak = false;
                    // The candidate lies between the previous code point and the one about to be
                    // read, so its index is taken before nextCharClass moves pos.
                    lineBreaker.lastPos = lineBreaker.pos;
                    lineBreaker.nextClass.copyTo(lastClass);
                    lineBreaker.nextClass = new Nullable2<>(Integer.class, lineBreaker.nextCharClass());

                    // A current class of 30 always forces a break before the next code point; 33
                    // forces one unless the next class is 34. After that break, the next class,
                    // passed through mapClass and mapFirst, starts the new line.
                    boolean hyphens = (lineBreaker.curClass.hasValue() && lineBreaker.curClass.getValueOrDefault(int.class) == 30);
                    boolean breaks = (lineBreaker.curClass.hasValue() && lineBreaker.curClass.getValueOrDefault(int.class) == 33);
                    boolean next = (lineBreaker.nextClass.hasValue() && lineBreaker.nextClass.getValueOrDefault(int.class) != 34);

                    if (hyphens || breaks && next) {
                        lineBreaker.curClass = new Nullable2<>(Integer.class, lineBreaker.mapFirst(lineBreaker.mapClass(lineBreaker.nextClass.getValue())));
                        current = new LineBreaker.Break(lineBreaker.lastPos, true);
                        // Leaving the state at SECOND_LINE makes the next call run the same
                        // nextClass through the switch below without reading another code point.
                        state = State.SECOND_LINE;
                        return true;
                    } else
                        state = State.SECOND_LINE;
                }
                if (state == State.SECOND_LINE) {
                    Nullable2<Integer> temp = new Nullable2<>(Integer.class);

                    // These classes bypass the pair table. The current class becomes 30, 17 or 33,
                    // or stays as it is for 38, and scanning continues. Only class 31 also reports
                    // an optional break at lastPos, before that code point.
                    switch (lineBreaker.nextClass.getValue()) {
                        case 30:
                        case 34:
                        case 35: {
                            temp = new Nullable2<>(Integer.class, 30);
                            break;
                        }
                        case 31: {
                            temp = new Nullable2<>(Integer.class, 17);
                            break;
                        }
                        case 33: {
                            temp = new Nullable2<>(Integer.class, 33);
                            break;
                        }
                        case 38: {
                            lineBreaker.curClass.copyTo(temp);
                            break;
                        }
                        default: {
                            break;
                        }
                    }

                    if (temp.hasValue()) {
                        temp.copyTo(lineBreaker.curClass);
                        if (lineBreaker.nextClass.hasValue() && lineBreaker.nextClass.getValueOrDefault(int.class) == 31) {
                            current = new LineBreaker.Break(lineBreaker.lastPos);
                            state = State.GET_NEXT;
                            return true;
                        }
                        state = State.GET_NEXT;
                        continue;
                    } else {
                        state = State.PAIR_TABLE;
                    }
                }
                if (state == State.PAIR_TABLE) {
                    shouldBreak = false;

                    // For example, an IN_BRK entry with lastClass 38 breaks. With lastClass 12 it
                    // does not break, but nextClass still becomes curClass below.
                    switch (pairTable[lineBreaker.curClass.getValue()][lineBreaker.nextClass.getValue()]) {
                        case DI_BRK: {
                            shouldBreak = true;
                            break;
                        }
                        case IN_BRK: {
                            shouldBreak = lastClass.hasValue() && lastClass.getValueOrDefault(int.class) == 38;
                            break;
                        }
                        case CI_BRK: {
                            shouldBreak = lastClass.hasValue() && lastClass.getValueOrDefault(int.class) == 38;
                            // The continue skips the copy below, so curClass keeps its value and
                            // the next code point is again paired with it.
                            if (!shouldBreak) {
                                state = State.GET_NEXT;
                                continue;
                            }
                            break;
                        }
                        case CP_BRK: {
                            // An empty lastClass, as at the first test after the seed, falls
                            // through instead, so the next class still becomes current.
                            if (lastClass.hasValue() && lastClass.getValueOrDefault(int.class) != 38) {
                                state = State.GET_NEXT;
                                continue;
                            }
                            break;
                        }
                        default: {
                            break;
                        }
                    }

                    // The code point just read becomes the left side of the following test,
                    // whether or not a break is reported.
                    lineBreaker.nextClass.copyTo(lineBreaker.curClass);

                    if (shouldBreak) {
                        current = new LineBreaker.Break(lineBreaker.lastPos);
                        // CHECK_LENGTH has no branch of its own, so the next call falls to the
                        // GET_NEXT reset below and reads on.
                        state = State.CHECK_LENGTH;
                        return true;
                    }
                }

                // Reached after a pair-table step with no break, or when resuming from
                // CHECK_LENGTH or a state the loop did not handle.
                state = State.GET_NEXT;
            }

            // Runs once the cursor reaches the end and the end has not been reported yet. A
            // current class of 30 makes this a required break at the text length, returned with
            // state LAST_LINE, so the following call also reaches the branch below.
            if (lineBreaker.pos >= lineBreaker.text.length() && lineBreaker.lastPos < lineBreaker.text.length()) {
                lineBreaker.lastPos = lineBreaker.text.length();
                state = State.LAST_LINE;
                if (lineBreaker.curClass.hasValue() && lineBreaker.curClass.getValueOrDefault(int.class) == 30) {
                    current = new LineBreaker.Break(lineBreaker.text.length(), true);
                    return true;
                }
            }
            // Optional break at the text length; EMPTY then makes every later call return false.
            if (state == State.LAST_LINE) {
                current = new LineBreaker.Break(lineBreaker.text.length());
                state = State.EMPTY;
                return true;
            }

            state = State.EMPTY;
            return false;
        }

        /**
         * Rewinding is not supported, since the enumerator has no way to move the breaker's cursor
         * back.
         */
        @Override
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.Reset()")
        public final void reset() {
            throw new NotSupportedException3();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        /**
         * Does not advance: it returns whatever hasNext last stored. The same Break comes back
         * until hasNext is called again, and null before the first successful hasNext.
         */
        @Override
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.Current")
        public Object next() {
            return getCurrent();
        }

        /**
         * Plain int constants that the enumerator uses directly as its state; the static block
         * registers the same numbers under names with EnumBase.
         */
        @ApiClass
        @ApiType
        @DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.NextBreakIterator.State")
        static final class State extends EnumBase {
            public static final int INITIAL = 0;
            public static final int NON_INITIALIZED = 1;
            public static final int GET_NEXT = 2;
            public static final int EMPTY = 3;
            public static final int PAIR_TABLE = 4;
            public static final int SECOND_LINE = 5;
            public static final int CHECK_LENGTH = 6;
            public static final int LAST_LINE = 7;

            static {
                EnumBase.register(new EnumBase.EnumEntryBuilder(State.class, Integer.class) {{
                    add("Initial", 0L);
                    add("NonInitialized", 1L);
                    add("GetNext", 2L);
                    add("Empty", 3L);
                    add("PairTable", 4L);
                    add("SecondLine", 5L);
                    add("CheckLength", 6L);
                    add("LastLine", 7L);

                }});
            }

            private State() {
            }
        }
    }

    /**
     * A break position plus whether the break is required. The position is the index of the code
     * point the break comes before, or the text length for the end.
     */
    @ApiType
    @DocReference(value = "T:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.Break")
    public static class Break {
        private int position;
        private boolean required;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.Break.Position")
        public final int getPosition() {
            return position;
        }

        /**
         * Private, so only the constructors set position, while required can still be changed
         * through setRequired.
         */
        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.Break.Position")
        private void setPosition(int value) {
            position = value;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.Break.Required")
        public final boolean getRequired() {
            return required;
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.Break.Required")
        public final void setRequired(boolean value) {
            required = value;
        }

        /**
         * Creates a Break at position 0 that is not required.
         */
        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.Break.#ctor(bool)")
        public Break() {
            this(false);
        }

        public Break(boolean required) {
            setRequired(required);
        }

        @Exported
        @DocReference(value = "M:Aspose.Web.Sandbox.Rendering.Utils.LineBreaker.Break.#ctor(int,bool)")
        public Break(int position) {
            this(position, false);
        }

        public Break(int position, boolean required) {
            setPosition(position);
            setRequired(required);
        }
    }
}
