/*
 * Groups the parts of one PNG image as mutable properties: header and trailer chunks, pixel data,
 * metadata, scanline filter, image source, name and a chunk map. Each setter stores the given
 * value or reference as is, with no range check or copy. Each getter hands back that same object,
 * so changes made through a returned object are seen by every holder. Unset int fields read 0 and
 * unset references read null.
 */
package com.belvovio.merger.internal.imageinfo;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.s.internal.filters.ScanlineFilter;
import com.belvovio.merger.internal.c.a.s.internal.sv.PixelData;
import com.belvovio.merger.internal.c.a.s.internal.sources.ImageSource;

public class PngImageInfo
{
	/**
	 * Stored as a plain int with no check; nothing here limits it to the bit depths PNG allows.
	 */
	private int bitDepth;

	public final int getBitDepth()
	{
		return this.bitDepth;
	}

	public final void setBitDepth(int value)
	{
		this.bitDepth = value;
	}

	private int colorType;

	public final int getColorType()
	{
		return this.colorType;
	}

	public final void setColorType(int value)
	{
		this.colorType = value;
	}

	private int filterMethod;

	public final int getFilterMethod()
	{
		return this.filterMethod;
	}

	public final void setFilterMethod(int value)
	{
		this.filterMethod = value;
	}

	private ImageSource imageSource;

	public final ImageSource getImageSource()
	{
		return this.imageSource;
	}

	public final void setImageSource(ImageSource value)
	{
		this.imageSource = value;
	}

	/**
	 * Header and trailer share one chunk type but are independent fields; setting one never
	 * touches the other.
	 */
	private com.belvovio.merger.internal.c.a.s.internal.chunks.PngChunk2 header;

	public final com.belvovio.merger.internal.c.a.s.internal.chunks.PngChunk2 getHeader()
	{
		return this.header;
	}

	public final void setHeader(com.belvovio.merger.internal.c.a.s.internal.chunks.PngChunk2 value)
	{
		this.header = value;
	}

	private com.belvovio.merger.internal.c.a.s.internal.chunks.PngChunk2 trailer;

	public final com.belvovio.merger.internal.c.a.s.internal.chunks.PngChunk2 getTrailer()
	{
		return this.trailer;
	}

	public final void setTrailer(com.belvovio.merger.internal.c.a.s.internal.chunks.PngChunk2 value)
	{
		this.trailer = value;
	}

	private PixelData pixelData;

	public final PixelData getPixelData()
	{
		return this.pixelData;
	}

	public final void setPixelData(PixelData value)
	{
		this.pixelData = value;
	}

	private com.belvovio.merger.internal.c.a.s.internal.metadata.MetadataInfo metadataInfo;

	public final com.belvovio.merger.internal.c.a.s.internal.metadata.MetadataInfo getMetadataInfo()
	{
		return this.metadataInfo;
	}

	public final void setMetadataInfo(com.belvovio.merger.internal.c.a.s.internal.metadata.MetadataInfo value)
	{
		this.metadataInfo = value;
	}

	private ScanlineFilter scanlineFilter;

	public final ScanlineFilter getScanlineFilter()
	{
		return this.scanlineFilter;
	}

	public final void setScanlineFilter(ScanlineFilter value)
	{
		this.scanlineFilter = value;
	}

	private String name;

	public final String getName()
	{
		return this.name;
	}

	public final void setName(String value)
	{
		this.name = value;
	}

	/**
	 * The dictionary is shared, not copied: entries added to the one returned by getChunkMap
	 * appear in this object too. It stays null until setChunkMap is called.
	 */
	private Dictionary<Byte, List<Integer>> chunkMap;

	public final Dictionary<Byte, List<Integer>> getChunkMap()
	{
		return this.chunkMap;
	}

	public final void setChunkMap(Dictionary<Byte, List<Integer>> value)
	{
		this.chunkMap = value;
	}
}
