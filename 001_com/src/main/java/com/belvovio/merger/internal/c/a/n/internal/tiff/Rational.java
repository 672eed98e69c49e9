/*
 * Stores a fraction as two 32-bit ints and turns it into float or double by floating-point
 * division. fromDouble and fromFloat search for a fraction within a tolerance, using 1.0E-6 in
 * their one-argument forms. While the quotient is too small they raise the numerator. When it is
 * too large they raise the denominator and snap the numerator to round(value × denominator).
 * Equality, hash and text use the fields as stored, without reducing them.
 */
package com.belvovio.merger.internal.c.a.n.internal.tiff;

import com.belvovio.merger.internal.shaded.imaging.engine.internal.conversion.TypeCasts;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.runtime.DoubleHelper;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.runtime.Int32Helper;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.runtime.MathHelper;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.runtime.ObjectHelper;
import com.belvovio.merger.internal.shaded.imaging.engine.internal.runtime.StringHelper;

public class Rational {
   private int numerator;
   private int denominator;
   public static final double TOLERANCE = 1.0E-6D;

   public Rational() {
   }

   /**
    * Stores n as n/1.
    */
   public Rational(int numerator) {
      this.numerator = numerator;
      this.denominator = 1;
   }

   public Rational(int numerator, int denominator) {
      this.numerator = numerator;
      this.denominator = denominator;
   }

   public int getDenominator() {
      return this.denominator;
   }

   public int getNumerator() {
      return this.numerator;
   }

   public float toFloat() {
      // The division is done in floating point, so a zero denominator gives an infinity or NaN
      // instead of an ArithmeticException.
      return TypeCasts.toFloat(this.numerator, 9) / (float)this.denominator;
   }

   public double toDouble() {
      return TypeCasts.toDouble(this.numerator, 9) / (double)this.denominator;
   }

   // Approximates the value by stepping the numerator and denominator until within tolerance.
   public static Rational fromDouble(double value, double tolerance) {
      int numerator = 1;
      int denominator = 1;
      // The starting quotient is the integer division 1/1, so the search always begins at 1.0. For
      // 2.5 the numerator climbs to 3/1, which overshoots. The denominator then becomes 2 and the
      // numerator round(5.0)=5, giving 5/2.
      for(double approximation = (double)(numerator / denominator); MathHelper.abs(approximation - value) > tolerance; approximation = (double)numerator / TypeCasts.toDouble(denominator, 9)) {
         if (approximation < value) {
            ++numerator;
         } else {
            ++denominator;
            numerator = TypeCasts.toInt(MathHelper.round(value * (double)denominator), 14);
         }
      }

      return new Rational(numerator, denominator);
   }

   public static Rational fromDouble(double value) {
      return fromDouble(value, 1.0E-6D);
   }

   public static Rational fromFloat(float value, double tolerance) {
      int numerator = 1;
      int denominator = 1;
      for(double approximation = (double)(numerator / denominator); MathHelper.abs(approximation - value) > tolerance; approximation = (double)numerator / TypeCasts.toDouble(denominator, 9)) {
         if (approximation < value) {
            ++numerator;
         } else {
            ++denominator;
            // The product is taken in float precision, while the loop compares the double quotient
            // against the float value widened to double.
            numerator = TypeCasts.toInt(MathHelper.round(value * (float)denominator), 14);
         }
      }

      return new Rational(numerator, denominator);
   }

   public static Rational fromFloat(float value) {
      return fromFloat(value, 1.0E-6D);
   }

   @Override
   public String toString() {
      // Gives the value formatted with the "F2" pattern, followed by the stored numerator and
      // denominator in parentheses.
      return StringHelper.concat(new Object[]{DoubleHelper.format(this.toDouble(), "F2"), " (", Int32Helper.toText(this.numerator), "/", Int32Helper.toText(this.denominator), TypeCasts.boxChar(Character.valueOf(')'))});
   }

   public static boolean areEqual(Rational first, Rational second) {
      boolean equal;
      if (!ObjectHelper.referenceEquals(first, (Object)null) && !ObjectHelper.referenceEquals(second, (Object)null)) {
         // Fields are compared as stored, so 1/2 and 2/4 are unequal.
         equal = first.numerator == second.numerator && first.denominator == second.denominator;
      } else {
         equal = ObjectHelper.referenceEquals(first, (Object)null) && ObjectHelper.referenceEquals(second, (Object)null);
      }

      return equal;
   }

   public static boolean notEqual(Rational first, Rational second) {
      return !areEqual(first, second);
   }

   @Override
   public boolean equals(Object other) {
      // If TypeCasts.asType yields null for a non-Rational argument, areEqual returns false, since
      // this is never null.
      return areEqual(this, (Rational)TypeCasts.asType(other, Rational.class));
   }

   @Override
   public int hashCode() {
      return this.numerator ^ this.denominator;
   }
}
