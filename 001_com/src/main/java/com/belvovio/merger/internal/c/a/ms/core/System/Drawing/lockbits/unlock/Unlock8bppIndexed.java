/*
 * Writes a locked rectangle of one-byte palette indices back into the source bitmap's Java image.
 * doUnlock reads the locked bytes once, one byte per pixel, and skips lockedBufferTail bytes at
 * the end of each row. It returns lockWidth*lockHeight ints in row-major order. The same-format
 * path stores these raw indices as raster samples. The other path first maps each index through
 * ColorPalette.Palette256Indexed to an ARGB int and writes the block with setRGB. Both writes
 * cover the rectangle at lockX, lockY, so the array length has to match lockWidth*lockHeight.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.unlock;

import com.belvovio.merger.internal.c.a.ms.System.Drawing.Bitmap;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Color;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Imaging.BitmapData;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Imaging.ColorPalette;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.lockbits.LockParams;

/**
 * The bitmap data unlocker to unlock data of a lockbits coded image with <b>8Bpp Indexed</b> pixel format
 * into some another image with <b>8Bpp Indexed</b> or <b>Argb</b> pixel format.
 *
 * @see PixelFormat#Format8bppIndexed
 */
@Deprecated
public class Unlock8bppIndexed extends BitsUnlocker {

