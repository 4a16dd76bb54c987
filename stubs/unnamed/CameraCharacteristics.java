// AndroidX camera core: a camera's info as a camera hands it out; the same thing as
// SourceTimeline, under the name the camera uses. Small working replacement.
package unnamed;

public interface CameraCharacteristics extends SourceTimeline {
}
