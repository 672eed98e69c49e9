/*
 * Builds fixed vector drawings as lists of content-stream drawing operators, chosen by an integer
 * key from 0 to 10. getIconOperators maps the key to one private builder. Each builder creates a
 * fresh List2 and appends, in the order they must run, graphics-state settings, translation or
 * scaling matrices, path construction and painting operators, then returns the list. Shapes are
 * laid out in a space of about 20 by 20 units; for example, the star's top tip sits at y 18.8838
 * and its lowest tips at 0.1158. GSave/GRestore pairs bound the matrix and color changes that one
 * shape needs, so settings issued outside a pair carry over to later shapes in the same list.
 */
package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePath;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePathFillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo1;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo2;
import com.belvovio.merger.internal.c.a.pd.operators.Fill;
import com.belvovio.merger.internal.c.a.pd.operators.FillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;
import com.belvovio.merger.internal.c.a.pd.operators.Re;
import com.belvovio.merger.internal.c.a.pd.operators.SetFlat;
import com.belvovio.merger.internal.c.a.pd.operators.SetGray;
import com.belvovio.merger.internal.c.a.pd.operators.SetGrayStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineCap;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineWidth;
import com.belvovio.merger.internal.c.a.pd.operators.SetMiterLimit;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.Stroke;

/**
 * Holds no state: every member is static and each list is built anew on each call, so callers may
 * change a returned list without affecting later calls.
 */
class OperatorIcons {
    // Returns the drawing operators of the icon with the given index, or null for an unknown index.
    static final List2<Operator> getIconOperators(int iconKey) {
        List2<Operator> operators = null;
        // There is no default branch, so a key outside 0 to 10, negative keys included, leaves
        // operators at null, and null is returned.
        switch (iconKey) {
            case 10:
                operators = createStarIcon();
                break;
            case 9:
                operators = createRadioIcon();
                break;
            case 8:
                operators = createCrossIcon();
                break;
            case 7:
                operators = createFeatherIcon();
                break;
            case 6:
                operators = createTriangleIcon();
                break;
            case 5:
                operators = createBellIcon();
                break;
            case 4:
                operators = createTextIcon();
                break;
            case 3:
                operators = createUserIcon();
                break;
            case 2:
                operators = createBulbIcon();
                break;
            case 1:
                operators = createFormIcon();
                break;
            case 0:
                operators = createDocumentIcon();
                break;
        }
        return operators;
    }

