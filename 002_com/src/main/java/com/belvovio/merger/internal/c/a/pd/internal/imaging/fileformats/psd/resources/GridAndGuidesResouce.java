/*
 * Resource block 0x0408 describing the grid and guides. Its data is a header of four ints
 * (version, horizontal grid cycle, vertical grid cycle and guide count), followed by one five-byte
 * entry per guide. The guide list feeds both getDataSize and saveData, which keeps the reported
 * size in step with what is written. Guides are copied in and out as arrays, so the list itself is
 * not exposed.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.BinaryConverter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.helpers.ArrayToListAdapter;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.collections.Generic.List;

public final class GridAndGuidesResouce extends ResourceBlock {
	/**
	 * The header is four int fields of 4 bytes each.
	 */
	private static final int baseDataSize = 16;
	private final List<GuideResource> guides = new List<GuideResource>();
	private int headerVersion = 1;
	private int gridCycleX = 576;
	private int gridCycleY = 576;

	public GridAndGuidesResouce() {
		super();
		this.setID((short) 0x0408);
	}

	public GuideResource[] getGuides() {
		return guides.toArray(new GuideResource[0]);
	}

	public void setGuides(GuideResource[] value) {
		// Replaces the guides rather than appending to them; a null array leaves no guides.
		guides.clear();

		if (value != null) {
			guides.addRange(ArrayToListAdapter.asList(value));
		}
	}

	public int getGuideCount() {
		return guides.size();
	}

	public int getHeaderVersion() {
		return headerVersion;
	}

	public void setHeaderVersion(int value) {
		headerVersion = value;
	}

	public int getGridCycleX() {
		return gridCycleX;
	}

	public void setGridCycleX(int value) {
		gridCycleX = value;
	}

	public int getGridCycleY() {
		return gridCycleY;
	}

	public void setGridCycleY(int value) {
		gridCycleY = value;
	}

	@Override
	public int getDataSize() {
		// Worked: three guides give 16 + 3 × 5 = 31 bytes.
		return baseDataSize + guides.size() * GuideResource.GUIDE_RESOURCE_SIZE;
	}

	public int getMinimalVersion() {
		return 0x04;
	}

	@Override
	protected void saveData(StreamContainer streamContainer) {
		streamContainer.write(BinaryConverter.getBytes(this.getHeaderVersion()));
		streamContainer.write(BinaryConverter.getBytes(this.getGridCycleX()));
		streamContainer.write(BinaryConverter.getBytes(this.getGridCycleY()));
		streamContainer.write(BinaryConverter.getBytes(this.getGuideCount()));

		// Guide locations are stored scaled by 32
		for (final GuideResource resource : guides) {
			// For example, a guide at location 10 is written as 320.
			streamContainer.write(BinaryConverter.getBytes(resource.getLocation() * 32));
			streamContainer.writeByte(resource.getDirection());
		}
	}
}
