/*
 * Models a frame header segment: the frame marker, sample precision, image size, and each
 * component's id, sampling byte and quantization table index. readFrameHeader parses these fields
 * from a JpegReader placed just after the marker. writeFrameHeader emits the marker and the same
 * fields in the same order, so the two mirror each other. The maximum sampling factors and restart
 * interval are set only through their setters; neither static method touches them.
 */
package com.belvovio.merger.internal.jpeg.codec.state;

/**
 * marker is the byte marking the frame type
 */
public class FrameHeader {
	private ComponentSpec[] components;
	/**
	 * Defaults to 8 for headers built with the constructor; readFrameHeader overwrites it with the
	 * byte read from the stream.
	 */
	private byte precision = 8;
	private byte marker;
	private int height;
	private int width;
	private int maxHorizontal;
	private int maxVertical;
	private int restartInterval;

	public byte getPrecision() {
		return this.precision;
	}

	public void setPrecision(byte value) {
		this.precision = value;
	}

	public ComponentSpec[] getComponents() {
		return this.components;
	}

	public void setComponents(ComponentSpec[] value) {
		this.components = value;
	}

	public byte getMarker() {
		return this.marker;
	}

	public void setMarker(byte value) {
		this.marker = value;
	}

	public int getHeight() {
		return this.height;
	}

	public void setHeight(int value) {
		this.height = value;
	}

	// progressive frame markers 0xC2, 0xC6, 0xCA and 0xCE
	public boolean isProgressive() {
		// The marker is a signed byte, so 0xC2 (194) is held as 194 - 256 = -62, and the other
		// three values shift the same way.
		return marker == -62 || marker == -58 || marker == -54 || marker == -50;
	}

	public int getWidth() {
		return this.width;
	}

	public void setWidth(int value) {
		this.width = value;
	}

	public int getMaxHorizontal() {
		return this.maxHorizontal;
	}

	public void setMaxHorizontal(int value) {
		this.maxHorizontal = value;
	}

	public int getMaxVertical() {
		return this.maxVertical;
	}

	public void setMaxVertical(int value) {
		this.maxVertical = value;
	}

	public int getRestartInterval() {
		return this.restartInterval;
	}

	public void setRestartInterval(int value) {
		this.restartInterval = value;
	}

	public FrameHeader(byte marker, ComponentSpec[] components) {
		this.marker = marker;
		this.components = components;
	}

	public static FrameHeader readFrameHeader(JpegReader reader, byte marker) {
		// Skips the two-byte segment length without using it; the component count read below
		// decides how many bytes are consumed.
		reader.skip(2);
		int[] precisionRef = {0};
		reader.readByte(precisionRef);
		int precision = precisionRef[0];
		int[] heightRef = {0};
		reader.readWord(heightRef);
		int height = heightRef[0];
		int[] widthRef = {0};
		reader.readWord(widthRef);
		int width = widthRef[0];
		int[] componentCountRef = {0};
		reader.readByte(componentCountRef);
		int componentCount = componentCountRef[0];

		// A count of 0 gives an empty array, and the loop then reads nothing more.
		ComponentSpec[] components = new ComponentSpec[componentCount];
		// Single-element arrays act as out-parameters for the reader; each is zeroed before its
		// read so no value carries over from the previous component.
		int[] componentId = {0}, samplingFactor = {0}, quantTableIndex = {0};
		for (int i = 0; i < componentCount; i++) {
			ComponentSpec component = new ComponentSpec();
			componentId[0] = 0;
			reader.readByte(componentId);
			samplingFactor[0] = 0;
			reader.readByte(samplingFactor);
			quantTableIndex[0] = 0;
			reader.readByte(quantTableIndex);

			component.setId((byte) componentId[0]);
			// The sampling byte is stored whole, as read, with no split into horizontal and
			// vertical parts here.
			component.samplingFactors = (byte) samplingFactor[0];
			component.setQuantTableIndex((byte) quantTableIndex[0]);
			components[i] = component;
		}

		FrameHeader header = new FrameHeader(marker, components);
		header.precision = (byte) precision;
		header.width = width;
		header.height = height;
		header.components = components;

		return header;
	}

	public static void writeFrameHeader(JpegWriter writer, FrameHeader header) {
		// Write Segment Type
		writer.writeByte((byte) 0xFF);
		writer.writeByte(header.marker);
		// Six fixed bytes plus the two length bytes themselves, then three per component: three
		// components give 8 + 9 = 17.
		final int len = 8 /* header length */ + header.getComponents().length * 3;
		// Write header length
		writer.writeWord(len);

		// Write Precision
		writer.writeByte(header.precision);
		writer.writeWord(header.height);
		writer.writeWord(header.width);
		// Write Component Count
		writer.writeByte((byte) header.getComponents().length);
		// Write Components
		for (ComponentSpec component : header.getComponents()) {
			writer.writeByte(component.getId());
			writer.writeByte(component.samplingFactors);
			writer.writeByte(component.getQuantTableIndex());
		}
	}
}
