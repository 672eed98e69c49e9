package com.belvovio.merger.internal.c.a.t;

/**
 * Use this condition for tree processing.
 * 
 */
public interface ICondition<T>
{
    /**
     * Function checks some condition on an item.
     * 
     * @param item An item of the tree.
     */
    boolean check(T item);
}
