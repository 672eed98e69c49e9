/*
 * Holds a chart's groups, axes and series, and keeps them consistent as they are added, copied or
 * cleared. Axes live both in an ordered list and in an id-keyed map, which addAxis, removeAxis and
 * clearAxes update together. Groups and axes are pointed back at their owning model when inserted.
 * Two lazy caches, the index-sorted series list and the non-empty-group list, are built on first
 * request; only deepCopy resets the non-empty-group cache. adjustBounds uses the context settings
 * for gap, rotation and spread, together with the ratio helpers below, to shrink plot bounds for
 * pie and bar groups.
 */
package com.belvovio.merger.internal.builder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import com.belvovio.merger.internal.c.a.w.internal.AngleConverter;
import com.belvovio.merger.internal.c.a.w.internal.AxisIndexMap;
import com.belvovio.merger.internal.c.a.w.internal.ChartBounds;
import com.belvovio.merger.internal.c.a.w.internal.ChartItemList;
import com.belvovio.merger.internal.c.a.w.internal.ListUtils;

final class ChartModel2 extends ChartObject implements ChartSeriesSource, Cloneable
{
	private ArrayList<ChartGroup> groups = new ArrayList<ChartGroup>();
	/**
	 * Built lazily by getNonEmptyGroups and kept until a deepCopy sets it back to null.
	 */
	private ArrayList<ChartGroup> nonEmptyGroups;
	private AxisIndexMap<ChartAxis> axesById = new AxisIndexMap<ChartAxis>();
	private ArrayList<ChartAxis> axes = new ArrayList<ChartAxis>();
	/**
	 * Highest id handed out by nextAxisId; the next search starts just above it.
	 */
	private int lastAxisId;
	private ChartDataTable dataTable;
	private ChartLayout layout;
	private ChartFormat format;
	private ChartContext context;
	private ChartProperties properties;
	private ChartItemList<ChartItem> items;
	/**
	 * Lazily built by getSeries; null means it has not been built yet.
	 */
	private ArrayList<ChartSeries> seriesCache;

	final void setContextEntry(int key, String value)
	{
		context.setContextEntry(key, value);
	}

	ChartModel2(ChartContext context)
	{
		this.context = context;
	}

	/**
	 * The list and the id map are updated together so getAxis and iteration over axes stay in
	 * step.
	 */
	final void addAxis(ChartAxis axis)
	{
		axis.setModel(this);
		ListUtils.add(this.axes, axis);
		this.axesById.set(axis.getId(), axis);
	}

	/**
	 * An unknown id is ignored; otherwise the axis leaves both the map and the list.
	 */
	final void removeAxis(int id)
	{
		ChartAxis axis = this.axesById.get(id);
		if(axis == null)
			return;
		this.axesById.remove(id);
		this.axes.remove(axis);
	}

	final void clearAxes()
	{
		this.axes.clear();
		this.axesById.clear();
	}

	final void addGroup(ChartGroup group)
	{
		group.setModel(this);
		ListUtils.add(this.groups, group);
	}

	final ChartAxis getAxis(int id)
	{
		return this.axesById.get(id);
	}

	/**
	 * Returns the axis with the given id unless that axis has a different type, in which case the
	 * first listed axis of the requested type wins. If none matches, the id's axis is still
	 * returned. An unknown id gives null with no search. Example: id 5 has type 0, axisType 1 is
	 * asked for, and the list holds a type-1 axis with id 7, so axis 7 is returned.
	 */
	final ChartAxis findAxis(int axisType, int axisId)
	{
		ChartAxis axis0 = null;
		ChartAxis axisById = this.getAxis(axisId);
		if(axisById != null && axisById.getAxisType() != axisType)
		{
			for(ChartAxis axis : this.axes)
			{
				if(axis.getAxisType() == axisType)
				{
					axis0 = axis;
					break;
				}
			}
		}
		return axis0 != null ? axis0 : axisById;
	}

