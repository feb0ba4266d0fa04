package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.levelresult;

import android.annotation.SuppressLint;

import java.util.ArrayList;

/**
 * Layers are drawn after the base-class call, and each layer is handed either scrollX or scrollY
 * depending on its own flag.
 */
@SuppressLint("WrongCall")
public final class ParallaxLayer extends org.andengine.c.a_2 {

    private final ArrayList<Layer> layers = new ArrayList<Layer>();
    /**
     * Kept equal to layers.size() by addLayer; the draw loop walks childCount entries, so layers
     * must be added only through addLayer.
     */
    private int childCount;

    protected float scrollX; // current scroll Position X
    protected float scrollY; // current scroll Position Y
    protected float scrollSpeed; // scroll speed in pixel per second

    protected float parallaxFactor = 0.2f; // scroll speed adjustment when camera scrolls
    @SuppressWarnings("unused")
    private float delta;          // Camera scroll delta in descrete time step
    private float layerSize = 0; // width (default) or height for vertical layer
    /**
     * Static, so every ParallaxLayer and Layer shares one value; the camera constructor sets it to
     * true, and Layer reads it when it picks its tile size.
     */
    private static boolean horizontal = true; // horizontal or vertical parallax layer
    private float lastCameraSize; // last camera size or last scroll position when vertical layer
    private boolean followsCamera = false;
    private org.andengine.b.a.b camera;
    /**
     * Constructs a horizontal parallax layer
     */
    public ParallaxLayer() {
    }

    /**
     * @ContructParallaxLayer
     *
     * @param pCamera
     * @param pLayerSize
     */
    public ParallaxLayer(final org.andengine.b.a.b pCamera, final int pLayerSize) {
        camera = pCamera;
        followsCamera = true;
        layerSize = pLayerSize;
        horizontal = true;
        // Starting from the camera's current value means the first update sees no movement and
        // adds nothing to scrollY.
        lastCameraSize = pCamera.m();
    }

    /**
     * @fn			onManagedUpdate
     *
     * @param   pSecondsElapsed
     *
     * @return  void
     */
    @Override
    protected final void a(final float pSecondsElapsed) {

        final float currentCameraLastedSize ;

        // A layer built without a camera doesn't follow one.
        if (!followsCamera) {
            currentCameraLastedSize = lastCameraSize;
        } else if (horizontal) {
            currentCameraLastedSize = camera.m();
        } else {
            currentCameraLastedSize = camera.n();
        }

        if (followsCamera) {
            // Example: last 100, now 90 gives delta 10, so scrollY grows by 10 * 0.2 = 2.
            if (lastCameraSize != currentCameraLastedSize) {
                delta = lastCameraSize - currentCameraLastedSize; // -> scroll position delta
                lastCameraSize = currentCameraLastedSize;        // the amound the camera has moved
                scrollY += (delta * parallaxFactor);
                delta = 0;
            }
        }
        // Advances by speed times elapsed time, e.g. 30 px/s over 0.5 s adds 15, whether or not
        // the camera moved.
        scrollX += scrollSpeed * pSecondsElapsed;
        super.a(pSecondsElapsed);
    }

    @Override
    @SuppressLint("WrongCall")
    public final void a_(final org.andengine.opengl.util.c pBatch, final org.andengine.b.a.b pCamera) {
        super.b(pBatch, pCamera);
        final float x = scrollX;
        final float y = scrollY;
        final ArrayList<Layer> _layers = layers;
        for (int i = 0; i < childCount; ++i) {
            // Layer.horizontal is always true from its constructor, so every layer added here is
            // drawn with scrollY.
            if(_layers.get(i).horizontal)
                _layers.get(i).drawTiled(pBatch, pCamera, y, layerSize, horizontal);
            else
                _layers.get(i).drawTiled(pBatch, pCamera, x, layerSize, horizontal);
        }
    }
    /**
     * @addLayer to parallax layer Manager
     *
     * @param pLayer the layer
     */
    public final void addLayer(Layer pLayer) {
        layers.add(pLayer);
        childCount++;
    }
    /**
     * @Layer
     * This class is used to store parallax entity and provide the
     * tiling method to handle scrolling
     */
    public static final class Layer {

        final org.andengine.c.d.a_2 sprite;
        final float offset;
        final float tileSize;
        final boolean horizontal;

        /**
         * tileSize is fixed here from the static flag, so later changes to that flag do not resize
         * existing layers.
         */
        public Layer(final float pOffset, final org.andengine.c.d.a_2 pSprite) {
            offset = pOffset;
            sprite = pSprite;
            horizontal = true;
            tileSize = ParallaxLayer.horizontal
                    ? pSprite.C() * 1.0f :
                    pSprite.E() * 1.0f;
        }
        /**
         * @drawTitled
         *
         * @param pGl
         * @param pCamera
         * @param pScroll
         * @param pSize
         */
        public final void drawTiled(final org.andengine.opengl.util.c pGl, final org.andengine.b.a.b pCamera, final float pScroll, final float pSize, final boolean horizontal) {

            // Every translation below happens between this call on pGl.v and the matching one at
            // the end.
            pGl.v.b();
            // A size of 0 means fill the camera's width, or its height when not horizontal.
            final float layerSize = pSize == 0 ? horizontal?pCamera.i() : pCamera.j() : pSize;
            final float tileSize = this.tileSize;
            // Java % keeps the sign of the left operand. Example: factor 0.5, scroll 300, tile 256
            // gives 150, and the loop below wraps it to -106, so the first tile starts at or
            // before the edge.
            float offset = (this.offset * pScroll) % tileSize;

            // wrap start
            while (offset > 0)
                offset -= tileSize;

            // scroll by offset
            if(horizontal)
                pGl.a(offset, 0);
            else
                pGl.a(0,offset);

            // A do-while always draws at least one tile. Each step moves by tileSize - 1, so
            // neighbours overlap by one pixel, but offset counts whole tiles. Example: -106, 256,
            // 620 gives three draws.
            do {
                sprite.a( pGl, pCamera);
                if(horizontal)
                    pGl.a(tileSize - 1.0f, 0);
                else
                    pGl.a(0, tileSize - 1.0f);
                offset += tileSize;
            } while (offset < layerSize);
            pGl.v.c();
        }
    }
}
