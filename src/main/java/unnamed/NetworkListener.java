/*
 * Callback interface that receives an int network state code whenever the state changes.
 */
package unnamed;

/**
 * Told the network state (see {@link NetworkStates}) when it changes.
 */
public interface NetworkListener {
    void onNetworkChanged(int state);
}
