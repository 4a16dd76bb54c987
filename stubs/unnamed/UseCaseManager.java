// AndroidX camera-pipe integration: the use-case manager (plain stand-in for the camera device).
package unnamed;

import android.content.Context;
import java.util.Set;

/**
 * Attaches use cases to the camera and builds its capture sessions.
 */
public class UseCaseManager extends CameraPart {
    public UseCaseManager(PipeInstance pipe, BackendInfo backendInfo, LinkedPair link, RequestControl requestControl, ExposureControl exposureControl, Set controls, RequestOptionsControl optionsControl, CallbackMap callbackMap, LazyValue lazyState, InstanceProvider threads, InstanceProvider stateAdapter, ProfileProvider profileProvider, SessionHolder session, DeviceInfo deviceInfo, CaptureSessionFactory sessionFactory, Context context, DisplayCache displayCache) {
        super(pipe, backendInfo, link, requestControl, exposureControl, controls, optionsControl, callbackMap, lazyState, threads, stateAdapter, profileProvider, session, deviceInfo, sessionFactory, context, displayCache);
    }
}
