public final class RenderConfig
{

    /**
     * The language of every text, the column of the Texts tables. BitmapFont switches to native
     * fonts when this is 3 or more.
     */
    public static byte language = 1;
    public static int enemy1Damage = 2;
    public static int enemy2Damage = 2;
    public static int enemy3Damage = 8;
    public static int bossDamage = 2;

}
