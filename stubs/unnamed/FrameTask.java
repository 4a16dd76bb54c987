// media3's VideoFrameProcessingTaskExecutor.Task (stand-in): one step run on the GL thread. Small
// working replacement.
package unnamed;

public interface FrameTask extends Runnable {
}
