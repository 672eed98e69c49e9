package com.belvovio.merger.internal.c.a.pd.internal.tex;

import com.belvovio.merger.internal.c.a.pd.internal.cache.TextPosition;
import com.belvovio.merger.internal.c.a.pd.internal.parsing.KeywordList;
import com.belvovio.merger.internal.c.a.pd.internal.texconfig.PackageResolver;
import com.belvovio.merger.internal.c.a.pd.internal.texconfig.ResolverOptions;
import com.belvovio.merger.internal.c.a.pd.internal.encoding.Encodings;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ByteArrayUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.LineReader;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.LineWriter;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.MemoryStream2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IO.PathUtils;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class LatexLogFixer extends LatexLogReader
{
	/**
	 * Sentinel compared through TextPosition.differs to tell whether a position has been recorded;
	 * the position fields reset to a copy of it after use.
	 */
	private static final TextPosition NO_POSITION = new TextPosition(-1, -1);
	private static final String BEGIN_DOCUMENT_TAG = "\\begin{document}";
	private static final String END_DOCUMENT_TAG = "\\end{document}";

	/**
	 * In these format templates, doubled braces yield literal braces, so formatting
	 * DOCUMENTCLASS_TEMPLATE with "article" gives \documentclass{article}. Strings used without
	 * formatting, such as MISSING_END_MSG and USEPACKAGE_HINT, keep single braces.
	 */
	private static final String DOCUMENTCLASS_TEMPLATE = "\\documentclass{{{0}}}";
	private static final String USEPACKAGE_TEMPLATE = "\\usepackage{{{0}}}";

	private static final String MISSING_DOCCLASS_MSG = "\\documentclass is missing in the original file. Inserted at the beginning.";
	private static final String UNKNOWN_DOCCLASS_MSG = "The document class '{0}' in the original file is unknown to the system.\r\n    Consider either providing it as a required input file or using one of the standard LaTeX document classes.";
	private static final String MISSING_BEGIN_MSG = "\\begin{{document}} is missing in the original file. Inserted at line {0}, pos. {1}.";
	private static final String MISSING_END_MSG = "\\end{document} is missing in the original file. Inserted at the end.";
	private static final String EXTRA_BEGIN_MSG = "Extra \\begin{{document}} occurred in the original file. Deleted at line {0}, pos. {1}.";
	private static final String UNKNOWN_PREAMBLE_PACKAGE_MSG = "The package '{0}' in the original file's preamble is unknown to the system.\r\n    Consider providing it as a required input file.";
	private static final String UNDEFINED_COMMAND_MSG = "The command \\{0} at line {1}, pos. {2} is undefined. ";
	private static final String USEPACKAGE_HINT = "Consider using \\usepackage{package_name} in the preamble,\r\n    where 'package_name' is the name of the package which defines this command.";
	private static final String INSERT_PACKAGE_MSG = "\\usepackage{{{0}}} is inserted in the preamble\r\n    since the '{0}' package supposedly defines the {1}.";
	private static final String UNKNOWN_INCLUDED_PACKAGE_MSG = "The package '{0}' included in the preamble\r\n    is unknown to the system. Consider providing it as a required input file.";
	private static final String MISGUESSED_PACKAGE_MSG = "The {0} package was misguessed for this {1}.\r\n    Try your luck with another package.";
	private static final String UNDEFINED_ENVIRONMENT_MSG = "The environment \\{0} at line {1}, pos. {2} is undefined. ";

	/**
	 * These maps are static and are refilled by initMappings in every constructor, which puts the
	 * same keys and values each time, so their contents stay the same.
	 */
	private static final Map<String, String> commandToDocClass = new HashMap<>();
	private static final Map<String, String> commandToPackage = new HashMap<>();

	private static final Map<String, String> environmentToPackage = new HashMap<>();

	/**
	 * Set when a \documentclass command starts and cleared by checkPackage once the loaded file
	 * has been taken as the class.
	 */
	private boolean unknownDocClass = false;
	private String documentClass = null;
	private String insertedDocClass = null;
	/**
	 * Stays true until a \begin{document} is either seen or inserted; most of the preamble
	 * handling is gated on it.
	 */
	private boolean beginMissing = true;

	private String currentCommand, currentEnvironment;
	/**
	 * Start of the last top-level \begin, consumed by onLineEnd.
	 */
	private TextPosition beginPosition = NO_POSITION.copy();
	/**
	 * Start of the last top-level command other than \documentclass and \begin; onEnvironmentError
	 * prefers it as the place for a missing \begin{document}.
	 */
	private TextPosition errorBeginPosition = NO_POSITION.copy();
	private RangeEdit docClassPosition;

	private final PackageResolver packageResolver;
	private final int pass;
	/**
	 * Outer key is the 1-based source line, with Integer.MIN_VALUE meaning before the first line
	 * and Integer.MAX_VALUE after the last. Inner maps are LinkedHashMaps, so writeFixedFile
	 * applies a line's edits in the order they were added, not in column order.
	 */
	private Map<Integer, Map<Integer, Edit>> insertions = new LinkedHashMap<>();
	private List<String> knownPackages = new ArrayList<>();
	private List<String> requiredPackages = new ArrayList<>();
	private List<String> guessedPackages = new ArrayList<>();
	/**
	 * Caches package lookups by command or environment name. A cached null or empty result is
	 * treated as not found, so a null entry triggers the lookup again.
	 */
	private Map<String, String> resolvedCommands = new HashMap<>();
	private List<String> messages = new ArrayList<>();

	/**
	 * Indices of the words in DOCUMENT_TOKENS, in the order they are listed there, compared
	 * against KeywordList.indexOf results.
	 */
	private static class Token
	{
		public static final int DOCUMENTCLASS = 0;
		public static final int BEGIN = 1;
		public static final int DOCUMENT = 2;
	}

	private static final KeywordList DOCUMENT_TOKENS = new KeywordList("documentclass", "begin", "document");

	/**
	 * Pass-1 instance that reads the named file.
	 */
	LatexLogFixer(String fileName, PackageResolver resolver)
	{
		super(fileName, Encodings.defaultEncoding(), ResolverOptions.create(resolver));
		this.packageResolver = resolver;
		pass = 1;
		initMappings();
	}

	/**
	 * For pass 2, the partner's insertions map object itself is taken over, so edits recorded here
	 * land in the partner's map too. Any other pass starts with an empty edit map and reuses only
	 * the partner's lookup cache.
	 */
	LatexLogFixer(InputStream source, PackageResolver resolver, LatexLogFixer partner, int pass)
	{
		super(source, Encodings.defaultEncoding(), ResolverOptions.create(resolver));
		this.packageResolver = resolver;
		this.pass = pass;
		if (this.pass == 2)
		{
			this.insertions = partner.insertions;
			this.docClassPosition = partner.docClassPosition;
		}
		else
			this.resolvedCommands = partner.resolvedCommands;
		initMappings();
	}

	void forwardEvent(ParserEvent ev)
	{
		parser().dispatch(ev);
	}


	boolean hasInsertions()
	{
		return insertions.size() > 0;
	}


	/**
	 * Puts the same fixed entries on every call, so repeated construction leaves the maps
	 * unchanged.
	 */
	private void initMappings()
	{
		commandToDocClass.put("chapter", "book");

		commandToPackage.put("includegraphics", "graphicx");
		commandToPackage.put("scalebox", "graphicx");
		commandToPackage.put("resizebox", "graphicx");
		commandToPackage.put("rotatebox", "graphicx");

		commandToPackage.put("newgeometry", "geometry");

		commandToPackage.put("href", "hyperref");
		commandToPackage.put("multirow", "multirow");

		environmentToPackage.put("bmatrix", "amsmath");
		environmentToPackage.put("Bmatrix", "amsmath");
		environmentToPackage.put("vmatrix", "amsmath");
		environmentToPackage.put("Vmatrix", "amsmath");

		environmentToPackage.put("picture", "pict2e");

		environmentToPackage.put("tikz", "tikz");
	}

	/**
	 * Acts only at environment depth 0 or 1, and at that depth always updates currentCommand.
	 * "document" falls into the default branch like any other command.
	 */
	@Override
	protected void onCommandStart()
	{
		if (isDone())
			return;
		if (parser().envDepth() <= 1)
		{
			switch (DOCUMENT_TOKENS.indexOf(currentToken().text))
			{
				case Token.DOCUMENTCLASS:
					unknownDocClass = true;
					break;
				case Token.BEGIN:
					beginPosition = new TextPosition(parser().line, parser().column());
					break;
				default:
					errorBeginPosition = new TextPosition(parser().line, parser().column());
			}
			currentCommand = currentToken().text;
		}
	}


	@Override
	protected void onLineEnd(int lineNumber)
	{
		if (isDone())
			return;
		if (parser().braceDepth() > 1)
			return;
		if (lineNumber == 0)
			return;
		if (TextPosition.differs(beginPosition, NO_POSITION))
		{
			List2 tokens = lines.get_Item(lineNumber - 1);
			// The state is saved because appendTokens renders under state 21, and it is restored
			// before the parser goes on.
			int state = parser().getState();
			// temporarily switch the parser state to render the line's tokens as text
			parser().setState(21);
			// The builder is cleared first so the result holds only this line's tokens, and
			// cleared again afterwards so the text is not left behind for onEnvironmentError,
			// which reads the builder as the error text.
			parser().getSink().getBuilder().setLength(0);
			parser().getSink().appendTokens(tokens);
			parser().setState(state);
			String token = parser().getSink().getBuilder().toString();
			parser().getSink().getBuilder().setLength(0);

			handleToken(token);
			beginPosition = NO_POSITION.copy();

			currentEnvironment = token;
		}
	}

	/**
	 * The first "document" environment only clears beginMissing. A later one gets an empty
	 * RangeEdit at the \begin position that reaches to the parser's current line and offset, so
	 * writeFixedFile drops the source between those two points.
	 */
	private void handleToken(String token)
	{
		switch (DOCUMENT_TOKENS.indexOf(token))
		{
			case Token.DOCUMENT:
				{
					if (beginMissing)
						beginMissing = false;
					else
					{
						addInsertion(beginPosition.line(), beginPosition.column(),
							new RangeEdit(new TextPosition(parser().line, parser().offset())));
						messages.add(StringHelper.format(EXTRA_BEGIN_MSG,
							new Object[] {beginPosition.line(), beginPosition.column()}));
					}
				}
		}
	}


	/**
	 * Reached at top level for a command use. The last log entry supplies the location, and the
	 * method returns at once when the log is empty.
	 */
	@Override
	protected void onCommandUse()
	{
		if (isDone())
			return;
		if (parser().envDepth() <= 1)
		{
			List<LogEntry> entries = parser().getSink().getLog().getItems();
			LogEntry entry = (entries.size() > 0) ? entries.get(entries.size() - 1) : null;
			if (entry == null)
				return;
			if (beginMissing)
			{
				// The first body command seen while \begin{document} is missing gets the tag
				// inserted in front of it.
				addInsertion(entry.line(), entry.column(), new TextEdit(BEGIN_DOCUMENT_TAG));
				messages.add(StringHelper.format(MISSING_BEGIN_MSG,
					new Object[] {entry.line(), entry.column()}));

				beginMissing = false;
				// documentClass is set only in checkPackage when a class file is loaded. If none
				// was, the class is inferred here: a first command \chapter gives "book", and
				// anything else gives "article".
				if (documentClass == null)
				{
					String className = commandToDocClass.get(currentCommand);
					insertedDocClass = (className != null) ? className : "article";
				}
			}
			// Resolution order is the static map, then the cache, then the resolver's lookup,
			// whose result is cached even when it is null.
			String packageName = commandToPackage.get(currentCommand);
			if (packageName == null)
				packageName = resolvedCommands.get(currentCommand);
			if (packageName == null && packageResolver.getLookup() != null)
			{
				packageName = packageResolver.getLookup().find(currentCommand, false);
				resolvedCommands.put(currentCommand, packageName);
			}
			// An empty string from the lookup means no package defines the name.
			if (packageName != null && packageName.equals(""))
				packageName = null;

			// With no package the hint is reported and the method returns, so nothing is required.
			// A package not yet loaded is announced as inserted. A package already loaded is
			// reported as misguessed when checkPackage recorded it as a guess and the cache maps
			// this command to it; otherwise it is reported as an unknown included package.
			if (packageName == null)
			{
				messages.add(StringHelper.format(UNDEFINED_COMMAND_MSG,
					new Object[] {currentCommand, entry.line(), entry.column()})
					+ USEPACKAGE_HINT);
				return;
			}
			else if (!knownPackages.contains(packageName))
				messages.add(StringHelper.format(UNDEFINED_COMMAND_MSG,
					new Object[] {currentCommand, entry.line(), entry.column()})
					+ StringHelper.format(INSERT_PACKAGE_MSG,
					new Object[] {packageName, "command"}));
			else
				messages.add(StringHelper.format(UNDEFINED_COMMAND_MSG,
					new Object[] {currentCommand, entry.line(), entry.column()})
					+ ((guessedPackages.contains(packageName)
						&& resolvedCommands.containsKey(currentCommand)
						&& resolvedCommands.get(currentCommand).equals(packageName))
					? StringHelper.format(MISGUESSED_PACKAGE_MSG,
						new Object[] {packageName, "command"})
					: StringHelper.format(UNKNOWN_INCLUDED_PACKAGE_MSG,
						new Object[] {packageName})));
			// The list is kept free of duplicates; getMissingPackages later removes the packages
			// already loaded.
			if (!requiredPackages.contains(packageName))
				requiredPackages.add(packageName);
		}
	}

	@Override
	protected void onEndOfInput()
	{
		// Integer.MAX_VALUE places the tag after the last source line when writeFixedFile runs.
		addInsertion(Integer.MAX_VALUE, 0, new TextEdit(END_DOCUMENT_TAG));
		messages.add(MISSING_END_MSG);
	}


	@Override
	protected void onEnvironmentError()
	{
		if (isDone())
			return;
		if (parser().envDepth() <= 1)
		{
			List<LogEntry> entries = parser().getSink().getLog().getItems();
			LogEntry entry = (entries.size() > 0) ? entries.get(entries.size() - 1) : null;
			if (entry == null)
				return;

			// The error text is whatever the sink builder holds, with leading whitespace trimmed
			// before the prefix tests.
			String error = StringHelper.trimStart(parser().getSink().getBuilder().toString());
			if (beginMissing && error.startsWith("LaTeX Error: Missing \\begin{document}."))
			{
				// The start of the last top-level command is preferred as the insertion point and
				// is reset after use; the last log entry is the fallback.
				if (TextPosition.differs(errorBeginPosition, NO_POSITION))
				{
					addInsertion(errorBeginPosition.line(), errorBeginPosition.column(),
						new TextEdit(BEGIN_DOCUMENT_TAG));
					messages.add(StringHelper.format(MISSING_BEGIN_MSG,
						new Object[] {errorBeginPosition.line(), errorBeginPosition.column()}));
					errorBeginPosition = NO_POSITION.copy();
				}
				else
				{
					addInsertion(entry.line(), entry.column(),
						new TextEdit(BEGIN_DOCUMENT_TAG));
					messages.add(StringHelper.format(MISSING_BEGIN_MSG,
						new Object[] {entry.line(), entry.column()}));
				}

				beginMissing = false;
			}
			else if (error.startsWith("LaTeX Error: Environment"))
			{
				String packageName = environmentToPackage.get(currentEnvironment);
				if (packageName == null)
					packageName = resolvedCommands.get(currentEnvironment);
				if (packageName == null && packageResolver.getLookup() != null)
				{
					packageName = packageResolver.getLookup().find(currentEnvironment, true);
					resolvedCommands.put(currentEnvironment, packageName);
				}
				if (packageName != null && packageName.equals(""))
					packageName = null;

				if (packageName == null)
				{
					messages.add(StringHelper.format(UNDEFINED_ENVIRONMENT_MSG,
						new Object[] {currentEnvironment, entry.line(), entry.column()})
						+ USEPACKAGE_HINT);
					return;
				}
				else if (!knownPackages.contains(packageName))
					messages.add(StringHelper.format(UNDEFINED_ENVIRONMENT_MSG,
						new Object[] {currentEnvironment, entry.line(), entry.column()})
						+ StringHelper.format(INSERT_PACKAGE_MSG,
						new Object[] {packageName, "environment"}));
				else
					messages.add(StringHelper.format(UNDEFINED_ENVIRONMENT_MSG,
						new Object[] {currentEnvironment, entry.line(), entry.column()})
						+ ((guessedPackages.contains(packageName)
							&& resolvedCommands.containsKey(currentEnvironment)
							&& resolvedCommands.get(currentEnvironment).equals(packageName))
						? StringHelper.format(MISGUESSED_PACKAGE_MSG,
							new Object[] {packageName, "environment"})
						: StringHelper.format(UNKNOWN_INCLUDED_PACKAGE_MSG,
							new Object[] {packageName})));
				if (!requiredPackages.contains(packageName))
					requiredPackages.add(packageName);
			}
		}
	}

	@Override
	protected void checkPackage(boolean guessed)
	{
		if (isDone())
			return;
		// The first file loaded after \documentclass is taken as the class, and its file name
		// becomes documentClass. It is reported only when it was not guessed.
		if (unknownDocClass)
		{
			documentClass = PathUtils.getFileName(currentFile().getPath());
			if (!guessed)
				messages.add(StringHelper.format(UNKNOWN_DOCCLASS_MSG,
					new Object[] {documentClass}));
			unknownDocClass = false;
		}
		else if (beginMissing && parser().envDepth() == 1)
		{
			String packageName = PathUtils.getFileName(
				PackageNameParser.parse(currentFile().getPath()));
			if (knownPackages.contains(packageName) || packageName.equals(documentClass))
				return;

			knownPackages.add(packageName);
			if (guessed)
				guessedPackages.add(packageName);
			else
				messages.add(StringHelper.format(UNKNOWN_PREAMBLE_PACKAGE_MSG,
					new Object[] {packageName}));
		}
	}


	@Override
	protected void finishPass()
	{
		// When edits exist and a class line was inserted, that line is written at parser position
		// 0 so the next pass sees a class.
		if (insertions.size() > 0 && getDocClassInsertion() != null)
			parser().writeAt(getDocClassInsertion().getText(), 0);
		if (pass == 3)
			parser().setEnabled(false);
	}


	MemoryStream2 readPreamble() throws IOException
	{
		MemoryStream2 memory = new MemoryStream2();
		LineWriter writer = new LineWriter(memory);

		boolean docClassMissing = true;
		int lineNo = 0;
		SourceReader reader = openSourceReader();
		try
		{
			String nextLine = null;
			while ((nextLine = reader.readLine()) != null)
			{
				lineNo++;
				writer.writeLine(nextLine);
				int pos = nextLine.indexOf("\\documentclass");
				if (pos < 0)
					continue;
				// skip past "\documentclass"
				pos += 14;
				while (pos < nextLine.length() && nextLine.charAt(pos) == ' ')
					pos++;
				// The argument brace may sit on the next line after spaces; that line is also
				// copied and counted.
				if (pos == nextLine.length())
				{
					nextLine = reader.readLine();
					if (nextLine == null)
						break;
					lineNo++;
					writer.writeLine(nextLine);

					pos = 0;
					while (pos < nextLine.length() && nextLine.charAt(pos) == ' ')
						pos++;
					if (pos == nextLine.length())
						break;
				}
				if (nextLine.charAt(pos++) != '{')
					break;
				while (pos < nextLine.length() && nextLine.charAt(pos) != '}')
					pos++;
				if (pos < nextLine.length())
				{
					docClassMissing = false;
					docClassPosition = new RangeEdit(new TextPosition(lineNo, pos + 1));
					break;
				}
			}
			// Copies the rest of the source after a break. The null test skips this when the loop
			// ended because the reader ran out of lines.
			while (nextLine != null && (nextLine = reader.readLine()) != null)
			{
				lineNo++;
				writer.writeLine(nextLine);
			}
		}
		finally
		{
			if (reader != null)
				reader.close();
		}
		// Without a class line, one for "article" is queued before the first line.
		if (docClassMissing)
		{
			addInsertion(Integer.MIN_VALUE, 0,
				new TextEdit(StringHelper.format(DOCUMENTCLASS_TEMPLATE,
				new Object[] {"article"})));
		}
		writer.flush();
		// Rewound so writeFixedFile reads the copy from its start.
		memory.setPosition(0L);
		return memory;
	}


	/**
	 * Pushes the parser's input path as the current file and detaches the input. An extensionless
	 * name is retried with ".tex". openReader fills the one-element array as an out value, and its
	 * failure raises IOException.
	 */
	private SourceReader openSourceReader() throws IOException
	{
		pushFile(new SourceFile(parser().getInput().getPath()));
		parser().setInput(null);
		if (StringHelper.isNullOrEmpty(currentFile().getExtension()))
			pushFile(new SourceFile(currentFile().getName() + ".tex"));

		SourceReader[] reader = new SourceReader[] {null};
		if (!openReader(reader))
			throw new IOException(StringHelper.format("Cannot open file {0}.",
				new Object[] {currentFile().getName()}));
		return reader[0];
	}


	/**
	 * Each line and column holds one edit, so a later edit at the same spot replaces the earlier
	 * one.
	 */
	private void addInsertion(int line, int column, Edit insertion)
	{
		Map<Integer, Edit> lineInsertions = insertions.get(line);
		if (lineInsertions == null)
			insertions.put(line, lineInsertions = new LinkedHashMap<>());
		lineInsertions.put(column, insertion);
	}


	/**
	 * A null documentClass puts the missing-class message first. An empty message list yields a
	 * single "no critical errors" line.
	 */
	void writeReport(BufferedWriter writer) throws IOException
	{
		if (documentClass == null)
			messages.add(0, "\\documentclass is missing in the original file. Inserted at the beginning.");
		if (messages.size() == 0)
		{
			writer.write("There are no critical errors in the fixed file.");
			writer.newLine();
			return;
		}
		for (String message : messages)
		{
			writer.write(message);
			writer.newLine();
		}
	}


	/**
	 * Only readPreamble adds an edit at this line, with column 0.
	 */
	private Edit getDocClassInsertion()
	{
		Map<Integer, Edit> line = insertions.get(Integer.MIN_VALUE);
		if (line == null)
			return null;
		return line.get(0);
	}


	private List<String> getMissingPackages()
	{
		List<String> packages = new ArrayList<>();
		for (String name : requiredPackages)
			if (!knownPackages.contains(name))
				packages.add(name);
		return packages;
	}


	void writeFixedFile(MemoryStream2 memory, String outputFile, FixerOutput output) throws IOException
	{
		Edit docClassEdit = getDocClassInsertion();
		List<String> missingPackages = getMissingPackages();

		Edit insertion;
		if (docClassEdit != null)
		{
			if (insertedDocClass != null && !insertedDocClass.equals("article"))
				insertions.get(Integer.MIN_VALUE).put(0,
					new RangeEdit(
						new TextPosition(Integer.MIN_VALUE, docClassEdit.getText().length()),
						StringHelper.format(DOCUMENTCLASS_TEMPLATE,
						new Object[] {insertedDocClass})));
			insertion = insertions.get(Integer.MIN_VALUE).get(0);
		}
		else
		{
			if (missingPackages.size() > 0)
				addInsertion(docClassPosition.getRange().line(), docClassPosition.getRange().column(),
					docClassPosition);
			insertion = docClassPosition;
		}
		if (missingPackages.size() > 0)
		{
			StringBuilder builder = new StringBuilder();
			builder.append(insertion.getText());
			if (!insertion.getText().equals(""))
				builder.append(ByteArrayUtils.NEW_LINE);
			for (String packageName : missingPackages)
				builder.append(StringHelper.format(USEPACKAGE_TEMPLATE,
					new Object[] {packageName})).append(ByteArrayUtils.NEW_LINE);
			insertion.setText(StringHelper.trim(builder.toString(), new char[0]));
		}

		// When nothing needs writing, no output file is opened.
		if (!needsRewrite())
			return;

		OutputFile file = output.getOutputFile(outputFile);
		if (file.getStream() == null)
			throw new IOException(StringHelper.format("Cannot open file: {0}.",
				new Object[] {file.getFullName()}));

		LineReader reader = new LineReader(memory);
		try
		{
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(file.getStream()));
			try
			{
				String line;
				Map<Integer, Edit> lineInsertions = insertions.get(Integer.MIN_VALUE);
				if (lineInsertions != null)
				{
					Edit edit = lineInsertions.get(0);
					writer.write(edit.getText());
					writer.newLine();
				}
				// Counts from 1, like readPreamble, so the keys of the edit map match the copied
				// lines.
				int lineNo = 1;
				while ((line = reader.readLine()) != null)
				{
					lineInsertions = insertions.get(lineNo);
					if (lineInsertions == null)
					{
						writer.write(line);
						writer.newLine();
						lineNo++;
						continue;
					}
					// offset marks how much of the line has been written. For line "xxABCD" with a
					// TextEdit "T" at column 2, the builder gets "xx", a newline, "T" and a
					// newline, then offset 2 adds "ABCD".
					int offset = 0;
					StringBuilder builder = new StringBuilder();
					for (Map.Entry<Integer, Edit> entry : lineInsertions.entrySet())
					{
						if (entry.getKey() - offset > 0)
							builder.append(StringHelper.substring(line, offset, entry.getKey() - offset)).append(ByteArrayUtils.NEW_LINE);
						if (entry.getValue() instanceof TextEdit)
						{
							if (!entry.getValue().getText().equals(""))
								builder.append(entry.getValue().getText()).append(ByteArrayUtils.NEW_LINE);
							offset = entry.getKey();
						}
						else
						{
							RangeEdit edit = (RangeEdit)entry.getValue();
							// A range that ends on a later line reads and drops the lines in
							// between; the offset then applies to that later line.
							while (lineNo < edit.getRange().line()) {
								line = reader.readLine();
								lineNo++;
							}
							if (!edit.getText().equals(""))
								builder.append(edit.getText());
							offset = edit.getRange().column();
						}
					}
					builder.append(line.substring(offset));
					writer.write(builder.toString());
					writer.newLine();
					lineNo++;
				}
				// The end-of-file edit, if any, is written after the last copied line.
				lineInsertions = insertions.get(Integer.MAX_VALUE);
				if (lineInsertions != null)
				{
					Edit edit = lineInsertions.get(0);
					writer.write(edit.getText());
					writer.newLine();
				}
			}
			finally
			{
				if (writer != null)
					writer.close();
			}
		}
		finally
		{
			if (reader != null)
				reader.dispose();
		}
	}


	/**
	 * Returns true unless the only edit left is the empty class anchor. In that case it clears the
	 * edit map, which also makes hasInsertions return false afterwards.
	 */
	private boolean needsRewrite()
	{
		if (insertions.size() == 0)
			return false;
		if (insertions.size() > 1)
			return true;
		int docClassLine = -1;
		int docClassColumn = -1;
		for (Map.Entry<Integer, Map<Integer, Edit>> lineEntry : insertions.entrySet())
		{
			docClassLine = lineEntry.getKey();
			if (lineEntry.getValue().values().size() > 1)
				return true;
			for (Map.Entry<Integer, Edit> entry : lineEntry.getValue().entrySet())
			{
				if (entry.getValue() == docClassPosition && entry.getValue().getText().equals(""))
					docClassColumn = entry.getKey();
				else
					return true;
			}
		}
		if (docClassLine == -1 || docClassColumn == -1)
			return true;
		insertions.clear();
		return false;
	}

	/**
	 * The edit text can change after creation; writeFixedFile appends package lines to it.
	 */
	private abstract class Edit
	{
		private String text;

		Edit(String text)
		{
			this.text = text;
		}


		String getText()
		{
			return text;
		}


		void setText(String value)
		{
			text = value;
		}
	}

	private class RangeEdit extends Edit
	{
		private TextPosition range;

		/**
		 * Empty text, so it only skips source up to its range or serves as the anchor.
		 */
		RangeEdit(TextPosition range)
		{
			super("");
			this.range = range.copy();
		}

		RangeEdit(TextPosition range, String text)
		{
			super(text);
			this.range = range;
		}


		TextPosition getRange()
		{
			return range;
		}
	}

	/**
	 * Inserted before its column, followed by a line break unless the text is empty.
	 */
	private class TextEdit extends Edit
	{
		TextEdit(String text)
		{
			super(text);
		}
	}
}
