// Stand-in for Minecraft's Advancement.
package net.minecraft.advancements;

public record Advancement(net.minecraft.resources.ResourceLocation m_138327_) {}
