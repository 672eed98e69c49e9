package com.belvovio.merger.internal.c.a.pd.vector;

import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Matrix;
import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.OperatorCollection;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Point;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.l7u.l0h;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.l0t;

import java.util.List;

/**
 * Represents a graphic element.
 */
public abstract class GraphicElement {
    
    /**
     * May be null; the collection's get_Item and iterator only make their extra context calls when
     * it is set.
     */
    private l0h context;
    
    /**
     * the current graphics state.
     */
    protected GraphicState graphicState;
    /**
     * the list of operators for the current graphics element.
     */
    protected l0t<Operator> operators;
    /**
     * the collection of operators for the current page.
     */
    protected final OperatorCollection operatorCollection;
    /**
     * the transformation matrix that transforms from this element origin to
     * the current user space.
     */
    protected Matrix matrix;
    
    /**
     * the parent XForm object.
     */
    XFormPlacement parent;

    /**
     * Creates a GraphicElement object and initializes the graphics state with the 
     * graphicsState parameter.
     *
     * @param context the element context
     * @param ops list of operators for the created element
     * @param parent XFormPlacement placement
     * @param graphicState the current graphics state
     * @param operatorCollection page operators collection
     */
    GraphicElement(l0h context, l0t<Operator> ops,
                    XFormPlacement parent,
                          GraphicState graphicState,
                          OperatorCollection operatorCollection) {
        // The lists and state are kept by reference, not copied, so remove and release empty the
        // caller's objects too. The matrix is not set here and must be assigned before the
        // position methods run.
        this.context = context;
        this.parent = parent;
        this.graphicState = graphicState;
        this.operators = ops;
        this.operatorCollection = operatorCollection;
    }
    
    /**
     * Returns the minimum bounding rectangle of the element.
     *
     * @return the minimum bounding rectangle of the element
     */
    public abstract Rectangle getRectangle();
    
    /**
     * Returns the current position of the GraphicElement object on the page
     *
     * @return the current position of the GraphicElement object on the page
     */
    public Point getPosition() {
        // The origin comes from the subclass in element coordinates and is mapped through matrix
        // onto the page.
        double x = 0.0, y = 0.0;
        double ox = 0.0, oy = 0.0;
        {
			// One-element arrays serve as out parameters for computeOrigin and transform.
			double px[] = new double[] { ox };
			double py[] = new double[] { oy };
			computeOrigin(px, py);
			ox = px[0];
			oy = py[0];
		}
        {
			double px[] = new double[] { x };
			double py[] = new double[] { y };
			matrix.transform(ox, oy, px, py);
			x = px[0];
			y = py[0];
		}
        return new Point(x, y);
    }
    
    /**
     * Sets the current position of the GraphicElement object on the page
     *
     * @param value the current position of the GraphicElement object on the page coordinates to set
     */
    public void setPosition(Point value) {
        moveTo(value);
    }
    
    /**
     * Removes the element from the page
     */
    public final void remove() {
        // Delete from the page before release, which empties and nulls operators; afterwards the
        // element has no state or operators left.
        operatorCollection.delete(operators);
        release();
    }
    
    /**
     * Adds the element on the page
     *
     * @param page page to add
     */
    public void addOnPage(Page page) {
        lI.lI(page, graphicState, getParent(), operators);
    }
    
    /**
     * Returns position coordinates in the element's coordinate system
     *
     * @param value position coordinates on the page
     * @return position coordinates in the element's coordinate system
     */
    protected Point getRelativePosition(Point value) {
        // Example: if the origin maps to (100, 50) on the page and value is (30, 20), the result
        // is (70, 30).
        double x = 0.0, y = 0.0;
        double ox = 0.0, oy = 0.0;
        {
			double px[] = new double[] { ox };
			double py[] = new double[] { oy };
			computeOrigin(px, py);
			ox = px[0];
			oy = py[0];
		}
        {
			double px[] = new double[] { x };
			double py[] = new double[] { y };
			matrix.transform(ox, oy, px, py);
			x = px[0];
			y = py[0];
		}
        return new Point(x - value.getX(), y - value.getY());
    }
    
