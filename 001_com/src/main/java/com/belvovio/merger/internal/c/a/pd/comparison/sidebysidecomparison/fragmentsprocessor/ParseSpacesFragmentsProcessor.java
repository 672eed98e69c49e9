package com.belvovio.merger.internal.c.a.pd.comparison.sidebysidecomparison.fragmentsprocessor;

import com.belvovio.merger.internal.c.a.pd.TextFragment;
import com.belvovio.merger.internal.c.a.pd.comparison.sidebysidecomparison.Fragment;
import com.belvovio.merger.internal.c.a.pd.comparison.sidebysidecomparison.FragmentWithSpaces;
import com.belvovio.merger.internal.c.a.pd.comparison.sidebysidecomparison.TextFragmentRectanglesComparer;
import com.belvovio.merger.internal.c.a.pd.internal.conversion.TypeCast;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CalendarDate;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.MathHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.RandomNumber;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

import java.util.HashSet;

/**
        Medium fragments processor: arranges all fragments and calculates the distances between them. <para><see cref="Fragment.wordsNumberBetweenPreviousFragment" /> and <see cref="Fragment.distanceBetweenPreviousFragment" /> are assigned.</para>
    
    
        <see cref="NormalFragmentProcessor" />
    
    */
public class ParseSpacesFragmentsProcessor extends NormalFragmentProcessor {
	private boolean parseLineBreaks;

	/**
        Gets a value indicating whether to parse line breaks.
    
        @return <c>true</c> if line breaks should be parsed; otherwise, <c>false</c>.
    */
	public final boolean isParseLineBreaks() {
		return parseLineBreaks;
	}

	public final void setParseLineBreaks(boolean value) {
		parseLineBreaks = value;
	}

	/**
	 * The smallest gap counted as a space is this share of the left fragment's height. For
	 * example, a height of 11 gives a minimum of about 1.5.
	 */
	private static final double spaceWidthRatio = 0.13636;

	/**
	 * The sample's average character width is scaled by this factor to estimate a space width.
	 */
	private static final double spaceMeasureRatio = 0.568;

	/**
	 * At most this many distinct characters are sampled per page.
	 */
	private static final int sampleSize = 20;

	/**
        Initializes a new instance of the <see cref="ParseSpacesFragmentsProcessor" /> class.
    
        @param comparer Comparer of rectangles.
    */
	public ParseSpacesFragmentsProcessor(TextFragmentRectanglesComparer comparer) {
		super(comparer);
	}

	/**
        Creates fragments for comparison algorithms from <see cref="TextFragment" />.
    
        @param textFragments The text fragments.
        @return List of fragments for comparison algorithms.
    */
	@Override
	protected List2<Fragment> createFragments(List2<TextFragment> textFragments) {
		// Fewer than two fragments leaves no gaps to measure and no need for a sample.
		if (textFragments.size() == 0) {
			return new List2<Fragment>();
		}

		if (textFragments.size() == 1) {
			List2<Fragment> singleFragmentList = new List2<Fragment>();
			singleFragmentList.addItem(new Fragment(textFragments.get_Item(0)));
			return singleFragmentList;
		}

		// The sample is built once per page and shared by every gap measurement below.
		String sample = buildSampleChars(textFragments, sampleSize);
		List2<Fragment> fragmentList = new List2<Fragment>();
		int[] measure = new int[]{0};
		double[] spaceWidth = new double[]{0.0};
		// Each fragment except the last is classified by its relation to the next one. The last
		// fragment is added afterwards as a plain Fragment.
		for (int i = 1; i < textFragments.size(); i++) {
			// In PDF coordinates y grows upward. A previous bottom at or above the next top means
			// the next fragment is on a lower line.
			if (isParseLineBreaks() && textFragments.get_Item(i - 1).getRectangle().getLLY() >= textFragments.get_Item(i).getRectangle().getURY()) {
				fragmentList.addItem(new FragmentWithSpaces(textFragments.get_Item(i - 1), true));
			} else {
				if (hasSpaceBetween(textFragments.get_Item(i - 1), textFragments.get_Item(i), sample, measure,
                spaceWidth)) {
					fragmentList.addItem(new FragmentWithSpaces(textFragments.get_Item(i - 1), measure[0],
                    spaceWidth[0]));
				} else {
					fragmentList.addItem(new Fragment(textFragments.get_Item(i - 1)));
				}
			}
		}

		fragmentList.addItem(new Fragment(textFragments.get_Item(textFragments.size() - 1)));
		return fragmentList;
	}

