/*
 * Draws text either by clipping glyphs out of per-font image sheets or, when glyph rendering is
 * off or the language is 3 or more, with the device's native fonts, and it wraps several strings
 * into lines. loadFonts must run before any drawing: it reads each font's image and .dat metrics,
 * picks a matching native font, and flattens the row data into glyphTable, after which the raw row
 * arrays are dropped. drawString, measureWidth and the wrapper look glyphs up through
 * findGlyphIndex. That method maps Latin-1 accented letters to a base letter plus an accent glyph,
 * and it leaves the accent in shared static state for the caller to draw or clear.
 * drawWrappedString splits the strings into the shared wrappedLines buffer, then draws those lines
 * with font 0, optionally cut at a character count.
 */
import java.io.DataInputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Bitmap text renderer over six fonts loaded from paired .png and .dat resources, with a fallback
 * to native fonts when custom rendering is off or language is 3 or more.
 */
public final class BitmapFont
{

    /**
     * Base names of the resource pairs; a name's position is the font index every other method
     * takes, and loadFonts opens "/name.png" and "/name.dat" for it.
     */
    private static final String fontNames[] = {
        "fnt_small", "fnt_big1", "fnt_big2", "COMBO", "COMBO2", "COMBO3"
    };
    private static final byte fontCount;
    private static Font fonts[];
    /**
     * Per font: [0] is an index into sizeTable (0 to 2), [1] an index into styleTable, and [2] the
     * RGB color drawPlainString uses for the main text.
     */
    private static int fontParams[][];
    /**
     * Null unless the font's .dat sets a positive shadow flag; then one color, drawn one pixel
     * right and one down behind native-font text.
     */
    private static int shadowColors[][];
    /**
     * Null unless both outline offsets in the .dat are nonzero; then {color, x offset, y offset}
     * for an extra copy drawn first, under the shadow and the text.
     */
    private static int outlineColors[][];
    private static final int sizeTable[] = {
        Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE
    };
    private static final int styleTable[] = {
        Font.STYLE_PLAIN, Font.STYLE_BOLD, Font.STYLE_ITALIC
    };
    /**
     * Holds the native font's full height, not its ascent; drawPlainString halves it for vertical
     * centering.
     */
    private static byte ascents[];
    /**
     * Native baseline position, subtracted by drawPlainString when align has 0x40.
     */
    private static byte baselines[];
    private static byte heights[];
    // Per glyph: source x, width, row y in the image, row height, vertical offset
    private static short glyphTable[][][];
    /**
     * Per font and glyph row: byte 0 is the row's height in the sheet and byte 1 feeds the row's
     * vertical offset; released once glyphTable is built.
     */
    private static byte glyphData[][][];
    /**
     * Per font and row: x boundaries in the sheet, so a row of n entries holds n-1 glyphs, each as
     * wide as the gap between neighbouring entries. Released after loading.
     */
    private static short glyphOffsets[][][];
    /**
     * The characters a font can draw; a character's position in this string is its glyph index
     * into glyphTable.
     */
    private static String charSets[];
    private static byte firstCellWidth[];
    /**
     * Byte 1 of the first glyph row; each row's vertical offset is this value minus the row's own
     * byte 1.
     */
    private static byte firstCellHeight[];
    /**
     * Largest byte 0 over all rows of the font.
     */
    private static byte maxCellWidth[];
    /**
     * Pixels added after every glyph, both when measuring and when drawing.
     */
    private static byte charSpacing[];
    private static byte ascentsBuffer[];
    private static byte baselinesBuffer[];
    private static byte heightsBuffer[];
    private static Image glyphImages[][];
    /**
     * Glyph index of an accent, set by findGlyphIndex for the current character; drawString draws
     * it over that character and resets it. Zero means none, and so does -1, which is what the
     * lookup gives when the accent is not in charSets.
     */
    private static int pendingAccentIndex;
    /**
     * Vertical shift for the pending accent, subtracted from the accent's y.
     */
    private static int accentOffset;
    /**
     * Per-font value from the .dat, used only to derive accentOffset.
     */
    private static byte accentBase[];
    /**
     * Per-font line height from the .dat, used for vertical alignment in drawString.
     */
    private static byte lineHeight[];
    /**
     * Accent marks indexed by offset within the accented-letter ranges findGlyphIndex handles: the
     * first row serves five-letter runs such as 192-196, the second serves four-letter runs such
     * as 200-203.
     */
    private static final char accentChars[][] = {
        {
            '`', '\264', '\u02C6', '\u02DC', '\250'
        }, {
            '`', '\264', '\u02C6', '\250'
        }
    };
    /**
     * Glyph rendering is on only while this equals 1; any other value sends drawString to native
     * fonts.
     */
    private static int customRendering = 1;
    /**
     * Shared output of drawWrappedString, holding up to 32 lines across all paragraphs. It is
     * cleared to null at each call, and the draw loop stops at the first null.
     */
    private static String wrappedLines[] = new String[32];
    /**
     * Number of lines the last drawWrappedString call produced.
     */
    private static byte lineCount;
    /**
     * Running total of line lengths minus one, compared with the character limit while drawing.
     */
    private static int wrappedCharCount;
    private static int drawBaseY;
    public static final boolean arabicSupported;
    public static final boolean bengaliSupported;

