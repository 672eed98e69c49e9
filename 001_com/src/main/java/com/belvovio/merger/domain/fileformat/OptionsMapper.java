/*
 * Turns each public options interface into the matching internal options object through overloads
 * of toInternalOptions, all resolved at compile time by the first argument's type. Each overload
 * first asks getFormatCode for the code of loadOptions.getType() and passes
 * loadOptions.getPassword() unchanged. Only then does it add the fields of its own operation, some
 * of them run through CodeMapper. No state is kept, so calls may come in any order. toPagedOptions
 * is the one path that takes a FileType directly instead of load options.
 */
package com.belvovio.merger.domain.fileformat;

import com.belvovio.merger.core.internaldomain.options.InternalImportOptions;
import com.belvovio.merger.core.internaldomain.options.InternalMoveOptions;
import com.belvovio.merger.core.internaldomain.options.InternalOrientationOptions;
import com.belvovio.merger.core.internaldomain.options.InternalPagedOptions;
import com.belvovio.merger.core.internaldomain.options.InternalPreviewOptions;
import com.belvovio.merger.core.internaldomain.options.InternalRemovePagesOptions;
import com.belvovio.merger.core.internaldomain.options.InternalSplitOptions;
import com.belvovio.merger.core.internaldomain.options.RotatePagesOptions;
import com.belvovio.merger.core.internaldomain.options.SwapPagesOptions;
import com.belvovio.merger.core.internaldomain.options.TextSplitOptions;
import com.belvovio.merger.core.internaldomain.security.InternalAddPasswordOptions;
import com.belvovio.merger.core.internaldomain.security.InternalLoadOptions;
import com.belvovio.merger.core.internaldomain.security.InternalUpdatePasswordOptions;
import com.belvovio.merger.domain.FileType;
import com.belvovio.merger.domain.conversion.CodeMapper;
import com.belvovio.merger.domain.options.interfaces.IAddPasswordOptions;
import com.belvovio.merger.domain.options.interfaces.IExtractPagesOptions;
import com.belvovio.merger.domain.options.interfaces.IImportDocumentOptions;
import com.belvovio.merger.domain.options.interfaces.ILoadOptions;
import com.belvovio.merger.domain.options.interfaces.IMoveOptions;
import com.belvovio.merger.domain.options.interfaces.IOrientationOptions;
import com.belvovio.merger.domain.options.interfaces.IPageSelectionOptions;
import com.belvovio.merger.domain.options.interfaces.IPreviewOptions;
import com.belvovio.merger.domain.options.interfaces.IRemovePagesOptions;
import com.belvovio.merger.domain.options.interfaces.IRotateOptions;
import com.belvovio.merger.domain.options.interfaces.ISplitOptions;
import com.belvovio.merger.domain.options.interfaces.ISwapOptions;
import com.belvovio.merger.domain.options.interfaces.ITextSplitOptions;
import com.belvovio.merger.domain.options.interfaces.IUpdatePasswordOptions;
import com.belvovio.merger.internal.c.a.ms.System.Array;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;

/// <summary>
/// Maps the public options to the internal options core takes. Every internal options object
/// carries the format code of the loaded document's type (FileFormatMapper, the numbering of
/// core) and the password the document was loaded with.
/// </summary>
public class OptionsMapper {

	/**
	 * Resolution, in dots per inch, of the page previews; the public options have no setting for
	 * it.
	 */
	private static final int PREVIEW_RESOLUTION = 96;

	/**
	 * Loading needs only the format code and the password. A null loadOptions fails in
	 * getFormatCode before the password is read.
	 */
	public static InternalLoadOptions toInternalOptions(ILoadOptions loadOptions) throws Exception {
		return new InternalLoadOptions(getFormatCode(loadOptions), loadOptions.getPassword());
	}

	/**
	 * The object goes on the one page the options name.
	 */
	public static InternalImportOptions toInternalOptions(IImportDocumentOptions options,
			ILoadOptions loadOptions) throws Exception {
		// The single page number is wrapped in a one-element array, because the internal options
		// take a list of pages. A page number of 3 becomes {3}. The object data, extension,
		// position, size and image bytes are passed on as given.
		return new InternalImportOptions(getFormatCode(loadOptions), loadOptions.getPassword(),
				options.getObjectData(), options.getExtension(), new int[] { options.getPageNumber() },
				options.getX(), options.getY(), options.getWidth(), options.getHeight(),
				options.getImageData());
	}

	/**
	 * Split modes 0 (pages) and 1 (interval) are kept; any other value becomes 0.
	 */
	public static InternalSplitOptions toInternalOptions(ISplitOptions options,
			ILoadOptions loadOptions) throws Exception {
		// The int[] of pages is boxed, wrapped in the list type of the internal collections and
		// then turned into a Java list, because InternalSplitOptions takes a list rather than an
		// array. For example, {1, 3} ends up as a list of 1 and 3.
		return new InternalSplitOptions(getFormatCode(loadOptions), loadOptions.getPassword(),
				List.toJava(new List<Integer>(Array.toGenericList(Array.boxing(options.getPages())))),
				CodeMapper.toFlagOrZero(options.getMode()));
	}

