/*
 * Turns the 80 consecutive code points from 128512 to 128591 into one-character strings, then
 * splits them into pages, each wrapped in EmojiData with a blank string added at the end. Portrait
 * pages hold 49 code points and landscape pages hold 51. Both page builders rebuild the full list
 * on every call and return an empty list if anything throws.
 */
package com.valnetra.sports.baselib.data;

import java.util.ArrayList;
import java.util.List;

public class EmojiDataProvider {
   public static List<String> providerEmoji() {
      List<String> emotionsList = new ArrayList<>();
      int startCode = 128512;
      int endCode = 128591;
      for (int i = startCode; i <= endCode; i++) {
         emotionsList.add(EmojiDataProvider.getEmojiStringByUnicode(i));
      }

      return emotionsList;
   }

   public static List<EmojiData> providerEmojiData() {
      try {
         List<EmojiData> emojiDataList = new ArrayList<>();
         List<String> emojis = providerEmoji();
         int pageSize = 49;
         int total = emojis.size();
         // Ceiling division. For 80 items, (80 + 48) / 49 = 2 pages: 49 and 31 code points, which
         // become 50 and 32 entries once the blank is added.
         int pages = (total + pageSize - 1) / pageSize;
         for (int p = 0; p < pages; p++) {
            int start = p * pageSize;
            int end = Math.min((p + 1) * pageSize, total);
            List<String> pageList = new ArrayList<>(emojis.subList(start, end));
            // empty entry at the end of each page
            pageList.add("");
            emojiDataList.add(new EmojiData(pageList));
         }
         return emojiDataList;
      } catch (Exception e) {
         e.printStackTrace();
         return new ArrayList<>();
      }
   }

   public static List<EmojiData> providerLandscapeEmojiData() {
      try {
         List<EmojiData> emojiDataList = new ArrayList<>();
         List<String> emojis = providerEmoji();
         int pageSize = 51; // Landscape pages hold more emojis
         int total = emojis.size();
         // Here (80 + 50) / 51 = 2 pages: 51 and 29 code points, which become 52 and 30 entries.
         int pages = (total + pageSize - 1) / pageSize;
         for (int p = 0; p < pages; p++) {
            int start = p * pageSize;
            int end = Math.min((p + 1) * pageSize, total);
            List<String> pageList = new ArrayList<>(emojis.subList(start, end));
            // empty entry at the end of each page
            pageList.add("");
            emojiDataList.add(new EmojiData(pageList));
         }
         return emojiDataList;
      } catch (Exception e) {
         e.printStackTrace();
         return new ArrayList<>();
      }
   }

   private static String getEmojiStringByUnicode(int unicode) {
      // These code points are above U+FFFF, so toChars returns a surrogate pair and each string
      // has length 2.
      return new String(Character.toChars(unicode));
   }
}
