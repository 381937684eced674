// Stand-in for the game's block state: asks its block whether it random-ticks and which fluid it holds.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isRandomlyTicking() {
        return block.isRandomlyTicking(this);
    }

    public FluidState getFluidState() {
        return block.getFluidState(this);
    }
}