	/**
        Builds the sample chars.
    
        @param textFragments The text fragments.
        @param sampleSize Size of the sample.
        @return String with random chars from text fragments list.
    */
	private String buildSampleChars(List2<TextFragment> textFragments, int sampleSize) {
		// The seed comes from the current time, so the sample, and any gap measured with it, can
		// differ between runs on the same page.
		RandomNumber rnd = new RandomNumber((int) CalendarDate.getNow().getTicks());
		HashSet<Character> uniqueChars = new HashSet<Character>();
		int textFragmentsMaxIndex = textFragments.size() - 1;
		int endRetries = sampleSize;
		int retries = 0;
		// Whitespace is skipped and uppercase is folded to lowercase. Only distinct characters
		// count toward the sample size.
		while (uniqueChars.size() < sampleSize) {
			int sourceIndex = rnd.nextInt(0, textFragmentsMaxIndex);
			int charIndex = rnd.nextInt(0, textFragments.get_Item(sourceIndex).getText().length() - 1);
			char ch = textFragments.get_Item(sourceIndex).getText().charAt(charIndex);
			if (CharUtil.isUpperCase(ch)) {
				ch = CharUtil.toLowerCase(ch);
			}

			// A whitespace pick counts like a duplicate pick.
			if (CharUtil.isWhiteSpace(ch) || uniqueChars.contains(ch)) {
				retries++;
			} else {
				// A newly found character resets the duplicate count only while that count is at
				// most 10. Sampling stops after 20 duplicate or whitespace picks.
				if (retries <= endRetries / 2) {
					retries = 0;
				}
				uniqueChars.add(ch);
			}
			if (retries >= endRetries) {
				break;
			}
		}

		TextBuilder2 sampleTextBuilder = new TextBuilder2(uniqueChars.size());
		for (char samplechar : uniqueChars) {
			sampleTextBuilder.append(samplechar);
		}

		return sampleTextBuilder.toString();
	}

	/**
        Checks space between two text fragments.
    
        @param textFragment1 First text fragment.
        @param textFragment2 Second text fragment.
        @param sample Random chars, composed of substring of extracted text.
        @param measure Amount of spaces between text fragments.
        @param spaceWidth Space width between text fragments.
        @return Has space between text fragments or not.
    */
	private boolean hasSpaceBetween(TextFragment textFragment1, TextFragment textFragment2, String sample, int[] measure,
            double[] spaceWidth) {
		// The output slots are reset first, so any false return leaves 0 spaces and 0 width.
		measure[0] = 0;
		spaceWidth[0] = 0.0;
		// A line break counts as a space (measure 1, width 0) unless the previous fragment is
		// exactly one space.
		if (textFragment1.getRectangle().getLLY() >= textFragment2.getRectangle().getURY()) {
			if (!StringHelper.isEqual(textFragment1.getText(), " ")) {
				measure[0] = 1;
			}

			return true;
		} else {
			double minSpaceWidth = textFragment1.getRectangle().getHeight() * spaceWidthRatio;
			double width = textFragment2.getRectangle().getLLX() - textFragment1.getRectangle().getURX();

			// A gap narrower than the minimum, including any overlap (negative gap), means the
			// fragments are joined with no space.
			if (width < minSpaceWidth) {
				return false;
			}

			double heightSpaceMeasure = textFragment1.getTextState().measureString(" ");
			// A gap up to the font's own width of one space counts as exactly one space.
			if (width >= minSpaceWidth && width <= heightSpaceMeasure) {
				measure[0] = 1;
				spaceWidth[0] = width;
				return true;
			}

			double newSpaceMeasure = 0;
			if (!sample.isEmpty()) {
				newSpaceMeasure = textFragment1.getTextState().measureString(sample) * spaceMeasureRatio / sample
                .length();
			}

			// The sample-based unit is used only when the sample has more than 16 characters,
			// gives a nonzero unit, and the font's space is over 1.3 times that unit. For example,
			// 20 characters measuring 100 give 100 × 0.568 / 20 = 2.84. A space of 4 exceeds
			// 3.692, so a 14.2 gap rounds to 5 spaces.
			if (!sample.isEmpty() && heightSpaceMeasure > newSpaceMeasure * 1.3 && sample.length() > 16 && Double
              .compare(newSpaceMeasure, 0) != 0) {
				measure[0] = TypeCast.clamp(MathHelper.round(width / newSpaceMeasure), 14);
			} else {
				measure[0] = TypeCast.clamp(MathHelper.round(width / heightSpaceMeasure), 14);
			}

			spaceWidth[0] = width;
			return true;
		}
	}
}
