/*
 * Wraps a Matrix2 affine transform as the SVG DOM matrix value, exposing its six coefficients a to
 * f as properties and building derived matrices from it. Each setter writes straight into the
 * wrapped Matrix2 after a read-only check, then reports the changed property name to the DOM
 * notifier. The multiply, rotate, scale, skew and translate methods each work on a copy() of the
 * wrapped matrix and return a new SVGMatrix, so the receiver's field is not touched by the call.
 * The nested helper lets other code read or replace the wrapped Matrix2 directly.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.html.BrowsingContext;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.ObjectStringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.meta.Api;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException;

@Exported
@DOMNameAttribute(name = "SVGMatrix")
@Api
@DOMObjectAttribute
@DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "T:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix")
public class SVGMatrix extends SVGValueType {

    @Internal2
    @DocReference(reference = "F:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.matrix")
    private Matrix2 matrix;

    @DOMNameAttribute(name = "a")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.A")
    public final float getA() {
        return matrix.getA();
    }

    @DOMNameAttribute(name = "a")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.A")
    public final void setA(float value) {
        // The read-only check comes before the write, so the error helper is reached while the
        // coefficient still holds its old value. setB through setF repeat the same check, write
        // and notify order.
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        matrix.setA(value);
        // Notification follows the write, so anything reacting to it reads the new value. The name
        // passed is the upper-case property name "A", not the DOM name "a".
        DOMObject.Notifier.notifyChanged(this, "A");
    }

    @DOMNameAttribute(name = "b")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.B")
    public final float getB() {
        return matrix.getB();
    }

    @DOMNameAttribute(name = "b")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.B")
    public final void setB(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        matrix.setB(value);
        DOMObject.Notifier.notifyChanged(this, "B");
    }

    @DOMNameAttribute(name = "c")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.C")
    public final float getC() {
        return matrix.getC();
    }

    @DOMNameAttribute(name = "c")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.C")
    public final void setC(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        matrix.setC(value);
        DOMObject.Notifier.notifyChanged(this, "C");
    }

    @DOMNameAttribute(name = "d")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.D")
    public final float getD() {
        return matrix.getD();
    }

    @DOMNameAttribute(name = "d")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.D")
    public final void setD(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        matrix.setD(value);
        DOMObject.Notifier.notifyChanged(this, "D");
    }

    @DOMNameAttribute(name = "e")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.E")
    public final float getE() {
        return matrix.getE();
    }

    @DOMNameAttribute(name = "e")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.E")
    public final void setE(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        matrix.setE(value);
        DOMObject.Notifier.notifyChanged(this, "E");
    }

    @DOMNameAttribute(name = "f")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.F")
    public final float getF() {
        return matrix.getF();
    }

    @DOMNameAttribute(name = "f")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(documented = true, source = "origin", since = "", deprecated = "", obsolete = "", replacement = "", reference = "P:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.F")
    public final void setF(float value) {
        if (isReadOnly()) {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        matrix.setF(value);
        DOMObject.Notifier.notifyChanged(this, "F");
    }

    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.#ctor()")
    public SVGMatrix() {
        // The initial Matrix2 comes from the browsing context's matrix factory rather than being
        // built here, so that factory decides the starting coefficients.
        this(BrowsingContext.getMatrixFactory().createMatrix());
    }

    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.#ctor(IDrMatrix)")
    public SVGMatrix(Matrix2 matrix) {
        // Stores the given object itself. Later changes the caller makes to that Matrix2 therefore
        // show up here without the read-only check or notification. A null argument is accepted
        // here and only fails on the first property access or transform.
        this.matrix = matrix;
    }

    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.#ctor(float,float,float,float,float,float)")
    public SVGMatrix(float a, float b, float c, float d, float e, float f) {
        // Uses the same factory as the no-argument constructor, passing the six coefficients in a,
        // b, c, d, e, f order.
        this(BrowsingContext.getMatrixFactory().createMatrix(a, b, c, d, e, f));
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Clone()")
    public Object deepClone() {
        // The clone wraps the result of matrix.copy(), so setters later called on the clone write
        // into that result and not into this instance's field.
        return new SVGMatrix(matrix.copy());
    }

    @DOMNameAttribute(name = "flipX")
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.FlipX()")
    public final SVGMatrix flipX() {
        throw new NotSupportedException();
    }

    @DOMNameAttribute(name = "flipY")
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.FlipY()")
    public final SVGMatrix flipY() {
        throw new NotSupportedException();
    }

    @DOMNameAttribute(name = "inverse")
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Inverse()")
    public final SVGMatrix inverse() {
        throw new NotSupportedException();
    }

    @DOMNameAttribute(name = "multiply")
    @Api
    @Exported
    @DocReference(documented = true, source = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", since = "", deprecated = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Multiply(#1)", obsolete = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Multiply", replacement = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Multiply(SVGMatrix)", reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Multiply(SVGMatrix)")
    public final SVGMatrix multiply(SVGMatrix secondMatrix) {
        // Works on a copy so the receiver keeps its coefficients. The argument's private field is
        // read directly, so a null secondMatrix throws NullPointerException on the next line,
        // before any result is built. Which side the product is taken on is decided by
        // Matrix2.multiply.
        Matrix2 matrixCopy = matrix.copy();
        matrixCopy.multiply(secondMatrix.matrix);
        return new SVGMatrix(matrixCopy);
    }

    @DOMNameAttribute(name = "rotate")
    @Api
    @Exported
    @DocReference(documented = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", since = "", deprecated = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Rotate(#1)", obsolete = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Rotate", replacement = "", reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Rotate(float)")
    public final SVGMatrix rotate(float angle) {
        Matrix2 m = matrix.copy();
        // The angle is passed unchanged to Matrix2.rotate, whereas skewX and skewY convert from
        // degrees themselves.
        m.rotate(angle);
        return new SVGMatrix(m);
    }

    @DOMNameAttribute(name = "rotateFromVector")
    @ApiType
    @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.RotateFromVector(float,float)")
    public final SVGMatrix rotateFromVector(float x, float y) {
        throw new NotSupportedException();
    }

    @DOMNameAttribute(name = "scale")
    @Api
    @Exported
    @DocReference(documented = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", since = "", deprecated = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Scale(#1)", obsolete = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Scale", replacement = "", reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Scale(float)")
    public final SVGMatrix scale(float scaleFactor) {
        // Uniform scaling is the non-uniform case with equal factors: scale(2) becomes
        // scaleNonUniform(2, 2).
        return scaleNonUniform(scaleFactor, scaleFactor);
    }

    @DOMNameAttribute(name = "scaleNonUniform")
    @Api
    @Exported
    @DocReference(documented = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", since = "", deprecated = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.ScaleNonUniform(#2)", obsolete = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.ScaleNonUniform", replacement = "", reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.ScaleNonUniform(float,float)")
    public final SVGMatrix scaleNonUniform(float scale1, float scale2) {
        Matrix2 m = matrix.copy();
        // Both factors go to Matrix2.scale in argument order, applied to the copy, so the receiver
        // is unchanged.
        m.scale(scale1, scale2);
        return new SVGMatrix(m);
    }

    @DOMNameAttribute(name = "skewX")
    @Api
    @Exported
    @DocReference(documented = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", since = "", deprecated = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.SkewX(#1)", obsolete = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.SkewX", replacement = "", reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.SkewX(float)")
    public final SVGMatrix skewX(float angle) {
        Matrix2 m = matrix.copy();
        // The angle is read as degrees and turned into its tangent. At 45 degrees t is about 1,
        // and as the angle nears 90 degrees t grows very large, which the float casts below carry
        // into the coefficients.
        double t = Math.tan(Math.toRadians(angle));
        // Only c and d change: c gains t times a, and d gains t times b. Starting from a=1, b=0,
        // c=0, d=1 at 45 degrees gives c≈1 and d≈1, while a, b, e and f keep their values. Neither
        // write reads a value the other writes, so their order does not matter.
        m.setC((float) (m.getC() + m.getA() * t));
        m.setD((float) (m.getD() + m.getB() * t));
        return new SVGMatrix(m);
    }

    @DOMNameAttribute(name = "skewY")
    @Api
    @Exported
    @DocReference(documented = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", since = "", deprecated = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.SkewY(#1)", obsolete = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.SkewY", replacement = "", reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.SkewY(float)")
    public final SVGMatrix skewY(float angle) {
        Matrix2 m = matrix.copy();
        double t = Math.tan(Math.toRadians(angle));
        // Mirror of skewX: a gains t times c, and b gains t times d, leaving c, d, e and f alone.
        // From a=1, b=0, c=0, d=1 at 45 degrees, a stays about 1 and b becomes about 1.
        m.setA((float) (m.getA() + m.getC() * t));
        m.setB((float) (m.getB() + m.getD() * t));
        return new SVGMatrix(m);
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(documented = true, source = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", since = "", deprecated = "", obsolete = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.ToString", replacement = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.ToString", reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.ToString()")
    public String toString() {
        // The text comes from the shared object-string helper, given this class's name and this
        // instance.
        return ObjectStringHelper.objectToString(SVGMatrix.class.getName(), this);
    }

    @DOMNameAttribute(name = "translate")
    @Api
    @Exported
    @DocReference(documented = true, source = "none|  matchedAsWithOrder| matchedAsWithoutParams", since = "", deprecated = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Translate(#2)", obsolete = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Translate", replacement = "", reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.Translate(float,float)")
    public final SVGMatrix translate(float x, float y) {
        Matrix2 m = matrix.copy();
        // The offsets are handed to Matrix2.translate on the copy, which decides how they combine
        // with the existing e and f.
        m.translate(x, y);
        return new SVGMatrix(m);
    }

    @Exported
    @Static
    @DocReference(reference = "T:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.SVGMatrixHelper")
    public static class SVGMatrixHelper {

        @Exported
        @Static
        @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.SVGMatrixHelper.GetDrMatrix(SVGMatrix)")
        public static Matrix2 getDrMatrix(SVGMatrix r) {
            // Returns the field itself, so changes made through it skip the setters' read-only
            // check and change notification.
            return r.matrix;
        }

        @Exported
        @Static
        @DocReference(reference = "M:Aspose.Html.Dom.Svg.DataTypes.SVGMatrix.SVGMatrixHelper.SetDrMatrix(SVGMatrix,IDrMatrix)")
        public static void setDrMatrix(SVGMatrix r, Matrix2 value) {
            // Replaces the wrapped object without a read-only check or notification. Passing null
            // makes every later getter, setter and transform on r throw NullPointerException.
            r.matrix = value;
        }
    }
}