    /**
     * Draws a rounded rectangle with four horizontal rules inside it. Stroke gray, flatness, line
     * width 0.61, miter limit and line cap are set once before the first GSave, so they stay in
     * effect for every later shape. Each translation sits inside its own GSave/GRestore pair, so
     * every ConcatenateMatrix offset is measured from the caller's matrix rather than from the
     * previous shape.
     */
    private static List2<Operator> createDocumentIcon() {
        List2<Operator> documentOperators = new List2<Operator>();
        documentOperators.addItem(new SetGrayStroke(0));
        documentOperators.addItem(new SetFlat(0));
        documentOperators.addItem(new SetLineWidth(0.61));
        documentOperators.addItem(new SetMiterLimit(4));
        documentOperators.addItem(new SetLineCap(0));
        documentOperators.addItem(new GSave());
        // Moves the origin onto the rectangle's right edge. The path spans local x -15.696 to 0
        // and y -0.785 to 18.051, about 1.263 to 16.959 across and 0.582 to 19.418 up in the outer
        // space. Its corners are rounded by curves of about 0.784 units.
        documentOperators.addItem(new ConcatenateMatrix(1, 0, 0, 1, 16.959, 1.3672));

        documentOperators.addItem(new MoveTo(0, 0));
        documentOperators.addItem(new CurveTo(0, -0.434, -0.352, -0.785, -0.784, -0.785));
        documentOperators.addItem(new LineTo(-14.911, -0.785));
        documentOperators.addItem(new CurveTo(-15.345, -0.785, -15.696, -0.434, -15.696, 0));
        documentOperators.addItem(new LineTo(-15.696, 17.266));
        documentOperators.addItem(new CurveTo(-15.696, 17.699, -15.345, 18.051, -14.911, 18.051));
        documentOperators.addItem(new LineTo(-0.784, 18.051));
        documentOperators.addItem(new CurveTo(-0.352, 18.051, 0, 17.699, 0, 17.266));
        documentOperators.addItem(new ClosePath());
        // No fill color is set anywhere in this list, so the fill uses whatever non-stroking color
        // is current when the operators run, while the outline uses stroke gray 0.
        documentOperators.addItem(new ClosePathFillStroke());
        documentOperators.addItem(new GRestore());

        documentOperators.addItem(new GSave());
        // Each rule is a 9.418-unit horizontal stroke starting near x 4.402. The four translations
        // put the rules at y 13.9243, 11.2207, 8.5176 and 5.8135, roughly 2.70 units apart. The
        // GRestore after each Stroke drops the offset before the next rule.
        documentOperators.addItem(new ConcatenateMatrix(1, 0, 0, 1, 4.4023, 13.9243));

        documentOperators.addItem(new MoveTo(0, 0));
        documentOperators.addItem(new LineTo(9.418, 0));
        documentOperators.addItem(new Stroke());
        documentOperators.addItem(new GRestore());
        documentOperators.addItem(new GSave());
        documentOperators.addItem(new ConcatenateMatrix(1, 0, 0, 1, 4.4019, 11.2207));

        documentOperators.addItem(new MoveTo(0, 0));
        documentOperators.addItem(new LineTo(9.418, 0));
        documentOperators.addItem(new Stroke());
        documentOperators.addItem(new GRestore());
        documentOperators.addItem(new GSave());
        documentOperators.addItem(new ConcatenateMatrix(1, 0, 0, 1, 4.4023, 8.5176));

        documentOperators.addItem(new MoveTo(0, 0));
        documentOperators.addItem(new LineTo(9.418, 0));
        documentOperators.addItem(new Stroke());
        documentOperators.addItem(new GRestore());
        documentOperators.addItem(new GSave());
        documentOperators.addItem(new ConcatenateMatrix(1, 0, 0, 1, 4.4023, 5.8135));

        documentOperators.addItem(new MoveTo(0, 0));
        documentOperators.addItem(new LineTo(9.418, 0));
        documentOperators.addItem(new Stroke());
        documentOperators.addItem(new GRestore());
        return documentOperators;
    }

