package com.belvovio.merger.domain.options;

import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.common.SplitStreamFactory;
import com.belvovio.merger.domain.options.interfaces.ITextSplitOptions;
import com.belvovio.merger.domain.result.impl.SplitResult;
import com.belvovio.merger.exceptions.FileTypeNotSupportedException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.StringSwitchMap;
import com.belvovio.merger.utils.common.Public;

/**
 * Provides split options for text documents.
 * @see ITextSplitOptions
 */
public class TextSplitOptions implements ITextSplitOptions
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
  
  private int[] lineNumbers;
  
  /**
   * Returns array of line numbers in document on which it is necessary to split document.
   */
  @Override
  @Public
  public final int[] getLineNumbers() {
    // Returns the same array that was passed to the constructor, so changes made by either side
    // are visible to the other. Null and empty arrays are stored unchanged.
    return this.lineNumbers;
  }
  
  /**
   * Sets array of line numbers in document on which it is necessary to split document.
   */
  private void setLineNumbers(int[] value) {
    this.lineNumbers = value;
  }
  
  @Public
  public TextSplitOptions(int[] lineNumbers) {
    // Constructors without a mode argument use mode 0.
    init(0, lineNumbers);
  }
  
  @Public
  public TextSplitOptions(int mode, int[] lineNumbers) {
    init(mode, lineNumbers);
  }
  
  @Public
  public TextSplitOptions(String outputPath, int[] lineNumbers) {
    // The chained constructor has already run init. initWithPath runs it again and replaces the
    // SplitResult, so the output path is set on the final one.
    this(lineNumbers);
    initWithPath(0, lineNumbers, outputPath);
  }
  
  @Public
  public TextSplitOptions(String outputPath, int mode, int[] lineNumbers) {
    this(mode, lineNumbers);
    initWithPath(mode, lineNumbers, outputPath);
  }
  
  @Public
  public TextSplitOptions(SplitStreamFactory splitStreamFactory, int[] lineNumbers) {
    init(0, lineNumbers);
    applyFactory(splitStreamFactory);
  }
  
  @Public
  public TextSplitOptions(SplitStreamFactory splitStreamFactory, int mode, int[] lineNumbers) {
    init(mode, lineNumbers);
    applyFactory(splitStreamFactory);
  }
  
  /**
   * Mode and line numbers are stored as given, with no checks on range, order or duplicates.
   */
  private void init(int mode, int[] lineNumbers) {
    setMode(mode);
    setLineNumbers(lineNumbers);
    setSplitResult(new SplitResult());
  }
  
  private void initWithPath(int mode, int[] lineNumbers, String outputPath) {
    init(mode, lineNumbers);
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
  
  private final static StringSwitchMap extensionSwitchMap = new StringSwitchMap(".txt", ".tsv", ".csv");
  
  @Override
  @Public
  public final void validate(FileType fileType) throws Exception {
    // Unlike the page options, acceptance is decided by FileType.isText rather than a fixed
    // extension list, and non-text types are sent to page splitting.
    if (!FileType.isText(fileType)) {
      throw new FileTypeNotSupportedException(StringExtensions.format("TextSplitOptions for '{0}' document type is not supported. Please use PageSplitOptions instead.", fileType.getExtension()));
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
