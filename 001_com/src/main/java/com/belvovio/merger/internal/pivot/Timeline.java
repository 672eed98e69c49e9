/*
 * Works out a pivot timeline's style, position and size, and builds the drawing layout: a caption,
 * a range text, and one labelled period cell per year, quarter, month or day. createLayout reads
 * the sizes and style, then fillLayout sizes the scrollbar thumb and the selection from period
 * counts and hands off to addPeriods. addPeriods walks calendar counters forward from startDate
 * and fills each cell through the per-level helpers. The selection field is resolved on demand to
 * a workbook TimelineStyle, and the result is kept in the field. copyFrom needs the target's owner
 * set, and it fills both the style and the cache from the target workbook.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.office.api.cells.system.time.DateTimeComparer;
import com.belvovio.merger.internal.office.api.cells.runtime.lang.collections.CellAreaList;
import com.belvovio.merger.internal.office.api.cells.runtime.lang.CellStrings;

public class Timeline {

    /**
     * Default identifier; copyFrom replaces it with the source's value.
     */
    String id = "{7E03D99C-DC04-49d9-9315-930204A7B6E9}";
    String key;
    String linkedName;
    String caption;
    boolean showLabel;
    boolean showHeader;
    boolean showScrollbar;
    boolean allowRange;
    int level;
    int formatLevel;
    DateTime startDate;
    /**
     * Holds an Integer style index, a String style name, a resolved TimelineStyle, or null;
     * getPivotCache turns any of these into a TimelineStyle and stores it back here.
     */
    Object selection;
    String selectedName;
    TimelineCollection owner;
    TimelineCache cache;
    TimelineShape shape;

    /**
     * Geometry is stored in these units; the pixel accessors convert at the default DPI, and the
     * setters also push the pixel value to the shape.
     */
    int widthUnits;
    int heightUnits;
    int leftUnits;
    int topUnits;

    /**
     * Expects this.owner to be set already. Calling t.getPivotCache() resolves and rewrites the
     * source's own selection field as a side effect.
     */
    void copyFrom(Timeline t, CopyOptions options) {
        this.id = t.id;
        this.key = t.key;
        this.linkedName = t.getLinkedName();
        this.caption = t.caption;

        this.showLabel = t.showLabel;
        this.showHeader = t.showHeader;
        this.showScrollbar = t.showScrollbar;
        this.allowRange = t.allowRange;
        this.level = t.level;
        this.formatLevel = t.formatLevel;
        this.startDate = t.startDate;
        this.selection = t.selection;
        this.selectedName = t.selectedName;

        this.widthUnits = t.widthUnits;
        this.heightUnits = t.heightUnits;
        this.leftUnits = t.leftUnits;
        this.topUnits = t.topUnits;

        // The selection is replaced only when the source's style name parses to 12. In every other
        // case the value copied above is kept, and the else branch assigns it again.
        if ((int)TimelineHelper.parseStyleIndex(t.getSelectionName()) == 12) {
            WorksheetCollection sourceW = t.owner.getWorksheets();
            WorksheetCollection targetW = this.owner.getWorksheets();

            if (sourceW.getTableStyles().get(t.getPivotCache().getName()) != null) {
                // A new TimelineStyle is built only when the target workbook has no table style
                // under that name, so running the copy twice does not create a duplicate.
                if (targetW.getTableStyles().getCount() == 0 || targetW.getTableStyles().get(t.getPivotCache().getName()) == null) {
                    this.selection = new TimelineStyle(targetW.getTableStyles(), t.getPivotCache().getName(), targetW.getTimelineStyles());
                    ((TimelineStyle)this.selection).copyFrom(t.getPivotCache(), options);

                    // Registering the style with the target's timeline styles is what lets later
                    // name lookups in getPivotCache find it.
                    targetW.getTimelineStyles().add((TimelineStyle)this.selection);
                }
            }

        } else
            this.selection = t.selection;

        // The cache is copied through the target workbook's cache collection with the source sheet
        // passed in. This timeline is then added to the copied cache, so the cache lists the
        // timelines that use it.
        this.cache = this.owner.getWorksheets().getTimelineCaches().copy(t.cache, t.owner.getWorksheet(), options);
        this.cache.getTimelines().add(this);
    }


    /**
     * Both constructors call this before owner is assigned. Selection 0 is an index that
     * getPivotCache later resolves to the first timeline style.
     */
    private void initDefaults() {
        selection = 0;
        showLabel = true;
        allowRange = true;
        showHeader = true;
        showScrollbar = true;
    }

    Timeline(TimelineCollection owner, TimelineShape shape) {
        initDefaults();

        this.owner = owner;
        this.shape = shape;

    }

    /**
     * Creates a new shape on the owner's worksheet, so owner and its worksheet must be non-null.
     * The other constructor takes an existing shape instead.
     */
    Timeline(TimelineCollection owner) {
        initDefaults();
        this.owner = owner;
        this.shape = new TimelineShape(this.owner.getWorksheet().getShapes(), this);

    }

    /**
     * Resolves in this order: an existing TimelineStyle, then null (style 0), then a String looked
     * up by name, then an Integer looked up by index. The result is written back, so later calls
     * return at the first check.
     */
    TimelineStyle getPivotCache() {
        if (selection instanceof TimelineStyle)
            return (TimelineStyle)selection;

        if (selection == null) {
            selection = owner.getWorksheets().getTimelineStyles().get(0);
        } else if (selection instanceof String) {
            TimelineStyle c;
            // Example: "Foo Bar" with no style of that name parses "Foo". If that parse gives 12,
            // or the name has no space after its first character, style 0 is used.
            if ((c = owner.getWorksheets().getTimelineStyles().get((String)selection)) == null) {
                // Unknown name: fall back to the style named by the text before the first space
                String s = (String) selection;
                int i = s.indexOf(' ');
                int k = 0;

                // Starting at 12 sends a name with no space, or one that begins with a space (i ==
                // 0), to the index-0 fallback on the next line.
                int t = 12;
                if (i > 0) {
                    t = TimelineHelper.parseStyleIndex(s.substring(k, k + i));
                }
                if (t == 12) t = 0;
                selection = owner.getWorksheets().getTimelineStyles().get(t);
            } else
                selection = c;
        }

        // Reached for an Integer stored by initDefaults or setSelectionName; the String and null
        // branches above already leave a TimelineStyle.
        if (selection instanceof Integer)
            selection = owner.getWorksheets().getTimelineStyles().get((int) (Integer) selection);
        return (TimelineStyle)selection;
    }

    /**
     * Returns a name without resolving the selection; an Integer index is mapped to its name
     * through TimelineHelper.getStyleName.
     */
    String getSelectionName() {
        if (selection == null) return null;

        if (selection instanceof String)
            return (String)selection;
        else if (selection instanceof Integer)
            return TimelineHelper.getStyleName((Integer)selection);
        else return ((TimelineStyle)selection).getName();
    }

    /**
     * Names that parse to an index other than 12 are stored as an Integer. Anything else keeps the
     * raw string for lookup by name in getPivotCache.
     */
    void setSelectionName(String name) {
        int r = (int)TimelineHelper.parseStyleIndex(name);
        if (r != 12)
            selection = r;
        else
            selection = (String)name;
    }

    /**
     * Caption
     */
    public String getCaption() {
        return caption;
    }

    public void setCaption(String value) {
        caption = value;
    }

    TimelineShape getShape() {
        return shape;
    }

    /**
     * Timeline Name
     */
    public String getName() {
        return this.getShape().getName();
    }

    public void setName(String value) {
        this.getShape().setName(value);
    }

    String getLinkedName()
    {
        return linkedName;
    }

    void setLinkedName(String linkedName)
    {
        this.linkedName = linkedName;
    }


    /**
     * Reads the stored units, not the shape, so changing the shape directly does not change what
     * these getters return.
     */
    public int getLeftPixel() {
        return UnitConverter.toPixels(this.leftUnits, UnitConverter.getDefaultDpi());
    }

    /**
     * Timeline Position X in Pixel
     *
     * @param value
     */
    public void setLeftPixel(int value) {
        // Updates both the units field and the shape so the layout and the drawn shape stay in
        // step.
        this.leftUnits = UnitConverter.fromPixels(value, UnitConverter.getDefaultDpi());
        this.getShape().setLeft(value);
    }

    public int getTopPixel() {
        return UnitConverter.toPixels(this.topUnits, UnitConverter.getDefaultDpi());
    }

    /**
     * Timeline Position Y in Pixel
     *
     * @param value
     */
    public void setTopPixel(int value) {
        this.topUnits = UnitConverter.fromPixels(value, UnitConverter.getDefaultDpi());
        this.getShape().setTop(value);
    }

    /**
     * Timeline Width in Pixel
     */
    public int getWidthPixel() {
        return UnitConverter.toPixels(this.widthUnits, UnitConverter.getDefaultDpi());
    }

    /**
     * Timeline Width in Pixel
     */
    public void setWidthPixel(int value) {
        this.widthUnits = UnitConverter.fromPixels(value, UnitConverter.getDefaultDpi());
        this.getShape().setWidth(value);
    }

    /**
     * Timeline Height in Pixel
     */
    public int getHeightPixel() {
        return UnitConverter.toPixels(this.heightUnits, UnitConverter.getDefaultDpi());
    }

    /**
     * Timeline Height in Pixel
     */
    public void setHeightPixel(int value) {
        this.heightUnits = UnitConverter.fromPixels(value, UnitConverter.getDefaultDpi());
        this.getShape().setHeight(value);
    }

            /**
             * Needs cache and cache.state to be set. The style is resolved once through
             * getPivotCache and shared by every element and label below.
             */
            TimelineLayout createLayout() {
		TimelineLayout layout = new TimelineLayout();

		layout.width = getWidthPixel();
		layout.height = getHeightPixel();
		layout.borderWidth = 1.5F;

		TimelineStyle psc = getPivotCache();
		layout.wholeStyle = psc.getElementStyle(0);

		layout.caption = getCaption();

		layout.headerStyle = psc.getElementStyle(9);

		// A null selection gives the text "All Periods"; otherwise the text's form follows
		// formatLevel, not level.
		layout.rangeText = formatRange(cache.state.selection);
		layout.rangeLabelStyle = psc.getLabelStyle(0);
		layout.levelText = TimelineHelper.getLevelName(level);
		layout.levelLabelStyle = psc.getLabelStyle(1);

            fillLayout(layout, psc);

            return layout;
        }

	/**
	 * Example: width 350 gives sw 338. At month level, splitUnits gives 6 whole cells of 49 plus
	 * 44 left over, so count is 7 and rest is 44. The track tw is 338 - 30 = 308.
	 */
	private void fillLayout(TimelineLayout layout, TimelineStyle psc) {
		DateRange curRange = cache.state.selection;
		DateRange totalRange= cache.state.bounds;

		int total = countPeriods(totalRange.start, totalRange.end, level);

		int sw = (int) layout.width - 12;
		int[] periodCount = {0};
		int[] remainder = {0};
		splitUnits(sw, periodCount, remainder);
		int count = periodCount[0];
		int rest = remainder[0];

		layout.leftLeader = 15;
		layout.rightLeader = 8;
		layout.trailerWidth = 5;

            float tw = sw - layout.leftLeader * 2;

		// With 24 months in bounds and 7 visible, the scrollbar is shown and thumbWidth is 308 * 7
		// / 24 ≈ 89.8. The division is in float because tw is a float.
		if (count < total && allowRange) {
                layout.showScrollbar = true;

                layout.thumbWidth = (tw * count / total);
                layout.thumbMinWidth = 15;
                // One is subtracted because countPeriods includes both ends, so a startDate equal
                // to the bounds start gives an offset of 0.
                layout.thumbOffset = tw * (countPeriods(totalRange.start, startDate, level) - 1) / total;
            } else {
                layout.showScrollbar = false;
            }

            // With no current selection, the selection bar spans the whole track, because cc stays
            // equal to total.
            int cc = total;
            if (curRange != null) cc = countPeriods(curRange.start, curRange.end, level);
            float val = tw * cc / total;
            layout.selectionMinWidth = 7;
            layout.selectionWidth = val;

            cc = 0;
            // Example: a selection that starts in the third month of the bounds gives cc = 3 - 1 =
            // 2, so the offset is 308 * 2 / 24.
            if (curRange != null) cc = countPeriods(totalRange.start, curRange.start, level) - 1;
            layout.selectionOffset = tw * cc / total;

            // Capping at total stops addPeriods from drawing cells past the bounds when the width
            // could fit more.
            if (count > total) count = total;
            addPeriods(layout, psc, curRange, count, rest);
        }

	/**
	 * Keeps separate year, quarter, month and day counters taken from startDate and advances only
	 * the one for the current level. Any level outside 0 to 3 throws.
	 */
	private void addPeriods(TimelineLayout layout, TimelineStyle psc, DateRange curRange, int count, int rest) {
		DateTime st = startDate;
		int y = st.getYear();
		int m = st.getMonth();
		int q = (int)TimelineHelper.getQuarter(m);
		int d = st.getDay();

		for (int i = 0; i < count; i++) {
                TimelinePeriod period = new TimelinePeriod();

                switch (level) {
                    case 0: //Year
                        yearPeriod(psc, curRange, y, period);
                        y++;
                        break;
                    case 1: //Quarter
                        quarterPeriod(psc, curRange, y, q, i, period);
                        q++;
                        if (q > 4) {
                            q = 1;
                            y++;
                        }
                        break;
                    case 2: //Month
                        monthPeriod(psc, curRange, y, m, i, period);
                        m++;
                        if (m > 12) {
                            m = 1;
                            y++;
                        }
                        break;
                    case 3: //Day
                        dayPeriod(psc, curRange, y, m, d, i, period);
                        d++;
                        // The month rollover is checked separately, so a day that wraps past
                        // December 31 also moves the year forward.
                        if (d > daysInMonth(y, m)) {
                            d = 1;
                            m++;
                        }
                        if (m > 12) {
                            m = 1;
                            y++;
                        }
                        break;
                    default: throw new CellsException(6, "Error level value");
                }

                // The last period takes the width left over by the split
                if (i == count-1 && rest > 1)
                    period.width = rest;

                CellAreaList.add(layout.periods, period);
            }
        }

	/**
	 * Adds a header on the first cell and on day 1, so each month group is labelled. Fill style 5
	 * marks days outside the selection, and style 4 is used otherwise, including when there is no
	 * selection.
	 */
	private void dayPeriod(TimelineStyle psc, DateRange curRange, int y, int m, int d, int i, TimelinePeriod p) {
		if (i == 0 || d == 1) {
                p.headerText = TimelineHelper.getMonthName(m) + " " + y;
                p.headerStyle = psc.getLabelStyle(2);
            }

            p.label = NumberParser.format(d);
            p.labelStyle = psc.getLabelStyle(3);
            p.labelHeight = 17;
            p.width = 29;

            if (curRange != null && !isDayInRange(curRange, y, m, d))
                p.fillStyle = psc.getLabelStyle(5);
            else
                p.fillStyle = psc.getLabelStyle(4);
	}

	/**
	 * Adds a year header on the first cell and on each January, with 49-wide cells to match
	 * splitUnits.
	 */
	private void monthPeriod(TimelineStyle psc, DateRange curRange, int y, int m, int i, TimelinePeriod p) {
		if (i == 0 || m == 1) {
                p.headerText = NumberParser.format(y);
                p.headerStyle = psc.getLabelStyle(2);
            }

            p.label = TimelineHelper.getMonthName(m);
            p.labelStyle = psc.getLabelStyle(3);
            p.labelHeight = 17;
            p.width = 49;

            if (curRange != null && !isMonthInRange(curRange, y, m))
                p.fillStyle = psc.getLabelStyle(5);
            else
                p.fillStyle = psc.getLabelStyle(4);
        }

	/**
	 * Adds a year header on the first cell and on each Q1, with 33-wide cells to match splitUnits.
	 */
	private void quarterPeriod(TimelineStyle psc, DateRange curRange, int y, int q, int i, TimelinePeriod p) {
		if (i == 0 || q == 1) {
			p.headerText = NumberParser.format(y);
			p.headerStyle = psc.getLabelStyle(2);
		}

		p.label = "Q" + q;
		p.labelStyle = psc.getLabelStyle(3);
		p.labelHeight = 17;
		p.width = 33;

		if (curRange != null && !isQuarterInRange(curRange, y, q))
			p.fillStyle = psc.getLabelStyle(5);
		else
			p.fillStyle = psc.getLabelStyle(4);
	}

	/**
	 * Year cells have no header and are 52 wide to match splitUnits.
	 */
	private void yearPeriod(TimelineStyle psc, DateRange curRange, int y, TimelinePeriod p) {
		p.label = NumberParser.format(y);
		p.labelStyle = psc.getLabelStyle(3);
		p.labelHeight = 17;
		p.width = 52;

		if (curRange != null && !isYearInRange(curRange, y))
			p.fillStyle = psc.getLabelStyle(5);
		else
			p.fillStyle = psc.getLabelStyle(4);
	}

	/**
	 * Counts every period the range touches, both ends included.
	 * Example: November 2020 to February 2021 at month level gives 2 + 13 - 11 + 0 = 4. Q4 2020 to
	 * Q1 2021 gives 1 + 5 - 4 + 0 = 2.
	 */
	private int countPeriods(DateTime startDate, DateTime endDate, int level) {
            switch (level) {
                case 0: {
                    //Year = 0
                    int c = endDate.getYear() - startDate.getYear() + 1;
                    return c;
                }
                case 1: {
                    //Quarter = 1
                    int startQuarter = (int) TimelineHelper.getQuarter(startDate.getMonth());
                    int endQuarter = (int) TimelineHelper.getQuarter(endDate.getMonth());

                    int c = 0;
                    if (endDate.getYear() == startDate.getYear())
                        c = endQuarter - startQuarter + 1;
                    else
                        c = endQuarter + (5) - startQuarter + (endDate.getYear() - startDate.getYear() - 1) * 4;

                    return c;
                }
                case 2: {
                    //Month = 2
                    int startMonth = startDate.getMonth();
                    int endMonth = endDate.getMonth();

                    int c = 0;
                    if (endDate.getYear() == startDate.getYear())
                        c = endMonth - startMonth + 1;
                    else
                        c = endMonth + (13) - startMonth + (endDate.getYear() - startDate.getYear() - 1) * 12;

                    return c;
                }
                case 3: {
                    //Day = 3
                    return (int)endDate.subtract(startDate).getTotalDays() + 1;
                }
                default:
                    throw new CellsException(6, "Error level value");
            }
        }

	/**
	 * Any month that is not listed, including 2, takes the leap-year branch.
	 */
	private int daysInMonth(int year, int month) {
		int days;
		switch (month) {
                case 1: case 3: case 5: case 7: case 8: case 10: case 12:
                    days = 31;
                    break;

                case 4: case 6: case 9: case 11:
                    days = 30;
                    break;

                default:
                    days = DateTime.isLeapYear(year) ? 29 : 28;
                    break;
            }
		return days;
	}

	private boolean isYearInRange(DateRange range, int year) {
		int startYear = range.start.getYear();
		int endYear = range.end.getYear();

		if (year >= startYear && year <= endYear)
			return true;
		else
			return false;
	}

	/**
	 * Example: for Q3 2020 to Q1 2022, Q2 2021 is in range through the strictly-between-years
	 * test, Q2 2020 is out because it is before the start quarter, and Q1 2022 is in through the
	 * end-year test.
	 */
	private boolean isQuarterInRange(DateRange range, int year, int quarter) {
		int startYear = range.start.getYear();
		int endYear = range.end.getYear();
		int startQuarter = (int)TimelineHelper.getQuarter(range.start.getMonth());
		int endQuarter = (int)TimelineHelper.getQuarter(range.end.getMonth());

		if (year > startYear && year < endYear)
			return true;

		if (startYear == endYear && year == startYear) {
			if (quarter >= startQuarter && quarter <= endQuarter)
				return true;
		}

		if (year == startYear && year < endYear) {
			if (quarter >= startQuarter)
				return true;
		}

		if (year == endYear && year > startYear) {
			if (quarter <= endQuarter)
				return true;
		}

		return false;
	}

	/**
	 * Uses the same four cases as isQuarterInRange, applied to month numbers 1 to 12.
	 */
	private boolean isMonthInRange(DateRange range, int year, int month) {
		int startYear = range.start.getYear();
		int endYear = range.end.getYear();
		int startMonth = range.start.getMonth();
		int endMonth = range.end.getMonth();

		if (year > startYear && year < endYear)
			return true;

		if (startYear == endYear && year == startYear) {
			if (month >= startMonth && month <= endMonth)
				return true;
		}

		if (year == startYear && year < endYear) {
			if (month >= startMonth)
				return true;
		}

		if (year == endYear && year > startYear) {
			if (month <= endMonth)
				return true;
		}

		return false;
	}

	/**
	 * Both ends are inclusive, checked on a date built from the loop counters.
	 */
	private boolean isDayInRange(DateRange range, int year, int month, int day) {
		DateTime dr = new DateTime(year, month, day);
		if (DateTimeComparer.isOnOrAfter(dr, range.start) && DateTimeComparer.isOnOrBefore(dr, range.end))
			return true;

		return false;
	}

	/**
	 * The divisors match the cell widths set by the period helpers. Any remainder counts as one
	 * more, partly visible, period, and addPeriods gives it the width left over.
	 */
	private void splitUnits(int totalUnits, int[] count, int[] remainder) {
		switch (level) {
                case 0:
                    count[0] = totalUnits / 52;
                    remainder[0] = totalUnits % 52;
                    break;

                case 1:
                    count[0] = totalUnits / 33;
                    remainder[0] = totalUnits % 33;
                    break;

                case 2:
                    count[0] = totalUnits / 49;
                    remainder[0] = totalUnits % 49;
                    break;

                case 3:
                    count[0] = totalUnits / 29;
                    remainder[0] = totalUnits % 29;
                    break;

                default: throw new CellsException(6, "Error level value");
            }

		if (remainder[0] > 0) count[0]++;
	}

	/**
	 * Each level has a form for a span across years and a shorter form within one year. Example at
	 * level 0: 2020 to 2022 gives "2020 - 2022", and a single year gives "2020". A formatLevel
	 * outside 0 to 3 gives an empty string.
	 */
	private String formatRange(DateRange range) {
		if (range == null) return "All Periods";
		StringBuilder formattedRange = new StringBuilder();
		int startYear = range.start.getYear();
		int endYear = range.end.getYear();
		int startMonth = range.start.getMonth();
		int endMonth = range.end.getMonth();
		int startDay = range.start.getDay();
		int endDay = range.end.getDay();

		int startQuarter = (int)TimelineHelper.getQuarter(startMonth);
		int endQuarter = (int)TimelineHelper.getQuarter(endMonth);
		String startMonthName = TimelineHelper.getMonthName(startMonth);
		String endMonthName = TimelineHelper.getMonthName(endMonth);

		switch (formatLevel) {
                case 0: {
                    formattedRange.append(startYear);
                    if (endYear > startYear) {
                        formattedRange.append(" - ");
                        formattedRange.append(endYear);
                    }
                    break;
                }
                case 1: {
                    if (endYear > startYear) {
                        formattedRange.append("Q" + startQuarter);
                        formattedRange.append(" ");
                        formattedRange.append(startYear);
                        formattedRange.append(" - ");
                        formattedRange.append("Q" + endQuarter);
                        formattedRange.append(" ");
                        formattedRange.append(endYear);
                    } else {
                        // Within one year: a single quarter shows as the quarter followed by the
                        // year, and a span shows as the start quarter, " - ", the end quarter,
                        // then the year.
                        formattedRange.append("Q" + TimelineHelper.getQuarter(startMonth));
                        if (startQuarter == endQuarter) {
                            formattedRange.append(" ");
                            formattedRange.append(startYear);
                        } else {
                            formattedRange.append(" - ");
                            formattedRange.append("Q" + endQuarter);
                            formattedRange.append(" ");
                            formattedRange.append(endYear);
                        }
                    }
                    break;
                }
                case 2: {
                    if (endYear > startYear) {
                        formattedRange.append(startMonthName);
                        formattedRange.append(" ");
                        formattedRange.append(startYear);
                        formattedRange.append(" - ");
                        formattedRange.append(endMonthName);
                        formattedRange.append(" ");
                        formattedRange.append(endYear);
                    } else {
                        formattedRange.append(startMonthName);
                        if (startMonth == endMonth) {
                            formattedRange.append(" ");
                            formattedRange.append(startYear);
                        } else {
                            formattedRange.append(" - ");
                            formattedRange.append(endMonthName);
                            formattedRange.append(" ");
                            formattedRange.append(endYear);
                        }
                    }
                    break;
                }
                case 3: {
                    if (endYear > startYear) {
                        formattedRange.append(startMonthName);
                        formattedRange.append(" ");
                        formattedRange.append(startDay);
                        formattedRange.append(", ");
                        formattedRange.append(startYear);
                        formattedRange.append(" - ");
                        formattedRange.append(endMonthName);
                        formattedRange.append(" ");
                        formattedRange.append(endDay);
                        formattedRange.append(", ");
                        formattedRange.append(endYear);
                    } else {
                        formattedRange.append(startMonthName);
                        // Within one month, the day span goes between the month name and the year,
                        // as month name, "3 - 17", then the year.
                        if (startMonth == endMonth) {
                            formattedRange.append(" ");
                            formattedRange.append(startDay);
                            formattedRange.append(" - ");
                            formattedRange.append(endDay);
                            formattedRange.append(" ");
                            formattedRange.append(startYear);
                        } else {
                            formattedRange.append(" ");
                            formattedRange.append(startDay);
                            formattedRange.append(" - ");
                            formattedRange.append(endMonthName);
                            formattedRange.append(" ");
                            formattedRange.append(endDay);
                            formattedRange.append(", ");
                            formattedRange.append(endYear);
                        }
                    }
                    break;
                }
                default:
                    break;
            }

		return CellStrings.fromBuilder(formattedRange);
	}

}
