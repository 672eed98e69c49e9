/*
 * A file-backed Stream whose constructor validates a path, a FileMode value (1 to 6) and a
 * FileAccess value (1 to 3), applies the mode's rules for an existing or missing file, and opens a
 * handle that the later operations go through. The readable, writable and seekable flags are fixed
 * at construction from the access value. Reads, writes, seeks and the position and length calls
 * check for a closed stream and then the matching flag before delegating. getPosition returns the
 * handle's c(), getLength its d(), and a(long) sets the position. dispose closes the handle and
 * clears every flag.
 */
package com.belvovio.merger.internal.c.a.e.system.io;

import com.belvovio.merger.internal.c.a.e.internal.b.ar;
import com.belvovio.merger.internal.c.a.e.internal.ev.d;
import com.belvovio.merger.internal.c.a.e.system.exceptions.ArgumentException;
import com.belvovio.merger.internal.c.a.e.system.exceptions.ArgumentNullException;
import com.belvovio.merger.internal.c.a.e.system.exceptions.ArgumentOutOfRangeException;
import com.belvovio.merger.internal.c.a.e.system.exceptions.FileNotFoundException;
import com.belvovio.merger.internal.c.a.e.system.exceptions.IOException;
import com.belvovio.merger.internal.c.a.e.system.exceptions.NotSupportedException;
import com.belvovio.merger.internal.c.a.e.system.exceptions.ObjectDisposedException;

import java.io.File;

public class FileStream extends Stream {

     /**
      * Set to true only by dispose and never reset.
      */
     private boolean closed;
     /**
      * readable and writable come from the access value: 1 gives read only, 2 write only, 3 both.
      */
     private boolean readable;
     private boolean writable;
     /**
      * True once the constructor has opened the handle; no successful construction leaves it
      * false.
      */
     private boolean seekable;
     /**
      * Opened by the constructor; reading, writing, flushing, position and length all go through
      * it.
      */
     private d fileHandle;
     private final String path;

