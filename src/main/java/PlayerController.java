/*
 * Holds the player character as static state and advances it one step per call of update, which
 * reads touch or key input, chooses a state, moves the sprite and applies attacks to the shared
 * lists and boss held by Level and GameState. init must run before reset and update, because
 * update uses the sprite and reset uses halfHeight, both of which init sets. update either walks
 * through move or starts a dash, attack or special, or else continues a dash, special, hit or
 * dying state; finishAction returns these to idle. Energy, special charge and the combo counter
 * are refilled, spent and expired inside update, and Level.cameraX is scrolled together with the
 * player's world x. shiftDelay and shiftComboTime let a caller push stored timestamps forward.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class PlayerController {
	/**
	 * Each array lists frame indices of the one sheet passed to init. The numbered attack arrays
	 * are picked by GameState.hero values 1 to 3; any other hero value leaves the current sequence
	 * playing.
	 */
	private static int[] walkFrames = { 0, 3, 4, 5, 6, 7 };
	public static int[] idleFrames = { 0, 1, 0, 2 };
	public static int[] lightAttackFrames1 = { 10, 10, 11, 11 };
	public static int[] lightAttackFrames2 = { 8, 8, 9, 9 };
	public static int[] lightAttackFrames3 = { 8, 8, 9, 9 };
	public static int[] heavyAttackFrames1 = { 8, 8, 9, 9, 8, 8 };
	public static int[] heavyAttackFrames2 = { 10, 10, 11, 10, 10 };
	public static int[] heavyAttackFrames3 = { 10, 11, 11, 11 };
	private static int[] specialFrames = { 12 };
	public static int[] hitFrames = { 13, 13, 13 };
	public static int[] dyingFrames = { 13, 13, 13, 14, 14, 14, 14, 14 };
	private static int[] deathFrames = { 14, 14 };
	private static int[] dashFrames = { 15 };
	/**
	 * reset sets health to 41 and addHealth caps it at 41; nothing in this class lowers it.
	 */
	public static int health;
	/**
	 * Kept between 0 and 41 by the regeneration step in update. A dash costs 13, a heavy attack 20
	 * and a light attack 4.
	 */
	public static int energy;
	/**
	 * Each attack hit raises this by one, up to 27. At 27 the special can fire, and firing sets it
	 * back to 0.
	 */
	public static int specialCharge;
	public static int defense;
	/**
	 * Also used as the damage of a dash hit on a target.
	 */
	public static int lightDamage;
	public static int heavyDamage;
	public static int specialDamage;
	/**
	 * Multiplies the fixed-point direction in move. With a Tilt.cos result of 1024 and a speed of
	 * 3, x moves 3 pixels per call.
	 */
	public static int speed;
	public static boolean facingLeft = false;
	/**
	 * Added to energy on each regeneration tick while energy is below 41.
	 */
	public static short energyRegen = 1;
	/**
	 * State codes as used here: 1 plays idleFrames, 2 walkFrames, 3 an attack sequence, 5
	 * specialFrames, 8 dashFrames; 6 ends when its sequence ends, and 7 switches to deathFrames
	 * when its sequence ends.
	 */
	public static byte state = 0;
	public static Sprite sprite;
	/**
	 * World x of the sprite's centre. The sprite is drawn at x minus Level.cameraX minus
	 * halfWidth, so scrolling changes cameraX, not this value.
	 */
	public static int x = 64;
	/**
	 * Vertical centre of the sprite, used without any camera offset; reset places it so the bottom
	 * edge sits at 103.
	 */
	public static int y = 103;
	/**
	 * Set from the sprite size in init; every position calculation converts between centre and
	 * corner with these two values.
	 */
	public static short halfWidth;
	private static short halfHeight;
	/**
	 * Makes the death-sequence switch and the song change in the state-7 branch happen once.
	 */
	public static boolean deathShown = false;
	/**
	 * Read once per update to choose the touch path over the key path, and cleared at the end of
	 * that path.
	 */
	public static boolean touchMoved = false;
	public static boolean stageCleared = false;
	public static boolean exitReached = false;
	public static boolean finished = false;
	/**
	 * Start of the 650 ms window in which a repeated move becomes a dash.
	 */
	public static int lastMoveTime;
	/**
	 * Set by the dash's hit test and read by finishAction to end the dash early.
	 */
	private static boolean dashHit;
	/**
	 * Direction of the current dash in degrees, fixed when the dash starts.
	 */
	private static short dashAngle;
	/**
	 * finishAction ends the dash once more than 350 ms have passed since this time.
	 */
	private static int dashStartTime;
	/**
	 * Last move direction in degrees. An attack sets it to -10000, which matches no key direction
	 * and fails the touch path's non-negative check, so the next move cannot dash.
	 */
	private static short lastAngle;
	public static Sprite hitEffect;
	/**
	 * Hits counted since the last 6 s gap; maxCombo keeps the highest value reached since reset.
	 */
	public static short combo;
	public static short maxCombo;
	public static short hitsTaken;
	/**
	 * Refreshed by each attack hit and on each tick of the special state; update clears combo when
	 * it is more than 6000 ms old.
	 */
	private static int lastHitTime;

	/**
	 * Builds the player sprite from frames of the given size. For a 48 by 48 frame the collision
	 * rectangle is x 16, y 45, width 16, height 3.
	 */
	public static void init(Image image, int frameWidth, int frameHeight) {
		sprite = new Sprite(image, frameWidth, frameHeight);
		halfWidth = (short) (sprite.getWidth() / 2);
		halfHeight = (short) (sprite.getHeight() / 2);
		// only the feet (bottom sixteenth, middle third) collide
		sprite.defineCollisionRectangle(sprite.getWidth() / 3, sprite.getHeight() - (sprite.getHeight() / 16), sprite.getWidth() / 3, sprite.getHeight() / 16);
		// Built from the whole spark image as a single frame; update re-centres it on the player
		// each call.
		hitEffect = new Sprite(GameState.sparkImage);
	}

	/**
	 * Restores stats, timers, flags and score counters for a new run, including the timers and
	 * flags in Level and ScreenPainter.
	 */
	public static void reset() {
		x = 64;
		// Places the sprite's bottom edge, y plus halfHeight, at 103.
		y = 103 - halfHeight;
		deathShown = false;
		touchMoved = false;
		facingLeft = false;
		health = 41;
		energy = 41;
		specialCharge = 0;
		state = 1;
		stageCleared = false;
		// exitReached carries into Level.showIntro before it is cleared, so a reset does not
		// lose a pending exit.
		if (exitReached) {
			Level.showIntro = true;
		}
		exitReached = false;
		finished = false;
		Level.messageTimerStarted = false;
		combo = 0;
		maxCombo = 0;
		ScreenPainter.counter = 0;
		ScreenPainter.resultShown = false;
		ScreenPainter.timerDone = false;
		ScreenPainter.scoreShown = false;
		Level.seconds = 0;
		Level.score = 0;
		Level.minutes = 0;
		hitsTaken = 0;
		// Timestamps are stored as int-cast milliseconds. Each elapsed-time test in this class
		// subtracts two such values, so the result stays correct across the int wrap as long as
		// the gap is under about 24 days.
		lastMoveTime = (int) System.currentTimeMillis();
		lastAngle = 0;
		Level.totalSeconds = 0;
	}

	/**
	 * angle is the touch direction in degrees, with 0 right and 90 up; it is used only on the
	 * touch path.
	 */
	public static void update(short angle) {
		// Animation, energy regeneration and the special's combo refresh advance only on ticks
		// where frameDelay is 0.
		if (GameState.frameDelay == 0) {
			sprite.nextFrame();
			// With energyRegen 1, energy 40 becomes 41. A larger regen can overshoot, for example
			// 39 plus 3 gives 42, and the next tick pulls it back to 41.
			if (energy >= 0 && energy < 41) {
				energy += energyRegen;
			} else if (energy < 0) {
				energy = 0;
			} else if (energy > 41) {
				energy = 41;
			}
			// Refreshing the hit time on each tick of the special keeps the combo alive for the
			// whole special.
			if (state == 5) {
				lastHitTime = (int) System.currentTimeMillis();
			}
		}
		// the combo expires 6 seconds after the last hit
		if (((int) System.currentTimeMillis()) - lastHitTime > 6000) {
			combo = 0;
		}
		// When play is paused by Level, any state other than idle or dying drops back to idle.
		if (Level.playable) {
			// Input is read only outside the special, hit, dying and dash states; those states run
			// their own branches below.
			if (state != 6 && state != 7 && state != 5 && state != 8) {
				// Touch input: facing and lastAngle follow the pointer even during an attack, but
				// movement starts only from states other than walking or attacking.
				if (touchMoved) {
					if (GameState.pointerDown()) {
						if (state != 2 && state != 3) {
							// a second move in nearly the same direction within 650 ms starts a dash
							if (energy >= 13 && lastAngle >= 0 && ((int) System.currentTimeMillis()) - lastMoveTime < 650) {
								// Adding 360 to both angles leaves their difference unchanged, so
								// the test passes when the two differ by at most 21 degrees. For
								// example, lastAngle 90 and angle 100 give 450 and 460, which is
								// within range, so a dash starts.
								int current = angle + 360;
								int previous = lastAngle + 360;
								if (current < previous + 22 && current > previous - 22) {
									state = 8;
									dashAngle = angle;
									dashStartTime = (int) System.currentTimeMillis();
									energy -= 13;
									sprite.setFrameSequence(dashFrames);
								} else {
									state = 2;
									sprite.setFrameSequence(walkFrames);
								}
							} else {
								state = 2;
								sprite.setFrameSequence(walkFrames);
							}
						}
						// A negative cosine means the pointer is to the left; a cosine of exactly
						// zero counts as facing right.
						if (Tilt.cos(angle) < 0L) {
							if (!facingLeft) {
								sprite.setTransform(Sprite.TRANS_MIRROR);
								facingLeft = true;
							}
						} else if (facingLeft) {
							sprite.setTransform(Sprite.TRANS_NONE);
							facingLeft = false;
						}
						// Only walking moves here; a dash moves in the state-8 branch from the
						// next call on.
						if (state == 2) {
							move(angle);
						}
						// lastAngle follows each drag frame, but lastMoveTime changes only on a
						// fresh press, so the 650 ms window is measured from the press.
						lastAngle = angle;
						if (GameState.pointerPressed()) {
							lastMoveTime = (int) System.currentTimeMillis();
						}
					}
					touchMoved = false;
				} else {
					// Key input. Diagonals are tested before single directions, so right plus up
					// gives 45 and never 0. The dash check and the timestamp update run only when
					// entering a direction from a non-walking state.
					if (GameState.rightKey && GameState.upKey && state != 3) {
						if (state != 2) {
							// A dash needs the same direction pressed again within 650 ms of the
							// previous entry, for example right released and pressed again, with
							// at least 13 energy.
							if (lastAngle == 45 && energy >= 13 && ((int) System.currentTimeMillis()) - lastMoveTime < 650) {
								state = 8;
								dashAngle = 45;
								dashStartTime = (int) System.currentTimeMillis();
								energy -= 13;
								sprite.setFrameSequence(dashFrames);
							} else {
								state = 2;
								sprite.setFrameSequence(walkFrames);
							}
							lastMoveTime = (int) System.currentTimeMillis();
							lastAngle = 45;
						}
						if (facingLeft) {
							sprite.setTransform(Sprite.TRANS_NONE);
							facingLeft = false;
						}
						if (state == 2) {
							move(45);
						}
					} else if (GameState.leftKey && GameState.upKey && state != 3) {
						if (state != 2) {
							if (lastAngle == 135 && energy >= 13 && ((int) System.currentTimeMillis()) - lastMoveTime < 650) {
								state = 8;
								dashAngle = 135;
								dashStartTime = (int) System.currentTimeMillis();
								energy -= 13;
								sprite.setFrameSequence(dashFrames);
							} else {
								state = 2;
								sprite.setFrameSequence(walkFrames);
							}
							lastMoveTime = (int) System.currentTimeMillis();
							lastAngle = 135;
						}
						if (!facingLeft) {
							sprite.setTransform(Sprite.TRANS_MIRROR);
							facingLeft = true;
						}
						if (state == 2) {
							move(135);
						}
					} else if (GameState.downKey && GameState.rightKey && state != 3) {
						if (state != 2) {
							if (lastAngle == 315 && energy >= 13 && ((int) System.currentTimeMillis()) - lastMoveTime < 650) {
								state = 8;
								dashAngle = 315;
								dashStartTime = (int) System.currentTimeMillis();
								energy -= 13;
								sprite.setFrameSequence(dashFrames);
							} else {
								state = 2;
								sprite.setFrameSequence(walkFrames);
							}
							lastMoveTime = (int) System.currentTimeMillis();
							lastAngle = 315;
						}
						if (facingLeft) {
							sprite.setTransform(Sprite.TRANS_NONE);
							facingLeft = false;
						}
						if (state == 2) {
							move(315);
						}
					} else if (GameState.downKey && GameState.leftKey && state != 3) {
						if (state != 2) {
							if (lastAngle == 225 && energy >= 13 && ((int) System.currentTimeMillis()) - lastMoveTime < 650) {
								state = 8;
								dashAngle = 225;
								dashStartTime = (int) System.currentTimeMillis();
								energy -= 13;
								sprite.setFrameSequence(dashFrames);
							} else {
								state = 2;
								sprite.setFrameSequence(walkFrames);
							}
							lastMoveTime = (int) System.currentTimeMillis();
							lastAngle = 225;
						}
						if (!facingLeft) {
							sprite.setTransform(Sprite.TRANS_MIRROR);
							facingLeft = true;
						}
						if (state == 2) {
							move(225);
						}
					} else if (GameState.rightKey && state != 3) {
						if (state != 2) {
							if (lastAngle == 0 && energy >= 13 && ((int) System.currentTimeMillis()) - lastMoveTime < 650) {
								state = 8;
								dashAngle = 0;
								dashStartTime = (int) System.currentTimeMillis();
								energy -= 13;
								sprite.setFrameSequence(dashFrames);
							} else {
								state = 2;
								sprite.setFrameSequence(walkFrames);
							}
							lastMoveTime = (int) System.currentTimeMillis();
							lastAngle = 0;
						}
						if (facingLeft) {
							sprite.setTransform(Sprite.TRANS_NONE);
							facingLeft = false;
						}
						if (state == 2) {
							move(0);
						}
					} else if (GameState.leftKey && state != 3) {
						if (state != 2) {
							if (lastAngle == 180 && energy >= 13 && ((int) System.currentTimeMillis()) - lastMoveTime < 650) {
								state = 8;
								dashAngle = 180;
								dashStartTime = (int) System.currentTimeMillis();
								energy -= 13;
								sprite.setFrameSequence(dashFrames);
							} else {
								state = 2;
								sprite.setFrameSequence(walkFrames);
							}
							lastMoveTime = (int) System.currentTimeMillis();
							lastAngle = 180;
						}
						if (!facingLeft) {
							sprite.setTransform(Sprite.TRANS_MIRROR);
							facingLeft = true;
						}
						if (state == 2) {
							move(180);
						}
					} else if (GameState.upKey && state != 3) {
						if (state != 2) {
							if (lastAngle == 90 && energy >= 13 && ((int) System.currentTimeMillis()) - lastMoveTime < 650) {
								state = 8;
								dashAngle = 90;
								dashStartTime = (int) System.currentTimeMillis();
								energy -= 13;
								sprite.setFrameSequence(dashFrames);
							} else {
								state = 2;
								sprite.setFrameSequence(walkFrames);
							}
							lastMoveTime = (int) System.currentTimeMillis();
							lastAngle = 90;
						}
						if (state == 2) {
							move(90);
						}
					} else if (GameState.downKey && state != 3) {
						if (state != 2) {
							if (lastAngle == 270 && energy >= 13 && ((int) System.currentTimeMillis()) - lastMoveTime < 650) {
								state = 8;
								dashAngle = 270;
								dashStartTime = (int) System.currentTimeMillis();
								energy -= 13;
								sprite.setFrameSequence(dashFrames);
							} else {
								state = 2;
								sprite.setFrameSequence(walkFrames);
							}
							lastMoveTime = (int) System.currentTimeMillis();
							lastAngle = 270;
						}
						if (state == 2) {
							move(270);
						}
					}
					// An attack starts only when not already attacking. Energy from 28 up gives a
					// heavy attack, 4 to 27 a light one. Below 4, state still becomes 3 but no
					// sequence is set and nothing is hit.
					if (GameState.attackKey) {
						if (state != 3) {
							state = 3;
							lastAngle = -10000;
							if (energy >= 28) {
								switch (GameState.hero) {
									case 1:
										sprite.setFrameSequence(heavyAttackFrames1);
										break;
									case 2:
										sprite.setFrameSequence(heavyAttackFrames2);
										break;
									case 3:
										sprite.setFrameSequence(heavyAttackFrames3);
										break;
									default:
										break;
								}
								// Enemies are not damaged here. An idle, on-screen enemy in reach
								// is only marked triggered. Reach is 5 to 31 pixels in front and
								// -8 to 16 vertically, mirrored when facing left.
								for (int i = 0; i < Level.enemies.size(); i++) {
									Enemy enemy = (Enemy) Level.enemies.elementAt(i);
									if (enemy.onScreen && enemy.state == 0) {
										if (!facingLeft) {
											if (enemy.relativeX <= 31 && enemy.relativeX >= 5 && enemy.distanceY <= 16 && enemy.distanceY >= -8) {
												enemy.triggered = true;
											}
										} else if (enemy.relativeX >= -31 && enemy.relativeX <= -5 && enemy.distanceY <= 16 && enemy.distanceY >= -8) {
											enemy.triggered = true;
										}
									}
								}
								// Every target within 5 to 31 pixels in front and 16 vertically is
								// hit, so one press can add several to combo and specialCharge. A
								// target already in STATE_FALL is skipped in both directions.
								for (int i = 0; i < Level.projectiles.size(); i++) {
									Projectile target = (Projectile) Level.projectiles.elementAt(i);
									if (!facingLeft && target.state != Projectile.STATE_FALL) {
										if (target.relX <= 31 && target.relX >= 5 && target.relY <= 16 && target.relY >= -16) {
											target.state = Projectile.STATE_HURT;
											target.sprite.setFrameSequence(Projectile.hurtSeq);
											// Damage smaller than health is subtracted; otherwise
											// health is set to 0 and the target falls. For
											// example, health 10 and damage 6 leaves 4, and the
											// next hit of 6 drops it to 0.
											if (heavyDamage < target.health) {
												target.health -= heavyDamage;
												if (++combo > maxCombo) {
													maxCombo = combo;
												}
												lastHitTime = (int) System.currentTimeMillis();
												if (specialCharge < 27) {
													specialCharge++;
												} else {
													specialCharge = 27;
												}
											} else {
												target.health = 0;
												if (++combo > maxCombo) {
													maxCombo = combo;
												}
												lastHitTime = (int) System.currentTimeMillis();
												if (specialCharge < 27) {
													specialCharge++;
												} else {
													specialCharge = 27;
												}
												target.state = Projectile.STATE_FALL;
												target.sprite.setFrame(0);
												target.sprite.setFrameSequence(Projectile.fallSeq);
											}
										}
									} else if (target.state != Projectile.STATE_FALL && target.relX >= -31 && target.relX <= -5 && target.relY <= 16 && target.relY >= -16) {
										target.state = Projectile.STATE_HURT;
										target.sprite.setFrameSequence(Projectile.hurtSeq);
										if (heavyDamage < target.health) {
											target.health -= heavyDamage;
											if (++combo > maxCombo) {
												maxCombo = combo;
											}
											lastHitTime = (int) System.currentTimeMillis();
											if (specialCharge < 27) {
												specialCharge++;
											} else {
												specialCharge = 27;
											}
										} else {
											target.health = 0;
											if (++combo > maxCombo) {
												maxCombo = combo;
											}
											lastHitTime = (int) System.currentTimeMillis();
											if (specialCharge < 27) {
												specialCharge++;
											} else {
												specialCharge = 27;
											}
											target.state = Projectile.STATE_FALL;
											target.sprite.setFrame(0);
											target.sprite.setFrameSequence(Projectile.fallSeq);
										}
									}
								}
								// The boss can be hit only while Level.bossPhase is 4. Its health
								// is reduced first and then checked, so an overkill is clamped to
								// 0 and starts the fall sequence.
								if (Level.bossPhase == 4) {
									if (!facingLeft && GameState.boss.state != Anim.STATE_FALL) {
										if (GameState.boss.relX <= 31 && GameState.boss.relX >= 5 && GameState.boss.relY <= 16 && GameState.boss.relY >= -16) {
											GameState.boss.health -= heavyDamage;
											if (++combo > maxCombo) {
												maxCombo = combo;
											}
											lastHitTime = (int) System.currentTimeMillis();
											if (specialCharge < 27) {
												specialCharge++;
											} else {
												specialCharge = 27;
											}
											if (GameState.boss.health > 0) {
												GameState.boss.state = Anim.STATE_HURT;
												GameState.boss.sprite.setFrameSequence(Anim.hurtFrames);
											} else {
												GameState.boss.health = 0;
												GameState.boss.state = Anim.STATE_FALL;
												GameState.boss.sprite.setFrame(0);
												GameState.boss.sprite.setFrameSequence(Anim.fallFrames);
											}
										}
									} else if (GameState.boss.state != Anim.STATE_FALL && GameState.boss.relX >= -31 && GameState.boss.relX <= -5 && GameState.boss.relY <= 16 && GameState.boss.relY >= -16) {
										GameState.boss.health -= heavyDamage;
										if (++combo > maxCombo) {
											maxCombo = combo;
										}
										lastHitTime = (int) System.currentTimeMillis();
										if (specialCharge < 27) {
											specialCharge++;
										} else {
											specialCharge = 27;
										}
										if (GameState.boss.health > 0) {
											GameState.boss.state = Anim.STATE_HURT;
											GameState.boss.sprite.setFrameSequence(Anim.hurtFrames);
										} else {
											GameState.boss.health = 0;
											GameState.boss.state = Anim.STATE_FALL;
											GameState.boss.sprite.setFrame(0);
											GameState.boss.sprite.setFrameSequence(Anim.fallFrames);
										}
									}
								}
								// Spends 20 although 28 is required, so a heavy attack leaves at
								// least 8 energy.
								energy -= 20;
							} else if (energy >= 4 && energy < 28) {
								switch (GameState.hero) {
									case 1:
										sprite.setFrameSequence(lightAttackFrames1);
										break;
									case 2:
										sprite.setFrameSequence(lightAttackFrames2);
										break;
									case 3:
										sprite.setFrameSequence(lightAttackFrames3);
										break;
									default:
										break;
								}
								for (int i = 0; i < Level.enemies.size(); i++) {
									Enemy enemy = (Enemy) Level.enemies.elementAt(i);
									if (enemy.onScreen && enemy.state == 0) {
										if (!facingLeft) {
											if (enemy.relativeX <= 31 && enemy.relativeX >= 5 && enemy.distanceY <= 16 && enemy.distanceY >= -8) {
												enemy.triggered = true;
											}
										} else if (enemy.relativeX >= -31 && enemy.relativeX <= -5 && enemy.distanceY <= 16 && enemy.distanceY >= -8) {
											enemy.triggered = true;
										}
									}
								}
								for (int i = 0; i < Level.projectiles.size(); i++) {
									Projectile target = (Projectile) Level.projectiles.elementAt(i);
									if (!facingLeft && target.state != Projectile.STATE_FALL) {
										if (target.relX <= 31 && target.relX >= 5 && target.relY <= 16 && target.relY >= -16) {
											target.state = Projectile.STATE_HURT;
											target.sprite.setFrameSequence(Projectile.hurtSeq);
											if (lightDamage < target.health) {
												target.health -= lightDamage;
												if (++combo > maxCombo) {
													maxCombo = combo;
												}
												lastHitTime = (int) System.currentTimeMillis();
												if (specialCharge < 27) {
													specialCharge++;
												} else {
													specialCharge = 27;
												}
											} else {
												target.health = 0;
												if (++combo > maxCombo) {
													maxCombo = combo;
												}
												lastHitTime = (int) System.currentTimeMillis();
												if (specialCharge < 27) {
													specialCharge++;
												} else {
													specialCharge = 27;
												}
												target.state = Projectile.STATE_FALL;
												target.sprite.setFrame(0);
												target.sprite.setFrameSequence(Projectile.fallSeq);
											}
										}
									} else if (target.state != Projectile.STATE_FALL && target.relX >= -31 && target.relX <= -5 && target.relY <= 16 && target.relY >= -16) {
										target.state = Projectile.STATE_HURT;
										target.sprite.setFrameSequence(Projectile.hurtSeq);
										if (lightDamage < target.health) {
											target.health -= lightDamage;
											if (++combo > maxCombo) {
												maxCombo = combo;
											}
											lastHitTime = (int) System.currentTimeMillis();
											if (specialCharge < 27) {
												specialCharge++;
											} else {
												specialCharge = 27;
											}
										} else {
											if (specialCharge < 27) {
												specialCharge++;
											} else {
												specialCharge = 27;
											}
											target.health = 0;
											if (++combo > maxCombo) {
												maxCombo = combo;
											}
											lastHitTime = (int) System.currentTimeMillis();
											target.state = Projectile.STATE_FALL;
											target.sprite.setFrame(0);
											target.sprite.setFrameSequence(Projectile.fallSeq);
										}
									}
								}
								if (Level.bossPhase == 4) {
									if (!facingLeft && GameState.boss.state != Anim.STATE_FALL) {
										if (GameState.boss.relX <= 31 && GameState.boss.relX >= 5 && GameState.boss.relY <= 16 && GameState.boss.relY >= -16) {
											GameState.boss.health -= lightDamage;
											if (++combo > maxCombo) {
												maxCombo = combo;
											}
											lastHitTime = (int) System.currentTimeMillis();
											if (specialCharge < 27) {
												specialCharge++;
											} else {
												specialCharge = 27;
											}
											if (GameState.boss.health > 0) {
												GameState.boss.state = Anim.STATE_HURT;
												GameState.boss.sprite.setFrameSequence(Anim.hurtFrames);
											} else {
												GameState.boss.health = 0;
												GameState.boss.state = Anim.STATE_FALL;
												GameState.boss.sprite.setFrame(0);
												GameState.boss.sprite.setFrameSequence(Anim.fallFrames);
											}
										}
									} else if (GameState.boss.state != Anim.STATE_FALL && GameState.boss.relX >= -31 && GameState.boss.relX <= -5 && GameState.boss.relY <= 16 && GameState.boss.relY >= -16) {
										GameState.boss.health -= lightDamage;
										if (++combo > maxCombo) {
											maxCombo = combo;
										}
										lastHitTime = (int) System.currentTimeMillis();
										if (specialCharge < 27) {
											specialCharge++;
										} else {
											specialCharge = 27;
										}
										if (GameState.boss.health > 0) {
											GameState.boss.state = Anim.STATE_HURT;
											GameState.boss.sprite.setFrameSequence(Anim.hurtFrames);
										} else {
											GameState.boss.health = 0;
											GameState.boss.state = Anim.STATE_FALL;
											GameState.boss.sprite.setFrame(0);
											GameState.boss.sprite.setFrameSequence(Anim.fallFrames);
										}
									}
								}
								// Light attack cost; 4 is also the minimum energy needed to start
								// one.
								energy -= 4;
							}
						}
						// While the key is held, attackKey stays set, and a new attack starts on
						// the first call after the current one returns to idle.
						if (!GameState.attackHeld) {
							GameState.attackKey = false;
						}
					} else if (GameState.specialKey) {
						// the special attack hits everything on screen once the charge is full
						if (state != 5 && specialCharge >= 27) {
							state = 5;
							lastHitTime = (int) System.currentTimeMillis();
							// State 5 lasts until Delay.active turns false; both the state-5
							// branch and finishAction poll it.
							Delay.start(2000);
							specialCharge = 0;
							sprite.setFrameSequence(specialFrames);
							// Only idle enemies strictly inside the 128-pixel view from cameraX
							// are triggered, with their direction flag set.
							for (int i = 0; i < Level.enemies.size(); i++) {
								Enemy enemy = (Enemy) Level.enemies.elementAt(i);
								if (enemy.onScreen && enemy.state == 0 && enemy.worldX > Level.cameraX && enemy.worldX < Level.cameraX + 128) {
									enemy.triggered = true;
									enemy.useDirection = true;
								}
							}
							// Targets up to 25 pixels beyond either view edge are hit without an
							// onScreen check. Each hit raises combo, but the special adds nothing
							// to specialCharge.
							for (int i = 0; i < Level.projectiles.size(); i++) {
								Projectile target = (Projectile) Level.projectiles.elementAt(i);
								if (target.state != Projectile.STATE_FALL && target.worldX > Level.cameraX - 25 && target.worldX < (Level.cameraX + 128) + 25) {
									target.state = Projectile.STATE_HURT;
									target.sprite.setFrameSequence(Projectile.hurtSeq);
									if (++combo > maxCombo) {
										maxCombo = combo;
									}
									if (specialDamage < target.health) {
										target.health -= specialDamage;
									} else {
										target.health = 0;
										target.state = Projectile.STATE_FALL;
										target.sprite.setFrame(0);
										target.sprite.setFrameSequence(Projectile.fallSeq);
									}
								}
							}
							// During boss phase 4 the special hits the boss wherever it stands.
							if (Level.bossPhase == 4 && GameState.boss.state != Anim.STATE_FALL) {
								GameState.boss.health -= specialDamage;
								if (++combo > maxCombo) {
									maxCombo = combo;
								}
								if (GameState.boss.health > 0) {
									GameState.boss.state = Anim.STATE_HURT;
									GameState.boss.sprite.setFrameSequence(Anim.hurtFrames);
								} else {
									GameState.boss.health = 0;
									GameState.boss.state = Anim.STATE_FALL;
									GameState.boss.sprite.setFrame(0);
									GameState.boss.sprite.setFrameSequence(Anim.fallFrames);
								}
							}
						}
						// Both special flags are cleared even when the charge was too low, so a
						// press without a full charge is discarded.
						GameState.specialKeyRepeat = false;
						GameState.specialKey = false;
					}
					// Runs after every input pass to return finished or released actions to idle.
					finishAction();
				}
			} else if (state == 8) {
				dashHit = false;
				// A dash moves 16 fixed-point units per call along dashAngle instead of speed,
				// with the same camera rules as move.
				x += 16 * (int) Tilt.cos(dashAngle) >> 10;
				if (!Level.bossFight && x >= Level.bossCameraX && x <= Level.scrollLimit) {
					if (x > Level.bossCameraX + 64 && x < Level.scrollLimit - 64) {
						Level.cameraX += 16 * (int) Tilt.cos(dashAngle) >> 10;
					} else if (x <= Level.bossCameraX + 64) {
						Level.cameraX = Level.bossCameraX;
					} else if (x > Level.scrollLimit - 64) {
						Level.cameraX = Level.scrollLimit - 128;
					}
				}
				if (x > Level.scrollLimit) {
					x = Level.scrollLimit;
				}
				if (x < Level.bossCameraX) {
					x = Level.bossCameraX;
				}
				Tilt.sin(dashAngle);
				y -= 16 * (int) Tilt.sin(dashAngle) >> 10;
				// Keeps the bottom edge between Screen.groundTop and 128. With halfHeight 16, y
				// stays between groundTop minus 16 and 112.
				if (y > 128 - halfHeight) {
					y = 128 - halfHeight;
				}
				if (y < Screen.groundTop - halfHeight) {
					y = Screen.groundTop - halfHeight;
				}
				sprite.setPosition((x - Level.cameraX) - halfWidth, y - halfHeight);
				// Same push-out as in move, except that the vertical test uses the enemy's
				// hitSprite and the horizontal test uses its bodySprite.
				for (int i = 0; i < Level.enemies.size(); i++) {
					Enemy enemy = (Enemy) Level.enemies.elementAt(i);
					if (enemy.onScreen && enemy.state == 0) {
						enemy.hitSprite.setPosition((enemy.worldX - Level.cameraX) - enemy.halfWidth, enemy.worldY - enemy.halfHeight);
						if (sprite.collidesWith(enemy.hitSprite, false)) {
							if (Tilt.sin(dashAngle) > 0L) {
								y = ((enemy.getBottom() - halfHeight) + (sprite.getHeight() / 16)) + 1;
								sprite.setPosition((x - Level.cameraX) - halfWidth, y - halfHeight);
							}
							if (Tilt.sin(dashAngle) < 0L) {
								y = ((enemy.getBottom() - (enemy.bodySprite.getHeight() / 8)) - halfHeight) - 1;
								sprite.setPosition((x - Level.cameraX) - halfWidth, y - halfHeight);
							}
						}
						enemy.bodySprite.setPosition((enemy.worldX - Level.cameraX) - enemy.halfWidth, enemy.worldY - enemy.halfHeight);
						if (sprite.collidesWith(enemy.bodySprite, false)) {
							if (Tilt.cos(dashAngle) > 0L) {
								// Moving right, the player is placed so the foot rectangle ends
								// one pixel left of the enemy. For an enemy at worldX 200 with
								// halfWidth 10 and a 48-pixel sprite, x becomes 200 minus 10 minus
								// 8 minus 1, which is 181, and the camera shifts by the same
								// amount.
								int shift = ((enemy.worldX - enemy.halfWidth) - ((sprite.getWidth() / 3) / 2)) - 1 - x;
								x += shift;
								Level.cameraX += shift;
								sprite.setPosition((x - Level.cameraX) - halfWidth, y - halfHeight);
								enemy.bodySprite.setPosition((enemy.worldX - Level.cameraX) - enemy.halfWidth, enemy.worldY - enemy.halfHeight);
							}
							if (Tilt.cos(dashAngle) < 0L) {
								int shift = (enemy.worldX + enemy.halfWidth) + ((sprite.getWidth() / 3) / 2) + 1 - x;
								x = (enemy.worldX + enemy.halfWidth) + ((sprite.getWidth() / 3) / 2) + 1;
								Level.cameraX += shift;
								sprite.setPosition((x - Level.cameraX) - halfWidth, y - halfHeight);
								enemy.bodySprite.setPosition((enemy.worldX - Level.cameraX) - enemy.halfWidth, enemy.worldY - enemy.halfHeight);
							}
						}
					}
				}
				// the hit box grows to the full sprite once the dash has hit something
				int left = x - (sprite.getWidth() / 4);
				int right = x + (sprite.getWidth() / 4);
				int top = y - (sprite.getHeight() / 4);
				int bottom = y + (sprite.getHeight() / 4);
				// The first box is plus or minus a quarter of the sprite, for example 12 pixels
				// for a 48-pixel sprite. After a hit, later entries in the list and the boss are
				// tested against half the sprite. Hit targets take lightDamage without any clamp
				// or combo and are knocked back along dashAngle.
				for (int i = 0; i < Level.projectiles.size(); i++) {
					Projectile target = (Projectile) Level.projectiles.elementAt(i);
					if (target.onScreen && target.state != Projectile.STATE_FALL && target.state != Projectile.STATE_KNOCKBACK && target.worldX > left && target.worldX < right && target.worldY > top && target.worldY < bottom) {
						left = x - (sprite.getWidth() / 2);
						right = x + (sprite.getWidth() / 2);
						top = y - (sprite.getHeight() / 2);
						bottom = y + (sprite.getHeight() / 2);
						dashHit = true;
						target.state = Projectile.STATE_KNOCKBACK;
						target.sprite.setFrameSequence(Projectile.hurtSeq);
						target.health -= lightDamage;
						target.angle = dashAngle;
						target.hitTime = (int) System.currentTimeMillis();
					}
				}
				// The boss is tested whenever it is on screen, whatever the boss phase. It is
				// knocked back with no health change and no combo.
				if (GameState.boss.onScreen && GameState.boss.state != Projectile.STATE_FALL && GameState.boss.state != Projectile.STATE_KNOCKBACK && GameState.boss.worldX > left && GameState.boss.worldX < right && GameState.boss.worldY > top && GameState.boss.worldY < bottom) {
					dashHit = true;
					GameState.boss.state = Projectile.STATE_KNOCKBACK;
					GameState.boss.sprite.setFrameSequence(Anim.hurtFrames);
					GameState.boss.angle = dashAngle;
					GameState.boss.hitTime = (int) System.currentTimeMillis();
				}
				finishAction();
			} else if (state == 5) {
				if (!Delay.active) {
					finishAction();
				}
			} else if (state == 6) {
				// The hit state ends on the last frame of its sequence.
				if (sprite.getFrame() == sprite.getFrameSequenceLength() - 1) {
					finishAction();
				}
			} else if (state == 7 && sprite.getFrame() == sprite.getFrameSequenceLength() - 1 && !deathShown) {
				sprite.setFrameSequence(deathFrames);
				deathShown = true;
				Audio.stop();
				Audio.loadSong((byte) 5);
				Audio.playCurrent();
			}
		} else if (state != 1 && state != 7) {
			state = 1;
			sprite.setFrameSequence(idleFrames);
		}
		// Re-derives the screen position on every call, so a camera change made anywhere in this
		// update is reflected.
		sprite.setPosition((x - Level.cameraX) - halfWidth, y - halfHeight);
		// The effect is centred on the player's centre, offset by half its width on both axes.
		hitEffect.setPosition((x - Level.cameraX) - (hitEffect.getWidth() >> 1), y - (hitEffect.getWidth() >> 1));
		// A second end-of-attack check that, unlike the one in finishAction, does not wait for a
		// frameDelay tick.
		if (state == 3 && sprite.getFrame() == sprite.getFrameSequenceLength() - 1) {
			state = 1;
			sprite.setFrameSequence(idleFrames);
		}
	}

	// angle in degrees: 0 is right, 90 is up
	private static void move(int angle) {
		// Cosine and sine are treated as fractions scaled by 1024, since each product is shifted
		// right by 10. The shift rounds toward negative infinity: a product of 2896 gives 2, and
		// -2896 gives -3.
		x += speed * (int) Tilt.cos(angle) >> 10;
		// Outside boss fights the camera follows only while x is more than 64 pixels inside both
		// limits, which keeps the player in the middle of the 128-pixel view. Near an end it snaps
		// to that end.
		if (!Level.bossFight && x >= Level.bossCameraX && x <= Level.scrollLimit) {
			if (x > Level.bossCameraX + 64 && x < Level.scrollLimit - 64) {
				Level.cameraX += speed * (int) Tilt.cos(angle) >> 10;
			} else if (x <= Level.bossCameraX + 64) {
				Level.cameraX = Level.bossCameraX;
			} else if (x > Level.scrollLimit - 64) {
				Level.cameraX = Level.scrollLimit - 128;
			}
		}
		// The world x is bounded by Level.bossCameraX and Level.scrollLimit, checked after the
		// camera step.
		if (x > Level.scrollLimit) {
			x = Level.scrollLimit;
		}
		if (x < Level.bossCameraX) {
			x = Level.bossCameraX;
		}
		Tilt.sin(angle);
		y -= speed * (int) Tilt.sin(angle) >> 10;
		if (y > 128 - halfHeight) {
			y = 128 - halfHeight;
		}
		if (y < Screen.groundTop - halfHeight) {
			y = Screen.groundTop - halfHeight;
		}
		sprite.setPosition((x - Level.cameraX) - halfWidth, y - halfHeight);
		// Collisions use the sprites' collision rectangles. Only the player's foot strip counts,
		// tested against each idle, on-screen enemy's bodySprite.
		for (int i = 0; i < Level.enemies.size(); i++) {
			Enemy enemy = (Enemy) Level.enemies.elementAt(i);
			if (enemy.onScreen && enemy.state == 0) {
				enemy.bodySprite.setPosition((enemy.worldX - Level.cameraX) - enemy.halfWidth, enemy.worldY - enemy.halfHeight);
				if (sprite.collidesWith(enemy.bodySprite, false)) {
					// Moving up puts the foot strip one pixel below the enemy's bottom. Moving
					// down puts the player's bottom one pixel above the enemy's bottom eighth.
					if (Tilt.sin(angle) > 0L) {
						y = ((enemy.getBottom() - halfHeight) + (sprite.getHeight() / 16)) + 1;
						sprite.setPosition((x - Level.cameraX) - halfWidth, y - halfHeight);
					}
					if (Tilt.sin(angle) < 0L) {
						y = ((enemy.getBottom() - (enemy.bodySprite.getHeight() / 8)) - halfHeight) - 1;
						sprite.setPosition((x - Level.cameraX) - halfWidth, y - halfHeight);
					}
				}
				// Tested again after the vertical push, so a horizontal shift happens only when
				// the overlap remains.
				if (sprite.collidesWith(enemy.bodySprite, false)) {
					if (Tilt.cos(angle) > 0L) {
						// The foot strip is a third of the sprite wide, so half of it, plus one
						// pixel, separates x from the enemy's left edge. The camera shifts by the
						// same amount so the player does not jump on screen.
						int shift = ((enemy.worldX - enemy.halfWidth) - ((sprite.getWidth() / 3) / 2)) - 1 - x;
						x += shift;
						Level.cameraX += shift;
						sprite.setPosition((x - Level.cameraX) - halfWidth, y - halfHeight);
						enemy.bodySprite.setPosition((enemy.worldX - Level.cameraX) - enemy.halfWidth, enemy.worldY - enemy.halfHeight);
					}
					if (Tilt.cos(angle) < 0L) {
						int shift = (enemy.worldX + enemy.halfWidth) + ((sprite.getWidth() / 3) / 2) + 1 - x;
						x = (enemy.worldX + enemy.halfWidth) + ((sprite.getWidth() / 3) / 2) + 1;
						Level.cameraX += shift;
						sprite.setPosition((x - Level.cameraX) - halfWidth, y - halfHeight);
						enemy.bodySprite.setPosition((enemy.worldX - Level.cameraX) - enemy.halfWidth, enemy.worldY - enemy.halfHeight);
					}
				}
			}
			// Runs after each enemy in the list, so it undoes any camera shift from the push-out;
			// with an empty list it does not run.
			if (!Level.bossFight) {
				if (Level.cameraX < Level.bossCameraX) {
					Level.cameraX = Level.bossCameraX;
				} else if (Level.cameraX > Level.scrollLimit - 128) {
					Level.cameraX = Level.scrollLimit - 128;
				}
			}
		}
	}

	/**
	 * Decides whether the current action is over and, if so, switches to idle.
	 */
	private static void finishAction() {
		if (state == 8) {
			// a dash ends on a hit or after 350 ms
			if (dashHit || ((int) System.currentTimeMillis()) - dashStartTime > 350) {
				state = 1;
				sprite.setFrameSequence(idleFrames);
				// Backdating by 2000 ms closes the 650 ms dash window, so a finished dash cannot
				// start another at once.
				lastMoveTime = (int) System.currentTimeMillis() - 2000;
				dashHit = false;
				return;
			}
		} else {
			// Reached from the state-6 branch only after its sequence has ended.
			if (state == 6) {
				state = 1;
				sprite.setFrameSequence(idleFrames);
				return;
			}
			if (state == 3) {
				// An attack ends only on its last frame during a frameDelay tick.
				if (sprite.getFrame() == sprite.getFrameSequenceLength() - 1 && GameState.frameDelay == 0) {
					state = 1;
					sprite.setFrameSequence(idleFrames);
					return;
				}
			} else if (state == 5) {
				if (!Delay.active) {
					state = 1;
					sprite.setFrameSequence(idleFrames);
					return;
				}
			} else if (!GameState.downKey && !GameState.upKey && !GameState.leftKey && !GameState.rightKey && state != 3 && state != 1) {
				state = 1;
				sprite.setFrameSequence(idleFrames);
			}
		}
	}

	/**
	 * Bottom edge of the sprite, the value that the y clamps bound.
	 */
	public static int getBottom() {
		return y + halfHeight;
	}

	/**
	 * Only the upper bound of 41 is enforced; a negative amount is not floored at zero.
	 */
	public static void addHealth(int amount) {
		health += amount;
		if (health > 41) {
			health = 41;
		}
	}

	/**
	 * True only on the first two frames of state 6.
	 */
	public static boolean isHitFrame() {
		if (state == 6 && (sprite.getFrame() == 0 || sprite.getFrame() == 1)) {
			return true;
		}
		return false;
	}

	/**
	 * An amount of 1500 moves Delay.startTime 1500 later.
	 */
	public static void shiftDelay(int amount) {
		// Delay.startTime is pushed forward by the same amount as a pause, so the special's delay
		// does not run out while paused.
		Delay.startTime += amount;
	}

	/**
	 * Moves the combo's 6000 ms expiry by the same amount; for example, 3000 makes the combo last
	 * 3000 ms longer.
	 */
	public static void shiftComboTime(int amount) {
		lastHitTime += amount;
	}
}
