/*
 * Converts BackgroundClip values to and from their keyword text. toText picks a keyword from the
 * numeric getValue() code. tryParse normalizes the input with StringFormatter, finds its position
 * in the names table and stores the matching constant in the caller's one-element array. The only
 * shared state is the static names table, which is never modified.
 */
package com.belvovio.merger.internal.c.a.i.internal.converters;

import com.belvovio.merger.internal.c.a.i.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.i.internal.collections.EnumNameTable;
import com.belvovio.merger.internal.c.a.i.internal.text.StringFormatter;
import com.belvovio.merger.internal.c.a.i.internal.styles.BackgroundClip;

class BackgroundClipConverter extends EnumConverter<BackgroundClip> {
    /**
     * Order matters: tryParse's case labels are positions in this list, so reordering entries
     * means renumbering those cases.
     */
    private final static EnumNameTable names = new EnumNameTable(
            "border-box",
            "padding-box",
            "content-box"

    );

    @Override
    public String toText(BackgroundClip value) {
        switch (value.getValue()) {
            case 0:
                return "border-box";
            case 1:
                return "padding-box";
            case 2:
                return "content-box";
        }
        throw new ArgumentException("value");
    }

    @Override
    public boolean tryParse(String name, BackgroundClip[] value) {
        switch (names.indexOf(StringFormatter.normalize(name))) {
            case 0:
                value[0] = BackgroundClip.BORDER_BOX;
                return true;
            case 1:
                value[0] = BackgroundClip.PADDING_BOX;
                return true;
            case 2:
                value[0] = BackgroundClip.CONTENT_BOX;
                return true;
        }
        return false;
    }
}
