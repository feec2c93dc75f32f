package unnamed;

import android.content.res.AssetManager;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a TMX map from the assets: map size and tile size, tilesets (each image becomes a texture
 * loaded into the texture store), CSV tile layers and object groups with their objects and
 * properties, all in file order. Tiles whose tileset gives them properties are reported to the
 * listener as their layer is read.
 */
public class MapLoader {
    public final AssetManager assets;
    public final TextureStore textureStore;
    public final TextureOptions options;
    public final TileLoadListener listener;

    public MapLoader(AssetManager assets, TextureStore textureStore, TextureOptions options, BufferManager vbom, TileLoadListener listener, int kind) {
        this.assets = assets;
        this.textureStore = textureStore;
        this.options = options;
        this.listener = listener;
    }

    /** Throws TMXLoadException when the asset is missing or is not a readable map. */
    public TiledMap load(String path) throws TMXLoadException {
        try (InputStream in = assets.open(path)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            return read(parser);
        } catch (IOException | XmlPullParserException | RuntimeException e) {
            throw new TMXLoadException("Could not load map " + path, e);
        }
    }

    private TiledMap read(XmlPullParser parser) throws IOException, XmlPullParserException {
        TiledMap map = null;
        MapTileset tileset = null;
        TileLayer layer = null;
        ObjectGroup group = null;
        // Where property elements go: the current object's or tile's list, or nowhere.
        PropertyList properties = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.END_TAG) {
                String tag = parser.getName();
                if (tag.equals("object") || tag.equals("tile")) {
                    properties = null;
                } else if (tag.equals("tileset")) {
                    tileset = null;
                }
                continue;
            }
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            switch (parser.getName()) {
                case "map":
                    map = new TiledMap(intAttribute(parser, "width"), intAttribute(parser, "height"), intAttribute(parser, "tilewidth"), intAttribute(parser, "tileheight"));
                    break;
                case "tileset":
                    tileset = new MapTileset(intAttribute(parser, "firstgid"), parser.getAttributeValue(null, "name"), intAttribute(parser, "tilewidth"), intAttribute(parser, "tileheight"));
                    map.tilesets.add(tileset);
                    break;
                case "image":
                    if (tileset != null) {
                        tileset.texture = new Texture(textureStore, intAttribute(parser, "width"), intAttribute(parser, "height"), options);
                        tileset.texture.load();
                    }
                    break;
                case "tile":
                    if (tileset != null) {
                        properties = new PropertyList();
                        tileset.tileProperties.put(intAttribute(parser, "id"), properties);
                    }
                    break;
                case "layer":
                    layer = new TileLayer(parser.getAttributeValue(null, "name"), intAttribute(parser, "width"), intAttribute(parser, "height"));
                    map.layers.add(layer);
                    break;
                case "data":
                    readTiles(map, layer, parser.nextText());
                    break;
                case "objectgroup":
                    group = new ObjectGroup(parser.getAttributeValue(null, "name"));
                    map.objectGroups.add(group);
                    break;
                case "object": {
                    MapObject object = new MapObject(intAttribute(parser, "x"), intAttribute(parser, "y"), intAttribute(parser, "width"), intAttribute(parser, "height"));
                    group.objects.add(object);
                    properties = object.properties;
                    break;
                }
                case "property":
                    if (properties != null) {
                        properties.add(new Property(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value")));
                    }
                    break;
                default:
                    break;
            }
        }
        return map;
    }

    /** Fills the layer from CSV data and reports the tiles that have properties. */
    private void readTiles(TiledMap map, TileLayer layer, String csv) {
        String[] cells = csv.trim().split("\\s*,\\s*");
        for (int index = 0; index < layer.gids.length; index++) {
            // The top three bits of a global id are flip flags.
            int gid = (int) (Long.parseLong(cells[index]) & 0x1FFFFFFFL);
            layer.gids[index] = gid;
            if (gid == 0) {
                continue;
            }
            MapTileset owner = null;
            for (MapTileset tileset : map.tilesets) {
                if (tileset.firstGid <= gid) {
                    owner = tileset;
                }
            }
            PropertyList tileProperties = owner == null ? null : owner.tileProperties.get(gid - owner.firstGid);
            if (tileProperties != null && !tileProperties.isEmpty()) {
                listener.onTileLoaded(map, layer, index % layer.columns, index / layer.columns, tileProperties);
            }
        }
    }

    /** An attribute as a whole number (decimals are cut), 0 when it is absent. */
    private static int intAttribute(XmlPullParser parser, String name) {
        String value = parser.getAttributeValue(null, name);
        return value == null ? 0 : (int) Float.parseFloat(value);
    }
}