    private static final Color[] byteToColorMap = {Color.fromArgb(-16777216), Color.fromArgb(-8388608),
            Color.fromArgb(-16744448), Color.fromArgb(-8355840), Color.fromArgb(-16777088), Color.fromArgb(-8388480),
            Color.fromArgb(-16744320), Color.fromArgb(-8355712), Color.fromArgb(-4144960), Color.fromArgb(-65536),
            Color.fromArgb(-16711936), Color.fromArgb(-256), Color.fromArgb(-16776961), Color.fromArgb(-65281),
            Color.fromArgb(-16711681), Color.fromArgb(-1), Color.fromArgb(0), Color.fromArgb(0), Color.fromArgb(0),
            Color.fromArgb(0), Color.fromArgb(0), Color.fromArgb(0), Color.fromArgb(0), Color.fromArgb(0),
            Color.fromArgb(0), Color.fromArgb(0), Color.fromArgb(0), Color.fromArgb(0), Color.fromArgb(0),
            Color.fromArgb(0), Color.fromArgb(0), Color.fromArgb(0), Color.fromArgb(0), Color.fromArgb(0),
            Color.fromArgb(0), Color.fromArgb(0), Color.fromArgb(0), Color.fromArgb(0), Color.fromArgb(0),
            Color.fromArgb(0), Color.fromArgb(-16777216), Color.fromArgb(-16777165), Color.fromArgb(-16777114),
            Color.fromArgb(-16777063), Color.fromArgb(-16777012), Color.fromArgb(-16776961), Color.fromArgb(-16764160),
            Color.fromArgb(-16764109), Color.fromArgb(-16764058), Color.fromArgb(-16764007), Color.fromArgb(-16763956),
            Color.fromArgb(-16763905), Color.fromArgb(-16751104), Color.fromArgb(-16751053), Color.fromArgb(-16751002),
            Color.fromArgb(-16750951), Color.fromArgb(-16750900), Color.fromArgb(-16750849), Color.fromArgb(-16738048),
            Color.fromArgb(-16737997), Color.fromArgb(-16737946), Color.fromArgb(-16737895), Color.fromArgb(-16737844),
            Color.fromArgb(-16737793), Color.fromArgb(-16724992), Color.fromArgb(-16724941), Color.fromArgb(-16724890),
            Color.fromArgb(-16724839), Color.fromArgb(-16724788), Color.fromArgb(-16724737), Color.fromArgb(-16711936),
            Color.fromArgb(-16711885), Color.fromArgb(-16711834), Color.fromArgb(-16711783), Color.fromArgb(-16711732),
            Color.fromArgb(-16711681), Color.fromArgb(-13434880), Color.fromArgb(-13434829), Color.fromArgb(-13434778),
            Color.fromArgb(-13434727), Color.fromArgb(-13434676), Color.fromArgb(-13434625), Color.fromArgb(-13421824),
            Color.fromArgb(-13421773), Color.fromArgb(-13421722), Color.fromArgb(-13421671), Color.fromArgb(-13421620),
            Color.fromArgb(-13421569), Color.fromArgb(-13408768), Color.fromArgb(-13408717), Color.fromArgb(-13408666),
            Color.fromArgb(-13408615), Color.fromArgb(-13408564), Color.fromArgb(-13408513), Color.fromArgb(-13395712),
            Color.fromArgb(-13395661), Color.fromArgb(-13395610), Color.fromArgb(-13395559), Color.fromArgb(-13395508),
            Color.fromArgb(-13395457), Color.fromArgb(-13382656), Color.fromArgb(-13382605), Color.fromArgb(-13382554),
            Color.fromArgb(-13382503), Color.fromArgb(-13382452), Color.fromArgb(-13382401), Color.fromArgb(-13369600),
            Color.fromArgb(-13369549), Color.fromArgb(-13369498), Color.fromArgb(-13369447), Color.fromArgb(-13369396),
            Color.fromArgb(-13369345), Color.fromArgb(-10092544), Color.fromArgb(-10092493), Color.fromArgb(-10092442),
            Color.fromArgb(-10092391), Color.fromArgb(-10092340), Color.fromArgb(-10092289), Color.fromArgb(-10079488),
            Color.fromArgb(-10079437), Color.fromArgb(-10079386), Color.fromArgb(-10079335), Color.fromArgb(-10079284),
            Color.fromArgb(-10079233), Color.fromArgb(-10066432), Color.fromArgb(-10066381), Color.fromArgb(-10066330),
            Color.fromArgb(-10066279), Color.fromArgb(-10066228), Color.fromArgb(-10066177), Color.fromArgb(-10053376),
            Color.fromArgb(-10053325), Color.fromArgb(-10053274), Color.fromArgb(-10053223), Color.fromArgb(-10053172),
            Color.fromArgb(-10053121), Color.fromArgb(-10040320), Color.fromArgb(-10040269), Color.fromArgb(-10040218),
            Color.fromArgb(-10040167), Color.fromArgb(-10040116), Color.fromArgb(-10040065), Color.fromArgb(-10027264),
            Color.fromArgb(-10027213), Color.fromArgb(-10027162), Color.fromArgb(-10027111), Color.fromArgb(-10027060),
            Color.fromArgb(-10027009), Color.fromArgb(-6750208), Color.fromArgb(-6750157), Color.fromArgb(-6750106),
            Color.fromArgb(-6750055), Color.fromArgb(-6750004), Color.fromArgb(-6749953), Color.fromArgb(-6737152),
            Color.fromArgb(-6737101), Color.fromArgb(-6737050), Color.fromArgb(-6736999), Color.fromArgb(-6736948),
            Color.fromArgb(-6736897), Color.fromArgb(-6724096), Color.fromArgb(-6724045), Color.fromArgb(-6723994),
            Color.fromArgb(-6723943), Color.fromArgb(-6723892), Color.fromArgb(-6723841), Color.fromArgb(-6711040),
            Color.fromArgb(-6710989), Color.fromArgb(-6710938), Color.fromArgb(-6710887), Color.fromArgb(-6710836),
            Color.fromArgb(-6710785), Color.fromArgb(-6697984), Color.fromArgb(-6697933), Color.fromArgb(-6697882),
            Color.fromArgb(-6697831), Color.fromArgb(-6697780), Color.fromArgb(-6697729), Color.fromArgb(-6684928),
            Color.fromArgb(-6684877), Color.fromArgb(-6684826), Color.fromArgb(-6684775), Color.fromArgb(-6684724),
            Color.fromArgb(-6684673), Color.fromArgb(-3407872), Color.fromArgb(-3407821), Color.fromArgb(-3407770),
            Color.fromArgb(-3407719), Color.fromArgb(-3407668), Color.fromArgb(-3407617), Color.fromArgb(-3394816),
            Color.fromArgb(-3394765), Color.fromArgb(-3394714), Color.fromArgb(-3394663), Color.fromArgb(-3394612),
            Color.fromArgb(-3394561), Color.fromArgb(-3381760), Color.fromArgb(-3381709), Color.fromArgb(-3381658),
            Color.fromArgb(-3381607), Color.fromArgb(-3381556), Color.fromArgb(-3381505), Color.fromArgb(-3368704),
            Color.fromArgb(-3368653), Color.fromArgb(-3368602), Color.fromArgb(-3368551), Color.fromArgb(-3368500),
            Color.fromArgb(-3368449), Color.fromArgb(-3355648), Color.fromArgb(-3355597), Color.fromArgb(-3355546),
            Color.fromArgb(-3355495), Color.fromArgb(-3355444), Color.fromArgb(-3355393), Color.fromArgb(-3342592),
            Color.fromArgb(-3342541), Color.fromArgb(-3342490), Color.fromArgb(-3342439), Color.fromArgb(-3342388),
            Color.fromArgb(-3342337), Color.fromArgb(-65536), Color.fromArgb(-65485), Color.fromArgb(-65434),
            Color.fromArgb(-65383), Color.fromArgb(-65332), Color.fromArgb(-65281), Color.fromArgb(-52480),
            Color.fromArgb(-52429), Color.fromArgb(-52378), Color.fromArgb(-52327), Color.fromArgb(-52276),
            Color.fromArgb(-52225), Color.fromArgb(-39424), Color.fromArgb(-39373), Color.fromArgb(-39322),
            Color.fromArgb(-39271), Color.fromArgb(-39220), Color.fromArgb(-39169), Color.fromArgb(-26368),
            Color.fromArgb(-26317), Color.fromArgb(-26266), Color.fromArgb(-26215), Color.fromArgb(-26164),
            Color.fromArgb(-26113), Color.fromArgb(-13312), Color.fromArgb(-13261), Color.fromArgb(-13210),
            Color.fromArgb(-13159), Color.fromArgb(-13108), Color.fromArgb(-13057), Color.fromArgb(-256),
            Color.fromArgb(-205), Color.fromArgb(-154), Color.fromArgb(-103), Color.fromArgb(-52), Color.fromArgb(-1)};

