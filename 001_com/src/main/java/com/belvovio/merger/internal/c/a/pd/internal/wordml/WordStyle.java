/*
 * Models one style entry of a document-markup writer and flattens it into XML attribute and
 * element objects. Callers fill an instance through its setters, then read getAttributes for the
 * three attributes of the style tag and getElements for its twenty child entries. Each entry pairs
 * a literal tag name with the field's current value, and the arrays are rebuilt on every call. A
 * static table, filled once at class load, maps built-in style numbers to display names for
 * getLatentStyleName. Two nested types supply named values registered with the shared EnumBase
 * registry: WordStyleKind for the style's kind and WordStyleIdentifier for the built-in style
 * numbers.
 */
package com.belvovio.merger.internal.c.a.pd.internal.wordml;

import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumValueBase;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiClass;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.annotations.Static;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.Dictionary2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.EnumBase;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.IntParser;

/**
 * Implements WordElement through getAttributes and getElements. Every other public instance method
 * is a plain getter or setter that stores or returns the reference it is given, with no copy and
 * no check. A null passed to a setter therefore becomes the value paired with that tag in the
 * arrays those two methods build.
 */
@ApiType
@DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wstyle")
public class WordStyle implements WordElement {
    /**
     * Text value emitted as the second child element, aliases, right after name and before sti.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._aliases")
    private StringValue aliases;
    /**
     * On/off flag emitted as the seventh child element, autoRedefine, between link and hidden; it
     * opens the run of flags that ends with personalReply.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._autoRedefine")
    private OnOffValue2 autoRedefine;
    /**
     * Exposed through getBasedOn and setBasedOn and emitted fourth, as basedOn, after sti and
     * before next.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._basedOn")
    private StringValue basedOn;
    /**
     * Unlike the other on/off flags, this one is sent out as the default attribute by
     * getAttributes, not as a child element. The Java name differs from the tag because default is
     * a reserved word in Java.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._default")
    private OnOffValue2 defaultStyle;
    /**
     * Emitted as the eighth child element, hidden, directly before semiHidden.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._hidden")
    private OnOffValue2 hidden;
    /**
     * Text value emitted sixth, as link, after next and before the on/off flags.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._link")
    private StringValue link;
    /**
     * Emitted tenth, as locked, between semiHidden and the three personal flags.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._locked")
    private OnOffValue2 locked;
    /**
     * Emitted first among the child elements, under name. It is a StringValue wrapped as an
     * element, whereas styleId is a bare String sent out as an attribute; nothing in this class
     * keeps the two in step.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._name")
    private StringValue name;
    /**
     * Emitted fifth, as next, between basedOn and link.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._next")
    private StringValue next;
    /**
     * Paragraph formatting block emitted fifteenth under the pPr tag; it is the first of the six
     * property blocks that close the element list.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._pPr")
    private ParagraphProperties paragraphProperties;
    /**
     * First of three consecutive personal flags; emitted eleventh as personal and followed by
     * personalCompose and personalReply.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._personal")
    private OnOffValue2 personal;
    /**
     * Emitted twelfth, as personalCompose, between personal and personalReply.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._personalCompose")
    private OnOffValue2 personalCompose;
    /**
     * Emitted thirteenth, as personalReply, the last on/off flag before rsid.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._personalReply")
    private OnOffValue2 personalReply;
    /**
     * Text run formatting emitted sixteenth under rPr, directly after pPr and before the table
     * blocks.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._rPr")
    private RunProperties runProperties;
    /**
     * Hex-number value emitted fourteenth, as rsid, the last simple value before the property
     * blocks begin.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._rsid")
    private LongHexNumber rsid;
    /**
     * Emitted ninth, as semiHidden, between hidden and locked.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._semiHidden")
    private OnOffValue2 semiHidden;
    /**
     * Decimal number emitted third, as sti. It is a separate value from styleId and from the int
     * keys of styleIdNames, and no code in this class links them or reads it.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._sti")
    private DecimalNumberType sti;
    // Built-in style names keyed by style identifier.
    @Static
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._styleIDName")
    private static Dictionary2<Integer, String> styleIdNames = new Dictionary2<>();
    /**
     * Plain String identifier exposed through getStyleId and setStyleId and emitted as the second
     * attribute, styleId, between type and default; it is passed unconverted.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._styleId")
    private String styleId;
    /**
     * Table-level formatting emitted seventeenth under tblPr, the first of the four table-related
     * blocks.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._tblPr")
    private TableProperties2 tableProperties;
    /**
     * Emitted last, twentieth, under tblStylePr, after the row and cell blocks.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._tblStylePr")
    private TableStylePr tableStyleProperties;
    /**
     * Cell formatting emitted nineteenth under tcPr; in the output it comes after trPr, even
     * though this field is declared before rowProperties.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._tcPr")
    private TableCellProperties cellProperties;
    /**
     * Row formatting exposed through getRowProperties and setRowProperties and emitted eighteenth
     * under trPr, between tblPr and tcPr.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._trPr")
    private TableRowProperties rowProperties;
    /**
     * Style kind, emitted as the first attribute after conversion to text by
     * XmlWordAttribute.enumToString. It is the only value converted before being wrapped; every
     * other field is passed as its object.
     */
    @Internal2
    @DocReference(value = "F:Aspose.Html.Rendering.Doc.ML.Wstyle._type")
    private WordStyleKind type;

