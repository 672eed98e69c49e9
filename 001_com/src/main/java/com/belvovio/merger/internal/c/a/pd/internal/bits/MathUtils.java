/*
 * Static numeric and array helpers for the WebP decoding code: power-of-two alignment, floor log2,
 * range clamping, round-up division, bulk filling of arrays and lists, and element swaps. Every
 * method is stateless and independent of the others. The fillArray overloads all funnel into the
 * six-argument form, where a count of -1 means "through the end of the array". The generic fill
 * and copy helpers take the element class explicitly because new instances and arrays are built
 * from it at run time.
 */
package com.belvovio.merger.internal.c.a.pd.internal.bits;

import com.belvovio.merger.internal.c.a.pd.internal.interop.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.arrays.ArrayFactory;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ArrayCopy;
import com.belvovio.merger.internal.c.a.pd.internal.buffers.ByteArrayBuffer;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectFactory;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.vp8.Vp8Point;

@ApiType
@Static
@DocReference(value = "T:Aspose.Html.Drawing.WebP.Internal.MathUtils")
public class MathUtils {

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.Align(int,int)")
    public static int align(int n, int align) {
        // Requires align to be a power of two, so that ~(align - 1) is a mask that clears only the
        // low bits: align(13, 4) = 16 & ~3 = 16, while align(16, 4) = 19 & ~3 = 16 stays put.
        // Adding align - 1 first is what rounds up rather than down, and a very large n can
        // overflow in that sum.
        return (n + align - 1) & (~(align - 1));
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.BitsLog2Floor(int)")
    public static int bitsLog2Floor(int n) {
        // Zero and negative inputs have no log and are rejected with an ArgumentException that
        // carries the value.
        if (n <= 0) {
            throw new ArgumentException(StringHelper.concat(new String[]{IntParser.toString(n), " <= 0"}));
        }

        int log = -1;
        int value = n;
        // Counts right shifts until the value reaches zero, starting from -1 so that n = 1 yields
        // 0; for n = 10 the value goes 10, 5, 2, 1, 0 in four shifts, giving 3.
        while (value > 0) {
            value >>= 1;
            log++;
        }
        return log;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.Clamp(double)")
    public static byte clamp(double input) {
        // Bounds the input to 0..255 through the int overload, then narrows the result to a byte.
        return (byte) clamp(input, 0, 255);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.Clamp(double,int,int)")
    public static int clamp(double input, int min, int max) {
        // The input is bounded to [min, max] before conversion, and the conversion itself is done
        // by TypeCast.toFixedPoint with the 14 passed here.
        double temp = input < min ? (double) min : (input > max ? (double) max : input);
        return TypeCast.toFixedPoint(temp, 14);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.Clamp(double,double,double)")
    public static double clamp(double input, double min, double max) {
        // A NaN input fails both comparisons and is returned unchanged, not clamped.
        double temp = input < min ? min : (input > max ? max : input);
        return temp;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.DivRoundUp(int,int)")
    public static int divRoundUp(int num, int den) {
        // Integer ceiling of num / den for positive operands: divRoundUp(10, 4) = 13 / 4 = 3, and
        // divRoundUp(8, 4) = 11 / 4 = 2. A den of zero throws ArithmeticException.
        return (num + den - 1) / den;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.FillIList(IList<T>,T,bool,int,int)")
    public static <T> void fillIList(Class<T> clazz, IGenericList<T> list, T value, boolean createNewFromType, int startIndex, int count) {
        // A count of -1 fills to list.size(); otherwise the range is [startIndex, startIndex +
        // count), so startIndex 2 with count 3 writes slots 2, 3 and 4.
        int endIndex = count == -1 ? list.size() : startIndex + count;
        for (int i = startIndex; i < endIndex; i++) {
            // With createNewFromType set, value is ignored and every slot gets its own no-argument
            // instance of clazz; without it, every slot holds the same value reference.
            if (createNewFromType) {
                list.set_Item(i, (T) ObjectFactory.createInstance(TypeCast.toRuntimeType(clazz), new Object[0]));
            } else {
                list.set_Item(i, value);
            }
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.FillArray(T[],T,bool,int,int)")
    public static <T> void fillArray(Class<T> clazz, T[] array, T value, boolean createNewEachIteration, int startIndex, int count) {
        // Same range rule as fillIList, but on an array, so an end index past array.length throws
        // ArrayIndexOutOfBoundsException partway through, after the earlier slots are already
        // written.
        int endIndex = count == -1 ? array.length : startIndex + count;
        for (int i = startIndex; i < endIndex; i++) {
            if (createNewEachIteration) {
                array[i] = (T) ObjectFactory.createInstance(TypeCast.toRuntimeType(clazz), new Object[0]);
            } else {
                array[i] = value;
            }
        }
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.FillArray(T[],T,bool,int)")
    public static <T> void fillArray(Class<T> clazz, T[] array, T value, boolean createNewEachIteration, int startIndex) {
        MathUtils.fillArray(clazz, array, value, createNewEachIteration, startIndex, -1);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.FillArray(T[],T,bool)")
    public static <T> void fillArray(Class<T> clazz, T[] array, T value, boolean createNewEachIteration) {
        MathUtils.fillArray(clazz, array, value, createNewEachIteration, 0, -1);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.FillArray(T[],T)")
    public static <T> void fillArray(Class<T> clazz, T[] array, T value) {
        MathUtils.fillArray(clazz, array, value, false, 0, -1);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.Max(int,int)")
    public static int max(int a, int b) {
        // When a equals b, either branch returns the same value.
        return b > a ? b : a;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.Min(int,int)")
    public static int min(int a, int b) {
        return b > a ? a : b;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.NewInstanceArray(T[])")
    public static <T> T[] newInstanceArray(Class<T> clazz, T[] array) {
        // The new array is created for clazz with the input's length and is then filled by
        // ArrayUtil.copy, so the caller gets a separate array object typed by clazz.
        Object[] tmpArray = ArrayFactory.newArray(clazz, array.length);
        ArrayUtil.copy(ArrayUtil.toArray((Object) array), ArrayUtil.toArray((Object) tmpArray), array.length);
        return (T[]) tmpArray;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.RoundToSix(double)")
    public static double roundToSix(double arg) {
        return MathHelper.round(arg, 6);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.Swap(Vp8Point,int,int)")
    public static void swap(Vp8Point[] array, int index1, int index2) {
        // Equal indices leave the array unchanged.
        Vp8Point tmp = array[index1];
        array[index1] = array[index2];
        array[index2] = tmp;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.Swap(byte,int,int)")
    public static void swap(byte[] array, int index1, int index2) {
        byte tmp = array[index1];
        array[index1] = array[index2];
        array[index2] = tmp;
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.Swap(byte[],IByteBuffer,int,int,int)")
    public static void swap(byte[] byteArray, ByteArrayBuffer byteBuffer, int sourceIndex, int destinationIndex, int length) {
        // A length of -1 exchanges byteArray.length bytes, which only fits when sourceIndex is 0.
        int _length = length != -1 ? length : byteArray.length;
        // The buffer's bytes are saved first because the next copy overwrites them. For example,
        // with length 4, buffer bytes [d, d+4) go to tmpArray, array bytes [s, s+4) go into the
        // buffer, and then tmpArray goes into the array at s.
        byte[] tmpArray = new byte[_length];
        ArrayCopy.copyFromBuffer(byteBuffer, destinationIndex, tmpArray, 0L, _length);
        ArrayCopy.copyToBuffer(byteArray, sourceIndex, byteBuffer, destinationIndex, _length);
        ArrayUtil.copy(ArrayUtil.toArray(tmpArray), 0, ArrayUtil.toArray(byteArray), sourceIndex, _length);
    }

    @Exported
    @Static
    @DocReference(value = "M:Aspose.Html.Drawing.WebP.Internal.MathUtils.Swap(int,int)")
    public static void swap(int[] tableOne, int[] tableTwo) {
        // Only element 0 of each array is exchanged, so callers can swap two values held in
        // one-element arrays.
        int tmp = tableTwo[0];
        tableTwo[0] = tableOne[0];
        tableOne[0] = tmp;
    }

}