    static 
    {
        // Six names give six fonts, and every per-font array below is sized from this count.
        fontCount = (byte)fontNames.length;

        fonts = new Font[fontCount];

        fontParams = new int[fontCount][3];
        shadowColors = new int[fontCount][];
        outlineColors = new int[fontCount][];
        ascents = new byte[fontCount];
        baselines = new byte[fontCount];
        heights = new byte[fontCount];
        glyphTable = new short[fontCount][][];
        glyphData = new byte[fontCount][][];
        glyphOffsets = new short[fontCount][][];
        charSets = new String[fontCount];
        firstCellWidth = new byte[fontCount];
        firstCellHeight = new byte[fontCount];
        maxCellWidth = new byte[fontCount];
        charSpacing = new byte[fontCount];
        accentBase = new byte[fontCount];
        lineHeight = new byte[fontCount];
        ascentsBuffer = new byte[fontCount];
        baselinesBuffer = new byte[fontCount];
        heightsBuffer = new byte[fontCount];
        // Five image slots per font; drawString picks one with align >> 8.
        glyphImages = new Image[fontCount][5];

        String plainSample = "!!!";
        String arabicSample = "\u0627\u0644\u0645\u0633\u062D!!!";
        Image arabicImage = Image.createImage(Font.getDefaultFont().getHeight(), Font.getDefaultFont().getHeight());
        Image plainImage = Image.createImage(Font.getDefaultFont().getHeight(), Font.getDefaultFont().getHeight());
        Graphics arabicGraphics = arabicImage.getGraphics();
        arabicGraphics.drawString(arabicSample, 0, 0, 0);
        Graphics plainGraphics = plainImage.getGraphics();
        plainGraphics.drawString(plainSample, 0, 0, 0);
        int arabicPixels[] = new int[arabicImage.getWidth() * arabicImage.getHeight()];
        int plainPixels[] = new int[plainImage.getWidth() * plainImage.getHeight()];
        arabicImage.getRGB(arabicPixels, 0, arabicImage.getWidth(), 0, 0, arabicImage.getWidth(), arabicImage.getHeight());
        plainImage.getRGB(plainPixels, 0, plainImage.getWidth(), 0, 0, plainImage.getWidth(), plainImage.getHeight());
        boolean unsupported = true;
        for(int pixelIdx = 0; pixelIdx < arabicPixels.length; pixelIdx++)
        {
            if(arabicPixels[pixelIdx] == plainPixels[pixelIdx])
                continue;
            unsupported = false;
            break;
        }

        // Each flag is true when the default font gives two different letters of that script
        // different widths, which identical placeholder glyphs would not.
        arabicSupported = Font.getDefaultFont().stringWidth(String.valueOf('\u0627')) != Font.getDefaultFont().stringWidth(String.valueOf('\u0628'));
        bengaliSupported = Font.getDefaultFont().stringWidth(String.valueOf('\u09F7')) != Font.getDefaultFont().stringWidth(String.valueOf('\u0985'));
    }