    static {
        // Runs once when WordStyle is initialized, before any call can reach getLatentStyleName.
        // It relies on textual order: the styleIdNames initializer sits above this block, so the
        // dictionary already exists when addItem runs. addItem here is the only write to the table
        // in this class, so the entries do not change afterwards. Keys run from 0 to 266 with 92
        // and 93 left out, 265 entries in all.
        styleIdNames.addItem(0, "Normal");
        // Keys 1 to 9 hold Heading 1 through Heading 9, so the heading level equals the key;
        // getLatentStyleName(3) returns Heading 3.
        styleIdNames.addItem(1, "Heading 1");
        styleIdNames.addItem(2, "Heading 2");
        styleIdNames.addItem(3, "Heading 3");
        styleIdNames.addItem(4, "Heading 4");
        styleIdNames.addItem(5, "Heading 5");
        styleIdNames.addItem(6, "Heading 6");
        styleIdNames.addItem(7, "Heading 7");
        styleIdNames.addItem(8, "Heading 8");
        styleIdNames.addItem(9, "Heading 9");
        // Keys 10 to 18 hold the nine Index levels; the level is the key minus 9, so key 14 gives
        // Index 5.
        styleIdNames.addItem(10, "Index 1\t");
        styleIdNames.addItem(11, "Index 2");
        styleIdNames.addItem(12, "Index 3");
        styleIdNames.addItem(13, "Index 4");
        styleIdNames.addItem(14, "Index 5");
        styleIdNames.addItem(15, "Index 6");
        styleIdNames.addItem(16, "Index 7");
        styleIdNames.addItem(17, "Index 8");
        styleIdNames.addItem(18, "Index 9");
        // Keys 19 to 27 hold the nine TOC levels; the level is the key minus 18, so key 22 gives
        // TOC 4.
        styleIdNames.addItem(19, "TOC 1");
        styleIdNames.addItem(20, "TOC 2");
        styleIdNames.addItem(21, "TOC 3");
        styleIdNames.addItem(22, "TOC 4");
        styleIdNames.addItem(23, "TOC 5");
        styleIdNames.addItem(24, "TOC 6");
        styleIdNames.addItem(25, "TOC 7");
        styleIdNames.addItem(26, "TOC 8");
        styleIdNames.addItem(27, "TOC 9");
        styleIdNames.addItem(28, "Normal Indent");
        styleIdNames.addItem(29, "Footnote Text");
        styleIdNames.addItem(30, "Comment Text");
        styleIdNames.addItem(31, "Header");
        styleIdNames.addItem(32, "Footer");
        styleIdNames.addItem(33, "Index Heading");
        styleIdNames.addItem(34, "Caption");
        styleIdNames.addItem(35, "Table of Figures");
        styleIdNames.addItem(36, "Envelope Address");
        styleIdNames.addItem(37, "Envelope Return");
        styleIdNames.addItem(38, "Footnote Reference");
        styleIdNames.addItem(39, "Comment Reference");
        styleIdNames.addItem(40, "Line Number");
        styleIdNames.addItem(41, "Page Number");
        styleIdNames.addItem(42, "Endnote Reference");
        styleIdNames.addItem(43, "Endnote Text");
        styleIdNames.addItem(44, "Table of Authorities");
        styleIdNames.addItem(45, "Macro Text");
        styleIdNames.addItem(46, "TOA Heading");
        // Keys 47 to 61 hold the list family. The plain List, List Bullet and List Number entries
        // sit at 47 to 49. After them come blocks of four for levels 2 to 5, starting at 50 for
        // List, 54 for List Bullet and 58 for List Number; List Number 3 is 58 + 1 = 59.
        styleIdNames.addItem(47, "List");
        styleIdNames.addItem(48, "List Bullet");
        styleIdNames.addItem(49, "List Number");
        styleIdNames.addItem(50, "List 2");
        styleIdNames.addItem(51, "List 3");
        styleIdNames.addItem(52, "List 4");
        styleIdNames.addItem(53, "List 5");
        styleIdNames.addItem(54, "List Bullet 2");
        styleIdNames.addItem(55, "List Bullet 3");
        styleIdNames.addItem(56, "List Bullet 4");
        styleIdNames.addItem(57, "List Bullet 5");
        styleIdNames.addItem(58, "List Number 2");
        styleIdNames.addItem(59, "List Number 3");
        styleIdNames.addItem(60, "List Number 4");
        styleIdNames.addItem(61, "List Number 5");
        styleIdNames.addItem(62, "Title");
        styleIdNames.addItem(63, "Closing");
        styleIdNames.addItem(64, "Signature");
        styleIdNames.addItem(65, "Default Paragraph Font");
        styleIdNames.addItem(66, "Body Text");
        styleIdNames.addItem(67, "Body Text Indent");
        // List Continue uses 68 for the base entry and 67 + n for level n from 2 to 5, so List
        // Continue 4 is 71.
        styleIdNames.addItem(68, "List Continue");
        styleIdNames.addItem(69, "List Continue 2");
        styleIdNames.addItem(70, "List Continue 3");
        styleIdNames.addItem(71, "List Continue 4");
        styleIdNames.addItem(72, "List Continue 5");
        styleIdNames.addItem(73, "Message Header");
        styleIdNames.addItem(74, "Subtitle");
        styleIdNames.addItem(75, "Salutation");
        styleIdNames.addItem(76, "Date");
        styleIdNames.addItem(77, "Body Text First Indent");
        styleIdNames.addItem(78, "Body Text First Indent 2");
        styleIdNames.addItem(79, "Note Heading");
        styleIdNames.addItem(80, "Body Text 2");
        styleIdNames.addItem(81, "Body Text 3\t");
        styleIdNames.addItem(82, "Body Text Indent 2");
        styleIdNames.addItem(83, "Body Text Indent 3");
        styleIdNames.addItem(84, "Block Text");
        styleIdNames.addItem(85, "Hyperlink");
        styleIdNames.addItem(86, "FollowedHyperlink");
        styleIdNames.addItem(87, "Strong");
        styleIdNames.addItem(88, "Emphasis");
        styleIdNames.addItem(89, "Document Map");
        styleIdNames.addItem(90, "Plain Text");
        // The first run of keys ends at 91 and the next addItem uses 94. As a result,
        // getLatentStyleName(92) and getLatentStyleName(93) fall through to the numeric-text
        // branch.
        styleIdNames.addItem(91, "E-mail Signature");
        // Keys 94 to 104 hold the HTML-related names, from Normal (Web) to HTML Variable, in one
        // unbroken run.
        styleIdNames.addItem(94, "Normal (Web)");
        styleIdNames.addItem(95, "HTML Acronym");
        styleIdNames.addItem(96, "HTML Address");
        styleIdNames.addItem(97, "HTML Cite");
        styleIdNames.addItem(98, "HTML Code");
        styleIdNames.addItem(99, "HTML Definition");
        styleIdNames.addItem(100, "HTML Keyboard");
        styleIdNames.addItem(101, "HTML Preformatted");
        styleIdNames.addItem(102, "HTML Sample");
        styleIdNames.addItem(103, "HTML Typewriter");
        styleIdNames.addItem(104, "HTML Variable");
        styleIdNames.addItem(105, "Table Normal");
        styleIdNames.addItem(106, "Comment Subject");
        styleIdNames.addItem(107, "No List");
        // Keys 108 to 110 hold names written with slashes. They are plain strings, and the slashes
        // carry no meaning to the lookup.
        styleIdNames.addItem(108, "1 / a / i");
        styleIdNames.addItem(109, "1 / 1.1 / 1.1.1");
        styleIdNames.addItem(110, "Article / Section");
        // Keys 111 to 152 hold forty-two numbered table style names grouped by family: Simple,
        // Classic, Colorful, Columns, Grid, List, 3D effects, then single entries and the Subtle
        // and Web groups.
        styleIdNames.addItem(111, "Table Simple 1");
        styleIdNames.addItem(112, "Table Simple 2");
        styleIdNames.addItem(113, "Table Simple 3");
        styleIdNames.addItem(114, "Table Classic 1");
        styleIdNames.addItem(115, "Table Classic 2");
        styleIdNames.addItem(116, "Table Classic 3");
        styleIdNames.addItem(117, "Table Classic 4");
        styleIdNames.addItem(118, "Table Colorful 1");
        styleIdNames.addItem(119, "Table Colorful 2");
        styleIdNames.addItem(120, "Table Colorful 3");
        styleIdNames.addItem(121, "Table Columns 1");
        styleIdNames.addItem(122, "Table Columns 2");
        styleIdNames.addItem(123, "Table Columns 3");
        styleIdNames.addItem(124, "Table Columns 4");
        styleIdNames.addItem(125, "Table Columns 5");
        styleIdNames.addItem(126, "Table Grid 1");
        styleIdNames.addItem(127, "Table Grid 2");
        styleIdNames.addItem(128, "Table Grid 3");
        styleIdNames.addItem(129, "Table Grid 4");
        styleIdNames.addItem(130, "Table Grid 5");
        styleIdNames.addItem(131, "Table Grid 6");
        styleIdNames.addItem(132, "Table Grid 7");
        styleIdNames.addItem(133, "Table Grid 8");
        styleIdNames.addItem(134, "Table List 1");
        styleIdNames.addItem(135, "Table List 2");
        styleIdNames.addItem(136, "Table List 3");
        styleIdNames.addItem(137, "Table List 4");
        styleIdNames.addItem(138, "Table List 5");
        styleIdNames.addItem(139, "Table List 6");
        styleIdNames.addItem(140, "Table List 7");
        styleIdNames.addItem(141, "Table List 8");
        styleIdNames.addItem(142, "Table 3D effects 1");
        styleIdNames.addItem(143, "Table 3D effects 2");
        styleIdNames.addItem(144, "Table 3D effects 3");
        styleIdNames.addItem(145, "Table Contemporary");
        styleIdNames.addItem(146, "Table Elegant");
        styleIdNames.addItem(147, "Table Professional");
        styleIdNames.addItem(148, "Table Subtle 1");
        styleIdNames.addItem(149, "Table Subtle 2");
        styleIdNames.addItem(150, "Table Web 1");
        styleIdNames.addItem(151, "Table Web 2");
        styleIdNames.addItem(152, "Table Web 3");
        styleIdNames.addItem(153, "Balloon Text");
        styleIdNames.addItem(154, "Table Grid");
        styleIdNames.addItem(155, "Table Theme");
        styleIdNames.addItem(156, "Placeholder Text");
        styleIdNames.addItem(157, "No Spacing");
        // Keys 158 to 171 hold fourteen table style names with no accent suffix. In order: Light
        // Shading, List and Grid; Medium Shading 1 and 2; Medium List 1 and 2; Medium Grid 1 to 3;
        // Dark List; then Colorful Shading, List and Grid.
        styleIdNames.addItem(158, "Light Shading");
        styleIdNames.addItem(159, "Light List");
        styleIdNames.addItem(160, "Light Grid");
        styleIdNames.addItem(161, "Medium Shading 1");
        styleIdNames.addItem(162, "Medium Shading 2");
        styleIdNames.addItem(163, "Medium List 1");
        styleIdNames.addItem(164, "Medium List 2");
        styleIdNames.addItem(165, "Medium Grid 1");
        styleIdNames.addItem(166, "Medium Grid 2");
        styleIdNames.addItem(167, "Medium Grid 3");
        styleIdNames.addItem(168, "Dark List");
        styleIdNames.addItem(169, "Colorful Shading");
        styleIdNames.addItem(170, "Colorful List");
        styleIdNames.addItem(171, "Colorful Grid");
        // The same fourteen names with an Accent 1 suffix are split in two. Keys 172 to 177 hold
        // the first six and 182 to 189 hold the remaining eight, with non-table names at 178 to
        // 181 in between.
        styleIdNames.addItem(172, "Light Shading - Accent 1");
        styleIdNames.addItem(173, "Light List - Accent 1");
        styleIdNames.addItem(174, "Light Grid - Accent 1");
        styleIdNames.addItem(175, "Medium Shading 1 - Accent 1");
        styleIdNames.addItem(176, "Medium Shading 2 - Accent 1");
        styleIdNames.addItem(177, "Medium List 1 - Accent 1");
        // Revision, List Paragraph, Quote and Intense Quote sit at 178 to 181, between the two
        // halves of the Accent 1 block.
        styleIdNames.addItem(178, "Revision");
        styleIdNames.addItem(179, "List Paragraph");
        styleIdNames.addItem(180, "Quote");
        styleIdNames.addItem(181, "Intense Quote");
        styleIdNames.addItem(182, "Medium List 2 - Accent 1");
        styleIdNames.addItem(183, "Medium Grid 1 - Accent 1");
        styleIdNames.addItem(184, "Medium Grid 2 - Accent 1");
        styleIdNames.addItem(185, "Medium Grid 3 - Accent 1");
        styleIdNames.addItem(186, "Dark List - Accent 1");
        styleIdNames.addItem(187, "Colorful Shading - Accent 1");
        styleIdNames.addItem(188, "Colorful List - Accent 1");
        styleIdNames.addItem(189, "Colorful Grid - Accent 1");
        // From Accent 2 on, each accent gets fourteen consecutive keys, in the same order as 158
        // to 171. The first key for accent n is 190 + 14 × (n − 2). Accent 4 therefore starts at
        // 190 + 28 = 218, and Accent 6 at 190 + 56 = 246, ending at 259.
        styleIdNames.addItem(190, "Light Shading - Accent 2");
        styleIdNames.addItem(191, "Light List - Accent 2");
        styleIdNames.addItem(192, "Light Grid - Accent 2");
        styleIdNames.addItem(193, "Medium Shading 1 - Accent 2");
        styleIdNames.addItem(194, "Medium Shading 2 - Accent 2");
        styleIdNames.addItem(195, "Medium List 1 - Accent 2");
        styleIdNames.addItem(196, "Medium List 2 - Accent 2");
        styleIdNames.addItem(197, "Medium Grid 1 - Accent 2");
        styleIdNames.addItem(198, "Medium Grid 2 - Accent 2");
        styleIdNames.addItem(199, "Medium Grid 3 - Accent 2");
        styleIdNames.addItem(200, "Dark List - Accent 2");
        styleIdNames.addItem(201, "Colorful Shading - Accent 2");
        styleIdNames.addItem(202, "Colorful List - Accent 2");
        styleIdNames.addItem(203, "Colorful Grid - Accent 2");
        styleIdNames.addItem(204, "Light Shading - Accent 3");
        styleIdNames.addItem(205, "Light List - Accent 3");
        styleIdNames.addItem(206, "Light Grid - Accent 3");
        styleIdNames.addItem(207, "Medium Shading 1 - Accent 3");
        styleIdNames.addItem(208, "Medium Shading 2 - Accent 3");
        styleIdNames.addItem(209, "Medium List 1 - Accent 3");
        styleIdNames.addItem(210, "Medium List 2 - Accent 3");
        styleIdNames.addItem(211, "Medium Grid 1 - Accent 3");
        styleIdNames.addItem(212, "Medium Grid 2 - Accent 3");
        styleIdNames.addItem(213, "Medium Grid 3 - Accent 3");
        styleIdNames.addItem(214, "Dark List - Accent 3");
        styleIdNames.addItem(215, "Colorful Shading - Accent 3");
        styleIdNames.addItem(216, "Colorful List - Accent 3");
        styleIdNames.addItem(217, "Colorful Grid - Accent 3");
        styleIdNames.addItem(218, "Light Shading - Accent 4");
        styleIdNames.addItem(219, "Light List - Accent 4");
        styleIdNames.addItem(220, "Light Grid - Accent 4");
        styleIdNames.addItem(221, "Medium Shading 1 - Accent 4");
        styleIdNames.addItem(222, "Medium Shading 2 - Accent 4");
        styleIdNames.addItem(223, "Medium List 1 - Accent 4");
        styleIdNames.addItem(224, "Medium List 2 - Accent 4");
        styleIdNames.addItem(225, "Medium Grid 1 - Accent 4");
        styleIdNames.addItem(226, "Medium Grid 2 - Accent 4");
        styleIdNames.addItem(227, "Medium Grid 3 - Accent 4");
        styleIdNames.addItem(228, "Dark List - Accent 4");
        styleIdNames.addItem(229, "Colorful Shading - Accent 4");
        styleIdNames.addItem(230, "Colorful List - Accent 4");
        styleIdNames.addItem(231, "Colorful Grid - Accent 4");
        styleIdNames.addItem(232, "Light Shading - Accent 5");
        styleIdNames.addItem(233, "Light List - Accent 5");
        styleIdNames.addItem(234, "Light Grid - Accent 5");
        styleIdNames.addItem(235, "Medium Shading 1 - Accent 5");
        styleIdNames.addItem(236, "Medium Shading 2 - Accent 5");
        styleIdNames.addItem(237, "Medium List 1 - Accent 5");
        styleIdNames.addItem(238, "Medium List 2 - Accent 5");
        styleIdNames.addItem(239, "Medium Grid 1 - Accent 5");
        styleIdNames.addItem(240, "Medium Grid 2 - Accent 5");
        styleIdNames.addItem(241, "Medium Grid 3 - Accent 5");
        styleIdNames.addItem(242, "Dark List - Accent 5");
        styleIdNames.addItem(243, "Colorful Shading - Accent 5");
        styleIdNames.addItem(244, "Colorful List - Accent 5");
        styleIdNames.addItem(245, "Colorful Grid - Accent 5");
        styleIdNames.addItem(246, "Light Shading - Accent 6");
        styleIdNames.addItem(247, "Light List - Accent 6");
        styleIdNames.addItem(248, "Light Grid - Accent 6");
        styleIdNames.addItem(249, "Medium Shading 1 - Accent 6");
        styleIdNames.addItem(250, "Medium Shading 2 - Accent 6");
        styleIdNames.addItem(251, "Medium List 1 - Accent 6");
        styleIdNames.addItem(252, "Medium List 2 - Accent 6");
        styleIdNames.addItem(253, "Medium Grid 1 - Accent 6");
        styleIdNames.addItem(254, "Medium Grid 2 - Accent 6");
        styleIdNames.addItem(255, "Medium Grid 3 - Accent 6");
        styleIdNames.addItem(256, "Dark List - Accent 6");
        styleIdNames.addItem(257, "Colorful Shading - Accent 6");
        styleIdNames.addItem(258, "Colorful List - Accent 6");
        styleIdNames.addItem(259, "Colorful Grid - Accent 6");
        // Keys 260 to 266 close the table with emphasis, reference, title and heading names. 266,
        // TOC Heading, is the highest key, so any larger value, such as
        // WordStyleIdentifier.WD_STYLE_USER (4094), comes back as its number in text.
        styleIdNames.addItem(260, "Subtle Emphasis");
        styleIdNames.addItem(261, "Intense Emphasis");
        styleIdNames.addItem(262, "Subtle Reference");
        styleIdNames.addItem(263, "Intense Reference");
        styleIdNames.addItem(264, "Book Title");
        styleIdNames.addItem(265, "Bibliography");
        styleIdNames.addItem(266, "TOC Heading");
    }

