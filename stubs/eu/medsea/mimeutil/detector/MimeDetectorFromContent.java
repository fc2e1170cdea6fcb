// Replaces MimeDetectorFromContent of the Android fork of mime-util (absent from the served eu.medsea.mimeutil:mime-util 2.1.3).
package eu.medsea.mimeutil.detector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import eu.medsea.mimeutil.MimeType;

/**
 * Detects MIME types from the leading bytes of content with a magic table in the "magic.mime" text
 * form: one test per line, "[>...]offset type[&mask] test mime-type", where each leading '>' makes the
 * line a sub-test tried only after the test above it matched. For example
 * <pre>
 * 0	string		%PDF-		application/pdf
 * 0	belong		0x89504e47	image/png
 * 0	string		PK\003\004	application/zip
 * >30	string		mimetypeapplication/vnd.oasis.opendocument.text	application/vnd.oasis.opendocument.text
 * </pre>
 * Types: byte, short, long, quad (native = little endian), their be-/le- and u- forms, and string
 * (with /c for case-insensitive; the test is the literal text). Numeric tests take =, !, <, >, &amp;, ^ or x (any value). Lines with
 * indirect or relative offsets and other types are skipped. A match found at depth n has specificity n + 1.
 */
public class MimeDetectorFromContent {
    private final List<MagicEntry> entries = new ArrayList<>();