    public static void loadFonts()
    {
        for(int fontIdx = 0; fontIdx < fontCount; fontIdx++)
        {
            try
            {
                // Image slot 0 holds the glyph sheet; the other four slots are left empty here,
                // and drawString selects a slot from the upper bits of align.
                glyphImages[fontIdx][0] = Image.createImage((new StringBuffer()).append("/").append(fontNames[fontIdx]).append(".png").toString());
                System.gc();
                // The .dat is read in this order: a name length byte and that many chars (read and
                // discarded), the character count and characters, offset rows, data rows, then
                // spacing, accent base, line height, size, style, color, shadow flag, the two
                // outline offsets and the two colors.
                DataInputStream stream = new DataInputStream(MidletPBSP.midlet.getClass().getResourceAsStream((new StringBuffer()).append("/").append(fontNames[fontIdx]).append(".dat").toString()));
                int nameLength = stream.readByte();
                String name = "";
                for(int k = 0; k < nameLength; k++)
                {
                    char ch = stream.readChar();
                    name = (new StringBuffer()).append(name).append(ch).toString();
                }

                charSets[fontIdx] = "";
                short charCount = stream.readShort();
                for(int k = 0; k < charCount; k++)
                {
                    char ch = stream.readChar();
                    charSets[fontIdx] = (new StringBuffer()).append(charSets[fontIdx]).append(String.valueOf(ch)).toString();
                }

                // Each row is a short count followed by that many shorts.
                short rowCount = stream.readShort();
                glyphOffsets[fontIdx] = new short[rowCount][];
                for(int k = 0; k < rowCount; k++)
                {
                    short offsetCount = stream.readShort();
                    glyphOffsets[fontIdx][k] = new short[offsetCount];
                    for(int m = 0; m < offsetCount; m++)
                        glyphOffsets[fontIdx][k][m] = stream.readShort();

                }

                short dataRowCount = stream.readShort();
                glyphData[fontIdx] = new byte[dataRowCount][];
                for(int k = 0; k < dataRowCount; k++)
                {
                    short dataCount = stream.readShort();
                    glyphData[fontIdx][k] = new byte[dataCount];
                    for(int m = 0; m < dataCount; m++)
                        glyphData[fontIdx][k][m] = stream.readByte();
                }
                charSpacing[fontIdx] = stream.readByte();
                accentBase[fontIdx] = stream.readByte();
                lineHeight[fontIdx] = stream.readByte();
                short paramSize = stream.readShort();
                // Integer division by 16 with a cap, e.g. 20 gives 1 (medium), 40 gives 2, and 80
                // gives 5, which is capped to 2 (large).
                fontParams[fontIdx][0] = Math.min(2, paramSize / 16);
                fontParams[fontIdx][1] = stream.readByte();
                fontParams[fontIdx][2] = stream.readInt();
                byte shadowFlag = stream.readByte();
                byte outlineWidth = stream.readByte();
                byte outlineHeight = stream.readByte();
                int shadowColor = stream.readInt();
                int outlineColor = stream.readInt();
                if(shadowFlag > 0)
                {
                    shadowColors[fontIdx] = new int[1];
                    shadowColors[fontIdx][0] = shadowColor;
                }
                if(outlineWidth != 0 && outlineHeight != 0)
                {
                    outlineColors[fontIdx] = new int[3];
                    outlineColors[fontIdx][0] = outlineColor;
                    outlineColors[fontIdx][1] = outlineWidth;
                    outlineColors[fontIdx][2] = outlineHeight;
                }
                stream.close();
            }
            catch(Exception e) {}
            // Native fallback font built from the size and style indices read from the .dat.
            fonts[fontIdx] = Font.getFont(Font.FACE_SYSTEM, styleTable[fontParams[fontIdx][1]], sizeTable[fontParams[fontIdx][0]]);
            heights[fontIdx] = (byte)fonts[fontIdx].getHeight();
            ascents[fontIdx] = (byte)fonts[fontIdx].getHeight();
            baselines[fontIdx] = (byte)fonts[fontIdx].getBaselinePosition();
            System.arraycopy(ascents, 0, ascentsBuffer, 0, ascentsBuffer.length);
            System.arraycopy(baselines, 0, baselinesBuffer, 0, baselinesBuffer.length);
            System.arraycopy(heights, 0, heightsBuffer, 0, heightsBuffer.length);
            firstCellWidth[fontIdx] = glyphData[fontIdx][0][0];
            firstCellHeight[fontIdx] = glyphData[fontIdx][0][1];
            maxCellWidth[fontIdx] = 0;
            for(int k = 0; k < glyphData[fontIdx].length; k++)
                if(glyphData[fontIdx][k][0] > maxCellWidth[fontIdx])
                    maxCellWidth[fontIdx] = glyphData[fontIdx][k][0];

            System.arraycopy(firstCellWidth, 0, ascentsBuffer, 0, ascentsBuffer.length);
            System.arraycopy(firstCellHeight, 0, baselinesBuffer, 0, baselinesBuffer.length);
            System.arraycopy(maxCellWidth, 0, heightsBuffer, 0, heightsBuffer.length);
            try
            {
                // 255 entries per font; indices from findGlyphIndex are masked to a byte before
                // use.
                glyphTable[fontIdx] = new short[255][5];
                for(int k = 0; k < charSets[fontIdx].length(); k++)
                {
                    int rowY = 0;
                    int cellStart = 0;
                    int row;
                    // Finds the row holding glyph k by skipping whole rows, each holding one glyph
                    // fewer than its offset count. E.g. with offset rows of 5 and 4 entries, k = 5
                    // skips row 0 (glyphs 0-3), stops in row 1 with cellStart 4, and takes local
                    // glyph 1, spanning entries 1 to 2 of that row.
                    for(row = 0; row < glyphOffsets[fontIdx].length && k >= cellStart + glyphOffsets[fontIdx][row].length - 1; row++)
                    {
                        cellStart += glyphOffsets[fontIdx][row].length - 1;
                        // rowY accumulates the heights of the rows passed, giving the y of this
                        // row in the sheet.
                        rowY += glyphData[fontIdx][row][0];
                    }
                    glyphTable[fontIdx][k][0] = glyphOffsets[fontIdx][row][k - cellStart];
                    glyphTable[fontIdx][k][1] = (short)(glyphOffsets[fontIdx][row][(k - cellStart) + 1] - glyphOffsets[fontIdx][row][k - cellStart]);
                    glyphTable[fontIdx][k][2] = (short)rowY;
                    glyphTable[fontIdx][k][3] = glyphData[fontIdx][row][0];
                    // Glyphs from a row whose byte 1 is smaller than the first row's are drawn
                    // that many pixels lower.
                    glyphTable[fontIdx][k][4] = (short)(firstCellHeight[fontIdx] - glyphData[fontIdx][row][1]);
                }

            }
            catch(Exception e) {}
            // The raw tables are dropped once flattened; a later loadFonts call reads them again
            // from the .dat.
            glyphData[fontIdx] = null;
            glyphOffsets[fontIdx] = null;
        }

    }

