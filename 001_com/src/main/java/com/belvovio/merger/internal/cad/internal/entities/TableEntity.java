/*
 * Models a table entity as a set of group-code properties and serializes it as DXF. The
 * constructor builds each scalar property through TagFactory, passing this entity and the subclass
 * name it belongs under, and starts every list empty. The accessors then expose or replace those
 * objects. write emits the common entity data, then the block-reference and table sections in a
 * fixed order, then the row, column and extra value lists, then each cell through writeCell, and
 * finally the extended data. Because write reads the fields directly, whatever a setter installs
 * is what gets written.
 */
package com.belvovio.merger.internal.cad.internal.entities;

import com.belvovio.merger.internal.cad.lib.core.StreamContainer;
import com.belvovio.merger.internal.cad.lib.core.internal.properties.DoubleProperty;
import com.belvovio.merger.internal.cad.lib.core.internal.properties.HandleProperty;
import com.belvovio.merger.internal.cad.lib.core.internal.properties.IntProperty;
import com.belvovio.merger.internal.cad.lib.core.internal.properties.ShortProperty;
import com.belvovio.merger.internal.cad.lib.core.internal.properties.TagFactory;
import com.belvovio.merger.internal.cad.lib.core.internal.dxf.DxfWriter;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.DwgObject;
import com.belvovio.merger.internal.c.a.i.internal.cad.entities.Point3D;
import com.belvovio.merger.internal.vendor.imaging.engine.internal.dxf.EntityVisitor;
import com.belvovio.merger.internal.cad.lib.core.internal.attributes.TextEntity;
import com.belvovio.merger.internal.cad.lib.core.internal.common.DxfCodes;
import com.belvovio.merger.internal.cad.lib.core.internal.runtime.TypeChecks;
import com.belvovio.merger.internal.cad.lib.core.system.IDisposable;
import com.belvovio.merger.internal.cad.lib.core.system.collections.Generic.List;

import java.util.Iterator;

/**
 * rowValues, columnValues, extraValues and cells must be non-null when write runs, since write
 * iterates each of them without a check.
 */
public class TableEntity extends DwgObject
{
	private HandleProperty styleHandle;
	private HandleProperty blockRecordHandle;
	/**
	 * Final and without a setter, so the direction point built in the constructor is the one write
	 * reads; it is reached only through getHorizontalDirection.
	 */
	private final Point3D horizontalDirection;
	private Point3D insertionPoint;
	private IntProperty dataVersion;
	/**
	 * numRows and numColumns are also returned by getRowCount and getColumnCount, so both getter
	 * pairs hand out the same objects.
	 */
	private IntProperty numRows;
	private IntProperty numColumns;
	private IntProperty styleFlags;
	private IntProperty borderFlags;
	private IntProperty mergeFlags;
	private IntProperty layoutFlags;
	private DoubleProperty horizontalMargin;
	private DoubleProperty verticalMargin;
	private HandleProperty blockName;
	private ShortProperty tableVersion;
	/**
	 * rowValues can be replaced through setRowValues, while columnValues and extraValues are final
	 * and can be filled only through the lists their getters return.
	 */
	private List<DoubleProperty> rowValues;
	private final List<DoubleProperty> columnValues;
	private final List<DoubleProperty> extraValues;
	private List<HandleProperty> cellHandles;
	/**
	 * Each TextEntity here is written by writeCell, in list order, after all three double lists.
	 */
	private List<TextEntity> cells;

