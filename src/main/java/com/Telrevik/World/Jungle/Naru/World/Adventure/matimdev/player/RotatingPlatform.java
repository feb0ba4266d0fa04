/*
 * Builds a ring of four platform segments around a centre (originX, originY): this sprite plus
 * three anonymous segments, each with its own static body, a link object and a shared centre
 * sprite. Once moving platforms are enabled and the platform comes near the camera, every body
 * gets the requested type and its own velocity. From then on a(float) steers each body along an
 * eight-corner path, snapping it onto a corner and setting a new velocity each time it crosses the
 * threshold for its state. A segment's own update carries a standing player sideways, and some
 * state changes also set the player's vertical velocity. onTick runs every frame, before the
 * steering.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level.LevelScene;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.d.a.a.b;

public abstract class RotatingPlatform extends org.andengine.c.e.a_2 {

    /**
     * Index 0 is this sprite and indexes 1 to 3 are the segments built in the constructor;
     * segments, bodies, links and states all share that index.
     */
    private org.andengine.c.e.f[] segments = new org.andengine.c.e.f[4];
    private Body[] segmentBodies = new Body[4];
    
    Body[] bodies = new Body[4];
    org.andengine.c.b.a_2[] links = new org.andengine.c.b.a_2[4];
    
    public boolean[] triggered = new boolean[4];
    
    /**
     * Distance from the centre to the corners on the axes; the diagonal corners sit two thirds of
     * it out on each axis, so 200 puts them at offsets of about 133.3.
     */
    float radius = 200;
    
    /**
     * Every velocity component is a third or two thirds of this value, so 7 gives about 2.33 and
     * 4.67.
     */
    private float speed = 7f;
    
    int phase = 0;
    
    /**
     * The state of each body in the eight-state cycle: even states wait for a diagonal corner and
     * odd states wait for a corner on an axis.
     */
    int[] states = new int[4];
    
    private int steps = 2;

    private org.andengine.b.a.a_2 camera;

    private BodyType bodyType;

    private boolean activated;
    
    public boolean active;

    public boolean solid;
    
    private float originX, originY;

    public Body body;

    private Player rider;
    private float lastY;
    
    public RotatingPlatform(final float pX, float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld,
    				final BodyType pBodyType, final FixtureDef pFixtureDef, org.andengine.b.a.a_2 pCamera, final Player player, final LevelScene scene, int pPlatformIndex)
    {
    	super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
    	
    	this.camera = pCamera;
    	this.bodyType = pBodyType;
    	this.activated = false;
    	this.active = false;
    	this.solid = true;
    	this.aF = false;
    	
    	if(pPlatformIndex > 0)
    	{
    		if(GameHolder.getInstance().levelScene.altPlatformStyle)
    			this.aM = 3;
    		else if(pPlatformIndex % 10 == 0)
    			this.aM = 4;
    		else
    			this.aM = (pPlatformIndex / 20);
    	}
    	
    	// The main body is created after this call, so it takes the position set by b.
    	this.b(z() - radius);
    	
    	this.g(0.8f);
    	
    	originX = pX;
    	originY = pY;
    	
    	// All bodies start static; the main body gets the requested type further down, and all
    	// four get it again on activation.
    	this.body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, BodyType.StaticBody, pFixtureDef);
        pPhysicsWorld.a(new b(this, body, true, false));
    	
    	// The three extra segments sit at (pX, pY + radius), (pX + radius, pY) and (pX, pY -
    	// radius); with radius 200 and pX, pY at 0 that is (0, 200), (200, 0) and (0, -200).
    	final float[] VERTICES_VERTICAL_X = {0, radius, 0};
    	final float[] VERTICES_VERTICAL_Y = {radius, 0, -radius};
    	
    	bodies[0] = body;
    	segments[0] = this;
    	
    	for(int i = 0; i < 3; i++)
    	{
    		final int index = i;
    		
    		org.andengine.c.e.f segment = new org.andengine.c.e.f(pX + VERTICES_VERTICAL_X[index], 
    										pY + VERTICES_VERTICAL_Y[index],
    										pTextureRegion,
    										pVertexBufferObjectManager)
    			{
    					boolean touched = false;
    					// Holds z() from the previous update, so the difference gives this frame's
    					// horizontal movement of the segment.
    					float lastX = this.z();
    				    @Override
    				    protected final void a(final float pSecondsElapsed) {
    				    	super.a(pSecondsElapsed);

    				    	// Carry a standing player along with this segment's horizontal movement
    				    	if(player.isStandingOn(this) && !player.walking && player.A() - player.D() / 2.0f + D() / 2.0f + 5 > A())
    				    	{
		    					// An invincible player is not carried; otherwise the player's body
		    					// is set to match the moved sprite, dividing by 32 as elsewhere.
		    					if(!player.invincible)
		    					{
			    					player.b(player.z() + (this.z() - lastX));
			    					player.body.setTransform(new Vector2(player.z() / 32, (player.A() / 32)), 0);
		    					}
    				    	}
    				    	// Updated on every frame, even when nothing is carried, so a player
    				    	// who steps on later is moved only by new motion.
    				    	lastX = this.z();
    				    }
    				
    			};
    		segment.v();
    		
    		segment.g(0.8f);
	    	
    		// Filled at index + 1 because index 0 holds this sprite and its body.
    		segments[index + 1] = segment;
    		
	    	final Body segmentBody = org.andengine.d.a.a.d.a(pPhysicsWorld, segment, BodyType.StaticBody, pFixtureDef);
	        pPhysicsWorld.a(new b(segment, segmentBody, true, false));
	    	segmentBody.setUserData("ground");

	    	bodies[index + 1] = segmentBody;
	    	
	    	// Same aM rule as for this sprite, applied to each segment.
	    	if(pPlatformIndex > 0)
	    	{
	    		if(GameHolder.getInstance().levelScene.altPlatformStyle)
	    			segment.aM = 3;
	    		else if(pPlatformIndex % 10 == 0)
	    			segment.aM = 4;
	    		else
	    			segment.aM = (pPlatformIndex / 20);
	    	}
    	}
    	
    	// Create an axle in the center of the rotating section
    	final org.andengine.c.e.e centerSprite = new org.andengine.c.e.e(pX, pY, 
    					GameHolder.getInstance().platformCircleRegion, 
    					pVertexBufferObjectManager);
    	
    	centerSprite.a(new org.andengine.c.a.i(new org.andengine.c.a.n(0.05f, 3)));
    	
    	v();
    	body.setUserData("ground");
    	
    	rider = player;
    	lastY = 0;
    	
    	// Only the main body gets its type here; the three segment bodies stay static until
    	// activation.
    	body.setType(pBodyType);
		
    	// This sprite, index 0, is not added to the scene here; only its link is.
    	for(int i = 0; i < 4; i++)
		{
			org.andengine.c.b.a_2 link = new org.andengine.c.b.a_2(segments[i].z(), segments[i].A(), 
					originX, originY,
					5, pVertexBufferObjectManager);
			link.a(org.andengine.g.a.c.a_2.b_3);
	        scene.c(link);
	        
	    	if(i != 0)
	    		scene.c(segments[i]);
	    	
	    	links[i] = link;
		}
		
    	scene.c(centerSprite);
    }
    
    @Override
    public void a(float s)
    {
    	super.a(s);

    	// This runs once, because activated is never cleared. It needs moving platforms enabled in
    	// levelScene and the offset of this.z() from camera.m() strictly between -600 and 704.
    	if(!activated && GameHolder.getInstance().levelScene.movingPlatformsEnabled && this.z() - camera.m() < 704
    			&& this.z() - camera.m() > -600)
    	{
    		activated = true;
    		
    		// Each body's first velocity is the one its starting state (0, 2, 4 or 6) would be
    		// given on entry, so with speed 7 body 0 moves at about (2.33, 4.67).
    		float[] vx = { 1f / 3f * speed,  2f / 3f * speed, -1f / 3f * speed, -2f / 3f * speed};
    		float[] vy = { 2f / 3f * speed, -1f / 3f * speed, -2f / 3f * speed,  1f / 3f * speed};
    		
    		for(int i = 0; i < 4; i++)
    		{
    			if(GameHolder.getInstance().levelScene.altPlatformStyle)
    				segments[i].aM = 3;
    			
    			this.bodies[i].setType(bodyType);
    			this.bodies[i].setLinearVelocity(vx[i], vy[i]);
    			
    			states[i] = 0 + i * 2;
    		}
    		
    		active = true;
    	}
    	
    	this.onTick();
    	
    	if(active)
    		for(int i = 0; i < 4; i++)
    		{
	    			// Each link is refreshed every frame from its segment's current z(), A() and
	    			// the origin.
	    			links[i].a(segments[i].z(), segments[i].A(), originX, originY);
	    			
	    			// Each branch fires only in its own state, places the body exactly on a corner
	    			// and sets the velocity toward the next one. For example, with origin (0, 0),
	    			// radius 200 and state 1: once A() passes 200 while z() is above 0, the body
	    			// is set to (0, 200) divided by 32 and turns to about (4.67, -2.33).
	    			if(segments[i].A() > originY + radius && segments[i].z() > originX &&
	    					states[i] == 1)
	    			{
	    				bodies[i].setTransform(originX / 32f, (originY + radius) / 32f, 0);
	    				bodies[i].setLinearVelocity(2f / 3f * speed, -1f / 3f * speed);
	    				// A grounded, non-invincible player on this segment gets the segment's new
	    				// vertical velocity and keeps its own x velocity; the branches that leave
	    				// states 5 and 6 do not touch the player.
	    				if(rider.isStandingOn(segments[i]) && rider.grounded && !rider.invincible)
	    					rider.body.setLinearVelocity(new Vector2(rider.body.getLinearVelocity().x, -1f / 3f * speed));
	    				states[i] = 2;
	    			}
	    			else if(segments[i].A() < originY && segments[i].z() > originX + radius &&
	    					states[i] == 3)
	    			{
	    				bodies[i].setTransform((originX + radius) / 32f, originY / 32f, 0);
	    				bodies[i].setLinearVelocity(-1f / 3f * speed, -2f / 3f * speed);
	    				if(rider.isStandingOn(segments[i]) && rider.grounded && !rider.invincible)
	    					rider.body.setLinearVelocity(new Vector2(rider.body.getLinearVelocity().x, -2f / 3f * speed));
	    				states[i] = 4;
	    			}
	    			else if(segments[i].A() < originY - radius && segments[i].z() < originX &&
	    					states[i] == 5)
	    			{
	    				bodies[i].setTransform(originX / 32f, (originY - radius) / 32f, 0);
	    				bodies[i].setLinearVelocity(-2f / 3f * speed, 1f / 3f * speed);
	    				states[i] = 6;
	    			}
	    			else if(segments[i].A() > originY && segments[i].z() < originX - radius &&
	    					states[i] == 7)
	    			{
	    				bodies[i].setTransform((originX - radius) / 32f, originY / 32f, 0);
	    				bodies[i].setLinearVelocity(1f / 3f * speed, 2f / 3f * speed);
	    				states[i] = 0;
	    			}
	    			else if(segments[i].A() > originY + radius * (2f / 3f) && segments[i].z() > originX - radius * (2f / 3f) &&
	    					states[i] == 0)
	    			{
	    				bodies[i].setTransform((originX - radius * (2f / 3f)) / 32f, (originY + radius * (2f / 3f)) / 32f, 0);
	    				bodies[i].setLinearVelocity(2f / 3f * speed, 1f / 3f * speed);
	    				if(rider.isStandingOn(segments[i]) && rider.grounded && !rider.invincible)
	    					rider.body.setLinearVelocity(new Vector2(rider.body.getLinearVelocity().x, 1f / 3f * speed));
	    				states[i] = 1;
	    			}
	    			else if(segments[i].A() < originY + radius * (2f / 3f) && segments[i].z() > originX + radius * (2f / 3f) &&
	    					states[i] == 2)
	    			{
	    				bodies[i].setTransform((originX + radius * (2f / 3f)) / 32f, (originY + radius * (2f / 3f)) / 32f, 0);
	    				bodies[i].setLinearVelocity(1f / 3f * speed, -2f / 3f * speed);
	    				if(rider.isStandingOn(segments[i]) && rider.grounded && !rider.invincible)
	    					rider.body.setLinearVelocity(new Vector2(rider.body.getLinearVelocity().x, -2f / 3f * speed));
	    				states[i] = 3;
	    			}
	    			else if(segments[i].A() < originY - radius * (2f / 3f) && segments[i].z() < originX + radius * (2f / 3f) &&
	    					states[i] == 4)
	    			{
	    				bodies[i].setTransform((originX + radius * (2f / 3f)) / 32f, (originY - radius * (2f / 3f)) / 32f, 0);
	    				bodies[i].setLinearVelocity(-2f / 3f * speed, -1f / 3f * speed);
	    				if(rider.isStandingOn(segments[i]) && rider.grounded && !rider.invincible)
	    					rider.body.setLinearVelocity(new Vector2(rider.body.getLinearVelocity().x, -1f / 3f * speed));
	    				states[i] = 5;
	    			}
	    			else if(segments[i].A() > originY - radius * (2f / 3f) && segments[i].z() < originX - radius * (2f / 3f) &&
	    					states[i] == 6)
	    			{
	    				bodies[i].setTransform((originX - radius * (2f / 3f)) / 32f, (originY - radius * (2f / 3f)) / 32f, 0);
	    				bodies[i].setLinearVelocity(-1f / 3f * speed, 2f / 3f * speed);
	    				states[i] = 7;
	    			}
    		}
    }
    
    public abstract void onTick();
}
