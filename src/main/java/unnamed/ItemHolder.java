/*
 * The list is made once and the field is final, so callers change it in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of items.
 */
public final class ItemHolder {
    public final List<Object> items = new ArrayList<>();
}
