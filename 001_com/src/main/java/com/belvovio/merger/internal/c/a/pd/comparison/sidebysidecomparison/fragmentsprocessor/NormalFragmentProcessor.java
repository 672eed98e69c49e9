package com.belvovio.merger.internal.c.a.pd.comparison.sidebysidecomparison.fragmentsprocessor;

import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.TextFragment;
import com.belvovio.merger.internal.c.a.pd.TextFragmentAbsorber;
import com.belvovio.merger.internal.c.a.pd.TextSearchOptions;
import com.belvovio.merger.internal.c.a.pd.comparison.sidebysidecomparison.Fragment;
import com.belvovio.merger.internal.c.a.pd.comparison.sidebysidecomparison.TextFragmentRectanglesComparer;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
        Simple fragments processor: iterates text fragment absorber's fragments.
    
    */
public class NormalFragmentProcessor extends ExtractedFragmentsProcessorBase {
	/**
        Initializes a new instance of the <see cref="NormalFragmentProcessor" /> class.
    
        @param comparer Comparer of rectangles.
    */
	public NormalFragmentProcessor(TextFragmentRectanglesComparer comparer) {
		super(comparer);
	}

	/**
        Extract text fragments by using <see cref="TextFragmentAbsorber" />.
    
        @param page The target page.
        @return Sorted list of extracted fragments.
    */
	@Override
	protected List2<TextFragment> extractTextFragments(Page page) {
		// Exclude areas are passed to the absorber. No further filtering is done here.
		TextSearchOptions searchOptions = new TextSearchOptions(false);
		searchOptions.setExcludeRectangles(getExcludeAreas());

		TextFragmentAbsorber absorber = new TextFragmentAbsorber();
		absorber.setTextSearchOptions(searchOptions);

		if (getSearchArea() != null) {
			absorber.getTextSearchOptions().setRectangle(getSearchArea());
		}

		absorber.visit(page);
		// The fragments are copied into a new list so the base class can sort it.
		List2<TextFragment> fragments = new List2<TextFragment>();
		for (TextFragment fragment : absorber.getTextFragments()) {
			fragments.addItem(fragment);
		}

		return fragments;
	}

	/**
        Creates fragments for comparison algorithms from <see cref="TextFragment" />.
    
        @param textFragments The text fragments.
        @return List of fragments for comparison algorithms.
    */
	@Override
	protected List2<Fragment> createFragments(List2<TextFragment> textFragments) {
		// An empty input gives an empty list, never null.
		if (textFragments.size() == 0) {
			return new List2<Fragment>();
		}

		// This gives the same result as the general loop below. Each TextFragment maps to exactly
		// one Fragment, in order.
		if (textFragments.size() == 1) {
			List2<Fragment> resultList = new List2<Fragment>();
			resultList.addItem(new Fragment(textFragments.get_Item(0)));
			return resultList;
		}

		List2<Fragment> fragmentList1 = new List2<Fragment>();
		for (int i = 0; i < textFragments.size(); i++) {
			fragmentList1.addItem(new Fragment(textFragments.get_Item(i)));
		}

		return fragmentList1;
	}
}
