/*
 * Extracts each run of non-whitespace on a page as its own text fragment and keeps those inside
 * the configured search area or outside every excluded area. extractTextFragments configures an
 * absorber with the exclude rectangles and the optional search rectangle, visits the page, then
 * hands the fragments to filterFragments, which checks each fragment rectangle again. When a
 * search area is set, it alone decides the filtering and the exclude areas are not checked there.
 * Fragment creation is inherited unchanged from NormalFragmentProcessor.
 */
package com.belvovio.merger.internal.c.a.pd.comparison.sidebysidecomparison.fragmentsprocessor;

import com.belvovio.merger.internal.c.a.pd.InternalHelper;
import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.TextExtractionOptions;
import com.belvovio.merger.internal.c.a.pd.TextFragment;
import com.belvovio.merger.internal.c.a.pd.TextFragmentAbsorber;
import com.belvovio.merger.internal.c.a.pd.TextSearchOptions;
import com.belvovio.merger.internal.c.a.pd.comparison.sidebysidecomparison.TextFragmentRectanglesComparer;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.regex.Vp8Residual;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

/**
        Simplified fragments processor: textFragmentAbsorber is configured to ignore spaces and the resulting fragments are fully processed.
    
    */
public class IgnoreSpacesFragmentsProcessor extends NormalFragmentProcessor {
	/**
        Initializes a new instance of the <see cref="IgnoreSpacesFragmentsProcessor" /> class.
    
        @param comparer Comparer of rectangles.
    */
	public IgnoreSpacesFragmentsProcessor(TextFragmentRectanglesComparer comparer) {
		super(comparer);
	}

	/**
        Extract text fragments by using <see cref="T:Aspose.Pdf.Text.TextFragmentAbsorber" />.
    
        @param page The target page.
        @return Sorted list of extracted fragments.
    */
	@Override
	protected List2<TextFragment> extractTextFragments(Page page) {
		TextSearchOptions searchOptions = new TextSearchOptions(true);
		searchOptions.setExcludeRectangles(getExcludeAreas());

		// The pattern matches runs of non-whitespace characters, so each fragment is one
		// whitespace-free token.
		TextFragmentAbsorber absorber = InternalHelper
					.createAbsorber(Vp8Residual.createRegex("\\S+", 0));
		absorber.setExtractionOptions(new TextExtractionOptions(2));
		absorber.setTextSearchOptions(searchOptions);

		// The search rectangle is applied only when one is set.
		if (getSearchArea() != null) {
			absorber.getTextSearchOptions().setRectangle(getSearchArea());
		}

		absorber.visit(page);
		return filterFragments(absorber.getTextFragments());
	}

	/**
        Filters fragments by searchArea and excludeAreas of text search options.
    
        @param extractedFragments Extracted fragments.
        @return Filtered fragments.
    */
	private List2<TextFragment> filterFragments(Iterable<TextFragment> extractedFragments) {
		List2<TextFragment> filteredFragments = new List2<TextFragment>();

		// The search area wins over exclude areas: a fragment counts only if the area includes its
		// rectangle, whatever the exclude list holds.
		if (getSearchArea() != null) {
			Iterator<TextFragment> iterator = extractedFragments.iterator();
			try {
				while (iterator.hasNext()) {
					TextFragment fragment = iterator.next();
					if (getSearchArea().isInclude(fragment.getRectangle(), 0)) {
						filteredFragments.addItem(fragment);
					}
				}
			} finally {
				// The iterator is disposed in a finally block, so this happens even if filtering
				// throws.
				if (TypeCast.isInstance(iterator, Disposable.class)) {
					((Disposable) iterator).dispose();
				}
			}
			return filteredFragments;
		}

		if (getExcludeAreas() != null) {
			for (TextFragment fragment : extractedFragments) {
				if (isExcluded(getExcludeAreas(), fragment.getRectangle())) {
					continue;
				}

				filteredFragments.addItem(fragment);
			}
		} else {
			// With neither a search area nor exclude areas, every extracted fragment is copied
			// into the result in order.
			List2<TextFragment> tmpList = new List2<TextFragment>();

			for (TextFragment textFragment : extractedFragments) {
				tmpList.addItem(textFragment);
			}

			return tmpList;
		}

		return filteredFragments;
	}

	/**
	 * Returns true at the first excluded rectangle that includes the fragment; an empty array
	 * excludes nothing.
	 */
	private boolean isExcluded(Rectangle[] excludedRectangles, Rectangle rectangle) {
		for (Rectangle exc : excludedRectangles) {
			if (exc.isInclude(rectangle, 0)) {
				return true;
			}
		}

		return false;
	}
}
