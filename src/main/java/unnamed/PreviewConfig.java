/*
 * Immutable result of ProjectEngine.export. The plan holds size, timing and clips; the media
 * source holds the lanes the player reads.
 */
package unnamed;

/**
 * What the project engine builds from a project: the timeline plan and the media to play it.
 */
public final class PreviewConfig {
    public final TimelinePlan plan;
    public final PreviewMediaSource mediaSource;

    public PreviewConfig(TimelinePlan plan, PreviewMediaSource mediaSource) {
        this.plan = plan;
        this.mediaSource = mediaSource;
    }
}
