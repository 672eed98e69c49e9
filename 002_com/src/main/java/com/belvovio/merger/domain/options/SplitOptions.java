package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.common.SplitStreamFactory;
import com.belvovio.merger.domain.options.interfaces.ISplitOptions;
import com.belvovio.merger.domain.result.impl.SplitResult;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.StringSwitchMap;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides page split options.
 * @see ISplitOptions
 * @see PageOptions
 */

@Public
public class SplitOptions extends PageOptions implements ISplitOptions
{
  
  private SplitResult splitResult;
  
  /**
   * Gets the naming of the split result files (their file name prefix and template).
   */
  @Public
  public final SplitResult getFileNaming() {
    return this.splitResult;
  }
  
  /**
   * Sets the result of split operation.
   */
  private void setSplitResult(SplitResult value) {
    this.splitResult = value;
  }
  
  private int mode;
  
  /**
   * Gets the split mode.
   */
  @Override
  @Public
  public final int getMode() {
    return this.mode;
  }
  
  /**
   * Sets the split mode.
   */
  private void setMode(int value) {
    this.mode = value;
  }
  
  @Public
  public SplitOptions(int[] pages, int mode) {
    super(pages);
    init(mode);
  }
  
  @Public
  public SplitOptions(int mode, int startPage, int endPage) throws Exception {
    super(startPage, endPage, RangeMode.AllPages.intValue());
    init(mode);
  }
  
  @Public
  public SplitOptions(int mode, int startPage, int endPage, int rangeMode) throws Exception {
    super(startPage, endPage, rangeMode);
    init(mode);
  }
  
  /**
   * Constructors without a mode argument use mode 0.
   */
  @Public
  public SplitOptions(String outputPath, int[] pages) {
    super(pages);
    initWithPath(0, outputPath);
  }
  
  @Public
  public SplitOptions(String outputPath, int[] pages, int mode) {
    super(pages);
    initWithPath(mode, outputPath);
  }
  
  @Public
  public SplitOptions(String outputPath, int startPage, int endPage) throws Exception {
    super(startPage, endPage, RangeMode.AllPages.intValue());
    initWithPath(0, outputPath);
  }
  
  @Public
  public SplitOptions(String outputPath, int mode, int startPage, int endPage) throws Exception {
    super(startPage, endPage, RangeMode.AllPages.intValue());
    initWithPath(mode, outputPath);
  }
  
  @Public
  public SplitOptions(String outputPath, int startPage, int endPage, Integer rangeMode) throws Exception {
    // rangeMode is unboxed as an argument to super, so a null value throws a NullPointerException
    // before the base range is built.
    super(startPage, endPage, rangeMode.intValue());
    initWithPath(0, outputPath);
  }
  
  @Public
  public SplitOptions(String outputPath, int mode, int startPage, int endPage, int rangeMode) throws Exception {
    super(startPage, endPage, rangeMode);
    initWithPath(mode, outputPath);
  }
  
  @Public
  public SplitOptions(SplitStreamFactory splitStreamFactory) {
    // No pages or range is given, so the base class is built with its no-argument constructor.
    init(0);
    applyFactory(splitStreamFactory);
  }
  
  @Public
  public SplitOptions(SplitStreamFactory splitStreamFactory, int[] pages) {
    super(pages);
    init(0);
    applyFactory(splitStreamFactory);
  }
  
  @Public
  public SplitOptions(SplitStreamFactory splitStreamFactory, int[] pages, int mode) {
    super(pages);
    init(mode);
    applyFactory(splitStreamFactory);
  }
  
  @Public
  public SplitOptions(SplitStreamFactory splitStreamFactory, int startPage, int endPage) throws Exception {
    super(startPage, endPage, RangeMode.AllPages.intValue());
    init(0);
    applyFactory(splitStreamFactory);
  }
  
  @Public
  public SplitOptions(SplitStreamFactory splitStreamFactory, int mode, int startPage, int endPage) throws Exception {
    super(startPage, endPage, RangeMode.AllPages.intValue());
    init(mode);
    applyFactory(splitStreamFactory);
  }
  
  @Public
  public SplitOptions(SplitStreamFactory splitStreamFactory, int startPage, int endPage, Integer rangeMode) throws Exception {
    // A null rangeMode throws a NullPointerException on unboxing before the base constructor runs.
    super(startPage, endPage, rangeMode.intValue());
    init(0);
    applyFactory(splitStreamFactory);
  }
  
  @Public
  public SplitOptions(SplitStreamFactory splitStreamFactory, int mode, int startPage, int endPage, int rangeMode) throws Exception {
    super(startPage, endPage, rangeMode);
    init(mode);
    applyFactory(splitStreamFactory);
  }
  
  private void init(int mode) {
    setMode(mode);
    setSplitResult(new SplitResult());
  }
  
  /**
   * init must run first because it creates the SplitResult that receives the output path. Before
   * that, getFileNaming returns null.
   */
  private void initWithPath(int mode, String outputPath) {
    init(mode);
    getFileNaming().setOutputPath(outputPath);
  }
  
  /**
   * A null factory is skipped, and splitStreamFactory stays null.
   */
  private void applyFactory(SplitStreamFactory splitStreamFactory) {
    if (splitStreamFactory != null) {
      setSplitStreamFactory(splitStreamFactory);
    }
  }
  
  /**
   * Case numbers 0 to 2 follow this argument order, and the switch in validate depends on it.
   */
  private final static StringSwitchMap extensionSwitchMap = new StringSwitchMap(".txt", ".tsv", ".csv");
  
  @Override
  @Public
  public final void validate(FileType fileType) throws Exception {
    // Text formats are refused so callers move to TextSplitOptions. Any other extension is
    // accepted here.
    switch (extensionSwitchMap.of(fileType.getExtension())) {
      case 0:
      case 1:
      case 2:
        throw new FileTypeNotSupportedException(StringExtensions.format("PageSplitOptions for '{0}' document type is not supported. Please use TextSplitOptions instead.", fileType.getExtension()));
    }
  }

  
  /**
   * Gets a path to split result item for specific index.
   * @param index Index of split result item whose path is requested.
   * @param extension The extension of the split result item.
   * @return Path to split result item with specific index.
   */
  @Override
  @Public
  public final String getPathByIndex(int index, String extension) {
    // Delegates to the SplitResult built in init, which every constructor calls, so it is never
    // null here.
    return getFileNaming().getPathByIndex(index, extension);
  }
  /**
   * Gets SplitStreamFactory to be used to generate split streams
   */
  @Override
  @Public
  public SplitStreamFactory getSplitStreamFactory() {
    return splitStreamFactory;
  }
  /**
   * Sets SplitStreamFactory to be used to generate split streams
   */
  public void setSplitStreamFactory(SplitStreamFactory value) {
    splitStreamFactory = value;
  }
  
  private SplitStreamFactory splitStreamFactory;
}