    /**
     * Gets the base style.
     *
     * @return Returns the base style.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyle.BasedOn")
    public final StringValue getBasedOn() {
        // Returns the same object that getElements wraps under basedOn; no copy is made.
        return this.basedOn;
    }

    /**
     * Sets the base style.
     *
     * @param basedOn Must be set to the identifier of the base style.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyle.BasedOn")
    public final void setBasedOn(StringValue basedOn) {
        // Stores the reference as given. Null is not rejected and becomes the value paired with
        // basedOn in getElements.
        this.basedOn = basedOn;
    }

    /**
     * Gets the default flag of the style.
     *
     * @return Returns the default flag of the style.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyle.Default")
    public final OnOffValue2 getDefaultStyle() {
        // Returns the same object that getAttributes places in its default attribute.
        return this.defaultStyle;
    }

    /**
     * Sets the default flag of the style.
     *
     * @param defaultStyle Must be set to the default flag of the style.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyle.Default")
    public final void setDefaultStyle(OnOffValue2 defaultStyle) {
        // Stores the flag used for the default attribute; null is not rejected.
        this.defaultStyle = defaultStyle;
    }

    /**
     * Gets the paragraph style properties.
     *
     * @return Returns paragraph style properties.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyle.PPr")
    public final ParagraphProperties getParagraphProperties() {
        // Returns the same object that getElements wraps under pPr.
        return this.paragraphProperties;
    }

    /**
     * Sets the paragraph style properties.
     *
     * @param paragraphProperties Must be set to paragraph style properties.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyle.PPr")
    public final void setParagraphProperties(ParagraphProperties paragraphProperties) {
        // Replaces the pPr block wholesale; the previous object is dropped, not merged with the
        // new one.
        this.paragraphProperties = paragraphProperties;
    }

    /**
     * Gets the text style properties.
     *
     * @return Returns text style properties.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyle.RPr")
    public final RunProperties getRunProperties() {
        // Returns the same object that getElements wraps under rPr.
        return this.runProperties;
    }

    /**
     * Sets the text style properties.
     *
     * @param runProperties Must be set to text style properties.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyle.RPr")
    public final void setRunProperties(RunProperties runProperties) {
        // Replaces the rPr block wholesale; nothing from the previous object carries over.
        this.runProperties = runProperties;
    }

    /**
     * Gets the style identifier of the instance.
     *
     * @return Returns the identifier of the style.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyle.StyleId")
    public final String getStyleId() {
        // Returns the text that getAttributes writes as the styleId attribute.
        return this.styleId;
    }

    /**
     * Sets the style identifier of the instance.
     *
     * @param styleId Must be set to style identifier.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyle.StyleId")
    public final void setStyleId(String styleId) {
        // Stores the identifier unchecked; empty or null text goes straight into the styleId
        // attribute on the next getAttributes call.
        this.styleId = styleId;
    }

    /**
     * Gets the table row style properties.
     *
     * @return Returns table row style properties.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyle.TrPr")
    public final TableRowProperties getRowProperties() {
        // Returns the same object that getElements wraps under trPr.
        return this.rowProperties;
    }

    /**
     * Sets the table row style properties.
     *
     * @param rowProperties Must be set to table row style properties.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyle.TrPr")
    public final void setRowProperties(TableRowProperties rowProperties) {
        // Replaces the trPr block. No check ties it to the style kind, so it can be set on a style
        // whose type is not TABLE.
        this.rowProperties = rowProperties;
    }

    /**
     * Gets the kind of the style.
     *
     * @return Returns the kind of the style.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyle.Type")
    public final WordStyleKind getType() {
        // Returns the stored kind. The field has no initializer, so this is null until setType is
        // called.
        return this.type;
    }

    /**
     * Sets the kind of the style.
     *
     * @param type Must be set to the kind of the style.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.Rendering.Doc.ML.Wstyle.Type")
    public final void setType(WordStyleKind type) {
        // The kind set here is turned into text only when getAttributes runs, not at assignment,
        // so a later setType call still changes the output.
        this.type = type;
    }

    /**
     * Builds a new list on every call and returns exactly three attributes, in the fixed order
     * type, styleId, default. Nothing is cached, so a value changed through a setter shows up on
     * the next call.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wstyle.GetAttributes()")
    public final XmlWordAttribute[] getAttributes() {
        // List2 is used without a type argument, which is why the toArray result below needs a
        // cast.
        List2 attributes = new List2();
        // Only the kind is converted here, through enumToString with the WordStyleKind class as
        // the lookup type. How a null type is rendered is left to enumToString.
        attributes.addItem(new XmlWordAttribute("type", XmlWordAttribute.enumToString(WordStyleKind.class, type)));
        attributes.addItem(new XmlWordAttribute("styleId", styleId));
        // The on/off flag object is passed as is, not as text, unlike the kind above.
        attributes.addItem(new XmlWordAttribute("default", defaultStyle));
        // Because List2 is raw, its toArray returns a type the compiler treats as Object[], and
        // the cast restores XmlWordAttribute[].
        return (XmlWordAttribute[]) attributes.toArray(new XmlWordAttribute[0]);
    }

    /**
     * Builds twenty name and value pairs on every call, in a fixed order: the simple values from
     * name through rsid first, then the six property blocks. Every field except styleId, type and
     * defaultStyle appears exactly once. Each is added whether or not it has been set, so unset
     * fields still produce an entry paired with null.
     */
    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wstyle.GetElements()")
    public final XmlWordElement[] getElements() {
        List2 elements = new List2();
        // Tag names are literal strings. Renaming a field leaves the output unchanged, but editing
        // a string here changes the tag.
        elements.addItem(new XmlWordElement("name", name));
        elements.addItem(new XmlWordElement("aliases", aliases));
        // sti sits between aliases and basedOn. Moving any of these lines changes that element's
        // index in the returned array.
        elements.addItem(new XmlWordElement("sti", sti));
        elements.addItem(new XmlWordElement("basedOn", basedOn));
        elements.addItem(new XmlWordElement("next", next));
        elements.addItem(new XmlWordElement("link", link));
        // The eight on/off flags run from autoRedefine to personalReply with nothing else between
        // them, and rsid follows.
        elements.addItem(new XmlWordElement("autoRedefine", autoRedefine));
        elements.addItem(new XmlWordElement("hidden", hidden));
        elements.addItem(new XmlWordElement("semiHidden", semiHidden));
        elements.addItem(new XmlWordElement("locked", locked));
        elements.addItem(new XmlWordElement("personal", personal));
        elements.addItem(new XmlWordElement("personalCompose", personalCompose));
        elements.addItem(new XmlWordElement("personalReply", personalReply));
        elements.addItem(new XmlWordElement("rsid", rsid));
        // The property blocks are added as pPr, rPr, tblPr, trPr, tcPr, tblStylePr. This differs
        // from the field declaration order, where tcPr is declared before trPr.
        elements.addItem(new XmlWordElement("pPr", paragraphProperties));
        elements.addItem(new XmlWordElement("rPr", runProperties));
        elements.addItem(new XmlWordElement("tblPr", tableProperties));
        elements.addItem(new XmlWordElement("trPr", rowProperties));
        elements.addItem(new XmlWordElement("tcPr", cellProperties));
        elements.addItem(new XmlWordElement("tblStylePr", tableStyleProperties));
        // Same raw-list cast as in getAttributes, here restoring XmlWordElement[].
        return (XmlWordElement[]) elements.toArray(new XmlWordElement[0]);
    }

