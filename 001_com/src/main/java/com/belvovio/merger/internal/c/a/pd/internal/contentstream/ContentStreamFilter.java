/*
 * Walks a content-stream operator collection once, in order, as a visitor, rewriting operators in
 * place or scheduling them for removal so the stream passes the checks of a PdfaConverter handler
 * and, when that handler is also an ImplementationLimits, its numeric and string limits. RGB and
 * CMYK color operators are converted through the two color-space profiles. Stacks of tracked
 * component values, one entry per graphics-state level, let the generic color operators be
 * converted according to the active color space. Forms drawn by Do and form patterns are filtered
 * recursively by nested instances that share the set of objects in progress. Removals are
 * collected during the walk and applied after it in descending order.
 */
package com.belvovio.merger.internal.c.a.pd.internal.contentstream;

import com.belvovio.merger.internal.c.a.pd.IOperatorSelector;
import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Matrix;
import com.belvovio.merger.internal.c.a.pd.OperatorCollection;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Resources;
import com.belvovio.merger.internal.c.a.pd.XForm;
import com.belvovio.merger.internal.c.a.pd.internal.colorconversion.ColorConverter;
import com.belvovio.merger.internal.c.a.pd.internal.colorspacenames.ColorSpaceParser;
import com.belvovio.merger.internal.c.a.pd.internal.colorspaces.DeviceCmykColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.colorspaces.DeviceRgbColorSpace;
import com.belvovio.merger.internal.c.a.pd.internal.commands.DashOperands;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.numerics.DoubleHelper;
import com.belvovio.merger.internal.c.a.pd.internal.operands.PatternColorOperand;
import com.belvovio.merger.internal.c.a.pd.internal.patterns.PatternBase;
import com.belvovio.merger.internal.c.a.pd.internal.patterns.PatternForm;
import com.belvovio.merger.internal.c.a.pd.internal.pdfa.ImplementationLimits;
import com.belvovio.merger.internal.c.a.pd.internal.pdfa.PdfaConverter;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfArray;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfName;
import com.belvovio.merger.internal.c.a.pd.internal.pdfobjects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Comparer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.NotSupportedException2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.shading.CalRgbColor;
import com.belvovio.merger.internal.c.a.pd.internal.shading.CmykColor;
import com.belvovio.merger.internal.c.a.pd.operators.BDC;
import com.belvovio.merger.internal.c.a.pd.operators.BI;
import com.belvovio.merger.internal.c.a.pd.operators.BMC;
import com.belvovio.merger.internal.c.a.pd.operators.BT;
import com.belvovio.merger.internal.c.a.pd.operators.BX;
import com.belvovio.merger.internal.c.a.pd.operators.BasicSetColorOperator;
import com.belvovio.merger.internal.c.a.pd.operators.Clip;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePath;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePathEOFillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePathFillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ClosePathStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo1;
import com.belvovio.merger.internal.c.a.pd.operators.CurveTo2;
import com.belvovio.merger.internal.c.a.pd.operators.DP;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.EI;
import com.belvovio.merger.internal.c.a.pd.operators.EMC;
import com.belvovio.merger.internal.c.a.pd.operators.EOClip;
import com.belvovio.merger.internal.c.a.pd.operators.EOFill;
import com.belvovio.merger.internal.c.a.pd.operators.EOFillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.ET;
import com.belvovio.merger.internal.c.a.pd.operators.EX;
import com.belvovio.merger.internal.c.a.pd.operators.EndPath;
import com.belvovio.merger.internal.c.a.pd.operators.Fill;
import com.belvovio.merger.internal.c.a.pd.operators.FillStroke;
import com.belvovio.merger.internal.c.a.pd.operators.GRestore;
import com.belvovio.merger.internal.c.a.pd.operators.GS;
import com.belvovio.merger.internal.c.a.pd.operators.GSave;
import com.belvovio.merger.internal.c.a.pd.operators.GlyphPosition;
import com.belvovio.merger.internal.c.a.pd.operators.ID;
import com.belvovio.merger.internal.c.a.pd.operators.LineTo;
import com.belvovio.merger.internal.c.a.pd.operators.MP;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTextPosition;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTextPositionSetLeading;
import com.belvovio.merger.internal.c.a.pd.operators.MoveTo;
import com.belvovio.merger.internal.c.a.pd.operators.MoveToNextLine;
import com.belvovio.merger.internal.c.a.pd.operators.MoveToNextLineShowText;
import com.belvovio.merger.internal.c.a.pd.operators.ObsoleteFill;
import com.belvovio.merger.internal.c.a.pd.operators.OperatorUtils;
import com.belvovio.merger.internal.c.a.pd.operators.Re;
import com.belvovio.merger.internal.c.a.pd.operators.SelectFont;
import com.belvovio.merger.internal.c.a.pd.operators.SetAdvancedColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetAdvancedColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetCMYKColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetCMYKColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetCharWidth;
import com.belvovio.merger.internal.c.a.pd.operators.SetCharWidthBoundingBox;
import com.belvovio.merger.internal.c.a.pd.operators.SetCharacterSpacing;
import com.belvovio.merger.internal.c.a.pd.operators.SetColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorRenderingIntent;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorSpace;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorSpaceStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetDash;
import com.belvovio.merger.internal.c.a.pd.operators.SetFlat;
import com.belvovio.merger.internal.c.a.pd.operators.SetGlyphsPositionShowText;
import com.belvovio.merger.internal.c.a.pd.operators.SetGray;
import com.belvovio.merger.internal.c.a.pd.operators.SetGrayStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetHorizontalTextScaling;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineCap;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineJoin;
import com.belvovio.merger.internal.c.a.pd.operators.SetLineWidth;
import com.belvovio.merger.internal.c.a.pd.operators.SetMiterLimit;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColor;
import com.belvovio.merger.internal.c.a.pd.operators.SetRGBColorStroke;
import com.belvovio.merger.internal.c.a.pd.operators.SetSpacingMoveToNextLineShowText;
import com.belvovio.merger.internal.c.a.pd.operators.SetTextLeading;
import com.belvovio.merger.internal.c.a.pd.operators.SetTextMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.SetTextRenderingMode;
import com.belvovio.merger.internal.c.a.pd.operators.SetTextRise;
import com.belvovio.merger.internal.c.a.pd.operators.SetWordSpacing;
import com.belvovio.merger.internal.c.a.pd.operators.ShFill;
import com.belvovio.merger.internal.c.a.pd.operators.ShowText;
import com.belvovio.merger.internal.c.a.pd.operators.Stroke;
import com.belvovio.merger.internal.c.a.pd.operators.TextOperator;
import com.belvovio.merger.internal.c.a.pd.operators.TextShowOperator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;

