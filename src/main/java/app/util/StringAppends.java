/*
 * Helpers that append strings in order to a caller's StringBuilder; appendAndBuild also returns
 * the builder's whole content, including any earlier text.
 */
package app.util;

/** Outlined StringBuilder appends. */
public final class StringAppends {
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }
}
