/*
 * Reads the untyped project map from Dart into typed specs and builds both the TimelinePlan and
 * the PreviewMediaSource in one pass. export places the clips with a cursor that moves by each
 * clip's length minus any outgoing transition overlap. It then adds one single-clip lane per audio
 * item and per overlay after the main lane. Every number is read through number, so a missing or
 * non-numeric value takes its default, and seconds become rounded microseconds through micros.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Turns the Dart project map into a TimelinePlan and the media that plays it. The map's keys are
 * the plan's (width, height, fps, bitrate, clips, audioLanes, texts) and each clip's are
 * ClipSpec's; times are in seconds. Clips follow one another on the main lane and overlap by the
 * transition of the clip before; each audio lane item is a ClipSpec map that may name its
 * "start" on the timeline. Each item of "videoOverlays" (such a map too) is a video lane of its
 * own after the audio lanes in the media; the plan does not hold it.
 */
public class ProjectEngine {
    public final Context context;

    public ProjectEngine(Context context) {
        this.context = context;
    }

    /** Throws IllegalArgumentException for a project it cannot read. */
    public PreviewConfig export(Map project) {
        List clipMaps = (List) project.get("clips");
        if (clipMaps == null || clipMaps.isEmpty()) {
            throw new IllegalArgumentException("The project has no clips");
        }
        int width = (int) number(project, "width", 1280);
        int height = (int) number(project, "height", 720);
        int fps = (int) number(project, "fps", 30);
        if (width <= 0 || height <= 0 || fps <= 0) {
            throw new IllegalArgumentException("Bad size or frame rate " + width + "x" + height + "@" + fps);
        }
        // The default bitrate scales with frame area: 1280x720 gives 1280 * 720 * 4 = 3686400. The
        // product is taken in long arithmetic.
        int bitrate = (int) number(project, "bitrate", width * height * 4L);
        // clips holds the parsed specs, rolls their timeline placement with transitions, and
        // mainLane the media clips the player reads; all three stay aligned by index.
        ArrayList clips = new ArrayList();
        ArrayList rolls = new ArrayList();
        ArrayList mainLane = new ArrayList();
        long cursorUs = 0L;
        Transition incoming = null;
        for (int i = 0; i < clipMaps.size(); i++) {
            ClipSpec spec = clip((Map) clipMaps.get(i), i);
            long startUs = cursorUs;
            long durationUs = micros(spec.duration);
            Transition outgoing = null;
            // The overlap is capped at half the clip, so a 4 s clip with a 3 s transition overlaps
            // only 2 s.
            long overlapUs = Math.min(micros(spec.transitionDuration), durationUs / 2);
            // The last clip gets no outgoing transition, and neither does a clip with no
            // transition name or zero overlap.
            if (i + 1 < clipMaps.size() && spec.transition != null && overlapUs > 0) {
                outgoing = new Transition(spec.transition, startUs + durationUs - overlapUs, overlapUs);
            }
            clips.add(spec);
            rolls.add(new TimelineItem(i, startUs, durationUs, incoming, outgoing, spec));
            // Images ignore sourceStart and play from 0 for their timeline length. A video reads
            // duration times speed of source: 2 s at speed 1.5 reads 3 s of media from
            // sourceStart.
            long sourceStartUs = spec.kind == ClipKind.IMAGE ? 0L : micros(spec.sourceStart);
            mainLane.add(new MediaClip(spec.path, sourceStartUs,
                    sourceStartUs + (spec.kind == ClipKind.IMAGE ? durationUs : micros(spec.duration * spec.speed)), startUs));
            incoming = outgoing;
            // The next clip starts where this transition begins, so consecutive clips overlap:
            // clips of 4 s and 3 s with a 1 s transition put the second at 3 s and end the
            // timeline at 6 s.
            cursorUs = startUs + durationUs - (outgoing == null ? 0L : overlapUs);
        }
        long durationUs = cursorUs;
        ArrayList audioLanes = new ArrayList();
        ArrayList sources = new ArrayList();
        sources.add(mainLane);
        // Audio lanes go right after the main lane and their specs enter the plan. Overlays follow
        // with no specs recorded, so source index 0 is always the main lane.
        addLanes((List) project.get("audioLanes"), durationUs, sources, audioLanes);
        addLanes((List) project.get("videoOverlays"), durationUs, sources, null);
        List texts = (List) project.get("texts");
        // Texts are copied into a new list, so later changes to the incoming list do not reach the
        // plan; the last list starts empty.
        TimelinePlan plan = new TimelinePlan(width, height, fps, bitrate, durationUs, clips, rolls, audioLanes,
                texts == null ? new ArrayList() : new ArrayList(texts), new ArrayList());
        return new PreviewConfig(plan, new PreviewMediaSource(sources, durationUs));
    }