	public TableEntity()
	{
		setEntityType(40);
		cells = new List<TextEntity>();
		// Each TagFactory.create call builds the property for one group code, here 280, under the
		// named subclass; Class.cast throws ClassCastException if the created object is not of the
		// requested type.
		tableVersion = ShortProperty.class.cast(TagFactory.create(280, this, "AcDbTable"));
		// Code 2 goes under AcDbBlockReference, unlike the other table properties, matching the
		// block-reference marker that write emits before the AcDbTable marker.
		blockName = HandleProperty.class.cast(TagFactory.create(2, this, "AcDbBlockReference"));
		// The point carries group codes 10, 20 and 30 for its three coordinates; attachTo ties it
		// to this entity under the named subclass.
		insertionPoint = Point3D.create(10, 20, 30);
		insertionPoint.attachTo("AcDbBlockReference", this);
		styleHandle = HandleProperty.class.cast(TagFactory.create(342, this, "AcDbTable"));
		blockRecordHandle = HandleProperty.class.cast(TagFactory.create(343, this, "AcDbTable"));
		// The direction uses codes 11, 21 and 31, each one above the matching insertion point
		// code.
		horizontalDirection = Point3D.create(11, 21, 31);
		horizontalDirection.attachTo("AcDbTable", this);
		dataVersion = IntProperty.class.cast(TagFactory.create(90, this, "AcDbTable"));
		numRows = IntProperty.class.cast(TagFactory.create(91, this, "AcDbTable"));
		numColumns = IntProperty.class.cast(TagFactory.create(92, this, "AcDbTable"));
		styleFlags = IntProperty.class.cast(TagFactory.create(93, this, "AcDbTable"));
		borderFlags = IntProperty.class.cast(TagFactory.create(94, this, "AcDbTable"));
		mergeFlags = IntProperty.class.cast(TagFactory.create(95, this, "AcDbTable"));
		layoutFlags = IntProperty.class.cast(TagFactory.create(96, this, "AcDbTable"));
		horizontalMargin = DoubleProperty.class.cast(TagFactory.create(40, this, "AcDbTable"));// Margin value
		verticalMargin = DoubleProperty.class.cast(TagFactory.create(41, this, "AcDbTable"));
		// The lists start empty, so until callers add to them write emits no row, column or extra
		// values and no cells.
		rowValues = new List<DoubleProperty>();
		columnValues = new List<DoubleProperty>();
		extraValues = new List<DoubleProperty>();
		cellHandles = new List<HandleProperty>();
	}

	/**
	 * Returns the field itself, so adding to this list changes what write emits.
	 */
	public final List<TextEntity> getCells()
	{
		return cells;
	}
	/**
	 * The replacement must be non-null before write runs, since write iterates it directly.
	 */
	public final void setCells(List<TextEntity> value)
	{
		cells = value;
	}

	public final List<DoubleProperty> getRowValues()
	{
		return rowValues;
	}
	/**
	 * Same rule as setCells: a null list here fails when write iterates the row values.
	 */
	public final void setRowValues(List<DoubleProperty> value)
	{
		rowValues = value;
	}

	public final DoubleProperty getHorizontalMargin()
	{
		return horizontalMargin;
	}
	/**
	 * Replaces the object that write emits right after the layout flags.
	 */
	public final void setHorizontalMargin(DoubleProperty value)
	{
		horizontalMargin = value;
	}

	public final DoubleProperty getVerticalMargin()
	{
		return verticalMargin;
	}
	public final void setVerticalMargin(DoubleProperty value)
	{
		verticalMargin = value;
	}

	public final HandleProperty getBlockName()
	{
		return blockName;
	}
	public final void setBlockName(HandleProperty value)
	{
		blockName = value;
	}

	public final IntProperty getDataVersion()
	{
		return dataVersion;
	}
	public final void setDataVersion(IntProperty value)
	{
		dataVersion = value;
	}

	public final IntProperty getStyleFlags()
	{
		return styleFlags;
	}
	public final void setStyleFlags(IntProperty value)
	{
		styleFlags = value;
	}

	public final IntProperty getBorderFlags()
	{
		return borderFlags;
	}
	public final void setBorderFlags(IntProperty value)
	{
		borderFlags = value;
	}

	public final IntProperty getMergeFlags()
	{
		return mergeFlags;
	}
	public final void setMergeFlags(IntProperty value)
	{
		mergeFlags = value;
	}

	public final IntProperty getLayoutFlags()
	{
		return layoutFlags;
	}
	public final void setLayoutFlags(IntProperty value)
	{
		layoutFlags = value;
	}

	public final Point3D getInsertionPoint()
	{
		return insertionPoint;
	}
	public final void setInsertionPoint(Point3D value)
	{
		insertionPoint = value;
	}

	public final IntProperty getNumColumns()
	{
		return numColumns;
	}
	public final void setNumColumns(IntProperty value)
	{
		numColumns = value;
	}

	public final IntProperty getNumRows()
	{
		return numRows;
	}
	public final void setNumRows(IntProperty value)
	{
		numRows = value;
	}

	public final HandleProperty getBlockRecordHandle()
	{
		return blockRecordHandle;
	}
	public final void setBlockRecordHandle(HandleProperty value)
	{
		blockRecordHandle = value;
	}