/**
 * Implements IOperatorSelector so that each operator's accept call dispatches back to the matching
 * visit overload; the overloads with empty bodies leave their operator untouched.
 */
public class ContentStreamFilter implements IOperatorSelector {
    private final Resources resources;
    /**
     * Profile handed to ColorConverter.rgbToCmyk; when null, RGB operators are kept and only the
     * tracked space value is updated.
     */
    private final DeviceRgbColorSpace cmykProfile;
    /**
     * Profile handed to ColorConverter.cmykToRgb; when null, CMYK operators are kept and only the
     * tracked space value is updated.
     */
    private final DeviceCmykColorSpace rgbProfile;
    /**
     * Collection being filtered, set by filter and addressed with 1-based indices through
     * currentIndex.
     */
    private OperatorCollection operators;
    /**
     * One entry per open graphics-state level holding the component value tracked for the stroking
     * color space; the top is the current value, and GRestore never pops the bottom entry, so peek
     * always has a value.
     */
    private final Stack<Integer> strokeSpaces;
    /**
     * Same as strokeSpaces, but for the nonstroking (fill) color space.
     */
    private final Stack<Integer> fillSpaces;
    /**
     * Receives every error report made by this filter and is passed unchanged to nested filters.
     */
    private PdfaConverter errorHandler;
    /**
     * Null-checked before every use; a null value turns off all limit checks for strings,
     * coordinates, dash arrays and matrices.
     */
    private ImplementationLimits limits;
    /**
     * Current q nesting relative to the start of this filter; an unmatched Q can drive it below
     * zero.
     */
    private int saveDepth;
    /**
     * Highest saveDepth reached, raised further by the depths reported from nested form and
     * pattern filters.
     */
    private int maxSaveDepth;
    /**
     * 1-based index of the operator being visited; visit methods use it to replace that operator
     * with set_Item.
     */
    private int currentIndex;
    /**
     * Indices of operators to delete once the walk has finished.
     */
    private List2<Integer> indicesToRemove;
    /**
     * BI operators that have not yet been matched by an EI.
     */
    private Stack<BI> inlineImageStack;
    /**
     * Object numbers of the forms and patterns being filtered along the current recursion path;
     * nested filters get this same set, so a form that draws itself directly or indirectly is not
     * entered again.
     */
    private Set<Object> activeObjects;

    /**
     * Starts both tracked spaces at 4096, a value matched by neither case in convertColor, so
     * SC/sc/SCN/scn operators seen before any space-setting operator are left as they are.
     */
    public ContentStreamFilter(PdfaConverter handler, Resources resources, DeviceRgbColorSpace cmykProfile, DeviceCmykColorSpace rgbProfile) {
        this(handler, resources, cmykProfile, rgbProfile, 4096, 4096);
    }

    /**
     * Nested filters use this overload to inherit the parent's current stroke and fill values
     * instead of the default.
     */
    public ContentStreamFilter(PdfaConverter handler, Resources resources, DeviceRgbColorSpace cmykProfile, DeviceCmykColorSpace rgbProfile, int initialStrokeSpace, int initialFillSpace) {
        errorHandler = handler;
        limits = TypeCast.asType(handler, ImplementationLimits.class);
        this.resources = resources;
        this.cmykProfile = cmykProfile;
        this.rgbProfile = rgbProfile;
        indicesToRemove = new List2<Integer>();
        inlineImageStack = new Stack<BI>();
        activeObjects = new HashSet<Object>();
        strokeSpaces = new Stack<Integer>();
        // Each stack starts with exactly one entry; setStrokeSpace and setFillSpace replace the
        // top rather than add to it.
        strokeSpaces.push(initialStrokeSpace);
        fillSpaces = new Stack<Integer>();
        fillSpaces.push(initialFillSpace);
    }

