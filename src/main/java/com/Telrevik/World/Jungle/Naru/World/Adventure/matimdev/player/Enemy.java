package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * Static physics body tagged as ground. The update override is final, so subclasses hook per-frame
 * work through onTick.
 */
public abstract class Enemy extends BlockSprite {

	public boolean pressed;

	public boolean dead = false;
	
    public boolean hit = false;
    public float lastHitY = -999;
    int hitCount = 0;
    
    public Body body;
    public float baseY;
    /**
     * Body of a shot in LevelScene.shots; the boss and projectiles skip an inactive one.
     */
    public Body shotBody;
    
    public Enemy(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld, FixtureDef pFixtureDef)
    {
    	super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    	v();

    	this.body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, BodyType.StaticBody, pFixtureDef);
    	body.setUserData("ground");
    	
    	// baseY is read from the body, so it is in physics units, not sprite units.
    	this.baseY = body.getPosition().y;
    }
    
    @Override
    protected final void a(float s)
    {
    	super.a(s);

    	this.onTick();
    }
    
    public abstract void onTick();

    /**
     * A shot that hit something is spent: its body goes inactive and it hides.
     */
    public void hit()
    {
    	hit = true;
    	shotBody.setActive(false);
    	b(false);
    }
}
