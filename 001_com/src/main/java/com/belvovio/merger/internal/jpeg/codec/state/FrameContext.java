/*
 * Holds the mutable state of one frame while it is coded. This covers the header, coder, layout,
 * table and block sets, counters and the list of scan descriptors, each behind a plain getter and
 * setter with no checks. The public currentIndex picks which entry of the scan list
 * getCurrentScanInfo returns, so callers move from scan to scan by changing that field.
 */
package com.belvovio.merger.internal.jpeg.codec.state;

import com.belvovio.merger.internal.c.a.i.internal.collections.ItemArray;
import com.belvovio.merger.internal.c.a.i.internal.framecoding.FrameCoder;
import com.belvovio.merger.internal.c.a.i.system.collections.Generic.List;

public class FrameContext {
	private int precision;
	/**
	 * Starts as an empty list, so there is no current scan until entries are added or the list is
	 * replaced through setScanInfos.
	 */
	private List<ScanInfo> scanInfos = new List<ScanInfo>();
	public int currentIndex = 0;
	private ItemArray<ScanLine> tableSet;
	private int restartCount;
	private FrameHeader frame;
	private FrameCoder coder;
	private int scanCount;
	private ItemArray<Block> blockSet;
	private FrameLayout layout;
	private int componentCount;
	private int position;

	public int getPrecision() {
		return this.precision;
	}

	public void setPrecision(int value) {
		this.precision = value;
	}

	/**
	 * Looks the list up at currentIndex on every call, so a change to either the field or the list
	 * shows on the next call.
	 */
	public ScanInfo getCurrentScanInfo() {
		return scanInfos.get_Item(currentIndex);
	}

	public ItemArray<ScanLine> getTableSet() {
		return this.tableSet;
	}

	public void setTableSet(ItemArray<ScanLine> value) {
		this.tableSet = value;
	}

	public int getRestartCount() {
		return this.restartCount;
	}

	public void setRestartCount(int value) {
		this.restartCount = value;
	}

	public FrameHeader getFrame() {
		return this.frame;
	}

	public void setFrame(FrameHeader value) {
		this.frame = value;
	}

	public FrameCoder getCoder() {
		return this.coder;
	}

	public void setCoder(FrameCoder value) {
		this.coder = value;
	}

	public int getScanCount() {
		return this.scanCount;
	}

	public void setScanCount(int value) {
		this.scanCount = value;
	}

	public ItemArray<Block> getBlockSet() {
		return this.blockSet;
	}

	public void setBlockSet(ItemArray<Block> value) {
		this.blockSet = value;
	}

	public FrameLayout getLayout() {
		return this.layout;
	}

	public void setLayout(FrameLayout value) {
		this.layout = value;
	}

	public int getComponentCount() {
		return this.componentCount;
	}

	public void setComponentCount(int value) {
		this.componentCount = value;
	}

	public List<ScanInfo> getScanInfos() {
		return this.scanInfos;
	}

	public void setScanInfos(List<ScanInfo> value) {
		this.scanInfos = value;
	}

	/**
	 * True only when a header is set and the component count is non-zero; a header alone, with
	 * componentCount still 0, does not make the frame active.
	 */
	public boolean isFrameActive() {
		return frame != null && componentCount != 0;
	}

	public int getPosition() {
		return this.position;
	}

	public void setPosition(int value) {
		this.position = value;
	}
}
