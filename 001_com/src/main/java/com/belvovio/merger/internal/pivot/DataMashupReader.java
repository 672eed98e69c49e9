/*
 * Finds the first custom XML part whose root element is DataMashup, base64-decodes its text and
 * splits the decoded bytes into length-prefixed blocks. It then opens the first block as an OPC
 * package to parse the section formula file, and reads the metadata XML block to attach entry
 * lists to the parsed formulas. readDataMashup drives everything. It fills the mashup and formulas
 * fields, so readPackageStream must run before readPackageParts, which needs packageParts, and
 * before readItems, which needs metadataXml and the formula collection. Formula parsing is a
 * line-by-line state machine over "shared" definitions, and readUntilDelimiter joins multi-line
 * values by tracking bracket depth.
 */
package com.belvovio.merger.internal.pivot;

import com.belvovio.merger.internal.vendor.spreadsheet.cells.common.collections.lookup.AttributeLookup;
import com.belvovio.merger.internal.vendor.spreadsheet.cells.common.lang.io.ByteInputStream;
import com.belvovio.merger.internal.vendor.spreadsheet.cells.common.lang.io.LineReader;
import com.belvovio.merger.internal.vendor.spreadsheet.cells.common.lang.io.PackageStreamReader;
import com.belvovio.merger.internal.vendor.spreadsheet.cells.common.lang.Base64Codec;
import com.belvovio.merger.internal.vendor.spreadsheet.cells.common.lang.ByteUtil;
import com.belvovio.merger.internal.vendor.spreadsheet.cells.common.lang.StringUtil;
import com.belvovio.merger.internal.vendor.spreadsheet.cells.common.lang.CellStrings;
import com.belvovio.merger.internal.vendor.spreadsheet.cells.packaging.OpcPackage;
import com.belvovio.merger.internal.vendor.spreadsheet.cells.packaging.PackagePartReader;
import java.util.ArrayList;
import java.util.Iterator;

class DataMashupReader
{
  private Workbook workbook;
  /**
   * The mashup being built. It is set in readDataMashup before any of the private readers run, and
   * they all write into it.
   */
  private DataMashup mashup;
  /**
   * After readPackageParts this is the same collection object as mashup.powerQueryFormulas;
   * parseFormulas adds to it through this field.
   */
  private PowerQueryFormulaCollection formulas;
  /**
   * One lookup serves three switches: indices 0–1 (ItemLocation, StableEntries) in readItem, 2–3
   * (Type, Value attributes) in readEntries, and 4–5 (ItemType, ItemPath) in readItemPath.
   * Reordering or inserting names shifts every one of those case numbers.
   */
  private static final AttributeLookup ITEM_FIELDS = new AttributeLookup(
    new String[] { "ItemLocation", "StableEntries", "Type", "Value", "ItemType", "ItemPath" });

  DataMashupReader(Workbook workbook) {
    this.workbook = workbook;
  }

  /**
   * Returns the mashup from the first matching part. Returns null when the workbook has no custom
   * XML parts or none of them has a DataMashup root.
   */
  DataMashup readDataMashup() throws Exception {
    CustomXmlPartCollection customXmlParts = workbook.customXmlParts;
    if (customXmlParts == null) return null;
    for (int partIndex = 0; partIndex < customXmlParts.getCount(); partIndex++) {
      CustomXmlPart part = customXmlParts.get(partIndex);
      byte[] data = part.getData();
      if (data == null) continue;
      ByteInputStream stream = new ByteInputStream(data);
      try {
        PackageStreamReader pr = new PackageStreamReader(stream);
        XmlPullReader xml = new XmlPullReader(stream);
        // Parts whose buffered content does not begin with '<' are skipped without being parsed as
        // XML; the finally block still closes their stream.
        if (xml.buffer[0] != '<') continue; 
        xml.moveToContent();

        // Only a root element named DataMashup qualifies; its id and sqmid attributes are copied,
        // or left null when absent.
        if (!"DataMashup".equals(xml.getLocalName())) continue; 
        mashup = new DataMashup();
        mashup.id = xml.getAttribute("id", null);
        mashup.sqmId = xml.getAttribute("sqmid", null);
        // The element text is base64 of the binary package stream that readPackageStream splits
        // into blocks.
        String base64 = xml.readElementString();
        part.isDataMashup = true;
        // Order matters: decoding sets packageParts and metadataXml, readPackageParts creates the
        // formula collection, and readItems matches item paths against that collection.
        readPackageStream(Base64Codec.decode(base64));
        readPackageParts();
        readItems();
        return mashup;
      } finally {
        if (stream != null) stream.close();
      } 
    } 
    return null;
  }

