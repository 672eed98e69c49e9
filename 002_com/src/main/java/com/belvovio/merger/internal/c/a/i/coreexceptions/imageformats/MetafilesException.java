/*
 * An ImageException subtype that passes its message, and optionally a cause, straight to the
 * parent constructors.
 */
package com.belvovio.merger.internal.c.a.i.coreexceptions.imageformats;

import com.belvovio.merger.internal.c.a.i.coreexceptions.ImageException;

public class MetafilesException extends ImageException {

       public MetafilesException(String message) {
              super(message);
       }

       public MetafilesException(String message, Throwable cause) {
              super(message, cause);
       }

}
