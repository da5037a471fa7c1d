/*
 * Plays background MIDI music through the Mobile Media API, using a single static Player. loadSong
 * builds the player from a resource chosen by song id 1 to 7. startPlayer realizes it, sets the
 * volume, prefetches and starts it, looping every song except 5, 6 and 7. resume and playCurrent
 * pick the loop flag, stop halts playback, and release closes the player and clears the current
 * song. The enabled, playing and started flags record whether music may play and whether the last
 * start succeeded.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

// A music player class that manages and plays songs
public final class Audio {

    // Instance used to locate the song resources
    private static Audio instance = new Audio();
    /**
     * When false, resume stops any playback instead of starting it.
     */
    public static boolean enabled = false;
    public static boolean paused = false;

    private static Player player = null;
    private static  VolumeControl volumeControl;
    private static InputStream is;

    // Volume setting from 0 to 3, mapped to a level of 25 to 100
    public static int volumeSetting = 1;
    /**
     * Holds the last mapped level. A volumeSetting outside 0 to 3 leaves it unchanged.
     */
    private static byte volumeLevel = 100;
    
    private static boolean started;
    public static boolean playing = false;          // If a song is being played currently


    /**
     * 0 means no song. The values 1 to 7 select a resource in loadSong.
     */
    static byte currentSong = 0;             // The current song being played

    // Resume the current song playing
    public static void resume() {
        if (enabled) {
            if (!playing && currentSong != 0) {
                // Loading first means startPlayer finds a player and does not just load and
                // return.
                if (player == null) loadSong(currentSong);

                started = false;

                
                // Songs 5, 6 and 7 play once, and all other ids loop.
                if (currentSong == 7 || currentSong == 5 || currentSong == 6) {
                	startPlayer(currentSong, false); 
                }
                else {
                	startPlayer(currentSong, true);
                }

                // started is set only after player.start() succeeds, so a failure or an early
                // return leaves playing false.
                playing = started;
            }
        } else {
            stop();
            playing = false;
        }
    }

    
    public static void playCurrent() {
    	if (currentSong == 7 || currentSong == 5 || currentSong == 6) {
        	startPlayer(currentSong, false); 
        }
        else {
        	startPlayer(currentSong, true);
        }
    }
    
    
    // Start playing the given song, looping it when loop is true
    private static void startPlayer(byte id, boolean loop) {
        if (currentSong != 0) {
            if (enabled) {
                // With no player, this call only loads the song and returns. Playback starts on a
                // later call.
                if (player == null) {
                    loadSong(id);

                    return;
                }

                try {
                    // Realizing comes first so getControl can return the volume control, then
                    // prefetch moves the player to PREFETCHED.
                    if (player.getState() == Player.UNREALIZED) {
                        player.realize();

                         volumeControl = (VolumeControl) player
                                .getControl("VolumeControl");
                        if (volumeSetting == 0) {
                            volumeLevel = 25;
                        } else if (volumeSetting == 1) {
                            volumeLevel = 50;
                        } else if (volumeSetting == 2) {
                            volumeLevel = 75;
                        } else if (volumeSetting == 3) {
                            volumeLevel = 100;
                        }

                         volumeControl.setLevel(volumeLevel);
                        player.prefetch();
                    }

                    if (player.getState() == Player.PREFETCHED) {
                        // In the Mobile Media API, a loop count of -1 means repeat indefinitely.
                        if (loop)
                            player.setLoopCount(-1);

                        player.start();
                        // The level is applied again once the player is running.
                        volumeControl.setLevel(volumeLevel);

                        started = true;
                    }

                    if (loop && started && player.getState() == Player.PREFETCHED) {
                        player.stop();

                        loadSong(id);
                        started = false;
                    }
                } catch (Exception ex) {
                }
            }
        }
    }

    // Load a new song with the resource id specified

    public static void loadSong(byte id) {
        try {
            // Set before the player is created, so currentSong changes even if loading fails.
            currentSong = id;

            if (id != 0) {
                switch (id) {
                case 1:
                    // The stream is kept in the field is, and the player is created from it as
                    // MIDI.
                    player = Manager.createPlayer(is = instance.getClass().getResourceAsStream("/mainmenu.mid"), "audio/midi");

                    break;
                case 2:
                    player = Manager.createPlayer(is = instance.getClass().getResourceAsStream("/world1.mid"), "audio/midi");

                    break;
                case 3:
                    player = Manager.createPlayer(is = instance.getClass().getResourceAsStream("/world2.mid"), "audio/midi");

                    break;
                case 4:
                    player = Manager.createPlayer(is = instance.getClass().getResourceAsStream("/world3.mid"), "audio/midi");

                    break;
                case 5:
                    player = Manager.createPlayer(is = instance.getClass().getResourceAsStream("/gameover.mid"), "audio/midi");

                    break;
                case 6:
                    player = Manager.createPlayer(is = instance.getClass().getResourceAsStream("/levelwin.mid"), "audio/midi");

                    break;
                case 7:
                    player = Manager.createPlayer(is = instance.getClass().getResourceAsStream("/ending.mid"), "audio/midi");

                    break;
                }
            }
        } catch (Exception ex) {
        	// On failure only a message is printed, and player keeps its previous value.
        	System.out.println("Error cargando cancion: " + id);
        }

        // A freshly loaded song counts as not started until startPlayer starts it.
        started = false;
    }

    // Release all the resources used by the player and current song
    public static void release() {
        try {
            if (player != null) {
                player.stop();
                player.close();

                // Clearing player makes the next resume load the song again, and currentSong = 0
                // below stops resume from playing anything until loadSong sets a new id.
                player = null;
            }

            

            playing = false;

            currentSong = 0;

            System.gc();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void applyVolume() {

        if (volumeSetting == 0) {
            volumeLevel = 25;
        } else if (volumeSetting == 1) {
            volumeLevel = 50;
        } else if (volumeSetting == 2) {
            volumeLevel = 75;
        } else if (volumeSetting == 3) {
            volumeLevel = 100;
        }

        // Only a realized player has a volume control. An unrealized one gets the level when
        // startPlayer realizes it.
        if (player != null) {
            if (player.getState() != Player.UNREALIZED) {
                volumeControl = (VolumeControl) player.getControl("VolumeControl");
                volumeControl.setLevel(volumeLevel);
            }
        }
    }

    // Stop the current song being played


    public static void stop() {
        try {
            if (player != null) {
                // Stopping keeps the player loaded so resume can restart it, and this method does
                // not change playing.
                player.stop();
            }
        } catch (Exception ex) {
        }
    }
    

}
