// media3's GlTextureInfo (stand-in): a GL texture, its framebuffer (-1 for none) and its size. Small
// working replacement.
package unnamed;

public final class TextureInfo {
    public final int texId;
    public final int fboId;
    public final int width;
    public final int height;

    public TextureInfo(int texId, int fboId, int width, int height) {
        this.texId = texId;
        this.fboId = fboId;
        this.width = width;
        this.height = height;
    }
}
