// Media3: RtpPacket (small working replacement): an RTP packet's 16-bit sequence number and payload.
package unnamed;

public final class Packet {
    public final int sequenceNumber;
    public final byte[] payload;

    public Packet(int sequenceNumber, byte[] payload) {
        this.sequenceNumber = sequenceNumber;
        this.payload = payload;
    }

    /** The sequence number after sequence, wrapping 65535 to 0. */
    public static int nextSequence(int sequence) {
        return (sequence + 1) % 65536;
    }
}
