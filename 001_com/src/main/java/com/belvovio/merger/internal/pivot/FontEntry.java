/*
 * Describes one typeface slot (name, family byte, weight, fallback name) and builds instances by
 * numeric kind. A static registry, filled once when the class loads, maps typeface names to
 * default entries. create makes a fresh entry of the requested kind and, unless the name starts
 * with "+", copies that name's registry defaults into it. Subclasses supply only getKind.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.pivot.io.StreamAdapter;
import com.belvovio.merger.internal.pivot.platform.core.io.ByteInputStream;
import com.belvovio.merger.internal.pivot.support.resources.TypefaceResources;

import java.util.HashMap;

abstract class FontEntry {
    String name;
    byte family;
    int weight = 1;
    String fallbackName;
    /**
     * Maps typeface name to a default FontEntry; only the static initializer writes it and create
     * reads it.
     */
    static final HashMap registry;

    // Loads the built-in typeface defaults from the embedded typefaces.xml resource.
    static {
        try {
            registry = new HashMap();
            byte[] buffer = TypefaceResources.getData();
            ByteInputStream byteInputStream = new ByteInputStream(buffer);
            try {
                XmlPullReader xmlReader = StreamWriter.createReader(StreamAdapter.wrap(byteInputStream), "typefaces.xml", false);
                xmlReader.moveToContent();
                xmlReader.readStartElement();
                while (ElementIterator.moveNext(xmlReader)) {
                    // Each registry entry is an EastAsianFontEntry, but copyFrom carries over only
                    // its four fields, never its kind.
                    FontEntry font = new EastAsianFontEntry();
                    TypefaceReader.read(xmlReader, font);
                    // A later element with the same name replaces the earlier one in the map.
                    registry.put(font.name, font);
                }
            } finally {
                if (byteInputStream != null) {
                    byteInputStream.close();
                }
            }
        } catch (Exception e) {
            // Any read failure makes class initialization fail, so no FontEntry method can be used
            // afterwards.
            throw new RuntimeException(e);
        }
    }

    abstract int getKind();

    /**
     * Copies all four fields, including name and the weight that otherwise defaults to 1.
     */
    void copyFrom(FontEntry other) {
        this.name = other.name;
        this.family = other.family;
        this.weight = other.weight;
        this.fallbackName = other.fallbackName;
    }

    static FontEntry create(int kind, String name) {
        FontEntry font = createOfKind(kind, name);
        // Names beginning with "+" skip the registry and keep only the name set by createOfKind.
        if (name.startsWith("+")) {
            return font;
        }
        FontEntry registered = (FontEntry) registry.get(name);
        if (registered != null) {
            font.copyFrom(registered);
        }
        return font;
    }

    static FontEntry createOfKind(int kind, String name) {
        FontEntry font = null;
        switch (kind) {
            case 0:
                font = new LatinFontEntry();
                break;
            case 1:
                font = new EastAsianFontEntry();
                break;
            case 2:
                font = new ComplexScriptFontEntry();
                break;
            case 3:
                font = new SymbolFontEntry();
                break;
            case 4:
                font = new GenericFontEntry();
                break;
        }
        font.name = name;
        return font;
    }
}
