/*
 * Connects the mod to Forge's event bus: the constructor registers this instance, each hurt living
 * entity goes with its damage source to ExplosionManager.tryTriggerExplosion, and each server
 * level's end-of-tick calls ExplosionManager.tickTasks.
 */
package com.example.template;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod("templatemod")
public class TemplateMod {

    public TemplateMod() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onLivingHurt(LivingHurtEvent event) {
        ExplosionManager.tryTriggerExplosion(event.getEntity(), event.getSource());
    }

    @SubscribeEvent
    public void onLevelTick(TickEvent.LevelTickEvent event) {
        // Client levels fail the pattern match and are skipped.
        if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel level) {
            ExplosionManager.tickTasks(level);
        }
    }
}
