package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.tex.ConsoleAppOptions;
import com.belvovio.merger.internal.c.a.pd.internal.tex.EngineType;
import com.belvovio.merger.internal.c.a.pd.internal.tex.InteractionMode;
import com.belvovio.merger.internal.c.a.pd.internal.tex.InputDirectory;
import com.belvovio.merger.internal.c.a.pd.internal.tex.InputDirectoryHolder;
import com.belvovio.merger.internal.c.a.pd.internal.tex.OutputDirectory;
import com.belvovio.merger.internal.c.a.pd.internal.tex.OutputDirectoryHolder;
import com.belvovio.merger.internal.c.a.pd.internal.texoutput.PdfSaveOptions;
import com.belvovio.merger.internal.c.a.pd.internal.slotcache.Point;

import java.util.Date;

/**
 * Represents the options that are used when a LaTeX document is loaded.
 */
public class TeXLoadOptions extends LoadOptions {

    private final ConsoleAppOptions consoleOptions;

    private java.lang.String jobName;
    private InputDirectoryHolderImpl inputDirectoryHolder;
    private OutputDirectoryHolderImpl outputDirectoryHolder;
    private boolean showTerminalOutput = false;
    private Point origin;

    /**
     * Initializes a new instance of the {@link TeXLoadOptions} class.
     */
    public TeXLoadOptions() {
        // The origin starts as a default Point until a render sets it.
        origin = new Point();
        format = LoadFormat.TEX;
        getConsoleOptions();
        // Nonstop interaction keeps the engine from stopping to wait for input on errors. Missing
        // packages are ignored rather than failing the job. The PDF save options set here hold the
        // font subsetting and formula rasterization values used below.
        this.consoleOptions = ConsoleAppOptions.consoleAppOptions(EngineType.objectLaTeX());
        consoleOptions.setInteraction(InteractionMode.NonstopMode);
        consoleOptions.ignoreMissingPackages(true);
        consoleOptions.setSaveOptions(new PdfSaveOptions());
    }

    /**
     * Returns the live engine options, not a copy. Changes made through it apply to this instance.
     */
    final ConsoleAppOptions getConsoleOptions() {
        return consoleOptions;
    }

    /**
     * Gets the name of the LaTeX job.
     *
     * @return The name of the LaTeX job.
     */
    public final String getJobName() {
        return jobName;
    }

    /**
     * Sets the name of the LaTeX job.
     *
     * @param value The name of the LaTeX job.
     */
    public final void setJobName(String value) {
        jobName = value;
    }

    /**
     * Gets the high-level description of directory, where input documents are located.
     *
     * @return The high-level description of directory, where input documents are located.
     */
    public final InputDirectory getInputDirectory() {
        // Null until setInputDirectory has been called.
        return inputDirectoryHolder != null
                ? inputDirectoryHolder.getDirectory()
                : null;
    }

    /**
     * Sets the high-level description of directory, where input documents are located.
     *
     * @param value The high-level description of directory, where the input documents are located.
     */
    public final void setInputDirectory(InputDirectory value) {
        // Every call wraps the value in a new holder. The holder is non-null after any call, even
        // when null is passed.
        inputDirectoryHolder = new InputDirectoryHolderImpl(value);
    }

    /**
     * Null if setInputDirectory has never been called.
     */
    final InputDirectoryHolder getInputDirectoryHolder() {
        return inputDirectoryHolder;
    }

    /**
     * Gets the high-level description of directory, where output documents should be stored.
     *
     * @return The high-level description of directory, where output documents should be stored.
     */
    public final OutputDirectory getOutputDirectory() {
        // Null until setOutputDirectory has been called.
        return outputDirectoryHolder != null
                ? outputDirectoryHolder.getDirectory()
                : null;
    }

    /**
     * Sets the high-level description of directory, where output documents should be stored.
     *
     * @param value The high-level description of directory, where output documents should be stored.
     */
    public final void setOutputDirectory(OutputDirectory value) {
        // Every call wraps the value in a new holder. The holder is non-null after any call, even
        // when null is passed.
        outputDirectoryHolder = new OutputDirectoryHolderImpl(value);
    }

