/*
 * Resolves a FontDescriptor to a FontHandle through a chain of fallbacks. It first looks the font
 * up by exact name and style, then tries a table of other names chosen by charset. Next comes a
 * hash-keyed cache backed by FontResolver, and last a fixed family name. All state is static: four
 * name tables filled once in the static initializer, and a cache that grows as resolutions
 * succeed. The lookups themselves go through the FontManager singleton.
 */
package com.belvovio.merger.internal.c.a.s.internal.fontmapping;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.c.a.s.internal.conversion.ObjectConverter;
import com.belvovio.merger.internal.c.a.s.internal.fonts.FontHandle;
import com.belvovio.merger.internal.c.a.s.internal.fonts.FontManager;
import com.belvovio.merger.internal.c.a.s.internal.drawing.fonts.FontDescriptor;
import com.belvovio.merger.internal.c.a.s.ms.System.IDisposable;

import java.util.Iterator;

public class FontMapper {
    /**
     * Maps the comparer's hash of size, name and style to a resolved handle; only non-null results
     * from FontResolver are stored, and no entry is removed.
     */
    private final static Dictionary<Integer, FontHandle> cacheById  = new Dictionary<Integer, FontHandle>();
    /**
     * Each table maps a font name as it may appear in a descriptor to another name to try. The
     * values also serve as a list of substitutes from the same table.
     */
    private final static Dictionary<String, String> japaneseFontNames  = new Dictionary<String, String>();
    private final static Dictionary<String, String> koreanFontNames  = new Dictionary<String, String>();
    private final static Dictionary<String, String> simplifiedChineseFontNames  = new Dictionary<String, String>();
    private final static Dictionary<String, String> traditionalChineseFontNames  = new Dictionary<String, String>();

    static {
        // japanese font names
        japaneseFontNames.addItem("\uFF2D\uFF33 \uFF30\u30B4\u30B7\u30C3\u30AF", "MS PGothic");
        japaneseFontNames.addItem("\uFF2D\uFF33 \uFF30\u660E\u671D", "MS PMincho");
        japaneseFontNames.addItem("\uFF2D\uFF33 \u30B4\u30B7\u30C3\u30AF", "MS Gothic");
        japaneseFontNames.addItem("\uFF2D\uFF33 \u660E\u671D", "MS Mincho");

        // korean font names
        koreanFontNames.addItem("\uAD74\uB9BC\uCCB4", "GulimChe");
        koreanFontNames.addItem("\uBC14\uD0D5\uCCB4", "BatangChe");
        koreanFontNames.addItem("\uB3CB\uC6C0\uCCB4", "DotumChe");
        koreanFontNames.addItem("\uAD81\uC11C\uCCB4", "GungsuhChe");
        koreanFontNames.addItem("\uBC14\uD0D5", "Batang");
        koreanFontNames.addItem("\uAD74\uB9BC", "Gulim");
        koreanFontNames.addItem("\uB3CB\uC6C0", "Dotum");
        koreanFontNames.addItem("\uAD81\uC11C", "Gungsuh");
        koreanFontNames.addItem("\uD734\uBA3C\uC544\uBBF8\uCCB4", "Ami R");
        koreanFontNames.addItem("HY\uBAA9\uAC01\uD30C\uC784B", "HYPMokGak-Bold");
        koreanFontNames.addItem("HY\uC595\uC740\uC0D8\uBB3CM", "HYShortSamul-Medium");
        koreanFontNames.addItem("HY\uC5FD\uC11CM", "HYPost-Medium");
        koreanFontNames.addItem("\uD734\uBA3C\uB465\uADFC\uD5E4\uB4DC\uB77C\uC778", "Headline R");
        koreanFontNames.addItem("\uD734\uBA3C\uD3B8\uC9C0\uCCB4", "Pyunji R");
        koreanFontNames.addItem("HY\uACAC\uACE0\uB515", "HYGothic-Extra");
        koreanFontNames.addItem("HY\uC2E0\uBB38\uBA85\uC870", "HYSinMun-MyeongJo");
        koreanFontNames.addItem("HY\uACAC\uBA85\uC870", "HYMyeongJo-Extra");
        koreanFontNames.addItem("HY\uD0C0\uC790M", "HYTaJa-Medium");
        koreanFontNames.addItem("\uD734\uBA3C\uAC01\uC9C4\uD5E4\uB4DC\uB77C\uC778", "Headline Sans R");
        koreanFontNames.addItem("\uD734\uBA3C\uC61B\uCCB4", "Yet R");

        // Simplified Chinese fonts names
        simplifiedChineseFontNames.addItem("\u5B8B\u4F53", "SimSun");
        simplifiedChineseFontNames.addItem("\u9ED1\u4F53", "SimHei");
        simplifiedChineseFontNames.addItem("\u4EFF\u5B8B_GB2312", "FangSong_GB2312");
        simplifiedChineseFontNames.addItem("\u6977\u4F53_GB2312", "KaiTi_GB2312");
        simplifiedChineseFontNames.addItem("\u5E7C\u5706", "YouYuan");
        simplifiedChineseFontNames.addItem("\u534E\u6587\u5B8B\u4F53", "STSong");
        simplifiedChineseFontNames.addItem("\u534E\u6587\u4E2D\u5B8B", "STZhongsong");
        simplifiedChineseFontNames.addItem("\u534E\u6587\u6977\u4F53", "STKaiti");
        simplifiedChineseFontNames.addItem("\u534E\u6587\u4EFF\u5B8B", "STFangsong");
        simplifiedChineseFontNames.addItem("\u534E\u6587\u7EC6\u9ED1", "STXihei");
        simplifiedChineseFontNames.addItem("\u534E\u6587\u96B6\u4E66", "STLiti");
        simplifiedChineseFontNames.addItem("\u534E\u6587\u884C\u6977", "STXingkai");
        simplifiedChineseFontNames.addItem("\u534E\u6587\u65B0\u9B4F", "STXinwei");
        simplifiedChineseFontNames.addItem("\u534E\u6587\u7425\u73C0", "STHupo");
        simplifiedChineseFontNames.addItem("\u534E\u6587\u5F69\u4E91", "STCaiyun");
        simplifiedChineseFontNames.addItem("\u65B9\u6B63\u59DA\u4F53\u7B80\u4F53", "FZYaoTi");
        simplifiedChineseFontNames.addItem("\u65B9\u6B63\u8212\u4F53\u7B80\u4F53", "FZShuTi");
        simplifiedChineseFontNames.addItem("\u65B0\u5B8B\u4F53", "NSimSun");
        simplifiedChineseFontNames.addItem("\u96B6\u4E66", "LiSu");

        // Traditional Chinese font names
        traditionalChineseFontNames.addItem("\u65B0\u7D30\u660E\u9AD4", "PMingLiu");
        traditionalChineseFontNames.addItem("\u7D30\u660E\u9AD4", "MingLiu");
        traditionalChineseFontNames.addItem("\u83EF\u5EB7\u5137\u7C97\u9ED1", "DFLiHeiBold(P)");
        traditionalChineseFontNames.addItem("\u83EF\u5EB7\u65B0\u5137\u7C97\u9ED1", "DFLiHeiBold");
        traditionalChineseFontNames.addItem("\u6A19\u6977\u9AD4", "DFKai-SB");

    }

