package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector that stops a flow early; it tells its own abort apart by this owner.
 */
public interface FlowOwner extends FlowCollector<Object> {
}
