package unnamed;

import java.util.ArrayList;

import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

/**
 * A texture atlas that regions are added to and then packed, then loaded and unloaded.
 */
public class TextureAtlas extends Texture {
    public final ArrayList<TextureRegion> regions = new ArrayList<>();

    public TextureAtlas(TextureStore store, int width, int height, TextureOptions options) {
        super(store, width, height, options);
    }

    /**
     * Packs the regions in shelves, left to right and top to bottom, and fails when one does not fit.
     */
    public void build(AtlasPacking packing) throws ITextureAtlasBuilder.TextureAtlasBuilderException {
        int x = packing.atlasPadding;
        int y = packing.atlasPadding;
        int shelfHeight = 0;
        for (TextureRegion region : regions) {
            int regionWidth = (int) region.width + 2 * packing.regionPadding;
            int regionHeight = (int) region.height + 2 * packing.regionPadding;
            if (x + regionWidth > width - packing.atlasPadding) {
                x = packing.atlasPadding;
                y += shelfHeight + packing.spacing;
                shelfHeight = 0;
            }
            if (x + regionWidth > width - packing.atlasPadding || y + regionHeight > height - packing.atlasPadding) {
                throw new ITextureAtlasBuilder.TextureAtlasBuilderException("Could not pack " + region.name + " into the atlas.");
            }
            region.atlasX = x + packing.regionPadding;
            region.atlasY = y + packing.regionPadding;
            x += regionWidth + packing.spacing;
            shelfHeight = Math.max(shelfHeight, regionHeight);
        }
    }

    public void loadAtlas() {
        load();
    }

    public void unloadAtlas() {
        unload();
    }
}