    /**
     * Returns the width in pixels with spacing after every glyph, e.g. glyph widths 5 and 4 with
     * spacing 1 give 11. The native path adds the spacing only once for the whole string.
     */
    private static int measureWidth(int fontIndex, String text)
    {
        if(!isCustomRenderingEnabled() || RenderConfig.language >= 3)
            return fonts[fontIndex].stringWidth(text) + charSpacing[fontIndex];
        int totalWidth = 0;
        int textLength;
        if((textLength = text.length()) == 0)
            return 0;
        for(int charIdx = 0; charIdx < textLength; charIdx++)
        {
            char ch = text.charAt(charIdx);
            totalWidth += glyphTable[fontIndex][findGlyphIndex(fontIndex, ch) & 0xff][1] + charSpacing[fontIndex];
        }

        // findGlyphIndex may have set an accent while measuring. drawString measures before it
        // draws, so clearing the accent here keeps it from being placed over the first glyph
        // drawn.
        pendingAccentIndex = 0;
        accentOffset = 0;
        return totalWidth;
    }

    /**
     * align bits: 1 centers on x and 8 right-aligns; 0x40 lifts the text by the full line height
     * and 2 by half of it; the bits from 8 up select the image slot. maxLen limits the characters
     * drawn, and a negative value means all of them.
     */
    public static void drawString(Graphics graphics, int fontIndex, String text, int x, int y, int align, int maxLen)
    {
        if(RenderConfig.language >= 3)
        {
            drawPlainString(graphics, fontIndex, text, x, y, align, maxLen);
            return;
        }
        if(!isCustomRenderingEnabled())
        {
            drawPlainString(graphics, fontIndex, text, x, y, align, maxLen);
            return;
        }
        int imageIdx = align >> 8;
        int charIdx = 0;
        int penX = x;
        int penY = y;
        int limit;
        if(maxLen < 0)
            limit = text.length();
        else
            limit = Math.min(maxLen, text.length());
        // Alignment measures the whole text, not only the first maxLen characters, so text
        // revealed a few characters at a time stays where the full string will end up.
        if((align & 1) != 0)
            penX -= measureWidth(fontIndex, text) >> 1;
        else
        if((align & 8) != 0)
            penX -= measureWidth(fontIndex, text);
        if((align & 0x40) != 0)
            penY -= lineHeight[fontIndex];
        else
        if((align & 2) != 0)
            penY -= lineHeight[fontIndex] >> 1;
        for(; charIdx < limit; charIdx++)
        {
            int idx = findGlyphIndex(fontIndex, text.charAt(charIdx)) & 0xff;
            // Clips to the glyph's cell at the pen, then draws the whole sheet shifted by the
            // glyph's source position so that only this glyph shows; anchor 20 is TOP | LEFT.
            graphics.setClip(penX, penY + glyphTable[fontIndex][idx][4], glyphTable[fontIndex][idx][1], glyphTable[fontIndex][idx][3]);
            graphics.drawImage(glyphImages[fontIndex][imageIdx], penX - glyphTable[fontIndex][idx][0], (penY - glyphTable[fontIndex][idx][2]) + glyphTable[fontIndex][idx][4], 20);
            // The accent was set by findGlyphIndex for this same character, so it is centered over
            // the glyph just drawn: e.g. base width 6 and accent width 3 place it at penX + 3 - 1.
            if(pendingAccentIndex > 0)
            {
                int accentX = (penX + (glyphTable[fontIndex][idx][1] >> 1)) - (glyphTable[fontIndex][pendingAccentIndex][1] >> 1);
                // Accents on the first two characters are skipped unless the game is in the
                // reference mode, but the pending state is still cleared below.
                if(charIdx > 1 || GameState.currentMode == GameState.referenceMode)
                {
                    graphics.setClip(accentX, (penY + glyphTable[fontIndex][pendingAccentIndex][4]) - accentOffset, glyphTable[fontIndex][pendingAccentIndex][1], glyphTable[fontIndex][pendingAccentIndex][3]);
                    graphics.drawImage(glyphImages[fontIndex][imageIdx], accentX - glyphTable[fontIndex][pendingAccentIndex][0], (penY - glyphTable[fontIndex][pendingAccentIndex][2]) + glyphTable[fontIndex][pendingAccentIndex][4] - accentOffset, 20);
                }
                pendingAccentIndex = 0;
                accentOffset = 0;
            }
            penX += glyphTable[fontIndex][idx][1] + charSpacing[fontIndex];
        }

        // The clip is reset to a fixed 128 by 128 area, not to the clip the caller had set.
        graphics.setClip(0, 0, 128, 128);
    }

