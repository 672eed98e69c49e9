/*
 * Represents a 2D affine transform as six doubles a to f, applied to a row vector so that x' = a*x
 * + c*y + e and y' = b*x + d*y + f. Static factories build rotation, skew, scale and translation
 * matrices. multiply, preMultiply, translate and scale compose them, while transform, unTransform
 * and reverse map points or invert. Several constructors and getData share the backing array
 * instead of copying it, so setters on one Matrix are seen by every holder of that array.
 * Conversion to and from six-entry PDF arrays and TransformMatrix keeps the a to f order.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;
import com.belvovio.merger.internal.c.a.pd.internal.fonttype1.TransformMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.AffineMatrix;
import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.objects.EngineArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

public final class Matrix {

    private static final int ELEMENT_COUNT = 6;
    /**
     * Holds six entries in the order a, b, c, d, e, f, since each constructor checks or fixes the
     * length; every accessor indexes this array directly.
     */
    private double[] elements;

    /**
     * Returns the live backing array, not a copy, so writes to it change this matrix.
     */
    public final double[] getData() {
        return elements;
    }

    public double getA() {
        return elements[0];
    }

    public void setA(double value) {
        elements[0] = value;
    }

    public double getB() {
        return elements[1];
    }

    public void setB(double value) {
        elements[1] = value;
    }

    public double getC() {
        return elements[2];
    }

    public void setC(double value) {
        elements[2] = value;
    }

    public double getD() {
        return elements[3];
    }

    public void setD(double value) {
        elements[3] = value;
    }

    public double getE() {
        return elements[4];
    }

    public void setE(double value) {
        elements[4] = value;
    }

    public double getF() {
        return elements[5];
    }

    public void setF(double value) {
        elements[5] = value;
    }

    /**
     * Checks is the matrix is identity.
     */
    public final boolean isIdentity() {
        // Uses exact comparison, so a matrix that rounding leaves at a = 0.9999999 is not reported
        // as identity.
        return getA() == 1 && getB() == 0 && getC() == 0 && getD() == 1 && getE() == 0 && getF() == 0;
    }

    // Constructors
    public Matrix() {
        this.elements = new double[] { 1, 0, 0, 1, 0, 0 };
    }

    /**
     * Keeps the caller's array itself, so later writes to that array change this matrix.
     */
    public Matrix(double[] elements) {
        if (elements.length != 6)
            throw new ArgumentException();

        this.elements = elements;
    }

    /**
     * Copies and widens each float into a new array, so this matrix owns its storage.
     */
    public Matrix(float[] values) {
        if (values.length != ELEMENT_COUNT) {
            throw new ArgumentException();
        }
        this.elements = new double[ELEMENT_COUNT];
        for (int i = 0; i < this.elements.length; i++) {
            this.elements[i] = (double) values[i];
        }
    }

    /**
     * Shares the source's array, so a setter on either matrix is visible in both.
     */
    public Matrix(Matrix matrix) {
        this.elements = matrix.elements;
    }

    /**
     * Copies the first six values of the affine matrix's elements into a new array.
     */
    public Matrix(AffineMatrix affineMatrix) {
        this.elements = new double[ELEMENT_COUNT];
        for (int i = 0; i < this.elements.length; i++) {
            this.elements[i] = affineMatrix.getElements()[i];
        }
    }

    /**
     * Returns a fresh float copy, narrowing each value: precision beyond float is lost, and writes
     * to the copy do not affect this matrix.
     */
    public float[] getElements() {
        return new float[] { (float) elements[0], (float) elements[1], (float) elements[2], (float) elements[3], (float) elements[4], (float) elements[5] };
    }

    @Override
    public String toString() {
        return StringHelper.format("[ {0}, {1}, {2}, {3}, {4}, {5} ]",
                new Object[] { getA(), getB(), getC(), getD(), getE(), getF() });
    }

    @Override
    public boolean equals(Object obj) {
        // tryCast yields null for anything that is not a Matrix, which falls through to Object
        // reference equality. Double.compare treats NaN as equal to NaN but 0.0 as different from
        // -0.0.
        Matrix matrix = TypeCast.tryCast(obj, Matrix.class);
        if (matrix != null)
            return Double.compare(matrix.getA(), this.getA()) == 0
                    && Double.compare(matrix.getB(), this.getB()) == 0
                    && Double.compare(matrix.getC(), this.getC()) == 0
                    && Double.compare(matrix.getD(), this.getD()) == 0
                    && Double.compare(matrix.getE(), this.getE()) == 0 && Double.compare(matrix.getF(), this.getF()) == 0;

        return super.equals(obj);
    }

    /**
     * Builds a new engine array of six PdfNumber values in a to f order; toPdfArray produces the
     * same content in one step.
     */
    public PdfArray getMatrix(PdfDocument doc) {
        PdfArray result = new EngineArray(doc);
        result.add(new PdfNumber(getA()));
        result.add(new PdfNumber(getB()));
        result.add(new PdfNumber(getC()));
        result.add(new PdfNumber(getD()));
        result.add(new PdfNumber(getE()));
        result.add(new PdfNumber(getF()));
        return result;
    }

    /**
     * @param angle Angle in rads.
     */
    public static Matrix rotation(double angle) {
        // Maps (1, 0) to (cos, sin) under the row-vector convention, so positive angles turn
        // counter-clockwise in a y-up space. For example, PI/2 gives about (0, 1, -1, 0, 0, 0),
        // with rounding residue left in a and d.
        return new Matrix(new double[] { MathHelper.cos(angle), MathHelper.sin(angle), -MathHelper.sin(angle), MathHelper.cos(angle), 0,
                                               0 });
    }

    /**
     * Builds exact integer matrices for quarter turns, matching rotation(getAngle(r)) without the
     * cos/sin rounding. Any other Rotation value leaves the identity.
     */
    public static Matrix rotation(Rotation rotation) {
        Matrix matrix = new Matrix(1, 0, 0, 1, 0, 0);
        switch (rotation) {
            case on90:
                matrix = new Matrix(0, 1, -1, 0, 0, 0);
                break;
            case on180:
                matrix = new Matrix(-1, 0, 0, -1, 0, 0);
                break;
            case on270:
                matrix = new Matrix(0, -1, 1, 0, 0, 0);
                break;
            default:
                break;
        }
        return matrix;
    }

    /**
     * angleX fills b and angleY fills c, so a point (x, y) becomes (x + tan(angleY)*y,
     * tan(angleX)*x + y).
     */
    public static Matrix skew(double angleX, double angleY) {
        return new Matrix(new double[] { 1, MathHelper.tan(angleX), MathHelper.tan(angleY), 1, 0, 0 });
    }

    public static Matrix scale(double sh, double sv) {
        return new Matrix(new double[] { sh, 0, 0, sv, 0, 0 });
    }

    /**
     * Builds a pure translation, so transform adds (x, y) to every point.
     */
    static Matrix fromTranslation(double x, double y) {
        return new Matrix(new double[] { 1, 0, 0, 1, x, y });
    }

    /**
     * Applies only the linear part a to d and ignores e and f, so it maps directions and
     * distances. Each result is written to index 0 of its array.
     */
    public final void scale(double x, double y, double[] xResult, double[] yResult) {
        xResult[0] = getA() * x + getC() * y;
        yResult[0] = getB() * x + getD() * y;
    }

    /**
     * Inverts scale by dividing by the determinant a*d - c*b. For example, with scale(2, 4) the
     * input (6, 8) gives (3, 2). A zero determinant gives infinite or NaN results under double
     * division.
     */
    public final void unScale(double x, double y, double[] xResult, double[] yResult) {
        xResult[0] = (getD() * x - getC() * y) / (getA() * getD() - getC() * getB());
        yResult[0] = (getA() * y - getB() * x) / (getA() * getD() - getC() * getB());
    }

    /**
     * Get rotation angle in rad.
     */
    public static double getAngle(Rotation rotation) {
        // Rotation values other than the three quarter turns return 0.
        double angle = 0;
        switch (rotation) {
            case on90:
                angle = Math.PI / 2;
                break;
            case on180:
                angle = Math.PI;
                break;
            case on270:
                angle = 3 * Math.PI / 2;
                break;
            default:
                break;
        }
        return angle;
    }

    // Rotation angle in radians from atan(b / a), normalized to [0, 2 * PI)
    static double angleOf(Matrix matrix) {

        // Entries smaller than eps in magnitude count as zero, so tiny cos/sin residues do not
        // change the quadrant.
        final double eps = 1e-5;

        // This default stands when a is near zero: the angle points straight up or down according
        // to the sign of b.
        double angle = Math.PI / 2 * MathHelper.sign(matrix.getB());

        if (MathHelper.abs(matrix.getB()) < eps)
            angle = 0D;
        else if (MathHelper.abs(matrix.getA()) >= eps)
            angle = MathHelper.atan(matrix.getB() / matrix.getA());

        // atan only returns values in (-PI/2, PI/2), so a clearly negative a needs PI added to
        // reach the left half-plane. For example, a = -1, b = 0 gives 0, then PI.
        if (matrix.getA() < -1D * eps)
            angle += Math.PI;

        // Wraps negative angles into range. For example, a = 0, b = -1 gives -PI/2, then 3*PI/2.
        if (angle < 0D)
            angle += 2 * Math.PI;

        return angle;
    }

    private double[] toArray3x3() {
        double[] m = new double[9];
        
        m[0] = getA();
        m[1] = getB();
        m[2] = 0;
        
        m[3] = getC();
        m[4] = getD();
        m[5] = 0;
        
        m[6] = getE();
        m[7] = getF();
        m[8] = 1;

        return m;
    }

    /**
     * Computes this × another in the row-vector convention, so the result applies this first and
     * another second. For example, fromTranslation(1, 0).multiply(scale(2, 2)) maps (0, 0) to (2,
     * 0).
     */
    public Matrix multiply(Matrix another) {
        Matrix result = new Matrix();
        result.setA(getA() * another.getA() + getB() * another.getC());
        result.setB(getA() * another.getB() + getB() * another.getD());
        result.setC(getC() * another.getA() + getD() * another.getC());
        result.setD(getC() * another.getB() + getD() * another.getD());
        result.setE(getE() * another.getA() + getF() * another.getC() + another.getE());
        result.setF(getE() * another.getB() + getF() * another.getD() + another.getF());

        return result;
    }

    /**
     * Multiply by p matrix
     *
     * Note: this matrix is multiplied by p matrix as leftMultiplier
     */
    final Matrix preMultiply(Matrix p) {
        // Computes p × this, so p acts first and this second; the result equals p.multiply(this).
        Matrix result = new Matrix();
        result.setA(p.getA() * getA() + p.getB() * getC());
        result.setB(p.getA() * getB() + p.getB() * getD());
        result.setC(p.getC() * getA() + p.getD() * getC());
        result.setD(p.getC() * getB() + p.getD() * getD());
        result.setE(p.getE() * getA() + p.getF() * getC() + getE());
        result.setF(p.getE() * getB() + p.getF() * getD() + getF());
        return result;
    }

    /**
     * Adds the matrices element by element; this is not a composition of transforms.
     */
    public Matrix add(Matrix another) {
        return new Matrix(getA() + another.getA(),
                                    getB() + another.getB(),
                                    getC() + another.getC(),
                                    getD() + another.getD(),
                                    getE() + another.getE(),
                                    getF() + another.getF());
    }

    public Point transform(Point point) {
        return new Point(point.getX() * getA() + point.getY() * getC() + getE(),
                                point.getX() * getB() + point.getY() * getD() + getF());
    }

    /**
     * Uses the same mapping as transform(Point), writing each coordinate into index 0 of its
     * output array.
     */
    public final void transform(double x, double y, double[] xResult, double[] yResult) {
        xResult[0] = getA() * x + getC() * y + getE();
        yResult[0] = getB() * x + getD() * y + getF();
    }

    /**
     * Solves the transform for the source point using the determinant a*d - c*b. For example, with
     * fromTranslation(3, 5) the point (4, 6) maps back to (1, 1). A singular matrix yields
     * infinite or NaN coordinates.
     */
    public final void unTransform(double x, double y, double[] xResult, double[] yResult) {
        xResult[0] = (getD() * x - getC() * y + getC() * getF() - getD() * getE()) / (getA() * getD() - getC() * getB());
        yResult[0] = (getA() * y - getB() * x + getB() * getE() - getA() * getF()) / (getA() * getD() - getC() * getB());
    }

    /**
     * Get BBox of transformed rectangle
     */
    public Rectangle transform(Rectangle rect) {
        // All four corners are mapped because a rotation or skew can move any corner to an
        // extreme. For example, rotation(on90) turns the rectangle (0, 0)-(2, 1) into the box (-1,
        // 0)-(0, 2).
        Point[] p = new Point[4];
        p[0] = new Point(rect.getLLX(), rect.getLLY());
        p[1] = new Point(rect.getLLX(), rect.getURY());
        p[2] = new Point(rect.getURX(), rect.getLLY());
        p[3] = new Point(rect.getURX(), rect.getURY());

        // Seeds the minimum and maximum from the first corner, so the loop starts at index 1.
        Point pt = transform(p[0]);
        double xMin = pt.getX();
        double xMax = pt.getX();
        double yMin = pt.getY();
        double yMax = pt.getY();

        for (int i = 1; i < p.length; i++) {
            pt = transform(p[i]);
            xMin = MathHelper.min(xMin, pt.getX());
            xMax = MathHelper.max(xMax, pt.getX());

            yMin = MathHelper.min(yMin, pt.getY());
            yMax = MathHelper.max(yMax, pt.getY());
        }

        return new Rectangle(xMin, yMin, xMax, yMax);
    }

    public Matrix(double a, double b, double c, double d, double e, double f) {
        this(new double[] { a, b, c, d, e, f });
    }

    /**
     * Returns the inverse built from the determinant, so m.multiply(m.reverse()) is the identity
     * up to rounding. For example, fromTranslation(3, 5) reverses to a translation by (-3, -5). A
     * zero determinant gives infinite or NaN entries.
     */
    public Matrix reverse() {
        final double determinant = getA() * getD() - getC() * getB();

        return new Matrix(getD() / determinant, -getB() / determinant,
                                    -getC() / determinant, getA() / determinant,
                                    (getC() * getF() - getE() * getD()) / determinant,
                                    -(getA() * getF() - getE() * getB()) / determinant);
    }

    @Override
    public int hashCode() {
        // Hashes each entry by its bits, which agrees with the Double.compare test in equals.
        return java.util.Arrays.hashCode(elements);
    }

    /**
     * Gives the same result as getMatrix, but builds all six PdfNumbers first and passes them to
     * the EngineArray constructor.
     */
    PdfArray toPdfArray(PdfDocument document) {
        PdfObject[] pdfNumbers = new PdfObject[this.elements.length];
        for (int i = 0; i < this.elements.length; i++) {
            pdfNumbers[i] = new PdfNumber(this.elements[i]);
        }
        return new EngineArray(document, pdfNumbers);
    }

    /**
     * Reads a six-entry PDF array in a to f order. A wrong size, or any entry whose asNumber is
     * null, raises ArgumentException.
     */
    Matrix(PdfArray array) {
        if (array.size() != ELEMENT_COUNT)
            throw new ArgumentException("Matrix array must have 6 elements");

        elements = new double[ELEMENT_COUNT];

        for (int i = 0; i < 6; i++) {
            if ((array.get(i).asNumber()) == null) {
                throw new ArgumentException("Matrix array must contain only numbers");
            }
            elements[i] = array.get(i).asNumber().doubleValue();
        }
    }

    /**
     * Passes a newly built array, so the TransformMatrix does not share this matrix's storage.
     */
    static TransformMatrix toTransformMatrix(Matrix mat) {
        return new TransformMatrix(new double[] { mat.getA(), mat.getB(), mat.getC(), mat.getD(), mat.getE(), mat.getF() });
    }

    static Matrix fromTransformMatrix(TransformMatrix mat) {
        return new Matrix(mat.getA(), mat.getB(), mat.getC(), mat.getD(), mat.getE(),
                                    mat.getF());
    }

    /**
     * Keeps only the rotation rebuilt from angleOf, dropping scale, skew and translation. For
     * example, scale(2, 2) gives angle 0 and a matrix for which isIdentity is true.
     */
    static Matrix rotationOf(Matrix matrix) {
        return rotation(angleOf(matrix));
    }

    /**
     * Both bounds are exclusive, so 32767 and -32768 return false, as does NaN.
     */
    public static boolean isInt16(double val) {
        return val < Short.MAX_VALUE && (val > Short.MIN_VALUE);
    }

    /**
     * Returns true only when all six entries pass isInt16.
     */
    public boolean isInt16Values() {
        return isInt16(getA()) && isInt16(getB()) && isInt16(getC()) && isInt16(getD()) && isInt16(getE()) && isInt16(getF());
    }

    /**
     * Gives the same result as fromTranslation(tx, ty).multiply(matrixToProcess): the shift (tx,
     * ty) is applied before the matrix, so a to d transform it before it is added to e and f.
     */
    public static Matrix translate(double tx, double ty, Matrix matrixToProcess) {
        return new Matrix(matrixToProcess.getA(), matrixToProcess.getB(),
                matrixToProcess.getC(), matrixToProcess.getD(),
                matrixToProcess.getE() + matrixToProcess.getA() * tx + matrixToProcess.getC() * ty,
                matrixToProcess.getF() + matrixToProcess.getB() * tx + matrixToProcess.getD() * ty);
    }

    /**
     * Gives the same result as scale(movingX, movingY).multiply(matrixToProcess): a and b are
     * scaled by movingX, c and d by movingY, and e and f are left untouched.
     */
    public static Matrix scale(double movingX, double movingY, Matrix matrixToProcess) {
        return new Matrix(
                movingX * matrixToProcess.getA(),
                movingX * matrixToProcess.getB(),
                movingY * matrixToProcess.getC(),
                movingY * matrixToProcess.getD(),
                matrixToProcess.getE(),
                matrixToProcess.getF());
    }

    public final Matrix getFlipMatrix() {
        // When a + e or d + f lies within 0.01 of zero, keeps only the signs of a and d along with
        // the translation. For example, (2, 0, 0, -3, -2, 7) yields (1, 0, 0, -1, -2, 7), while
        // (-1, 0, 0, 1, 5, 5) yields the identity.
        if (CharacterUtils.areClose(getA() + getE(), 0, 0.01) ||
                CharacterUtils.areClose(getD() + getF(), 0, 0.01)) {
            return new Matrix(getA() < 0 ? -1 : 1, 0, 0, getD() < 0 ? -1 : 1, getE(), getF());
        }
        return new Matrix(1, 0, 0, 1, 0, 0);
    }
}
