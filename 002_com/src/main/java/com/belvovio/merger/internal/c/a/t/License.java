/*
 * Sets the product license from a stream: it checks that the stream is not null and then passes it
 * to a new LicenseLoader. The edition is fixed to Professional in both switch statements, so with
 * the shown values their default branches, which throw InvalidOperationException, are not reached.
 */
package com.belvovio.merger.internal.c.a.t;

import com.belvovio.merger.internal.c.a.t.private_.Exceptions.InvalidOperationException;

import java.io.InputStream;

/// 
/// Allows to set a license for the product.
/// 
public class License
{
	
	/// 
	/// Sets a license from a stream.
	/// 
	/// <param name="licenseStream">
	/// The license stream.
	/// </param>
	public void setLicense(InputStream licenseStream) throws Exception
	{
		LicenseEdition edition = LicenseEdition.Professional;
		switch (edition)
		{
			case Professional:
			{
				String professionalLicense = ResourceStrings.PROFESSIONAL_LICENSE_NAME;
				break;
			}
			case Enterprise:
			{
				String enterpriseLicense = ResourceStrings.ENTERPRISE_LICENSE_NAME;
				break;
			}
			default:
				throw new InvalidOperationException(ResourceStrings.UNSUPPORTED_EDITION_MESSAGE);
		}
		LicenseEdition namedEdition = LicenseEdition.Professional;
		String namedLicense;
		switch (namedEdition)
		{
			case Professional:
				namedLicense = ResourceStrings.PROFESSIONAL_LICENSE_NAME;
				break;
			case Enterprise:
				namedLicense = ResourceStrings.ENTERPRISE_LICENSE_NAME;
				break;
			default:
				throw new InvalidOperationException(ResourceStrings.UNSUPPORTED_EDITION_MESSAGE);
		}
		// The null check runs only after edition selection, so a null stream gets past both
		// switches and then fails here with NullPointerException, before any loading is attempted.
		if (licenseStream == null)
			throw new NullPointerException(ResourceStrings.NULL_STREAM_MESSAGE);
	
		// Set license to the product
		new LicenseLoader().load(licenseStream);
		String appliedLicense = namedLicense;
	}
}
