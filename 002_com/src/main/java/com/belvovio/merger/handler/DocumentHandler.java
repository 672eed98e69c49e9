package com.belvovio.merger.handler;

import com.belvovio.merger.a.i;
import com.belvovio.merger.c.a.c;
import com.belvovio.merger.c.d.g;
import com.belvovio.merger.c.e.e;
import com.belvovio.merger.c.f.h;
import com.belvovio.merger.c.i.j;
import com.belvovio.merger.domain.DocumentInfo;
import com.belvovio.merger.domain.ImageJoinItem;
import com.belvovio.merger.domain.JoinItem;
import com.belvovio.merger.domain.format.FileFormat;
import com.belvovio.merger.domain.image.PageImage;
import com.belvovio.merger.domain.options.DocumentInfoOptions;
import com.belvovio.merger.domain.options.ImageJoinOptions;
import com.belvovio.merger.domain.options.ImageOptions;
import com.belvovio.merger.domain.options.MoveOptions;
import com.belvovio.merger.domain.options.OrientationOptions;
import com.belvovio.merger.domain.options.PageSplitOptions;
import com.belvovio.merger.domain.options.RemovePagesOptions;
import com.belvovio.merger.domain.options.RotateOptions;
import com.belvovio.merger.domain.options.SwapOptions;
import com.belvovio.merger.domain.options.TextSplitOptions;
import com.belvovio.merger.domain.options.TrimOptions;
import com.belvovio.merger.domain.options.contracts.Options;
import com.belvovio.merger.domain.result.DocumentResult;
import com.belvovio.merger.domain.result.MultiDocumentResult;
import com.belvovio.merger.domain.security.AddPasswordOptions;
import com.belvovio.merger.domain.security.RemovePasswordOptions;
import com.belvovio.merger.domain.security.UpdatePasswordOptions;
import com.belvovio.merger.exceptions.BelvoVioMergerException;
import com.belvovio.merger.internal.c.a.ms.System.IDisposable;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;
import com.belvovio.merger.internal.o.a.c.io.IOUtils;
import com.belvovio.merger.licensing.metered.Metered;
import com.belvovio.merger.utils.common.Public;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Provides functionality to process documents.
 */
