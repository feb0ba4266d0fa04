/*
 * Abstract spring sprite: each update runs the superclass step and then the subclass onTick. It
 * holds the body, the rest y that the recoil timer restores and a triggered flag.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.badlogic.gdx.physics.box2d.Body;

public abstract class SpringTrigger extends org.andengine.c.e.a_2 {

	public Body body;
	
	/**
	 * The -99 stays unless it is set; SpringTriggerListener's timer puts the body's y back to this
	 * value.
	 */
	public float restY = -99;
    public boolean triggered = false;
    
    public SpringTrigger(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager)
    {
    	super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

        this.c(this.A() + this.D() / 2f);
    }
    
    @Override
    protected final void a(float s)
    {
    	super.a(s);

    	this.onTick();
    }
    
    public abstract void onTick();
}
