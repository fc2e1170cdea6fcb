/*
 * Maps each Cyrillic character through two parallel tables and copies every other character
 * unchanged; null input gives an empty string.
 */
package ru.alsano.app.util;

/**
 * Cyrillic to Latin transliteration by the rules used for names in Russian foreign passports
 * (e.g. "Щукин" gives "Shchukin"); characters that are not Cyrillic are kept as they are.
 */
public class RusToTranslit {
    /**
     * Lower-case and in alphabet order: the letter at index i maps to LATIN[i], so both tables
     * must keep the same 33 entries in the same order.
     */
    private static final String CYRILLIC = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя";
    private static final String[] LATIN = {
            "a", "b", "v", "g", "d", "e", "e", "zh", "z", "i", "i", "k", "l", "m", "n", "o", "p",
            "r", "s", "t", "u", "f", "kh", "ts", "ch", "sh", "shch", "ie", "y", "", "e", "iu", "ia"
    };

    public static String toTranslit(String text) {
        if (text == null) return "";
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Upper-case letters are looked up through their lower-case form, so Ё and ё both find
            // index 6.
            int index = CYRILLIC.indexOf(Character.toLowerCase(c));
            if (index < 0) {
                result.append(c);
                continue;
            }
            String latin = LATIN[index];
            // An upper-case letter keeps only its first Latin letter upper-case: "Ж" gives "Zh".
            if (Character.isUpperCase(c) && latin.length() > 0) {
                latin = Character.toUpperCase(latin.charAt(0)) + latin.substring(1);
            }
            result.append(latin);
        }
        return result.toString();
    }
}
