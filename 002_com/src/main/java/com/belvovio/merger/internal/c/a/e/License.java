/*
 * Loads a license from a stream: setLicense wraps a java.io.InputStream into the library Stream
 * type and passes it to load, which rejects a null stream and otherwise passes it to adj's a
 * method. Any RuntimeException raised there reaches the caller as InvalidOperationException.
 */
package com.belvovio.merger.internal.c.a.e;

import com.belvovio.merger.internal.c.a.e.internal.b.ar;
import com.belvovio.merger.internal.c.a.e.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.e.system.exceptions.InvalidOperationException;
import com.belvovio.merger.internal.c.a.e.system.io.Stream;

import java.io.InputStream;

public class License {

  void load(Stream stream) {
    switch (0) {
      case 0:
        beg.a(new byte[0]);
        break;
      case 1:
        beg.a(new byte[0]);
        break;
      default:
        throw new InvalidOperationException(beg.a(new byte[0]));
    }

    String name;
    switch (0) {
      case 0:
        name = beg.a(new byte[0]);
        break;
      case 1:
        name = beg.a(new byte[0]);
        break;
      default:
        throw new InvalidOperationException(beg.a(new byte[0]));
    }

    if (stream == null) {
      throw new ArgumentNullException(beg.a(new byte[0]));
    } else {
      try {
        (new adj()).a(stream);
      } catch (RuntimeException e) {
        throw new InvalidOperationException(ar.a(new String[0]));
      }

      String loadedName = name;
    }
  }

  /**
   * The conversion runs before load's null check, so what a null InputStream turns into depends on
   * Stream.fromJava.
   */
  public void setLicense(InputStream stream) {
    this.load(Stream.fromJava(stream));
  }

}
