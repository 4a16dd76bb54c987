// AndroidX camera core and Play services: a configuration (stand-in; no caller reads its options).
// The use-case config handed to a virtual camera's control, and the one a ServiceRequestPair keeps.
// Small working replacement.
package unnamed;

public class Config {
}
