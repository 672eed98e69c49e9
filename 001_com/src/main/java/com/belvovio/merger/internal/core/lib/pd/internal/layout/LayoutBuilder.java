package com.belvovio.merger.internal.core.lib.pd.internal.layout;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t;
import com.belvovio.merger.internal.core.lib.pd.internal.buffers.IntArrayBuffer;
import com.belvovio.merger.internal.core.lib.pd.internal.tokens.Token;
import com.belvovio.merger.internal.core.lib.pd.internal.tokens.TokenAttributes;
import com.belvovio.merger.internal.core.lib.pd.internal.tokens.TokenResolver;

/**
 * A traversal context for building content layout.
 */
class LayoutBuilder extends LayoutElement {
    // The output buffer
    private IntArrayBuffer buffer;

    // The output items
    private l0t<Token.Entry> items;

    // A value indicating whether written entries get the supplied value attached
    private boolean recording;

    // The values returned by getValue
    private int[] values;

    /**
     * Create a new layout builder context.
     *
     * @param token The token whose length sizes the output and whose flag enables recording.
     */
    public LayoutBuilder(Token token, String lang, String placeable, String unicode, TokenResolver name) {
        super(token, lang, placeable, unicode, name);

        // Capacity is only a starting size; addEntry grows the buffer when it is full.
        buffer = IntArrayBuffer.allocate(token.length());
        items = new l0t<Token.Entry>(token.length());
        // Only this constructor sets recording. Builders made by the copy constructor keep the
        // default false and never attach ranges.
        recording = token.isRecording();
    }

    /**
     * Create a new layout builder context with the specified traversal state.
     *
     * @param other The traversal state from another builder.
     */
    public LayoutBuilder(LayoutBuilder other) {
        super(other);
        // Child buffers are sized from the inherited start rather than a token length.
        buffer = IntArrayBuffer.allocate(start);
        items = new l0t<Token.Entry>(start);
    }

    /**
     * Set the values returned by {@link #getValue(int)}.
     */
    public void setValues(int[] values) {
        this.values = values;
    }

    /**
     * Gets the value at a specified zero-based array index, or 0 if there is none.
     */
    public int getValue(int index) {
        // A missing array or an out-of-range index yields 0. For example, with values {5, 7},
        // index 2 or -1 returns 0.
        return values == null ? 0 : index < 0 || index >= values.length ? 0 : values[index];
    }

    /**
     * Write a layout entry with the specified identifier and token.
     *
     * @param id    The identifier to write.
     * @param token The layout token to write.
     * @param range An optional value attached to the token when recording.
     */
    public void addEntry(int id, Token.Entry token, Object range) {
        // The buffer grows before the write, so write always has room. Capacity doubles each time,
        // for example 8 to 16.
        if (!buffer.hasRemaining())
            buffer = expandBuffer(buffer);

        buffer.write(id);

        // The range is attached only while recording and only when one is given; otherwise the
        // entry is stored unchanged.
        if (recording && range != null)
            token.attach(tag, range);

        // Items stay parallel to the ids in the buffer: one item is added per id written, in the
        // same order.
        items.addItem(token);
    }

    /**
     * Write layout entries with the specified identifiers and tokens.
     */
    public void addEntries(int[] ids, Token.Entry[] tokens, Object span) {
        // Tokens must be at least as long as ids. The same span is attached to every entry.
        int limit = ids.length;
        for (int i = 0; i < limit; i++)
            addEntry(ids[i], tokens[i], span);
    }

    /**
     * Builds a token from the written entries, or returns the empty token if nothing was written.
     */
    public Token build() {
        // The number of ids written, not the capacity, decides whether a token is built.
        int length = buffer.size();
        if (length > 0) {
            // The limit is set to the written size and the position is rewound, so readers see
            // exactly the written ids from the first one.
            buffer.setLimit(length);
            buffer.rewind();
            return new Token(emptyToken.getSource(), buffer, items);
        }

        // When nothing was written, the shared empty token is returned instead of a new one.
        return emptyToken;
    }

    /**
     * Visit the specified node between the start and end of an entry.
     *
     * @param node The node to visit.
     * @return The result of the node's visit.
     */
    public boolean visit(BlockNode node) {
        beginEntry(node);

        boolean result = node.visitLayout(this);

        // This is not reached if visitLayout throws.
        endEntry();

        return result;
    }

    /**
     * Process all of the nodes in the element, adding layout information to output.
     *
     * @param nodes The nodes to process.
     * @param gap   The amount added to the length when determining insets.
     * @return {@code true} if any nodes were given; otherwise; {@code false}.
     */
    public boolean processEntries(Markup.Mark[] nodes, int gap) {
        // Determine insets.
        int inset = this.start - (this.length + gap);

        // For each node in the element.
        int delta = 0;
        // For null or empty input nothing is written, the length is left unchanged and the result
        // is false. The inset is start - (length + gap); for example, 10 - (4 + 2) = 4.
        if (nodes != null && nodes.length > 0) {
            for (Markup.Mark mark : nodes) {
                // Null marks and marks without a parser are passed over.
                if (mark != null) {
                    Markup.Parser parse = mark.getParser();

                    if (parse != null) {
                        // Create a child traversal state for this node and produce output for it.
                        LayoutBuilder text = new LayoutBuilder(this);

                        // Each mark gets a fresh child builder copied from this state. Delta is
                        // overwritten by every span that is written, so only the last one counts.
                        Token layout = parse.parse(text, mark.getData());

                        // Write the span and record the resulting length.
                        if (writeSpan(0, -1, layout))
                            delta = layout.length() - inset;
                    }
                }
            }

            // Write the element entries and tags.
            addEntries(
                collectIds(0, delta, false, (TokenAttributes) null, (int[]) null, (int[]) null),
                collectEntries(0, delta, false, (TokenAttributes) null, (Token.Entry[]) null, (int[]) null),
                null);

            // Update the element length.
            setLength(delta);

            // This is true whenever marks were given, even if none produced a span.
            return true;
        }
        return false;
    }

    /**
     * Skips the current entry and writes its identifier unless it is the 0xFFFF sentinel.
     */
    @Override
    public void skip() {
        // The base skip runs first, and the id is read afterwards.
        super.skip();

        int tag = getId();
        // Entries with id 0xFFFF are skipped without output. Other skipped entries are written
        // with no range attached.
        if (tag != 0xffff)
            addEntry(tag, getTokenKind(), null);
    }

    /**
     * Create a new buffer with an increased capacity containing the data in the specified buffer.
     *
     * @param buffer The output buffer to copy data from.
     * @return The expanded buffer.
     */
    private static IntArrayBuffer expandBuffer(IntArrayBuffer buffer) {
        IntArrayBuffer expanded = IntArrayBuffer.allocate(Math.max(1, buffer.capacity() * 2));
        // The source is rewound so the copy starts from its first element.
        buffer.rewind();
        return expanded.copyFrom(buffer);
    }
}
