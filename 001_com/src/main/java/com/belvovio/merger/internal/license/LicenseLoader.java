package com.belvovio.merger.internal.license;

import com.belvovio.merger.exception.BelvoVioException;
import com.belvovio.merger.internal.c.a.ms.System.IO.MemoryStream;
import com.belvovio.merger.internal.c.a.ms.System.IO.Stream;
import com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.CryptoStream;
import com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.Rfc2898DeriveBytes;
import com.belvovio.merger.internal.c.a.ms.System.Security.Cryptography.Rijndael;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.System.Text.Encoding;
import com.belvovio.merger.internal.c.a.ms.System.Text.msStringBuilder;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.c.shared.core.license.aspose.LicenseApplier;
import com.belvovio.merger.internal.c.shared.core.license.aspose.helpers.LicenseState;
import com.belvovio.merger.internal.c.shared.core.license.aspose.helpers.LicenseStateProvider;
import com.belvovio.merger.internal.c.shared.core.license.aspose.helpers.LicenseVerifier;
import com.belvovio.merger.internal.c.shared.core.license.custom.KeyParameters;
import com.belvovio.merger.internal.c.shared.core.license.custom.KeyParametersProvider;
import com.belvovio.merger.internal.c.shared.core.license.custom.LicenseParser;
import com.belvovio.merger.internal.c.shared.core.license.custom.LicenseValidator;
import com.belvovio.merger.internal.c.shared.core.logging.Logger;
import com.belvovio.merger.internal.o.a.c.io.IOUtils;
import com.belvovio.merger.utils.common.StreamUtils;
import com.belvovio.merger.utils.io.streams.StreamAdapter;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Loads the product license in two stages: it checks a license resource (parse and validate), then
 * picks a resource that matches the current LicenseInfo family, decrypts it and passes it to
 * LicenseApplier. LicenseInfo.getCurrent() must be set first, which applyLicense and verifyLicense
 * both do.
 */
public class LicenseLoader {

	private static final byte[] password = new byte[30];

	private static final byte[] keyBytes = new byte[16];

