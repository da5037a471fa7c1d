/*
 * Runs one stage of the game as a frame-by-frame loop that both updates and draws. On its first
 * call, paint builds the stage: it resets the player, sets hero stats, turns a level map into two
 * object lists, and creates the boss. Later calls move the camera and unlock 512-px sections as
 * their counts reach zero. They also run the boss sequence, queue sprites into Screen for drawing,
 * and draw the joystick, HUD and streak bonus. Finally they show the intro, game-over and
 * stage-end messages and save progress. All state is static and shared. startTimer and
 * updateTimers must be called as a pair around a pause so that elapsed-time values skip the paused
 * span.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Only one stage can exist at a time because all fields are static. Setting initialized to false
 * makes the next paint call rebuild everything.
 */
public final class Level
{
    /**
     * paint rebuilds the stage while this is false and sets it true once setup is done. Nothing in
     * this class sets it back to false.
     */
    public static boolean initialized = false;
    /**
     * World x of the left edge of the 128-px-wide view. An object counts as on screen when its
     * worldX lies strictly between cameraX - 64 and cameraX + 192, which is the view plus a 64-px
     * margin on each side.
     */
    public static int cameraX;
    /**
     * Index into sectionEnemies for the section being fought. It only rises, from 0 to at most 2.
     */
    public static byte section;
    private static boolean showGoArrow;
    /**
     * Set when a section clears. The camera then creeps right 1 px per frame while the player is
     * more than 64 px right of it, and the flag drops the first frame that stops holding.
     */
    private static boolean scrolling;
    private static boolean specialBlink;
    public static boolean playable;
    public static boolean bossFight;
    /**
     * Right edge of the opened area. It starts at 512, becomes 1024 and then 1536 as sections
     * clear, and in stage 3 ends at 1664 for the boss arena.
     */
    public static int scrollLimit;
    public static int bossCameraX;
    private static int sectionWidth;
    private static boolean shakeToggle;
    /**
     * Count per 16-column (512-px) section of the objects load places from map codes 1 to 3. paint
     * moves on when the current section's entry reads 0.
     */
    public static int[] sectionEnemies;
    /**
     * Timestamp in ms, cut to int, taken when the current timed message first shows. The intro,
     * game-over and stage-end texts all share it through messageTimerStarted.
     */
    private static int messageTime;
    public static boolean messageTimerStarted;
    public static boolean showIntro = true;
    /**
     * Damage values to return to once the streak of 20 to 39 ends. bonusRestored is false while
     * the +10/+7 bonus is in effect.
     */
    private static int savedLightDamage;
    private static int savedHeavyDamage;
    private static boolean bonusRestored = false;
    /**
     * During play these three hold the stage start time in ms (set when the intro ends). At stage
     * end they are replaced by elapsed seconds-of-minute, whole minutes and total seconds.
     */
    public static int seconds = 0;
    public static int minutes = 0;
    public static int totalSeconds = 0;
    public static short score = 0;
    private static boolean streakBlink = false;
    public static byte bossPhase;
    /**
     * Joystick angle passed to PlayerController.update each frame. It stays 0 in key mode and
     * whenever the pointer is up.
     */
    private static short aimAngle;
    /**
     * Holds the pause start time after startTimer, then the pause length in ms after updateTimers.
     */
    private static int pauseTime;
    public static Vector projectiles;
    public static Vector enemies;
    private static boolean endMusicStarted;

