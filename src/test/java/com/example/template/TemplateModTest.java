/*
 * Drives the mod through the event bus: hit() posts hurt events from an attacker, and
 * ServerLevel.tick posts end-of-tick events. Results are read from what the level and players
 * record: sounds with pitch, particles, blocks, health, motion and messages. A hit only sometimes
 * queues a countdown, so primed() retries fresh levels until the first sound has the wanted kind's
 * pitch.
 */
package com.example.template;

import static net.minecraft.sounds.SoundEvents.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.Test;

class TemplateModTest {
    static final String IRON = "minecraft:story/iron_tools", DIAMONDS = "minecraft:story/mine_diamond";

    static {
        // Registered once for the class: every registered instance gets each event, so a second
        // instance would double every hit and tick.
        new TemplateMod();
    }

    // A player, on a new server, who has earned the given advancements.
    static ServerPlayer player(String... earned) {
        ServerPlayer player = new ServerPlayer(new MinecraftServer());
        // add reuses the server's entry for an id, so players of one server award the same
        // Advancement object.
        for (String id : earned) player.m_8960_().award(player.f_8924_.m_129889_().add(id), "");
        return player;
    }

    /**
     * Places mobs one block apart along x from the origin at y 64 and gives each `hits` hurt
     * events of 1 damage from attacker; bosses are Wardens.
     */
    static ServerLevel hit(ServerLevel level, Entity attacker, boolean boss, int mobs, int hits) {
        for (int i = 0; i < mobs; i++) {
            LivingEntity mob = level.add(boss ? new Warden() : new LivingEntity() {}, i, 64, 0);
            for (int j = 0; j < hits; j++) mob.m_6469_(new net.minecraft.world.damagesource.DamageSource(attacker), 1);
        }
        return level;
    }

    // A level whose mob at the origin has queued a countdown of the wanted kind.
    static ServerLevel primed(ServerPlayer attacker, boolean boss, boolean destructive) {
        // Each attempt is a new level whose one mob at the origin is hit 100 times; fail() ends
        // the test after 1000 misses.
        for (int attempt = 0; attempt < 1000; attempt++) {
            ServerLevel level = hit(new ServerLevel(), attacker, boss, 1, 100);
            // The first sound's pitch gives the kind: 0.5 is destructive, 1 is damage-only.
            if (level.sounds.get(0).pitch() == (destructive ? 0.5f : 1)) return level;
        }
        return fail();
    }

    static long count(ServerLevel level, Object sound) { return level.sounds.stream().filter(s -> s.what() == sound).count(); }

    @Test
    void hitStartsCountdownThatGoesOffWhenItsLevelTicks() {
        ServerLevel level = primed(player(), false, false);
        level.tick(30);
        assertEquals(1, count(level, f_11913_));
    }

    @Test
    void onlyPlayerHitsOnServerLevelsQueueAndOnlyOncePerMob() {
        ServerLevel client = new ServerLevel();
        client.f_46443_ = true;
        assertTrue(hit(client, player(), false, 1, 100).sounds.isEmpty());
        assertTrue(hit(new ServerLevel(), new Warden(), false, 1, 100).sounds.isEmpty());
        // 100 hits on one mob give one f_12512_ sound, not one per hit.
        assertEquals(1, count(hit(new ServerLevel(), player(), false, 1, 100), f_12512_));
    }

    @Test
    void countdownAdvancesOnlyWithItsLevelAndGoesOffOnce() {
        ServerLevel level = primed(player(), false, true);
        new ServerLevel().tick(30);
        for (int tick = 1; tick <= 40; tick++) {
            level.tick(1);
            // Each tick up to 30 adds a particle and every fifth adds an f_11871_ sound; tick 12
            // gives 12, 2, 0 and tick 40 gives 30, 6, 1.
            assertEquals(List.of(Math.min(tick, 30), Math.min(tick, 30) / 5L, tick < 30 ? 0L : 1L), List.of(level.particles.size(), count(level, f_11871_), count(level, f_11913_)));
        }
        assertEquals(new net.minecraft.core.particles.DustParticleOptions(new org.joml.Vector3f(1, 0, 0), 2), level.particles.get(0));
    }

    @Test
    void damageOnlyBlastOfBossHurtsAndPushesPlayersWithinItsRadius() {
        ServerLevel level = primed(player(DIAMONDS), true, false);
        // near is 4 blocks from the mob along x; outside is √32 ≈ 5.7 away, so the radius falls
        // between them.
        Player near = level.add(new Player() {}, 4, 64, 0), outside = level.add(new Player() {}, 4, 64, 4);
        level.tick(30);
        // near loses 2 of 20 health and is pushed +0.5 along x, away from the origin; outside
        // keeps 20.
        assertEquals(List.of(18f, 0.5, 20f), List.of(near.m_21223_(), near.m_20184_().f_82479_, outside.m_21223_()));
    }

    @Test
    void destructiveBlastSparesContainersAndBreaksTheRest() {
        ServerLevel level = primed(player(), false, true);
        // Index 0 carries a chest block entity and index 2 is a furnace; three of the five must
        // survive.
        Block[] blocks = {new Block(), Blocks.f_50085_, new AbstractFurnaceBlock() {}, new Block(), new Block()};
        for (int x = 0; x < 5; x++) level.blocks.put(new BlockPos(x, 63, x), blocks[x].m_49966_());
        level.blockEntities.put(new BlockPos(0, 63, 0), new net.minecraft.world.level.block.entity.ChestBlockEntity());
        level.tick(30);
        assertEquals(3, level.blocks.size());
    }

    @Test
    void tiersRiseWithAdvancementsAndBossesKeepTheirOdds() {
        // Rows are server, probability and radius; a null server gets the same tier as one with no
        // advancements.
        for (Object[] tier : new Object[][] {{null, 0.2, 3f}, {player().f_8924_, 0.2, 3f}, {player(IRON).f_8924_, 0.5, 5f}, {player(IRON, DIAMONDS).f_8924_, 0.7, 8f}}) {
            var stats = ExplosionManager.getStats((MinecraftServer) tier[0]);
            assertEquals(List.of(tier[1], tier[2]), List.of(stats.probability, stats.radius));
        }
        // One hit per boss makes the count binomial: mean 1000 × 0.2 = 200 and deviation √160 ≈
        // 12.6, so bosses keep 0.2 even for a diamonds holder.
        assertEquals(200, hit(new ServerLevel(), player(DIAMONDS), true, 1000, 1).sounds.size(), 70); // 5.5 standard deviations
    }

    @Test
    void earningIronToolsOrDiamondsIsBroadcastToEveryPlayerOnce() {
        ServerPlayer other = player(), earner = new ServerPlayer(other.f_8924_);
        for (String id : List.of(IRON, IRON, "minecraft:story/mine_stone", DIAMONDS)) earner.m_8960_().award(other.f_8924_.m_129889_().add(id), "");
        other.m_8960_().award(other.f_8924_.m_129889_().add(IRON), ""); // diamonds are held, so no 50% news
        assertEquals(2, other.messages.size());
        assertEquals(other.messages, earner.messages);
        // Iron news (50%, 5.0) must come before diamond news (70%, 8.0), the figures of the tier
        // test.
        assertTrue(other.messages.toString().matches(".*50%.*5\\.0.*70%.*8\\.0.*"));
    }
}