  /**
   * Parses the metadata XML block and hands each Item element to readItem; other elements at that
   * level are skipped whole.
   */
  private void readItems() throws Exception {
    ByteInputStream stream = new ByteInputStream(mashup.metadataXml);
    try {
      XmlPullReader xml = new XmlPullReader(stream);
      xml.moveToContent();
      // The two reads advance from the root element into its children so the loop below iterates
      // over the item list.
      xml.read();
      xml.read();
      while (ElementIterator.moveToNextElement(xml)) {
        String name = xml.getLocalName();
        if ("Item".equals(name)) {
          readItem(xml); continue;
        } 
        xml.skip();
      } 
    } finally {
      if (stream != null) stream.close(); 
    } 
  }

  /**
   * Collects an item's ItemLocation (type and path) and its StableEntries, then decides which
   * owner receives the entry list.
   */
  private void readItem(XmlPullReader xml) throws Exception {
    // Slot 0 holds ItemType and slot 1 ItemPath; either stays null if its element is missing.
    String[] itemPath = new String[2];
    ArrayList<DataMashupEntry> entries = new ArrayList<DataMashupEntry>();
    xml.read();
    while (ElementIterator.moveToNextElement(xml)) {
      String name = xml.getLocalName();
      switch (ITEM_FIELDS.indexOf(name)) {

        case 0:
          readItemPath(xml, itemPath);
          break;
        case 1:
          readEntries(xml, entries);
          break;
        default:
          xml.skip();
          break;
      } 
    } 
    // An AllFormulas item stores its entries on the mashup itself; any other item is matched by
    // its '/'-separated path.
    if ("AllFormulas".equals(itemPath[0])) {
      mashup.allFormulasEntries = entries;
    } else {
      // Example: "Section1/Query1" splits into two parts, so the formula named Query1 gets the
      // entries. "Section1/Query1/Source" has three parts, so Query1 gets them only if it has an
      // item named Source.
      String[] splits = StringUtil.split(itemPath[1], '/');
      for (int formulaIndex = 0; formulaIndex < mashup.getPowerQueryFormulas().getCount(); formulaIndex++) {
        PowerQueryFormula formula = mashup.getPowerQueryFormulas().get(formulaIndex);
        
        if (StringUtil.areEqual(formula.getName(), splits[1])) {
          if (splits.length == 2) {
            formula.entries = entries;
            // With a two-part path the first formula with the matching name wins. With three
            // parts, a name match lacking the item lets the loop try later formulas of the same
            // name.
            break;
          } 
          Iterator iterator = formula.getPowerQueryFormulaItems().iterator();
          while (iterator.hasNext()) {
            if (StringUtil.areEqual(((PowerQueryFormulaItem) iterator.next()).getName(), splits[2]))
            {
              formula.entries = entries;
              return;
            }
          } 
        } 
      } 
    } 
  }

  /**
   * Turns each Entry child into a DataMashupEntry using only its Type and Value attributes. An
   * Entry without attributes is still added, with both fields null; non-Entry children are
   * skipped.
   */
  private void readEntries(XmlPullReader xml, ArrayList<DataMashupEntry> entries) throws Exception {
    xml.read();
    while (ElementIterator.moveToNextElement(xml)) {
      String name = xml.getLocalName();
      if ("Entry".equals(name)) {
        DataMashupEntry entry = new DataMashupEntry();
        if (xml.hasAttributes()) {
          while (xml.moveToNextAttribute()) {
            String attName = xml.getLocalName();
            switch (ITEM_FIELDS.indexOf(attName)) {

              case 2:
                entry.type = xml.getValue();
                break;

              case 3:
                entry.value = xml.getValue();
                break;
            } 
          } 
        }
        entries.add(entry); continue;
      } 
      xml.skip();
    } 
  }


