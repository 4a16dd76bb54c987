package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * The pending result of a request, completed once the request has run.
 */
public class PendingTask extends CompletableFuture<Object> {
}
