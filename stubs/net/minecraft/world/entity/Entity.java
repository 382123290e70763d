// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    final UUID uuid = UUID.randomUUID();
    Level level;
    /**
     * pos stays null until place is called, so the position getters throw before then, unlike
     * Minecraft, which starts each entity at the origin.
     */
    Vec3 pos, motion = new Vec3(0, 0, 0);

    public void place(Level level, Vec3 pos) { this.level = level; this.pos = pos; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public Vec3 m_20182_() { return pos; }
    public double m_20185_() { return pos.f_82479_; }
    public double m_20186_() { return pos.f_82480_; }
    public double m_20189_() { return pos.f_82481_; }
    public double m_20238_(Vec3 to) { return pos.distanceToSqr(to); }
    public Vec3 m_20184_() { return motion; }
    public void m_5997_(double x, double y, double z) { motion = new Vec3(motion.f_82479_ + x, motion.f_82480_ + y, motion.f_82481_ + z); }
}
