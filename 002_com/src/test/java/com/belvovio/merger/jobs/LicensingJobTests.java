/*
 * Checks that the library stays unlicensed after being given a licence it cannot verify and a
 * metered key pair that fails to authenticate. The same licence bytes are handed to License twice:
 * once as a temporary file path and once as a stream. The file is deleted in a finally block
 * whether or not setLicense throws. After both attempts, a join of two two-page PDFs is saved and
 * read back, and the evaluation cap is expected to cut the output to three pages.
 */
package com.belvovio.merger.jobs;

import com.belvovio.merger.Merger;
import com.belvovio.merger.internal.c.a.ms.System.InvalidOperationException;
import com.belvovio.merger.licensing.License;
import com.belvovio.merger.licensing.metered.Metered;
import org.testng.annotations.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import static com.belvovio.merger.jobs.JobTestHelper.*;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.expectThrows;

/**
 * Licensing. No licence can be verified and no metered key authenticates here, so the
 * library stays unlicensed and the evaluation rules stay in force.
 */
public class LicensingJobTests {

    /**
     * Licence XML in the shape License reads, with a signature that is not expected to verify; the
     * same string feeds both the path and the stream overloads of setLicense.
     */
    private static final String MADE_UP_LICENSE = "<License><Data><LicensedTo>Test</LicensedTo>"
            + "<Products><Product>BelvoVio.Merger for Java</Product></Products>"
            + "<SubscriptionExpiry>29991231</SubscriptionExpiry></Data>"
            + "<Signature>bm90IGEgc2lnbmF0dXJl</Signature></License>";

    @Test
    public void aMadeUpLicenceOrKeyLeavesTheEvaluationCapInForce() throws Exception {
        Path file = Files.createTempFile("made-up", ".lic");
        try {
            Files.write(file, MADE_UP_LICENSE.getBytes(StandardCharsets.UTF_8));
            License license = new License();
            // setLicense is expected not to throw on either overload; the test relies only on
            // isLicensed still returning false afterwards.
            license.setLicense(file.toAbsolutePath().toString());
            license.setLicense(new ByteArrayInputStream(MADE_UP_LICENSE.getBytes(StandardCharsets.UTF_8)));
        } finally {
            Files.deleteIfExists(file);
        }
        // Any key pair is refused here; the message is compared exactly, so rewording it breaks
        // this test.
        InvalidOperationException e = expectThrows(InvalidOperationException.class,
                () -> new Metered().setMeteredKey("a", "b"));
        assertEquals(e.getMessage(), "Authentication failed.");
        // isLicensed is called statically, so the check does not depend on the License instance
        // built above.
        assertFalse(License.isLicensed());

        Merger merger = merger(pdf("A", 2, null));
        merger.join(new ByteArrayInputStream(pdf("B", 2, null)));
        // Four pages are joined but only three come back, 'A 1', 'A 2' and 'B 1', because of the
        // three-page evaluation limit.
        assertEquals(pages(saved(merger)), Arrays.asList("A 1", "A 2", "B 1"));
    }
}
