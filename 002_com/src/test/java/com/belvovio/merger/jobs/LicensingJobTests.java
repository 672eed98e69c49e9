package com.belvovio.merger.jobs;

import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.InvalidOperationException;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
import com.belvovio.merger.licensing.License;
import com.belvovio.merger.licensing.metered.Metered;
import org.testng.annotations.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.expectThrows;

/**
 * Job 22: licensing. No licence can be verified and no metered key authenticates here, so the
 * library stays unlicensed and the evaluation rules stay in force.
 */
public class LicensingJobTests {

    private static final String MADE_UP_LICENSE = "<License><Data><LicensedTo>Test</LicensedTo>"
            + "<Products><Product>BelvoVio.Merger for Java</Product></Products>"
            + "<SubscriptionExpiry>29991231</SubscriptionExpiry></Data>"
            + "<Signature>bm90IGEgc2lnbmF0dXJl</Signature></License>";

    @Test
    public void setLicenseWithMadeUpFileLeavesLibraryUnlicensed() throws Exception {
        Path file = Files.createTempFile("made-up", ".lic");
        try {
            Files.write(file, MADE_UP_LICENSE.getBytes(StandardCharsets.UTF_8));
            License license = new License();
            license.setLicense(file.toAbsolutePath().toString());
            assertFalse(License.isLicensed());
            try (InputStream stream = new ByteArrayInputStream(MADE_UP_LICENSE.getBytes(StandardCharsets.UTF_8))) {
                license.setLicense(stream);
            }
            assertFalse(License.isLicensed());
            assertFalse(com.belvovio.merger.legacy.licensing.License.isValidLicense());
        } finally {
            Files.deleteIfExists(file);
        }
    }

    @Test
    public void setMeteredKeyThrowsAndLicensesNothing() {
        InvalidOperationException e = expectThrows(InvalidOperationException.class,
                () -> new Metered().setMeteredKey("a", "b"));
        assertEquals(e.getMessage(), "Authentication failed.");
        assertFalse(License.isLicensed());
    }

    @Test
    public void setLicenseWithNullPathThrowsArgumentNull() {
        expectThrows(ArgumentNullException.class, () -> new License().setLicense((String) null));
        expectThrows(ArgumentNullException.class, () -> new License().setLicense((InputStream) null));
    }

    @Test
    public void legacySetLicenseWithRelativePathThrowsNotFound() {
        BelvoVioMergerException e = expectThrows(BelvoVioMergerException.class,
                () -> new com.belvovio.merger.legacy.licensing.License().setLicense("made-up.lic"));
        assertEquals(e.getMessage(), "License file not found");
        assertFalse(License.isLicensed());
    }
}
