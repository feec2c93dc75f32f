/*
 * Models a scene-graph node as plain state. Setters for position, scale and rotation mark
 * transformDirty, and colour setters end in the onColorChanged hook. Children are linked both ways
 * through parent. Each frame, onUpdate walks the tree depth first, running the node's own handlers
 * and modifiers before its children. The hit tests compare boxes centred on posX and posY and use
 * the scaled size.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An entity of the scene tree: position, size, scale, rotation, colour, visibility, z-order and
 * children, with its own update handlers and entity modifiers. Nothing is drawn.
 */
public class Sprite implements UpdateHandler {
    public float posX;
    public float posY;
    public float width;
    public float height;
    public float rotation;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float anchorX = 0.5F;
    public float anchorY = 0.5F;
    public float localAnchorX;
    public float localAnchorY;
    public float rotationCenterX = 0.5F;
    public float rotationCenterY = 0.5F;
    public float localRotationCenterX;
    public float localRotationCenterY;
    public float scaleCenterX = 0.5F;
    public float scaleCenterY = 0.5F;
    public float localScaleCenterX;
    public float localScaleCenterY;
    public float skewCenterX = 0.5F;
    public float skewCenterY = 0.5F;
    public boolean transformDirty = true;
    public boolean inverseTransformDirty = true;
    public boolean cullingEnabled;
    public boolean visible = true;
    public boolean flippedHorizontal;
    public boolean disposed;
    public int zIndex;
    public final Tint color = new Tint(1.0F, 1.0F, 1.0F, 1.0F);
    public Sprite parent;
    public final ArrayList<Sprite> children = new ArrayList<>();
    public final ArrayList<UpdateHandler> updateHandlers = new ArrayList<>();
    public final ArrayList<EntityModifier> modifiers = new ArrayList<>();

    public Sprite() {}

    public Sprite(float x, float y) {
        posX = x;
        posY = y;
    }

    public Sprite(float x, float y, float width, float height) {
        this(x, y);
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return posX;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setX(float x) {
        posX = x;
        transformDirty = true;
    }

    public void setY(float y) {
        posY = y;
        transformDirty = true;
    }

    public void setPosition(float x, float y) {
        setX(x);
        setY(y);
    }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public void setScale(float x, float y) {
        scaleX = x;
        scaleY = y;
        transformDirty = true;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
        transformDirty = true;
    }

    /**
     * Only alpha changes and the red, green and blue parts stay; subclasses react through
     * onColorChanged.
     */
    public void setAlpha(float alpha) {
        color.alpha = alpha;
        onColorChanged();
    }

    public void setColor(Tint tint) {
        color.set(tint);
        onColorChanged();
    }

    public void setColor(float red, float green, float blue) {
        color.red = red;
        color.green = green;
        color.blue = blue;
        onColorChanged();
    }

    /**
     * Empty hook called after every colour change, for subclasses to override.
     */
    public void onColorChanged() {}

    public void setFlippedHorizontal(boolean flipped) {
        flippedHorizontal = flipped;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public void hide() {
        visible = false;
    }

    /**
     * This only appends and overwrites parent: an earlier parent's children list is left as it
     * was, and adding the same child twice lists it twice.
     */
    public void attachChild(Sprite child) {
        child.parent = this;
        children.add(child);
    }

    /**
     * Does nothing for a root; otherwise it removes the first occurrence from the parent and
     * clears the link.
     */
    public void detachSelf() {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }

    /**
     * Only sets the flag; children, handlers and modifiers stay attached.
     */
    public void dispose() {
        disposed = true;
    }

    /**
     * Orders the children by zIndex; equal values keep their order.
     */
    public void sortChildren() {
        // Integer.compare avoids the overflow that subtracting zIndex values could give, for
        // example MIN_VALUE against 1.
        children.sort((first, second) -> Integer.compare(first.zIndex, second.zIndex));
    }

    public void registerUpdateHandler(UpdateHandler handler) {
        updateHandlers.add(handler);
    }

    public void registerEntityModifier(EntityModifier modifier) {
        modifiers.add(modifier);
    }

    /**
     * Whether the point lies inside this entity's box, centred on its position.
     */
    public boolean contains(float x, float y) {
        // A zero-sized box with no slack: width 10 at posX 100 with scale 1 takes x from 95 to 105
        // as inside.
        return overlaps(x, y, 0.0F, 0.0F, 0.0F);
    }

    /**
     * Whether this entity's box, grown by slack on each side, meets the width x height box centred
     * at (x, y).
     */
    public boolean overlaps(float x, float y, float width, float height, float slack) {
        // Each axis compares the distance between centres with half the summed sizes. Width 20
        // scaled by 2 gives 40; with another width of 10 and slack 3, a hit needs |x - posX| <= 25
        // + 3 = 28. Edges that only touch count, because the test uses <=.
        return Math.abs(x - posX) <= (this.width * scaleX + width) / 2.0F + slack
                && Math.abs(y - posY) <= (this.height * scaleY + height) / 2.0F + slack;
    }

    /**
     * A touch on a registered touch area; true when it was used.
     */
    public boolean onAreaTouched(int action, float x, float y) {
        // By default every touch is ignored; subclasses override this to claim one.
        return false;
    }

    /**
     * Runs the update handlers, then the modifiers (dropping finished ones), then the children.
     */
    @Override
    public void onUpdate(float seconds) {
        // Iterating over a copy lets a handler register handlers during the pass without a
        // ConcurrentModificationException; new handlers first run on the next frame.
        for (UpdateHandler handler : new ArrayList<>(updateHandlers)) {
            handler.onUpdate(seconds);
        }
        // Each modifier is advanced once and dropped as soon as it reports finished, so it gets no
        // further update.
        for (EntityModifier modifier : new ArrayList<>(modifiers)) {
            modifier.update(seconds, this);
            if (modifier.finished) {
                modifiers.remove(modifier);
            }
        }
        // Children run after the parent's own work, and a child detached earlier in this pass
        // still runs this frame because the copy holds it.
        for (Sprite child : new ArrayList<>(children)) {
            child.onUpdate(seconds);
        }
    }
}
