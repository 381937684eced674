// Stand-in for the game's BlockBehaviour: a block's own random-tick answer, set by its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

public abstract class BlockBehaviour {
    protected final boolean isRandomlyTicking;

    protected BlockBehaviour(Properties properties) {
        this.isRandomlyTicking = properties.isRandomlyTicking;
    }

    protected boolean isRandomlyTicking(BlockState state) {
        return this.isRandomlyTicking;
    }

    protected FluidState getFluidState(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }

    /**
     * Carries only the random-tick flag, where the game's Properties holds many other block
     * settings.
     */
    public static class Properties {
        private boolean isRandomlyTicking;

        public static Properties of() {
            return new Properties();
        }

        public Properties randomTicks() {
            this.isRandomlyTicking = true;
            return this;
        }
    }
}
