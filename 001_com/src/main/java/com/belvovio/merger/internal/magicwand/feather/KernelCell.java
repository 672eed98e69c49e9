/*
 * A mutable value holding one kernel entry: a pixel offset from the centre and an integer weight.
 * copyTo writes all three fields into another instance, and duplicate, Clone and CloneTo all go
 * through it. A new field must therefore be added there, in isSameAs and in hashCode, to keep
 * copies, equality and hashing in step.
 */
package com.belvovio.merger.internal.magicwand.feather;

import com.belvovio.merger.internal.imaging.engine.raster.internal.types.CopyableValue;

public class KernelCell extends CopyableValue {

	public int offsetX;
	public int offsetY;

	public int weight;

	public KernelCell() {

	}

	public KernelCell(int offsetX, int offsetY, int weight) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.weight = weight;
	}

	public void copyTo(KernelCell newKernelCell) {
		newKernelCell.offsetX = this.offsetX;
		newKernelCell.offsetY = this.offsetY;
		newKernelCell.weight = this.weight;
	}

	public KernelCell duplicate() {
		KernelCell newKernelCell = new KernelCell();
		this.copyTo(newKernelCell);
		return newKernelCell;
	}

	private boolean isSameAs(KernelCell other) {
		return other.offsetX == this.offsetX && other.offsetY == this.offsetY && other.weight == this.weight;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof KernelCell)) {
			return false;
		}
		return this.isSameAs((KernelCell) other);
	}

	@Override
	public int hashCode() {
		// Mixes the same three fields that isSameAs compares, using a factor of 31, so equal cells
		// always hash alike.
		return (31 * this.offsetX + this.offsetY) * 31 + this.weight;
	}

	@Override
	public Object Clone() {
		return this.duplicate();
	}

	@Override
	public void CloneTo(Object newObject) {
		this.copyTo((KernelCell) newObject);
	}

}
