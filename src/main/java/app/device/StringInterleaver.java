/*
 * Alternates the characters of two strings, part1 first; "ace" with "bd" yields "abcde".
 */
package app.device;

public abstract class StringInterleaver {
    public static String interleave(String part1, String part2) {
        int diff = part1.length() - part2.length();
        // part1 may be at most one character longer and never shorter; lengths 2 and 3 give a diff
        // of -1 and throw.
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(part1.length() + part2.length());
        for (int i = 0; i < part1.length(); i++) {
            sb.append(part1.charAt(i));
            if (part2.length() > i) {
                sb.append(part2.charAt(i));
            }
        }
        return sb.toString();
    }
}
