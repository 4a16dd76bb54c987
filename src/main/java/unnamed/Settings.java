package unnamed;

/** The Registry's settings. The files read the object only (Defaults), no value in it. */
public final class Settings {
}