  /**
   * Fills itemPath from the ItemType and ItemPath children of ItemLocation; any other child is
   * skipped.
   */
  private void readItemPath(XmlPullReader xml, String[] itemPath) throws Exception {
    xml.read();
    while (ElementIterator.moveToNextElement(xml)) {
      String name = xml.getLocalName();
      switch (ITEM_FIELDS.indexOf(name)) {

        case 4:
          itemPath[0] = xml.readElementString();
          break;

        case 5:
          // An empty ItemPath is skipped so slot 1 stays null; the continue resumes the element
          // loop rather than leaving the switch.
          if (xml.isEmptyElement()) {
            xml.skip(); continue;
          } 
          itemPath[1] = xml.readElementString();
          break;
        
        default:
          xml.skip();
          break;
      } 
    } 
  }

  /**
   * Opens the first decoded block as an OPC package, parses /Formulas/Section1.m into a new
   * formula collection, and keeps /Config/Package.xml as raw bytes on that collection.
   */
  private void readPackageParts() throws Exception {
    ByteInputStream stream = new ByteInputStream(mashup.packageParts);
    try {
      OpcPackage package1 = OpcPackage.open(stream);
      
      byte[] formulBytes = PackagePartReader.readPart(package1, "/Formulas/Section1.m", false);
      // The collection must exist before parseFormulas, which writes this.formulas.encoding and
      // adds formulas to it.
      formulas = mashup.powerQueryFormulas = new PowerQueryFormulaCollection(mashup);
      parseFormulas(formulBytes);
      formulas.packageXml = PackagePartReader.readPart(package1, "/Config/Package.xml", false);
    } finally {
      
      if (stream != null) stream.close(); 
    } 
  }