     /**
      * Validates in a fixed order (buffer size, path, mode, access, then mode and access together)
      * and throws at the first failure. A bufferSize of -2 is the only non-positive value allowed
      * and gives an unbuffered handle; any positive size is passed on to the handle.
      */
     private FileStream(int bufferSize, String path, int mode, int access) {
          this.closed = false;
          if(bufferSize != -2 && bufferSize <= 0) {
               throw new ArgumentOutOfRangeException("bufferSize", "Positive number required.");
          } else {
               boolean buffered = bufferSize > 0;
               this.path = path;
               if(path == null) {
                    throw new ArgumentNullException("path", "Path cannot be null.");
               } else if(ar.b(path).length() == 0) {
                    throw new ArgumentException("Empty path name is not legal.");
               } else if(mode >= 1 && mode <= 6) {
                    if(access >= 1 && access <= 3) {
                         String accessMode;
                         if(access == 1) {
                              this.writable = false;
                              this.readable = true;
                              accessMode = "";
                         } else if(access == 2) {
                              this.writable = true;
                              this.readable = false;
                              accessMode = "";
                         } else {
                              this.writable = true;
                              this.readable = true;
                              accessMode = "";
                         }

                         File file = new File(path);
                         // Append is allowed only with write-only access (2); access 3 and access
                         // 1 are both rejected here.
                         if(mode == 6) {
                              if(access == 3) {
                                   throw new ArgumentException("Append access can be requested only in write-only mode.");
                              }

                              if(access == 1) {
                                   throw new ArgumentException(ar.a("Combining FileMode: {0} with FileAccess: {1} is invalid.", new Object[]{com.belvovio.merger.internal.c.a.e.system.Enum.getName(FileMode.class, mode), com.belvovio.merger.internal.c.a.e.system.Enum.getName(FileAccess.class, access)}));
                              }
                         }

                         // Passes unless the mode is CreateNew, Create or Truncate with read-only
                         // access: those modes delete an existing file or require that none
                         // exists. For example, mode 5 with access 1 makes both sides false and
                         // throws in the else branch, while mode 3 with access 1 passes.
                         if(mode != 2 && mode != 1 && mode != 5 || access != 1) {
                              // For an existing file, CreateNew fails, Create and Truncate delete
                              // the old file before the handle is opened, and the other modes open
                              // it as it is.
                              if(file.exists()) {
                                   if(mode == 1) {
                                        throw new IOException("Can\'t create new file. File \'" + path + "\' already exist.");
                                   }

                                   if(mode == 2 || mode == 5) {
                                        file.delete();
                                   }

                                   if(buffered) {
                                        this.fileHandle = new d(file, accessMode, bufferSize);
                                   } else {
                                        this.fileHandle = new d(file, accessMode);
                                   }

                                   // Append moves the position to the handle's d() value, the same
                                   // value getLength returns, so writing starts at the current end
                                   // of the file.
                                   if(mode == 6) {
                                        this.fileHandle.a(this.fileHandle.d());
                                   }
                              } else {
                                   // For a missing file, Open and Truncate fail; CreateNew,
                                   // Create, OpenOrCreate and Append go on to open a handle.
                                   if(mode == 3 || mode == 5) {
                                        throw new FileNotFoundException("Can\'t find file: " + path + ".", path);
                                   }

                                   if(buffered) {
                                        this.fileHandle = new d(file, accessMode, bufferSize);
                                   } else if(accessMode.equals("") && mode == 4) {
                                        this.fileHandle = new d(file, "");
                                        this.fileHandle.a(true);
                                   } else {
                                        this.fileHandle = new d(file, accessMode);
                                   }
                              }

                              // Every successful open reaches this line, so a constructed
                              // FileStream reports canSeek as true until it is disposed.
                              this.seekable = true;
                         } else {
                              throw new ArgumentException(ar.a("Combining FileMode: {0} with FileAccess: {1} is invalid.", new Object[]{com.belvovio.merger.internal.c.a.e.system.Enum.getName(FileMode.class, mode), com.belvovio.merger.internal.c.a.e.system.Enum.getName(FileAccess.class, access)}));
                         }
                    } else {
                         throw new ArgumentOutOfRangeException("access", "Enum value was out of legal range.");
                    }
               } else {
                    throw new ArgumentOutOfRangeException("mode", "Enum value was out of legal range.");
               }
          }
     }

     /**
      * Reorders the arguments for the private constructor; passing -2 as bufferSize opens the file
      * without buffering.
      */
     public FileStream(String path, int mode, int access, int share, int bufferSize) {
          this(bufferSize, path, mode, access);
     }

     public boolean canRead() {
          return this.readable;
     }

     public boolean canSeek() {
          return this.seekable;
     }

     public boolean canWrite() {
          return this.writable;
     }

     /**
      * The closed check comes before the seekability check, so a disposed stream fails with
      * ObjectDisposedException even though dispose also clears seekable.
      */
     public long getLength() {
          if(this.closed) {
               throw new ObjectDisposedException("Cannot access a closed file.");
          } else if(!this.canSeek()) {
               throw new NotSupportedException("Stream does not support seeking.");
          } else {
               return this.fileHandle.d();
          }
     }

     public long getPosition() {
          if(this.closed) {
               throw new ObjectDisposedException("Cannot access a closed file.");
          } else if(!this.canSeek()) {
               throw new NotSupportedException("Stream does not support seeking.");
          } else {
               return this.fileHandle.c();
          }
     }

     /**
      * A negative value is rejected before the closed check, so it gives
      * ArgumentOutOfRangeException even on a disposed stream.
      */
     public void setPosition(long value) {
          if(value < 0L) {
               throw new ArgumentOutOfRangeException("value", "Non-negative number required.");
          } else if(this.closed) {
               throw new ObjectDisposedException("Cannot access a closed file.");
          } else if(!this.canSeek()) {
               throw new NotSupportedException("Stream does not support seeking.");
          } else {
               this.fileHandle.a(value);
          }
     }

