/*
 * Static helpers that scan a SourceTextReader. isWhiteSpaceOrEmpty and match only look ahead:
 * match reads the source directly, and isWhiteSpaceOrEmpty puts the position back before
 * returning. The consume methods advance the reader and return a TextSpan of (start position,
 * number of characters passed). Every loop stops when peek or next returns '\0', so scans end at
 * the end of the text.
 */
package com.belvovio.merger.internal.c.a.pd.internal.text2;

import com.belvovio.merger.internal.c.a.pd.internal.core.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.core.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.core.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.core.Function;
import com.belvovio.merger.internal.c.a.pd.internal.core.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.textutils.CharUtils;

@ApiType
@Static
@DocReference(fullName = "T:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReaderExtensions")
public class SourceTextReaderExtensions {
  @Exported
  @Static
  @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReaderExtensions.IsWhiteSpaceOrEmpty(SourceTextReader)")
  public static boolean isWhiteSpaceOrEmpty(final SourceTextReader reader) {
    // Reads with next to the end of the whole source, not just the current line. It returns false
    // at the first character for which CharUtils.isNotAllowedChar is false. An empty remainder
    // returns true.
    char c = 0;
    final int pos = reader.getPosition();
    while ((c = reader.next()) != '\0') {
      if (!CharUtils.isNotAllowedChar(c)) {
        // The position is restored on both exits, because next has moved the reader while
        // scanning.
        reader.reset(pos);
        return false;
      }
    }
    reader.reset(pos);
    return true;
  }

  @Exported
  @Static
  @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReaderExtensions.GoToEndOfLine(SourceTextReader,bool)")
  public static void goToEndOfLine(final SourceTextReader reader, final boolean force) {
    // Uses the default sync line reader, so resetting it to the line's length also moves the
    // caller's reader to start + length. Without force, it moves only when the column is strictly
    // inside the line. For example, on a line of length 10, column 4 moves to 10, while column 0
    // and column 10 stay put.
    final SourceTextReader lineReader = reader.getLineReader();
    try {
      if (force || ((lineReader.getPosition() != 0)
          && (lineReader.getPosition() != lineReader.getSource().getLength()))) {
        lineReader.reset(lineReader.getSource().getLength());
      }
    } finally {
      if (lineReader != null) {
        // dispose on SourceTextReader does nothing. The call keeps the reader within the disposal
        // pattern.
        lineReader.dispose();
      }
    }
  }

  @Exported
  @Static
  @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReaderExtensions.GoToEndOfLine(SourceTextReader,bool)")
  public static void goToEndOfLine(final SourceTextReader reader) {
    goToEndOfLine(reader, false);
  }

  @Exported
  @Static
  @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReaderExtensions.Match(SourceTextReader,string,int,bool)")
  public static boolean match(final SourceTextReader reader, final String str, final int start,
      final boolean caseSensitive) {
    // Compares from position + start in the underlying source and never moves the reader. For
    // example, with position 2, start 1 and str "ab", source characters 3 and 4 are compared.
    final int offset = reader.getPosition() + start;
    final SourceText source = reader.getSource();
    if (source.getLength() - offset + 1 < str.length()) {
      return false;
    }
    int i = offset;
    int j = 0;
    while (j < str.length()) {
      if (caseSensitive == true) {
        if (str.charAt(j) != source.charAt(i)) {
          return false;
        }
      } else if (CharUtil.toLower(str.charAt(j)) != CharUtil.toLower(source.charAt(i))) {
        return false;
      }
      j++;
      i++;
    }
    return true;
  }

  @Exported
  @Static
  @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReaderExtensions.Match(SourceTextReader,string,int)")
  public static boolean match(final SourceTextReader reader, final String str, final int start) {
    // Overload that compares case-insensitively.
    return match(reader, str, start, false);
  }

  @Exported
  @Static
  @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReaderExtensions.Match(SourceTextReader,string)")
  public static boolean match(final SourceTextReader reader, final String str) {
    // Overload that compares case-insensitively from the current position.
    return match(reader, str, 0, false);
  }

  @Exported
  @Static
  @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReaderExtensions.ConsumeIfAny(SourceTextReader,char[])")
  public static TextSpan consumeIfAny(final SourceTextReader reader, final char... chars) {
    // Advances while the next character is any of chars and stops before the first other
    // character. For example, with chars space and tab over "  \tx", it consumes 3 characters and
    // returns a span of length 3. An empty chars array consumes nothing.
    final int start = reader.getPosition();
    final int charCount = chars.length;
    char c;
    while (((c = reader.peek()) != 0)) {
      boolean charFound = false;
      for (int i = 0; i < charCount; i++) {
        if (c == chars[i]) {
          charFound = true;
          reader.advance();
          break;
        }
      }
      if (!charFound) {
        break;
      }
    }
    return new TextSpan(start, reader.getPosition() - start);
  }

  @Exported
  @Static
  @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReaderExtensions.ConsumeUntil(SourceTextReader,char[])")
  public static TextSpan consumeUntil(final SourceTextReader reader, final char... chars) {
    // Advances until the next character is one of chars or the text ends, and leaves the stop
    // character unread. For example, with ',' over "abc,d", the span length is 3 and peek then
    // returns ','.
    final int start = reader.getPosition();
    final int charCount = chars.length;
    char c;
    while (((c = reader.peek()) != 0)) {
      boolean charsFound = true;
      for (int i = 0; i < charCount; i++) {
        if (c == chars[i]) {
          charsFound = false;
          break;
        }
      }
      if (!charsFound) {
        break;
      }
      reader.advance();
    }
    return new TextSpan(start, reader.getPosition() - start);
  }

  @Exported
  @Static
  @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReaderExtensions.ConsumeUntil(SourceTextReader,Func<char, bool>)")
  public static TextSpan consumeUntil(final SourceTextReader reader,
      final Function<Character, Boolean> predicate) {
    // Consumes while the predicate returns true. For example, with a predicate true for digits
    // over "12a", the span length is 2 and the reader stops at 'a'.
    final int start = reader.getPosition();
    while (true) {
      char c = 0;
      if ((c = reader.peek()) == 0 || predicate.invoke(c) == false) {
        break;
      }
      reader.advance();
    }
    return new TextSpan(start, reader.getPosition() - start);
  }

  @Exported
  @Static
  @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReaderExtensions.Consume(SourceTextReader)")
  public static TextSpan consume(final SourceTextReader reader) {
    // Takes one character, or none at the end, where next does not advance and the span length is
    // 0.
    final int start = reader.getPosition();
    reader.next();
    return new TextSpan(start, reader.getPosition() - start);
  }

  @Exported
  @Static
  @DocReference(fullName = "M:Aspose.Html.Toolkit.Markdown.Syntax.Text.SourceTextReaderExtensions.Consume(SourceTextReader,int)")
  public static TextSpan consume(final SourceTextReader reader, int count) {
    // Takes up to count characters and stops early at the end. For example, count 5 with 2
    // characters left gives length 2, and a count of 0 or less gives length 0.
    final int start = reader.getPosition();
    while ((count-- > 0) && (reader.next() != '\0')) {}
    return new TextSpan(start, reader.getPosition() - start);
  }
}
