// Stand-in for the game's server level: the random-tick pass of tickChunk, recording what it ticked.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class ServerLevel {
    public final Set<Block> tickedBlocks = new HashSet<>();
    public final Set<Fluid> tickedFluids = new HashSet<>();

    /** Takes each state of the chunk once: its block ticks when the state says so, then its fluid when the fluid state says so. */
    public void tickChunk(List<BlockState> chunk) {
        for (BlockState state : chunk) {
            if (state.isRandomlyTicking()) {
                tickedBlocks.add(state.getBlock());
            }
            FluidState fluidState = state.getFluidState();
            if (fluidState.isRandomlyTicking()) {
                tickedFluids.add(fluidState.getType());
            }
        }
    }
}
