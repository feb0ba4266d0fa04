/*
 * Builds the overlay shown when a level ends: a half-opaque box the size of the screen, the score
 * text, retry and level-select buttons in a row at y -250, and achievements, leaderboards and
 * store buttons in a row at y 250, all on one inner scene attached to this one. Construction
 * changes the shared GameHolder: it may show an ad, refreshes the coin balance and sets
 * gameOverShown. Retry releases the finished level and asks SceneManager to restart the same
 * attempt. Level select resets the holder and opens the selection screen on the page holding that
 * attempt.
 */
package com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.level;

import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.Rayman;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.GameHolder;
import com.Telrevik.World.Jungle.Naru.World.Adventure.matimdev.scene.SceneManager;
import com.google.android.gms.games.Games;

import org.andengine.c.f.b_2;

public final class GameOverScene extends org.andengine.c.c.e
{
	org.andengine.b.a.a_2 camera;
	GameHolder gameContext;
	org.andengine.opengl.d.e vbo;
	LevelScene previousScene;
	org.andengine.b.a_2 engine;
	/**
	 * Passed unchanged to restartLevel, and also turned into a page index of 20 entries each for
	 * level select and the store.
	 */
	int attempt;
	private String scoreText;
	
	public GameOverScene( org.andengine.b.a.a_2 camera, final GameHolder gameContext, org.andengine.opengl.d.e vbo,
			final LevelScene previousScene, final org.andengine.b.a_2 engine, int attempt,
			String string )
	{
		super( );
		this.camera = camera;
		this.gameContext = gameContext;
		this.vbo = vbo;
		this.previousScene = previousScene;
		this.engine = engine;
		this.attempt = attempt;
		this.scoreText = string;
		
		// The ad shows only when the resource string equals "true" exactly; any other value,
		// including "True", skips it.
		if ( gameContext.activity.getString(
				com.Telrevik.World.Jungle.Naru.World.Adventure.R.string.show_ad_in_game_over_scene ).equals( "true" ) )
		{
			GameHolder.getInstance().activity.showAd();
		}

		this.gameContext.activity.updateCoinBalance();
		this.gameContext.gameOverShown = true;
		Rayman activity = this.gameContext.activity;
		aK = false;

		org.andengine.c.a_2 scene = new org.andengine.c.a_2();
		scene.b( camera.m(), camera.n() );
		scene.h( 0 );

		float boxWidth = gameContext.screenWidth;
		float boxHeight = gameContext.screenHeight;

		org.andengine.c.b.b menuSceneBox = new org.andengine.c.b.b( 0, 0, boxWidth, boxHeight, vbo );
		menuSceneBox.a( org.andengine.g.a.c.a_2.b_3 );
		menuSceneBox.h( 0.5f );
		scene.c( menuSceneBox );

		scene.c( new b_2( 0, 0, this.gameContext.font, this.scoreText, vbo ) );

		org.andengine.c.e.c retryButton = new org.andengine.c.e.c( -120, -250, gameContext.restartButtonRegion, vbo )
		{
			@Override
			public final boolean a(
					org.andengine.e.b.a_2 pTouchEvent, float screenX, float screenY )
			{
				super.a( pTouchEvent, screenX, screenY );

				// Only the f() branch acts; when f() is false and e() is true, the click sound
				// plays if one is loaded, and nothing else happens.
				if ( pTouchEvent.f() )
				{
					camera.a( 0, 1200f, 704f );
					camera.p = null;
					camera.a( 600, 352 );
					// The finished level is released and this scene cleared before restartLevel
					// runs with the same attempt value.
					previousScene.releaseLevel();
					gameContext.clearScene( GameOverScene.this );
					SceneManager.getInstance().restartLevel( engine, attempt );
				}
				else
				{
					if ( pTouchEvent.e() )
					{
						if ( gameContext.clickSound != null )
							gameContext.clickSound.e();
					}
				}

				return super.a( pTouchEvent, screenX, screenY );
			}
		};

		org.andengine.c.e.c nextButton = new org.andengine.c.e.c( 120, -250, gameContext.selectLevelButtonRegion, vbo )
		{
			@Override
			public final boolean a(
					org.andengine.e.b.a_2 pTouchEvent, float screenX, float screenY )
			{
				super.a( pTouchEvent, screenX, screenY );

				if ( pTouchEvent.f() )
				{
					camera.a( (org.andengine.b.a.a.a_2) null );
					camera.a( 0, 1200f, 704f );
					camera.p = null;
					camera.a( 600, 240 );
					// Integer division groups attempts 1 to 20 on page 0, so attempt 45 gives 44 /
					// 20 = 2; attempt 0 gives -1 / 20 = 0, because Java truncates toward zero.
					gameContext.savedPage = ( attempt - 1 ) / 20;
					// The holder is reset before the level is released and before pausedMenuActive
					// is cleared, and the selection scene is shown last.
					GameHolder.getInstance().reset();
					previousScene.releaseLevel();
					gameContext.clearScene( GameOverScene.this );
					gameContext.pausedMenuActive = false;
					SceneManager.getInstance().showSelectScene( engine );
				}
				else
				{
					if ( pTouchEvent.e() )
					{
						if ( gameContext.clickSound != null )
							gameContext.clickSound.e();
					}
				}

				return super.a( pTouchEvent, screenX, screenY );
			}
		};

		// Social buttons are moved off screen when hidden
		float achievementsX = -120;
		float leaderboardsX = 0;
		float storeX = 120;
		// With the flag set, achievements and leaderboards both go to x -1000 and the store takes
		// the middle slot at x 0.
		if ( gameContext.hideSocialButtons )
		{
			achievementsX = -1000;
			leaderboardsX = -1000;
			storeX = 0;
		}

		org.andengine.c.e.c achievementsButton = new org.andengine.c.e.c( achievementsX, 250, gameContext.achievementsButtonRegion, vbo )
		{
			// Set when e() is true and required for the f() branch, so an f() event with no
			// earlier e() on this button does nothing; it stays true once set.
			boolean pressed = false;

			@Override
			public final boolean a(
					org.andengine.e.b.a_2 pTouchEvent, float screenX, float screenY )
			{
				super.a( pTouchEvent, screenX, screenY );
				if ( pTouchEvent.e() )
				{
					if ( gameContext.clickSound != null )
						GameHolder.getInstance().clickSound.e();
					pressed = true;
				}
				else if ( pTouchEvent.f() && pressed )
				{

					// If the client is connected, the achievements screen opens with request code
					// 1234567; otherwise a connect is started and nothing opens on this tap.
					if ( GameHolder.getInstance().googleClient.isConnected() )
					{
						GameHolder.getInstance().activity.startActivityForResult(
								Games.Achievements.getAchievementsIntent( gameContext.googleClient ), 1234567 );
					}
					else
					{
						GameHolder.getInstance().googleClient.connect();
					}
				}

				// Returns true whatever the event, while the retry and level-select buttons return
				// the result of the super handler.
				return true;
			}
		};

		org.andengine.c.e.c leaderboardsButton = new org.andengine.c.e.c( leaderboardsX, 250, gameContext.leaderboardsButtonRegion, vbo )
		{
			boolean pressed = false;

			@Override
			public final boolean a(
					org.andengine.e.b.a_2 pTouchEvent, float screenX, float screenY )
			{
				super.a( pTouchEvent, screenX, screenY );
				if ( pTouchEvent.e() )
				{
					if ( gameContext.clickSound != null )
						GameHolder.getInstance().clickSound.e();
					pressed = true;
				}
				else if ( pTouchEvent.f() && pressed )
				{
					// Same pattern as achievements, but it opens all leaderboards with request
					// code 123456.
					if ( gameContext.googleClient.isConnected() )
					{
						gameContext.activity.startActivityForResult(
								Games.Leaderboards.getAllLeaderboardsIntent( gameContext.googleClient ), 123456 );
					}
					else
					{
						gameContext.googleClient.connect();
					}
				}
				return true;
			}
		};

		org.andengine.c.e.c storeButton = new org.andengine.c.e.c( storeX, 250, gameContext.storeButtonRegion, vbo )
		{
			boolean pressed = false;

			@Override
			public final boolean a(
					org.andengine.e.b.a_2 pTouchEvent, float screenX, float screenY )
			{
				super.a( pTouchEvent, screenX, screenY );
				if ( pTouchEvent.e() )
				{
					if ( gameContext.clickSound != null )
						GameHolder.getInstance().clickSound.e();
					pressed = true;
				}
				else if ( pTouchEvent.f() && pressed )
				{
					// The store gets the same page index as level select, computed as (attempt -
					// 1) / 20, and receives this scene as one of its arguments.
					GameOverScene.this.a( new StoreScene( camera, gameContext, vbo, GameOverScene.this, engine, false,
							( attempt - 1 ) / 20,
							null, false ), false, true, true );
				}
				return true;
			}
		};

		// Only the three top-row buttons get g(0.6f); retry and level select keep their default.
		achievementsButton.g( 0.6f );
		storeButton.g( 0.6f );
		leaderboardsButton.g( 0.6f );

		scene.c( achievementsButton );
		scene.c( leaderboardsButton );
		scene.c( storeButton );

		a( (org.andengine.c.c.d) achievementsButton );
		a( (org.andengine.c.c.d) leaderboardsButton );
		a( (org.andengine.c.c.d) storeButton );
		a( (org.andengine.c.c.d) retryButton );
		a( (org.andengine.c.c.d) nextButton );

		scene.c( retryButton );
		scene.c( nextButton );

		aL = true;
		c( scene );
		scene.a( new org.andengine.c.a.a_2( 1, 0, 1 ) );
	}
}
