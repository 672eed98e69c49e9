/*
 * Decodes Base64 text and throws a RuntimeException instead of returning a null decode result.
 */
package com.belvovio.merger.internal.c.g.f.l.aspose.helpers;

class LicenseUtil
{
    static byte[] fromBase64String(String base64String) throws RuntimeException
    {
        byte[] result = Base64Encoding.decode(base64String);
        if (result == null)
            throw new RuntimeException("The string contains invalid characters");
        return result;
    }
}
