package com.belvovio.merger.internal.pivot;

import java.util.ArrayList;

/**
 * Represents a slicer on a worksheet.
 * 
 */
public class Slicer 
{
	String guid = "{A8765BA9-456A-4dab-B4F3-ACF838C121DE}";
	
	String columnName;

	String sourceName;

	/**
	 * Caption of the slicer.
	 * 
	 */
	String caption;

	int sortOrder;

	/**
	 * Number of columns of the slicer.
	 *     
	 */
	int numberOfColumns;

	/**
	 * Whether to display header caption.
	 * 
	 */
	boolean captionVisible;

	/**
	 * Whether to have the slicer locked position on cells.
	 * 
	 */
	boolean lockedPosition;

	/**
	 * Despite their names, these six size and position fields all hold EMU. Each getter converts
	 * the value to pixels at the current DPI or to points, so pixel results change if the DPI
	 * changes.
	 */
	int rowHeightPixels;

	int columnWidthPixels;

	int widthPoints;

	int heightPoints;

	int leftPixels;

	int topPixels;

	double horizontalPaddingRatio = 0.1;

	double columnSpacingRatio = 0.03;

	Object styleValue;

	String formula;

	int shapeId;
	
	SlicerCollection slicerCollection;
	
	SlicerCache slicerCache;
	
	/**
	 * Related shape object.
	 * 
	 */
	SlicerShape shape;
	

	/**
	 * Copies properties of given slicer object.
	 * Does not copy the shape, name, title or alternative text.
	 * 
	 * @param src the source object
	 * @param options copy options
	 */
	void copyFrom(Slicer src, CopyOptions options) {
		guid = src.guid;
		columnName = src.columnName;
		sourceName = src.sourceName;
		caption = src.caption;
		sortOrder = src.sortOrder;
		numberOfColumns = src.numberOfColumns;
		captionVisible = src.captionVisible;
		lockedPosition = src.lockedPosition;
		rowHeightPixels = src.rowHeightPixels;
		columnWidthPixels = src.columnWidthPixels;
		widthPoints = src.widthPoints;
		heightPoints = src.heightPoints;
		leftPixels = src.leftPixels;
		topPixels = src.topPixels;
		horizontalPaddingRatio = src.horizontalPaddingRatio;
		columnSpacingRatio = src.columnSpacingRatio;
		formula = src.formula;
		shapeId = src.shapeId;

		// A fresh slicer starts with the Integer 0 from initDefaults, so it takes src.styleValue
		// as is, unless that is a resolved style owned by another book.
		if (styleValue instanceof Integer && (!(src.styleValue instanceof SlicerStyle)
				|| src.slicerCollection.getWorksheets() == slicerCollection.getWorksheets()))
		{
			styleValue = src.styleValue;
		}
		else
		{
			int type = StyleTypeUtils.fromName(src.getStyleName()); // get style type
			if (src.getStyleName() != null)
			{
				// 14 is the type this class treats as a custom style. Custom styles are not
				// carried over, so the copy falls back to built-in type 0.
				if (type == 14) // custom style
				{
					styleValue = 0; // use the default style
				}
				else // builtin style
				{
					WorksheetCollection srcBook = src.slicerCollection.getWorksheets();
					WorksheetCollection destBook = slicerCollection.getWorksheets();
					
					// the source book has the table style but the destination book does not
					if (srcBook.getTableStyles().get(src.getCachedStyle().getName()) != null
							&& (destBook.getTableStyles().getCount() == 0 || destBook.getTableStyles().get(src.getCachedStyle().getName()) == null))
					{
						styleValue = new SlicerStyle(destBook.getTableStyles(), src.getCachedStyle().getName(), destBook.getSlicerStyles());
						((SlicerStyle)styleValue).copyFrom(src.getCachedStyle(), options);
						destBook.getSlicerStyles().add((SlicerStyle)styleValue);
					}
					else
					{
						setStyleName(src.getStyleName());
					}
				}
			}
			else
			{
				this.styleValue = src.styleValue;
			}
		}

		// The slicer cache is always copied into the destination book, even when the source
		// already uses it. The slicerCollection of the copy must already be set. Registering this
		// slicer with the new cache must follow the copy, because the old cache belongs to src.
		slicerCache = slicerCollection.getWorksheets().getSlicerCaches().addCopy(src.slicerCache, src.slicerCollection.getWorksheet(), options);
		slicerCache.getSlicers().add(this);
	}

	
	private void initDefaults() {
		styleValue = 0;
		captionVisible = true;
		lockedPosition = false;
		numberOfColumns = 1;
		// The row height is stored in EMU. At 12700 EMU per point, 241300 is 19 points.
		rowHeightPixels = 241300;
	}