	/**
	 * If a second axis of direction 2 already exists, it is returned. Otherwise the first axis of
	 * direction 2 is copied, given a fresh id, and cross-linked with the second direction-1 axis
	 * when one exists.
	 */
	final ChartAxis addSecondaryAxis()
	{
		ChartAxis secondary0 = this.findAxisByDirection(2, true);
		if(secondary0 != null)
		{
			return secondary0;
		}
		ChartAxis axis = this.findAxisByDirection(2, false);
		ChartAxis secondary1 = this.findAxisByDirection(2, false).copy();
		// A fresh id keeps the copy from replacing the original's entry in the id map.
		secondary1.setId(this.nextAxisId());
		NumberUtils.initAxis(secondary1, secondary1.getCrossAxisId());
		ChartAxis primary = this.findAxisByDirection(1, true);
		if(primary != null)
		{
			linkAxes(primary, secondary1);
		}
		this.addAxis(secondary1);
		return secondary1;
	}

	/**
	 * Starts from a shallow clone, then replaces every mutable part so the copy shares no lists or
	 * children with this model.
	 */
	final ChartModel2 deepCopy()
	{
		ChartModel2 model = (ChartModel2)memberwiseClone();

		if(this.dataTable != null)
		{
			model.dataTable = this.dataTable.copy();
		}
		if(this.layout != null)
		{
			model.layout = this.layout.copy();
		}
		if(this.format != null)
		{
			model.format = this.format.copy();
		}
		if(this.groups != null)
		{
			ArrayList<ChartGroup> list = new ArrayList<ChartGroup>();
			for(ChartGroup group : this.groups)
			{
				ChartGroup group0 = group.copy();
				group0.setModel(model);
				ListUtils.add(list, group0);
			}
			model.groups = list;
		}
		if(this.properties != null)
		{
			model.properties = this.properties.copy();
		}
		model.items = copyItems(this.items);
		// A new list and a new map are built here because the clone still refers to this model's
		// axis collections, and addAxis would otherwise write into them.
		model.axes = new ArrayList<ChartAxis>(this.axes.size());
		model.axesById = new AxisIndexMap<ChartAxis>();
		for(ChartAxis axis : this.axes)
		{
			ChartAxis axis0 = axis.copy();
			model.addAxis(axis0);
			// Group links are remapped by position: the original group's index in this.groups
			// selects the copy at the same index. An axis whose group is not found gets null.
			int num2 = this.groups.indexOf(axis.getGroup());
			axis0.setGroup(num2 < 0 ? null : model.groups.get(num2));
		}
		model.setExtensions(this.getExtensions());
		// Both caches are cleared because the clone's references still point at this model's
		// lists.
		model.seriesCache = null;
		model.nonEmptyGroups = null;
		return model;
	}

	/**
	 * Pie groups get a square whose side is two thirds of the smaller dimension; for example, 300
	 * by 600 gives 200 by 200. Other non-bar groups keep their bounds.
	 */
	final ChartBounds adjustBounds(ChartGroup group, ChartBounds bounds, ChartModel model, boolean aalignWidth)
	{
		if(group.isPie())
		{
			float size = Math.min(bounds.getWidth(), bounds.getHeight()) * 2F / 3F;
			return new ChartBounds(bounds.getX(), bounds.getY(), size, size);
		}
		if(!group.isBar())
		{
			return bounds;
		}
		// One category slot is the width or the height divided by the category count, plus twice
		// the padding spacing.
		float num = (aalignWidth ? bounds.getWidth() : bounds.getHeight()) / group.getCategoryCount();
		num += 2 * model.getPadding().spacing;
		float num2 = ChartSizing.computeSize(group, num, this.context.getSettings().getGap());
		// The depth offsets are the computed size projected by the sine of the rotation and spread
		// angles.
		float x = num2 * (float)Math.sin(AngleConverter.toRadians(this.context.getSettings().getRotation()));
		float y = num2 * (float)Math.sin(AngleConverter.toRadians(this.context.getSettings().getSpread()));
		int num8 = group.getAxisIds().getCount();
		// Stacked groups, and type 11 groups with no axis ids, keep a single offset. Other groups
		// multiply it by the series count, less one when inverted or reversed; for example, 4
		// series in a reversed group give a factor of 3.
		if(group.isStacked() || (group.getType() == 11 && num8 == 0))
		{
		}
		else
		{
			ChartSeriesCollection seriesCollection = group.getSeriesCollection();
			int num4 = seriesCollection.getList().size();
			int num10 = num4 - (!group.isInverted() && !group.isReversed() ? 0 : 1);
			x *= num10;
			y *= num10;
		}
		// The height is scaled by h/(h+|y|) and then by computeGroupWidth. The width is scaled by
		// w/(w+|x|); for example, width 400 with x 100 gives 400*400/500 = 320.
		float height = bounds.getHeight();
		float num13 = bounds.getHeight() + Math.abs(y);
		float num14 = height / num13;
		height = bounds.getHeight() * num14 * this.computeGroupWidth(group, num14);
		float num15 = bounds.getWidth() * (bounds.getWidth() / (bounds.getWidth() + Math.abs(x)));
		return new ChartBounds(bounds.getX(), bounds.getY(), num15, height);
	}

