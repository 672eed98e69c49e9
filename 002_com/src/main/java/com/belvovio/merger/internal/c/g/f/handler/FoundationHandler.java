/*
 * Keeps a flag saying whether a license has been accepted, loading it from a file path or from a
 * seekable stream and handing the check to BelvoVioLicense. The path overload opens the file under
 * a lock shared by all instances and passes the stream to the stream overload. That overload
 * rewinds the stream and records the result. Errors during validation are logged and leave the
 * flag false. The metered entry point reads no license data and sets the flag once the bundled
 * license has been applied.
 */
package com.belvovio.merger.internal.c.g.f.handler;

import com.belvovio.merger.internal.c.a.ms.System.IO.FileStream;
import com.belvovio.merger.internal.c.g.f.l.AssemblyConstants;
import com.belvovio.merger.internal.c.g.f.l.BelvoVioLicense;
import com.belvovio.merger.utils.LogUtils;
import com.belvovio.merger.utils.io.streams.SeekableInputStream;

import java.util.logging.Logger;

public class FoundationHandler {
    /**
     * Static, so file-based loads from every handler instance run one at a time; the stream
     * overload takes no lock of its own.
     */
    private static final Object LockFileAccess = new Object();

    private boolean validLicense;

    public boolean isValidLicense()
    {
        return this.validLicense;
    }

    private void setValidLicense(boolean value)
    {
        this.validLicense = value;
    }

    public void setLicense(String licencePath, AssemblyConstants assemblyConstants) {
        synchronized (LockFileAccess)
        {
            // A null path still runs the stream overload, which clears the flag instead of keeping
            // an earlier result.
            if (licencePath == null)
                setLicense((SeekableInputStream)null, assemblyConstants);
            else
            {
                FileStream file = new FileStream(licencePath, 3);
                // The file is disposed in the finally block even when validation throws, so a
                // failed load does not leave the file open.
                try
                {
                    setLicense(new SeekableInputStream(file.toInputStream()), assemblyConstants);    
                }
                finally
                {
                    file.dispose();
                }
            }
        }
    }
    
    public void setLicense(SeekableInputStream seekableLicense, AssemblyConstants assemblyConstants) {
        BelvoVioLicense license = new BelvoVioLicense();
        try
        {
            // The stream is rewound because the caller may already have read from it; the null
            // check keeps the rewind from running on a missing stream.
            if (seekableLicense != null)
                seekableLicense.setPosition(0L);
            setValidLicense(seekableLicense != null && license.setLicense(seekableLicense, assemblyConstants));
        }
        catch (RuntimeException ex)
        {
            // The error is logged twice, with an identifier through the project logger and as a
            // plain warning through the JDK anonymous logger.
            LogUtils.getLogger(getClass()).logError("235f4371-f4ab-442e-85d6-318f6cc0db65", ex);
            Logger logger = Logger.getAnonymousLogger();
            logger.warning(ex.getMessage());
            setValidLicense(false);
        }
    }
    
    public void setMeteredLicense(AssemblyConstants assemblyConstants) throws Exception {
        BelvoVioLicense license = new BelvoVioLicense();
        license.setAsposeLicense(assemblyConstants);
        // The flag is only set after the call returns normally; if it throws, the exception
        // propagates and the previous value stays.
        setValidLicense(true);
    }

}