	Slicer(SlicerCollection slicerCollection, SlicerShape shape) {
		initDefaults();
		this.slicerCollection = slicerCollection;
		this.shape = shape;
	}

	Slicer(SlicerCollection slicerCollection) {
		initDefaults();
		this.slicerCollection = slicerCollection;
		// This constructor creates its own shape in the owning worksheet's shape collection. The
		// other constructor uses the shape it is given.
		shape = new SlicerShape(this.slicerCollection.getWorksheet().getShapes(), this);
	}

	/**
	 * Add a pivot linked to this slicer.
	 * 
	 * @param pivot the pivot table
	 */
	public void addPivotConnection(PivotTable pivot) {
		// Duplicates are skipped, so adding the same pivot twice is a no-op. This method and
		// removePivotConnection require slicerCache to be non-null.
		if (isPivotConnected(pivot))
		{
			return;
		}
		slicerCache.getPivotConnections().add(pivot);
	}

	/**
	 * Remove a pivot association.
	 * 
	 * @param pivot the pivot table to unlink
	 */
	public void removePivotConnection(PivotTable pivot) {
		slicerCache.getPivotConnections().remove(pivot);
	}

	/**
	 * A connection matches by sheet index plus pivot name, not by object reference. Two PivotTable
	 * objects with the same name on the same sheet count as one connection.
	 */
	private boolean isPivotConnected(PivotTable pivot) {
		int sheetIndex = pivot.getOwner().sheetIndex;
		String pivotName = pivot.getName();
		
		PivotConnectionCollection connections = slicerCache.getPivotConnections();
		int count = connections.getCount();
		for (int i = 0; i < count; i++)
		{
			PivotConnection conn = connections.get(i);
			if ((sheetIndex == conn.getSheetIndex()) && pivotName.equals(conn.getPivotName()))
			{
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Gets title of the slicer.
	 * 
	 * @return the title
	 */
	public String getTitle() {
		return getShape().getTitle();
	}

	/**
	 * Sets the title of the slicer.
	 * 
	 * @param value the title to set
	 */
	public void setTitle(String value) {
		getShape().setTitle(value);
	}

	/**
	 * Gets description of the slicer.
	 * 
	 * @return the description
	 */
	public String getAlternativeText() {
		return getShape().getAlternativeText();
	}

	/**
	 * Sets the descriptive text.
	 * 
	 * @param value the description to set
	 */
	public void setAlternativeText(String value) {
		getShape().setAlternativeText(value);
	}

	/**
	 * Whether the slicer is printable or not.
	 * 
	 * @return whether printable
	 */
	public boolean isPrintable() {
		return getShape().isPrintable();
	}

	/**
	 * Sets whether the slicer is printable.
	 * 
	 * @param value whether printable
	 */
	public void setPrintable(boolean value) {
		getShape().setPrintable(value);
	}

	/**
	 * Whether the slicer shape is locked from editing.
	 * 
	 * @return whether to lock
	 */
	public boolean isLocked() {
		return getShape().isLocked();
	}

	/**
	 * Sets edit lock flag for the slicer shape.
	 * 
	 * @param value whether to lock
	 */
	public void setLocked(boolean value) {
		getShape().setLocked(value);
	}

	/**
	 * The slicer shape's placement.
	 * 
	 * @return the placement type
	 */
	public int getPlacement() {
		return getShape().getPlacement();
	}

	/**
	 * Set the slicer shape's placement.
	 * 
	 * @param value placement type
	 */
	public void setPlacement(int value) {
		getShape().setPlacement(value);
	}

	/**
	 * Whether to lock aspect ratio when resizing the slicer.
	 * 
	 * @return whether to lock aspect ratio
	 */
	public boolean getLockedAspectRatio() {
		return getShape().getLockedProperty(7);
	}

	/**
	 * Set a flag for locking aspect ratio when resizing the slicer.
	 * 
	 * @param value whether to lock aspect ratio
	 */
	public void setLockedAspectRatio(boolean value) {
		getShape().setLockedProperty(7, value);
	}

	/**
	 * Whether the slicer position is locked on cells.
	 * 
	 * @return the locked position
	 */
	public boolean getLockedPosition() {
		return lockedPosition;
	}

	/**
	 * Sets whether the slicer position is locked on cells.
	 * 
	 * @param value whether to lock position
	 */
	public void setLockedPosition(boolean value) {
		// lockedPosition is also the gate for every size, position, column and row setter below.
		// While it is true those setters silently ignore their argument.
		lockedPosition = value;
		getShape().setLockedProperty(6, value);
		getShape().setLockedProperty(10, value);
	}

	/**
	 * Refresh the slicer and the associated pivot table instances.
	 */
	public void refresh() 
	{
		// A slicer without a cache refreshes nothing.
		if (slicerCache != null)
		{
			PivotConnectionCollection connections = slicerCache.getPivotConnections();
			// Walk the worksheets related to the slicer cache
			Iterable<Worksheet> sheets = slicerCache.getRelatedWorksheets();
			// Data sources already refreshed, so none is refreshed twice
			ArrayList<PivotDataSource> pivotlist = new ArrayList<PivotDataSource>();
			for (Worksheet sheet : sheets) 
			{
				for (PivotTable pivot : (Iterable<PivotTable>) sheet.getPivotTables())
				{
					// If pivot is the connected pivot, update the data source
					if (null != connections.find(pivot.getName(), sheet.getIndex()))
					{
						boolean isUpdated = false;
						for (PivotDataSource ds : pivotlist)
						{
							// Deduplication is by reference to the data source, so pivots sharing
							// one source refresh it only once per call.
							if (ds == pivot.dataSource)
							{
								isUpdated = true;
								break;
							}
						}
						if (!isUpdated)
						{
							// The refresh flag is set only for the duration of the refreshTables
							// call. If refreshTables throws, the flag stays true.
							pivot.setRefreshDataFlag(true);
							PivotTableRefreshOption option = new PivotTableRefreshOption();
							option.setReserveMissingPivotItemType(1);
							pivot.dataSource.refreshTables(true, true, option);
							pivot.setRefreshDataFlag(false);
							pivotlist.add(pivot.dataSource);
						}
					}
				}
			}
		}
	}

	SlicerShape getShape() {
		return shape;
	}

	public SlicerCache getSlicerCache() {
		return slicerCache;
	}

	/**
	 * Refers to the owner worksheet.
	 * 
	 * @return the worksheet
	 */
	public Worksheet getParent() {
		return slicerCollection.getWorksheet();
	}

	/**
	 * styleValue can hold four forms: null, an Integer built-in type, a String name, or a resolved
	 * SlicerStyle. Each branch replaces it with the looked-up SlicerStyle, so after the first call
	 * getStyleType returns 14 and getStyleName returns that style's name.
	 */
	SlicerStyle getCachedStyle() 
	{	
		if (styleValue instanceof SlicerStyle)
		{
			return (SlicerStyle)styleValue;
		}
		else if (styleValue == null) // use default style
		{
			styleValue = slicerCollection.getWorksheets().getSlicerStyles().getByType(0);
		}
		else if (styleValue instanceof String)
		{
			SlicerStyle slicerStyle = slicerCollection.getWorksheets().getSlicerStyles().getByName((String) styleValue);
			
			// The name is not in the book, so only the text before the first space is matched as a
			// built-in type. For example "Abc Def" looks up type fromName("Abc"). A name with no
			// space, or one starting with a space, ends at type 0, and so does a custom result of
			// 14.
			if (slicerStyle == null) // not found by name: fall back to the type before the first space
			{
				int start;
				int len;
				String styleName = (String) styleValue;
	
				int seppos = styleName.indexOf(' ');
				start = 0;
	
				if (seppos > 0)
				{
					len = seppos;
	
					String type = styleName.substring(start, start + len);
					int builtinType = StyleTypeUtils.fromName(type);
					
					if (builtinType == 14)
					{
						builtinType = 0;
					}
					styleValue = slicerCollection.getWorksheets().getSlicerStyles().getByType(builtinType);
				}
				else
				{
					int builtinType = 14;
					if (builtinType == 14)
					{
						builtinType = 0;
					}
					styleValue = slicerCollection.getWorksheets().getSlicerStyles().getByType(builtinType);
				}
			}
			else
			{
				styleValue = slicerStyle;
			}
		}

		// Reached both for a stored Integer and for nothing else. The earlier branches leave a
		// SlicerStyle or null (if getByType finds none), not an Integer.
		if (styleValue instanceof Integer)
		{
			styleValue = slicerCollection.getWorksheets().getSlicerStyles().getByType((int)((Integer)styleValue));
		}

		return (SlicerStyle)styleValue;
	}

	/**
	 * Style type.
	 * 
	 * @return the style type
	 */
	public int getStyleType() {
		// A null styleValue falls through to the unboxing cast and throws NullPointerException.
		if (styleValue instanceof String)
		{
			return StyleTypeUtils.fromName((String)styleValue);
		}
		else if (styleValue instanceof SlicerStyle)
		{
			return 14;
		}
		else
		{
			return (int)((Integer)styleValue);
		}
	}

	/**
	 * Sets style type.
	 * 
	 * @param value the style type to set
	 */
	public void setStyleType(int value) {
		styleValue = value;
	}

	String getStyleName() {
		if (styleValue == null)
		{
			return null;
		}
		else if (styleValue instanceof String) // custom style name
		{
			return(String)styleValue;
		}
		else if (styleValue instanceof Integer)
		{
			return StyleTypeUtils.toName((Integer)styleValue);
		}
		else // cached style
		{
			return((SlicerStyle)styleValue).getName();
		}
	}

	void setStyleName(String name) {
		// Any name that does not map to a built-in type is kept as a String and resolved by name
		// later in getCachedStyle.
		int builtInStyleType = StyleTypeUtils.fromName(name);
		if (builtInStyleType != 14)
		{
			styleValue = builtInStyleType;
		}
		else // Assume it's custom style
		{
			styleValue = name;
		}
	}

	/**
	 * The shape name of the slicer.
	 * 
	 * @return the name 
	 */
	public String getName() {
		return getShape().getName();
	}

	/**
	 * The shape name of the slicer.
	 * 
	 * @param value the name to set
	 */
	public void setName(String value) {
		getShape().setName( value);
	}

	String getSourceName() {
		return sourceName;
	}

	void setSourceName(String value) {
		sourceName = value;
	}

	/**
	 * Caption of the slicer.
	 * 
	 * @return the caption
	 */
	public String getCaption() {
		return caption;
	}

	/**
	 * Sets caption of the slicer.
	 * 
	 * @param value the caption to set
	 */
	public void setCaption(String value) {
		caption = value;
	}

	int getSortOrder() {
		return sortOrder;
	}

	void setSortOrder(int value) {
		sortOrder = value;
	}

	/**
	 * Whether to display the slicer header caption.
	 * 
	 * @return the caption visible
	 */
	public boolean getCaptionVisible() {
		return captionVisible;
	}

	/**
	 * Sets whether display the header caption.
	 * 
	 * @param value the caption visible to set
	 */
	public void setCaptionVisible(boolean value) {
		captionVisible = value;
	}

	/**
	 * Used only when the cached style has no sheet element style. It gives a white background and
	 * thin borders on four border indices.
	 */
	private Style createDefaultStyle() {
		Style style = new Style(getParent().worksheets);
		style.setPattern(0, 4, 1, 0.0);
		style.setBackgroundColor(Color.getWhite());
		style.setBorder(3, "thin", 4, 4, 0.0);
		style.setBorder(4, "thin", 4, 4, 0.0);
		style.setBorder(5, "thin", 4, 4, 0.0);
		style.setBorder(0, "thin", 4, 4, 0.0);

		return style;
	}

	SlicerRenderData buildRenderData() 
	{
		SlicerRenderData result = new SlicerRenderData();
		
		result.width = getWidthPixel();
		result.height = getHeightPixel();
		result.padding = (float)getHorizontalPadding();

		SlicerStyle slicerStyle = getCachedStyle();
		result.sheetStyle = slicerStyle.getElementStyle(0); // worksheet style.
		if (result.sheetStyle == null) 
		{ 
			result.sheetStyle = createDefaultStyle();
		}

		if (captionVisible) // If display slicer caption.
		{
			// The header style is only looked up when the caption is shown. Otherwise
			// captionVisible, caption and headerStyle keep their defaults in the render data.
			result.captionVisible = captionVisible;
			result.caption = getCaption();
			result.headerStyle = slicerStyle.getElementStyle(9);
			if (result.headerStyle == null)
			{
				result.headerStyle = new Style(getParent().worksheets);
			}
		}

		// The usable width is the total width minus padding on both sides and the gaps between
		// columns, split evenly across columns. At 96 DPI, a width of 200 px and 2 columns gives
		// padding 9.6 and spacing 2.88, so (200 - 19.2 - 2.88) / 2 = 88.96.
		result.itemWidth = (float)(getWidthPixel() - (getHorizontalPadding() * 2) - ((getNumberOfColumns() - 1) * getColumnSpacing()))
				/ getNumberOfColumns();

		result.itemHeight = getRowHeightPixel();

		result.columnCount = getNumberOfColumns();

		// A single-column slicer has no gap, so columnSpacing keeps its default.
		if (getNumberOfColumns() > 1)
		{
			result.columnSpacing = (float)getColumnSpacing();
		}

		// With no cache or no items, the render data has layout but an empty item list.
		if (slicerCache == null)
		{
			return result;
		}
		
		SlicerCacheItemCollection items = slicerCache.getItems();

		if (items == null)
		{
			return result;
		}
		
		int count = items.getCount();

		SlicerCacheItem item;
		
		SlicerItemRender itemRender = null;
		
		for (int i = 0; i < count; i++)
		{
			item = items.get(i);
			itemRender = new SlicerItemRender();
			itemRender.value = item.getValue();
			if (item.getSelected())
			{
				// Item style index by state: 0 is unselected with data, 1 is selected with data, 2
				// is unselected without data, and 3 is selected without data.
				itemRender.style = item.hasData() ? slicerStyle.getItemStyle(1) : slicerStyle.getItemStyle(3);
			}
			else // not selected
			{
				itemRender.style = item.hasData() ? slicerStyle.getItemStyle(0) : slicerStyle.getItemStyle(2);
			}

			// A missing element style is replaced by a blank Style so that every rendered item has
			// one.
			if (itemRender.style == null)
			{
				itemRender.style = new Style(getParent().worksheets);
			}

		    com.belvovio.merger.internal.office.cells.pivot.common.collections.generic.ListUtils.add(result.items, itemRender);
		}
		
		return result;
	}

	/**
	 * Padding and spacing are stored as ratios of the DPI. At 96 DPI, 0.1 gives 9.6 px of padding
	 * and 0.03 gives 2.88 px of spacing.
	 */
	double getHorizontalPadding() {
		return horizontalPaddingRatio * UnitConverter.getDpi();
	}

	double getColumnSpacing() {
		return columnSpacingRatio * UnitConverter.getDpi();
	}

	/**
	 * Number of columns of the slicer.
	 * 
	 * @return the number of columns
	 */
	public int getNumberOfColumns() {
		return numberOfColumns;
	}

	/**
	 * Sets number of columns in the slicer.
	 * 
	 * @param value the number of columns to set
	 */
	public void setNumberOfColumns(int value) {
		if (!lockedPosition)
		{
			numberOfColumns = value;
		}
	}

	/**
	 * Left offset of the slicer in pixels.
	 * 
	 * @return the left offset
	 */
	public int getLeftPixel() {
		return UnitConverter.emuToPixels(leftPixels, UnitConverter.getDpi());
	}

	/**
	 * Sets left offset of the slicer in pixels.
	 * 
	 * @param value the left offset to set
	 */
	public void setLeftPixel(int value) {
		if (!lockedPosition)
		{
			int valueUnit = UnitConverter.pixelsToEmu(value, UnitConverter.getDpi());
			leftPixels = valueUnit;
			// The shape receives the pixel value directly, while this class keeps EMU. The two are
			// set together so they stay in step.
			getShape().setLeft(value);
		}
	}

	/**
	 * Top offset of the slicer in pixels.
	 * 
	 * @return the top offset
	 */
	public int getTopPixel() {
		return UnitConverter.emuToPixels(topPixels, UnitConverter.getDpi());
	}

	/**
	 * Sets top offset of the slicer in pixels.
	 * 
	 * @param value the top offset to set
	 */
	public void setTopPixel(int value) {
		if (!lockedPosition)
		{
			topPixels = UnitConverter.pixelsToEmu(value, UnitConverter.getDpi());
			getShape().setTop(value);
		}
	}

	/**
	 * Width of the slicer.
	 * 
	 * @return the width
	 */
	public double getWidth() {
		return UnitConverter.emuToPoints(widthPoints);
	}

	/**
	 * Sets the slicer width.
	 * 
	 * @param value the width to set
	 */
	public void setWidth(double value) {
		if (!lockedPosition)
		{
			widthPoints = UnitConverter.pointsToEmu(value);
			getShape().setWidthPt(value);
		}
	}

	/**
	 * Width of the slicer in pixels.
	 * 
	 * @return the width in pixels
	 */
	public int getWidthPixel() {
		return UnitConverter.emuToPixels(widthPoints, UnitConverter.getDpi());
	}

	/**
	 * Sets the slicer width in pixels.
	 * 
	 * @param value the width in pixels
	 */
	public void setWidthPixel(int value) {
		if (!lockedPosition)
		{
			int valueWidth = UnitConverter.pixelsToEmu(value, UnitConverter.getDpi());
			widthPoints = valueWidth;
			getShape().setWidth(value);
		}
	}

	/**
	 * Height of the slicer.
	 * 
	 * @return the height
	 */
	public double getHeight() {
		return UnitConverter.emuToPoints(heightPoints);
	}

	/**
	 * Sets height of the slicer.
	 * 
	 * @param value the height to set
	 */
	public void setHeight(double value) {
		if (!lockedPosition)
		{
			heightPoints = UnitConverter.pointsToEmu(value);
			getShape().setHeightPt(value);
		}
	}

	/**
	 * Height of the slicer in pixels.
	 * 
	 * @return the height in pixels
	 */
	public int getHeightPixel() {
		return UnitConverter.emuToPixels(heightPoints, UnitConverter.getDpi());
	}

	/**
	 * Sets height of the slicer in pixels.
	 * 
	 * @param value the height in pixels
	 */
	public void setHeightPixel(int value) {
		if (!lockedPosition)
		{
			int valueHeight = UnitConverter.pixelsToEmu(value, UnitConverter.getDpi());
			heightPoints = valueHeight;
			getShape().setHeight(value);
		}
	}

	/**
	 * Column width in pixels.
	 * 
	 * @return the column width in pixels
	 */
	public int getColumnWidthPixel() {
		return UnitConverter.emuToPixels(columnWidthPixels, UnitConverter.getDpi());
	}

	/**
	 * Sets column width in pixels.
	 * 
	 * @param value the column width in pixels
	 */
	public void setColumnWidthPixel(int value) {
		if (!lockedPosition)
		{
			// Column width and row height are kept only here. Unlike width, height, left and top,
			// they are not mirrored to the shape.
			columnWidthPixels = UnitConverter.pixelsToEmu(value, UnitConverter.getDpi());
		}
	}

	/**
	 * Column width of a slicer item.
	 * 
	 * @return the column width
	 */
	public double getColumnWidth() {
		return UnitConverter.emuToPoints(columnWidthPixels);
	}

	/**
	 * Sets column width of a slicer item.
	 * 
	 * @param value the slicer column width
	 */
	public void setColumnWidth(double value) {
		if (!lockedPosition)
		{
			columnWidthPixels = UnitConverter.pointsToEmu(value);
		}
	}
	
	int getRowHeightRaw() {
		return rowHeightPixels;
	}

	/**
	 * Stores EMU as given, with no conversion.
	 */
	void setRowHeightRaw(int value) {
		if (!lockedPosition)
		{
			rowHeightPixels = value;
		}
	}

	/**
	 * Specifies row height of the slicer in pixel.
	 * 
	 * @return the row height in pixels
	 */
	public int getRowHeightPixel() {
		return UnitConverter.emuToPixels(rowHeightPixels, UnitConverter.getDpi());
	}

	/**
	 * Sets row height of the slicer in pixels.
	 * 
	 * @param value the row height in pixels 
	 */
	public void setRowHeightPixel(int value) {
		if (!lockedPosition)
		{
			rowHeightPixels = UnitConverter.pixelsToEmu(value, UnitConverter.getDpi());
		}
	}

	/**
	 * Specifies row height of the slicer.
	 * 
	 * @return the row height
	 */
	public double getRowHeight() {
		return UnitConverter.emuToPoints(rowHeightPixels);
	}

	/**
	 * Sets row height of the slicer.
	 * 
	 * @param value the row height
	 */
	public void setRowHeight(double value) {
		if (!lockedPosition)
		{
			rowHeightPixels = UnitConverter.pointsToEmu(value);
		}
	}

}