    /**
     * Draws an outlined triangle with two filled letter-like shapes on top. The shapes after the
     * triangle use Fill alone, so they take the current non-stroking color and get no outline.
     */
    private static List2<Operator> createTextIcon() {
        List2<Operator> icon = new List2<Operator>();
        icon.addItem(new SetGrayStroke(0));
        icon.addItem(new SetFlat(0));
        icon.addItem(new SetLineWidth(.58));
        icon.addItem(new SetMiterLimit(4));
        icon.addItem(new SetLineCap(0));
        icon.addItem(new GSave());
        // Puts the apex at (6.4995, 20) in the outer space; the base runs at y 20 - 12.713 =
        // 7.287, from x 0.2945 to 12.7045.
        icon.addItem(new ConcatenateMatrix(1, 0, 0, 1, 6.4995, 20));
        icon.addItem(new MoveTo(0, 0));
        icon.addItem(new LineTo(-6.205, -12.713));
        icon.addItem(new LineTo(6.205, -12.713));
        icon.addItem(new ClosePath());
        icon.addItem(new ClosePathFillStroke());
        icon.addItem(new GRestore());
        icon.addItem(new GSave());
        // This shape is one subpath of straight and curved segments. Its last CurveTo ends back at
        // (0, 0), the MoveTo point, so the Fill below needs no ClosePath.
        icon.addItem(new ConcatenateMatrix(1, 0, 0, 1, 1.1909, 6.2949));
        icon.addItem(new MoveTo(0, 0));
        icon.addItem(new LineTo(1.278, 0));
        icon.addItem(new CurveTo(1.353, 0, 1.362, -0.02, 1.391, -0.066));
        icon.addItem(new CurveTo(2.128, -1.363, 3.78, -4.275, 3.966, -4.713));
        icon.addItem(new LineTo(3.985, -4.713));
        icon.addItem(new CurveTo(3.976, -4.453, 3.957, -3.91, 3.957, -3.137));
        icon.addItem(new LineTo(3.957, -0.076));
        icon.addItem(new CurveTo(3.957, -0.02, 3.976, 0, 4.041, 0));
        icon.addItem(new LineTo(4.956, 0));
        icon.addItem(new CurveTo(5.021, 0, 5.04, -0.029, 5.04, -0.084));
        icon.addItem(new LineTo(5.04, -6.049));
        icon.addItem(new CurveTo(5.04, -6.113, 5.021, -6.133, 4.947, -6.133));
        icon.addItem(new LineTo(3.695, -6.133));
        icon.addItem(new CurveTo(3.621, -6.133, 3.611, -6.113, 3.574, -6.066));
        icon.addItem(new CurveTo(3.052, -4.955, 1.353, -2.063, 0.971, -1.186));
        icon.addItem(new LineTo(0.961, -1.186));
        icon.addItem(new CurveTo(0.999, -1.68, 0.999, -2.146, 1.008, -3.025));
        icon.addItem(new LineTo(1.008, -6.049));
        icon.addItem(new CurveTo(1.008, -6.104, 0.989, -6.133, 0.933, -6.133));
        icon.addItem(new LineTo(0.009, -6.133));
        icon.addItem(new CurveTo(-0.046, -6.133, -0.075, -6.123, -0.075, -6.049));
        icon.addItem(new LineTo(-0.075, -0.066));
        icon.addItem(new CurveTo(-0.075, -0.02, -0.056, 0, 0, 0));
        icon.addItem(new Fill());
        icon.addItem(new GRestore());
        icon.addItem(new GSave());
        icon.addItem(new ConcatenateMatrix(1, 0, 0, 1, 9.1367, 3.0273));
        icon.addItem(new MoveTo(0, 0));
        icon.addItem(new CurveTo(0.075, 0, 0.215, -0.008, 0.645, -0.008));
        icon.addItem(new CurveTo(1.4, -0.008, 2.119, 0.281, 2.119, 1.213));
        icon.addItem(new CurveTo(2.119, 1.969, 1.633, 2.381, 0.737, 2.381));
        icon.addItem(new CurveTo(0.354, 2.381, 0.075, 2.371, 0, 2.361));
        icon.addItem(new ClosePath());
        // Starts a second, larger subpath that encloses the small loop above. Both are painted by
        // the one Fill below, so whether the small loop shows as a hole depends on the fill rule
        // and on the winding of the two loops.
        icon.addItem(new MoveTo(-1.146, 3.201));
        icon.addItem(new CurveTo(-1.146, 3.238, -1.129, 3.268, -1.082, 3.268));
        icon.addItem(new CurveTo(-0.709, 3.275, 0.02, 3.285, 0.729, 3.285));
        icon.addItem(new CurveTo(2.613, 3.285, 3.248, 2.314, 3.258, 1.232));
        icon.addItem(new CurveTo(3.258, -0.27, 2.007, -0.914, 0.607, -0.914));
        icon.addItem(new CurveTo(0.327, -0.914, 0.057, -0.914, 0, -0.904));
        icon.addItem(new LineTo(0, -2.789));
        icon.addItem(new CurveTo(0, -2.836, -0.019, -2.865, -0.074, -2.865));
        icon.addItem(new LineTo(-1.082, -2.865));
        icon.addItem(new CurveTo(-1.119, -2.865, -1.146, -2.846, -1.146, -2.799));
        icon.addItem(new ClosePath());
        icon.addItem(new Fill());
        icon.addItem(new GRestore());
        return icon;
    }

