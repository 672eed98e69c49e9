/*
 * Holds a 256-slot colour table for an 8-bit indexed palette, seeded from a shared default table.
 * The static block fills the default table once, when the class is initialized. Each new instance
 * then copies it into its own array, so later edits to one palette's array do not show up in
 * another. Callers read or replace the instance table through the PaletteBase overrides. clone
 * builds a fresh default palette and then hands it to the inherited copyTo.
 */
package com.belvovio.merger.internal.palette;

import com.belvovio.merger.internal.c.a.pd.internal.palette.PaletteBase;
import com.belvovio.merger.internal.c.a.pd.internal.pcl.document.RgbColor;

/**
 * Depth is fixed at 8 here and the table is always allocated with 256 slots, one for each value an
 * 8-bit index can take (2^8 = 256).
 */
public class IndexedPalette extends PaletteBase
{
    // Default colour table; entries that are never assigned stay null.
    static RgbColor[] colors = new RgbColor[256];

    /**
     * Runs once, when the class is initialized and before any constructor, so copyDefaultColors
     * always sees the filled defaults. Only indices 0 through 215 are assigned below, so slots 216
     * to 255 stay null in every fresh palette.
     */
    static
    {
        // Each entry is built as red, green, blue. For example, this one is a pale yellow with
        // full red and green and blue at 204.
        colors[0] = new RgbColor(255, 255, 204);
        colors[1] = new RgbColor(255, 255, 153);
        colors[2] = new RgbColor(255, 255, 102);
        colors[3] = new RgbColor(255, 255, 51);
        colors[4] = new RgbColor(255, 255, 0);
        colors[5] = new RgbColor(204, 204, 0);
        colors[6] = new RgbColor(255, 204, 102);
        colors[7] = new RgbColor(255, 204, 0);
        colors[8] = new RgbColor(255, 204, 51);
        colors[9] = new RgbColor(204, 153, 0);
        colors[10] = new RgbColor(204, 153, 51);
        colors[11] = new RgbColor(153, 102, 0);
        colors[12] = new RgbColor(255, 153, 0);
        colors[13] = new RgbColor(255, 153, 51);
        colors[14] = new RgbColor(204, 153, 102);
        colors[15] = new RgbColor(204, 102, 0);
        colors[16] = new RgbColor(153, 102, 51);
        colors[17] = new RgbColor(102, 51, 0);
        colors[18] = new RgbColor(255, 204, 153);
        colors[19] = new RgbColor(255, 153, 102);
        colors[20] = new RgbColor(255, 102, 0);
        colors[21] = new RgbColor(204, 102, 51);
        colors[22] = new RgbColor(153, 51, 0);
        colors[23] = new RgbColor(102, 0, 0);
        colors[24] = new RgbColor(255, 102, 51);
        colors[25] = new RgbColor(204, 51, 0);
        colors[26] = new RgbColor(255, 51, 0);
        colors[27] = new RgbColor(255, 0, 0);
        colors[28] = new RgbColor(204, 0, 0);
        colors[29] = new RgbColor(153, 0, 0);
        colors[30] = new RgbColor(255, 204, 204);
        colors[31] = new RgbColor(255, 153, 153);
        colors[32] = new RgbColor(255, 102, 102);
        colors[33] = new RgbColor(255, 51, 51);
        colors[34] = new RgbColor(255, 0, 51);
        colors[35] = new RgbColor(204, 0, 51);
        colors[36] = new RgbColor(204, 153, 153);
        colors[37] = new RgbColor(204, 102, 102);
        colors[38] = new RgbColor(204, 51, 51);
        colors[39] = new RgbColor(153, 51, 51);
        colors[40] = new RgbColor(153, 0, 51);
        colors[41] = new RgbColor(51, 0, 0);
        colors[42] = new RgbColor(255, 102, 153);
        colors[43] = new RgbColor(255, 51, 102);
        colors[44] = new RgbColor(255, 0, 102);
        colors[45] = new RgbColor(204, 51, 102);
        colors[46] = new RgbColor(153, 102, 102);
        colors[47] = new RgbColor(102, 51, 51);
        colors[48] = new RgbColor(255, 153, 204);
        colors[49] = new RgbColor(255, 51, 153);
        colors[50] = new RgbColor(255, 0, 153);
        colors[51] = new RgbColor(204, 0, 102);
        colors[52] = new RgbColor(153, 51, 102);
        colors[53] = new RgbColor(102, 0, 51);
        colors[54] = new RgbColor(255, 102, 204);
        colors[55] = new RgbColor(255, 0, 204);
        colors[56] = new RgbColor(255, 51, 204);
        colors[57] = new RgbColor(204, 102, 153);
        colors[58] = new RgbColor(204, 0, 153);
        colors[59] = new RgbColor(153, 0, 102);
        colors[60] = new RgbColor(255, 204, 255);
        colors[61] = new RgbColor(255, 153, 255);
        colors[62] = new RgbColor(255, 102, 255);
        colors[63] = new RgbColor(255, 51, 255);
        colors[64] = new RgbColor(255, 0, 255);
        colors[65] = new RgbColor(204, 51, 153);
        colors[66] = new RgbColor(204, 153, 204);
        colors[67] = new RgbColor(204, 102, 204);
        colors[68] = new RgbColor(204, 0, 204);
        colors[69] = new RgbColor(204, 51, 204);
        colors[70] = new RgbColor(153, 0, 153);
        colors[71] = new RgbColor(153, 51, 153);
        colors[72] = new RgbColor(204, 102, 255);
        colors[73] = new RgbColor(204, 51, 255);
        colors[74] = new RgbColor(204, 0, 255);
        colors[75] = new RgbColor(153, 0, 204);
        colors[76] = new RgbColor(153, 102, 153);
        colors[77] = new RgbColor(102, 0, 102);
        colors[78] = new RgbColor(204, 153, 255);
        colors[79] = new RgbColor(153, 51, 204);
        colors[80] = new RgbColor(153, 51, 255);
        colors[81] = new RgbColor(153, 0, 255);
        colors[82] = new RgbColor(102, 0, 153);
        colors[83] = new RgbColor(102, 51, 102);
        colors[84] = new RgbColor(153, 102, 204);
        colors[85] = new RgbColor(153, 102, 255);
        colors[86] = new RgbColor(102, 0, 204);
        colors[87] = new RgbColor(102, 51, 204);
        colors[88] = new RgbColor(102, 51, 153);
        colors[89] = new RgbColor(102, 51, 102);
        colors[90] = new RgbColor(204, 204, 255);
        colors[91] = new RgbColor(153, 153, 255);
        colors[92] = new RgbColor(102, 51, 255);
        colors[93] = new RgbColor(102, 0, 255);
        colors[94] = new RgbColor(51, 0, 153);
        colors[95] = new RgbColor(51, 0, 102);
        colors[96] = new RgbColor(153, 153, 204);
        colors[97] = new RgbColor(102, 102, 255);
        colors[98] = new RgbColor(102, 102, 204);
        colors[99] = new RgbColor(102, 102, 153);
        colors[100] = new RgbColor(51, 51, 153);
        colors[101] = new RgbColor(51, 51, 102);
        colors[102] = new RgbColor(51, 51, 255);
        colors[103] = new RgbColor(51, 0, 255);
        colors[104] = new RgbColor(51, 0, 204);
        colors[105] = new RgbColor(51, 51, 204);
        colors[106] = new RgbColor(0, 0, 153);
        colors[107] = new RgbColor(0, 0, 102);
        colors[108] = new RgbColor(102, 153, 255);
        colors[109] = new RgbColor(51, 102, 255);
        colors[110] = new RgbColor(0, 0, 255);
        colors[111] = new RgbColor(0, 0, 204);
        colors[112] = new RgbColor(0, 51, 204);
        colors[113] = new RgbColor(0, 0, 51);
        colors[114] = new RgbColor(0, 102, 255);
        colors[115] = new RgbColor(0, 102, 204);
        colors[116] = new RgbColor(51, 102, 204);
        colors[117] = new RgbColor(0, 51, 255);
        colors[118] = new RgbColor(0, 51, 153);
        colors[119] = new RgbColor(0, 51, 102);
        colors[120] = new RgbColor(153, 204, 255);
        colors[121] = new RgbColor(51, 153, 255);
        colors[122] = new RgbColor(0, 153, 255);
        colors[123] = new RgbColor(102, 153, 204);
        colors[124] = new RgbColor(51, 102, 153);
        colors[125] = new RgbColor(0, 102, 153);
        colors[126] = new RgbColor(102, 204, 255);
        colors[127] = new RgbColor(51, 204, 255);
        colors[128] = new RgbColor(0, 204, 255);
        colors[129] = new RgbColor(51, 153, 204);
        colors[130] = new RgbColor(0, 153, 204);
        colors[131] = new RgbColor(0, 51, 51);
        colors[132] = new RgbColor(153, 204, 204);
        colors[133] = new RgbColor(102, 204, 204);
        colors[134] = new RgbColor(51, 153, 153);
        colors[135] = new RgbColor(102, 153, 153);
        colors[136] = new RgbColor(0, 102, 102);
        colors[137] = new RgbColor(51, 102, 102);
        colors[138] = new RgbColor(204, 255, 255);
        colors[139] = new RgbColor(153, 255, 255);
        colors[140] = new RgbColor(102, 255, 255);
        colors[141] = new RgbColor(51, 255, 255);
        colors[142] = new RgbColor(0, 255, 255);
        colors[143] = new RgbColor(0, 204, 204);
        colors[144] = new RgbColor(153, 255, 204);
        colors[145] = new RgbColor(102, 255, 204);
        colors[146] = new RgbColor(51, 255, 204);
        colors[147] = new RgbColor(0, 255, 204);
        colors[148] = new RgbColor(51, 204, 204);
        colors[149] = new RgbColor(0, 153, 153);
        colors[150] = new RgbColor(102, 204, 153);
        colors[151] = new RgbColor(51, 204, 153);
        colors[152] = new RgbColor(0, 204, 153);
        colors[153] = new RgbColor(51, 153, 102);
        colors[154] = new RgbColor(0, 153, 102);
        colors[155] = new RgbColor(0, 102, 51);
        colors[156] = new RgbColor(102, 255, 153);
        colors[157] = new RgbColor(51, 255, 153);
        colors[158] = new RgbColor(0, 255, 153);
        colors[159] = new RgbColor(51, 204, 102);
        colors[160] = new RgbColor(0, 204, 102);
        colors[161] = new RgbColor(0, 153, 51);
        colors[162] = new RgbColor(153, 255, 153);
        colors[163] = new RgbColor(102, 255, 102);
        colors[164] = new RgbColor(51, 255, 102);
        colors[165] = new RgbColor(0, 255, 102);
        colors[166] = new RgbColor(51, 153, 51);
        colors[167] = new RgbColor(0, 102, 0);
        colors[168] = new RgbColor(204, 255, 204);
        colors[169] = new RgbColor(153, 204, 153);
        colors[170] = new RgbColor(102, 204, 102);
        colors[171] = new RgbColor(102, 153, 102);
        colors[172] = new RgbColor(51, 102, 51);
        colors[173] = new RgbColor(0, 51, 0);
        colors[174] = new RgbColor(51, 255, 51);
        colors[175] = new RgbColor(0, 255, 51);
        colors[176] = new RgbColor(0, 255, 0);
        colors[177] = new RgbColor(0, 204, 0);
        colors[178] = new RgbColor(51, 204, 51);
        colors[179] = new RgbColor(0, 204, 51);
        colors[180] = new RgbColor(102, 255, 0);
        colors[181] = new RgbColor(102, 255, 51);
        colors[182] = new RgbColor(51, 255, 0);
        colors[183] = new RgbColor(51, 204, 0);
        colors[184] = new RgbColor(51, 153, 0);
        colors[185] = new RgbColor(0, 153, 0);
        colors[186] = new RgbColor(204, 255, 153);
        colors[187] = new RgbColor(253, 255, 102);
        colors[188] = new RgbColor(102, 204, 0);
        colors[189] = new RgbColor(102, 204, 51);
        colors[190] = new RgbColor(102, 153, 51);
        colors[191] = new RgbColor(51, 102, 0);
        colors[192] = new RgbColor(153, 255, 0);
        colors[193] = new RgbColor(153, 255, 51);
        colors[194] = new RgbColor(153, 204, 102);
        colors[195] = new RgbColor(153, 204, 0);
        colors[196] = new RgbColor(153, 204, 51);
        colors[197] = new RgbColor(102, 153, 0);
        colors[198] = new RgbColor(204, 255, 102);
        colors[199] = new RgbColor(204, 255, 0);
        colors[200] = new RgbColor(204, 255, 51);
        colors[201] = new RgbColor(204, 204, 153);
        colors[202] = new RgbColor(102, 102, 51);
        colors[203] = new RgbColor(51, 51, 0);
        colors[204] = new RgbColor(204, 204, 102);
        colors[205] = new RgbColor(204, 204, 51);
        colors[206] = new RgbColor(153, 153, 51);
        colors[207] = new RgbColor(153, 153, 102);
        colors[208] = new RgbColor(153, 153, 0);
        colors[209] = new RgbColor(102, 102, 0);
        // Entries 210 to 215 run from white to black in equal steps of 51 on every channel: 255,
        // 204, 153, 102, 51, 0.
        colors[210] = new RgbColor(255, 255, 255);
        colors[211] = new RgbColor(204, 204, 204);
        colors[212] = new RgbColor(153, 153, 153);
        colors[213] = new RgbColor(102, 102, 102);
        colors[214] = new RgbColor(51, 51, 51);
        // This is the last default entry. A lookup at any index from 216 upward gets null unless
        // the caller has filled that slot through setColors or by writing into the array from
        // getColors.
        colors[215] = new RgbColor(0, 0, 0);
    }