    /**
     * Returns the latent style name for the specified built-in style identifier.
     *
     * @param id Identifier of the built-in style, included to the latent styles.
     * @return Returns the name of the latent style, or the identifier as text if it is not a known built-in style.
     */
    @ApiType
    @Static
    @DocReference(value = "M:Aspose.Html.Rendering.Doc.ML.Wstyle.GetLatentStyleName(int)")
    public static String getLatentStyleName(int id) {
        // containsKey guards get_Item, so the indexer is only called with an id that is present;
        // for id 1 this branch returns Heading 1.
        if (styleIdNames.containsKey(id)) {
            return styleIdNames.get_Item(id);
        } else {
            // Ids with no entry take this branch: 92, 93, negatives, anything above 266, and the
            // 4094 and 4095 constants of WordStyleIdentifier. The id is formatted by
            // IntParser.format, giving the identifier as text as the method's description states.
            return IntParser.format(id);
        }
    }

    /**
     * Contains a collection of values corresponding to the style kind.
     *
     * @see WordStyle#getType
     * @see WordStyle#setType
     */
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wstyle.WstyleKindValue")
    public static final class WordStyleKind extends EnumValueBase {
        /**
         * Each kind pairs an int constant with one shared instance built from it. The int is
         * passed to the EnumValueBase super constructor and is also what EnumBase registers below.
         * Values run from 0 to 4 with no gaps.
         */
        public static final int PARAGRAPH_VALUE = 0;
        /**
         * Paragraph style.
         */
        public static final WordStyleKind PARAGRAPH = new WordStyleKind(PARAGRAPH_VALUE);

        /**
         * Value 1. The int constants are compile-time constants, so code reading CHARACTER_VALUE
         * has 1 built in when compiled and must be rebuilt if the number changes.
         */
        public static final int CHARACTER_VALUE = 1;
        /**
         * Character style.
         */
        public static final WordStyleKind CHARACTER = new WordStyleKind(CHARACTER_VALUE);

        /**
         * Value 2. Only tag names associate this kind with the tblPr, trPr, tcPr and tblStylePr
         * slots of WordStyle; nothing in the code enforces that pairing.
         */
        public static final int TABLE_VALUE = 2;
        /**
         * Table style.
         */
        public static final WordStyleKind TABLE = new WordStyleKind(TABLE_VALUE);

        /**
         * Value 3, registered below under the name List.
         */
        public static final int LIST_VALUE = 3;
        /**
         * List style.
         */
        public static final WordStyleKind LIST = new WordStyleKind(LIST_VALUE);

        /**
         * Value 4, the last kind. It is registered under the name NullValue, not Null, so lookups
         * by registered name must use NullValue.
         */
        public static final int NULL_VALUE = 4;
        /**
         * Null style kind.
         */
        public static final WordStyleKind NULL = new WordStyleKind(NULL_VALUE);

        /**
         * Private, so the five constants above are the only instances ordinary code can obtain;
         * this is what makes an identity comparison such as type == WordStyleKind.TABLE
         * meaningful.
         */
        private WordStyleKind(int value) {
            super(value);
        }

        static {
            // Static initializers run in textual order, so the five instances already exist when
            // this registration runs. The builder is an anonymous subclass whose instance
            // initializer calls add for each name and int. The registration ties
            // WordStyleKind.class to Integer-valued entries.
            EnumBase.register(new EnumBase.EnumEntryBuilder(WordStyleKind.class, Integer.class) {{
                // Names are registered in value order 0 to 4, one per constant.
                add("Paragraph", PARAGRAPH_VALUE);
                add("Character", CHARACTER_VALUE);
                add("Table", TABLE_VALUE);
                add("List", LIST_VALUE);
                add("NullValue", NULL_VALUE);
            }});
        }
    }

