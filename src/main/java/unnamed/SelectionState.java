/*
 * Mutable holder of selection settings: row and column bounds, an anchor, flags, several
 * FrozenList values, a mode, a map of entries and a set of ids. The no-argument constructor sets
 * the defaults, copyFrom overwrites every field from a SelectionSettings, and removeEntriesForId
 * removes entries by their target's id.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

/** Container for information about a selection. */
public class SelectionState
{
  public int firstRow;
  public int firstColumn;
  public int lastRow;
  public int lastColumn;
  public int anchorRow;
  public int anchorColumn;
  public boolean visible;
  public boolean enabled;
  public FrozenList startSelection;
  public FrozenList endSelection;
  public FrozenList leftBound;
  public FrozenList rightBound;
  public FrozenList focusBound;
  public int minSelected;
  public int maxSelected;
  public FrozenList hovered;
  public SelectionMode mode;
  public FrozenList pending;
  public boolean allowMulti;
  public FrozenList lastSelection;
  public boolean locked;

  /**
   * These are null after the int constructor; the no-argument constructor and copyFrom give fresh
   * collections.
   */
  public HashMap entries;
  public HashSet ids;

  public SelectionState() {
    // Every int field starts at Integer.MAX_VALUE rather than 0, and every list starts at
    // ArrayFrozenList.EMPTY.
    firstRow = Integer.MAX_VALUE;
    firstColumn = Integer.MAX_VALUE;
    lastRow = Integer.MAX_VALUE;
    lastColumn = Integer.MAX_VALUE;
    anchorRow = Integer.MAX_VALUE;
    anchorColumn = Integer.MAX_VALUE;
    visible = true;
    enabled = true;
    startSelection = ArrayFrozenList.EMPTY;
    endSelection = ArrayFrozenList.EMPTY;
    leftBound = ArrayFrozenList.EMPTY;
    rightBound = ArrayFrozenList.EMPTY;
    focusBound = ArrayFrozenList.EMPTY;
    minSelected = Integer.MAX_VALUE;
    maxSelected = Integer.MAX_VALUE;
    hovered = ArrayFrozenList.EMPTY;
    mode = SelectionMode.DEFAULT;
    pending = ArrayFrozenList.EMPTY;
    allowMulti = true;
    lastSelection = ArrayFrozenList.EMPTY;
    locked = false;
    entries = new HashMap();
    ids = new HashSet();
  }

  /** Remove all entries with the specified ID. */
  public void removeEntriesForId(int id) {
      // Removal goes through the iterator, which avoids a ConcurrentModificationException while
      // walking the values view; each removal also drops the matching key from the map.
      var iter = entries.values().iterator();
      while (iter.hasNext()) {
          // Each value must be a SelectionEntry, or the cast throws.
          if (((SelectionEntry) iter.next()).target.id == id) {
              iter.remove();
          }
      }
  }

  public final void copyFrom(SelectionSettings settings)
  {
    this.firstRow = settings.firstRow;
    this.firstColumn = settings.firstColumn;
    this.lastRow = settings.lastRow;
    this.lastColumn = settings.lastColumn;
    this.anchorRow = settings.anchorRow;
    this.anchorColumn = settings.anchorColumn;
    this.visible = settings.visible;
    this.enabled = settings.enabled;
    this.endSelection = settings.endSelection;
    this.startSelection = settings.startSelection;
    this.leftBound = settings.leftBound;
    this.rightBound = settings.rightBound;
    this.focusBound = settings.focusBound;
    this.minSelected = settings.minSelected;
    this.maxSelected = settings.maxSelected;
    this.hovered = settings.hovered;
    this.mode = settings.mode;
    this.pending = settings.pending;
    this.allowMulti = settings.allowMulti;
    this.lastSelection = settings.lastSelection;
    this.locked = settings.locked;
    // The set and map are copied into new collections, so later adds or removals here leave the
    // settings' own collections unchanged; the FrozenList fields and the elements themselves are
    // shared.
    this.ids = new HashSet(settings.ids);
    this.entries = new HashMap(settings.entries);
  }

  /** Leaves every field at its default value. */
  public SelectionState(int i) {}
}
