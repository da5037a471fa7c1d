import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

// A breakable object and the pickup it drops
public final class Enemy {

    public Sprite bodySprite;
    public Sprite hitSprite;
    public Sprite pickupSprite;
    public int worldX;
    public int worldY;
    public int relativeX;
    public int distanceY;
    private int baseY;
    private short driftSpeed;
    private short hopSpeed;
    public int pickupX;
    public int pickupY;
    public byte type;
    public byte state = 0;
    public byte phase = 3;
    public boolean triggered = false;
    public boolean useDirection = false;
    private boolean collected = false;
    private boolean movingLeft;
    public int startTime;
    public boolean onScreen;
    public Sprite hitEffect;
    private boolean flashing;
    private byte flashCounter;
    public int halfWidth;
    public int halfHeight;
    private int pickupHalfWidth;
    public int pickupHalfHeight;

    // Sets up the object with the body image and its pickup image
    public Enemy(Image img, Image pickupImage, byte enemyType) {
        bodySprite = new Sprite(img);
        halfWidth = bodySprite.getWidth() >> 1;
        halfHeight = bodySprite.getHeight() >> 1;
        pickupSprite = new Sprite(pickupImage);
        pickupHalfWidth = pickupSprite.getWidth() >> 1;
        pickupHalfHeight = pickupSprite.getHeight() >> 1;


        // Body collisions use only the bottom eighth of the image, a strip at the feet.
        bodySprite.defineCollisionRectangle(0, bodySprite.getHeight() - (bodySprite.getHeight()>>3), bodySprite.getWidth(), bodySprite.getHeight()>>3);
        pickupSprite.defineCollisionRectangle(0, 0, pickupSprite.getWidth(), pickupSprite.getHeight());

        hitSprite = new Sprite(bodySprite);

        // The hit box starts 17 pixels above the foot strip and reaches 16 pixels below the
        // sprite. For example, a height of 64 gives y 39 and height 41, covering 39 to 80.
        hitSprite.defineCollisionRectangle(0, hitSprite.getHeight() - (hitSprite.getHeight() >> 3)-16-1, hitSprite.getWidth(), (hitSprite.getHeight() >> 3)+32+1);

        hitEffect = new Sprite(GameState.sparkImage);

        

        type = enemyType;
        // Pickup phases are 3 collectable, 4 blinking before expiry and 5 gone. Starting at 5
        // means nothing is collectable before a trigger.
        phase = 5;
        state = 0;
        driftSpeed = 2;
        hopSpeed = 5;
        flashing = false;
        flashCounter = 0;
    }

    /**
     * Moves the object to a world position and repositions its sprites.
     *
     * @param x the x coordinate
     * @param y the y coordinate
     */
    public final void setPosition(int x, int y) {
        worldX = x;
        worldY = y;
        // baseY is the landing height for the hop in update.
        baseY=worldY;
        pickupX = x;
        // Puts the pickup's bottom level with the body's bottom. pickupX stays at the spawn
        // point, so the pickup does not follow the body.
        pickupY = y + halfHeight - pickupHalfHeight;

        // onScreen spans from 64 pixels left of the scroll to 192 pixels right of it, and it is
        // only refreshed here.
        if ((pickupX > Level.cameraX - 64) && (pickupX < Level.cameraX + 192)) {
            onScreen = true;
        } else {
            onScreen = false;
        }

        // Calculate screen-relative position once (used for all 3 sprites)
        int screenRelX = worldX - Level.cameraX;
        int screenRelY = worldY;

        bodySprite.setPosition(screenRelX - halfWidth, screenRelY - halfHeight);
        hitSprite.setPosition(screenRelX - halfWidth, screenRelY - halfHeight);
        hitEffect.setPosition(screenRelX - (hitEffect.getWidth() >> 1), screenRelY - (hitEffect.getHeight() >> 1));
    }

