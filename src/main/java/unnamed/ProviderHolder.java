package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;

import com.google.common.collect.ImmutableListMultimap;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

// One class for several roles; kind selects which behaviour the shared fields carry.
public class ProviderHolder implements InstanceProvider, TaskRunner, TimestampSeeker {

    /**
     * Role selector fixed at construction. Kind-switched methods branch on it: 7 selects the
     * MediaWriter muxer, and 1 and 2 select the camera and graph-session provider tables. Values a
     * switch does not name fall to its default branch. start treats 9 as the platform muxer and
     * its default as the handler thread, while the other muxer methods put the platform muxer in
     * their default branch.
     */
    public final int kind;

    /**
     * First role-dependent slot, depending on kind: the app or graph component, the MediaWriter or
     * MediaMuxer, the HandlerThread, the key/value array, the SparseArray, the helper map, the
     * time converter or the last RTSP request sent.
     */
    public Object payload;
    /**
     * Second role-dependent slot, depending on kind: the nested component, the muxer state enum,
     * the Handler, a duplicate-key error, the parse buffer, the split strategy, the RTSP client or
     * the saved Bundle.
     */
    public Object state;
    /**
     * Role-dependent integer, depending on kind: provider id for get, pair count for put, lookup
     * cursor, next RTSP CSeq, capture frame rate, thread priority, lowest loggable level, split
     * bound, or the created flag for lifecycle helpers.
     */
    public int index;


    /**
     * Kind 6 holder: the tag goes in payload, a name prefix in state and the lowest enabled log
     * level in index. For names {"A","B"} the prefix is "[A,B] ", and for no names it is the empty
     * string.
     */
    public ProviderHolder(String tag, String[] names) {
        kind = 6;
        // Builds a "[a,b] " prefix from the given names.
        final int nameCount = names.length;
        String prefix;
        if (nameCount == 0) {
            prefix = "";
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            for (int i = 0; i < nameCount; i++) {
                // The comma goes in only once something follows the opening bracket, so none comes
                // before the first name.
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(names[i]);
            }
            prefix = sb.append("] ").toString();
        }
        this.state = prefix;
        this.payload = tag;
        // Log.isLoggable can throw for tags over 23 characters on older Android releases, so a
        // long tag is rejected here, before the level loop below calls it.
        if (!(tag.length() <= 23)) {
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", tag, 23));
        }

        // Lowest log level enabled for the tag (8 when none is).
        int logLevel = Log.VERBOSE;
        // Walks upward from VERBOSE (2) through ASSERT (7) and stops at the first level isLoggable
        // reports as enabled; if only INFO (4) and above are enabled, index becomes 4.
        while (logLevel <= Log.ASSERT && !Log.isLoggable(tag, logLevel)) {
            logLevel++;
        }
        index = logLevel;

    }

    /**
     * Creates a kind 14 splitter around a SplitStrategy matching the single character ch; the
     * constructor it uses sets index to Integer.MAX_VALUE and payload to NoMatch.INSTANCE.
     */
    public static ProviderHolder splitOn(char ch) {
        return new ProviderHolder(new SplitStrategy(19, new CharMatch(ch)));
    }

    @Override
    public void flushBuffer() {
        // Kind 15: points the parse buffer at the shared empty array with length 0, so it holds no
        // bytes from an earlier search.
        ParsableBuffer buffer = (ParsableBuffer) this.state;
        byte[] emptyBytes = Tags.EMPTY_BYTE_ARRAY;
        buffer.resetData(emptyBytes, emptyBytes.length);
    }

    @Override
    public void release() {
        // Handler-thread role: quits the thread and clears both fields. The null check makes a
        // second call, or a call before start, do nothing. After this, state is null and
        // postRunnable has no Handler to post to.
        if (payload != null) {
            ((HandlerThread) payload).quit();
            payload = null;
            state = null;
        }
    }

    @Override
    public SearchResult searchTimestamp(SeekableInput input, long targetTimestampUs) {
        // The window is at most 112800 bytes, which is 600 packets of 188 bytes, and is smaller
        // when the input ends sooner. With 1000 bytes left, the window is 1000 bytes and holds at
        // most 5 whole packets.
        long startPosition = input.getPosition();
        long inputLength = input.getLength();

        int bytesToSearch = (int) Math.min(112800L, inputLength - startPosition);
        ParsableBuffer tsBuffer = (ParsableBuffer) this.state;
        tsBuffer.resetSize(bytesToSearch);
        input.peekFully(tsBuffer.data, 0, bytesToSearch);
        int searchEnd = tsBuffer.limit;

        // -9223372036854775807 is Long.MIN_VALUE + 1 and marks "no value". It is used both here
        // for "no timestamp seen yet" and as readPcr's answer for a packet that yields none.
        long lastTimestamp = -9223372036854775807L;
        // This offset and lastCandidatePosition are relative to the window; startPosition is added
        // only when a result is built.
        long scannedEnd = -1;
        long lastCandidatePosition = -1;

        while (true) {
            // Fewer than 188 unread bytes cannot hold a whole packet, so the scan ends.
            if (!(tsBuffer.bytesLeft() >= 188)) {
                break;
            }
            byte[] data = tsBuffer.data;
            int startIndex = tsBuffer.position;
            // Find the next sync byte (0x47).
            while (startIndex < searchEnd && data[startIndex] != 71) {
                startIndex++;
            }

            // A packet is taken as the 188 bytes starting at the sync byte. If those bytes would
            // run past the window, the scan stops without reading the partial packet, and it also
            // stops when no sync byte is left.
            int endIndex = startIndex + 188;

            if (endIndex > searchEnd) {
                break;
            }
            // index is passed through to readPcr along with the packet start; a packet that yields
            // the sentinel is stepped over and leaves the candidates unchanged.
            long pcrValue = Checks.readPcr(tsBuffer, startIndex, index);

            if (pcrValue != -9223372036854775807L) {
                // The raw value is mapped through the TimeConverter in payload before it is
                // compared with the target.
                long timestamp = ((TimeConverter) payload).adjust(pcrValue);

                // The first value past the target decides the result. With no earlier value, code
                // -1 reports that the target lies before this window and carries it. Otherwise code
                // 0 points at the last packet whose value was still below the target.
                if (timestamp > targetTimestampUs) {
                    return lastTimestamp == -9223372036854775807L ? new SearchResult(-1, timestamp, startPosition) : new SearchResult(0, -9223372036854775807L, startPosition + lastCandidatePosition);
                }
                // A value at or below the target but within 100000 of it is close enough, and the
                // search returns this packet's own offset. With target 5000000, a value of 4850000
                // at offset 0 is kept as a candidate because 4950000 is not above the target. A
                // value of 4920000 at offset 188 then gives 5020000 > 5000000 and returns
                // startPosition + 188.
                if (100000 + timestamp > targetTimestampUs) {
                    return new SearchResult(0, -9223372036854775807L, startPosition + startIndex);
                }
                // Remembered so that a later overshoot can point back at the last packet still
                // below the target.
                lastCandidatePosition = startIndex;
                lastTimestamp = timestamp;
            }
            // Jumping to the packet's end keeps the next sync-byte search starting at a packet
            // boundary rather than inside this packet.
            tsBuffer.setPosition(endIndex);
            // The offset just past the last whole packet scanned, whether or not that packet had
            // a value. A -2 result resumes from here.
            scannedEnd = endIndex;
        }
        // The window ran out with every value below the target: code -2 carries the last value and
        // the offset to resume from. With no value found at all, the result is NOT_FOUND.
        return lastTimestamp != -9223372036854775807L ? new SearchResult(-2, lastTimestamp, startPosition + scannedEnd) : SearchResult.NOT_FOUND;

    }

    /**
     * Posts the task's runnable to the Handler that start's default branch stores in state, so
     * tasks run on the HandlerThread in posting order. Before start, or after release, state is
     * null and this call fails.
     */
    @Override
    public void postRunnable(QueuedTask task) {
        ((Handler) state).post(task.runnable);
    }

