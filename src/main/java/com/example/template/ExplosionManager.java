/*
 * Schedules delayed explosions at living entities that players hit, and runs them from the server
 * tick. tryTriggerExplosion rolls a chance taken from getStats, or from a fixed boss setting, and
 * records one ExplosionTask per entity UUID in the shared TASKS map. tickTasks counts each task
 * down for its own level, showing warning particles and sounds until the task fires. A fired task
 * either hurts and pushes back nearby players only, or makes a real block-breaking explosion whose
 * calculator leaves containers standing.
 */
package com.example.template;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public class ExplosionManager {

    /**
     * One shared generator makes two draws per hit: whether a blast is scheduled, then whether it
     * is destructive.
     */
    private static final Random RANDOM = new Random();

    // 任务存储：LivingUUID -> Task
    private static final Map<UUID, ExplosionTask> TASKS = new HashMap<>();

    // 保护容器类方块不被爆炸破坏的计算器
    private static final ExplosionDamageCalculator PROTECTIVE_CALCULATOR = new ExplosionDamageCalculator() {
        @Override
        public Optional<Float> m_6617_(Explosion explosion, BlockGetter getter, BlockPos pos, BlockState state, FluidState fluidState) {
            // Protected blocks get a resistance of 3600000; every other block keeps the default
            // resistance.
            if (isProtected(getter, pos, state)) {
                // 给予极高的阻力，导致无法被破坏
                return Optional.of(3600000.0f);
            }
            return super.m_6617_(explosion, getter, pos, state, fluidState);
        }

        @Override
        public boolean m_6714_(Explosion explosion, BlockGetter getter, BlockPos pos, BlockState state, float power) {
            // Returning false for protected blocks rejects them whatever the power; other blocks
            // fall back to the default rule.
            if (isProtected(getter, pos, state)) {
                return false;
            }
            return super.m_6714_(explosion, getter, pos, state, power);
        }

        // A block counts as protected in three cases: it is the ender chest block, the block
        // entity at pos is a Container, or the block is a shulker box or furnace block. The last
        // check works from the block type alone, so it holds even when getter returns no block
        // entity.
        private boolean isProtected(BlockGetter getter, BlockPos pos, BlockState state) {
            if (state.m_60713_(Blocks.f_50085_)) return true; // 末影箱
            BlockEntity be = getter.m_7702_(pos);
            if (be instanceof Container) return true; // 箱子、潜影盒、漏斗等所有容器
            return state.m_60734_() instanceof BaseEntityBlock
                    && (state.m_60734_() instanceof ShulkerBoxBlock || state.m_60734_() instanceof AbstractFurnaceBlock);
        }
    };

    /**
     * Must run once per level per tick. Removal goes through the iterator, so finished tasks leave
     * the map during the loop without a ConcurrentModificationException.
     */
    public static void tickTasks(ServerLevel level) {
        Iterator<Map.Entry<UUID, ExplosionTask>> it = TASKS.entrySet().iterator();
        while (it.hasNext()) {
            ExplosionTask task = it.next().getValue();

            // Tasks belonging to other levels are skipped before the decrement, so a countdown
            // only advances on ticks of its own level.
            if (task.level != level) continue;

            // Starting from 30, the first tick leaves 29. The sound then plays at 25, 20, 15, 10,
            // 5 and 0, six times in all, and the blast fires on the thirtieth tick.
            task.countdown--;

            // 粒子效果：根据破坏力显示不同的粒子
            if (task.isDestructive) {
                // 红色粒子
                level.m_8767_(new DustParticleOptions(new Vector3f(1.0f, 0.0f, 0.0f), 2.0f), 
                    task.pos.f_82479_, task.pos.f_82480_ + 1.0, task.pos.f_82481_, 10, 0.3, 0.6, 0.3, 0.1);
            } else {
                // 普通粒子
                level.m_8767_(ParticleTypes.f_123762_, task.pos.f_82479_, task.pos.f_82480_ + 1.0, task.pos.f_82481_, 5, 0.2, 0.5, 0.2, 0.05);
            }
            
            // 声音提示紧张感
            if (task.countdown % 5 == 0) {
                float pitch = task.isDestructive ? 0.5f : 2.0f; // 破坏模式音调更低
                level.m_6263_(null, task.pos.f_82479_, task.pos.f_82480_, task.pos.f_82481_, SoundEvents.f_11871_, SoundSource.HOSTILE, 0.5f, pitch);
            }

            // The blast uses the position stored at trigger time, not the entity's current
            // position.
            if (task.countdown <= 0) {
                if (task.isDestructive) {
                    executeDestructiveExplosion(level, task.pos);
                } else {
                    explodeSafely(level, task.pos, task.radius);
                }
                it.remove();
            }
        }
    }

    /**
     * 非破坏性爆炸（仅伤害）
     */
    private static void explodeSafely(ServerLevel level, Vec3 pos, float radius) {
        // 视觉效果
        level.m_8767_(ParticleTypes.f_123812_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0, 0, 0, 0);
        // Safe blasts affect only players; other living entities in range take no damage.
        level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, SoundEvents.f_11913_, SoundSource.HOSTILE, 1.0f, 1.0f);

        // 模拟伤害
        List<Player> targets = level.m_45976_(Player.class, new AABB(pos.f_82479_ - radius, pos.f_82480_ - radius, pos.f_82481_ - radius,
                pos.f_82479_ + radius, pos.f_82480_ + radius, pos.f_82481_ + radius));

        // The box query is a cube, and the squared-distance test trims it to a sphere. For
        // example, with radius 5 a player 2 blocks away takes (1 - 2/5) * 10 = 6 damage, and a
        // player exactly on the edge gets 0 and is skipped by the damage > 0 check.
        for (Player target : targets) {
            double distSq = target.m_20238_(pos);
            if (distSq <= radius * radius) {
                double dist = Math.sqrt(distSq);
                float damage = (float) ((1.0 - (dist / radius)) * 10.0); // 伤害随距离衰减
                if (damage > 0) {
                    target.m_6469_(level.m_269111_().m_269036_(null, null), damage);
                    // 击退
                    Vec3 knockback = target.m_20182_().m_82546_(pos).m_82541_().m_82490_(0.5);
                    // The push points from the blast centre towards the player with a fixed length
                    // of 0.5, so it does not weaken with distance.
                    target.m_5997_(knockback.f_82479_, knockback.f_82480_, knockback.f_82481_);
                }
            }
        }
    }

    /**
     * 真实破坏性爆炸
     */
    private static void executeDestructiveExplosion(ServerLevel level, Vec3 pos) {
        // 实例化并使用破坏性爆炸
        level.m_254877_(
            null, // source
            level.m_269111_().m_269036_(null, null), // damageSource
            PROTECTIVE_CALCULATOR, // 使用自定义的防破坏计算器
            pos.f_82479_, pos.f_82480_, pos.f_82481_, 
            7.0f, // 威力
            false, // 不产生火焰
            Level.ExplosionInteraction.BLOCK // 开启方块破坏
        );
        // Power is fixed at 7, so the task's radius from getStats only affects safe blasts.
        level.m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, SoundEvents.f_11913_, SoundSource.HOSTILE, 1.5f, 0.4f);
    }

    /**
     * These five entity types count as bosses, and tryTriggerExplosion gives them fixed stats
     * instead of advancement tiers.
     */
    public static boolean isBoss(LivingEntity entity) {
        return entity instanceof WitherBoss || entity instanceof EnderDragon || entity instanceof Warden || entity instanceof ElderGuardian || entity instanceof Ravager;
    }

    /**
     * Holds a probability, compared against nextDouble() in the range 0 to 1, and a radius used
     * only by safe blasts.
     */
    public static class ExplosionStats {
        public final double probability;
        public final float radius;

        public ExplosionStats(double probability, float radius) {
            this.probability = probability;
            this.radius = radius;
        }
    }

    /**
     * Uses the highest tier reached by any online player, and diamonds wins over iron tools
     * whatever order the players are checked in. If an advancement cannot be found, its tier is
     * never reached. A null server gets the base tier.
     */
    public static ExplosionStats getStats(MinecraftServer server) {
        if (server == null) return new ExplosionStats(0.2, 3.0f);

        Advancement ironTools = server.m_129889_().m_136041_(new ResourceLocation("minecraft:story/iron_tools"));
        Advancement diamonds = server.m_129889_().m_136041_(new ResourceLocation("minecraft:story/mine_diamond"));

        boolean anyoneHasDiamonds = false;
        boolean anyoneHasIronTools = false;

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            if (!anyoneHasDiamonds && diamonds != null && player.m_8960_().m_135996_(diamonds).m_8193_()) {
                anyoneHasDiamonds = true;
            }
            
            if (!anyoneHasIronTools && ironTools != null && player.m_8960_().m_135996_(ironTools).m_8193_()) {
                anyoneHasIronTools = true;
            }
            
            // Once both flags are set no later player can change the result, so the scan stops.
            if (anyoneHasDiamonds && anyoneHasIronTools) break;
        }

        // For example, if one player has only iron tools and another has diamonds, the result is
        // 0.7 and 8.0.
        if (anyoneHasDiamonds) return new ExplosionStats(0.7, 8.0f);
        if (anyoneHasIronTools) return new ExplosionStats(0.5, 5.0f);
        return new ExplosionStats(0.2, 3.0f);
    }

    public static void tryTriggerExplosion(LivingEntity entity, DamageSource source) {
        // Returns at once when the entity's level has f_46443_ set; the later casts to ServerLevel
        // and ServerPlayer need the other case.
        if (entity.m_9236_().f_46443_) return;
        
        Entity attacker = source.m_7639_();
        // Only damage whose m_7639_ entity is a Player can schedule a blast.
        if (!(attacker instanceof Player player)) return;

        ExplosionStats stats;
        if (isBoss(entity)) {
            stats = new ExplosionStats(0.2, 5.0f); // Boss 使用固定的爆炸参数
        } else {
            stats = getStats(((ServerPlayer)player).f_8924_);
        }

        // At the iron tier, for example, a hit schedules a blast with chance 0.5, and a
        // destructive one with chance 0.5 * 0.15 = 7.5%.
        if (RANDOM.nextDouble() < stats.probability) {
            UUID id = entity.m_20148_();
            // The draw has already happened, so a hit on an entity with a pending task uses up the
            // roll without effect.
            if (!TASKS.containsKey(id)) {
                // 15% 概率触发危险破坏爆炸
                boolean isDestructive = RANDOM.nextDouble() < 0.15;
                // The countdown of 30 is what tickTasks decrements; the position is copied now, so
                // the blast stays here even if the entity moves or dies.
                TASKS.put(id, new ExplosionTask((ServerLevel) entity.m_9236_(), entity.m_20182_(), stats.radius, 30, isDestructive));
                
                // 播放特殊音效
                float pitch = isDestructive ? 0.5f : 1.0f;
                entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12512_, SoundSource.HOSTILE, 1.0f, pitch);
            }
        }
    }

    /**
     * A mutable holder whose countdown is changed in place by tickTasks.
     */
    private static class ExplosionTask {
        ServerLevel level;
        Vec3 pos;
        float radius;
        int countdown;
        boolean isDestructive;

        ExplosionTask(ServerLevel level, Vec3 pos, float radius, int countdown, boolean isDestructive) {
            this.level = level;
            this.pos = pos;
            this.radius = radius;
            this.countdown = countdown;
            this.isDestructive = isDestructive;
        }
    }
}