     /**
      * Unlike the other operations, flush checks only for a closed stream and not for write
      * access.
      */
     public void flush() {
          if(this.closed) {
               throw new ObjectDisposedException("Cannot access a closed file.");
          } else {
               this.fileHandle.e();
          }
     }

     /**
      * origin 0 counts from the start, 1 from the current position (c()) and 2 from the length
      * (d()), and the result is the position read back afterwards. For example, with a length of
      * 100, seek(-10, 2) sets the position to 90 and returns 90. The origin is checked before the
      * closed check.
      */
     public long seek(long offset, int origin) {
          if(origin >= 0 && origin <= 2) {
               if(this.closed) {
                    throw new ObjectDisposedException("Cannot access a closed file.");
               } else if(!this.canSeek()) {
                    throw new NotSupportedException("Stream does not support seeking.");
               } else {
                    switch(origin) {
                    case 0:
                         this.fileHandle.a(offset);
                         break;
                    case 1:
                         this.fileHandle.a(this.fileHandle.c() + offset);
                         break;
                    case 2:
                         this.fileHandle.a(this.fileHandle.d() + offset);
                    }

                    return this.fileHandle.c();
               }
          } else {
               throw new ArgumentException("Invalid seek origin.");
          }
     }

     /**
      * The finally block clears the flags, runs the base dispose and marks the stream closed even
      * if closing the handle throws, and closed is set last. The handle is closed only when it
      * exists and its b() reports false.
      */
     protected void dispose(boolean disposing) {
          try {
               if(this.fileHandle != null && !this.fileHandle.b()) {
                    this.fileHandle.a();
               }
          } finally {
               this.readable = false;
               this.writable = false;
               this.seekable = false;
               super.dispose(disposing);
               this.closed = true;
          }

     }

     /**
      * Checks run in the order null buffer, negative offset, negative count, range, closed,
      * readable. The range test buffer.length - offset < count cannot overflow because offset and
      * count are non-negative; for a 10-byte buffer with offset 4 and count 7 it gives 6 < 7 and
      * throws.
      */
     public int read(byte[] buffer, int offset, int count) {
          if(buffer == null) {
               throw new ArgumentNullException("array", "Buffer cannot be null.");
          } else if(offset < 0) {
               throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
          } else if(count < 0) {
               throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
          } else if(buffer.length - offset < count) {
               throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
          } else if(this.closed) {
               throw new ObjectDisposedException("Cannot access a closed file.");
          } else if(this.readable) {
               // offset is reused to hold the count returned by the handle's b method.
               offset = this.fileHandle.b(buffer, offset, count);
               // end of file is reported as 0 bytes read
               return offset == -1?0:offset;
          } else {
               throw new NotSupportedException("Stream does not support reading.");
          }
     }

     public int readByte() {
          if(this.closed) {
               throw new ObjectDisposedException("Cannot access a closed file.");
          } else if(this.readable) {
               // Returns the handle's f() value unchanged, without the -1 to 0 mapping that read
               // applies.
               return this.fileHandle.f();
          } else {
               throw new NotSupportedException("Stream does not support reading.");
          }
     }

     /**
      * Same checks as read, except that a negative count is checked before a negative offset, so
      * when both are negative the count is the one reported.
      */
     public void write(byte[] buffer, int offset, int count) {
          if(buffer == null) {
               throw new ArgumentNullException("array", "Buffer cannot be null.");
          } else if(count < 0) {
               throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
          } else if(offset < 0) {
               throw new ArgumentOutOfRangeException("offset", "Non-negative number required.");
          } else if(buffer.length - offset < count) {
               throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
          } else if(this.closed) {
               throw new ObjectDisposedException("Cannot access a closed file.");
          } else if(this.writable) {
               // All requested bytes go to the handle in a single call, and nothing is returned to
               // the caller.
               this.fileHandle.write(buffer, offset, count);
          } else {
               throw new NotSupportedException("Stream does not support writing.");
          }
     }
}