    /**
     * Draws a filled, stroked circle with a white glyph inside it. Line width 0.59 is set before
     * GSave, so it survives the GRestore; the other settings are issued inside the pair, which is
     * why they are repeated afterwards.
     */
    static List2<Operator> createUserIcon() {
        List2<Operator> userIconOperators = new List2<Operator>();
        userIconOperators.addItem(new SetLineWidth(0.59));
        userIconOperators.addItem(new GSave());
        userIconOperators.addItem(new SetGrayStroke(0));
        userIconOperators.addItem(new SetFlat(0));
        userIconOperators.addItem(new SetMiterLimit(4));
        userIconOperators.addItem(new SetLineCap(0));
        userIconOperators.addItem(new ConcatenateMatrix(1, 0, 0, 1, 12.1465, 10.5137));
        // The four curves approximate a circle centered at local (-2.146, -0.453) with a radius of
        // about 9.856 (7.709 + 2.146). After the translation, the center lies near (10.0005,
        // 10.0607).
        userIconOperators.addItem(new MoveTo(-2.146, 9.403));
        userIconOperators.addItem(new CurveTo(-7.589, 9.403, -12.001, 4.99, -12.001, -0.453));
        userIconOperators.addItem(new CurveTo(-12.001, -5.895, -7.589, -10.309, -2.146, -10.309));
        userIconOperators.addItem(new CurveTo(3.296, -10.309, 7.709, -5.895, 7.709, -0.453));
        userIconOperators.addItem(new CurveTo(7.709, 4.99, 3.296, 9.403, -2.146, 9.403));
        userIconOperators.addItem(new ClosePath());
        userIconOperators.addItem(new FillStroke());
        userIconOperators.addItem(new GRestore());
        // GRestore has undone the translation and the settings made inside the pair, so the same
        // translation (12.1465, 10.5137) is applied again and the glyph shares the circle's frame.
        // SetGray(1) makes the glyph's fill white while its stroke stays gray 0.
        userIconOperators.addItem(new SetGray(1));
        userIconOperators.addItem(new SetGrayStroke(0));
        userIconOperators.addItem(new SetFlat(0));
        userIconOperators.addItem(new SetMiterLimit(4));
        userIconOperators.addItem(new SetLineCap(0));
        userIconOperators.addItem(new ConcatenateMatrix(1, 0, 0, 1, 12.1465, 10.5137));
        userIconOperators.addItem(new MoveTo(0, 0));
        userIconOperators.addItem(new CurveTo(-0.682, -0.756, -0.958, -1.472, -0.938, -2.302));
        userIconOperators.addItem(new LineTo(-0.938, -2.632));
        userIconOperators.addItem(new LineTo(-3.385, -2.632));
        userIconOperators.addItem(new LineTo(-3.403, -2.154));
        userIconOperators.addItem(new CurveTo(-3.459, -1.216, -3.147, -0.259, -2.316, 0.716));
        userIconOperators.addItem(new CurveTo(-1.729, 1.433, -1.251, 2.022, -1.251, 2.647));
        userIconOperators.addItem(new CurveTo(-1.251, 3.291, -1.674, 3.715, -2.594, 3.751));
        userIconOperators.addItem(new CurveTo(-3.202, 3.751, -3.937, 3.531, -4.417, 3.2));
        userIconOperators.addItem(new LineTo(-5.041, 5.205));
        userIconOperators.addItem(new CurveTo(-4.361, 5.591, -3.274, 5.959, -1.968, 5.959));
        userIconOperators.addItem(new CurveTo(0.46, 5.959, 1.563, 4.616, 1.563, 3.089));
        userIconOperators.addItem(new CurveTo(1.563, 1.691, 0.699, 0.771, 0, 0));
        // Adds a second subpath to the same path: a small closed loop spanning x -3.864 to -0.57
        // and y -6.863 to -3.516. ClosePathFillStroke then closes this last subpath and fills and
        // strokes both subpaths at once.
        userIconOperators.addItem(new MoveTo(-2.227, -6.863));
        userIconOperators.addItem(new LineTo(-2.245, -6.863));
        userIconOperators.addItem(new CurveTo(-3.202, -6.863, -3.864, -6.146, -3.864, -5.189));
        userIconOperators.addItem(new CurveTo(-3.864, -4.196, -3.182, -3.516, -2.227, -3.516));
        userIconOperators.addItem(new CurveTo(-1.233, -3.516, -0.589, -4.196, -0.57, -5.189));
        userIconOperators.addItem(new CurveTo(-0.57, -6.146, -1.233, -6.863, -2.227, -6.863));
        // No GRestore follows, so the translation and the white fill color are still in effect
        // when the list ends; anything appended after this point inherits them.
        userIconOperators.addItem(new ClosePathFillStroke());

        return userIconOperators;
    }