	/**
	 * The index and order are one above the largest found across all groups, so the first series
	 * gets 0. The new index is the highest, so the new series belongs at the end of the
	 * index-sorted cache.
	 */
	final void addSeries(ChartSeries series)
	{
		series.setIndex(this.maxSeriesIndex() + 1);
		series.setOrder(this.maxSeriesOrder() + 1);
		if(this.seriesCache != null)
		{
			ListUtils.add(this.seriesCache, series);
		}
		series.getGroup().getSeriesCollection().add(series);
	}

	/**
	 * Only the cached list is touched here; the group's own series collection is left as it is.
	 */
	final void removeSeries(ChartSeries series)
	{
		if(this.seriesCache != null)
		{
			this.seriesCache.remove(series);
		}
	}

	/**
	 * Axis-id slots 0, 1 and 2 of each group give directions 1, 2 and 3. Only axes still at
	 * direction 0 change, so the first group to claim an axis decides its direction.
	 */
	final void assignAxisDirections()
	{
		for (ChartGroup group : this.groups){
			ChartAxis axis;
			if (group.getAxisIds().hasAxisId(0) && (axis = this.getAxis((Integer) group.getAxisIds().getAxisId(0))) != null && axis.getDirection() == 0){
				axis.setDirection(1);
			}
			if (group.getAxisIds().hasAxisId(1) && (axis = this.getAxis((Integer) group.getAxisIds().getAxisId(1))) != null && axis.getDirection() == 0){
				axis.setDirection(2);
			}
			if(group.getAxisIds().hasAxisId(2) && (axis = getAxis((Integer)group.getAxisIds().getAxisId(2))) != null && axis.getDirection() == 0){
				axis.setDirection(3);
			}
		}
		// Axes no group claimed get direction 1 for position 0 or 3, and direction 2 for any other
		// position.
		for (ChartAxis axis1 : this.axes){
			if(axis1.getDirection() == 0){
				axis1.setDirection(axis1.getPosition() == 0 || axis1.getPosition() == 3 ? 1 : 2);
			}
		}
	}

	/**
	 * Matches by identity, and only counts groups that have axes and hold at least one series.
	 */
	final boolean usesAxis(ChartAxis axis)
	{
		for (ChartGroup group : this.groups){
			if(group.hasAxes() && group.getAxisX() == axis && group.getSeriesCollection().getList().size() > 0){
				return true;
			}
		}
		return false;
	}

	/**
	 * Uses the largest cluster size among the group's series. When it is exactly 1, the result is
	 * 1/(2*ratio); for example, ratio 0.8 gives 0.625. An empty group leaves the maximum at 0 and
	 * skips that branch.
	 */
	private float computeGroupWidth(ChartGroup group, float param1)
	{
		float num = 1;
		int maximumPointCount = 0;
		if(!group.isEmpty())
		{
			for(ChartSeries current : group.getSeriesCollection()){
				if(maximumPointCount < current.getClusterSize()){
					maximumPointCount = current.getClusterSize();
				}
			}
		}
		if(maximumPointCount == 1)
		{
			return 1 / (param1 * 2);
		}
		// The cast requires every group reaching this point to be a ChartGroupDetails. Without bar
		// settings, or when reversed, the result stays 1.
		ChartGroupDetails details = (ChartGroupDetails)group;
		if(details.getBarSettings() != null && !group.isReversed())
		{
			if(group.getType() == 1){
				num = computeDefaultSpacing(group, param1);
			}else{
				num = computeOverlap(group, param1, 1);
			}
		}
		return num;

	}

