// Stand-in for Forge's dedicated server: plays a scene with the mod.
package net.minecraftforge.server;

import static java.util.stream.Collectors.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.*;

public class ServerStart {
    /**
     * Unlike Forge's dedicated server, main loads no world: it builds one fixed scene of two
     * players, four blocks and twenty living entities, then prints what the mod produced.
     */
    public static void main(String[] args) {
        new com.example.template.TemplateMod();
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel();
        server.m_129889_().add("minecraft:story/mine_diamond");
        ServerPlayer first = level.add(new ServerPlayer(server), 0, 64, 0);
        level.add(new ServerPlayer(server), 6, 64, 0);
        String[] names = {"chest", "ender chest", "furnace", "stone"};
        Block[] blocks = {new Block(), Blocks.f_50085_, new AbstractFurnaceBlock() {}, new Block()};
        for (int x = 0; x < 4; x++) level.blocks.put(new BlockPos(x, 63, 0), blocks[x].m_49966_());
        level.blockEntities.put(new BlockPos(0, 63, 0), new net.minecraft.world.level.block.entity.ChestBlockEntity());

        first.m_8960_().award(server.m_129889_().add("minecraft:story/iron_tools"), "");
        for (int i = 0; i < 20; i++) level.add(new net.minecraft.world.entity.LivingEntity() {}, i % 5 * 2 - 4, 64, i / 5 * 2 - 4).m_6469_(new net.minecraft.world.damagesource.DamageSource(first), 1);
        level.tick(30);

        System.out.println("sounds: " + level.sounds.stream().collect(groupingBy(s -> s.what() + " pitch " + s.pitch(), counting())));
        System.out.println("particles: " + level.particles.stream().collect(groupingBy(p -> "" + p, counting())));
        for (ServerPlayer p : server.m_6846_().m_11314_()) System.out.println("player at x=" + p.m_20185_() + ": health " + p.m_21223_() + ", messages " + p.messages.size());
        for (int x = 0; x < 4; x++) System.out.println(names[x] + (level.blocks.containsKey(new BlockPos(x, 63, 0)) ? " kept" : " gone"));
    }
}
