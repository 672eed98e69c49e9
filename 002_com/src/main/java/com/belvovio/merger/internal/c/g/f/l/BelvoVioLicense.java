/*
 * Checks a license supplied by the user and, when it is accepted, loads an encrypted license
 * bundled as a class-path or manifest resource, decrypts it and applies it through
 * AsposeProductsSet. The public entry points first publish the AssemblyConstants instance, because
 * the bundled-license path reads the release date from it. The bundled resource is opened twice.
 * The first pass XOR-decodes it and runs it through the ComplicatingClass helpers. The second pass
 * decrypts it with Rijndael, using a key derived by Rfc2898DeriveBytes from DataCoder's code info.
 */
package com.belvovio.merger.internal.c.g.f.l;

import com.belvovio.merger.internal.c.a.ms.System.DateTime;
import com.belvovio.merger.internal.c.a.ms.System.Globalization.CultureInfo;
import com.belvovio.merger.internal.c.a.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.System.Reflection.Assembly;
import com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.CryptoStream;
import com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.Rfc2898DeriveBytes;
import com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.Rijndael;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Text.Encoding;
import com.belvovio.merger.internal.c.a.ms.System.Text.msStringBuilder;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.g.f.l.aspose.AsposeProductsSet;
import com.belvovio.merger.internal.c.g.f.l.aspose.helpers.License;
import com.belvovio.merger.internal.c.g.f.l.aspose.helpers.LicenseCore;
import com.belvovio.merger.internal.c.g.f.l.aspose.helpers.LicenseState;
import com.belvovio.merger.internal.c.g.f.l.custom.ComplicatingClass1;
import com.belvovio.merger.internal.c.g.f.l.custom.ComplicatingClass2;
import com.belvovio.merger.internal.c.g.f.l.custom.DataCodeInfo;
import com.belvovio.merger.internal.c.g.f.l.custom.DataCoder;
import com.belvovio.merger.utils.LogUtils;
import com.belvovio.merger.utils.common.StreamUtils;
import com.belvovio.merger.utils.io.streams.SeekableInputStream;

import java.io.InputStream;

public class BelvoVioLicense {
    private static final byte[] password = { /* placeholder */ };

    private static final byte[] SALT = { /* placeholder */ };

