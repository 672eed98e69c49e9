/*
 * Represents one file path and carries out file operations on it through the File, Path and
 * FileStream helpers and java.io.File. The constructor fixes two paths: OriginalPath as given,
 * used by toString and error text, and FullPath as resolved, used for every disk access. Existence
 * and length are read from disk on each call, and every open overload ends in the three-argument
 * open.
 */
package com.belvovio.merger.internal.compat.dotnet.ms.System.IO;

import com.belvovio.merger.internal.compat.dotnet.ms.System.ArgumentException;
import com.belvovio.merger.internal.compat.dotnet.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.compat.dotnet.ms.System.SerializableAttribute;
import com.belvovio.merger.internal.compat.dotnet.ms.System.StringExtensions;

@SerializableAttribute
public final class FileInfo extends FileSystemInfo

{


    private boolean exists;

    /**
     * Rejects null, then lets checkPath validate the text before it is resolved, so a bad path
     * fails here rather than at first use.
     */
    public FileInfo(String filePath) {
        super();
        if (filePath == null) {
            throw new ArgumentNullException("fileName");
        }
        checkPath(filePath);

        this.OriginalPath = filePath;
        this.FullPath = Path.getFullPath(filePath);
    }

    /**
     * java.io.File.exists is also true for a directory, so a FileInfo naming a directory reports
     * true here.
     */
    @Override
    public boolean exists() {
        return new java.io.File(this.FullPath).exists();
    }

    @Override
    public String getName() {
        return Path.getFileName(this.FullPath);
    }

    /**
     * The message quotes OriginalPath, e.g. Could not find file "data.txt"., so callers see the
     * path as they wrote it.
     */
    public long getLength() {
        if (!this.exists()) {
            throw new FileNotFoundException(StringExtensions.concat(new String[]{"Could not find file \"", this.OriginalPath, "\"."}),
                    this.OriginalPath);
        }

        return new java.io.File(this.FullPath).length();
    }

    public String getDirectoryName() {
        return Path.getDirectoryName(this.FullPath);
    }

    public DirectoryInfo getDirectory() {
        return new DirectoryInfo(this.getDirectoryName());
    }

    /**
     * Opens with share None through the two-argument open; only openRead asks for FileShare.Read.
     */
    public StreamReader openText() {
        return new StreamReader(this.open(FileMode.Open, FileAccess.Read));
    }

    public StreamWriter createText() {
        return new StreamWriter(this.open(FileMode.Create, FileAccess.Write));
    }

    public StreamWriter appendText() {
        return new StreamWriter(this.open(FileMode.Append, FileAccess.Write));
    }

    public FileStream create() {
        return File.create(this.FullPath);
    }

    public FileStream openRead() {
        return this.open(FileMode.Open, FileAccess.Read, FileShare.Read);
    }

    public FileStream openWrite() {
        return this.open(FileMode.OpenOrCreate, FileAccess.Write);
    }

    /**
     * Defaults chain: open(mode) adds ReadWrite access, open(mode, access) adds FileShare.None.
     */
    public FileStream open(int mode) {
        return open(mode, FileAccess.ReadWrite);
    }

    public FileStream open(int mode, int access) {
        return open(mode, access, FileShare.None);
    }

    /**
     * Only an existing directory is rejected here; a missing path goes on to FileStream, where the
     * mode decides what happens.
     */
    public FileStream open(int mode, int access, int share) {
        java.io.File f = new java.io.File(this.FullPath);
        if (f.exists() && f.isDirectory()) {
            throw new FileNotFoundException(this.FullPath);
        }
        return new FileStream(this.FullPath, mode, access, share);
    }

    @Override
    public void delete() {
        File.delete(this.FullPath);
    }


    /**
     * The destination is compared as a raw string to the bare name and the full name, and a match
     * returns without touching disk: for /data/a.txt, moveTo("a.txt") returns at once, while
     * moveTo("./a.txt") goes on to move.
     */
    public void moveTo(String destFileName) {
        if (destFileName == null) {
            throw new ArgumentNullException("destFileName");
        }
        if ((StringExtensions.equals(destFileName, this.getName()) || StringExtensions.equals(destFileName, this.getFullName()))) {
            return;
        }
        if (!File.exists(this.FullPath)) {
            throw new FileNotFoundException();
        }

        File.move(this.FullPath, destFileName);
        // Only FullPath follows the move; OriginalPath, and so toString, keep the constructor's
        // value.
        this.FullPath = Path.getFullPath(destFileName);
    }

    public FileInfo copyTo(String destFileName) {
        return this.copyTo(destFileName, false);
    }

    /**
     * The destination is resolved first, so the overwrite delete, the copy and the returned
     * FileInfo all use the same full path.
     */
    public FileInfo copyTo(String destFileName, boolean overwrite) {
        if (destFileName == null) {
            throw new ArgumentNullException("destFileName");
        }

        if (destFileName.length() == 0) {
            throw new ArgumentException("An empty file name is not valid.", "destFileName");
        }

        if (StringExtensions.trim(destFileName).length() == 0) {
            throw new ArgumentException("An empty file name is not valid.");
        }

        destFileName = Path.getFullPath(destFileName);
        if (overwrite && File.exists(destFileName)) {
            File.delete(destFileName);
        }

        File.copy(this.FullPath, destFileName);
        return new FileInfo(destFileName);

    }

    @Override
    public String toString() {
        return this.OriginalPath;
    }

    /**
     * Both files must exist before anything changes; then the old destination is copied to the
     * backup if one is named, the source is copied over it, and the source is deleted last, so a
     * failed copy leaves the source in place.
     */
    public FileInfo replace(String destinationFileName, String destinationBackupFileName) {
        if (!this.exists()) {
            throw new FileNotFoundException();
        }

        if (destinationFileName == null) {
            throw new ArgumentNullException("destinationFileName");
        }

        if (destinationFileName.length() == 0) {
            throw new ArgumentException("An empty file name is not valid.", "destinationFileName");
        }

        String dname = Path.getFullPath(destinationFileName);
        if (!File.exists(dname)) {
            throw new FileNotFoundException();
        }

        if (destinationBackupFileName != null) {
            if (destinationBackupFileName.length() == 0) {
                throw new ArgumentException("An empty file name is not valid.", "destinationBackupFileName");
            }

            File.copy(dname, Path.getFullPath(destinationBackupFileName), true);
        }

        File.copy(this.FullPath, dname, true);
        File.delete(this.FullPath);
        return new FileInfo(dname);
    }

    /**
     * Delegates to the two-argument form, so results are the same whatever ignoreMetadataErrors
     * holds.
     */
    public FileInfo replace(String destinationFileName, String destinationBackupFileName, boolean ignoreMetadataErrors) {
        return this.replace(destinationFileName, destinationBackupFileName);
    }
}
