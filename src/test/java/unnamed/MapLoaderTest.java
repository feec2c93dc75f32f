/*
 * Loads the bundled TMX maps through MapLoader and checks what it produces: map size, object group
 * order and object properties, the tile callbacks and the tileset textures. A missing map must
 * raise TMXLoadException. JUnit makes a new instance for each test, so the TextureStore and
 * tilesReported start empty every time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapLoaderTest {
    private final TextureStore store = new TextureStore();
    private int tilesReported;

    private TiledMap load(String path) throws TMXLoadException {
        // The listener only counts onTileLoaded calls. The assertions show these come only for
        // tiles that carry properties.
        TileLoadListener listener = new TileLoadListener(null, 7) {
            @Override
            public void onTileLoaded(TiledMap map, TileLayer layer, int column, int row, PropertyList properties) {
                tilesReported++;
            }
        };
        // Assets come from the Robolectric application. Each load gets a fresh BufferManager,
        // bilinear filtering and the shared store.
        return new MapLoader(RuntimeEnvironment.getApplication().getAssets(), store, TextureOptions.BILINEAR, new BufferManager(), listener, 3).load(path);
    }

    @Test
    public void levelOneIsReadInFileOrderWithProperties() throws Exception {
        TiledMap map = load("tmx/level1.tmx");
        // level1 is 120 tiles wide and 22 rows high, with 32 pixel tiles.
        assertEquals(120, map.tileColumns);
        assertEquals(22, map.getRowCount());
        assertEquals(32, map.tileHeight);
        List<String> names = new ArrayList<>();
        for (ObjectGroup group : map.getObjectGroups()) {
            names.add(group.getName());
        }
        // The player group must come before hidden_bonus_level and the groups that take the player.
        assertEquals(Arrays.asList("physics", "player", "arrow", "coins", "hidden_bonus_level", "checkpoint",
                "stand_destroy_blocks", "destroyable_blocks", "bonus_blocks", "hidden_blocks", "finish",
                "enemies_obstacles", "enemies", "trampoline", "trap", "platform_horizontal", "platform_vertical",
                "platform_vertical_multiple", "platform_zigzag", "platform_gravity", "platform_motor",
                "platform_motor_big"), names);
        // Group index 4 is hidden_bonus_level in the order above. Its first object's properties
        // keep their file order.
        MapObject bonus = map.getObjectGroups().get(4).getObjects().get(0);
        assertEquals(3200, bonus.getX());
        assertEquals(704, bonus.getHeight());
        assertEquals("isHiddenBonus", bonus.getProperties().get(0).getValue());
        assertEquals("under", bonus.getProperties().get(1).getValue());
        List<String> enemies = new ArrayList<>();
        // Group index 12 is "enemies". The first property of each enemy is its type name.
        for (MapObject enemy : map.getObjectGroups().get(12).getObjects()) {
            enemies.add(enemy.getProperties().get(0).getValue());
        }
        assertEquals(Arrays.asList("worm", "snail", "turtle", "hedgehog", "fblock", "ffish", "sea_bomb", "sea_fish",
                "crab", "octopus", "spider", "spider_white", "bird", "vbird", "bee", "frog", "chain", "chain2",
                "fireball", "saw", "cactus", "skeleton", "snowman"), enemies);
        // Index 21 is the skeleton, whose second property is "kind" with the integer value 1.
        MapObject skeleton = map.getObjectGroups().get(12).getObjects().get(21);
        assertEquals("kind", skeleton.properties.get(1).name);
        assertEquals(1, Integer.parseInt(skeleton.properties.get(1).value));
    }

    @Test
    public void tilesWithPropertiesReachTheListenerAndTilesetTexturesLoad() throws Exception {
        TiledMap map = load("tmx/level2.tmx");
        // Only the two ground rows use the tile that has properties.
        assertEquals(2 * 60, tilesReported);
        // The layer is stored row by row, so index 21 * 60 is the first cell of row 21, which
        // holds gid 2.
        assertEquals(2, map.layers.get(0).gids[21 * 60]);
        MapTileset tileset = map.tilesets.get(0);
        assertEquals(64, tileset.texture.width);
        assertTrue(tileset.texture.isLoaded());
        // Unloading the texture removes it from the store's loaded set.
        tileset.texture.unload();
        assertFalse(store.loaded.contains(tileset.texture));
    }

    @Test(expected = TMXLoadException.class)
    public void aMissingMapThrows() throws Exception {
        load("tmx/level99.tmx");
    }
}