    /**
     * Visits operators 1 through size in order, applies the collected deletions, and returns the
     * deepest q nesting seen, including nested content. The size is read once before the loop, so
     * visit methods may only replace operators in place; deleting during the loop would shift the
     * indices still to be visited.
     */
    public final MaxDepthResult filter(OperatorCollection operators) {
        this.operators = operators;
        currentIndex = 1;
        int size = operators.size();
        while (currentIndex <= size) {
            // accept calls back the visit overload for the operator's type, and that method reads
            // currentIndex to know which slot to rewrite.
            operators.get_Item(currentIndex).accept(this);
            currentIndex++;
        }

        if (indicesToRemove.size() > 0) {
            // Delete from the highest index down so earlier indices stay valid
            indicesToRemove.sort(new Comparer<Integer>() {
                @Override
                public int compare(Integer x, Integer y) {
                    // Returns y - x, so the sort is descending: for example [3, 7, 5] becomes [7,
                    // 5, 3], and deleting 7 first leaves 5 and 3 still pointing at their original
                    // operators.
                    return y.intValue() - x.intValue();
                }
            });
            Iterator iterator = indicesToRemove.iterator();
            try {
                while (iterator.hasNext()) {
                    int index = TypeCast.unbox(iterator.next(), int.class).intValue();
                    this.operators.deleteUnrestricted(index);
                }
            } finally {
                // Disposes the iterator only when it implements Disposable, even if a deletion
                // throws.
                if (TypeCast.isInstance(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        // The depth includes contributions from nested forms and patterns added in
        // processContents.
        return new MaxDepthResult(maxSaveDepth);
    }

    /**
     * Visits FILL operator. Represents "f"
     *
     * @param fill Operator
     */
    @Override
    public final void visit(Fill fill) {
    }

    /**
     * Visits obsolete FILL operator. Represents "F"
     *
     * @param fill Operator
     */
    @Override
    public final void visit(ObsoleteFill fill) {
    }

    /**
     * Visits EOFILL operator. Represents "f*"
     *
     * @param opeOperator The operator
     */
    @Override
    public final void visit(EOFill opeOperator) {
    }

    /**
     * Visits SET_STROKE_GRAY operator. Represents "G"
     *
     * @param setStrokeGray The operator
     */
    @Override
    public final void visit(SetGrayStroke setStrokeGray) {
        // Gray sets a value of 1, which neither case in convertColor handles, so later SC
        // operators in this state are not converted.
        setStrokeSpace(1);
    }

    /**
     * Replaces the top entry, keeping the stack size unchanged so the levels pushed by q and
     * popped by Q stay paired.
     */
    private void setStrokeSpace(int numComp) {
        strokeSpaces.pop();
        strokeSpaces.push(numComp);
    }

    /**
     * Visits SET_FILL_GRAY operator. Represents "g"
     *
     * @param setFillGray The operator
     */
    @Override
    public final void visit(SetGray setFillGray) {
        setFillSpace(1);
    }

    /**
     * Fill-side counterpart of setStrokeSpace, also keeping the stack size unchanged.
     */
    private void setFillSpace(int numComp) {
        fillSpaces.pop();
        fillSpaces.push(numComp);
    }

    @Override
    public final void visit(GS gs) {
    }

    /**
     * Closes subpath. Represents "h"
     *
     * @param closePath The operator
     */
    @Override
    public final void visit(ClosePath closePath) {
    }

    /**
     * Set flatness tolerance. Represents "i"
     *
     * @param setFlat The operator
     */
    @Override
    public final void visit(SetFlat setFlat) {
    }

    @Override
    public final void visit(ID id) {
    }

    /**
     * Set color rendering intent. Represents "ri"
     *
     * @param setCri The operator
     */
    @Override
    public final void visit(SetColorRenderingIntent setCri) {
    }

    /**
     * Set Line Cap Style. Represents "J"
     *
     * @param setLineCap The operator
     */
    @Override
    public final void visit(SetLineCap setLineCap) {
    }

    /**
     * Set Miter Limit. Represents "M"
     *
     * @param setMiterLimit The operator
     */
    @Override
    public final void visit(SetMiterLimit setMiterLimit) {
    }

    /**
     * Visits the MarkPoint operator. Represents "MP"
     *
     * @param markPoint The operator
     */
    @Override
    public final void visit(MP markPoint) {
    }

    /**
     * Visits the end path operator. Represents "n"
     *
     * @param endPath The operator
     */
    @Override
    public final void visit(EndPath endPath) {
    }

    /**
     * Push current graphics state to the stack. Represents "q"
     *
     * @param gSave The operator
     */
    @Override
    public final void visit(GSave gSave) {
        // Records the new nesting, updates the maximum, and duplicates the top of each space
        // stack, so any space change made before the matching Q is discarded when that Q pops it.
        saveDepth++;
        if (maxSaveDepth < saveDepth) {
            maxSaveDepth = saveDepth;
        }
        strokeSpaces.push(strokeSpaces.peek());
        fillSpaces.push(fillSpaces.peek());
    }

    /**
     * The method is called when GRestore operator is visited
     *
     * @param gRestore The operator
     */
    @Override
    public final void visit(GRestore gRestore) {
        // The size checks keep the bottom entry of each stack, so an unmatched Q cannot leave the
        // stacks empty; saveDepth itself is not guarded and may go negative.
        saveDepth--;
        if (strokeSpaces.size() > 1) {
            strokeSpaces.pop();
        }
        if (fillSpaces.size() > 1) {
            fillSpaces.pop();
        }
    }

    /**
     * Append a rectangle to the current path as a complete subpath Represents "re"
     *
     * @param re The operator
     */
    @Override
    public final void visit(Re re) {
    }

    @Override
    public final void visit(SetRGBColorStroke setColor) {
        // Without a profile the RG operator is kept and the stroke value becomes 2; otherwise it
        // is replaced by an equivalent K operator and the value becomes 4, so following SC
        // operators are handled as CMYK.
        if (this.cmykProfile == null) {
            setStrokeSpace(2);
            return;
        }
        CmykColor cmyk = ColorConverter.rgbToCmyk(new CalRgbColor(setColor.getR(), setColor.getG(), setColor.getB()), this.cmykProfile);
        // set_Item swaps the operator at the current slot, leaving the collection size and the
        // remaining indices unchanged.
        operators.set_Item(currentIndex, new SetCMYKColorStroke(cmyk.getC(), cmyk.getM(), cmyk.getY(), cmyk.getK()));
        setStrokeSpace(4);
    }

    @Override
    public final void visit(SetRGBColor setColor) {
        // Fill-side version of the RG case: rg becomes k when a profile is present, and the
        // tracked value follows the form that stays in the stream.
        if (this.cmykProfile == null) {
            setFillSpace(2);
            return;
        }
        CmykColor cmyk = ColorConverter.rgbToCmyk(new CalRgbColor(setColor.getR(), setColor.getG(), setColor.getB()), this.cmykProfile);
        operators.set_Item(currentIndex, new SetCMYKColor(cmyk.getC(), cmyk.getM(), cmyk.getY(), cmyk.getK()));
        setFillSpace(4);
    }

    @Override
    public final void visit(SetCMYKColorStroke setColor) {
        // Without a profile the K operator is kept and the value becomes 4; otherwise it is
        // replaced by an RG operator computed through rgbProfile and the value becomes 2.
        if (this.rgbProfile == null) {
            setStrokeSpace(4);
            return;
        }
        CalRgbColor rgb = ColorConverter.cmykToRgb(new CmykColor(setColor.getC(), setColor.getM(), setColor.getY(), setColor.getK()), this.rgbProfile, true);
        operators.set_Item(currentIndex, new SetRGBColorStroke(rgb.getR(), rgb.getG(), rgb.getB()));
        setStrokeSpace(2);
    }

    @Override
    public final void visit(SetCMYKColor setColor) {
        // Fill-side version of the K case: k becomes rg when a profile is present.
        if (this.rgbProfile == null) {
            setFillSpace(4);
            return;
        }
        CalRgbColor rgb = ColorConverter.cmykToRgb(new CmykColor(setColor.getC(), setColor.getM(), setColor.getY(), setColor.getK()), this.rgbProfile, true);
        operators.set_Item(currentIndex, new SetRGBColor(rgb.getR(), rgb.getG(), rgb.getB()));
        setFillSpace(2);
    }

    /**
     * Append a straight line segment to the current path. Represents "l"
     * Coordinates outside the implementation limits are converted to integers
     * and the operator is replaced.
     *
     * @param lineTo The operator
     */
    @Override
    public final void visit(LineTo lineTo) {
        // The operator is replaced only when convertCoordinates reports a value outside the
        // limits; coordinates within the limits keep their original double values.
        int x = 0;
        int y = 0;
        // One-element arrays act as out parameters for convertCoordinates.
        int[] tempRef_x = new int[]{x};
        int[] tempRef_y = new int[]{y};
        if (this.convertCoordinates(lineTo.getX(), lineTo.getY(), tempRef_x, tempRef_y)) {
            x = tempRef_x[0];
            y = tempRef_y[0];
            operators.set_Item(currentIndex, new LineTo(x, y));
        }
    }

    @Override
    public final void visit(MoveTo moveTo) {
        // Same handling as LineTo, applied to the start point of a new subpath.
        int x = 0;
        int y = 0;
        int[] tempRef_x = new int[]{x};
        int[] tempRef_y = new int[]{y};
        if (this.convertCoordinates(moveTo.getX(), moveTo.getY(), tempRef_x, tempRef_y)) {
            x = tempRef_x[0];
            y = tempRef_y[0];
            operators.set_Item(currentIndex, new MoveTo(x, y));
        }
    }

    @Override
    public final void visit(SetWordSpacing setWordSpace) {
    }

    @Override
    public final void visit(ClosePathStroke closePathStroke) {
    }

    @Override
    public final void visit(MoveTextPositionSetLeading moveTextPositionSetLeading) {
    }

    /**
     * Sets the text font and size. Represents "Tf"
     *
     * @param tf The operator
     */
    @Override
    public final void visit(SelectFont tf) {
        // Only an empty font name is handled; the enclosing BT...ET block is removed when it shows no text
        if (!StringHelper.isNullOrEmpty(tf.getName())) {
            // A Tf with a non-empty name is left alone.
            return;
        }
        // Defaults used when no BT precedes or no ET follows: the range then runs from the first
        // operator or to the last one.
        int beginTextOperatorIndex = 1;
        int endTextOperatorIndex = operators.size();
        boolean hasText = false;
        // Scans backward to the nearest BT; for example, a Tf at 5 with BT at 3 and ET at 9 gives
        // a range of 3 to 9.
        for (int index = this.currentIndex - 1; index >= 1; index--) {
            if (TypeCast.isInstance(operators.get_Item(index), BT.class)) {
                beginTextOperatorIndex = index;
                break;
            }
        }

        // Scans forward to the nearest ET, reading the current size.
        for (int index = this.currentIndex + 1; index <= operators.size(); index++) {
            if (TypeCast.isInstance(operators.get_Item(index), ET.class)) {
                endTextOperatorIndex = index;
                break;
            }
        }
        // Only operators strictly between BT and ET are examined; the scan stops at the first
        // text-show operator whose text is non-empty.
        for (int index = beginTextOperatorIndex + 1; index < endTextOperatorIndex; index++) {
            TextShowOperator textOperator = TypeCast.asType(operators.get_Item(index), TextShowOperator.class);
            if (textOperator != null) {
                hasText = !StringHelper.isNullOrEmpty(textOperator.getText());
                if (hasText) {
                    break;
                }
            }
        }

        // The error is reported whether or not text was found; the final argument is true only
        // when the block is going to be removed.
        String contentName = getContentName();
        // The page number is filled in only when the collection is owned by a Page; for forms and
        // patterns it is null.
        String pageNumber = TypeCast.isInstance(InternalHelper.getOwner(operators), Page.class) ? IntParser.toText(((Page) InternalHelper.getOwner(operators)).getNumber()) : null;
        errorHandler.reportError("Error", errorHandler.getConformanceLevelName(), contentName, pageNumber, "Empty font name in a Tf operator inside a content stream", !hasText);

        if (hasText) {
            return;
        }
        // Schedules BT through ET inclusive, the Tf among them; if a delimiter was missing, the
        // range extends to the start or end of the stream.
        for (int index = beginTextOperatorIndex; index <= endTextOperatorIndex; index++) {
            indicesToRemove.addItem(index);
        }
    }

    /**
     * Show text given by a single string.
     * Check the length of strings. If it is greater than the implementation limit
     * we just raise the error.
     * Represents "Tj"
     *
     * @param tj The operator
     */
    @Override
    public final void visit(ShowText tj) {
        // The result is ignored, so a string that is too long is only reported and the operator
        // stays.
        checkStringLength(tj.getText());
    }

    /**
     * Returns true when no limits apply or the length in Java chars is at most getMaxLength;
     * otherwise it reports the error and returns false.
     */
    private boolean checkStringLength(String text) {
        if (limits == null) {
            return true;
        }

        if (text.length() <= limits.getMaxLength()) {
            return true;
        }

        errorHandler.reportError("Error", limits.getErrorKey(), null, null, "The PDF string object length is larger that allowed by implementation limits", false);

        return false;
    }

    /**
     * Show text given by a collection of strings and glpyh positions.
     * Check the length of strings. If it is greater than the implementation limit
     * we just raise the error.
     * Represents "TJ"
     *
     * @param tj The operator
     */
    @Override
    public final void visit(SetGlyphsPositionShowText tj) {
        // The loop body is empty: the condition checks each glyph position's text and stops after
        // the first one that is too long, so a TJ produces at most one error.
        Iterator iterator = tj.getGlyphPositions().iterator();
        while (iterator.hasNext() && checkStringLength(((GlyphPosition) iterator.next()).getText())) {
        }
    }

    @Override
    public final void visit(SetTextLeading tl) {
    }

    @Override
    public final void visit(SetTextMatrix tm) {
    }

    @Override
    public final void visit(SetTextRenderingMode tr) {
    }

    @Override
    public final void visit(SetTextRise ts) {
    }

    @Override
    public final void visit(Stroke stroke) {
    }

    @Override
    public final void visit(SetColorStroke setColor) {
        // The new SetColorStroke is only a target; it is filled and put in place only if
        // convertColor finds a conversion to make.
        convertColor(new SetColorStroke(), this.strokeSpaces.peek(), setColor);
    }

    /**
     * Converts only when the tracked value is 2 and the operator carries four components (CMYK to
     * RGB, needs rgbProfile), or when the value is 4 and it carries three (RGB to CMYK, needs
     * cmykProfile). For example, after rg with no cmykProfile the fill value is 2, so a following
     * four-component sc becomes RGB. Any other value, such as 1 or the initial 4096, leaves the
     * operator unchanged.
     */
    private <T extends BasicSetColorOperator> void convertColor(BasicSetColorOperator target, int colorSpaceNumberOfComponents, T source) {
        switch (colorSpaceNumberOfComponents) {
            case 2:
                if (this.rgbProfile != null) {
                    if (source.getColorArray().length == 4) {
                        CalRgbColor rgb = ColorConverter.cmykToRgb(new CmykColor(source.getC(), source.getM(), source.getY(), source.getK()), this.rgbProfile, true);
                        OperatorUtils.setColorRgb(target, rgb.getR(), rgb.getG(), rgb.getB());
                        operators.set_Item(currentIndex, target);
                    }
                }
                break;
            case 4:
                if (this.cmykProfile != null) {
                    if (source.getColorArray().length == 3) {
                        CmykColor cmyk = ColorConverter.rgbToCmyk(new CalRgbColor(source.getR(), source.getG(), source.getB()), this.cmykProfile);
                        OperatorUtils.setColorCmyk(target, cmyk.getC(), cmyk.getM(), cmyk.getY(), cmyk.getK());
                        operators.set_Item(currentIndex, target);
                    }
                }
        }
    }


    @Override
    public final void visit(SetColor setColor) {
        // Fill-side counterpart of the SC case, using the top of fillSpaces.
        convertColor(new SetColor(), this.fillSpaces.peek(), setColor);
    }

    /**
     * Check stroke color limitations and convert if necessary
     *
     * @param setAdvColorStroke The SetAdvancedColorStroke operator
     */
    @Override
    public final void visit(SetAdvancedColorStroke setAdvColorStroke) {
        // Converts the color components first, then filters the contents of the named pattern if
        // it is a form pattern.
        convertColor(new SetAdvancedColorStroke(), this.strokeSpaces.peek(), setAdvColorStroke);
        processPattern(setAdvColorStroke.getPatternName());
    }

    /**
     * Check the fill color limitations and convert if necessary
     *
     * @param setAdvancedColor The SetAdvancedColor operator
     */
    @Override
    public final void visit(SetAdvancedColor setAdvancedColor) {
        // Fill-side counterpart of the SCN case.
        convertColor(new SetAdvancedColor(), this.fillSpaces.peek(), setAdvancedColor);
        processPattern(setAdvancedColor.getPatternName());
    }

    /**
     * Only form patterns have contents to filter; any other pattern, or a name that does not
     * resolve, is skipped. The pattern's own Resources are used when its dictionary has that key,
     * and the enclosing resources otherwise. The pattern is disposed on every path once it has
     * been found.
     */
    private void processPattern(String patternName) {
        PatternBase pattern = InternalHelper.findPattern(resources, patternName);

        if (pattern == null || !(pattern instanceof PatternForm)) {
            return;
        }

        PatternForm pat = (PatternForm) pattern;
        Resources patternResource = this.resources;
        try {
            Object objectNumber = pat.getObjectNumber();
            // HashSet.add returns false when the object number is already present, meaning this
            // pattern is already being filtered further up the call chain.
            if (!activeObjects.add(objectNumber)) {
                return;
            }
            try {
                if (pat.getEngineObj().hasKey("Resources")) {
                    patternResource = pat.getResources();
                }

                processContents(pat.getContents(), patternResource);
            } finally {
                // Removed after processing so the same pattern used again elsewhere is still
                // filtered; only re-entry along the current chain is blocked.
                activeObjects.remove(objectNumber);
            }
        } finally {
            if (pat != null) {
                pat.dispose();
            }
        }
    }

    /**
     * Filters nested contents with a new filter that starts from this filter's current stroke and
     * fill values and shares activeObjects. Updates on the contents are suppressed while it runs
     * and resumed in the finally block, even if filtering throws.
     */
    private void processContents(OperatorCollection contents, Resources patternResource) {
        try {
            contents.suppressUpdate();
            ContentStreamFilter nestedFilter = new ContentStreamFilter(errorHandler,
                    patternResource,
                    cmykProfile,
                    rgbProfile,
                    strokeSpaces.peek(),
                    fillSpaces.peek()
            );
            nestedFilter.activeObjects = activeObjects;
            nestedFilter.filter(contents);

            // The nested depth is relative to where the form or pattern is drawn: at saveDepth 2,
            // a form reaching depth 3 makes the total 5.
            int newMax = nestedFilter.maxSaveDepth + saveDepth;
            if (maxSaveDepth < newMax) {
                maxSaveDepth = newMax;
            }
        } finally {
            contents.resumeUpdate();
        }
    }

    @Override
    public final void visit(ShFill shFill) {
    }

    @Override
    public final void visit(MoveToNextLine tstar) {
    }

    @Override
    public final void visit(SetCharacterSpacing tc) {
    }

    @Override
    public final void visit(MoveTextPosition td) {
    }

    @Override
    public final void visit(CurveTo2 v) {
    }

    @Override
    public final void visit(EOClip eoClip) {
    }

    @Override
    public final void visit(SetHorizontalTextScaling tz) {
    }

    @Override
    public final void visit(CurveTo1 y) {
    }

    @Override
    public final void visit(Clip clip) {
    }

    @Override
    public final void visit(SetLineWidth setLineWidth) {
    }

    @Override
    public final void visit(SetLineJoin setLineJoin) {
    }

    @Override
    public final void visit(EX ex) {
    }

    @Override
    public final void visit(ET et) {
    }

    @Override
    public final void visit(EMC emc) {
    }

    /**
     * Visit EI operator. An EI without an opening BI is reported
     * and removed.
     *
     * @param ei The EI operator
     */
    @Override
    public final void visit(EI ei) {
        // stack is empty, i.e., there is no opening pair BI
        if (inlineImageStack.size() == 0) {
            // The page number is null unless the owner is a Page, as in the Tf case.
            String contentName = getContentName();
            String pageNumber = TypeCast.isInstance(InternalHelper.getOwner(operators), Page.class) ? IntParser.toText(((Page) InternalHelper.getOwner(operators)).getNumber()) : null;
            errorHandler.reportError("Error", errorHandler.getDefaultColorSpace(), contentName, pageNumber, StringHelper.format("Operator '{0}' is not defined in the PDF specification", new Object[]{""}), true);
            // The unmatched EI is scheduled for deletion; when a BI is pending, the else branch
            // pops it instead.
            indicesToRemove.addItem(this.currentIndex);
        } else inlineImageStack.pop();
    }

    @Override
    public final void visit(DP dp) {
    }

    @Override
    public final void visit(Do doOp) {
        // Do may name an image or another XObject; processForm ignores names that are not in the
        // form resources.
        processForm(doOp.getName());
    }

    /**
     * Mirrors processPattern: skips unknown names and forms already being processed, uses the
     * form's own Resources when its dictionary has that key, filters its contents, and disposes
     * the form.
     */
    private void processForm(String formName) {
        if (!resources.getForms().hasForm(formName)) {
            return;
        }
        XForm form = resources.getForms().get_Item(formName);
        Resources formResourcesToUse = this.resources;

        try {
            Object objectNumber = form.getEngineObj().getObjectNumber();
            if (!activeObjects.add(objectNumber)) {
                return;
            }
            try {
                if (form.getEngineObj().getDictionary().hasKey("Resources")) {
                    formResourcesToUse = form.getResources();
                }

                processContents(form.getContents(), formResourcesToUse);
            } finally {
                activeObjects.remove(objectNumber);
            }
        } finally {
            if (form != null) {
                form.dispose();
            }
        }
    }

    /**
     * Set the line dash pattern.
     *
     * @param setDash The operator
     */
    @Override
    public final void visit(SetDash setDash) {
        // Without implementation limits, dash operators are never changed.
        if (limits == null) {
            return;
        }

        DashOperands pattern = TypeCast.asType(setDash.getCommand(), DashOperands.class);
        List2 items = pattern.getItems();
        // An operator with no operands is left as it is.
        if (items.size() == 0) {
            return;
        }

        boolean withinLimits = true;
        // Checks only the entries of the first operand whose type is 7; the first value outside
        // the limits ends the scan.
        for
        (PatternColorOperand item : ((PatternColorOperand) items.get_Item(0)).getOperand().getItems()) {
            if (item.type == 7) {
                if (!limits.isWithinLimits(item.getValue())) {
                    withinLimits = false;
                    break;
                }
            }
        }
        if (withinLimits) {
            if (items.size() > 1) {
                PatternColorOperand dashPhase = ((PatternColorOperand) items.get_Item(1)).getOperand();
                // The second operand is checked unless its type is 5.
                if (dashPhase.type != 5 && !limits.isWithinLimits(dashPhase.getValue())) {
                    withinLimits = false;
                }
            }
        }
        if (!withinLimits) {
            // Rebuilds the operator from its pattern and phase values and puts the new one in
            // place of the original.
            operators.set_Item(currentIndex, new SetDash(setDash.getPattern(), setDash.getPhase()));
        }
    }

    @Override
    public final void visit(SetCharWidth d0) {
    }

    @Override
    public final void visit(SetCharWidthBoundingBox d1) {
    }

    @Override
    public final void visit(SetColorSpaceStroke setColorSpaceStroke) {
        // An unrecognized space makes resolveColorSpace throw NotSupportedException2, which
        // propagates out of filter.
        setStrokeSpace(resolveColorSpace(setColorSpaceStroke.getName()));
    }

    /**
     * Tries the operand as a color-space name first, then looks it up in the resource ColorSpaces
     * dictionary. A name entry is parsed directly; an array entry is resolved by its first
     * element's name, so CS0 mapped to an array gives the count parsed from that first name. Every
     * other case throws.
     */
    private int resolveColorSpace(String colorSpace) {
        int[] colorSpaceNumberOfComponents = new int[]{0};
        boolean isParsed = ColorSpaceParser.tryParse(colorSpace, colorSpaceNumberOfComponents);
        if (isParsed) {
            return colorSpaceNumberOfComponents[0];
        }

        if (InternalHelper.getResourceDict(resources).getColorSpaces() == null || !InternalHelper.getResourceDict(resources).getColorSpaces().hasKey(colorSpace)) {
            throw new NotSupportedException2(StringHelper.format("Unrecognized color space: {0}", new Object[]{colorSpace}));
        }

        PdfObject obj = InternalHelper.getResourceDict(resources).getColorSpaces().get(colorSpace);
        PdfName pdfName = obj.asName();
        if (pdfName != null) {
            isParsed = ColorSpaceParser.tryParse(pdfName.getName(), colorSpaceNumberOfComponents);
            if (isParsed) {
                return colorSpaceNumberOfComponents[0];
            }
            throw new NotSupportedException2(StringHelper.format("Unrecognized color space: {0}", new Object[]{pdfName.getName()}));
        }

        PdfArray pdfArray = obj.asArray();
        if (pdfArray != null) {
            PdfName firstName = pdfArray.get(0).asName();
            isParsed = ColorSpaceParser.tryParse(firstName.getName(), colorSpaceNumberOfComponents);
            if (isParsed) {
                return colorSpaceNumberOfComponents[0];
            }
            throw new NotSupportedException2(StringHelper.format("Unrecognized color space: {0}", new Object[]{firstName.getName()}));
        }
        throw new NotSupportedException2(StringHelper.format("Unrecognized color space: {0}", new Object[]{colorSpace}));
    }

    @Override
    public final void visit(SetColorSpace setColorSpace) {
        // Fill-side counterpart of CS.
        setFillSpace(resolveColorSpace(setColorSpace.getName()));
    }

    /**
     * Modify the current transformation matrix (CTM) by concatenating the specified matrix.
     * Checks matrix values against the implementation limits.
     * Values outside them are converted in a copy of the matrix,
     * which then replaces the operator.
     *
     * @param cm The operator
     */
    @Override
    public final void visit(ConcatenateMatrix cm) {
        // Without implementation limits the matrix is never changed.
        if (limits == null) {
            return;
        }
        boolean withinLimits = true;
        Matrix p = new Matrix(cm.getMatrix());
        // Each entry that is a valid number but outside the limits is replaced by
        // roundToScale(value, 14); entries failing isValidNumber are kept as they are.
        for (int j = 0; j < p.getData().length; j++) {
            double value = p.getData()[j];
            if (DoubleHelper.isValidNumber(value) && !limits.isWithinLimits(value)) {
                p.getData()[j] = TypeCast.roundToScale(value, 14);
                withinLimits = false;
            }
        }
        // The operator is replaced only when at least one entry changed.
        if (!withinLimits) {
            operators.set_Item(currentIndex, new ConcatenateMatrix(p));
        }
    }

    /**
     * Append a cubic Bezier curve to the current path
     *
     * @param c The operator
     */
    @Override
    public final void visit(CurveTo c) {
        // Each of the three control points is checked on its own, and converted values are written
        // back into c's fields before a new CurveTo is built. For example, if only the second
        // point is out of limits, X1, Y1, X3 and Y3 keep their original values.
        int x1 = 0;
        int y1 = 0;
        int x2 = 0;
        int y2 = 0;
        int x3 = 0;
        int y3 = 0;
        boolean isAnyActionPerformed = false;
        int[] tempRef_x1 = new int[]{x1};
        int[] tempRef_y1 = new int[]{y1};
        if (this.convertCoordinates(c.X1, c.Y1, tempRef_x1, tempRef_y1)) {
            x1 = tempRef_x1[0];
            y1 = tempRef_y1[0];
            c.X1 = x1;
            c.Y1 = y1;
            isAnyActionPerformed = true;
        }

        int[] tempRef_x2 = new int[]{x2};
        int[] tempRef_y2 = new int[]{y2};
        if (this.convertCoordinates(c.X2, c.Y2, tempRef_x2, tempRef_y2)) {
            x2 = tempRef_x2[0];
            y2 = tempRef_y2[0];
            c.X2 = x2;
            c.Y2 = y2;
            isAnyActionPerformed = true;
        }

        int[] tempRef_x3 = new int[]{x3};
        int[] tempRef_y3 = new int[]{y3};
        if (this.convertCoordinates(c.X3, c.Y3, tempRef_x3, tempRef_y3)) {
            x3 = tempRef_x3[0];
            y3 = tempRef_y3[0];
            c.X3 = x3;
            c.Y3 = y3;
            isAnyActionPerformed = true;
        }

        if (isAnyActionPerformed) {
            operators.set_Item(currentIndex, new CurveTo(c.X1, c.Y1, c.X2, c.Y2, c.X3, c.Y3));
        }
    }

    @Override
    public final void visit(BX bx) {
    }

    @Override
    public final void visit(BT bt) {
    }

    /**
     * Visits BMC operator. Represents "BMC"
     *
     * @param beginMark The operator
     */
    @Override
    public final void visit(BMC beginMark) {
    }

    /**
     * Visits BI operator. Represents "BI".
     *
     * @param bi The operator
     */
    @Override
    public final void visit(BI bi) {
        // Remember the opening BI so that a following EI can be matched
        this.inlineImageStack.push(bi);
    }

    /**
     * Visits BDC operator. Represents "BDC"
     *
     * @param bdc The operator
     */
    @Override
    public final void visit(BDC bdc) {
    }

    /**
     * Visits FillStroke operator. Represents "B"
     *
     * @param fillStroke The operator
     */
    @Override
    public final void visit(FillStroke fillStroke) {
    }

    /**
     * Visits ClosePathFillStroke operator. Represents "b"
     *
     * @param op The operator
     */
    @Override
    public final void visit(ClosePathFillStroke op) {
    }

    /**
     * Visits EOFillStroke operator. Represents "B*"
     *
     * @param op The operator
     */
    @Override
    public final void visit(EOFillStroke op) {
    }

    /**
     * Visits ClosePathEOFillStroke operator. Represents "b*"
     *
     * @param op The operator
     */
    @Override
    public final void visit(ClosePathEOFillStroke op) {
    }

    /**
     * Visits MoveToNextLineShowText operator. Represents "'"
     * Checks strings limitations. We can not do anything here.
     * If string was too long, send an error.
     *
     * @param op The operator
     */
    @Override
    public final void visit(MoveToNextLineShowText op) {
        // The result is ignored, so an overlong string is reported but not shortened.
        checkStringLength(op.getText());
    }


    /**
     * Visits SetSpacingMoveToNextLineShowText operator. Represents "\""
     * Checks strings limitations. We can not do anything here.
     * If string was too long, send an error.
     *
     * @param op The operator
     */
    @Override
    public final void visit(SetSpacingMoveToNextLineShowText op) {
        // As with the single-quote operator, the check only reports and never changes the
        // operator.
        checkStringLength(op.getText());
    }

    @Override
    public final void visit(TextOperator op) {
    }

    /**
     * Holds the maximum q nesting returned by filter; the constructor is package-private, so only
     * code in this package can create one.
     */
    public static class MaxDepthResult {
        private int depth;

        MaxDepthResult(int depth) {
            this.depth = depth;
        }

        public final int getDepth() {
            return depth;
        }
    }

    /**
     * Checks the coordinates against the implementation limits. If either
     * of them is outside, both are converted to integers and true is returned.
     */
    private boolean convertCoordinates(double x, double y, int[] intX, int[] intY) {
        // When limits is null no coordinate is ever converted; one out-of-range value is enough to
        // convert both x and y.
        if (limits != null && (!limits.isWithinLimits(x) || !limits.isWithinLimits(y))) {
            intX[0] = TypeCast.roundToScale(x, 14);
            intY[0] = TypeCast.roundToScale(y, 14);
            return true;
        }

        // On false both outputs are set to zero, and callers use them only after a true result.
        intY[0] = 0;
        intX[0] = 0;
        return false;
    }

    /**
     * Returns the object number of the page, form or pattern owning the collection, as text, for
     * error reports; any other owner gives null.
     */
    private String getContentName() {
        if (TypeCast.isInstance(InternalHelper.getOwner(operators), Page.class)) {
            return IntParser.toText(((Page) InternalHelper.getOwner(operators)).getEnginePage().getObjectNumber());
        }

        if (TypeCast.isInstance(InternalHelper.getOwner(operators), XForm.class)) {
            return IntParser.toText(((XForm) InternalHelper.getOwner(operators)).getEngineObj().getObjectNumber());
        }

        if (TypeCast.isInstance(InternalHelper.getOwner(operators), PatternForm.class)) {
            return IntParser.toText(((PatternForm) InternalHelper.getOwner(operators)).getObjectNumber());
        }
        return null;
    }
}