    /**
     * Draws with the native font in three layers: the outline copy, then the shadow, then the text
     * in the fontParams color, each layer over the one before. Anchor 0 is treated as TOP | LEFT.
     */
    private static void drawPlainString(Graphics graphics, int fontIndex, String text, int x, int y, int align, int maxLen)
    {
        int drawX = x;
        int drawY = y;
        int textLen;
        if(maxLen >= 0)
            textLen = Math.min(maxLen, text.length());
        else
            textLen = text.length();
        graphics.setFont(fonts[fontIndex]);
        // Alignment uses the width of the full text, even when textLen cuts it.
        if((align & 1) != 0)
            drawX -= fonts[fontIndex].stringWidth(text) >> 1;
        else
        if((align & 8) != 0)
            drawX -= fonts[fontIndex].stringWidth(text);
        // Unlike drawString, both vertical flags can apply here, so their offsets add together.
        if((align & 2) != 0)
            drawY -= ascents[fontIndex] >> 1;
        if((align & 0x40) != 0)
            drawY -= baselines[fontIndex];
        if(outlineColors[fontIndex] != null)
        {
            graphics.setColor(outlineColors[fontIndex][0]);
            graphics.drawString(text.substring(0, textLen), drawX + outlineColors[fontIndex][1], drawY + outlineColors[fontIndex][2], 0);
        }
        if(shadowColors[fontIndex] != null)
        {
            graphics.setColor(shadowColors[fontIndex][0]);
            graphics.drawString(text.substring(0, textLen), drawX + 1, drawY + 1, 0);
        }
        graphics.setColor(fontParams[fontIndex][2]);
        graphics.drawString(text.substring(0, textLen), drawX, drawY, 0);
    }