	/**
	 * With zero spread the passed-in overlap comes back unchanged. Otherwise the value is picked
	 * by series count and ratio; for example, one series at ratio 0.9 gives 0.49.
	 */
	private float computeOverlap(ChartGroup group, float ratio, float overlap)
	{
		if (this.context.getSettings().getSpread() != 0){
			ChartSeriesCollection collection = group.getSeriesCollection();
			if(((ArrayList)collection.getList()).size() == 1){
				overlap = ratio < 0.85 ? 0.67F : 0.49F;
			}else{
				overlap = ratio < 0.84 ? 0.86F : 0.55F;
			}
		}
		return overlap;
	}

	/**
	 * Picked by series count and ratio; for example, two series at ratio 0.8 give 0.85, and at 0.9
	 * give 0.55.
	 */
	private static float computeDefaultSpacing(ChartGroup group, float ratio)
	{
		float spacing;
		ChartSeriesCollection collection = group.getSeriesCollection();
		if(collection.getList().size() == 1)
		{
			spacing = (ratio < 0.85D) ? 0.67F : 0.45F;
		}
		else
		{
			spacing = (ratio < 0.83D) ? 0.85F : 0.55F;
		}
		return spacing;
	}

	// First id after the last assigned one that no axis uses yet.
	private int nextAxisId()
	{
		boolean flag2;
		// Example: lastAxisId 3 with axes using 4 and 5 gives 6, which is also stored so the next
		// call starts at 7.
		int axisId = this.lastAxisId;
		do
		{
			flag2 = false;
			axisId++;
			for(ChartAxis current : this.axes){
				if(current.getId() == axisId){
					flag2 = true;
					break;
				}
			}
		}
		while(flag2);
		return this.lastAxisId = axisId;
	}

	private static void linkAxes(ChartAxis axis1, ChartAxis axis2)
	{
		axis1.setCrossAxisId(axis2.getId());
		axis1.linkTo(axis2);
		axis2.setCrossAxisId(axis1.getId());
		axis2.linkTo(axis1);
	}

	// With next set, the second axis of the given direction is returned instead of the first.
	private ChartAxis findAxisByDirection(int v, boolean next)
	{
		// True until the first match in the direction has been skipped.
		boolean flag = true;

		for(ChartAxis current : axes){
			if (current.getDirection() != v){
				int num = current.getDirection();
			} else if (!next || !flag){
				return current;
			} else {
				flag = false;
			}
		}
		return null;
	}

	/**
	 * True only when there is exactly one group and that group reports itself empty.
	 */
	final boolean isEmptyGroup()
	{
		return this.groups.size() == 1 && this.getFirstGroup().isEmptyGroup();
	}

	final ArrayList<ChartGroup> getGroups()
	{
		return this.groups;
	}

	/**
	 * Built once; groups added or emptied later are not reflected until the cache is rebuilt.
	 */
	final ArrayList<ChartGroup> getNonEmptyGroups()
	{
		if(this.nonEmptyGroups == null)
		{
			this.nonEmptyGroups = new ArrayList<ChartGroup>();
			for(ChartGroup group : this.groups)
			{
				if(!group.isEmpty())
				{
					ListUtils.add(this.nonEmptyGroups, group);
				}
			}
		}
		return this.nonEmptyGroups;
	}

	final ChartGroup getFirstGroup()
	{
		if(this.groups.size() > 0)
		{
			return this.groups.get(0);
		}
		return null;
	}

	final ChartContext getContext()
	{
		return this.context;
	}

	/**
	 * The data table, if any, is rebound to the new context's data provider.
	 */
	final void setContext(ChartContext context)
	{
		this.context = context;
		if(this.dataTable != null)
		{
			this.dataTable.setDataProvider(this.context.getDataProvider());
		}
	}

