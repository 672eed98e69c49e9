package com.belvovio.merger.internal.c.a.t;

/**
 * Represents layout builder out-of-memory errors.
 */
public class ApsLayoutBuilderOutOfMemoryException
    extends com.belvovio.merger.internal.c.a.t.private_.Exceptions.Exception {
  /**
   * Constructs new instance.
   */
  ApsLayoutBuilderOutOfMemoryException() {
    // Package-private, so only code in this package can create it.
    super();
  }
}
