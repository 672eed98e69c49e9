/*
 * Maps string keys to FontInfo values, copies keys or values into arrays sized to the current
 * entry count, and makes a deep copy by serializing the map into an in-memory stream and reading
 * it back.
 */
package com.belvovio.merger.internal.pdf.groupprocessor;

import com.belvovio.merger.internal.c.a.pd.internal.markup.BecauseSemicolonEntityName;
import com.belvovio.merger.internal.c.a.pd.internal.markup.MarkdownTextWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Remove;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.serialization.ObjectSerializer;

@Remove
class PdfResourceMap extends Dictionary2<String, FontInfo> {
	public PdfResourceMap() {
	}

	public PdfResourceMap(BecauseSemicolonEntityName info, MarkdownTextWriter context) {
	}

	public String[] keysToArray() {
		// The array has exactly size() slots, and each key fills the next one in getKeys() order.
		String[] ks = new String[this.size()];
		int i = 0;
		for (String k : this.getKeys()) {
			ks[i++] = k;
		}
		return ks;
	}

	public FontInfo[] valuesToArray() {
		FontInfo[] vs = new FontInfo[this.size()];
		int i = 0;
		for (FontInfo k : this.getValues()) {
			vs[i++] = k;
		}
		return vs;
	}

	public PdfResourceMap deepCopy() {
		// Do a complete deep copy of the map using ObjectSerializer
		MemoryStream2 stream = new MemoryStream2();
		try {
			ObjectSerializer serializer = new ObjectSerializer();
			serializer.serialize(stream, this);
			// Rewinding to zero makes deserialize read from the first written byte; otherwise it
			// would start at the end of the data.
			stream.setPosition(0L);
			stream.flush();
			return (PdfResourceMap) serializer.deserialize(stream);
		}
		finally {
			// Runs even when serialize or deserialize throws, so the stream is always disposed.
			if (stream != null)
				stream.dispose();
		}
	}
}
