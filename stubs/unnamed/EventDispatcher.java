// Media3: MediaSourceEventListener.EventDispatcher (small working replacement). HlsChunkSource only stores it, so it has no members.
package unnamed;

public interface EventDispatcher {
}
