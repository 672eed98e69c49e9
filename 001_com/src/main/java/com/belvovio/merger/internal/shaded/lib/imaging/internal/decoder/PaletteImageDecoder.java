/*
 * Turns a buffer of one-byte palette indices into pixels for a rectangular region, either keeping
 * each index as a raster sample or mapping it through a color table to a packed RGB value. Both
 * entry points share one reader that walks the bytes returned by readBytes row by row. The reader
 * uses the region fields x, y, width and height and the rowStride value, none of which are
 * declared here, to step over bytes that follow each row. It produces a row-major int array of
 * width times height entries with no gaps, and each entry point writes that array to its target in
 * a single call.
 */
package com.belvovio.merger.internal.shaded.lib.imaging.internal.decoder;

import com.belvovio.merger.internal.c.a.i.internal.units.Color2;

/**
 * Decoder for palette images with one index byte per pixel.
 */
@Deprecated
public class PaletteImageDecoder extends ImageDataDecoder {
    private static final Color2[] WEB_PALETTE = new Color2[]{Color2.fromArgb(-16777216), Color2.fromArgb(-8388608), Color2.fromArgb(-16744448), Color2.fromArgb(-8355840), Color2.fromArgb(-16777088), Color2.fromArgb(-8388480), Color2.fromArgb(-16744320), Color2.fromArgb(-8355712), Color2.fromArgb(-4144960), Color2.fromArgb(-65536), Color2.fromArgb(-16711936), Color2.fromArgb(-256), Color2.fromArgb(-16776961), Color2.fromArgb(-65281), Color2.fromArgb(-16711681), Color2.fromArgb(-1), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(0), Color2.fromArgb(-16777216), Color2.fromArgb(-16777165), Color2.fromArgb(-16777114), Color2.fromArgb(-16777063), Color2.fromArgb(-16777012), Color2.fromArgb(-16776961), Color2.fromArgb(-16764160), Color2.fromArgb(-16764109), Color2.fromArgb(-16764058), Color2.fromArgb(-16764007), Color2.fromArgb(-16763956), Color2.fromArgb(-16763905), Color2.fromArgb(-16751104), Color2.fromArgb(-16751053), Color2.fromArgb(-16751002), Color2.fromArgb(-16750951), Color2.fromArgb(-16750900), Color2.fromArgb(-16750849), Color2.fromArgb(-16738048), Color2.fromArgb(-16737997), Color2.fromArgb(-16737946), Color2.fromArgb(-16737895), Color2.fromArgb(-16737844), Color2.fromArgb(-16737793), Color2.fromArgb(-16724992), Color2.fromArgb(-16724941), Color2.fromArgb(-16724890), Color2.fromArgb(-16724839), Color2.fromArgb(-16724788), Color2.fromArgb(-16724737), Color2.fromArgb(-16711936), Color2.fromArgb(-16711885), Color2.fromArgb(-16711834), Color2.fromArgb(-16711783), Color2.fromArgb(-16711732), Color2.fromArgb(-16711681), Color2.fromArgb(-13434880), Color2.fromArgb(-13434829), Color2.fromArgb(-13434778), Color2.fromArgb(-13434727), Color2.fromArgb(-13434676), Color2.fromArgb(-13434625), Color2.fromArgb(-13421824), Color2.fromArgb(-13421773), Color2.fromArgb(-13421722), Color2.fromArgb(-13421671), Color2.fromArgb(-13421620), Color2.fromArgb(-13421569), Color2.fromArgb(-13408768), Color2.fromArgb(-13408717), Color2.fromArgb(-13408666), Color2.fromArgb(-13408615), Color2.fromArgb(-13408564), Color2.fromArgb(-13408513), Color2.fromArgb(-13395712), Color2.fromArgb(-13395661), Color2.fromArgb(-13395610), Color2.fromArgb(-13395559), Color2.fromArgb(-13395508), Color2.fromArgb(-13395457), Color2.fromArgb(-13382656), Color2.fromArgb(-13382605), Color2.fromArgb(-13382554), Color2.fromArgb(-13382503), Color2.fromArgb(-13382452), Color2.fromArgb(-13382401), Color2.fromArgb(-13369600), Color2.fromArgb(-13369549), Color2.fromArgb(-13369498), Color2.fromArgb(-13369447), Color2.fromArgb(-13369396), Color2.fromArgb(-13369345), Color2.fromArgb(-10092544), Color2.fromArgb(-10092493), Color2.fromArgb(-10092442), Color2.fromArgb(-10092391), Color2.fromArgb(-10092340), Color2.fromArgb(-10092289), Color2.fromArgb(-10079488), Color2.fromArgb(-10079437), Color2.fromArgb(-10079386), Color2.fromArgb(-10079335), Color2.fromArgb(-10079284), Color2.fromArgb(-10079233), Color2.fromArgb(-10066432), Color2.fromArgb(-10066381), Color2.fromArgb(-10066330), Color2.fromArgb(-10066279), Color2.fromArgb(-10066228), Color2.fromArgb(-10066177), Color2.fromArgb(-10053376), Color2.fromArgb(-10053325), Color2.fromArgb(-10053274), Color2.fromArgb(-10053223), Color2.fromArgb(-10053172), Color2.fromArgb(-10053121), Color2.fromArgb(-10040320), Color2.fromArgb(-10040269), Color2.fromArgb(-10040218), Color2.fromArgb(-10040167), Color2.fromArgb(-10040116), Color2.fromArgb(-10040065), Color2.fromArgb(-10027264), Color2.fromArgb(-10027213), Color2.fromArgb(-10027162), Color2.fromArgb(-10027111), Color2.fromArgb(-10027060), Color2.fromArgb(-10027009), Color2.fromArgb(-6750208), Color2.fromArgb(-6750157), Color2.fromArgb(-6750106), Color2.fromArgb(-6750055), Color2.fromArgb(-6750004), Color2.fromArgb(-6749953), Color2.fromArgb(-6737152), Color2.fromArgb(-6737101), Color2.fromArgb(-6737050), Color2.fromArgb(-6736999), Color2.fromArgb(-6736948), Color2.fromArgb(-6736897), Color2.fromArgb(-6724096), Color2.fromArgb(-6724045), Color2.fromArgb(-6723994), Color2.fromArgb(-6723943), Color2.fromArgb(-6723892), Color2.fromArgb(-6723841), Color2.fromArgb(-6711040), Color2.fromArgb(-6710989), Color2.fromArgb(-6710938), Color2.fromArgb(-6710887), Color2.fromArgb(-6710836), Color2.fromArgb(-6710785), Color2.fromArgb(-6697984), Color2.fromArgb(-6697933), Color2.fromArgb(-6697882), Color2.fromArgb(-6697831), Color2.fromArgb(-6697780), Color2.fromArgb(-6697729), Color2.fromArgb(-6684928), Color2.fromArgb(-6684877), Color2.fromArgb(-6684826), Color2.fromArgb(-6684775), Color2.fromArgb(-6684724), Color2.fromArgb(-6684673), Color2.fromArgb(-3407872), Color2.fromArgb(-3407821), Color2.fromArgb(-3407770), Color2.fromArgb(-3407719), Color2.fromArgb(-3407668), Color2.fromArgb(-3407617), Color2.fromArgb(-3394816), Color2.fromArgb(-3394765), Color2.fromArgb(-3394714), Color2.fromArgb(-3394663), Color2.fromArgb(-3394612), Color2.fromArgb(-3394561), Color2.fromArgb(-3381760), Color2.fromArgb(-3381709), Color2.fromArgb(-3381658), Color2.fromArgb(-3381607), Color2.fromArgb(-3381556), Color2.fromArgb(-3381505), Color2.fromArgb(-3368704), Color2.fromArgb(-3368653), Color2.fromArgb(-3368602), Color2.fromArgb(-3368551), Color2.fromArgb(-3368500), Color2.fromArgb(-3368449), Color2.fromArgb(-3355648), Color2.fromArgb(-3355597), Color2.fromArgb(-3355546), Color2.fromArgb(-3355495), Color2.fromArgb(-3355444), Color2.fromArgb(-3355393), Color2.fromArgb(-3342592), Color2.fromArgb(-3342541), Color2.fromArgb(-3342490), Color2.fromArgb(-3342439), Color2.fromArgb(-3342388), Color2.fromArgb(-3342337), Color2.fromArgb(-65536), Color2.fromArgb(-65485), Color2.fromArgb(-65434), Color2.fromArgb(-65383), Color2.fromArgb(-65332), Color2.fromArgb(-65281), Color2.fromArgb(-52480), Color2.fromArgb(-52429), Color2.fromArgb(-52378), Color2.fromArgb(-52327), Color2.fromArgb(-52276), Color2.fromArgb(-52225), Color2.fromArgb(-39424), Color2.fromArgb(-39373), Color2.fromArgb(-39322), Color2.fromArgb(-39271), Color2.fromArgb(-39220), Color2.fromArgb(-39169), Color2.fromArgb(-26368), Color2.fromArgb(-26317), Color2.fromArgb(-26266), Color2.fromArgb(-26215), Color2.fromArgb(-26164), Color2.fromArgb(-26113), Color2.fromArgb(-13312), Color2.fromArgb(-13261), Color2.fromArgb(-13210), Color2.fromArgb(-13159), Color2.fromArgb(-13108), Color2.fromArgb(-13057), Color2.fromArgb(-256), Color2.fromArgb(-205), Color2.fromArgb(-154), Color2.fromArgb(-103), Color2.fromArgb(-52), Color2.fromArgb(-1)};

