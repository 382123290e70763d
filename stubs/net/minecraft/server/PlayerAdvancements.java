// Stand-in for Minecraft's PlayerAdvancements.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private ServerPlayer f_135968_;
    final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public PlayerAdvancements(ServerPlayer player) { f_135968_ = player; }
    public AdvancementProgress m_135996_(Advancement advancement) { return progress.computeIfAbsent(advancement, a -> new AdvancementProgress()); }
    /**
     * Ignores the criterion, unlike Minecraft, which grants only that criterion.
     */
    public boolean award(Advancement advancement, String criterion) { return m_135996_(advancement).grant(); }
}
