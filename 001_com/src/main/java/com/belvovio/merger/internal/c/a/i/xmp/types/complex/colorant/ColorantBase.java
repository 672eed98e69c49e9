/*
 * Shared base for the colorant kinds. It fixes the xmpG prefix and its namespace and stores the
 * mode, swatch name and color type as dictionary entries. When writing, it emits every entry.
 * Subclasses pass their ColorMode value to the constructor and append their own channel elements
 * after this output.
 */
package com.belvovio.merger.internal.c.a.i.xmp.types.complex.colorant;

import com.belvovio.merger.internal.ext.lib.core.internal.names.ColorantNames;
import com.belvovio.merger.internal.ext.lib.core.internal.text.TextBuilder;
import com.belvovio.merger.internal.ext.lib.core.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.ext.lib.core.system.IDisposable;
import com.belvovio.merger.internal.ext.lib.core.system.collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.c.a.i.xmp.types.complex.ComplexTypeBase;

import java.util.Iterator;

public abstract class ColorantBase extends ComplexTypeBase {

    private String swatchName;
    /**
     * Mirrors the color-type dictionary entry; both start at 0 and change together only through
     * setColorType.
     */
    private int colorType;

    protected ColorantBase(int mode) {
        super("xmpG", "http://ns.adobe.com/xap/1.0/g/");

        // The mode entry is stored before the swatch name and color type entries; the swatch name
        // starts as null and the color type as 0.
        setMode(mode);
        
        putValue(ColorantNames.SWATCH_NAME, this.swatchName);
        putValue(ColorantNames.COLOR_TYPE, this.colorType);
    }

    public int getMode() {
        // Reads the mode back from the dictionary and unboxes it, so that entry must hold an
        // Integer.
        return (int) this.values.get_Item(ColorantNames.MODE);
    }
    private void setMode(int mode) {
        this.values.set_Item(ColorantNames.MODE, mode);
    }

    public String getSwatchName() {
        return this.swatchName;
    }

    /**
     * Updates both the field and the dictionary entry so the getter and the written output agree.
     */
    public void setSwatchName(String swatchName) {
        this.swatchName = swatchName;
        this.values.set_Item(ColorantNames.SWATCH_NAME, swatchName);
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
        this.values.set_Item(ColorantNames.COLOR_TYPE, colorType);
    }

    @Override
    public String getXmpRepresentation() {
        TextBuilder builder = new TextBuilder();
        Iterator it = this.values.iterator();
        try {
            // Unlike the base class, entries with null values are written as well.
            while (it.hasNext()) {
                KeyValuePair keyValuePair = (KeyValuePair) it.next();
                builder.appendFormat("<{0}>{1}</{0}>{2}", new Object[]{keyValuePair.getKey(), keyValuePair.getValue(), Character.valueOf('\n')});
            }
            return builder.toString();
        } finally {
            if (TypeChecks.isInstanceOf(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
    }
}