	final ArrayList<ChartAxis> getAxes()
	{
		return this.axes;
	}

	final ChartDataTable getDataTable()
	{
		return this.dataTable;
	}

	final void setDataTable(ChartDataTable value)
	{
		this.dataTable = value;
	}

	final ChartLayout getLayout()
	{
		return this.layout;
	}

	final void setLayout(ChartLayout value)
	{
		this.layout = value;
	}

	/**
	 * Created on first access, so callers never receive null.
	 */
	final ChartFormat getFormat()
	{
		if(this.format == null)
		{
			this.format = new ChartFormat();
		}
		return this.format;
	}

	final boolean isFirstGroupReversed()
	{
		return this.getFirstGroup() != null && this.getFirstGroup().isReversed();
	}

	/**
	 * Empty groups, hidden groups and type 12 groups are ignored.
	 */
	final boolean hasVisibleSeries()
	{
		for(ChartGroup group : this.groups)
		{
			if(!group.isEmpty() && group.isVisible() && group.getType() != 12)
			{
				return true;
			}
		}
		return false;
	}

	final boolean hasAxes()
	{
		return this.axes.size() > 0;
	}

	final ChartProperties getProperties()
	{
		return this.properties;
	}

	final void setProperties(ChartProperties value)
	{
		this.properties = value;
	}

	final ChartItemList<ChartItem> getItems()
	{
		return this.items;
	}

	final void setItems(ChartItemList<ChartItem> value)
	{
		this.items = value;
	}

	/**
	 * Returns -1 when no series exist, so addSeries starts indexing at 0.
	 */
	private int maxSeriesIndex()
	{
		int index = -1;
		for(ChartGroup group : this.groups)
		{
			for(ChartSeries series : group.getSeriesCollection())
			{
				if(index < series.getIndex())
				{
					index = series.getIndex();
				}
			}
		}
		return index;
	}

	private int maxSeriesOrder()
	{
		int order = -1;
		for(ChartGroup group : this.groups)
		{
			for(ChartSeries series : group.getSeriesCollection())
			{
				if(order < series.getOrder())
				{
					order = series.getOrder();
				}
			}
		}
		return order;
	}

	final boolean isLayoutDefault()
	{
		return this.layout != null && this.layout.getMode() == 0;
	}

	/**
	 * The series cache is emptied but kept, and the groups themselves remain. Each group loses its
	 * series and is marked inactive, and workbook entries are cleared only when the workbook is
	 * enabled.
	 */
	@Override
	public final void clear()
	{
		if(this.seriesCache != null)
		{
			this.seriesCache.clear();
		}

		ChartWorkbook workbook = this.context.getWorkbook();
		if(workbook.isEnabled())
		{
			workbook.getEntries().clear();
		}
		for(ChartGroup current : groups){
			current.getSeriesCollection().clear();
			current.setActive(false);
		}
	}

	/**
	 * Gathers each group's series once and sorts them by index; later calls return the same list.
	 */
	@Override
	public final ArrayList<ChartSeries> getSeries()
	{
		if(this.seriesCache == null)
		{
			this.seriesCache = new ArrayList<ChartSeries>();
			for (ChartGroup current : this.groups){
				ListUtils.add(this.seriesCache, current.getSeriesCollection());
			}
			Collections.sort(this.seriesCache, new SeriesIndexComparator());
		}
		return this.seriesCache;
	}

	@Override
	public final ChartGroup getPrimaryGroup()
	{
		return this.getFirstGroup();
	}

	/**
	 * Rethrows CloneNotSupportedException as an unchecked exception.
	 */
	private Object memberwiseClone(){
		try
		{
			return this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Orders by index difference, so lower indices come first.
	 */
	static final class SeriesIndexComparator implements Comparator
	{
		private static int compareIndex(ChartSeries x, ChartSeries y)
		{
			return x.getIndex() - y.getIndex();
		}

		@Override
		public final int compare(Object x, Object y)
		{
			return compareIndex((ChartSeries)x, (ChartSeries)y);
		}
	}
}
