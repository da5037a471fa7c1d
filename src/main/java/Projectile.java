/*
 * Drives one opponent that walks in from the right, chases the player, strikes when within 7 px
 * and then backs off, with separate paths for knockback, shaking while a Delay burst is active,
 * and a falling death arc. update runs once per frame. It reads PlayerController, Level, GameState
 * and Delay, may change the player's health and state, and ends by placing the sprite and hit
 * effect in screen coordinates relative to Level.cameraX. state, hitTime and angle are public
 * fields that update reads to choose its path.
 */
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Projectile {

	protected byte damage;
	protected byte speed;
	public short health;
	public Sprite sprite;
	protected boolean flipped = false;
	/**
	 * Frame sequences index into the sprite sheet cut in the constructor; fall holds one frame and
	 * dead repeats frame 11.
	 */
	private static int[] walkSeq = new int[] { 0, 3, 4, 5, 6, 7 };
	private static int[] idleSeq = new int[] { 0, 1, 0, 2 };
	private static int[] attackSeq = new int[] { 8, 8, 9, 9 };
	public static int[] hurtSeq = new int[] { 10, 10, 10, 10 };
	public static int[] fallSeq = new int[] { 10 };
	private static int[] deadSeq = new int[] { 11, 11, 11, 11, 11 };
	public int worldX;
	public int worldY;
	public byte state = 0;
	/**
	 * state starts at 0, which matches none of these constants, so the first branch that tests a
	 * state installs its sequence.
	 */
	public static byte STATE_IDLE = (byte) 1;
	public static byte STATE_WALK = (byte) 2;
	public static byte STATE_ATTACK = (byte) 3;
	public static byte STATE_HURT = (byte) 4;
	public static byte STATE_FALL = (byte) 5;
	public static byte STATE_KNOCKBACK = (byte) 6;
	public int relX = 0;
	public int relY = 0;
	protected int targetAngle;

	protected boolean attackDone = false;
	private boolean advancing = true;

	public boolean dead = false;

	protected int thinkTimer = 0;
	private static Random random = new Random();

	/**
	 * Fall arc velocities: y starts rising 3 px per update and gains 1 each update, while x moves
	 * 4 px a step away from the player.
	 */
	public byte vy = -3;
	public byte vx = 4;
	public short halfWidth;
	public short halfHeight;
	public int lane;
	public Sprite hitEffect;
	public boolean onScreen;
	public short angle;
	public int hitTime;
	protected boolean jumpStarted;
	protected int groundY;
	private int hitCount = 0;

	public Projectile(byte damage, byte speed, short health, Image image,
			byte frameRows, byte frameCols) {
		this.damage = damage;
		this.speed = speed;
		this.health = health;

		// Frame size is the image size divided by columns and rows; for example, a 240 by 64 sheet
		// with 2 rows and 12 columns gives 20 by 32 frames.
		this.sprite = new Sprite(image, image.getWidth() / frameCols,
				image.getHeight() / frameRows);

		this.halfWidth = (short) (this.sprite.getWidth() >> 1);
		this.halfHeight = (short) (this.sprite.getHeight() >> 1);

		this.sprite.setFrame(0);
		this.sprite.setFrameSequence(idleSeq);
		this.hitEffect = new Sprite(GameState.sparkImage);
		this.jumpStarted = false;
		setMirrored(true);
	}

	public void setPosition(int worldX, int worldY) {
		this.worldX = worldX;
		this.worldY = worldY;
		// Visible span is 64 px either side of the 128 px starting at cameraX, bounds excluded.
		if (worldX > Level.cameraX - 64 && worldX < Level.cameraX + 192)
			this.onScreen = true;
		else
			this.onScreen = false;
	}

	public void update() {
		this.relX = this.worldX - PlayerController.x;
		this.relY = this.worldY - PlayerController.y;

		if (GameState.paused == 0)
			this.sprite.nextFrame();
		// With no cutscene running, thinkTimer is rerolled to 0..199 every update, so the tests
		// against 120 and 55 below act as per-frame chances of about 40% and 72%.
		if (GameState.cutscene == 0)
			this.thinkTimer = randomThinkTime();
		if (this.health <= 0 && this.state != STATE_FALL) {
			this.state = STATE_FALL;
			this.sprite.setFrame(0);
			this.sprite.setFrameSequence(fallSeq);
		}
		// Normal behaviour runs only on the current lane, with no Delay running, and once the left
		// edge is less than 153 px past cameraX.
		if (this.state != STATE_FALL
				&& this.state != STATE_HURT
				&& this.state != STATE_KNOCKBACK
				&& this.lane == Level.section
				&& !Delay.active
				&& this.worldX - Level.cameraX - this.halfWidth < 153) {
			// advancing is never set true again, so once the entry walk ends the actor stays in
			// the chase and retreat cycle.
			if (this.thinkTimer > 120)
				this.advancing = false;
			if (this.advancing) {
				if (this.state != STATE_WALK) {
					this.state = STATE_WALK;
					this.sprite.setFrameSequence(walkSeq);
				}
				this.worldX -= this.speed;
				// The entry walk moves left by speed each update and ends once the actor is more
				// than 35 px left of the player.
				if (this.worldX < PlayerController.x - 35)
					this.advancing = false;
			}
			if (!this.attackDone && !this.advancing) {
				if (this.thinkTimer > 55 && PlayerController.state != 7) {
					this.targetAngle = Tilt.angleTo(PlayerController.x,
							PlayerController.y, this.worldX, this.worldY);
					// Chase phase: the actor heads for the player's current position, and inside a
					// 7 px band on x it stops and attacks.
					if (this.worldX > PlayerController.x + 7) {
						if (this.state != STATE_WALK) {
							this.state = STATE_WALK;
							this.sprite.setFrameSequence(walkSeq);
						}
						// Shift binds looser than multiply, so the step is (speed times the Tilt
						// value) >> 10; for example, speed 3 and a value of 512 give 1536 >> 10 =
						// 1 px.
						this.worldX -= this.speed * (int) Tilt.cos(this.targetAngle) >> 10;
						this.worldY -= this.speed * (int) Tilt.sin(this.targetAngle) >> 10;
						setMirrored(true);
					} else if (this.worldX < PlayerController.x - 7) {
						if (this.state != STATE_WALK) {
							this.state = STATE_WALK;
							this.sprite.setFrameSequence(walkSeq);
						}
						this.worldX += this.speed * (int) Tilt.cos(this.targetAngle) >> 10;
						this.worldY += this.speed * (int) Tilt.sin(this.targetAngle) >> 10;
						setMirrored(false);
					} else {
						// Damage is dealt only on the update that switches into STATE_ATTACK, and
						// only if the player is within 7 px on both axes and not in state 8, so
						// one attack hits at most once.
						if (this.state != STATE_ATTACK) {
							this.state = STATE_ATTACK;
							this.sprite.setFrameSequence(attackSeq);
							if (this.relX <= 7 && this.relX >= -7
									&& this.relY <= 7 && this.relY >= -7
									&& PlayerController.state != 8) {
								PlayerController.lastMoveTime -= 2000;
								// Health equal to the damage also drops it to 0 and takes the
								// state-7 path.
								if (PlayerController.health > this.damage) {
									PlayerController.health -= this.damage;
									PlayerController.hitsTaken++;
									PlayerController.combo = 0;
									PlayerController.state = 6;
									PlayerController.sprite
											.setFrameSequence(PlayerController.hitFrames);
								} else {
									PlayerController.health = 0;
									PlayerController.hitsTaken++;
									PlayerController.combo = 0;
									PlayerController.state = 7;
									PlayerController.sprite
											.setFrameSequence(PlayerController.dyingFrames);
								}
							}
						}
						// getFrame gives the position in the sequence, so attackDone turns true on
						// the fourth entry of attackSeq.
						if (this.sprite.getFrame() == this.sprite
								.getFrameSequenceLength() - 1)
							this.attackDone = true;
					}
				} else if (this.state != STATE_IDLE) {
					this.state = STATE_IDLE;
					this.sprite.setFrameSequence(idleSeq);
				}
			} else if (this.attackDone && !this.advancing) {
				if (this.worldX >= PlayerController.x) {
					if (this.state != STATE_WALK) {
						this.state = STATE_WALK;
						this.sprite.setFrameSequence(walkSeq);
					}
					if (this.worldX <= PlayerController.x + 35) {
						this.worldX += this.speed - 1;
						// Every drift case needs worldY below 128 minus half the height. When the
						// actor is above the player it also needs worldY above groundTop minus
						// half the height on this side, and above 42 on the other side.
						if (this.worldY > PlayerController.y) {
							if (this.worldY < 128 - this.halfHeight)
								this.worldY += this.speed
										* (int) Tilt.sin(randomAngle()) >> 10;
						} else if (this.worldY < PlayerController.y) {
							if (this.worldY > Screen.groundTop - this.halfHeight
									&& this.worldY < 128 - this.halfHeight)
								this.worldY += this.speed
										* (int) Tilt.sin(randomAngle()) >> 10;
						} else if (this.worldY == PlayerController.y
								&& this.worldY < 128 - this.halfHeight)
							this.worldY += this.speed
									* (int) Tilt.sin(randomAngle()) >> 10;
					} else
						this.attackDone = false;
				}
				if (this.worldX < PlayerController.x) {
					if (this.state != STATE_WALK) {
						this.state = STATE_WALK;
						this.sprite.setFrameSequence(walkSeq);
					}
					if (this.worldX >= PlayerController.x - 35) {
						this.worldX -= this.speed - 1;
						if (this.worldY > PlayerController.y) {
							if (this.worldY < 128 - this.halfHeight)
								this.worldY += this.speed
										* (int) Tilt.sin(randomAngle()) >> 10;
						} else if (this.worldY < PlayerController.y) {
							if (this.worldY > 42
									&& this.worldY < 128 - this.halfHeight)
								this.worldY += this.speed
										* (int) Tilt.sin(randomAngle()) >> 10;
						} else if (this.worldY == PlayerController.y
								&& this.worldY > 42
								&& this.worldY < 128 - this.halfHeight)
							this.worldY += this.speed
									* (int) Tilt.sin(randomAngle()) >> 10;
					} else
						this.attackDone = false;
				}
			}
		} else if (Delay.active && !this.dead) {
			if (this.state != STATE_HURT) {
				this.state = STATE_HURT;
				this.sprite.setFrameSequence(hurtSeq);
			}
			if (this.flipped) {
				this.worldX += 2;
				this.flipped = false;
			} else if (!this.flipped) {
				this.worldX -= 2;
				this.flipped = true;
			}
		} else if (this.state == STATE_KNOCKBACK) {
			// Knockback lasts 260 ms from hitTime and moves 16 px along angle each update. The
			// actor is kept inside the visible x span and between y 42 and 128 minus half the
			// height, then returns to idle.
			if ((int) System.currentTimeMillis() - this.hitTime < 260) {
				this.worldX += 16 * (int) Tilt.cos(this.angle) >> 10;
				this.worldY -= 16 * (int) Tilt.sin(this.angle) >> 10;
				if (this.worldX > Level.cameraX + 192)
					this.worldX = (Level.cameraX + 192) - 1;
				if (this.worldX < Level.cameraX - 64)
					this.worldX = (Level.cameraX - 64) + 1;
				if (this.worldY > 128 - this.halfHeight)
					this.worldY = (128 - this.halfHeight);
				if (this.worldY < 42)
					this.worldY = 42;
			} else
				this.state = STATE_IDLE;
		} else if (this.state == STATE_HURT) {
			// Hurt ends when the sequence reaches its last position; until then the actor shakes 2
			// px each update.
			if (this.sprite.getFrame() == this.sprite.getFrameSequenceLength() - 1)
				this.state = STATE_IDLE;
			else if (this.flipped) {
				this.worldX += 2;
				this.flipped = false;
			} else if (!this.flipped) {
				this.worldX -= 2;
				this.flipped = true;
			}
		} else if (this.state == STATE_FALL && !this.dead) {
			if (!this.jumpStarted) {
				this.jumpStarted = true;
				this.groundY = this.worldY;
			}
			if (PlayerController.x < this.worldX) {
				this.worldX += this.vx;
			} else {
				this.worldX -= this.vx;
			}
			this.worldY += this.vy;
			this.vy++;
			// Tracing vy from -3, worldY offsets run -3, -5, -6, -6, -5, -3, 0 and then +4, so
			// death comes on the eighth falling update. dead blocks this branch afterwards, so
			// sectionEnemies drops only once.
			if (this.worldY > this.groundY) {
				this.dead = true;
				this.worldY = this.groundY;
				this.sprite.setFrameSequence(deadSeq);
				Level.sectionEnemies[this.lane]--;
			}
		}
		// The sprite and its hit effect are placed in screen space, centred on the world point.
		this.sprite.setPosition(this.worldX - Level.cameraX - this.halfWidth,
				this.worldY - this.halfHeight);
		this.hitEffect.setPosition(
				this.worldX - Level.cameraX
						- (this.hitEffect.getWidth() >> 1), this.worldY
						- (this.hitEffect.getHeight() >> 1));
	}

	protected final void setMirrored(boolean mirrored) {
		if (mirrored) {
			this.sprite.setTransform(Sprite.TRANS_MIRROR);
		} else
			this.sprite.setTransform(Sprite.TRANS_NONE);
	}

	public final int getBottom() {
		return this.worldY + this.halfHeight;
	}

	protected final int randomThinkTime() {
		// % keeps the sign and abs folds it, giving 0..199 with 0 half as likely as any other
		// value; the roll is also stored in thinkTimer.
		thinkTimer = random.nextInt() % 200;
		thinkTimer = Math.abs(thinkTimer);
		return thinkTimer;
	}

	public final int randomAngle() {
		// Also overwrites thinkTimer with 0..314; with no cutscene running, the next update
		// rerolls it anyway.
		thinkTimer = random.nextInt() % 315;
		thinkTimer = Math.abs(thinkTimer);
		return thinkTimer;
	}

	public final boolean showsHitEffect() {
		// Hurt shows the effect on sequence positions 1 and 2, and knockback shows it for the
		// first 100 ms after hitTime.
		if (this.state == STATE_HURT
				&& (this.sprite.getFrame() == 1 || this.sprite.getFrame() == 2))
			return true;
		if (this.state == STATE_KNOCKBACK
				&& (int) System.currentTimeMillis() - this.hitTime < 100)
			return true;
		// hitCount is only changed here, so a falling enemy shows the hit effect on at most two
		// calls over the object's life.
		if (this.state == STATE_FALL && !this.dead && this.hitCount < 2) {
			this.hitCount++;
			return true;
		}
		return false;
	}
}