  /**
   * Line-driven parser. formula is the current let-query, fBuilder accumulates its text, and
   * isParams turns true after an "in" line so following lines are read as the result or record
   * lines. The formulas parameter shadows the field, hence this.formulas below.
   */
  void parseFormulas(byte[] formulas) throws Exception {
    ByteInputStream stream = new ByteInputStream(formulas);
    try {
      PackageStreamReader stringPackageStream = new PackageStreamReader(stream);
      this.formulas.encoding = stringPackageStream.getCurrentEncoding();
      // The first reader only detects the text encoding; rewinding to 0 lets the second reader
      // start from the first byte.
      stream.seek(0L, 0);

      PackageStreamReader reader = new PackageStreamReader(stream);
      PowerQueryFormula formula = null;
      StringBuilder fBuilder = new StringBuilder();
      boolean isParams = false;
      while (reader.peek() != -1) {
        String line = reader.readLine();
        String trimmedLine = line.trim();
        
        // The section header line is dropped and never becomes part of any formula text.
        if (trimmedLine.startsWith("section ")) { continue; }
        // Blank and // comment lines are kept verbatim in the current text and never parsed as
        // steps.
        if (StringUtil.isNullOrEmpty(trimmedLine) || trimmedLine.startsWith("//")) { fBuilder.append(line + "\r\n"); continue; }
        
        // "name = // comment": the value continues on the next non-blank line
        int cmtIndex = trimmedLine.indexOf("= //");
        readValue:
        if (cmtIndex != -1) {
          String nextLine;
          do {
            if (reader.peek() == -1) break readValue;
            nextLine = reader.readLine().trim();
          } while (StringUtil.isNullOrEmpty(nextLine));
          
          trimmedLine = trimmedLine.substring(0, 0 + cmtIndex + 2) + nextLine;
        } 
        // A function definition such as "shared F = (x) =>". The pending let-query text is
        // finished first, then the whole body is read by readFunctionBody into its own builder.
        if (trimmedLine.startsWith("shared ") && trimmedLine.endsWith("=>")) {
          isParams = false;
          if (formula != null && fBuilder.length() != 0) formula.formulaText = CellStrings.asString(fBuilder);
          
          StringBuilder sb = new StringBuilder();
          String[] nameValue = splitNameValue(trimmedLine, "shared ".length());
          sb.append(nameValue[1] + "\r\n");
          PowerQueryFormula fo = new PowerQueryFormulaFunction(nameValue[0]);
          
          setFunctionParts((PowerQueryFormulaFunction)fo, nameValue[1]);
          readFunctionBody(reader, sb, (PowerQueryFormulaFunction)fo);
          // Strips one trailing CRLF and then a trailing ';'. For example "...\r\n  Result;\r\n"
          // ends up as "...\r\n  Result".
          if (sb.charAt(sb.length() - 1) == '\n') sb.delete(sb.length() - 2, sb.length() - 2 + 2); 
          if (sb.charAt(sb.length() - 1) == ';') sb.delete(sb.length() - 1, sb.length() - 1 + 1); 
          fo.formulaText = CellStrings.asString(sb);
          fBuilder = new StringBuilder();
          this.formulas.add(fo);
          // Clearing formula keeps later step lines from being attached to the previous let-query.
          formula = null; continue;
        } 
        if (trimmedLine.startsWith("shared ")) {
          isParams = false;
          if (formula != null && formula.formulaText == null) formula.formulaText = CellStrings.asString(fBuilder); 
          fBuilder = new StringBuilder();
          
          String[] nameValue = splitNameValue(trimmedLine, "shared ".length());
          
          // A non-let shared value must carry " meta "; otherwise a CellsException with code 6 is
          // thrown. Example: `Limit = 10 meta [Type="Number"];` gives value "10" and comment `
          // meta [Type="Number"]` with the final ';' removed.
          if (!"let".equals(nameValue[1])) {
            int metaIndex = nameValue[1].indexOf(" meta ");
            if (metaIndex == -1) throw new CellsException(6, "Invalid Power query formula definition.");
            
            String value = nameValue[1].substring(0, 0 + metaIndex);
            String comment = nameValue[1].substring(metaIndex, metaIndex + nameValue[1].length() - metaIndex - 1);
            if (mashup.parameters == null) mashup.parameters = new PowerQueryFormulaParameterCollection();
            
            // For Text parameters the surrounding quotes are stripped, so "\"abc\"" is stored as
            // "abc".
            if (value.charAt(0) == '"' && comment.indexOf("Type=\"Text\"") != -1)
              value = value.substring(1, 1 + value.length() - 2); 
            mashup.parameters.add(nameValue[0], value, comment); continue;
          } 
          // The formula is added to the collection at once, so its steps and text are filled in on
          // the same object by later lines.
          fBuilder.append("let\r\n");
          formula = new PowerQueryFormula(nameValue[0]);
          this.formulas.add(formula);
          continue;
        } 
        // After "in", lines starting with '[' are collected as record lines, and a line ending in
        // ';' is treated as the result name.
        if ("in".equals(trimmedLine)) {
          isParams = true;
          fBuilder.append(line + "\r\n"); continue;
        } 
        // trimmedLine cannot be empty here, because blank lines were handled earlier.
        if (isParams && trimmedLine.charAt(0) == '[') {
          if (mashup.recordLines == null) mashup.recordLines = new ArrayList<String>(); 
          mashup.recordLines.add(trimmedLine); continue;
        } 
        // A step assignment. If it does not end in ',', continuation lines are pulled in until a
        // comma at bracket depth 0 or an "in" line. A value ending in "=>" or "=> let" first
        // consumes its nested body up to its own "in".
        if (trimmedLine.indexOf('=') != -1 && !trimmedLine.startsWith("[ Description")) {
          fBuilder.append(line + "\r\n");
          String res = null;
          
          if (!trimmedLine.endsWith(",")) {
            StringBuilder lineBuilder = new StringBuilder();
            lineBuilder.append(trimmedLine);
            lineBuilder.append("\r\n");
            res = readUntilDelimiter(reader, lineBuilder, ',', fBuilder, trimmedLine, (trimmedLine.endsWith("=>") || trimmedLine.endsWith("=> let")));
            
            trimmedLine = CellStrings.asString(lineBuilder);
            // A returned "in" line means the step list has ended, so the lines that follow are
            // parsed as result or record lines.
            isParams = (res != null);
          } 
          String[] nameValue = splitNameValue(trimmedLine, 0);
          // Steps seen while no let-query is open, such as after a function definition, are not
          // stored as items.
          if (formula != null)
            formula.getPowerQueryFormulaItems().add(nameValue[0], nameValue[1]); 
          continue;
        } 
        if (!trimmedLine.endsWith(";") || !isParams) {
          fBuilder.append(line + "\r\n");
          continue;
        } 
        // The result line, for example `#"Changed Type";`, loses its ';' before being added to the
        // text.
        String tmpLine = StringUtil.trimEnd(line);
        String str = tmpLine.substring(0, 0 + tmpLine.length() - 1);
        
        fBuilder.append(str + "\r\n");
        tmpLine = CellStrings.asString(fBuilder);
        if (tmpLine.indexOf("=>") != -1) {
          tmpLine = str.trim();
          // A `#"..."` name is unwrapped by dropping the first two characters and the closing
          // quote, giving `Changed Type`.
          if (tmpLine.charAt(0) == '#')
            tmpLine = tmpLine.substring(2, 2 + tmpLine.length() - 3); 
          formula.resultName = tmpLine.trim();
        } 
      } 
      
      // Flushes the last let-query's text, since no later "shared" line did it.
      if (formula != null && formula.formulaText == null) {
        formula.formulaText = CellStrings.asString(fBuilder);
      }
    } finally {
      if (stream != null) stream.close();
    } 
  }

