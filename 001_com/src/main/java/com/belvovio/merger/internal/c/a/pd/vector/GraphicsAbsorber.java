/*
 * Walks a page's or a form's content stream and collects its vector graphics as elements. Each
 * path, from its first re or m to the painting operator that ends it, becomes a SubPath. Each Form
 * XObject drawn with Do becomes an XFormPlacement that holds the elements found inside it. visit
 * and visitForm reset the per-walk collections, set the starting transform and pass the operators
 * to processOperators, which tracks the graphic state through q/Q and the state-setting operators
 * and recurses into forms through processFormXObject. The open path is kept in a field, so nested
 * walks share it, and every content collection walked is remembered for suppressUpdate and
 * resumeUpdate.
 */
package com.belvovio.merger.internal.c.a.pd.vector;

import com.belvovio.merger.internal.c.a.pd.Matrix;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.OperatorCollection;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Resources;
import com.belvovio.merger.internal.c.a.pd.Rotation;
import com.belvovio.merger.internal.c.a.pd.XForm;
import com.belvovio.merger.internal.c.a.pd.XFormCollection;
import com.belvovio.merger.internal.c.a.pd.internal.document.CharacterUtils;
import com.belvovio.merger.internal.c.a.pd.internal.formatting.FrameDimensionIds;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.helpers.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.rendering.PageRenderContext;
import com.belvovio.merger.internal.c.a.pd.internal.objects.PdfObject;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.GenericStack;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.operators.BT;
import com.belvovio.merger.internal.c.a.pd.operators.ConcatenateMatrix;
import com.belvovio.merger.internal.c.a.pd.operators.Do;
import com.belvovio.merger.internal.c.a.pd.operators.ET;

import java.util.Iterator;

/**
 * Holds the results of the latest visit only; getElements returns null until visit or visitForm
 * has run, and again after dispose.
 */
public class GraphicsAbsorber implements Disposable {
    private boolean cleared;
    /**
     * Starting matrix for a walk: the page rotation from setupRotation, or the matrix given to
     * visitForm.
     */
    Matrix transform;
    /**
     * Forms already walked in this visit, keyed by the form's engine object id, so a form drawn
     * again reuses its first result instead of being walked again.
     */
    private Dictionary2<Integer, XFormPlacement> formPlacements;
    private GraphicElementCollection elements;
    /**
     * Path opened by re or m and not yet painted, clipped or ended with n. It is a field rather
     * than a local, so nested processOperators calls see the same open path.
     */
    private SubPath currentPath;
    /**
     * Each content collection walked during the current visit; suppressUpdate and resumeUpdate
     * iterate over it.
     */
    private List2<OperatorCollection> contentsList;
    /**
     * Saved states for q; processFormXObject also pushes and pops around each nested form walk.
     */
    private GenericStack<GraphicState> stateStack;
    private boolean disposed;
    /**
     * Positions in this list drive the switch in processOperators and isPathPaintingOperator: 0–7
     * state settings, 8–9 q and Q, 10 cm, 11–12 path starts, 13–17 path segments, 18–26 painting,
     * 27–28 clipping, 29–40 colour, 41 add, 42 n, 43 Do.
     */
    private static final KeywordList commandIndex = new KeywordList("gs", "w", "J", "j", "M", "d", "ri", "i", "q", "Q", "cm", "re", "m", "l", "c", "v", "y", "h", "S", "s", "f", "F", "f*", "B", "B*", "b", "b*", "W", "W*", "CS", "cs", "SC", "SCN", "sc", "scn", "G", "g", "RG", "rg", "K", "k", "add", "n", "Do");