    /**
     * Only a CONFIGURED muxer accepts tracks. Otherwise trackIndex stays 0, which is
     * returned if reportState does not throw. The caller's format is changed in place.
     */
    public int addTrack(MediaFormat format) throws MuxerException {

        int trackIndex = 0;
        switch (kind) {
            case 7:
                if ((MuxerState) state == MuxerState.CONFIGURED) {
                    String mime = format.getString("mime");
                    // The capture rate from setCaptureRate is applied only to formats whose mime
                    // type starts with "video/". An index of 0, meaning the rate was never set,
                    // leaves the format untouched.
                    boolean isVideo = mime != null ? StringUtils.startsWith(mime, "video/", false) : false;
                    if (isVideo) {
                        if (this.index > 0) {
                            format.setInteger("capture-rate", this.index);
                        }
                    }
                    // The writer path adds the track through PrepareTask, whose call result is the
                    // track index as a Number. Any exception from it, checked or not, is wrapped
                    // in MuxerException.
                    PrepareTask task = new PrepareTask(5, this, format);

                    Object result;
                    try {
                        result = task.call();
                    } catch (Exception e) {
                        throw new MuxerException("MediaMuxer operation failed", e);
                    }
                    trackIndex = ((Number) result).intValue();
                } else {
                    StateReporter.reportState((MuxerState) state, "Muxer is not configured. Current state: ");
                }
                return trackIndex;

            default:
                if ((PlatformMuxerState) state == PlatformMuxerState.CONFIGURED) {
                    String mime = format.getString("mime");
                    boolean isVideo = mime != null ? StringUtils.startsWith(mime, "video/", false) : false;
                    if (isVideo) {
                        if (this.index > 0) {
                            // The platform path marks the track as time-lapse and carries the rate
                            // separately; a rate of 5 writes time-lapse-enable=1 and
                            // time-lapse-fps=5.
                            format.setInteger("time-lapse-enable", 1);
                            format.setInteger("time-lapse-fps", this.index);
                        }
                    }
                    try {
                        MediaMuxer muxer = (MediaMuxer) payload;
                        muxer.getClass();
                        // Any failure from MediaMuxer.addTrack surfaces as MuxerException, with
                        // the original exception as the cause.
                        trackIndex = muxer.addTrack(format);
                    } catch (Exception e) {
                        throw new MuxerException("MediaMuxer operation failed", e);
                    }
                } else {
                    StateReporter.reportState((PlatformMuxerState) state, "Muxer is not configured. Current state: ");
                }
                return trackIndex;
        }

    }


    /**
     * Builds the map from the first index key/value pairs in payload through PackedMap.create,
     * which also receives this holder.
     */
    public PackedMap prepareResult(boolean mayHaveSideEffects) {
        if (mayHaveSideEffects) {
            DuplicateKeyError duplicate = (DuplicateKeyError) this.state;
            if (duplicate != null) {
                throw duplicate.toException();
            }
        }

        // state is read again after create because create is handed this holder. A duplicate found
        // there is thrown only when mayHaveSideEffects is true; otherwise the built map is
        // returned as is.
        PackedMap result = PackedMap.create(index, (Object[]) payload, this);

        if (mayHaveSideEffects) {
            DuplicateKeyError duplicate = (DuplicateKeyError) this.state;
            if (duplicate != null) {
                throw duplicate.toException();
            }
        }
        return result;
    }

    public FixedMap buildResult() {
        // Never throws for duplicate keys, since both checks in prepareResult are skipped for
        // false.
        return prepareResult(false);

    }


