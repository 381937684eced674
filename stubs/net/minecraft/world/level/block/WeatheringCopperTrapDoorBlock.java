// Stand-in for the game's WeatheringCopperTrapDoorBlock, which declares its own random-tick answer.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class WeatheringCopperTrapDoorBlock extends Block {
    public WeatheringCopperTrapDoorBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected boolean isRandomlyTicking(BlockState state) {
        return super.isRandomlyTicking(state);
    }
}
