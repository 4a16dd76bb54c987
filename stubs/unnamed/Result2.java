// Flutter embedding: the reply as the video-engine plug-in names it. Part of the plain stand-in
// for the Flutter host.
package unnamed;

public interface Result2 extends Result {
}