    @Override
    public Object get() {
        // Provider switch: index picks the object to build, and each case pulls its dependencies
        // from the components in payload and state through their own providers, so resolving one
        // id can resolve several others first. An id outside a table's range throws an
        // AssertionError carrying that id.
        switch (this.kind) {
            case 1: {
                Object instance = null;
                // Kind 1: payload is the app-level component that holds the shared modules, and
                // state is the per-camera component whose providers this table backs.
                AppComponent appComponent = (AppComponent) this.payload;
                CameraComponent component = (CameraComponent) this.state;
                int id = index;
                switch (id) {
                    case 0: {
                        CameraConfig cameraConfig = component.cameraConfig;
                        cameraConfig.getClass();
                        // The camera adapter is built from resolved instances, so the use-case
                        // manager and everything it depends on are built before it.
                        UseCaseManager useCaseManager = (UseCaseManager) component.useCaseManager.get();
                        StateAdapter stateAdapter = (StateAdapter) component.stateAdapter.get();
                        ControlFacade controlFacade = (ControlFacade) component.controlFacade.get();
                        UseCaseThreads threads = (UseCaseThreads) component.threads.get();
                        CallbackMap callbackMap = (CallbackMap) component.callbackMap.get();
                        instance = new CameraAdapter(cameraConfig, useCaseManager, stateAdapter, controlFacade, threads, callbackMap);
                        break;
                    }
                    case 1: {
                        // modules is positional across this table: first the Context, second the
                        // executor holder, third the pipe, fourth a link, fifth backend info and
                        // sixth device info.
                        ValueBundle modules = appComponent.modules;
                        PipeInstance pipe = (PipeInstance) modules.third;
                        Equality.checkNotNull(pipe);
                        BackendInfo backendInfo = (BackendInfo) modules.fifth;
                        Equality.checkNotNull(backendInfo);

                        LinkedPair link = new LinkedPair(26, appComponent, component);
                        RequestControl requestControl = (RequestControl) component.requestControl.get();
                        ExposureControl exposureControl = (ExposureControl) component.exposureControl.get();

                        ItemCollector collector = new ItemCollector();
                        collector.add(component.captureRequestControl.get());
                        collector.add(component.capture3AControl.get());
                        collector.add(component.meteringControl.get());
                        collector.add(component.state3AControl.get());
                        collector.add(component.stillCaptureControl.get());
                        collector.add(component.torchControl.get());
                        collector.add(component.exposureControl.get());
                        collector.add(component.captureOptions.get());
                        collector.add(component.sessionStateControl.get());
                        ArrayList items = collector.items;
                        // The control set is sized to its contents: an empty set, a singleton, or
                        // an unmodifiable copy of a HashSet. Because of the HashSet, a control
                        // returned by two providers counts once.
                        Set controls = items.isEmpty() ? Collections.EMPTY_SET
                                : items.size() == 1 ? Collections.singleton(items.get(0))
                                : Collections.unmodifiableSet(new HashSet<>(items));

                        RequestOptionsControl optionsControl = (RequestOptionsControl) component.requestOptionsControl.get();
                        CallbackMap callbackMap = (CallbackMap) component.callbackMap.get();
                        LazyValue lazyState = component.lazyState;
                        // threads and stateAdapter are handed over as providers rather than
                        // resolved here, unlike the other dependencies.
                        InstanceProvider threadsProvider = component.threads;
                        InstanceProvider stateAdapterProvider = component.stateAdapter;
                        ProfileProvider profileProvider = (ProfileProvider) component.profileProvider.get();
                        SessionHolder session = (SessionHolder) component.session.get();
                        DeviceInfo deviceInfo = (DeviceInfo) modules.sixth;
                        CaptureSessionFactory sessionFactory = (CaptureSessionFactory) component.captureSessionFactory.get();
                        Context context = (Context) modules.first;
                        DisplayCache displayCache = DisplayCache.Companion.getInstance(context);
                        instance = new UseCaseManager(pipe, backendInfo, link, requestControl, exposureControl, controls, optionsControl, callbackMap, lazyState, threadsProvider, stateAdapterProvider, profileProvider, session, deviceInfo, sessionFactory, context, displayCache);
                        break;
                    }
                    case 2: {
                        SessionHolder session = (SessionHolder) component.session.get();
                        session.getClass();
                        instance = new SessionWatcher(session);
                        break;
                    }
                    case 3: {
                        CameraConfig cameraConfig = component.cameraConfig;
                        cameraConfig.getClass();
                        CameraInfoSource info = (CameraInfoSource) component.cameraInfo.get();
                        instance = new SessionHolder(cameraConfig, info);
                        break;
                    }
                    case 4: {
                        PipeInstance pipe = (PipeInstance) appComponent.modules.third;
                        Equality.checkNotNull(pipe);
                        CameraConfig cameraConfig = component.cameraConfig;
                        cameraConfig.getClass();
                        try {
                            // When Do Not Disturb blocks the metadata, the error is logged and instance
                            // stays null, so this case then returns null.
                            instance = CameraDevices.awaitMetadata(pipe.devices(), cameraConfig.cameraId);
                        } catch (DoNotDisturbException e) {
                            if (LogUtil.isLoggable("CXCP", Log.ERROR)) {
                                Log.e("CXCP", "Failed to inject camera metadata: Do Not Disturb mode is on.");
                            }
                        }
                        break;
                    }
                    case 5: {
                        CameraInfoSource info = (CameraInfoSource) component.cameraInfo.get();
                        State3AControl state3AControl = (State3AControl) component.state3AControl.get();
                        UseCaseThreads threads = (UseCaseThreads) component.threads.get();
                        RequestListeners listeners = (RequestListeners) component.requestListeners.get();
                        instance = new ExposureControl(info, state3AControl, threads, listeners);
                        break;
                    }
                    case 6: {
                        SessionHolder session = (SessionHolder) component.session.get();
                        QuirkSource quirkSource = (QuirkSource) component.quirkSource.get();
                        quirkSource.getClass();

                        boolean failsWithAutoFlash = quirkSource.quirks().contains(ImageCaptureFailWithAutoFlashQuirk.class);
                        // The auto-flash AE disabler is chosen when the device registry lists the
                        // auto-flash crash quirk or this camera's quirks include the auto-flash
                        // capture failure; either one is enough.
                        AeModeDisabler aeModeDisabler = DeviceQuirkRegistry.instance().find(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null || failsWithAutoFlash
                                ? Strategies.AUTO_FLASH_AE_DISABLER : Behaviors.NO_AE_DISABLER;
                        UseCaseThreads threads = (UseCaseThreads) component.threads.get();
                        instance = new State3AControl(session, aeModeDisabler, threads);
                        break;
                    }
                    case 7: {
                        CameraInfoSource info = (CameraInfoSource) component.cameraInfo.get();
                        SupportedSizes supportedSizes = (SupportedSizes) component.supportedSizes.get();
                        instance = new QuirkSource(info, supportedSizes);
                        break;
                    }
                    case 8: {
                        StreamConfigurationMap map = (StreamConfigurationMap) component.streamConfigMap.get();
                        OutputSizes outputSizes = (OutputSizes) component.outputSizes.get();
                        instance = new SupportedSizes(map, outputSizes);
                        break;
                    }
                    case 9: {
                        CameraInfoSource info = (CameraInfoSource) component.cameraInfo.get();
                        // With no camera info, this provider yields null instead of a stream
                        // configuration map.
                        if (info != null) {
                            CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                            instance = ((CameraInfoImpl) info).getValue(key);
                        }
                        break;
                    }
                    case 10: {
                        CameraInfoSource info = (CameraInfoSource) component.cameraInfo.get();
                        component.streamConfigMap.get();
                        instance = new OutputSizes(info);
                        break;
                    }
                    case 11: {
                        CameraConfig cameraConfig = component.cameraConfig;
                        cameraConfig.getClass();
                        // The use-case scope and its dispatcher both run on the app-level executor
                        // from modules.second.
                        Executor executor = ((ExecutorHolder) appComponent.modules.second).executor;
                        executor.getClass();
                        ExecutorDispatcher dispatcher = new ExecutorDispatcher(executor);
                        JobContext context = Equality.plus(Equality.newJob(), dispatcher);
                        // Each camera gets its own labelled scope; camera id "0" gives the label
                        // "CXCP-UseCase-0".
                        String tag = "CXCP-UseCase-" + cameraConfig.cameraId;
                        TaskScopeImpl scope = CollectionUtils.scopeOf(context.plus(new CoroutineLabel(tag)));
                        instance = new UseCaseThreads(scope, executor, dispatcher);
                        break;
                    }
                    case 12:
                        instance = new RequestListeners();
                        break;
                    case 13: {
                        CaptureRequestHelper helper = (CaptureRequestHelper) component.captureRequestHelper.get();
                        instance = new CaptureRequestControl(helper);
                        break;
                    }
                    case 14:
                        instance = new CaptureRequestHelper((SessionHolder) component.session.get(), (UseCaseThreads) component.threads.get(), (RequestListeners) component.requestListeners.get());
                        break;
                    case 15: {
                        SessionHolder session = (SessionHolder) component.session.get();
                        State3AControl state3AControl = (State3AControl) component.state3AControl.get();
                        UseCaseThreads threads = (UseCaseThreads) component.threads.get();
                        TorchControl torchControl = (TorchControl) component.torchControl.get();
                        QuirkSource quirkSource = (QuirkSource) component.quirkSource.get();
                        quirkSource.getClass();
                        // Capture3AControl gets the torch-flash behaviour only when this camera's
                        // quirks include TorchFlashRequiredFor3aUpdateQuirk.
                        Behaviors torchBehavior = quirkSource.quirks().contains(TorchFlashRequiredFor3aUpdateQuirk.class) ? Behaviors.TORCH_FLASH_REQUIRED : Behaviors.TORCH_FLASH_NOT_REQUIRED;
                        instance = new Capture3AControl(session, state3AControl, threads, torchControl, torchBehavior);
                        break;
                    }
                    case 16:
                        instance = new TorchControl((SessionHolder) component.session.get(), (State3AControl) component.state3AControl.get(), (UseCaseThreads) component.threads.get());
                        break;
                    case 17: {
                        SessionHolder session = (SessionHolder) component.session.get();
                        QuirkSource quirkSource = (QuirkSource) component.quirkSource.get();
                        quirkSource.getClass();
                        // AF regions are flipped horizontally only for cameras whose quirks
                        // include AfRegionFlipHorizontallyQuirk; other cameras keep them
                        // unchanged.
                        MeteringRegionCorrection correction = quirkSource.quirks().contains(AfRegionFlipHorizontallyQuirk.class) ? Strategies.FLIPPED_AF_REGION : Behaviors.UNCHANGED_AF_REGION;
                        State3AControl state3AControl = (State3AControl) component.state3AControl.get();
                        UseCaseThreads threads = (UseCaseThreads) component.threads.get();
                        SessionState sessionState = component.sessionState();
                        instance = new MeteringControl(session, correction, state3AControl, threads, sessionState);
                        break;
                    }
                    case 18:
                        instance = new StillCaptureControl((Capture3AControl) component.capture3AControl.get(), (UseCaseThreads) component.threads.get());
                        break;
                    case 19:
                        instance = new CaptureOptions();
                        break;
                    case 20: {
                        SessionState sessionState = component.sessionState();
                        instance = new SessionStateControl(sessionState);
                        break;
                    }
                    case 21: {
                        RequestOptionsStore store = (RequestOptionsStore) component.requestOptionsStore.get();
                        UseCaseThreads threads = (UseCaseThreads) component.threads.get();
                        RequestListeners listeners = (RequestListeners) component.requestListeners.get();
                        store.getClass();
                        threads.getClass();
                        listeners.getClass();
                        instance = new RequestOptionsControl(store, threads, listeners);
                        break;
                    }
                    case 22:
                        instance = new RequestOptionsStore();
                        break;
                    case 23:
                        instance = new CallbackMap();
                        break;
                    case 24: {
                        SessionHolder session = (SessionHolder) component.session.get();
                        CameraConfig cameraConfig = component.cameraConfig;
                        cameraConfig.getClass();
                        CallbackMap callbackMap = (CallbackMap) component.callbackMap.get();
                        ControlBundle controlBundle = (ControlBundle) component.controlBundle.get();
                        StateTracker stateTracker = (StateTracker) component.stateTracker.get();
                        MeteringControl meteringControl = (MeteringControl) component.meteringControl.get();
                        QuirkSource quirkSource = (QuirkSource) component.quirkSource.get();
                        ProfileProvider profileProvider = (ProfileProvider) component.profileProvider.get();
                        SupportedSizes supportedSizes = (SupportedSizes) component.supportedSizes.get();
                        CameraDeviceInfo deviceInfo = (CameraDeviceInfo) component.deviceInfo.get();
                        GraphHandle graphHandle = component.graphHandle;
                        instance = new CameraInfoAdapter(session, cameraConfig, callbackMap, controlBundle, stateTracker, meteringControl, quirkSource, profileProvider, supportedSizes, deviceInfo, graphHandle);
                        break;
                    }
                    case 25:
                        instance = new ControlBundle((SessionStateControl) component.sessionStateControl.get(), (CaptureRequestControl) component.captureRequestControl.get(), (TorchControl) component.torchControl.get(), (ExposureControl) component.exposureControl.get());
                        break;
                    case 26:
                        instance = new StateTracker();
                        break;
                    case 27: {
                        String cameraId = (String) component.cameraId.get();
                        QuirkSource quirkSource = (QuirkSource) component.quirkSource.get();
                        cameraId.getClass();
                        quirkSource.getClass();
                        QuirkSet quirks = quirkSource.quirks();
                        instance = new ProfileProviderImpl(cameraId, quirks);
                        break;
                    }
                    case 28: {
                        CameraConfig cameraConfig = component.cameraConfig;
                        cameraConfig.getClass();
                        // Provider 28 returns the camera id string itself, taken from the config
                        // and passed through Equality.checkNotNull.
                        instance = cameraConfig.cameraId;
                        Equality.checkNotNull(instance);
                        break;
                    }
                    case 29:
                        instance = new CameraDeviceInfo(appComponent.devices());
                        break;
                    case 30: {
                        StateTracker stateTracker = (StateTracker) component.stateTracker.get();
                        RequestListeners listeners = (RequestListeners) component.requestListeners.get();
                        CameraConfig cameraConfig = component.cameraConfig;
                        cameraConfig.getClass();
                        QuirkSource quirkSource = (QuirkSource) component.quirkSource.get();
                        RequestControl requestControl = (RequestControl) component.requestControl.get();
                        RequestProcessor processor = component.requestProcessor();
                        CameraInfoSource info = (CameraInfoSource) component.cameraInfo.get();
                        ValueBundle modules = appComponent.modules;
                        DeviceInfo deviceInfo = (DeviceInfo) modules.sixth;
                        // The session factory gets the link from modules.fourth, null-checked
                        // first.
                        LinkedPair link = (LinkedPair) modules.fourth;
                        Equality.checkNotNull(link);
                        instance = new CaptureSessionFactory(stateTracker, listeners, cameraConfig, quirkSource, requestControl, processor, info, deviceInfo, link);
                        break;
                    }
                    case 31:
                        instance = new CameraControlImpl((SessionHolder) component.session.get(), (CaptureRequestControl) component.captureRequestControl.get(), (Capture3AControl) component.capture3AControl.get(), (MeteringControl) component.meteringControl.get(), (StillCaptureControl) component.stillCaptureControl.get(), (TorchControl) component.torchControl.get(), (ExposureControl) component.exposureControl.get(), (SessionStateControl) component.sessionStateControl.get(), (RequestControl) component.requestControl.get(), (RequestOptionsControl) component.requestOptionsControl.get(), (UseCaseManager) component.useCaseManager.get(), (UseCaseThreads) component.threads.get(), (CaptureOptions) component.captureOptions.get());
                        break;
                    default:
                        throw new AssertionError(id);
                }
                return instance;
            }
            case 2: {
                Object instance;
                // Kind 2: payload is the graph component and state the graph session component.
                // modules is the session's six-slot bundle that provider 8 of the default table
                // fills in.
                GraphComponent graphComponent = (GraphComponent) this.payload;
                GraphSessionComponent graphSession = (GraphSessionComponent) this.state;
                ValueBundle modules = graphSession.modules;
                int id = index;

                switch (id) {
                    case 0: {
                        TaskScope scope = (TaskScope) graphSession.scope.get();
                        ThreadPool threadPool = (ThreadPool) graphComponent.threadPool.get();
                        StreamRegistry streamRegistry = (StreamRegistry) graphComponent.streamRegistry.get();
                        GraphConfig graphConfig = (GraphConfig) modules.second;
                        Equality.checkNotNull(graphConfig);
                        FrameCoordinator frameCoordinator = (FrameCoordinator) modules.third;
                        GraphStateListener graphStateListener = (GraphStateListener) modules.fifth;
                        CameraOpener opener = (CameraOpener) graphSession.opener.get();
                        SessionFactory sessionFactory = (SessionFactory) graphSession.sessionFactory.get();
                        // The controller factory's thread pool, backends and stream registry come
                        // from the session's own graphComponent field, not from payload.
                        GraphComponent owner = graphSession.graphComponent;
                        ThreadPool ownerThreadPool = (ThreadPool) owner.threadPool.get();
                        GraphConfig ownerConfig = (GraphConfig) modules.second;
                        Equality.checkNotNull(ownerConfig);
                        GraphControl graphControl = (GraphControl) modules.fourth;
                        Backends ownerBackends = (Backends) owner.backends.get();
                        StreamRegistry ownerStreamRegistry = (StreamRegistry) owner.streamRegistry.get();
                        ownerThreadPool.getClass();
                        ownerConfig.getClass();
                        ownerBackends.getClass();
                        ownerStreamRegistry.getClass();
                        ControllerFactory controllerFactory = new ControllerFactory();
                        controllerFactory.threadPool = ownerThreadPool;
                        controllerFactory.graphConfig = ownerConfig;
                        controllerFactory.graphControl = graphControl;
                        controllerFactory.backends = ownerBackends;
                        controllerFactory.streamRegistry = ownerStreamRegistry;
                        PipeConfig pipeConfig = (PipeConfig) graphComponent.pipeConfig.get();
                        ThreadConfig threadConfig = (ThreadConfig) graphComponent.threadConfig.get();
                        Backends backends = (Backends) graphComponent.backends.get();
                        TimeSource timeSource = (TimeSource) graphComponent.timeSource.get();
                        BackendRef backendRef = (BackendRef) modules.first;
                        GraphRegistry registry = (GraphRegistry) modules.sixth;
                        GraphControl control = (GraphControl) modules.fourth;
                        CameraStatus status = (CameraStatus) graphComponent.cameraStatus.get();
                        instance = new CameraController(scope, threadPool, streamRegistry, graphConfig, frameCoordinator, graphStateListener, opener, sessionFactory, controllerFactory, pipeConfig, threadConfig, backends, timeSource, backendRef, registry, control, status);
                        break;
                    }
                    case 1: {
                        ThreadPool threadPool = (ThreadPool) graphComponent.threadPool.get();
                        ParentJob parentJob = (ParentJob) graphComponent.parentJob.get();
                        threadPool.getClass();
                        parentJob.getClass();
                        JobElement job = new JobElement(parentJob);
                        ExecutorDispatcher dispatcher = threadPool.dispatcher;
                        // The controller scope combines a JobElement over the graph's parent job,
                        // the thread pool's dispatcher and the label "CXCP-Camera2Controller".
                        instance = CollectionUtils.scopeOf(Equality.plus(job, Equality.plus(dispatcher, new CoroutineLabel("CXCP-Camera2Controller"))));
                        break;
                    }
                    case 2: {
                        InstanceProvider openerDeps = graphComponent.openerDeps;
                        ThreadPool threadPool = (ThreadPool) graphComponent.threadPool.get();
                        GraphConfig graphConfig = (GraphConfig) modules.second;
                        Equality.checkNotNull(graphConfig);
                        ParentJob parentJob = (ParentJob) graphComponent.parentJob.get();
                        openerDeps.getClass();
                        threadPool.getClass();
                        parentJob.getClass();
                        String cameraId = graphConfig.cameraId;
                        // The opener is tied to the camera id in the graph config.
                        instance = new CameraOpener(openerDeps, threadPool, cameraId, parentJob);
                        break;
                    }
                    case 3: {
                        ProviderHolder baseFactory = graphSession.baseSessionFactory;
                        ProviderHolder highSpeedFactory = graphSession.highSpeedSessionFactory;
                        ProviderHolder legacyFactory = graphSession.legacySessionFactory;
                        ProviderHolder modernFactory = graphSession.modernSessionFactory;
                        ProviderHolder extensionFactory = graphSession.extensionSessionFactory;
                        GraphConfig graphConfig = (GraphConfig) modules.second;
                        Equality.checkNotNull(graphConfig);
                        // Every factory is null-checked before the mode is read, so a missing
                        // factory fails even when its mode is not the one selected.
                        baseFactory.getClass();
                        highSpeedFactory.getClass();
                        legacyFactory.getClass();
                        modernFactory.getClass();
                        extensionFactory.getClass();
                        instance = null;
                        int sessionMode = graphConfig.sessionMode;
                        // Mode 2 is checked first, so it never falls through to the modern
                        // factory. Below API 31 it goes to IllegalStateReporter.fail, and instance stays
                        // null if that returns.
                        if (sessionMode == 2) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                instance = extensionFactory.get();
                                break;
                            }
                            IllegalStateReporter.fail("Cannot use Extension sessions below Android S");
                            break;
                        }
                        // For modes other than 2, API 28 (P) and above always use the modern
                        // factory, so mode 1 reaches the high-speed factory only below P. Mode 1
                        // on API 27 gives the high-speed factory and on API 30 the modern one;
                        // mode 0 below P gives the legacy one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            instance = modernFactory.get();
                            break;
                        }
                        if (sessionMode == 1) {
                            instance = highSpeedFactory.get();
                            break;
                        }
                        instance = legacyFactory.get();
                        break;
                    }
                    case 4: {
                        ThreadPool threadPool = (ThreadPool) graphComponent.threadPool.get();
                        GraphControl graphControl = (GraphControl) modules.fourth;
                        GraphConfig graphConfig = (GraphConfig) modules.second;
                        Equality.checkNotNull(graphConfig);
                        // Providers 4 and 6 build the same factory type and differ only in the
                        // last argument, 0 versus 1.
                        instance = new ConfigurableSessionFactory(threadPool, graphControl, graphConfig, 0);
                        break;
                    }
                    case 5: {
                        GraphControl graphControl = (GraphControl) modules.fourth;
                        ThreadPool threadPool = (ThreadPool) graphComponent.threadPool.get();
                        instance = new SimpleSessionFactory(graphControl, threadPool);
                        break;
                    }
                    case 6: {
                        ThreadPool threadPool = (ThreadPool) graphComponent.threadPool.get();
                        GraphControl graphControl = (GraphControl) modules.fourth;
                        GraphConfig graphConfig = (GraphConfig) modules.second;
                        Equality.checkNotNull(graphConfig);
                        instance = new ConfigurableSessionFactory(threadPool, graphControl, graphConfig, 1);
                        break;
                    }
                    case 7: {
                        ThreadPool threadPool = (ThreadPool) graphComponent.threadPool.get();
                        GraphConfig graphConfig = (GraphConfig) modules.second;
                        Equality.checkNotNull(graphConfig);
                        GraphControl graphControl = (GraphControl) modules.fourth;
                        instance = new ExtensionSessionFactory(threadPool, graphConfig, graphControl);
                        break;
                    }
                    case 8: {
                        ThreadPool threadPool = (ThreadPool) graphComponent.threadPool.get();
                        GraphConfig graphConfig = (GraphConfig) modules.second;
                        Equality.checkNotNull(graphConfig);
                        GraphControl graphControl = (GraphControl) modules.fourth;
                        ErrorListener errorListener = (ErrorListener) graphComponent.errorListener.get();
                        StreamRegistry streamRegistry = (StreamRegistry) graphComponent.streamRegistry.get();
                        instance = new ErrorAwareSessionFactory(threadPool, graphConfig, graphControl, errorListener, streamRegistry);
                        break;
                    }
                    default:
                        throw new AssertionError(id);
                }
                return instance;
            }

