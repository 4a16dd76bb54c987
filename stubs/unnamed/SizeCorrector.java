// AndroidX camera: the output-size quirk corrector of a camera (stand-in; it holds the camera's
// characteristics, as no quirk applies to the stand-in device). Small working replacement.
package unnamed;

public final class SizeCorrector {
    public final CharacteristicsProvider characteristics;

    public SizeCorrector(CharacteristicsProvider characteristics) {
        this.characteristics = characteristics;
    }
}
