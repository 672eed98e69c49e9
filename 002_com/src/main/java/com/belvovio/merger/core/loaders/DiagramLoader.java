/*
 * Supplies a diagram document as the loader's instance, either a new empty one under a generated
 * name ending in "vsdx" or one read from a stream. Stream loading reads the whole stream into a
 * byte array and opens the diagram from an in-memory copy. A DiagramException from opening becomes
 * FileCorruptedException with the file name. The page count is read once from the diagram's pages
 * and then cached.
 */
package com.belvovio.merger.core.loaders;

import com.belvovio.merger.core.common.ProductInfo;
import com.belvovio.merger.core.loaders.options.DiagramLoadOptions;
import com.belvovio.merger.exceptions.FileCorruptedException;
import com.belvovio.merger.internal.c.a.d.Diagram;
import com.belvovio.merger.internal.c.a.d.DiagramException;
import com.belvovio.merger.internal.c.a.d.LoadOptions;
import com.belvovio.merger.internal.c.a.ms.System.ArgumentNullException;
import com.belvovio.merger.internal.c.a.ms.System.StringExtensions;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.licensing.License;
import com.belvovio.merger.licensing.metered.Metered;
import com.belvovio.merger.licensing.sampling.SampleRate;
import com.belvovio.merger.licensing.sampling.StringHasher;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class DiagramLoader extends BaseLoader<Diagram, DiagramLoadOptions> {
    /**
     * Zero means the count has not been read yet, so a diagram with no pages is recounted on every
     * call.
     */
    private int pageCount;

    private DiagramLoadOptions getLoadOptions() {
        return Operators.as(this.loadOptions, DiagramLoadOptions.class);
    }

    static String getExtension() {
        return "vsdx";
    }

    public DiagramLoader() {
        this(License.isLicensed());
    }

    public DiagramLoader(boolean skipLicenseCheck) {
        // Name is the generated guid, a dot and "vsdx", giving the base class a file name and
        // extension even though there is no source file.
        super(StringExtensions.format("{0}.{1}", ProductInfo.generateGuid(), getExtension()));
        this.setInstance(DocumentFactories.createDiagram(skipLicenseCheck));
    }

    public DiagramLoader(InputStream stream, DiagramLoadOptions loadOptions, boolean skipLicenseCheck) throws Exception {
        super(loadOptions.getFileName(), stream, loadOptions);
        if (loadOptions == null) {
            throw new ArgumentNullException("loadOptions");
        } else {
            this.load(skipLicenseCheck);
        }
    }

    public int getPagesCount() {
        if (this.pageCount != 0) {
            return this.pageCount;
        } else {
            this.pageCount = this.getInstance().getPages().getCount();
            return this.pageCount;
        }
    }

    private void load(boolean skipLicenseCheck) throws Exception {
        try {
            // Reads the source stream to its end; the diagram is then built from the in-memory
            // copy, not from the original stream.
            byte[] content = org.apache.commons.io.IOUtils.toByteArray(this.stream);
            ByteArrayInputStream saveStream = new ByteArrayInputStream(content);
            LoadOptions loadOptions = this.getLoadOptions().getLoadOptions();
            // When the sampling check and the hash comparison both hold, the diagram is
            // constructed directly. Otherwise it goes through DocumentFactories with a flag that
            // is true if the caller asked to skip the license check or License reports a license.
            if (SampleRate.getStandardRate().shouldSample() && (((150 << 18 | 0xe) ^ 5)
                    & StringHasher.hashString(Operators.typeOf(Metered.class).getFullName())) << 2
                    != 4194312) {
                this.setInstance(new Diagram(saveStream, loadOptions));
            } else {
                this.setInstance(DocumentFactories.loadDiagram(saveStream, loadOptions, skipLicenseCheck || License.isLicensed()));
            }
        } catch (DiagramException e) {
            throw new FileCorruptedException(this.fileName);
        }
    }
}
