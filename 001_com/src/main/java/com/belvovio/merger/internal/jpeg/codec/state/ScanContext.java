/*
 * Holds the working state of one scan while it is decoded. This includes the frame header and scan
 * descriptor it belongs to, the scan coder and predictor, the restart interval, MCU and line
 * counters, sample rows, block and segment lists, and a memory buffer. Every field is read and
 * written through a plain accessor with no checks, so the order in which they are filled is left
 * to the caller. Only the reader is supplied at construction; it is the source that
 * JpegRawDataLoader resets before each decode.
 */
package com.belvovio.merger.internal.jpeg.codec.state;

import com.belvovio.merger.internal.c.a.i.fileformats.jpeg.JpegLsPresetCodingParameters;
import com.belvovio.merger.internal.c.a.i.internal.collections.ItemList;
import com.belvovio.merger.internal.c.a.i.internal.decoding.iFilterImage;
import com.belvovio.merger.internal.c.a.i.internal.scancoding.ScanCoder;
import com.belvovio.merger.internal.compat.dotnet.runtime.system.io.MemoryStream;

public class ScanContext {
	/**
	 * Segments and blocks start as empty lists rather than null, so callers can add to them at
	 * once; their setters replace the whole list.
	 */
	private ItemList<ScanLine> segments = new ItemList<ScanLine>();
	/**
	 * This flag and done both start false and change only through their setters.
	 */
	private boolean initialized;
	private MemoryStream buffer;
	private boolean done;
	private FrameHeader frame;
	private ScanCoder coder;
	private ScanInfo scanInfo;
	private int restartInterval;
	private JpegLsPresetCodingParameters presetParameters;
	/**
	 * A plain counter with no bounds; the setter accepts any value, including negatives.
	 */
	private int mcuCount;
	/**
	 * Null until a caller supplies the sample arrays; no size is fixed here.
	 */
	private int[][] samples;
	private ItemList<Block> blocks = new ItemList<Block>();
	private iFilterImage predictor;
	private JpegReader source;
	private int componentIndex;
	private int lineCount;

	public ItemList<ScanLine> getSegments() {
		return this.segments;
	}

	public void setSegments(ItemList<ScanLine> value) {
		this.segments = value;
	}

	public boolean isInitialized() {
		return this.initialized;
	}

	public void setInitialized(boolean value) {
		this.initialized = value;
	}

	public MemoryStream getBuffer() {
		return this.buffer;
	}

	public void setBuffer(MemoryStream value) {
		this.buffer = value;
	}

	public boolean isDone() {
		return this.done;
	}

	public void setDone(boolean value) {
		this.done = value;
	}

	public FrameHeader getFrame() {
		return this.frame;
	}

	public void setFrame(FrameHeader value) {
		this.frame = value;
	}

	public ScanCoder getCoder() {
		return this.coder;
	}

	public void setCoder(ScanCoder value) {
		this.coder = value;
	}

	public ScanInfo getScanInfo() {
		return this.scanInfo;
	}

	public void setScanInfo(ScanInfo value) {
		this.scanInfo = value;
	}

	public JpegLsPresetCodingParameters getPresetParameters() {
		return this.presetParameters;
	}

	public void setPresetParameters(JpegLsPresetCodingParameters value) {
		this.presetParameters = value;
	}

	public int getRestartInterval() {
		return this.restartInterval;
	}

	public void setRestartInterval(int value) {
		this.restartInterval = value;
	}

	public int getMcuCount() {
		return this.mcuCount;
	}

	public void setMcuCount(int value) {
		this.mcuCount = value;
	}

	public int[][] getSamples() {
		return this.samples;
	}

	public void setSamples(int[][] value) {
		this.samples = value;
	}

	public ItemList<Block> getBlocks() {
		return this.blocks;
	}

	public void setBlocks(ItemList<Block> value) {
		this.blocks = value;
	}

	public iFilterImage getPredictor() {
		return this.predictor;
	}

	public void setPredictor(iFilterImage value) {
		this.predictor = value;
	}

	public JpegReader getSource() {
		return this.source;
	}

	public void setSource(JpegReader value) {
		this.source = value;
	}

	public int getComponentIndex() {
		return this.componentIndex;
	}

	public void setComponentIndex(int value) {
		this.componentIndex = value;
	}

	public int getLineCount() {
		return this.lineCount;
	}

	public void setLineCount(int value) {
		this.lineCount = value;
	}

	/**
	 * Stores the reader as the source; every other field keeps its default of null, 0 or false
	 * until set.
	 */
	public ScanContext(JpegReader reader) {
		source = reader;
	}
}
