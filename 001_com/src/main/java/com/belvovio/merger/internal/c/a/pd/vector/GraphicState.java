package com.belvovio.merger.internal.c.a.pd.vector;

import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Matrix;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.Resources;
import com.belvovio.merger.internal.c.a.pd.internal.l7u.lh;
import com.belvovio.merger.internal.c.a.pd.internal.l88p.lb;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0k;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.l10l;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.SetAdvancedColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetAdvancedColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetCMYKColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetCMYKColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorSpace;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorSpaceStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetGray;
import com.belvovio.merger.internal.c.a.pd.operators.SetGrayStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColorStroke;

import java.util.List;

/**
 * Representation of the current graphics state. Graphics operators can set up the current graphics state to
 * store colors and styles the page content was drawn with and other properties.
 */
public class GraphicState {
    
    // Colors and styles slots:
    /**
     * The operator doesn't belong to any colors and styles slot.
     */
    static final byte KIND_OTHER = 0;
    /**
     * Slot for the fill color space operator.
     */
    static final byte KIND_FILL_COLOR_SPACE = 1;
    /**
     * Slot for the stroke color space operator.
     */
    static final byte KIND_STROKE_COLOR_SPACE = 2;
    /**
     * Slot for fill color operators.
     */
    static final byte KIND_FILL_COLOR = 3;
    /**
     * Slot for stroke color operators.
     */
    static final byte KIND_STROKE_COLOR = 4;
    /**
     * Colors and styles slot 5.
     */
    static final byte KIND_SLOT_5 = 5;
    /**
     * Colors and styles slot 6.
     */
    static final byte KIND_SLOT_6 = 6;
    /**
     * Colors and styles slot 7.
     */
    static final byte KIND_SLOT_7 = 7;
    /**
     * Colors and styles slot 8.
     */
    static final byte KIND_SLOT_8 = 8;
    /**
     * Colors and styles slot 9.
     */
    static final byte KIND_SLOT_9 = 9;
    /**
     * Colors and styles slot 10.
     */
    static final byte KIND_SLOT_10 = 10;
    /**
     * Colors and styles slot 11.
     */
    static final byte KIND_SLOT_11 = 11;
    /**
     * Colors and styles slot 12.
     */
    static final byte KIND_SLOT_12 = 12;
    /**
     * Same slot as KIND_SLOT_12.
     */
    static final byte KIND_SLOT_12_ALIAS = KIND_SLOT_12;
    
    /**
     * One operator per slot, keyed by the KIND_ bytes; storing again replaces the earlier
     * operator. Slots 1 to 4 come from storeColorOperator, 5 to 12 from the setSlot methods.
     */
    private l0k<Byte, Operator> colorsAndStyles = new l0k<Byte, Operator>();
    /**
     * Null until the first addClipOperator or concatenateMatrix call; readers such as release and
     * moveTo check for null first.
     */
    private l0t<Operator> clipsAndMatrices;
    private Matrix matrix = new Matrix();
    
    /**
     * the resources for the current graphics state
     */
    private Resources resources;
    
    /**
     * Returns the resource dictionary of the current resources.
     * @return the resource dictionary of the current resources
     */
    final lh getResourceDictionary() {
        return InternalHelper.ld(getResources()).lj();
    }
    
    /**
     * Returns the resources cache of the current resources.
     * @return the resources cache of the current resources
     */
    final lh getResourceCache() {
        return InternalHelper.ld(getResources()).lf();
    }
    
    /**
     * Get the resources for the current graphics state.
     *
     * @return the resources for the current graphics state
     */
    final Resources getResources() {
        return resources;
    }
    
    /**
     * Returns the current transformation matrix of coordinates.
     * @return the current transformation matrix of coordinates
     */
    public final Matrix getMatrix() {
        return matrix;
    }
    
    /**
     * Sets the current transformation matrix of coordinates.
     * @param value the current transformation matrix of coordinates to set
     */
    public final void setMatrix(Matrix value) {
        // The reference is stored, not copied, so later changes to value show up here. Null is
        // tolerated by concatenateMatrix, which then starts a fresh matrix.
        this.matrix = value;
    }
    
