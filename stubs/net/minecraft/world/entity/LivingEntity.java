// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    float health = 20;

    public float m_21223_() { return health; }
    /**
     * Deducts the full amount on every call, unlike Minecraft, which skips hits during
     * invulnerability time.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source, amount));
        health = Math.max(0, health - amount);
        return true;
    }
}
