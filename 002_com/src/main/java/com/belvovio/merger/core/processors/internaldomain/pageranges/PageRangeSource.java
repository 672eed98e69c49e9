/*
 * Implementations return a list of page numbers; PageRangeArray builds its list from an array.
 */
package com.belvovio.merger.core.processors.internaldomain.pageranges;

/**
 A source of page numbers.
 */
public interface PageRangeSource
{
	java.util.List<Integer> getPageNumbers();
}
