// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.*;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer f_8924_;
    final PlayerAdvancements advancements = new PlayerAdvancements(this);
    public final List<Component> messages = new ArrayList<>();

    /**
     * Joins the player list on construction, unlike Minecraft, where the player list adds players.
     */
    public ServerPlayer(MinecraftServer server) { f_8924_ = server; server.m_6846_().m_11314_().add(this); }
    public PlayerAdvancements m_8960_() { return advancements; }
    public void m_213846_(Component message) { messages.add(message); }
}
