/*
 * Collects static helpers for reading a classpath resource fully into memory, opening a font file
 * (from a plain path or from the first entry of an archive), mapping the operating system's
 * platform id to a small code, listing system font files, and switching the current thread's
 * culture. The two cultures are fixed once when the class is initialized. useDefaultCulture and
 * restoreCulture swap between them. Because currentCulture is captured in the static initializer,
 * restoreCulture returns to the culture of the thread that first initialized the class, not to
 * whatever the calling thread had just before useDefaultCulture.
 */
package com.belvovio.merger.internal.drawing.fonts;

import com.belvovio.merger.internal.core.api.impl.internal.Exceptions.InvalidOperationException;
import com.belvovio.merger.internal.core.api.impl.internal.ToolMethod;
import com.belvovio.merger.internal.core.api.impl.internal.archives.Archive;
import com.belvovio.merger.internal.core.api.impl.internal.archives.ArchiveEntry;
import com.belvovio.merger.internal.core.api.impl.internal.files.FileUtil;
import com.belvovio.merger.internal.core.api.impl.internal.files.PathUtil;
import com.belvovio.merger.internal.core.api.impl.internal.fontdiscovery.SystemFontFiles;
import com.belvovio.merger.internal.shared.ported.runtime.internal.calendars.Encoding2;
import com.belvovio.merger.internal.core.api.impl.internal.lang.Platform;
import com.belvovio.merger.internal.core.api.impl.internal.lang.StringFormatter;
import com.belvovio.merger.internal.core.api.impl.internal.util.CommonUtil;
import com.belvovio.merger.internal.core.api.impl.internal.util.PathTools;
import com.belvovio.merger.internal.core.api.impl.system.Threading.Thread;
import com.belvovio.merger.internal.core.api.impl.system.collections.Generic.IGenericDictionary;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.io.IOException;
import java.io.InputStream;

public final class CultureUtil {
    /**
     * Read once, from the thread that triggers class initialization, and never updated afterwards.
     */
    private static final Encoding2 currentCulture;
    private static final Encoding2 defaultCulture;


    static {
        currentCulture = Thread.getCurrentThread().getCurrentCulture();
        defaultCulture = new Encoding2("en-nz");
    }

    public static Stream readResourceStream(String resourceName) {
        // The lookup goes through ToolMethod's class, not this one, so a name without a leading
        // slash is resolved relative to ToolMethod's package.
        InputStream stream = ToolMethod.class.getResourceAsStream(resourceName);
        if (stream == null) {
            throw new InvalidOperationException(StringFormatter.format("Cannot find resource '{0}'.", new Object[]{resourceName}));
        }
        MemoryStream ms = null;
        // An IOException is swallowed here and leaves ms null, so a read failure is reported with
        // the same "Cannot find resource" message as a missing resource.
        try {
            ms = MemoryStream.fromInputStream(stream);
        } catch (IOException e) {
        }
        if (ms == null) {
            throw new InvalidOperationException(StringFormatter.format("Cannot find resource '{0}'.", new Object[]{resourceName}));
        }
        return (Stream) ms;
    }

    public static Stream openFontStream(String path) {
        // For an archive, only the first entry is read. It is copied fully into memory so the
        // archive can be disposed in the finally block before the stream is returned.
        if (PathTools.isArchive(path)) {
            Archive archive = Archive.open(path);
            try {
                ArchiveEntry zip = archive.getFirstEntry();
                MemoryStream ms = new MemoryStream();
                Stream fileStream = zip.openStream();

                try {
                    CommonUtil.copy(fileStream, ms);
                } finally {
                    if (fileStream != null) {
                        fileStream.dispose();
                    }
                }
                // Rewinds after the copy so the caller reads from the first byte rather than from
                // the end.
                ms.setPosition(0);
                return ms;
            } finally {
                archive.dispose();
            }
        }
        return FileUtil.openRead(path);
    }


    public static int getFontPlatformCode() {
        // Platform ids 0 to 3 give 0, id 6 gives 2, and every other id (for example 4) falls
        // through to 1. FontCache treats code 1 as the case that needs short paths.
        switch (Platform.getOperatingSystem().getPlatformId()) {
            case 0:
            case 1:
            case 2:
            case 3:
                return 0;
            case 6:
                return 2;
        }
        return 1;
    }

    public static void loadFontNames(IGenericDictionary<String, String> dic) {
        // If no fonts directory can be determined, the dictionary is left untouched.
        String dirName = getSystemFontsDir();
        if (!CommonUtil.hasValue(dirName)) {
            return;
        }

        try {
            for (String file : new SystemFontFiles().getFileNames()) {
                // Rooted names are used as they are, and relative names are joined to the fonts
                // directory. Each entry stores the same full path as both key and value.
                String fileName = PathUtil.isPathRooted(file) ? file : PathTools.combine(new String[]{dirName, file});
                dic.set_Item(fileName, fileName);
            }
        } catch (SecurityException e) {
            //ignored
        }
    }

    public static String getSystemFontsDir() {
        try {
            // Built from the WINDIR environment variable plus "Fonts". If the environment cannot
            // be read for security reasons, the empty string is returned instead.
            return PathTools.combine(new String[]{Platform.getEnvironmentVariable("WINDIR"), "Fonts"});
        } catch (SecurityException e) {
            //ignored
        }
        return StringFormatter.EMPTY;
    }

    public static int getPlatformVersion() {
        return Platform.getVersionNumber();
    }

    public static void setCurrentCulture(String cultureName) {
        // The same culture object is given to both the formatting culture and the UI culture of
        // the calling thread.
        Encoding2 ci = new Encoding2(cultureName);
        Thread t = Thread.getCurrentThread();
        t.setCurrentCulture(ci);
        t.setCurrentUICulture(ci);
    }

    public static String getCultureName() {
        return Thread.getCurrentThread().getCurrentCulture().getName();
    }

    public static void useDefaultCulture() {
        Thread t = Thread.getCurrentThread();
        t.setCurrentCulture(defaultCulture);
        t.setCurrentUICulture(defaultCulture);
    }

    public static void restoreCulture() {
        Thread t = Thread.getCurrentThread();
        t.setCurrentCulture(currentCulture);
        t.setCurrentUICulture(currentCulture);
    }

    public static String normalizePath(String path) {
        return FileUtil.getFullPath(path);
    }
    
    private CultureUtil(){
        
    }
    

}
