package com.belvovio.merger.legacy.handler;

import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import org.apache.commons.io.IOUtils;
import com.belvovio.merger.legacy.detection.DocumentProbe;
import com.belvovio.merger.legacy.processing.orientation.OrientationProcessor;
import com.belvovio.merger.legacy.processing.join.JoinProcessor;
import com.belvovio.merger.legacy.processing.move.MovePageProcessor;
import com.belvovio.merger.legacy.processing.split.SplitProcessor;
import com.belvovio.merger.legacy.processing.swap.SwapPagesProcessor;
import com.belvovio.merger.legacy.processing.remove.RemovePagesProcessor;
import com.belvovio.merger.legacy.processing.password.PasswordProcessor;
import com.belvovio.merger.legacy.processing.trim.TrimProcessor;
import com.belvovio.merger.legacy.processing.rotate.RotatePagesProcessor;
import com.belvovio.merger.legacy.processing.preview.PagePreviewProcessor;
import com.belvovio.merger.legacy.processing.info.DocumentInfoProcessor;
import com.belvovio.merger.legacy.domain.DocumentInfo;
import com.belvovio.merger.legacy.domain.ImageJoinItem;
import com.belvovio.merger.legacy.domain.JoinItem;
import com.belvovio.merger.legacy.domain.format.FileFormat;
import com.belvovio.merger.legacy.domain.image.PageImage;
import com.belvovio.merger.legacy.domain.options.DocumentInfoOptions;
import com.belvovio.merger.legacy.domain.options.ImageJoinOptions;
import com.belvovio.merger.legacy.domain.options.ImageOptions;
import com.belvovio.merger.legacy.domain.options.MoveOptions;
import com.belvovio.merger.legacy.domain.options.OrientationOptions;
import com.belvovio.merger.legacy.domain.options.PageSplitOptions;
import com.belvovio.merger.legacy.domain.options.RemovePagesOptions;
import com.belvovio.merger.legacy.domain.options.RotateOptions;
import com.belvovio.merger.legacy.domain.options.SwapOptions;
import com.belvovio.merger.legacy.domain.options.TextSplitOptions;
import com.belvovio.merger.legacy.domain.options.TrimOptions;
import com.belvovio.merger.legacy.domain.options.contracts.Options;
import com.belvovio.merger.legacy.domain.result.DocumentResult;
import com.belvovio.merger.legacy.domain.result.MultiDocumentResult;
import com.belvovio.merger.legacy.domain.security.AddPasswordOptions;
import com.belvovio.merger.legacy.domain.security.RemovePasswordOptions;
import com.belvovio.merger.legacy.domain.security.UpdatePasswordOptions;
import com.belvovio.merger.legacy.exceptions.BelvoVioMergerException;
import com.belvovio.merger.legacy.licensing.metered.Metered;
import com.belvovio.merger.utils.common.Public;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Entry point for the legacy operations. Each method builds a fresh processor, reports usage only
 * after the processor succeeds, and converts runtime failures to BelvoVioMergerException carrying
 * only the message. Overloads that take plain values read the whole input into memory and detect
 * the format themselves before building the options.
 */
public class DocumentHandler {

