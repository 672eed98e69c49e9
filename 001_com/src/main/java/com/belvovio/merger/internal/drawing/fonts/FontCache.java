/*
 * Gives each instance private temporary directories for font files, loads those files into a
 * FontLoader, and finds faces by name. getFont registers the pen's font source and then searches
 * every face loaded so far. File sources are copied into fontsDir. In-memory sources are written
 * as .ttf files into a custom directory that is created on first use. tempFontFiles and
 * usedFontNames stop the same font from being loaded twice. dispose deletes the files and
 * directories. The same directories are also recorded in a TempFileRegistry handed to
 * CleanupRegistration, and that registry is emptied after an explicit cleanup.
 */
package com.belvovio.merger.internal.drawing.fonts;

import com.belvovio.merger.internal.core.api.impl.internal.cleanup.CleanupHandler;
import com.belvovio.merger.internal.core.api.impl.internal.cleanup.CleanupRegistration;
import com.belvovio.merger.internal.core.api.impl.internal.codec.ByteTransformer;
import com.belvovio.merger.internal.core.api.impl.internal.files.Directories;
import com.belvovio.merger.internal.core.api.impl.internal.files.DirectoryEntry;
import com.belvovio.merger.internal.core.api.impl.internal.files.FileUtil;
import com.belvovio.merger.internal.core.api.impl.internal.files.PathUtil;
import com.belvovio.merger.internal.c.a.i.internal.fonts.FontLoader;
import com.belvovio.merger.internal.core.api.impl.internal.fontsources.FileFontSource;
import com.belvovio.merger.internal.core.api.impl.internal.fontsources.FontSource;
import com.belvovio.merger.internal.core.api.impl.internal.fontsources.MemoryFontSource;
import com.belvovio.merger.internal.core.api.impl.internal.lang.ByteFormatter;
import com.belvovio.merger.internal.core.api.impl.internal.lang.GarbageCollector;
import com.belvovio.merger.internal.core.api.impl.internal.lang.Guid2;
import com.belvovio.merger.internal.core.api.impl.internal.lang.StringFormatter;
import com.belvovio.merger.internal.core.api.impl.internal.model.Pen2;
import com.belvovio.merger.internal.core.api.impl.internal.reflection.TypeChecks;
import com.belvovio.merger.internal.core.api.impl.internal.streams.FileStreamWriter;
import com.belvovio.merger.internal.core.api.impl.internal.text.TextBuilder;
import com.belvovio.merger.internal.core.api.impl.internal.text.TextEncoder;
import com.belvovio.merger.internal.core.api.impl.internal.units.FontFace;
import com.belvovio.merger.internal.core.api.impl.internal.util.CommonUtil;
import com.belvovio.merger.internal.core.api.impl.internal.util.PathTools;
import com.belvovio.merger.internal.core.api.impl.system.IDisposable;
import com.belvovio.merger.internal.core.api.impl.system.collections.Generic.List;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

public class FontCache implements IDisposable {
    private static final String tempFontsName = "TempFonts";
    private static final String customTempFontsName = "CustomTempFonts";
    /**
     * When the platform code is 1, every instance uses the same fixed "fnt" subdirectory.
     * Otherwise each instance gets a fresh GUID subdirectory.
     */
    private static final boolean useShortPaths = CultureUtil.getFontPlatformCode() == 1;
    private static final String tempFontsDir = PathUtil.combine(PathUtil.getTempPath(), tempFontsName);
    private static final String customFontsBase = StringFormatter.concat(new String[]{PathUtil.getTempPath(), customTempFontsName});
    private final String fontsDir = PathUtil.combine(tempFontsDir, useShortPaths ? "fnt" : Guid2.newGuid().toString());
    private final List<String> usedFontNames;
    /**
     * Paths already loaded into fontSet. The list is checked before loading and walked on cleanup
     * to delete each file.
     */
    private final List<String> tempFontFiles = new List<String>();
    private String customFontsDir;
    private boolean disposed = false;
    private FontLoader fontSet;
    private final TempFileRegistry tempFileRegistry = new TempFileRegistry();
    /**
     * Hands the registry to CleanupRegistration. The registry's cleanup() deletes every directory
     * it has recorded.
     */
    private final CleanupRegistration fileCleaner = new CleanupRegistration(tempFileRegistry);


