// Stand-in for the game's Fluid: water and the empty fluid don't random-tick on their own.
package net.minecraft.world.level.material;

public class Fluid {
    private final FluidState defaultFluidState = new FluidState(this);

    public final FluidState defaultFluidState() {
        return defaultFluidState;
    }

    protected boolean isRandomlyTicking() {
        return false;
    }
}
