/*
 * Holds a 2D affine transform as six floats plus a bit set, mState, that records which of the
 * translate, scale and shear parts are present, and uses that set to choose shortcut arithmetic
 * when composing, rotating, scaling, translating and mapping points. Each composing operation has
 * a prepend form (order 0: the new transform acts on points before the existing one) and an append
 * form (any other order: it acts after). Some operations adjust mState step by step and others
 * call updateState, which reclassifies it from the six entries. Point mapping and composition both
 * rely on mState agreeing with the entries, and most switch defaults send an mState outside 0 to 7
 * to stateError. mType is a coarser cached type code that most operations set to typeUnknown.
 */
package com.belvovio.merger.internal.c.a.pd.internal.drawing;

import com.belvovio.merger.internal.c.a.pd.internal.cache.PointF2;
import com.belvovio.merger.internal.c.a.pd.internal.cache.RectangleF2;
import com.belvovio.merger.internal.c.a.pd.internal.common.SyntaxNodeBase;
import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.shared.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.shared.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.shared.OperatorMapping;
import com.belvovio.merger.internal.c.a.pd.internal.shared.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.shared.StateException;
import com.belvovio.merger.internal.c.a.pd.internal.shared.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.FloatHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

/// <summary>
/// The utility class whose objects each represent the affine transformation matrix for 2D drawings,
/// holding geometrical transformations in a form of 3x3 matrix.
/// Transformation matrix associates every point <c>(X, Y, Z=1)</c> with another point <c>(X', Y', Z'=1)</c> according to the procedure:
/// <![CDATA[
/// Matrix = [ m11 m12 m13 ]          [ X' ] = X * Matrix
///          [ m21 m22 m23 ]
///          [ m31 m32 m33 ]
/// ]]>
/// For 2D Drawing case Elements matrix=<![CDATA[
/// <code>[ m11 m12 0 ]</code><br><code>[ m21 m22 0 ]</code><br><code>[ m31 m32 1 ]</code><br>
/// ]]>
/// </summary>
@DocReference(value = "T:Aspose.Web.Drawing.DrMatrix")
public class DrMatrix implements Matrix2
{
    /**
     * State flags that are OR-ed together in mState, which gives values 0 to 7; applyIdentity (0)
     * means no flag is set, and the entries are then taken to be 1, 0, 0, 1, 0, 0.
     */
    @Documented
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.ApplyIdentity")
    private static final int applyIdentity = 0;

    /**
     * updateState sets this when m00 or m11 differs from 1; paths such as the appending scale also
     * set it for factors of 1.
     */
    @Documented
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.ApplyScale")
    private static final int applyScale = 2;

    /**
     * updateState sets this when m01 or m10 is non-zero. When it is set without applyScale, point
     * mapping and composition treat m00 and m11 as zero and skip them.
     */
    @Documented
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.ApplyShear")
    private static final int applyShear = 4;

    /**
     * Set when m02 or m12 is non-zero. Without it the translation entries are treated as zero,
     * which is why the prepend translate on a scale-only matrix assigns m02 instead of adding to
     * it.
     */
    @Documented
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.ApplyTranslate")
    private static final int applyTranslate = 1;

    /**
     * Indexed by the current mState, so that value must lie in 0 to 7. Each entry gives the state
     * after a quarter turn, which moves the diagonal into the off-diagonal slots and back while
     * keeping the translate flag; for example applyScale | applyTranslate (3) maps to applyShear |
     * applyTranslate (5).
     */
    @Internal2
    @Constant
    @Static
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.Rot90Conversion")
    private static final int[] rot90Conversion =
    {
        4, 5, 4, 5,
        2, 3, 6, 7,
    };

    /**
     * The type codes are distinct powers of two, so they can be combined and masked; mType holds
     * one of them, a combination of them, or typeUnknown.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.TypeFlip")
    public static final int typeFlip = 64;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.TypeGeneralRotation")
    public static final int typeGeneralRotation = 16;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.TypeGeneralScale")
    public static final int typeGeneralScale = 4;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.TypeGeneralTransform")
    public static final int typeGeneralTransform = 32;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.TypeIdentity")
    public static final int typeIdentity = 0;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.TypeUniformScale")
    public static final int typeUniformScale = 2;

    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.TypeQuadrantRotation")
    public static final int typeQuadrantRotation = 8;

    /**
     * Equals typeQuadrantRotation | typeGeneralRotation (8 | 16), so masking with it tests whether
     * any rotation bit is set.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.TypeMaskRotation")
    public static final int typeMaskRotation = 24;

    /**
     * Equals typeUniformScale | typeGeneralScale (2 | 4), so masking with it tests whether any
     * scale bit is set.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.TypeMaskScale")
    public static final int typeMaskScale = 6;

    /**
     * Has the same value as applyTranslate. As a result, mType |= applyTranslate turns
     * typeIdentity into typeTranslation, and the mType - 1 steps in translate turn it back.
     */
    @Documented
    @Exported
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.TypeTranslation")
    public static final int typeTranslation = 1;

    /**
     * Every bit is set, so OR-ing applyTranslate into it leaves it at -1, and translate can apply
     * |= to mType without checking first; the subtracting paths do check for this value.
     */
    @Documented
    @Internal2
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.TypeUnknown")
    private static final int typeUnknown = -1;

    /**
     * Fields are named by row and column of the column-vector form, so a point maps as x' = m00*x
     * + m01*y + m02 and y' = m10*x + m11*y + m12. The public M-properties use the transposed,
     * one-based names, so M12 reads m10 and M21 reads m01.
     */
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.m00")
    private float m00;

    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.m01")
    private float m01;

    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.m02")
    private float m02;

    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.m10")
    private float m10;

    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.m11")
    private float m11;

    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.m12")
    private float m12;

    /**
     * Bit set of applyTranslate, applyScale and applyShear that selects the arithmetic path in
     * most methods. It must agree with the entries, because each path leaves out the terms its
     * flags mark as absent.
     */
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.mState")
    private int mState;