    public FontCache() {
        fontSet = new FontLoader();
        usedFontNames = new List<String>();
        initDirectories();
    }

    /**
     * Any directory already at fontsDir is deleted recursively first, and a failure there is
     * ignored. It is then recreated empty and recorded for fallback cleanup.
     */
    private void initDirectories() {
        DirectoryEntry tempDir = new DirectoryEntry(fontsDir);
        if (tempDir.exists()) {
            try {
                tempDir.delete(true);
            } catch (RuntimeException exc) {
                // ignore
            }
        }
        tempDir.create();
        tempFileRegistry.addFile(fontsDir);
    }

    // hex key built from the font file path or from the embedded font bytes
    private static String computeFontKey(FontSource style) {
        // Returns null for any source that is neither a file nor an in-memory font. A file key
        // comes from the path text, not the file contents. The hex string is twice as long as the
        // transformed bytes; for example 3 bytes give 6 characters.
        FileFontSource tempFile = TypeChecks.tryCast(style, FileFontSource.class);
        if (tempFile != null) {
            return toHex(compress(TextEncoder.getInstance().getBytes(tempFile.getFilePath())));
        } else {
            MemoryFontSource fontData = TypeChecks.tryCast(style, MemoryFontSource.class);
            if (fontData != null) {
                return toHex(compress(fontData.getData()));
            }
        }
        return null;
    }

    private static byte[] compress(byte[] data) {
        return new ByteTransformer().transform(data);
    }

    private static String toHex(byte[] buffer) {
        // Capacity is two characters per byte, matching one "x2" formatted pair per byte.
        TextBuilder sb = new TextBuilder(buffer.length * 2);
        for (byte b : buffer) {
            sb.append(ByteFormatter.format(b, "x2"));
        }
        return sb.toString();
    }

    @Override
    public void dispose() {
        release(true);
        GarbageCollector.suppressFinalize(this);
    }

    /**
     * Runs at most once, and only when disposing is true. The loader is disposed before the files
     * it loaded are deleted.
     */
    protected void release(boolean disposing) {
        if (!disposed && disposing) {
            if (fontSet != null) {
                fontSet.dispose();
                fontSet = null;
            }
            cleanupTempFiles();
            disposed = true;
        }
    }


    public FontFace getFont(Pen2 pen) {
        // The name lookup is not limited to the source just registered, and it returns null when
        // no loaded face has a matching name.
        registerFont(pen.getFontInfo().getSource());
        return findFont(pen.getName());
    }

    /**
     * The base directory is shared by all instances. The GUID subdirectory is chosen once per
     * instance, and it is recreated and recorded again if it has been deleted since.
     */
    private String getCustomFontsDir() {
        if (!Directories.exists(customFontsBase))
            Directories.create(customFontsBase);
        if (null == customFontsDir) {
            customFontsDir = PathTools.combine(new String[]{customFontsBase, Guid2.newGuid().toString()});
        }
        if (!Directories.exists(customFontsDir)) {
            Directories.create(customFontsDir);
            tempFileRegistry.addFile(customFontsDir);
        }
        return customFontsDir;

    }