    /**
     * The shown code never changes this, so getDepth reports 8 even after setColors installs an
     * array of another length.
     */
    private int depth = 8;
    /**
     * The table this instance owns, created in the constructor. It may later be replaced by
     * whatever array setColors receives.
     */
    private RgbColor[] colorTable;

    /**
     * Every instance, including the one clone creates, starts from its own copy of the defaults.
     */
    public IndexedPalette()
    {
        copyDefaultColors();
    }

    /**
     * Gives the instance a new array, so writes into it do not reach the static colors table. The
     * RgbColor objects themselves are still the same references held by the static table.
     */
    private void copyDefaultColors()
    {
        // The length is fixed at 256 to match the 8-bit index range, whatever is later stored in
        // the static field.
        colorTable = new RgbColor[256];
        // Copies all 256 slots, nulls included. System.arraycopy copies references, so slot 5 here
        // and colors[5] point to the same RgbColor object. Because the copy is made at
        // construction, a later change to the package-visible static array only affects palettes
        // built after that change.
        System.arraycopy(colors, 0, colorTable, 0, colorTable.length);
    }

    /**
     * Returns the live internal array, not a copy. Assigning into an element of the result changes
     * this palette directly.
     */
    @Override
    public RgbColor[] getColors()
    {
        // On a freshly built palette, getColors()[215] is black and getColors()[216] is null.
        return colorTable;
    }

    /**
     * Keeps the caller's array by reference, with no check on its length or contents. Changes the
     * caller makes to that array afterward show through getColors.
     */
    @Override
    public void setColors(RgbColor[] colorTable)
    {
        // A null argument is stored as given. After that, getColors returns null until another
        // array is set.
        this.colorTable = colorTable;
    }

    /**
     * Always 8 in the shown code, whatever length the current table has.
     */
    @Override
    public int getDepth()
    {
        return depth;
    }

    /**
     * Does not call Object.clone, so there is no CloneNotSupportedException path. The copy comes
     * from the public constructor instead.
     */
    @Override
    public Object clone()
    {
        // The new palette already holds its own default table before copyTo runs. Anything copyTo
        // does not overwrite keeps those defaults.
        IndexedPalette copy = new IndexedPalette();
        // Inherited copy of this palette's state into the new instance.
        copyTo(copy);
        // The declared type is Object, matching Object.clone, so callers cast the result back to
        // IndexedPalette or PaletteBase.
        return copy;
    }
}