    /**
     * One lane of media per item: each a ClipSpec map placed at its "start" and cut at the end of
     * the timeline. specs, when given, gets the items' ClipSpecs.
     */
    private static void addLanes(List maps, long durationUs, List sources, List specs) {
        // The null check in the loop condition means a missing list adds nothing.
        for (int i = 0; maps != null && i < maps.size(); i++) {
            Map map = (Map) maps.get(i);
            ClipSpec spec = clip(map, i);
            long startUs = micros(number(map, "start", 0.0));
            long sourceStartUs = micros(spec.sourceStart);
            if (specs != null) {
                specs.add(spec);
            }
            // Each item is cut to the time left after its start, then scaled by speed for its
            // source span. A 10 s item starting at 56 s on a 60 s timeline at speed 2 gives
            // min(10, 4) * 2 = 8 s of source.
            sources.add(Collections.singletonList(new MediaClip(spec.path, sourceStartUs,
                    sourceStartUs + micros(Math.min(spec.duration, (durationUs - startUs) / 1e6) * spec.speed), startUs)));
        }
    }

    /** A ClipSpec from its map; a clip needs a path and a positive duration. */
    public static ClipSpec clip(Map map, int index) {
        Object path = map.get("path");
        if (!(path instanceof String)) {
            throw new IllegalArgumentException("Clip " + index + " has no path");
        }
        double speed = number(map, "speed", 1.0);
        double sourceStart = number(map, "sourceStart", 0.0);
        double sourceEnd = number(map, "sourceEnd", -1.0);
        // Without an explicit duration, it is derived from the source span divided by speed:
        // sourceStart 2, sourceEnd 8 and speed 2 give 3 s. With no sourceEnd the default is 0,
        // which is rejected below.
        double duration = number(map, "duration", sourceEnd > sourceStart ? (sourceEnd - sourceStart) / speed : 0.0);
        // A zero speed can arrive here as an infinite derived duration, so the speed test is what
        // rejects it.
        if (duration <= 0.0 || speed <= 0.0) {
            throw new IllegalArgumentException("Clip " + index + " has no duration");
        }
        Map grade = (Map) map.get("grade");
        Map mask = (Map) map.get("mask");
        Map chroma = (Map) map.get("chroma");
        Map tracks = (Map) map.get("tracks");
        List speedPoints = (List) map.get("speedPoints");
        // The id falls back to "clip-" plus the index only when the key is absent. A kind of
        // "image" or "photo" makes an IMAGE and anything else a VIDEO. A missing sourceEnd becomes
        // sourceStart plus duration times speed.
        return new ClipSpec(String.valueOf(map.containsKey("id") ? map.get("id") : "clip-" + index),
                "image".equals(map.get("kind")) || "photo".equals(map.get("kind")) ? ClipKind.IMAGE : ClipKind.VIDEO,
                (String) path, number(map, "sourceDuration", duration * speed), sourceStart,
                sourceEnd >= 0.0 ? sourceEnd : sourceStart + duration * speed, duration, speed, number(map, "zoom", 1.0),
                number(map, "fadeIn", 0.0), number(map, "fadeOut", 0.0), number(map, "volume", 1.0),
                (String) map.get("transition"), number(map, "transitionDuration", 0.0), (String) map.get("animationIn"),
                (String) map.get("animationOut"),
                grade == null ? null : new ColorGrade(number(grade, "intensity", 1.0), number(grade, "brightness", 0.0),
                        number(grade, "contrast", 0.0), number(grade, "saturation", 0.0), number(grade, "warmth", 0.0),
                        number(grade, "vignette", 0.0), (String) grade.get("preset")),
                tracks == null ? Collections.emptyMap() : tracks, speedPoints == null ? Collections.emptyList() : speedPoints,
                mask == null ? null : new ClipMask(String.valueOf(mask.get("shape")), number(mask, "centerX", 0.5),
                        number(mask, "centerY", 0.5), number(mask, "width", 1.0), number(mask, "height", 1.0),
                        number(mask, "feather", 0.0), Boolean.TRUE.equals(mask.get("inverted"))),
                chroma == null ? null : new ChromaKey((int) number(chroma, "color", 0xFF00FF00L),
                        number(chroma, "similarity", 0.4), number(chroma, "blend", 0.1)),
                Boolean.TRUE.equals(map.get("motionBlur")));
    }

    private static double number(Map map, String key, double fallback) {
        Object value = map.get(key);
        // Any value that is not a Number, including null and numeric strings, takes the fallback.
        return value instanceof Number ? ((Number) value).doubleValue() : fallback;
    }

    private static long micros(double seconds) {
        // Rounds to the nearest microsecond: 1.0000004 s gives 1000000.
        return Math.round(seconds * 1_000_000.0);
    }
}
