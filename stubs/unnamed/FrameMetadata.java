// AndroidX camera-pipe: the metadata of a captured frame (stand-in; its readers are not used, so
// it is a marker). Plain stand-in for the camera pipe.
package unnamed;

public interface FrameMetadata {
}
