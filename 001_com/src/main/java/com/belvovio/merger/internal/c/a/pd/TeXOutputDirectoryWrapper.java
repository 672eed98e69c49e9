/*
 * Adapts a TeX output directory to the FileAccessor interface, wrapping the directory's streams,
 * together with the save format it reports, as InputFile and OutputFile objects. I/O failures are
 * logged and rethrown unchecked, and close is passed straight through.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.files.FileAccessor;
import com.belvovio.merger.internal.c.a.pd.internal.files.InputFile;
import com.belvovio.merger.internal.c.a.pd.internal.files.OutputFile;
import com.belvovio.merger.internal.c.a.pd.tex.ITeXOutputDirectory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class TeXOutputDirectoryWrapper implements FileAccessor {
    private ITeXOutputDirectory outputDirectory;

    TeXOutputDirectoryWrapper(ITeXOutputDirectory outputDirectory) {
        this.outputDirectory = outputDirectory;
    }

    final ITeXOutputDirectory getOutputDirectory() {
        return this.outputDirectory;
    }

    /**
     * Opens the file with mustMaintain set to false.
     */
    public final InputFile openFile(String path) {
        return getFile(path, false);
    }

    @Override
    public InputFile getFile(String path, boolean mustMaintain) {
        // The directory reports the save format through this one-element array, and the value it
        // leaves at index 0 goes into the wrapper.
        String[] outSaveFormat = new String[1];
        try {
            InputStream file = outputDirectory.getFile(path, outSaveFormat, mustMaintain);
            // A stream that is already an InputFile, or is null, is returned unchanged instead of
            // being wrapped again.
            if (file instanceof InputFile || file == null) {
                return (InputFile) file;
            }
            return new InputFile(file, outSaveFormat[0]);
        } catch (IOException ex) {
            com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues.logError(ex);
            throw new RuntimeException(ex);
        }
    }

    @Override
    public final void close() throws IOException {
        outputDirectory.close();
    }

    @Override
    public OutputFile getOutputFile(String path) {
        String[] outSaveFormat = new String[1];
        try {
            OutputStream outputFile = outputDirectory.getOutputFile(path, outSaveFormat);
            return new OutputFile(outputFile, outSaveFormat[0]);
        } catch (IOException ex) {
            com.belvovio.merger.internal.c.a.pd.internal.metadata.DictionaryValues.logError(ex);
            throw new RuntimeException(ex);
        }
    }
}
