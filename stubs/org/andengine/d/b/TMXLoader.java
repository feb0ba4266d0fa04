/*
 * Parses the map file in one pass into plain objects and builds no layer meshes or pixels, so the
 * vertex buffer manager given to the constructor is ignored.
 */
package org.andengine.d.b;

/** Stand-in for AndEngine's TMXLoader: orthogonal TMX maps from the assets (tilesets in the map, CSV tile layers, object groups). */
public class TMXLoader {
    private final android.content.res.AssetManager assets;
    private final org.andengine.opengl.c.TextureManager textures;

    public TMXLoader(android.content.res.AssetManager assets, org.andengine.opengl.c.TextureManager textures, org.andengine.opengl.d.e vbom) {
        this.assets = assets;
        this.textures = textures;
    }

    public n loadFromAsset(String path) {
        try (java.io.InputStream in = assets.open(path)) {
            org.xmlpull.v1.XmlPullParser parser = android.util.Xml.newPullParser();
            parser.setInput(in, null);
            return read(parser, path);
        } catch (java.io.IOException | org.xmlpull.v1.XmlPullParserException e) {
            // Failures come as the unchecked IllegalArgumentException, where AndEngine's loader
            // throws its checked TMXLoadException.
            throw new IllegalArgumentException("Cannot read TMX map: " + path, e);
        }
    }

    private n read(org.xmlpull.v1.XmlPullParser p, String path) throws java.io.IOException, org.xmlpull.v1.XmlPullParserException {
        n map = null;
        // the tileset being read: its attributes, image and tile properties
        String setName = null, imageSource = null;
        int firstGid = 0, setTileWidth = 0, setTileHeight = 0, imageWidth = 0, imageHeight = 0;
        java.util.HashMap<Integer, i<g>> setProperties = null;
        i<g> tileProperties = null;
        TMXLayer layer = null;
        TMXObjectGroup group = null;
        TMXObject object = null;
        for (int event = p.getEventType(); event != org.xmlpull.v1.XmlPullParser.END_DOCUMENT; event = p.next()) {
            String tag = p.getName();
            if (event == org.xmlpull.v1.XmlPullParser.START_TAG) {
                if (tag.equals("map")) {
                    map = new n(number(p, "width"), number(p, "height"), number(p, "tilewidth"), number(p, "tileheight"));
                } else if (tag.equals("tileset")) {
                    // Only tilesets written inside the map are read; AndEngine's loader also loads
                    // a tileset named by a source attribute.
                    setName = p.getAttributeValue(null, "name");
                    firstGid = number(p, "firstgid");
                    setTileWidth = number(p, "tilewidth");
                    setTileHeight = number(p, "tileheight");
                    imageSource = null;
                    imageWidth = 0;
                    imageHeight = 0;
                    setProperties = new java.util.HashMap<Integer, i<g>>();
                } else if (tag.equals("image") && setProperties != null) {
                    imageSource = p.getAttributeValue(null, "source");
                    imageWidth = number(p, "width");
                    imageHeight = number(p, "height");
                } else if (tag.equals("tile") && setProperties != null) {
                    tileProperties = new i<g>();
                    setProperties.put(number(p, "id"), tileProperties);
                } else if (tag.equals("property")) {
                    String name = p.getAttributeValue(null, "name"), value = p.getAttributeValue(null, "value");
                    if (object != null) {
                        object.getProperties().put(name, value);
                    } else if (tileProperties != null) {
                        tileProperties.add(new g(name, value));
                    }
                } else if (tag.equals("layer")) {
                    layer = new TMXLayer(p.getAttributeValue(null, "name"), number(p, "width"), number(p, "height"));
                } else if (tag.equals("data") && layer != null) {
                    String encoding = p.getAttributeValue(null, "encoding");
                    // AndEngine reads base64 data, plain or gzip- or zlib-compressed, but here
                    // such a layer throws.
                    if (!"csv".equals(encoding) || p.getAttributeValue(null, "compression") != null) {
                        throw new IllegalArgumentException("Only CSV-encoded, uncompressed layers are read: " + path);
                    }
                    readTiles(map, layer, p.nextText());
                } else if (tag.equals("objectgroup")) {
                    group = new TMXObjectGroup(p.getAttributeValue(null, "name"));
                } else if (tag.equals("object") && group != null) {
                    String type = p.getAttributeValue(null, "type");
                    object = new TMXObject(p.getAttributeValue(null, "name"), type != null ? type : p.getAttributeValue(null, "class"),
                            decimal(p, "x"), decimal(p, "y"), decimal(p, "width"), decimal(p, "height"));
                }
            } else if (event == org.xmlpull.v1.XmlPullParser.END_TAG) {
                if (tag.equals("tileset")) {
                    // The atlas gets its size from the image attributes, but the image is never
                    // decoded, whereas AndEngine loads the tileset's bitmap into its texture.
                    org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(textures, imageWidth, imageHeight, org.andengine.opengl.c.f.b);
                    texture.f();
                    m set = new m(setName, firstGid, setTileWidth, setTileHeight, imageSource, texture);
                    for (java.util.Map.Entry<Integer, i<g>> entry : setProperties.entrySet()) {
                        set.setTileProperties(entry.getKey(), entry.getValue());
                    }
                    map.e.add(set);
                    setProperties = null;
                } else if (tag.equals("tile")) {
                    tileProperties = null;
                } else if (tag.equals("layer")) {
                    map.getTMXLayers().add(layer);
                    layer = null;
                } else if (tag.equals("object") && object != null) {
                    group.getTMXObjects().add(object);
                    object = null;
                } else if (tag.equals("objectgroup")) {
                    map.getTMXObjectGroups().add(group);
                    group = null;
                }
            }
        }
        if (map == null) {
            throw new IllegalArgumentException("No map in " + path);
        }
        return map;
    }

    /** Fills the layer from CSV global ids, row by row from the top; 0 is an empty cell. */
    private static void readTiles(n map, TMXLayer layer, String csv) {
        String[] ids = csv.trim().split("\\s*,\\s*");
        int columns = layer.getTileColumns();
        for (int k = 0; k < ids.length && k < columns * layer.getTileRows(); k++) {
            int gid = (int) (Long.parseLong(ids[k]) & 0x1FFFFFFFL);
            if (gid == 0) {
                continue;
            }
            m set = null;
            for (m candidate : map.e) {
                if (candidate.getFirstGlobalTileID() <= gid && (set == null || candidate.getFirstGlobalTileID() > set.getFirstGlobalTileID())) {
                    set = candidate;
                }
            }
            i<g> properties = set == null ? new i<g>() : set.getTileProperties(gid - set.getFirstGlobalTileID());
            layer.setTMXTile(new d(gid, k % columns, k / columns, properties));
        }
    }

    private static int number(org.xmlpull.v1.XmlPullParser p, String name) {
        String v = p.getAttributeValue(null, name);
        return v == null ? 0 : Integer.parseInt(v.trim());
    }

    private static float decimal(org.xmlpull.v1.XmlPullParser p, String name) {
        String v = p.getAttributeValue(null, name);
        return v == null ? 0 : Float.parseFloat(v.trim());
    }
}
