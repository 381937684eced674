// Stand-in for the game's fluid state: asks its fluid whether it random-ticks.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid fluid;

    public FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public Fluid getType() {
        return fluid;
    }

    public boolean isRandomlyTicking() {
        return fluid.isRandomlyTicking();
    }
}
