/*
 * Paints the menu, help, intro, hero-select, results, round-info and ending screens of a 128 by
 * 128 pixel game, and runs the sliding-panel transition and key dispatch that move between them.
 * All state is static, here and in GameState, Level, PlayerController, Audio and RenderConfig.
 * Each painter reads GameState.menuIndex, subIndex, touchMode and RenderConfig.language, then
 * draws rows with BitmapFont and corner icons with Graphics. updateTransition closes two panels
 * over the screen, sets GameState.currentScreen and calls applyScreen while they are closed, then
 * opens them again; handleKey switches screens at once instead. The blink phase, intro reveal
 * counts, results flags and ending scroll kept here move one step per paint call, so their speed
 * follows the frame rate.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Every member is static, so each field below is one shared copy that lasts from one screen to the
 * next. A painter only resets what it sets itself, and several counters here are never reset
 * inside this class at all.
 */
public final class ScreenPainter {
    /**
     * Y position of upperLayer during a transition: -128 puts it fully above the screen and 0
     * closes it over the screen. updateTransition moves it in 21-pixel steps, so from -128 it
     * reaches 0 in seven unpaused calls: -107, -86, -65, -44, -23, -2, then 19 clamped to 0.
     */
    public static int slideMin = -128;
    /**
     * Y position of lowerLayer, the mirror of slideMin: 128 is fully below the screen and 0 is
     * closed. It moves 128, 107, 86, 65, 44, 23, 2, then -19 clamped to 0, keeping in step with
     * slideMin.
     */
    public static int slideMax = 128;
    /**
     * False while the panels close and the next screen is picked, true from the moment a new
     * screen is applied until the panels have opened back to -128. It decides which of the two
     * phases updateTransition runs.
     */
    private static boolean transitioning = false;
    /**
     * Written only in updateTransition within this class and never read here. It is set on the two
     * paths that load a scene for play and cleared on paths that return to the main menu.
     */
    public static boolean levelShown = false;
    /**
     * Chooses the second layout of paintContinuePrompt and, in updateTransition, makes the prompt
     * erase the save and go to character select. It is cleared just before the prompt is opened,
     * so the prompt always starts on its first layout.
     */
    public static boolean eraseWarning = false;
    /**
     * Number counted up at the top of the results screen. paintResults raises it by one per call
     * and stops at PlayerController.maxCombo, and handleKey can jump it straight to that value, so
     * it never goes past maxCombo.
     */
    public static short counter = 0;
    /**
     * Last of the three results reveal flags. Once it is true, paintResults draws the grade and
     * footer, and handleKey accepts a confirm to leave the results screen.
     */
    public static boolean resultShown = false;
    /**
     * First results reveal flag. paintResults sets it on the first call that finds counter already
     * at maxCombo, and from then on the time line is drawn.
     */
    public static boolean timerDone = false;
    /**
     * Second results reveal flag. It makes paintResults draw the hits-taken line, and paintResults
     * sets it in the same call as timerDone.
     */
    public static boolean scoreShown = false;
    /**
     * Picks the intro page: 0 is the scrolling page with two texts, 1 to 3 are the pages with a
     * fixed header, and 4 or higher is the last page. paintIntroScroll reads it but never changes
     * it.
     */
    public static byte animStage = 0;
    /**
     * Counts the frames painted on the current intro page. Each part of the page (bar drawn, bar
     * flag switched, text typing) starts when the count passes a threshold. paintIntroScroll only
     * ever increments it.
     */
    public static int frameCount = 0;
    /**
     * Blink phase of the highlighted row. When it is true the row is drawn in BitmapFont style 2,
     * otherwise in style 1, so the selected row alternates between the two styles.
     */
    private static boolean blinkOn = false;
    /**
     * Number of characters of the main intro text shown so far. One is added on each qualifying
     * frame and the value is passed as drawWrappedString's count argument, which gives a
     * typewriter effect.
     */
    public static int charsShown = 0;
    /**
     * Reveal count for the second text on intro page 0. It starts 80 frames after the first text:
     * frame 91 rather than frame 11.
     */
    public static int secondCharsShown = 0;
    /**
     * Intro layout constants in pixels, never reassigned. With a margin of 12 the text box is 128
     * - 2 * 12 = 104 pixels wide and starts at x 12.
     */
    private static int margin = 12;
    /**
     * Height of one intro text row. The bar's top sits one row down at y 12, and its height is a
     * whole number of rows: 60, 72 or 84 pixels for 5, 6 or 7 rows.
     */
    private static int lineHeight = 12;
    /**
     * Gap used to offset headers and bodies. Body text starts at y 12 + 6 = 18, headers at y 6,
     * and the swatch calls are passed 6 >> 1 = 3.
     */
    private static int padding = 6;
    /**
     * Horizontal scroll of the image on intro page 0. It counts from 0 up to the image width
     * inclusive and then wraps back to 0.
     */
    private static int scrollOffset;
    /**
     * Pixels the ending text has risen. paintEnding adds one per unpaused call and this class
     * never resets it.
     */
    public static int endingScroll;
    /**
     * Guards the image release at the top of paintResults, so the release and System.gc run only
     * on calls where it is still false. handleKey calls GameState.resetResourcesFreed right after
     * it switches to the results screen.
     */
    public static boolean resourcesFreed;

    /**
     * Flips blinkOn only on calls where GameState.frameTick is 0. Painters with a blinking row
     * call this once before drawing; help, about, the language list and hero select have no
     * blinking row and do not call it.
     */
    private static void updateBlink() {
        if (GameState.frameTick == 0) {
            blinkOn = !blinkOn;
        }
    }