	public final HandleProperty getStyleHandle()
	{
		return styleHandle;
	}
	public final void setStyleHandle(HandleProperty value)
	{
		styleHandle = value;
	}

	public final ShortProperty getTableVersion()
	{
		return tableVersion;
	}
	public final void setTableVersion(ShortProperty value)
	{
		tableVersion = value;
	}

	/// <summary>
	/// All cell handles.
	/// </summary>
	public final List<HandleProperty> getCellHandles()
	{
		return cellHandles;
	}
	public final void setCellHandles(List<HandleProperty> value)
	{
		cellHandles = value;
	}

	/// <summary>
	/// Number of table rows.
	/// </summary>
	public final IntProperty getRowCount()
	{
		// Returns the same object as getNumRows, so a value set on it shows through both getters.
		return numRows;
	}
	/// <summary>
	/// Number of table columns.
	/// </summary>
	public final IntProperty getColumnCount()
	{
		// Same object as getNumColumns.
		return numColumns;
	}
	/// <summary>
	/// Column values.
	/// </summary>
	public final List<DoubleProperty> getColumnValues()
	{
		// columnValues has no setter, so this returned list is the only way to add column values.
		return columnValues;
	}
	/// <summary>
	/// Additional table values, written after the row and column values.
	/// </summary>
	public final List<DoubleProperty> getExtraValues()
	{
		return extraValues;
	}

	/**
	 * Returns the point whose X, Y and Z tags write emits under codes 11, 21 and 31; the field is
	 * final, so this object cannot be swapped.
	 */
	public final Point3D getHorizontalDirection()
	{
		return horizontalDirection;
	}

	@Override
	public void accept(EntityVisitor visitor)
	{
		// Hands this entity to the visitor as a TableEntity.
		visitor.visit(this);
	}

	/**
	 * Writes the data for this entity to the DXF file.
	 * 
	 * @param dxfWriter   The DXF writer.
	 * @param dxfStream   The DXF stream to write to.
	 */
	@Override
	public  void write(DxfWriter dxfWriter, StreamContainer dxfStream)
	{
		// Common entity data comes first, ahead of both subclass sections; the order of the writes
		// below fixes the order of group codes in the stream.
		writeCommon(dxfWriter, dxfStream);
		// Subclass marker
		dxfWriter.write(dxfStream, DxfCodes.of(100), "AcDbBlockReference");

		// Name of block
		dxfWriter.write(dxfStream, blockName);
		// Insertion point
		dxfWriter.write(dxfStream, insertionPoint.getXTag());
		dxfWriter.write(dxfStream, insertionPoint.getYTag());
		dxfWriter.write(dxfStream, insertionPoint.getZTag());
		// Subclass marker
		dxfWriter.write(dxfStream, DxfCodes.of(100), "AcDbTable");
		// Table version
		dxfWriter.write(dxfStream, tableVersion);
		// Table style
		dxfWriter.write(dxfStream, styleHandle);
		// Block record handle
		dxfWriter.write(dxfStream, blockRecordHandle);
		// Horizontal direction
		dxfWriter.write(dxfStream, horizontalDirection.getXTag());
		dxfWriter.write(dxfStream, horizontalDirection.getYTag());
		dxfWriter.write(dxfStream, horizontalDirection.getZTag());
		// Data version
		dxfWriter.write(dxfStream, dataVersion);
		// Number of rows
		dxfWriter.write(dxfStream, numRows);
		// Number of columns
		dxfWriter.write(dxfStream, numColumns);
		// The four flag properties, codes 93 through 96, follow the column count in this fixed
		// order.
		dxfWriter.write(dxfStream, styleFlags);
		dxfWriter.write(dxfStream, borderFlags);
		dxfWriter.write(dxfStream, mergeFlags);
		dxfWriter.write(dxfStream, layoutFlags);
		// Horizontal margin
		dxfWriter.write(dxfStream, horizontalMargin);
		// VERTICAL_MARGIN
		dxfWriter.write(dxfStream, verticalMargin);

		// Row, column and extra values are written back to back, in list order, with no separator
		// written by this method between the three lists.
		Iterator<DoubleProperty> rowIterator = rowValues.iterator();
		try
		{
			while (rowIterator.hasNext())
			{
				dxfWriter.write(dxfStream, rowIterator.next());
			}
		}
		finally
		{
			// Disposes the iterator only when it implements IDisposable; the finally block also
			// runs when a write throws partway through the list.
			if (TypeChecks.isInstance(rowIterator, IDisposable.class))
			{
				((IDisposable) rowIterator).dispose();
			}
		}

		Iterator<DoubleProperty> columnIterator = columnValues.iterator();
		try
		{
			while (columnIterator.hasNext())
			{
				dxfWriter.write(dxfStream, columnIterator.next());
			}
		}
		finally
		{
			if (TypeChecks.isInstance(columnIterator, IDisposable.class))
			{
				((IDisposable) columnIterator).dispose();
			}
		}

		Iterator<DoubleProperty> extraIterator = extraValues.iterator();
		try
		{
			while (extraIterator.hasNext())
			{
				dxfWriter.write(dxfStream, extraIterator.next());
			}
		}
		finally
		{
			if (TypeChecks.isInstance(extraIterator, IDisposable.class))
			{
				((IDisposable) extraIterator).dispose();
			}
		}

		// Cells come last among the table data, after every double value.
		Iterator<TextEntity> cellIterator = cells.iterator();
		try
		{
			while (cellIterator.hasNext())
			{
				writeCell(cellIterator.next(), dxfWriter, dxfStream);
			}
		}
		finally
		{
			if (TypeChecks.isInstance(cellIterator, IDisposable.class))
			{
				((IDisposable) cellIterator).dispose();
			}
		}

		// Extended data closes the table, after every cell.
		dxfWriter.write(dxfStream, getExtendedData());
	}