    /**
     * The rotation is taken only when the page's rotation entry is a number; a missing or
     * non-numeric entry, or a whole number of turns, leaves a default Matrix. Any other value
     * becomes a rotation matrix built from the degrees and the page dimensions.
     */
    private void setupRotation(Page page) {
        int degrees = 0;
        PdfObject rotation = page.getEnginePage().getPageInfo().getRotationObject();
        if (rotation != null && !rotation.isNull() && rotation.isNumber()) {
            degrees += rotation.getNumber().getIntValue();

            // normalize the rotation into the range [0, 360)
            while (degrees < 0) {
                // Adds or removes one full turn per pass until the value falls inside a single
                // turn.
                degrees += CharacterUtils.toDegrees(Rotation.on360);
            }

            while (degrees >= CharacterUtils.toDegrees(Rotation.on360)) {
                degrees -= CharacterUtils.toDegrees(Rotation.on360);
            }
        }

        if (degrees != 0) {
            FrameDimensionIds dimensions = page.getEnginePage().getPageInfo().getDimensions();
            float width = (float) MathHelper.max(dimensions.getWidth(), dimensions.getHeight());
            float height = (float) MathHelper.max(dimensions.getX(), dimensions.getY());
            this.transform = new Matrix(PageRenderContext.createRotationMatrix(degrees, width, height));
        } else {
            this.transform = new Matrix();
        }

    }

    public final GraphicElementCollection getElements() {
        return this.elements;
    }

    /**
     * Walks a form's contents on their own, using the given matrix as the starting transform
     * instead of a page rotation.
     */
    final void visitForm(XForm form, Matrix matrix, Page page) {
        this.resetState();
        this.transform = matrix;
        this.contentsList.addItem(form.getContents());
        GraphicState state = new GraphicState(form.getResourcesField());
        // A non-identity starting matrix is applied to the first state as if the content began
        // with a cm, so every element's state carries it.
        if (!this.transform.isIdentity()) {
            state.applyConcatMatrix(new ConcatenateMatrix(this.transform));
        }

        this.processContent(state, form.getContents(), form.getResourcesField(), page);
    }

    /**
     * Entry point for a page: drops the results of any earlier visit, then walks the page contents
     * with the page rotation as the starting transform.
     */
    public final void visit(Page page) {
        this.resetState();
        this.setupRotation(page);
        this.contentsList.addItem(page.getContents());
        GraphicState state = new GraphicState(page.getResources());
        if (!this.transform.isIdentity()) {
            state.applyConcatMatrix(new ConcatenateMatrix(this.transform));
        }

        this.processContent(state, page.getContents(), page.getResources(), page);
    }

    /**
     * Replaces every per-visit collection with a new, empty one, so results from an earlier walk
     * do not carry over.
     */
    private void resetState() {
        this.formPlacements = new Dictionary2();
        this.elements = new GraphicElementCollection();
        this.contentsList = new List2();
        this.stateStack = new GenericStack();
    }

    /**
     * Top-level walk: a null placement sends finished elements to the absorber's own collection.
     */
    private void processContent(GraphicState state, OperatorCollection operators, Resources resources, Page page) {
        this.processOperators(state, operators, resources, page, (XFormPlacement) null);
    }

