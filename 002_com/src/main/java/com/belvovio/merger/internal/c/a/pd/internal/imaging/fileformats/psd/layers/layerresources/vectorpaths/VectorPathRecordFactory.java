/*
 * Turns one raw path record into its typed object by switching on the int16 type code at offset 0.
 * The nine codes of VectorPathType map to five record classes, and any other code raises
 * ArgumentOutOfRangeException.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.layers.layerresources.vectorpaths;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.Exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.BinaryConverter;

public class VectorPathRecordFactory {
	public final VectorPathRecord producePathRecord(byte[] data) {
		short recordType = BinaryConverter.toInt16(data, 0);
		switch (recordType)	{
			case VectorPathType.ClosedSubpathLengthRecord:
			case VectorPathType.OpenSubpathLengthRecord:
				// Both codes share LengthRecord, which reads the code again to set its closed
				// flag; the four knot codes below work the same way with BezierKnotRecord.
				return new LengthRecord(data);

			case VectorPathType.ClosedSubpathBezierKnotLinked:
			case VectorPathType.ClosedSubpathBezierKnotUnlinked:
			case VectorPathType.OpenSubpathBezierKnotLinked:
			case VectorPathType.OpenSubpathBezierKnotUnlinked:
				return new BezierKnotRecord(data);

			case VectorPathType.PathFillRuleRecord:
				return new PathFillRuleRecord(data);

			case VectorPathType.ClipboardRecord:
				return new ClipboardRecord(data);

			case VectorPathType.InitialFillRuleRecord:
				return new InitialFillRuleRecord(data);

			default:
				throw new ArgumentOutOfRangeException();
		}
	}
}