public class DocumentHandler {
    /**
     * Joins multiple documents specified by streams into one.
     *
     * @param files List of files to join.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult joinStream(List<InputStream> files) throws Exception {
        try {
            DocumentResult result = new g().joinStream(files);
            // The result stream must be a ByteArrayOutputStream. Any other type throws
            // ClassCastException, which leaves as BelvoVioMergerException. Its size in bytes is
            // the value passed to Metered.M.
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            // The finally runs after the return value has been taken, so Metered.cL runs once per
            // successful call. It is skipped when Metered.M or any earlier step throws.
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            // An exception that is already a BelvoVioMergerException passes through with its
            // stack trace. Other runtime exceptions are rewrapped with only their message. Checked
            // exceptions are not caught.
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Joins multiple documents into one.
     *
     * @param sourceFiles List of files to join with user options.
     * @return Represents a document result.
     */
    @Public
    public final DocumentResult join(List<JoinItem> sourceFiles) throws Exception {
        try {
            DocumentResult result = new g().join(sourceFiles);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Joins multiple images into one according to user options.
     *
     * @param sourceImages List of files to join with user options.
     * @param options      Combine images options.
     * @return Represents an image join entity.
     */
    @Public
    public final ImageJoinItem joinImage(List<ImageJoinItem> sourceImages, ImageJoinOptions options) throws Exception {
        try {
            ImageJoinItem result = new g().joinImage(sourceImages, options);
            // Only the available byte count of the result image is metered
            byte[] imageArray = new byte[result.getImageStream().available()];
            // available() reads nothing from the result's image stream, so the stream is left
            // where the caller will read it. The array is never filled; only its length counts.
            // For example, 2048 available bytes give a 2048-byte buffer and Metered.M(2048).
            ByteArrayOutputStream documentStream = new ByteArrayOutputStream(imageArray.length);
            documentStream.write(imageArray, 0, imageArray.length);
            // size() here equals imageArray.length, the available() count taken above.
            Metered.M(documentStream.size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Joins multiple images into one according to user options.
     *
     * @param imageStreams List of image streams.
     * @param options      Combine images options.
     * @return Represents an image join entity.
     */
    @Public
    public final ImageJoinItem joinImageStream(List<InputStream> imageStreams,
                                   ImageJoinOptions options) {
        try {
            // No byte count is passed to Metered here, unlike joinImage.
            return new g().b(imageStreams, options);
        } catch (BelvoVioMergerException exception) {
            // BelvoVioMergerException has to be unchecked, because this method declares no throws
            // clause. It is rethrown as is. Its catch must stay before the RuntimeException one,
            // or that catch would take it first.
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Moves page of the document onto specified position.
     *
     * @param documentStream The document stream.
     * @param options        Option that sets the file type,
     *                       the index of the page to be moved
     *                       and the index of target position.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult movePage(InputStream documentStream,
                             MoveOptions options) throws Exception {
        try {
            DocumentResult result = new e().movePage(documentStream, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (RuntimeException exception) {
            // There is no separate catch for BelvoVioMergerException here. One thrown by the
            // mover is rewrapped into a new instance with only its message. Checked exceptions are
            // not caught and leave as declared.
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Moves pages of the documents onto specified position.
     *
     * @param documentStream The document stream.
     * @param firstPageNumber Indicates which page to move.
     * @param secondPageNumber Indicates target position.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult movePage(InputStream documentStream,
                             int firstPageNumber, int secondPageNumber) throws Exception {
        try {
            // The caller's stream is read to its end once and kept as bytes. The format probe and
            // the move then each get their own stream starting at offset 0. Probing the caller's
            // stream directly would leave the mover reading from wherever the probe stopped. The
            // caller's stream is not closed here.
            byte[] array = IOUtils.toByteArray(documentStream);
            InputStream documentStream1 = new ByteArrayInputStream(array);
            InputStream documentStream2 = new ByteArrayInputStream(array);

            long format = i.a(documentStream1, null);
            // Closing a ByteArrayInputStream does not touch the shared array, so documentStream2
            // can still read all of it.
            documentStream1.close();

            MoveOptions options = new MoveOptions(format, null, firstPageNumber, secondPageNumber);

            DocumentResult result = new e().movePage(documentStream2, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Remove page  from the document.
     *
     * @param documentStream A document stream.
     * @param options        Option that sets the file type and
     *                       the pages to be removed.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult removePages(InputStream documentStream,
                                RemovePagesOptions options) throws Exception {
        try {
            DocumentResult result = new h().removePages(documentStream, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Remove pages  from the document.
     *
     * @param documentStream A document stream.
     * @param pages          List with pages to remove.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult removePages(InputStream documentStream, List<Integer> pages)
            throws Exception {
        try {
            // The same buffering as movePage, so detection and removal each read the whole
            // document from offset 0.
            byte[] array = IOUtils.toByteArray(documentStream);
            InputStream documentStream1 = new ByteArrayInputStream(array);
            InputStream documentStream2 = new ByteArrayInputStream(array);

            long format = i.a(documentStream1, null);
            documentStream1.close();

            RemovePagesOptions options = new RemovePagesOptions(format, null, pages);

            DocumentResult result = new h().removePages(documentStream2, options);

            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Remove pages  from the document.
     *
     * @param documentStream The document stream.
     * @param startNumber    The start of the page range.
     * @param endNumber      The end of the page range.
     * @param rangeMode      The range mode.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult removePages(InputStream documentStream, int startNumber,
                                int endNumber, int rangeMode) throws Exception {
        try {
            // The same buffering as the list overload; the format is taken from i.d here.
            byte[] array = IOUtils.toByteArray(documentStream);
            InputStream documentStream1 = new ByteArrayInputStream(array);
            InputStream documentStream2 = new ByteArrayInputStream(array);

            long format = i.d(documentStream1);
            documentStream1.close();

            RemovePagesOptions options = new RemovePagesOptions(format, null, startNumber, endNumber, rangeMode);

            DocumentResult result = new h().removePages(documentStream2, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Sets a password for a document.
     *
     * @param documentStream A document stream.
     * @param options        User options to configure.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult addPassword(InputStream documentStream,
                                AddPasswordOptions options) throws Exception {
        try {
            DocumentResult result = new com.belvovio.merger.c.h.g().addPassword(documentStream, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Sets a password for a document.
     *
     * @param documentStream A document stream.
     * @param password       A password to set.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult addPassword(InputStream documentStream, String password)
            throws Exception {
        try {
            // The same buffering as movePage, so detection does not advance the stream that
            // addPassword reads.
            byte[] array = IOUtils.toByteArray(documentStream);
            InputStream documentStream1 = new ByteArrayInputStream(array);
            InputStream documentStream2 = new ByteArrayInputStream(array);

            long format = i.a(documentStream1, null);
            documentStream1.close();

            AddPasswordOptions options = new AddPasswordOptions(format, password);

            DocumentResult result = new com.belvovio.merger.c.h.g().addPassword(documentStream2, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Checks if password is set to a document or not.
     *
     * @param documentStream A document stream.
     * @param fileFormat     Format of document.
     * @return If set to a document returns true. Otherwise false.
     */
    @Public
    public final boolean isPasswordSet(InputStream documentStream, long fileFormat)
            throws Exception {
        try {
            // The password check passes no byte count to Metered.
            return new com.belvovio.merger.c.h.g().isPasswordSet(documentStream, fileFormat);
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Checks if password is set to a document or not.
     *
     * @param documentStream A document stream.
     * @return If set to a document returns true. Otherwise false.
     */
    @Public
    public final boolean isPasswordSet(InputStream documentStream)
            throws Exception {
        try {
            // The same buffering, so the check reads the document from its first byte.
            byte[] array = IOUtils.toByteArray(documentStream);
            InputStream documentStream1 = new ByteArrayInputStream(array);
            InputStream documentStream2 = new ByteArrayInputStream(array);

            // Detection gets a null password here.
            long format = i.a(documentStream1, null);
            documentStream1.close();

            return new com.belvovio.merger.c.h.g().isPasswordSet(documentStream2, format);
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Removes password from a document.
     *
     * @param documentStream A document stream.
     * @param options        User options to configure.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult removePassword(InputStream documentStream,
                                   RemovePasswordOptions options)
            throws Exception {
        try {
            DocumentResult result = new com.belvovio.merger.c.h.g().removePassword(documentStream, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Removes password from a document.
     *
     * @param documentStream A document stream.
     * @param password       A password to remove.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult removePassword(InputStream documentStream, String password)
            throws Exception {
        try {
            // The same buffering as movePage, so detection and removal each read from offset 0.
            byte[] array = IOUtils.toByteArray(documentStream);
            InputStream documentStream1 = new ByteArrayInputStream(array);
            InputStream documentStream2 = new ByteArrayInputStream(array);

            // The current password goes to format detection as well as into the options.
            long format = i.a(documentStream1, password);
            documentStream1.close();

            RemovePasswordOptions options = new RemovePasswordOptions(format, password);

            DocumentResult result = new com.belvovio.merger.c.h.g().removePassword(documentStream2, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Update document password.
     *
     * @param documentStream A document stream.
     * @param options        User options to configure.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult updatePassword(InputStream documentStream,
                                   UpdatePasswordOptions options)
            throws Exception {
        try {
            DocumentResult result = new com.belvovio.merger.c.h.g().updatePassword(documentStream, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Updates document password to a given one.
     *
     * @param documentStream  A document stream.
     * @param password        The current password.
     * @param passwordToUpdate A password to update.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult updatePassword(InputStream documentStream, String password,
                                   String passwordToUpdate) throws Exception {
        try {
            // The same buffering as movePage, so detection and the update each read the whole
            // document.
            byte[] array = IOUtils.toByteArray(documentStream);
            InputStream documentStream1 = new ByteArrayInputStream(array);
            InputStream documentStream2 = new ByteArrayInputStream(array);

            // The current password, not the new one, is given to format detection.
            long format = i.a(documentStream1, password);
            documentStream1.close();

            UpdatePasswordOptions options = new UpdatePasswordOptions(format, password,
                    passwordToUpdate);

            DocumentResult result = new com.belvovio.merger.c.h.g().updatePassword(documentStream2, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Splits one document into multiple documents by user options.
     *
     * @param source  A document to split.
     * @param options User options to configure.
     * @return The instance of the MultiDocumentResult class.
     */
    @Public
    public final MultiDocumentResult split(InputStream source,
                               PageSplitOptions options) throws Exception {
        try {
            MultiDocumentResult result = new j().split(source, options);

            long documentStreamTotal = 0;
            // The total is a long, so the int sizes of many parts add up without overflow. For
            // parts of 1000, 2500 and 500 bytes, Metered.M receives 4000.
            Iterator iterator = result.cF().iterator();
            try {
                while (iterator.hasNext()) {
                    // Every element must be a DocumentResult whose stream is a
                    // ByteArrayOutputStream, or the cast throws and the call fails after
                    // splitting.
                    documentStreamTotal += ((ByteArrayOutputStream) ((DocumentResult) iterator.next()).getStream()).size();
                }
            } finally {
                // This runs even when a cast in the loop throws. Plain Java iterators do not
                // implement IDisposable, so dispose is called only on iterators that do.
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            Metered.M(documentStreamTotal);
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (RuntimeException exception) {
            // BelvoVioMergerException is rewrapped here, because there is no separate catch for
            // it.
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Splits one document into multiple documents by user options.
     *
     * @param source  A document to split.
     * @param options User options to configure.
     * @return The instance of the MultiDocumentResult class.
     */
    @Public
    public final MultiDocumentResult split(InputStream source,
                               TextSplitOptions options) throws Exception {
        try {
            MultiDocumentResult result = new j().split(source, options);

            long documentStreamTotal = 0;
            Iterator iterator = result.cF().iterator();
            try {
                while (iterator.hasNext()) {
                    // Counted the same way as the page split, with the same cast rules.
                    documentStreamTotal += ((ByteArrayOutputStream) ((DocumentResult) iterator.next()).getStream()).size();
                }
            } finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            Metered.M(documentStreamTotal);
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Swap two pages in document.
     *
     * @param documentStream A document stream.
     * @param options        User options to configure.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult swapPages(InputStream documentStream,
                              SwapOptions options) throws Exception {
        try {
            DocumentResult result = new com.belvovio.merger.c.j.i().swapPages(documentStream, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            // A BelvoVioMergerException from the swap is replaced by a new one carrying only its
            // message, so the original stack trace is not kept.
            throw new BelvoVioMergerException(exception.getMessage());
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Swap two pages in document.
     *
     * @param documentStream A document stream.
     * @param pageOne        The number of first page to swap.
     * @param pageTwo        The number of second page to swap.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult swapPages(InputStream documentStream, int pageOne, int pageTwo)
            throws Exception {
        try {

            // The same buffering as movePage, so detection and the swap each read from offset 0.
            byte[] array = IOUtils.toByteArray(documentStream);
            InputStream documentStream1 = new ByteArrayInputStream(array);
            InputStream documentStream2 = new ByteArrayInputStream(array);

            long format = i.a(documentStream1, null);
            documentStream1.close();

            // SwapOptions takes the page numbers first, then the format and null.
            SwapOptions options = new SwapOptions(pageOne, pageTwo, format, null);
            DocumentResult result = new com.belvovio.merger.c.j.i().swapPages(documentStream2, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Trims the document.
     *
     * @param documentStream A document stream.
     * @param options        User options to configure.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult trim(InputStream documentStream,
                         TrimOptions options) throws Exception {
        try {
            DocumentResult result = new com.belvovio.merger.c.k.i().trim(documentStream, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Rotate document pages according to angle number.
     *
     * @param source A document file to rotate.
     * @param rotate User options to configure.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult rotatePages(InputStream source,
                                RotateOptions rotate) throws Exception {
        try {
            DocumentResult result = new com.belvovio.merger.c.g.e().rotatePages(source, rotate);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Rotate document pages according to angle number.
     *
     * @param source A document file to rotate.
     * @param angle  A rotate angle measure in degrees.
     * @return The instance of the DocumentResult class.
     * @code InputStream source = ...
     * DocumentResult result = handler.rotatePages(source, 180);
     * @endcode
     */
    @Public
    public final DocumentResult rotatePages(InputStream source, int angle) throws Exception {
        try {
            // The same buffering as movePage, so detection and rotation each read from offset 0.
            byte[] array = IOUtils.toByteArray(source);
            InputStream documentStream1 = new ByteArrayInputStream(array);
            InputStream documentStream2 = new ByteArrayInputStream(array);

            long format = i.a(documentStream1, null);
            documentStream1.close();

            RotateOptions rotate = new RotateOptions(format, null, angle);
            DocumentResult result = new com.belvovio.merger.c.g.e().rotatePages(documentStream2, rotate);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (Exception e) {
            // Unlike most methods here, this catch also wraps checked exceptions, such as the
            // IOException from reading the source.
            throw new BelvoVioMergerException(e.getMessage());
        }
    }

    /**
     * Gets the supported document formats with names and numerical identifiers.
     *
     * @return The supported document formats.
     */
    @Public
    public final Map<String, Long> getSupportedFormats() {
        // There is no exception conversion here; whatever FileFormat.cu() throws reaches the
        // caller unchanged.
        return FileFormat.cu();
    }

    /**
     * Changes the document orientation.
     *
     * @param documentStream A document stream.
     * @param options        The instance of the OrientationOptions class.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult changeOrientation(InputStream documentStream,
                                      OrientationOptions options) throws Exception {
        try {
            DocumentResult result = new c().changeOrientation(documentStream, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());

        }
    }

    /**
     * Changes the document orientation.
     *
     * @param documentStream A document stream.
     * @param orientation    The orientation to set.
     * @param pages          The pages to be reoriented.
     * @return The instance of the DocumentResult class.
     */
    @Public
    public final DocumentResult changeOrientation(InputStream documentStream, int orientation,
                                      int[] pages) throws Exception {
        try {
            // The same buffering as movePage, so detection and the orientation change each read
            // from the start.
            byte[] pictureArray = IOUtils.toByteArray(documentStream);
            InputStream documentStream1 = new ByteArrayInputStream(pictureArray);
            InputStream documentStream2 = new ByteArrayInputStream(pictureArray);

            long format = i.a(documentStream1, null);
            documentStream1.close();

            // OrientationOptions takes the orientation first, then the format, null and the pages.
            OrientationOptions options = new OrientationOptions(orientation, format, null, pages);

            DocumentResult result = new c().changeOrientation(documentStream2, options);
            Metered.M(((ByteArrayOutputStream) result.getStream()).size());
            try {
                return result;
            }
            finally {
                Metered.cL();
            }
        } catch (BelvoVioMergerException exception) {
            throw exception;
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());

        }
    }

    /**
     * Returns a list of PageImage objects with pages preview according to the
     * user options.
     *
     * @param documentStream A source java.io.InputStream to be previewed.
     * @param imageOptions   The preview options.
     * @return List of PageImage objects.
     */
    @Public
    public final List<PageImage> getPagePreview(InputStream documentStream,
                                    ImageOptions imageOptions) throws Exception {
        try {

            // The same buffering, so the preview reads from offset 0 even when detection has run.
            byte[] array = IOUtils.toByteArray(documentStream);
            InputStream documentStream1 = new ByteArrayInputStream(array);
            InputStream documentStream2 = new ByteArrayInputStream(array);

            // Detection runs only when the format equals -1. Any other value is used as given, and
            // documentStream1 is then never read. The detected format is written into the caller's
            // ImageOptions, so reusing that object skips detection on later calls.
            if (imageOptions.getFileFormat() == -1) {
                imageOptions.setFileFormat(i
                        .d(documentStream1));
            }

            List<PageImage> preview = new com.belvovio.merger.c.c.e().getPagePreview(documentStream2,
                    imageOptions);

            long imageStreamTotal = 0;
            Iterator iterator = preview.iterator();
            try {
                while (iterator.hasNext()) {
                    // Each page image stream is read to its end to count its bytes, then reset
                    // to its start when the stream supports mark.
                    imageStreamTotal += countStreamBytes(((PageImage) iterator.next()).getDocumentStream());
                }
            } finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            Metered.M(imageStreamTotal);
            try {
                return preview;
            }
            finally {
                Metered.cL();
            }
        } catch (Exception e) {
            // Every Exception is caught here, including BelvoVioMergerException and the
            // IOException from reading the stream. All of them leave as a new
            // BelvoVioMergerException with only the message.
            throw new BelvoVioMergerException(e.getMessage());
        }
    }

    /**
     * Returns a list of PageImage objects with pages preview according to the
     * user options.
     *
     * @param documentStream A source java.io.InputStream to be previewed.
     * @param pageNumbers    The list of page numbers will be previewed.
     * @return List of PageImage objects.
     */
    @Public
    public final List<PageImage> getPagePreview(InputStream documentStream,
                                    List<Integer> pageNumbers) throws Exception {
        try {
            byte[] array = IOUtils.toByteArray(documentStream);
            InputStream documentStream1 = new ByteArrayInputStream(array);
            InputStream documentStream2 = new ByteArrayInputStream(array);

            // The format is taken from i.d here, as in the range overload of removePages.
            long format = i.d(documentStream1);
            ImageOptions options = new ImageOptions(pageNumbers, format, null);

            List<PageImage> preview = new com.belvovio.merger.c.c.e().getPagePreview(documentStream2,
                    options);

            long imageStreamTotal = 0;
            Iterator iterator = preview.iterator();
            try {
                while (iterator.hasNext()) {
                    // Counted the same way as the options overload: each image stream is read
                    // fully, then reset when it supports mark.
                    imageStreamTotal += countStreamBytes(((PageImage) iterator.next()).getDocumentStream());
                }
            } finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            Metered.M(imageStreamTotal);
            try {
                return preview;
            }
            finally {
                Metered.cL();
            }
        } catch (RuntimeException exception) {
            // BelvoVioMergerException is rewrapped here with only its message, because there is
            // no separate catch for it.
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Gets document info(without password).
     *
     * @param documentStream A document stream.
     * @return DocumentInfo entity.
     */
    @Public
    public final DocumentInfo getDocumentInfo(InputStream documentStream)
            throws Exception {
        try {
            // The cast to String selects the String overload. A bare null would match both the
            // String and the Options overloads and would not compile.
            return getDocumentInfo(documentStream, (String) null);
        } catch (RuntimeException exception) {
            throw new BelvoVioMergerException(exception.getMessage());
        }
    }

    /**
     * Gets document info with password(if set).
     *
     * @param documentStream A document stream.
     * @param password       A password to access protected document.
     * @return DocumentInfo entity.
     */
    @Public
    public final DocumentInfo getDocumentInfo(InputStream documentStream,
                                  String password) throws Exception {
        try {
            Options options = new DocumentInfoOptions();

            // The same buffering, so detection and the Options overload each read from the start.
            byte[] array = IOUtils.toByteArray(documentStream);
            InputStream documentStream1 = new ByteArrayInputStream(array);
            InputStream documentStream2 = new ByteArrayInputStream(array);

            options.setFileFormat(i.a(documentStream1, password));
            options.setPassword(password);

            // documentStream2 still holds the whole document, because only documentStream1 was
            // read by detection.
            return getDocumentInfo(documentStream2, options);
        } catch (Exception e) {
            // This wraps everything, including the BelvoVioMergerException thrown by the Options
            // overload, which comes back as a new instance with the same message.
            throw new BelvoVioMergerException(e.getMessage());
        }
    }

    /**
     * Gets document info with user options.
     *
     * @param documentStream A source java.io.InputStream to be retrieved information about.
     * @param options        The info options.
     * @return The instance of the DocumentInfo class.
     */
    @Public
    public final DocumentInfo getDocumentInfo(InputStream documentStream,
                                  Options options) throws Exception {
        try {
            return new com.belvovio.merger.c.b.e().getDocumentInfo(documentStream, options);
        } catch (com.belvovio.merger.internal.c.a.ms.System.Exception e) {
            // Only this internal exception type is converted. BelvoVioMergerException and other
            // runtime exceptions reach the caller unchanged.
            throw new BelvoVioMergerException(e.getMessage());
        }
    }

    private static int countStreamBytes(InputStream stream) throws Exception {
        if (!stream.markSupported()) {
            return IOUtils.toByteArray(stream).length;
        }
        stream.mark(Integer.MAX_VALUE);
        int length = IOUtils.toByteArray(stream).length;
        stream.reset();
        return length;
    }
}