  /**
   * The value part of a function header, for example "(x as number) =>", loses its last three
   * characters to give "(x as number)". With "let f = (x) =>" the letName becomes "f" and the
   * parameter list "(x)".
   */
  private void setFunctionParts(PowerQueryFormulaFunction fo, String line) {
    String param = null;
    if (line.startsWith("let ")) {
      String[] nameValue = splitNameValue(line, "let ".length());
      param = nameValue[0];
      line = nameValue[1];
    } 
    
    line = line.substring(0, 0 + line.length() - 3);
    fo.parameterList = line;
    fo.letName = param;
  }

  private void readFunctionBody(PackageStreamReader reader, StringBuilder builder, PowerQueryFormulaFunction fo) throws Exception {
    StringBuilder comments = new StringBuilder();
    // The line right after the header is appended without being parsed.
    builder.append(reader.readLine());
    builder.append("\r\n");
    String prev = null;
    while (reader.peek() != -1) {
      String line = reader.readLine();
      builder.append(line);
      builder.append("\r\n");
      String trimmedLine = line.trim();
      if (StringUtil.isNullOrEmpty(trimmedLine)) {
        prev = trimmedLine; 
        continue;
      } 
      if ("in".equals(trimmedLine) || trimmedLine.startsWith("in ")) {
        if (processInLine(trimmedLine, reader, builder, fo)) return; 
        prev = trimmedLine;
        continue;
      } 
      String itemLine = null;
      if (trimmedLine.startsWith("/*")) {
        
        // A block comment that follows a blank line gets a leading CRLF, keeping the separation in
        // the stored comment.
        if (StringUtil.isNullOrEmpty(prev)) comments.append("\r\n"); 
        comments.append(line);
        comments.append("\r\n");
        if (!trimmedLine.endsWith("*/")) {
          
          // With a null start line, this reads lines into both builders until a '*' appears
          // outside quotes and brackets, which is taken as the end of the comment.
          readUntilDelimiter(reader, comments, '*', builder, null, false);
        } 
        prev = trimmedLine;
        continue;
      }
      else if (trimmedLine.startsWith("[Description") || trimmedLine.startsWith("//")) {
        comments.append(line);
        prev = trimmedLine;
        continue;
      } 
      if (!trimmedLine.endsWith(",")) {
        StringBuilder lineBuilder = new StringBuilder();
        lineBuilder.append(trimmedLine);
        lineBuilder.append("\r\n");
        
        itemLine = readUntilDelimiter(reader, lineBuilder, ',', builder, trimmedLine, trimmedLine.endsWith("=>"));
        
        trimmedLine = CellStrings.asString(lineBuilder);
      } 
      String[] nameValue = splitNameValue(trimmedLine, 0);
      
      int itemIndex = fo.getPowerQueryFormulaItems().add(nameValue[0], nameValue[1]);
      
      if (comments.length() > 0) {
        // One trailing CRLF is dropped before the gathered comment is stored; the builder is then
        // reset for the next step.
        fo.getPowerQueryFormulaItems().get(itemIndex).comment = comments.substring(0, 0 + comments.length() - ((comments.charAt(comments.length() - 1) == '\n') ? 2 : 0));
        comments = new StringBuilder();
      } 
      // When a step's continuation ran into an "in" line, that line is resolved here and may end
      // the body.
      if (itemLine != null && 
        processInLine(itemLine, reader, builder, fo)) return; 
      prev = trimmedLine;
    } 
  }