    // Breaks the object, then moves and collects its pickup
    public final void update() {
        switch (state) {
            case 0:
                relativeX = worldX - PlayerController.x;
                distanceY = getBottom() - PlayerController.getBottom();

                if (triggered) {
                    flashing = true;
                    // startTime begins the 20-second pickup window.
                    startTime = (int) System.currentTimeMillis();
                    state = 1;

                    if (!useDirection) {
                        movingLeft = PlayerController.facingLeft;
                    } else {
                        // A negative relativeX means the object is left of the player, so it moves
                        // left, away from the player.
                        if (relativeX < 0) {
                            movingLeft = true;
                        } else {
                            movingLeft = false;
                        }
                    }

                    phase = 3;
                }

                break;
            case 1:

                if (movingLeft) {
                    bodySprite.setTransform(Sprite.TRANS_MIRROR);
                } else {
                    bodySprite.setTransform(Sprite.TRANS_NONE);
                }

                if (bodySprite.isVisible()) {
                    bodySprite.setVisible(false);
                } else {
                    bodySprite.setVisible(true);
                }

                if (movingLeft) {
                    worldX -= driftSpeed;
                } else {
                    worldX += driftSpeed;
                }

                // With hopSpeed starting at 5, the object rises 15 pixels over five frames and then
                // falls. On the twelfth frame it is 6 below baseY and state 2 ends the hop, 24
                // pixels from the start.
                worldY -= hopSpeed;
                hopSpeed--;

                if (worldY > baseY) {
                    state = 2;
                }

                break;
        }

        // Type 0 has no pickup.
        if ((state > 0) && (type != 0)) {
            pickupSprite.setPosition(pickupX - Level.cameraX - pickupHalfWidth, pickupY - pickupHalfHeight);

            switch (phase) {
                case 3:
                    if (pickupSprite.collidesWith(PlayerController.sprite, false)) {
                        collected = true;

                        // Type 1 gives 10 health and type 2 gives 31.
                        switch (type) {
                            case 1:
                                PlayerController.addHealth(10);

                                break;
                            case 2:
                                PlayerController.addHealth(31);

                                break;
                        }
                    }

                    // The int cast truncates both times the same way, so the difference stays
                    // correct across wraparound for spans well under 24 days.
                    if ((int) System.currentTimeMillis() - startTime > 20000) {
                        phase = 4;
                        startTime = (int) System.currentTimeMillis();
                    }

                    // Collecting ends the pickup at once, so health is granted only once.
                    if (collected) {
                        phase = 5;
                    }

                    break;
                case 4:
                    if (pickupSprite.collidesWith(PlayerController.sprite, false)) {
                        collected = true;

                        switch (type) {
                            case 1:
                                PlayerController.addHealth(10);

                                break;
                            case 2:
                                PlayerController.addHealth(31);

                                break;
                        }
                    }

                    // The blinking warning lasts 4 seconds from the switch, then the pickup is
                    // removed as if collected.
                    if ((int) System.currentTimeMillis() - startTime > 4000) {
                        collected = true;
                    }

                    if (collected == true) {
                        phase = 5;
                    }

                    if (GameState.blinkTick == 0) {
                        if (pickupSprite.isVisible()) {
                            pickupSprite.setVisible(false);
                        } else {
                            pickupSprite.setVisible(true);
                        }
                    }

                    break;
            }
        }

        int screenRelX = worldX - Level.cameraX;
        int screenRelY = worldY;
        bodySprite.setPosition(screenRelX - halfWidth, screenRelY - halfHeight);
        hitSprite.setPosition(screenRelX - halfWidth, screenRelY - halfHeight);
        hitEffect.setPosition(screenRelX - (hitEffect.getWidth() >> 1), screenRelY - (hitEffect.getHeight() >> 1));
    }

    public final int getBottom() {
        return worldY + halfHeight;
    }


    /**
     * Counts down the flash started when the object is triggered.
     *
     * @return true while the flash is still running
     */
    public final boolean pollFlash() {
        if (flashing) {
            flashCounter++;
            // Returns true on three calls after a trigger, and the third call also ends the flash.
            if (flashCounter > 2) {
                flashing = false;
            }
            return true;
        }
        return false;
    }
}
