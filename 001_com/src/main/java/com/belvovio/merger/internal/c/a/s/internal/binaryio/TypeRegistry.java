/*
 * Maps integer record type codes to the RecordReader that handles them, and returns one shared
 * DefaultRecordReader for any code without an entry. The map is filled once in the static
 * initializer. Java sets statics in textual order, so the initializer runs after both fields
 * exist, and lookup sees the full table once the class is initialized. Every reader is a single
 * instance kept for the life of the class, so any state a reader holds is shared by all lookups
 * and callers. Callers pass a type code and then call parse on whatever comes back. An unknown
 * code gets the fallback rather than null.
 */
package com.belvovio.merger.internal.c.a.s.internal.binaryio;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1040Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType260Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType527Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.DefaultRecordReader;
import com.belvovio.merger.internal.c.a.s.internal.records.ProcessOptions;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType55Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType524Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1791Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1045Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType805Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType496Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType564Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1049Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType762Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType505Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1048Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType2851Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType53Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType258Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType3907Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType2368Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType525Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1065Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1564Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType329Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType247Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType2881Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.backgroundHandle;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType552Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType522Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType561Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType313Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType804Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType322Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType261Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType0Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType3379Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType299Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1565Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1313Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType513Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType30Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType300Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType529Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType2074Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType2610Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.FilterRuleBase;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1051Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType521Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1046Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType259Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType264Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1055Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType523Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType301Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.TableLayoutBuilder;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType295Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType263Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1042Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType526Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1574Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType302Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.HandlePoint;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType531Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1352Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType262Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.EffectEntry;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType2338Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType2071Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType2096Reader;
import com.belvovio.merger.internal.c.a.s.internal.records.RecordType1078Reader;

public class TypeRegistry
{
  /**
   * The map is keyed by boxed type code. In the code here it is filled only by the static block
   * below and is not changed afterwards.
   */
  private static final Dictionary<Integer, RecordReader> handlers = new Dictionary<>();
  
  // Used for record types that have no registered reader
  private static final DefaultRecordReader fallback = new DefaultRecordReader();
  
  /**
   * The int is autoboxed for the map query. A code with no entry, including any negative code,
   * returns fallback.
   */
  public static RecordReader lookup(int paramInt)
  {
    // Setting the default first means a miss needs no extra branch and the method has a single
    // return.
    RecordReader localRecordReader = fallback;
    // containsKey is checked before get_Item, so the fetch runs only for registered codes.
    if (handlers.containsKey(paramInt)) {
      localRecordReader = handlers.get_Item(paramInt);
    }
    return localRecordReader;
  }
  
