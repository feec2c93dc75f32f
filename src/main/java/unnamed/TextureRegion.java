/*
 * Describes an image region by its size and tile grid; atlasX and atlasY hold its packed position
 * once TextureAtlas.build sets them.
 */
package unnamed;

/**
 * A part of a texture holding one image, cut into tileColumns x tileRows tiles of equal size.
 */
public class TextureRegion {
    public final Texture texture;
    public final String name;
    public float width;
    public float height;
    public final int tileColumns;
    public final int tileRows;
    public int atlasX;
    public int atlasY;

    public TextureRegion(Texture texture, String name, float width, float height, int tileColumns, int tileRows) {
        this.texture = texture;
        this.name = name;
        this.width = width;
        this.height = height;
        this.tileColumns = tileColumns;
        this.tileRows = tileRows;
    }

    public float width() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Changing the width also changes getTileWidth, because tile width is derived on each call.
     */
    public void setWidth(float width) {
        this.width = width;
    }

    public float getTileWidth() {
        // Width 96 over 3 columns gives 32; with zero columns the float division gives infinity or
        // NaN instead of throwing.
        return width / tileColumns;
    }

    public float getTileHeight() {
        return height / tileRows;
    }

    public int getTileCount() {
        return tileColumns * tileRows;
    }
}