    /**
     * Draws a filled bell-like outline inside a stroked circle. Flatness, miter limit, line cap,
     * stroke gray 0 and width 0.59 are set before GSave, so they remain active for the circle
     * after GRestore.
     */
    private static List2<Operator> createBellIcon() {
        List2<Operator> bellIconOperators = new List2<Operator>();
        bellIconOperators.addItem(new SetFlat(0));
        bellIconOperators.addItem(new SetMiterLimit(4));
        bellIconOperators.addItem(new SetLineCap(0));
        bellIconOperators.addItem(new SetGrayStroke(0));
        bellIconOperators.addItem(new SetLineWidth(0.59));
        bellIconOperators.addItem(new GSave());
        // The local path spans y 0 to 14.475, so in the outer space the shape runs from y 2.6582
        // to about 17.133.
        bellIconOperators.addItem(new ConcatenateMatrix(1, 0, 0, 1, 11.6787, 2.6582));
        bellIconOperators.addItem(new MoveTo(0, 0));
        bellIconOperators.addItem(new LineTo(-1.141, 0));
        bellIconOperators.addItem(new CurveTo(-1.227, 0, -1.244, 0.052, -1.227, 0.139));
        bellIconOperators.addItem(new CurveTo(-0.656, 1.157, -0.52, 2.505, -0.52, 3.317));
        bellIconOperators.addItem(new LineTo(-0.52, 3.594));
        bellIconOperators.addItem(new CurveTo(-2.833, 3.783, -5.441, 4.838, -5.441, 8.309));
        bellIconOperators.addItem(new CurveTo(-5.441, 10.778, -3.714, 12.626, -0.57, 13.024));
        bellIconOperators.addItem(new CurveTo(-0.535, 13.508, -0.381, 14.129, -0.242, 14.389));
        bellIconOperators.addItem(new CurveTo(-0.207, 14.44, -0.174, 14.475, -0.104, 14.475));
        bellIconOperators.addItem(new LineTo(1.088, 14.475));
        bellIconOperators.addItem(new CurveTo(1.156, 14.475, 1.191, 14.458, 1.175, 14.372));
        bellIconOperators.addItem(new CurveTo(1.105, 14.095, 0.881, 13.127, 0.881, 12.402));
        bellIconOperators.addItem(new CurveTo(0.881, 9.431, 0.932, 7.324, 0.95, 4.06));
        bellIconOperators.addItem(new CurveTo(0.95, 2.298, 0.708, 0.813, 0.189, 0.07));
        bellIconOperators.addItem(new CurveTo(0.155, 0.034, 0.103, 0, 0, 0));
        bellIconOperators.addItem(new ClosePathFillStroke());
        bellIconOperators.addItem(new GRestore());
        // SetGray(1) changes only the fill color, but the circle below is painted with Stroke
        // alone, so it is drawn in the stroke gray 0 set at the start. The white fill color and
        // the translation stay active after the list ends.
        bellIconOperators.addItem(new SetGray(1));
        // This translation applies to the caller's matrix because GRestore came first. The circle
        // has radius 9.662 around local (-9.663, 0), which puts its center near (10.0343, 10.0005)
        // and its extent from about x 0.373 to 19.697.
        bellIconOperators.addItem(new ConcatenateMatrix(1, 0, 0, 1, 19.6973, 10.0005));
        bellIconOperators.addItem(new MoveTo(0, 0));
        bellIconOperators.addItem(new CurveTo(0, -5.336, -4.326, -9.662, -9.663, -9.662));
        bellIconOperators.addItem(new CurveTo(-14.998, -9.662, -19.324, -5.336, -19.324, 0));
        bellIconOperators.addItem(new CurveTo(-19.324, 5.335, -14.998, 9.662, -9.663, 9.662));
        bellIconOperators.addItem(new CurveTo(-4.326, 9.662, 0, 5.335, 0, 0));
        bellIconOperators.addItem(new ClosePath());
        bellIconOperators.addItem(new Stroke());

        return bellIconOperators;
    }

    /**
     * Draws a single filled and outlined triangle. No GSave/GRestore wraps it, so its settings and
     * translation remain in effect after the list.
     */
    private static List2<Operator> createTriangleIcon() {
        List2<Operator> triangle = new List2<Operator>();
        triangle.addItem(new SetGrayStroke(0));
        triangle.addItem(new SetFlat(0));
        triangle.addItem(new SetLineWidth(0.59));
        triangle.addItem(new SetMiterLimit(4));
        triangle.addItem(new SetLineCap(0));
        // Puts the apex at (8.5386, 19.8545). The base lies at y 19.8545 - 19.719 = 0.1355 and
        // runs from x 0.1486 to 16.9266, nearly symmetric under the apex.
        triangle.addItem(new ConcatenateMatrix(1, 0, 0, 1, 8.5386, 19.8545));
        triangle.addItem(new MoveTo(0, 0));
        triangle.addItem(new LineTo(-8.39, -19.719));
        triangle.addItem(new LineTo(8.388, -19.719));
        triangle.addItem(new ClosePath());
        triangle.addItem(new ClosePathFillStroke());
        return triangle;
    }

