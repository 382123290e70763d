// Stand-in for Minecraft's ShulkerBoxBlock.
package net.minecraft.world.level.block;

public class ShulkerBoxBlock extends BaseEntityBlock {}
