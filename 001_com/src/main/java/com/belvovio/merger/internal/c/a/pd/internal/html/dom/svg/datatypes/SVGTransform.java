/*
 * Models one SVG transform as a type code, the numeric arguments it was set from, and an SVGMatrix
 * holding the equivalent affine matrix. Each setter runs the read-only guard, records the type and
 * arguments, builds a drawing matrix (through the factory given to the constructor, except
 * setMatrix), installs it into the one matrix object, and then raises a "Matrix" change
 * notification. deepClone rebuilds a copy by replaying the setter that matches the current type
 * with the stored arguments, so type, arguments and matrix stay consistent in the copy.
 */
package com.belvovio.merger.internal.c.a.pd.internal.html.dom.svg.datatypes;

import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Documented;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.api.Api;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.IDrawingFactory;
import com.belvovio.merger.internal.c.a.pd.internal.drawing.Matrix2;
import com.belvovio.merger.internal.c.a.pd.internal.geometry.AngleHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.ExceptionHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DOMObject;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMNameAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.attributes.DOMObjectAttribute;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ArrayUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.IGenericList;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.text.ObjectStringHelper;

@DOMNameAttribute(name = "SVGTransform")
@Api
@DOMObjectAttribute
@Exported
@DocReference(isPublic = true, matchKind = "origin", note = "", paramPattern = "", shortName = "", signature = "", docId = "T:Aspose.Html.Dom.Svg.DataTypes.SVGTransform")
public class SVGTransform extends SVGValueType
{
    /**
     * Type codes below follow the SVG DOM numbering: unknown 0, matrix 1, translate 2, scale 3,
     * rotate 4, skewX 5, skewY 6; getType reports one of them and deepClone switches on it.
     */
    @DOMNameAttribute("SVG_TRANSFORM_MATRIX")
    @Api
    @Documented
    @Exported
    @DocReference(isPublic = true, matchKind = "origin", note = "", paramPattern = "", shortName = "", signature = "", docId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SVG_TRANSFORM_MATRIX")
    public static final int SVG_TRANSFORM_MATRIX = 1;
    @DOMNameAttribute("SVG_TRANSFORM_ROTATE")
    @Api
    @Documented
    @Exported
    @DocReference(isPublic = true, matchKind = "origin", note = "", paramPattern = "", shortName = "", signature = "", docId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SVG_TRANSFORM_ROTATE")
    public static final int SVG_TRANSFORM_ROTATE = 4;
    @DOMNameAttribute("SVG_TRANSFORM_SCALE")
    @Api
    @Documented
    @Exported
    @DocReference(isPublic = true, matchKind = "origin", note = "", paramPattern = "", shortName = "", signature = "", docId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SVG_TRANSFORM_SCALE")
    public static final int SVG_TRANSFORM_SCALE = 3;
    @DOMNameAttribute("SVG_TRANSFORM_SKEWX")
    @Api
    @Documented
    @Exported
    @DocReference(isPublic = true, matchKind = "origin", note = "", paramPattern = "", shortName = "", signature = "", docId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SVG_TRANSFORM_SKEWX")
    public static final int SVG_TRANSFORM_SKEWX = 5;
    @DOMNameAttribute("SVG_TRANSFORM_SKEWY")
    @Api
    @Documented
    @Exported
    @DocReference(isPublic = true, matchKind = "origin", note = "", paramPattern = "", shortName = "", signature = "", docId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SVG_TRANSFORM_SKEWY")
    public static final int SVG_TRANSFORM_SKEWY = 6;
    @DOMNameAttribute("SVG_TRANSFORM_TRANSLATE")
    @Api
    @Documented
    @Exported
    @DocReference(isPublic = true, matchKind = "origin", note = "", paramPattern = "", shortName = "", signature = "", docId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SVG_TRANSFORM_TRANSLATE")
    public static final int SVG_TRANSFORM_TRANSLATE = 2;
    /**
     * Value held by type until a setter runs, since an int field starts at zero; deepClone then
     * copies nothing and getAngle returns 0.
     */
    @DOMNameAttribute("SVG_TRANSFORM_UNKNOWN")
    @Api
    @Documented
    @Exported
    @DocReference(isPublic = true, matchKind = "origin", note = "", paramPattern = "", shortName = "", signature = "", docId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SVG_TRANSFORM_UNKNOWN")
    public static final int SVG_TRANSFORM_UNKNOWN = 0;
    /**
     * Values the current type was set from, in setter parameter order: six a to f components for
     * matrix, tx and ty for translate, sx and sy for scale, angle, cx and cy for rotate, and one
     * angle for each skew. Null until the first setter runs.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.arguments")
    private IGenericList<Float> arguments;
    /**
     * Used by every setter except setMatrix to build the drawing matrix, and passed on unchanged
     * to clones made by deepClone.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.drFactory")
    private IDrawingFactory drFactory;
    /**
     * Created once in the constructor and never replaced: setters swap the drawing matrix inside
     * it, so an SVGMatrix obtained from getMatrix keeps reflecting later setter calls.
     */
    @Internal2
    @Constant
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.transformMatrix")
    private final SVGMatrix transformMatrix;
    /**
     * One of the SVG_TRANSFORM_* codes; it decides how getAngle and deepClone read the arguments
     * list.
     */
    @Internal2
    @DocReference(docId = "F:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.type")
    private int type;

    @DOMNameAttribute(name = "angle")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isPublic = true, matchKind = "origin", note = "", paramPattern = "", shortName = "", signature = "", docId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.Angle")
    public final float getAngle()
    {
        // Only rotate and the two skews carry an angle, always stored first in arguments; every
        // other type, including unknown, yields 0 without touching arguments, which may still be
        // null.
        if (type != SVG_TRANSFORM_ROTATE && type != SVG_TRANSFORM_SKEWX && type != SVG_TRANSFORM_SKEWY)
        {
            return 0.0f;
        }
        // For rotate this is the angle passed to setRotate, not one derived from the matrix, so a
        // rotation written through setMatrix reports 0.
        return arguments.get_Item(0);
    }

    @PropertyMarker
    @ApiType
    @DocReference(docId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.Arguments")
    public final IGenericList<Float> getArguments()
    {
        // Returns the held list itself; null before any setter has run.
        return arguments;
    }

    @PropertyMarker
    @ApiType
    @DocReference(docId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.Arguments")
    private void setArguments(IGenericList<Float> value)
    {
        // Private, so arguments changes only through the setters below, each of which also sets
        // type and the matrix in the same call.
        arguments = value;
    }

    @DOMNameAttribute(name = "matrix")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isPublic = true, matchKind = "origin", note = "", paramPattern = "", shortName = "", signature = "", docId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.Matrix")
    public final SVGMatrix getMatrix()
    {
        return transformMatrix;
    }

    @DOMNameAttribute(name = "type")
    @Api
    @PropertyMarker
    @Exported
    @DocReference(isPublic = true, matchKind = "origin", note = "", paramPattern = "", shortName = "", signature = "", docId = "P:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.Type")
    public final int getType()
    {
        return type;
    }

    @ApiType
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.#ctor(IDrawingFactory)")
    public SVGTransform(IDrawingFactory drFactory)
    {
        // Type stays unknown and arguments null until a setter is called, while the matrix object
        // exists from the start, so getMatrix never returns null.
        this.drFactory = drFactory;
        this.transformMatrix = new SVGMatrix();
    }

    @Override
    @ApiType
    @ApiOverride
    @DocReference(docId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.Clone()")
    public Object deepClone()
    {
        // Fresh instance with the same factory; it starts with type unknown and is filled by one
        // setter call below, which gives it its own argument list and matrix.
        SVGTransform clone = new SVGTransform(this.drFactory);

        switch (getType())
        {
            case SVG_TRANSFORM_MATRIX:
                // The matrix is deep-cloned first and setMatrix then takes cloneMatrix of its
                // drawing matrix, so the copy does not hold this object's SVGMatrix.
                clone.setMatrix((SVGMatrix) this.getMatrix().deepClone());
                break;
            case SVG_TRANSFORM_TRANSLATE:
                clone.setTranslate(this.getArguments().get_Item(0), this.getArguments().get_Item(1));
                break;
            case SVG_TRANSFORM_SCALE:
                clone.setScale(this.getArguments().get_Item(0), this.getArguments().get_Item(1));
                break;
            case SVG_TRANSFORM_ROTATE:
                // Index 0 is the angle and 1 and 2 the pivot, in the order setRotate stored them;
                // for example arguments [30, 10, 20] replay as setRotate(30, 10, 20).
                clone.setRotate(this.getArguments().get_Item(0), this.getArguments().get_Item(1), this.getArguments().get_Item(2));
                break;
            case SVG_TRANSFORM_SKEWX:
                clone.setSkewX(this.getArguments().get_Item(0));
                break;
            case SVG_TRANSFORM_SKEWY:
                clone.setSkewY(this.getArguments().get_Item(0));
                break;
            // Unknown type: the clone keeps its default state, with no arguments.
            default:
                break;
        }

        return clone;
    }

    @DOMNameAttribute(name = "setMatrix")
    @Api
    @Exported
    @DocReference(isPublic = true, matchKind = "none|  matchedAsWithTruncatedParams|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramPattern = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetMatrix(#1)", shortName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetMatrix", signature = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetMatrix(SVGMatrix)", docId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetMatrix(SVGMatrix)")
    public final void setMatrix(SVGMatrix matrix)
    {
        // The read-only check comes before any field is written; the same guard opens every
        // setter.
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        // Arguments record the six components a to f of the given matrix, while the matrix
        // actually applied is taken from its underlying drawing matrix via cloneMatrix rather than
        // rebuilt from these numbers.
        this.type = SVG_TRANSFORM_MATRIX;
        setArguments(ArrayUtil.toList(ArrayUtil.box(new float[]{matrix.getA(), matrix.getB(), matrix.getC(), matrix.getD(), matrix.getE(), matrix.getF()})));
        SVGMatrix.SVGMatrixHelper.setDrMatrix(this.transformMatrix, SVGMatrix.SVGMatrixHelper.getDrMatrix(matrix).cloneMatrix());
        // Raised only after type, arguments and matrix are all updated, so a listener reads the
        // new state; every setter ends the same way.
        DOMObject.PropertyNotifier.notifyChanged(this, "Matrix");
    }

    @DOMNameAttribute(name = "setRotate")
    @Api
    @Exported
    @DocReference(isPublic = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramPattern = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetRotate(#3)", shortName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetRotate", signature = "", docId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetRotate(float,float,float)")
    public final void setRotate(float angle, float cx, float cy)
    {
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        this.type = SVG_TRANSFORM_ROTATE;
        setArguments(ArrayUtil.toList(ArrayUtil.box(new float[]{angle, cx, cy})));
        // Builds translate(cx, cy), rotate(angle), translate(-cx, -cy) in that call order, the SVG
        // form of a rotation about a pivot; with cx = cy = 0 both translations vanish and only the
        // rotation remains.
        Matrix2 rotateMatrix = this.drFactory.createMatrix(1.0f, 0.0f, 0.0f, 1.0f, cx, cy);
        rotateMatrix.rotate(angle);
        rotateMatrix.translate(-cx, -cy);

        SVGMatrix.SVGMatrixHelper.setDrMatrix(this.getMatrix(), rotateMatrix);
        DOMObject.PropertyNotifier.notifyChanged(this, "Matrix");
    }

    @DOMNameAttribute(name = "setScale")
    @Api
    @Exported
    @DocReference(isPublic = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramPattern = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetScale(#2)", shortName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetScale", signature = "", docId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetScale(float,float)")
    public final void setScale(float sx, float sy)
    {
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        this.type = SVG_TRANSFORM_SCALE;
        setArguments(ArrayUtil.toList(ArrayUtil.box(new float[]{sx, sy})));
        // Scale matrix has sx and sy on the diagonal and no translation: with sx = 2 and sy = 0.5
        // the point (2, 3) maps to (4, 1.5).
        SVGMatrix.SVGMatrixHelper.setDrMatrix(
                this.getMatrix(),
                this.drFactory.createMatrix(sx, 0.0f, 0.0f, sy, 0.0f, 0.0f));

        DOMObject.PropertyNotifier.notifyChanged(this, "Matrix");
    }

    @DOMNameAttribute(name = "setSkewX")
    @Api
    @Exported
    @DocReference(isPublic = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramPattern = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetSkewX(#1)", shortName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetSkewX", signature = "", docId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetSkewX(float)")
    public final void setSkewX(float angle)
    {
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        this.type = SVG_TRANSFORM_SKEWX;
        setArguments(ArrayUtil.toList(ArrayUtil.box(new float[]{angle})));

        // Skew along x fills only the c component with the tangent of the angle converted from
        // degrees to radians: angle 45 gives tan(pi/4) = 1, so (x, y) maps to (x + y, y).
        Matrix2 skewXMatrix =
                this.drFactory.createMatrix(
                        1.0f,
                        0.0f,
                        (float)MathHelper.tan(AngleHelper.toRadians(angle)),
                        1.0f,
                        0.0f,
                        0.0f);

        SVGMatrix.SVGMatrixHelper.setDrMatrix(this.getMatrix(), skewXMatrix);
        DOMObject.PropertyNotifier.notifyChanged(this, "Matrix");
    }

    @DOMNameAttribute(name = "setSkewY")
    @Api
    @Exported
    @DocReference(isPublic = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramPattern = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetSkewY(#1)", shortName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetSkewY", signature = "", docId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetSkewY(float)")
    public final void setSkewY(float angle)
    {
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        this.type = SVG_TRANSFORM_SKEWY;
        setArguments(ArrayUtil.toList(ArrayUtil.box(new float[]{angle})));
        // Mirror of setSkewX: the tangent goes into b instead, so angle 45 maps (x, y) to (x, x +
        // y).
        Matrix2 skewYMatrix =
                this.drFactory.createMatrix(
                        1.0f,
                        (float)MathHelper.tan(AngleHelper.toRadians(angle)),
                        0.0f,
                        1.0f,
                        0.0f,
                        0.0f);

        SVGMatrix.SVGMatrixHelper.setDrMatrix(this.getMatrix(), skewYMatrix);
        DOMObject.PropertyNotifier.notifyChanged(this, "Matrix");
    }

    @DOMNameAttribute(name = "setTranslate")
    @Api
    @Exported
    @DocReference(isPublic = true, matchKind = "none|  matchedAsWithOrder| matchedAsWithoutParams", note = "", paramPattern = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetTranslate(#2)", shortName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetTranslate", signature = "", docId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.SetTranslate(float,float)")
    public final void setTranslate(float tx, float ty)
    {
        if (isReadOnly())
        {
            ExceptionHelper.throwNoModificationAllowedError();
        }

        this.type = SVG_TRANSFORM_TRANSLATE;
        setArguments(ArrayUtil.toList(ArrayUtil.box(new float[]{tx, ty})));
        // Identity with e = tx and f = ty: setTranslate(5, -2) moves (1, 1) to (6, -1).
        SVGMatrix.SVGMatrixHelper.setDrMatrix(
                this.getMatrix(),
                this.drFactory.createMatrix(1.0f, 0.0f, 0.0f, 1.0f, tx, ty));

        DOMObject.PropertyNotifier.notifyChanged(this, "Matrix");
    }

    @Override
    @Api
    @ApiOverride
    @Exported
    @DocReference(isPublic = true, matchKind = "none|  matchedAsWithTruncatedParams| matchedAsWithoutParams", note = "", paramPattern = "", shortName = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.ToString", signature = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.ToString", docId = "M:Aspose.Html.Dom.Svg.DataTypes.SVGTransform.ToString()")
    public String toString()
    {
        // Text comes from the shared formatter given this class's fully qualified name and the
        // instance; no transform values are assembled here.
        return ObjectStringHelper.format(SVGTransform.class.getName(), this);
    }
}