    /**
     * Draws one closed outline that mixes a full CurveTo with the CurveTo1 and CurveTo2 forms,
     * then fills and strokes it. As with the triangle, nothing restores the graphics state
     * afterwards.
     */
    private static List2<Operator> createFeatherIcon() {
        List2<Operator> feather = new List2<Operator>();
        feather.addItem(new SetGrayStroke(0));
        feather.addItem(new SetFlat(0));
        feather.addItem(new SetLineWidth(0.59));
        feather.addItem(new SetMiterLimit(4));
        feather.addItem(new SetLineCap(0));
        feather.addItem(new ConcatenateMatrix(1, 0, 0, 1, 7.1836, 1.2061));
        feather.addItem(new MoveTo(0, 0));
        // CurveTo1 and CurveTo2 are given two coordinate pairs, where CurveTo is given three.
        feather.addItem(new CurveTo1(6.691, 11.152, 11.31, 14.196));
        feather.addItem(new CurveTo(10.773, 15.201, 9.626, 16.892, 8.155, 17.587));
        feather.addItem(new CurveTo2(2.293, 10.706, -0.255, 4.205));
        feather.addItem(new LineTo(-4.525, 9.177));
        feather.addItem(new LineTo(-6.883, 5.608));
        feather.addItem(new ClosePath());
        feather.addItem(new ClosePathFillStroke());
        return feather;
    }

    /**
     * Draws a filled and outlined X as a single 12-vertex polygon with no GSave/GRestore around
     * it.
     */
    private static List2<Operator> createCrossIcon() {
        List2<Operator> cross = new List2<Operator>();
        cross.addItem(new SetGrayStroke(0));
        cross.addItem(new SetFlat(0));
        cross.addItem(new SetLineWidth(0.59));
        cross.addItem(new SetMiterLimit(4));
        cross.addItem(new SetLineCap(0));
        // The vertices step along 45-degree lines, and the inner corners are (-6.363, 6.364),
        // (-9.192, 9.192), (-12.02, 6.364) and (-9.192, 3.535). That puts the center at about
        // (-9.192, 6.364), or (9.500, 9.500) after the translation, and the shape spans x 0.308 to
        // 18.692.
        cross.addItem(new ConcatenateMatrix(1, 0, 0, 1, 18.6924, 3.1357));
        cross.addItem(new MoveTo(0, 0));
        cross.addItem(new LineTo(-6.363, 6.364));
        cross.addItem(new LineTo(0, 12.728));
        cross.addItem(new LineTo(-2.828, 15.556));
        cross.addItem(new LineTo(-9.192, 9.192));
        cross.addItem(new LineTo(-15.556, 15.556));
        cross.addItem(new LineTo(-18.384, 12.728));
        cross.addItem(new LineTo(-12.02, 6.364));
        cross.addItem(new LineTo(-18.384, 0));
        cross.addItem(new LineTo(-15.556, -2.828));
        cross.addItem(new LineTo(-9.192, 3.535));
        cross.addItem(new LineTo(-2.828, -2.828));
        cross.addItem(new ClosePath());
        cross.addItem(new ClosePathFillStroke());
        return cross;
    }

