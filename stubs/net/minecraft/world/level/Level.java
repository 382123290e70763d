// Stand-in for Minecraft's Level; it records the sounds.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.sounds.*;

public abstract class Level {
    public record Sound(SoundEvent what, float pitch) {}

    public boolean f_46443_;
    public final List<Sound> sounds = new ArrayList<>();

    /**
     * Only records sound and pitch, where Minecraft plays the sound to nearby players.
     */
    public void m_6263_(net.minecraft.world.entity.player.Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(sound, pitch));
    }

    public enum ExplosionInteraction { BLOCK }
}
