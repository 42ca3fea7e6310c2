/*
 * Stand-in for the obfuscator's string table, which is not in the sources. It decodes nothing: each
 * hidden string is given as its own id, so hidden strings stay hidden and stay distinct.
 */
package strings;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(long id) {
        return Long.toString(id);
    }
}