    /**
     * All three arguments pass unchanged to the base decoder, and this class adds no per-instance
     * fields of its own.
     */
    public PaletteImageDecoder(
            com.belvovio.merger.internal.shaded.lib.imaging.internal.units.ColorModel colorModel,
            com.belvovio.merger.internal.shaded.lib.imaging.internal.io.ImageSource source,
            com.belvovio.merger.internal.shaded.lib.imaging.internal.codec.DecoderOptions options) {
        super(colorModel, source, options);
    }

    /**
     * Index path: the bytes are kept as they are, so a pixel byte of 0xC8 becomes sample 200
     * rather than a color. The write starts at the region origin x, y, uses band argument 0 and
     * covers width by height samples.
     */
    @Override
    protected void decodeRaster() {
        int[] samples = readIndexedRows(false);
        raster().setSamples(x, y, width, height, 0, samples);
    }

    @Override
    protected void decodeRgbRaster() {
        // RGB path: each index is replaced by its table color before anything is written, so the
        // array already holds final pixel values.
        int[] rgb = readIndexedRows(true);
        // Offset 0 and a scan width equal to width match the layout readIndexedRows builds, where
        // row r starts at element r * width with no padding between rows.
        image().setRGB(x, y, width, height, rgb, 0, width);
    }

    /**
     * Reads the whole region in one pass. The rgb flag only decides, per pixel, whether the index
     * itself or its palette color is stored, so both callers see the same byte walk.
     */
    private int[] readIndexedRows(boolean rgb) {
        // raw must hold every pixel byte plus the bytes skipped after each row. If it is shorter,
        // indexing it throws ArrayIndexOutOfBoundsException partway through the loop.
        byte[] raw = readBytes();
        // Position in raw, which pulls ahead of the pixel counter once the first row skip happens.
        int offset = 0;
        // If width or height is zero, the array is empty and the loop never runs, so the modulo by
        // width below is never evaluated with a zero width.
        int[] samples = new int[width * height];
        for (int pixel = 0; pixel < samples.length; pixel++) {
            // Masking with 0xff maps the signed byte to 0..255, so a byte of -1 becomes index 255
            // instead of a negative table index.
            int index = raw[offset] & 0xff;
            samples[pixel] = rgb ? paletteColor(index) : index;
            // at the end of a row, jump past the rest of the row data
            if ((pixel + 1) % width == 0) {
                // Example with width 3 and rowStride 2: pixels 0, 1 and 2 read offsets 0, 1 and 2.
                // After pixel 2 the offset becomes 2 + 2 + 1 = 5, so the second row reads offsets
                // 5, 6 and 7, and bytes 3 and 4 are skipped.
                offset += rowStride + 1;
            } else {
                // Inside a row the pixel bytes are contiguous, one byte per pixel.
                offset++;
            }
        }

        // A new array is built on every call, so the caller gets its own copy of the decoded
        // values.
        return samples;
    }

    /**
     * index is always in 0..255 because of the masking in readIndexedRows, so the shared table
     * needs at least 256 entries or this lookup throws. The int stored there is returned as the
     * packed pixel value.
     */
    private int paletteColor(int index) {
        return com.belvovio.merger.internal.shaded.lib.imaging.internal.codec.PaletteTables.DEFAULT_PALETTE[index];
    }
}
