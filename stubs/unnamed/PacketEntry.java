// Media3: RtpPacketReorderingQueue's RtpPacketContainer (small working replacement).
package unnamed;

public final class PacketEntry {
    public final Packet packet;
    /** When the packet may be handed on even if earlier ones are missing, in ms. */
    public final long receivedAt;

    public PacketEntry(Packet packet, long receivedAt) {
        this.packet = packet;
        this.receivedAt = receivedAt;
    }
}