            default: {
                // Default kind: payload is the graph component and state the per-graph module
                // component, whose link holds the backend ref on the left and the graph config on
                // the right.
                Object instance;
                int id = index;

                switch (id) {
                    case 0: {
                        GraphConfig graphConfig = (GraphConfig) ((GraphModuleComponent) this.state).link.right;
                        Equality.checkNotNull(graphConfig);
                        CameraInfoSource info = (CameraInfoSource) ((GraphModuleComponent) this.state).cameraInfo.get();
                        FrameCoordinator frameCoordinator = (FrameCoordinator) ((GraphModuleComponent) this.state).frameCoordinator.get();
                        FrameCoordinator requestProcessor = (FrameCoordinator) ((GraphModuleComponent) this.state).frameCoordinator.get();
                        GraphControl graphControl = (GraphControl) ((GraphModuleComponent) this.state).graphControl.get();
                        GraphStateListener graphStateListener = (GraphStateListener) ((GraphModuleComponent) this.state).graphStateListener.get();
                        CameraController controller = (CameraController) ((GraphModuleComponent) this.state).lazyController.get();
                        TimestampListener timestampListener = (TimestampListener) ((GraphModuleComponent) this.state).timestampListener.get();
                        TimestampFix timestampFix = (TimestampFix) ((GraphModuleComponent) this.state).timestampFix.get();
                        MetadataCache metadataCache = (MetadataCache) ((GraphComponent) this.payload).metadataCache.get();
                        GraphModuleComponent module = (GraphModuleComponent) this.state;
                        BackendRef backendRef = (BackendRef) module.link.left;
                        InputProcessor inputProcessor = (InputProcessor) module.inputProcessor.get();
                        OutputProcessor outputProcessor = (OutputProcessor) module.outputProcessor.get();
                        SurfaceMap surfaceMap = (SurfaceMap) module.surfaceMap.get();
                        TaskScope scope = (TaskScope) module.scope.get();
                        StreamGraph streamGraph = (StreamGraph) module.streamGraph.get();
                        instance = new GraphImpl(graphConfig, info, frameCoordinator, requestProcessor, graphControl, graphStateListener, controller, timestampListener, timestampFix, metadataCache, backendRef, inputProcessor, outputProcessor, surfaceMap, scope, streamGraph);
                        break;
                    }
                    case 1: {
                        GraphConfig graphConfig = (GraphConfig) ((GraphModuleComponent) this.state).link.right;
                        Equality.checkNotNull(graphConfig);
                        GraphRegistryApi registryApi = (GraphRegistryApi) ((GraphModuleComponent) this.state).registry.get();
                        registryApi.getClass();
                        String cameraId = graphConfig.cameraId;
                        GraphRegistry registry = (GraphRegistry) registryApi;
                        cameraId.getClass();
                        // Provider 1 looks up the device entry for this graph's camera id in the
                        // registry's camera device table.
                        instance = registry.cameraDevices.forCamera(cameraId);
                        break;
                    }
                    case 2: {
                        PipeRoot pipeRoot = (PipeRoot) ((GraphComponent) this.payload).pipeRoot.get();
                        Equality.checkNotNull((GraphConfig) ((GraphModuleComponent) this.state).link.right);
                        SessionSupport sessionSupport = (SessionSupport) ((GraphComponent) this.payload).sessionSupport.get();
                        pipeRoot.getClass();
                        sessionSupport.getClass();
                        // Provider 2 resolves the pipe root and session support for their null
                        // checks and returns the pipe root's graph factory.
                        instance = pipeRoot.graphFactory;
                        Equality.checkNotNull(instance);
                        break;
                    }
                    case 3: {
                        ThreadPool threadPool = (ThreadPool) ((GraphComponent) this.payload).threadPool.get();
                        LinkedPair link = ((GraphModuleComponent) this.state).link;
                        BackendRef backendRef = (BackendRef) link.left;
                        GraphConfig graphConfig = (GraphConfig) link.right;
                        Equality.checkNotNull(graphConfig);
                        InternalListener internalListener = (InternalListener) ((GraphModuleComponent) this.state).internalListener.get();
                        List listeners = (List) ((GraphModuleComponent) this.state).listeners.get();
                        Backends backends = (Backends) ((GraphComponent) this.payload).backends.get();
                        instance = new FrameCoordinator(threadPool, backendRef, graphConfig, internalListener, listeners, backends);
                        break;
                    }
                    case 4:
                        instance = new InternalListener();
                        break;
                    case 5: {
                        GraphConfig graphConfig = (GraphConfig) ((GraphModuleComponent) this.state).link.right;
                        Equality.checkNotNull(graphConfig);
                        InternalListener internalListener = (InternalListener) ((GraphModuleComponent) this.state).internalListener.get();
                        TimestampListener timestampListener = (TimestampListener) ((GraphModuleComponent) this.state).timestampListener.get();
                        internalListener.getClass();
                        timestampListener.getClass();
                        // Listener order is fixed: the internal listener first, then the timestamp
                        // listener, then the config's own listeners in their list order.
                        ArrayList listeners = ArrayUtils.mutableListOf(new GraphCallback[]{internalListener});
                        instance = listeners;
                        listeners.add(timestampListener);
                        listeners.addAll(graphConfig.graphListeners);
                        break;
                    }
                    case 6: {
                        GraphControl graphControl = (GraphControl) ((GraphModuleComponent) this.state).graphControl.get();
                        TimestampFix timestampFix = (TimestampFix) ((GraphModuleComponent) this.state).timestampFix.get();
                        CameraInfoSource info = (CameraInfoSource) ((GraphModuleComponent) this.state).cameraInfo.get();
                        ClockSync clockSync = (ClockSync) ((GraphModuleComponent) this.state).clockSync.get();
                        graphControl.getClass();
                        timestampFix.getClass();
                        info.getClass();
                        clockSync.getClass();
                        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE;
                        Integer timestampSource = (Integer) ((CameraInfoImpl) info).getValue(key);
                        if (timestampSource != null) {
                            timestampSource.intValue();
                        }
                        instance = new TimestampListener(graphControl, timestampFix);
                        break;
                    }
                    case 7: {
                        CameraInfoSource info = (CameraInfoSource) ((GraphModuleComponent) this.state).cameraInfo.get();
                        GraphConfig graphConfig = (GraphConfig) ((GraphModuleComponent) this.state).link.right;
                        Equality.checkNotNull(graphConfig);
                        GraphComponent owner = (GraphComponent) this.payload;
                        ((ThreadPool) owner.threadPool.get()).getClass();
                        CallbackHolder callbacks = new CallbackHolder(22);
                        LazyValue lazyController = ((GraphModuleComponent) this.state).lazyController;
                        instance = new GraphControl(info, graphConfig, callbacks, lazyController);
                        break;
                    }
                    case 8: {
                        LinkedPair link = ((GraphModuleComponent) this.state).link;
                        BackendRef backendRef = (BackendRef) link.left;
                        GraphConfig graphConfig = (GraphConfig) link.right;
                        Equality.checkNotNull(graphConfig);
                        GraphRegistryApi registryApi = (GraphRegistryApi) ((GraphModuleComponent) this.state).registry.get();
                        SessionSupport sessionSupport = (SessionSupport) ((GraphComponent) this.payload).sessionSupport.get();
                        FrameCoordinator frameCoordinator = (FrameCoordinator) ((GraphModuleComponent) this.state).frameCoordinator.get();
                        GraphControl graphControl = (GraphControl) ((GraphModuleComponent) this.state).graphControl.get();
                        GraphStateListener graphStateListener = (GraphStateListener) ((GraphModuleComponent) this.state).graphStateListener.get();
                        registryApi.getClass();
                        sessionSupport.getClass();
                        frameCoordinator.getClass();
                        graphControl.getClass();
                        graphStateListener.getClass();
                        GraphRegistry registry = (GraphRegistry) registryApi;
                        ComponentFactory componentFactory = registry.componentFactory;
                        graphConfig.getClass();
                        // The slot order here is what the kind 2 table reads back: first the
                        // backend ref, second the config, third the frame coordinator, fourth the
                        // graph control, fifth the state listener and sixth the registry.
                        ValueBundle bundle = new ValueBundle();
                        bundle.first = backendRef;
                        bundle.second = graphConfig;
                        bundle.third = frameCoordinator;
                        bundle.fourth = graphControl;
                        bundle.fifth = graphStateListener;
                        bundle.sixth = registry;
                        GraphComponent owner = (GraphComponent) componentFactory.component;
                        // Each resolution creates a new session component, and its controller is
                        // recorded in registry.controllers under registry.lock, so graphs built on
                        // different threads do not race on that shared collection.
                        instance = new GraphSessionComponent(owner, bundle).controller.get();
                        synchronized (registry.lock) {
                            registry.controllers.add(instance);
                        }
                        Equality.checkNotNull(instance);
                        break;
                    }
                    case 9: {
                        GraphControl graphControl = (GraphControl) ((GraphModuleComponent) this.state).graphControl.get();
                        LazyValue lazyController = ((GraphModuleComponent) this.state).lazyController;
                        ThreadConfig threadConfig = (ThreadConfig) ((GraphComponent) this.payload).threadConfig.get();
                        graphControl.getClass();
                        lazyController.getClass();
                        threadConfig.getClass();
                        GraphState graphState = graphControl.state;
                        instance = new GraphStateListener(graphControl, lazyController, threadConfig, graphState);
                        break;
                    }
                    case 10:
                        instance = new TimestampFix();
                        break;
                    case 11: {
                        // Each loop times one clock read, bracketed by reads of the other clock,
                        // three times and keeps the shortest gap. ClockSync is then created
                        // without arguments.
                        long monotonicDelay = Long.MAX_VALUE;
                        long realtimeDelay = Long.MAX_VALUE;
                        for (int i = 0; i < 3; i++) {
                            long start = SystemClock.elapsedRealtimeNanos();
                            System.currentTimeMillis();
                            long delay = SystemClock.elapsedRealtimeNanos() - start;
                            if (delay < realtimeDelay) {
                                realtimeDelay = delay;
                            }
                        }
                        for (int i = 0; i < 3; i++) {
                            long start = System.nanoTime();
                            SystemClock.elapsedRealtimeNanos();
                            long delay = System.nanoTime() - start;
                            if (delay < monotonicDelay) {
                                monotonicDelay = delay;
                            }
                        }
                        instance = new ClockSync();
                        break;
                    }
                    case 12:
                        // Input and output processors share the same surface map, frame
                        // coordinator and scope providers.
                        instance = new InputProcessor((SurfaceMap) ((GraphModuleComponent) this.state).surfaceMap.get(), (FrameCoordinator) ((GraphModuleComponent) this.state).frameCoordinator.get(), (TaskScope) ((GraphModuleComponent) this.state).scope.get());
                        break;
                    case 13:
                        instance = new SurfaceMap();
                        break;
                    case 14: {
                        ThreadPool threadPool = (ThreadPool) ((GraphComponent) this.payload).threadPool.get();
                        ParentJob parentJob = (ParentJob) ((GraphComponent) this.payload).parentJob.get();
                        threadPool.getClass();
                        parentJob.getClass();
                        JobElement job = new JobElement(parentJob);
                        ExecutorDispatcher dispatcher = threadPool.dispatcher;
                        // Same scope shape as provider 1 of the kind 2 table, but labelled
                        // "CXCP-Graph".
                        instance = CollectionUtils.scopeOf(Equality.plus(job, Equality.plus(dispatcher, new CoroutineLabel("CXCP-Graph"))));
                        break;
                    }
                    case 15:
                        instance = new OutputProcessor((SurfaceMap) ((GraphModuleComponent) this.state).surfaceMap.get(), (FrameCoordinator) ((GraphModuleComponent) this.state).frameCoordinator.get(), (TaskScope) ((GraphModuleComponent) this.state).scope.get());
                        break;
                    case 16: {
                        instance = new StreamGraph((FrameCoordinator) ((GraphModuleComponent) this.state).frameCoordinator.get(), (CameraInfoSource) ((GraphModuleComponent) this.state).cameraInfo.get(), (BufferPool) ((GraphModuleComponent) this.state).bufferPool.get(), (InternalListener) ((GraphModuleComponent) this.state).internalListener.get());
                        break;
                    }
                    case 17:
                        instance = new BufferPool();
                        break;
                    default:
                        throw new AssertionError(id);
                }
                return instance;
            }
        }

    }

    /**
     * Kind 13: returns the value under the largest key not above key, or the first entry when key
     * is below every key. It moves a remembered cursor in index rather than searching from the
     * start. With keys 0, 10, 20, cursor 2 and key 15, the backward loop steps to 1 because 15 <
     * 20 and stops since 15 >= 10. The forward loop stops because 20 > 15, so the value under 10
     * is returned. The array needs at least one entry.
     */
    public Object findValueForKey(int key) {

        SparseArray sparseArray = (SparseArray) this.payload;
        // -1 is the constructor's marker for a cursor never used, which starts at the first entry.
        if (index == -1) {
            index = 0;
        }
        while (true) {
            if (index <= 0 || key >= sparseArray.keyAt(index)) {
                break;
            }
            index--;
        }
        while (index < sparseArray.size() - 1 && key >= sparseArray.keyAt(index + 1)) {
            index++;
        }
        return sparseArray.valueAt(index);
    }

    /**
     * Kind 10: builds an RTSP request whose CSeq is index, then advances index, so every request
     * built takes the next number even if it is never sent.
     */
    public RtspRequest buildRequest(int method, String sessionId, Map extraHeaders, Uri uri) {

        RtspSessionClient client = (RtspSessionClient) this.state;
        String userAgent = client.userAgent;
        int sequence = index;
        index = sequence + 1;

        HeaderBuilder builder = new HeaderBuilder(sequence, userAgent, sessionId);
        // When the authenticator throws, the error goes to RtspSessionClient.fail and the request
        // is still built, without an Authorization header.
        if (client.authenticator != null) {
            client.credentials.getClass();
            try {
                builder.add("Authorization", client.authenticator.header(client.credentials, uri, method));
            } catch (AuthException authException) {
                RtspSessionClient.fail(client, new RtspError(authException));
            }
        }

        // Caller headers are added after the standard ones, through the same builder.
        for (Map.Entry entry : (Set<Map.Entry>) extraHeaders.entrySet()) {
            builder.add((String) entry.getKey(), (String) entry.getValue());
        }

        RtspHeaders headers = new RtspHeaders(builder);
        // Requests built here always carry an empty body.
        return new RtspRequest(uri, method, headers, "");


    }

    /**
     * Appends one pair to the flat array in payload, with the key at 2n and the value at 2n+1,
     * where n is index. The array is grown through CapacityUtil.expand only when it is too short:
     * with index 3 and length 6 the pair needs 8 slots, so the array is copied larger. Duplicate
     * keys are stored as given.
     */
    public ProviderHolder put(Object key, Object value) {
        int newSize = index + 1;
        int newCapacity = newSize * 2;
        Object[] objects = (Object[]) payload;
        if (newCapacity > objects.length) {
            payload = Arrays.copyOf(objects, CapacityUtil.expand(objects.length, newCapacity));
        }
        // If this check throws, the pair is not written and index is unchanged, though the array
        // may already have grown.
        EntryChecks.checkNotNull(key, value);
        Object[] slots = (Object[]) payload;
        int size = index;
        slots[size * 2] = key;
        slots[(size * 2) + 1] = value;
        index = size + 1;
        return this;
    }

    public ProviderHolder putAll(Iterable entrySet) {
        // A Collection's size is known, so the array is grown at most once for all of its entries;
        // other iterables rely on put growing the array as it goes.
        if (entrySet instanceof Collection) {
            Collection collection = (Collection) entrySet;
            int newCapacity = (index + collection.size()) * 2;
            Object[] objects = (Object[]) this.payload;
            if (newCapacity > objects.length) {
                this.payload = Arrays.copyOf(objects, CapacityUtil.expand(objects.length, newCapacity));
            }
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
            put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /**
     * Releases the underlying writer or muxer once; later calls see RELEASED and do nothing. A
     * failure during close or release is caught and handed to CrashReporter.createFailure rather
     * than thrown, and payload and state are cleared either way.
     */
    public void releaseAll() {
        switch (this.kind) {
            case 7:

                if ((MuxerState) this.state != MuxerState.RELEASED) {
                    try {
                        MediaWriter writer = (MediaWriter) this.payload;
                        Unit unit;
                        if (writer != null) {
                            // A writer already marked released is not closed again.
                            if (!writer.released) {
                                writer.close();
                            }
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        Result.constructor_impl(unit);
                    } catch (Throwable ex) {
                        CrashReporter.createFailure(ex);
                    }
                    this.payload = null;
                    this.state = MuxerState.RELEASED;
                }
                break;


            default:
                if ((PlatformMuxerState) this.state != PlatformMuxerState.RELEASED) {
                    try {
                        MediaMuxer muxer = (MediaMuxer) this.payload;
                        Unit unit;
                        if (muxer != null) {
                            muxer.release();
                            unit = Unit.INSTANCE;
                        } else {
                            unit = null;
                        }
                        Result.constructor_impl(unit);
                    } catch (Throwable ex) {
                        CrashReporter.createFailure(ex);
                    }
                    this.payload = null;
                    this.state = PlatformMuxerState.RELEASED;
                }
                break;
        }

    }

    /**
     * Resends the request last passed to sendRequest with the same method and URI. Its other
     * headers are kept, while CSeq, User-Agent, Session and Authorization are rebuilt through
     * buildRequest, so the copy gets a new sequence number. It needs a prior sendRequest, since
     * payload holds no request before that.
     */
    public void sendRequestWithHeaders() {
        RtspRequest previous = (RtspRequest) this.payload;
        previous.getClass();
        ImmutableListMultimap<String, String> headers = previous.headers.values;
        HashMap map = new HashMap();

        // Copy every header except those rebuilt for the new request.
        for (String name : headers.keySet()) {
            if (!name.equals("CSeq") && !name.equals("User-Agent") && !name.equals("Session") && !name.equals("Authorization")) {
                // Only one value per header name is kept, the one CollectionUtils.pickValue
                // chooses from that name's list.
                map.put(name, (String) CollectionUtils.pickValue(headers.get(name)));
            }

        }
        // The session id is read from the client at resend time, not copied from the old request.
        RtspRequest request = this.buildRequest(previous.method, ((RtspSessionClient) this.state).sessionId, map, previous.uri);

        this.sendRequest(request);

    }

    /**
     * Registers the request under its CSeq in the client's pending requests before sending, so the
     * entry exists by the time the message goes out. The request is then kept in payload for
     * sendRequestWithHeaders.
     */
    public void sendRequest(RtspRequest request) {
        String cSeq = request.headers.value("CSeq");
        // A request without a CSeq header fails here rather than inside parseInt.
        cSeq.getClass();
        int sequence = Integer.parseInt(cSeq);
        RtspSessionClient client = (RtspSessionClient) this.state;
        SparseArray pending = client.pendingRequests;
        // Two in-flight requests may not share a CSeq; buildRequest's counter avoids this for the
        // requests it builds.
        Checks.checkState(pending.get(sequence) == null);
        pending.append(sequence, request);
        RtspMessage message = MessageUtil.serialize(request);
        client.sender.send(message);

        this.payload = request;
    }

    /**
     * Stores a positive rate in index, which addTrack writes into later video formats. This is
     * allowed only while CONFIGURED. A rate of 0 or less goes to the reporter, and index keeps its
     * old value.
     */
    public void setCaptureRate(int captureFps) {
        switch (this.kind) {
            case 7:
                if ((MuxerState) this.state == MuxerState.CONFIGURED) {
                    if (captureFps > 0) {
                        this.index = captureFps;
                    } else {
                        IllegalStateReporter.reject("captureFps must be positive");
                    }
                } else {
                    StateReporter.reportState((MuxerState) this.state, "Muxer is not configured. Current state: ");
                }
                break;


            default:
                if ((PlatformMuxerState) this.state == PlatformMuxerState.CONFIGURED) {
                    if (captureFps > 0) {
                        this.index = captureFps;
                    } else {
                        IllegalStateReporter.fail("captureFps must be positive");
                    }
                } else {
                    StateReporter.reportState((PlatformMuxerState) this.state, "Muxer is not configured. Current state: ");
                }
                break;
        }

    }

    public void setOrientationHint(int degrees) {
        switch (this.kind) {
            case 7:
                if ((MuxerState) this.state == MuxerState.CONFIGURED) {
                    MediaWriter writer = (MediaWriter) this.payload;
                    writer.getClass();
                    Checks.checkState(!writer.started);
                    // Orientation becomes metadata on the writer's output, and the check above
                    // requires that the writer has not started yet.
                    writer.output.addMetadata(new OrientationEntry(degrees));

                } else {
                    StateReporter.reportState((MuxerState) this.state, "Muxer is not configured. Current state: ");
                }
                break;


            default:
                if ((PlatformMuxerState) this.state == PlatformMuxerState.CONFIGURED) {
                    MediaMuxer muxer = (MediaMuxer) this.payload;
                    muxer.getClass();
                    muxer.setOrientationHint(degrees);

                } else {
                    StateReporter.reportState((PlatformMuxerState) this.state, "Muxer is not configured. Current state: ");
                }
                break;
        }

    }

    /**
     * Kind 14: runs a SplittingIterator, given this holder, the text and the strategy's character
     * matcher, and collects every part it yields into an unmodifiable list.
     */
    public List splitSequence(CharSequence sequence) {
        sequence.getClass();

        CharMatch matcher = (CharMatch) ((SplitStrategy) this.state).matcher;
        SplittingIterator splittingIterator = new SplittingIterator(this, sequence, matcher);

        ArrayList parts = new ArrayList();

        while (splittingIterator.hasNext()) {
            parts.add((String) splittingIterator.next());
        }

        return Collections.unmodifiableList(parts);

    }

    /**
     * Stopping twice is a no-op. From STARTED, the writer is closed or MediaMuxer.stop is called,
     * and the finally block sets STOPPED even if that throws, so the error arrives as
     * MuxerException and the state no longer allows another stop. From any other state the call
     * goes to the reporter.
     */
    public void stop() throws MuxerException {
        switch (this.kind) {
            case 7:
                if ((MuxerState) this.state != MuxerState.STOPPED) {
                    if ((MuxerState) this.state == MuxerState.STARTED) {
                        try {
                            MediaWriter writer = (MediaWriter) this.payload;
                            writer.getClass();
                            Checks.checkState(writer.started);
                            writer.close();

                        } catch (Exception e) {
                            throw new MuxerException("MediaMuxer operation failed", e);

                        } finally {
                            this.state = MuxerState.STOPPED;
                        }
                    } else {
                        StateReporter.reportState((MuxerState) this.state, "Muxer is not started. Current state: ");
                    }
                }
                break;


            default:
                if ((PlatformMuxerState) this.state != PlatformMuxerState.STOPPED) {
                    if ((PlatformMuxerState) this.state == PlatformMuxerState.STARTED) {
                        try {
                            MediaMuxer muxer = (MediaMuxer) this.payload;
                            muxer.getClass();
                            muxer.stop();

                        } catch (Exception e) {
                            throw new MuxerException("MediaMuxer operation failed", e);

                        } finally {
                            this.state = PlatformMuxerState.STOPPED;
                        }
                    } else {
                        StateReporter.reportState((PlatformMuxerState) this.state, "Muxer is not started. Current state: ");
                    }
                }
                break;
        }

    }

    /**
     * Kind 7 marks the writer started after checking that it was neither started nor released, and
     * kind 9 calls MediaMuxer.start. Unlike stop, state becomes STARTED only when no exception
     * occurred, so a failed start leaves the state CONFIGURED.
     */
    @Override
    public void start() throws MuxerException {
        switch (this.kind) {
            case 7:
                if ((MuxerState) this.state != MuxerState.STARTED) {
                    if ((MuxerState) this.state == MuxerState.CONFIGURED) {
                        try {
                            MediaWriter writer = (MediaWriter) this.payload;
                            writer.getClass();
                            Checks.checkState(!writer.started);
                            Checks.checkState(!writer.released);
                            writer.started = true;

                        } catch (Exception e) {
                            throw new MuxerException("MediaMuxer operation failed", e);

                        }
                        this.state = MuxerState.STARTED;
                    } else {
                        StateReporter.reportState((MuxerState) this.state, "Muxer is not configured. Current state: ");
                    }
                }
                break;
            case 9:
                if ((PlatformMuxerState) this.state != PlatformMuxerState.STARTED) {
                    if ((PlatformMuxerState) this.state == PlatformMuxerState.CONFIGURED) {
                        try {
                            MediaMuxer muxer = (MediaMuxer) this.payload;
                            muxer.getClass();
                            muxer.start();

                        } catch (Exception e) {
                            throw new MuxerException("MediaMuxer operation failed", e);

                        }
                        this.state = PlatformMuxerState.STARTED;
                    } else {
                        StateReporter.reportState((PlatformMuxerState) this.state, "Muxer is not configured. Current state: ");
                    }
                }
                break;


            default:
                // Any other kind starts a HandlerThread named "Sqflite" with index as its thread
                // priority, and builds the Handler that postRunnable uses on the thread's looper.
                this.payload = new HandlerThread("Sqflite", this.index);
                ((Thread) payload).start();
                this.state = new Handler(((HandlerThread) this.payload).getLooper());
                break;
        }

    }

    /**
     * Both paths null-check the buffer and the info before the state check, so null input fails
     * even when the muxer is not started.
     */
    public void writeSampleData(int trackIndex, ByteBuffer byteBuf, MediaCodec.BufferInfo bufferInfo) throws MuxerException {

        switch (this.kind) {
            case 7:
                byteBuf.getClass();
                bufferInfo.getClass();

                if ((MuxerState) this.state == MuxerState.STARTED) {
                    // The writer path writes through WriteSampleTask, and any exception from it
                    // becomes MuxerException.
                    WriteSampleTask task = new WriteSampleTask(this, trackIndex, byteBuf, bufferInfo);

                    try {
                        task.call();
                    } catch (Exception e) {
                        throw new MuxerException("MediaMuxer operation failed", e);
                    }
                } else {
                    StateReporter.reportState((MuxerState) this.state, "Muxer is not started. Current state: ");
                }
                break;


            default:
                byteBuf.getClass();
                bufferInfo.getClass();

                if ((PlatformMuxerState) this.state == PlatformMuxerState.STARTED) {
                    try {
                        MediaMuxer muxer = (MediaMuxer) this.payload;
                        muxer.getClass();
                        muxer.writeSampleData(trackIndex, byteBuf, bufferInfo);

                    } catch (Exception e) {
                        throw new MuxerException("MediaMuxer operation failed", e);
                    }
                } else {
                    StateReporter.reportState((PlatformMuxerState) this.state, "Muxer is not started. Current state: ");
                }
                break;
        }

    }

    /**
     * Kind 16: the map allows one helper per tag, and the tag here is always
     * "ConnectionlessLifecycleHelper", so a second add throws. If onCreate has already run (index
     * > 0), a DeferredCallback for the new helper is posted to the main looper.
     */
    public void addLifecycleHelper(LifecycleHelper helper) {
        Map map = (Map) this.payload;
        if (map.containsKey("ConnectionlessLifecycleHelper")) {
            int tagLength = "ConnectionlessLifecycleHelper".length();
            // 59 is the length of the fixed text around the tag: 27 characters before it and 32
            // after.
            StringBuilder message = new StringBuilder(59 + tagLength);
            message.append("LifecycleCallback with tag ");
            message.append("ConnectionlessLifecycleHelper");
            message.append(" already added to this fragment.");
            throw new IllegalArgumentException(message.toString());
        } else {
            map.put("ConnectionlessLifecycleHelper", helper);
            if (this.index > 0) {
                (new MainHandler(Looper.getMainLooper(), 2)).post(new DeferredCallback(6, this, helper, false));
            }
        }

    }

    /**
     * Marks the holder as created (index 1) and keeps the bundle in state. Each helper gets the
     * sub-bundle stored under its tag by onSaveInstanceState, or null when there is no saved
     * state.
     */
    public void onCreate(Bundle savedInstanceState) {
        index = 1;
        this.state = savedInstanceState;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) payload).entrySet()) {
            ((LifecycleHelper) entry.getValue()).onCreate(savedInstanceState != null ? savedInstanceState.getBundle((String) entry.getKey()) : null);
        }
    }

    /**
     * Each helper's pending failure record decides the outcome. Request code 1 with RESULT_OK, or
     * code 2 with availability status 0, clears the failure and sends message 3 to the manager's
     * handler. Code 1 with RESULT_CANCELED reports a new failure whose detail comes from the
     * intent extra, 13 by default. Code 2 with no record, or with status 18 on both sides, does
     * nothing. Every other case, including unknown request or result codes, reports the recorded
     * failure if there is one.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        for (LifecycleHelper helper : (Collection<LifecycleHelper>) ((Map) this.payload).values()) {
            AtomicReference failure = helper.failure;
            ApiManager manager = helper.apiManager;
            FailureRecord record = (FailureRecord) failure.get();
            if (requestCode != 1) {
                if (requestCode == 2) {
                    int status = helper.availability.checkAvailable(helper.context(), ApiAvailability.MIN_VERSION);
                    if (status == 0) {
                        failure.set(null);
                        Handler handler = manager.handler;
                        handler.sendMessage(handler.obtainMessage(3));
                        continue;
                    }
                    // Status 18 on both the recorded and the new check leaves the failure pending
                    // instead of reporting it.
                    if (record == null || record.result.statusCode == 18 && status == 18) {
                        continue;
                    }
                }
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    failure.set(null);
                    Handler handler = manager.handler;
                    handler.sendMessage(handler.obtainMessage(3));
                    continue;
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (record != null) {
                        int detail = 13;
                        if (data != null) {
                            detail = data.getIntExtra("<<ResolutionFailureErrorDetail>>", 13);
                        }
                        ConnectionFailure result = new ConnectionFailure(detail, null, record.result.toString());
                        int clientId = record.clientId;
                        // The failure is cleared before onFailure is called, so this helper holds
                        // no pending record while the manager handles the report.
                        failure.set(null);
                        manager.onFailure(result, clientId);
                    }
                    continue;
                }
            }
            if (record != null) {
                ConnectionFailure result = record.result;
                int clientId = record.clientId;
                failure.set(null);
                manager.onFailure(result, clientId);
            }
        }
    }

    /**
     * Writes one sub-bundle per helper under its tag, the layout onCreate reads back. A helper
     * without a failure gets an empty bundle; one with a failure gets its client id, status code,
     * resolution and a resolving_error flag. A null bundle saves nothing.
     */
    public void onSaveInstanceState(Bundle bundle) {

        if (bundle != null) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) payload).entrySet()) {
                Bundle helperState = new Bundle();
                FailureRecord record = (FailureRecord) ((LifecycleHelper) entry.getValue()).failure.get();
                if (record != null) {
                    ConnectionFailure result = record.result;
                    helperState.putBoolean("resolving_error", true);
                    helperState.putInt("failed_client_id", record.clientId);
                    helperState.putInt("failed_status", result.statusCode);
                    helperState.putParcelable("failed_resolution", result.resolution);
                }
                bundle.putBundle((String) entry.getKey(), helperState);
            }
        }
    }

    /**
     * General constructor that stores all four values as given, for roles that need no further
     * setup, such as the provider tables and the muxer wrappers.
     */
    public ProviderHolder(int index, int kind, Object payload, Object state) {
        this.kind = kind;
        this.payload = payload;
        this.state = state;
        this.index = index;
    }

    /**
     * Sets only kind; the char parameter only tells this overload apart, and payload, state and
     * index keep their defaults.
     */
    public ProviderHolder(int kind, char unused) {
        this.kind = kind;
    }

    public ProviderHolder(int index, RtspHeaders payload, String state) {
        kind = 11;
        this.index = index;
        this.payload = payload;
        this.state = state;
    }

    /**
     * Kind 13: an empty SparseArray with cursor -1, which findValueForKey reads as never
     * positioned.
     */
    public ProviderHolder(StateReporter state) {
        kind = 13;
        payload = new SparseArray<>();
        this.state = state;
        index = -1;
    }

    /**
     * Kind 16 gets a synchronized map for lifecycle helpers and index 0, meaning onCreate has not
     * run; any other kind gets a map from MapFactory.
     */
    public ProviderHolder(int kind, byte unused) {
        this.kind = kind;
        switch (kind) {
            case 16:
                payload = Collections.synchronizedMap(new CompactMap(0));
                index = 0;
                return;
            default:
                payload = MapFactory.newMap();
                return;
        }
    }

    /**
     * Kind 15 timestamp search: index is passed to readPcr and the converter maps raw values
     * before comparison. The parse buffer starts empty and is resized on each search.
     */
    public ProviderHolder(int index, TimeConverter payload) {
        kind = 15;
        this.index = index;
        this.payload = payload;
        state = new ParsableBuffer();
    }

    /**
     * Kind 4: a retry policy allowing 3 attempts with a CallbackHolder(9) strategy, the data
     * source factory in payload, and index 1.
     */
    public ProviderHolder(DataSourceFactory payload) {
        kind = 4;
        RetryPolicy policy = new RetryPolicy();
        policy.strategy = new CallbackHolder(9);
        policy.attempts = 3;
        state = policy;
        this.payload = payload;
        index = 1;
    }

    /**
     * Kind 14 splitter, the constructor splitOn uses.
     */
    public ProviderHolder(SplitStrategy state) {
        kind = 14;
        this.state = state;
        payload = NoMatch.INSTANCE;
        index = Integer.MAX_VALUE;
    }

    /**
     * Kind 10 RTSP helper; index starts at 0, so the first request built carries CSeq 0.
     */
    public ProviderHolder(RtspSessionClient state) {
        kind = 10;
        this.state = state;
    }

    /**
     * Kind 12 stores value in index. Any other kind becomes an empty map builder with room for
     * value pairs; 4 gives an 8-slot array.
     */
    public ProviderHolder(int value, int kind) {
        this.kind = kind;
        switch (kind) {
            case 12:
                this.index = value;
                return;
            default:
                payload = new Object[value * 2];
                this.index = 0;
                return;
        }
    }

    /**
     * Kind 8: keeps a source reference, a number and a string as given.
     */
    public ProviderHolder(SourceRef payload, int index, String state) {
        kind = 8;
        this.payload = payload;
        this.index = index;
        this.state = state;
    }
}