  /**
   * All keys here lie between 0 and 3907, so each fits in the low 16 bits that
   * RecordReader.readRecord keeps when it stores a segment type. Each key is added only once. The
   * order of the addItem calls has no effect on lookup, because retrieval is by key.
   */
  static
  {
    // Codes are not registered in numeric order, so to check whether a code is covered, search the
    // whole block rather than a range of lines.
    handlers.addItem(Integer.valueOf(2338), new RecordType2338Reader());
    handlers.addItem(Integer.valueOf(2368), new RecordType2368Reader());
    handlers.addItem(Integer.valueOf(2881), new RecordType2881Reader());
    handlers.addItem(Integer.valueOf(3379), new RecordType3379Reader());
    handlers.addItem(Integer.valueOf(2851), new RecordType2851Reader());
    handlers.addItem(Integer.valueOf(3907), new RecordType3907Reader());
    // Code 0 has its own reader, so lookup(0) does not return the fallback.
    handlers.addItem(Integer.valueOf(0), new RecordType0Reader());
    handlers.addItem(Integer.valueOf(2071), new RecordType2071Reader());
    handlers.addItem(Integer.valueOf(2096), new RecordType2096Reader());
    handlers.addItem(Integer.valueOf(1048), new RecordType1048Reader());
    handlers.addItem(Integer.valueOf(1352), new RecordType1352Reader());
    handlers.addItem(Integer.valueOf(2610), new RecordType2610Reader());
    handlers.addItem(Integer.valueOf(552), new RecordType552Reader());
    handlers.addItem(Integer.valueOf(1049), new RecordType1049Reader());
    handlers.addItem(Integer.valueOf(1065), new RecordType1065Reader());
    // Not every registered class follows the RecordType<code>Reader naming: 298 maps to
    // FilterRuleBase. The map's value type still requires it to be a RecordReader subclass.
    handlers.addItem(Integer.valueOf(298), new FilterRuleBase());
    handlers.addItem(Integer.valueOf(531), new RecordType531Reader());
    handlers.addItem(Integer.valueOf(299), new RecordType299Reader());
    handlers.addItem(Integer.valueOf(1565), new RecordType1565Reader());
    handlers.addItem(Integer.valueOf(2074), new RecordType2074Reader());
    handlers.addItem(Integer.valueOf(805), new RecordType805Reader());
    handlers.addItem(Integer.valueOf(804), new RecordType804Reader());
    // 1336 is served by backgroundHandle. The class name carries no code, so this line is the only
    // link between the two.
    handlers.addItem(Integer.valueOf(1336), new backgroundHandle());
    handlers.addItem(Integer.valueOf(1051), new RecordType1051Reader());
    handlers.addItem(Integer.valueOf(1564), new RecordType1564Reader());
    handlers.addItem(Integer.valueOf(1055), new RecordType1055Reader());
    handlers.addItem(Integer.valueOf(1313), new RecordType1313Reader());
    // 764 and 763 map to TableLayoutBuilder and ProcessOptions, while the neighbouring 762 maps to
    // RecordType762Reader a few lines down. Adjacent codes therefore do not imply related readers.
    handlers.addItem(Integer.valueOf(764), new TableLayoutBuilder());
    handlers.addItem(Integer.valueOf(763), new ProcessOptions());
    handlers.addItem(Integer.valueOf(247), new RecordType247Reader());
    handlers.addItem(Integer.valueOf(505), new RecordType505Reader());
    handlers.addItem(Integer.valueOf(762), new RecordType762Reader());
    handlers.addItem(Integer.valueOf(1791), new RecordType1791Reader());
    handlers.addItem(Integer.valueOf(496), new RecordType496Reader());
    handlers.addItem(Integer.valueOf(322), new RecordType322Reader());
    handlers.addItem(Integer.valueOf(300), new RecordType300Reader());
    handlers.addItem(Integer.valueOf(301), new RecordType301Reader());
    handlers.addItem(Integer.valueOf(564), new RecordType564Reader());
    handlers.addItem(Integer.valueOf(1078), new RecordType1078Reader());
    handlers.addItem(Integer.valueOf(1045), new RecordType1045Reader());
    handlers.addItem(Integer.valueOf(1046), new RecordType1046Reader());
    // 532 and 544 go to EffectEntry and HandlePoint. Like every other entry, these instances are
    // created once here and reused for every matching code.
    handlers.addItem(Integer.valueOf(532), new EffectEntry());
    handlers.addItem(Integer.valueOf(544), new HandlePoint());
    handlers.addItem(Integer.valueOf(529), new RecordType529Reader());
    handlers.addItem(Integer.valueOf(527), new RecordType527Reader());
    handlers.addItem(Integer.valueOf(53), new RecordType53Reader());
    handlers.addItem(Integer.valueOf(313), new RecordType313Reader());
    handlers.addItem(Integer.valueOf(295), new RecordType295Reader());
    // 30 is the lowest key after 0, so codes 1 through 29 resolve to the fallback, as does any
    // code missing from this block.
    handlers.addItem(Integer.valueOf(30), new RecordType30Reader());
    handlers.addItem(Integer.valueOf(1042), new RecordType1042Reader());
    handlers.addItem(Integer.valueOf(1040), new RecordType1040Reader());
    handlers.addItem(Integer.valueOf(513), new RecordType513Reader());
    // Codes 258 through 264 are all registered, spread in mixed order across the following lines.
    handlers.addItem(Integer.valueOf(258), new RecordType258Reader());
    handlers.addItem(Integer.valueOf(329), new RecordType329Reader());
    handlers.addItem(Integer.valueOf(259), new RecordType259Reader());
    handlers.addItem(Integer.valueOf(561), new RecordType561Reader());
    handlers.addItem(Integer.valueOf(55), new RecordType55Reader());
    handlers.addItem(Integer.valueOf(262), new RecordType262Reader());
    handlers.addItem(Integer.valueOf(261), new RecordType261Reader());
    handlers.addItem(Integer.valueOf(260), new RecordType260Reader());
    handlers.addItem(Integer.valueOf(263), new RecordType263Reader());
    handlers.addItem(Integer.valueOf(302), new RecordType302Reader());
    handlers.addItem(Integer.valueOf(264), new RecordType264Reader());
    // Codes 521 through 527, 529 and 531 are registered, but 528 and 530 are not, so those two
    // resolve to the fallback.
    handlers.addItem(Integer.valueOf(521), new RecordType521Reader());
    handlers.addItem(Integer.valueOf(522), new RecordType522Reader());
    handlers.addItem(Integer.valueOf(526), new RecordType526Reader());
    handlers.addItem(Integer.valueOf(525), new RecordType525Reader());
    handlers.addItem(Integer.valueOf(524), new RecordType524Reader());
    handlers.addItem(Integer.valueOf(523), new RecordType523Reader());
    // This is the last entry added. A new record type needs one more addItem line with a key not
    // used above and a new RecordReader subclass instance. A key above 65535 could never equal a
    // type that readRecord stores, because it keeps only the low 16 bits.
    handlers.addItem(Integer.valueOf(1574), new RecordType1574Reader());
  }
}