    /**
     * Returns the clip and concatenation matrix operators of the current graphics state.
     * @return the clip and concatenation matrix operators
     */
    public final List<Operator> getClipsAndMatrices() {
        return l0t.toJava(getClipOperators());
    }
    
    /**
     * Returns the clip and concatenation matrix operators of the current graphics state.
     * @return a list of clip operators and concatenation matrices, or null if none were added
     */
    l0t<Operator> getClipOperators() {
        return clipsAndMatrices;
    }
    
    /**
     * Returns the colors and styles operators of this graphics state.
     * @return colors and styles operators of this graphics state
     */
    public final l0k<Byte, Operator> getColorsAndStyles() {
        return colorsAndStyles;
    }
    
    /**
     * Create a GraphicState object.
     * @param resources the resources of the graphics state to set
     */
    GraphicState(Resources resources) {
        // Only resources are set; the colors map and matrix come from the field initializers, the
        // clip list stays null.
        this.resources = resources;
    }
    
    /**
     * Creates a copy of the graphics state.
     *
     * @return a copy of the GraphicState object
     */
    final GraphicState duplicate() {
        // Resources are shared, but the map and clip list are new containers holding the same
        // operators, so clearing one state in release leaves the duplicate intact.
        GraphicState state = new GraphicState(this.getResources());
        state.colorsAndStyles = new l0k<Byte, Operator>(colorsAndStyles);
        // An identity matrix needs no copy, since the new state already has its own from the field
        // initializer.
        if (matrix == null) {
            state.matrix = null;
        } else if (!matrix.isIdentity()) {
            state.matrix = new Matrix(matrix.getA(), matrix.getB(), matrix.getC(),
                    matrix.getD(), matrix.getE(), matrix.getF());
        }
        if (clipsAndMatrices != null) {
            state.clipsAndMatrices = new l0t<Operator>(clipsAndMatrices);
        }
        return state;
    }
    
    /**
     * Removes operators from the end of the list up to and including the last 'q' operator.
     *
     * @param operators a list of operators from which the operators will be removed.
     */
    static void popGraphicsState(l0t<Operator> operators) {
        // Works backwards, removing each operator until a 'q' has been removed too. Example: [q,
        // cm, q, re, f] becomes [q, cm]. With no 'q' the list ends up empty; an empty list is left
        // as is.
        for (int i = operators.size() - 1; i >= 0; i--) {
            if (l10l.lb(operators.get_Item(i).getCommandName(), "q")) {
                operators.removeAt(i);
                break;
            } else {
                operators.removeAt(i);
            }
        }
    }
    
    /**
     * Stores the specified color or color space operator
     * in its slot of the graphics state.
     *
     * @param operator the operator to be stored in the graphics state
     */
    final void storeColorOperator(Operator operator) {
        byte colorKind = getColorKind(operator);
        // Masking compares the byte as unsigned. KIND_OTHER operators are dropped, so the slot
        // keeps its earlier operator.
        if ((colorKind & 0xFF) != KIND_OTHER) {
            colorsAndStyles.set_Item(colorKind, operator);
        }
    }
    
    /**
     * Detects the appropriate color kind for the operator.
     *
     * @param operator the operator to be stored in the graphics state
     * @return the appropriate color kind for the operator
     */
    private static byte getColorKind(Operator operator) {
        // Stroke classes are tested before fill classes and color spaces; the first match decides
        // the slot.
        if (isStrokeColorOperator(operator)) {
            return KIND_STROKE_COLOR;
        } else if (isFillColorOperator(operator)) {
            return KIND_FILL_COLOR;
        } else if (lb.lf(operator, SetColorSpace.class)) {
            return KIND_FILL_COLOR_SPACE;
        } else if (lb.lf(operator, SetColorSpaceStroke.class)) {
            return KIND_STROKE_COLOR_SPACE;
        } else {
            return KIND_OTHER;
        }
    }
    
    /**
     * Adds a concatenate matrix operator to the graphics state and
     * concatenates its matrix with the current matrix.
     *
     * @param operator a concatenate matrix operator
     */
    final void concatenateMatrix(Operator operator) {
        // The operator is recorded in the clip list before the matrix update; it must be a
        // ConcatenateMatrix for the cast below.
        addClipOperator(operator);
        // Without a current matrix, a new Matrix is built from the operator's matrix rather than
        // using it directly.
        if (matrix != null) {
            matrix =  InternalHelper.lI(matrix,
                    lb.lI(operator, ConcatenateMatrix.class).getMatrix());
        } else {
            matrix = new Matrix(
                    lb.lI(operator, ConcatenateMatrix.class).getMatrix());
        }
    }
    