    /**
     * Draws a filled outer circle with a smaller white circle inside it. Unlike the user and bell
     * icons, the translation comes before GSave, so it survives GRestore and both circles share
     * one frame without repeating it.
     */
    private static List2<Operator> createRadioIcon() {
        List2<Operator> radio = new List2<Operator>();
        // Both circles are centered at local (0, 6.363), about (9.999, 10.0017) in the outer
        // space. The outer circle has a radius of about 9.756 and the inner one about 6.363.
        radio.addItem(new ConcatenateMatrix(1, 0, 0, 1, 9.999, 3.6387));
        radio.addItem(new SetGrayStroke(0));
        radio.addItem(new SetMiterLimit(4));
        radio.addItem(new SetLineWidth(0.59));
        radio.addItem(new GSave());
        // Line cap is set inside the GSave pair, so GRestore resets it and it is issued again
        // before the inner circle. Stroke gray, miter limit and width are set before GSave, so
        // they carry over unchanged.
        radio.addItem(new SetLineCap(0));
        radio.addItem(new MoveTo(0, 16.119));
        radio.addItem(new CurveTo(-5.388, 16.119, -9.756, 11.751, -9.756, 6.363));
        radio.addItem(new CurveTo(-9.756, 0.973, -5.388, -3.395, 0, -3.395));
        radio.addItem(new CurveTo(5.391, -3.395, 9.757, 0.973, 9.757, 6.363));
        radio.addItem(new CurveTo(9.757, 11.751, 5.391, 16.119, 0, 16.119));
        radio.addItem(new ClosePathFillStroke());
        radio.addItem(new GRestore());
        // Sets a white fill for the inner circle, whose stroke still uses gray 0. Nothing restores
        // this fill or the translation after the list.
        radio.addItem(new SetGray(1));
        radio.addItem(new SetLineCap(0));
        radio.addItem(new MoveTo(0, 0));
        radio.addItem(new CurveTo(-3.513, 0, -6.36, 2.85, -6.36, 6.363));
        radio.addItem(new CurveTo(-6.36, 9.875, -3.513, 12.724, 0, 12.724));
        radio.addItem(new CurveTo(3.514, 12.724, 6.363, 9.875, 6.363, 6.363));
        radio.addItem(new CurveTo(6.363, 2.85, 3.514, 0, 0, 0));
        radio.addItem(new ClosePathFillStroke());
        return radio;
    }

    /**
     * Draws a filled and outlined five-pointed star as one 10-vertex polygon, alternating outer
     * tips and inner corners.
     */
    private static List2<Operator> createStarIcon() {
        List2<Operator> list = new List2<Operator>();
        list.addItem(new SetGrayStroke(0));
        list.addItem(new SetFlat(0));
        list.addItem(new SetLineWidth(0.59));
        list.addItem(new SetMiterLimit(4));
        list.addItem(new SetLineCap(0));
        // The first vertex is the top tip at (9.999, 18.8838). The bottom tips sit at local y
        // -18.768, which is 0.1158 in the outer space, and the x offsets mirror each other to
        // within 0.003 around x 0. ClosePathFillStroke supplies the final edge back to the top
        // tip, so no closing LineTo is needed.
        list.addItem(new ConcatenateMatrix(1, 0, 0, 1, 9.999, 18.8838));
        list.addItem(new MoveTo(0, 0));
        list.addItem(new LineTo(3.051, -6.178));
        list.addItem(new LineTo(9.867, -7.168));
        list.addItem(new LineTo(4.934, -11.978));
        list.addItem(new LineTo(6.099, -18.768));
        list.addItem(new LineTo(0, -15.562));
        list.addItem(new LineTo(-6.097, -18.768));
        list.addItem(new LineTo(-4.933, -11.978));
        list.addItem(new LineTo(-9.866, -7.168));
        list.addItem(new LineTo(-3.048, -6.178));
        list.addItem(new ClosePathFillStroke());
        return list;
    }

    /**
     * Draws a filled square holding a white panel with a small tail and two bars, all in unit
     * coordinates. The fill color is set only inside the GSave pair, so the square and the bars
     * use whatever non-stroking color is current when the list runs.
     */
    private static List2<Operator> createFormIcon() {
        List2<Operator> formIconOperators = new List2<Operator>();
        // Scales by 20 with no offset, so each coordinate below is a fraction of a 20-unit square:
        // for example, the first rectangle's 0.0625 to 0.9375 becomes 1.25 to 18.75. The scale is
        // not wrapped in GSave, so it stays active after the list.
        formIconOperators.addItem(new ConcatenateMatrix(20, 0, 0, 20, 0, 0));
        formIconOperators.addItem(new Re(0.0625, 0.0625, 0.875, 0.875));
        formIconOperators.addItem(new Fill());
        formIconOperators.addItem(new GSave());
        // The white color lasts only until the GRestore below. The panel maps to x 4 to 16 and y 6
        // to 16. The triangle (0.5, 0.3), (0.35, 0.15), (0.35, 0.3) maps to (10, 6), (7, 3), (7,
        // 6), a tail below the panel's bottom edge.
        formIconOperators.addItem(new SetRGBColor(1, 1, 1));
        formIconOperators.addItem(new Re(0.2, 0.3, 0.6, 0.5));
        formIconOperators.addItem(new Fill());
        formIconOperators.addItem(new MoveTo(0.5, 0.3));
        formIconOperators.addItem(new LineTo(0.35, 0.15));
        formIconOperators.addItem(new LineTo(0.35, 0.3));
        formIconOperators.addItem(new ClosePath());
        formIconOperators.addItem(new Fill());
        // GRestore brings back the caller's fill color, so the two bars drawn over the white panel
        // take that color.
        formIconOperators.addItem(new GRestore());
        // Both rectangles go into one path and are painted by the single Fill. They map to x 6 to
        // 14 at y 12 to 12.8 and to x 6 to 12 at y 10 to 10.8.
        formIconOperators.addItem(new Re(0.3, 0.6, 0.4, 0.04));
        formIconOperators.addItem(new Re(0.3, 0.5, 0.3, 0.04));
        formIconOperators.addItem(new Fill());
        return formIconOperators;
    }