  /**
   * A bare "in" takes the result from the next line, which is also appended to builder. "in X;"
   * takes the second space-separated token. Returns whether a ';' ended the result.
   */
  private boolean processInLine(String trimmedLine, PackageStreamReader reader, StringBuilder builder, PowerQueryFormulaFunction fo) throws Exception {
    String lastIn = null;
    
    if ("in".equals(trimmedLine)) {
      String nextLine = reader.readLine();
      lastIn = nextLine.trim();
      builder.append(nextLine);
      builder.append("\r\n");
    } else {
      
      lastIn = StringUtil.split(trimmedLine, ' ')[1];
    } 
    boolean foundSemicolon = lastIn.endsWith(";");
    if (foundSemicolon) {
      lastIn = lastIn.substring(0, 0 + lastIn.length() - 1);
    }
    // resultName is set only when the result is neither the let name nor the last item. Example:
    // with items Source and Filtered, "in Filtered;" leaves resultName unchanged and returns true.
    if ((fo.letName == null || !StringUtil.areEqual(fo.letName, lastIn)) && !StringUtil.areEqual(lastIn, fo.getPowerQueryFormulaItems().get(fo.getPowerQueryFormulaItems().getCount() - 1).getName()))
    {
      
      fo.resultName = lastIn;
    }
    return foundSemicolon;
  }

  // Reads lines until the delimiter appears outside of quotes, brackets and parentheses,
  // or until an "in" line, which is returned.
  String readUntilDelimiter(LineReader reader, StringBuilder lineBuilder, char delimiter, StringBuilder fallback, String line, boolean lookForIn) throws Exception {
    // With lookForIn set, whole lines are copied into both builders up to and including a bare
    // "in" line, before any delimiter scan.
    if (lookForIn) {
      String line2;
      while (reader.peek() != -1) {
        line2 = reader.readLine();
        lineBuilder.append(line2);
        lineBuilder.append("\r\n");
        fallback.append(line2);
        fallback.append("\r\n");
        line2 = line2.trim();
        if ("in".equals(line2)) {
          break;
        }
      } 
    } 
    // depth is shared by the start line and every line read afterwards, so an open '(' or '['
    // carries over. Braces are not counted. Example: "Step = f(a," holds its ',' at depth 1, and a
    // next line "b)," returns at depth 0.
    int depth = 0;
    if (line != null) {
      char[] chs = line.toCharArray();
      for (int i = 0; i < chs.length; i++) {
        switch (chs[i]) {
          case '"':
            for (i++; i < chs.length && chs[i] != '"'; i++);
            break;

          case '(':
          case '[':
            depth++;
            break;

          case ')':
          case ']':
            depth--;
            break;

          case '/':
            // "//" ends the scan of that line, so delimiters inside line comments are ignored.
            if (i + 1 < chs.length && chs[i + 1] == '/') i = chs.length; 
            break;

          default:
            // A delimiter on the start line at depth 0 returns null before any further line is
            // read.
            if (depth == 0 && chs[i] == delimiter) return null;

        } 
      } 
    } 
    while (reader.peek() != -1) {
      
      String line2 = reader.readLine();
      fallback.append(line2);
      fallback.append("\r\n");
      String trimmedLine = line2.trim();
      
      // An "in" line goes to fallback but not to lineBuilder, and is returned so the caller can
      // treat it as the end of a step list.
      if ("in".equals(trimmedLine) || trimmedLine.startsWith("in ")) return trimmedLine;

      lineBuilder.append(line2);
      
      char[] chs = line2.toCharArray();
      for (int i = 0; i < chs.length; i++) {
        switch (chs[i]) {
          case '"':
            for (i++; i < chs.length && chs[i] != '"'; i++);
            break;

          case '(':
          case '[':
            depth++;
            break;

          case ')':
          case ']':
            depth--;
            break;

          case '/':
            if (i + 1 < chs.length && chs[i + 1] == '/') i = chs.length; 
            break;

          default:
            if (depth == 0 && chs[i] == delimiter) return null;

        } 
      } 
      lineBuilder.append("\r\n");
    } 
    return null;
  }