    /**
     * Checks whether the specified operator is responsible for setting stroke color.
     *
     * @param operator operator to be checked
     * @return true if the specified operator is responsible
     * for setting stroke color, false otherwise
     */
    private static boolean isStrokeColorOperator(Operator operator) {
        return lb.lf(operator, SetRGBColorStroke.class)
                || lb.lf(operator, SetCMYKColorStroke.class)
                || lb.lf(operator, SetGrayStroke.class)
                || lb.lf(operator, SetColorStroke.class)
                || lb.lf(operator, SetAdvancedColorStroke.class);
    }
    
    /**
     * Checks whether the specified operator is responsible for setting fill color.
     *
     * @param operator operator to be checked
     * @return true if the specified operator is responsible
     * for setting fill color, false otherwise
     */
    private static boolean isFillColorOperator(Operator operator) {
        return lb.lf(operator, SetRGBColor.class)
                || lb.lf(operator, SetCMYKColor.class)
                || lb.lf(operator, SetGray.class)
                || lb.lf(operator, SetColor.class)
                || lb.lf(operator, SetAdvancedColor.class);
    }
    
    /**
     * Adds a new clip operator for the current graphics state.
     *
     * @param operator a new clip operator for adding to the graphics state
     */
    final void addClipOperator(Operator operator) {
        // Created lazily, so getClipOperators returns null until the first operator arrives.
        if (clipsAndMatrices == null) {
            clipsAndMatrices = new l0t<Operator>();
        }
        clipsAndMatrices.addItem(operator);
    }
    
    /**
     * Stores the specified operator as the 5th slot of the graphics state.
     *
     * @param operator the operator to be stored in the graphics state
     */
    final void setSlot5Operator(Operator operator) {
        // Slots 5 to 12 are not set by storeColorOperator; these setters are their only writers in
        // this class.
        colorsAndStyles.set_Item(KIND_SLOT_5, operator);
    }
    
    /**
     * Stores the specified operator as the 6th slot of the graphics state.
     *
     * @param operator the operator to be stored in the graphics state
     */
    final void setSlot6Operator(Operator operator) {
        colorsAndStyles.set_Item(KIND_SLOT_6, operator);
    }
    
    /**
     * Stores the specified operator as the 7th slot of the graphics state.
     *
     * @param operator the operator to be stored in the graphics state
     */
    final void setSlot7Operator(Operator operator) {
        colorsAndStyles.set_Item(KIND_SLOT_7, operator);
    }
    
    /**
     * Stores the specified operator as the 8th slot of the graphics state.
     *
     * @param operator the operator to be stored in the graphics state
     */
    final void setSlot8Operator(Operator operator) {
        colorsAndStyles.set_Item(KIND_SLOT_8, operator);
    }
    
    /**
     * Stores the specified operator as the 9th slot of the graphics state.
     *
     * @param operator the operator to be stored in the graphics state
     */
    final void setSlot9Operator(Operator operator) {
        colorsAndStyles.set_Item(KIND_SLOT_9, operator);
    }
    
    /**
     * Stores the specified operator as the 10th slot of the graphics state.
     *
     * @param operator the operator to be stored in the graphics state
     */
    final void setSlot10Operator(Operator operator) {
        colorsAndStyles.set_Item(KIND_SLOT_10, operator);
    }
    
    /**
     * Stores the specified operator as the 11th slot of the graphics state.
     *
     * @param operator the operator to be stored in the graphics state
     */
    final void setSlot11Operator(Operator operator) {
        colorsAndStyles.set_Item(KIND_SLOT_11, operator);
    }
    
    /**
     * Stores the specified operator as the 12th slot of the graphics state.
     *
     * @param operator the operator to be stored in the graphics state
     */
    final void setSlot12Operator(Operator operator) {
        // KIND_SLOT_12_ALIAS equals KIND_SLOT_12, so this writes the same key as slot 12.
        colorsAndStyles.set_Item(KIND_SLOT_12_ALIAS, operator);
    }
    
}
