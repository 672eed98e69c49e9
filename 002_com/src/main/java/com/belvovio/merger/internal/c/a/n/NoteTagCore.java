/*
 * Stores a note tag's creation and completion times plus three integer codes (status, icon, action
 * item type), and defines equality and hashing over all five. Times live in DateTimeHolder fields,
 * and the package-level Internal accessors pass them through copy() on the way in and out. The
 * public Date accessors sit on top of these and convert with DateTimeHolder.toDate and fromDate.
 * Creation time is set to DateTimeHolder.now() on construction, while completed time starts null.
 */
package com.belvovio.merger.internal.c.a.n;

import com.belvovio.merger.internal.c.a.n.internal.al.DateTimeHolder;
import com.belvovio.merger.internal.c.a.n.internal.al.IEquatable;

import java.util.Date;

public abstract class NoteTagCore implements IEquatable<NoteTagCore>
{
	/**
	 * Initialized here, then replaced by the constructor; the creation getter calls copy() on it
	 * with no null check.
	 */
	private DateTimeHolder creationTimeValue = new DateTimeHolder();
	private DateTimeHolder completedTimeValue;
	private int status;
	private int icon;
	private int actionItemType;

	protected NoteTagCore()
	{
		this.setCreationTimeInternal(com.belvovio.merger.internal.c.a.n.internal.al.DateTimeHolder.now());
	}

	public Date getCreationTime()
	{
		return com.belvovio.merger.internal.c.a.n.internal.al.DateTimeHolder.toDate(this.getCreationTimeInternal());
	}

	DateTimeHolder getCreationTimeInternal()
	{
		return creationTimeValue.copy();
	}

	public void setCreationTime(Date value)
	{
		this.setCreationTimeInternal(com.belvovio.merger.internal.c.a.n.internal.al.DateTimeHolder.fromDate(value));
	}

	void setCreationTimeInternal(DateTimeHolder value)
	{
		creationTimeValue = value.copy();
	}
 
	public Date getCompletedTime()
	{
		return com.belvovio.merger.internal.c.a.n.internal.al.DateTimeHolder.toDate(this.getCompletedTimeInternal());
	}

	DateTimeHolder getCompletedTimeInternal()
	{
		return this.completedTimeValue != null ? this.completedTimeValue.copy() : null;
	}

	public void setCompletedTime(Date value)
	{
		this.setCompletedTimeInternal(com.belvovio.merger.internal.c.a.n.internal.al.DateTimeHolder.fromDate(value));
	}

	/**
	 * Null is stored as is and means no completed time; a non-null holder is stored through
	 * copy().
	 */
	void setCompletedTimeInternal(DateTimeHolder value)
	{
		completedTimeValue = value != null ? value.copy() : null;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int value)
	{
		status = value;
	}

	public int getIcon()
	{
		return icon;
	}

	public void setIcon(int value)
	{
		icon = value;
	}

	int getActionItemType()
	{
		return actionItemType;
	}

	void setActionItemType(int value)
	{
		actionItemType = value;
	}

	/**
	 * Checks null before identity, then compares creation time as holders but completed time as
	 * converted Dates, along with status, icon and action item type.
	 */
	public boolean equals(NoteTagCore other)
	{
		if (com.belvovio.merger.internal.c.a.n.internal.al.ObjectHelper.referenceEquals(other, null))
		{
			return false;
		}

		if (com.belvovio.merger.internal.c.a.n.internal.al.ObjectHelper.referenceEquals(this, other))
		{
			return true;
		}

		return com.belvovio.merger.internal.c.a.n.internal.al.ObjectHelper.areEqual(this.getCreationTimeInternal(), other.getCreationTimeInternal())
			&& com.belvovio.merger.internal.c.a.n.internal.al.ObjectHelper.areEqual(this.getCompletedTime(), other.getCompletedTime())
			&& this.getStatus() == other.getStatus()
			&& this.getIcon() == other.getIcon()
			&& this.getActionItemType() == other.getActionItemType();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (com.belvovio.merger.internal.c.a.n.internal.al.ObjectHelper.referenceEquals(obj, null))
		{
			return false;
		}

		// Equal only when both objects have the same runtime type per ObjectHelper.getType; the
		// cast runs only after that check passes.
		return com.belvovio.merger.internal.c.a.n.internal.al.ObjectHelper.getType((Object)obj).typeEquals(com.belvovio.merger.internal.c.a.n.internal.al.ObjectHelper.getType((Object)this)) && this.equals((NoteTagCore)obj);
	}

	@Override
	public int hashCode()
	{
		// Each step multiplies by 397 and XORs in the next field's hash, over the same five fields
		// equals compares; for example, a creation hash of 1 and a null completed time give 397 *
		// 1 ^ 0 = 397.
		int hashCode = this.getCreationTimeInternal().hashCode();
		hashCode = 397 * hashCode ^ (this.getCompletedTime() != null ? this.getCompletedTime().hashCode() : 0);
		hashCode = 397 * hashCode ^ com.belvovio.merger.internal.c.a.n.internal.al.HashHelper.getHashCode(this.getStatus());
		hashCode = 397 * hashCode ^ com.belvovio.merger.internal.c.a.n.internal.al.HashHelper.getHashCode(this.getIcon());
		hashCode = 397 * hashCode ^ com.belvovio.merger.internal.c.a.n.internal.al.HashHelper.getHashCode(this.getActionItemType());
		return hashCode;
	}
}
