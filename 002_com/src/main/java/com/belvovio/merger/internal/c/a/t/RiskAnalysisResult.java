/*
 * Holds risk statistics keyed by page number and returns the collection for a page that is asked
 * for.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Collections.Generic.IGenericDictionary;

public class RiskAnalysisResult {
    private IGenericDictionary<Integer, RiskItemStatisticsCollection> statisticsByPage;

    public RiskItemStatisticsCollection getPageStatistics(int pageNumber) {
        // The int page number is boxed to an Integer key; statisticsByPage must be non-null, or
        // this throws a NullPointerException.
        return statisticsByPage.get(pageNumber);
    }
}
