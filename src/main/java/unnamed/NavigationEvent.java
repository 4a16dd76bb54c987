/*
 * A value snapshot of one back-gesture frame: touch position, progress, swipe edge and frame time,
 * with equality over all five fields.
 */
package unnamed;

public final class NavigationEvent {

    public final float touchX;

    public final float touchY;

    /** How far along the back gesture is. */
    public final float progress;

    public final int swipeEdge;

    public final long frameTimeMillis;

    /**
     * Arguments come in a different order from the field declarations: swipeEdge, progress,
     * touchX, touchY, then frameTimeMillis.
     */
    public NavigationEvent(int swipeEdge, float progress, float touchX, float touchY, long frameTimeMillis) {
        this.swipeEdge = swipeEdge;
        this.progress = progress;
        this.touchX = touchX;
        this.touchY = touchY;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NavigationEvent that = (NavigationEvent) o;
        // Floats are compared with ==, so two distinct events holding NaN never match, while 0.0f
        // and -0.0f do.
        return touchX == that.touchX
                && touchY == that.touchY
                && progress == that.progress
                && swipeEdge == that.swipeEdge
                && frameTimeMillis == that.frameTimeMillis;
    }

    @Override
    public int hashCode() {
        // Folds fields with a multiplier of 31 in declaration order; frameTimeMillis goes through
        // Long.hashCode, which mixes its high and low 32 bits.
        int result = Float.hashCode(touchX);
        result = 31 * result + Float.hashCode(touchY);
        result = 31 * result + Float.hashCode(progress);
        result = 31 * result + swipeEdge;
        result = 31 * result + Long.hashCode(frameTimeMillis);
        return result;
    }

    @Override
    public String toString() {
        return "NavigationEvent(" +
                "touchX=" + touchX +
                ", touchY=" + touchY +
                ", progress=" + progress +
                ", swipeEdge=" + swipeEdge +
                ", frameTimeMillis=" + frameTimeMillis +
                ')';
    }
}
