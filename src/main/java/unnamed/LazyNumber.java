/*
 * Number that keeps its text and parses it again on every value call. Equality and hashing use the
 * text, so "1" and "1.0" are unequal.
 */
package unnamed;

public final class LazyNumber extends Number {

  public final String value;

  public LazyNumber(String value) {
    this.value = value;
  }

  @Override
  public int intValue() {
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException e) {
      try {
        // Values outside the int range keep their low 32 bits, so 4294967297 gives 1.
        return (int) Long.parseLong(value);
      } catch (NumberFormatException ignored) {
        return NumberParser.parseBigDecimal(value).intValue();
      }
    }
  }

  @Override
  public long longValue() {
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      return NumberParser.parseBigDecimal(value).longValue();
    }
  }

  @Override
  public float floatValue() {
    // There is no fallback here: text that Float rejects throws NumberFormatException.
    return Float.parseFloat(value);
  }

  @Override
  public double doubleValue() {
    return Double.parseDouble(value);
  }

  @Override
  public String toString() {
    return value;
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof LazyNumber) {
      LazyNumber that = (LazyNumber) obj;
      return this.value.equals(that.value);
    }
    return false;
  }
}