    /**
     * Called once per frame. It changes game state (camera, phases, damage bonus, health, timers)
     * as well as drawing, so extra calls speed the game up. The order is: update state, draw the
     * background, queue and paint sprites, draw controls and HUD, update the player and boss, then
     * handle end and intro messages.
     */
    public static void paint(Graphics g)
    {
        if(!initialized)
        {
            ScreenPainter.resourcesFreed = false;
            playable = false;
            showGoArrow = false;
            scrolling = false;
            specialBlink = false;
            cameraX = 0;
            aimAngle = 0;
            bossFight = false;
            bossPhase = 0;
            section = 0;
            shakeToggle = false;
            showIntro = true;
            bossCameraX = cameraX;
            // 512 px is one section: 16 map columns of 32 px each, matching load's col << 5
            // placement and col / 16 section index.
            scrollLimit = 512;
            sectionWidth = 512;
            endMusicStarted = false;
            // The cell size passed is a quarter of the image in each direction, so the sheet is
            // split into a 4 by 4 grid of frames.
            PlayerController.init(GameState.playerImage, GameState.playerImage.getWidth() / 4, GameState.playerImage.getHeight() / 4);
            PlayerController.reset();
            PlayerController.update(aimAngle);
            PlayerController.sprite.setFrame(0);
            PlayerController.sprite.setFrameSequence(PlayerController.idleFrames);
            // Hero stats derive from defense: lightDamage equals it, heavyDamage is 3 times it and
            // specialDamage 11 times. Hero 1 gets 12, 36 and 132. A hero outside 1..3 keeps the
            // previous values.
            if(GameState.hero == 1)
            {
                PlayerController.defense = 12;
                PlayerController.speed = 4;
                PlayerController.lightDamage = PlayerController.defense;
                PlayerController.heavyDamage = PlayerController.defense * 3;
                PlayerController.specialDamage = PlayerController.defense * 11;
            } else
            if(GameState.hero == 2)
            {
                PlayerController.defense = 9;
                PlayerController.speed = 5;
                PlayerController.lightDamage = PlayerController.defense;
                PlayerController.heavyDamage = PlayerController.defense * 3;
                PlayerController.specialDamage = PlayerController.defense * 11;
            } else
            if(GameState.hero == 3)
            {
                PlayerController.defense = 10;
                PlayerController.speed = 4;
                PlayerController.lightDamage = PlayerController.defense;
                PlayerController.heavyDamage = PlayerController.defense * 3;
                PlayerController.specialDamage = PlayerController.defense * 11;
            }
            Screen.init();
            Delay.init((short)GameState.flashSprite.getFrameSequenceLength(), (short)10);
            // GameState.world and GameState.stage must both be in 1..3, or no map is loaded and
            // the lists used below are not rebuilt.
            switch(GameState.world)
            {
            case 1:
                switch(GameState.stage)
                {
                case 1:
                    load(LevelData.world1Stage1);
                    break;

                case 2:
                    load(LevelData.world1Stage2);
                    break;

                case 3:
                    load(LevelData.world1Stage3);
                    break;
                }
                break;

            case 2:
                switch(GameState.stage)
                {
                case 1:
                    load(LevelData.world2Stage1);
                    break;

                case 2:
                    load(LevelData.world2Stage2);
                    break;

                case 3:
                    load(LevelData.world2Stage3);
                    break;
                }
                break;

            case 3:
                switch(GameState.stage)
                {
                case 1:
                    load(LevelData.world3Stage1);
                    break;

                case 2:
                    load(LevelData.world3Stage2);
                    break;

                case 3:
                    load(LevelData.world3Stage3);
                    break;
                }
                break;
            }
            // Each loaded object gets one update before the first frame is drawn.
            for(int i = 0; i < projectiles.size(); i++)
            {
                ((Projectile)projectiles.elementAt(i)).update();
            }

            for(int i = 0; i < enemies.size(); i++)
            {
                ((Enemy)enemies.elementAt(i)).update();
            }

            // The three branches split the nine world/hero pairs by how the world relates to the
            // hero. If the world is one step after the hero (cycling 3 to 1), the boss gets 170.
            // If it is one step before, the boss gets 240. If world equals hero, the boss gets 300
            // and 3 instead of 2. The world-equals-hero case is the one where phase 5 sets
            // finished.
            if(GameState.world == 2 && GameState.hero == 1 || GameState.world == 3 && GameState.hero == 2 || GameState.world == 1 && GameState.hero == 3)
            {
                GameState.boss = new Anim((byte)RenderConfig.bossDamage, (byte)2, (short)170, GameState.bossImage, (byte)4, (byte)4);
            } else
            if(GameState.world == 2 && GameState.hero == 3 || GameState.world == 3 && GameState.hero == 1 || GameState.world == 1 && GameState.hero == 2)
            {
                GameState.boss = new Anim((byte)RenderConfig.bossDamage, (byte)2, (short)240, GameState.bossImage, (byte)4, (byte)4);
            } else
            if(GameState.world == 2 && GameState.hero == 2 || GameState.world == 3 && GameState.hero == 3 || GameState.world == 1 && GameState.hero == 1)
            {
                GameState.boss = new Anim((byte)RenderConfig.bossDamage, (byte)3, (short)300, GameState.bossImage, (byte)4, (byte)4);
            }
            // The boss is centred at 3 * sectionWidth + 128, the far edge of the boss arena, which
            // is 1664 with the 512-px sections set above. Its y is the middle of the ground band
            // minus getBottom().
            GameState.boss.setPosition(3 * sectionWidth + 128 - GameState.boss.halfWidth, (Screen.groundTop + Screen.groundBottom >> 1) - GameState.boss.getBottom());
            GameState.boss.update();
            // Snapshot used by the streak bonus below to restore the light and heavy damage.
            savedLightDamage = PlayerController.lightDamage;
            savedHeavyDamage = PlayerController.heavyDamage;
            playable = true;
            initialized = true;
        }
        // Takes the streak bonus back off when the combo falls under 20 between frames. For
        // example, a hit that resets the combo from 25 to 0 restores the snapshot here before
        // anything is drawn.
        if(!bonusRestored && PlayerController.combo < 20)
        {
            PlayerController.heavyDamage = savedHeavyDamage;
            PlayerController.lightDamage = savedLightDamage;
            bonusRestored = true;
        }
        if(Delay.active)
        {
            // The shake adds 4 and then subtracts 4 on alternate frames while Delay.active holds.
            // cameraX returns after each pair of frames, but an odd number of shake frames leaves
            // it 4 px higher.
            if(shakeToggle)
            {
                cameraX -= 4;
                shakeToggle = false;
            } else
            {
                cameraX += 4;
                shakeToggle = true;
            }
        }
        // This branch handles sections 0 and 1 only, so sectionEnemies needs at least 3 entries,
        // meaning a map at least 48 columns wide. If the next section is also empty, the following
        // frame advances again.
        if(sectionEnemies[section] == 0 && section != 2)
        {
            scrollLimit += sectionWidth;
            section++;
            showGoArrow = true;
            scrolling = true;
        } else
        if(sectionEnemies[section] == 0 && GameState.stage == 3)
        {
            if(bossPhase == 0 && scrollLimit != 3 * sectionWidth + 128)
            {
                scrollLimit += 128;
                bossPhase = 1;
            }
        } else
        if(sectionEnemies[section] == 0)
        {
            // In stages 1 and 2, clearing the last section clears the stage. The code below then
            // plays the end music, shows the stage-clear text and saves a progress record.
            PlayerController.stageCleared = true;
        }
        // The arrow hides once the player enters the newly opened section. After the first clear
        // scrollLimit is 1024, so the arrow hides when x passes 512.
        if(PlayerController.x > scrollLimit - sectionWidth && showGoArrow)
        {
            showGoArrow = false;
        }
        // Boss sequence: 1 waits for the player to enter the arena, 2 pans the camera 1 px per
        // frame to bossCameraX with input off, 3 runs until the boss is defeated, 4 waits for it
        // to finish, and 5 sets exitReached, which ends the stage below.
        switch(bossPhase)
        {
        case 1:
            showGoArrow = true;
            // With scrollLimit 1664 this fires at x >= 1536 + halfWidth. The camera target is then
            // the player's left edge, which is at least 1536. Input is turned off until the boss's
            // alert finishes in phase 3.
            if(PlayerController.x >= scrollLimit - 128 + PlayerController.halfWidth)
            {
                bossCameraX = PlayerController.x - PlayerController.halfWidth;
                showGoArrow = false;
                playable = false;
                bossFight = true;
                bossPhase = 2;
            }
            break;

        case 2:
            // If the camera already sits at or past the target, phase 3 starts on the next step
            // without panning.
            if(cameraX < bossCameraX)
            {
                cameraX++;
            } else
            {
                bossPhase = 3;
            }
            break;

        case 3:
            if(GameState.boss.alertDone)
            {
                bossPhase = 4;
                playable = true;
            }
            break;

        case 4:
            if(GameState.boss.dead)
            {
                bossPhase = 5;
            }
            break;

        case 5:
            // Set every frame in this phase. finished is granted only when the world number
            // equals the hero number.
            PlayerController.exitReached = true;
            if(GameState.world == GameState.hero)
            {
                PlayerController.finished = true;
            }
            break;
        }
        // Follow scrolling only runs after a section clear. The camera never moves left here, and
        // outside shake and boss panning it stays still.
        if(scrolling && PlayerController.x - cameraX > 64)
        {
            cameraX++;
        } else
        {
            scrolling = false;
        }
        // Java's % keeps the sign of cameraX, so the remainder stays within -63..63. The ground
        // copies below shift left by this amount and repeat every 64 px of camera travel. For
        // example, cameraX 200 gives 8.
        int groundOffset = cameraX % 64;
        if(groundOffset < -64)
        {
            groundOffset = 0;
        } else
        if(groundOffset > 64)
        {
            groundOffset = 0;
        }
        if(GameState.world == 3)
        {
            // World 3 uses one flat colour instead of the gradient.
            g.setColor(57, 97, 145);
            g.fillRect(0, 0, 128, 128);
        } else
        {
            // sky gradient in 8 bands from (28, 90, 142) down to white
            int bandHeight = Screen.groundTop / 8;
            int[] skyTop = {28, 90, 142};
            int[] skyBottom = {255, 255, 255};
            // The steps are 16.16 fixed point. For red, (255 - 28) << 16 / 8 = 1859584, so band 3
            // adds 3 * 1859584 >> 16 = 85, giving 113. Band 7 reaches 28 + 198 = 226, since only 7
            // of the 8 steps are applied.
            int[] step = {(skyBottom[0] - skyTop[0] << 16) / 8, (skyBottom[1] - skyTop[1] << 16) / 8, (skyBottom[2] - skyTop[2] << 16) / 8};
            for(int band = 0; band < 8; band++)
            {
                // + binds tighter than <<, so each channel sum is shifted into place before the |
                // packs the colour as 0xRRGGBB.
                g.setColor(skyTop[0] + (band * step[0] >> 16) << 16 | skyTop[1] + (band * step[1] >> 16) << 8 | skyTop[2] + (band * step[2] >> 16));
                if(band != 7)
                {
                    g.fillRect(0, 0 + band * bandHeight, 128, bandHeight);
                } else
                {
                    g.fillRect(0, 0 + band * bandHeight, 128, bandHeight + 20);
                }
            }

        }
        // Anchor 36 is Graphics.BOTTOM | Graphics.LEFT, so all four ground copies rest on y 128.
        // They are placed one image width apart, starting one width left of the offset.
        g.drawImage(GameState.groundImage, -groundOffset - GameState.groundImage.getWidth(), 128, 36);
        g.drawImage(GameState.groundImage, -groundOffset, 128, 36);
        g.drawImage(GameState.groundImage, GameState.groundImage.getWidth() - groundOffset, 128, 36);
        g.drawImage(GameState.groundImage, (GameState.groundImage.getWidth() << 1) - groundOffset, 128, 36);
        // Delay is stepped and drawn every frame. Its active flag drives the shake above and
        // suppresses hit effects below.
        Delay.update();
        Delay.render(g);
        // Objects in the enemies list update every frame, including during the intro. Objects in
        // the projectiles list only update once showIntro is false, so they hold still during the
        // intro.
        for(int i = 0; i < enemies.size(); i++)
        {
            ((Enemy)enemies.elementAt(i)).update();
        }

        if(!showIntro)
        {
            for(int i = 0; i < projectiles.size(); i++)
            {
                ((Projectile)projectiles.elementAt(i)).update();
            }

        }
        // Each visible sprite is queued with its bottom y. Objects outside the window are flagged
        // off screen and not queued.
        for(int i = 0; i < projectiles.size(); i++)
        {
            Projectile projectile;
            if(((projectile = (Projectile)projectiles.elementAt(i)).worldX > cameraX - 64) && (projectile.worldX < cameraX + 192))
            {
                projectile.onScreen = true;
                Screen.add(projectile.sprite, projectile.getBottom());
                if(!Delay.active && projectile.showsHitEffect())
                {
                    Screen.add(projectile.hitEffect, projectile.getBottom());
                }
            } else
            {
                projectile.onScreen = false;
            }
        }

        // The boss uses the same visibility window as the other objects, so it is only queued near
        // the arena.
        if(GameState.boss.worldX > cameraX - 64 && GameState.boss.worldX < cameraX + 192)
        {
            GameState.boss.onScreen = true;
            Screen.add(GameState.boss.sprite, GameState.boss.getBottom());
            if(!Delay.active && GameState.boss.showsHitEffect())
            {
                Screen.add(GameState.boss.hitEffect, GameState.boss.getBottom());
            }
        } else
        {
            GameState.boss.onScreen = false;
        }
        // The player is queued every frame, with no visibility check.
        Screen.add(PlayerController.sprite, PlayerController.getBottom());
        if(PlayerController.isHitFrame())
        {
            Screen.add(PlayerController.hitEffect, PlayerController.getBottom());
        }
        for(int i = 0; i < enemies.size(); i++)
        {
            Enemy enemy;
            if(((enemy = (Enemy)enemies.elementAt(i)).worldX > cameraX - 64) && enemy.worldX < cameraX + 192)
            {
                enemy.onScreen = true;
                // Type 0 objects and pickups in phase 5 queue null instead of the pickup. State 2
                // likewise queues null in place of the body.
                Screen.add((enemy.type != 0) && enemy.phase != 5 ? enemy.pickupSprite : null, enemy.pickupY + enemy.pickupHalfHeight);
                Screen.add(enemy.state != 2 ? enemy.bodySprite : null, enemy.getBottom());
                if(!Delay.active && enemy.pollFlash())
                {
                    Screen.add(enemy.hitEffect, enemy.getBottom());
                }
            } else
            {
                enemy.onScreen = false;
            }
        }

        // Draws everything queued above. Any Screen.add for this frame must come before this call.
        Screen.paintVisible(g);
        // Controls are hidden once the player has died, cleared the stage or reached the exit.
        if(!PlayerController.deathShown && !PlayerController.stageCleared && !PlayerController.exitReached)
        {
            if(GameState.touchMode)
            {
                // The knob starts each frame at the base's centre, so releasing the pointer snaps
                // it back.
                short knobX = (short)GameState.joystick.getRefPixelX();
                short knobY = (short)GameState.joystick.getRefPixelY();
                int baseY = GameState.joystick.getRefPixelY();
                int baseX = GameState.joystick.getRefPixelX();
                aimAngle = 0;
                GameState.joystick.paint(g);
                if(GameState.pointerDown() && PlayerController.state != 3)
                {
                    PlayerController.touchMoved = true;
                    // Screen y grows downward, so pointerY > baseY means below the centre. The
                    // branches that follow move the angle into the quadrant the pointer is in.
                    // Input is ignored while the player's state is 3.
                    aimAngle = (short)Tilt.angle(GameState.pointerX, GameState.pointerY, knobX, knobY);
                    if(GameState.pointerX < GameState.joystick.getRefPixelX())
                    {
                        aimAngle = (short)(180 - aimAngle);
                    } else
                    if(GameState.pointerX > baseX && GameState.pointerY > baseY)
                    {
                        aimAngle += 360;
                    } else
                    if(aimAngle == 90 && GameState.pointerY > baseY)
                    {
                        aimAngle = 270;
                    }
                    // keep the knob within the joystick base radius
                    short reachX = (short)((Tilt.cos(aimAngle) * (GameState.joystick.getWidth() >> 1)) >> 10);
                    short reachY = (short)((Tilt.sin(aimAngle) * (GameState.joystick.getHeight() >> 1)) >> 10);
                    knobX = (short)GameState.pointerX;
                    // The pointer is clamped to the point at that angle on the base's ellipse. A
                    // pointer 30 px right at angle 0 puts the knob at baseX + 16. Y subtracts
                    // reachY because up the screen is negative y.
                    if((knobX > baseX) && knobX > baseX + reachX)
                    {
                        knobX = (short)(baseX + reachX);
                    }
                    if((knobX < baseX) && knobX < baseX + reachX)
                    {
                        knobX = (short)(baseX + reachX);
                    }
                    knobY = (short)GameState.pointerY;
                    if((knobY > baseY) && knobY > baseY - reachY)
                    {
                        knobY = (short)(baseY - reachY);
                    }
                    if((knobY < baseY) && knobY < baseY - reachY)
                    {
                        knobY = (short)(baseY - reachY);
                    }
                }
                GameState.joystickKnob.setRefPixelPosition(knobX, knobY);
                GameState.joystickKnob.paint(g);
                if(!GameState.pointerDown() || PlayerController.state != 2){
                	 GameState.buttonA.paint(g);
                     GameState.buttonB.paint(g);
                     // 27 is the full width of the special bar drawn below, so the button shows
                     // only with a full bar.
                     if(PlayerController.specialCharge >= 27)
                         GameState.specialButton.paint(g);
                }
            } else
            {
                // Key mode draws only button A and the special button. The joystick and button B
                // are touch-only.
                GameState.buttonA.paint(g);
                if(PlayerController.specialCharge >= 27)
                {
                    GameState.specialButton.paint(g);
                }
            }
        }
        if(!PlayerController.deathShown)
        {
            if(showGoArrow)
            {
                g.setColor(255, 255, 255);
                // GameState.arrowBlinkTick is not changed here, so the blink rate depends on how
                // it is advanced elsewhere.
                if(GameState.arrowBlinkTick == 0)
                {
                    if(GameState.arrowHidden)
                    {
                        GameState.arrowHidden = false;
                    } else
                    if(!GameState.arrowHidden)
                    {
                        GameState.arrowHidden = true;
                    }
                }
                if(!GameState.arrowHidden)
                {
                    // Anchor 10 is Graphics.VCENTER | Graphics.RIGHT, putting the arrow against
                    // the right edge at mid height.
                    g.drawImage(GameState.arrowImage, 128, 64, 10);
                }
            }
        } else
        {
            // Anchor 3 is Graphics.HCENTER | Graphics.VCENTER, centring the text on the 128 by 128
            // view.
            BitmapFont.drawString(g, 1, Texts.gameOverTexts[0][RenderConfig.language], 64, 64, 3, -1);
            if(!messageTimerStarted)
            {
                messageTime = (int)System.currentTimeMillis();
                messageTimerStarted = true;
            }
            // Continue is offered only 2000 ms after the game-over text first shows. Until then
            // confirmPressed is cleared, so earlier presses are dropped. The int casts of
            // currentTimeMillis still give correct differences across wraparound, because both
            // sides wrap the same way.
            if((int)System.currentTimeMillis() - messageTime > 2000)
            {
                GameState.canContinue = true;
                playable = true;
                if(!GameState.touchMode)
                {
                    // Key mode and touch mode show different continue prompts.
                    BitmapFont.drawString(g, 0, Texts.gameOverTexts[1][RenderConfig.language], 64, 76, 3, -1);
                } else
                {
                    BitmapFont.drawString(g, 0, Texts.endTexts[10][RenderConfig.language], 64, 76, 3, -1);
                }
            } else
            {
                GameState.canContinue = false;
                playable = false;
                GameState.confirmPressed = false;
            }
        }
        // Bars are sized in pixels. Health and energy fill up to 41 px and the special charge up
        // to 27 px, with the values used directly as widths.
        g.setColor(255, 0, 0);
        // Red is drawn at full width first, then green over it at the health value, so missing
        // health shows as red. Health should stay within 0..41.
        g.fillRect(18, 2, 41, 5);
        g.setColor(0, 255, 45);
        g.fillRect(18, 2, PlayerController.health, 5);
        g.setColor(0, 0, 0);
        g.fillRect(18, 10, 41, 5);
        // The energy bar turns orange from 28 upward.
        if(PlayerController.energy < 28)
        {
            g.setColor(255, 255, 0);
        } else
        {
            g.setColor(255, 130, 0);
        }
        g.fillRect(18, 10, PlayerController.energy, 5);
        g.setColor(0, 0, 0);
        g.fillRect(31, 21, 27, 7);
        // At a special charge of 27 and above the bar blinks, toggling whenever
        // GameState.specialBlinkTick is 0, and the special button is shown above.
        if(PlayerController.specialCharge < 27)
        {
            g.setColor(0, 170, 255);
        } else
        {
            if(GameState.specialBlinkTick == 0)
            {
                if(specialBlink)
                {
                    specialBlink = false;
                } else
                if(!specialBlink)
                {
                    specialBlink = true;
                }
            }
            if(!specialBlink)
            {
                g.setColor(255, 255, 255);
            } else
            {
                g.setColor(0, 170, 255);
            }
        }
        g.fillRect(31, 21, PlayerController.specialCharge, 7);
        g.drawImage(GameState.hudImage, 0, 0, 20);
        // A streak of 0 or 1 shows nothing. Text is placed with anchors 20 (TOP | LEFT) and 36
        // (BOTTOM | LEFT).
        if(PlayerController.combo > 1)
        {
            if(PlayerController.combo < 20)
            {
                BitmapFont.drawString(g, 3, Texts.streakTexts[0][RenderConfig.language], 0, 31, 20, -1);
                BitmapFont.drawString(g, 3, (new StringBuffer()).append("").append(PlayerController.combo).toString(), 12, 43, 36, -1);
                // This repeats the restore at the start of paint, for a combo that falls below 20
                // during this frame.
                if(!bonusRestored)
                {
                    PlayerController.heavyDamage = savedHeavyDamage;
                    PlayerController.lightDamage = savedLightDamage;
                    bonusRestored = true;
                }
            } else
            if(PlayerController.combo >= 20 && PlayerController.combo < 40)
            {
                BitmapFont.drawString(g, 4, Texts.streakTexts[1][RenderConfig.language], 0, 31, 20, -1);
                BitmapFont.drawString(g, 4, (new StringBuffer()).append("").append(PlayerController.combo).toString(), 12, 43, 36, -1);
                BitmapFont.drawString(g, 0, Texts.streakTexts[2][RenderConfig.language], 0, 55, 20, -1);
                // Runs once on entering the 20 to 39 range. It first re-snapshots the current
                // damage, then adds the bonus. Hero 1 goes from 12 and 36 to 22 and 43. At 40 and
                // above the bonus stays applied and is not added again.
                if(bonusRestored)
                {
                    savedLightDamage = PlayerController.lightDamage;
                    savedHeavyDamage = PlayerController.heavyDamage;
                    PlayerController.heavyDamage += 7;
                    PlayerController.lightDamage += 10;
                    bonusRestored = false;
                }
            } else
            {
                // From streak 40 up, the counter alternates between fonts 5 and 4 each frame.
                // Health regenerates by 1 whenever GameState.regenTick is 0, up to 41.
                if(!streakBlink)
                {
                    BitmapFont.drawString(g, 5, Texts.streakTexts[1][RenderConfig.language], 0, 31, 20, -1);
                    BitmapFont.drawString(g, 5, (new StringBuffer()).append("").append(PlayerController.combo).toString(), 12, 43, 36, -1);
                    streakBlink = true;
                } else
                {
                    BitmapFont.drawString(g, 4, Texts.streakTexts[1][RenderConfig.language], 0, 31, 20, -1);
                    BitmapFont.drawString(g, 4, (new StringBuffer()).append("").append(PlayerController.combo).toString(), 12, 43, 36, -1);
                    streakBlink = false;
                }
                BitmapFont.drawString(g, 0, Texts.streakTexts[2][RenderConfig.language], 0, 55, 20, -1);
                BitmapFont.drawString(g, 0, Texts.streakTexts[3][RenderConfig.language], 0, 67, 20, -1);
                // The 41 cap matches the health bar's full width.
                if(PlayerController.health < 41 && GameState.regenTick == 0)
                {
                    PlayerController.health++;
                }
            }
        }
        // The player and boss update after drawing, so input and movement show on the next frame.
        // aimAngle is whatever the touch code set this frame.
        PlayerController.update(aimAngle);
        GameState.boss.update();
        if(PlayerController.stageCleared || PlayerController.exitReached)
        {
            // endMusicStarted is reset only during setup, so the song switches once per stage.
            if(!endMusicStarted)
            {
                endMusicStarted = true;
                Audio.stop();
                Audio.loadSong((byte)6);
                Audio.playCurrent();
            }
            if(PlayerController.exitReached)
            {
                BitmapFont.drawString(g, 1, Texts.endTexts[1][RenderConfig.language], 64, 64, 3, -1);
                // The timing block runs once, when the end message first shows. For example,
                // 125000 ms since the intro ended gives seconds 5, minutes 2 (0xea60 is 60000),
                // and totalSeconds 125.
                if(!messageTimerStarted)
                {
                    messageTime = (int)System.currentTimeMillis();
                    messageTimerStarted = true;
                    seconds = (int)System.currentTimeMillis() - seconds;
                    minutes = (int)System.currentTimeMillis() - minutes;
                    totalSeconds = ((int)System.currentTimeMillis() - totalSeconds) / 1000;
                    seconds = (seconds / 1000) % 60;
                    minutes /= 0xea60;
                    // defense must be nonzero. The division truncates before the multiply,
                    // and the result is cut to a short. E.g. 125 s with divisor 5 and 3 hits gives
                    // 25 * 4 = 100.
                    score = (short)((totalSeconds / PlayerController.defense) * (PlayerController.hitsTaken + 1));
                    // When world equals hero, finished is set in phase 5 and nothing is saved.
                    // Otherwise the record holds the hero, the next world cycling 3 back to 1, and
                    // stage 1.
                    if(GameState.hero != GameState.world)
                    {
                        GameState.openStore();
                        String progress = new String((new byte[] {
                            GameState.hero, (byte)(GameState.world % 3 + 1), 1
                        }));
                        GameState.saveProgress(progress);
                        GameState.closeStore();
                    }
                }
                // After 2000 ms, a black strip is drawn behind the prompt. Language 3 anchors the
                // text by its top (17, HCENTER | TOP) where others centre it (3).
                if((int)System.currentTimeMillis() - messageTime > 2000)
                {
                    GameState.canContinue = true;
                    g.setColor(0, 0, 0);
                    g.fillRect(0, 71, 128, 12);
                    if(RenderConfig.language == 3)
                    {
                        if(GameState.touchMode)
                        {
                            BitmapFont.drawString(g, 0, Texts.endTexts[10][RenderConfig.language], 64, 76, 17, -1);
                        } else
                        {
                            BitmapFont.drawString(g, 0, Texts.endTexts[2][RenderConfig.language], 64, 76, 17, -1);
                        }
                    } else
                    if(GameState.touchMode)
                    {
                        BitmapFont.drawString(g, 0, Texts.endTexts[10][RenderConfig.language], 64, 76, 3, -1);
                    } else
                    {
                        BitmapFont.drawString(g, 0, Texts.endTexts[2][RenderConfig.language], 64, 76, 3, -1);
                    }
                } else
                {
                    GameState.canContinue = false;
                    playable = false;
                    GameState.confirmPressed = false;
                }
            } else
            if(PlayerController.stageCleared)
            {
                BitmapFont.drawString(g, 1, Texts.endTexts[0][RenderConfig.language], 64, 64, 3, -1);
                if(!messageTimerStarted)
                {
                    messageTime = (int)System.currentTimeMillis();
                    messageTimerStarted = true;
                    seconds = (int)System.currentTimeMillis() - seconds;
                    minutes = (int)System.currentTimeMillis() - minutes;
                    totalSeconds = ((int)System.currentTimeMillis() - totalSeconds) / 1000;
                    seconds = (seconds / 1000) % 60;
                    minutes /= 0xea60;
                    // The same score rule as on the exit path. A defense of 0 would throw here.
                    score = (short)((totalSeconds / PlayerController.defense) * (PlayerController.hitsTaken + 1));
                    GameState.openStore();
                    // The record advances the stage within the same world. Clearing stage 2 stores
                    // 3.
                    String progress = new String((new byte[] {
                        GameState.hero, GameState.world, (byte)(GameState.stage + 1)
                    }));
                    GameState.saveProgress(progress);
                    GameState.closeStore();
                }
                if((int)System.currentTimeMillis() - messageTime > 2000)
                {
                    GameState.canContinue = true;
                    g.setColor(0, 0, 0);
                    g.fillRect(0, 71, 128, 12);
                    if(RenderConfig.language == 3)
                    {
                        if(GameState.touchMode)
                        {
                            BitmapFont.drawString(g, 0, Texts.endTexts[10][RenderConfig.language], 64, 76, 17, -1);
                        } else
                        {
                            BitmapFont.drawString(g, 0, Texts.endTexts[2][RenderConfig.language], 64, 76, 17, -1);
                        }
                    } else
                    if(GameState.touchMode)
                    {
                        BitmapFont.drawString(g, 0, Texts.endTexts[10][RenderConfig.language], 64, 76, 3, -1);
                    } else
                    {
                        BitmapFont.drawString(g, 0, Texts.endTexts[2][RenderConfig.language], 64, 76, 3, -1);
                    }
                } else
                {
                    GameState.canContinue = false;
                    playable = false;
                    GameState.confirmPressed = false;
                }
            }
        }
        // The round info is drawn last, over everything else. While it shows, input is off and
        // confirm presses are dropped.
        if(showIntro)
        {
            ScreenPainter.paintRoundInfo(g);
            if(!messageTimerStarted)
            {
                messageTime = (int)System.currentTimeMillis();
                messageTimerStarted = true;
            }
            // After 3000 ms play starts. The three timers get the start timestamp, and
            // messageTimerStarted is cleared so the next message can start its own timer.
            if((int)System.currentTimeMillis() - messageTime > 3000)
            {
                GameState.canContinue = true;
                playable = true;
                showIntro = false;
                messageTimerStarted = false;
                seconds = (int)System.currentTimeMillis();
                minutes = (int)System.currentTimeMillis();
                totalSeconds = (int)System.currentTimeMillis();
            } else
            {
                GameState.canContinue = false;
                playable = false;
                GameState.confirmPressed = false;
            }
        }
    }

