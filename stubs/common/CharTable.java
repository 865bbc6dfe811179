// Stand-in for Glide's Util.HEX_CHAR_ARRAY (private in the real jar): the hex digits its keys are written with.
package common;

public final class CharTable {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
