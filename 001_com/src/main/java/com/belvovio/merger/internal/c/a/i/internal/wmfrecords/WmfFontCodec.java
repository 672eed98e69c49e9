/*
 * Decodes and encodes a font-creation record into the object's log font. The record holds five
 * 16-bit metrics, eight single-byte attributes, a face name that fills the rest of the record, and
 * optional trailing bytes. Reading uses the record size from WmfRecordSizes and the reader's
 * record start to find how much is left. Writing emits the fields in the same order and appends
 * any extended bytes.
 */
package com.belvovio.merger.internal.c.a.i.internal.wmfrecords;

import com.belvovio.merger.internal.components.graphics.imaging.fileformats.emf.emf.objects.EmfLogFont;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfCreateFontInDirect;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfObject;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfPitchAndFamily;
import com.belvovio.merger.internal.components.graphics.imaging.fileformats.wmf.objects.WmfRecord;
import com.belvovio.merger.internal.components.graphics.imaging.internal.Exceptions.ArgumentException;
import com.belvovio.merger.internal.components.graphics.imaging.internal.casting.TypeChecks;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.ObjectUtils;
import com.belvovio.merger.internal.components.graphics.imaging.internal.lang.StringFormatter;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfReader;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfRecordSizes;
import com.belvovio.merger.internal.components.graphics.imaging.internal.wmfstreams.WmfWriter;

public class WmfFontCodec extends WmfObjectCodec
{

	@Override
	public void readRecord(WmfObject obj, WmfReader reader, WmfRecord oIn)
	{
		WmfCreateFontInDirect wmfFont = TypeChecks.safeCast(obj, WmfCreateFontInDirect.class);
		if (wmfFont == null)
		{
			throw new ArgumentException(StringFormatter.concat(
				new String[] {ObjectUtils.getType(this).getName(), " don't read object ", ObjectUtils.getType(obj).getName()}));
		}

		// The base object codec handles the object before the fixed fields, so the remaining-size
		// arithmetic below also counts whatever it consumed.
		super.readRecord(obj, reader, oIn);

		EmfLogFont logFont = wmfFont.getLogFont();
		logFont.setHeight(reader.readInt16());
		logFont.setWidth(reader.readInt16());
		logFont.setEscapement(reader.readInt16());
		logFont.setOrientation(reader.readInt16());
		logFont.setWeight(reader.readInt16());
		logFont.setItalic(reader.readByte());
		logFont.setUnderline(reader.readByte());
		logFont.setStrikeout(reader.readByte());
		logFont.setCharSet(reader.readByte());
		logFont.setOutPrecision(reader.readByte());
		logFont.setClipPrecision(reader.readByte());
		logFont.setQuality(reader.readByte());
		logFont.setPitchAndFamily(new WmfPitchAndFamily(reader.readByte()));
		// The face name takes the rest of the record; anything left after it is kept as extended bytes.
		long recordSize = WmfRecordSizes.getSize(oIn);
		// restSize is the record size minus the bytes consumed since the record start. For a
		// 60-byte record with 26 bytes consumed, 34 bytes are offered to the face name.
		int restSize = (int)(recordSize - (reader.getPosition() - reader.getRecordStart()));
		wmfFont.getLogFont().setFacename(reader.readString(restSize));
		// This is recomputed because readString may consume fewer bytes than it was offered; the
		// difference is what remains after the name.
		restSize = (int)(recordSize - (reader.getPosition() - reader.getRecordStart()));
		// Leftover bytes are kept as extended bytes only when there are more than 2 of them; 2 or
		// fewer are left unread here.
		if (restSize > 2)
		{
			wmfFont.setExtendedBytes(reader.readBytes(restSize));
		}
	}

	@Override
	public void writeRecord(WmfObject oIn, WmfWriter writer)
	{
		WmfCreateFontInDirect wmfFont = TypeChecks.safeCast(oIn, WmfCreateFontInDirect.class);
		if (wmfFont == null)
		{
			throw new ArgumentException(StringFormatter.concat(new String[] {ObjectUtils.getType(this).getName(), " don't write object ",
				ObjectUtils.getType(oIn).getName()}));
		}

		EmfLogFont logFont = wmfFont.getLogFont();
		// The metrics are cast to short, so only their low 16 bits are written.
		writer.writeInt16((short)logFont.getHeight());
		writer.writeInt16((short)logFont.getWidth());
		writer.writeInt16((short)logFont.getEscapement());
		writer.writeInt16((short)logFont.getOrientation());
		writer.writeInt16((short)logFont.getWeight());

		writer.writeByte(logFont.getItalic());
		writer.writeByte(logFont.getUnderline());
		writer.writeByte(logFont.getStrikeout());
		writer.writeByte(logFont.getCharSet());
		writer.writeByte(logFont.getOutPrecision());
		writer.writeByte(logFont.getClipPrecision());
		writer.writeByte(logFont.getQuality());
		writer.writeByte(logFont.getPitchAndFamily().getByteData());
		writer.writeString(logFont.getFacename());

		// Extended bytes are appended only when present, so a font read without them writes back
		// with no tail.
		if (wmfFont.getExtendedBytes() != null)
		{
			writer.writeBytes(wmfFont.getExtendedBytes());
		}
	}
}