    /**
     * Null if setOutputDirectory has never been called.
     */
    final OutputDirectoryHolder getOutputDirectoryHolder() {
        return outputDirectoryHolder;
    }

    /**
     * Gets a value indicating whether the ConsoleApp engine must process the job twice.
     *
     * @return A value indicating whether the ConsoleApp engine must process the job twice.
     */
    public final boolean getRepeat() {
        // Repeat, ligatures and date-time live only in the engine options, not in fields of this
        // class.
        return consoleOptions.repeat();
    }

    /**
     * Sets a value indicating whether the ConsoleApp engine must process the job twice.
     *
     * @param value The value indicating whether the ConsoleApp engine must process the job twice.
     */
    public final void setRepeat(boolean value) {
        consoleOptions.repeat(value);
    }

    /**
     * Gets a value indicating whether the ConsoleApp engine must subset fonts.
     *
     * @return A value indicating whether the ConsoleApp engine must subset fonts.
     */
    public final boolean getSubsetFonts() {
        // Reads the save options set in the constructor. Replacing them on the engine options
        // changes what this returns.
        return consoleOptions.getSaveOptions().isSubsetFonts();
    }

    /**
     * Sets a value indicating whether the ConsoleApp engine must subset fonts.
     *
     * @param value The value indicating whether fonts must be subset.
     */
    public final void setSubsetFonts(boolean value) {
        consoleOptions.getSaveOptions().setSubsetFonts(value);
    }

    /**
     * Gets a value indicating whether the ConsoleApp engine shows terminal output in the log.
     *
     * @return A value indicating whether the ConsoleApp engine shows terminal output in the log.
     */
    public final boolean getShowTerminalOutput() {
        // Kept only in this object and false by default. The code here never passes it to the
        // engine options.
        return showTerminalOutput;
    }

    /**
     * Sets a value indicating whether the ConsoleApp engine shows terminal output in the log.
     *
     * @param value The value indicating whether the ConsoleApp engine shows terminal output in the log.
     */
    public final void setShowTerminalOutput(boolean value) {
        showTerminalOutput = value;
    }

    /**
     * Gets Date and Time, which a ConsoleApp instance uses to replace missing Date or Time values for creating
     * documents.
     *
     * @return The value of Date and Time.
     */
    public final Date getDateTime() {
        return consoleOptions.getDateTime();
    }

    /**
     * Sets Date and Time, which a ConsoleApp instance uses to replace missing Date or Time values for creating
     * documents.
     *
     * @param value The value of Date and Time.
     */
    public final void setDateTime(Date value) {
        consoleOptions.setDateTime(value);
    }

    /**
     * Gets a value indicating whether LaTeX ligatures are disabled.
     *
     * @return A value indicating whether LaTeX ligatures are disabled.
     */
    public final boolean getNoLigatures() {
        return consoleOptions.noLigatures();
    }

    /**
     * Sets a value indicating whether LaTeX ligatures are disabled.
     *
     * @param value A value indicating whether LaTeX ligatures are disabled.
     */
    public final void setNoLigatures(boolean value) {
        consoleOptions.noLigatures(value);
    }

    /**
     * Gets a value indicating whether formulas should be rasterized rather then vectorized.
     *
     * @return A value indicating whether formulas should be rasterized rather then vectorized.
     */
    public final boolean getRasterizeFormulas() {
        return consoleOptions.getSaveOptions().isRasterizeFormulas();
    }

    /**
     * Sets a value indicating whether formulas should be rasterized rather then vectorized.
     *
     * @param value A value indicating whether formulas should be rasterized rather then vectorized.
     */
    public final void setRasterizeFormulas(boolean value) {
        consoleOptions.getSaveOptions().setRasterizeFormulas(value);
    }

    /**
     * Returns a copy, so callers cannot change the stored origin.
     */
    Point getOrigin() {
        return origin.copy();
    }

    void setOrigin(Point value) {
        // Stores a copy, so later changes to the argument have no effect. The value must not be
        // null.
        origin = value.copy();
    }
}
