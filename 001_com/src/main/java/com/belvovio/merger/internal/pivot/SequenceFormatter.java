/*
 * Formats an array value as text such as {1,2;3,4} while a walk over ArrayValues calls it.
 * beginObject opens the brace, beginItem or writeCachedGroup starts each row, the write methods
 * add cells, and end closes the brace. Each cell is followed by the column separator; when a new
 * row starts, that trailing character becomes the row separator, and end turns the last character
 * into '}'. Rows past maxItems and cells past maxLength in a row are cut off with '...'. Runs of
 * empty cells, and whole rows of them, are formatted once and then copied from cached text.
 */
package com.belvovio.merger.internal.pivot;

class SequenceFormatter implements ArrayVisitor
{
    private final ArrayValues target;
    private final FormulaFormatter options;
    private final StringBuilder output;

    private final char separator;
    private final char lastSeparator;
    private final int maxItems;
    private final int maxLength;

    /**
     * itemCount counts rows of the current object, and elementCount counts cells of the current
     * row; each goes one past its limit when truncation happens, which makes later calls return
     * early.
     */
    private int itemCount = 0;
    private int elementCount = 0;

    /**
     * Text of one empty cell plus its separator, and of one row of empty cells ending in the row
     * separator, each built on first use and reused afterwards.
     */
    private String cachedItem;
    private String cachedGroup;


    public SequenceFormatter(ArrayValues target, FormulaFormatter options, StringBuilder output, int maxItems, int maxLength)
    {
        this.target = target;
        this.options = options;
        this.output = output;

        // Without a formatter, the column separator is ',' and the row separator is ';'.
        if (options == null)
        {
            this.lastSeparator = ';';
            this.separator = ',';
        }
        else
        {
            this.lastSeparator = options.arrayRowSeparator;
            this.separator = options.arrayColumnSeparator;
        }

        this.maxItems = maxItems;
        this.maxLength = maxLength;
    }


    @Override
    public void beginObject(int continuation_)
    {
        this.itemCount = 0;

        this.output.append('{');
    }

    @Override
    public void beginItem(int continuation_, int marker)
    {
        // Once the row limit has been passed, nothing more is written for this object.
        if (this.itemCount > this.maxItems) return;

        if (this.elementCount > 0)
        {
            // A truncated row ends in '...', so the row separator is appended; otherwise it
            // replaces the trailing column separator. With maxLength 2 and cells 1,2,3, the row
            // reads 1,2,... and becomes 1,2,...; before the next row.
            if (this.elementCount > this.maxLength)
            {
                this.output.append(this.lastSeparator);
            }
            else
            {
                this.output.setCharAt(this.output.length() - 1, this.lastSeparator);
            }

            this.elementCount = 0;
        }

        ++this.itemCount;
        // Only the first row over the limit writes '...'; later rows return at the top.
        if (this.itemCount > this.maxItems)
        {
            this.output.append("...");
        }
    }

    @Override
    public void writeObject(int continuation_, CellValue obj)
    {
        if (this.elementCount > this.maxLength) return;

        // The cell that first passes maxLength writes '...' instead of its value, and the cells
        // after it are ignored.
        ++this.elementCount;
        if (this.elementCount > this.maxLength)
        {
            this.output.append("...");
            return;
        }

        obj.appendTo(this.output, this.options);
        this.output.append(this.separator);
    }

    @Override
    public void writeValue(int continuation_, int value, int format)
    {
        if (this.elementCount > this.maxLength) return;
        ++this.elementCount;
        if (this.elementCount > this.maxLength)
        {
            this.output.append("...");
            return;
        }

        this.target.appendValue(value, format, this.output, this.options);
        this.output.append(this.separator);
    }

    @Override
    public void writeRepeated(int continuation, int marker)
    {
        if (this.elementCount > this.maxLength) return;
        ++this.elementCount;
        if (this.elementCount > this.maxLength)
        {
            this.output.append("...");
            return;
        }

        // On first use, the empty value is formatted straight into output and that text, separator
        // included, is cached; the position just written is used up before the bulk copy below.
        if (this.cachedItem == null)
        {
            int start = this.output.length();
            this.target.getEmptyValue().appendTo(this.output, this.options);
            this.output.append(this.separator);

            this.cachedItem = this.output.substring(start, start + (this.output.length() - start));

            if (++continuation >= marker) return;
            ++this.elementCount;
            if (this.elementCount > this.maxLength)
            {
                this.output.append("...");
                return;
            }
        }

        // limit is the position where the row's cell allowance runs out; when it comes before
        // marker, copying stops there, the row is marked full and '...' is added; otherwise every
        // remaining position is copied and counted.
        int limit = continuation - this.elementCount + this.maxLength;
        if (limit < marker)
        {
            for (; continuation < limit; continuation++)
            {
                this.output.append(this.cachedItem);
            }

            this.elementCount = this.maxLength + 1;
            this.output.append("...");
        }
        else
        {
            this.elementCount += marker - continuation;
            for (; continuation < marker; continuation++)
            {
                this.output.append(this.cachedItem);
            }
        }
    }

    @Override
    public void writeCachedGroup(int continuation, int marker)
    {
        // Starts a row exactly as beginItem does, then writes marker empty cells.
        if (this.itemCount > this.maxItems) return;

        if (this.elementCount > 0)
        {
            if (this.elementCount > this.maxLength)
            {
                this.output.append(this.lastSeparator);
            }
            else
            {
                this.output.setCharAt(this.output.length() - 1, this.lastSeparator);
            }

            this.elementCount = 0;
        }

        ++this.itemCount;
        if (this.itemCount > this.maxItems)
        {
            this.output.append("...");
            return;
        }

        // The first call builds the row through writeRepeated from position 0, turns its trailing
        // column separator into the row separator and caches the text; later calls only append
        // that cached row.
        if (this.cachedGroup == null)
        {
            int start = this.output.length();
            this.writeRepeated(0, marker);
            this.output.setCharAt(this.output.length() - 1, this.lastSeparator);

            this.cachedGroup = this.output.substring(start, start + (this.output.length() - start));
        }
        else
        {
            this.output.append(this.cachedGroup);
        }
    }

    @Override
    public void writeCachedRange(int continuation, int marker, int count)
    {
        // Writes rows continuation to marker-1, each of count empty cells: the first through
        // writeCachedGroup, the rest by copying cachedGroup, stopping with '...' once maxItems is
        // passed.
        if (continuation < marker && this.itemCount <= this.maxItems)
        {
            this.writeCachedGroup(continuation, count);
            if (this.itemCount > this.maxItems) return;

            if (++continuation >= marker) return;
            ++this.itemCount;
            if (this.itemCount > this.maxItems)
            {
                this.output.append("...");
                return;
            }

            // limit does for rows here what it does for cells in writeRepeated: copies stop at the
            // last row the row allowance admits.
            int limit = continuation - this.itemCount + this.maxItems;
            if (limit < marker)
            {
                for (; continuation < limit; continuation++)
                {
                    this.output.append(this.cachedGroup);
                }

                this.output.append("...");
            }
            else
            {
                for (; continuation < marker; continuation++)
                {
                    this.output.append(this.cachedGroup);
                }
            }
        }
    }

    @Override
    public Object end()
    {
        // The final character, normally a trailing separator, is overwritten by the closing brace.
        this.output.setCharAt(this.output.length() - 1, '}');

        return null;
    }
}