    /**
     * Loads resource with path.
     *
     * @throws java.lang.Exception
     */
    public void loadLicense() throws Exception {
        ClassLoader ctxLoader = Thread.currentThread().getContextClassLoader();
        byte[][] resources = {
        	{99, 111, 109, 47, 103, 114, 111, 117, 112, 100, 111, 99, 115, 47, 99, 111, 109, 112, 97, 114, 105, 115, 111, 110, 47, 105, 110, 116, 101, 114, 110, 97, 108, 47, 99, 47, 103, 47, 102, 47, 108, 47, 108, 46, 99, 108, 97, 122, 122},
        	{99, 111, 109, 47, 103, 114, 111, 117, 112, 100, 111, 99, 115, 47, 97, 110, 110, 111, 116, 97, 116, 105, 111, 110, 47, 105, 110, 116, 101, 114, 110, 97, 108, 47, 99, 47, 103, 47, 102, 47, 108, 47, 108, 46, 99, 108, 97, 122, 122},
        	{99, 111, 109, 47, 103, 114, 111, 117, 112, 100, 111, 99, 115, 47, 118, 105, 101, 119, 101, 114, 47, 105, 110, 116, 101, 114, 110, 97, 108, 47, 99, 47, 103, 47, 102, 47, 108, 47, 108, 46, 99, 108, 97, 122, 122},
        	{99, 111, 109, 47, 103, 114, 111, 117, 112, 100, 111, 99, 115, 47, 99, 111, 110, 118, 101, 114, 115, 105, 111, 110, 47, 105, 110, 116, 101, 114, 110, 97, 108, 47, 99, 47, 103, 47, 102, 47, 108, 47, 108, 46, 99, 108, 97, 122, 122},
        	{99, 111, 109, 47, 103, 114, 111, 117, 112, 100, 111, 99, 115, 47, 115, 105, 103, 110, 97, 116, 117, 114, 101, 47, 105, 110, 116, 101, 114, 110, 97, 108, 47, 99, 47, 103, 47, 102, 47, 108, 47, 108, 46, 99, 108, 97, 122, 122},
        	{99, 111, 109, 47, 103, 114, 111, 117, 112, 100, 111, 99, 115, 47, 109, 101, 114, 103, 101, 114, 47, 105, 110, 116, 101, 114, 110, 97, 108, 47, 99, 47, 103, 47, 102, 47, 108, 47, 108, 46, 99, 108, 97, 122, 122},
        	{99, 111, 109, 47, 103, 114, 111, 117, 112, 100, 111, 99, 115, 47, 101, 100, 105, 116, 111, 114, 47, 105, 110, 116, 101, 114, 110, 97, 108, 47, 99, 47, 103, 47, 102, 47, 108, 47, 108, 46, 99, 108, 97, 122, 122},
        	{99, 111, 109, 47, 103, 114, 111, 117, 112, 100, 111, 99, 115, 47, 105, 110, 116, 101, 114, 110, 97, 108, 47, 99, 47, 103, 47, 102, 47, 108, 47, 108, 46, 99, 108, 97, 122, 122},
        	{99, 111, 109, 47, 103, 114, 111, 117, 112, 100, 111, 99, 115, 47, 109, 101, 116, 97, 100, 97, 116, 97, 47, 105, 110, 116, 101, 114, 110, 97, 108, 47, 99, 47, 103, 47, 102, 47, 108, 47, 108, 46, 99, 108, 97, 122, 122},
        	{99, 111, 109, 47, 103, 114, 111, 117, 112, 100, 111, 99, 115, 47, 114, 101, 100, 97, 99, 116, 105, 111, 110, 47, 105, 110, 116, 101, 114, 110, 97, 108, 47, 99, 47, 103, 47, 102, 47, 108, 47, 108, 46, 99, 108, 97, 122, 122},
        	{99, 111, 109, 47, 103, 114, 111, 117, 112, 100, 111, 99, 115, 47, 119, 97, 116, 101, 114, 109, 97, 114, 107, 47, 105, 110, 116, 101, 114, 110, 97, 108, 47, 99, 47, 103, 47, 102, 47, 108, 47, 108, 46, 99, 108, 97, 122, 122},
        	{99, 111, 109, 47, 103, 114, 111, 117, 112, 100, 111, 99, 115, 47, 115, 101, 97, 114, 99, 104, 47, 105, 110, 116, 101, 114, 110, 97, 108, 47, 99, 47, 103, 47, 102, 47, 108, 47, 108, 46, 99, 108, 97, 122, 122}
        };
        
        byte[] licensePath = {99, 111, 109, 47, 103, 114, 111, 117, 112, 100, 111, 99, 115, 47, 102, 111, 117, 110, 100, 97, 116, 105, 111, 110, 47, 108, 105, 99, 101, 110, 115, 101, 47, 108, 46, 99, 108, 97, 122, 122};
        
        InputStream str = null;
        // Tries each entry of resources in order through LicenseVerifier's class loader and stops
        // at the first one that exists, so array order sets the priority.
        for (int i = 0; i < resources.length && str == null; i++) {
            str = LicenseVerifier.class.getClassLoader().getResourceAsStream(new String(resources[i]));
        }
        Stream licenseStream;
        if (str != null) {
            licenseStream = new StreamAdapter(str);
            StreamUtils.close(str);
        } else {
            // Used only when none of the resources was found; the fallback path is resolved
            // through the thread context class loader instead.
            try (InputStream ctxStream = ctxLoader.getResourceAsStream(new String(licensePath))) {
                licenseStream = new StreamAdapter(ctxStream);
            }
        }

        try {
            try (StreamAdapter reader = new StreamAdapter(licenseStream)) {
                // The whole stream is read to build the validation key, so the stream has to be
                // rewound further down before its bytes are read again.
                String key = xorDecode(reader);
                SimpleDateFormat frm = new SimpleDateFormat("yyyy.MM.dd");
                Calendar calBuild = Calendar.getInstance();
                // The build date must match yyyy.MM.dd, and getCurrent() must be non-null here. A
                // ParseException or NullPointerException is caught below and rethrown as
                // BelvoVioException.
                calBuild.setTime(frm.parse(LicenseInfo.getCurrent().getBuildDate()));

                Calendar calToday = Calendar.getInstance();
                // calToday is now plus 30 days, so tt is true when the build date is earlier than
                // that point. For example, a build dated today gives true, and one dated 40 days
                // ahead gives false.
                calToday.add(Calendar.DATE, 30);

                // true when the build date lies before 30 days from now
                boolean tt = calToday.after(calBuild);

                // Rewinds to the start so byteArray holds the full license bytes and not what is
                // left after the key read above.
                licenseStream.setPosition(0L);
                byte[] byteArray = IOUtils.toByteArray(licenseStream.toInputStream());

                // The same tt flag goes to both the constructor and parse, so the build-date check
                // affects both steps.
                LicenseParser parser = new LicenseParser(byteArray, tt);
                parser.parse(parser.getHeader(), tt);
                int cp = parser.getMode(byteArray);

                LicenseValidator dc = new LicenseValidator(parser, key);

                // the mode decides the order in which the unsigned bytes are filled in
                int[] arr = new int[byteArray.length];
                // Both branches store the same values, arr[i] = unsigned byteArray[i]; only the
                // direction of the walk depends on whether the mode is even or odd. For example, a
                // byte of -1 becomes 255.
                if (cp % 2 == 0) {
                    for (int i = 0; i < byteArray.length; i++) {
                        arr[i] = (int) (byteArray[i] & 0xFF);
                    }
                } else {
                    for (int i = byteArray.length - 1; i >= 0; i--) {
                        arr[i] = (int) (byteArray[i] & 0xFF);
                    }
                }
                dc.validate(cp, arr);
                reader.setPosition(0L);
            }
        } catch (Exception ex) {
            // Any failure in reading, date parsing, parsing or validation is logged and wrapped,
            // so the family stage is never reached. The finally block disposes licenseStream on
            // both success and failure.
            Logger.error(ex, "a306509043b8 - Can't set it");
            throw new BelvoVioException(ex);
        } finally {
            licenseStream.dispose();
        }

        InputStream strr = null;

		// Search for the license resource which corresponds to the family
		LicenseInfo lic = LicenseInfo.getCurrent();
		// Re-read after validation; a missing current license, family or dot in the family each
		// fail with a distinct IllegalStateException.
		if (lic == null) {
		    throw new IllegalStateException("09b9a401d3a7");
		}
		String f = lic.getFamily();
		if (f == null) {
			throw new IllegalStateException("09527a3b5de1");
		}

		int lastDot = f.lastIndexOf('.');
		if (lastDot == -1) {
		    throw new IllegalStateException("876f364e3766");
		}

		// Keeps only the text after the last dot, lowercased. For example, a family of
		// "x.y.Merger" gives "merger", which is then matched as a substring of each resource path.
		f = f.substring(lastDot + 1).toLowerCase();
		for (int i = 0; i < resources.length && strr == null; i++) {
		    if (new String(resources[i]).contains(f)) {
		    	strr = LicenseVerifier.class.getClassLoader().getResourceAsStream(new String(resources[i]));
		    }
		}
		
		// If no path contains the family name, resources[7] is used as a fallback. This happens
		// only when the first two dot-separated parts of LicenseVerifier's package equal the first
		// two slash-separated parts of that path.
		if (strr == null) {
			String classPackage = LicenseVerifier.class.getPackage().getName();
			String[] classPackageParts = classPackage.split("\\.");
			if (classPackageParts.length > 0) {
				String res6Package = new String(resources[7]);
				String[] res6PackageParts = res6Package.split("/");
				if (classPackageParts.length >= 2 && res6PackageParts.length >= 2) {
					if (classPackageParts[0].equals(res6PackageParts[0])
							&& classPackageParts[1].equals(res6PackageParts[1])) {
						strr = LicenseVerifier.class.getClassLoader().getResourceAsStream(new String(resources[7]));
					}
				}
			}
		}

        Stream familyStream;
        if (strr != null) {
            familyStream = new StreamAdapter(strr);
            StreamUtils.close(strr);
        } else {
            // Same context-loader fallback as the first stage, used when neither the family match
            // nor the index-7 fallback found a resource.
            try (InputStream ctxStream = ctxLoader.getResourceAsStream(new String(licensePath))) {
                familyStream = new StreamAdapter(ctxStream);
            }
        }

        StreamAdapter familyReader = new StreamAdapter(familyStream);
        StreamAdapter lmStream = null;
        try {
            // Decrypts the raw resource bytes, decodes them as UTF-8 text and re-encodes that text
            // into a fresh in-memory stream for LicenseApplier.
            byte[] decrypted = readDecrypted(familyReader);
            lmStream = toStream(Encoding.getUTF8().getString(decrypted));
            LicenseApplier.apply(lmStream);
        } catch (Exception ex) {
            Logger.error(ex, "a0d9c90a62f3 - Can't apply it");
            throw new BelvoVioException(ex);
        } finally {
            // lmStream stays null if decryption or decoding throws, hence the check; all three
            // streams are disposed whatever the outcome.
            if (lmStream != null) {
                lmStream.dispose();
            }
            if (familyStream != null) {
                familyStream.dispose();
            }
            familyReader.dispose();
        }
    }

