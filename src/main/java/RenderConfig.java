public final class RenderConfig
{

    /**
     * BitmapFont switches to native fonts when this is 3 or more.
     */
    public static byte renderMode = 1;
    public static int textStyle = 2;
    public static int textQuality = 2;
    public static int bufferSize = 8;
    public static int cacheLevel = 2;

}