    /**
     * Moves the graphic element to the specified position
     *
     * @param value the position to move the object
     */
    protected void moveTo(Point value) {
        // newMatrix stays null unless the clip list holds more than one operator; it is only used
        // when the flag check below is true.
        Matrix newMatrix = null;
        lf mover = new lf();
        if (getGraphicState().getClipOperators() != null && getGraphicState().getClipOperators().size() > 1) {
            newMatrix = mover.lI(operators, getGraphicState(),
                    InternalHelper.lj(operatorCollection), getRelativePosition(value));
        }
        double offsetX = 0.0, offsetY = 0.0;
        if (!mover.lI()) {
            {
                // Offset from the current translation to the target, taken out of the matrix
                // scale. With no scaling and translation (10, 20), moving to (110, 70) with origin
                // (5, 5) gives (95, 45).
                double x = value.getX() - matrix.getE(),
				y = value.getY() - matrix.getF();
				double px[] = new double[] { offsetX };
				double py[] = new double[] { offsetY };
				matrix.unScale(x, y, px, py);
				offsetX = px[0];
				offsetY = py[0];
            }
            
            double ox = 0.0, oy = 0.0;
            {
                double px[] = new double[] { ox };
				double py[] = new double[] { oy };
				computeOrigin(px, py);
				ox = px[0];
				oy = py[0];
            }
            // Subtracting the origin makes the origin, not the translation point, land on value.
            offsetX -= ox;
            offsetY -= oy;
        }
        mover.lI(getOperatorList(), graphicState, operatorCollection, offsetX, offsetY);
        if (mover.lI()) {
            matrix = newMatrix;
        } else {
            matrix =  InternalHelper.lI(matrix,
                    new Matrix(1.0, 0.0, 0.0, 1.0, offsetX, offsetY));
        }
        // The state gets the same Matrix object, so the element and its graphics state stay in
        // step.
        this.graphicState.setMatrix(matrix);
    }
    
    /**
     * Computes the origin of the {@see GraphicElement} object.
     *
     * @param x the x-coordinate of the resulting origin
     * @param y the y-coordinate of the resulting origin
     */
    protected abstract void computeOrigin(double[] x, double[] y);
    
    /**
     * Creates a copy of the {@see GraphicElement} object.
     * @return a new {@see GraphicElement} object
     */
    abstract GraphicElement cloneWithParent(XFormPlacement xFormPlacement);
    
    /**
     * Get the parent XForm object.
     * @return the parent XForm object
     */
    public final XFormPlacement getParent() {
        return parent;
    }
    
    /**
     * Get the current graphics state.
     * @return the current graphics state
     */
    final GraphicState getGraphicState() {
        return graphicState;
    }
    
    /**
     * Get the context object
     * @return the context object
     */
    final l0h getContext() {
        return context;
    }

    /**
     * Returns the list of operators of the graphics element.
     *
     * @return the list of operators of the graphics element
     */
    public final List<Operator> getOperators() {
        return l0t.toJava(getOperatorList());
    }
    
    l0t<Operator> getOperatorList() {
        return operators;
    }

    /**
     * Clears and releases the internal structures.
     */
    final void release() {
        // Null checks let release run again after remove. The clip list and colors map are cleared
        // in place, so any holder of the same GraphicState sees them empty.
        if (operators != null) {
            operators.clear();
        }
        if (graphicState != null) {
            if (graphicState.getClipOperators() != null) {
                graphicState.getClipOperators().clear();
            }
            if (graphicState.getColorsAndStyles() != null) {
                graphicState.getColorsAndStyles().clear();
            }
        }
        graphicState = null;
        operators = null;
    }
    
}