    public MimeDetectorFromContent(InputStream magic) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(magic, StandardCharsets.ISO_8859_1))) {
            String line;
            while ((line = reader.readLine()) != null) {
                MagicEntry entry = MagicEntry.parse(line);
                if (entry != null) entries.add(entry);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read the magic table", e);
        }
    }

    public Collection<MimeType> getMimeTypesByteArray(byte[] data) {
        Collection<MimeType> found = new ArrayList<>();
        if (data == null) return found;
        // matchedDepth: the deepest level whose test matched in the current chain of sub-tests; -1 before a top-level match.
        int matchedDepth = -1;
        // Every top-level test is tried and each match is added, whereas file(1) stops at the
        // first matching top-level entry unless told to keep going.
        for (MagicEntry entry : entries) {
            if (entry.level > matchedDepth + 1) continue;
            if (entry.level == 0) matchedDepth = -1;
            if (entry.matches(data)) {
                matchedDepth = entry.level;
                if (entry.mimeType != null) {
                    MimeType mimeType = new MimeType(entry.mimeType, entry.level + 1);
                    if (!found.contains(mimeType)) found.add(mimeType);
                }
            } else {
                matchedDepth = Math.min(matchedDepth, entry.level - 1);
            }
        }
        return found;
    }

    private static final class MagicEntry {
        int level;
        int offset;
        String type;
        int size;
        boolean bigEndian;
        long mask = -1;
        char operator = '=';
        long number;
        byte[] string;
        boolean ignoreCase;
        String mimeType;

        static MagicEntry parse(String line) {
            if (line.trim().isEmpty() || line.startsWith("#")) return null;
            List<String> fields = split(line);
            if (fields.size() < 3) return null;
            MagicEntry e = new MagicEntry();
            String offset = fields.get(0);
            while (e.level < offset.length() && offset.charAt(e.level) == '>') e.level++;
            offset = offset.substring(e.level);
            if (offset.startsWith("(") || offset.startsWith("&")) return null;
            try {
                e.offset = (int) parseNumber(offset);
                if (!e.parseType(fields.get(1))) return null;
                if (!e.parseTest(fields.get(2))) return null;
            } catch (NumberFormatException ex) {
                return null;
            }
            if (fields.size() > 3 && fields.get(3).indexOf('/') > 0) e.mimeType = fields.get(3);
            return e;
        }

        private boolean parseType(String spec) {
            String t = spec;
            int amp = t.indexOf('&');
            if (amp > 0) {
                mask = parseNumber(t.substring(amp + 1));
                t = t.substring(0, amp);
            }
            int slash = t.indexOf('/');
            if (slash > 0) {
                ignoreCase = t.substring(slash + 1).contains("c");
                t = t.substring(0, slash);
            }
            if (t.equals("string")) {
                type = t;
                return true;
            }
            if (t.startsWith("u")) t = t.substring(1);
            bigEndian = t.startsWith("be");
            if (t.startsWith("be") || t.startsWith("le")) t = t.substring(2);
            switch (t) {
                case "byte": size = 1; break;
                case "short": size = 2; break;
                case "long": size = 4; break;
                case "quad": size = 8; break;
                default: return false;
            }
            type = "number";
            return true;
        }

        private boolean parseTest(String test) {
            // A string test negated with '!' makes parse drop the whole line here, whereas in
            // magic(5) such a test matches when the text differs.
            if (type.equals("string")) {
                // A leading '<' or '>' is taken literally (as in "<html"), not as a comparison.
                if (test.startsWith("=")) test = test.substring(1);
                else if (test.startsWith("!")) return false;
                // A test written as plain x is kept here as the one-byte text "x", whereas in
                // magic(5) x makes a string test match any value.
                string = unescape(test);
                return string.length > 0;
            }
            char first = test.charAt(0);
            if (test.equals("x")) {
                operator = 'x';
                return true;
            }
            if ("=!<>&^".indexOf(first) >= 0) {
                operator = first;
                test = test.substring(1);
            } else if (first == '~') {
                return false;
            }
            number = parseNumber(test);
            return true;
        }

        boolean matches(byte[] data) {
            if (type.equals("string")) {
                if (offset < 0 || offset + string.length > data.length) return false;
                for (int i = 0; i < string.length; i++) {
                    int a = data[offset + i] & 0xFF;
                    int b = string[i] & 0xFF;
                    if (ignoreCase) {
                        a = Character.toLowerCase(a);
                        b = Character.toLowerCase(b);
                    }
                    if (a != b) return false;
                }
                return true;
            }
            if (offset < 0 || offset + size > data.length) return false;
            long value = 0;
            for (int i = 0; i < size; i++) {
                int b = data[offset + (bigEndian ? i : size - 1 - i)] & 0xFF;
                value = (value << 8) | b;
            }
            value &= mask;
            long expected = size == 8 ? number : number & ((1L << (size * 8)) - 1);
            switch (operator) {
                case 'x': return true;
                case '!': return value != expected;
                case '<': return value < expected;
                case '>': return value > expected;
                case '&': return (value & expected) == expected;
                case '^': return (value & expected) == 0;
                default: return value == expected;
            }
        }

        /** Splits on runs of blanks, keeping backslash-escaped blanks inside a field. */
        private static List<String> split(String line) {
            List<String> fields = new ArrayList<>();
            StringBuilder field = new StringBuilder();
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                if (c == '\\' && i + 1 < line.length()) {
                    field.append(c).append(line.charAt(++i));
                } else if (c == ' ' || c == '\t') {
                    if (field.length() > 0) {
                        fields.add(field.toString());
                        field.setLength(0);
                    }
                } else {
                    field.append(c);
                }
            }
            if (field.length() > 0) fields.add(field.toString());
            return fields;
        }

        private static long parseNumber(String s) {
            s = s.trim();
            boolean negative = s.startsWith("-");
            if (negative) s = s.substring(1);
            while (!s.isEmpty() && "LlHhBbSs".indexOf(s.charAt(s.length() - 1)) >= 0 && !s.startsWith("0x")) {
                s = s.substring(0, s.length() - 1);
            }
            long value;
            if (s.startsWith("0x") || s.startsWith("0X")) value = Long.parseUnsignedLong(s.substring(2), 16);
            else if (s.length() > 1 && s.startsWith("0")) value = Long.parseLong(s.substring(1), 8);
            else value = Long.parseLong(s);
            return negative ? -value : value;
        }

        /** Decodes \n, \r, \t, \\, \xHH, octal \NNN and an escaped blank. */
        private static byte[] unescape(String s) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c != '\\' || i + 1 >= s.length()) {
                    out.write(c);
                    continue;
                }
                char n = s.charAt(++i);
                switch (n) {
                    case 'n': out.write('\n'); break;
                    case 'r': out.write('\r'); break;
                    case 't': out.write('\t'); break;
                    case 'x': {
                        int end = i + 1;
                        while (end < s.length() && end < i + 3 && Character.digit(s.charAt(end), 16) >= 0) end++;
                        out.write(Integer.parseInt(s.substring(i + 1, end), 16));
                        i = end - 1;
                        break;
                    }
                    default:
                        if (n >= '0' && n <= '7') {
                            int end = i;
                            while (end < s.length() && end < i + 3 && s.charAt(end) >= '0' && s.charAt(end) <= '7') end++;
                            out.write(Integer.parseInt(s.substring(i, end), 8));
                            i = end - 1;
                        } else {
                            out.write(n);
                        }
                }
            }
            return out.toByteArray();
        }
    }
}
