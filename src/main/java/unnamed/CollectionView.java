package unnamed;

import kotlin.jvm.internal.markers.KMutableCollection;

/**
 * Marks a Java collection that Kotlin code may treat as a MutableCollection.
 */
public interface CollectionView extends KMutableCollection {
}