    /**
     * Join documents
     *
     * @param documents list of InputStream objects
     *  to be merged
     * @return document that contains all joined documents
     */
    @Public
    public final DocumentResult joinStream(List<InputStream> documents) throws Exception {
        try {
            JoinProcessor processor = new JoinProcessor();
            DocumentResult result = processor.joinStream(documents);
            // Usage is reported only after the processor returns, so a failed call reports
            // nothing. The cast requires the result stream to be a ByteArrayOutputStream. Any
            // other type raises ClassCastException, which the RuntimeException handler below
            // converts to a merger exception.
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            // One credit per successful call, however many documents were joined.
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            // Only the message is carried over; the original type, cause and stack trace are not
            // attached. Checked exceptions are not caught here and leave through the throws
            // clause.
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Join documents
     *
     * @param documents list of join items
     *  to be merged
     * @return document that contains all joined documents
     */
    @Public
    public final DocumentResult join(List<JoinItem> documents) throws Exception {
        try {
            JoinProcessor processor = new JoinProcessor();
            DocumentResult result = processor.join(documents);
            // Metered the same way as joinStream: byte size of the result, then one credit. Both
            // happen only after a successful join.
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Join images
     *
     * @param images     image items for joining
     * @param imageJoinOptions join options
     * @return the joinItem object
     */
    @Public
    public final ImageJoinItem joinImage(List<ImageJoinItem> images, ImageJoinOptions imageJoinOptions) throws Exception {
        try {
            JoinProcessor processor = new JoinProcessor();
            ImageJoinItem result = processor.joinImage(images, imageJoinOptions);
            byte[] bytes = new byte[result.getImageStream().available()];
            ByteArrayOutputStream stream = new ByteArrayOutputStream(bytes.length);
            stream.write(bytes, 0,bytes.length);
            Metered.reportUsageMegabytes(stream.size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Join images
     *
     * @param images     image streams for joining
     * @param imageJoinOptions join options
     * @return the joinItem object
     */
    @Public
    public final ImageJoinItem joinImageStream(List<InputStream> images, ImageJoinOptions imageJoinOptions){
        // No usage is reported for this overload, and it declares no checked exceptions.
        try {
            JoinProcessor processor = new JoinProcessor();
            return processor.joinImageStream(images, imageJoinOptions);
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Move document page to new position.
     *
     * @param documentStream
     *      Document stream.
     * @param moveOptions
     *      Object which contains move options for document pages.
     * @return
     *      Return moved document
     */
    @Public
    public final DocumentResult movePage(InputStream documentStream, MoveOptions moveOptions) throws Exception
    {
        try {
            MovePageProcessor processor = new MovePageProcessor();
            DocumentResult result = processor.movePage(documentStream, moveOptions);
            // Usage is counted from the output document's size, not the input's. The cast has the
            // same ByteArrayOutputStream requirement as the other operations.
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (RuntimeException runtimeException) {
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Move document page to new position.
     *
     * @param documentStream
     *      Document stream.
     * @param source
     *      Page which should be moved.
     * @param target
     *      Position where page should be moved.
     * @return
     *      Return moved document
     */
    @Public
    public final DocumentResult movePage(InputStream documentStream, int source, int target) throws Exception
    {
        try {
            // The whole input is read into memory once, so format detection and the operation each
            // get their own stream starting at the first byte. Detection reads from its stream, so
            // sharing the caller's stream would leave the operation starting partway through. Both
            // ByteArrayInputStreams read from the same array.
            byte[] content = IOUtils.toByteArray(documentStream);

            InputStream streamForFormatDetecting = new ByteArrayInputStream(content);
            InputStream streamForOperation = new ByteArrayInputStream(content);

            long fileFormat = DocumentProbe.detectFormat(streamForFormatDetecting, null);
            // Closing a ByteArrayInputStream has no effect. The operation's stream over the same
            // array stays readable.
            streamForFormatDetecting.close();

            MoveOptions moveOptions = new MoveOptions(fileFormat, null, source, target);
            MovePageProcessor processor = new MovePageProcessor();
            DocumentResult result = processor.movePage(streamForOperation, moveOptions);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Remove pages
     *
     * @param documentStream
     *      Document for pages removing
     * @param removePagesOptions
     *      Options
     * @return
     *      Return new document
     */
    @Public
    public final DocumentResult removePages(InputStream documentStream, RemovePagesOptions removePagesOptions) throws Exception
    {
        try {
            RemovePagesProcessor processor = new RemovePagesProcessor();
            DocumentResult result = processor.removePages(documentStream, removePagesOptions);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Remove pages
     *
     * @param documentStream
     *      Document for pages removing
     * @param pages
     *      Pages for removing as list
     * @return
     *      Return new document
     */
    @Public
    public final DocumentResult removePages(InputStream documentStream, List<Integer> pages) throws Exception
    {
        try {
            // The input is buffered for the same reason as in movePage: detection and removal each
            // need a stream that starts at byte zero.
            byte[] content = IOUtils.toByteArray(documentStream);

            InputStream streamForFormatDetecting = new ByteArrayInputStream(content);
            InputStream streamForOperation = new ByteArrayInputStream(content);

            long fileFormat = DocumentProbe.detectFormat(streamForFormatDetecting, null);
            streamForFormatDetecting.close();

            RemovePagesOptions options = new RemovePagesOptions(fileFormat, null, pages);
            RemovePagesProcessor processor = new RemovePagesProcessor();
            DocumentResult result = processor.removePages(streamForOperation, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Remove pages
     *
     * @param documentStream
     *      Document for pages removing
     * @param firstPage
     *      First page for removing
     * @param lastPage
     *      Last page for removing
     * @param rangeMode
     *      Which pages of the range to take: all, odd or even (see RangeMode)
     * @return
     *      Return new document
     */
    @Public
    public final DocumentResult removePages(InputStream documentStream, int firstPage, int lastPage, int rangeMode) throws Exception
    {
        try {
            // The input is buffered so detection and removal each read from the start of the same
            // bytes.
            byte[] content = IOUtils.toByteArray(documentStream);

            InputStream streamForFormatDetecting = new ByteArrayInputStream(content);
            InputStream streamForOperation = new ByteArrayInputStream(content);

            // This overload calls detection without a password argument, unlike the others, which
            // pass null explicitly.
            long fileFormat = DocumentProbe.detectFormat(streamForFormatDetecting);
            streamForFormatDetecting.close();

            RemovePagesOptions options = new RemovePagesOptions(fileFormat, null, firstPage, lastPage, rangeMode);
            RemovePagesProcessor processor = new RemovePagesProcessor();
            DocumentResult result = processor.removePages(streamForOperation, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Add password to the document
     *
     * @param documentStream
     *      Document for add password
     * @param options
     *      Options
     * @return Document with password
     */
    @Public
    public final DocumentResult addPassword(InputStream documentStream, AddPasswordOptions options) throws Exception
    {
        try{
            PasswordProcessor processor = new PasswordProcessor();
            DocumentResult result = processor.addPassword(documentStream, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        }catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Add password to the document
     *
     * @param documentStream
     *      Document for add password
     * @param password
     *      Password for add
     * @return Document with password
     */
    @Public
    public final DocumentResult addPassword(InputStream documentStream, String password) throws Exception
    {
        try {
            // The input is buffered so detection and password protection each read from the start
            // of the same bytes.
            byte[] content = IOUtils.toByteArray(documentStream);

            InputStream streamForFormatDetecting = new ByteArrayInputStream(content);
            InputStream streamForOperation = new ByteArrayInputStream(content);

            long fileFormat = DocumentProbe.detectFormat(streamForFormatDetecting, null);
            streamForFormatDetecting.close();

            AddPasswordOptions options = new AddPasswordOptions(fileFormat, password);
            PasswordProcessor processor = new PasswordProcessor();
            DocumentResult result = processor.addPassword(streamForOperation, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Check if document contains password
     *
     * @param documentStream
     *      Document for check
     * @param fileFormat
     *      Document file format
     * @return Is document contains password
     */
    @Public
    public final boolean isPasswordSet(InputStream documentStream, long fileFormat) throws Exception
    {
        try {
            PasswordProcessor processor = new PasswordProcessor();
            // Password checks report no usage. Only calls that produce a document or page images
            // are metered.
            return processor.isPasswordSet(documentStream, fileFormat);
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Check if document contains password
     *
     * @param documentStream
     *      Document for check
     * @return Is document contains password
     */
    @Public
    public final boolean isPasswordSet(InputStream documentStream) throws Exception
    {
        try {
            // The input is buffered so detection and the password check each read from the start
            // of the same bytes.
            byte[] content = IOUtils.toByteArray(documentStream);

            InputStream streamForFormatDetecting = new ByteArrayInputStream(content);
            InputStream streamForOperation = new ByteArrayInputStream(content);

            long fileFormat = DocumentProbe.detectFormat(streamForFormatDetecting, null);
            streamForFormatDetecting.close();

            PasswordProcessor processor = new PasswordProcessor();
            // No usage is reported for the check, as in the overload that takes a format.
            return processor.isPasswordSet(streamForOperation, fileFormat);
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Remove password from the document
     *
     * @param documentStream
     *      Document for remove password
     * @param options
     *      Options
     * @return Document without password
     */
    @Public
    public final DocumentResult removePassword(InputStream documentStream, RemovePasswordOptions options) throws Exception
    {
        try {
            PasswordProcessor processor = new PasswordProcessor();
            DocumentResult result = processor.removePassword(documentStream, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Remove password from the document
     *
     * @param documentStream
     *      Document for remove password
     * @param password
     *      Password for remove
     * @return Document without password
     */
    @Public
    public final DocumentResult removePassword(InputStream documentStream, String password) throws Exception
    {
        try {
            // The input is buffered so detection and password removal each read from the start of
            // the same bytes.
            byte[] content = IOUtils.toByteArray(documentStream);

            InputStream streamForFormatDetecting = new ByteArrayInputStream(content);
            InputStream streamForOperation = new ByteArrayInputStream(content);

            // The password goes to detection as well as to the options, so the same value is used
            // to identify the format and to remove the protection.
            long fileFormat = DocumentProbe.detectFormat(streamForFormatDetecting, password);
            streamForFormatDetecting.close();

            RemovePasswordOptions options = new RemovePasswordOptions(fileFormat, password);
            PasswordProcessor processor = new PasswordProcessor();
            DocumentResult result = processor.removePassword(streamForOperation, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Update password of the document
     *
     * @param documentStream
     *      Document for password update
     * @param options
     *      Options
     * @return Document with updated password
     */
    @Public
    public final DocumentResult updatePassword(InputStream documentStream, UpdatePasswordOptions options) throws Exception
    {
        try {
            PasswordProcessor processor = new PasswordProcessor();
            DocumentResult result = processor.updatePassword(documentStream, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Update password of the document
     *
     * @param documentStream
     *      Document for password update
     * @param oldPassword
     *      Old password
     * @param newPassword
     *      New password
     * @return Document with updated password
     */
    @Public
    public final DocumentResult updatePassword(InputStream documentStream, String oldPassword, String newPassword) throws Exception
    {
        try {
            // The input is buffered so detection and the password update each read from the start
            // of the same bytes.
            byte[] content = IOUtils.toByteArray(documentStream);

            InputStream streamForFormatDetecting = new ByteArrayInputStream(content);
            InputStream streamForOperation = new ByteArrayInputStream(content);

            // Detection uses the old password, the one the input is protected with now. The new
            // password only goes into the options.
            long fileFormat = DocumentProbe.detectFormat(streamForFormatDetecting, oldPassword);
            streamForFormatDetecting.close();

            UpdatePasswordOptions options = new UpdatePasswordOptions(fileFormat, oldPassword, newPassword);
            PasswordProcessor processor = new PasswordProcessor();
            DocumentResult result = processor.updatePassword(streamForOperation, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Split document by page numbers
     *
     * @param documentStream
     *      Document for split
     * @param options
     *      Options
     * @return Split documents
     */
    @Public
    public final MultiDocumentResult split(InputStream documentStream, PageSplitOptions options) throws Exception
    {
        try {
            SplitProcessor processor = new SplitProcessor();
            MultiDocumentResult result = processor.split(documentStream, options);
            // Sum the sizes of all produced documents for metering
            long documentSize = 0;
            // The iterator is disposed in finally, and only when it implements IDisposable, so a
            // failure while summing still releases it. An empty document list reports zero bytes.
            Iterator iterator = result.getDocumentList().iterator();
            try {
                while (iterator.hasNext()) {
                    // Every split part must hold a ByteArrayOutputStream. Any other stream type
                    // fails the cast after the split is already done, and the call then fails with
                    // no usage reported.
                    documentSize += ((ByteArrayOutputStream)((DocumentResult) iterator.next()).getStream()).size();
                }
            } finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            // The reported figure is the sum over all parts, so one split call is metered on the
            // total output size.
            Metered.reportUsageMegabytes(documentSize);
            Metered.reportCreditUsage();
            return result;
        }catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Split document by the text provided
     *
     * @param documentStream
     *      Document for split
     * @param options
     *      Options
     * @return Split documents
     */
    @Public
    public final MultiDocumentResult split(InputStream documentStream, TextSplitOptions options) throws Exception
    {
        try {
            SplitProcessor processor = new SplitProcessor();
            MultiDocumentResult result = processor.split(documentStream, options);
            // Sum the sizes of all produced documents for metering
            long documentSize = 0;
            // Same summing and disposal rules as the page-split overload: disposal only for
            // IDisposable iterators, and zero for an empty list.
            Iterator iterator = result.getDocumentList().iterator();
            try {
                while (iterator.hasNext()) {
                    // Each part's stream must be a ByteArrayOutputStream, as in the page-split
                    // overload.
                    documentSize += ((ByteArrayOutputStream)((DocumentResult) iterator.next()).getStream()).size();
                }
            } finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            Metered.reportUsageMegabytes(documentSize);
            Metered.reportCreditUsage();
            return result;
        }catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Swap two pages in the document
     *
     * @param documentStream
     *      Document with pages to swap
     * @param options
     *      The options
     * @return swapped document
     */
    @Public
    public final DocumentResult swapPages(InputStream documentStream, SwapOptions options) throws Exception
    {
        try {
            SwapPagesProcessor processor = new SwapPagesProcessor();
            DocumentResult result = processor.swapPages(documentStream, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            // Here a merger exception is replaced by a new one built from its message, so its
            // stack trace and cause are dropped. Most other methods rethrow it unchanged.
            throw new BelvoVioMergerException(mergerException.getMessage());
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Swap two pages in the document
     *
     * @param documentStream
     *      Document with pages to swap
     * @param firstPage
     *      First page
     * @param secondPage
     *      Second page
     * @return swapped document
     */
    @Public
    public final DocumentResult swapPages(InputStream documentStream, int firstPage, int secondPage) throws Exception
    {
        try {
            // The input is buffered so detection and the swap each read from the start of the same
            // bytes.
            byte[] content = IOUtils.toByteArray(documentStream);

            InputStream streamForFormatDetecting = new ByteArrayInputStream(content);
            InputStream streamForOperation = new ByteArrayInputStream(content);

            long fileFormat = DocumentProbe.detectFormat(streamForFormatDetecting, null);
            streamForFormatDetecting.close();

            SwapOptions options = new SwapOptions(firstPage, secondPage, fileFormat, null);
            SwapPagesProcessor processor = new SwapPagesProcessor();
            DocumentResult result = processor.swapPages(streamForOperation, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Trim document
     *
     * @param documentStream
     *      Document for trim
     * @param options
     *      The options
     * @return Trimmed document
     */
    @Public
    public final DocumentResult trim(InputStream documentStream, TrimOptions options) throws Exception
    {
        try {
            TrimProcessor processor = new TrimProcessor();
            DocumentResult result = processor.trim(documentStream, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Rotate pages of the document
     *
     * @param inputStream
     *      Document with rotatable pages
     * @param options
     *      The options
     * @return Rotated document
     */
    @Public
    public final DocumentResult rotatePages(InputStream inputStream, RotateOptions options) throws Exception
    {
        try {
            RotatePagesProcessor processor = new RotatePagesProcessor();
            DocumentResult result = processor.rotatePages(inputStream, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Rotate pages of the document
     *
     * @param inputStream
     *      Document with rotatable pages
     * @param direction
     *      Rotation to apply
     * @return Rotated document
     */
    @Public
    public final DocumentResult rotatePages(InputStream inputStream, int direction) throws Exception
    {
        try {
            // The input is buffered so detection and the rotation each read from the start of the
            // same bytes.
            byte[] content = IOUtils.toByteArray(inputStream);

            InputStream streamForFormatDetecting = new ByteArrayInputStream(content);
            InputStream streamForOperation = new ByteArrayInputStream(content);

            long fileFormat = DocumentProbe.detectFormat(streamForFormatDetecting, null);
            streamForFormatDetecting.close();

            RotateOptions options = new RotateOptions(fileFormat, null, direction);
            RotatePagesProcessor processor = new RotatePagesProcessor();
            DocumentResult result = processor.rotatePages(streamForOperation, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }catch (Exception exception){
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Method returns supported file formats
     *
     * @return Map of supported formats
     */
    @Public
    public final Map<String, Long> getSupportedFormats(){
        return FileFormat.extensions();
    }

    /**
     * Change orientation of the document
     *
     * @param inputStream
     *      Document
     * @param options
     *      Options
     * @return Document with changes
     */
    @Public
    public final DocumentResult changeOrientation(InputStream inputStream, OrientationOptions options) throws Exception
    {
        try {
            OrientationProcessor processor = new OrientationProcessor();
            DocumentResult result = processor.changeOrientation(inputStream, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }
        catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Change orientation of the document
     *
     * @param inputStream
     *      Document
     * @param orientation
     *      Orientation code
     * @param pageNumbers
     *      Array of pages to change orientation
     * @return Document with changes
     */
    @Public
    public final DocumentResult changeOrientation(InputStream inputStream, int orientation, int[] pageNumbers) throws Exception
    {
        try {
            // The input is buffered so detection and the orientation change each read from the
            // start of the same bytes.
            byte[] content = IOUtils.toByteArray(inputStream);

            InputStream streamForFormatDetecting = new ByteArrayInputStream(content);
            InputStream streamForOperation = new ByteArrayInputStream(content);

            long fileFormat = DocumentProbe.detectFormat(streamForFormatDetecting, null);
            streamForFormatDetecting.close();

            OrientationOptions options = new OrientationOptions(orientation, fileFormat, null, pageNumbers);
            OrientationProcessor processor = new OrientationProcessor();
            DocumentResult result = processor.changeOrientation(streamForOperation, options);
            Metered.reportUsageMegabytes(((ByteArrayOutputStream) result.getStream()).size());
            Metered.reportCreditUsage();
            return result;
        } catch (BelvoVioMergerException mergerException){
            throw mergerException;
        }catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Returns images of the document pages
     *
     * @param documentStream
     *      Document
     * @param imageOptions
     *      Options
     * @return List of page images
     */
    @Public
    public final List<PageImage> getPagePreview(InputStream documentStream, ImageOptions imageOptions) throws Exception
    {
        try {
            // The input is buffered before the format check, so the processor still gets a stream
            // starting at byte zero even when detection runs.
            byte[] content = IOUtils.toByteArray(documentStream);

            InputStream streamForFormatDetecting = new ByteArrayInputStream(content);
            InputStream streamForOperation = new ByteArrayInputStream(content);

            // -1 means no format was set, and only then is the format detected. The detected value
            // is written into the caller's ImageOptions object, so a reused options object keeps
            // that format for later calls.
            if (imageOptions.getFileFormat() == FileFormat.Undefined)
                imageOptions.setFileFormat(DocumentProbe.detectFormat(streamForFormatDetecting));

            PagePreviewProcessor processor = new PagePreviewProcessor();
            List<PageImage> result = processor.getPagePreview(streamForOperation, imageOptions);
            // Sum the sizes of all page images for metering
            long documentSize = 0;
            Iterator iterator = result.iterator();
            try {
                // Each page image stream is read to its end to count its bytes. An empty result
                // list reports zero.
                while (iterator.hasNext())
                    documentSize += IOUtils.toByteArray(((PageImage) iterator.next()).getDocumentStream()).length;
            } finally {
                if (Operators.is(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }
            Metered.reportUsageMegabytes(documentSize);
            Metered.reportCreditUsage();
            return result;
        } catch (Exception e) {
            throw new BelvoVioMergerException(e.getMessage());
        }
    }

    /**
     * Returns images of the designated pages in the document
     *
     * @param documentStream
     *      Document
     * @param pageNumbers
     *      Pages to get images of
     * @return List of page images
     */
    @Public
    public final List<PageImage> getPagePreview(InputStream documentStream, List<Integer> pageNumbers) throws Exception
    {
        try {
            // The input is buffered so detection and preview rendering each read from the start of
            // the same bytes.
            byte[] content = IOUtils.toByteArray(documentStream);

            InputStream streamForFormatDetecting = new ByteArrayInputStream(content);
            InputStream streamForOperation = new ByteArrayInputStream(content);

            // Detection is called without a password argument, and the detecting stream is not
            // closed afterwards.
            long fileFormat = DocumentProbe.detectFormat(streamForFormatDetecting);

            ImageOptions imageOptions = new ImageOptions(pageNumbers, fileFormat, null);
            PagePreviewProcessor processor = new PagePreviewProcessor();
            List<PageImage> result = processor.getPagePreview(streamForOperation, imageOptions);
            // Sum the sizes of all page images for metering
            long documentSize = 0;
            Iterator iterator = result.iterator();
            try {
                while (iterator.hasNext())
                    documentSize += IOUtils.toByteArray(((PageImage) iterator.next()).getDocumentStream()).length;
            } finally {
                if (Operators.is(iterator, IDisposable.class))
                    ((IDisposable) iterator).dispose();
            }
            // Usage is reported only after every image stream has been read. A failure while
            // reading any of them skips metering entirely.
            Metered.reportUsageMegabytes(documentSize);
            Metered.reportCreditUsage();
            return result;
        } catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Get document information
     *
     * @param documentStream
     *      Document for getting information
     * @return Document information
     */
    @Public
    public final DocumentInfo getDocumentInfo(InputStream documentStream) throws Exception
    {
        try {
            // The cast picks the String overload. A bare null would match both the String and the
            // Options overloads and would not compile.
            return getDocumentInfo(documentStream, (String)null);
        } catch (RuntimeException runtimeException){
            throw new BelvoVioMergerException(runtimeException.getMessage());
        }
    }

    /**
     * Get document information
     *
     * @param documentStream
     *      Document for getting information
     * @param password
     *      Document password
     * @return Document information
     */
    @Public
    public final DocumentInfo getDocumentInfo(InputStream documentStream, String password) throws Exception
    {
        try {
            Options options = new DocumentInfoOptions();

            // The input is buffered so detection and the info processor each read from the start
            // of the same bytes.
            byte[] content = IOUtils.toByteArray(documentStream);

            InputStream streamForFormatDetecting = new ByteArrayInputStream(content);
            InputStream streamForOperation = new ByteArrayInputStream(content);

            // The format is detected with the given password first, and then the same password is
            // stored in the options for the processor.
            options.setFileFormat(DocumentProbe.detectFormat(streamForFormatDetecting, password));
            options.setPassword(password);

            return getDocumentInfo(streamForOperation, options);
        } catch (Exception e) {
            throw new BelvoVioMergerException(e.getMessage());
        }
    }

    /**
     * Get document information
     *
     * @param documentStream
     *      Document for getting information
     * @param options
     *      Options
     * @return Document information
     */
    @Public
    public final DocumentInfo getDocumentInfo(InputStream documentStream, Options options) throws Exception
    {
        try {
            DocumentInfoProcessor processor = new DocumentInfoProcessor();
            return processor.getDocumentInfo(documentStream, options);
        } catch (com.belvovio.merger.internal.c.a.ms.System.Exception e) {
            throw new BelvoVioMergerException(e.getMessage());
        }
    }
}