    /**
     * fontDescriptor must be non-null because its name is read first. An empty name skips both
     * name-based steps and goes straight to the cache.
     */
    public static FontHandle resolveFont(FontDescriptor fontDescriptor)
    {
        FontHandle font  = null;
        String fontName  = fontDescriptor.name;
        if (!"".equals(fontName))
        {
            int style  = FontDescriptorHelper.getStyle(fontDescriptor);
            // The exact name wins over any table, so a table is consulted only when FontManager
            // has no match for the name as given.
            font  = findFont(fontName, style);
            if (font  == null)
            {
                // The charset byte picks at most one table; any other charset value skips the
                // table step entirely.
                if (fontDescriptor.charset  == (byte)-128)
                {
                    font  = lookupInDictionary(fontName, style, japaneseFontNames);
                }
                else if (fontDescriptor.charset  == (byte)-127
                        || fontDescriptor.charset  == (byte)-126)
                {
                    font  = lookupInDictionary(fontName, style, koreanFontNames);
                }
                else if (fontDescriptor.charset  == (byte)-122)
                {
                    font  = lookupInDictionary(fontName, style, simplifiedChineseFontNames);
                }
                else if (fontDescriptor.charset  == (byte)-120)
                {
                    font  = lookupInDictionary(fontName, style, traditionalChineseFontNames);
                }
            }
        }
        // This is also reached when the table step found nothing, so every miss on a non-empty
        // name still ends in the cache lookup.
        if (font  == null)
        {
            font  = resolveCachedFont(fontDescriptor);
        }
        return font;
    }

    /**
     * Returns null unless fontName is a key of the table. If the mapped name fails, every value in
     * the same table is tried with the requested style and the first match is returned, so the
     * result may be a different family from that table.
     */
    private static FontHandle lookupInDictionary(
            String fontName,
            int style,
            Dictionary<String, String> dictionary)
    {
        FontHandle font  = null;
        if (dictionary.containsKey(fontName))
        {
            font  = findFont(dictionary.get_Item(fontName), style);
            if (font  == null)
            {
                Iterator<String> iterator = dictionary.getValues().iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        font  = findFont(iterator.next(), style);
                        if (font  != null)
                        {
                            break;
                        }
                    }
                }
                finally
                {
                    // Disposal sits in finally so it also runs when findFont throws mid-iteration.
                    if (ObjectConverter.isInstanceOf(iterator, IDisposable.class))
                    {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        }
        return font;
    }

    private static FontHandle findFont(String fontName, int style) {
        return FontManager.getInstance().findFont(fontName, style);
    }

    private static FontHandle resolveCachedFont(FontDescriptor fontDescriptor)
    {
        FontHandle result = null;
        // The hash ignores charset, so descriptors that differ only in charset share one cache
        // entry.
        int hash  = FontDescriptorComparer.INSTANCE.getHashCode(fontDescriptor);
        if (cacheById.containsKey(hash))
        {
            result  = cacheById.get_Item(hash);
        }
        else
        {
            result  = FontResolver.resolve(FontManager.getInstance(), fontDescriptor);
            // A null result is not cached, so a later call with the same descriptor runs
            // FontResolver.resolve again.
            if (result != null)
            {
                cacheById.addItem(hash, result);
            }
            if (result  == null)
            {
                // The fixed-name fallback keeps the requested style and is returned without being
                // stored in the cache.
                result  = FontManager.getInstance().tryFindFont("Arial", FontDescriptorHelper.getStyle(fontDescriptor), null);
            }
        }
        return result;
    }
}