    /**
     * Draws a filled and outlined bulb-and-stem shape with a white shape inside it. All settings
     * and the translation come before GSave, so the inner shape after GRestore still uses the same
     * frame, stroke gray and line width.
     */
    private static List2<Operator> createBulbIcon() {
        List2<Operator> operators = new List2<Operator>();
        operators.addItem(new SetGrayStroke(0));
        operators.addItem(new SetMiterLimit(4));
        operators.addItem(new SetLineCap(0));
        operators.addItem(new SetFlat(0));
        operators.addItem(new ConcatenateMatrix(1, 0, 0, 1, 6.5, 12.6729));
        operators.addItem(new SetLineWidth(0.59));
        operators.addItem(new GSave());
        // The top is a near-circle of radius about 4.604 around local (0, 0.534). The stem then
        // zig-zags down the left side to the bottom point (-0.085, -12.483), about (6.415, 0.19)
        // in the outer space, and climbs back up the right side.
        operators.addItem(new MoveTo(0.001, 5.138));
        operators.addItem(new CurveTo(-2.543, 5.138, -4.604, 3.077, -4.604, 0.534));
        operators.addItem(new CurveTo(-4.604, -1.368, -3.449, -3.001, -1.802, -3.702));
        operators.addItem(new LineTo(-1.802, -4.712));
        operators.addItem(new LineTo(-0.795, -5.719));
        operators.addItem(new LineTo(-1.896, -6.82));
        operators.addItem(new LineTo(-0.677, -8.039));
        operators.addItem(new LineTo(-1.595, -8.958));
        operators.addItem(new LineTo(-0.602, -9.949));
        operators.addItem(new LineTo(-1.479, -10.829));
        operators.addItem(new LineTo(-0.085, -12.483));
        operators.addItem(new LineTo(1.728, -10.931));
        operators.addItem(new LineTo(1.728, -3.732));
        operators.addItem(new CurveTo(1.737, -3.728, 1.75, -3.724, 1.76, -3.721));
        operators.addItem(new CurveTo(3.429, -3.03, 4.604, -1.385, 4.604, 0.534));
        // The last curve ends at (0.001, 5.138), the MoveTo point, so FillStroke paints a closed
        // shape without a ClosePath.
        operators.addItem(new CurveTo(4.604, 3.077, 2.542, 5.138, 0.001, 5.138));
        operators.addItem(new FillStroke());
        operators.addItem(new GRestore());
        // Sets a white fill for the inner shape, which spans local x -1.95 to 1.95 and y 0 to
        // 3.306. ClosePathFillStroke closes that shape and strokes it in gray 0. Nothing restores
        // the white fill or the translation after the list ends.
        operators.addItem(new SetGray(1));
        operators.addItem(new MoveTo(0, 0));
        operators.addItem(new CurveTo(-1.076, 0, -1.95, 0.874, -1.95, 1.95));
        operators.addItem(new CurveTo(-1.95, 3.028, -1.076, 3.306, 0, 3.306));
        operators.addItem(new CurveTo(1.077, 3.306, 1.95, 3.028, 1.95, 1.95));
        operators.addItem(new CurveTo(1.95, 0.874, 1.077, 0, 0, 0));
        operators.addItem(new ClosePathFillStroke());
        return operators;
    }
}
