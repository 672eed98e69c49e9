/*
 * Builds a javax.print request attribute set from the library's PrinterSettings and its default
 * PageSettings. The constructor captures the print service and the categories it supports. convert
 * then runs the assign steps in a fixed order, and each step adds an attribute only when the
 * service lists its category. assignMediaTray, assignPageLandscape and assignResolution are not
 * part of convert and must be called separately, the last two with a caller-supplied PageSettings.
 * The collected set is read back through getPrintRequestAttributeSet.
 */
package com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Printing.Loaders;

import com.belvovio.merger.internal.c.a.ms.System.Drawing.Printing.PageSettings;
import com.belvovio.merger.internal.c.a.ms.System.Drawing.Printing.PrinterSettings;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Printing.Converters.MediaSizePaperSizeConverter;
import com.belvovio.merger.internal.c.a.ms.core.System.Drawing.Printing.Converters.MediaTrayPaperSourceConverter;

import java.io.File;
import java.net.URI;

import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Chromaticity;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.Destination;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PrintQuality;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.attribute.standard.Sides;

/**
 * Helper for loading settings from PrinterSettings object to PrintRequestAttributeSet.
 */
public class PrintAttributesLoader {
    private PrinterSettings printerSettings;
    private PageSettings pageSettings;
    private PrintService printService;
    private PrintRequestAttributeSet printRequestAttributeSet;
    /**
     * Filled once in the constructor and consulted by checkSupportedAttribute.
     */
    private Class[] supportedAttributeCategories;

    /**
     * Creates instance of the loader for specified printerSettings object.
     *
     * @param printerSettings printerSettings to load settings from
     */
    public PrintAttributesLoader(PrinterSettings printerSettings) {
        this.printerSettings = printerSettings;
        this.pageSettings = printerSettings.getDefaultPageSettings();
        // The settings must already carry a print service, since the next line dereferences it.
        this.printService = this.printerSettings.getPrintService();
        this.supportedAttributeCategories = printService.getSupportedAttributeCategories();
        this.printRequestAttributeSet = new HashPrintRequestAttributeSet();
    }

    /**
     * Converts specified printerSettings to PrintRequestAttributeSet.
     *
     * @return this loader
     */
    public PrintAttributesLoader convert() {
        assignColorSupported();
        assignMediaSize();
        assignMediaPrintableArea();
        assignCopies();
        assignSides();
        assignPrintFileName();
        // A HashPrintRequestAttributeSet holds one value per category, so each add replaces the
        // previous PrintQuality and the set ends with HIGH.
        printRequestAttributeSet.add(PrintQuality.NORMAL);
        printRequestAttributeSet.add(PrintQuality.DRAFT);
        printRequestAttributeSet.add(PrintQuality.HIGH);
        return this;
    }

    private void assignPrintFileName() {
        if (printerSettings.getPrintToFile()) {
            // File.toURI yields an absolute file URI, so a relative print file name is resolved
            // against the working directory. This step is not gated by the supported categories.
            URI uri = new File(printerSettings.getPrintFileName()).toURI();
            printRequestAttributeSet.add(new Destination(uri));
        }
    }

    void assignMediaTray() {
        // MediaTray is a Media subclass and shares the Media category with media size names, so
        // adding a tray replaces any size already in the set, and the reverse.
        if (!checkSupportedAttribute(Media.class)) {
            return;
        }

        MediaTray mediaTray = MediaTrayPaperSourceConverter.convertToMediaTray(pageSettings.getPaperSource().getKind());
        // The converter may return null for a paper source kind it cannot map, and then no tray is
        // requested.
        if (mediaTray == null) {
            return;
        }
        printRequestAttributeSet.add(mediaTray);
    }

    private void assignMediaSize() {
        if (!checkSupportedAttribute(Media.class)) {
            return;
        }

        MediaSizeName mediaSizeName = MediaSizePaperSizeConverter.convertToMediaSize(pageSettings.getPaperSize().getPaperName()).getMediaSizeName();
        printRequestAttributeSet.add(mediaSizeName);
    }

    private void assignColorSupported() {
        if (!checkSupportedAttribute(Chromaticity.class)) {
            return;
        }
        if (pageSettings.getColor()) {
            printRequestAttributeSet.add(Chromaticity.COLOR);
        } else {
            printRequestAttributeSet.add(Chromaticity.MONOCHROME);
        }
    }

    public void assignPageLandscape(PageSettings pageSettings) {
        if (!checkSupportedAttribute(OrientationRequested.class)) {
            return;
        }
        if (pageSettings.getLandscape()) {
            printRequestAttributeSet.add(OrientationRequested.LANDSCAPE);
        } else {
            printRequestAttributeSet.add(OrientationRequested.PORTRAIT);
        }
    }

    private void assignCopies() {
        if (!checkSupportedAttribute(Copies.class)) {
            return;
        }
        int copies = printerSettings.getCopies();
        int maxCopies = printerSettings.getMaximumCopies();
        // Clamps to the printer maximum, so 5 copies with a maximum of 3 requests 3. The Copies
        // constructor rejects values below 1 with IllegalArgumentException.
        if (copies > maxCopies) {
            copies = maxCopies;
        }
        printRequestAttributeSet.add(new Copies(copies));
    }

    public void assignResolution(PageSettings pageSettings) {
        if (!checkSupportedAttribute(PrinterResolution.class)) {
            return;
        }

        PrinterResolution printerResolution;
        com.belvovio.merger.internal.c.a.ms.System.Drawing.Printing.PrinterResolution paperResolution = pageSettings.getPrinterResolution();
        // The third argument is the DPI unit constant of ResolutionSyntax, so the library's X and
        // Y values are taken as dots per inch.
        printerResolution = new PrinterResolution(paperResolution.getX(), paperResolution.getY(), 100);

        printRequestAttributeSet.add(printerResolution);
    }

    private void assignSides() {
        if (!checkSupportedAttribute(Sides.class)) {
            return;
        }

        // -1 means no duplex request, and PrinterSettingsLoader.loadDuplex stores -1; any other
        // value maps to Sides.DUPLEX.
        if (printerSettings.getDuplex() != -1) {
            printRequestAttributeSet.add(Sides.DUPLEX);
        } else {
            printRequestAttributeSet.add(Sides.ONE_SIDED);
        }
    }

    private boolean checkSupportedAttribute(Class attribute) {
        for (Class category : this.supportedAttributeCategories) {
            // Exact class match only, so a subclass of a supported category is not accepted.
            if (attribute.equals(category)) return true;
        }
        return false;
    }

    private void assignMediaPrintableArea() {
        if (!checkSupportedAttribute(MediaPrintableArea.class)) {
            return;
        }

        // Bounds are treated as hundredths of an inch: 850 by 1100 becomes an 8.5 by 11 inch area
        // at origin 0,0. MediaPrintableArea rejects a zero or negative width or height with
        // IllegalArgumentException.
        printRequestAttributeSet.add(new MediaPrintableArea(0f, 0f, pageSettings.getBounds().getWidth() / 100f, pageSettings.getBounds().getHeight() / 100f, MediaPrintableArea.INCH));
    }

    /**
     * Gets gathered PrintRequestAttributeSet.
     *
     * @return PrintRequestAttributeSet gathered for specified printerSettings
     */
    public PrintRequestAttributeSet getPrintRequestAttributeSet() {
        // Returns the live set, so later assign calls still change what the caller holds.
        return printRequestAttributeSet;
    }
}
