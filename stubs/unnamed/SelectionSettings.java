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

    public SelectionSettings(SelectionState state) {
        firstRow = state.firstRow;
        firstColumn = state.firstColumn;
        lastRow = state.lastRow;
        lastColumn = state.lastColumn;
        anchorRow = state.anchorRow;
        anchorColumn = state.anchorColumn;
        minSelected = state.minSelected;
        maxSelected = state.maxSelected;
        visible = state.visible;
        enabled = state.enabled;
        allowMulti = state.allowMulti;
        locked = state.locked;
        startSelection = state.startSelection;
        endSelection = state.endSelection;
        leftBound = state.leftBound;
        rightBound = state.rightBound;
        focusBound = state.focusBound;
        hovered = state.hovered;
        pending = state.pending;
        lastSelection = state.lastSelection;
        mode = state.mode;
        ids = ImmutableSet.copyOf(state.ids);
        entries = ImmutableMap.copyOf(state.entries);
    }
}
