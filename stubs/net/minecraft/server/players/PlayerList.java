// Stand-in for Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> m_11314_() { return players; }
    /**
     * Ignores overlay, unlike Minecraft, which then shows the message above the hotbar.
     */
    public void m_240416_(net.minecraft.network.chat.Component message, boolean overlay) {
        System.out.println("[Server] " + message.text());
        players.forEach(p -> p.m_213846_(message));
    }
}
