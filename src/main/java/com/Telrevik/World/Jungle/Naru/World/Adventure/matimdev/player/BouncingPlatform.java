/*
 * Moves a platform on a repeating up-and-down path while its body jumps back and forth between two
 * columns, startX and startX + spacing. Its update a(float) runs in a fixed order: the superclass
 * step, a one-time start check, the phase machine, then the subclass hook onTick. The phase
 * counter goes from 0 to 7. Phases 0 to 3 fire as A() passes bands one to four spacings above
 * startY. The step from 3 to 4 also negates the y velocity, so phases 4 to 7 fire as A() comes
 * back down through the bands, and the step from 7 back to 0 turns it around again.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.player;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.d.a.a.b;

/**
 * Subclasses supply onTick, which runs after the movement logic on every update.
 */
public abstract class BouncingPlatform extends org.andengine.c.e.a_2 {

    private int startIndex = -1;
    
    float width = 200;
    /**
     * Sets both the height of each band the phase machine tests and the gap between the two
     * columns that moveToSide uses; with startY 50 the band edges are 180, 310, 440 and 570.
     */
    float spacing = 130;
    
    /**
     * Only the branch matching the current phase can fire, so a platform that stays inside a band
     * for several frames flips only once.
     */
    int phase = 0;
    
    private int mode = 1;

    private org.andengine.b.a.a_2 camera;

    private BodyType bodyType;

    private boolean started;
    
    public boolean active;

    public boolean up;
    
    private float startX, startY;

    public Body body;

    private Player rider;
    private float lastX;
    
    public BouncingPlatform(final float pX, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld,
    				final BodyType pBodyType, final FixtureDef pFixtureDef, org.andengine.b.a.a_2 pCamera, final Player player, int pPlatformIndex)
    {
    	// The y given to the superclass is always 50, the same value startY takes below, whatever
    	// the caller's position.
    	super(pX, 50, pTextureRegion, pVertexBufferObjectManager);
    	
    	this.camera = pCamera;
    	this.bodyType = pBodyType;
    	this.startIndex = pPlatformIndex;
    	
    	this.started = false;
    	this.active = false;
    	this.up = true;
    	
    	this.aF = false;
    	this.aM = 0;
    	
    	// The alternate style forces aM to 3, every tenth index gives 4, and any other index gives
    	// index / 20, so index 45 gives 2 and index 30 gives 4; an index of 0 or below keeps the 0
    	// set just above.
    	if(pPlatformIndex > 0)
    	{
    		if(GameHolder.getInstance().levelScene.altPlatformStyle)
    			this.aM = 3;
    		else if(pPlatformIndex % 10 == 0)
    			this.aM = 4;
    		else
    			this.aM = (pPlatformIndex / 20);
    	}
    	
    	startX = pX;
    	startY = 50;
    	
    	// The body gets the same "ground" user data as Enemy bodies.
    	this.body = org.andengine.d.a.a.d.a(pPhysicsWorld, this, pBodyType, pFixtureDef);
    	v();
        pPhysicsWorld.a(new b(this, body));
    	body.setUserData("ground");
    	
    	rider = player;
    	lastX = 0;
    	
       	// startX is read again from z() after the call to b, and the body is moved to match,
       	// divided by 32 as in moveToSide.
       	this.b(z() - spacing / 2);
       	this.startX = this.z();
       	body.setTransform(this.z() / 32, this.A() / 32, 0);
    }
    
    @Override
    public void a(float s)
    {
    	super.a(s);

    	// Needs moving platforms enabled, started not yet set, and z() - camera.m() strictly
    	// between -600 and 704; because started is never cleared, this block runs at most once.
    	if(GameHolder.getInstance().levelScene.movingPlatformsEnabled && !started && this.z() - camera.m() < 704
    		&& this.z() - camera.m() > -600)
    	{
    		started = true;
    		
    		body.setType(bodyType);
    		
    		if(GameHolder.getInstance().levelScene.altPlatformStyle)
    			this.aM = 3;
    		
    		active = true;
	        // Both components start at 6, and from here on only their signs change.
	        body.setLinearVelocity(6, 6);
    	}
    	
    	if(active)
    	{
    		// Each branch negates the x velocity and snaps the body to the other column; with
    		// startY 50 and spacing 130, phase 0 fires once A() is between 180 and 310.
    		if(A() > startY + (spacing) && A() < startY + (spacing * 2) &&
    				phase == 0)
    		{
    			body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
    			phase = 1;

    			this.moveToSide(false);
    		}
    		else if(A() > startY + (spacing * 2) && A() < startY + (spacing * 3) && 
    				phase == 1)
    		{
    			body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
    			phase = 2;
    			this.moveToSide(true);
    		}
    		else if(A() > startY + (spacing * 3) && A() < startY + (spacing * 4) && 
    				phase == 2)
    		{
    			body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
    			phase = 3;
    			this.moveToSide(false);
    		}
    		else if(A() > startY + (spacing * 4) && A() < startY + (spacing * 5) && 
    				phase == 3)
    		{
    			// In the top band the y velocity is negated too, so from phase 4 on the checks
    			// look for A() falling.
    			body.setLinearVelocity(-body.getLinearVelocity().x, -body.getLinearVelocity().y);
    			up = false;
    			phase = 4;
    			this.moveToSide(true);
    		}
    		else if(A() < startY + (spacing * 3) && A() > startY + (spacing * 2) && 
    				phase == 4)
    		{
    			body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
    			phase = 5;
    			this.moveToSide(false);
    		}
    		else if(A() < startY + (spacing * 2) && A() > startY + (spacing * 1) && 
    				phase == 5)
    		{
    			body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
    			phase = 6;
    			this.moveToSide(true);
    		}
    		else if(A() < startY + (spacing * 1) && A() > startY + (spacing * 0) && 
    				phase == 6)
    		{
    			body.setLinearVelocity(-body.getLinearVelocity().x, body.getLinearVelocity().y);
    			phase = 7;
    			this.moveToSide(false);
    		}
    		else if(A() < startY && A() > startY + (spacing * -1) && 
    				phase == 7)
    		{
    			// Once A() drops below startY, the y velocity turns back and the cycle starts
    			// again at phase 0.
    			body.setLinearVelocity(-body.getLinearVelocity().x, -body.getLinearVelocity().y);
    			up = true;
    			phase = 0;		
    			this.moveToSide(true);
    		}
    	}
    	
    	// onTick runs every frame, whether or not the platform is active.
    	this.onTick();
    }
    
    /**
     * true places the body at startX and false at startX + spacing; A() is kept, so only the
     * horizontal position jumps.
     */
    private void moveToSide(boolean pLeft)
    {
    	// Move to the side
    	if(pLeft)
    		this.body.setTransform(this.startX / 32, A() / 32, 0);
    	else
    		this.body.setTransform((this.startX + spacing) / 32, A() / 32, 0);
    }
    
    public abstract void onTick();
}
