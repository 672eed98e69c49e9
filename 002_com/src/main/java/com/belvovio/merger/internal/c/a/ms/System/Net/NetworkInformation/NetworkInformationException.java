/*
 * A Win32Exception subclass: the int constructor passes the code to the base class and
 * getErrorCode reads it back through getNativeErrorCode. The no-argument form is what
 * getAllNetworkInterfaces throws.
 */
package com.belvovio.merger.internal.c.a.ms.System.Net.NetworkInformation;

import com.belvovio.merger.internal.c.a.ms.System.ComponentModel.Win32Exception;
import com.belvovio.merger.internal.c.a.ms.System.SerializableAttribute;

@SerializableAttribute
public class NetworkInformationException extends Win32Exception
{
	public NetworkInformationException()
	{
	}

	public NetworkInformationException(int errorCode)
	{
		super(errorCode);
	}

	public int getErrorCode()
	{
		return getNativeErrorCode();
	}
}
