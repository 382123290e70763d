// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public enum SoundEvents implements SoundEvent { f_11871_, f_11913_, f_12512_ }
