package com.belvovio.merger.internal.c.a.e;

/**
  Specifies the sensitivity of a MailMessage object.
 
 
*/
public enum MailSensitivity 
{
	/**
	 No sensitivity.
	 
	 
	*/
	None(0),

	/**
	 Normal.
	 
	 
	*/
	Normal(1),

	/**
	 Personal.
	 
	 
	*/
	Personal(2),

	/**
	 Private.
	 
	 
	*/
	Private(3),

	/**
	 Company confidential.
	 
	 
	*/
	CompanyConfidential(4);

	private int value;

	private MailSensitivity(int value)
	{
		this.value = value;
	}
}
