/*
 * Normalizes text one UTF-16 char at a time. ASCII digits, letters, space and a fixed set of ASCII
 * punctuation pass unchanged, and so do chars in several CJK, full-width and general-punctuation
 * Unicode blocks; anything else becomes '%' and an alarm is logged. filterString maps each char
 * through filterChar, so the output is as long as the input.
 */
package com.norberex.basecore.util;

import java.lang.Character.UnicodeBlock;

import log.Logger2;

public class CharFilterUtils {
	/**
	 *	对单个字符进行过滤 
	 */
	public static char filterChar(char raw) {
		for (int i = '0'; i < '9' + 1; i++) {
			if (raw == i) {
				return (char) i;
			}
		}
		for (int i = 'A'; i < 'Z' + 1; i++) {
			if (raw == i) {
				return (char) i;
			}
		}
		for (int i = 'a'; i < 'z' + 1; i++) {
			if (raw == i) {
				return (char) i;
			}
		}
		// The kept codes are 32-38, 40-47, 58-64 and 94-96. The apostrophe (39), [ \ ] (91-93), {
		// | } ~ (123-126) and control characters all fall to the default.
		switch (raw) {
			case 32: return (char)32;
			case 33: return (char)33;
			case 34: return (char)34;
			case 35: return (char)35;
			case 36: return (char)36;
			case 37: return (char)37;
			case 38: return (char)38;
			case 40: return (char)40;
			case 41: return (char)41;
			case 42: return (char)42;
			case 43: return (char)43;
			case 44: return (char)44;
			case 45: return (char)45;
			case 46: return (char)46;
			case 47: return (char)47;
			case 58: return (char)58;
			case 59: return (char)59;
			case 60: return (char)60;
			case 61: return (char)61;
			case 62: return (char)62;
			case 63: return (char)63;
			case 64: return (char)64;
			case 94: return (char)94;
			case 95: return (char)95;
			case 96: return (char)96;

			// 其余字符：宽字符保留，其它替换为 %
			default:
				if (isWideChar(raw)) {
					return raw;
				}else {
					// Logs once per replaced char, so a string with many such chars logs many
					// times.
					Logger2.log("[ALARM] Unrecognized character, Please check the path of input file name");	
					return '%';
				}
		}
	}
	
	/**
	 * 对ASCII码和宽字符的字符串进行过滤
	 */
	public static String filterString(String raw) {
		if(null == raw){
			return null;
		}
		
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < raw.length(); i++) {
			char tmp = raw.charAt(i);
			tmp = filterChar(tmp);
			sb.append(tmp);
		}
		
		return sb.toString();
	}

    /**
     * '中' (CJK unified) and the full-width comma '，' return true, while 'é' (Latin-1 Supplement)
     * returns false.
     */
    public static boolean isWideChar(char raw) {
        UnicodeBlock UB = UnicodeBlock.of(raw);
        if (UB == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || UB == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || UB == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || UB == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
                || UB == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || UB == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || UB == UnicodeBlock.GENERAL_PUNCTUATION){

            return true;
        }else {
            return false;
        }

    }
}