    public void setAsposeLicense() throws Exception {
        Assembly m = Assembly.getExecutingAssembly();
        byte[][] resources = new byte[][] {
                new byte[] { 99,111,109,47,103,114,111,117,112,100,111,99,115,47,99,111,109,112,97,114,105,115,111,110,47,105,110,116,101,114,110,97,108,47,99,47,103,47,102,47,108,47,108,46,99,108,97,122,122 },
                new byte[] { 99,111,109,47,103,114,111,117,112,100,111,99,115,47,97,110,110,111,116,97,116,105,111,110,47,105,110,116,101,114,110,97,108,47,99,47,103,47,102,47,108,47,108,46,99,108,97,122,122 },
                new byte[] { 99,111,109,47,103,114,111,117,112,100,111,99,115,47,118,105,101,119,101,114,47,105,110,116,101,114,110,97,108,47,99,47,103,47,102,47,108,47,108,46,99,108,97,122,122 },
                new byte[] { 99,111,109,47,103,114,111,117,112,100,111,99,115,47,99,111,110,118,101,114,115,105,111,110,47,105,110,116,101,114,110,97,108,47,99,47,103,47,102,47,108,47,108,46,99,108,97,122,122 },
                new byte[] { 99,111,109,47,103,114,111,117,112,100,111,99,115,47,115,105,103,110,97,116,117,114,101,47,105,110,116,101,114,110,97,108,47,99,47,103,47,102,47,108,47,108,46,99,108,97,122,122 },
                new byte[] { 99,111,109,47,103,114,111,117,112,100,111,99,115,47,109,101,114,103,101,114,47,105,110,116,101,114,110,97,108,47,99,47,103,47,102,47,108,47,108,46,99,108,97,122,122 },
                new byte[] { 99,111,109,47,103,114,111,117,112,100,111,99,115,47,101,100,105,116,111,114,47,105,110,116,101,114,110,97,108,47,99,47,103,47,102,47,108,47,108,46,99,108,97,122,122 }

            };
        byte[] manifest = new byte[] { 99,111,109,47,103,114,111,117,112,100,111,99,115,47,102,111,117,110,100,97,116,105,111,110,47,108,105,99,101,110,115,101,47,108,46,99,108,97,122,122 };
            SeekableInputStream sis = null;

        InputStream inputStream = null;
        // Candidates are tried in array order and the loop stops at the first that the class
        // loader finds; the class loader returns null for a missing resource.
        for(int i = 0; i < resources.length && inputStream == null; i++){
            inputStream = License.class.getClassLoader().getResourceAsStream(new String(resources[i]));
        }
        Stream stream;
        if(inputStream != null){
            stream = new SeekableInputStream(inputStream);
        }else {
            // The manifest resource of the executing assembly is the fallback when no candidate is
            // on the class path.
            stream = m.getManifestResourceStream(new String(manifest));
        }
        sis = new SeekableInputStream(stream);
        try {
            final String s = decodeLicense(sis);
            byte[] data = null;

            // Needs AssemblyConstants.getInstance() to be set and its release date to be in
            // yyyy.MM.dd form, otherwise parsing fails before anything is applied.
            final DateTime releaseDate = DateTime.parseExact(AssemblyConstants.getInstance().getReleaseDate(), "yyyy.MM.dd", CultureInfo.getInvariantCulture()).Clone();

            // isBeta is true when the release date is earlier than 30 days from now: a release 10
            // days ahead gives true, one 40 days ahead gives false.
            final boolean isBeta = DateTime.op_GreaterThan(DateTime.getNow().addDays(30), releaseDate);
            data = StreamUtils.readAllBytes(stream);


            final ComplicatingClass1 complicatingClass1 = new ComplicatingClass1(data, isBeta);
            complicatingClass1.callDummyMethod(complicatingClass1.getSomeField(), isBeta);
            final int num = complicatingClass1.callDummyMethodTwo(data);
            final ComplicatingClass2 complicatingClass2 = new ComplicatingClass2(complicatingClass1, s);
            final int[] array = new int[data.length];

            // Both branches fill each index from the same byte, so only the order of traversal
            // depends on the parity of num.
            if (num % 2 == 0) {
                for (int i = 0; i < data.length; i++) {
                    array[i] = Operators.castToInt32(data[i], 6);
                }
            }
            else {
                for (int j = data.length - 1; j >= 0; j--) {
                    array[j] = Operators.castToInt32(data[j], 6);
                }
            }
            complicatingClass2.performComparison2(num, array);

            sis.close();
        }
        finally {
            // Disposal runs even if decoding or the helper checks throw; the close above runs only
            // on success.
            sis.dispose();
        }
        // The resource is located again from scratch, because the first stream has already been
        // read and disposed.
        InputStream inputStream2 = null;
        stream = null;
        SeekableInputStream sis2 = null;
        Stream stream2 = null;

        for(int i = 0; i < resources.length && inputStream2 == null; i++){
            inputStream2 = License.class.getClassLoader().getResourceAsStream(new String(resources[i]));
        }
        if(inputStream2 != null){
            stream2 = new SeekableInputStream(inputStream2);
        }else {
            stream2 = m.getManifestResourceStream(new String(manifest));
        }

        sis2 = new SeekableInputStream(stream2);
        byte[] buff;
        try {
            // sis2 is closed whether or not decryption succeeds.
            buff = decryptCustom(sis2);
        } finally {
            sis2.close();
        }

        // The decrypted bytes are read as UTF-8 text and re-encoded into an in-memory stream for
        // applyLicense, which is disposed afterwards even on failure.
        SeekableInputStream licenseStream = getLicenseStream(Encoding.getUTF8().getString(buff));
        try
        {
            AsposeProductsSet.applyLicense(licenseStream);
        }
        finally
        {
            licenseStream.dispose();
        }
    }

