package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.office.api.cells.runtime.lang.collections.CellAreaList;
import com.belvovio.merger.internal.office.api.cells.runtime.lang.CellStrings;

import java.util.HashSet;

/**
 * Timelines of one worksheet. The list holds Timeline objects only.
 */
public class TimelineCollection extends CollectionBase {

    private Worksheet worksheet;

    /**
     * Initializes a new instance of the TimelineCollection class.
     */
    TimelineCollection() {
        super();
    }

    /**
     * Initializes a new instance of the TimelineCollection class.
     */
    TimelineCollection(Worksheet sheet) {
        super();
        this.worksheet = sheet;
    }

    Worksheet getWorksheet() {
        return worksheet;
    }

    WorksheetCollection getWorksheets() {
        return worksheet.worksheets;
    }

    @Override
    public Timeline get(int index) {
        return (Timeline) InnerList.get(index);
    }

    /**
     * Matches on the key field, not on the shape name returned by getName. Returns null when
     * nothing matches, including when name is null.
     */
    public Timeline get(String name) {
        for (int i = 0; i < getCount(); i++) {
            Timeline t = (Timeline) InnerList.get(i);

            if (t.key != null && t.key.equals(name))
                return t;
        }
        return null;
    }

    /**
     * Appends the timeline and returns its index.
     */
    int addItem(Timeline timeline) {
        CellAreaList.add(InnerList, timeline);
        return InnerList.size() - 1;
    }

    /**
     * Add New Timeline to Collection
     *
     * @param pivotTable PivotTable object.
     * @param row        Row Position.
     * @param column     Column Position.
     * @param basename   Base field name.
     * @return The index of the new timeline in the collection.
     */
    public int add(PivotTable pivotTable, int row, int column, String basename) {
        PivotField base = pivotTable.getBaseFields().get(basename);
        // Only a base field whose cache field holds dates and nothing else is accepted.
        if (!base.cacheField.isDateField() || base.cacheField.containsNonDates()) throw new CellsException(6, "Error PivotField data");

        Timeline tl = new Timeline(this);

        // The suffix comes from matching names on every sheet. Example: if a timeline named "Date"
        // exists, the new one is named "Date 1".
        int nameCount = countSimilarNames(basename);
        String outName = nameCount > 0 ? basename + " " + nameCount : basename;

        tl.setName((String) outName);
        tl.setCaption(basename);
        tl.getShape().setName(tl.getName());
        getWorksheet().getShapes().addShape(tl.getShape());


        tl.getShape().getAnchor().getFrom().setRow(row);
        tl.getShape().getAnchor().getFrom().setColumn(column);
        tl.getShape().setWidth(350);
        tl.getShape().setHeight(145);

        tl.getShape().setPlacement(0);

        TimelineCache cache = new TimelineCache(getWorksheets().getTimelineCaches());

        tl.cache = cache;
        cache.getTimelines().add(tl);

        // The defined name is built from basename plus the numeric suffix with no space, then
        // sanitized. Example: "Order Date" with one existing match gives
        // "NativeTimeline_Order_Date1".
        String nameName = "NativeTimeline_" + basename;
        if (nameCount > 0) nameName += nameCount;
        nameName = sanitizeName(nameName);
        cache.definedName = nameName;
        int nameidx = getWorksheets().getNames().add(nameName);
        getWorksheets().getNames().get(nameidx).setRefersTo("#N/A");

        cache.sourceName = basename;

        tl.setLinkedName(cache.getName());

        cache.getPivotTables().add(pivotTable);
        // A source id is assigned only when the data source has none, shown by a negative value.
        // The cache state then refers to that id.
        if (pivotTable.dataSource.sourceId < 0)
            pivotTable.dataSource.sourceId = nextSourceId();

        TimelineState d = cache.state;
        d.pivotCacheId = pivotTable.dataSource.sourceId;
        d.filterType = 6;
        d.filterSubtype = 6;
        d.formatCode = 55;

        DateTime[] startEnd = base.cacheField.getDateRange();
        d.bounds.start = startEnd[0];
        d.bounds.end = startEnd[1];

        // Periods are drawn starting from the earliest date in the field.
        tl.startDate = d.bounds.start;

        // The returned index is the position in this collection. The cache is added to the
        // workbook's caches after the timeline is added here.
        this.addItem(tl);

        //Add the cache to the workbook's timeline caches
        getWorksheets().getTimelineCaches().add(cache);

        return this.getCount() - 1;
    }

