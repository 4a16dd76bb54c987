/*
 * Checks small value classes without Android: LazyNumber's deferred parsing and equality, the
 * naming and comparison of Clip, ChangeType and NamedItem, JavaVersion against the running
 * runtime, and ValueMapper's formatting of map entries.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;

public class CollectionsValueTest {
    @Test
    public void lazyNumberParsesItsTextOnDemand() {
        // 4294967297 is 2^32 + 1, so intValue keeps only the low 32 bits and yields 1. Exponent
        // forms such as 1e3 and 1.5e2 also convert.
        assertEquals(1, new LazyNumber("4294967297").intValue());
        assertEquals(1000, new LazyNumber("1e3").intValue());
        assertEquals(150L, new LazyNumber("1.5e2").longValue());
        assertEquals(2.5, new LazyNumber("2.5").doubleValue(), 0);
        // Equality compares the text, so "1" and "1.0" differ even though they are the same
        // number.
        assertNotEquals(new LazyNumber("1"), new LazyNumber("1.0"));
        assertEquals(new LazyNumber("1"), new LazyNumber("1"));
        // The text is only parsed when a value is asked for, so "one" fails at longValue, not at
        // construction.
        assertThrows(NumberFormatException.class, () -> new LazyNumber("one").longValue());
    }

    @Test
    public void smallValuesNameAndCompareThemselves() {
        assertEquals(new Clip(3), new Clip(3));
        assertNotEquals(new Clip(3), new Clip(4));
        assertEquals("Clip(index=3)", new Clip(3).toString());
        assertEquals("updated", ChangeType.UPDATED.label);
        assertEquals("item", new NamedItem("item") {}.toString());
        assertEquals(Runtime.version().feature(), JavaVersion.MAJOR_VERSION);
    }

    @Test
    public void preferenceEntriesPrintByteArraysInBrackets() {
        ValueMapper printer = new ValueMapper(24);
        // Each entry prints two spaces, the key, " = ", and then the value. Byte arrays print
        // element by element in brackets, including negative bytes such as -3.
        assertEquals("  blob = [1, 2, -3]", printer.invoke(Map.entry(new MetaKey("blob"), new byte[] {1, 2, -3})));
        assertEquals("  day = 7", printer.invoke(Map.entry(new MetaKey("day"), 7)));
    }
}