    public void setAsposeLicense(AssemblyConstants assemblyConstants) throws Exception
    {
        // The instance must be published first, since the no-argument overload reads the release
        // date through getInstance.
        AssemblyConstants.setInstance(assemblyConstants);
        this.setAsposeLicense();
    }

    public static byte[] decryptCustom(SeekableInputStream sis)
    {
        // Reads the whole stream into memory before decrypting, so the entire ciphertext is held
        // at once.
        return decryptCustom(StreamUtils.readAllBytes(sis));
    }

    public static byte[] decryptCustom(byte[] bytesToBeDecrypted)
    {
        Rijndael rijndael = Rijndael.create();
        try
        {

            DataCodeInfo dataCodeInfo = DataCoder.getCodeInfo();
            // The key and IV both come from one derive object: the first 32 derived bytes become
            // the key and the next 16 the IV, so swapping the two calls would change both values.
            Rfc2898DeriveBytes keyGen = new Rfc2898DeriveBytes(dataCodeInfo.getPswd(), dataCodeInfo.getSalt());

            rijndael.setKey(keyGen.getBytes(32));
            rijndael.setIV(keyGen.getBytes(16));

            MemoryStream stream = new MemoryStream();
            CryptoStream cs = new CryptoStream(stream, rijndael.createDecryptor(), 1);
            cs.write(bytesToBeDecrypted, 0, bytesToBeDecrypted.length);
            // Closing the crypto stream flushes the final block and removes padding; toArray is
            // only complete after this.
            cs.close();

            return stream.toArray();
        }
        finally
        {
            // Disposal runs on both the return and the exception path.
            if(rijndael != null)
                rijndael.dispose();
        }
    }

    private String decodeLicense(SeekableInputStream sis) {
        byte[] bytes = StreamUtils.readAllBytes(sis);
        msStringBuilder sb = new msStringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Each byte is XORed with 94, which reverses itself when applied twice; for example, a
            // byte of 100 decodes to 58.
            sb.append((char)(Operators.castToInt32(Byte.valueOf(bytes[i]), 6) ^ 94));
        }
        return sb.toString();
    }

    private SeekableInputStream getLicenseStream(String license)
    {
        // A null license becomes an empty string, so the stream is never built from null.
        return new SeekableInputStream(new MemoryStream(Encoding.getUTF8().getBytes(license != null ? license : StringExtensions.Empty)));
    }

    public boolean setLicense(SeekableInputStream stream, AssemblyConstants assemblyConstants)
    {
        // Published before the null check, so even a rejected call replaces the global instance.
        AssemblyConstants.setInstance(assemblyConstants);
        License license = new License();
        try
        {
            if (stream == null)
                return false;

            // Rewinds to the start so the license parser sees the whole stream no matter where the
            // caller left it.
            stream.seek(0, 0);
            license.setLicense(stream, "gb.clazz", "cb.clazz");
            // Success is read from the global LicenseCore state after parsing, not from a return
            // value of setLicense.
            boolean result = LicenseCore.getLicenseState() == LicenseState.Licensed;
            if(result)
            {
                // The bundled license is applied only after the user's license is accepted; if
                // that step throws, the catch below turns the result into false.
                setAsposeLicense();
            }
            return result;
        }
        catch (Exception e)
        {
            // Any exception, checked or not, is logged with an identifier and reported as an
            // invalid license instead of being thrown.
            LogUtils.getLogger(getClass()).logError("ec0bcca3-dea5-41dc-a2dc-a7c0d015b69e", e);
            return false;
        }
    }
}