    /**
     * Applies the specified license.
     *
     * @param license
     * @throws java.lang.Exception
     */
    public void applyLicense(LicenseInfo license) throws Exception {
        // Must come before loadLicense, which reads the build date and family from
        // LicenseInfo.getCurrent().
        LicenseInfo.setCurrent(license);
        loadLicense();
    }
    
    
    public static byte[] readDecrypted(StreamAdapter stream) {
        // Reads the whole stream into memory and decrypts it in one pass.
        return decrypt(StreamUtils.toByteArray(stream));
    }
    
    /**
     * Decrypts with a key and IV derived from the password and salt that KeyParametersProvider
     * supplies. The result is the full plaintext array.
     */
    public static byte[] decrypt(byte[] input) {
        Rijndael rijndaelAlg = Rijndael.create();
        try {
            KeyParameters keyParameters = KeyParametersProvider.getParameters();
            Rfc2898DeriveBytes rfc2898DeriveBytes = new Rfc2898DeriveBytes(keyParameters.getPassword(), keyParameters.getSalt());
            // The key takes the first 32 derived bytes and the IV takes the next 16 from the same
            // derivation, so swapping these two calls would change both values.
            rijndaelAlg.setKey(rfc2898DeriveBytes.getBytes(32));
            rijndaelAlg.setIV(rfc2898DeriveBytes.getBytes(16));
            final MemoryStream memoryStream = new MemoryStream();
            // 1: write mode
            final CryptoStream cryptoStream = new CryptoStream(memoryStream, rijndaelAlg.createDecryptor(), 1);
            cryptoStream.write(input, 0, input.length);
            // Closing the crypto stream flushes the final block before memoryStream is read;
            // reading it earlier could leave the last block out.
            cryptoStream.close();
            return memoryStream.toArray();
        }
        finally {
            // Disposes the cipher even when key derivation or decryption throws; the exception
            // itself still propagates to the caller.
            if (rijndaelAlg != null) {
                rijndaelAlg.dispose();
            }
        }
    }
    
