/*
 * Reads the license data once into memory and applies it to the License class of each bundled
 * document library whose bit is set in ASPOSE_LICENSE_APPLY_FLAG. Each product is tried on its
 * own. A library that is absent from the classpath raises NoClassDefFoundError, which is logged,
 * and the remaining products are still licensed. The flag is read only while applyLicense runs, so
 * it must be set before the call.
 */
package com.belvovio.merger.internal.c.g.f.l.aspose;

import com.belvovio.merger.utils.LogUtils;
import com.belvovio.merger.utils.io.stream.SeekableInputStream;

import java.io.ByteArrayInputStream;

public class AsposeProductsSet {

	/**
	 * Bit mask that chooses which products applyLicense licenses. The default of -1 has every bit
	 * set, so all eight products are tried. For example, a value of 0x0A licenses only the PDF and
	 * Words libraries.
	 */
	public static long ASPOSE_LICENSE_APPLY_FLAG = -1;
	private static final LogUtils LOGUTILS = LogUtils.forClass(AsposeProductsSet.class);
	
	private AsposeProductsSet() {
		
	}
	
	public static void applyLicense(SeekableInputStream licenses) throws Exception {
		// The stream is read only once. Each product then gets its own ByteArrayInputStream over
		// these bytes, so every reader starts at offset zero no matter how far the previous one
		// read.
		byte[] licensesRawData = licenses.toBytes();
		LOGUTILS.info("Starting applying Aspose licenses...");

        // The products are checked in a fixed order. Bits 0x20, 0x40 and 0x100 are never tested,
        // so setting them has no effect.
        if ((ASPOSE_LICENSE_APPLY_FLAG & 1L) != 0) {
        	LicenseCells(licensesRawData);
        }
        if ((ASPOSE_LICENSE_APPLY_FLAG & 2L) != 0) {
        	LicensePdf(licensesRawData);
        }
        if ((ASPOSE_LICENSE_APPLY_FLAG & 4L) != 0) {
        	LicenseSlides(licensesRawData);
        }
        if ((ASPOSE_LICENSE_APPLY_FLAG & 8L) != 0) {
        	LicenseWords(licensesRawData);
        }
        if ((ASPOSE_LICENSE_APPLY_FLAG & 0x10L) != 0) {
        	LicenseDiagram(licensesRawData);
        }
        if ((ASPOSE_LICENSE_APPLY_FLAG & 0x80L) != 0) {
        	LicenseImaging(licensesRawData);
        }
        if ((ASPOSE_LICENSE_APPLY_FLAG & 0x200L) != 0) {
        	LicenseNote(licensesRawData);
        }
        if ((ASPOSE_LICENSE_APPLY_FLAG & 0x400L) != 0) {
        	LicenseBarcode(licensesRawData);
        }
        
		LOGUTILS.info("Stopping applying Aspose licenses...");
	}
	
	private static void LicenseCells(byte[] licensesRawData) {
		// Only NoClassDefFoundError is caught here. Any other error or unchecked exception from
		// setLicense propagates out of applyLicense, and the products after this one are skipped.
		try {
			com.belvovio.merger.internal.c.a.c.License cellsLic = new com.belvovio.merger.internal.c.a.c.License();
			cellsLic.setLicense(new ByteArrayInputStream(licensesRawData));
		} catch (NoClassDefFoundError ex) {
			// The log message is a fixed identifier, so each product's failure can be told apart
			// in the log.
			LOGUTILS.error("145b9394-3456-4f18-9e00-319ec29d51f7", ex);
		}
	}
	
	private static void LicensePdf(byte[] licensesRawData) throws Exception {
		try {
			com.belvovio.merger.internal.c.a.pd.License pdfLicense = new com.belvovio.merger.internal.c.a.pd.License();
			pdfLicense.setLicense(new ByteArrayInputStream(licensesRawData));
		} catch (NoClassDefFoundError ex) {
			LOGUTILS.error("2328cf6d-6950-4f18-80be-060651aa7a28", ex);
		}
	}
	
	private static void LicenseSlides(byte[] licensesRawData) {
		try {
			com.belvovio.merger.internal.c.a.s.License sLicense = new com.belvovio.merger.internal.c.a.s.License();
			sLicense.setLicense(new ByteArrayInputStream(licensesRawData));
		} catch (NoClassDefFoundError ex) {
			LOGUTILS.error("be007870-339e-4d62-92da-b64975dc2a99", ex);
		}
	}
	
	private static void LicenseWords(byte[] licensesRawData) throws Exception {
		try {
			com.belvovio.merger.internal.c.a.w.License wLicense = new com.belvovio.merger.internal.c.a.w.License();
			wLicense.setLicense(new ByteArrayInputStream(licensesRawData));
		} catch (NoClassDefFoundError ex) {
			LOGUTILS.error("52c7cc31-30a1-421d-b226-8488fa487b2b", ex);
		}
	}
	
	private static void LicenseDiagram(byte[] licensesRawData) throws Exception {
		try {
			com.belvovio.merger.internal.bundled.lib.diagram.License diagramLicense = new com.belvovio.merger.internal.bundled.lib.diagram.License();
			diagramLicense.setLicense(new ByteArrayInputStream(licensesRawData));
		} catch (NoClassDefFoundError ex) {
			LOGUTILS.error("70977130-5c15-43b2-9488-4456957c3690", ex);
		}
	}
	
	private static void LicenseImaging(byte[] licensesRawData) throws Exception {
		try {
			com.belvovio.merger.internal.c.a.i.License imagingLicense = new com.belvovio.merger.internal.c.a.i.License();
			imagingLicense.setLicense(new ByteArrayInputStream(licensesRawData));
		} catch (NoClassDefFoundError ex) {
			LOGUTILS.error("735255d7-9c88-4e88-b5ba-7a95ffb0960d", ex);
		}
	}
	
	private static void LicenseNote(byte[] licensesRawData) {
		try {
			com.belvovio.merger.internal.c.a.n.License nLicense = new com.belvovio.merger.internal.c.a.n.License();
			nLicense.setLicense(new ByteArrayInputStream(licensesRawData));
		} catch (NoClassDefFoundError ex) {
			LOGUTILS.error("18b77d61-63cb-4ce9-858f-4d88cfe98a89", ex);
		}
	}
	
	private static void LicenseBarcode(byte[] licensesRawData) throws Exception {
		try {
			com.belvovio.merger.internal.bundled.lib.barcode.License b = new com.belvovio.merger.internal.bundled.lib.barcode.License();
			b.setLicense(new ByteArrayInputStream(licensesRawData));
		} catch (NoClassDefFoundError ex) {
			LOGUTILS.error("d0cd15af-dac5-472e-a91d-d3f0eecf34f8", ex);
		}
	}

}