    /**
     * Latin-1 accented vowels in the ranges below return the plain base letter and, as a side
     * effect, set pendingAccentIndex and accentOffset. The caller must draw or clear these,
     * because this method never clears them. E.g. 194 gives the index of "A" with accent
     * accentChars[0][2].
     */
    private static int findGlyphIndex(int fontIndex, int ch)
    {
        int index = charSets[fontIndex].indexOf(ch);
        if(ch >= 192 && ch <= 196)
        {
            index = charSets[fontIndex].indexOf("A");
            pendingAccentIndex = charSets[fontIndex].indexOf(accentChars[0][ch - 192]);
            // Raises the accent by about a quarter of accentBase. E.g. for 10 the offset is -(5 -
            // 2) = -3, and subtracting it in drawString moves the accent down by 3 pixels.
            accentOffset = -((accentBase[fontIndex] >> 1) - (accentBase[fontIndex] >> 2));
        } else
        if(ch >= 200 && ch <= 203)
        {
            index = charSets[fontIndex].indexOf("E");
            pendingAccentIndex = charSets[fontIndex].indexOf(accentChars[1][ch - 200]);
            accentOffset = -((accentBase[fontIndex] >> 1) - (accentBase[fontIndex] >> 2));
        } else
        if(ch >= 204 && ch <= 207)
        {
            index = charSets[fontIndex].indexOf("I");
            pendingAccentIndex = charSets[fontIndex].indexOf(accentChars[1][ch - 204]);
            accentOffset = -((accentBase[fontIndex] >> 1) - (accentBase[fontIndex] >> 2));
        } else
        if(ch >= 210 && ch <= 214)
        {
            index = charSets[fontIndex].indexOf("O");
            pendingAccentIndex = charSets[fontIndex].indexOf(accentChars[0][ch - 210]);
            accentOffset = -((accentBase[fontIndex] >> 1) - (accentBase[fontIndex] >> 2));
        } else
        if(ch >= 217 && ch <= 220)
        {
            index = charSets[fontIndex].indexOf("U");
            pendingAccentIndex = charSets[fontIndex].indexOf(accentChars[1][ch - 217]);
            accentOffset = -((accentBase[fontIndex] >> 1) - (accentBase[fontIndex] >> 2));
        } else
        if(ch >= 224 && ch <= 228)
        {
            index = charSets[fontIndex].indexOf("a");
            pendingAccentIndex = charSets[fontIndex].indexOf(accentChars[0][ch - 224]);
            accentOffset = -((accentBase[fontIndex] >> 1) - (accentBase[fontIndex] >> 2));
        } else
        if(ch >= 232 && ch <= 235)
        {
            index = charSets[fontIndex].indexOf("e");
            pendingAccentIndex = charSets[fontIndex].indexOf(accentChars[1][ch - 232]);
            accentOffset = -((accentBase[fontIndex] >> 1) - (accentBase[fontIndex] >> 2));
        } else
        if(ch >= 236 && ch <= 239)
        {
            // Accented i uses the dotless i, 0x131, so the accent does not sit on a dot.
            index = charSets[fontIndex].indexOf(0x131);
            pendingAccentIndex = charSets[fontIndex].indexOf(accentChars[1][ch - 236]);
            accentOffset = -((accentBase[fontIndex] >> 1) - (accentBase[fontIndex] >> 2));
        } else
        if(ch >= 242 && ch <= 246)
        {
            index = charSets[fontIndex].indexOf("o");
            pendingAccentIndex = charSets[fontIndex].indexOf(accentChars[0][ch - 242]);
            accentOffset = -((accentBase[fontIndex] >> 1) - (accentBase[fontIndex] >> 2));
        } else
        if(ch >= 249 && ch <= 252)
        {
            index = charSets[fontIndex].indexOf("u");
            pendingAccentIndex = charSets[fontIndex].indexOf(accentChars[1][ch - 249]);
            accentOffset = -((accentBase[fontIndex] >> 1) - (accentBase[fontIndex] >> 2));
        }
        // A character missing from the set falls back to the set's last glyph.
        if(index == -1)
            index = charSets[fontIndex].length() - 1;
        return index;
    }