    /**
     * Cached type code. updateState and reset set it to typeIdentity, typeTranslation or
     * typeUnknown, the prepending multiply may copy the other matrix's code, and most composing
     * operations set typeUnknown.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Web.Drawing.DrMatrix.mType")
    private int mType;

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.IsIdentity")
    @Override
    public final boolean isIdentity()
    {
        // Decided from the six entries by exact float comparison, independent of mState and mType.
        return (this.m00 == 1)
            && (this.m10 == 0)
            && (this.m01 == 0)
            && (this.m11 == 1)
            && (this.m02 == 0)
            && (this.m12 == 0);
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.M11")
    @Override
    public final float getM11()
    {
        return this.m00;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.M11")
    @Override
    public final void setM11(float m11)
    {
        this.m00 = m11;
        // Every setter ends with updateState, which rebuilds mState from all six entries and
        // resets mType. For example, setting m00 to 1 on a scale-only matrix whose m11 is already
        // 1 and whose offsets are zero brings it back to applyIdentity.
        updateState();
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.M12")
    @Override
    public final float getM12()
    {
        // M12 is held in m10, the coefficient that adds x into y'.
        return this.m10;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.M12")
    @Override
    public final void setM12(float m12)
    {
        this.m10 = m12;
        updateState();
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.M21")
    @Override
    public final float getM21()
    {
        // M21 is held in m01, the coefficient that adds y into x'.
        return this.m01;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.M21")
    @Override
    public final void setM21(float m21)
    {
        this.m01 = m21;
        updateState();
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.M22")
    @Override
    public final float getM22()
    {
        return this.m11;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.M22")
    @Override
    public final void setM22(float m22)
    {
        this.m11 = m22;
        updateState();
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.M31")
    @Override
    public final float getM31()
    {
        return this.m02;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.M31")
    @Override
    public final void setM31(float m31)
    {
        this.m02 = m31;
        updateState();
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.M32")
    @Override
    public final float getM32()
    {
        return this.m12;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.M32")
    @Override
    public final void setM32(float m32)
    {
        this.m12 = m32;
        updateState();
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.State")
    @Override
    public final int getState()
    {
        return this.mState;
    }

    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Web.Drawing.DrMatrix.Type")
    @Override
    public final int getType()
    {
        return this.mType;
    }

    /// <summary>
    /// Initializes objects of this class.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.#ctor()")
    public DrMatrix()
    {
        // Only the diagonal needs setting. The other floats, mState and mType all default to 0,
        // which is applyIdentity and typeIdentity, so no updateState call is needed.
        m00 = m11 = 1;
    }

    /// <summary>
    /// Initializes objects of this class with specified values.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.#ctor(float,float,float,float,float,float)")
    public DrMatrix(float values0, float values1, float values2, float values3, float values4, float values5)
    {
        // Arguments come in the order M11, M12, M21, M22, M31, M32, the same order getElements
        // returns and toString prints, so passing the six elements of one matrix back in builds an
        // equal matrix.
        m00 = values0;
        m01 = values2;
        m02 = values4;
        m10 = values1;
        m11 = values3;
        m12 = values5;
        // Classifies the new entries; for example (2, 0, 0, 3, 5, 0) gives applyScale |
        // applyTranslate with typeUnknown.
        updateState();
    }

    /// <summary>
    /// Indicates whether two specified matrices are identical.
    /// </summary>
    @OperatorMapping(value = "EqualsEqualsToken")
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.EqualsEqualsToken(DrMatrix,DrMatrix)")
    public static boolean EqualsEqualsToken(DrMatrix matrix1, DrMatrix matrix2)
    {
        // Operator form of ==; two null arguments compare equal because they are the same
        // reference.
        return matrixEquals(matrix1, matrix2);
    }

    /// <summary>
    /// Indicates whether two specified matrices are different.
    /// </summary>
    @OperatorMapping(value = "ExclamationEqualsToken")
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.ExclamationEqualsToken(DrMatrix,DrMatrix)")
    public static boolean ExclamationEqualsToken(DrMatrix matrix1, DrMatrix matrix2)
    {
        // Negation of matrixEquals, so a null argument against a non-null matrix gives true.
        return !matrixEquals(matrix1, matrix2);
    }

    @Internal2
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.AppendRotate180()")
    private void appendRotate180()
    {
        // Multiplying on the right by the negated identity negates all six entries, translation
        // included, because the half turn acts after the existing transform has moved the point.
        m00 = -m00;
        m01 = -m01;
        m10 = -m10;
        m11 = -m11;
        m02 = -m02;
        m12 = -m12;
        updateState();
    }

    @Internal2
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.AppendRotate270()")
    private void appendRotate270()
    {
        // Right-multiplies by the quarter turn with sin -1 and cos 0. Each pair (m00, m10), (m01,
        // m11) and (m02, m12) becomes (second, -first); for example translation (3, 4) becomes (4,
        // -3).
        float tmp = m00;
        m00 = m10;
        m10 = -tmp;
        tmp = m01;
        m01 = m11;
        m11 = -tmp;
        tmp = m02;
        m02 = m12;
        m12 = -tmp;
        updateState();
    }

    @Internal2
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.AppendRotate90()")
    private void appendRotate90()
    {
        // Right-multiplies by the quarter turn with sin 1 and cos 0. Each pair becomes (-second,
        // first), so translation (3, 4) becomes (-4, 3), matching the general append formula
        // without any trigonometric rounding.
        float tmp = m00;
        m00 = -m10;
        m10 = tmp;
        tmp = m01;
        m01 = -m11;
        m11 = tmp;
        tmp = m02;
        m02 = -m12;
        m12 = tmp;
        updateState();
    }

    /// <summary>
    /// Creates the copy of this objects using the same property values.
    /// </summary>
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Clone()")
    public final Matrix2 copy()
    {
        // Fields are assigned directly, and mState and mType are copied instead of recomputed, so
        // the copy carries exactly the same flags and type as the source.
        DrMatrix newMatrix = new DrMatrix();

        newMatrix.m00 = m00;
        newMatrix.m10 = m10;
        newMatrix.m01 = m01;
        newMatrix.m11 = m11;
        newMatrix.m02 = m02;
        newMatrix.m12 = m12;

        newMatrix.mState = mState;
        newMatrix.mType = mType;

        return newMatrix;
    }

    /// <summary>
    /// Indicates whether two specified matrices are identical.
    /// </summary>
    @Exported
    @Static
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Equals(DrMatrix,DrMatrix)")
    public static boolean matrixEquals(DrMatrix matrix1, DrMatrix matrix2)
    {
        // The same instance, including both arguments being null, is equal; exactly one null is
        // unequal.
        if (ObjectExtensions2.referenceEquals(matrix1, matrix2))
        {
            return true;
        }

        if (ObjectExtensions2.referenceEquals(null, matrix1))
        {
            return false;
        }

        if (ObjectExtensions2.referenceEquals(null, matrix2))
        {
            return false;
        }

        // Entries are compared with exact float ==, and mState and mType are ignored, so matrices
        // built along different paths with the same entries compare equal.
        return (matrix1.m00 == matrix2.m00)
            && (matrix1.m10 == matrix2.m10)
            && (matrix1.m01 == matrix2.m01)
            && (matrix1.m11 == matrix2.m11)
            && (matrix1.m02 == matrix2.m02)
            && (matrix1.m12 == matrix2.m12);
    }

    /// <summary>
    /// Indicates whether this object and the specified object are identical.
    /// </summary>
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Equals(object)")
    @Override
    public boolean equals(Object obj)
    {
        DrMatrix matrix = (DrMatrix)TypeCast.cast(obj, DrMatrix.class);
        if (matrix == null)
        {
            return false;
        }

        // Equality depends only on the six entries, and hashCode is likewise built from the six
        // entries alone.
        return matrixEquals(this, matrix);
    }

    /// <summary>
    /// Returns the elements of the two-dimensional transformation matrix.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.GetElements()")
    @Override
    public final float[] getElements()
    {
        // Builds a new array on each call in the order M11, M12, M21, M22, M31, M32, that is m00,
        // m10, m01, m11, m02, m12, so changing the array does not affect the matrix.
        return new float[]
        {
            m00,
            m10,
            m01,
            m11,
            m02,
            m12,
        };
    }

    /// <summary>
    /// Gets the hash value for the current object.
    /// </summary>
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.GetHashCode()")
    @Override
    public int hashCode()
    {
        // Folds the int bit values that FloatHelper.floatToIntBits gives for each entry into a
        // long with the multiply-by-31 scheme. The field order m00, m01, m02, m10, m11, m12
        // differs from getElements order but is the same on every call.
        long bits = 31L * FloatHelper.floatToIntBits(m00) + FloatHelper.floatToIntBits(m01);
        bits = 31L * bits + FloatHelper.floatToIntBits(m02);
        bits = 31L * bits + FloatHelper.floatToIntBits(m10);
        bits = 31L * bits + FloatHelper.floatToIntBits(m11);
        bits = 31L * bits + FloatHelper.floatToIntBits(m12);

        // XORs the high 32 bits of the long into the low 32 bits, so the overflowed part of the
        // sum still affects the hash.
        return (int)bits ^ (int)(bits >> 32);
    }

    /// <summary>
    /// The function to multiply this instance of DrMatrix by another.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Multiply(IDrMatrix)")
    @Override
    public final void multiply(Matrix2 matrix)
    {
        // Composes matrix × this in row-vector form, so points pass through the argument first and
        // then through this transform. The argument's state selects a shortcut, and this matrix's
        // state selects the formula inside it.
        int state = this.mState;
        int matState = matrix.getState();
        // From identity the product is simply the argument, so its entries, state and type are
        // copied as they are and nothing is reclassified.
        if (state == applyIdentity)
        {
            this.m00 = matrix.getM11();
            this.m11 = matrix.getM22();
            this.m01 = matrix.getM21();
            this.m10 = matrix.getM12();
            this.m02 = matrix.getM31();
            this.m12 = matrix.getM32();
            this.mState = matState;
            this.mType = matrix.getType();
            return;
        }

        switch (matState)
        {
            // Multiplying by an identity argument changes nothing.
            case applyIdentity:
                return;

            // A pure translation applied first goes through the prepend translate, which maps the
            // offset through this matrix's linear part before adding it.
            case applyTranslate:
                translate(matrix.getM31(), matrix.getM32());
                return;

            // A pure scale applied first goes through the prepend scale, which multiplies m00 and
            // m10 by the x factor and m01 and m11 by the y factor.
            case applyScale:
                scale(matrix.getM11(), matrix.getM22());
                return;

            // A pure shear has a zero diagonal, so the product only swaps and scales this matrix's
            // two rows and needs at most four multiplications. The translation is untouched
            // because the argument has none.
            case applyShear:
                switch (state)
                {
                    // This linear part is the identity, so it becomes the argument's
                    // anti-diagonal; for example, argument M21 = 2 and M12 = 3 give m01 = 2, m10 =
                    // 3 and m00 = m11 = 0.
                    case applyTranslate:
                        this.m00 = 0;
                        this.m01 = matrix.getM21();
                        this.m10 = matrix.getM12();
                        this.m11 = 0;
                        this.mState = applyShear | applyTranslate;

                        this.mType = typeUnknown;
                        return;

                    // A diagonal times an anti-diagonal gives an anti-diagonal: m01 = m00 * M21
                    // and m10 = m11 * M12, each read before its source is cleared. The XOR swaps
                    // applyScale for applyShear and keeps the translate flag, so 3 becomes 5.
                    case applyScale:
                    case applyScale | applyTranslate:
                        this.m01 = this.m00 * matrix.getM21();
                        this.m00 = 0;
                        this.m10 = this.m11 * matrix.getM12();
                        this.m11 = 0;
                        this.mState = state ^ (applyShear | applyScale);

                        this.mType = typeUnknown;
                        return;

                    // An anti-diagonal times an anti-diagonal gives a diagonal, so the XOR turns
                    // applyShear into applyScale (5 becomes 3); m00 is read from m01 before m01 is
                    // cleared.
                    case applyShear:
                    case applyShear | applyTranslate:
                        this.m00 = this.m01 * matrix.getM12();
                        this.m01 = 0;
                        this.m11 = this.m10 * matrix.getM21();
                        this.m10 = 0;
                        this.mState = state ^ (applyShear | applyScale);

                        this.mType = typeUnknown;
                        return;

                    // Both off-diagonal values of the argument feed in, so the old m00 and m10 are
                    // saved before they are overwritten; the state keeps all its flags.
                    case applyShear | applyScale:
                    case applyShear | applyScale | applyTranslate:
                        {
                            float otherM01 = matrix.getM21();
                            float otherM10 = matrix.getM12();
                            float oldM00 = this.m00;
                            this.m00 = this.m01 * otherM10;
                            this.m01 = oldM00 * otherM01;
                            float oldM10 = this.m10;
                            this.m10 = this.m11 * otherM10;
                            this.m11 = oldM10 * otherM01;

                            this.mType = typeUnknown;
                            return;
                        }

                    default:
                        break;
                }

                break;

            default:
                break;
        }

        // General case: the argument combines parts, for example scale with translation, so all
        // six of its entries are read.
        float otherM00 = matrix.getM11();
        float otherM01 = matrix.getM21();
        float otherM02 = matrix.getM31();

        float otherM10 = matrix.getM12();
        float otherM11 = matrix.getM22();
        float otherM12 = matrix.getM32();

        switch (state)
        {
            // This linear part is the identity, so the product's linear part is the argument's and
            // the two translations add.
            case applyTranslate:
                {
                    this.m00 = otherM00;
                    this.m01 = otherM01;
                    this.m02 = this.m02 + otherM02;
                    this.m10 = otherM10;
                    this.m11 = otherM11;
                    this.m12 = this.m12 + otherM12;
                    // Returns before updateState, with the state set to the argument's flags plus
                    // applyTranslate.
                    this.mState = matState | applyTranslate;

                    this.mType = typeUnknown;
                }

                return;

            // Every term feeding x' is the argument's term times m00, and every term feeding y' is
            // the argument's term times m11. For example, with m00 = 2, m11 = 3 and argument
            // offsets (1, 1), the translation grows by (2, 3).
            case applyScale:
            case applyScale | applyTranslate:
                {
                    float oldM00 = this.m00;
                    this.m00 = otherM00 * oldM00;
                    this.m01 = otherM01 * oldM00;
                    this.m02 = this.m02 + otherM02 * oldM00;

                    float oldM11 = this.m11;
                    this.m10 = otherM10 * oldM11;
                    this.m11 = otherM11 * oldM11;
                    this.m12 = this.m12 + otherM12 * oldM11;

                    break;
                }

            // This matrix feeds the intermediate y into x' and the intermediate x into y'. So the
            // new x' terms are the argument's y' terms times m01, and the new y' terms are its x'
            // terms times m10.
            case applyShear:
            case applyShear | applyTranslate:
                {
                    float oldM01 = this.m01;
                    this.m00 = otherM10 * oldM01;
                    this.m01 = otherM11 * oldM01;
                    this.m02 = this.m02 + otherM12 * oldM01;

                    float oldM10 = this.m10;
                    this.m10 = otherM00 * oldM10;
                    this.m11 = otherM01 * oldM10;
                    this.m12 = this.m12 + otherM02 * oldM10;

                    break;
                }

            case applyShear | applyScale:
            case applyShear | applyScale | applyTranslate:
                {
                    // Only the shear | scale state gains the argument's flags, by OR; with all
                    // three flags already set nothing changes. The full 2x2 product follows, and
                    // the method returns without updateState.
                    if (state == (applyShear | applyScale))
                    {
                        this.mState = state | matState;
                    }

                    float oldM00 = this.m00;
                    float oldM01 = this.m01;
                    // The old m00 and m01 are both saved, because each new x' term needs both of
                    // them.
                    this.m00 = otherM00 * oldM00 + otherM10 * oldM01;
                    this.m01 = otherM01 * oldM00 + otherM11 * oldM01;
                    this.m02 = this.m02 + otherM02 * oldM00 + otherM12 * oldM01;

                    float oldM10 = this.m10;
                    float oldM11 = this.m11;
                    this.m10 = otherM00 * oldM10 + otherM10 * oldM11;
                    this.m11 = otherM01 * oldM10 + otherM11 * oldM11;
                    this.m12 = this.m12 + otherM02 * oldM10 + otherM12 * oldM11;

                    this.mType = typeUnknown;

                    return;
                }

            default:
                // Identity returned at the top, so this default is reached only for a state
                // outside 0 to 7, and it throws.
                stateError();
                break;
        }

        // The scale and shear branches end here, so the state is reclassified from the new
        // entries; for example, a product whose diagonal is exactly 1, 1 with no shear drops
        // applyScale.
        updateState();
    }

    /// <summary>
    /// The function to multiply this instance of DrMatrix by another of given order.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Multiply(IDrMatrix,MatrixOrder)")
    @Override
    public final void multiply(Matrix2 matrix, int order)
    {
        // Order 0 prepends. Any other value appends, composing this × matrix, so points pass
        // through this transform first and then through the argument.
        if (order == 0)
        {
            multiply(matrix);
            return;
        }

        int state = this.mState;
        int matState = matrix.getState();

        // The argument's state selects a shortcut; arguments that combine parts fall through to
        // the general product below.
        switch (matState)
        {
            case applyIdentity:
                {
                    return;
                }

            case applyTranslate:
                {
                    switch (state)
                    {
                        // Without an existing translation the offset is assigned, and the
                        // translate flag is added to both mState and mType; typeUnknown stays -1
                        // under the OR.
                        case applyIdentity:
                        case applyScale:
                        case applyShear:
                        case (applyScale | applyShear):
                            {
                                this.m02 = matrix.getM31();
                                this.m12 = matrix.getM32();
                                this.mState = state | applyTranslate;
                                this.mType |= applyTranslate;

                                break;
                            }

                        // An appended translation acts after the linear part, so it adds straight
                        // onto the existing offsets.
                        case applyTranslate:
                        case (applyScale | applyTranslate):
                        case (applyShear | applyTranslate):
                        case (applyShear | applyScale | applyTranslate):
                            {
                                this.m02 = this.m02 + matrix.getM31();
                                this.m12 = this.m12 + matrix.getM32();

                                break;
                            }

                        default:
                            break;
                    }

                    return;
                }

            case applyScale:
                {
                    // Identity and translate-only states gain applyScale; other states keep their
                    // flags.
                    if (state == applyTranslate || state == applyIdentity)
                    {
                        this.mState = state | applyScale;
                    }

                    // Appending a scale multiplies every x' term by the x factor and every y' term
                    // by the y factor, translation included; under shear without scale the
                    // diagonal is zero and is left alone.
                    float otherM00 = matrix.getM11();
                    float otherM11 = matrix.getM22();

                    // There are two cases for this.m00:
                    // 1. It's not affected by shear component (state & ApplyShear) == 0, and this.m01==0 => just apply scale component of passed matrix
                    // 2. It's affected by shear component (state & ApplyShear) != 0, and this.m01!=0 => apply scale and shear components
                    if ((state & applyShear) != 0)
                    {
                        this.m01 = this.m01 * otherM00;
                        this.m10 = this.m10 * otherM11;
                        if ((state & applyScale) != 0)
                        {
                            // Has prevously applied scale
                            this.m00 = this.m00 * otherM00;
                            this.m11 = this.m11 * otherM11;
                        }
                    }
                    else
                    {
                        // Apply scale only for matrix[0,0], matrix[1,1]
                        this.m00 = this.m00 * otherM00;
                        this.m11 = this.m11 * otherM11;
                    }

                    if ((state & applyTranslate) != 0)
                    {
                        this.m02 = this.m02 * otherM00;
                        this.m12 = this.m12 * otherM11;
                    }

                    // The flags are not reclassified, so factors of 1, 1 still leave applyScale
                    // set on a former identity.
                    this.mType = typeUnknown;

                    return;
                }

            case applyShear:
                {
                    // Appending an anti-diagonal swaps the x' and y' rows. A pure shear, with or
                    // without translate, becomes a scale (5 becomes 3); states without shear gain
                    // it by XOR (0 becomes 4); shear | scale states keep their flags.
                    if (state == (applyShear | applyTranslate) || state == applyShear)
                    {
                        state |= applyScale;
                        this.mState = state ^ applyShear;
                    }

                    if (state == applyTranslate || state == applyIdentity
                        || state == (applyScale | applyTranslate) || state == applyScale)
                    {
                        this.mState = state ^ applyShear;
                    }

                    float otherM01 = matrix.getM21();
                    float otherM10 = matrix.getM12();

                    // Each new x' term is the old y' term times M21, and each new y' term is the
                    // old x' term times M12, with the old x' value saved first. For example, M21 =
                    // M12 = 1 on translation (3, 4) gives offsets (4, 3).
                    float oldM00 = this.m00;
                    this.m00 = this.m10 * otherM01;
                    this.m10 = oldM00 * otherM10;

                    float oldM01 = this.m01;
                    this.m01 = this.m11 * otherM01;
                    this.m11 = oldM01 * otherM10;

                    float oldM02 = this.m02;
                    this.m02 = this.m12 * otherM01;
                    this.m12 = oldM02 * otherM10;

                    this.mType = typeUnknown;

                    return;
                }

            case applyScale | applyTranslate:
            case applyScale | applyShear:
            case applyScale | applyShear | applyTranslate:
            case applyShear | applyTranslate:
            default:
                break;
        }

        // General append: the argument combines parts, so all six of its entries are needed.
        float otherM00 = matrix.getM11();
        float otherM01 = matrix.getM21();
        float otherM02 = matrix.getM31();
        float otherM10 = matrix.getM12();
        float otherM11 = matrix.getM22();
        float otherM12 = matrix.getM32();

        // otherMXX = Translate * otherMXX
        if ((state & applyTranslate) != 0)
        {
            float thisM02 = this.m02;
            float thisM12 = this.m12;
            otherM02 = otherM02 + thisM02 * otherM00 + thisM12 * otherM01;
            otherM12 = otherM12 + thisM02 * otherM10 + thisM12 * otherM11;
        }

        switch (state)
        {
            // An identity linear part means the product's linear part is the argument's, and the
            // translation has already been folded in above.
            case applyIdentity:
            case applyTranslate:
                {
                    // otherMXX = transform matrix;
                    this.m02 = otherM02;
                    this.m12 = otherM12;
                    this.m00 = otherM00;
                    this.m10 = otherM10;
                    this.m01 = otherM01;
                    this.m11 = otherM11;

                    // Returns before updateState with the union of both states.
                    this.mState = state | matState;
                    this.mType = typeUnknown;

                    return;
                }

            // This matrix only rescales each input axis before the argument acts. So the new x
            // coefficients (m00, m10) are the argument's x coefficients times m00, and the new y
            // coefficients (m01, m11) are its y coefficients times m11.
            case applyScale:
            case applyScale | applyTranslate:
                {
                    this.m02 = otherM02;
                    this.m12 = otherM12;
                    float oldM00 = this.m00;
                    this.m00 = oldM00 * otherM00;
                    this.m10 = oldM00 * otherM10;
                    float oldM11 = this.m11;
                    this.m01 = oldM11 * otherM01;
                    this.m11 = oldM11 * otherM11;

                    break;
                }

            // This matrix swaps the axes before the argument acts. So the new x coefficients (m00,
            // m10) are the argument's y coefficients times m10, and the new y coefficients (m01,
            // m11) are its x coefficients times m01.
            case applyShear:
            case applyShear | applyTranslate:
                {
                    this.m02 = otherM02;
                    this.m12 = otherM12;
                    float oldM10 = this.m10;
                    this.m00 = oldM10 * otherM01;
                    this.m10 = oldM10 * otherM11;
                    float oldM01 = this.m01;
                    this.m01 = oldM01 * otherM00;
                    this.m11 = oldM01 * otherM10;

                    break;
                }

            // Full 2x2 product; the old entries are saved in pairs because each new entry needs
            // both members of a pair.
            case applyShear | applyScale:
            case applyShear | applyScale | applyTranslate:
                {
                    this.m02 = otherM02;
                    this.m12 = otherM12;
                    float oldM00 = this.m00;
                    float oldM10 = this.m10;
                    this.m00 = oldM00 * otherM00 + oldM10 * otherM01;
                    this.m10 = oldM00 * otherM10 + oldM10 * otherM11;
                    float oldM01 = this.m01;
                    float oldM11 = this.m11;
                    this.m01 = oldM01 * otherM00 + oldM11 * otherM01;
                    this.m11 = oldM01 * otherM10 + oldM11 * otherM11;

                    break;
                }

            default:
                {
                    stateError();
                    break;
                }
        }

        // The scale, shear and general branches end here, so the state is reclassified from the
        // new entries.
        updateState();
    }

    /// <summary>
    /// Resets this matrix to identity matrix <c>[1 0 0; 0 1 0; 0 0 1]</c>.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Reset()")
    @Override
    public final void reset()
    {
        // Sets the entries, mState and mType together, so no reclassification is needed.
        this.m00 = this.m11 = 1;
        this.m01 = this.m02 = this.m10 = this.m12 = 0;

        this.mState = applyIdentity;
        this.mType = typeIdentity;
    }

    /// <summary>
    /// Prepends the transformation matrix clockwise rotation by some angle.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Rotate(float)")
    @Override
    public final void rotate(float angle)
    {
        // Zero degrees leaves the matrix untouched, including its flags and type.
        if (angle == 0)
        {
            return;
        }

        // Quarter and half turns take exact paths that swap or negate entries. In double
        // precision, sin and cos of these angles are not exact zeros, and would leave tiny terms
        // that keep the shear or scale flags set.
        if ((angle == 90 || angle == -270))
        {
            rotate90();
        }
        else if ((angle == -90 || angle == 270))
        {
            rotate270();
        }
        else if (angle == 180 || angle == -180)
        {
            rotate180();
        }
        else
        {
            // The angle is converted from degrees to radians. The rotation is prepended, so only
            // the linear part changes and the translation stays as it is.
            double radiansAngle = SyntaxNodeBase.toRadians(angle);
            double sin, cos;

            sin = MathHelper.sin(radiansAngle);
            cos = MathHelper.cos(radiansAngle);

            // When cos is exactly 1, the step is skipped and any tiny remaining sin is dropped.
            if (cos != 1)
            {
                float oldM00 = this.m00;
                float oldM01 = this.m01;

                // New terms mix old ones as m00' = cos·m00 + sin·m01 and m01' = -sin·m00 +
                // cos·m01. For example, 30 degrees on identity gives m00 ≈ 0.866, m01 = -0.5, m10
                // = 0.5, m11 ≈ 0.866, so (1, 0) maps to about (0.866, 0.5).
                this.m00 = (float)(cos * oldM00 + sin * oldM01);
                this.m01 = (float)(-sin * oldM00 + cos * oldM01);

                float oldM10 = this.m10;
                float oldM11 = this.m11;

                this.m10 = (float)(cos * oldM10 + sin * oldM11);
                this.m11 = (float)(-sin * oldM10 + cos * oldM11);

                // A general rotation can introduce shear or cancel it, so the state is rebuilt
                // from the entries.
                updateState();
            }
        }
    }

    /// <summary>
    /// Appends the transformation matrix clockwise rotation by some angle.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Rotate(float,MatrixOrder)")
    @Override
    public final void rotate(float angle, int order)
    {
        // The zero-angle check comes before the order test, so a zero angle returns for either
        // order.
        if (angle == 0)
        {
            return;
        }

        if (order == 0)
        {
            rotate(angle);
            return;
        }

        // Exact appended turns also rotate the translation, because the rotation acts after the
        // existing transform.
        if (angle == 90 || angle == -270)
        {
            appendRotate90();
        }
        else if (angle == -90 || angle == 270)
        {
            appendRotate270();
        }
        else if (angle == 180 || angle == -180)
        {
            appendRotate180();
        }
        else
        {
            double radiansAngle = SyntaxNodeBase.toRadians(angle);
            double sin, cos;

            sin = MathHelper.sin(radiansAngle);
            cos = MathHelper.cos(radiansAngle);

            if (cos != 1)
            {
                float oldM00 = this.m00;
                float oldM10 = this.m10;

                // Each pair of x', y' terms is rotated as first' = cos·first - sin·second and
                // second' = sin·first + cos·second, applied to the x, y and offset pairs. For
                // example, 30 degrees on translation (2, 0) gives about (1.732, 1).
                this.m00 = (float)(cos * oldM00 - sin * oldM10);
                this.m10 = (float)(sin * oldM00 + cos * oldM10);

                float oldM01 = this.m01;
                float oldM11 = this.m11;

                this.m01 = (float)(cos * oldM01 - sin * oldM11);
                this.m11 = (float)(sin * oldM01 + cos * oldM11);

                float oldM02 = this.m02;
                float oldM12 = this.m12;

                this.m02 = (float)(cos * oldM02 - sin * oldM12);
                this.m12 = (float)(sin * oldM02 + cos * oldM12);

                updateState();
            }
        }
    }

    @Internal2
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Rotate180()")
    private void rotate180()
    {
        // Prepending a half turn negates both input axes. The off-diagonals are negated only when
        // shear is set, because otherwise they are zero.
        this.m00 = -this.m00;
        this.m11 = -this.m11;

        int state = this.mState;
        if ((state & applyShear) != 0)
        {
            this.m01 = -this.m01;
            this.m10 = -this.m10;
        }
        else if (this.m00 == 1 && this.m11 == 1)
        {
            // Without shear, the diagonal decides the flag: a half turn on identity gives -1, -1
            // and sets applyScale, and a second half turn gives 1, 1 and clears it. The
            // translation and its flag are untouched.
            this.mState = state & ~applyScale;
        }
        else
        {
            this.mState = state | applyScale;
        }

        this.mType = typeUnknown;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Rotate270()")
    private void rotate270()
    {
        // Prepends the quarter turn with sin -1 and cos 0: the x row (m00, m10) becomes minus the
        // old y row, and the y row (m01, m11) becomes the old x row.
        float tmp = this.m00;
        this.m00 = -this.m01;
        this.m01 = tmp;

        tmp = this.m10;
        this.m10 = -this.m11;
        this.m11 = tmp;

        // The table gives the state after the swap. The subtraction also removes applyScale when
        // no shear remains and the diagonal is exactly 1, 1.
        int newState = rot90Conversion[this.mState];
        if ((newState & (applyScale | applyShear)) == applyScale && this.m00 == 1 && this.m11 == 1)
        {
            newState -= applyScale;
        }

        this.mState = newState;
        this.mType = typeUnknown;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Rotate90()")
    private void rotate90()
    {
        // Prepends the quarter turn with sin 1 and cos 0: the x row becomes the old y row, and the
        // y row becomes minus the old x row, with no trigonometric rounding.
        float tmp = this.m00;
        this.m00 = this.m01;
        this.m01 = -tmp;

        tmp = this.m10;
        this.m10 = this.m11;
        this.m11 = -tmp;

        // For example, m01 = 1 and m10 = -1 (state applyShear) turned here give m00 = m11 = 1 with
        // zero off-diagonals; the table yields applyScale, and the check lowers it to
        // applyIdentity.
        int newState = rot90Conversion[this.mState];
        if ((newState & (applyScale | applyShear)) == applyScale && this.m00 == 1 && this.m11 == 1)
        {
            newState -= applyScale;
        }

        this.mState = newState;
        this.mType = typeUnknown;
    }

    /// <summary>
    /// Prepends the transformation matrix rotation around some point.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.RotateAt(float,PointF)")
    @Override
    public final void rotateAt(float angle, PointF2 point)
    {
        // Prepends take effect in reverse of the order in which points see them. Points are moved
        // by -point, rotated, moved back, and only then passed through the existing transform. For
        // example, 90 degrees about (10, 0) on identity keeps (10, 0) in place and sends (11, 0)
        // to (10, 1).
        translate(point.getX(), point.getY());
        rotate(angle);
        translate(-point.getX(), -point.getY());
    }

    /// <summary>
    /// Appends the transformation matrix rotation around some point.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.RotateAt(float,PointF,MatrixOrder)")
    @Override
    public final void rotateAt(float angle, PointF2 point, int order)
    {
        if (order == 0)
        {
            rotateAt(angle, point.copy());
        }
        else
        {
            // Appended steps run in the order points see them: after the existing transform,
            // points are moved by -point, rotated, and moved back.
            translate(-point.getX(), -point.getY(), 1);
            rotate(angle, 1);
            translate(point.getX(), point.getY(), 1);
        }
    }

    /// <summary>
    /// Prepends the transformation matrix scale.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Scale(float,float)")
    @Override
    public final void scale(float scaleX, float scaleY)
    {
        // Prepending scales the input axes: the x row (m00, m10) by scaleX and the y row (m01,
        // m11) by scaleY; the translation is unchanged.
        int state = this.mState;

        // set m00, m11 (with scale).
        if ((state & applyScale) != 0)
        {
            this.m00 = this.m00 * scaleX;
            this.m11 = this.m11 * scaleY;
        }

        switch (state)
        {
            case applyIdentity:
            case applyTranslate:
                {
                    // The diagonal was 1 here, so it is simply assigned. The scale flag is added
                    // only when a factor differs from 1, and factors 1, 1 change nothing.
                    this.m00 = scaleX;
                    this.m11 = scaleY;
                    if (scaleX != 1 || scaleY != 1)
                    {
                        this.mState = state | applyScale;
                        this.mType = typeUnknown;
                    }

                    break;
                }

            case applyScale:
            case applyScale | applyTranslate:
                {
                    // A scale that brings the diagonal back to exactly 1, 1 drops the flag. For
                    // example, m00 = 2 and m11 = 4 scaled by 0.5 and 0.25 return to typeIdentity,
                    // or to typeTranslation if an offset is set.
                    if (this.m00 == 1 && this.m11 == 1)
                    {
                        this.mState = state & applyTranslate;
                        this.mType = this.mState == applyIdentity ? typeIdentity : typeTranslation;
                    }
                    else
                    {
                        this.mType = typeUnknown;
                    }

                    break;
                }

            case applyShear:
            case applyShear | applyScale:
            case applyShear | applyScale | applyTranslate:
            case applyShear | applyTranslate:
                {
                    // The off-diagonals are scaled by row as well. If both end at zero, for
                    // example after a zero factor, the shear flag is removed, and scale is kept
                    // unless the diagonal is exactly 1, 1.
                    this.m01 = this.m01 * scaleY;
                    this.m10 = this.m10 * scaleX;
                    if (this.m01 == 0 && this.m10 == 0)
                    {
                        state = state & applyTranslate;
                        if (this.m00 == 1 && this.m11 == 1)
                        {
                            this.mType = state == applyIdentity ? typeIdentity : typeTranslation;
                        }
                        else
                        {
                            state |= applyScale;
                            this.mType = typeUnknown;
                        }

                        this.mState = state;
                    }

                    break;
                }

            default:
                {
                    // Any state outside 0 to 7 throws.
                    stateError();
                    return;
                }
        }
    }

    /// <summary>
    /// Appends the transformation matrix scale.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Scale(float,float,MatrixOrder)")
    @Override
    public final void scale(float scaleX, float scaleY, int order)
    {
        if (order == 0)
        {
            scale(scaleX, scaleY);
            return;
        }

        // Appending scales the outputs: every x' term by scaleX and every y' term by scaleY.
        // Identity and translate-only states gain applyScale even for factors 1, 1, since no
        // reclassification follows.
        if (this.mState == applyTranslate || this.mState == applyIdentity)
        {
            this.mState |= applyScale;
        }

        // Under shear without scale the diagonal is zero, so only the off-diagonals are
        // multiplied.
        if ((this.mState & applyShear) != 0)
        {
            this.m01 = this.m01 * scaleX;
            this.m10 = this.m10 * scaleY;

            if ((this.mState & applyScale) != 0)
            {
                // Has prevously applied scale
                this.m00 = this.m00 * scaleX;
                this.m11 = this.m11 * scaleY;
            }
        }
        else
        {
            this.m00 = this.m00 * scaleX;
            this.m11 = this.m11 * scaleY;
        }

        // The offsets scale with the outputs; for example, translation (2, 3) scaled by 2, 2
        // becomes (4, 6).
        if ((this.mState & applyTranslate) != 0)
        {
            this.m02 = this.m02 * scaleX;
            this.m12 = this.m12 * scaleY;
        }

        this.mType = typeUnknown;
    }

    /// <summary>
    /// Prepends the transformation matrix skew by some angles.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Skew(double,double)")
    @Override
    public final void skew(double angleX, double angleY)
    {
        // Angles are in degrees, as in rotate. The prepended matrix has M21 = tan(angleX), which
        // adds tan(angleX)·y into x', and M12 = tan(angleY), which adds tan(angleY)·x into y'.
        double radAngleX = SyntaxNodeBase.toRadians(angleX);
        double radAngleY = SyntaxNodeBase.toRadians(angleY);

        // The constructor classifies this matrix as shear | scale, or as identity when both
        // tangents are zero, in which case multiply leaves this matrix alone. For example,
        // skew(45, 0) on identity maps (0, 2) to about (2, 2).
        DrMatrix sheared = new DrMatrix(1, (float)MathHelper.tan(radAngleY), (float)MathHelper.tan(radAngleX), 1, 0, 0);
        multiply(sheared);
    }

    @Internal2
    @Static
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.StateError()")
    private static void stateError()
    {
        // Reached from switch defaults when mState is not one of the eight flag combinations.
        throw new StateException("missing case in transform state switch");
    }

    /// <summary>
    /// Returns the string representation of this object.
    /// </summary>
    @ApiOverride
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.ToString()")
    @Override
    public String toString()
    {
        // Prints the entries in getElements order, M11 through M32, separated by a comma and a
        // space.
        return StringHelper.format("{0}, {1}, {2}, {3}, {4}, {5}", this.m00, this.m10, this.m01, this.m11, this.m02, this.m12);
    }

    /// <summary>
    /// Applies current transformation to input rectangle.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Transform(RectangleF)")
    @Override
    public final RectangleF2 transform(RectangleF2 rectangle)
    {
        // Works on a copy, so the argument is left as it is, and an identity matrix returns that
        // copy at once.
        RectangleF2 newRect = rectangle.copy();

        if (isIdentity())
        {
            return newRect;
        }

        // Under shear or rotation the image of a rectangle is not axis aligned, so all four
        // corners are mapped and their bounding box is returned.
        PointF2[] points = new PointF2[]
        {
            new PointF2(newRect.getLeft(), newRect.getTop()),
            new PointF2(newRect.getRight(), newRect.getTop()),
            new PointF2(newRect.getRight(), newRect.getBottom()),
            new PointF2(newRect.getLeft(), newRect.getBottom()),
        };
        transformPoints(points);

        // Left and top are set before width and height, because those are measured from the
        // rectangle's X and Y read after the update.
        newRect.setLeft(MathHelper.min(
            MathHelper.min(points[0].getX(), points[1].getX()),
            MathHelper.min(points[2].getX(), points[3].getX())));

        newRect.setTop(MathHelper.min(
            MathHelper.min(points[0].getY(), points[1].getY()),
            MathHelper.min(points[2].getY(), points[3].getY())));

        // For example, corners (0, 0) and (10, 20) under a prepended 90-degree turn on identity
        // map to (0, 0), (0, 10), (-20, 10) and (-20, 0), giving left -20, top 0, width 20 and
        // height 10.
        newRect.setWidth(MathHelper.max(
            MathHelper.max(points[0].getX(), points[1].getX()),
            MathHelper.max(points[2].getX(), points[3].getX())) - newRect.getX());

        newRect.setHeight(MathHelper.max(
            MathHelper.max(points[0].getY(), points[1].getY()),
            MathHelper.max(points[2].getY(), points[3].getY())) - newRect.getY());

        return newRect;
    }

    /// <summary>
    /// Applies current transformation to input point.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.TransformPoint(PointF)")
    @Override
    public final PointF2 transformPoint(PointF2 point)
    {
        // The result is a new point; the argument is only read.
        PointF2 resultPoint = new PointF2(point.getX(), point.getY());

        int state = this.mState;

        float x = resultPoint.getX();
        float y = resultPoint.getY();

        // The state selects the shortest formula; each branch assumes the terms its flags leave
        // out are zero or, for the diagonal, 1.
        switch (state)
        {
            case applyIdentity:
                break;

            case applyTranslate:
                resultPoint = new PointF2(x + this.m02, y + this.m12);
                break;

            case applyScale:
                resultPoint = new PointF2(x * this.m00, y * this.m11);
                break;

            // For example, m00 = 2, m11 = 3 and offsets (5, -1) map (1, 1) to (7, 2).
            case applyScale | applyTranslate:
                resultPoint = new PointF2((x * this.m00) + this.m02, (y * this.m11) + this.m12);
                break;

            // Shear without scale uses only the off-diagonals, so x' depends on y alone and y' on
            // x alone; for example, m01 = -1 and m10 = 1 map (3, 4) to (-4, 3).
            case applyShear:
                resultPoint = new PointF2(y * this.m01, x * this.m10);
                break;

            case applyShear | applyTranslate:
                resultPoint = new PointF2((y * this.m01) + this.m02, (x * this.m10) + this.m12);
                break;

            case applyShear | applyScale:
                resultPoint = new PointF2((x * this.m00) + (y * this.m01), (x * this.m10) + (y * this.m11));
                break;

            case applyShear | applyScale | applyTranslate:
                resultPoint = new PointF2((x * this.m00) + (y * this.m01) + this.m02, (x * this.m10) + (y * this.m11) + this.m12);
                break;

            default:
                // A state outside 0 to 7 throws.
                stateError();
                break;
        }

        return resultPoint;
    }

    /// <summary>
    /// Applies current transformation to array of points.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.TransformPoints(PointF[])")
    @Override
    public final void transformPoints(PointF2[] points)
    {
        transformPoints(points, 0, points.length);
    }

    /// <summary>
    /// Applies current transformation to the specified array of points.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.TransformPoints(PointF[],int,int)")
    @Override
    public final void transformPoints(PointF2[] points, int startIndex, int count)
    {
        // The state is read once. The loop puts a new point into each slot instead of changing the
        // existing point object.
        int state = this.mState;

        // The end is clamped to the array length, so an oversized count stops at the last element,
        // and a count of zero or less maps nothing.
        int endIndex = startIndex + count;
        if (endIndex > points.length)
        {
            endIndex = points.length;
        }

        for (int i = startIndex; i < endIndex; i++)
        {
            float x = points[i].getX();
            float y = points[i].getY();

            switch (state)
            {
                // Identity leaves the slot holding the original point.
                case applyIdentity:
                    break;

                case applyTranslate:
                    points[i] = new PointF2(x + this.m02, y + this.m12);
                    break;

                case applyScale:
                    points[i] = new PointF2(x * this.m00, y * this.m11);
                    break;

                case applyScale | applyTranslate:
                    points[i] = new PointF2((x * this.m00) + this.m02, (y * this.m11) + this.m12);
                    break;

                case applyShear:
                    points[i] = new PointF2(y * this.m01, x * this.m10);
                    break;

                case applyShear | applyTranslate:
                    points[i] = new PointF2((y * this.m01) + this.m02, (x * this.m10) + this.m12);
                    break;

                case applyShear | applyScale:
                    points[i] = new PointF2((x * this.m00) + (y * this.m01), (x * this.m10) + (y * this.m11));
                    break;

                case applyShear | applyScale | applyTranslate:
                    points[i] = new PointF2((x * this.m00) + (y * this.m01) + this.m02, (x * this.m10) + (y * this.m11) + this.m12);
                    break;

                default:
                    stateError();
                    break;
            }
        }
    }

    /// <summary>
    /// Prepends the transformation matrix translation by some delta.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Translate(float,float)")
    @Override
    public final void translate(float offsetX, float offsetY)
    {
        // Prepending moves points before the existing linear part acts, so the offset is mapped
        // through it and added: m02 += dx·m00 + dy·m01 and m12 += dx·m10 + dy·m11. Each case drops
        // the terms its flags mark as zero or one.
        switch (this.mState)
        {
            case applyIdentity:
                // The translation was zero here, so it is assigned, and a zero offset leaves the
                // state at identity.
                this.m02 = offsetX;
                this.m12 = offsetY;
                if (offsetX != 0 || offsetY != 0)
                {
                    this.mState = applyTranslate;
                    this.mType = typeTranslation;
                }

                break;

            case applyTranslate:
                this.m02 += offsetX;
                this.m12 += offsetY;

                // Offsets that cancel exactly return the matrix to identity; for example, (5, 0)
                // translated by (-5, 0).
                if (this.m02 == 0 && this.m12 == 0)
                {
                    this.mState = applyIdentity;
                    this.mType = typeIdentity;
                }

                break;

            case applyScale:
                // For example, m00 = 2, m11 = 3 and offset (1, 1) give translation (2, 3); OR-ing
                // applyTranslate into mType leaves typeUnknown at -1.
                this.m02 = offsetX * this.m00;
                this.m12 = offsetY * this.m11;

                if (this.m02 != 0 || this.m12 != 0)
                {
                    this.mState = applyScale | applyTranslate;
                    this.mType |= applyTranslate;
                }

                break;

            case applyScale | applyTranslate:
                this.m02 += offsetX * this.m00;
                this.m12 += offsetY * this.m11;

                if (this.m02 == 0 && this.m12 == 0)
                {
                    this.mState = applyScale;

                    // Subtracting 1 removes the translation bit from a known type, so
                    // typeTranslation becomes typeIdentity; typeUnknown is kept.
                    if (this.mType != typeUnknown)
                    {
                        this.mType = this.mType - 1;
                    }
                }

                break;

            case applyShear:
                // Pure shear swaps the axes, so x' receives dy·m01 and y' receives dx·m10.
                this.m02 = offsetY * this.m01;
                this.m12 = offsetX * this.m10;

                if (this.m02 != 0 || this.m12 != 0)
                {
                    this.mState = applyShear | applyTranslate;
                    this.mType |= applyTranslate;
                }

                break;

            case applyShear | applyTranslate:
                this.m02 += offsetY * this.m01;
                this.m12 += offsetX * this.m10;

                if (this.m02 == 0 && this.m12 == 0)
                {
                    this.mState = applyShear;

                    if (this.mType != typeUnknown)
                    {
                        this.mType = this.mType - 1;
                    }
                }

                break;

            case applyShear | applyScale:
                this.m02 = (offsetX * this.m00) + (offsetY * this.m01);
                this.m12 = (offsetX * this.m10) + (offsetY * this.m11);

                if (this.m02 != 0 || this.m12 != 0)
                {
                    this.mState = applyShear | applyScale | applyTranslate;
                    this.mType |= applyTranslate;
                }

                break;

            case applyShear | applyScale | applyTranslate:
                this.m02 = (offsetX * this.m00) + (offsetY * this.m01) + this.m02;
                this.m12 = (offsetX * this.m10) + (offsetY * this.m11) + this.m12;

                if (this.m02 == 0 && this.m12 == 0)
                {
                    this.mState = applyShear | applyScale;

                    if (this.mType != typeUnknown)
                    {
                        this.mType = this.mType - 1;
                    }
                }

                break;

            default:
                // Any state outside 0 to 7 throws.
                stateError();
                return;
        }
    }

    /// <summary>
    /// Appends the transformation matrix translation by some delta.
    /// </summary>
    @Exported
    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.Translate(float,float,MatrixOrder)")
    @Override
    public final void translate(float offsetX, float offsetY, int order)
    {
        // Appending moves points after the existing transform, so the offset is added unchanged,
        // whatever the linear part is.
        if (order == 0)
        {
            translate(offsetX, offsetY);
            return;
        }

        switch (this.mState)
        {
            case applyIdentity:
            case applyShear:
            case applyScale:
            case applyShear | applyScale:
                // No translation existed, so the offsets are assigned, and the flag is set even
                // when both are zero; mType |= applyTranslate leaves typeUnknown at -1.
                this.m02 = offsetX;
                this.m12 = offsetY;

                this.mState |= applyTranslate;
                this.mType |= applyTranslate;
                break;

            case applyTranslate:
            case applyShear | applyTranslate:
            case applyScale | applyTranslate:
            case applyShear | applyScale | applyTranslate:
                // An existing translation simply adds, and the flags are not rechecked when the
                // sum is zero.
                this.m02 += offsetX;
                this.m12 += offsetY;
                break;

            default:
                // Other states leave the matrix as it is here, whereas the prepend form throws for
                // them.
                break;
        }
    }

    @DocReference(value = "M:Aspose.Web.Drawing.DrMatrix.UpdateState()")
    private void updateState()
    {
        // Classifies by exact comparison. The off-diagonals decide shear; the diagonal decides
        // scale (it counts as absent at 1, 1 without shear and only at 0, 0 with shear, which is
        // what the shear-only formulas assume); the offsets decide translate. mType becomes
        // typeIdentity, typeTranslation or typeUnknown.
        if (this.m01 == 0 && this.m10 == 0)
        {
            // Without shear
            if (this.m00 == 1 && this.m11 == 1)
            {
                // With addition to without shear, without scale
                if (this.m02 == 0 && this.m12 == 0)
                {
                    // With addition to without shear, without scale, without translation
                    this.mState = applyIdentity;
                    this.mType = typeIdentity;
                }
                else
                {
                    // With addition to without shear, without scale, but with translation
                    this.mState = applyTranslate;
                    this.mType = typeTranslation;
                }
            }
            else
            {
                // With addition to without shear, but has scale components

                if (this.m02 == 0 && this.m12 == 0)
                {
                    // With addition to without shear, has scale components, without translation
                    this.mState = applyScale;
                    // Any diagonal other than exactly 1, 1 counts as scale, including the -1, -1
                    // that a half turn produces.
                    this.mType = typeUnknown;
                }
                else
                {
                    // With addition to without shear, has scale components, has translation
                    this.mState = applyScale | applyTranslate;
                    this.mType = typeUnknown;
                }
            }
        }
        else
        {
            // With shear
            if (this.m00 == 0 && this.m11 == 0)
            {
                // With addition to shear does not have scale components
                if (this.m02 == 0 && this.m12 == 0)
                {
                    // With addition to shear does not have scale components, without translation
                    this.mState = applyShear;
                    this.mType = typeUnknown;
                }
                else
                {
                    // With addition to shear does not have scale components, with translation
                    this.mState = applyShear | applyTranslate;
                    this.mType = typeUnknown;
                }
            }
            else
            {
                // With addition to shear, has scale components
                if (this.m02 == 0 && this.m12 == 0)
                {
                    // With addition to shear, has scale components, without translation
                    this.mState = applyShear | applyScale;
                    this.mType = typeUnknown;
                }
                else
                {
                    // With addition to shear, has scale components, with translation
                    this.mState = applyShear | applyScale | applyTranslate;
                    this.mType = typeUnknown;
                }
            }
        }
    }
}
