package com.belvovio.merger.internal.c.a.pd.comparison.sidebysidecomparison.fragmentsprocessor;

import com.belvovio.merger.internal.c.a.pd.Page;
import com.belvovio.merger.internal.c.a.pd.Rectangle;
import com.belvovio.merger.internal.c.a.pd.TextFragment;
import com.belvovio.merger.internal.c.a.pd.comparison.sidebysidecomparison.Fragment;
import com.belvovio.merger.internal.c.a.pd.comparison.sidebysidecomparison.TextFragmentRectanglesComparer;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ProtectedApi;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Disposable;

import java.util.Iterator;

/**
        Base class for extracted fragments processors.
    
    */
public abstract class ExtractedFragmentsProcessorBase {
	/**
        Gets areas that will not be processed.
    
        @return Areas that will not be processed.
    */
	private Rectangle[] excludeAreas;

	/**
	 * Null means no exclusion. Subclasses check for null before using these areas.
	 */
	final Rectangle[] getExcludeAreas() {
		return excludeAreas;
	}

	public final void setExcludeAreas(Rectangle[] value) {
		excludeAreas = value;
	}

	/**
        Gets the area within which the assembly will be performed processed.
    
        @return the area within which the assembly will be performed processed.
    */
	private Rectangle searchArea;

	/**
	 * Null means the whole page is searched. Subclasses check for null before applying it.
	 */
	final Rectangle getSearchArea() {
		return searchArea;
	}

	public final void setSearchArea(Rectangle value) {
		searchArea = value;
	}

	private final TextFragmentRectanglesComparer comparer;

	/**
        Initializes a new instance of the <see cref="ExtractedFragmentsProcessorBase" /> class.
    
        @param comparer Comparer of rectangles.
    */
	protected ExtractedFragmentsProcessorBase(TextFragmentRectanglesComparer comparer) {
		this.comparer = comparer;
	}

	/**
        Prepares fragments for processing.
    
        @param page The page to process at.
        @param fullText String, which containing all text.
        @return Sorted list of extracted fragments.
    */
	public final List2<Fragment> prepareFragments(Page page, String[] fullText) {
		// Fragments are sorted by rectangle before conversion, so list order and text order follow
		// the comparer. Otherwise they follow extraction order.
		List2<TextFragment> textFragments = extractTextFragments(page);
		textFragments.sort(new ProtectedApi<TextFragment>() {
			public String getName() {
				return "Aspose.Pdf.Comparison.SideBySideComparison.ExtractedFragmentsProcessorBase.TextFragmentsCompare(Aspose.Pdf.Text.TextFragment,Aspose.Pdf.Text.TextFragment)";
			}

			@Override
			public int compare(TextFragment x, TextFragment y) {
				return compareFragments(x, y);
			}
		});

		List2<Fragment> processedFragments = createFragments(textFragments);
		// fullText is an output parameter and needs at least one slot. The text is built from the
		// processed fragments, so offsets in it match the fragment text lengths walked by
		// ChangeRectangleCalculator.
		fullText[0] = buildText(processedFragments);
		return processedFragments;

	}

	/**
        Extract text fragments by using <see cref="TextFragmentAbsorber" />.
    
        @param page The target page.
        @return Sorted list of extracted fragments.
    */
	protected abstract List2<TextFragment> extractTextFragments(Page page);

	/**
        Creates fragments for comparison algorithms from <see cref="TextFragment" />.
    
        @param textFragments The text fragments.
        @return List of fragments for comparison algorithms.
    */
	protected abstract List2<Fragment> createFragments(List2<TextFragment> textFragments);

	private int compareFragments(TextFragment fragment1, TextFragment fragment2) {
		return comparer.compare(fragment1.getRectangle(), fragment2.getRectangle());
	}

	private String buildText(List2<Fragment> fragments) {
		TextBuilder2 builder = new TextBuilder2();
		Iterator<Fragment> iterator = fragments.iterator();
		try {
			while (iterator.hasNext()) {
				Fragment frag = iterator.next();
				builder.append(frag.getText());
			}
		} finally {
			// The iterator is disposed even if appending throws.
			if (TypeCast.isInstance(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
		return builder.toString();
	}
}