    private static boolean isCustomRenderingEnabled()
    {
        if(customRendering == 1)
            return true;
        return false;
    }

    /**
     * Wraps each string of texts as its own paragraph into wrappedLines, measuring with font 0,
     * then draws those lines with font 0 at x, 7 pixels apart. Drawing stops after maxChars
     * characters; a negative value means no limit and 0 means nothing is drawn.
     */
    public static void drawWrappedString(Graphics graphics, int fontIndex, String texts[], int x, int y, 
            int maxWidth, int lineSpacing, int paragraphSpacing, int align, int maxChars, boolean keepLast)
    {
        wrappedCharCount = 0;
        int charLimit = maxChars;
        if(maxChars < 0)
            charLimit = 999;

        drawBaseY = y;
        int fontIdx = 0;
        int charIdx = 0;
        int lineStart = 0;
        int breakPos = 0;
        int paragraph = 0;
        int lineWidth = 0;
        byte lineIdx = 0;
        for(int k = 0; k < wrappedLines.length; k++)
            wrappedLines[k] = null;

        while(paragraph < texts.length) 
        {
            String s = texts[paragraph];
            while(charIdx < s.length()) 
            {
                // breakPos marks the position just after the latest space, slash or final
                // character met while the line was still narrower than maxWidth.
                if((s.charAt(charIdx) == ' ' || s.charAt(charIdx) == '/' || charIdx + 1 == s.length()) && lineWidth < maxWidth)
                    breakPos = charIdx + 1;
                if(RenderConfig.language < 3)
                {
                    // A line ends when a space or slash arrives after the width has reached
                    // maxWidth, or at the last character, and it runs from lineStart to breakPos.
                    // E.g. with glyphs 4 wide, spacing 1 and maxWidth 20, "ab cd ef" gives "ab "
                    // at the second space (width 25), then "cd " at the final f (width 20), and
                    // the tail "ef" is added once the end is passed.
                    if(((s.charAt(charIdx) == ' ' || s.charAt(charIdx) == '/') && lineWidth >= maxWidth) || charIdx + 1 == s.length())
                    {
                        wrappedLines[lineIdx] = s.substring(lineStart, breakPos);
                        lineWidth = 0;
                        // The characters between the break and the current one move to the next
                        // line, so their width starts that line's total.
                        for(int k = breakPos; k < charIdx; k++)
                        {
                            int glyphIdx = findGlyphIndex(fontIdx, s.charAt(k)) & 0xff;
                            lineWidth += glyphTable[fontIdx][glyphIdx][1] + charSpacing[fontIdx];
                        }

                        lineIdx++;
                        lineStart = breakPos;
                        breakPos = charIdx + 1;
                    }
                    if(charIdx < s.length())
                    {
                        int glyphIdx = findGlyphIndex(fontIdx, s.charAt(charIdx)) & 0xff;
                        lineWidth += glyphTable[fontIdx][glyphIdx][1] + charSpacing[fontIdx];
                    }
                } else
                {
                    // Native-font languages measure each character with measureWidth, which also
                    // adds the spacing.
                    if(((s.charAt(charIdx) == ' ' || s.charAt(charIdx) == '/') && lineWidth >= maxWidth) || charIdx + 1 == s.length())
                    {
                        wrappedLines[lineIdx] = s.substring(lineStart, breakPos);
                        lineWidth = 0;
                        for(int k = breakPos; k < charIdx; k++)
                            lineWidth += measureWidth(fontIdx, s.substring(k, k + 1));

                        lineIdx++;
                        lineStart = breakPos;
                        breakPos = charIdx + 1;
                    }
                    if(charIdx < s.length())
                        lineWidth += measureWidth(fontIdx, s.substring(charIdx, charIdx + 1));
                }
                charIdx++;
                // Emits any tail left over when the width limit was reached at the last character.
                if(charIdx >= s.length())
                    if(lineStart < charIdx)
                    {
                        wrappedLines[lineIdx] = s.substring(lineStart, charIdx);
                        lineIdx++;
                    }
            }
            paragraph++;
            charIdx = 0;
            lineStart = 0;
            breakPos = 0;
            lineWidth = 0;
        }
        lineCount = lineIdx;
        if(wrappedLines == null || charLimit == 0)
            return;
        int lineY = drawBaseY;
        for(int lineNo = 0; lineNo < wrappedLines.length && wrappedLines[lineNo] != null; lineNo++)
        {
            // Each line counts as one less than its length, e.g. "ab " counts 2.
            wrappedCharCount += wrappedLines[lineNo].length() - 1;
            // E.g. lines "ab " and "cd " with a limit of 3: the first line brings the count to 2
            // and is drawn whole; the second brings it to 4, which is 1 over, so maxLen is 2 - 1 =
            // 1 and only "c" is drawn before returning.
            if(charLimit < wrappedCharCount)
            {
                drawString(graphics, 0, wrappedLines[lineNo], x, lineY, 0, (wrappedLines[lineNo].length() - 1) - (wrappedCharCount - charLimit));
                return;
            }
            drawString(graphics, 0, wrappedLines[lineNo], x, lineY, 0, -1);
            // Lines step down by a fixed 7 pixels.
            lineY += 7;
        }

    }

}
