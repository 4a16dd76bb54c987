/*
 * Ties the texture's surface lifecycle to the preview's player. A new surface is attached unless
 * the preview is released; when the surface is destroyed, the player's output and surface
 * references are cleared.
 */
package unnamed;

import io.flutter.view.TextureRegistry;

/**
 * Hands a new surface of the preview's texture to its player, and takes it away when it goes.
 */
public final class PreviewSurfaceCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final VideoPreviewPlayer preview;

    public PreviewSurfaceCallback(VideoPreviewPlayer preview) {
        this.preview = preview;
    }

    @Override
    public void onSurfaceAvailable() {
        if (!preview.released) {
            preview.updateSurface();
        }
    }

    @Override
    public void onSurfaceDestroyed() {
        preview.player.videoOutput = null;
        preview.player.currentSurface = null;
    }
}
