package com.belvovio.merger.legacy.domain.options;

import com.belvovio.merger.internal.c.a.ms.System.EnumExtensions;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.domain.options.contracts.Options;
import com.belvovio.merger.legacy.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.utils.common.Public;

/**
 * Options for splitting a text document by lines. Only format codes 10, 11 and 12 are accepted,
 * the same codes PageSplitOptions rejects.
 */
public class TextSplitOptions extends Options {
    /**
     * Lines numbers to split text document by
     */
    private Integer[] lineNumbers;

    /**
     * Split mode
     */
    private int mode;

    /**
     * Defines lines numbers the document should be split by
     *
     * @return The line numbers
     * @see TextSplitMode
     * @see TextSplitOptions#setLineNumbers
     */
    @Public
    public final Integer[] getLineNumbers() {
        // Returns the stored array itself, so changes to it alter these options.
        return lineNumbers;
    }

    /**
     * Defines the document lines the document should be split by
     *
     * @param lineNumbers The line numbers
     * @see TextSplitMode
     * @see TextSplitOptions#getLineNumbers
     */
    @Public
    public final void setLineNumbers(Integer[] lineNumbers) {
        // Stored by reference without a copy. Null is accepted.
        this.lineNumbers = lineNumbers;
    }

    /**
     * Description:
     * Defines the document mode of split
     *
     * @return The mode
     * @see TextSplitMode
     */
    @Public
    public final int getMode() {
        return mode;
    }

    /**
     * Private, so the mode is fixed once construction finishes.
     */
    private void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Inits a new instance of the TextSplitOptions class for splitting on all lines and default mode splitting
     */
    @Public
    public TextSplitOptions() {
        super(FileFormat.Txt, StringExtensions.Empty);
        // Defaults to format 10, which passes the format check, and an empty array meaning all
        // lines.
        initialize(FileFormat.Txt, new Integer[0], TextSplitMode.Interval);
    }

    /**
     * Inits a new instance of the TextSplitOptions class for splitting on all lines and default mode splitting
     *
     * @param password The password
     */
    @Public
    public TextSplitOptions(String password) {
        super(FileFormat.Txt, password);
        initialize(FileFormat.Txt, new Integer[0], TextSplitMode.Interval);
    }

    /**
     * Inits a new instance of the TextSplitOptions for splitting on selected lines and default mode splitting
     *
     * @param lineNumbers The line numbers
     * @see TextSplitMode
     */
    @Public
    public TextSplitOptions(Integer[] lineNumbers) {

        super(FileFormat.Txt, StringExtensions.Empty);
        initialize(FileFormat.Txt, lineNumbers, TextSplitMode.Interval);
    }

    /**
     * Inits a new instance of the TextSplitOptions for splitting on selected lines and selected mode splitting
     *
     * @param lineNumbers The line numbers
     * @param mode        The split mode
     * @see TextSplitMode
     * @see TextSplitOptions#lineNumbers
     * @see TextSplitOptions#mode
     */
    @Public
    public TextSplitOptions(Integer[] lineNumbers, int mode) {
        super(FileFormat.Txt, StringExtensions.Empty);
        initialize(FileFormat.Txt, lineNumbers, mode);
    }

    /**
     * Inits a new instance of the TextSplitOptions for splitting on selected lines and selected mode splitting
     *
     * @param password    The password
     * @param lineNumbers The line numbers
     * @param mode        The split mode
     * @see TextSplitMode
     * @see TextSplitOptions#lineNumbers
     * @see TextSplitOptions#mode
     */
    @Public
    public TextSplitOptions(String password, Integer[] lineNumbers, int mode) {
        super(FileFormat.Txt, password);
        initialize(FileFormat.Txt, lineNumbers, mode);
    }

    /**
     * Inits a new instance of the TextSplitOptions for splitting on all lines and default mode splitting
     *
     * @param format The format
     * @see FileFormat
     */
    @Public
    public TextSplitOptions(long format) {
        // Any format other than 10, 11 or 12 throws from initialize.
        super(format, StringExtensions.Empty);
        initialize(format, new Integer[0], TextSplitMode.Interval);
    }

    /**
     * Inits a new instance of the TextSplitOptions for splitting on all lines and default mode splitting
     *
     * @param format   The format
     * @param password The password
     * @see FileFormat
     */
    @Public
    public TextSplitOptions(long format, String password) {
        super(format, password);
        initialize(format, new Integer[0], TextSplitMode.Interval);
    }

    /**
     * Inits a new instance of the TextSplitOptions for splitting on selected lines and default mode splitting
     *
     * @param format      The format
     * @param password    The password
     * @param lineNumbers The line numbers
     * @see FileFormat
     * @see TextSplitMode
     */
    @Public

    public TextSplitOptions(long format, String password, Integer[] lineNumbers) {
        super(format, password);
        initialize(format, lineNumbers, TextSplitMode.Interval);
    }

    /**
     * Inits a new instance of the TextSplitOptions for splitting on selected lines and selected mode splitting
     *
     * @param format      The format
     * @param password    The password
     * @param lineNumbers The lines to split by
     * @param mode        The split mode
     * @see FileFormat
     * @see TextSplitMode
     * @see TextSplitOptions#lineNumbers
     */
    @Public
    public TextSplitOptions(long format, String password, Integer[] lineNumbers, int mode) {
        super(format, password);
        initialize(format, lineNumbers, mode);
    }

    private void initialize(long format, Integer[] lineNumbers, int mode) {
        this.setLineNumbers(lineNumbers);
        this.setMode(mode);
        // Line numbers and mode are stored before the check. A rejected format still throws out of
        // the constructor after the base has run.
        checkSupportedFormat(format);
    }

    private void checkSupportedFormat(long format) {
        // Only the low 32 bits of format reach the switch.
        switch ((int) format) {
            case (int) FileFormat.Txt:
            case (int) FileFormat.Csv:
            case (int) FileFormat.Tsv:
                return;
            default:
                // Unlike PageSplitOptions, the message renders the format through EnumExtensions
                // rather than as a file extension.
                throw new FileTypeNotSupportedException(StringExtensions.format("TextSplitOptions for '{0}' document type is not supported", EnumExtensions.toString(FileFormat.class, format)));
        }
    }
}
