// Stands for Media3's player component listener: small working replacement.
package unnamed;

/**
 * The player's side that renderer events reach: the player (also named core) and its decoder
 * counters (state).
 */
public final class Session {
    public final PlayerCore player;
    public final PlayerCore core;
    public final DecoderCounters state;

    public Session(PlayerCore player, DecoderCounters state) {
        this.player = player;
        this.core = player;
        this.state = state;
    }
}
