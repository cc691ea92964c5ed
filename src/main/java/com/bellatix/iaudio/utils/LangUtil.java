/*
 * Maps the device's default locale to one of a fixed set of language codes, either as a string
 * (getLangText) or as a byte index (getLangNum). Both methods read the default locale's BCP 47 tag
 * and run the same chain of substring tests in the same order, so the first code found anywhere in
 * the tag decides the result. The two chains must be kept in step when a language is added or
 * reordered. Traditional Chinese is told apart from simplified Chinese by region or script markers
 * in the tag.
 */
package com.bellatix.iaudio.utils;

import java.util.Locale;

/**
 * 切换语言
 * de 德语
 * en 英语
 * fr 法语
 * ja 日语
 * ko 韩语
 * zh 简体中文
 * zh_hant 繁体中文
 */
public class LangUtil {

    public static String da = "da";//丹麦文
    public static String de = "de";//德语
    public static String ar = "ar";//阿拉伯语
    public static String el = "el";//希腊语
    public static String en = "en";//英语
    public static String es = "es";//西班牙语
    public static String fr = "fr";//法文
    public static String he = "he";//希伯来语
    public static String id = "id";//印尼语
    public static String is = "is";//冰岛语
    public static String it = "it";//意大利文
    public static String ja = "ja";//日本语
    public static String ko = "ko";//韩文
    public static String la = "la";//拉丁文
    public static String ms = "ms";//马来文
    public static String nb = "nb";//挪威文
    public static String nl = "nl";//荷兰文
    public static String pl = "pl";//波兰文
    public static String pt = "pt";//葡萄牙文
    public static String ru = "ru";//俄语
    public static String sv = "sv";//瑞典
    public static String th = "th";//泰语
    public static String tr = "tr";//土耳其
    public static String zh = "zh";//中文
    /**
     * Hyphenated value that is only ever returned, never searched for in a tag; traditional
     * Chinese is detected inside the zh branch instead.
     */
    public static String zh_hant = "zh-hant";//繁体汉字
    public static String ro = "ro";//罗马尼亚语
    public static String cs = "cs";//捷克语
    public static String hi = "hi";//印地语
    public static String bn = "bn";//孟加拉语
    public static String et = "et";//爱沙尼亚语
    public static String vi = "vi";//越南语
    public static String fil = "fil";//菲律宾语
    public static String fi = "fi";//芬兰语
    /**
     * Both iw and he are tested, and both map to the he code, so a tag using either Hebrew code
     * gives the same result.
     */
    public static String iw = "iw";;// 希伯来语


    /**
     * Returns the matched code, or the whole default language tag unchanged when no code matches,
     * so callers can receive values outside this class's constants.
     */
    public static String getLangText() {
        // 取得app当前的语言和地区
        String language = Locale.getDefault().toLanguageTag();
        // Matching is by substring, not by language subtag, and branches are tried top to bottom.
        // For example, fil-PH reaches the fil branch before the fi branch because fil is tested
        // first. contains is case-sensitive, so upper-case region subtags such as PH cannot match
        // the lower-case codes.
        if(language.contains(zh)){
            // zh-Hant-TW gives zh-hant through the Hant script, and zh-HK through its region;
            // zh-Hans-CN or zh-CN fall through to zh.
            if(language.contains("TW") || language.contains("HK")
                    || language.contains("MO") || language.contains("Hant")) {
                language = zh_hant;
            }else{
                language = zh;
            }
        }else if(language.contains(en)){
            language = en;
        }else if(language.contains(ar)){
            language = ar;
        }else if(language.contains(ko)){
            language = ko;
        }else if(language.contains(ja)){
            language = ja;
        }else if(language.contains(da)){
            language = da;
        }else if(language.contains(de)){
            language = de;
        }else if(language.contains(fr)){
            language = fr;
        }else if(language.contains(it)){
            language = it;
        }else if(language.contains(es)){
            language = es;
        }else if(language.contains(iw) || language.contains(he)){
            language = he;
        }else if(language.contains(pl)){
            language = pl;
        }else if(language.contains(pt)){
            language = pt;
        }else if(language.contains(nl)){
            language = nl;
        }else if(language.contains(tr)){
            language = tr;
        }else if(language.contains(th)){
            language = th;
        }else if(language.contains(ru)){
            language = ru;
        }else if(language.contains(ro)){
            language = ro;
        }else if(language.contains(cs)){
            language = cs;
        }else if(language.contains(id)){
            language = id;
        }else if(language.contains(ms)){
            language = ms;
        }else if(language.contains(hi)){
            language = hi;
        }else if(language.contains(bn)){
            language = bn;
        }else if(language.contains(el)){
            language = el;
        }else if(language.contains(la)){
            language = la;
        }else if(language.contains(sv)){
            language = sv;
        }else if(language.contains(et)){
            language = et;
        }else if(language.contains(vi)){
            language = vi;
        }else if(language.contains(fil)){
            language = fil;
        }else if(language.contains(fi)){
            language = fi;
        }else if(language.contains(iw) || language.contains(he)){
            language = he;
        }else if(language.contains(is)){
            language = is;
        }else if(language.contains(nb)){
            language = nb;
        }
        // When nothing matched, language still holds the full tag; for example sw-KE is returned
        // as is.
        return language;
    }

    /**
     * Returns a byte index in the same branch order: 0 is simplified Chinese, 1 English, 2
     * traditional Chinese, then 3 upward follow the chain. The numbers are fixed only by this
     * chain, so changing them changes what every caller receives.
     */
    public static byte getLangNum() {

        // 取得app当前的语言和地区
        String language = Locale.getDefault().toLanguageTag();
        if(language.contains(zh)){
            if(language.contains("TW") || language.contains("HK")
                    || language.contains("MO") || language.contains("Hant")) {
                return 2;
            }
            return 0;
        }else if(language.contains(en)){
            return 1;
        }else if(language.contains(ar)){
            return 3;
        }else if(language.contains(ko)){
            return 4;
        }else if(language.contains(ja)){
            return 5;
        }else if(language.contains(da)){
            return 6;
        }else if(language.contains(de)){
            return 7;
        }else if(language.contains(fr)){
            return 8;
        }else if(language.contains(it)){
            return 9;
        }else if(language.contains(es)){
            return 10;
        }else if(language.contains(iw) || language.contains(he)){
            return 11;
        }else if(language.contains(pl)){
            return 12;
        }else if(language.contains(pt)){
            return 13;
        }else if(language.contains(nl)){
            return 14;
        }else if(language.contains(tr)){
            return 15;
        }else if(language.contains(th)){
            return 16;
        }else if(language.contains(ru)){
            return 17;
        }else if(language.contains(ro)){
            return 18;
        }else if(language.contains(cs)){
            return 19;
        }else if(language.contains(id)){
            return 20;
        }else if(language.contains(ms)){
            return 21;
        }else if(language.contains(hi)){
            return 22;
        }else if(language.contains(bn)){
            return 23;
        }else if(language.contains(el)){
            return 24;
        }else if(language.contains(la)){
            return 25;
        }else if(language.contains(sv)){
            return 26;
        }else if(language.contains(et)){
            return 27;
        }else if(language.contains(vi)){
            return 28;
        }else if(language.contains(fil)){
            return 29;
        }else if(language.contains(fi)){
            return 30;
        }else if(language.contains(iw) || language.contains(he)){
            return 31;
        }else if(language.contains(is)){
            return 32;
        }else if(language.contains(nb)){
            return 33;
        }
        // An unmatched tag yields 0, the same value as simplified Chinese, so the two cases cannot
        // be told apart from the result.
        return 0;
    }

}
