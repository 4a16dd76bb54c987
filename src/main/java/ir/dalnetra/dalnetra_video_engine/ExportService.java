/*
 * Runs one video export at a time as a foreground service, keyed by a job id that arrives in start
 * intents. onStartCommand adopts the job and goes foreground with a progress notification. For the
 * first active job it holds a wake lock, arms a timeout and subscribes to ExportManager, so each
 * state change calls refreshNotification. refreshNotification redraws progress until the session
 * is inactive, then hands off to finishExport. finishExport releases resources, swaps the progress
 * notification for a result notification and stops the service. The finished flag makes finishing
 * happen once and tells onDestroy whether the export was cut short.
 */
package ir.dalnetra.dalnetra_video_engine;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import kotlin.Unit;

import unnamed.ExportJobState;
import unnamed.ExportManager;
import unnamed.ExportPhase;
import unnamed.IllegalStateReporter;
import unnamed.ListenerHandle;

public final class ExportService extends Service {
  public static final int DEFAULT_FLAG = 0;
  private static final String PROGRESS_CHANNEL = "dalnetra_video_export";
  private static final String RESULT_CHANNEL = "dalnetra_video_export_result";
  private static final String ACTION_CANCEL = "ir.dalnetra.video.CANCEL_EXPORT";
  public static final int NOTIFICATION_ID = 4_937_217;
  /**
   * A separate id lets the result notification survive stopForeground(STOP_FOREGROUND_REMOVE),
   * which removes only the notification posted under NOTIFICATION_ID.
   */
  private static final int RESULT_NOTIFICATION_ID = 4_937_218;
  /**
   * 6 × 60 × 60 × 1000 = 21,600,000 ms (six hours) before timeoutRunnable fires.
   */
  private static final long EXPORT_TIMEOUT_MILLIS = 6L * 60L * 60L * 1000L;
  /**
   * 21,610,000 ms, ten seconds past the export timeout, so the timeout can run while the lock is
   * still held, and the lock still lapses on its own if nothing releases it.
   */
  private static final long WAKE_LOCK_TIMEOUT_MILLIS = EXPORT_TIMEOUT_MILLIS + 10L * 1000L;

  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Reads jobId when it runs, so it reports against whichever job is current then, and does
   * nothing if none is.
   */
  public final Runnable timeoutRunnable = () -> {
    final String currentJobId = this.jobId;
    if (currentJobId == null) {
      return;
    }
    ExportManager.reportError(
        this,
        currentJobId,
        "timeout",
        "\u0632\u0645\u0627\u0646 \u0633\u0627\u062e\u062a \u0648\u06cc\u062f\u06cc\u0648 \u062a\u0645\u0627\u0645 \u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
    finishExport(ExportManager.findActiveSession(this, currentJobId));
  };
  /**
   * Set in the same step as wakeLock and the timeout post, and cleared together with them in
   * releaseResources.
   */
  @Nullable public ListenerHandle exportJob;
  @Nullable public PowerManager.WakeLock wakeLock;
  @Nullable public String jobId;
  /**
   * Last state drawn into the progress notification; used to skip repeated notify calls for an
   * unchanged state.
   */
  @Nullable public ExportJobState lastState;
  /**
   * Set by finishExport so it acts once; reset whenever a job is adopted.
   */
  public boolean finished;

  @Override
  public IBinder onBind(@NonNull Intent intent) {
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // This runs on every onCreate; creating a channel whose id already exists updates it instead
    // of adding a second one.
    NotificationManager manager = getSystemService(NotificationManager.class);
    // Low importance keeps frequent progress updates quiet; results use a default-importance
    // channel.
    NotificationChannel progress = new NotificationChannel(
        PROGRESS_CHANNEL, "\u0633\u0627\u062e\u062a \u0648\u06cc\u062f\u06cc\u0648",
        NotificationManager.IMPORTANCE_LOW);
    progress.setDescription(
        "\u067e\u06cc\u0634\u0631\u0641\u062a \u0633\u0627\u062e\u062a \u0648\u06cc\u062f\u06cc\u0648 \u062f\u0631 \u067e\u0633\u200c\u0632\u0645\u06cc\u0646\u0647");
    progress.setShowBadge(false);
    manager.createNotificationChannel(progress);

    NotificationChannel result = new NotificationChannel(
        RESULT_CHANNEL, "\u0646\u062a\u06cc\u062c\u0647\u0654 \u0633\u0627\u062e\u062a \u0648\u06cc\u062f\u06cc\u0648",
        NotificationManager.IMPORTANCE_DEFAULT);
    manager.createNotificationChannel(result);
  }

  @Override
  public int onStartCommand(
      @Nullable Intent intent,
      int flags,
      int startId) {
    // A null intent and a missing extra both count as having no job id.
    final String requestedJobId = intent == null ? null : intent.getStringExtra("jobId");
    if (requestedJobId == null) {
      // stopSelf(startId) stops only if this is the latest start request, so a newer pending start
      // keeps the service alive.
      if (jobId == null) {
        stopSelf(startId);
        return START_NOT_STICKY;
      }
      // Without a job id the running export is left alone.
      return START_NOT_STICKY;
    }
    // Cancel intents are the ones built for the notification's cancel action; the service itself
    // stops here only when no export is running.
    if (ACTION_CANCEL.equals(intent.getAction())) {
      ExportManager.cancel(this, requestedJobId);
      if (jobId == null) {
        stopSelf(startId);
        return START_NOT_STICKY;
      }
      // A running export keeps its foreground notification here.
      return START_NOT_STICKY;
    }

    final ExportJobState session = ExportManager.findActiveSession(this, requestedJobId);
    // Example: job A is running and a start for B arrives. If B's session is missing or inactive,
    // the start is ignored and A continues. If B is active, jobId becomes B.
    if (jobId != null && !jobId.equals(requestedJobId)
        && (session == null || !session.isActive())) {
      // Another job only takes over while its own session is active.
      return START_NOT_STICKY;
    }
    jobId = requestedJobId;
    // Clears finished so that finishExport and onDestroy treat the adopted job as unfinished.
    finished = false;
    try {
      // With no session yet, a state built from the id alone supplies the startup notification.
      final Notification startup = buildNotification(
          session != null ? session : new ExportJobState(requestedJobId), true);
      // Android 15 and later declare the media-processing foreground type, Android 10 to 14
      // declare data-sync, and older versions pass no type.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        startForeground(
            NOTIFICATION_ID,
            startup,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROCESSING);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        startForeground(
            NOTIFICATION_ID,
            startup,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
      } else {
        startForeground(NOTIFICATION_ID, startup);
      }
      // The service goes foreground before this check, so even a start that ends here has posted
      // its notification before finishExport removes it.
      if (session == null || !session.isActive()) {
        finishExport(session);
        return START_NOT_STICKY;
      }

      // Only the first start of a run arms the wake lock, timeout and listener. Later starts reuse
      // them, so adopting another job does not restart the six-hour timer.
      if (exportJob == null) {
        PowerManager power = getSystemService(PowerManager.class);
        PowerManager.WakeLock lock = power.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, getPackageName() + ":video-export");
        // Without reference counting, the single release in releaseResources frees the lock
        // however many times it was acquired.
        lock.setReferenceCounted(false);
        lock.acquire(WAKE_LOCK_TIMEOUT_MILLIS);
        wakeLock = lock;
        handler.postDelayed(timeoutRunnable, EXPORT_TIMEOUT_MILLIS);
        // refreshNotification rereads the session for the current jobId rather than using the
        // delivered state; the callback returns Unit to satisfy the Kotlin function type.
        exportJob = ExportManager.addListener(this, state -> {
          refreshNotification();
          return Unit.INSTANCE;
        });
      }
      // Shows the current state right away, before the session is started.
      refreshNotification();
      ExportManager.INSTANCE.startSession(this, requestedJobId);
    } catch (RuntimeException ignored) {
      ExportManager.reportError(
          this,
          requestedJobId,
          "foreground_service",
          "\u0634\u0631\u0648\u0639 \u0633\u0627\u062e\u062a \u062f\u0631 \u067e\u0633\u200c\u0632\u0645\u06cc\u0646\u0647 \u0645\u0645\u06a9\u0646 \u0646\u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
      finishExport(ExportManager.findActiveSession(this, requestedJobId));
    }
    return START_NOT_STICKY;
  }

