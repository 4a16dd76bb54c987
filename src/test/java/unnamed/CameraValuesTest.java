/*
 * Checks that small camera value types compare and print by their fields: combined camera states,
 * frame results, raw-code lookups for the mode types, video specs, request numbers and file output
 * settings. Each object is built directly; none needs the Android runtime.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class CameraValuesTest {
    @Test
    public void cameraStateComparesStateAndError() {
        CameraError error = new CameraError(3, null);
        CombinedCameraState closed = new CombinedCameraState(CameraStateType.CLOSED, error);
        // The error takes part in equality: two CameraError(3, null) instances compare equal,
        // while a state with no error differs from one that has an error.
        assertEquals(closed, new CombinedCameraState(CameraStateType.CLOSED, new CameraError(3, null)));
        assertNotEquals(closed, new CombinedCameraState(CameraStateType.CLOSED));
        assertNotEquals(closed, new CombinedCameraState(CameraStateType.OPEN, error));
    }

    @Test
    public void frameResultPrintsAsResult3A() {
        // One metadata instance is reused, so these equality checks depend only on FrameResult's
        // own comparison.
        FrameMetadata metadata = new FrameMetadata() { };
        FrameResult result = new FrameResult(2, metadata);
        assertEquals(result, new FrameResult(2, metadata));
        assertNotEquals(result, new FrameResult(2, null));
        // toString prints under the name Result3A, not FrameResult, and shows the int status
        // wrapped as Status(value=1).
        assertEquals("Result3A(status=Status(value=1), frameMetadata=null)", new FrameResult(1, null).toString());
    }

    @Test
    public void modesAreFoundByTheirCodes() {
        // Each mode type exposes a lookup by raw code. For SearchMode, 5 resolves to UNKNOWN,
        // while 6 has no entry and yields null instead of throwing.
        assertEquals(FlashMode2.NONE, FlashMode2.lookup.ofRaw(1));
        assertEquals(SearchMode.UNKNOWN, SearchMode.LOOKUP.ofRaw(5));
        assertEquals(FlashMode.PREVIEW, FlashMode.CONVERTER.ofRaw(3));
        assertNull(SearchMode.LOOKUP.ofRaw(6));
    }

    @Test
    public void videoSpecIsAValue() {
        VideoSpec spec = new VideoSpec(QualitySelector.DEFAULT, 8_000_000, 1, "video/avc");
        // This selector, with 1080, 720, 480 and CLOSEST_LOWER_THEN_HIGHER, equals
        // QualitySelector.DEFAULT, so selectors compare by value. Equal specs must also give equal
        // hash codes.
        VideoSpec same = new VideoSpec(new QualitySelector(List.of(1080, 720, 480), SearchMode.CLOSEST_LOWER_THEN_HIGHER), 8_000_000, 1, "video/avc");
        assertEquals(spec, same);
        assertEquals(spec.hashCode(), same.hashCode());
        assertNotEquals(spec, new VideoSpec(QualitySelector.DEFAULT, 4_000_000, 1, "video/avc"));
        // A null mime type is rejected at construction.
        assertThrows(NullPointerException.class, () -> new VideoSpec(QualitySelector.DEFAULT, 0, 1, null));
    }

    @Test
    public void requestNumbersAndOutputSettingsCompareByValue() {
        assertEquals(new RequestNumber(7), new RequestNumber(7));
        assertNotEquals(new RequestNumber(7), new RequestNumber(8));

        // Equality and the hash cover all three fields, so a different file path alone makes two
        // settings unequal.
        FileOutputSettings settings = new FileOutputSettings(1000, 60_000, new File("/tmp/a.mp4"));
        FileOutputSettings same = new FileOutputSettings(1000, 60_000, new File("/tmp/a.mp4"));
        assertEquals(settings, same);
        assertEquals(settings.hashCode(), same.hashCode());
        assertNotEquals(settings, new FileOutputSettings(1000, 60_000, new File("/tmp/b.mp4")));
    }
}
