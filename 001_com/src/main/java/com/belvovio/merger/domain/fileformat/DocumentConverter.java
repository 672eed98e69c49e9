/*
 * Converts between the public merge API and core types. Core page and document records become
 * result objects. A stream plus load and join options becomes a core reader or image stream, whose
 * format code comes from FileFormatMapper. The three-argument createLoader builds a base reader
 * first, then replaces its options with Word or PDF join settings derived from them, so the
 * format, password and page list carry over.
 */
package com.belvovio.merger.domain.fileformat;

import com.belvovio.merger.core.internaldomain.DocumentInfo2;
import com.belvovio.merger.core.internaldomain.ProcessedStream;
import com.belvovio.merger.core.internaldomain.DocumentReader;
import com.belvovio.merger.core.internaldomain.PageInfo2;
import com.belvovio.merger.core.internaldomain.options.JoinSourceOptions;
import com.belvovio.merger.core.internaldomain.options.PdfJoinSettings;
import com.belvovio.merger.core.internaldomain.options.WordJoinSettings;
import com.belvovio.merger.domain.options.PdfJoinOptions;
import com.belvovio.merger.domain.options.WordJoinOptions;
import com.belvovio.merger.domain.options.interfaces.IImageJoinOptions;
import com.belvovio.merger.domain.options.interfaces.ILoadOptions;
import com.belvovio.merger.domain.options.interfaces.IJoinOptions;
import com.belvovio.merger.domain.options.interfaces.IPageSelectionJoinOptions;
import com.belvovio.merger.domain.result.DocumentInfo;
import com.belvovio.merger.domain.result.IDocumentInfo;
import com.belvovio.merger.domain.result.IPageInfo;
import com.belvovio.merger.domain.result.PageInfo;
import com.belvovio.merger.internal.c.a.ms.System.Array;
import com.belvovio.merger.internal.c.a.ms.System.Collections.Generic.List;
import com.belvovio.merger.internal.c.a.ms.lang.Operators;

import java.io.InputStream;

/// <summary>
/// Class DocumentConverter.
/// </summary>
public class DocumentConverter {

	public static IPageInfo toPageInfo(PageInfo2 entry) throws Exception {

		// Each converted page takes the core page's number, width and height, with the second
		// constructor argument fixed at true for every page.
		return new PageInfo(entry.getPageNumber(), true, entry.getWidth(),
				entry.getHeight());
	}

	public static IPageInfo[] toPageInfos(PageInfo2[] entries) throws Exception {

		List<IPageInfo> result = new List<IPageInfo>();
		// Pages keep the input order; an empty array yields an empty result, and a null array
		// throws NullPointerException at the loop.
		for (PageInfo2 pageEntry : entries) {
			result.addItem(toPageInfo(pageEntry));
		}

		return result.toArray(new IPageInfo[] {});
	}

	public static IDocumentInfo getDocumentInfo(ILoadOptions loadOptions,
			DocumentInfo2 entryData) throws Exception {

		// The file type comes from the load options rather than the core data, while the pages and
		// size come from the core data.
		IPageInfo[] pageInfoData = toPageInfos(entryData.getPages().toArray(new PageInfo2[] {}));
		return new DocumentInfo(loadOptions.getType(), pageInfoData,
				entryData.getSize());
	}

	public static int getJoinMode(IImageJoinOptions joinOptions) {

		// Only mode 1 passes through; every other value collapses to 0, so a mode of 2 also maps
		// to 0.
		switch (joinOptions.getMode()) {
		case 1:
			return 1;

		default:
			return 0;
		}
	}

	public static ProcessedStream createImageLoader(InputStream sourceStream,
			ILoadOptions loadOptions, IImageJoinOptions joinOptions)
			throws Exception {

		// The format code lookup runs before the constructor, so an unmapped load type throws
		// FileTypeNotSupportedException before the stream is wrapped.
		return new ProcessedStream(sourceStream,
				FileFormatMapper.getFormatCode(loadOptions.getType()),
				0, 0, 0, getJoinMode(joinOptions));
	}

	public static DocumentReader createLoader(InputStream sourceStream,
			ILoadOptions loadOptions) throws Exception {

		return new DocumentReader(sourceStream,
				FileFormatMapper.getFormatCode(loadOptions.getType()),
				loadOptions.getPassword());
	}

	public static WordJoinSettings toWordJoinSettings(
			JoinSourceOptions sourceOptions, WordJoinOptions wordJoinOptions) {

		WordJoinSettings settings = new WordJoinSettings(
				sourceOptions.getFileFormat(), sourceOptions.getPassword(),
				List.fromJava(sourceOptions.getPages()));

		// Same normalisation as getJoinMode: 1 stays 1, and anything else becomes 0.
		switch (wordJoinOptions.getMode()) {
		case 1:
			settings.setMode(1);
			break;
		default:
			settings.setMode(0);
			break;
		}

		settings.setCompliance(ComplianceConverter.toCoreCompliance(wordJoinOptions
				.getCompliance()));
		return settings;
	}

	public static PdfJoinSettings toPdfJoinSettings(
			JoinSourceOptions sourceOptions, PdfJoinOptions pdfJoinOptions) {

		PdfJoinSettings settings = new PdfJoinSettings(
				sourceOptions.getFileFormat(), sourceOptions.getPassword(),
				List.fromJava(sourceOptions.getPages()));

		settings.setPreserveAccessibility(pdfJoinOptions
				.getPreserveAccessibility());
		return settings;
	}

	public static DocumentReader createLoader(InputStream sourceStream,
			ILoadOptions loadOptions, IJoinOptions joinOptions)
			throws Exception {

		DocumentReader loader = null;
		// Pages from a page-selection option are boxed into an Integer list for the reader; any
		// other option type loads without a page list.
		if (Operators.is(joinOptions, IPageSelectionJoinOptions.class)) {
			loader = new DocumentReader(sourceStream,
					FileFormatMapper.getFormatCode(loadOptions.getType()),
					loadOptions.getPassword(), new List<Integer>(
							Array.toGenericList(Array.boxing(Operators.as(joinOptions,
									IPageSelectionJoinOptions.class).getPages()))));
		} else {
			loader = new DocumentReader(sourceStream,
					FileFormatMapper.getFormatCode(loadOptions.getType()),
					loadOptions.getPassword());
		}

		// The Word and PDF checks come after the reader exists because each builds its settings
		// from loader.getOptions(), carrying over the format, password and pages set above.
		if (Operators.is(joinOptions, WordJoinOptions.class)) {
			WordJoinOptions wordOptions = Operators.as(joinOptions,
					WordJoinOptions.class);
			if (wordOptions != null) {
				loader.setOptions(toWordJoinSettings(loader.getOptions(),
						Operators.as(joinOptions, WordJoinOptions.class)));
			}
		}

		if (Operators.is(joinOptions, PdfJoinOptions.class)) {
			PdfJoinOptions pdfOptions = Operators.as(joinOptions,
					PdfJoinOptions.class);
			if (pdfOptions != null) {
				loader.setOptions(toPdfJoinSettings(loader.getOptions(), Operators.as(joinOptions, PdfJoinOptions.class)));
			}
		}
		return loader;
	}
}
