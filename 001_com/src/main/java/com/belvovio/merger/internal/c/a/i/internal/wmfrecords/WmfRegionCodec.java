/*
 * Decodes and encodes a region-creation record. The record holds header fields (chain, type,
 * object count, size, scan count, max scan), a bounding rectangle, and then one scan object per
 * counted scan, each handled by WmfScanObjectCodec. Reading checks the scan count against the
 * bytes left in the record before allocating the array. Writing derives the scan count and max
 * scan from the scan array, then patches the size field once all bytes are out.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.components.graphics.imaging.StreamContainer;
import com.belvovio.merger.internal.components.graphics.imaging.coreexceptions.ImageLoadException;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfCreateRegion;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfRegion;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfScanObject;
import com.belvovio.merger.internal.components.graphics.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.components.graphics.imaging.internal.casting.TypeChecks;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.ObjectUtils;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfReader;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfRecordSizes;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfWriter;

public class WmfRegionCodec extends WmfObjectCodec
{

	@Override
	public void readRecord(WmfObject obj, WmfReader reader, WmfRecord oIn)
	{
		WmfCreateRegion wmfRegion = TypeChecks.safeCast(obj, WmfCreateRegion.class);
		if (wmfRegion == null)
		{
			throw new ArgumentException(StringFormatter.concat(
				new String[] {ObjectUtils.getType(this).getName(), " don't read object ", ObjectUtils.getType(obj).getName()}));
		}

		super.readRecord(obj, reader, oIn);

		WmfRegion region = wmfRegion.getRegion();
		region.setNextInChain(reader.readInt16());
		region.setObjectType(reader.readInt16());
		region.setObjectCount(reader.readInt32());
		region.setRegionSize(reader.readInt16());
		region.setScanCount(reader.readInt16());
		region.setMaxScan(reader.readInt16());
		region.setBoundingRectangle(reader.readRectangle());

		int scanCount = region.getScanCount();
		// remaining is the record size minus the bytes consumed since the record start. For
		// example, a 60-byte record with 28 bytes consumed leaves 32.
		long remaining = WmfRecordSizes.getSize(oIn) - (reader.getPosition() - reader.getRecordStart());
		// A negative count from the signed field throws before any array is allocated. So does a
		// count above the remaining bytes, such as 40 scans with 32 bytes left.
		if (scanCount < 0 || scanCount > remaining)
		{
			throw new ImageLoadException("Region scan count is out of range");
		}

		WmfScanObject[] scanObjects = new WmfScanObject[scanCount];
		// The array is attached to the region before it is filled, so the region holds it even
		// while the scans are still being read.
		region.setAScans(scanObjects);

		for (int i = 0; i < scanCount; i++)
		{
			scanObjects[i] = new WmfScanObject();
			WmfScanObjectCodec.read(scanObjects[i], reader);
		}
	}

	@Override
	public void writeRecord(WmfObject obj, WmfWriter writer)
	{
		WmfCreateRegion wmfRegion = TypeChecks.safeCast(obj, WmfCreateRegion.class);
		if (wmfRegion == null)
		{
			throw new ArgumentException(StringFormatter.concat(new String[] {ObjectUtils.getType(this).getName(), " don't write object ",
				ObjectUtils.getType(obj).getName()}));
		}

		StreamContainer container = writer.getStream();
		// curPos marks the start of the region data, and the size patched in later is measured
		// from here.
		long curPos = container.getPosition();

		writer.writeInt16(wmfRegion.getRegion().getNextInChain());
		writer.writeInt16(wmfRegion.getRegion().getObjectType());
		writer.writeInt32(wmfRegion.getRegion().getObjectCount());
		long regionSizePos = container.getPosition();
		// The stored region size is only a placeholder, and it is overwritten at the end.
		writer.writeInt16(wmfRegion.getRegion().getRegionSize());

		WmfScanObject[] scanObjects = wmfRegion.getRegion().getAScans();
		if (scanObjects == null)
		{
			writer.writeInt16((short)0);
			writer.writeInt16((short)0);
		}
		else
		{
			writer.writeInt16((short)scanObjects.length);
			int maxScans = 0;
			for (WmfScanObject scanObject : scanObjects)
			{
				// Max scan is recomputed as the largest scan-line count; for example, scans with
				// 2, 5 and 3 lines give 5. The stored max-scan value is not used.
				maxScans = Math.max(maxScans, scanObject.getScanLines().length);
			}

			writer.writeInt16((short)maxScans);
		}

		writer.writeRectangle(wmfRegion.getRegion().getBoundingRectangle());

		if (scanObjects != null)
		{
			for (WmfScanObject scanObject : scanObjects)
			{
				WmfScanObjectCodec.write(scanObject, writer);
			}
		}

		// Go back and overwrite the region size field with the number of bytes actually written.
		long rEndPos = container.getPosition();
		// If writing began at position 100 and ended at 150, the size field receives 50.
		short recordSize = (short)(rEndPos - curPos);
		container.setPosition(regionSizePos);
		writer.writeInt16(recordSize);
		// The stream returns to the end, so later records are appended after the region and not
		// after the patched field.
		container.setPosition(rEndPos);
	}
}
