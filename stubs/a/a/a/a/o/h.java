/*
 * Stand-in for a library's obfuscated text helper: a(text) says whether the text is null or empty.
 */
package a.a.a.a.o;

public class h {

    public static boolean a(String text) {
        return text == null || text.length() == 0;
    }
}