    /**
     * Rebuilds both lists from a grid where each row is a depth step of 6 px below groundTop and
     * each column a 32-px slot centred at col * 32 + 16. Codes 1 to 3 go to projectiles and are
     * counted per section. Codes 5 to 7 go to enemies and are not counted. Every other value is
     * skipped. Row 0's width sets the section count, so codes 1 to 3 must lie within the first
     * length / 16 * 16 columns.
     */
    private static void load(byte map[][])
    {
        projectiles = new Vector(10, 5);
        enemies = new Vector(10, 5);
        sectionEnemies = new int[map[0].length / 16];
        for(int row = 0; row < map.length; row++)
        {
            for(int col = 0; col < map[row].length; col++)
            {
                Projectile projectile;
                Enemy enemy;
                switch(map[row][col])
                {
                case 1:
                    (projectile = new Projectile((byte)RenderConfig.enemy1Damage, (byte)2, (short)40, GameState.enemyImage1, (byte)3, (byte)4)).setPosition((col << 5) + 16, row * 6 + Screen.groundTop - projectile.halfHeight);
                    projectiles.addElement(projectile);
                    projectile.lane = col / 16;
                    sectionEnemies[col / 16]++;
                    break;

                case 2:
                    (projectile = new Projectile((byte)RenderConfig.enemy2Damage, (byte)2, (short)65, GameState.enemyImage2, (byte)3, (byte)4)).setPosition((col << 5) + 16, row * 6 + Screen.groundTop - projectile.halfHeight);
                    projectiles.addElement(projectile);
                    projectile.lane = col / 16;
                    sectionEnemies[col / 16]++;
                    break;

                case 3:
                    (projectile = new Projectile((byte)RenderConfig.enemy3Damage, (byte)2, (short)200, GameState.enemyImage3, (byte)3, (byte)4)).setPosition((col << 5) + 16, row * 6 + Screen.groundTop - projectile.halfHeight);
                    projectiles.addElement(projectile);
                    projectile.lane = col / 16;
                    sectionEnemies[col / 16]++;
                    break;

                case 5:
                    enemy = new Enemy(GameState.crateImage, GameState.pickupImage1, (byte)0);
                    // Centres the body on the middle of its lane, offset by half the amount the
                    // body is taller than Screen.laneHeight.
                    enemy.setPosition((col << 5) + 16, row * 6 + Screen.groundTop + (Screen.laneHeight >> 1) - 1 - ((enemy.bodySprite.getHeight() - Screen.laneHeight) >> 1));
                    enemies.addElement(enemy);
                    break;

                case 6:
                    enemy = new Enemy(GameState.crateImage, GameState.pickupImage1, (byte)1);
                    enemy.setPosition((col << 5) + 16, row * 6 + Screen.groundTop + (Screen.laneHeight >> 1) - 1 - ((enemy.bodySprite.getHeight() - Screen.laneHeight) >> 1));
                    enemies.addElement(enemy);
                    break;

                case 7:
                    enemy = new Enemy(GameState.crateImage, GameState.pickupImage2, (byte)2);
                    enemy.setPosition((col << 5) + 16, row * 6 + Screen.groundTop + (Screen.laneHeight >> 1) - 1 - ((enemy.bodySprite.getHeight() - Screen.laneHeight) >> 1));
                    enemies.addElement(enemy);
                    break;
                }
            }

        }

        // Trims spare capacity, since no objects are added after loading.
        projectiles.trimToSize();
        enemies.trimToSize();
    }

    /**
     * Call when a pause begins. updateTimers must follow, or it shifts timers by a whole
     * timestamp.
     */
    public static void startTimer()
    {
        pauseTime = (int)System.currentTimeMillis();
    }

    public static void updateTimers()
    {
        // For example, pausing at 10000 ms and resuming at 13500 ms gives 3500. Each stored start
        // time then moves forward by that much, so elapsed times leave out the pause.
        pauseTime = (int)System.currentTimeMillis() - pauseTime;
        // shift running timers by the time spent paused
        for(int i = 0; i < enemies.size(); i++)
        {
            Enemy enemy = (Enemy)enemies.elementAt(i);
            enemy.startTime += pauseTime;
        }

        PlayerController.shiftDelay(pauseTime);
        PlayerController.shiftComboTime(pauseTime);
        totalSeconds += pauseTime;
        minutes += pauseTime;
        seconds += pauseTime;
    }
}
