/*
 * Creates output file streams in one directory, named from a template path given to the
 * constructor. When the template has no file name or extension, the names passed by the caller are
 * used instead. Frame streams get the frame id after an underscore, and releaseStream disposes any
 * stream handed back.
 */
package com.belvovio.merger.internal.c.a.pd.internal.streams;

import com.belvovio.merger.internal.c.a.pd.internal.html.io.ICreateStreamProvider;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.StreamFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringFormatter;

public class FileStreamProvider implements ICreateStreamProvider {
    private final String directory;
    private final String fileNamePrefix;
    private final String fileExtension;

    public FileStreamProvider(String path) {
        // The template path is split once into directory, name and extension; any null part is
        // later replaced by the value passed to getStream.
        this.directory = PathUtils.getDirectoryName(path);
        this.fileNamePrefix = PathUtils.getFileNameWithoutExtension(path);
        this.fileExtension = PathUtils.getExtension(path);
    }

    @Override
    public Stream getStream(String htmlFileName, String extension) {
        // The template name takes precedence, so every call with a non-null prefix targets the
        // same base name.
        String fileNameWithoutExt = fileNamePrefix != null ? fileNamePrefix : htmlFileName;
        String fileExt = fileExtension != null ? fileExtension : extension;
        // No dot is inserted between name and extension, so the extension value must carry its own
        // separator.
        return StreamFactory.create(PathUtils.combine(directory, StringFormatter.format("{0}{1}", (Object[]) new Object[]{fileNameWithoutExt, fileExt})));
    }

    @Override
    public Stream getStream(String htmlFileName, String extension, int frameId) {
        String fileNameWithoutExt = fileNamePrefix != null ? fileNamePrefix : htmlFileName;
        String fileExt = fileExtension != null ? fileExtension : extension;
        // For example, name report, frame 3 and extension .html give report_3.html in the
        // directory.
        return StreamFactory.create(PathUtils.combine(directory, StringFormatter.format("{0}_{1}{2}", (Object[]) new Object[]{fileNameWithoutExt, frameId, fileExt})));
    }

    @Override
    public void releaseStream(Stream stream) {
        if (stream != null) {
            stream.dispose();
        }
    }

    @Override
    public void dispose() {
    }
}
