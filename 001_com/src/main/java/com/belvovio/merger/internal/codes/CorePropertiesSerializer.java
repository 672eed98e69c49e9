/*
 * Reads and writes a package's core document properties (title, author, dates, revision and so on)
 * between the coreProperties XML part and an IDocumentProperties object. Both directions go
 * through CorePropertiesReaderWriter: reading scans the part's XML reader for the coreProperties
 * element and copies each field out, while writing fills a fresh reader-writer and has it emit the
 * element. Each method opens and closes the inherited reader or writer itself. The date properties
 * are reached through a cast to DocumentProperties, so the argument must be that concrete class in
 * both directions.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.internal.globalization.CultureInfo2;
import com.belvovio.merger.internal.codes.internal.model.CorePropertiesReaderWriter;
import com.belvovio.merger.internal.codes.internal.packaging.BaseXmlPart;
import com.belvovio.merger.internal.codes.internal.packaging.PackagePart;
import com.belvovio.merger.internal.codes.internal.packaging.PartContainer;
import com.belvovio.merger.internal.codes.internal.packaging.PartStream;
import com.belvovio.merger.internal.codes.ms.System.IntParser;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

class CorePropertiesSerializer extends BaseXmlPart {
   /**
    * Walks every node of the part. Each node must have node type 1 and match both the
    * core-properties namespace URI and the local name. Each matching element overwrites the
    * target's fields, so if the element appears twice the last one wins.
    */
   void readCoreProperties(IDocumentProperties documentProperties) {
      this.openReader();

      while(this.getReader().read()) {
         if (this.getReader().getNodeType() == 1 && "http://schemas.openxmlformats.org/package/2006/metadata/core-properties".equals(this.getReader().getNamespaceURI()) && this.getReader().getLocalName().equals("coreProperties")) {
            CorePropertiesReaderWriter document = new CorePropertiesReaderWriter(this.getReader());
            documentProperties.setTitle(document.getTitle());
            documentProperties.setAuthor(document.getCreator());
            documentProperties.setSubject(document.getSubject());
            documentProperties.setKeywords(document.getKeywords());
            // Literal _x000d_ sequences in the description are removed before it becomes the
            // comments text, e.g. "a_x000d_b" becomes "ab".
            documentProperties.setComments(StringHelper.replace(document.getDescription(), "_x000d_", ""));
            documentProperties.setCategory(document.getCategory());
            documentProperties.setContentStatus(document.getContentStatus());
            documentProperties.setContentType(document.getContentType());
            ((DocumentProperties)documentProperties).setCreatedDate(document.getCreated().copy());
            ((DocumentProperties)documentProperties).setLastPrintedDate(document.getLastPrinted().copy());
            ((DocumentProperties)documentProperties).setLastSavedDate(document.getModified().copy());
            documentProperties.setLastSavedBy(document.getLastModifiedBy());
            // The revision is stored as text and is applied only when it parses as an integer.
            int[] revisionHolder = new int[]{0};
            // When the text does not parse, setRevisionNumber is not called, so the target keeps
            // whatever revision number it already had.
            boolean parsed = IntParser.tryParse(document.getRevision(), revisionHolder);
            int revision = revisionHolder[0];
            if (parsed) {
               documentProperties.setRevisionNumber(revision);
            }
         }
      }

      this.closeReader();
   }

   void writeCoreProperties(IDocumentProperties documentProperties) {
      this.openWriter();
      CorePropertiesReaderWriter document = new CorePropertiesReaderWriter();
      document.setTitle(documentProperties.getTitle());
      document.setCreator(documentProperties.getAuthor());
      document.setSubject(documentProperties.getSubject());
      document.setKeywords(documentProperties.getKeywords());
      // Comments are written as they are; the _x000d_ removal happens only on read.
      document.setDescription(documentProperties.getComments());
      document.setCategory(documentProperties.getCategory());
      document.setContentStatus(documentProperties.getContentStatus());
      document.setContentType(documentProperties.getContentType());
      document.setCreated(((DocumentProperties)documentProperties).getCreatedDate().copy());
      document.setModified(((DocumentProperties)documentProperties).getLastSavedDate().copy());
      document.setLastPrinted(((DocumentProperties)documentProperties).getLastPrintedDate().copy());
      document.setLastModifiedBy(documentProperties.getLastSavedBy());
      // Formatting with the invariant culture keeps the stored text independent of the machine's
      // locale, e.g. revision 12 is written as "12".
      document.setRevision(IntParser.toString(documentProperties.getRevisionNumber(), CultureInfo2.getInvariantCulture()));
      // closeWriter runs only after write has emitted the element named "coreProperties" to the
      // inherited writer.
      document.write(null, this.getWriter(), "coreProperties");
      this.closeWriter();
   }

   /**
    * Both constructors only pass their arguments to BaseXmlPart, which supplies the reader and
    * writer used by the two methods above.
    */
   public CorePropertiesSerializer(PackagePart packagePart, PartStream stream) {
      super(packagePart, stream);
   }

   public CorePropertiesSerializer(PackagePart packagePart, PartContainer container) {
      super(packagePart, container);
   }
}