    private void registerFont(FontSource fontData) {
        String fontName = computeFontKey(fontData);

        // lastIndexOf returns -1 when the key is absent, so any index of 0 or more means the font
        // was already registered.
        if (usedFontNames.lastIndexOf(fontName) > -1)
            return;

        FileFontSource tempFile = TypeChecks.tryCast(fontData, FileFontSource.class);
        if (tempFile != null) {
            // Only the file name is kept, so two sources with the same file name in different
            // folders map to one copy, and the first copy made is reused.
            String outputFontFileName = PathTools.combine(new String[]{fontsDir, PathUtil.getFileName(tempFile.getFilePath())});
            if (!FileUtil.exists(outputFontFileName))
                FileUtil.copy(tempFile.getFilePath(), outputFontFileName, true);
            if (!tempFontFiles.contains(outputFontFileName)) {
                fontSet.loadFontFile(outputFontFileName);
                tempFontFiles.add(outputFontFileName);
            }
            // File sources return here without recording their key in usedFontNames. Repeats are
            // caught by the tempFontFiles check instead.
            return;
        }

        MemoryFontSource fontBytes = TypeChecks.tryCast(fontData, MemoryFontSource.class);
        if (fontBytes != null) {
            writeFontFile(fontBytes.getData(), fontName);
        }

        // Also reached for unrecognised source types. In that case nothing is loaded but the null
        // key is recorded.
        usedFontNames.addItem(fontName);
    }

    private void writeFontFile(byte[] fontBuffer, String fontName) {
        // The file name is the hex key plus ".ttf", so identical font bytes always map to the same
        // file, and an existing file is loaded without being rewritten.
        String filePath = PathTools.combine(new String[]{getCustomFontsDir(), PathUtil.getFileName(fontName) + ".ttf"});
        if (!FileUtil.exists(filePath)) {
            Stream fileStream = new FileStreamWriter(filePath);
            fileStream.write(fontBuffer, 0, fontBuffer.length);
            fileStream.flush();
            fileStream.close();
        }
        fontSet.loadFontFile(filePath);
        // Recorded so cleanupTempFiles deletes it. Unlike file sources, a path loaded here is not
        // checked against tempFontFiles first.
        tempFontFiles.addItem(filePath);
    }


    private FontFace findFont(String name) {
        // The first face whose name matches by CommonUtil.textEquals wins.
        for (FontFace font : fontSet.getFonts()) {
            if (CommonUtil.textEquals(font.getName(), name)) {
                return font;
            }
        }
        return null;
    }

    /**
     * Deletes the loaded files, then the custom directory, then fontsDir. Every failure is ignored
     * so the remaining steps still run. The shared customFontsBase directory is left in place.
     */
    private void cleanupTempFiles() {
        for (String fileName : tempFontFiles) {
            deleteFileQuietly(fileName);
        }
        tempFontFiles.clear();
        if (customFontsDir != null) {
            DirectoryEntry customFontDir = new DirectoryEntry(customFontsDir);
            if (customFontDir.exists()) {
                try {
                    customFontDir.delete(true);
                } catch (RuntimeException exc) {
                    // ignore
                }
            }
        }
        DirectoryEntry tempDir = new DirectoryEntry(fontsDir);
        if (tempDir.exists()) {
            try {
                tempDir.delete(true);
            } catch (RuntimeException exc) {
                // ignore
            }
        }

        // Clearing the registry keeps the fallback handler from deleting the same directories
        // again later.
        tempFileRegistry.clearFiles();
    }

    private static void deleteFileQuietly(String fileName) {
        try {
            FileUtil.delete(fileName);
        } catch (RuntimeException exc) {
            // ignore
        }
    }

    /**
     * Despite the field name, only directory paths are added here: fontsDir and the custom fonts
     * directory. cleanup() deletes each existing one recursively and ignores failures.
     */
    private static class TempFileRegistry implements CleanupHandler {
        private final List<String> fileNames;

        public TempFileRegistry() {
            this.fileNames = new List<String>();
        }

        void addFile(String fileName) {
            this.fileNames.add(fileName);
        }

        void clearFiles() {
            this.fileNames.clear();
        }

        @Override
        public void cleanup() {
            for (String fileName : fileNames) {
                DirectoryEntry fileDir = new DirectoryEntry(fileName);
                if (fileDir.exists()) {
                    try {
                        fileDir.delete(true);
                    } catch (RuntimeException exc) {
                        // ignore
                    }
                }
            }
        }
    }

}
