/*
 * Reports a playback position in microseconds by pairing a base position with the elapsed-realtime
 * millisecond reading taken when it was set. Once started, the position grows with real time,
 * scaled by the playback speed.
 */
package unnamed;

import android.os.SystemClock;

public final class PlaybackClock implements PositionClock {
	public final TimeSource timeSource;
	public boolean started;
	public long baseUs;
	public long baseElapsedMs;
	public SpeedParameters parameters;

	public PlaybackClock(TimeSource timeSource) {
		this.timeSource = timeSource;
		this.parameters = SpeedParameters.DEFAULT;
	}

	@Override
	public final long getPosition() {
		long base = this.baseUs;
		long position = base;
		if(this.started) {
			this.timeSource.getClass();
			long now = SystemClock.elapsedRealtime();
			long elapsed = this.baseElapsedMs;
			SpeedParameters current = this.parameters;
			float speed = current.speed;
			// Speed 1 uses a plain ms-to-us conversion. Other speeds multiply elapsed milliseconds
			// by scaledUsPerMs.
			if(speed == 1.0F) {
				elapsed = ClockUtil.msToUs(now - elapsed);
			} else {
				elapsed = (now - elapsed) * current.scaledUsPerMs;
			}

			position = base + elapsed;
		}

		return position;
	}

	public final void resetPosition(long positionUs) {
		this.baseUs = positionUs;
		// Before start() the anchor is left alone, because start() sets it.
		if(this.started) {
			this.timeSource.getClass();
			this.baseElapsedMs = SystemClock.elapsedRealtime();
		}

	}

	public final void start() {
		if(!this.started) {
			this.timeSource.getClass();
			this.baseElapsedMs = SystemClock.elapsedRealtime();
			this.started = true;
		}

	}

	@Override
	public final SpeedParameters getPlaybackParameters() {
		return this.parameters;
	}

	@Override
	public final void setPlaybackParameters(SpeedParameters parameters) {
		// Rebasing first counts the time already elapsed at the old speed before the new one
		// applies.
		if(this.started) {
			this.resetPosition(this.getPosition());
		}

		this.parameters = parameters;
	}
}
