// Stand-in for Minecraft's ServerAdvancementManager.
package net.minecraft.server;

import java.util.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }
    /**
     * Makes advancements on demand; Minecraft's manager loads them from data packs instead.
     */
    public Advancement add(String id) { return advancements.computeIfAbsent(new ResourceLocation(id), Advancement::new); }
}