    /**
     * Reads operators by one-based position, from 1 to size(). placement is the form being walked,
     * or null at page level. It decides where finished paths and forms go and whether operators
     * are recorded.
     */
    private void processOperators(GraphicState state, OperatorCollection operators, Resources resources, Page page, XFormPlacement placement) {
        // nesting depth of BT/ET text objects; operators inside text objects are skipped
        int textDepth = 0;
        // Fixed for the whole call, so recorded operators always go to the placement this call was
        // started for.
        boolean inPlacement = placement != null;
        int count = operators.size();

        Operator operator;
        for (int index = 1; index <= count; ++index) {
            operator = operators.getUnrestricted(index);
            if (operator != null) {
                // BT and ET only change the depth; they are neither dispatched nor recorded.
                if (TypeCast.isInstance(operator, BT.class)) {
                    ++textDepth;
                } else if (TypeCast.isInstance(operator, ET.class)) {
                    --textDepth;
                } else if (textDepth == 0) {
                    switch (commandIndex.indexOf(operator.getCommandName())) {
                        case 0:
                            // While a path is open, each state change goes to both the path's own
                            // copied state and the running state. This way the path picks up
                            // changes made between its start and its painting.
                            if (this.currentPath != null) {
                                this.currentPath.getState().applyExtGState(operator);
                            }

                            state.applyExtGState(operator);
                            break;
                        case 1:
                            if (this.currentPath != null) {
                                this.currentPath.getState().applyLineWidth(operator);
                            }

                            state.applyLineWidth(operator);
                            break;
                        case 2:
                            if (this.currentPath != null) {
                                this.currentPath.getState().applyLineCap(operator);
                            }

                            state.applyLineCap(operator);
                            break;
                        case 3:
                            if (this.currentPath != null) {
                                this.currentPath.getState().applyLineJoin(operator);
                            }

                            state.applyLineJoin(operator);
                            break;
                        case 4:
                            if (this.currentPath != null) {
                                this.currentPath.getState().applyMiterLimit(operator);
                            }

                            state.applyMiterLimit(operator);
                            break;
                        case 5:
                            if (this.currentPath != null) {
                                this.currentPath.getState().applyDashPattern(operator);
                            }

                            state.applyDashPattern(operator);
                            break;
                        case 6:
                            if (this.currentPath != null) {
                                this.currentPath.getState().applyRenderingIntent(operator);
                            }

                            state.applyRenderingIntent(operator);
                            break;
                        case 7:
                            if (this.currentPath != null) {
                                this.currentPath.getState().applyFlatness(operator);
                            }

                            state.applyFlatness(operator);
                            break;
                        case 8:
                            // q saves a copy, so later changes to state do not alter the saved
                            // entry.
                            this.stateStack.push(state.copy());
                            break;
                        case 9:
                            // Q replaces the running state with the last saved copy; an open path
                            // keeps its own state.
                            state = this.stateStack.pop();
                            break;
                        case 10:
                            if (this.currentPath != null) {
                                this.currentPath.getState().applyConcatMatrix(operator);
                            }

                            state.applyConcatMatrix(operator);
                            break;
                        case 11:
                        case 12:
                            if (this.currentPath == null) {
                                // A new path copies the running state, which fixes its state at
                                // this point apart from the updates applied while it stays open.
                                // For example, in re 0 0 10 10 f, the re opens the path and the f
                                // ends it.
                                GraphicState pathState = state.copy();
                                List2 pathOperators = new List2();
                                pathOperators.addItem(operator);
                                this.currentPath = SubPath.createBuilder(pathOperators, pathState, operators, page).withPlacement(placement).build();
                            } else {
                                this.currentPath.getOperators().addItem(operator);
                            }
                            break;
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                            this.currentPath.getOperators().addItem(operator);
                            break;
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                            // The painting operator is appended to the path. The path then goes to
                            // the placement being walked or to the top-level elements, and the
                            // open path is cleared. With no open path, the operator does nothing
                            // here.
                            if (this.currentPath != null) {
                                this.currentPath.getOperators().addItem(operator);
                                if (placement == null) {
                                    this.elements.add(this.currentPath);
                                } else {
                                    placement.getElements().add(this.currentPath);
                                }

                                this.currentPath = null;
                            }
                            break;
                        case 27:

                        case 28:
                            // a clipping path that is not painted becomes part of the graphic state
                            if (!isPathPaintingOperator(operators.getUnrestricted(index + 1).getCommandName())) {
                                Iterator iterator = this.currentPath.getOperators().iterator();

                                try {
                                    while (iterator.hasNext()) {
                                        Operator pathOperator = (Operator) iterator.next();
                                        state.addOperator(pathOperator);
                                    }
                                } finally {
                                    if (TypeCast.isInstance(iterator, Disposable.class)) {
                                        ((Disposable) iterator).dispose();
                                    }

                                }

                                state.addOperator(operator);
                                this.currentPath = null;
                            }

                            break;
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                        case 36:
                        case 37:
                        case 38:
                        case 39:
                        case 40:
                            // Colour operators update both the open path's state and the running
                            // state, as the other state settings do.
                            if (this.currentPath != null) {
                                this.currentPath.getState().applyColorOperator(operator);
                            }

                            state.applyColorOperator(operator);
                            break;
                        case 41:
                            // add is kept only in the running state's operator list.
                            state.addOperator(operator);
                            break;
                        case 42:
                            // n ends an open path without adding it as an element; with no path
                            // open, it is kept in the state's operator list.
                            if (this.currentPath != null) {
                                this.currentPath = null;
                            } else {
                                state.addOperator(operator);
                            }
                            break;
                        case 43:
                            this.processFormXObject(state, operator, resources, operators, placement, page);
                    }

                    // Every operator outside a text object, matched by a case or not, is recorded
                    // for the form being walked; at page level nothing is recorded.
                    this.addToPlacement(operator, placement, inPlacement);
                }
            }
        }

    }