    /**
     * Contains standard constants for style identifiers.
     *
     * @see WordStyle
     */
    @ApiClass
    @ApiType
    @DocReference(value = "T:Aspose.Html.Rendering.Doc.ML.Wstyle.StyleIdentifier")
    public static final class WordStyleIdentifier extends EnumBase {
        /**
         * Unlike WordStyleKind, this class holds only int constants and no instances. Each value
         * is also a key of styleIdNames, so getLatentStyleName(WD_STYLE_TITLE) returns Title. As
         * compile-time constants, these values are copied into calling code at compile time.
         */
        public static final int WD_STYLE_NORMAL = 0;
        /**
         * Heading constants equal their own level, so level n is WD_STYLE_HEADING_1 + (n − 1);
         * level 6 gives 6.
         */
        public static final int WD_STYLE_HEADING_1 = 1;
        public static final int WD_STYLE_HEADING_2 = 2;
        public static final int WD_STYLE_HEADING_3 = 3;
        public static final int WD_STYLE_HEADING_4 = 4;
        public static final int WD_STYLE_HEADING_5 = 5;
        public static final int WD_STYLE_HEADING_6 = 6;
        public static final int WD_STYLE_HEADING_7 = 7;
        public static final int WD_STYLE_HEADING_8 = 8;
        public static final int WD_STYLE_HEADING_9 = 9;
        /**
         * Index levels 1 to 9 occupy 10 to 18, so level n is 9 + n; level 4 gives 13.
         */
        public static final int WD_STYLE_INDEX_1 = 10;
        public static final int WD_STYLE_INDEX_2 = 11;
        public static final int WD_STYLE_INDEX_3 = 12;
        public static final int WD_STYLE_INDEX_4 = 13;
        public static final int WD_STYLE_INDEX_5 = 14;
        public static final int WD_STYLE_INDEX_6 = 15;
        public static final int WD_STYLE_INDEX_7 = 16;
        public static final int WD_STYLE_INDEX_8 = 17;
        public static final int WD_STYLE_INDEX_9 = 18;
        /**
         * TOC levels 1 to 9 occupy 19 to 27, so level n is 18 + n; level 9 gives 27.
         */
        public static final int WD_STYLE_TOC_1 = 19;
        public static final int WD_STYLE_TOC_2 = 20;
        public static final int WD_STYLE_TOC_3 = 21;
        public static final int WD_STYLE_TOC_4 = 22;
        public static final int WD_STYLE_TOC_5 = 23;
        public static final int WD_STYLE_TOC_6 = 24;
        public static final int WD_STYLE_TOC_7 = 25;
        public static final int WD_STYLE_TOC_8 = 26;
        public static final int WD_STYLE_TOC_9 = 27;
        public static final int WD_STYLE_NORMAL_INDENT = 28;
        public static final int WD_STYLE_FOOTNOTE_TEXT = 29;
        public static final int WD_STYLE_COMMENT_TEXT = 30;
        public static final int WD_STYLE_HEADER = 31;
        public static final int WD_STYLE_FOOTER = 32;
        public static final int WD_STYLE_INDEX_HEADING = 33;
        public static final int WD_STYLE_CAPTION = 34;
        public static final int WD_STYLE_TABLE_OF_FIGURES = 35;
        public static final int WD_STYLE_ENVELOPE_ADDRESS = 36;
        public static final int WD_STYLE_ENVELOPE_RETURN = 37;
        public static final int WD_STYLE_FOOTNOTE_REFERENCE = 38;
        public static final int WD_STYLE_COMMENT_REFERENCE = 39;
        public static final int WD_STYLE_LINE_NUMBER = 40;
        public static final int WD_STYLE_PAGE_NUMBER = 41;
        public static final int WD_STYLE_ENDNOTE_REFERENCE = 42;
        public static final int WD_STYLE_ENDNOTE_TEXT = 43;
        public static final int WD_STYLE_TABLE_OF_AUTHORITIES = 44;
        public static final int WD_STYLE_MACRO_TEXT = 45;
        public static final int WD_STYLE_TOA_HEADING = 46;
        /**
         * The list constants follow the dictionary's blocks: 47 to 49 for the base entries, then
         * 50 to 53, 54 to 57 and 58 to 61 for levels 2 to 5.
         */
        public static final int WD_STYLE_LIST = 47;
        public static final int WD_STYLE_LIST_BULLET = 48;
        public static final int WD_STYLE_LIST_NUMBER = 49;
        public static final int WD_STYLE_LIST_2 = 50;
        public static final int WD_STYLE_LIST_3 = 51;
        public static final int WD_STYLE_LIST_4 = 52;
        public static final int WD_STYLE_LIST_5 = 53;
        public static final int WD_STYLE_LIST_BULLET_2 = 54;
        public static final int WD_STYLE_LIST_BULLET_3 = 55;
        public static final int WD_STYLE_LIST_BULLET_4 = 56;
        public static final int WD_STYLE_LINE_NUMBER_1 = 57;
        public static final int WD_STYLE_LIST_NUMBER_2 = 58;
        public static final int WD_STYLE_LIST_NUMBER_3 = 59;
        public static final int WD_STYLE_LIST_NUMBER_4 = 60;
        public static final int WD_STYLE_LIST_NUMBER_5 = 61;
        public static final int WD_STYLE_TITLE = 62;
        public static final int WD_STYLE_CLOSING = 63;
        public static final int WD_STYLE_SIGNATURE = 64;
        public static final int WD_STYLE_DEFAULT_PARAGRAPH_FONT = 65;
        public static final int WD_STYLE_BODY_TEXT = 66;
        public static final int WD_STYLE_BODY_TEXT_INDENT = 67;
        /**
         * List Continue uses 68 for the base entry and 67 + n for level n, so level 4 is 71.
         */
        public static final int WD_STYLE_LIST_CONTINUE = 68;
        public static final int WD_STYLE_LIST_CONTINUE_2 = 69;
        public static final int WD_STYLE_LIST_CONTINUE_3 = 70;
        public static final int WD_STYLE_LIST_CONTINUE_4 = 71;
        public static final int WD_STYLE_LIST_CONTINUE_5 = 72;
        public static final int WD_STYLE_MESSAGE_HEADER = 73;
        public static final int WD_STYLE_SUBTITLE = 74;
        public static final int WD_STYLE_SALUTATION = 75;
        public static final int WD_STYLE_DATE = 76;
        public static final int WD_STYLE_BODY_TEXT_FIRST_INDENT = 77;
        public static final int WD_STYLE_BODY_TEXT_FIRST_INDENT_2 = 78;
        public static final int WD_STYLE_NOTE_HEADING = 79;
        public static final int WD_STYLE_BODY_TEXT_2 = 80;
        public static final int WD_STYLE_BODY_TEXT_3 = 81;
        public static final int WD_STYLE_BODY_TEXT_INDENT_2 = 82;
        public static final int WD_STYLE_BODY_TEXT_INDENT_3 = 83;
        public static final int WD_STYLE_BLOCK_QUOTATION = 84;
        public static final int WD_STYLE_HYPERLINK = 85;
        public static final int WD_STYLE_HYPERLINK_FOLLOWED = 86;
        public static final int WD_STYLE_STRONG = 87;
        public static final int WD_STYLE_EMPHASIS = 88;
        public static final int WD_STYLE_NAV_PANE = 89;
        public static final int WD_STYLE_PLAIN_TEXT = 90;
        /**
         * Values jump from 91 to 94. Neither the constants nor the dictionary keys use 92 or 93.
         */
        public static final int WD_STYLE_EMAIL = 91;
        /**
         * The HTML-related constants take 94 to 104 in one run, matching dictionary keys 94 to
         * 104.
         */
        public static final int WD_STYLE_HTML_NORMAL = 94;
        public static final int WD_STYLE_HTML_ACRONYM = 95;
        public static final int WD_STYLE_HTML_ADDRESS = 96;
        public static final int WD_STYLE_HTML_CITE = 97;
        public static final int WD_STYLE_HTML_CODE = 98;
        public static final int WD_STYLE_HTML_DFN = 99;
        public static final int WD_STYLE_HTML_KBD = 100;
        public static final int WD_STYLE_HTML_PRE = 101;
        public static final int WD_STYLE_HTML_SAMP = 102;
        public static final int WD_STYLE_HTML_TT = 103;
        public static final int WD_STYLE_HTML_VAR = 104;
        /**
         * Both of these constants equal 105, so they are interchangeable as arguments;
         * getLatentStyleName returns Table Normal for either.
         */
        public static final int WD_STYLE_NORMAL_TABLE_1 = 105;
        public static final int WD_STYLE_NORMAL_TABLE_2 = 105;
        /**
         * From 106 to 156, each constant carries its number in the field name. The registered
         * names for these values come from the builder below, not from the field names.
         */
        public static final int STYLE_106 = 106;
        public static final int STYLE_107 = 107;
        public static final int STYLE_108 = 108;
        public static final int STYLE_109 = 109;
        public static final int STYLE_110 = 110;
        public static final int STYLE_111 = 111;
        public static final int STYLE_112 = 112;
        public static final int STYLE_113 = 113;
        public static final int STYLE_114 = 114;
        public static final int STYLE_115 = 115;
        public static final int STYLE_116 = 116;
        public static final int STYLE_117 = 117;
        public static final int STYLE_118 = 118;
        public static final int STYLE_119 = 119;
        public static final int STYLE_120 = 120;
        public static final int STYLE_121 = 121;
        public static final int STYLE_122 = 122;
        public static final int STYLE_123 = 123;
        public static final int STYLE_124 = 124;
        public static final int STYLE_125 = 125;
        public static final int STYLE_126 = 126;
        public static final int STYLE_127 = 127;
        public static final int STYLE_128 = 128;
        public static final int STYLE_129 = 129;
        public static final int STYLE_130 = 130;
        public static final int STYLE_131 = 131;
        public static final int STYLE_132 = 132;
        public static final int STYLE_133 = 133;
        public static final int STYLE_134 = 134;
        public static final int STYLE_135 = 135;
        public static final int STYLE_136 = 136;
        public static final int STYLE_137 = 137;
        public static final int STYLE_138 = 138;
        public static final int STYLE_139 = 139;
        public static final int STYLE_140 = 140;
        public static final int STYLE_141 = 141;
        public static final int STYLE_142 = 142;
        public static final int STYLE_143 = 143;
        public static final int STYLE_144 = 144;
        public static final int STYLE_145 = 145;
        public static final int STYLE_146 = 146;
        public static final int STYLE_147 = 147;
        public static final int STYLE_148 = 148;
        public static final int STYLE_149 = 149;
        public static final int STYLE_150 = 150;
        public static final int STYLE_151 = 151;
        public static final int STYLE_152 = 152;
        public static final int STYLE_153 = 153;
        public static final int STYLE_154 = 154;
        public static final int STYLE_155 = 155;
        public static final int STYLE_156 = 156;
        /**
         * 157 to 177 cover the object style and the plain and first-accent table styles, in the
         * same order as dictionary keys 157 to 177.
         */
        public static final int WD_STYLE_NORMAL_OBJECT = 157;
        public static final int WD_STYLE_TABLE_LIGHT_SHADING = 158;
        public static final int WD_STYLE_TABLE_LIGHT_LIST = 159;
        public static final int WD_STYLE_TABLE_LIGHT_GRID = 160;
        public static final int WD_STYLE_TABLE_MEDIUM_SHADING_1 = 161;
        public static final int WD_STYLE_TABLE_MEDIUM_SHADING_2 = 162;
        public static final int WD_STYLE_TABLE_MEDIUM_LIST_1 = 163;
        public static final int WD_STYLE_TABLE_MEDIUM_LIST_2 = 164;
        public static final int WD_STYLE_TABLE_MEDIUM_GRID_1 = 165;
        public static final int WD_STYLE_TABLE_MEDIUM_GRID_2 = 166;
        public static final int WD_STYLE_TABLE_MEDIUM_GRID_3 = 167;
        public static final int WD_STYLE_TABLE_DARK_LIST = 168;
        public static final int WD_STYLE_TABLE_COLORFUL_SHADING = 169;
        public static final int WD_STYLE_TABLE_COLORFUL_LIST = 170;
        public static final int WD_STYLE_TABLE_COLORFUL_GRID = 171;
        public static final int WD_STYLE_TABLE_LIGHT_SHADING_ACCENT_1 = 172;
        public static final int WD_STYLE_TABLE_LIGHT_LIST_ACCENT_1 = 173;
        public static final int WD_STYLE_TABLE_LIGHT_GRID_ACCENT_1 = 174;
        public static final int WD_STYLE_TABLE_MEDIUM_SHADING_1_ACCENT_1 = 175;
        public static final int WD_STYLE_TABLE_MEDIUM_SHADING_2_ACCENT_1 = 176;
        public static final int WD_STYLE_TABLE_MEDIUM_LIST_1_ACCENT_1 = 177;
        /**
         * 178 is numbered the same way as 106 to 156 and sits between the two halves of the
         * first-accent table block.
         */
        public static final int STYLE_178 = 178;
        /**
         * 179 to 181 are the list paragraph and quote styles, matching dictionary keys 179 to 181.
         */
        public static final int WD_STYLE_LIST_PARAGRAPH = 179;
        public static final int WD_STYLE_QUOTE = 180;
        public static final int WD_STYLE_INTENSE_QUOTE = 181;
        /**
         * 182 to 259 continue the numbered constants without gaps, one per dictionary key in that
         * range.
         */
        public static final int STYLE_182 = 182;
        public static final int STYLE_183 = 183;
        public static final int STYLE_184 = 184;
        public static final int STYLE_185 = 185;
        public static final int STYLE_186 = 186;
        public static final int STYLE_187 = 187;
        public static final int STYLE_188 = 188;
        public static final int STYLE_189 = 189;
        public static final int STYLE_190 = 190;
        public static final int STYLE_191 = 191;
        public static final int STYLE_192 = 192;
        public static final int STYLE_193 = 193;
        public static final int STYLE_194 = 194;
        public static final int STYLE_195 = 195;
        public static final int STYLE_196 = 196;
        public static final int STYLE_197 = 197;
        public static final int STYLE_198 = 198;
        public static final int STYLE_199 = 199;
        public static final int STYLE_200 = 200;
        public static final int STYLE_201 = 201;
        public static final int STYLE_202 = 202;
        public static final int STYLE_203 = 203;
        public static final int STYLE_204 = 204;
        public static final int STYLE_205 = 205;
        public static final int STYLE_206 = 206;
        public static final int STYLE_207 = 207;
        public static final int STYLE_208 = 208;
        public static final int STYLE_209 = 209;
        public static final int STYLE_210 = 210;
        public static final int STYLE_211 = 211;
        public static final int STYLE_212 = 212;
        public static final int STYLE_213 = 213;
        public static final int STYLE_214 = 214;
        public static final int STYLE_215 = 215;
        public static final int STYLE_216 = 216;
        public static final int STYLE_217 = 217;
        public static final int STYLE_218 = 218;
        public static final int STYLE_219 = 219;
        public static final int STYLE_220 = 220;
        public static final int STYLE_221 = 221;
        public static final int STYLE_222 = 222;
        public static final int STYLE_223 = 223;
        public static final int STYLE_224 = 224;
        public static final int STYLE_225 = 225;
        public static final int STYLE_226 = 226;
        public static final int STYLE_227 = 227;
        public static final int STYLE_228 = 228;
        public static final int STYLE_229 = 229;
        public static final int STYLE_230 = 230;
        public static final int STYLE_231 = 231;
        public static final int STYLE_232 = 232;
        public static final int STYLE_233 = 233;
        public static final int STYLE_234 = 234;
        public static final int STYLE_235 = 235;
        public static final int STYLE_236 = 236;
        public static final int STYLE_237 = 237;
        public static final int STYLE_238 = 238;
        public static final int STYLE_239 = 239;
        public static final int STYLE_240 = 240;
        public static final int STYLE_241 = 241;
        public static final int STYLE_242 = 242;
        public static final int STYLE_243 = 243;
        public static final int STYLE_244 = 244;
        public static final int STYLE_245 = 245;
        public static final int STYLE_246 = 246;
        public static final int STYLE_247 = 247;
        public static final int STYLE_248 = 248;
        public static final int STYLE_249 = 249;
        public static final int STYLE_250 = 250;
        public static final int STYLE_251 = 251;
        public static final int STYLE_252 = 252;
        public static final int STYLE_253 = 253;
        public static final int STYLE_254 = 254;
        public static final int STYLE_255 = 255;
        public static final int STYLE_256 = 256;
        public static final int STYLE_257 = 257;
        public static final int STYLE_258 = 258;
        public static final int STYLE_259 = 259;
        /**
         * 260 to 266 run without gaps up to WD_STYLE_TOC_HEADING, the highest value with a
         * dictionary name.
         */
        public static final int WD_STYLE_SUBTLE_EMPHASIS = 260;
        public static final int WD_STYLE_INTENSE_EMPHASIS = 261;
        public static final int WD_STYLE_SUBTLE_REFERENCE = 262;
        public static final int WD_STYLE_INTENSE_REFERENCE = 263;
        public static final int WD_STYLE_BOOK_TITLE = 264;
        public static final int WD_STYLE_BIBLIOGRAPHY = 265;
        public static final int WD_STYLE_TOC_HEADING = 266;
        /**
         * 4094 and 4095 lie far above the dictionary's range, so getLatentStyleName returns them
         * as their number in text.
         */
        public static final int WD_STYLE_USER = 4094;
        public static final int WD_STYLE_NULL = 4095;

