// Stand-in for Minecraft's ExplosionDamageCalculator.
package net.minecraft.world.level;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ExplosionDamageCalculator {
    /**
     * Always empty here, unlike Minecraft, which gives the block's or fluid's blast resistance.
     */
    public Optional<Float> m_6617_(Explosion explosion, BlockGetter getter, BlockPos pos, BlockState state, net.minecraft.world.level.material.FluidState fluid) { return Optional.empty(); }
    public boolean m_6714_(Explosion explosion, BlockGetter getter, BlockPos pos, BlockState state, float power) { return true; }
}