	// Writes the properties of a single cell in a fixed order.
	private static void writeCell(TextEntity p, DxfWriter dxfWriter, StreamContainer dxfStream)
	{
		// Unlike TextEntity.write, a cell's output starts with its extended data and includes no
		// subclass markers.
		dxfWriter.write(dxfStream, p.getExtendedData());
		dxfWriter.write(dxfStream, p.getHandle());
		dxfWriter.write(dxfStream, p.getOwnerHandle());
		dxfWriter.write(dxfStream, p.getReactorHandles());
		dxfWriter.write(dxfStream, p.getExtensionDictionary());
		dxfWriter.write(dxfStream, p.getLayerName());
		dxfWriter.write(dxfStream, p.getLineTypeName());
		dxfWriter.write(dxfStream, p.getColorIndex());
		dxfWriter.write(dxfStream, p.getLineWeight());
		dxfWriter.write(dxfStream, p.getLineTypeScale());
		dxfWriter.write(dxfStream, p.getVisibility());
		dxfWriter.write(dxfStream, p.getTrueColor());
		dxfWriter.write(dxfStream, p.getMtext());
		dxfWriter.write(dxfStream, p.getVersion());
		dxfWriter.write(dxfStream, p.getLockFlag());
		// Some getters return plain values and others return property or point objects; each call
		// resolves to the DxfWriter.write overload for that type.
		dxfWriter.write(dxfStream, p.getTextValue());
		dxfWriter.write(dxfStream, p.getExtrusionDirection());
		dxfWriter.write(dxfStream, p.getElevation());
		dxfWriter.write(dxfStream, p.getFieldLength());
		dxfWriter.write(dxfStream, p.getInsertionPoint());
		dxfWriter.write(dxfStream, p.getFlags());
		dxfWriter.write(dxfStream, p.getTextGenerationFlags());
		dxfWriter.write(dxfStream, p.getHorizontalJustification());
		dxfWriter.write(dxfStream, p.getTagName());
		dxfWriter.write(dxfStream, p.getObliqueAngle());
		dxfWriter.write(dxfStream, p.getPromptText());
		dxfWriter.write(dxfStream, p.getRotation());
		dxfWriter.write(dxfStream, p.getColorName());

		// Transparency, plot style and material follow as one group, then shadow mode, paper-space
		// flag, layout name and the proxy values close the cell.
		dxfWriter.write(dxfStream, p.getTransparency());
		dxfWriter.write(dxfStream, p.getPlotStyleHandle());
		dxfWriter.write(dxfStream, p.getMaterialHandle());

		dxfWriter.write(dxfStream, p.getShadowMode());
		dxfWriter.write(dxfStream, p.getPaperSpaceFlag());
		dxfWriter.write(dxfStream, p.getLayoutName());
		dxfWriter.write(dxfStream, p.getProxyGraphics());
		dxfWriter.write(dxfStream, p.getProxyData());
	}
}
