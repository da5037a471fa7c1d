/*
 * Runs one enemy's behaviour each frame, in stages set by Level.bossPhase: it idles below 3, plays
 * a one-off alert animation at 3, and above 3 chases, attacks, retreats, reacts to hits and falls.
 * It reads and writes static state shared with PlayerController (position, health, state, sprite,
 * combo) and GameState (world and tick counters). An attack meter recharges on animation ticks and
 * decides between light and heavy attacks. The constructor picks the attack frame sequences for
 * the current world, setPosition places the enemy, and update ends by turning world coordinates
 * into screen positions for the sprite and hit effect.
 */
import javax.microedition.lcdui.Image;

// Aggressive enemy that approaches, telegraphs, and attacks the player
public final class Anim extends Projectile {
    private static int[] walkFrames = {0, 3, 4, 5, 6, 7};
    private static int[] idleFrames = {0, 1, 0, 2};
    /**
     * These are static, so each new Anim replaces them for every instance. A world other than 1 to
     * 3 keeps the previous sequences.
     */
    private static int[] lightAttackFrames;
    private static int[] heavyAttackFrames;
    public static int[] hurtFrames = {13, 13, 13};
    public static int[] fallFrames = {13};
    private static int[] alertFrames = {0, 1, 0, 2, 0, 1, 0, 2, 12, 12, 12, 12, 12, 12, 12, 12};
    private static int[] deadFrames = {14};
    /**
     * Copied from PlayerController.energyRegen when the enemy is built, so later changes to
     * energyRegen do not reach enemies that already exist.
     */
    private short meterRegen = PlayerController.energyRegen;
    /**
     * Starts full. A light attack needs at least 4 and costs 4, and a meter of 20 or more triggers
     * a heavy attack costing 20.
     */
    private int attackMeter = 41;
    public boolean alertDone = false;

    public Anim(byte damage, byte speed, short hp, Image img, byte frameRows, byte frameCols) {
        // The superclass always gets a fixed 4 by 4 frame layout.
        super(damage, speed, hp, img, (byte) 4, (byte) 4);
        alertDone = false;
        switch (GameState.world) { // Pick the attack frame sequences for the current world
            case 1:
                lightAttackFrames = PlayerController.lightAttackFrames1;
                heavyAttackFrames = PlayerController.heavyAttackFrames1;
                break;
            case 2:
                lightAttackFrames = PlayerController.lightAttackFrames2;
                heavyAttackFrames = PlayerController.heavyAttackFrames2;
                break;
            case 3:
                lightAttackFrames = PlayerController.lightAttackFrames3;
                heavyAttackFrames = PlayerController.heavyAttackFrames3;
                break;
        }
    }