    /**
     * Draws five rows at y 25, 43, 61, 79 and 97, spaced 18 pixels apart. With keys, the row at
     * menuIndex gets cursorImage and the blinking style, and every other row gets blankImage and
     * style 1. A menuIndex outside 0 to 4 draws no rows at all, only the layers and selectIcon.
     */
    public static void paintMainMenu(Graphics graphics) {
        updateBlink();
        // The back layer is pinned at the origin and the front layer is bottom-aligned to the
        // 128-pixel screen whatever its height; a 40-pixel-tall layer would have its top at y 88.
        // Most menu-style screens repeat these four lines.
        GameState.backLayer.setPosition(0, 0);
        GameState.backLayer.paint(graphics);
        GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
        GameState.frontLayer.paint(graphics);
        // In touch mode, no footer is drawn and no row is highlighted, so menuIndex is ignored.
        if (!GameState.touchMode) {
            // Anchor 36 is BOTTOM|LEFT, so selectIcon's bottom-left corner sits at the screen's
            // bottom-left corner (0, 128). It is drawn only when touchMode is off.
            graphics.drawImage(GameState.selectIcon, 0, 128, 36);
            if (GameState.menuIndex == 0) {
                // Anchor 3 centres each marker image on x 62 and the row's y. Every row gets
                // either cursorImage or blankImage, so exactly one row carries the cursor.
                graphics.drawImage(GameState.cursorImage, 62, 25, 3);
                graphics.drawImage(GameState.blankImage, 62, 43, 3);
                graphics.drawImage(GameState.blankImage, 62, 61, 3);
                graphics.drawImage(GameState.blankImage, 62, 79, 3);
                graphics.drawImage(GameState.blankImage, 62, 97, 3);
                // Only the selected row switches between style 2 and style 1 as blinkOn flips; the
                // other four rows always use style 1 at x 42.
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.mainMenu[0][RenderConfig.language], 42, 25, 6, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.mainMenu[0][RenderConfig.language], 42, 25, 6, -1);
                }

                BitmapFont.drawString(graphics, 1, Texts.mainMenu[1][RenderConfig.language], 42, 43, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[2][RenderConfig.language], 42, 61, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[3][RenderConfig.language], 42, 79, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[4][RenderConfig.language], 42, 97, 6, -1);
            } else if (GameState.menuIndex == 1) {
                graphics.drawImage(GameState.blankImage, 62, 25, 3);
                graphics.drawImage(GameState.cursorImage, 62, 43, 3);
                graphics.drawImage(GameState.blankImage, 62, 61, 3);
                graphics.drawImage(GameState.blankImage, 62, 79, 3);
                graphics.drawImage(GameState.blankImage, 62, 97, 3);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[0][RenderConfig.language], 42, 25, 6, -1);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.mainMenu[1][RenderConfig.language], 42, 43, 6, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.mainMenu[1][RenderConfig.language], 42, 43, 6, -1);
                }

                BitmapFont.drawString(graphics, 1, Texts.mainMenu[2][RenderConfig.language], 42, 61, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[3][RenderConfig.language], 42, 79, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[4][RenderConfig.language], 42, 97, 6, -1);
            } else if (GameState.menuIndex == 2) {
                graphics.drawImage(GameState.blankImage, 62, 25, 3);
                graphics.drawImage(GameState.blankImage, 62, 43, 3);
                graphics.drawImage(GameState.cursorImage, 62, 61, 3);
                graphics.drawImage(GameState.blankImage, 62, 79, 3);
                graphics.drawImage(GameState.blankImage, 62, 97, 3);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[0][RenderConfig.language], 42, 25, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[1][RenderConfig.language], 42, 43, 6, -1);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.mainMenu[2][RenderConfig.language], 42, 61, 6, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.mainMenu[2][RenderConfig.language], 42, 61, 6, -1);
                }

                BitmapFont.drawString(graphics, 1, Texts.mainMenu[3][RenderConfig.language], 42, 79, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[4][RenderConfig.language], 42, 97, 6, -1);
            } else if (GameState.menuIndex == 3) {
                graphics.drawImage(GameState.blankImage, 62, 25, 3);
                graphics.drawImage(GameState.blankImage, 62, 43, 3);
                graphics.drawImage(GameState.blankImage, 62, 61, 3);
                graphics.drawImage(GameState.cursorImage, 62, 79, 3);
                graphics.drawImage(GameState.blankImage, 62, 97, 3);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[0][RenderConfig.language], 42, 25, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[1][RenderConfig.language], 42, 43, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[2][RenderConfig.language], 42, 61, 6, -1);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.mainMenu[3][RenderConfig.language], 42, 79, 6, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.mainMenu[3][RenderConfig.language], 42, 79, 6, -1);
                }

                BitmapFont.drawString(graphics, 1, Texts.mainMenu[4][RenderConfig.language], 42, 97, 6, -1);
            } else if (GameState.menuIndex == 4) {
                graphics.drawImage(GameState.blankImage, 62, 25, 3);
                graphics.drawImage(GameState.blankImage, 62, 43, 3);
                graphics.drawImage(GameState.blankImage, 62, 61, 3);
                graphics.drawImage(GameState.blankImage, 62, 79, 3);
                graphics.drawImage(GameState.cursorImage, 62, 97, 3);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[0][RenderConfig.language], 42, 25, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[1][RenderConfig.language], 42, 43, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[2][RenderConfig.language], 42, 61, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.mainMenu[3][RenderConfig.language], 42, 79, 6, -1);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.mainMenu[4][RenderConfig.language], 42, 97, 6, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.mainMenu[4][RenderConfig.language], 42, 97, 6, -1);
                }
            }
        } else {
            graphics.drawImage(GameState.blankImage, 62, 25, 3);
            graphics.drawImage(GameState.blankImage, 62, 43, 3);
            graphics.drawImage(GameState.blankImage, 62, 61, 3);
            graphics.drawImage(GameState.blankImage, 62, 79, 3);
            graphics.drawImage(GameState.blankImage, 62, 97, 3);
            BitmapFont.drawString(graphics, 1, Texts.mainMenu[0][RenderConfig.language], 42, 25, 6, -1);
            BitmapFont.drawString(graphics, 1, Texts.mainMenu[1][RenderConfig.language], 42, 43, 6, -1);
            BitmapFont.drawString(graphics, 1, Texts.mainMenu[2][RenderConfig.language], 42, 61, 6, -1);
            BitmapFont.drawString(graphics, 1, Texts.mainMenu[3][RenderConfig.language], 42, 79, 6, -1);
            BitmapFont.drawString(graphics, 1, Texts.mainMenu[4][RenderConfig.language], 42, 97, 6, -1);
        }

    }

    /**
     * Options menu, sound and language, with rows at y 43 and y 79.
     */
    public static void paintOptionsMenu(Graphics graphics) {
        updateBlink();
        GameState.backLayer.setPosition(0, 0);
        GameState.backLayer.paint(graphics);
        GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
        GameState.frontLayer.paint(graphics);
        if (!GameState.touchMode) {
            // Anchor 40 is BOTTOM|RIGHT, so backIcon sits in the bottom-right corner. Unlike the
            // main menu, this screen draws it in both input modes.
            graphics.drawImage(GameState.backIcon, 128, 128, 40);
            graphics.drawImage(GameState.selectIcon, 0, 128, 36);
            // The two rows are sound at y 43 (menuIndex 0) and language at y 79 (menuIndex 1).
            // updateTransition opens this screen at 0 from the menu, at 0 on return from the sound
            // panel and at 1 on return from the language list, so the cursor comes back to the row
            // that was left.
            if (GameState.menuIndex == 0) {
                graphics.drawImage(GameState.cursorImage, 62, 43, 3);
                graphics.drawImage(GameState.blankImage, 62, 79, 3);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.optionItems[0][RenderConfig.language], 42, 43, 6, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.optionItems[0][RenderConfig.language], 42, 43, 6, -1);
                }

                BitmapFont.drawString(graphics, 1, Texts.optionItems[1][RenderConfig.language], 42, 79, 6, -1);
            } else if (GameState.menuIndex == 1) {
                graphics.drawImage(GameState.blankImage, 62, 43, 3);
                graphics.drawImage(GameState.cursorImage, 62, 79, 3);
                BitmapFont.drawString(graphics, 1, Texts.optionItems[0][RenderConfig.language], 42, 43, 6, -1);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.optionItems[1][RenderConfig.language], 42, 79, 6, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.optionItems[1][RenderConfig.language], 42, 79, 6, -1);
                }
            } else if (GameState.menuIndex == 2) {
                // menuIndex 2 draws blankImage on both rows, so no cursor image shows on this
                // screen in that state.
                graphics.drawImage(GameState.blankImage, 62, 43, 3);
                graphics.drawImage(GameState.blankImage, 62, 79, 3);
                BitmapFont.drawString(graphics, 1, Texts.optionItems[0][RenderConfig.language], 42, 43, 6, -1);
                BitmapFont.drawString(graphics, 2, Texts.optionItems[1][RenderConfig.language], 42, 79, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.optionItems[1][RenderConfig.language], 42, 79, 6, -1);
            }
        } else {
            graphics.drawImage(GameState.backIcon, 128, 128, 40);
            graphics.drawImage(GameState.blankImage, 62, 43, 3);
            graphics.drawImage(GameState.blankImage, 62, 79, 3);
            BitmapFont.drawString(graphics, 1, Texts.optionItems[0][RenderConfig.language], 42, 43, 6, -1);
            BitmapFont.drawString(graphics, 1, Texts.optionItems[1][RenderConfig.language], 42, 79, 6, -1);
        }

    }

    /**
     * Help, three pages paged by menuIndex, or by subIndex when menuIndex is 3.
     * Arrows show which directions can be paged: the first page shows only ">", the middle page
     * both, and the last only "<".
     */
    public static void paintHelp(Graphics graphics) {
        // The device default font is captured first, so each page can restore it after drawing its
        // red arrow glyphs in the large bold system font.
        Font defaultFont = Font.getDefaultFont();
        GameState.backLayer.setPosition(0, 0);
        GameState.backLayer.paint(graphics);
        GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
        GameState.frontLayer.paint(graphics);
        graphics.drawImage(GameState.backIcon, 128, 128, 40);
        if (GameState.menuIndex == 0) {
            // Page titles are helpTexts 0 to 2, drawn in style 2 and centred at (64, 25). Page
            // bodies are helpTexts 3 to 5, and in touch mode entry 6 replaces entry 4 on the
            // middle page.
            BitmapFont.drawString(graphics, 2, Texts.helpTexts[0][RenderConfig.language], 64, 25, 3, -1);
            // Wrapped-text boxes differ by language: language 3 gets a wider box that starts
            // higher, languages 2 and 4 share a third layout, and every other language uses the
            // narrow default.
            if (RenderConfig.language != 2 && RenderConfig.language != 3 && RenderConfig.language != 4) {
                // The count argument is the full string length, so the body appears all at once
                // instead of being typed out. The default box is at (25, 43) and 86 pixels wide,
                // language 3 uses (11, 33) and 116 pixels, and languages 2 and 4 use (18, 43) and
                // 92 pixels.
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[3][RenderConfig.language]}, 25, 43, 86, 7, 0, 0, Texts.helpTexts[3][RenderConfig.language].length(), true);
            } else if (RenderConfig.language == 3) {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[3][RenderConfig.language]}, 11, 33, 116, 7, 0, 0, Texts.helpTexts[3][RenderConfig.language].length(), true);
            } else {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[3][RenderConfig.language]}, 18, 43, 92, 7, 0, 0, Texts.helpTexts[3][RenderConfig.language].length(), true);
            }

            // The arrow image is centred at (64, 110). Its width also sets where the text arrows
            // go on every page.
            graphics.drawImage(GameState.arrowDown, 64, 110, 3);
            graphics.setColor(255, 0, 0);
            // The default font is put back right after, so later drawString calls are not
            // affected.
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            // Anchor 72 is BASELINE|RIGHT, so the right edge of ">" sits one arrowDown width to
            // the right of x 64, on baseline 110. Every page measures from arrowDown's width, even
            // the pages that draw arrowBoth or arrowUp.
            graphics.drawString(">", 64 + GameState.arrowDown.getWidth(), 110, 72);
            graphics.setFont(defaultFont);
        } else if (GameState.menuIndex == 1) {
            BitmapFont.drawString(graphics, 2, Texts.helpTexts[1][RenderConfig.language], 64, 25, 3, -1);
            // Touch mode shows entry 6 in place of entry 4 on the middle page. The touch-mode
            // branch has no separate layout for language 3.
            if (!GameState.touchMode) {
                if (RenderConfig.language != 2 && RenderConfig.language != 3 && RenderConfig.language != 4) {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[4][RenderConfig.language]}, 25, 43, 86, 7, 0, 0, Texts.helpTexts[4][RenderConfig.language].length(), true);
                } else if (RenderConfig.language == 3) {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[4][RenderConfig.language]}, 11, 33, 116, 7, 0, 0, Texts.helpTexts[4][RenderConfig.language].length(), true);
                } else {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[4][RenderConfig.language]}, 18, 43, 92, 7, 0, 0, Texts.helpTexts[4][RenderConfig.language].length(), true);
                }
            } else if (RenderConfig.language != 2 && RenderConfig.language != 3 && RenderConfig.language != 4) {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[6][RenderConfig.language]}, 25, 43, 86, 7, 0, 0, Texts.helpTexts[6][RenderConfig.language].length(), true);
            } else {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[6][RenderConfig.language]}, 18, 43, 92, 7, 0, 0, Texts.helpTexts[6][RenderConfig.language].length(), true);
            }

            graphics.drawImage(GameState.arrowBoth, 64, 110, 3);
            graphics.setColor(255, 0, 0);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            graphics.drawString(">", 64 + GameState.arrowDown.getWidth(), 110, 72);
            // Anchor 68 is BASELINE|LEFT, so "<" starts one arrowDown width to the left of x 64,
            // mirroring ">". With a 12-pixel arrow image, ">" ends at x 76 and "<" starts at x 52.
            graphics.drawString("<", 64 - GameState.arrowDown.getWidth(), 110, 68);
            graphics.setFont(defaultFont);
        } else if (GameState.menuIndex == 2) {
            BitmapFont.drawString(graphics, 2, Texts.helpTexts[2][RenderConfig.language], 64, 25, 3, -1);
            if (RenderConfig.language != 2 && RenderConfig.language != 3 && RenderConfig.language != 4) {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[5][RenderConfig.language]}, 25, 43, 86, 7, 0, 0, Texts.helpTexts[5][RenderConfig.language].length(), true);
            } else if (RenderConfig.language == 3) {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[5][RenderConfig.language]}, 11, 33, 116, 7, 0, 0, Texts.helpTexts[5][RenderConfig.language].length(), true);
            } else {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[5][RenderConfig.language]}, 18, 43, 92, 7, 0, 0, Texts.helpTexts[5][RenderConfig.language].length(), true);
            }

            graphics.drawImage(GameState.arrowUp, 64, 110, 3);
            graphics.setColor(255, 0, 0);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            graphics.drawString("<", 64 - GameState.arrowDown.getWidth(), 110, 68);
            graphics.setFont(defaultFont);
        } else if (GameState.menuIndex == 3) {
            // With menuIndex 3, each subIndex branch draws exactly what menuIndex 0, 1 or 2 draws.
            // A subIndex outside 0 to 2 leaves only the layers and backIcon. updateTransition
            // leaves help only on selection 3 and then sets subIndex back to 0.
            if (GameState.subIndex == 0) {
                BitmapFont.drawString(graphics, 2, Texts.helpTexts[0][RenderConfig.language], 64, 25, 3, -1);
                if (RenderConfig.language != 2 && RenderConfig.language != 3 && RenderConfig.language != 4) {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[3][RenderConfig.language]}, 25, 43, 86, 7, 0, 0, Texts.helpTexts[3][RenderConfig.language].length(), true);
                } else if (RenderConfig.language == 3) {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[3][RenderConfig.language]}, 11, 33, 116, 7, 0, 0, Texts.helpTexts[3][RenderConfig.language].length(), true);
                } else {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[3][RenderConfig.language]}, 18, 43, 92, 7, 0, 0, Texts.helpTexts[3][RenderConfig.language].length(), true);
                }

                graphics.drawImage(GameState.arrowDown, 64, 110, 3);
                graphics.setColor(255, 0, 0);
                graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                graphics.drawString(">", 64 + GameState.arrowDown.getWidth(), 110, 72);
                graphics.setFont(defaultFont);
            } else if (GameState.subIndex == 1) {
                BitmapFont.drawString(graphics, 2, Texts.helpTexts[1][RenderConfig.language], 64, 25, 3, -1);
                if (!GameState.touchMode) {
                    if (RenderConfig.language != 2 && RenderConfig.language != 3 && RenderConfig.language != 4) {
                        BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[4][RenderConfig.language]}, 25, 43, 86, 7, 0, 0, Texts.helpTexts[4][RenderConfig.language].length(), true);
                    } else if (RenderConfig.language == 3) {
                        BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[4][RenderConfig.language]}, 11, 33, 116, 7, 0, 0, Texts.helpTexts[4][RenderConfig.language].length(), true);
                    } else {
                        BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[4][RenderConfig.language]}, 18, 43, 92, 7, 0, 0, Texts.helpTexts[4][RenderConfig.language].length(), true);
                    }
                } else if (RenderConfig.language != 2 && RenderConfig.language != 3 && RenderConfig.language != 4) {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[6][RenderConfig.language]}, 25, 43, 86, 7, 0, 0, Texts.helpTexts[6][RenderConfig.language].length(), true);
                } else {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[6][RenderConfig.language]}, 18, 43, 92, 7, 0, 0, Texts.helpTexts[6][RenderConfig.language].length(), true);
                }

                graphics.drawImage(GameState.arrowBoth, 64, 110, 3);
                graphics.setColor(255, 0, 0);
                graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                graphics.drawString(">", 64 + GameState.arrowDown.getWidth(), 110, 72);
                graphics.drawString("<", 64 - GameState.arrowDown.getWidth(), 110, 68);
                graphics.setFont(defaultFont);
            } else if (GameState.subIndex == 2) {
                BitmapFont.drawString(graphics, 2, Texts.helpTexts[2][RenderConfig.language], 64, 25, 3, -1);
                if (RenderConfig.language != 2 && RenderConfig.language != 3 && RenderConfig.language != 4) {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[5][RenderConfig.language]}, 25, 43, 86, 7, 0, 0, Texts.helpTexts[5][RenderConfig.language].length(), true);
                } else if (RenderConfig.language == 3) {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[5][RenderConfig.language]}, 11, 33, 116, 7, 0, 0, Texts.helpTexts[5][RenderConfig.language].length(), true);
                } else {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[5][RenderConfig.language]}, 18, 43, 92, 7, 0, 0, Texts.helpTexts[5][RenderConfig.language].length(), true);
                }

                graphics.drawImage(GameState.arrowUp, 64, 110, 3);
                graphics.setColor(255, 0, 0);
                graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
                graphics.drawString("<", 64 - GameState.arrowDown.getWidth(), 110, 68);
                graphics.setFont(defaultFont);
            }
        }

    }

    /**
     * Exit question with its yes and no rows. Only menuIndex 1 and 2 draw a highlight; any other
     * value in key mode draws only the background, bars and footer.
     */
    public static void paintExitMenu(Graphics graphics) {
        updateBlink();
        GameState.backLayer.setPosition(0, 0);
        GameState.backLayer.paint(graphics);
        GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
        GameState.frontLayer.paint(graphics);
        if (!GameState.touchMode) {
            graphics.drawImage(GameState.backIcon, 128, 128, 40);
            graphics.drawImage(GameState.selectIcon, 0, 128, 36);
            // updateTransition opens this screen with menuIndex 1, so the first answer is
            // highlighted on entry. menuIndex 0 is never a row here.
            if (GameState.menuIndex == 1) {
                // The question is exitItems 0 in style 0, centred at y 25. The two answers are
                // exitItems 1 and 2, centred at x 64 on rows 43 and 79, with markers at x 62.
                BitmapFont.drawString(graphics, 0, Texts.exitItems[0][RenderConfig.language], 64, 25, 3, -1);
                graphics.drawImage(GameState.cursorImage, 62, 43, 3);
                graphics.drawImage(GameState.blankImage, 62, 79, 3);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.exitItems[1][RenderConfig.language], 64, 43, 3, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.exitItems[1][RenderConfig.language], 64, 43, 3, -1);
                }

                BitmapFont.drawString(graphics, 1, Texts.exitItems[2][RenderConfig.language], 64, 79, 3, -1);
            } else if (GameState.menuIndex == 2) {
                BitmapFont.drawString(graphics, 0, Texts.exitItems[0][RenderConfig.language], 64, 25, 3, -1);
                graphics.drawImage(GameState.blankImage, 62, 43, 3);
                graphics.drawImage(GameState.cursorImage, 62, 79, 3);
                BitmapFont.drawString(graphics, 1, Texts.exitItems[1][RenderConfig.language], 64, 43, 3, -1);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.exitItems[2][RenderConfig.language], 64, 79, 3, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.exitItems[2][RenderConfig.language], 64, 79, 3, -1);
                }
            }
        } else {
            graphics.drawImage(GameState.backIcon, 128, 128, 40);
            graphics.drawImage(GameState.blankImage, 62, 43, 3);
            graphics.drawImage(GameState.blankImage, 62, 79, 3);
            BitmapFont.drawString(graphics, 0, Texts.exitItems[0][RenderConfig.language], 64, 25, 3, -1);
            BitmapFont.drawString(graphics, 1, Texts.exitItems[1][RenderConfig.language], 64, 43, 3, -1);
            BitmapFont.drawString(graphics, 1, Texts.exitItems[2][RenderConfig.language], 64, 79, 3, -1);
        }

    }

    /**
     * About page: four static lines with no highlight and no blink.
     */
    public static void paintAbout(Graphics graphics) {
        GameState.backLayer.setPosition(0, 0);
        GameState.backLayer.paint(graphics);
        GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
        GameState.frontLayer.paint(graphics);
        graphics.drawImage(GameState.backIcon, 128, 128, 40);
        // The lines are centred at x 64 on rows 25, 43, 61 and 79 in style 0. Only backIcon is
        // drawn, because there is nothing to select.
        BitmapFont.drawString(graphics, 0, Texts.aboutLines[0][RenderConfig.language], 64, 25, 3, -1);
        BitmapFont.drawString(graphics, 0, Texts.aboutLines[1][RenderConfig.language], 64, 43, 3, -1);
        BitmapFont.drawString(graphics, 0, Texts.aboutLines[2][RenderConfig.language], 64, 61, 3, -1);
        BitmapFont.drawString(graphics, 0, Texts.aboutLines[3][RenderConfig.language], 64, 79, 3, -1);
    }

    /**
     * Language list. The selected entry is written into language right here, so moving through
     * this list changes the language of every other screen at once.
     */
    public static void paintLanguageSelect(Graphics graphics) {
        GameState.backLayer.setPosition(0, 0);
        GameState.backLayer.paint(graphics);
        GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
        GameState.frontLayer.paint(graphics);
        // Both corner icons are drawn in either input mode, unlike the menus, which draw
        // selectIcon only with keys.
        graphics.drawImage(GameState.selectIcon, 0, 128, 36);
        graphics.drawImage(GameState.backIcon, 128, 128, 40);
        // Layer.setPosition sets the sprite's top-left corner, so leftSprite goes to x 12 and is
        // vertically centred on row 61. A 10-pixel-tall sprite would have its top at y 56.
        GameState.leftSprite.setTransform(Sprite.TRANS_NONE);
        GameState.leftSprite.setPosition(12, 61 - (GameState.leftSprite.getHeight() >> 1));
        // Mirrored, the right sprite faces the opposite way.
        GameState.rightSprite.setTransform(Sprite.TRANS_MIRROR);
        // The position is computed from leftSprite's width and height. An 8 by 10 sprite puts
        // rightSprite's top-left at (112, 56).
        GameState.rightSprite.setPosition(116 - (GameState.leftSprite.getWidth() >> 1), 61 - (GameState.leftSprite.getHeight() >> 1));
        RenderConfig.language = GameState.menuIndex;
        // Each entry paints its arrows by its own rule. Entry 0 paints only rightSprite, 1 both,
        // and 4 only leftSprite. Entry 2 paints rightSprite only when arabicSupported or
        // bengaliSupported is true, and entry 3 only when arabicSupported is true.
        if (GameState.menuIndex == 0) {
            BitmapFont.drawString(graphics, 1, Texts.languageNames[0], 64, 61, 3, -1);
            GameState.rightSprite.paint(graphics);
        } else if (GameState.menuIndex == 1) {
            BitmapFont.drawString(graphics, 1, Texts.languageNames[1], 64, 61, 3, -1);
            GameState.leftSprite.paint(graphics);
            GameState.rightSprite.paint(graphics);
        } else if (GameState.menuIndex == 2) {
            BitmapFont.drawString(graphics, 1, Texts.languageNames[2], 64, 61, 3, -1);
            GameState.leftSprite.paint(graphics);
            if (BitmapFont.arabicSupported || BitmapFont.bengaliSupported) {
                GameState.rightSprite.paint(graphics);
            }
        } else {
            // Entry 3 returns early after its sprites. Entry 4 draws its name and leftSprite. Any
            // other menuIndex draws no name and no arrows, although language has already been set
            // to that value.
            if (GameState.menuIndex == 3) {
                BitmapFont.drawString(graphics, 1, Texts.languageNames[3], 64, 61, 3, -1);
                GameState.leftSprite.paint(graphics);
                if (BitmapFont.arabicSupported) {
                    GameState.rightSprite.paint(graphics);
                }

                return;
            }

            if (GameState.menuIndex == 4) {
                BitmapFont.drawString(graphics, 1, Texts.languageNames[4], 64, 61, 3, -1);
                GameState.leftSprite.paint(graphics);
            }
        }

    }

    /**
     * The start-up sound question clears to black and draws leftSprite twice, mirrored, on each
     * side of the highlighted row. Its rows reuse exitItems text for the entries.
     */
    public static void paintSoundQuestion(Graphics graphics) {
        updateBlink();
        // This screen clears to black and draws no background layers and no backIcon, so only the
        // question, its two answers, the sprites and selectIcon appear.
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, 128, 128);
        if (!GameState.touchMode) {
            graphics.drawImage(GameState.selectIcon, 0, 128, 36);
            if (GameState.menuIndex == 1) {
                GameState.leftSprite.setTransform(Sprite.TRANS_NONE);
                // 3 * width >> 1 means (3 * width) / 2, because * binds tighter than >>. For a
                // 10-pixel-wide sprite this is 64 + 15 - 5 = 74, and the mirrored copy goes to 64
                // - 15 - 5 = 44, so the two copies end 10 pixels either side of x 64. The y is the
                // row minus a third of the height: 47 for a 9-pixel sprite.
                GameState.leftSprite.setPosition(64 + (3 * GameState.leftSprite.getWidth() >> 1) - (GameState.leftSprite.getWidth() >> 1), 50 - GameState.leftSprite.getHeight() / 3);
                GameState.leftSprite.paint(graphics);
                // The same sprite is drawn twice with different transforms. The transform has to
                // be reset to TRANS_NONE on the next paint, and the branches below do that.
                GameState.leftSprite.setTransform(Sprite.TRANS_MIRROR);
                GameState.leftSprite.setPosition(64 - (3 * GameState.leftSprite.getWidth() >> 1) - (GameState.leftSprite.getWidth() >> 1), 50 - GameState.leftSprite.getHeight() / 3);
                GameState.leftSprite.paint(graphics);
                // The question is soundQuestion 0 at y 25, and the answers reuse exitItems 1 and 2
                // on rows 50 and 75. These rows are closer together than the 43 and 79 rows of the
                // exit and quit questions.
                BitmapFont.drawString(graphics, 0, Texts.soundQuestion[0][RenderConfig.language], 64, 25, 3, -1);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.exitItems[1][RenderConfig.language], 64, 50, 3, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.exitItems[1][RenderConfig.language], 64, 50, 3, -1);
                }

                BitmapFont.drawString(graphics, 1, Texts.exitItems[2][RenderConfig.language], 64, 75, 3, -1);
            } else if (GameState.menuIndex == 2) {
                GameState.leftSprite.setTransform(Sprite.TRANS_NONE);
                GameState.leftSprite.setPosition(64 + (3 * GameState.leftSprite.getWidth() >> 1) - (GameState.leftSprite.getWidth() >> 1), 75 - GameState.leftSprite.getHeight() / 3);
                GameState.leftSprite.paint(graphics);
                GameState.leftSprite.setTransform(Sprite.TRANS_MIRROR);
                GameState.leftSprite.setPosition(64 - (3 * GameState.leftSprite.getWidth() >> 1) - (GameState.leftSprite.getWidth() >> 1), 75 - GameState.leftSprite.getHeight() / 3);
                GameState.leftSprite.paint(graphics);
                BitmapFont.drawString(graphics, 0, Texts.soundQuestion[0][RenderConfig.language], 64, 25, 3, -1);
                BitmapFont.drawString(graphics, 1, Texts.exitItems[1][RenderConfig.language], 64, 50, 3, -1);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.exitItems[2][RenderConfig.language], 64, 75, 3, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.exitItems[2][RenderConfig.language], 64, 75, 3, -1);
                }
            }
        } else {
            // Touch mode shows the question and both answers with no sprites and no blink.
            BitmapFont.drawString(graphics, 0, Texts.soundQuestion[0][RenderConfig.language], 64, 25, 3, -1);
            BitmapFont.drawString(graphics, 1, Texts.exitItems[1][RenderConfig.language], 64, 50, 3, -1);
            BitmapFont.drawString(graphics, 1, Texts.exitItems[2][RenderConfig.language], 64, 75, 3, -1);
        }

    }

    /**
     * Sound panel. Its entries are indexed 1 to 3. The sound and music icons are drawn whatever
     * the input mode.
     */
    public static void paintSoundPanel(Graphics graphics) {
        updateBlink();
        GameState.backLayer.setPosition(0, 0);
        GameState.backLayer.paint(graphics);
        GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
        GameState.frontLayer.paint(graphics);
        graphics.drawImage(GameState.backIcon, 128, 128, 40);
        // The heading soundItems 0 is drawn in both modes.
        BitmapFont.drawString(graphics, 0, Texts.soundItems[0][RenderConfig.language], 64, 25, 3, -1);
        if (!GameState.touchMode) {
            graphics.drawImage(GameState.selectIcon, 0, 128, 36);
            // Entry 1 is the row at y 43 and entry 3 the row at y 79. The text for entry 2,
            // soundItems 2 at row 61, is drawn only while menuIndex is 2. updateTransition opens
            // this panel with menuIndex 1.
            if (GameState.menuIndex == 1) {
                graphics.drawImage(GameState.cursorImage, 62, 43, 3);
                graphics.drawImage(GameState.blankImage, 62, 79, 3);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.soundItems[1][RenderConfig.language], 42, 43, 6, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.soundItems[1][RenderConfig.language], 42, 43, 6, -1);
                }

                BitmapFont.drawString(graphics, 1, Texts.soundItems[3][RenderConfig.language], 42, 79, 6, -1);
            } else if (GameState.menuIndex == 2) {
                // In this state, row 61 gets the cursor and rows 43 and 79 get blankImage.
                graphics.drawImage(GameState.blankImage, 62, 43, 3);
                graphics.drawImage(GameState.cursorImage, 62, 61, 3);
                graphics.drawImage(GameState.blankImage, 62, 79, 3);
                BitmapFont.drawString(graphics, 1, Texts.soundItems[1][RenderConfig.language], 42, 43, 6, -1);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.soundItems[2][RenderConfig.language], 42, 61, 6, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.soundItems[2][RenderConfig.language], 42, 61, 6, -1);
                }

                BitmapFont.drawString(graphics, 1, Texts.soundItems[3][RenderConfig.language], 42, 79, 6, -1);
            } else if (GameState.menuIndex == 3) {
                graphics.drawImage(GameState.blankImage, 62, 43, 3);
                graphics.drawImage(GameState.cursorImage, 62, 79, 3);
                BitmapFont.drawString(graphics, 1, Texts.soundItems[1][RenderConfig.language], 42, 43, 6, -1);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.soundItems[3][RenderConfig.language], 42, 79, 6, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.soundItems[3][RenderConfig.language], 42, 79, 6, -1);
                }
            }
        } else {
            graphics.drawImage(GameState.blankImage, 62, 43, 3);
            graphics.drawImage(GameState.blankImage, 62, 79, 3);
            BitmapFont.drawString(graphics, 1, Texts.soundItems[1][RenderConfig.language], 42, 43, 6, -1);
            BitmapFont.drawString(graphics, 1, Texts.soundItems[3][RenderConfig.language], 42, 79, 6, -1);
        }

        // The icons show the Audio state at paint time, so a change to Audio.enabled or
        // volumeSetting appears on the next frame. Anchor 6 is VCENTER|LEFT, so the on/off icon
        // starts at x 86, centred on row 43.
        if (Audio.enabled) {
            graphics.drawImage(GameState.soundOnImage, 86, 43, 6);
        } else {
            graphics.drawImage(GameState.soundOffImage, 86, 43, 6);
        }

        // Only volumeSetting values 0 to 3 have an icon, centred vertically on row 79 from x 64.
        // Any other value leaves that slot empty.
        if (Audio.volumeSetting == 0) {
            graphics.drawImage(GameState.volumeIcon0, 64, 79, 6);
        } else if (Audio.volumeSetting == 1) {
            graphics.drawImage(GameState.volumeIcon1, 64, 79, 6);
        } else if (Audio.volumeSetting == 2) {
            graphics.drawImage(GameState.volumeIcon2, 64, 79, 6);
        } else if (Audio.volumeSetting == 3) {
            graphics.drawImage(GameState.volumeIcon3, 64, 79, 6);
        }

    }

    /**
     * Paints one frame of the intro page chosen by animStage. Each page advances frameCount, draws
     * a bar through BarRenderer.drawBar once the count passes its threshold, passes true as the
     * bar's last argument from a later frame, and then types its text through charsShown. This
     * method never changes animStage and never resets frameCount or the reveal counts.
     */
    public static void paintIntroScroll(Graphics graphics) {
        // Clears to black and outlines the screen in blue. drawRect with size 127 covers pixels 0
        // to 127. Pages 1 and up paint background layers over this outline.
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, 128, 128);
        graphics.setColor(0, 0, 250);
        graphics.drawRect(0, 0, 127, 127);
        if (animStage == 0) {
            ++frameCount;
            // The scroll image is optional. When it is null, page 0 still counts frames and types
            // its texts over the black screen.
            if (GameState.scrollImage != null) {
                // Three copies side by side, shifted left by scrollOffset, keep the strip filled
                // while it moves. A 100-pixel-wide image at offset 20 starts its copies at x -20,
                // 80 and 180. The strip reaches at least twice the image width at every offset.
                graphics.drawImage(GameState.scrollImage, -scrollOffset, 0, 0);
                graphics.drawImage(GameState.scrollImage, GameState.scrollImage.getWidth() - scrollOffset, 0, 0);
                graphics.drawImage(GameState.scrollImage, (GameState.scrollImage.getWidth() << 1) - scrollOffset, 0, 0);
                // At offset equal to the width, the second copy sits at x 0, where the first copy
                // was at offset 0. The wrap to 0 therefore continues the same picture.
                if (scrollOffset < GameState.scrollImage.getWidth()) {
                    ++scrollOffset;
                } else {
                    scrollOffset = 0;
                }
            }

            // From frame 11 the bottom text gains one character per frame. Its box starts at
            // margin plus selectIcon's width and is two icon widths narrower, so it stays between
            // the corner icons. A 16-pixel icon gives x 28, width 72 and top y 128 - 36 = 92.
            if (frameCount > 10) {
                ++charsShown;
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.introLines[4][RenderConfig.language]}, margin + GameState.selectIcon.getWidth(), 128 - lineHeight * 3, 128 - (margin << 1) - (GameState.selectIcon.getWidth() << 1), 7, 0, 0, charsShown, true);
            }

            // From frame 71 the bar is drawn at (12, 12), 104 pixels wide, with its last argument
            // false on frames 71 to 89 and true from frame 90. It is 60 pixels tall (five rows),
            // or 72 pixels (six rows) for languages 2, 3 and 4.
            if (frameCount > 70) {
                // Languages 2, 3 and 4 get a six-line box in place of five, presumably to fit
                // longer wrapped text.
                if (RenderConfig.language != 2 && RenderConfig.language != 3 && RenderConfig.language != 4) {
                    if (frameCount < 90) {
                        BarRenderer.drawBar(graphics, 10, margin, lineHeight, 128 - (margin << 1), lineHeight * 5, 0, false);
                    } else {
                        BarRenderer.drawBar(graphics, 10, margin, lineHeight, 128 - (margin << 1), lineHeight * 5, 0, true);
                    }
                } else if (frameCount < 90) {
                    BarRenderer.drawBar(graphics, 10, margin, lineHeight, 128 - (margin << 1), lineHeight * 6, 0, false);
                } else {
                    BarRenderer.drawBar(graphics, 10, margin, lineHeight, 128 - (margin << 1), lineHeight * 6, 0, true);
                }
            }

            // The upper text starts typing at frame 91, one frame after the bar's flag turns true,
            // at (12, 18) in a 104-pixel box.
            if (frameCount > 90) {
                ++secondCharsShown;
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.introLines[5][RenderConfig.language]}, margin, lineHeight + padding, 128 - (margin << 1), 7, 0, 0, secondCharsShown, true);
            }
        } else if (animStage == 1) {
            // Pages 1 to 3 share one timeline. The bar's flag is false on frames 11 to 39 and true
            // from frame 40, and the header and body start on frame 41. The bar is six rows (72
            // pixels) tall, and its style argument is the page number.
            GameState.backLayer.setPosition(0, 0);
            GameState.backLayer.paint(graphics);
            GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
            GameState.frontLayer.paint(graphics);
            ++frameCount;
            if (frameCount > 10) {
                if (frameCount < 40) {
                    BarRenderer.drawBar(graphics, 10, margin, lineHeight, 128 - (margin << 1), lineHeight * 6, 1, false);
                } else {
                    BarRenderer.drawBar(graphics, 10, margin, lineHeight, 128 - (margin << 1), lineHeight * 6, 1, true);
                }
            }

            if (frameCount > 40) {
                ++charsShown;
                // The header is a fixed string drawn in full in style 2 at (12, 6), above the body
                // at y 18. Only the body is typed out.
                BitmapFont.drawString(graphics, 2, "RUSLA", margin, padding, 6, -1);
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.introLines[0][RenderConfig.language]}, margin, lineHeight + padding, 128 - (margin << 1), 7, 0, 0, charsShown, true);
            }
        } else if (animStage == 2) {
            GameState.backLayer.setPosition(0, 0);
            GameState.backLayer.paint(graphics);
            GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
            GameState.frontLayer.paint(graphics);
            ++frameCount;
            if (frameCount > 10) {
                if (frameCount < 40) {
                    BarRenderer.drawBar(graphics, 10, margin, lineHeight, 128 - (margin << 1), lineHeight * 6, 2, false);
                } else {
                    BarRenderer.drawBar(graphics, 10, margin, lineHeight, 128 - (margin << 1), lineHeight * 6, 2, true);
                }
            }

            if (frameCount > 40) {
                ++charsShown;
                BitmapFont.drawString(graphics, 2, "ROBERTO", margin, padding, 6, -1);
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.introLines[1][RenderConfig.language]}, margin, lineHeight + padding, 128 - (margin << 1), 7, 0, 0, charsShown, true);
            }
        } else if (animStage == 3) {
            GameState.backLayer.setPosition(0, 0);
            GameState.backLayer.paint(graphics);
            GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
            GameState.frontLayer.paint(graphics);
            ++frameCount;
            if (frameCount > 10) {
                if (frameCount < 40) {
                    BarRenderer.drawBar(graphics, 10, margin, lineHeight, 128 - (margin << 1), lineHeight * 6, 3, false);
                } else {
                    BarRenderer.drawBar(graphics, 10, margin, lineHeight, 128 - (margin << 1), lineHeight * 6, 3, true);
                }
            }

            if (frameCount > 40) {
                ++charsShown;
                BitmapFont.drawString(graphics, 2, "MAX FIREHEART", margin, padding, 6, -1);
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.introLines[2][RenderConfig.language]}, margin, lineHeight + padding, 128 - (margin << 1), 7, 0, 0, charsShown, true);
            }
        } else if (animStage >= 4) {
            // Page 4 and any higher animStage share this layout: a seven-row (84-pixel) bar with
            // style 4, the same 11 and 40 frame thresholds, and no header.
            GameState.backLayer.setPosition(0, 0);
            GameState.backLayer.paint(graphics);
            GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
            GameState.frontLayer.paint(graphics);
            ++frameCount;
            if (frameCount > 10) {
                if (frameCount < 40) {
                    BarRenderer.drawBar(graphics, 10, margin, lineHeight, 128 - (margin << 1), lineHeight * 7, 4, false);
                } else {
                    BarRenderer.drawBar(graphics, 10, margin, lineHeight, 128 - (margin << 1), lineHeight * 7, 4, true);
                }
            }

            if (frameCount > 40) {
                ++charsShown;
                // In the last stage, languages other than 3 and 4 add padding on both sides.
                // Languages 3 and 4 use the full margin-only width.
                if (RenderConfig.language != 3 && RenderConfig.language != 4) {
                    // The padded box is at x 12 + 6 = 18 and is 128 - 24 - 12 = 92 pixels wide,
                    // with the text at y 18.
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.introLines[3][RenderConfig.language]}, margin + padding, lineHeight + padding, 128 - (margin << 1) - (padding << 1), 7, 0, 0, charsShown, true);
                } else {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.introLines[3][RenderConfig.language]}, margin, lineHeight + padding, 128 - (margin << 1), 7, 0, 0, charsShown, true);
                }
            }
        }

        // Pages 1 to 3 add barImage with anchor 33 (HCENTER|BOTTOM), so its bottom centre touches
        // the top of selectIcon at x 64. They also make six swatch calls at (6, 6), (6, 12), (6,
        // 18), (122, 6), (122, 12) and (122, 18), each passing 3 and 3 next, and the colour name
        // "RED".
        if (animStage > 0 && animStage < 4) {
            graphics.drawImage(GameState.barImage, 64, 128 - GameState.selectIcon.getHeight(), 33);
            BarRenderer.drawSwatch(graphics, padding, padding, padding >> 1, padding >> 1, "RED");
            BarRenderer.drawSwatch(graphics, padding, padding << 1, padding >> 1, padding >> 1, "RED");
            BarRenderer.drawSwatch(graphics, padding, padding * 3, padding >> 1, padding >> 1, "RED");
            BarRenderer.drawSwatch(graphics, 128 - padding, padding, padding >> 1, padding >> 1, "RED");
            BarRenderer.drawSwatch(graphics, 128 - padding, padding << 1, padding >> 1, padding >> 1, "RED");
            BarRenderer.drawSwatch(graphics, 128 - padding, padding * 3, padding >> 1, padding >> 1, "RED");
        }

        // The corner icons are drawn last on every page, so no layer, bar or text can cover them.
        graphics.drawImage(GameState.selectIcon, 0, 128, 36);
        graphics.drawImage(GameState.backIcon, 128, 128, 40);
    }

    /**
     * Continue or new game, for a saved game. When eraseWarning is set, it shows a different pair
     * of entries under a wrapped caption and hides the top-right bar.
     */
    public static void paintContinuePrompt(Graphics graphics) {
        updateBlink();
        GameState.backLayer.setPosition(0, 0);
        GameState.backLayer.paint(graphics);
        GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
        GameState.frontLayer.paint(graphics);
        if (!GameState.touchMode) {
            // backIcon is left out while eraseWarning is set, in both input modes. The erase
            // confirmation shows selectIcon alone with keys.
            if (!eraseWarning) {
                graphics.drawImage(GameState.backIcon, 128, 128, 40);
            }

            graphics.drawImage(GameState.selectIcon, 0, 128, 36);
            // Rows are at y 61 and 79, lower than the main menu rows, leaving room above for the
            // wrapped caption in the eraseWarning layout.
            if (GameState.menuIndex == 0) {
                if (!eraseWarning) {
                    graphics.drawImage(GameState.cursorImage, 62, 61, 3);
                    graphics.drawImage(GameState.blankImage, 62, 79, 3);
                    if (blinkOn) {
                        BitmapFont.drawString(graphics, 2, Texts.promptItems[0][RenderConfig.language], 42, 61, 6, -1);
                    } else {
                        BitmapFont.drawString(graphics, 1, Texts.promptItems[0][RenderConfig.language], 42, 61, 6, -1);
                    }

                    BitmapFont.drawString(graphics, 1, Texts.promptItems[1][RenderConfig.language], 42, 79, 6, -1);
                } else {
                    graphics.drawImage(GameState.cursorImage, 62, 61, 3);
                    graphics.drawImage(GameState.blankImage, 62, 79, 3);
                    // The caption promptItems 4 is wrapped into a 64-pixel box at (39, 19) and
                    // shown in full. The rows become promptItems 2 and 5 in place of 0 and 1, and
                    // the cursor follows menuIndex as in the first layout.
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.promptItems[4][RenderConfig.language]}, 39, 19, 64, 7, 0, 0, Texts.promptItems[4][RenderConfig.language].length(), true);
                    if (blinkOn) {
                        BitmapFont.drawString(graphics, 2, Texts.promptItems[2][RenderConfig.language], 42, 61, 6, -1);
                    } else {
                        BitmapFont.drawString(graphics, 1, Texts.promptItems[2][RenderConfig.language], 42, 61, 6, -1);
                    }

                    BitmapFont.drawString(graphics, 1, Texts.promptItems[5][RenderConfig.language], 42, 79, 6, -1);
                }
            } else if (GameState.menuIndex == 1) {
                if (!eraseWarning) {
                    graphics.drawImage(GameState.blankImage, 62, 61, 3);
                    graphics.drawImage(GameState.cursorImage, 62, 79, 3);
                    BitmapFont.drawString(graphics, 1, Texts.promptItems[0][RenderConfig.language], 42, 61, 6, -1);
                    if (blinkOn) {
                        BitmapFont.drawString(graphics, 2, Texts.promptItems[1][RenderConfig.language], 42, 79, 6, -1);
                    } else {
                        BitmapFont.drawString(graphics, 1, Texts.promptItems[1][RenderConfig.language], 42, 79, 6, -1);
                    }
                } else {
                    graphics.drawImage(GameState.blankImage, 62, 61, 3);
                    graphics.drawImage(GameState.cursorImage, 62, 79, 3);
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.promptItems[4][RenderConfig.language]}, 39, 19, 64, 7, 0, 0, Texts.promptItems[4][RenderConfig.language].length(), true);
                    BitmapFont.drawString(graphics, 1, Texts.promptItems[2][RenderConfig.language], 42, 61, 6, -1);
                    if (blinkOn) {
                        BitmapFont.drawString(graphics, 2, Texts.promptItems[5][RenderConfig.language], 42, 79, 6, -1);
                    } else {
                        BitmapFont.drawString(graphics, 1, Texts.promptItems[5][RenderConfig.language], 42, 79, 6, -1);
                    }
                }
            } else if (GameState.menuIndex == GameState.SCREEN_LEVELS) {
                // When menuIndex equals GameState.SCREEN_LEVELS, both rows get blankImage while
                // row 0 still blinks. This branch ignores eraseWarning.
                graphics.drawImage(GameState.blankImage, 62, 61, 3);
                graphics.drawImage(GameState.blankImage, 62, 79, 3);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.promptItems[0][RenderConfig.language], 42, 61, 6, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.promptItems[0][RenderConfig.language], 42, 61, 6, -1);
                }

                BitmapFont.drawString(graphics, 1, Texts.promptItems[1][RenderConfig.language], 42, 79, 6, -1);
            }
        } else {
            if (!eraseWarning) {
                graphics.drawImage(GameState.backIcon, 128, 128, 40);
            }

            // In touch mode both markers are blank and no row blinks. The eraseWarning caption and
            // alternate rows still appear for menuIndex 0 or 1, and any other menuIndex apart from
            // SCREEN_LEVELS draws only the markers.
            graphics.drawImage(GameState.blankImage, 62, 61, 3);
            graphics.drawImage(GameState.blankImage, 62, 79, 3);
            if (GameState.menuIndex == 0) {
                if (!eraseWarning) {
                    BitmapFont.drawString(graphics, 1, Texts.promptItems[0][RenderConfig.language], 42, 61, 6, -1);
                    BitmapFont.drawString(graphics, 1, Texts.promptItems[1][RenderConfig.language], 42, 79, 6, -1);
                } else {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.promptItems[4][RenderConfig.language]}, 39, 19, 64, 7, 0, 0, Texts.promptItems[4][RenderConfig.language].length(), true);
                    BitmapFont.drawString(graphics, 1, Texts.promptItems[2][RenderConfig.language], 42, 61, 6, -1);
                    BitmapFont.drawString(graphics, 1, Texts.promptItems[5][RenderConfig.language], 42, 79, 6, -1);
                }
            } else if (GameState.menuIndex == 1) {
                if (!eraseWarning) {
                    BitmapFont.drawString(graphics, 1, Texts.promptItems[0][RenderConfig.language], 42, 61, 6, -1);
                    BitmapFont.drawString(graphics, 1, Texts.promptItems[1][RenderConfig.language], 42, 79, 6, -1);
                } else {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.promptItems[4][RenderConfig.language]}, 39, 19, 64, 7, 0, 0, Texts.promptItems[4][RenderConfig.language].length(), true);
                    BitmapFont.drawString(graphics, 1, Texts.promptItems[2][RenderConfig.language], 42, 61, 6, -1);
                    BitmapFont.drawString(graphics, 1, Texts.promptItems[5][RenderConfig.language], 42, 79, 6, -1);
                }
            } else if (GameState.menuIndex == GameState.SCREEN_LEVELS) {
                BitmapFont.drawString(graphics, 1, Texts.promptItems[0][RenderConfig.language], 42, 61, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.promptItems[1][RenderConfig.language], 42, 79, 6, -1);
            }
        }

    }

    /**
     * Hero select. Animation frames advance only while paused is 0, but they are painted every
     * call. menuIndex 4 pages by subIndex through the same three panels as menuIndex 0 to 2.
     */
    public static void paintHeroSelect(Graphics graphics) {
        graphics.setColor(0, 0, 0);
        GameState.backLayer.setPosition(0, 0);
        GameState.backLayer.paint(graphics);
        GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
        GameState.frontLayer.paint(graphics);
        // Both corner icons show in either input mode. updateTransition treats menuIndex 4 on this
        // screen as the way back to the main menu and any other value as going on to the pre-game
        // help.
        graphics.drawImage(GameState.backIcon, 128, 128, 40);
        graphics.drawImage(GameState.selectIcon, 0, 128, 36);
        // The inner test for language 2 can never be true, because the outer condition already
        // excludes language 2. Languages 1 and 2 split the heading after the 11th character, so
        // those heading texts must be at least 11 characters long, or substring throws.
        if (RenderConfig.language != 1 && RenderConfig.language != 2) {
            if (RenderConfig.language == 2) {
                BitmapFont.drawString(graphics, 1, Texts.heroTexts[0][RenderConfig.language].substring(0, 11), 64, 5, 3, -1);
                BitmapFont.drawString(graphics, 1, Texts.heroTexts[0][RenderConfig.language].substring(11), 64, 20, 3, -1);
            } else {
                BitmapFont.drawString(graphics, 1, Texts.heroTexts[0][RenderConfig.language], 64, 20, 3, -1);
            }
        } else {
            // With a 16-character heading, characters 0 to 10 go on the line at y 10 and the last
            // 5 on the line at y 20. Other languages draw the whole heading on the line at y 20.
            BitmapFont.drawString(graphics, 1, Texts.heroTexts[0][RenderConfig.language].substring(0, 11), 64, 10, 3, -1);
            BitmapFont.drawString(graphics, 1, Texts.heroTexts[0][RenderConfig.language].substring(11), 64, 20, 3, -1);
        }

        // menuIndex 0 to 2 pick the hero whose portrait, name (heroTexts 4, 5 or 6) and animated
        // preview are shown, and menuIndex 4 pages the same three through subIndex. Any other
        // menuIndex shows only the heading, layers and icons.
        if (GameState.menuIndex == 0) {
            // The portrait is centred at (64, 43) and the name at (64, 61). The preview sprite
            // paints wherever it was last positioned, since this method never moves it.
            graphics.drawImage(GameState.heroPortrait1, 64, 43, 3);
            BitmapFont.drawString(graphics, 0, Texts.heroTexts[4][RenderConfig.language], 64, 61, 3, -1);
            if (GameState.paused == 0) {
                GameState.heroPreview1.nextFrame();
            }

            GameState.heroPreview1.paint(graphics);
            // Language 4 draws all three bars 2 px tall first and then the text above them at y
            // 72, 84 and 96. Other languages draw bars 4 px tall, each straight after its text
            // line.
            if (RenderConfig.language == 4) {
                // The stat labels heroTexts 1 to 3 are the same for every hero; only the bar
                // lengths change. Hero 1 gets 40, 23 and 10, hero 2 gets 10, 40 and 23, and hero 3
                // gets 23, 10 and 40, on rows 81, 93 and 105. Every bar starts at x 67, so a
                // 40-pixel bar ends at x 107.
                drawGradientBar(graphics, 16580352, 458496, 67, 81, 40, 2, 1);
                drawGradientBar(graphics, 16580352, 458496, 67, 93, 23, 2, 1);
                drawGradientBar(graphics, 16580352, 458496, 67, 105, 10, 2, 1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[1][RenderConfig.language], 67, 72, 36, -1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[2][RenderConfig.language], 67, 84, 36, -1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[3][RenderConfig.language], 67, 96, 36, -1);
            } else {
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[1][RenderConfig.language], 67, 73, 36, -1);
                drawGradientBar(graphics, 16580352, 458496, 67, 81, 40, 4, 1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[2][RenderConfig.language], 67, 85, 36, -1);
                drawGradientBar(graphics, 16580352, 458496, 67, 93, 23, 4, 1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[3][RenderConfig.language], 67, 97, 36, -1);
                drawGradientBar(graphics, 16580352, 458496, 67, 105, 10, 4, 1);
            }
        } else if (GameState.menuIndex == 1) {
            graphics.drawImage(GameState.heroPortrait2, 64, 43, 3);
            BitmapFont.drawString(graphics, 0, Texts.heroTexts[5][RenderConfig.language], 64, 61, 3, -1);
            if (GameState.paused == 0) {
                GameState.heroPreview2.nextFrame();
            }

            GameState.heroPreview2.paint(graphics);
            if (RenderConfig.language == 4) {
                drawGradientBar(graphics, 16580352, 458496, 67, 81, 10, 2, 1);
                drawGradientBar(graphics, 16580352, 458496, 67, 93, 40, 2, 1);
                drawGradientBar(graphics, 16580352, 458496, 67, 105, 23, 2, 1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[1][RenderConfig.language], 67, 72, 36, -1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[2][RenderConfig.language], 67, 84, 36, -1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[3][RenderConfig.language], 67, 96, 36, -1);
            } else {
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[1][RenderConfig.language], 67, 73, 36, -1);
                drawGradientBar(graphics, 16580352, 458496, 67, 81, 10, 4, 1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[2][RenderConfig.language], 67, 85, 36, -1);
                drawGradientBar(graphics, 16580352, 458496, 67, 93, 40, 4, 1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[3][RenderConfig.language], 67, 97, 36, -1);
                drawGradientBar(graphics, 16580352, 458496, 67, 105, 23, 4, 1);
            }
        } else if (GameState.menuIndex == 2) {
            graphics.drawImage(GameState.heroPortrait3, 64, 43, 3);
            BitmapFont.drawString(graphics, 0, Texts.heroTexts[6][RenderConfig.language], 64, 61, 3, -1);
            if (GameState.paused == 0) {
                GameState.heroPreview3.nextFrame();
            }

            GameState.heroPreview3.paint(graphics);
            if (RenderConfig.language == 4) {
                drawGradientBar(graphics, 16580352, 458496, 67, 81, 23, 2, 1);
                drawGradientBar(graphics, 16580352, 458496, 67, 93, 10, 2, 1);
                drawGradientBar(graphics, 16580352, 458496, 67, 105, 40, 2, 1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[1][RenderConfig.language], 67, 72, 36, -1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[2][RenderConfig.language], 67, 84, 36, -1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[3][RenderConfig.language], 67, 96, 36, -1);
            } else {
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[1][RenderConfig.language], 67, 73, 36, -1);
                drawGradientBar(graphics, 16580352, 458496, 67, 81, 23, 4, 1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[2][RenderConfig.language], 67, 85, 36, -1);
                drawGradientBar(graphics, 16580352, 458496, 67, 93, 10, 4, 1);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[3][RenderConfig.language], 67, 97, 36, -1);
                drawGradientBar(graphics, 16580352, 458496, 67, 105, 40, 4, 1);
            }
        } else if (GameState.menuIndex == 4) {
            // The paged form repeats the three panels by subIndex. Any subIndex outside 0 to 2
            // draws only the heading, layers and icons.
            if (GameState.subIndex == 0) {
                graphics.drawImage(GameState.heroPortrait1, 64, 43, 3);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[4][RenderConfig.language], 64, 61, 3, -1);
                if (GameState.paused == 0) {
                    GameState.heroPreview1.nextFrame();
                }

                GameState.heroPreview1.paint(graphics);
                if (RenderConfig.language == 4) {
                    drawGradientBar(graphics, 16580352, 458496, 67, 81, 40, 2, 1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 93, 23, 2, 1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 105, 10, 2, 1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[1][RenderConfig.language], 67, 72, 36, -1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[2][RenderConfig.language], 67, 84, 36, -1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[3][RenderConfig.language], 67, 96, 36, -1);
                } else {
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[1][RenderConfig.language], 67, 73, 36, -1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 81, 40, 4, 1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[2][RenderConfig.language], 67, 85, 36, -1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 93, 23, 4, 1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[3][RenderConfig.language], 67, 97, 36, -1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 105, 10, 4, 1);
                }
            } else if (GameState.subIndex == 1) {
                graphics.drawImage(GameState.heroPortrait2, 64, 43, 3);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[5][RenderConfig.language], 64, 61, 3, -1);
                if (GameState.paused == 0) {
                    GameState.heroPreview2.nextFrame();
                }

                GameState.heroPreview2.paint(graphics);
                if (RenderConfig.language == 4) {
                    drawGradientBar(graphics, 16580352, 458496, 67, 81, 10, 2, 1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 93, 40, 2, 1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 105, 23, 2, 1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[1][RenderConfig.language], 67, 72, 36, -1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[2][RenderConfig.language], 67, 84, 36, -1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[3][RenderConfig.language], 67, 96, 36, -1);
                } else {
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[1][RenderConfig.language], 67, 73, 36, -1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 81, 10, 4, 1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[2][RenderConfig.language], 67, 85, 36, -1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 93, 40, 4, 1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[3][RenderConfig.language], 67, 97, 36, -1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 105, 23, 4, 1);
                }
            } else if (GameState.subIndex == 2) {
                if (GameState.paused == 0) {
                    GameState.heroPreview3.nextFrame();
                }

                GameState.heroPreview3.paint(graphics);
                graphics.drawImage(GameState.heroPortrait3, 64, 43, 3);
                BitmapFont.drawString(graphics, 0, Texts.heroTexts[6][RenderConfig.language], 64, 61, 3, -1);
                if (RenderConfig.language == 4) {
                    drawGradientBar(graphics, 16580352, 458496, 67, 81, 23, 2, 1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 93, 10, 2, 1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 105, 40, 2, 1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[1][RenderConfig.language], 67, 72, 36, -1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[2][RenderConfig.language], 67, 84, 36, -1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[3][RenderConfig.language], 67, 96, 36, -1);
                } else {
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[1][RenderConfig.language], 67, 73, 36, -1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 81, 23, 4, 1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[2][RenderConfig.language], 67, 85, 36, -1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 93, 10, 4, 1);
                    BitmapFont.drawString(graphics, 0, Texts.heroTexts[3][RenderConfig.language], 67, 97, 36, -1);
                    drawGradientBar(graphics, 16580352, 458496, 67, 105, 40, 4, 1);
                }
            }
        }

    }

    /**
     * Draws three rows from pauseItems 0 to 2 at y 25, 43 and 61, with no backIcon. handleKey
     * opens this screen with menuIndex 0 and reads selection 0 as resume, 1 as the sound panel and
     * 2 as the quit question.
     */
    public static void paintPauseMenu(Graphics graphics) {
        updateBlink();
        graphics.setColor(0, 0, 0);
        GameState.backLayer.setPosition(0, 0);
        GameState.backLayer.paint(graphics);
        GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
        GameState.frontLayer.paint(graphics);
        // With keys, a menuIndex outside 0 to 2 shows only the layers and selectIcon. Touch mode
        // shows all three rows plain.
        if (!GameState.touchMode) {
            graphics.drawImage(GameState.selectIcon, 0, 128, 36);
            if (GameState.menuIndex == 0) {
                graphics.drawImage(GameState.cursorImage, 62, 25, 3);
                graphics.drawImage(GameState.blankImage, 62, 43, 3);
                graphics.drawImage(GameState.blankImage, 62, 61, 3);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.pauseItems[0][RenderConfig.language], 42, 25, 6, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.pauseItems[0][RenderConfig.language], 42, 25, 6, -1);
                }

                BitmapFont.drawString(graphics, 1, Texts.pauseItems[1][RenderConfig.language], 42, 43, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.pauseItems[2][RenderConfig.language], 42, 61, 6, -1);
            } else if (GameState.menuIndex == 1) {
                graphics.drawImage(GameState.blankImage, 62, 25, 3);
                graphics.drawImage(GameState.cursorImage, 62, 43, 3);
                graphics.drawImage(GameState.blankImage, 62, 61, 3);
                BitmapFont.drawString(graphics, 1, Texts.pauseItems[0][RenderConfig.language], 42, 25, 6, -1);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.pauseItems[1][RenderConfig.language], 42, 43, 6, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.pauseItems[1][RenderConfig.language], 42, 43, 6, -1);
                }

                BitmapFont.drawString(graphics, 1, Texts.pauseItems[2][RenderConfig.language], 42, 61, 6, -1);
            } else if (GameState.menuIndex == 2) {
                graphics.drawImage(GameState.blankImage, 62, 25, 3);
                graphics.drawImage(GameState.blankImage, 62, 43, 3);
                graphics.drawImage(GameState.cursorImage, 62, 61, 3);
                BitmapFont.drawString(graphics, 1, Texts.pauseItems[0][RenderConfig.language], 42, 25, 6, -1);
                BitmapFont.drawString(graphics, 1, Texts.pauseItems[1][RenderConfig.language], 42, 43, 6, -1);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.pauseItems[2][RenderConfig.language], 42, 61, 6, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.pauseItems[2][RenderConfig.language], 42, 61, 6, -1);
                }
            }
        } else {
            graphics.drawImage(GameState.blankImage, 62, 25, 3);
            graphics.drawImage(GameState.blankImage, 62, 43, 3);
            graphics.drawImage(GameState.blankImage, 62, 61, 3);
            BitmapFont.drawString(graphics, 1, Texts.pauseItems[0][RenderConfig.language], 42, 25, 6, -1);
            BitmapFont.drawString(graphics, 1, Texts.pauseItems[1][RenderConfig.language], 42, 43, 6, -1);
            BitmapFont.drawString(graphics, 1, Texts.pauseItems[2][RenderConfig.language], 42, 61, 6, -1);
        }

    }

    /**
     * Uses the exit-question layout with quitItems: the question at y 25 and the answers at rows
     * 43 and 79. Unlike the exit question, it draws no backIcon.
     */
    public static void paintQuitMenu(Graphics graphics) {
        updateBlink();
        GameState.backLayer.setPosition(0, 0);
        GameState.backLayer.paint(graphics);
        GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
        GameState.frontLayer.paint(graphics);
        if (!GameState.touchMode) {
            graphics.drawImage(GameState.selectIcon, 0, 128, 36);
            // handleKey opens this screen with menuIndex 1, so the first answer is highlighted.
            // Leaving through updateTransition goes to the main menu, sets Level.showIntro and
            // releases the boss and player images.
            if (GameState.menuIndex == 1) {
                BitmapFont.drawString(graphics, 0, Texts.quitItems[0][RenderConfig.language], 64, 25, 3, -1);
                graphics.drawImage(GameState.cursorImage, 62, 43, 3);
                graphics.drawImage(GameState.blankImage, 62, 79, 3);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.quitItems[1][RenderConfig.language], 64, 43, 3, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.quitItems[1][RenderConfig.language], 64, 43, 3, -1);
                }

                BitmapFont.drawString(graphics, 1, Texts.quitItems[2][RenderConfig.language], 64, 79, 3, -1);
            } else if (GameState.menuIndex == 2) {
                BitmapFont.drawString(graphics, 0, Texts.quitItems[0][RenderConfig.language], 64, 25, 3, -1);
                graphics.drawImage(GameState.blankImage, 62, 43, 3);
                graphics.drawImage(GameState.cursorImage, 62, 79, 3);
                BitmapFont.drawString(graphics, 1, Texts.quitItems[1][RenderConfig.language], 64, 43, 3, -1);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.quitItems[2][RenderConfig.language], 64, 79, 3, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.quitItems[2][RenderConfig.language], 64, 79, 3, -1);
                }
            }
        } else {
            graphics.drawImage(GameState.blankImage, 62, 43, 3);
            graphics.drawImage(GameState.blankImage, 62, 79, 3);
            BitmapFont.drawString(graphics, 0, Texts.quitItems[0][RenderConfig.language], 64, 25, 3, -1);
            BitmapFont.drawString(graphics, 1, Texts.quitItems[1][RenderConfig.language], 64, 43, 3, -1);
            BitmapFont.drawString(graphics, 1, Texts.quitItems[2][RenderConfig.language], 64, 79, 3, -1);
        }

    }

    /**
     * The question is continueItems 2 and the answers are continueItems 3 and 4. Here the answers
     * are menuIndex 0 and 1, not 1 and 2 as in the exit and quit questions.
     */
    public static void paintGameOverMenu(Graphics graphics) {
        updateBlink();
        GameState.backLayer.setPosition(0, 0);
        GameState.backLayer.paint(graphics);
        GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
        GameState.frontLayer.paint(graphics);
        if (!GameState.touchMode) {
            graphics.drawImage(GameState.selectIcon, 0, 128, 36);
            // handleKey enters this screen with menuIndex 0. updateTransition treats 0 as load the
            // scene and replay once loadingStep is 0, and 1 as return to the main menu.
            if (GameState.menuIndex == 0) {
                BitmapFont.drawString(graphics, 0, Texts.continueItems[2][RenderConfig.language], 64, 25, 3, -1);
                graphics.drawImage(GameState.cursorImage, 62, 43, 3);
                graphics.drawImage(GameState.blankImage, 62, 79, 3);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.continueItems[3][RenderConfig.language], 64, 43, 3, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.continueItems[3][RenderConfig.language], 64, 43, 3, -1);
                }

                BitmapFont.drawString(graphics, 1, Texts.continueItems[4][RenderConfig.language], 64, 79, 3, -1);
            } else if (GameState.menuIndex == 1) {
                BitmapFont.drawString(graphics, 0, Texts.continueItems[2][RenderConfig.language], 64, 25, 3, -1);
                graphics.drawImage(GameState.blankImage, 62, 43, 3);
                graphics.drawImage(GameState.cursorImage, 62, 79, 3);
                BitmapFont.drawString(graphics, 1, Texts.continueItems[3][RenderConfig.language], 64, 43, 3, -1);
                if (blinkOn) {
                    BitmapFont.drawString(graphics, 2, Texts.continueItems[4][RenderConfig.language], 64, 79, 3, -1);
                } else {
                    BitmapFont.drawString(graphics, 1, Texts.continueItems[4][RenderConfig.language], 64, 79, 3, -1);
                }
            }
        } else {
            graphics.drawImage(GameState.blankImage, 62, 43, 3);
            graphics.drawImage(GameState.blankImage, 62, 79, 3);
            BitmapFont.drawString(graphics, 0, Texts.continueItems[2][RenderConfig.language], 64, 25, 3, -1);
            BitmapFont.drawString(graphics, 1, Texts.continueItems[3][RenderConfig.language], 64, 43, 3, -1);
            BitmapFont.drawString(graphics, 1, Texts.continueItems[4][RenderConfig.language], 64, 79, 3, -1);
        }

    }

    /**
     * The ending scrolls one text block upward by one pixel per unpaused frame, chosen by
     * endingHero. Any other state shows only the header and footer.
     */
    public static void paintEnding(Graphics graphics) {
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, 128, 128);
        // endingHero 1 shows endingTexts 0, endingHero 2 shows endingTexts 2, and endingHero 3
        // shows endingTexts 1.
        switch (GameState.endingHero) {
            case 1 -> {
                // The scroll holds still while GameState.paused is non-zero, but the text is still
                // drawn at its current height on every call.
                if (GameState.paused == 0) {
                    ++endingScroll;
                }

                // The text starts at the bottom edge and rises as endingScroll grows. The reveal
                // limit of 500 characters is meant to show the whole string at once.
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.endingTexts[0][RenderConfig.language]}, GameState.selectIcon.getWidth(), 128 - endingScroll, 128 - (GameState.selectIcon.getWidth() << 1), 7, 0, 0, 500, true);
            }
            case 2 -> {
                if (GameState.paused == 0) {
                    ++endingScroll;
                }

                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.endingTexts[2][RenderConfig.language]}, GameState.selectIcon.getWidth(), 128 - endingScroll, 128 - (GameState.selectIcon.getWidth() << 1), 7, 0, 0, 500, true);
            }
            case 3 -> {
                if (GameState.paused == 0) {
                    ++endingScroll;
                }

                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.endingTexts[1][RenderConfig.language]}, GameState.selectIcon.getWidth(), 128 - endingScroll, 128 - (GameState.selectIcon.getWidth() << 1), 7, 0, 0, 500, true);
            }
            default -> {
            }
        }

        graphics.setColor(0, 0, 0);
        // The black header is painted after the text, so text that has risen under it is hidden.
        // The mask is 18 pixels plus the logo height tall, and anchor 17 (HCENTER|TOP) puts the
        // logo's top centre at (64, 12). After 100 unpaused frames the text top is at y 28, under
        // the mask for any logo taller than 10 pixels.
        graphics.fillRect(0, 0, 128, 18 + GameState.logoImage.getHeight());
        graphics.drawImage(GameState.logoImage, 64, 12, 17);
        // Only selectIcon is drawn; this screen has no backIcon.
        graphics.drawImage(GameState.selectIcon, 0, 128, 36);
    }

    public static void paintResults(Graphics graphics) {
        // On a call where resourcesFreed is false, three level images are dropped and a collection
        // is requested once before the screen is built. Later calls skip this block until the flag
        // is reset.
        if (!resourcesFreed) {
            GameState.cachedImage = null;
            GameState.bossImage = null;
            GameState.groundImage = null;
            System.gc();
            resourcesFreed = true;
        }

        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, 128, 128);
        // The count-up adds one per call. timerDone is set on the first call that finds counter
        // already at maxCombo, so with maxCombo 3 the calls show 1, 2 and 3, and the fourth call
        // starts the reveal. With maxCombo 0 the reveal starts on the first call.
        if (counter < PlayerController.maxCombo) {
            ++counter;
        } else {
            timerDone = true;
        }

        BitmapFont.drawString(graphics, 2, Texts.resultLabels[0][RenderConfig.language], 64, 14, 3, -1);
        // The number's style grows with its value: 0 to 19 use style 3, 20 to 39 style 4, and 40
        // and above style 5.
        if (counter <= 19) {
            BitmapFont.drawString(graphics, 3, counter + "", 64, 28, 65, -1);
        } else if (counter >= 20 && counter <= 39) {
            BitmapFont.drawString(graphics, 4, counter + "", 64, 28, 65, -1);
        } else {
            BitmapFont.drawString(graphics, 5, counter + "", 64, 28, 65, -1);
        }

        // The three reveal blocks run in order, and each one sets the flag the next block tests.
        // Once timerDone is true, the time, hits taken and grade therefore all appear in the same
        // frame.
        if (timerDone) {
            BitmapFont.drawString(graphics, 2, Texts.resultLabels[1][RenderConfig.language], 64, 42, 3, -1);
            // The time is written as m:ss. Seconds below 10 pass the seconds / 10 == 0 test and
            // get a leading zero, so 2 minutes 7 seconds reads 2:07 and 0 minutes 45 seconds reads
            // 0:45.
            BitmapFont.drawString(graphics, 1, (Level.minutes == 0 ? "0" : Level.minutes + "") + ":" + (Level.seconds / 10 == 0 ? "0" + Level.seconds : Level.seconds + ""), 64, 56, 65, -1);
            scoreShown = true;
        }

        if (scoreShown) {
            BitmapFont.drawString(graphics, 2, Texts.resultLabels[2][RenderConfig.language], 64, 70, 3, -1);
            BitmapFont.drawString(graphics, 1, PlayerController.hitsTaken + "", 64, 84, 65, -1);
            resultShown = true;
        }

        if (resultShown) {
            BitmapFont.drawString(graphics, 2, Texts.resultLabels[3][RenderConfig.language], 64, 98, 3, -1);
            // The score thresholds pick the grade string and its style: up to 20 is "a" in style
            // 5, 21 to 35 is "b" in style 4, 36 to 70 is "c", 71 to 100 is "d" and above 100 is
            // "e", the last three in style 3.
            if (Level.score <= 20) {
                BitmapFont.drawString(graphics, 5, "a", 64, 112, 65, -1);
            } else if (Level.score > 20 && Level.score <= 35) {
                BitmapFont.drawString(graphics, 4, "b", 64, 112, 65, -1);
            } else if (Level.score > 35 && Level.score <= 70) {
                BitmapFont.drawString(graphics, 3, "c", 64, 112, 65, -1);
            } else if (Level.score > 70 && Level.score <= 100) {
                BitmapFont.drawString(graphics, 3, "d", 64, 112, 65, -1);
            } else if (Level.score > 100) {
                BitmapFont.drawString(graphics, 3, "e", 64, 112, 65, -1);
            }

            // The footer hint at y 120 is endTexts 2 with keys and endTexts 10 with touch. It
            // appears only after the grade.
            if (!GameState.touchMode) {
                BitmapFont.drawString(graphics, 0, Texts.endTexts[2][RenderConfig.language], 64, 120, 3, -1);
            } else {
                BitmapFont.drawString(graphics, 0, Texts.endTexts[10][RenderConfig.language], 64, 120, 3, -1);
            }
        }

    }

    /**
     * The help pages shown before a new game: the same pages as paintHelp, but the bar is
     * mirrored to the top-left with drawRegion (anchor 36). The last
     * page shows the footer in its place.
     */
    public static void paintPregameHelp(Graphics graphics) {
        Font defaultFont = Font.getDefaultFont();
        GameState.backLayer.setPosition(0, 0);
        GameState.backLayer.paint(graphics);
        GameState.frontLayer.setPosition(0, 128 - GameState.frontLayer.getHeight());
        GameState.frontLayer.paint(graphics);
        // Pages 0 and 1 put a mirrored backIcon in the bottom-left corner where selectIcon would
        // go, drawn through drawRegion with TRANS_MIRROR and anchor 36. There is no subIndex
        // paging here, and menuIndex 3 draws only the layers; updateTransition takes that value on
        // this screen as the signal to enter the level.
        if (GameState.menuIndex == 0) {
            graphics.drawRegion(GameState.backIcon, 0, 0, GameState.backIcon.getWidth(), GameState.backIcon.getHeight(), Sprite.TRANS_MIRROR, 0, 128, 36);
            BitmapFont.drawString(graphics, 2, Texts.helpTexts[0][RenderConfig.language], 64, 25, 3, -1);
            if (RenderConfig.language != 2 && RenderConfig.language != 3 && RenderConfig.language != 4) {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[3][RenderConfig.language]}, 25, 43, 86, 7, 0, 0, Texts.helpTexts[3][RenderConfig.language].length(), true);
            } else if (RenderConfig.language == 3) {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[3][RenderConfig.language]}, 11, 33, 116, 7, 0, 0, Texts.helpTexts[3][RenderConfig.language].length(), true);
            } else {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[3][RenderConfig.language]}, 18, 43, 92, 7, 0, 0, Texts.helpTexts[3][RenderConfig.language].length(), true);
            }

            graphics.drawImage(GameState.arrowDown, 64, 110, 3);
            graphics.setColor(255, 0, 0);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            graphics.drawString(">", 64 + GameState.arrowDown.getWidth(), 110, 72);
            graphics.setFont(defaultFont);
        } else if (GameState.menuIndex == 1) {
            graphics.drawRegion(GameState.backIcon, 0, 0, GameState.backIcon.getWidth(), GameState.backIcon.getHeight(), Sprite.TRANS_MIRROR, 0, 128, 36);
            BitmapFont.drawString(graphics, 2, Texts.helpTexts[1][RenderConfig.language], 64, 25, 3, -1);
            if (!GameState.touchMode) {
                if (RenderConfig.language != 2 && RenderConfig.language != 3 && RenderConfig.language != 4) {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[4][RenderConfig.language]}, 25, 43, 86, 7, 0, 0, Texts.helpTexts[4][RenderConfig.language].length(), true);
                } else if (RenderConfig.language == 3) {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[4][RenderConfig.language]}, 11, 33, 116, 7, 0, 0, Texts.helpTexts[4][RenderConfig.language].length(), true);
                } else {
                    BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[4][RenderConfig.language]}, 18, 43, 92, 7, 0, 0, Texts.helpTexts[4][RenderConfig.language].length(), true);
                }
            } else if (RenderConfig.language != 2 && RenderConfig.language != 3 && RenderConfig.language != 4) {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[6][RenderConfig.language]}, 25, 43, 86, 7, 0, 0, Texts.helpTexts[6][RenderConfig.language].length(), true);
            } else {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[6][RenderConfig.language]}, 18, 43, 92, 7, 0, 0, Texts.helpTexts[6][RenderConfig.language].length(), true);
            }

            graphics.drawImage(GameState.arrowBoth, 64, 110, 3);
            graphics.setColor(255, 0, 0);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            graphics.drawString(">", 64 + GameState.arrowDown.getWidth(), 110, 72);
            graphics.drawString("<", 64 - GameState.arrowDown.getWidth(), 110, 68);
            graphics.setFont(defaultFont);
        } else if (GameState.menuIndex == 2) {
            // The last page draws selectIcon in the corner instead of the mirrored backIcon.
            graphics.drawImage(GameState.selectIcon, 0, 128, 36);
            BitmapFont.drawString(graphics, 2, Texts.helpTexts[2][RenderConfig.language], 64, 25, 3, -1);
            if (RenderConfig.language != 2 && RenderConfig.language != 3 && RenderConfig.language != 4) {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[5][RenderConfig.language]}, 25, 43, 86, 7, 0, 0, Texts.helpTexts[5][RenderConfig.language].length(), true);
            } else if (RenderConfig.language == 3) {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[5][RenderConfig.language]}, 11, 33, 116, 7, 0, 0, Texts.helpTexts[5][RenderConfig.language].length(), true);
            } else {
                BitmapFont.drawWrappedString(graphics, 0, new String[]{Texts.helpTexts[5][RenderConfig.language]}, 18, 43, 92, 7, 0, 0, Texts.helpTexts[5][RenderConfig.language].length(), true);
            }

            graphics.drawImage(GameState.arrowUp, 64, 110, 3);
            graphics.setColor(255, 0, 0);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            graphics.drawString("<", 64 - GameState.arrowDown.getWidth(), 110, 68);
            graphics.setFont(defaultFont);
        }

    }

    /**
     * Key dispatcher for the end-of-level and menu screens. Every path ends by clearing the slide
     * flags, marking the screen dirty and asking for a collection. Each branch that leaves a level
     * drops the boss, player and ground images first.
     */
    public static void handleKey(int selection) {
        // The selection is cleared and audio resumed on every call, before any branch decides what
        // to do.
        GameState.clearSelection();
        Audio.resume();
        // A death overrides every other state. The game-over screen opens on its first answer,
        // menuIndex 0, and the boss, player and cached images, the player sprite and the hit
        // effect are released.
        if (PlayerController.deathShown) {
            GameState.currentScreen = GameState.SCREEN_GAME_OVER;
            GameState.menuIndex = 0;
            GameState.bossImage = null;
            GameState.playerImage = null;
            GameState.cachedImage = null;
            PlayerController.sprite = null;
            PlayerController.hitEffect = null;
            GameState.applyScreen();
        } else if (GameState.currentScreen == GameState.SCREEN_RESULTS) {
            // Once results are fully shown, the held action picks what happens: finished goes
            // to the ending, exitReached moves to the next world, and stageCleared moves to the
            // next round. Each clears confirmPressed so one press does not trigger twice.
            if (resultShown && PlayerController.finished && GameState.confirmPressed) {
                // In this branch applyScreen runs before menuIndex and the images are changed. In
                // the other two branches the screen and images are set first.
                GameState.currentScreen = GameState.SCREEN_ENDING;
                GameState.applyScreen();
                GameState.menuIndex = 0;
                GameState.bossImage = null;
                GameState.playerImage = null;
                GameState.cachedImage = null;
                PlayerController.sprite = null;
                PlayerController.hitEffect = null;
                GameState.confirmPressed = false;
            } else if (resultShown && PlayerController.exitReached && GameState.confirmPressed) {
                // Advances the world 1 -> 2 -> 3 -> 1
                GameState.world = (byte)(GameState.world % 3 + 1);
                // The next world starts at stage 1, with Level.showIntro set and Level.initialized
                // cleared.
                GameState.stage = 1;
                Level.showIntro = true;
                Level.initialized = false;
                GameState.bossImage = null;
                GameState.playerImage = null;
                GameState.cachedImage = null;
                PlayerController.sprite = null;
                PlayerController.hitEffect = null;
                GameState.currentScreen = GameState.SCREEN_LEVELS;
                GameState.applyScreen();
                GameState.confirmPressed = false;
            } else if (resultShown && PlayerController.stageCleared && GameState.confirmPressed) {
                // The stage number stops rising at 3. In that case the screen is not changed,
                // though applyScreen and the image release still run.
                if (GameState.stage != 3) {
                    // Stage 1 goes to 2 and stage 2 goes to 3, each returning to the level screen
                    // with Level.initialized cleared.
                    ++GameState.stage;
                    GameState.currentScreen = GameState.SCREEN_LEVELS;
                    Level.initialized = false;
                }

                GameState.bossImage = null;
                GameState.playerImage = null;
                GameState.cachedImage = null;
                PlayerController.sprite = null;
                PlayerController.hitEffect = null;
                GameState.applyScreen();
                GameState.confirmPressed = false;
            }

            // If confirm is still set after the branches above, it skips the count-up: all three
            // flags are set and counter jumps to maxCombo, so the next paintResults shows
            // everything. With keys this happens only before the results are fully shown; with
            // touch it happens on any confirm that no branch above consumed. The branches above
            // clear confirmPressed, so a press that leaves the screen never also triggers this.
            if (!GameState.touchMode && !resultShown && GameState.confirmPressed) {
                resultShown = true;
                timerDone = true;
                scoreShown = true;
                counter = PlayerController.maxCombo;
                GameState.confirmPressed = false;
            } else if (GameState.touchMode && GameState.confirmPressed) {
                resultShown = true;
                timerDone = true;
                scoreShown = true;
                counter = PlayerController.maxCombo;
                GameState.confirmPressed = false;
            }
        } else if (PlayerController.finished) {
            // A finished run that is not yet on the results screen is sent there. resetResults and
            // resetResourcesFreed are called right after the switch, and confirmPressed is cleared
            // so the same press cannot skip the count-up on the next call.
            GameState.currentScreen = GameState.SCREEN_RESULTS;
            GameState.applyScreen();
            GameState.confirmPressed = false;
            GameState.resetResults();
            GameState.resetResourcesFreed();
        } else if (!PlayerController.stageCleared && !PlayerController.exitReached) {
            // Handles the pause flow while none of finished, stageCleared and exitReached is set.
            // Opening the pause menu needs inPauseMenu set while the level screen is current. The
            // sound panel and the quit question both return to the pause menu at row 0.
            if (GameState.inPauseMenu && GameState.currentScreen == GameState.SCREEN_LEVELS) {
                GameState.currentScreen = GameState.SCREEN_PAUSE;
                GameState.applyScreen();
                GameState.menuIndex = 0;
            } else if (GameState.currentScreen == GameState.SCREEN_SOUND) {
                GameState.currentScreen = GameState.SCREEN_PAUSE;
                GameState.applyScreen();
                GameState.menuIndex = 0;
            } else if (GameState.currentScreen == GameState.SCREEN_QUIT) {
                GameState.currentScreen = GameState.SCREEN_PAUSE;
                GameState.applyScreen();
                GameState.menuIndex = 0;
            } else if (GameState.currentScreen == GameState.SCREEN_PAUSE) {
                // selection 0 resumes the level and shifts its timers past the pause. The sound
                // panel and the quit question open with menuIndex 1, matching their first real
                // entry.
                if (selection == 0) {
                    GameState.currentScreen = GameState.SCREEN_LEVELS;
                    GameState.applyScreen();
                    GameState.inPauseMenu = false;
                    Level.updateTimers();
                } else if (selection == 1) {
                    GameState.currentScreen = GameState.SCREEN_SOUND;
                    GameState.applyScreen();
                    GameState.menuIndex = 1;
                } else if (selection == 2) {
                    GameState.currentScreen = GameState.SCREEN_QUIT;
                    GameState.applyScreen();
                    GameState.menuIndex = 1;
                }
            }
        } else {
            // Reached when stageCleared or exitReached is set but finished is not. It opens the
            // results screen with the same resets as the finished branch.
            GameState.currentScreen = GameState.SCREEN_RESULTS;
            GameState.applyScreen();
            GameState.confirmPressed = false;
            GameState.resetResults();
            GameState.resetResourcesFreed();
        }

        GameState.sliding = false;
        GameState.skipRedraw = false;
        GameState.dirty = true;
        System.gc();
    }

    /**
     * The world (1 to 3) picks the heading pair, and the stage number is added to the last line.
     * Any other world value shows only the stage line.
     */
    public static void paintRoundInfo(Graphics graphics) {
        // Clears the screen to black, with no layers and no corner icons.
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, 128, 128);
        // The heading pairs are endTexts 3 and 6, 4 and 7, or 5 and 8 for worlds 1, 2 and 3, drawn
        // at y 43 in style 1 and y 55 in style 0.
        if (GameState.world == 1) {
            BitmapFont.drawString(graphics, 1, Texts.endTexts[3][RenderConfig.language], 64, 43, 3, -1);
            BitmapFont.drawString(graphics, 0, Texts.endTexts[6][RenderConfig.language], 64, 55, 3, -1);
        } else if (GameState.world == 2) {
            BitmapFont.drawString(graphics, 1, Texts.endTexts[4][RenderConfig.language], 64, 43, 3, -1);
            BitmapFont.drawString(graphics, 0, Texts.endTexts[7][RenderConfig.language], 64, 55, 3, -1);
        } else if (GameState.world == 3) {
            BitmapFont.drawString(graphics, 1, Texts.endTexts[5][RenderConfig.language], 64, 43, 3, -1);
            BitmapFont.drawString(graphics, 0, Texts.endTexts[8][RenderConfig.language], 64, 55, 3, -1);
        }

        // The stage number is appended as text to endTexts 9 on line y 67; stage 2 adds "2".
        BitmapFont.drawString(graphics, 0, Texts.endTexts[9][RenderConfig.language] + GameState.stage, 64, 67, 3, -1);
    }

    // Slides the two panels together, switches screens once they meet, then slides them apart again.
    public static void updateTransition(Graphics graphics, int selection) {
        // Both panels are painted on every call, in either phase, over whatever the caller drew.
        // At slideMin -128 and slideMax 128 they lie fully off the 128-pixel screen, and at 0 both
        // are placed at y 0.
        GameState.upperLayer.setPosition(0, slideMin);
        GameState.upperLayer.paint(graphics);
        GameState.lowerLayer.setPosition(0, slideMax);
        GameState.lowerLayer.paint(graphics);
        // Closing phase: each unpaused call moves both panels 21 pixels toward 0. Every screen
        // switch in this phase waits for slideMin to be exactly 0, so no screen changes until the
        // panels have fully closed.
        if (!transitioning) {
            if (GameState.paused == 0 && slideMin != 0) {
                slideMin += 21;
            }

            if (GameState.paused == 0 && slideMax != 0) {
                slideMax -= 21;
            }

            // Without these clamps the 21-pixel step would overshoot (the seventh step from -128
            // lands on 19), and the slideMin == 0 tests would never pass.
            if (slideMin > 0) {
                slideMin = 0;
            }

            if (slideMax < 0) {
                slideMax = 0;
            }

            // On the main menu, selection + 5 is the id of the target screen. A selection whose
            // sum matches none of the five screens tested here leaves the panels closed and
            // switches nothing.
            if (GameState.currentScreen == GameState.SCREEN_MENU) {
                if (selection + 5 == GameState.SCREEN_CHARS && slideMin == 0) {
                    GameState.clearSelection();
                    // checkSave decides through hasSave whether to show the prompt screen before
                    // character select. eraseWarning is cleared so the prompt starts in its
                    // default branch.
                    GameState.checkSave();
                    if (GameState.hasSave) {
                        eraseWarning = false;
                        GameState.currentScreen = GameState.SCREEN_PROMPT;
                    } else {
                        GameState.currentScreen = (byte)(selection + 5);
                    }

                    GameState.applyScreen();
                    // Setting transitioning and returning ends the closing phase, so the next call
                    // starts opening the panels with the new screen already applied.
                    transitioning = true;
                    GameState.menuIndex = 0;
                    return;
                }

                // Options, help and about open at menuIndex 0; exit opens at 1, since
                // paintExitMenu highlights only menuIndex 1 and 2.
                if (selection + 5 == GameState.SCREEN_OPTIONS && slideMin == 0) {
                    GameState.clearSelection();
                    GameState.currentScreen = (byte)(selection + 5);
                    GameState.applyScreen();
                    transitioning = true;
                    GameState.menuIndex = 0;
                    return;
                }

                if (selection + 5 == GameState.SCREEN_HELP && slideMin == 0) {
                    GameState.clearSelection();
                    GameState.currentScreen = (byte)(selection + 5);
                    GameState.applyScreen();
                    transitioning = true;
                    GameState.menuIndex = 0;
                    return;
                }

                if (selection + 5 == GameState.SCREEN_ABOUT && slideMin == 0) {
                    GameState.clearSelection();
                    GameState.currentScreen = (byte)(selection + 5);
                    GameState.applyScreen();
                    transitioning = true;
                    GameState.menuIndex = 0;
                    return;
                }

                if (selection + 5 == GameState.SCREEN_EXIT && slideMin == 0) {
                    GameState.clearSelection();
                    GameState.currentScreen = (byte)(selection + 5);
                    GameState.applyScreen();
                    transitioning = true;
                    GameState.menuIndex = 1;
                    return;
                }
            } else if (GameState.currentScreen == GameState.SCREEN_CHARS) {
                // From hero select, menuIndex 4 goes back to the main menu with subIndex reset to
                // 0. Any other value goes on to the pre-game help at page 0.
                if (slideMin == 0 && GameState.menuIndex == 4) {
                    GameState.clearSelection();
                    GameState.currentScreen = GameState.SCREEN_MENU;
                    GameState.applyScreen();
                    transitioning = true;
                    GameState.menuIndex = 0;
                    GameState.subIndex = 0;
                    return;
                }

                if (slideMin == 0 && GameState.menuIndex != 4) {
                    GameState.clearSelection();
                    GameState.currentScreen = GameState.SCREEN_PREGAME;
                    GameState.applyScreen();
                    transitioning = true;
                    GameState.menuIndex = 0;
                    return;
                }
            } else if (GameState.currentScreen == GameState.SCREEN_PREGAME) {
                // menuIndex 3 on the pre-game help enters play. Only currentScreen is set, with no
                // applyScreen and no transitioning, so the panels stay closed. Later calls then no
                // longer match a screen branch here and can reach the level-loading branch at the
                // end of this chain.
                if (slideMin == 0 && GameState.menuIndex == 3) {
                    GameState.currentScreen = GameState.SCREEN_LEVELS;
                    return;
                }
            } else if (GameState.currentScreen == GameState.SCREEN_OPTIONS) {
                // Options returns to the menu on selection 2, opens the language list on 1 and
                // opens the sound panel on 0. Returns to the main menu use menuIndex 0 from hero
                // select, 1 from options, 2 from help, 3 from about and 4 from exit, the same
                // order in which the menu branch tests those screens.
                if (selection == 2 && slideMin == 0) {
                    GameState.clearSelection();
                    GameState.currentScreen = GameState.SCREEN_MENU;
                    GameState.applyScreen();
                    transitioning = true;
                    GameState.menuIndex = 1;
                }

                if (selection == 1 && slideMin == 0) {
                    GameState.clearSelection();
                    GameState.currentScreen = GameState.SCREEN_LANGUAGE;
                    GameState.applyScreen();
                    transitioning = true;
                    // The current language becomes the highlighted entry, so the language list
                    // opens on it.
                    GameState.menuIndex = RenderConfig.language;
                }

                if (selection == 0 && slideMin == 0) {
                    GameState.clearSelection();
                    GameState.currentScreen = GameState.SCREEN_SOUND;
                    GameState.applyScreen();
                    transitioning = true;
                    // The sound panel opens on menuIndex 1, its first entry. Returning from it
                    // sets options to 0, and returning from the language list sets options to 1:
                    // the options rows that lead to those screens.
                    GameState.menuIndex = 1;
                    return;
                }
            } else if (GameState.currentScreen == GameState.SCREEN_SOUND) {
                // With the panels closed, the sound panel always goes back to options; the
                // selection argument is not checked here.
                if (slideMin == 0) {
                    GameState.clearSelection();
                    GameState.currentScreen = GameState.SCREEN_OPTIONS;
                    GameState.applyScreen();
                    transitioning = true;
                    GameState.menuIndex = 0;
                    return;
                }
            } else if (GameState.currentScreen == GameState.SCREEN_HELP) {
                // Help leaves only on selection 3. Any other value keeps the panels closed and the
                // help screen current.
                if (selection == 3 && slideMin == 0) {
                    GameState.clearSelection();
                    GameState.currentScreen = GameState.SCREEN_MENU;
                    GameState.applyScreen();
                    transitioning = true;
                    GameState.menuIndex = 2;
                    GameState.subIndex = 0;
                    return;
                }
            } else if (GameState.currentScreen == GameState.SCREEN_ABOUT) {
                // About and exit leave on any call with the panels closed. Each puts the menu
                // cursor on its own row, 3 or 4.
                if (slideMin == 0) {
                    GameState.clearSelection();
                    GameState.currentScreen = GameState.SCREEN_MENU;
                    GameState.applyScreen();
                    transitioning = true;
                    GameState.menuIndex = 3;
                    return;
                }
            } else if (GameState.currentScreen == GameState.SCREEN_EXIT) {
                if (slideMin == 0) {
                    GameState.clearSelection();
                    GameState.currentScreen = GameState.SCREEN_MENU;
                    GameState.applyScreen();
                    transitioning = true;
                    GameState.menuIndex = 4;
                    return;
                }
            } else if (GameState.currentScreen == GameState.SCREEN_LANGUAGE) {
                if (slideMin == 0) {
                    GameState.clearSelection();
                    GameState.currentScreen = GameState.SCREEN_OPTIONS;
                    GameState.applyScreen();
                    transitioning = true;
                    // The entry chosen on the language list becomes the new language before
                    // menuIndex is reset. Swapping these two lines would lose the choice.
                    RenderConfig.language = GameState.menuIndex;
                    GameState.menuIndex = 1;
                    GameState.selectPending = false;
                    return;
                }
            } else if (GameState.currentScreen == GameState.SCREEN_QUIT) {
                // The quit question always leads to the main menu at row 0, with the pause state
                // cleared. Its key handling lives in handleKey, which opens it with menuIndex 1.
                if (slideMin == 0) {
                    GameState.clearSelection();
                    GameState.currentScreen = GameState.SCREEN_MENU;
                    // Leaving the quit question drops the level images so the next level load
                    // starts fresh.
                    Level.showIntro = true;
                    GameState.bossImage = null;
                    GameState.playerImage = null;
                    GameState.applyScreen();
                    transitioning = true;
                    GameState.menuIndex = 0;
                    levelShown = false;
                    GameState.inPauseMenu = false;
                    return;
                }
            } else if (GameState.currentScreen == GameState.SCREEN_PROMPT) {
                if (slideMin == 0) {
                    // eraseWarning is set when the prompt's new game is chosen. When it is true,
                    // the saved game is erased and play goes straight to character select.
                    if (eraseWarning) {
                        GameState.clearSelection();
                        GameState.currentScreen = GameState.SCREEN_CHARS;
                        // The save is erased on the way to character select, and levelShown is
                        // cleared as on the paths back to the menu.
                        GameState.eraseSave();
                        GameState.applyScreen();
                        transitioning = true;
                        GameState.menuIndex = 0;
                        levelShown = false;
                        return;
                    }

                    // When selection equals SCREEN_LEVELS, only Level.initialized is cleared and
                    // the screen is set. As on the pre-game path, applyScreen is skipped and the
                    // panels stay closed. Any other selection returns to the main menu at row 0.
                    if (selection == GameState.SCREEN_LEVELS) {
                        Level.initialized = false;
                        GameState.currentScreen = GameState.SCREEN_LEVELS;
                        return;
                    }

                    GameState.clearSelection();
                    GameState.currentScreen = GameState.SCREEN_MENU;
                    GameState.applyScreen();
                    transitioning = true;
                    GameState.menuIndex = 0;
                    levelShown = false;
                    return;
                }
            } else if (GameState.currentScreen == GameState.SCREEN_GAME_OVER) {
                if (slideMin == 0) {
                    if (GameState.menuIndex == 0) {
                        // Replay waits for GameState.loadingStep to be 0. Until then each call
                        // does nothing and the panels stay closed.
                        if (GameState.loadingStep == 0) {
                            GameState.loadScene();
                            GameState.currentScreen = GameState.SCREEN_LEVELS;
                            Level.initialized = false;
                            GameState.applyScreen();
                            transitioning = true;
                            // levelShown is true only on paths that enter the level from a
                            // transition. Paths back to the menu clear it.
                            levelShown = true;
                            return;
                        }
                    } else if (GameState.menuIndex == 1) {
                        // Leaving game over for the menu clears the selection and puts the cursor
                        // on row 0.
                        GameState.clearSelection();
                        GameState.currentScreen = GameState.SCREEN_MENU;
                        GameState.applyScreen();
                        transitioning = true;
                        GameState.menuIndex = 0;
                        levelShown = false;
                        return;
                    }
                }
            } else if (GameState.currentScreen == GameState.SCREEN_ENDING) {
                // The ending returns to the main menu after loadScene and Audio.resume. menuIndex
                // is not reset on this path.
                if (slideMin == 0) {
                    GameState.loadScene();
                    Audio.resume();
                    GameState.currentScreen = GameState.SCREEN_MENU;
                    GameState.applyScreen();
                    transitioning = true;
                    levelShown = false;
                    return;
                }
            } else if (selection == GameState.SCREEN_INTRO) {
                // These last two branches test the selection argument rather than currentScreen.
                // They run only when currentScreen matched none of the screens above.
                if (slideMin == 0) {
                    if (!GameState.touchMode) {
                        GameState.drawBanner(graphics, Texts.banners[0][RenderConfig.language], 64, 103);
                    } else {
                        GameState.drawBanner(graphics, Texts.banners[1][RenderConfig.language], 64, 103);
                    }

                    // While the panels are closed on the intro, the banner (banners 0 with keys, 1
                    // with touch) is drawn at (64, 103) on every call until confirmPressed. The
                    // confirm is consumed, skipRedraw is set and the main menu opens at row 0.
                    if (GameState.confirmPressed) {
                        GameState.menuIndex = 0;
                        GameState.confirmPressed = false;
                        transitioning = true;
                        GameState.skipRedraw = true;
                        GameState.clearSelection();
                        GameState.currentScreen = GameState.SCREEN_MENU;
                        GameState.applyScreen();
                        return;
                    }
                }
            } else if (selection == GameState.SCREEN_LEVELS && slideMin == 0 && GameState.hintTimer == 0) {
                // Level entry also waits for GameState.hintTimer to reach 0. It loads the scene,
                // resumes audio and applies the screen, but unlike the menu switches it does not
                // set transitioning.
                GameState.loadScene();
                Audio.resume();
                GameState.applyScreen();
                levelShown = true;
                GameState.skipRedraw = false;
                return;
            }
        } else if (transitioning && GameState.currentScreen != GameState.SCREEN_INTRO) {
            // Opening phase; it is skipped while the intro is the current screen. The first
            // opening call, with slideMin still 0, sleeps 500 ms on the calling thread so the
            // closed panels stay on screen. Later calls have slideMin below 0 and skip the sleep.
            // An interrupt only prints its stack trace, and the slide carries on.
            if (slideMin == 0 && GameState.paused == 0) {
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // The compound assignment sits after the paused test, so while the game is paused
            // neither value changes. Unpaused, slideMin goes 0, -21, -42 and so on to -126, then
            // -147 is clamped to -128: seven steps, the same count as closing.
            if (GameState.paused == 0 && (slideMin -= 21) < -128) {
                slideMin = -128;
            }

            if (GameState.paused == 0 && (slideMax += 21) > 128) {
                slideMax = 128;
            }

            // When slideMin is back at -128 the transition ends: transitioning is cleared, dirty
            // is set and skipRedraw is cleared, so the next closing phase can begin.
            if (slideMin == -128) {
                transitioning = false;
                GameState.dirty = true;
                GameState.skipRedraw = false;
            }
        }

    }

    // Draws a vertical-line gradient bar from x = 67; the colour and x arguments are not used.
    private static void drawGradientBar(Graphics graphics, int startColor, int endColor, int x, int y, int length, int height, int style) {
        // Fixed RGB endpoints take the place of the colour arguments: red falls from 252 to 6
        // across the bar, green stays 255 and blue stays 0.
        int[] fromColor = new int[]{252, 255, 0};
        int[] toColor = new int[]{6, 255, 0};
        // The steps are 16.16 fixed point: each channel's difference, shifted left by 16, divided
        // by length. For length 40, red is (-246 << 16) / 40 = -403046, and green and blue are 0.
        // length must not be 0, or the integer division throws ArithmeticException; every call
        // here passes 10, 23 or 40.
        int[] colorStep = new int[]{(toColor[0] - fromColor[0] << 16) / length, (toColor[1] - fromColor[1] << 16) / length, (toColor[2] - fromColor[2] << 16) / length};

        // Draws length + 1 vertical lines, each height pixels tall from y, working from x 67 +
        // length back to x 67. At offset 40, red is 252 + (40 * -403046 >> 16) = 252 - 246 = 6,
        // and at offset 0 it is 252, so the left end has red 252 and the right end red 6.
        for(int offset = length; offset >= 0; --offset) {
            // Each channel is its start value plus offset times step, shifted right by 16. Because
            // + binds tighter than <<, the whole sum is then shifted into place: red by 16, green
            // by 8, and blue unshifted, packed into one int for setColor.
            graphics.setColor(fromColor[0] + (offset * colorStep[0] >> 16) << 16 | fromColor[1] + (offset * colorStep[1] >> 16) << 8 | fromColor[2] + (offset * colorStep[2] >> 16));
            graphics.drawLine(offset + 67, y, offset + 67, y + height - 1);
        }

    }
}