    /**
     * Resolves the Do name in the current resources; with no form collection or an unknown name,
     * nothing is added. The placement receives a copy of the caller's state, while the form's own
     * content is walked from a fresh state built from the form's resources.
     */
    private void processFormXObject(GraphicState state, Operator operator, Resources resources, OperatorCollection operators, XFormPlacement parent, Page page) {
        Do doOperator = TypeCast.<Do> cast(operator, Do.class);
        XFormCollection forms = resources.getForms();
        if (forms != null) {
            if (forms.hasForm(doOperator.getName())) {
                XForm form = forms.get_Item(doOperator.getName());
                // For a form already walked in this visit, matched by engine object id, a new
                // placement for this Do is built from the first placement's elements and recorded
                // operators, without walking the content again.
                if (this.formPlacements.containsKey(form.getEngineObj().getId())) {
                    // form already processed: reuse its elements and operators
                    XFormPlacement reused = XFormPlacement
                            .create(form, doOperator, state.copy(), operators, page).setParent(parent)
                            .addElements(this.formPlacements.get_Item(Integer.valueOf(form.getEngineObj().getId())).getElements(), true)
                            .addOperators(this.formPlacements.get_Item(Integer.valueOf(form.getEngineObj().getId())).getRecordedOperators()).build();
                    if (parent == null) {
                        this.elements.add(reused);
                    } else {
                        parent.getElements().add(reused);
                    }

                } else {
                    XFormPlacement placement = XFormPlacement.create(form, doOperator, state.copy(), operators, page).setParent(parent).build();
                    GraphicState formState = new GraphicState(form.getResourcesField());
                    // The push and pop bracket the nested walk; the entry popped is the one pushed
                    // here only when the form's own q and Q operators balance.
                    this.stateStack.push(formState.copy());
                    this.processOperators(formState, form.getContents(), form.getResourcesField(), page, placement);
                    this.stateStack.pop();
                    if (parent != null) {
                        parent.getElements().add(placement);
                    } else {
                        this.elements.add(placement);
                    }

                    // Remembered so that suppressUpdate and resumeUpdate also reach this form's
                    // contents; a reused form is not added a second time.
                    this.contentsList.addItem(form.getContents());
                    this.formPlacements.addItem(Integer.valueOf(form.getEngineObj().getId()), placement);
                }
            }
        }
    }

    /**
     * inPlacement is true exactly when placement is non-null, so page-level operators are never
     * recorded.
     */
    private void addToPlacement(Operator operator, XFormPlacement placement, boolean inPlacement) {
        if (inPlacement) {
            placement.getRecordedOperators().addItem(operator);
        }

    }

    /**
     * Forwards to each content collection walked in the last visit. It needs visit or visitForm to
     * have run first, because contentsList is only created by resetState.
     */
    public final void suppressUpdate() {
        for (int index = 0; index < this.contentsList.size(); ++index) {

            this.contentsList.get_Item(index).suppressUpdate();

        }

    }

    /**
     * Counterpart of suppressUpdate, over the same collections in the same order.
     */
    public final void resumeUpdate() {
        for (int index = 0; index < this.contentsList.size(); ++index) {

            this.contentsList.get_Item(index).resumeUpdate();

        }

    }

    /**
     * True only for S, s, f, F, f*, B, B*, b and b*, positions 18 to 26 of commandIndex; n does
     * not count.
     */
    static boolean isPathPaintingOperator(String commandName) {
        switch (commandIndex.indexOf(commandName)) {
            case 18:

            case 19:

            case 20:

            case 21:

            case 22:

            case 23:

            case 24:

            case 25:

            case 26:
                return true;
            default:

                return false;
        }
    }

    @Override
    public final void dispose() {
        this.disposeElements(true);
    }

    /**
     * Runs once: the disposed flag makes later calls return at once. With disposing true, each
     * collected element is disposed, then the collection is emptied and dropped, so getElements
     * returns null afterwards.
     */
    protected void disposeElements(boolean disposing) {
        if (this.disposed) {
            return;
        }
        if (disposing) {
            Iterator iterator = this.elements.iterator();

            while (iterator.hasNext()) {
                GraphicElement element = (GraphicElement) iterator.next();
                element.dispose();
            }

            this.elements.clear();
            this.elements = null;
        }

        this.disposed = true;
    }
}
