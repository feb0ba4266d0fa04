/*
 * Builds the countdown overlay: a translucent backdrop, two 200-high bars whose centres sit 504
 * apart, and a centred text line, all around x 600. CountDownEnd later reads topBar, bottomBar,
 * music and parentScene to slide the bars away and start play; it accepts a null music but calls
 * parentScene without a check.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;

import org.andengine.c.f.b_2;

public final class CountDownScene extends org.andengine.c.c.e
{
	org.andengine.c.c.e parentScene;
	org.andengine.a.b.a_2 music;
	
	b_2 countDownText;
	org.andengine.c.b.b topBar, bottomBar;
	private int retries = 3;
	private CountDownScene self = this;
	
	public CountDownScene( GameHolder gameContext, org.andengine.opengl.d.e vbo )
	{
		super();
		aK = false;
		
		org.andengine.c.b.b background = new org.andengine.c.b.b( 600, 350, 1200, 800, vbo );
		background.a( org.andengine.g.a.c.a_2.a );
		background.h( 0.3f );
		c( background );
		
		topBar = new org.andengine.c.b.b( 600, 604, 1200, 200, vbo );
		topBar.a( org.andengine.g.a.c.a_2.b_3 );
		
		bottomBar = new org.andengine.c.b.b( 600, 100, 1200, 200, vbo );
		bottomBar.a( org.andengine.g.a.c.a_2.b_3 );
		
		c( topBar );
		c( bottomBar );
		
		// The resource text is followed by a space and eight nines.
		countDownText = new b_2( 600, 352,
				gameContext.font, gameContext.activity.getString( com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.count_down_scene_text ) + " 99999999", new org.andengine.c.f.c( org.andengine.g.a.a.a_2.CENTER ), vbo );
		c( countDownText );
	}
}
