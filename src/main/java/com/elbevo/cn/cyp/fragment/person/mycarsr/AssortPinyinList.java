package com.elbevo.cn.cyp.fragment.person.mycarsr;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Locale;

/**
 * Brand names grouped by the first letter of their pinyin ("大众" → D, "Jeep" → J); a name that
 * starts with neither a Chinese character nor a Latin letter goes under "#". The pinyin comes from
 * pinyin4j.
 */
public class AssortPinyinList {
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
    public static String getPinyin(String value) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : (value == null ? "" : value.trim()).toCharArray()) {
            try {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
                sb.append(pinyin != null && pinyin.length > 0 ? " " + pinyin[0] + " " : String.valueOf(c));
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                sb.append(c);
            }
        }
        return sb.toString().trim().replaceAll("\\s+", " ");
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
