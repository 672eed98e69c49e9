package com.belvovio.merger.internal.c.a.pd;

import com.belvovio.merger.internal.c.a.pd.internal.cache.ComputedValueEntry;
import com.belvovio.merger.internal.c.a.pd.internal.caching.computed.ComputedValueCache;

/**
 * Represents rendering options for document saving operation.
 */
public final class RenderingOptions
{
	/**
	 * This one field backs both BarcodeOptimization and OptimizeDimensions, so setting either
	 * changes both.
	 */
	private boolean barcodeOptimization = false;
	private boolean systemFontsNativeRendering = false;
	private boolean useNewImagingEngine = false;

	/**
	 * Represents rendering option for document saving to allow skip minor errors
	 * in the document.
	 */
	private boolean tryToSkipDocumentErrors;

	/**
	 * Represents rendering option for pdf page boxes (like MediaBox) to specify page
	 * real dimensions besides specified width and height
	 */
	private float widthExtraUnits;
	/**
	 * Represents rendering option for pdf page boxes (like MediaBox) to specify page
	 * real dimensions besides specified width and height
	 */
	private float heightExtraUnits;
	private boolean convertFontsToUnicodeTTF = false;
	private boolean useFontHinting;
	private boolean scaleImagesToFitPageWidth;

	private boolean interpolationHighQuality = false;
	private boolean ignoreResourceFontErrors = false;

	/**
	 * Defaults to 0. The setter accepts any int, negative included.
	 */
	private int maxFontsCacheSize = 0;

	/**
	 * Defaults to 0. The setter applies no range check.
	 */
	private int maxSymbolsCacheSize = 0;

	/**
	 * Null until set.
	 */
	private String defaultFontName;

	private boolean allowFontSubstitution;

	private boolean analyzeFonts;

	/**
	 * Package-private, so it can only be set from within this package.
	 */
	final boolean getAllowFontSubstitution() {
		return this.allowFontSubstitution;
	}

	final void setAllowFontSubstitution(boolean value) {
		this.allowFontSubstitution = value;
	}

	private boolean fallbackToSystemFonts;

	final boolean getFallbackToSystemFonts(){
		return fallbackToSystemFonts;
	}

	final void setFallbackToSystemFonts(boolean value){
		fallbackToSystemFonts = value;
	}

	/**
	 * Starts at 0.0f because the field has no initializer.
	 */
	private float scaleFactor;
	final float getScaleFactor() { return scaleFactor; }
	final void setScaleFactor(float value) { scaleFactor = value; }

	/**
	 * Null until setFontCache is called.
	 */
	private ComputedValueCache<String, ComputedValueEntry> fontCache;
	final ComputedValueCache<String, ComputedValueEntry> getFontCache(){return fontCache;}
	final void setFontCache(ComputedValueCache<String, ComputedValueEntry> value){ fontCache = value; }

	public boolean getBarcodeOptimization(){
		return barcodeOptimization;
	}

	public void setBarcodeOptimization(boolean value){
		barcodeOptimization = value;
	}

	/**
	 * Reduces pdf page dimensions according to clip bounding box.
	 * Shares its value with the barcode optimization flag.
	 */
	public final boolean getOptimizeDimensions(){
		return barcodeOptimization;
	}

	public final void setOptimizeDimensions(boolean value){
		barcodeOptimization = value;
	}

	/**
	 * Allows to disable usage of system fonts in native rendering.
	 */
	public boolean getSystemFontsNativeRendering(){
		return systemFontsNativeRendering;
	}

	public void setSystemFontsNativeRendering(boolean value){
		systemFontsNativeRendering = value;
	}

	/**
	 * The value is only stored here; nothing in this class reads it.
	 */
	@Deprecated
	public boolean getUseNewImagingEngine() {
		return useNewImagingEngine;
	}

	@Deprecated
	public void setUseNewImagingEngine(boolean value) {
		useNewImagingEngine = value;
	}

	/**
	 * Allows to extend default page width by the specified number of units.
	 */
	public float getWidthExtraUnits() {
		return this.widthExtraUnits;
	}

	/**
	 * Allows to extend default page width by the specified number of units.
	 */
	public void setWidthExtraUnits(float value) {
		// No range check, so negative extra units are accepted as given.
		this.widthExtraUnits = value;
	}

	/**
	 * Allows to extend default page height by the specified number of units.
	 */
	public final float getHeightExtraUnits() {
		return this.heightExtraUnits;
	}

	/**
	 * Allows to extend default page height by the specified number of units.
	 */
	public final void setHeightExtraUnits(float value) {
		// No range check, so negative extra units are accepted as given.
		this.heightExtraUnits = value;
	}

	public boolean getConvertFontsToUnicodeTTF(){
		return convertFontsToUnicodeTTF;
	}

	public void setConvertFontsToUnicodeTTF(boolean value){
		convertFontsToUnicodeTTF = value;
	}

	/**
	 * Allows to enable hinting during rendering to bitmap.
	 */
	public boolean getUseFontHinting(){
		return useFontHinting;
	}

	/**
	 * Allows to enable hinting during rendering to bitmap.
	 */
	public void setUseFontHinting(boolean value){
		useFontHinting = value;
	}

	/**
	 * Indicates whether option to scale the image to page width is on or off.
	 */
	@Deprecated
	public final boolean getScaleImagesToFitPageWidth() {
		return this.scaleImagesToFitPageWidth;
	}

	/**
	 * The value is only stored; nothing in this class acts on it.
	 */
	@Deprecated
	public final void setScaleImagesToFitPageWidth(boolean value) {
		this.scaleImagesToFitPageWidth = value;
	}

	public boolean getInterpolationHighQuality() {
		return interpolationHighQuality;
	}

	public void setInterpolationHighQuality(boolean value)
	{
		interpolationHighQuality = value;
	}

	/**
	 * Indicates what is the maximum number of the embedded fonts to store in the cache
	 */
	public int getMaxFontsCacheSize() {
		return maxFontsCacheSize;
	}

	public void setMaxFontsCacheSize(int value) {
		maxFontsCacheSize = value;
	}

	/**
	 * Indicates what is the maximum number of the cached symbols for the embedded fonts
	 */
	public int getMaxSymbolsCacheSize() {
		return maxSymbolsCacheSize;
	}

	public void setMaxSymbolsCacheSize(int value) {
		maxSymbolsCacheSize = value;
	}

	/**
	 * Specifies the name of default font.
	 */
	public final String getDefaultFontName() {
		return this.defaultFontName;
	}

	public final void setDefaultFontName(String value) {
		this.defaultFontName = value;
	}

	/**
	 * If rendering options set this flag the renderer will try to skip minor errors
	 * in the document.
	 */
	public void setTryToSkipDocumentErrors(boolean value){
		tryToSkipDocumentErrors = value;
	}

	/**
	 * See description of <seealso cref="setTryToSkipDocumentErrors"/> for details.
	 */
	public boolean isTryToSkipDocumentErrors(){
		return tryToSkipDocumentErrors;
	}

	/**
	 * Gets or sets whether to suppress exceptions thrown by bad formed resource fonts.
	 */
	public final boolean getIgnoreResourceFontErrors() {
		return this.ignoreResourceFontErrors;
	}

	public final void setIgnoreResourceFontErrors(boolean value) {
		this.ignoreResourceFontErrors = value;
	}

	/**
	 * Enables fonts analyzing for unembedded fonts.
	 */
	public final boolean getAnalyzeFonts() {
		return this.analyzeFonts;
	}

	public final void setAnalyzeFonts(boolean value) {
		this.analyzeFonts = value;
	}
}
