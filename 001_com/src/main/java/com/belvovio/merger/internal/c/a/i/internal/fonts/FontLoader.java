/*
 * Loads fonts from a file path or an in-memory buffer and registers each one with AWT and with
 * this collection. Both public loaders expand their input into font sources through
 * FontSourceLoader and pass each source to loadFont, which builds a java.awt.Font and hands it to
 * registerFont2. registerFont2 records the font and its source under syncLock and then rebuilds
 * the native collection's state. Once dispose has nulled nativeFonts, any later load call throws
 * ArgumentException.
 */
package com.belvovio.merger.internal.c.a.i.internal.fonts;

import com.belvovio.merger.internal.shared.ported.runtime.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.shared.ported.runtime.internal.Exceptions.ArgumentNullException;
import com.belvovio.merger.internal.shared.ported.runtime.internal.Exceptions.IO.FileNotFoundException;
import com.belvovio.merger.internal.shared.ported.runtime.internal.primitives.StringFormatter;
import com.belvovio.merger.internal.shared.ported.runtime.internal.primitives.MemoryPointer;
import com.belvovio.merger.internal.shared.ported.runtime.internal.files.PathHelper;
import com.belvovio.merger.internal.shared.ported.runtime.internal.awtfonts.NativeFontCollection;
import com.belvovio.merger.internal.shared.ported.runtime.internal.awtfonts.FontReader;
import com.belvovio.merger.internal.shared.ported.runtime.internal.fontsources.FontSourceCollection;
import com.belvovio.merger.internal.shared.ported.runtime.internal.fontsources.FontSourceLoader;
import com.belvovio.merger.internal.shared.ported.runtime.internal.fontsources.FileFontSource;
import com.belvovio.merger.internal.shared.ported.runtime.internal.fontsources.FontSource;
import com.belvovio.merger.internal.shared.ported.runtime.internal.fontsources.MemoryFontSource;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.Stream;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.Arrays;

public final class FontLoader extends FontCollection {
    /**
     * Sources of the fonts registered so far; it starts empty, and within this class only
     * registerFont2 adds to it, always together with the matching font.
     */
    private final FontSourceCollection fonts = new FontSourceCollection(new FontSource[0]);

    public FontLoader() {
        this.nativeFonts = new NativeFontCollection(com.belvovio.merger.internal.shared.ported.runtime.internal.awtfonts.FontState.createDefault());
        // The state is rebuilt from this loader and the still-empty source list, the same refresh
        // that registerFont2 repeats after each font.
        this.nativeFonts.setState(com.belvovio.merger.internal.shared.ported.runtime.internal.awtfonts.FontState.update(this.nativeFonts.getState(), this), this.fonts);
    }

    public void loadFontFile(String filename) throws FileNotFoundException {
        if (filename == null) {
            throw new ArgumentNullException("filename");
        }

        if (this.nativeFonts == null) {
            throw new ArgumentException("Parameter is not valid");
        }

        String fileName = PathHelper.resolve(filename);
        final FileFontSource src = new FileFontSource(fileName);
        FontSource[] load;
        try {
            FontSourceLoader provider = new FontSourceLoader();
            // One file may expand into several sources, each loaded in order, so a failure
            // part-way leaves the earlier fonts registered.
            load = provider.load(src);
            for (FontSource fontSource : load) {
                loadFont(fontSource);
            }
        } catch (Exception e) {
            throw new FileNotFoundException(StringFormatter.format("The specified font '{0}' is not supported or the font file cannot be found",
                    new Object[]{fileName}), e);
        }
    }

    public void loadFontData(MemoryPointer pointer, int length) {
        if (pointer == null) {
            throw new ArgumentException("Pointer can't be null");
        }

        if (this.nativeFonts == null) {
            throw new ArgumentException("Parameter is not valid");
        }

        FontSource[] memSrc;
        try {
            // When the buffer's size differs from length, the array is cut to length, or
            // zero-padded if length is larger; a negative length makes copyOfRange throw, and the
            // catch below turns that into FileNotFoundException.
            byte[] data = (byte[])pointer.getBuffer().getData();
            if (data.length != length) {
                data = Arrays.copyOfRange(data, 0, length);
            }
            MemoryFontSource mem = new MemoryFontSource(data);

            FontSourceLoader provider = new FontSourceLoader();
            memSrc = provider.load(mem);
            for (FontSource fontSource : memSrc) {
                loadFont(fontSource);
            }
        } catch (Exception e) {
            throw new FileNotFoundException("File not found", e);
        }
    }

    private void loadFont(final FontSource fontToAdd) {
        try {
            // File sources are read by AWT straight from disk as TrueType; any other source is
            // read through its stream, which is disposed even if reading or registering throws.
            if (fontToAdd instanceof FileFontSource) {
                registerFont2(Font.createFont(0, new File(((FileFontSource) fontToAdd).getFilePath())), fontToAdd);
            } else {
                Stream stream = null;
                try {
                    stream = fontToAdd.openStream();
                    registerFont2(FontReader.createFont(stream.toInputStream()), fontToAdd);
                } finally {
                    if (stream != null) stream.dispose();
                }
            }
        } catch (ArgumentException e) {
            throw e;
        } catch (Exception e) {
            String message;
            if (fontToAdd instanceof FileFontSource) {
                message = StringFormatter.format("The specified font '{0}' is not supported or the font file cannot be found",
                        new Object[]{((FileFontSource) fontToAdd).getFilePath()});
            } else {
                message = "File not found";
            }
            throw new FileNotFoundException(message, e);
        }
    }

    // Registers the font with AWT, then records it and its source in this collection
    private void registerFont2(final Font font, final FontSource source) {
        if (this.nativeFonts == null) {
            throw new ArgumentException("Parameter is not valid");
        }

        GraphicsEnvironment geGraphics = GraphicsEnvironment.getLocalGraphicsEnvironment();
        // Registration with the local graphics environment is JVM-wide and happens before the lock
        // is taken.
        geGraphics.registerFont(font);

        // Adding the font, adding its source and refreshing the state are done under one lock, so
        // code that also locks syncLock never sees the two lists out of step.
        synchronized (this.syncLock) {
            this.nativeFonts.addFont(font);
            this.fonts.add(source);
            this.nativeFonts.setState(com.belvovio.merger.internal.shared.ported.runtime.internal.awtfonts.FontState.update(this.nativeFonts.getState(), this), this.fonts);
        }
    }

    @Override
    protected void dispose(boolean disposing) {
        // Nulling nativeFonts makes later load calls fail with ArgumentException, and the null
        // check keeps a second dispose from disposing it again.
        if (this.nativeFonts != null) {
            this.nativeFonts.dispose();
            this.nativeFonts = null;
        }
        this.fonts.dispose();
        super.dispose(disposing);
    }
}