	/**
	 * Text split modes 0 (lines) and 1 (interval) are kept; any other value becomes 1.
	 */
	public static TextSplitOptions toInternalOptions(ITextSplitOptions options,
			ILoadOptions loadOptions) throws Exception {
		// The line numbers are passed as given, and the mode becomes the boolean flag that
		// TextSplitOptions takes.
		return new TextSplitOptions(getFormatCode(loadOptions), loadOptions.getPassword(),
				options.getLineNumbers(), CodeMapper.toBooleanFlag(options.getMode()));
	}

	/**
	 * Page extraction needs nothing beyond the page list.
	 */
	public static InternalPagedOptions toInternalOptions(IExtractPagesOptions options,
			ILoadOptions loadOptions) throws Exception {
		return new InternalPagedOptions(getFormatCode(loadOptions), loadOptions.getPassword(),
				options.getPages());
	}

	/**
	 * The password the document is loaded with comes first, then the new password from the options
	 * to be added.
	 */
	public static InternalAddPasswordOptions toInternalOptions(IAddPasswordOptions options,
			ILoadOptions loadOptions) throws Exception {
		return new InternalAddPasswordOptions(getFormatCode(loadOptions), loadOptions.getPassword(),
				options.getPassword());
	}

	/**
	 * The current password comes from loadOptions and the replacement from
	 * options.getNewPassword(), so both are needed to reopen and re-protect the document.
	 */
	public static InternalUpdatePasswordOptions toInternalOptions(IUpdatePasswordOptions options,
			ILoadOptions loadOptions) throws Exception {
		return new InternalUpdatePasswordOptions(getFormatCode(loadOptions), loadOptions.getPassword(),
				options.getNewPassword());
	}

	/**
	 * Orientation modes 0 (portrait) and 1 (landscape) are kept; any other value becomes 1.
	 */
	public static InternalOrientationOptions toInternalOptions(IOrientationOptions options,
			ILoadOptions loadOptions) throws Exception {
		// CodeMapper.toFlagOrOne maps the mode, so a mode it doesn't keep turns into 1 and not 0.
		return new InternalOrientationOptions(getFormatCode(loadOptions), loadOptions.getPassword(),
				options.getPages(), CodeMapper.toFlagOrOne(options.getMode()));
	}

	/**
	 * The page to move and its target position are passed as given, in that order.
	 */
	public static InternalMoveOptions toInternalOptions(IMoveOptions options,
			ILoadOptions loadOptions) throws Exception {
		return new InternalMoveOptions(getFormatCode(loadOptions), loadOptions.getPassword(),
				options.getPageNumberToMove(), options.getNewPageNumber());
	}

	/**
	 * The pages to remove are passed as given, with no filtering for duplicates or range.
	 */
	public static InternalRemovePagesOptions toInternalOptions(IRemovePagesOptions options,
			ILoadOptions loadOptions) throws Exception {
		return new InternalRemovePagesOptions(getFormatCode(loadOptions), loadOptions.getPassword(),
				options.getPages());
	}

	/**
	 * The two page numbers keep their order: first, then second.
	 */
	public static SwapPagesOptions toInternalOptions(ISwapOptions options,
			ILoadOptions loadOptions) throws Exception {
		return new SwapPagesOptions(getFormatCode(loadOptions), loadOptions.getPassword(),
				options.getFirstPageNumber(), options.getSecondPageNumber());
	}

	/**
	 * Angles 90, 180 and 270 are kept; any other value becomes 0.
	 */
	public static RotatePagesOptions toInternalOptions(IRotateOptions options,
			ILoadOptions loadOptions) throws Exception {
		// CodeMapper.map turns the rotate mode into the angle that RotatePagesOptions takes.
		return new RotatePagesOptions(getFormatCode(loadOptions), loadOptions.getPassword(),
				options.getPages(), CodeMapper.map(options.getMode()));
	}

	/**
	 * The preview mode (PreviewMode: 0 PNG, 1 JPEG, 2 BMP) becomes the image save format of core
	 * (0 BMP, 1 PNG, 2 JPEG); any other mode gives PNG.
	 */
	public static InternalPreviewOptions toInternalOptions(IPreviewOptions options,
			ILoadOptions loadOptions) throws Exception {
		// The fixed PREVIEW_RESOLUTION goes between the height and the save format. Width and
		// height come from the options unchanged.
		return new InternalPreviewOptions(getFormatCode(loadOptions), loadOptions.getPassword(),
				options.getPages(), options.getWidth(), options.getHeight(), PREVIEW_RESOLUTION,
				CodeMapper.toPageMode(options.getMode()));
	}

	/**
	 * Page selection of a joined document that is converted before the join; the document is
	 * read without a password.
	 */
	public static InternalPagedOptions toPagedOptions(IPageSelectionOptions options,
			FileType fileType) throws Exception {
		// The empty string is passed as the password, so a document that needs one can't be opened
		// on this path.
		return new InternalPagedOptions(FileFormatMapper.getFormatCode(fileType), "", options.getPages());
	}

	/**
	 * The single place where a document type becomes a core format code. A null loadOptions fails
	 * here with a NullPointerException.
	 */
	private static long getFormatCode(ILoadOptions loadOptions) throws Exception {
		return FileFormatMapper.getFormatCode(loadOptions.getType());
	}
}