        /**
         * Private and empty. The class holds constants and their registration, and no instance is
         * created anywhere in this class.
         */
        private WordStyleIdentifier() {

        }

        static {
            // Runs when WordStyleIdentifier is first initialized. register and EnumEntryBuilder
            // are reached without the EnumBase prefix because this class extends EnumBase. Each
            // add pairs a registered name with an int value, in ascending value order.
            register(new EnumEntryBuilder(WordStyleIdentifier.class, Integer.class) {{
                // Registered names are strings of their own and are matched by text, not by Java
                // field name. For example, WD_STYLE_HEADING_1 registers as wdStyleHeading1, so
                // code looking a value up by name must use these strings.
                add("wdStyleNormal", WD_STYLE_NORMAL);
                add("wdStyleHeading1", WD_STYLE_HEADING_1);
                add("wdStyleHeading2", WD_STYLE_HEADING_2);
                add("wdStyleHeading3", WD_STYLE_HEADING_3);
                add("wdStyleHeading4", WD_STYLE_HEADING_4);
                add("wdStyleHeading5", WD_STYLE_HEADING_5);
                add("wdStyleHeading6", WD_STYLE_HEADING_6);
                add("wdStyleHeading7", WD_STYLE_HEADING_7);
                add("wdStyleHeading8", WD_STYLE_HEADING_8);
                add("wdStyleHeading9", WD_STYLE_HEADING_9);
                add("wdStyleIndex1", WD_STYLE_INDEX_1);
                add("wdStyleIndex2", WD_STYLE_INDEX_2);
                add("wdStyleIndex3", WD_STYLE_INDEX_3);
                add("wdStyleIndex4", WD_STYLE_INDEX_4);
                add("wdStyleIndex5", WD_STYLE_INDEX_5);
                add("wdStyleIndex6", WD_STYLE_INDEX_6);
                add("wdStyleIndex7", WD_STYLE_INDEX_7);
                add("wdStyleIndex8", WD_STYLE_INDEX_8);
                add("wdStyleIndex9", WD_STYLE_INDEX_9);
                add("wdStyleTOC1", WD_STYLE_TOC_1);
                add("wdStyleTOC2", WD_STYLE_TOC_2);
                add("wdStyleTOC3", WD_STYLE_TOC_3);
                add("wdStyleTOC4", WD_STYLE_TOC_4);
                add("wdStyleTOC5", WD_STYLE_TOC_5);
                add("wdStyleTOC6", WD_STYLE_TOC_6);
                add("wdStyleTOC7", WD_STYLE_TOC_7);
                add("wdStyleTOC8", WD_STYLE_TOC_8);
                add("wdStyleTOC9", WD_STYLE_TOC_9);
                add("wdStyleNormalIndent", WD_STYLE_NORMAL_INDENT);
                add("wdStyleFootnoteText", WD_STYLE_FOOTNOTE_TEXT);
                add("wdStyleCommentText30", WD_STYLE_COMMENT_TEXT);
                add("wdStyleHeader", WD_STYLE_HEADER);
                add("wdStyleFooter", WD_STYLE_FOOTER);
                add("wdStyleIndexHeading", WD_STYLE_INDEX_HEADING);
                add("wdStyleCaption", WD_STYLE_CAPTION);
                add("wdStyleTableOfFigures", WD_STYLE_TABLE_OF_FIGURES);
                add("wdStyleEnvelopeAddress", WD_STYLE_ENVELOPE_ADDRESS);
                add("wdStyleEnvelopeReturn", WD_STYLE_ENVELOPE_RETURN);
                add("wdStyleFootnoteReference", WD_STYLE_FOOTNOTE_REFERENCE);
                add("wdStyleCommentReference", WD_STYLE_COMMENT_REFERENCE);
                add("wdStyleLineNumber", WD_STYLE_LINE_NUMBER);
                add("wdStylePageNumber", WD_STYLE_PAGE_NUMBER);
                add("wdStyleEndnoteReference", WD_STYLE_ENDNOTE_REFERENCE);
                add("wdStyleEndnoteText", WD_STYLE_ENDNOTE_TEXT);
                add("wdStyleTableOfAuthorities", WD_STYLE_TABLE_OF_AUTHORITIES);
                add("wdStyleMacroText", WD_STYLE_MACRO_TEXT);
                add("wdStyleTOAHeading", WD_STYLE_TOA_HEADING);
                add("wdStyleList", WD_STYLE_LIST);
                add("wdStyleListBullet", WD_STYLE_LIST_BULLET);
                add("wdStyleListNumber", WD_STYLE_LIST_NUMBER);
                add("wdStyleList2", WD_STYLE_LIST_2);
                add("wdStyleList3", WD_STYLE_LIST_3);
                add("wdStyleList4", WD_STYLE_LIST_4);
                add("wdStyleList5", WD_STYLE_LIST_5);
                add("wdStyleListBullet2", WD_STYLE_LIST_BULLET_2);
                add("wdStyleListBullet3", WD_STYLE_LIST_BULLET_3);
                add("wdStyleListBullet4", WD_STYLE_LIST_BULLET_4);
                add("wdStyleLineNumber1", WD_STYLE_LINE_NUMBER_1);
                add("wdStyleListNumber2", WD_STYLE_LIST_NUMBER_2);
                add("wdStyleListNumber3", WD_STYLE_LIST_NUMBER_3);
                add("wdStyleListNumber4", WD_STYLE_LIST_NUMBER_4);
                add("wdStyleListNumber5", WD_STYLE_LIST_NUMBER_5);
                add("wdStyleTitle", WD_STYLE_TITLE);
                add("wdStyleClosing", WD_STYLE_CLOSING);
                add("wdStyleSignature", WD_STYLE_SIGNATURE);
                add("wdStyleDefaultParagraphFont", WD_STYLE_DEFAULT_PARAGRAPH_FONT);
                add("wdStyleBodyText", WD_STYLE_BODY_TEXT);
                add("wdStyleBodyTextIndent", WD_STYLE_BODY_TEXT_INDENT);
                add("wdStyleListContinue", WD_STYLE_LIST_CONTINUE);
                add("wdStyleListContinue2", WD_STYLE_LIST_CONTINUE_2);
                add("wdStyleListContinue3", WD_STYLE_LIST_CONTINUE_3);
                add("wdStyleListContinue4", WD_STYLE_LIST_CONTINUE_4);
                add("wdStyleListContinue5", WD_STYLE_LIST_CONTINUE_5);
                add("wdStyleMessageHeader", WD_STYLE_MESSAGE_HEADER);
                add("wdStyleSubtitle", WD_STYLE_SUBTITLE);
                add("wdStyleSalutation", WD_STYLE_SALUTATION);
                add("wdStyleDate", WD_STYLE_DATE);
                add("wdStyleBodyTextFirstIndent", WD_STYLE_BODY_TEXT_FIRST_INDENT);
                add("wdStyleBodyTextFirstIndent2", WD_STYLE_BODY_TEXT_FIRST_INDENT_2);
                add("wdStyleNoteHeading", WD_STYLE_NOTE_HEADING);
                add("wdStyleBodyText2", WD_STYLE_BODY_TEXT_2);
                add("wdStyleBodyText3", WD_STYLE_BODY_TEXT_3);
                add("wdStyleBodyTextIndent2", WD_STYLE_BODY_TEXT_INDENT_2);
                add("wdStyleBodyTextIndent3", WD_STYLE_BODY_TEXT_INDENT_3);
                add("wdStyleBlockQuotation", WD_STYLE_BLOCK_QUOTATION);
                add("wdStyleHyperlink", WD_STYLE_HYPERLINK);
                add("wdStyleHyperlinkFollowed", WD_STYLE_HYPERLINK_FOLLOWED);
                add("wdStyleStrong", WD_STYLE_STRONG);
                add("wdStyleEmphasis", WD_STYLE_EMPHASIS);
                add("wdStyleNavPane", WD_STYLE_NAV_PANE);
                add("wdStylePlainText", WD_STYLE_PLAIN_TEXT);
                add("wdStyleEmail", WD_STYLE_EMAIL);
                add("wdStyleHtmlNormal", WD_STYLE_HTML_NORMAL);
                add("wdStyleHtmlAcronym", WD_STYLE_HTML_ACRONYM);
                add("wdStyleHtmlAddress", WD_STYLE_HTML_ADDRESS);
                add("wdStyleHtmlCite", WD_STYLE_HTML_CITE);
                add("wdStyleHtmlCode", WD_STYLE_HTML_CODE);
                add("wdStyleHtmlDfn", WD_STYLE_HTML_DFN);
                add("wdStyleHtmlKbd", WD_STYLE_HTML_KBD);
                add("wdStyleHtmlPre", WD_STYLE_HTML_PRE);
                add("wdStyleHtmlSamp", WD_STYLE_HTML_SAMP);
                add("wdStyleHtmlTt", WD_STYLE_HTML_TT);
                add("wdStyleHtmlVar", WD_STYLE_HTML_VAR);
                // Two names are registered here for the same value, 105; how EnumBase treats a
                // repeated value is decided in EnumBase.
                add("wdStyleNormalTable1", WD_STYLE_NORMAL_TABLE_1);
                add("wdStyleNormalTable2", WD_STYLE_NORMAL_TABLE_2);
                // From here through value 156, each constant is registered under a numbered name,
                // one add per value, in ascending order.
                add("CONSTANTNAMEMISSING3", STYLE_106);
                add("CONSTANTNAMEMISSING4", STYLE_107);
                add("CONSTANTNAMEMISSING5", STYLE_108);
                add("CONSTANTNAMEMISSING6", STYLE_109);
                add("CONSTANTNAMEMISSING7", STYLE_110);
                add("CONSTANTNAMEMISSING8", STYLE_111);
                add("CONSTANTNAMEMISSING9", STYLE_112);
                add("CONSTANTNAMEMISSING10", STYLE_113);
                add("CONSTANTNAMEMISSING11", STYLE_114);
                add("CONSTANTNAMEMISSING12", STYLE_115);
                add("CONSTANTNAMEMISSING13", STYLE_116);
                add("CONSTANTNAMEMISSING14", STYLE_117);
                add("CONSTANTNAMEMISSING15", STYLE_118);
                add("CONSTANTNAMEMISSING16", STYLE_119);
                add("CONSTANTNAMEMISSING17", STYLE_120);
                add("CONSTANTNAMEMISSING18", STYLE_121);
                add("CONSTANTNAMEMISSING19", STYLE_122);
                add("CONSTANTNAMEMISSING20", STYLE_123);
                add("CONSTANTNAMEMISSING21", STYLE_124);
                add("CONSTANTNAMEMISSING22", STYLE_125);
                add("CONSTANTNAMEMISSING23", STYLE_126);
                add("CONSTANTNAMEMISSING24", STYLE_127);
                add("CONSTANTNAMEMISSING25", STYLE_128);
                add("CONSTANTNAMEMISSING26", STYLE_129);
                add("CONSTANTNAMEMISSING27", STYLE_130);
                add("CONSTANTNAMEMISSING28", STYLE_131);
                add("CONSTANTNAMEMISSING29", STYLE_132);
                add("CONSTANTNAMEMISSING30", STYLE_133);
                add("CONSTANTNAMEMISSING31", STYLE_134);
                add("CONSTANTNAMEMISSING32", STYLE_135);
                add("CONSTANTNAMEMISSING33", STYLE_136);
                add("CONSTANTNAMEMISSING34", STYLE_137);
                add("CONSTANTNAMEMISSING35", STYLE_138);
                add("CONSTANTNAMEMISSING36", STYLE_139);
                add("CONSTANTNAMEMISSING37", STYLE_140);
                add("CONSTANTNAMEMISSING38", STYLE_141);
                add("CONSTANTNAMEMISSING39", STYLE_142);
                add("CONSTANTNAMEMISSING40", STYLE_143);
                add("CONSTANTNAMEMISSING41", STYLE_144);
                add("CONSTANTNAMEMISSING42", STYLE_145);
                add("CONSTANTNAMEMISSING43", STYLE_146);
                add("CONSTANTNAMEMISSING44", STYLE_147);
                add("CONSTANTNAMEMISSING45", STYLE_148);
                add("CONSTANTNAMEMISSING46", STYLE_149);
                add("CONSTANTNAMEMISSING47", STYLE_150);
                add("CONSTANTNAMEMISSING48", STYLE_151);
                add("CONSTANTNAMEMISSING49", STYLE_152);
                add("CONSTANTNAMEMISSING50", STYLE_153);
                add("CONSTANTNAMEMISSING51", STYLE_154);
                add("CONSTANTNAMEMISSING52", STYLE_155);
                add("CONSTANTNAMEMISSING53", STYLE_156);
                // Registration resumes with descriptive names at 157 and continues through the
                // first-accent table styles at 177.
                add("wdStyleNormalObject", WD_STYLE_NORMAL_OBJECT);
                add("wdStyleTableLightShading", WD_STYLE_TABLE_LIGHT_SHADING);
                add("wdStyleTableLightList", WD_STYLE_TABLE_LIGHT_LIST);
                add("wdStyleTableLightGrid", WD_STYLE_TABLE_LIGHT_GRID);
                add("wdStyleTableMediumShading1", WD_STYLE_TABLE_MEDIUM_SHADING_1);
                add("wdStyleTableMediumShading2", WD_STYLE_TABLE_MEDIUM_SHADING_2);
                add("wdStyleTableMediumList1", WD_STYLE_TABLE_MEDIUM_LIST_1);
                add("wdStyleTableMediumList2", WD_STYLE_TABLE_MEDIUM_LIST_2);
                add("wdStyleTableMediumGrid1", WD_STYLE_TABLE_MEDIUM_GRID_1);
                add("wdStyleTableMediumGrid2", WD_STYLE_TABLE_MEDIUM_GRID_2);
                add("wdStyleTableMediumGrid3", WD_STYLE_TABLE_MEDIUM_GRID_3);
                add("wdStyleTableDarkList", WD_STYLE_TABLE_DARK_LIST);
                add("wdStyleTableColorfulShading", WD_STYLE_TABLE_COLORFUL_SHADING);
                add("wdStyleTableColorfulList", WD_STYLE_TABLE_COLORFUL_LIST);
                add("wdStyleTableColorfulGrid", WD_STYLE_TABLE_COLORFUL_GRID);
                add("wdStyleTableLightShadingAccent1", WD_STYLE_TABLE_LIGHT_SHADING_ACCENT_1);
                add("wdStyleTableLightListAccent1", WD_STYLE_TABLE_LIGHT_LIST_ACCENT_1);
                add("wdStyleTableLightGridAccent1", WD_STYLE_TABLE_LIGHT_GRID_ACCENT_1);
                add("wdStyleTableMediumShading1Accent1", WD_STYLE_TABLE_MEDIUM_SHADING_1_ACCENT_1);
                add("wdStyleTableMediumShading2Accent1", WD_STYLE_TABLE_MEDIUM_SHADING_2_ACCENT_1);
                add("wdStyleTableMediumList1Accent1", WD_STYLE_TABLE_MEDIUM_LIST_1_ACCENT_1);
                // 178 gets a numbered name here, between the first-accent table entries and the
                // list paragraph entry, keeping the ascending value order.
                add("CONSTANTNAMEMISSING54", STYLE_178);
                add("wdStyleListParagraph", WD_STYLE_LIST_PARAGRAPH);
                add("wdStyleQuote", WD_STYLE_QUOTE);
                add("wdStyleIntenseQuote", WD_STYLE_INTENSE_QUOTE);
                // 182 to 259 follow, again with one numbered name per value and no gaps.
                add("CONSTANTNAMEMISSING55", STYLE_182);
                add("CONSTANTNAMEMISSING56", STYLE_183);
                add("CONSTANTNAMEMISSING57", STYLE_184);
                add("CONSTANTNAMEMISSING58", STYLE_185);
                add("CONSTANTNAMEMISSING59", STYLE_186);
                add("CONSTANTNAMEMISSING60", STYLE_187);
                add("CONSTANTNAMEMISSING61", STYLE_188);
                add("CONSTANTNAMEMISSING62", STYLE_189);
                add("CONSTANTNAMEMISSING63", STYLE_190);
                add("CONSTANTNAMEMISSING64", STYLE_191);
                add("CONSTANTNAMEMISSING65", STYLE_192);
                add("CONSTANTNAMEMISSING66", STYLE_193);
                add("CONSTANTNAMEMISSING67", STYLE_194);
                add("CONSTANTNAMEMISSING68", STYLE_195);
                add("CONSTANTNAMEMISSING69", STYLE_196);
                add("CONSTANTNAMEMISSING70", STYLE_197);
                add("CONSTANTNAMEMISSING71", STYLE_198);
                add("CONSTANTNAMEMISSING72", STYLE_199);
                add("CONSTANTNAMEMISSING73", STYLE_200);
                add("CONSTANTNAMEMISSING74", STYLE_201);
                add("CONSTANTNAMEMISSING75", STYLE_202);
                add("CONSTANTNAMEMISSING76", STYLE_203);
                add("CONSTANTNAMEMISSING77", STYLE_204);
                add("CONSTANTNAMEMISSING78", STYLE_205);
                add("CONSTANTNAMEMISSING79", STYLE_206);
                add("CONSTANTNAMEMISSING80", STYLE_207);
                add("CONSTANTNAMEMISSING81", STYLE_208);
                add("CONSTANTNAMEMISSING82", STYLE_209);
                add("CONSTANTNAMEMISSING83", STYLE_210);
                add("CONSTANTNAMEMISSING84", STYLE_211);
                add("CONSTANTNAMEMISSING85", STYLE_212);
                add("CONSTANTNAMEMISSING86", STYLE_213);
                add("CONSTANTNAMEMISSING87", STYLE_214);
                add("CONSTANTNAMEMISSING88", STYLE_215);
                add("CONSTANTNAMEMISSING89", STYLE_216);
                add("CONSTANTNAMEMISSING90", STYLE_217);
                add("CONSTANTNAMEMISSING91", STYLE_218);
                add("CONSTANTNAMEMISSING92", STYLE_219);
                add("CONSTANTNAMEMISSING93", STYLE_220);
                add("CONSTANTNAMEMISSING94", STYLE_221);
                add("CONSTANTNAMEMISSING95", STYLE_222);
                add("CONSTANTNAMEMISSING96", STYLE_223);
                add("CONSTANTNAMEMISSING97", STYLE_224);
                add("CONSTANTNAMEMISSING98", STYLE_225);
                add("CONSTANTNAMEMISSING99", STYLE_226);
                add("CONSTANTNAMEMISSING100", STYLE_227);
                add("CONSTANTNAMEMISSING101", STYLE_228);
                add("CONSTANTNAMEMISSING102", STYLE_229);
                add("CONSTANTNAMEMISSING103", STYLE_230);
                add("CONSTANTNAMEMISSING104", STYLE_231);
                add("CONSTANTNAMEMISSING105", STYLE_232);
                add("CONSTANTNAMEMISSING106", STYLE_233);
                add("CONSTANTNAMEMISSING107", STYLE_234);
                add("CONSTANTNAMEMISSING108", STYLE_235);
                add("CONSTANTNAMEMISSING109", STYLE_236);
                add("CONSTANTNAMEMISSING110", STYLE_237);
                add("CONSTANTNAMEMISSING111", STYLE_238);
                add("CONSTANTNAMEMISSING112", STYLE_239);
                add("CONSTANTNAMEMISSING113", STYLE_240);
                add("CONSTANTNAMEMISSING114", STYLE_241);
                add("CONSTANTNAMEMISSING115", STYLE_242);
                add("CONSTANTNAMEMISSING116", STYLE_243);
                add("CONSTANTNAMEMISSING117", STYLE_244);
                add("CONSTANTNAMEMISSING118", STYLE_245);
                add("CONSTANTNAMEMISSING119", STYLE_246);
                add("CONSTANTNAMEMISSING120", STYLE_247);
                add("CONSTANTNAMEMISSING121", STYLE_248);
                add("CONSTANTNAMEMISSING122", STYLE_249);
                add("CONSTANTNAMEMISSING123", STYLE_250);
                add("CONSTANTNAMEMISSING124", STYLE_251);
                add("CONSTANTNAMEMISSING125", STYLE_252);
                add("CONSTANTNAMEMISSING126", STYLE_253);
                add("CONSTANTNAMEMISSING127", STYLE_254);
                add("CONSTANTNAMEMISSING128", STYLE_255);
                add("CONSTANTNAMEMISSING129", STYLE_256);
                add("CONSTANTNAMEMISSING130", STYLE_257);
                add("CONSTANTNAMEMISSING131", STYLE_258);
                add("CONSTANTNAMEMISSING132", STYLE_259);
                // The final descriptive run covers 260 to 266, matching the last dictionary keys.
                add("wdStyleSubtleEmphasis", WD_STYLE_SUBTLE_EMPHASIS);
                add("wdStyleIntenseEmphasis", WD_STYLE_INTENSE_EMPHASIS);
                add("wdStyleSubtleReference", WD_STYLE_SUBTLE_REFERENCE);
                add("wdStyleIntenseReference", WD_STYLE_INTENSE_REFERENCE);
                add("wdStyleBookTitle", WD_STYLE_BOOK_TITLE);
                add("wdStyleBibliography", WD_STYLE_BIBLIOGRAPHY);
                add("wdStyleTocHeading", WD_STYLE_TOC_HEADING);
                // The two high values are added last. This block adds no name for 92 or 93.
                add("wdStyleUser", WD_STYLE_USER);
                add("wdStyleNull", WD_STYLE_NULL);
            }});
        }
    }
}
