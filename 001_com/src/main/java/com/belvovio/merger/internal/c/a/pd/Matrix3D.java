/*
 * Holds a 3D affine transform as twelve doubles: a linear part a to i, followed by the translation
 * tx, ty, tz. An instance can start as the identity, or come from a twelve-element array or
 * argument list, from another Matrix3D (sharing its storage) or from a twelve-entry PDF array. It
 * can be written back to a PDF array in the same order. Equality checks each element with
 * DoubleComparer.areEqual instead of an exact comparison.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.lang.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.numerics.DoubleComparer;
import com.belvovio.merger.internal.c.a.pd.internal.objects.EngineArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfDocument;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfNumber;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArgumentException;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

public final class Matrix3D {

    /**
     * Holds twelve entries, a to i and then tx, ty, tz, since each constructor checks or fixes the
     * length; every accessor indexes this array directly.
     */
    private double[] elements;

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

    public double getG() {
        return elements[6];
    }

    public void setG(double value) {
        elements[6] = value;
    }

    public double getH() {
        return elements[7];
    }

    public void setH(double value) {
        elements[7] = value;
    }

    public double getI() {
        return elements[8];
    }

    public void setI(double value) {
        elements[8] = value;
    }

    public double getTx() {
        return elements[9];
    }

    public void setTx(double value) {
        elements[9] = value;
    }

    public double getTy() {
        return elements[10];
    }

    public void setTy(double value) {
        elements[10] = value;
    }

    public double getTz() {
        return elements[11];
    }

    public void setTz(double value) {
        elements[11] = value;
    }

    // Constructors
    public Matrix3D() {
        // Starts as the identity: a, e and i are 1, all other linear entries are 0, and the
        // translation is zero.
        this.elements = new double[] { 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0 };
    }

    /**
     * Keeps the caller's array itself, so writes to that array change this matrix.
     */
    public Matrix3D(double[] elements) {
        if (elements.length != 12)
            throw new ArgumentException();

        this.elements = elements;
    }

    /**
     * Shares the source's storage, so setters on either matrix affect both.
     */
    public Matrix3D(Matrix3D matrix) {
        this.elements = matrix.elements;
    }

    @Override
    public String toString() {
        // Boxes each value for StringHelper.format; placeholders {0} to {11} follow the storage
        // order.
        return StringHelper.format("[ {0}, {1}, {2}, {3}, {4}, {5}, {6}, {7}, {8}, {9}, {10}, {11}  ]",
                new Object[] {
                TypeCast.box(getA()), TypeCast.box(getB()), TypeCast.box(getC()),
                TypeCast.box(getD()), TypeCast.box(getE()), TypeCast.box(getF()),
                TypeCast.box(getG()), TypeCast.box(getH()), TypeCast.box(getI()),
                TypeCast.box(getTx()), TypeCast.box(getTy()), TypeCast.box(getTz()) });
    }

    @Override
    public boolean equals(Object obj) {
        // tryCast returns null for anything that is not a Matrix3D, which falls back to Object
        // reference equality. Each of the twelve elements is compared with DoubleComparer.areEqual
        // rather than exactly.
        Matrix3D matrix3D = TypeCast.tryCast(obj, Matrix3D.class);
        if (matrix3D != null)
            return DoubleComparer.areEqual(matrix3D.getA(), this.getA()) &&
                    DoubleComparer.areEqual(matrix3D.getB(), this.getB()) &&
                    DoubleComparer.areEqual(matrix3D.getC(), this.getC()) &&
                    DoubleComparer.areEqual(matrix3D.getD(), this.getD()) &&
                    DoubleComparer.areEqual(matrix3D.getE(), this.getE()) &&
                    DoubleComparer.areEqual(matrix3D.getF(), this.getF()) &&
                    DoubleComparer.areEqual(matrix3D.getG(), this.getG()) &&
                    DoubleComparer.areEqual(matrix3D.getH(), this.getH()) &&
                    DoubleComparer.areEqual(matrix3D.getI(), this.getI()) &&
                    DoubleComparer.areEqual(matrix3D.getTx(), this.getTx()) &&
                    DoubleComparer.areEqual(matrix3D.getTy(), this.getTy()) &&
                    DoubleComparer.areEqual(matrix3D.getTz(), this.getTz());

        return super.equals(obj);
    }

    PdfArray toPdfArray(PdfDocument document) {
        // Appends the twelve values one by one in storage order; toPdfArrayFromElements yields the
        // same sequence.
        PdfArray result = new EngineArray(document);
        result.add(new PdfNumber(getA()));
        result.add(new PdfNumber(getB()));
        result.add(new PdfNumber(getC()));
        result.add(new PdfNumber(getD()));
        result.add(new PdfNumber(getE()));
        result.add(new PdfNumber(getF()));
        result.add(new PdfNumber(getG()));
        result.add(new PdfNumber(getH()));
        result.add(new PdfNumber(getI()));
        result.add(new PdfNumber(getTx()));
        result.add(new PdfNumber(getTy()));
        result.add(new PdfNumber(getTz()));
        return result;
    }

    /**
     * Get rotation angle in rad.
     */
    public static double getAngle(Rotation rotation) {
        // These literals match the angles Matrix.getAngle derives from Math.PI for the same
        // quarter turns; other Rotation values give 0.
        double angle = 0;
        switch (rotation) {
            case on90:
                angle = 1.5707963267948966d;
                break;
            case on180:
                angle = 3.141592653589793d;
                break;
            case on270:
                angle = 4.71238898038469d;
                break;
            default:
                break;
        }
        return angle;
    }

    private double[] toArray4x4() {
        double[] m = new double[16];

        m[0] = getA();
        m[1] = getB();
        m[2] = getC();
        m[3] = 0;

        m[4] = getD();
        m[5] = getE();
        m[6] = getF();
        m[7] = 0;

        m[8] = getG();
        m[9] = getH();
        m[10] = getI();
        m[11] = 0;

        m[12] = getTx();
        m[13] = getTy();
        m[14] = getTz();
        m[15] = 1;

        return m;
    }

    public Matrix3D add(Matrix3D another) {
        // Adds all twelve entries element by element; this is not a composition of transforms.
        return new Matrix3D(getA() + another.getA(), getB() + another.getB(), getC() + another.getC(), 
                            getD() + another.getD(), getE() + another.getE(), getF() + another.getF(), 
                            getG() + another.getG(), getH() + another.getH(), getI() + another.getI(),
                            getTx() + another.getTx(), getTy() + another.getTy(), getTz() + another.getTz());
    }

    /**
     * Arguments follow the storage order, so tx, ty and tz land at indices 9 to 11.
     */
    public Matrix3D(double a, double b, double c,double d, 
                    double e, double f, double g,double h,
                    double i, double tx, double ty, double tz) {
        this(new double[] { a, b, c, d, e, f, g, h, i, tx, ty, tz });
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Builds every PdfNumber first, then hands the whole array to the EngineArray constructor.
     */
    PdfArray toPdfArrayFromElements(PdfDocument document) {
        PdfObject[] pdfNumbers = new PdfObject[this.elements.length];
        for (int i = 0; i < this.elements.length; i++) {
            pdfNumbers[i] = new PdfNumber(this.elements[i]);
        }
        return new EngineArray(document, pdfNumbers);
    }

    /**
     * Reads a twelve-entry PDF array in storage order. A wrong size, or any entry whose asNumber
     * is null, raises ArgumentException.
     */
    Matrix3D(PdfArray array) {
        if (array.size() != 12)
            throw new ArgumentException("Matrix array must have 12 elements");

        elements = new double[12];

        // The upper bound 11 matches the size checked above, so every entry is read.
        for (int i = 0; i <= 11; i++) {
            if ((array.get(i).asNumber()) == null) {
                throw new ArgumentException("Matrix array must contain only numbers");
            }
            elements[i] = array.get(i).asNumber().doubleValue();
        }
    }
}
