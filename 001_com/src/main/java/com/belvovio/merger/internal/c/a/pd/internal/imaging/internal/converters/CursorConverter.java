/*
 * Converts cursor values between the Cursor enum and their lowercase keyword text, covering
 * eighteen keywords from "auto" to "url". The keywords table, the case numbers in format and the
 * case numbers in tryParse all follow one order: format maps index 5 to "e-resize", and "e-resize"
 * sits at table position 5, which tryParse maps to E_RESIZE. Adding a cursor means giving it the
 * same slot in all three places.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.converters;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.text.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.collections.NameTable;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.css.Cursor;

class CursorConverter extends EnumConverter<Cursor> {
    /**
     * Position in this table is the case number tryParse switches on, so entries may only be
     * reordered together with those cases; "url" is the last entry, at position 17.
     */
    private static final NameTable keywords = new NameTable(
            "auto",
            "crosshair",
            "default",
            "pointer",
            "move",
            "e-resize",
            "ne-resize",
            "nw-resize",
            "n-resize",
            "se-resize",
            "sw-resize",
            "s-resize",
            "w-resize",
            "text",
            "wait",
            "progress",
            "help",
            "url");

    @Override
    public String format( Cursor value ) {
        // A null value fails here with NullPointerException before any case is chosen; indexes
        // beyond 17 throw ArgumentException naming the parameter.
        switch ( value.getIndex() ) {
            case 0:
                return "auto";
            case 1:
                return "crosshair";
            case 2:
                return "default";
            case 3:
                return "pointer";
            case 4:
                return "move";
            case 5:
                return "e-resize";
            case 6:
                return "ne-resize";
            case 7:
                return "nw-resize";
            case 8:
                return "n-resize";
            case 9:
                return "se-resize";
            case 10:
                return "sw-resize";
            case 11:
                return "s-resize";
            case 12:
                return "w-resize";
            case 13:
                return "text";
            case 14:
                return "wait";
            case 15:
                return "progress";
            case 16:
                return "help";
            case 17:
                return "url";
            default:
                throw new ArgumentException("value");
        }
    }

    @Override
    public boolean tryParse( String text, Cursor result[] ) {
        // The whole input is lowered and looked up as one key, so "Pointer" becomes "pointer",
        // position 3, and yields POINTER with true; anything not in the table returns false and
        // leaves result[0] untouched, so callers must check the return value before reading it.
        switch ( keywords.getIndex( StringHelper.toLowerInvariant( text ) ) ) {
            case 0:
                result[0] = Cursor.AUTO;
                return true;
            case 1:
                result[0] = Cursor.CROSSHAIR;
                return true;
            case 2:
                result[0] = Cursor.DEFAULT;
                return true;
            case 3:
                result[0] = Cursor.POINTER;
                return true;
            case 4:
                result[0] = Cursor.MOVE;
                return true;
            case 5:
                result[0] = Cursor.E_RESIZE;
                return true;
            case 6:
                result[0] = Cursor.NE_RESIZE;
                return true;
            case 7:
                result[0] = Cursor.NW_RESIZE;
                return true;
            case 8:
                result[0] = Cursor.N_RESIZE;
                return true;
            case 9:
                result[0] = Cursor.SE_RESIZE;
                return true;
            case 10:
                result[0] = Cursor.SW_RESIZE;
                return true;
            case 11:
                result[0] = Cursor.S_RESIZE;
                return true;
            case 12:
                result[0] = Cursor.W_RESIZE;
                return true;
            case 13:
                result[0] = Cursor.TEXT;
                return true;
            case 14:
                result[0] = Cursor.WAIT;
                return true;
            case 15:
                result[0] = Cursor.PROGRESS;
                return true;
            case 16:
                result[0] = Cursor.HELP;
                return true;
            // This handles the last table entry; a keyword appended to the table would fall
            // through to default and return false until a case is added here.
            case 17:
                result[0] = Cursor.URL;
                return true;
            default:
                return false;
        }
    }
}