    //Characters listed below are replaced by an underscore; all others are kept.
    private String sanitizeName(String name) {
        // Example: "NativeTimeline_Sales $" becomes "NativeTimeline_Sales__". Letters, digits,
        // dots and underscores are kept.
        char[] chars = name.toCharArray();
        StringBuilder validName = new StringBuilder();

        for (char c : chars) {
                switch (c) {
                    case '+': case '-':
                    case '*': case '/':
                    case '@':
                    case '(': case ')':
                    case '$': case '#':
                    case ' ':
                    case '!': case '%':
                    case '^': case '&':
                    case '\\':
                        validName.append('_');
                        break;

                    default:
                        validName.append(c);
                        break;
                }
        }
        return CellStrings.fromBuilder(validName);
    }

    private int nextSourceId()
    {
        // Returns one more than the highest sourceId among the workbook's pivot data sources, or 1
        // when there are none or all are 0 or negative.
        int maxId = 0;

        PivotDataSourceCollection dataSources = getWorksheets().getPivotDataSources();
        int count = dataSources.getCount();

        for (int i = 0; i < count; i++) {
            PivotDataSource ds = dataSources.getDataSource(i);
            if (ds.sourceId > maxId) maxId = ds.sourceId;
        }

        return maxId + 1;
    }

    /**
     * Returns the smallest count n such that no timeline on any sheet is named basename (for 0) or
     * basename plus " " plus n. Example: "X" and "X 1" give 2, while "X 1" alone gives 0.
     */
    private int countSimilarNames(String basename) {
        HashSet<String> names = new HashSet<String>();

        int wsc = getWorksheets().getCount();
        for (int j = 0; j < wsc; j++) {
            Worksheet sheet = getWorksheets().get(j);

            int tc = sheet.getTimelines().getCount();
            for (int i = 0; i < tc; i++) {
                names.add(sheet.getTimelines().get(i).getName());
            }
        }

        int n = 0;
        while (names.contains(n == 0 ? basename : basename + " " + n))
            n++;
        return n;
    }

    /**
     * Add New Timeline to Collection
     *
     * @param pivotTable PivotTable object.
     * @param cellName   The cell name in "A1" style.
     * @param basename   Base field name.
     * @return The index of the new timeline in the collection.
     */
    public int add(PivotTable pivotTable, String cellName, String basename) {
        int[] row = {0};
        int[] column = {0};

        // Converts the A1-style name to row and column, then delegates to the name-based add.
        CellsHelper.cellNameToIndex(cellName, row, column);
        return add(pivotTable, row[0], column[0], basename);
    }

    /**
     * Add New Timeline to Collection
     *
     * @param pivotTable         PivotTable object.
     * @param row                Row Position.
     * @param column             Column Position.
     * @param baseFieldListIndex Base field index in FieldList.
     * @return The index of the new timeline in the collection.
     */
    public int add(PivotTable pivotTable, int row, int column, int baseFieldListIndex) {
        // Resolves the field to its name and delegates. The name-based add looks the field up
        // again by that name.
        PivotField field = pivotTable.getBaseFields().get(baseFieldListIndex);
        String basename = field.getName();

        return add(pivotTable, row, column, basename);
    }

    /**
     * Add New Timeline to Collection
     *
     * @param pivotTable PivotTable object.
     * @param cellName   The cell name in "A1" style.
     * @param baseField  Base field in FieldList.
     * @return The index of the new timeline in the collection.
     */
    public int add(PivotTable pivotTable, String cellName, PivotField baseField) {
        int[] row = {0};
        int[] column = {0};

        CellsHelper.cellNameToIndex(cellName, row, column);
        return add(pivotTable, row[0], column[0], baseField.getName());
    }

    /**
     * Add New Timeline to Collection
     *
     * @param pivotTable         PivotTable object.
     * @param cellName           The cell name in "A1" style.
     * @param baseFieldListIndex Base field index in FieldList.
     * @return The index of the new timeline in the collection.
     */
    public int add(PivotTable pivotTable, String cellName, int baseFieldListIndex) {
        int[] row = {0};
        int[] column = {0};

        CellsHelper.cellNameToIndex(cellName, row, column);
        return add(pivotTable, row[0], column[0], pivotTable.getBaseFields().get(baseFieldListIndex).getName());
    }

    /**
     * Add New Timeline to Collection
     *
     * @param pivotTable PivotTable object.
     * @param row        Row Position.
     * @param column     Column Position.
     * @param baseField  Base field in FieldList.
     * @return The index of the new timeline in the collection.
     */
    public int add(PivotTable pivotTable, int row, int column, PivotField baseField) {
        return add(pivotTable, row, column, baseField.getName());
    }
}
