package com.belvovio.merger.internal.c.a.e;

/**
  Message priorities.
 
 
*/
public enum MailPriority
{
	/**
	 Normal priority.
	 
	 
	*/
	Normal(0),

	/**
	 Low priority.
	 
	 
	*/
	Low(1),

	/**
	 High priority.
	 
	 
	*/
	High(2);

	private int value;

	private MailPriority(int value)
	{
		this.value = value;
	}
}
