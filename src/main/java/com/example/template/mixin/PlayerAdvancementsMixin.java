/*
 * Hooks the end of PlayerAdvancements.award and, only when that call returned true, broadcasts a
 * chat message to all players announcing the higher explosion tier that the advancement unlocks.
 */
package com.example.template.mixin;

import com.example.template.ExplosionManager;
import net.minecraft.advancements.Advancement;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerAdvancements.class)
public abstract class PlayerAdvancementsMixin {

    /**
     * The player whose advancements these are; its f_8924_ server is used both for getStats and
     * for the broadcast.
     */
    @Shadow private ServerPlayer f_135968_;

    @Inject(method = "award", at = @At("RETURN"))
    private void onAward(Advancement advancement, String criterionKey, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValue()) {
            ResourceLocation id = advancement.m_138327_();
            // These percentages and radii mirror ExplosionManager.getStats and must change with
            // it. Each player who earns the advancement triggers another broadcast, iron tools only
            // while its tier is in force.
            if (id.equals(new ResourceLocation("minecraft:story/iron_tools")) && ExplosionManager.getStats(f_135968_.f_8924_).radius == 5.0f) {
                f_135968_.f_8924_.m_6846_().m_240416_(
                    Component.m_237113_("§6[系统] §f获得了铁镐！全体玩家爆炸概率提升至§e50%§f，爆炸半径提升至§e5.0§f！"), false);
            } else if (id.equals(new ResourceLocation("minecraft:story/mine_diamond"))) {
                f_135968_.f_8924_.m_6846_().m_240416_(
                    Component.m_237113_("§6[系统] §f获得了钻石！全体玩家爆炸概率提升至§e70%§f，爆炸半径提升至§e8.0§f！"), false);
            }
        }
    }
}
