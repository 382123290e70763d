// Stand-in for Forge's LivingHurtEvent.
package net.minecraftforge.event.entity.living;

/**
 * Cannot be cancelled or have its amount changed, unlike Forge's event.
 */
public record LivingHurtEvent(net.minecraft.world.entity.LivingEntity getEntity, net.minecraft.world.damagesource.DamageSource getSource, float getAmount) implements net.minecraftforge.eventbus.api.Event {}
