/*
 * Static bridge that lets code in other packages reach package-level members of the vector types:
 * element operators and state, clearing, a collection's owner and the painting-operator test. It
 * also exposes GraphicAppender. It only delegates and holds no state of its own.
 */
package com.belvovio.merger.internal.c.a.pd.vector;

import com.belvovio.merger.internal.c.a.pd.Operator;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

public class InternalHelper {
    private InternalHelper() {
    }

    /**
     * Creates a new GraphicAppender for the page on every call and passes it the collection and
     * rectangle.
     */
    public static void graphicAppender_addGraphicToPage(Page page, GraphicElementCollection collection, Rectangle rectangle) {
        (new GraphicAppender(page)).addGraphic(collection, rectangle);
    }

    public static List2<Operator> getOperatorsInternal(GraphicElement element) {
        return element.getOperators();
    }

    public static void clear(GraphicElement element) {
        element.clear();
    }

    public static XFormPlacement getParent(GraphicElementCollection collection) {
        return collection.getOwner();
    }

    /**
     * Gives the same result as isPathPaintingOperator below; both delegate to GraphicsAbsorber.
     */
    public static boolean GraphicsAbsorber_isPathPaintingOperator(String commandName) {
        return GraphicsAbsorber.isPathPaintingOperator(commandName);
    }

    public static boolean isPathPaintingOperator(String commandName) {
        return GraphicsAbsorber.isPathPaintingOperator(commandName);
    }

    public static GraphicState getGraphicState(GraphicElement element) {
        return element.getState();
    }

    public static List2<Operator> getAllOperators(GraphicState state) {
        return state.getOperators();
    }
}