  @Override
  public void onTimeout(int startId, int fgsType) {
    final String currentJobId = jobId;
    if (currentJobId == null) {
      return;
    }
    ExportManager.reportError(
        this,
        currentJobId,
        "timeout",
        "\u0632\u0645\u0627\u0646 \u0633\u0627\u062e\u062a \u0648\u06cc\u062f\u06cc\u0648 \u062a\u0645\u0627\u0645 \u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
    finishExport(ExportManager.findActiveSession(this, currentJobId));
  }

  @Override
  public void onDestroy() {
    // Resources go first so no listener or timeout callback reaches a destroyed service.
    releaseResources();
    // An export that never passed through finishExport is reported as service_stopped.
    if (!finished && jobId != null) {
      ExportManager.reportError(
          this,
          jobId,
          "service_stopped",
          "\u0633\u0627\u062e\u062a \u0648\u06cc\u062f\u06cc\u0648 \u0645\u062a\u0648\u0642\u0641 \u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
    }
    super.onDestroy();
  }

  public void refreshNotification() {
    if (jobId == null) {
      return;
    }
    // The session is looked up fresh each time, so even a late callback draws the latest state.
    final ExportJobState state = ExportManager.findActiveSession(this, jobId);
    if (state == null) {
      return;
    }
    // An inactive session ends the service from here, without waiting for a further callback.
    if (!state.isActive()) {
      finishExport(state);
      return;
    }
    // Skips notify when the state equals the one already shown, which relies on ExportJobState's
    // equals.
    if (Objects.equals(lastState, state)) {
      return;
    }
    lastState = state;
    try {
      getSystemService(NotificationManager.class).notify(
          NOTIFICATION_ID,
          buildNotification(state, true));
    } catch (Throwable ignored) {
      // Notification failures do not stop the export.
    }
  }

  /**
   * The first call releases resources, removes the progress notification, posts a result for
   * COMPLETED or FAILED, and stops the service; later calls return at once.
   */
  public void finishExport(@Nullable ExportJobState state) {
    if (finished) {
      return;
    }
    finished = true;
    releaseResources();
    stopForeground(STOP_FOREGROUND_REMOVE);
    // Any other phase, or a null state, ends without a result notification.
    if (state != null
        && (state.phase == ExportPhase.COMPLETED || state.phase == ExportPhase.FAILED)) {
      try {
        getSystemService(NotificationManager.class)
            .notify(RESULT_NOTIFICATION_ID, buildNotification(state, false));
      } catch (Throwable ignored) {
        // Notification failures do not stop the service.
      }
    }
    // stopSelf() with no id stops the service regardless of pending start requests.
    stopSelf();
  }

  /**
   * Runs from both finishExport and onDestroy; each field is nulled after release, so a second
   * call finds nothing left to do.
   */
  public void releaseResources() {
    if (exportJob != null) {
      exportJob.remove();
    }
    exportJob = null;
    handler.removeCallbacks(timeoutRunnable);
    // isHeld is false once the timed acquire has lapsed.
    if (wakeLock != null && wakeLock.isHeld()) {
      wakeLock.release();
    }
    wakeLock = null;
  }

  public Notification buildNotification(ExportJobState state, boolean ongoing) {
    // Falls back to the system upload icon when the app has no status icon.
    final int iconId = getResources().getIdentifier("ic_stat_dalnetra", "drawable", getPackageName());
    // Ongoing builds use the low-importance progress channel; final results use the result
    // channel.
    final Notification.Builder builder = new Notification.Builder(
        this,
        ongoing ? PROGRESS_CHANNEL : RESULT_CHANNEL)
        .setSmallIcon(iconId != 0 ? iconId : android.R.drawable.stat_sys_upload);
    final String title;
    // Titles follow ExportPhase declaration order, so reordering the enum changes them. An unknown
    // ordinal throws NoWhenBranchMatchedException.
    switch (state.phase.ordinal()) {
      case 0:
        title = "\u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0648\u06cc\u062f\u06cc\u0648";
        break;
      case 1:
        title = "\u062f\u0631 \u062d\u0627\u0644 \u0633\u0627\u062e\u062a \u0648\u06cc\u062f\u06cc\u0648";
        break;
      case 2:
        title = "\u0648\u06cc\u062f\u06cc\u0648 \u0622\u0645\u0627\u062f\u0647 \u0627\u0633\u062a";
        break;
      case 3:
        title = "\u0633\u0627\u062e\u062a \u0648\u06cc\u062f\u06cc\u0648 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f";
        break;
      case 4:
        title = "\u0633\u0627\u062e\u062a \u0648\u06cc\u062f\u06cc\u0648 \u0644\u063a\u0648 \u0634\u062f";
        break;
      default:
        IllegalStateReporter.noWhenBranchMatched();
        return null;
    }
    // The status message fills both the collapsed text and the expanded big-text style.
    builder.setContentTitle(title)
        .setContentText(state.getStatusMessage())
        .setStyle(new Notification.BigTextStyle().bigText(state.getStatusMessage()))
        .setVisibility(Notification.VISIBILITY_PRIVATE)
        .setCategory(ongoing ? Notification.CATEGORY_PROGRESS : Notification.CATEGORY_STATUS)
        .setOngoing(ongoing)
        .setOnlyAlertOnce(ongoing)
        .setAutoCancel(!ongoing);

    final Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
    if (launch != null) {
      // SINGLE_TOP with CLEAR_TOP brings an existing app activity forward instead of stacking a
      // new one.
      launch.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      builder.setContentIntent(PendingIntent.getActivity(
          this,
          0,
          launch,
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    if (ongoing) {
      // The bar runs to 100 with state.percent as its value; while PREPARING it is indeterminate
      // and the percent is not shown.
      builder.setProgress(100, state.percent, state.phase == ExportPhase.PREPARING);
      final Intent cancel = new Intent(this, ExportService.class)
          .setAction(ACTION_CANCEL)
          .setData(Uri.parse("dalnetra-export:cancel/" + Uri.encode(state.jobId)))
          .putExtra("jobId", state.jobId);
      builder.addAction(new Notification.Action.Builder(
              android.R.drawable.ic_menu_close_clear_cancel,
              "\u0644\u063a\u0648",
              PendingIntent.getService(
                  this,
                  0,
                  cancel,
                  PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
          .build());
    }
    return builder.build();
  }
}
