// Kotlin stdlib's CharSequence.contains under its shrunk name (ci1.d): a small working replacement
// that hands on to kotlin.text.StringsKt; a null text contains nothing.
package unnamed;

public final class ci1 {
    private ci1() {
    }

    public static boolean d(String text, String other) {
        return text != null && kotlin.text.StringsKt.contains(text, other, false);
    }
}
