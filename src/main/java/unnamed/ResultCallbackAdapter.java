package unnamed;

/**
 * Answers one Result. Database errors become sqlite_error with details, and an overlapping
 * permission request gets an immediate error.
 */
public final class ResultCallbackAdapter implements DatabaseCallback, PermissionCallback {
   public final Result result;

   public ResultCallbackAdapter(Result result) {
      this.result = result;
   }

   public void onSuccess(Object value) {
      this.result.success(value);
   }

   public void onError(Object details, String message) {
      this.result.error("sqlite_error", message, details);
   }

   @Override
   public void onPermissionResult(boolean granted) {
      this.result.success(granted);
   }

   @Override
   public void onPermissionRequestInProgress() {
      this.result.error("permissionRequestInProgress", "Another permission request is already in progress", null);
   }
}
