package player;

import com.galmevio.client.service.PlayerService;

/**
 * Holds the one audio player that the sound and ring lists share. The player is made on first
 * use and from then on hears the play/stop events posted for PlayerService.
 */
public class PlayerManager {

    private static volatile PlayerManager instance;

    private PlayerService player;

    private PlayerManager() {
    }

    public static PlayerManager getInstance() {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) {
                    instance = new PlayerManager();
                }
            }
        }
        return instance;
    }

    public synchronized PlayerService getPlayer() {
        if (player == null) {
            player = new PlayerService();
            player.register();
        }
        return player;
    }
}
