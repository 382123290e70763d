// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public enum ParticleTypes implements ParticleOptions { f_123762_, f_123812_ }
