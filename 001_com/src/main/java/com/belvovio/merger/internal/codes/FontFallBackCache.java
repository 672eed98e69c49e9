/*
 * Keeps one shared FallbackFont object per font name, so that rules mentioning the same font end
 * up using the same instance. Adding rules walks their fallback lists and registers each unseen
 * entry in a name-keyed dictionary, replacing later duplicates with the instance already stored.
 * getOrCreateFallback looks up or creates an entry by its trimmed name, and selectFallbacks orders
 * the cached entries for a given font mapper. The dictionary is the only state, and all of these
 * paths read or write it.
 */
package com.belvovio.merger.internal.codes;

import com.belvovio.merger.internal.codes.Collections.Generic.Dictionary;
import com.belvovio.merger.internal.codes.Collections.Generic.KeyValuePair;
import com.belvovio.merger.internal.codes.Collections.Generic.List;
import com.belvovio.merger.internal.codes.internal.runtime.ObjectConverter;
import com.belvovio.merger.internal.codes.ms.System.IDisposable;
import com.belvovio.merger.internal.codes.ms.System.StringHelper;

import java.util.Iterator;

class FontFallBackCache {
   /**
    * Keys come from getName() when rules are added and from the trimmed input in
    * getOrCreateFallback.
    */
   private Dictionary<String, FallbackFont> fallbackRules = null;

   FontFallBackCache() {
      this.fallbackRules = new Dictionary();
   }

   final void addRule(FontFallBackRule rule) {
      this.resolveDuplicates(rule.getFallbackFonts());
   }

   final void addRules(FontFallBackRulesCollection rules) {
      this.resolveDuplicates(rules.getAllFallbackFonts());
   }

   /**
    * Entries already flagged as registered are skipped, so passing the same list again changes
    * nothing. For an unregistered entry whose name is already cached, the list slot is overwritten
    * with the cached instance; otherwise the entry itself becomes the cached one.
    */
   private void resolveDuplicates(List<FallbackFont> ruleList) {
      int count = ruleList.size();

      for(int index = 0; index < count; ++index) {
         FallbackFont fontFallBackRule = ruleList.get_Item(index);
         if (!fontFallBackRule.isRegistered()) {
            // The flag is set even when the entry is then replaced by a cached instance.
            fontFallBackRule.setRegistered(true);
            FallbackFont[] cached = new FallbackFont[]{null};
            boolean found = this.fallbackRules.tryGetValue(fontFallBackRule.getName(), cached);
            FallbackFont fontFallbackRule = cached[0];
            if (found) {
               ruleList.set_Item(index, fontFallbackRule);
            } else {
               this.storeFallback(fontFallBackRule);
            }
         }
      }

   }

   private void storeFallback(FallbackFont fallbackRule) {
      this.fallbackRules.addItem(fallbackRule.getName(), fallbackRule);
   }

   final FallbackFont getOrCreateFallback(String font) {
      // Names that trim to empty yield null rather than an entry; "  Arial " and "Arial" share the
      // same key.
      String key = StringHelper.trim(font);
      if (StringHelper.isNullOrEmpty(key)) {
         return null;
      } else {
         FallbackFont[] cached = new FallbackFont[]{null};
         boolean found = this.fallbackRules.tryGetValue(key, cached);
         FallbackFont fontFallbackRule = cached[0];
         if (found) {
            return fontFallbackRule;
         } else {
            fontFallbackRule = new FallbackFont(StringHelper.trim(font));
            this.fallbackRules.addItem(key, fontFallbackRule);
            return fontFallbackRule;
         }
      }
   }

   /**
    * Builds a fresh list on each call. Non-generic entries that the mapper accepts are inserted at
    * insertIndex, so they keep dictionary iteration order and sit ahead of all generic entries,
    * which are appended. For example, iteration order G1, A, G2, B gives A, B, G1, G2. Non-generic
    * entries the mapper rejects are left out.
    */
   final List<FallbackFont> selectFallbacks(FontMapper fontMapper, String fontName) {
      List<FallbackFont> fallbackRuleList = new List();
      int insertIndex = 0;
      Iterator iterator = this.fallbackRules.iterator();

      try {
         while(iterator.hasNext()) {
            KeyValuePair<String, FallbackFont> entry = (KeyValuePair)iterator.next();
            FallbackFont fontFallbackRule = entry.getValue();
            // Generic fonts go to the end; fonts accepted by the mapper go to the front in their order.
            if (fontFallbackRule.getFontData().isGeneric()) {
               fallbackRuleList.addItem(fontFallbackRule);
            } else if (fontMapper.matches(fontFallbackRule.getFontData())) {
               fallbackRuleList.insertItem(insertIndex, fontFallbackRule);
               ++insertIndex;
            }
         }
      } finally {
         // The iterator is disposed in finally when it implements IDisposable, even if the mapper
         // throws.
         if (ObjectConverter.isInstance(iterator, IDisposable.class)) {
            ((IDisposable)iterator).dispose();
         }

      }

      return fallbackRuleList;
   }
}