    /**
     * Turns each byte into one char by converting it to an int and XOR-ing it with 0x5e. For
     * example, the byte 0x61 becomes the char 0x3f. An empty stream gives an empty key.
     */
    private String xorDecode(StreamAdapter str) {
        byte[] bts = StreamUtils.toByteArray(str);
        msStringBuilder sb = new msStringBuilder();
        for (int i = 0; i < bts.length; i++) {
            sb.append((char) (Operators.castToInt32(Byte.valueOf(bts[i]), 6) ^ 0x5e));
        }
        return sb.toString();
    }

    private StreamAdapter toStream(String v) {
        // A null value is encoded as an empty string, so the result is always a valid, possibly
        // empty, stream.
        return new StreamAdapter(new MemoryStream(Encoding.getUTF8().getBytes(v != null ? v : StringExtensions.Empty)));
    }
    
    /**
     * Returns true only when verification leaves the state Licensed and the follow-up load
     * completes. A null stream returns false before any verification, and any exception, including
     * BelvoVioException from loadLicense, is logged and turned into false.
     */
    public boolean verifyLicense(StreamAdapter stream, LicenseInfo license) {
        // The current license is set before the null check, so it is replaced even when the method
        // returns false.
        LicenseInfo.setCurrent(license);
        LicenseVerifier sv = new LicenseVerifier();
        try {
            if (stream == null) {
                return false;
            }

            // 0: seek from the beginning
            stream.seek(0L, 0);
            // The stream is rewound first so verification always reads from the start, whatever
            // the caller had already read.
            sv.verify(stream, "gb.clazz", "cb.clazz");

            boolean result = LicenseStateProvider.getState() == LicenseState.Licensed;
            if (result) {
                // Runs the full two-stage load only after a successful verification; a failure
                // here makes the method return false even though the state is Licensed.
                loadLicense();
            }
            return result;
        } catch (Exception ex) {
            Logger.error(ex, "49f12fa73a1f - Something went wrong");
            return false;
        }
    }
}
