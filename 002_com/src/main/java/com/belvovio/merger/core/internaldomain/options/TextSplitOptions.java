/*
 * Split options for text that hold line numbers and a mode, both set once at construction.
 */
package com.belvovio.merger.core.internaldomain.options;

/**
 * Internal options of the text split by lines (TXT, CSV, TSV). Mode 0 (lines) gives one part per
 * listed line number; mode 1 (interval) uses the listed numbers as the first lines of the parts.
 */
public class TextSplitOptions extends SplitOptionsBase {
    /**
     * The array is kept as given, not copied, so changes by the caller show through
     * getLineNumbers.
     */
    private int[] lineNumbers;
    private int mode;

    public TextSplitOptions(long fileFormat, String password, int[] lineNumbers, int mode) {
        super(fileFormat, password);
        this.lineNumbers = lineNumbers;
        this.mode = mode;
    }

    public final int[] getLineNumbers() {
        return this.lineNumbers;
    }

    public final int getMode() {
        return this.mode;
    }
}
