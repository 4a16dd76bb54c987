// AndroidX camera-pipe integration: focus and metering control (plain stand-in for the camera device).
package unnamed;

/**
 * Focus and metering regions; correction adjusts the AF regions.
 */
public class MeteringControl extends CameraPart {
    public MeteringControl(SessionHolder session, MeteringRegionCorrection correction, State3AControl state3A, UseCaseThreads threads, SessionState sessionState) {
        super(session, correction, state3A, threads, sessionState);
    }
}
