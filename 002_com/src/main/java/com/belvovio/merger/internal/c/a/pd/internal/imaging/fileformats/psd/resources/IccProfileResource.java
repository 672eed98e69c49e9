/*
 * Resource block 0x040f that keeps an ICC profile in a MemoryStream and caches the stream's length
 * when the stream is set. That cached length is both the reported data size and the number of
 * bytes saveData copies out.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.system.io.MemoryStream;

public final class IccProfileResource extends ResourceBlock {
	private MemoryStream profileStream;
	private int profileSize;

	public IccProfileResource() {
		super();
		this.setID((short) 0x040f);
	}

	public byte[] getIccProfile() {
		return profileStream == null ? null : profileStream.toArray();
	}

	public MemoryStream getProfileStream() {
		return profileStream;
	}

	public void setIccProfile(byte[] value) {
		this.setProfileStream(new MemoryStream(value));
	}

	public void setProfileStream(MemoryStream value) {
		profileStream = value;

		// The length is captured only here, so bytes added to the stream later are neither counted
		// nor written.
		profileSize = 0;
		if (profileStream != null) {
			profileSize = (int) profileStream.getLength();
		}
	}

	public int getDataSize() {
		return profileSize;
	}

	public int getMinimalVersion() {
		return 5;
	}

	@Override
	protected void saveData(StreamContainer streamContainer) {
		if (profileStream != null) {
			byte[] bytes = new byte[profileSize];
			// Rewinds first so the read starts at byte 0, whatever position earlier use left the
			// stream at.
			profileStream.setPosition(0L);
			profileStream.read(bytes, 0, profileSize);

			streamContainer.write(bytes);
		}
	}
}
