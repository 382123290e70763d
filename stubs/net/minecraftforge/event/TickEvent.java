// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraft.world.level.Level;

public class TickEvent implements net.minecraftforge.eventbus.api.Event {
    /**
     * Only END here; Forge also has START.
     */
    public enum Phase { END }

    public static class LevelTickEvent extends TickEvent {
        public final Phase phase;
        public final Level level;

        public LevelTickEvent(Phase phase, Level level) { this.phase = phase; this.level = level; }
    }
}
