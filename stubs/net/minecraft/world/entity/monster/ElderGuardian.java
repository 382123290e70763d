// Stand-in for Minecraft's ElderGuardian.
package net.minecraft.world.entity.monster;

public class ElderGuardian extends net.minecraft.world.entity.LivingEntity {}
