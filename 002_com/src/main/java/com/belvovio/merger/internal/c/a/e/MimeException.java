/*
 * Exception type whose three constructors hand the base Exception a built-in default message, a
 * caller's message, or a message and its cause.
 */
package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.system.exceptions.Exception;

public class MimeException extends Exception {
   public MimeException() {
      super(zbit.a(new byte[]{}));
   }

   public MimeException(String errorMessage) {
      super(errorMessage);
   }

   public MimeException(String errorMessage, Throwable innerException) {
      super(errorMessage, innerException);
   }
}