  // Splits "name = value" starting at offset; a name written as #"..." is taken from inside the quotes.
  private String[] splitNameValue(String trimmedLine, int offset) {
    char[] chs = trimmedLine.toCharArray();
    int end = -1;
    int equalSign;
    // The scan starts one character after offset and skips quoted runs, so an '=' inside `#"..."`
    // is not taken as the separator. end records the closing quote's index.
    for (equalSign = offset + 1; equalSign < chs.length; equalSign++) {
      if (chs[equalSign] == '"') {
        for (equalSign++; equalSign < chs.length; equalSign++) {
          if (chs[equalSign] == '"') {
            end = equalSign;
            break;
          } 
        } 
      } else if (chs[equalSign] == '=') {
        break;
      } 
    } 
    String[] nameValue = new String[2];
    // Example: `#"Changed Type" = T(x),` at offset 0 has its closing quote at index 14, so the
    // name is substring(2, 14) = "Changed Type" and the value is "T(x)".
    if (trimmedLine.charAt(offset) == '#') {
      nameValue[0] = trimmedLine.substring(offset + 2, offset + 2 + end - (offset + 2));
    } else {
      nameValue[0] = trimmedLine.substring(offset, offset + equalSign - offset).trim();
    } 
    // A trailing ',' is removed from the value before trimming.
    if (chs[chs.length - 1] == ',') {
      nameValue[1] = trimmedLine.substring(equalSign + 1, equalSign + 1 + chs.length - 1 - (equalSign + 1)).trim();
    } else {
      nameValue[1] = trimmedLine.substring(equalSign + 1).trim();
    } 
    return nameValue;
  }

  // The stream holds length-prefixed byte blocks one after another.
  private void readPackageStream(byte[] streamBytes) {
    // Blocks read in order: a version word, package parts, permissions, 8 bytes not kept, metadata
    // XML, metadata content and permission bindings. Each block is a 4-byte size followed by that
    // many bytes.
    int offset = 0;
    int version = ByteUtil.toInt32(streamBytes, offset);
    offset += 4;
    
    int size = ByteUtil.toInt32(streamBytes, offset);
    offset += 4;
    checkBlockSize(streamBytes, offset, size);
    mashup.packageParts = new byte[size];
    System.arraycopy(streamBytes, offset, mashup.packageParts, 0, size);
    offset += size;
    size = ByteUtil.toInt32(streamBytes, offset);
    offset += 4;
    checkBlockSize(streamBytes, offset, size);
    mashup.permissions = new byte[size];
    System.arraycopy(streamBytes, offset, mashup.permissions, 0, size);
    offset += size;
    // The offset moves 8 bytes here although only a 4-byte value is read, so the next size is read
    // 8 bytes after the permissions block.
    ByteUtil.toInt32(streamBytes, offset);
    offset += 8;
    
    size = ByteUtil.toInt32(streamBytes, offset);
    offset += 4;
    checkBlockSize(streamBytes, offset, size);
    mashup.metadataXml = new byte[size];
    System.arraycopy(streamBytes, offset, mashup.metadataXml, 0, size);
    offset += size;
    size = ByteUtil.toInt32(streamBytes, offset);
    offset += 4;
    checkBlockSize(streamBytes, offset, size);
    mashup.metadataContent = new byte[size];
    System.arraycopy(streamBytes, offset, mashup.metadataContent, 0, size);
    offset += size;
    size = ByteUtil.toInt32(streamBytes, offset);
    offset += 4;
    checkBlockSize(streamBytes, offset, size);
    mashup.permissionBindings = new byte[size];
    System.arraycopy(streamBytes, offset, mashup.permissionBindings, 0, size);
    offset += size;
  }

  /**
   * Rejects a negative size or a block extending past the array. Comparing size against length -
   * offset avoids adding offset and size; for example, length 100, offset 96, size 10 fails
   * because 10 > 4.
   */
  private static void checkBlockSize(byte[] streamBytes, int offset, int size) {
    if (size < 0 || offset < 0 || offset > streamBytes.length || size > streamBytes.length - offset) {
      throw new IndexOutOfBoundsException("Invalid data mashup block size: " + size);
    }
  }
}
