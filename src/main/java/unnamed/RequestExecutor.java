package unnamed;

/**
 * Executes requests and hands back their pending results.
 */
public interface RequestExecutor {

  /**
   * Executes the request.
   *
   * @param request Meta data of the request.
   * @param requestInitializer Call back interface to initialize the request.
   * @return The pending result of the request.
   */
  PendingTask execute(RequestMetadata request, RequestInitializer requestInitializer);

  /**
   * Returns the scheduler task.
   *
   * @return The scheduler task used by the executor.
   */
  PendingTask getSchedulerTask();
}
