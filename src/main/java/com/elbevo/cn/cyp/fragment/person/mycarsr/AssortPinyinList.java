package com.elbevo.cn.cyp.fragment.person.mycarsr;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Brand names grouped by the first letter of their pinyin ("大众" → D, "Jeep" → J); a name that
 * starts with neither a Chinese character nor a Latin letter goes under "#". The pinyin comes from
 * the platform's ICU transliterator.
 */
public class AssortPinyinList {
    private static Transliterator sTransliterator;

    private HashList<String, String> hashList = new HashList<>(new KeySort<String, String>() {
        @Override
        public String getKey(String value) {
            return getFirstChar(value);
        }
    });

    public HashList<String, String> getHashList() {
        return hashList;
    }

    /**
     * 汉字转拼音, e.g. "大众" → "da zhong".
     */
    public static synchronized String getPinyin(String value) {
        if (sTransliterator == null) {
            sTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return sTransliterator.transliterate(value == null ? "" : value.trim());
    }

    /**
     * 获得首字母: A–Z, or "#".
     */
    public static String getFirstChar(String value) {
        String pinyin = getPinyin(value);
        if (pinyin.length() > 0) {
            String first = pinyin.substring(0, 1).toUpperCase(Locale.US);
            char c = first.charAt(0);
            if (c >= 'A' && c <= 'Z') {
                return first;
            }
        }
        return "#";
    }
}
