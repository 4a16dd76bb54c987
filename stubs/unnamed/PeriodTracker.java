// Stands for Media3's media-period queue tracker: small working replacement.
package unnamed;

/**
 * The period now playing (currentKey) and the one the renderers read (readingEntry).
 */
public final class PeriodTracker {
    public volatile ThreadKey currentKey;
    public volatile QueueEntry readingEntry;
}
