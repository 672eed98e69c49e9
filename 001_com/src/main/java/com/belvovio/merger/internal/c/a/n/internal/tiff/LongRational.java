/*
 * Holds a fraction as two 64-bit integers and turns it into float or double by floating-point
 * division. fromDouble and fromFloat build a fraction from a floating value by raising the
 * numerator or the denominator until the quotient is within a tolerance. The one-argument forms
 * pass 1.0E-6, the same value as TOLERANCE. Equality, hashing and the text form all use the two
 * fields as stored, with no reduction, so 1/2 and 2/4 are distinct values.
 */
package com.belvovio.merger.internal.c.a.n.internal.tiff;

import com.belvovio.merger.internal.shaded.imaging.engine.internal.conversion.TypeCasts;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.runtime.DoubleHelper;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.runtime.Int64Helper;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.runtime.MathHelper;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.runtime.ObjectHelper;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.runtime.StringHelper;

public class LongRational {
   private long numerator;
   private long denominator;
   public static final double TOLERANCE = 1.0E-6D;

   public LongRational() {
   }

   /**
    * A whole number n is stored as n/1.
    */
   public LongRational(long numerator) {
      this.numerator = numerator;
      this.denominator = 1L;
   }

   public LongRational(long numerator, long denominator) {
      this.numerator = numerator;
      this.denominator = denominator;
   }

   public long getDenominator() {
      return this.denominator;
   }

   public long getNumerator() {
      return this.numerator;
   }

   public float toFloat() {
      return TypeCasts.toFloat(this.numerator, 10) / TypeCasts.toFloat(this.denominator, 10);
   }

   public double toDouble() {
      return TypeCasts.toDouble(this.numerator, 10) / TypeCasts.toDouble(this.denominator, 10);
   }

   // Approximates the value by stepping the numerator and denominator until within tolerance.
   public static LongRational fromDouble(double value, double tolerance) {
      // Worked example for value 0.4: 1/1 is too high, so the search moves to 1/2, then 1/3. 1/3
      // is too low, so the numerator rises to 2/3. That is high again, giving 2/4, and finally
      // round(0.4*5)=2 gives 2/5, which meets the tolerance.
      long numerator = 1L;
      long denominator = 1L;
      for(double approximation = TypeCasts.toDouble(TypeCasts.toLong(numerator, 10) / TypeCasts.toLong(denominator, 10), 10); MathHelper.abs(approximation - value) > tolerance; approximation = TypeCasts.toDouble(numerator, 10) / TypeCasts.toDouble(denominator, 10)) {
         if (approximation < value) {
            ++numerator;
         } else {
            // Raising the denominator resets the numerator to round(value × denominator), so the
            // next quotient lands next to the value instead of continuing from the old numerator.
            ++denominator;
            numerator = TypeCasts.toLong(MathHelper.round(value * TypeCasts.toDouble(Long.valueOf(denominator), 10)), 14);
         }
      }

      return new LongRational(numerator, denominator);
   }

   public static LongRational fromDouble(double value) {
      return fromDouble(value, 1.0E-6D);
   }

   public static LongRational fromFloat(float value, double tolerance) {
      long numerator = 1L;
      long denominator = 1L;
      for(double approximation = TypeCasts.toDouble(TypeCasts.toLong(numerator, 10) / TypeCasts.toLong(denominator, 10), 10); MathHelper.abs(approximation - value) > tolerance; approximation = TypeCasts.toDouble(numerator, 10) / TypeCasts.toDouble(denominator, 10)) {
         if (approximation < value) {
            ++numerator;
         } else {
            ++denominator;
            numerator = TypeCasts.toLong(MathHelper.round(value * TypeCasts.toFloat(Long.valueOf(denominator), 10)), 14);
         }
      }

      return new LongRational(numerator, denominator);
   }

   public static LongRational fromFloat(float value) {
      return fromFloat(value, 1.0E-6D);
   }

   @Override
   public String toString() {
      return StringHelper.concat(new Object[]{DoubleHelper.format(this.toDouble(), "F2"), " (", Int64Helper.toText(this.numerator), "/", Int64Helper.toText(this.denominator), TypeCasts.boxChar(Character.valueOf(')'))});
   }

   /**
    * Two nulls count as equal and a single null as unequal; otherwise both fields must match
    * exactly.
    */
   public static boolean areEqual(LongRational first, LongRational second) {
      boolean equal;
      if (!ObjectHelper.referenceEquals(first, (Object)null) && !ObjectHelper.referenceEquals(second, (Object)null)) {
         equal = TypeCasts.toLong(Long.valueOf(first.numerator), 10) == TypeCasts.toLong(Long.valueOf(second.numerator), 10) && TypeCasts.toLong(Long.valueOf(first.denominator), 10) == TypeCasts.toLong(Long.valueOf(second.denominator), 10);
      } else {
         equal = ObjectHelper.referenceEquals(first, (Object)null) && ObjectHelper.referenceEquals(second, (Object)null);
      }

      return equal;
   }

   public static boolean notEqual(LongRational first, LongRational second) {
      return !areEqual(first, second);
   }

   @Override
   public boolean equals(Object other) {
      return areEqual(this, (LongRational)TypeCasts.asType(other, LongRational.class));
   }

   @Override
   public int hashCode() {
      // XOR of the two fields narrowed to int; equal fields always give equal hashes, which keeps
      // hashCode consistent with areEqual.
      return TypeCasts.toInt(TypeCasts.toLong(this.numerator, 10) ^ TypeCasts.toLong(this.denominator, 10), 10);
   }
}
