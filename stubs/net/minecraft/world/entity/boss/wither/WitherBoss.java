// Stand-in for Minecraft's WitherBoss.
package net.minecraft.world.entity.boss.wither;

public class WitherBoss extends net.minecraft.world.entity.LivingEntity {}
