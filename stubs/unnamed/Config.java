// AndroidX camera core: a use-case configuration handed to a virtual camera's control (stand-in;
// its options are read by no caller). Small working replacement.
package unnamed;

public class Config {
}
