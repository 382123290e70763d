// Stand-in for Minecraft's ServerLevel; it records the particles.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.*;
import net.minecraftforge.event.TickEvent;

public class ServerLevel extends Level implements BlockGetter {
    final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, net.minecraft.world.level.block.state.BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<ParticleOptions> particles = new ArrayList<>();

    public <T extends Entity> T add(T entity, double x, double y, double z) {
        entity.place(this, new Vec3(x, y, z));
        entities.add(entity);
        return entity;
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    public DamageSources m_269111_() { return new DamageSources(); }

    /**
     * Records the type only, ignoring position, count and spread, where Minecraft sends particles
     * to nearby players.
     */
    public void m_8767_(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && box.m_82390_(e.m_20182_())).map(type::cast).toList();
    }

    /**
     * Only removes allowed blocks within power of the point; Minecraft's explosion also damages
     * and pushes entities.
     */
    public Explosion m_254877_(Entity source, DamageSource damage, ExplosionDamageCalculator calculator, double x, double y, double z,
            float power, boolean fire, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion();
        blocks.entrySet().removeIf(block -> {
            BlockPos p = block.getKey();
            return new Vec3(p.x() + 0.5, p.y() + 0.5, p.z() + 0.5).distanceToSqr(new Vec3(x, y, z)) <= power * power
                    && calculator.m_6714_(explosion, this, p, block.getValue(), power);
        });
        blockEntities.keySet().retainAll(blocks.keySet());
        return explosion;
    }
}
