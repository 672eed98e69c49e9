// Stand-in for the Cells engine's WorkbookSettings (internal.c.a.c.WorkbookSettings).
// Holds the file-open password that the POI-backed Workbook.save applies (XSSF: agile
// encryption through POI's Encryptor; HSSF: RC4 CryptoAPI through Biff8EncryptionKey).
package com.belvovio.merger.internal.c.a.c;

public class WorkbookSettings {
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
