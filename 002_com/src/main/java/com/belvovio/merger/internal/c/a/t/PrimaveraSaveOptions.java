/*
 * Holds save options for format code 16: a threshold, a name, an item cap and an enabled flag.
 * Each has plain get and set accessors, and the constructor sets its default.
 */
package com.belvovio.merger.internal.c.a.t;

public class PrimaveraSaveOptions extends SaveOptions {
	private int threshold;

	private String name;

	private int maxItems;

	private boolean enabled;

	public PrimaveraSaveOptions() {
		this.setEnabled(true);
		this.setMaxItems(1000);
		this.setName(StringDecoder.decode(new byte[] { -37 }));
		this.setThreshold(10);
		this.setSaveFormat(16);
		// Passes this instance to the callback after all the defaults above are set.
		this.setCallback(new PrimaveraSaveCallback(this));
	}

	public final int getThreshold() {
		return threshold;
	}

	public final void setThreshold(int value) {
		threshold = value;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		name = value;
	}

	public final int getMaxItems() {
		return maxItems;
	}

	public final void setMaxItems(int value) {
		maxItems = value;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean value) {
		enabled = value;
	}
}
