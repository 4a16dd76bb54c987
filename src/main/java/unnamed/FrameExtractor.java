/*
 * A Task that runs one plugin request chosen by mode: it either exports a project map through the
 * plugin's ProjectEngine, or grabs still frames from a video at given millisecond positions. Each
 * frame is written as a JPEG in the cache's sample_frames folder. The frame path reads path,
 * positionsMs, maxSide and exact from the arguments and probes the file first. It then decodes
 * every position with one MediaMetadataRetriever and downscales each frame so its longest side
 * fits the limit. It returns the file paths in the same order as the positions.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

public final class FrameExtractor implements Task {
    // 1 extracts frames to JPEG files, any other value exports the project
    public final int mode;
    public final DalnetraVideoEnginePlugin plugin;
    public final Arguments arguments;

    /**
     * The two-argument form always selects frame extraction.
     */
    public FrameExtractor(Arguments arguments, DalnetraVideoEnginePlugin plugin) {
        this.mode = 1;
        this.arguments = arguments;
        this.plugin = plugin;
    }

    public FrameExtractor(DalnetraVideoEnginePlugin plugin, Arguments arguments, int mode) {
        this.mode = mode;
        this.plugin = plugin;
        this.arguments = arguments;
    }

    @Override public final Object run() {
        try {
            switch (mode) {
                case 0: {
                    // The plugin must have set its engine before run; otherwise the error names
                    // the "engine" property.
                    ProjectEngine engine = plugin.engine;

                    if (engine == null) {
                        EqualityBase.throwUninitializedProperty("engine");
                        throw null;
                    }

                    Object project = arguments.get("project");
                    // A missing project argument fails here with NullPointerException.
                    project.getClass();
                    return engine.export((Map) project);
                }
                case 1: {
                    Object pathArg = arguments.get("path");
                    pathArg.getClass();
                    String path = (String) pathArg;
                    Object positionsArg = arguments.get("positionsMs");
                    positionsArg.getClass();
                    Iterable positionsIterable = (Iterable) positionsArg;
                    // The size is only a capacity hint; the loop below fills the list.
                    ArrayList positions = new ArrayList<>(Iterables.sizeOrDefault(positionsIterable, 10));
                    for (Number positionMs : (Iterable<Number>) positionsIterable) {
                        // Positions may arrive as any Number type, and each is truncated to a
                        // long, so 1500.9 becomes 1500 ms.
                        positions.add(Long.valueOf(positionMs.longValue()));
                    }
                    Number maxSideArg = (Number) arguments.get("maxSide");
                    // A missing maxSide means 160 pixels; coerceIn below bounds it to 32..2160.
                    int maxSide = maxSideArg != null ? maxSideArg.intValue() : 160;
                    // Only Boolean.TRUE enables exact seeking; null or any other value uses
                    // key-frame seeking.
                    boolean exact = EqualityBase.areEqual(arguments.get("exact"), Boolean.TRUE);
                    Context context = plugin.context;

                    if (context == null) {
                        EqualityBase.throwUninitializedProperty("context");
                        throw null;
                    }

                    File framesDir = new File(context.getCacheDir(), "sample_frames");
                    int count = positions.size();
                    // Accepts 1 to 120 positions; an empty list or 121 or more goes to
                    // invalidArgument instead.
                    if (1 <= count && count < 121) {
                        MediaInfo info = MediaUtils.probe(path);
                        if (info.hasVideo) {
                            framesDir.mkdirs();
                            int limit = Ranges.coerceIn(maxSide, 32, 2160);
                            // The nanoTime stamp keeps file names from separate calls apart, and
                            // frameIndex separates the frames within one call.
                            long batchId = System.nanoTime();
                            // OPTION_CLOSEST decodes the exact frame at the time, which is slower;
                            // OPTION_CLOSEST_SYNC snaps to a nearby key frame.
                            int option = exact ? MediaMetadataRetriever.OPTION_CLOSEST : MediaMetadataRetriever.OPTION_CLOSEST_SYNC;
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            // The finally block releases the retriever on success and on any
                            // exception, including a missing frame partway through.
                            try {
                                retriever.setDataSource(path);
                                ArrayList frames = new ArrayList<>(Iterables.sizeOrDefault(positions, 10));
                                int total = positions.size();
                                int index = 0;
                                for (int i = 0; i < total; i++) {
                                    Object position = positions.get(i);
                                    int frameIndex = index++;
                                    if (frameIndex < 0) {
                                        CollectionErrors.indexOverflow();
                                        throw null;
                                    }
                                    long positionMs = ((Number) position).longValue();
                                    // Clamps the position to the last whole millisecond and
                                    // converts it to microseconds. For example, with durationUs
                                    // 5,000,000 the upper bound is 4999 ms, so a request for 7000
                                    // ms reads at 4,999,000 µs. max(0, …) keeps the bound
                                    // non-negative for durations under one millisecond.
                                    long timeUs = Ranges.coerceIn(positionMs, 0L, Math.max(0L, info.durationUs / 1000L - 1L)) * 1000L;
                                    Bitmap frame = retriever.getFrameAtTime(timeUs, option);
                                    if (frame == null) {
                                        // If the chosen option yields no bitmap, a key-frame retry
                                        // is made; only a second null fails the whole call.
                                        frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                                        if (frame == null) {
                                            throw new IllegalStateException("No frame at " + positionMs + " ms of " + path);
                                        }
                                    }
                                    int width = frame.getWidth();
                                    int height = frame.getHeight();
                                    int longest = Math.max(width, height);
                                    ValuePair size;
                                    // Shrinks the frame only when its longest side exceeds the
                                    // limit, keeping the aspect ratio. For example, 1920x1080 with
                                    // limit 160 scales by 160/1920 to 160x90. Each side stays at
                                    // least 1 pixel.
                                    if (longest > limit && longest != 0) {
                                        double scale = (double) limit / longest;
                                        Integer scaledWidth = Math.max(1, MathUtils.roundToInt(width * scale));
                                        Integer scaledHeight = Math.max(1, MathUtils.roundToInt(height * scale));
                                        size = new ValuePair(scaledWidth, scaledHeight);
                                    } else {
                                        size = new ValuePair(width, height);
                                    }
                                    int targetWidth = ((Number) size.first).intValue();
                                    int targetHeight = ((Number) size.second).intValue();
                                    Bitmap scaled;
                                    // When the target width equals the frame width, the frame
                                    // itself is compressed and no scaled copy is made.
                                    if (targetWidth == frame.getWidth()) {
                                        scaled = frame;
                                    } else {
                                        scaled = Bitmap.createScaledBitmap(frame, targetWidth, targetHeight, true);
                                        scaled.getClass();
                                    }
                                    // Produces names such as frame-<batchId>-0.jpg, one per
                                    // position.
                                    File output = new File(framesDir, "frame-" + batchId + "-" + frameIndex + ".jpg");
                                    FileOutputStream stream = new FileOutputStream(output);
                                    try {
                                        scaled.compress(Bitmap.CompressFormat.JPEG, 88, stream);
                                    } catch (Throwable error) {
                                        // On a compression failure the stream is closed along with
                                        // the error, and the original error is rethrown.
                                        EqualityBase.closeFinally(stream, error);
                                        throw error;
                                    }
                                    stream.close();
                                    // The scaled copy is recycled only when it is a separate
                                    // bitmap, and the decoded frame is recycled every time, so
                                    // bitmap memory is freed per frame across up to 120 frames.
                                    if (scaled != frame) {
                                        scaled.recycle();
                                    }
                                    frame.recycle();
                                    frames.add(output.getPath());
                                }
                                return frames;
                            } finally {
                                retriever.release();
                            }
                        }
                        Errors.illegalArgument(path.concat(" is not a video"));
                    } else {
                        IllegalStateReporter.invalidArgument("Between 1 and 120 frames");
                    }
                    // Reached only if the reporting call above returns without throwing.
                    return null;
                }
                default: {
                    ProjectEngine engine = plugin.engine;

                    if (engine == null) {
                        EqualityBase.throwUninitializedProperty("engine");
                        throw null;
                    }

                    Object project = arguments.get("project");
                    project.getClass();
                    return engine.export((Map) project);
                }
            }
        } catch (Throwable thrown) {
            // Every failure, including an IOException from writing a file, leaves run as the same
            // Throwable object without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original object is
        // thrown.
        throw (T) thrown;
    }
}
