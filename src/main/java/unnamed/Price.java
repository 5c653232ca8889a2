/*
 * Formats with two decimals, so 3.5 gives "3.50"; Locale.US fixes the dot as the separator.
 */
package unnamed;

import java.util.Locale;

public final class Price {
    public double value;

    public Price(double value) {
        this.value = value;
    }

    public CharSequence format() {
        return String.format(Locale.US, "%.2f", value);
    }
}
