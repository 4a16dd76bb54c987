// media3's TrackSelectionParameters (stand-in): the immutable settings a SelectionState is built
// into. Small working replacement.
package unnamed;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.Map;

public final class SelectionSettings {
    public final int firstRow, firstColumn, lastRow, lastColumn, anchorRow, anchorColumn, minSelected, maxSelected;
    public final boolean visible, enabled, allowMulti, locked;
    public final FrozenList startSelection, endSelection, leftBound, rightBound, focusBound, hovered, pending,
            lastSelection;
    public final SelectionMode mode;
    public final Collection ids;
    public final Map entries;

    public SelectionSettings(SelectionState s) {
        firstRow = s.firstRow;
        firstColumn = s.firstColumn;
        lastRow = s.lastRow;
        lastColumn = s.lastColumn;
        anchorRow = s.anchorRow;
        anchorColumn = s.anchorColumn;
        minSelected = s.minSelected;
        maxSelected = s.maxSelected;
        visible = s.visible;
        enabled = s.enabled;
        allowMulti = s.allowMulti;
        locked = s.locked;
        startSelection = s.startSelection;
        endSelection = s.endSelection;
        leftBound = s.leftBound;
        rightBound = s.rightBound;
        focusBound = s.focusBound;
        hovered = s.hovered;
        pending = s.pending;
        lastSelection = s.lastSelection;
        mode = s.mode;
        ids = ImmutableSet.copyOf(s.ids);
        entries = ImmutableMap.copyOf(s.entries);
    }
}
