/*
 * Decodes and encodes a record that deletes a graphics object by its index. Reading also removes
 * that index from the reader's object table, so later records see the table without it. Writing
 * emits only the index.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfDeleteObject;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.components.graphics.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.components.graphics.imaging.internal.casting.TypeChecks;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.ObjectUtils;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfReader;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfWriter;

public class WmfDeleteObjectCodec extends WmfRecordCodec
{

	@Override
	public void readRecord(WmfObject obj, WmfReader reader, WmfRecord oIn)
	{
		WmfDeleteObject wmfDeleteObject = TypeChecks.safeCast(obj, WmfDeleteObject.class);
		if (wmfDeleteObject == null)
		{
			throw new ArgumentException(StringFormatter.concat(
				new String[] {ObjectUtils.getType(this).getName(), " don't read object ", ObjectUtils.getType(obj).getName()}));
		}

		// The index is read unsigned, so its value lies from 0 to 65535.
		wmfDeleteObject.setObjectIndex(reader.readUInt16());
		// Removal happens while reading, so the order in which records are read decides which
		// objects exist when each later record is handled.
		reader.removeObject(wmfDeleteObject.getObjectIndex());

	}

	@Override
	public void writeRecord(WmfObject obj, WmfWriter writer)
	{

		WmfDeleteObject wmfDeleteObject = TypeChecks.safeCast(obj, WmfDeleteObject.class);
		if (wmfDeleteObject == null)
		{
			throw new ArgumentException(StringFormatter.concat(new String[] {ObjectUtils.getType(this).getName(), " don't write object ",
				ObjectUtils.getType(obj).getName()}));
		}

		// Only the index is written; the writer's object state is not changed here.
		writer.writeUInt16(wmfDeleteObject.getObjectIndex());
	}
}