    /**
     * Hands the bitmap, lock parameters and lock result to BitsUnlocker. The inherited lock
     * rectangle fields, locked bytes and row tail used below come from there.
     */
    public Unlock8bppIndexed(Bitmap src, LockParams lockParams, BitmapData destData) {
        super(src, lockParams, destData);
    }

    /**
     * Keeps the raw indices, which fall between 0 and 255, because the samples are written as they
     * are rather than as colours.
     */
    @Override
    protected void unlockWhenPixelFormatIsSame() {
        int[] values = doUnlock(false);
        // setSamples fills band 0 of the rectangle lockX, lockY, lockWidth by lockHeight row by
        // row, consuming the array in the same row-major order doUnlock built it.
        getSrcImageRaster().setSamples(lockX, lockY, lockWidth, lockHeight, 0, values);
    }

    /**
     * Converts indices to ARGB ints first, since setRGB takes colours rather than samples.
     */
    @Override
    protected void unlockWhenPixelFormatIsDifferent() {
        int[] values = doUnlock(true);
        // Offset 0 and scansize lockWidth match doUnlock's layout: entry i belongs to row
        // i/lockWidth and column i%lockWidth of the rectangle.
        getSrcImage().setRGB(lockX, lockY, lockWidth, lockHeight, values, 0, lockWidth);
    }

    /**
     * Unlocks data from the locked area.
     *
     * @param valuesAreColor defines should the result data be converted into Java Argb color or not. If false all int[] values will be between (0;255) of the int type.
     * @return array of pixels which lockbits was unlocked.
     */
    private int[] doUnlock(boolean valuesAreColor) {
        // startIndex is the read position in the locked byte array. It is independent of i because
        // row tails add bytes that produce no pixels.
        byte[] data = getLockedBytes();
        int startIndex = 0;
        int length = lockWidth * lockHeight;
        int[] values = new int[length];
        for (int i = 0; i < values.length; i++) {
            // Masking with 255 turns the signed byte into 0–255; for example, byte -1 becomes 255,
            // so it is safe to use as an array index.
            int index = data[startIndex] & 255;
            int v = index;
            if (valuesAreColor) {
                // Only the setRGB path converts; the setSamples path keeps the index itself.
                v = convertPixelToColor(index);
            }
            values[i] = v;
            // At the last pixel of a row the position moves past the current byte plus the
            // lockedBufferTail trailing bytes. With lockWidth 3 and tail 1, the first row reads
            // bytes 0, 1 and 2, then startIndex becomes 2+1+1=4, so the second row starts at byte
            // 4. A lockWidth of 0 gives an empty array, so the loop and this modulo never run.
            if ((i + 1) % lockWidth == 0) {
                startIndex += lockedBufferTail + 1;
            } else {
                // Within a row each pixel is exactly one byte.
                startIndex += 1;
            }
        }
        // Holds lockWidth*lockHeight entries; an empty rectangle yields an empty array.
        return values;
    }

    /**
     * Looks up the ARGB int for an index in ColorPalette.Palette256Indexed. pixByte must already
     * be masked to 0–255, as doUnlock does, or a negative byte would give a negative index.
     */
    private int convertPixelToColor(int pixByte) {
        return ColorPalette.Palette256Indexed[pixByte];
    }

}
