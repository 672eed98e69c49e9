/*
 * Resource block 0x0414 carrying one int document id. saveData writes it as the four bytes
 * BinaryConverter.getBytes produces, which matches the declared size of 4; the minimum version is
 * 5.
 */
package com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.resources;

import com.belvovio.merger.internal.c.a.pd.internal.imaging.StreamContainer;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.fileformats.psd.ResourceBlock;
import com.belvovio.merger.internal.c.a.pd.internal.imaging.internal.binary.BinaryConverter;

public final class DocumentSpecificIdsResource extends ResourceBlock {
	/**
	 * The id is 0 until setId is called.
	 */
	private int documentId;

	public DocumentSpecificIdsResource() {
		super();
		this.setID((short) 0x0414);
	}

	public int getDataSize() {
		return 4;
	}

	public final int getMinimalVersion() {
		return 5;
	}

	public int getId() {
		return documentId;
	}

	public void setId(int value) {
		documentId = value;
	}

	@Override
	protected void saveData(StreamContainer streamContainer) {
		streamContainer.write(BinaryConverter.getBytes(this.getId()));
	}
}
