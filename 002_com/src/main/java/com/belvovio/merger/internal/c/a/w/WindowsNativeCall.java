package com.belvovio.merger.internal.c.a.w;

import java.util.Map;

/**
 * Class to access native methods on Windows OS.
 */
public class WindowsNativeCall {

	/**
	 * true if library loaded successfully; otherwise false
	 */
	private static boolean libraryLoaded = false;

    /**
     * instance of WindowsNativeCall
     */
    private static volatile WindowsNativeCall instance;

	static {
		// Any Throwable, including link errors, is caught so a loading failure does not abort
		// class initialization; libraryLoaded then stays false.
		try {
			com.belvovio.merger.internal.c.a.w.internal.zzWu nativeLibLoader = new com.belvovio.merger.internal.c.a.w.internal.zzWu();
			libraryLoaded = nativeLibLoader.zzXC8();
		} catch (Throwable e) {
            com.belvovio.merger.internal.c.a.w.internal.zzYCP.zzY2m(e);
		}

        com.belvovio.merger.internal.c.a.w.internal.zzYCP.zzYpv("Is library loaded: " + libraryLoaded);
	}

	public static synchronized WindowsNativeCall getInstance() {
		// Returns null whenever zzWu.zzXqY() is false or the library did not load, so callers must
		// check for null before any native call.
		if ( (!com.belvovio.merger.internal.c.a.w.internal.zzWu.zzXqY()) || !libraryLoaded) {
			return null;
		}

        // The method is synchronized, so at most one instance is ever created.
        if (instance == null) {
            instance = new WindowsNativeCall();
        }

        return instance;
	}

	private WindowsNativeCall() {
	}

	/**
	 * Try to read registry string values from specified key
	 * @param rootKey root key
	 * @param key key
	 * @return map of the registry string values
	 */
	public native Map<String, String> readRegistryStringValues(int rootKey, String key);

	public native Map<String, Byte> getFontsPitchAndFamily();

	public native double[] getPrinterFontMetrics(String printerName, float size, int style, byte pitchAndFamily, boolean measureSilhouette);

	/**
	 * Gets the on-screen DPI settings on Y axis
	 */
	public native int getDpiY();

	public native void createGlobalPrinterDC(String printerName);

	public native int[] getCharWidthsPoints(int[] charCodes, String fontName, float size, int style, byte pitchAndFamily,
			boolean measureSilhouette);

	public native int getCharWidthPoints(int charCode, String fontName, float size, int style, byte pitchAndFamily,
			boolean measureSilhouette);

}
