// AndroidX camera core: the future a camera's release completes (stand-in for its release
// future). Small working replacement.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class ReleaseToken extends CompletableFuture<Void> {
}
