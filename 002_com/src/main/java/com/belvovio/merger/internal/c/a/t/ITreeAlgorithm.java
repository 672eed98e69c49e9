package com.belvovio.merger.internal.c.a.t;

/**
 * Use this algorithm for tree processing.
 * 
 */
public interface ITreeAlgorithm<T>
{
    /**
     * Function alg. Do something with an item.
     * 
     * @param item An item of the tree.
     * @param level Tree level of item.
     */
    void alg(T item, int level);

    /**
     * Function postAlg. Do something after processing of an item subtree.
     * 
     * @param item An item of the tree.
     * @param level Tree level of item.
     */
    void postAlg(T item, int level);

    /**
     * Function preAlg. Do something before processing of an item subtree.
     * 
     * @param item An item of the tree.
     * @param level Tree level of item.
     */
    void preAlg(T item, int level);
}
