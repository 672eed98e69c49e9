/*
 * Holds save options for format code 15, with an enabled flag that defaults to true. The callback
 * is handed this instance.
 */
package com.belvovio.merger.internal.c.a.t;

public class PrimaveraXmlSaveOptions extends SaveOptions {
	private boolean enabled;

	public PrimaveraXmlSaveOptions() {
		this.setEnabled(true);
		this.setSaveFormat(15);
		this.setCallback(new PrimaveraXmlSaveCallback(this));
	}

	public void setEnabled(boolean value) {
		this.enabled = value;
	}
}
