/*
 * Lets the grow-plant mode decide whether bamboo saplings random tick. It does this by merging an
 * override of isRandomlyTicking into BambooSaplingBlock.
 */
package net.dalmero.randomtickcontrol.mixin;

import net.minecraft.world.level.block.BambooSaplingBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.dalmero.randomtickcontrol.Config;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Mixin;

@Mixin(BambooSaplingBlock.class)
public class BambooSaplingRandomTickMixin extends Block {

    /**
     * Exists only so that extending Block compiles, since the mixin class itself is never
     * constructed.
     */
    public BambooSaplingRandomTickMixin(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean isRandomlyTicking(@NotNull BlockState state) {
        if (Config.LOADED) {
            // ALWAYS and NEVER force the answer. VANILLA, or a config not yet loaded, falls
            // through to Block's default via super.
            if (Config.GROW_DEFAULT.get().equals(Config.DefaultTypes.ALWAYS)) return true;
            if (Config.GROW_DEFAULT.get().equals(Config.DefaultTypes.NEVER)) return false;
        }

        return super.isRandomlyTicking(state);
    }
}