    /**
     * Moves the enemy to a world position.
     *
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public final void setPosition(int x, int y) {
        worldX = x;
        worldY = y;
    }

    /**
     * Updates enemy behavior and motion.
     */
    public final void update() {
        // Offset from the player, taken before any movement this frame. The 7-pixel hit test
        // further down uses it.
        relX = worldX - PlayerController.x;
        relY = worldY - PlayerController.y;

        // Advance the animation on animation ticks
        if (GameState.animTick == 0) {
            // Frames advance only when animTick is 0, so the last-frame checks for alert, hurt and
            // attack move at this rate and not once per update.
            sprite.nextFrame();

            // Recharge up to the cap of 41, clamping values outside the range
            if (attackMeter >= 0 && attackMeter < 41) {
                // Can pass 41 by up to meterRegen - 1. For example, 40 + 3 gives 43, which is
                // clamped back to 41 on the next animation tick.
                attackMeter += meterRegen;
            } else if (attackMeter < 0) {
                attackMeter = 0;
            } else if (attackMeter > 41) {
                attackMeter = 41;
            }
        }


        if (Level.bossPhase < 3) {
            // Before phase 3 the enemy just idles
            if (state != STATE_IDLE) {
                // The sequence is set only when the state changes, because setFrameSequence resets
                // the sprite to the first entry of the sequence and would otherwise restart the
                // animation every frame.
                state = STATE_IDLE;
                sprite.setFrameSequence(idleFrames);
            }

        } else if (Level.bossPhase == 3) {
            // Alert phase - play the alert animation once
            if (state != 10) {
                state = 10;
                sprite.setFrameSequence(alertFrames);
            }

            // alertDone is raised once the alert sequence reaches its last frame, and update
            // never clears it.
            if (sprite.getFrame() == sprite.getFrameSequenceLength() - 1) {
                alertDone = true;
            }

        } else {
            // Main behavior phase - full combat AI active
            if (GameState.thinkTick == 0) {
                // thinkTimer is rolled again on each think tick. The chase below runs only while
                // it is above 20, and the enemy idles otherwise.
                thinkTimer = randomThinkTime();
            }

            // Health is checked every frame. While Delay.active is set, the branch below still
            // turns the fall into HURT, and this line sets the fall again on the next frame.
            if (health <= 0) {
                state = STATE_FALL;
            }

            if (state == STATE_FALL || state == STATE_HURT || state == STATE_KNOCKBACK) {
                // Hurt states - shaking, knockback or falling down
                if (Delay.active && (dead == false)) {
                    if (state != STATE_HURT) {
                        state = STATE_HURT;
                        sprite.setFrameSequence(hurtFrames);
                    }

                    // Alternating +2 and -2 makes the enemy shake in place, and its x returns to
                    // the start after every two frames.
                    if (flipped) {
                        worldX += 2;
                        flipped = false;
                    } else {
                        worldX -= 2;
                        flipped = true;
                    }


                } else if (state == STATE_KNOCKBACK) {
                    // Knockback lasts 200 ms from hitTime, compared on the millisecond clock
                    // truncated to int.
                    if ((int) System.currentTimeMillis() - hitTime < 200) {
                        // The >> 10 divides by 1024. For example, if Tilt.cos returns 512, the
                        // step is 16 * 512 >> 10 = 8 pixels.
                        worldX += (16 * (int) Tilt.cos(angle)) >> 10;
                        // Y is subtracted, so a positive sine moves the enemy up the screen.
                        worldY -= (16 * (int) Tilt.sin(angle)) >> 10;

                        if (worldY > 128 - halfHeight) {
                            worldY = 128 - halfHeight;
                        }

                        if (worldY < 42) {
                            worldY = 42;
                        }
                    } else {
                        state = STATE_IDLE;
                    }
                    
                } else if (state == STATE_HURT) {
                    // The hurt state ends when hurtFrames reaches its last entry, index 2. Until
                    // then the enemy keeps shaking.
                    if (sprite.getFrame() == sprite.getFrameSequenceLength() - 1) {
                        state = STATE_IDLE;
                    } else if (flipped) {
                        worldX += 2;
                        flipped = false;
                    } else if (!flipped) {
                        worldX -= 2;
                        flipped = true;
                    }
                    
                } else if ((state == STATE_FALL) && (dead == false)) {
                    // groundY records the height where the fall began. vy grows by one each frame,
                    // so the enemy accelerates downward and dies once it is back at or below
                    // groundY.
                    if (jumpStarted == false) {
                        jumpStarted = true;
                        groundY = worldY;
                    }

                    // If vx is positive, the enemy drifts away from the side the player is on.
                    if (PlayerController.x < worldX) {
                        worldX += vx;
                    } else {
                        worldX -= vx;
                    }

                    worldY += vy;
                    vy++;

                    if (worldY >= groundY) {
                        dead = true;

                        sprite.setFrameSequence(deadFrames);
                        // Runs only once per enemy, because dead is now true and this branch
                        // requires dead to be false.
                        Level.sectionEnemies[lane]--;
                    }
                }
            } else {
                // Chase phase - enemy moves toward and attacks the player
                if (!attackDone) {
                    // State 7 is the one set below when health runs out, and the enemy stops
                    // chasing then.
                    if ((thinkTimer > 20) && (PlayerController.state != 7)) {
                        targetAngle = Tilt.angleTo(PlayerController.x, PlayerController.y, worldX, worldY);

                        // A 7-pixel dead zone around the player's x. Outside it the enemy walks
                        // along targetAngle, subtracting the step when it is to the right and
                        // adding it when to the left. Inside it the enemy attacks.
                        if (worldX > PlayerController.x + 7) {
                            if (state != STATE_WALK) {
                                state = STATE_WALK;
                                sprite.setFrameSequence(walkFrames);
                            }

                            worldX -= (speed * (int) Tilt.cos(targetAngle)) >> 10;
                            worldY -= (speed * (int) Tilt.sin(targetAngle)) >> 10;
                            setMirrored(true);
                        } else if (worldX < PlayerController.x - 7) {
                            if (state != STATE_WALK) {
                                state = STATE_WALK;
                                sprite.setFrameSequence(walkFrames);
                            }

                            worldX += (speed * (int) Tilt.cos(targetAngle)) >> 10;
                            worldY += (speed * (int) Tilt.sin(targetAngle)) >> 10;
                            setMirrored(false);
                        } else {
                            // An attack starts only on entering STATE_ATTACK, and the hit test
                            // runs only at that moment, not on later frames of the animation. For
                            // example, a meter of 25 gives a heavy attack and leaves 5, so the
                            // next attack is light.
                            if ((state != STATE_ATTACK) && (attackMeter >= 4)) {
                                state = STATE_ATTACK;

                                if (attackMeter < 20) {
                                    sprite.setFrameSequence(lightAttackFrames);

                                } else {
                                    sprite.setFrameSequence(heavyAttackFrames);
                                }

                                // Hit the player when within 7 pixels on both axes
                                if ((relX <= 7 && (relX >= -7)) && (relY <= 7) && (relY >= -7)) {
                                    if (attackMeter < 20) {
                                        attackMeter -= 4;

                                        // When the player's state is 8, no damage is applied, but
                                        // the meter cost above has already been paid.
                                        if ((PlayerController.state != 8)) {
                                            PlayerController.health -= damage;
                                            PlayerController.hitsTaken++;
                                            PlayerController.combo = 0;
                                            PlayerController.state = 6;

                                            PlayerController.sprite.setFrameSequence(PlayerController.hitFrames);
                                            
                                        }

                                    } else {
                                        attackMeter -= 20;

                                        if ((PlayerController.state != 8)) {
                                            // Shifting left by one doubles the damage for a heavy
                                            // hit.
                                            PlayerController.health -= (damage << 1);
                                            PlayerController.hitsTaken++;
                                            PlayerController.combo = 0;
                                            PlayerController.state = 6;
                                            PlayerController.sprite.setFrameSequence(PlayerController.hitFrames);
                                        }
                                    }

                                    // Health is clamped at 0 and the player is put in state 7,
                                    // which halts the chase above.
                                    if (PlayerController.health <= 0) {
                                        PlayerController.health = 0;
                                        PlayerController.state = 7;
                                        PlayerController.sprite.setFrameSequence(PlayerController.dyingFrames);

                                    }
                                }
                            }

                            // Checked on every frame inside the dead zone. On the last frame of
                            // the current sequence, the enemy switches to retreating.
                            if (sprite.getFrame() == sprite.getFrameSequenceLength() - 1) {
                                attackDone = true;
                            }

                        } 

                    } else if (state != STATE_IDLE) {
                        state = STATE_IDLE;
                        sprite.setFrameSequence(idleFrames);
                    }
                } else if (attackDone) {
                    // Retreat: the enemy steps away at speed - 1 per frame, for example 2 pixels
                    // when speed is 3, until it is more than 35 pixels past the player. Clearing
                    // attackDone then restarts the chase.
                    if (worldX >= PlayerController.x) {
                        if (state != STATE_WALK) {
                            state = STATE_WALK;
                            sprite.setFrameSequence(walkFrames);
                        }

                        if (worldX <= (PlayerController.x + 35)) {
                            worldX += speed - 1;

                            if (worldY > PlayerController.y) {
                                if (worldY < 128 - halfHeight) {
                                    // A vertical jitter, the sine of a random angle times speed,
                                    // applied only while the enemy is above the floor line.
                                    worldY += (speed * (int) Tilt.sin(randomAngle())) >> 10;
                                }
                            } else if (worldY < PlayerController.y) {
                                if ((worldY > 42) && (worldY < (128 - halfHeight))) {
                                    worldY += (speed * (int) Tilt.sin(randomAngle())) >> 10;
                                }
                            } else if (worldY == PlayerController.y) {
                                if (worldY < 128 - halfHeight) {
                                    worldY += (speed * (int) Tilt.sin(randomAngle())) >> 10;
                                }
                            }

                        } else {
                            attackDone = false;
                        }
                    }

                    // Both checks run in turn, but the first only raises worldX from a value at or
                    // above the player's, so at most one of them moves the enemy in a frame.
                    if (worldX < PlayerController.x) {
                        if (state != STATE_WALK) {
                            state = STATE_WALK;
                            sprite.setFrameSequence(walkFrames);
                        }

                        if (worldX >= (PlayerController.x - 35)) {
                            worldX -= speed - 1;

                            if (worldY > PlayerController.y) {
                                if (worldY < 128 - halfHeight) {
                                    worldY += (speed * (int) Tilt.sin(randomAngle())) >> 10;
                                }
                            } else if (worldY < PlayerController.y) {
                                if ((worldY > 42) && (worldY < (128 - halfHeight))) {
                                    worldY += (speed * (int) Tilt.sin(randomAngle())) >> 10;
                                }
                            } else if (worldY == PlayerController.y) {
                                if ((worldY > 42) && (worldY < (128 - halfHeight))) {
                                    worldY += (speed * (int) Tilt.sin(randomAngle())) >> 10;
                                }
                            }
                        } else {
                            attackDone = false;
                        }
                    }
                }
            }
        }

        // Only x is offset by the camera. Y is used directly as a screen coordinate, centred by
        // halfHeight.
        sprite.setPosition(worldX - Level.cameraX - halfWidth, worldY - halfHeight);
        hitEffect.setPosition(worldX - Level.cameraX - (hitEffect.getWidth() >> 1),
                (worldY) - (hitEffect.getHeight() >> 1));
    }
}
