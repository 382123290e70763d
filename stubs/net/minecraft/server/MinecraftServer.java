// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

/**
 * Built with no arguments here; Minecraft's server class is abstract.
 */
public class MinecraftServer {
    final PlayerList players = new PlayerList();
    final ServerAdvancementManager advancements = new ServerAdvancementManager();

    public PlayerList m_6846_() { return players; }
    public ServerAdvancementManager m_129889_() { return advancements; }
}
